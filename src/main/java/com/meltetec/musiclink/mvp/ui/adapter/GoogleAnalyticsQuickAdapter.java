/*
 * Lists domains, each with an editable Google Analytics tag field whose edits are written straight
 * back into the bound item. A text watcher per row keeps item.ga in sync, and the view's tag holds
 * the current watcher so it can be detached before the row is rebound. An upgrade prompt with a
 * clickable link opens the purchase screen. A pro flag read from MMKV on every bind decides
 * whether the field is editable and whether the prompt shows.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.model.entity.GoogleTagBean;
import com.meltetec.musiclink.mvp.model.entity.ProSource;
import com.meltetec.musiclink.mvp.ui.activity.PurchaseActivity;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class GoogleAnalyticsQuickAdapter extends BaseQuickAdapter<GoogleTagBean, BaseViewHolder> {

    public GoogleAnalyticsQuickAdapter(int layoutResId, List<GoogleTagBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoogleTagBean item) {
        EditText etSite = helper.getView(R.id.et_site_tag);
        // Detach the watcher from this view's previous bind first. Otherwise setText below would
        // fire it and copy this item's tag into the item the recycled view showed before.
        etSite.removeTextChangedListener((TextWatcher) etSite.getTag());
        helper.setText(R.id.tv_domain, String.format("%s: %s%s",
                mContext.getString(R.string.domain),
                TextUtils.isEmpty(item.record) ? "" : item.record + ".",
                item.domain)
        )
                .setText(R.id.et_site_tag, item.ga);

        // Only afterTextChanged does work: each edit stores the whole current text into item.ga,
        // so the list data holds what was typed.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.ga = s.toString();
            }
        };
        etSite.addTextChangedListener(watcher);
        // Stored on the view so the next convert call for this view can remove exactly this
        // watcher.
        etSite.setTag(watcher);

        TextView update = helper.getView(R.id.tv_update);
        // The upgrade part is colored and clickable and launches the purchase screen with the
        // Google Analytics source value. updateDrawState keeps the link light blue and drops the
        // default underline.
        SpanUtils.with(update)
                .append(mContext.getString(R.string.upgrade))
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_light_blue))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        PurchaseActivity.start(mContext, ProSource.GoogleAnalytics.getValue());
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(mContext, R.color.color_light_blue));
                        ds.setUnderlineText(false);
                    }
                })
                .append(mContext.getString(R.string.to_use_analytics))
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_all_7))
                .create();

        //是否为 pro
        MMKV mmkv = MMKV.defaultMMKV();
        // decodeInt returns 0 when the key was never stored, so a missing flag counts as non-pro:
        // the tag field is disabled and the upgrade prompt is shown. Only 1 enables editing and
        // hides the prompt.
        int pro = mmkv.decodeInt("pro");
        if (pro == 1) {
            helper.setEnabled(R.id.et_site_tag, true);
            helper.setGone(R.id.tv_update, false);
        } else {
            helper.setEnabled(R.id.et_site_tag, false);
            helper.setGone(R.id.tv_update, true);
        }
    }
}
