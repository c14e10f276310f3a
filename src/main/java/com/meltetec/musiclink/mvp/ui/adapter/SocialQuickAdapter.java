/*
 * Binds an editable URL row per social entry, with a hint naming the entry's title and the share
 * button's taps forwarded to the adapter. The logo is picked the same way as in
 * SocialLogoQuickAdapter. Typing writes into item.url through a TextWatcher, and a focus listener
 * set on each bind attaches that watcher only while the field has focus.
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
import com.meltetec.musiclink.mvp.model.entity.SocialBean;

import java.util.List;
import java.util.Locale;

public class SocialQuickAdapter extends BaseQuickAdapter<SocialBean, BaseViewHolder> {
    public SocialQuickAdapter(int layoutResId, @Nullable List<SocialBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SocialBean item) {
        EditText etEditText = helper.getView(R.id.et_url);
        // Drops the watcher that the previous bind stored in the tag before setText runs, so
        // loading this row's url cannot be written into another row's bean.
        etEditText.removeTextChangedListener((TextWatcher) etEditText.getTag());

        helper.setText(R.id.et_url, item.url);
        helper.addOnClickListener(R.id.iv_share);

        etEditText.setHint(mContext.getString(R.string.enter_url_hint, item.title));

        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.url = s.toString();
            }
        };

        // Attaches the watcher when the field gains focus and detaches it when focus is lost, so
        // rows without focus never write to their bean. Each bind replaces the listener, so it
        // always refers to this bind's watcher and item.
        etEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                etEditText.addTextChangedListener(mTextWatcher);
            } else {
                etEditText.removeTextChangedListener(mTextWatcher);
            }
        });
        // The tag is what the next bind of this view removes first.
        etEditText.setTag(mTextWatcher);
        // A recycled view may already have focus when it is bound. The focus listener would then
        // not fire, so the watcher is attached here directly.
        if (etEditText.hasFocus()) {
            etEditText.addTextChangedListener(mTextWatcher);
        }

        // The fallback builds the same type-numbered path as SocialLogoQuickAdapter. A non-empty
        // image goes through getImageLoadUrl instead.
        if (TextUtils.isEmpty(item.image)) {
            Glide.with(mContext)
                    .load(String.format(Locale.getDefault(), "%sml/static/images/links/social/2_%d.png", "https://media.example/", item.type))
                    .circleCrop()
                    .into((ImageView) helper.getView(R.id.iv_logo));
        } else {
            Glide.with(mContext)
                    .load(CommonUtils.getImageLoadUrl(item.image))
                    .circleCrop()
                    .into((ImageView) helper.getView(R.id.iv_logo));
        }
    }
}
