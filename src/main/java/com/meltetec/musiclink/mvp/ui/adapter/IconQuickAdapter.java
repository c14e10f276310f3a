/*
 * Shows icon choices as images with rounded corners. Each item carries either a bundled drawable
 * id or an image reference, and convert picks the source from that.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.IconModel;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class IconQuickAdapter extends BaseQuickAdapter<IconModel, BaseViewHolder> {

    public IconQuickAdapter(int layoutResId, List<IconModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IconModel item) {

        // A non-zero imgResId wins and loads the bundled drawable; zero sends the else branch to
        // load the image field through CommonUtils.getImageLoadUrl. Both paths center-crop first
        // and then round the corners by 8dp, so the rounding follows the cropped bounds.
        if (item.imgResId != 0) {
            Glide.with(mContext)
                    .load(item.imgResId)
                    .apply(new RequestOptions()
                            .transform(new MultiTransformation<Bitmap>(new CenterCrop(),
                                    new RoundedCornersTransformation(SizeUtils.dp2px(8), 0)))
                    )
                    .into((ImageView) helper.getView(R.id.iv_logo));
        } else {
            Glide.with(mContext)
                    .load(CommonUtils.getImageLoadUrl(item.image))
                    .apply(new RequestOptions()
                            .transform(new MultiTransformation<Bitmap>(new CenterCrop(),
                                    new RoundedCornersTransformation(SizeUtils.dp2px(8), 0)))
                    )
                    .into((ImageView) helper.getView(R.id.iv_logo));
        }

    }
}
