/*
 * Binds each PlatformBean into a row with an editable URL field, a logo, and a label for the kind
 * of pre-release action. The logo comes from the bean's icon URL when one is set, and otherwise
 * from a resource looked up by the platform key. The same key also picks the label and the field's
 * hint. Edits in the field are written straight back into the bean's url by a TextWatcher, which
 * is kept in the EditText's tag so that a recycled view can drop it before the next bind.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.PlatformBean;

import java.util.List;

public class PreSaveServiceQuickAdapter extends BaseQuickAdapter<PlatformBean, BaseViewHolder> {
    public PreSaveServiceQuickAdapter(int layoutResId, @Nullable List<PlatformBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PlatformBean item) {
        EditText etEditText = helper.getView(R.id.et_url);
        // Detaches the watcher left by the previous bind of this recycled view. Without this, the
        // setText below would fire the old watcher and copy this row's url into the previous row's
        // bean.
        etEditText.removeTextChangedListener((TextWatcher) etEditText.getTag());
        // Registering iv_share with addOnClickListener routes its taps to the adapter's item-child
        // click listener rather than handling them here.
        helper.setText(R.id.et_url, item.url)
                .addOnClickListener(R.id.iv_share);

        // An empty or null icon falls back to a bundled resource keyed by platform. A non-empty
        // icon is loaded as a remote image and cropped to a circle.
        if (TextUtils.isEmpty(item.icon)) {
            Glide.with(mContext)
                    .load(CommonUtils.getResource(item.platform, mContext))
                    .into((ImageView) helper.getView(R.id.iv_logo));
        } else {
            Glide.with(mContext)
                    .load(CommonUtils.getImageLoadUrl(item.icon))
                    .circleCrop()
                    .into((ImageView) helper.getView(R.id.iv_logo));
        }

        String pre_type = "";

        // item.platform must be non-null, because a switch on a null String throws
        // NullPointerException. "spotify" and "deezer" get the pre-save label, "applemusic" gets
        // pre-add, and any other key gets pre-order with the generic hint. The spotify hint fills
        // two placeholders, each with the platform name.
        switch (item.platform) {
            case "spotify":
                pre_type = mContext.getString(R.string.pre_save);
                etEditText.setHint(mContext.getString(R.string.enter_uri_or_url_once_available,
                        CommonUtils.getPlatformName(item.platform), CommonUtils.getPlatformName(item.platform)));
                break;
            case "applemusic":
                pre_type = mContext.getString(R.string.pre_add);
                etEditText.setHint(mContext.getString(R.string.enter_url_once_available, CommonUtils.getPlatformName(item.platform)));
                break;
            case "deezer":
                pre_type = mContext.getString(R.string.pre_save);
                etEditText.setHint(mContext.getString(R.string.enter_url_once_available, CommonUtils.getPlatformName(item.platform)));
                break;
            default:
                pre_type = mContext.getString(R.string.pre_order);
                etEditText.setHint(mContext.getString(R.string.enter_url_hint, CommonUtils.getPlatformName(item.platform)));
                break;
        }
        helper.setText(R.id.tv_type, pre_type);

        // A new watcher is added on every bind and kept in the view's tag, so the previous one is
        // removed before the next bind sets the text.
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is copied into the bean, so the adapter's data list holds what the
                // user typed without reading back from the views.
                item.url = s.toString();
            }
        };

        // The watcher is attached only after the setText above, so loading the stored url does not
        // echo back into the bean.
        etEditText.addTextChangedListener(mTextWatcher);
        etEditText.setTag(mTextWatcher);
    }
}
