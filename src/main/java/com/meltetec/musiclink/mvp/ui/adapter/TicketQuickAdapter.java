/*
 * Binds expandable ticket rows. A header shows the venue and a date with the location. An
 * expandable detail group holds the editable venue name, location and ticket URL, a show/hide
 * checkbox and, for manual items, a delete action. Edits are written back into the bound EventBean
 * and copied into the header at once. Each bind first removes, through removeWatcher, the watchers
 * its fields kept in their tags, then fills the fields and registers new watchers through
 * keepWatcher. Typing in a reused row therefore only changes the item it shows now.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.widget.EditText;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.EventBean;

import java.util.List;

public class TicketQuickAdapter extends BaseQuickAdapter<EventBean, BaseViewHolder> {

    public TicketQuickAdapter(List<EventBean> data) {
        super(R.layout.recycle_item_ticket, data);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(BaseViewHolder helper, final EventBean item) {

        String venueName;
        String location;

        // Without a venue object, the row reads the item's own venueName and location; with one,
        // it reads the venue's name and address.
        if (null == item.venue) {
            //自定义票务
            venueName = item.venueName;
            location = item.location;
        } else {
            //原始票务
            venueName = item.venue.name;
            location = item.venue.address;
        }

        EditText etLocation = helper.getView(R.id.et_location);
        EditText etTicketUrl = helper.getView(R.id.et_ticket_url);
        EditText etVenueName = helper.getView(R.id.et_venue_name);
        // Removing the watchers first keeps the setText calls below from writing this item's
        // values into the item the row showed before.
        removeWatcher(etVenueName);
        removeWatcher(etLocation);
        removeWatcher(etTicketUrl);
        // The header reads, for example, "5 Mar · Hall A". A blank or whitespace-only start leaves
        // the header line empty, and an empty location leaves only the date and the separator.
        helper.setText(R.id.tv_venue_name, venueName)
                .setText(R.id.tv_date_and_location, StringUtils.isTrimEmpty(item.start) ? "" : String.format("%s · %s", CommonUtils.utc2Local(item.start, "d MMM"), (TextUtils.isEmpty(location) ? "" : location)))
                .setText(R.id.et_venue_name, venueName)
                .setText(R.id.et_location, location)
                .setText(R.id.et_ticket_url, item.url)
                .setText(R.id.tv_date, !StringUtils.isTrimEmpty(item.start) ? CommonUtils.utc2Local(item.start, "dd MMM yyyy HH:mm aa") : "")
                .setImageResource(R.id.iv_logo, item.manual ? R.drawable.ticket_customize_date : R.drawable.ticket_original_date)
                .setOnCheckedChangeListener(R.id.cb_show_hide, null)
                .setChecked(R.id.cb_show_hide, item.state == 1)
                .setGone(R.id.tv_delete, item.manual && item.expanded)
                .setGone(R.id.group_detail, item.expanded)
                .addOnClickListener(R.id.tv_date, R.id.tv_delete)
                .setOnCheckedChangeListener(R.id.cb_show_hide, (buttonView, isChecked) -> {
                    // State 1 means checked and unchecking stores 2; when binding, any state other
                    // than 1 shows the box unchecked.
                    if (isChecked) {
                        item.state = 1;
                    } else {
                        item.state = 2;
                    }
                })
                .setOnClickListener(R.id.iv_arrow, v -> {
                    // item.expanded still holds the old value here, so the group and the delete
                    // view are set to its opposite. The arrow turns to 180 degrees when opening
                    // and back to 0 when closing, and the flag is flipped only at the end.
                    helper.setGone(R.id.group_detail, !item.expanded);
                    helper.getView(R.id.iv_arrow).animate().setDuration(200).rotation(item.expanded ? 0 : 180).start();
                    if (item.manual) {
                        helper.setGone(R.id.tv_delete, !item.expanded);
                    }
                    item.expanded = !item.expanded;
                });
        // While the field can scroll, the parent is asked not to intercept the touch, so the text
        // scrolls inside the field. The request is released on ACTION_UP, and returning false
        // leaves the event to the EditText.
        etLocation.setOnTouchListener((v, event) -> {
            // Vertical scrolling is possible
            if (etLocation.canScrollVertically(1) || etLocation.canScrollVertically(-1)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });

        // This uses the same in-field scroll handling as the location field.
        etTicketUrl.setOnTouchListener((v, event) -> {
            // Vertical scrolling is possible
            if (etTicketUrl.canScrollVertically(1) || etTicketUrl.canScrollVertically(-1)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });
        // keepWatcher stores the watcher in the tag and returns it, so the watcher is registered
        // and remembered in one step.
        etVenueName.addTextChangedListener(keepWatcher(etVenueName, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.venueName = s.toString();
                helper.setText(R.id.tv_venue_name, s.toString());
            }
        }));
        etLocation.addTextChangedListener(keepWatcher(etLocation, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.location = s.toString();
                // Rebuilds the header in the same format as the bind, using the text just typed as
                // the location.
                helper.setText(R.id.tv_date_and_location, StringUtils.isTrimEmpty(item.start) ? "" : String.format("%s · %s", CommonUtils.utc2Local(item.start, "d MMM"), TextUtils.isEmpty(s.toString()) ? "" : s.toString()));
            }
        }));
        etTicketUrl.addTextChangedListener(keepWatcher(etTicketUrl, new TextWatcher() {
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
        }));
    }

    /**
     * Detaches the watcher that the previous bind stored in the field's tag.
     */
    private static void removeWatcher(EditText editText) {
        editText.removeTextChangedListener((TextWatcher) editText.getTag());
    }

    /**
     * Pairs with removeWatcher: whatever is stored here is what the next bind of this holder
     * removes.
     */
    private static TextWatcher keepWatcher(EditText editText, TextWatcher watcher) {
        editText.setTag(watcher);
        return watcher;
    }
}
