/*
 * Lists social entries with a rank, a title, a visit count, and that count's percentage of a total
 * supplied through setTotal. Each entry's image is drawn as the left compound drawable of the
 * title TextView rather than in an ImageView. Glide loads it into a CustomViewTarget, and each
 * load state (loading, ready, failed, cleared) sets that drawable.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.graphics.drawable.Drawable;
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
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.SocialBean;

import java.util.List;

public class SocialStatisticsQuickAdapter extends BaseQuickAdapter<SocialBean, BaseViewHolder> {
    /**
     * A denominator shared by every row. It is 0 until setTotal is called, and rows bound earlier
     * keep the percentage they were drawn with until they are bound again.
     */
    private int total;

    public SocialStatisticsQuickAdapter(@Nullable List<SocialBean> data) {
        super(R.layout.recycle_item_social_statistics, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SocialBean item) {
        // A missing data object is replaced by a fresh LinkBean, so linkBean.image can be read
        // without a null check. The image then takes whatever default LinkBean gives it.
        LinkBean linkBean = item.data == null ? new LinkBean() : item.data;

        // The rank is the position plus one. The percentage text comes from calculatePercentage,
        // given this row's count and the shared total.
        helper.setText(R.id.tv_no, String.valueOf(helper.getAdapterPosition() + 1))
                .setText(R.id.tv_social, item.title)
                .setText(R.id.tv_visit_count, String.valueOf(item.count))
                .setText(R.id.tv_percent_value, CommonUtils.calculatePercentage(item.count, total));

        // The image is resized to 30dp square before the circle crop. This keeps the compound
        // drawable a fixed size, since it is placed at its intrinsic bounds.
        Glide.with(mContext)
                .load(CommonUtils.getImageLoadUrl(linkBean.image))
                .override(SizeUtils.dp2px(30f), SizeUtils.dp2px(30f))
                .circleCrop()
                .into(new CustomViewTarget<TextView, Drawable>(helper.getView(R.id.tv_social)) {
                    @Override
                    protected void onResourceLoading(@Nullable Drawable placeholder) {
                        // Shows the placeholder while loading, replacing any icon left from an
                        // earlier bind of this view.
                        getView().setCompoundDrawablesWithIntrinsicBounds(placeholder, null, null, null);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        TextView tvSocial = getView();
                        tvSocial.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // On failure the error drawable takes the left slot, so the text is not
                        // left beside a stale icon.
                        getView().setCompoundDrawablesWithIntrinsicBounds(errorDrawable, null, null, null);
                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                        // Glide calls this when the request is cleared, for example when the view
                        // is reused. Swapping in the placeholder stops the TextView from holding
                        // the released bitmap.
                        getView().setCompoundDrawablesWithIntrinsicBounds(placeholder, null, null, null);
                    }
                });
    }

    /**
     * Call this before the rows are bound, or rebind them afterwards, for the percentages to use
     * the new total.
     */
    public void setTotal(int total) {
        this.total = total;
    }
}
