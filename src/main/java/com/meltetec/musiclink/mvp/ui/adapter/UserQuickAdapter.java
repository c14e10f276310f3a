/*
 * Binds user rows with a rank number, username, email and product, a circular avatar, and a small
 * service logo drawn above the product text. The avatar shows the default avatar drawable while
 * loading and when loading fails. The logo goes through a custom Glide target that writes each
 * load state into the top compound drawable of tv_from.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.UserBean;

import java.util.List;

public class UserQuickAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    public UserQuickAdapter(int layoutResId, List<UserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, UserBean item) {
        // The rank is the adapter position plus one, so the first row shows 1.
        helper.setText(R.id.tv_no, String.valueOf(helper.getAdapterPosition() + 1))
                .setText(R.id.tv_username, item.username)
                .setText(R.id.tv_email, item.email)
                .setText(R.id.tv_from, item.product);
        // The avatar path is turned into a loadable URL by CommonUtils.getImageLoadUrl before
        // Glide fetches it.
        Glide.with(mContext)
                .load(CommonUtils.getImageLoadUrl(item.avatar))
                .placeholder(R.drawable.avatar)
                .error(R.drawable.avatar)
                .circleCrop()
                .into((ImageView) helper.getView(R.id.iv_avatar));
        // The service logo is loaded at 15dp square and set as the top compound drawable of
        // tv_from instead of into an ImageView. The drawable therefore sits above the product
        // text. The request belongs to tv_from, so a reused row's earlier load is cleared.
        Glide.with(mContext)
                .load(String.format("file:///android_asset/logos/%s.png", item.service))
                .override(SizeUtils.dp2px(15), SizeUtils.dp2px(15))
                .into(new CustomViewTarget<TextView, Drawable>(helper.getView(R.id.tv_from)) {
                    // Each callback puts its drawable in the top slot and clears the other three,
                    // so the text view shows one logo state at a time.
                    @Override
                    protected void onResourceLoading(@Nullable Drawable placeholder) {
                        getView().setCompoundDrawablesWithIntrinsicBounds(null, placeholder, null, null);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        getView().setCompoundDrawablesWithIntrinsicBounds(null, resource, null, null);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        getView().setCompoundDrawablesWithIntrinsicBounds(null, errorDrawable, null, null);
                    }

                    // When Glide clears the request, the loaded drawable is replaced with the
                    // placeholder, so tv_from stops showing a resource Glide may hand to another
                    // request.
                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                        getView().setCompoundDrawablesWithIntrinsicBounds(null, placeholder, null, null);
                    }
                });
    }
}
