/*
 * Binds event cards whose button label can be edited and saved back into the item's btnText. The
 * text watcher is attached only while the field has focus, through a focus listener that is
 * replaced at each bind. The watcher is also kept in the field's tag so that the next bind can
 * detach it.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.EventBean;

import java.util.List;

public class TicketEditQuickAdapter extends BaseQuickAdapter<EventBean, BaseViewHolder> {

    public TicketEditQuickAdapter(List<EventBean> data) {
        super(R.layout.recycle_item_ticket_edit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EventBean item) {
        // A focused field keeps its last bind's watcher; it is removed before the text is set.
        EditText etButtonText = helper.getView(R.id.et_button_text);
        etButtonText.removeTextChangedListener((TextWatcher) etButtonText.getTag());
        helper.setText(R.id.tv_venue_name, item.venueName)
                .setText(R.id.tv_location, item.location)
                .setText(R.id.et_button_text, item.btnText)
                .setText(R.id.tv_month, CommonUtils.utc2Local(item.start, "MMM"))
                .setText(R.id.tv_day, CommonUtils.utc2Local(item.start, "dd"))
                .setGone(R.id.view_mask, CommonUtils.hasExpired(item.startUtc));

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checking focus again keeps text changes made in code on an unfocused field out
                // of the item.
                if (etButtonText.hasFocus()) {
                    item.btnText = s.toString();
                }
            }
        };

        // A view holds a single focus listener, so this replaces the last bind's listener, and its
        // watcher refers to the current item.
        etButtonText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                etButtonText.addTextChangedListener(textWatcher);
            } else {
                etButtonText.removeTextChangedListener(textWatcher);
            }
        });
        etButtonText.setTag(textWatcher);
        // A row bound again while it already has focus gets no focus-change event, so the watcher
        // is attached here directly.
        if (etButtonText.hasFocus()) {
            etButtonText.addTextChangedListener(textWatcher);
        }
    }
}
