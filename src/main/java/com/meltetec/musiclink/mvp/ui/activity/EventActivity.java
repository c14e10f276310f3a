/*
 * Screen for adding or editing an event link, with three sources: a Bandsintown search, an
 * Eventbrite search, or a manual form. Searches go through the presenter, and onSearchSuccess
 * either fills the event card directly or opens a bottom picker; an event posted under the
 * "selectEvent" tag replaces mEventBean. The toolbar button turns mEventBean into an EventReq JSON
 * body with part 6. It creates a new link, or updates an existing one when the intent carried
 * link_id. In edit mode, onQuerySuccess reloads the saved link and restores the radio selection
 * and the fields shown for that platform.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.di.component.DaggerEventComponent;
import com.meltetec.musiclink.mvp.contract.EventContract;
import com.meltetec.musiclink.mvp.model.entity.ArtistBean;
import com.meltetec.musiclink.mvp.model.entity.EventBean;
import com.meltetec.musiclink.mvp.model.entity.EventReq;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.presenter.EventPresenter;
import com.meltetec.musiclink.mvp.ui.widget.ClearEditText;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;
import com.meltetec.musiclink.mvp.ui.widget.SelectArtistBottomPpw;
import com.meltetec.musiclink.mvp.ui.widget.SelectEventBottomPpw;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class EventActivity extends BaseActivity<EventPresenter> implements EventContract.View {

    @BindView(R.id.btn_search)
    Button mBtnSearch;
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.tv_event_name)
    TextView mTvEventName;
    @BindView(R.id.civ_logo)
    CircleImageView mCivLogo;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_url)
    TextView mTvUrl;
    @BindView(R.id.tv_artist_name)
    TextView mTvArtistName;
    @BindView(R.id.rg_source)
    RadioGroup mRgSource;
    @BindView(R.id.et_artist_or_url)
    ClearEditText mEtArtistOrUrl;
    @BindView(R.id.group_search)
    Group mGroupSearch;
    @BindView(R.id.group_artist_profile)
    Group mGroupArtistProfile;
    @BindView(R.id.riv_logo)
    ImageView mRivLogo;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.group_event_info)
    Group mGroupEventInfo;
    @BindView(R.id.et_venue_name)
    ClearEditText mEtVenueName;
    @BindView(R.id.et_location)
    ClearEditText mEtLocation;
    @BindView(R.id.et_ticket_url)
    ClearEditText mEtTicketUrl;
    @BindView(R.id.group_event_detail)
    Group mGroupEventDetail;
    /**
     * Both flags are set only in onQuerySuccess, for a loaded link from that platform; the radio
     * listener then shows the event card again when the user returns to that source, instead of
     * hiding it.
     */
    private boolean isBandsintownSearched; //是否已经搜索过 Bandsintown 的活动
    private boolean isEventbriteSearched;
    /**
     * The event that will be submitted. It is filled by an "event" search result, by a picked
     * event or by a loaded link. The toolbar handler refuses to submit without it, except for
     * manual entry, which replaces it with a fresh bean.
     */
    private EventBean mEventBean;
    /**
     * Built on the first tap of the date field and reused afterwards, so its starting date is
     * whatever the field showed at that first tap.
     */
    private TimePickerView mPvTime;
    /**
     * Set only when the intent carries link_id; when it is non-empty, submitting updates that link
     * instead of creating a new one.
     */
    private String mLinkId;
    private LoadingDialog mLoadingDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the event component with this activity as the view and injects it; this is how
        // mPresenter gets its value.
        DaggerEventComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_event;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initToolbar must run before initDatas, because initDatas overwrites the "next" label
        // with "save" in edit mode.
        initToolbar();
        initEvents();
        initViews();
        initDatas();
    }

    private void initToolbar() {
        setTitle(R.string.event);
        mToolbarRight.setVisibility(View.VISIBLE);
        mToolbarRight.setText(R.string.next);
    }

    private void initEvents() {
        // Each source shows its own set of groups. Both search sources show the search row and
        // hide the manual form. Manual entry hides the search row, the artist profile and the
        // event card.
        mRgSource.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_bandsintown:
                    mEtArtistOrUrl.setHint(R.string.search_bandsintown_artist_name_or_enter_url);
                    mGroupSearch.setVisibility(View.VISIBLE);
                    mGroupEventDetail.setVisibility(View.GONE);
                    // The event card comes back only if an event for this source was loaded;
                    // otherwise it stays hidden until a new search fills it.
                    if (isBandsintownSearched) {
                        mGroupEventInfo.setVisibility(View.VISIBLE);
                        showEventInfo();
                    } else {
                        mGroupEventInfo.setVisibility(View.GONE);
                    }
                    break;
                case R.id.rb_eventbrite:
                    mEtArtistOrUrl.setHint(R.string.search_eventbrite_artist_name_or_enter_url);
                    mGroupSearch.setVisibility(View.VISIBLE);
                    mGroupEventDetail.setVisibility(View.GONE);
                    if (isEventbriteSearched) {
                        mGroupEventInfo.setVisibility(View.VISIBLE);
                        showEventInfo();
                    } else {
                        mGroupEventInfo.setVisibility(View.GONE);
                    }
                    break;
                case R.id.rb_manual:
                    mGroupSearch.setVisibility(View.GONE);
                    mGroupArtistProfile.setVisibility(View.GONE);
                    mGroupEventDetail.setVisibility(View.VISIBLE);
                    mGroupEventInfo.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        });
    }

    private void initViews() {
        // Starts the manual date at the current time. The same "dd MMM yyyy HH:mm aa" English
        // pattern is used later to parse this text back, at submit and when building the picker,
        // so all of them must keep the same format.
        mTvDate.setText(TimeUtils.date2String(new Date(), new SimpleDateFormat("dd MMM yyyy HH:mm aa", Locale.ENGLISH)));
    }

    private void initDatas() {
        Bundle extras = getIntent().getExtras();
        // The presence of link_id switches to edit mode: the button reads "save", and the
        // presenter loads the link, whose result arrives in onQuerySuccess.
        if (extras != null && extras.containsKey("link_id")) {
            mToolbarRight.setText(R.string.save);
            mLinkId = extras.getString("link_id");
            mPresenter.getEventBody(mLinkId);
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and then reused, so repeated loading calls do not
        // stack dialogs.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Dismisses only a dialog that exists and is showing, so hideLoading is harmless before
        // any showLoading.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here before anything is shown.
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

    @OnClick({R.id.btn_search, R.id.toolbar_right, R.id.tv_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                String artistOrUrl = mEtArtistOrUrl.getText().toString();
                // An empty query does nothing. Every source other than Eventbrite searches
                // Bandsintown, including manual mode, where the search row is hidden.
                if (!TextUtils.isEmpty(artistOrUrl)) {
                    if (mRgSource.getCheckedRadioButtonId() == R.id.rb_eventbrite) {
                        mPresenter.searchEventInfo("eventbrite", artistOrUrl);
                    } else {
                        mPresenter.searchEventInfo("bandsintown", artistOrUrl);
                    }
                }
                break;
            case R.id.toolbar_right:
                // Manual mode always starts from a new bean, dropping any searched event. Both
                // search modes need an event picked or loaded first, otherwise they show a toast
                // and stop.
                if (mRgSource.getCheckedRadioButtonId() == R.id.rb_manual) {
                    mEventBean = new EventBean();
                } else {
                    if (mEventBean == null) {
                        ToastUtils.showShort("Please add an event first.");
                        return;
                    }
                }
                EventReq req = new EventReq();

                LinkBean basic = new LinkBean();
                basic.title = mEventBean.name;
                basic.cover = mEventBean.logo;
                // The platform name follows the checked source, and the switch below writes it to
                // the event as well. For example, rb_eventbrite gives "eventbrite" for both, and
                // rb_manual gives "musiclink". With no known button checked, both are left
                // unchanged.
                switch (mRgSource.getCheckedRadioButtonId()) {
                    case R.id.rb_bandsintown:
                        basic.platform = "bandsintown";
                        break;
                    case R.id.rb_eventbrite:
                        basic.platform = "eventbrite";
                        break;
                    case R.id.rb_manual:
                        basic.platform = "musiclink";
                        break;
                    default:
                        break;
                }
                req.basic = basic;

                // The same part value 6 is passed to LandingPageActivity in onCreateSuccess.
                req.part = 6;
                switch (mRgSource.getCheckedRadioButtonId()) {
                    case R.id.rb_bandsintown:
                        mEventBean.platform = "bandsintown";
                        break;
                    case R.id.rb_eventbrite:
                        mEventBean.platform = "eventbrite";
                        break;
                    case R.id.rb_manual:
                        mEventBean.platform = "musiclink";
                        break;
                    default:
                        break;
                }

                // In manual mode the event comes entirely from the form; searched events take
                // their fields from the bean as received.
                if (mRgSource.getCheckedRadioButtonId() == R.id.rb_manual) {
                    mEventBean.id = "";
                    mEventBean.location = mEtLocation.getText().toString();
                    mEventBean.venueName = mEtVenueName.getText().toString();
                    mEventBean.url = mEtTicketUrl.getText().toString();

                    // The local time shown is converted to UTC and marked with 'Z'; the device
                    // zone id is sent alongside, and the end equals the start.
                    mEventBean.start = TimeUtils.date2String(TimeUtils.string2Date(mTvDate.getText().toString(), new SimpleDateFormat("dd MMM yyyy HH:mm aa", Locale.ENGLISH)), CommonUtils.utcFormat());
                    mEventBean.end = mEventBean.start;
                    mEventBean.startTimeZone = TimeZone.getDefault().getID();
                } else {
                    // The nested venue is copied into the flat fields sent to the server. Without
                    // a venue, those fields keep whatever the bean already held, for example
                    // values from a loaded link.
                    if (mEventBean.venue != null) {
                        mEventBean.location = mEventBean.venue.address;
                        mEventBean.venueName = mEventBean.venue.name;
                        mEventBean.longitude = mEventBean.venue.longitude;
                        mEventBean.latitude = mEventBean.venue.latitude;
                    }
                }

                req.event = mEventBean;

                // The whole request, basic plus event, is serialized with Gson and sent as a UTF-8
                // JSON body.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(req));

                // No link id means create, whose result arrives in onCreateSuccess; otherwise the
                // existing link is updated.
                if (TextUtils.isEmpty(mLinkId)) {
                    mPresenter.createEvent(body);
                } else {
                    mPresenter.updateEventInfo(mLinkId, body);
                }
                break;
            case R.id.tv_date:
                if (mPvTime == null) {
                    //时间选择器
                    Calendar instance = Calendar.getInstance();
                    // The picker opens at the date currently shown, parsed with the same pattern
                    // that initViews and the selection callback write.
                    instance.setTime(TimeUtils.string2Date(mTvDate.getText().toString(), new SimpleDateFormat("dd MMM yyyy HH:mm aa", Locale.ENGLISH)));
                    mPvTime = new TimePickerBuilder(this, (date, v1) -> {
                        mTvDate.setText(TimeUtils.date2String(date, new SimpleDateFormat("dd MMM yyyy HH:mm aa", Locale.ENGLISH)));
                    })
                            .setType(new boolean[]{true, true, true, true, true, false})
                            .setLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day), getString(R.string.hour), getString(R.string.minute), "")
                            .setCancelText(getString(R.string.cancel))
                            .setSubmitText(getString(R.string.done))
                            .setContentTextSize(15)
                            .setDate(instance)
                            .build();
                }
                mPvTime.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSearchSuccess(JSONObject jsonObject) {
        try {
            // The response's data.type picks the path. "artist" shows the artist card and a picker
            // of that artist's events. "event" fills the event card directly. "organizer" and
            // "events" open an event picker, and "artists" opens an artist picker for Eventbrite.
            // Any other type is ignored.
            String type = jsonObject.getJSONObject("data").getString("type");
            switch (type) {
                case "artist":
                    mGroupEventInfo.setVisibility(View.VISIBLE);
                    mGroupArtistProfile.setVisibility(View.VISIBLE);
                    JSONObject obj = jsonObject.getJSONObject("data").getJSONObject("data");
                    if (obj != null) {
                        // The nested data object carries both the artist and its "events" array;
                        // the picker gets that list and the current query text.
                        ArtistBean artistBean = GsonUtils.fromJson(obj.getJSONObject("artist").toString(), ArtistBean.class);
                        mGroupArtistProfile.setVisibility(View.VISIBLE);

                        Glide.with(EventActivity.this).load(artistBean.logo).apply(new RequestOptions().centerCrop().placeholder(R.drawable.music_bg).error(R.drawable.music_bg)).into(mCivLogo);
                        mTvArtistName.setText(artistBean.name);
                        new XPopup.Builder(EventActivity.this).moveUpToKeyboard(false).asCustom(new SelectEventBottomPpw(EventActivity.this, GsonUtils.fromJson(obj.getJSONArray("events").toString(), new TypeToken<List<EventBean>>() {
                        }.getType()), mEtArtistOrUrl.getText().toString())).show();
                    }
                    break;
                case "event":
                    mGroupEventInfo.setVisibility(View.VISIBLE);
                    // A single event result becomes mEventBean at once, so it can be submitted
                    // without going through a picker.
                    EventBean event = GsonUtils.fromJson(jsonObject.getJSONObject("data").getJSONObject("data").toString(), EventBean.class);
                    if (event != null) {
                        mEventBean = event;
                        mTvEventName.setText(event.name);
                        mTvLocation.setText(event.venue.address);
                        if (!TextUtils.isEmpty(event.start)) {
                            // The start is stored in UTC and shown in local time; when the start
                            // is empty, the previous time text stays.
                            mTvTime.setText(CommonUtils.utc2Local(event.start, "EEE, MMM d, yyyy HH:mm aa"));
                        }
                        mTvUrl.setText(event.url);
                        // The logo is drawn with 2dp rounded corners.
                        Glide.with(EventActivity.this).load(event.logo).apply(new RequestOptions().transform(new RoundedCornersTransformation(SizeUtils.dp2px(2), 0))).into(mRivLogo);
                    }
                    break;
                case "organizer":
                case "events":
                    new XPopup.Builder(EventActivity.this).moveUpToKeyboard(false).asCustom(new SelectEventBottomPpw(EventActivity.this, GsonUtils.fromJson(jsonObject.getJSONObject("data").getJSONArray("data").toString(), new TypeToken<List<EventBean>>() {
                    }.getType()), mEtArtistOrUrl.getText().toString())).show();
                    break;
                case "artists":
                    // The artist picker gets the parsed list, the source name "eventbrite" and the
                    // current query text.
                    new XPopup.Builder(EventActivity.this).moveUpToKeyboard(false).asCustom(new SelectArtistBottomPpw(EventActivity.this, GsonUtils.fromJson(jsonObject.getJSONObject("data").getJSONArray("data").toString(), new TypeToken<List<ArtistBean>>() {
                    }.getType()), "eventbrite", mEtArtistOrUrl.getText().toString())).show();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateSuccess(LinkBean data) {
        // Opens the landing page for the new link, flagged as a create with part 6. This activity
        // stays open.
        Intent intent = new Intent(this, LandingPageActivity.class);
        intent.putExtra("link_id", data.id);
        intent.putExtra("isCreate", true);
        intent.putExtra("part", 6);
        launchActivity(intent);
    }

    @Override
    public void onQuerySuccess(LinkDetail data) {
        LinkBean basic = data.basic;
        // mEventBean is set before the platform switch because showEventInfo, and the radio
        // listener it can trigger, read it.
        mEventBean = data.event;
        if (basic != null) {
            Glide.with(this).load(basic.cover).apply(new RequestOptions().transform(new RoundedCornersTransformation(SizeUtils.dp2px(2), 0))).into(mRivLogo);
            switch (basic.platform) {
                case "bandsintown":
                    // The flag is set before check() so that the listener, if it fires, shows the
                    // event card instead of hiding it.
                    isBandsintownSearched = true;
                    mRgSource.check(R.id.rb_bandsintown);
                    mGroupEventInfo.setVisibility(View.VISIBLE);
                    showEventInfo();
                    if (basic != null) {
                        mEtArtistOrUrl.setText(basic.source);
                    }
                    break;
                case "eventbrite":
                    isEventbriteSearched = true;
                    mRgSource.check(R.id.rb_eventbrite);
                    mGroupEventInfo.setVisibility(View.VISIBLE);
                    showEventInfo();
                    if (basic != null) {
                        mEtArtistOrUrl.setText(basic.source);
                    }
                    break;
                case "musiclink":
                    // Manual links restore the form. The UTC start is converted to local time in
                    // the picker's pattern, so that submitting again can parse it.
                    mRgSource.check(R.id.rb_manual);
                    mGroupSearch.setVisibility(View.GONE);
                    mGroupEventDetail.setVisibility(View.VISIBLE);
                    if (mEventBean != null) {
                        mEtVenueName.setText(mEventBean.venueName);
                        mEtLocation.setText(mEventBean.location);
                        mTvDate.setText(CommonUtils.utc2Local(mEventBean.start, "dd MMM yyyy HH:mm aa"));
                        if (!TextUtils.isEmpty(mEventBean.start)) {
                            mTvTime.setText(CommonUtils.utc2Local(mEventBean.start, "EEE, MMM d, yyyy HH:mm aa"));
                        }
                        mEtTicketUrl.setText(mEventBean.url);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Copies mEventBean into the manual form fields and the card's time and URL; it does nothing
     * when no event is held. mTvDate gets the picker pattern, so it parses back at submit.
     */
    private void showEventInfo() {
        if (mEventBean != null) {
            mEtVenueName.setText(mEventBean.venueName);
            mEtLocation.setText(mEventBean.location);
            mTvDate.setText(CommonUtils.utc2Local(mEventBean.start, "dd MMM yyyy HH:mm aa"));
            if (!TextUtils.isEmpty(mEventBean.start)) {
                mTvTime.setText(CommonUtils.utc2Local(mEventBean.start, "EEE, MMM d, yyyy HH:mm aa"));
            }
            mTvUrl.setText(mEventBean.url);
        }
    }

    /**
     * Replaces the current event with the one posted under "selectEvent" and refills the card. The
     * logo is center-cropped before its corners are rounded. Here the day in the time text is
     * zero-padded ("dd"), unlike the "d" used elsewhere.
     */
    @Subscriber(tag = "selectEvent")
    public void onSelectEventEvent(EventBean event) {
        mEventBean = event;
        mGroupEventInfo.setVisibility(View.VISIBLE);
        Glide.with(this).load(event.logo).apply(new RequestOptions().transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(SizeUtils.dp2px(2), 0)))).into(mRivLogo);
        mTvEventName.setText(event.name);
        mTvTime.setText(CommonUtils.utc2Local(event.start, "EEE, MMM dd, yyyy HH:mm aa"));
        mTvLocation.setText(event.venue.address);
        mTvUrl.setText(event.url);
    }

    /**
     * A URL posted under "searchEvent" is always searched on Bandsintown, whichever source is
     * checked.
     */
    @Subscriber(tag = "searchEvent")
    public void onSearchEventEvent(String url) {
        mPresenter.searchEventInfo("bandsintown", url);
    }
}
