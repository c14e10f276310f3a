/*
 * Lets the user edit one event's ticket details and send them to the server. initData reads the
 * link id and an optional event from the intent extras, then fills the date text and the four
 * input fields from that event. When no event is passed, a new empty one is created so later
 * writes never meet null. A date tap opens a time picker, and its choice is written into the date
 * text and the event's timezone. The toolbar action copies the date text and inputs back into the
 * same event object, wraps it in an EventReq, serialises it to JSON and hands it to the presenter
 * with the link id.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.di.component.DaggerShowEditComponent;
import com.meltetec.musiclink.mvp.contract.ShowEditContract;
import com.meltetec.musiclink.mvp.model.entity.EventBean;
import com.meltetec.musiclink.mvp.model.entity.EventReq;
import com.meltetec.musiclink.mvp.presenter.ShowEditPresenter;
import com.meltetec.musiclink.mvp.ui.widget.ClearEditText;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShowEditActivity extends BaseActivity<ShowEditPresenter> implements ShowEditContract.View {
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.et_venue_name)
    ClearEditText mEtVenueName;
    @BindView(R.id.et_location)
    ClearEditText mEtLocation;
    @BindView(R.id.et_ticket_url)
    ClearEditText mEtTicketUrl;
    @BindView(R.id.et_button_text)
    ClearEditText mEtButtonText;

    /**
     * Id the edit is sent under; set once in initDatas from the link_id extra, and null if that
     * extra is absent.
     */
    private String mLinkId;
    /**
     * The event being edited, shared by initDatas, the picker callback and the save click; it is
     * updated in place and the same object is serialised on save.
     */
    private EventBean mEventBean;
    private LoadingDialog mLoadingDialog;
    /**
     * Built on the first date tap and reused afterwards, so its starting date is taken from the
     * event only at that first tap.
     */
    private TimePickerView mPvTime;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // inject(this) sets mPresenter through the members injector, and the save click depends on
        // it.
        DaggerShowEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_show_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        initDatas();
    }

    private void initToolbar() {
        setTitle(R.string.edit_tickets);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initDatas() {
        // Expects extras on the launching intent; the event extra may be missing, which is handled
        // below.
        Bundle bundle = getIntent().getExtras();
        mLinkId = bundle.getString("link_id");
        mEventBean = bundle.getParcelable("event");
        if (mEventBean != null) {
            // The date is shown in the same pattern the save click parses back, so the two
            // patterns must change together; an empty start shows nothing.
            mTvDate.setText(TextUtils.isEmpty(mEventBean.start) ? "" :
                    CommonUtils.utc2Local(mEventBean.start,
                            "dd MMM yyyy HH:mm aa"));
            mEtVenueName.setText(mEventBean.venueName);
            mEtLocation.setText(mEventBean.location);
            mEtTicketUrl.setText(mEventBean.url);
            mEtButtonText.setText(mEventBean.btnText);
        } else {
            // A new empty event is used when none was passed, so the picker and save code can
            // write its fields without null checks.
            mEventBean = new EventBean();
        }
    }

    @Override
    public void showLoading() {
        // The dialog is made on first use and reused, and hideLoading does nothing until then.
        if (null == mLoadingDialog) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.toolbar_right, R.id.tv_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:
                EventReq req = new EventReq();
                req.part = 5;
                // Round-trips the shown text into the server form, for example "05 Mar 2024 08:30
                // AM" becomes "2024-03-05T08:30:00Z" on a device in UTC: the local time shown is
                // converted to UTC. An empty date field keeps the event's start as it was.
                Date shownDate = TimeUtils.string2Date(mTvDate.getText().toString(),
                        new SimpleDateFormat("dd MMM yyyy HH:mm aa", Locale.ENGLISH));
                if (shownDate != null) {
                    mEventBean.start = TimeUtils.date2String(shownDate, CommonUtils.utcFormat());
                }
                // Each text field is copied as typed, so clearing one sends an empty string rather
                // than keeping the old value.
                mEventBean.venueName = mEtVenueName.getText().toString();
                mEventBean.location = mEtLocation.getText().toString();
                mEventBean.url = mEtTicketUrl.getText().toString();
                mEventBean.btnText = mEtButtonText.getText().toString();
                req.event = mEventBean;
                // The whole request is serialised with Gson, so the event's other fields go out as
                // the event held them.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(req));
                mPresenter.editTicket(mLinkId, body); // 编辑 ticket
                break;
            case R.id.tv_date:
                if (null == mPvTime) {
                    Calendar selectedDay = Calendar.getInstance();
                    // An event with no start opens the picker at the current time.
                    if (!TextUtils.isEmpty(mEventBean.start)) {
                        // The start is parsed with CommonUtils.utcFormat, the format the save
                        // click writes start in, so a start saved from here reopens at the same
                        // moment.
                        selectedDay.setTime(TimeUtils.string2Date(mEventBean.start, CommonUtils.utcFormat()));
                    }
                    //时间选择器
                    mPvTime = new TimePickerBuilder(this, (date, v) -> {
                        // Picking a date stamps the device's timezone id on the event, and the
                        // text written into the tapped date view is what the save click later
                        // parses; start itself changes only on save.
                        mEventBean.timezone = TimeZone.getDefault().getID();
                        ((TextView) view).setText(TimeUtils.date2String(date, new SimpleDateFormat("dd MMM yyyy HH:mm aa", Locale.ENGLISH)));
                    })
                            .setType(new boolean[]{true, true, true, true, true, false})
                            .setLabel(getString(R.string.year),
                                    getString(R.string.month),
                                    getString(R.string.day),
                                    getString(R.string.hour),
                                    getString(R.string.minute),
                                    "")
                            .setCancelText(getString(R.string.cancel))//取消按钮文字
                            .setSubmitText(getString(R.string.done))//确认按钮文字
                            .setContentTextSize(15)//滚轮文字大小
                            .setDate(selectedDay)
                            .build();
                }
                // Each tap reshows the same picker, keeping whatever the wheels were left at.
                mPvTime.show();
                break;
            default:
                break;
        }
    }
}
