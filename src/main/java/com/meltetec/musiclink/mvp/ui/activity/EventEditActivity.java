/*
 * Edits an event link's event in one form and sends the whole event back. initData fills the form
 * from the passed EventBean, or from an empty one, and showDatePicker lets the user choose a new
 * start. save copies the form into that same EventBean, wraps it in an EventReq and hands a JSON
 * body to the presenter. The picked date waits in mPickedDate until saving, so the start, end and
 * time-zone fields change only when a date was actually picked.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.di.component.DaggerEventEditComponent;
import com.meltetec.musiclink.mvp.contract.EventEditContract;
import com.meltetec.musiclink.mvp.model.entity.EventBean;
import com.meltetec.musiclink.mvp.model.entity.EventReq;
import com.meltetec.musiclink.mvp.presenter.EventEditPresenter;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Edits the details of an event link's event: date, venue, location, ticket URL and button text.
 * Started with "link_id" and the current "event" (EventBean); saving sends EventReq{part 6, event}
 * and the screen closes when the server accepts it.
 */
public class EventEditActivity extends BaseActivity<EventEditPresenter> implements EventEditContract.View, View.OnClickListener {

    /**
     * The pattern is day, abbreviated month name, year, 24-hour hour and minute, then the AM/PM
     * marker; it is used both to show dates and to parse the shown text back into the picker.
     */
    private static final String SHOWN_DATE_PATTERN = "dd MMM yyyy HH:mm aa";

    private TextView mTvDate;
    private EditText mEtVenueName;
    private EditText mEtLocation;
    private EditText mEtTicketUrl;
    private EditText mEtButtonText;

    private String mLinkId;
    private EventBean mEventBean;
    /**
     * The date picked in this screen; null while the event keeps its own start.
     */
    private Date mPickedDate;
    /**
     * Built on first use and then kept, so later openings show the picker's own last selection
     * instead of reading the date text again.
     */
    private TimePickerView mPvTime;
    private LoadingDialog mLoadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEventEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_event_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.event_details);
        // These views are found by id directly; the toolbar action and the date field both use
        // this activity as their click listener.
        TextView toolbarRight = findViewById(R.id.toolbar_right);
        toolbarRight.setVisibility(View.VISIBLE);
        toolbarRight.setText(R.string.save);
        toolbarRight.setOnClickListener(this);
        mTvDate = findViewById(R.id.tv_date);
        mTvDate.setOnClickListener(this);
        mEtVenueName = findViewById(R.id.et_venue_name);
        mEtLocation = findViewById(R.id.et_location);
        mEtTicketUrl = findViewById(R.id.et_ticket_url);
        mEtButtonText = findViewById(R.id.et_button_text);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mLinkId = bundle.getString("link_id");
            mEventBean = bundle.getParcelable("event");
        }
        // A missing event becomes an empty one, so the form starts blank and save always has an
        // object to fill.
        if (mEventBean == null) {
            mEventBean = new EventBean();
        }
        // The stored start is UTC text and is shown converted to local time in the shown pattern;
        // an empty start leaves the field blank.
        mTvDate.setText(TextUtils.isEmpty(mEventBean.start) ? ""
                : CommonUtils.utc2Local(mEventBean.start, SHOWN_DATE_PATTERN));
        mEtVenueName.setText(mEventBean.venueName);
        mEtLocation.setText(mEventBean.location);
        mEtTicketUrl.setText(mEventBean.url);
        mEtButtonText.setText(mEventBean.btnText);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_right) {
            save();
        } else if (id == R.id.tv_date) {
            showDatePicker();
        }
    }

    private void save() {
        if (mPickedDate != null) {
            // The server keeps times in UTC; the device zone is sent alongside.
            String start = CommonUtils.utcFormat().format(mPickedDate);
            // The old start is compared before it is overwritten. If the end is empty or equal to
            // the start, the end moves to the new start; otherwise the end is left alone. For
            // example, start S with end S and a pick of T gives start T, end T, while start S with
            // end E gives start T, end E.
            if (TextUtils.isEmpty(mEventBean.end) || TextUtils.equals(mEventBean.end, mEventBean.start)) {
                mEventBean.end = start;
            }
            mEventBean.start = start;
            mEventBean.startUtc = start;
            mEventBean.startTimeZone = TimeZone.getDefault().getID();
        }
        // The text fields are always copied, trimmed, whether or not a date was picked; a field
        // the user emptied is sent as an empty string.
        mEventBean.venueName = mEtVenueName.getText().toString().trim();
        mEventBean.location = mEtLocation.getText().toString().trim();
        mEventBean.url = mEtTicketUrl.getText().toString().trim();
        mEventBean.btnText = mEtButtonText.getText().toString().trim();

        EventReq req = new EventReq();
        req.part = 6;
        req.event = mEventBean;
        // The whole request is serialized with Gson into a JSON body, which the presenter receives
        // ready-made along with the link id.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(req));
        mPresenter.editEvent(mLinkId, body);
    }

    private void showDatePicker() {
        if (mPvTime == null) {
            Calendar selected = Calendar.getInstance();
            // Parsing uses the shown pattern in English; text that is empty or cannot be parsed
            // leaves the picker on the current moment.
            if (!TextUtils.isEmpty(mTvDate.getText())) {
                try {
                    Date shown = new SimpleDateFormat(SHOWN_DATE_PATTERN, Locale.ENGLISH).parse(mTvDate.getText().toString());
                    if (shown != null) {
                        selected.setTime(shown);
                    }
                } catch (java.text.ParseException ignored) {
                    // keeps today
                }
            }
            // On confirm, the callback records the date for save and shows it in the shown
            // pattern; the picker offers year through minute, without seconds.
            mPvTime = new TimePickerBuilder(this, (date, v) -> {
                mPickedDate = date;
                mTvDate.setText(new SimpleDateFormat(SHOWN_DATE_PATTERN, Locale.ENGLISH).format(date));
            })
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .setLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day),
                            getString(R.string.hour), getString(R.string.minute), "")
                    .setCancelText(getString(R.string.cancel))
                    .setSubmitText(getString(R.string.done))
                    .setContentTextSize(15)
                    .setDate(selected)
                    .build();
        }
        mPvTime.show();
    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused; it is not shown while the activity is finishing or
        // when it is already showing.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        if (!isFinishing() && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
