/*
 * Binds editable territory rows. Each row shows a country name and flag and two URL fields, and
 * edits to those fields are written straight back into the bound item's pc and mobile fields. Each
 * bind first removes the watchers that a reused row kept in its fields' tags. It then fills the
 * fields, and only then attaches and tags fresh watchers that capture the current item. The share
 * icon is registered as a child click, so the adapter's child-click listener handles it.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.TerritoryBean;

import java.util.List;

public class TerritoryQuickAdapter extends BaseQuickAdapter<TerritoryBean, BaseViewHolder> {


    public TerritoryQuickAdapter(int layoutResId, List<TerritoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TerritoryBean item) {
        // A recycled row still has the watchers of the item it showed before (kept in the fields'
        // tags): they go before the fields are filled, so that filling them writes into no other item.
        EditText etDesktopUrl = helper.getView(R.id.et_desktop_url);
        EditText etMobileUrl = helper.getView(R.id.et_mobile_url);
        etDesktopUrl.removeTextChangedListener((TextWatcher) etDesktopUrl.getTag());
        etMobileUrl.removeTextChangedListener((TextWatcher) etMobileUrl.getTag());
        // An empty or null countryName falls back to the name looked up from the country code. The
        // URL fields are filled while no watcher is attached, so filling them changes no item.
        helper.setText(R.id.tv_country, TextUtils.isEmpty(item.countryName) ? CommonUtils.getCountryNameByCode(item.country) : item.countryName)
                .setText(R.id.et_desktop_url, item.pc)
                .setText(R.id.et_mobile_url, item.mobile)
                .addOnClickListener(R.id.iv_share);
        // The watcher captures this bind's item, which is why it has to be detached before the row
        // is bound to another item.
        TextWatcher desktopWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.pc = s.toString();
            }
        };
        etDesktopUrl.addTextChangedListener(desktopWatcher);
        // The tag keeps the watcher so that the next convert on this holder can find it and remove
        // it.
        etDesktopUrl.setTag(desktopWatcher);

        TextWatcher mobileWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.mobile = s.toString();
            }
        };
        etMobileUrl.addTextChangedListener(mobileWatcher);
        etMobileUrl.setTag(mobileWatcher);
        // The flag image is the asset flags/<country>.png, cropped to a circle.
        Glide.with(mContext)
                .load(String.format("file:///android_asset/flags/%s.png", item.country))
                .apply(new RequestOptions().circleCrop())
                .into((ImageView) helper.getView(R.id.iv_national_flag));
    }
}
