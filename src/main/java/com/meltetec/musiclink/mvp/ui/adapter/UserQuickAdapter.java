package com.meltetec.musiclink.mvp.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.UserBean;

import java.util.List;

/**
 * User list numbered from 1, with avatar and source-service logo.
 */
public class UserQuickAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    public UserQuickAdapter(int layoutResId, List<UserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, UserBean item) {
        helper.setText(R.id.tv_no, String.valueOf(helper.getAdapterPosition() + 1))
                .setText(R.id.tv_username, item.username)
                .setText(R.id.tv_email, item.email)
                .setText(R.id.tv_from, item.product);
        Glide.with(mContext)
                .load(CommonUtils.getImageLoadUrl(item.avatar))
                .placeholder(R.drawable.avatar)
                .error(R.drawable.avatar)
                .circleCrop()
                .into((ImageView) helper.getView(R.id.iv_avatar));
        // The service logo is loaded at 15dp square and set as the top compound drawable of
        // tv_from instead of into an ImageView. The drawable therefore sits above the product
        // text.
        final TextView tvFromView = helper.getView(R.id.tv_from);
        Object previousTarget = tvFromView.getTag(R.id.tv_from);
        if (previousTarget instanceof SimpleTarget) {
            Glide.with(mContext).clear((SimpleTarget<?>) previousTarget);
        }
        tvFromView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        SimpleTarget<Drawable> logoTarget = Glide.with(mContext)
                .load(String.format("file:///android_asset/logos/%s.png", item.service))
                .override(SizeUtils.dp2px(15), SizeUtils.dp2px(15))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        TextView tvFrom = helper.getView(R.id.tv_from);
                        tvFrom.setCompoundDrawablesWithIntrinsicBounds(null, resource, null, null);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        tvFromView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                });
        tvFromView.setTag(R.id.tv_from, logoTarget);
    }
}
