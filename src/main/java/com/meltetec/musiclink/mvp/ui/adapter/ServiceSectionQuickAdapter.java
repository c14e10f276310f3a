/*
 * Shows platforms grouped under section headers. convertHead draws each header row and convert
 * draws each item row, with a logo and an action-button label. The label depends on two settings
 * pushed in through setLinkType and setReleased. convert reads both only when a row is bound, so
 * rows already on screen keep their old label until they are bound again.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.PlatformBean;
import com.meltetec.musiclink.mvp.model.entity.ServiceSection;

import java.util.List;

public class ServiceSectionQuickAdapter extends BaseSectionQuickAdapter<ServiceSection, BaseViewHolder> {
    /**
     * Read only when the link type is 3. It chooses between the released and the pre-release
     * labels.
     */
    private boolean mReleased;
    /**
     * Starts at 0. For any value other than 1 and 3, convert sets no button text at all.
     */
    private int mLinkType;

    public ServiceSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<ServiceSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(@NonNull BaseViewHolder helper, ServiceSection item) {
        // The divider is visible only on the header whose text equals the localized "buy" string,
        // and hidden on every other header.
        helper.setGone(R.id.view_divider, TextUtils.equals(item.header, mContext.getString(R.string.buy)))
                .setText(R.id.tv_section_name, item.header);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ServiceSection item) {
        PlatformBean platformBean = item.t;

        TextView actionText = helper.getView(R.id.btn_action);

        // For type 1, a non-empty custom btntext wins and action is the fallback.
        if (mLinkType == 1) {
            actionText.setText(TextUtils.isEmpty(platformBean.btntext) ? platformBean.action : platformBean.btntext);
        } else if (mLinkType == 3) {
            // For released links, a non-empty rlsbtn wins. Otherwise spotify, deezer and
            // applemusic show "play" and every other platform shows "buy".
            if (mReleased) {
                if (TextUtils.isEmpty(platformBean.rlsbtn)) {
                    if ("spotify".equals(platformBean.platform) || "deezer".equals(platformBean.platform) || "applemusic".equals(platformBean.platform)) {
                        actionText.setText(mContext.getString(R.string.play));
                    } else {
                        actionText.setText(mContext.getString(R.string.buy));
                    }
                } else {
                    actionText.setText(platformBean.rlsbtn);
                }
            } else {
                // For links that are not yet released, a non-empty btntext wins. Otherwise spotify
                // and deezer show pre-save, applemusic shows pre-add and the rest show pre-order,
                // the same mapping PreSaveServiceQuickAdapter uses.
                if (TextUtils.isEmpty(platformBean.btntext)) {
                    if ("spotify".equals(platformBean.platform) || "deezer".equals(platformBean.platform)) {
                        actionText.setText(mContext.getString(R.string.pre_save));
                    } else if ("applemusic".equals(platformBean.platform)) {
                        actionText.setText(mContext.getString(R.string.pre_add));
                    } else {
                        actionText.setText(mContext.getString(R.string.pre_order));
                    }
                } else {
                    actionText.setText(platformBean.btntext);
                }
            }
        }

        // The logo rule matches PreSaveServiceQuickAdapter: a bundled resource by platform when
        // the icon is empty, and a circle-cropped remote icon otherwise.
        if (TextUtils.isEmpty(platformBean.icon)) {
            Glide.with(mContext)
                    .load(CommonUtils.getResource(platformBean.platform, mContext))
                    .into((ImageView) helper.getView(R.id.iv_logo));
        } else {
            Glide.with(mContext)
                    .load(CommonUtils.getImageLoadUrl(platformBean.icon))
                    .circleCrop()
                    .into((ImageView) helper.getView(R.id.iv_logo));
        }
    }

    public void setReleased(boolean released) {
        mReleased = released;
    }

    public void setLinkType(int linkType) {
        mLinkType = linkType;
    }
}
