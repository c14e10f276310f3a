/*
 * Edits the ticket (show listing) section of a link, with events either found by an artist search
 * on the "bandsintown" source or entered by hand. A radio group switches between two event lists,
 * mPlatformDatas and mManualDatas, and the adapter shows whichever one is selected. Search results
 * arrive through onSearchSuccess or the "updateTicketInfo" bus event, and they replace the
 * platform list. When the screen is started with a "link_id" extra it first loads the existing
 * events and later saves by update; without that extra, saving creates a new link and opens the
 * landing page. On save, the adapter's current rows go into one JSON EventReq body, along with the
 * basic cover, the title and the search text.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.di.component.DaggerTicketComponent;
import com.meltetec.musiclink.mvp.contract.TicketContract;
import com.meltetec.musiclink.mvp.model.entity.ArtistBean;
import com.meltetec.musiclink.mvp.model.entity.EventBean;
import com.meltetec.musiclink.mvp.model.entity.EventReq;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.presenter.TicketPresenter;
import com.meltetec.musiclink.mvp.ui.adapter.TicketQuickAdapter;
import com.meltetec.musiclink.mvp.ui.widget.ClearEditText;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;
import com.meltetec.musiclink.mvp.ui.widget.SelectArtistBottomPpw;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * 票务信息编辑界面
 */
public class TicketActivity extends BaseActivity<TicketPresenter> implements TicketContract.View {

    /**
     * Views below are bound by ButterKnife from activity_ticket. mToolbarRight is also the save
     * button: it reads "next" when creating and "save" when editing.
     */
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.rg_source)
    RadioGroup mRgSource;
    @BindView(R.id.et_artist_or_url)
    ClearEditText mEtArtistOrUrl;
    @BindView(R.id.btn_search)
    Button mBtnSearch;
    @BindView(R.id.rv_tickets)
    RecyclerView mRecyclerView;
    @BindView(R.id.group_search)
    Group mGroupSearch;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_artist_name)
    TextView mTvArtistName;
    @BindView(R.id.group_artist_profile)
    Group mGroupArtistProfile;
    /**
     * Holds one header view, so data index i sits at adapter position i + 1.
     */
    private TicketQuickAdapter mAdapter;
    private List<EventBean> mPlatformDatas = new ArrayList<>(); //select from bandsintown
    private List<EventBean> mManualDatas = new ArrayList<>(); //add manually
    /**
     * Cover and title are sent as basic.cover and basic.title on save. They are filled from an
     * artist search result or from the loaded link's basic info.
     */
    private String mCover;
    private String mTitle;
    /**
     * Null or empty means a new link is being created. When set from the "link_id" extra, it
     * switches saving to an update.
     */
    private String mLinkId;
    private LoadingDialog mLoadingDialog;
    /**
     * Loaded basic info is kept so that its other fields go back unchanged on save; only source,
     * cover and title are overwritten. It is created on first save when nothing was loaded.
     */
    private LinkBean mBasic; //基本信息
    private boolean showBasic;


    @Override
    public int initView( Bundle savedInstanceState ) {
        return R.layout.activity_ticket;
    }


    @Override
    public void setupActivityComponent( AppComponent appComponent ) {
        DaggerTicketComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    /**
     * initRecyclerView must run before initDatas, because the load started there calls back into
     * mAdapter.
     */
    @Override
    public void initData( Bundle savedInstanceState ) {
        initToolbar();
        initEvent();
        initScrollView();
        initRecyclerView();
        initDatas();
    }


    private void initToolbar() {
        setTitle(R.string.tickets);
        mToolbarRight.setVisibility(View.VISIBLE);
        mToolbarRight.setText(R.string.next);
    }


    private void initEvent() {
        // Switching source swaps both the search/artist views and the adapter's contents. Each
        // list keeps its own rows, so rows added under one source stay hidden while the other
        // source is selected.
        mRgSource.setOnCheckedChangeListener(( group, checkedId ) -> {
            if (checkedId == R.id.rb_bandsintown) {
                mGroupSearch.setVisibility(View.VISIBLE);
                mGroupArtistProfile.setVisibility(View.VISIBLE);
                mAdapter.replaceData(mPlatformDatas);
            } else {
                mGroupSearch.setVisibility(View.GONE);
                mGroupArtistProfile.setVisibility(View.GONE);
                mAdapter.replaceData(mManualDatas);
            }
        });
    }


    private void initScrollView() {
        mScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS); // 防止RecyclerView拿到焦点。
        mScrollView.setFocusable(true);
        mScrollView.setFocusableInTouchMode(true);
        // Touching the scroll area pulls focus onto the scroll view itself and off any focused
        // field. Returning false lets the touch still scroll as usual.
        mScrollView.setOnTouchListener(( v, event ) -> {
            v.requestFocusFromTouch();
            return false;
        });
    }


    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        // A changed row is rebound in place, so its text watchers stay with the show they edit.
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Starts empty; rows come from a search, a loaded link or the add-show button.
        mAdapter = new TicketQuickAdapter(new ArrayList<>());
        mAdapter.addHeaderView(inflateHeaderView());
        // Child clicks report the data index, which is used directly with getItem and remove.
        mAdapter.setOnItemChildClickListener(( adapter, view, position ) -> {
            switch (view.getId()) {
                case R.id.tv_date:
                    Calendar calendar = Calendar.getInstance();
                    // Stored times are UTC in the "yyyy-MM-dd'T'HH:mm:ss'Z'" pattern; the picker
                    // opens at the event's current start.
                    calendar.setTime(TimeUtils.string2Date(((EventBean) adapter.getItem(position)).start, CommonUtils.utcFormat()));
                    // On confirm, the row's text shows the chosen time in English "dd MMM yyyy
                    // HH:mm aa" form, while the bean keeps the UTC string. The row is rebound at
                    // position + 1 because of the header, so data index 0 refreshes adapter row 1.
                    TimePickerBuilder timePicker = new TimePickerBuilder(this, ( date, v ) -> {
                        ((TextView) view).setText(TimeUtils.date2String(date, new SimpleDateFormat("dd MMM yyyy HH:mm aa", Locale.ENGLISH)));
                        ((EventBean) adapter.getItem(position)).start = TimeUtils.date2String(date, CommonUtils.utcFormat());
                        adapter.notifyItemChanged(position + 1);
                    });
                    // The six flags show the year, month, day, hour and minute wheels and hide
                    // seconds. The empty last label goes with the hidden seconds wheel.
                    timePicker.setType(new boolean[]{true, true, true, true, true, false})
                            .setLabel(getString(R.string.year),
                                    getString(R.string.month),
                                    getString(R.string.day),
                                    getString(R.string.hour),
                                    getString(R.string.minute),
                                    "")
                            .setCancelText(getString(R.string.cancel))
                            .setSubmitText(getString(R.string.done))
                            .setContentTextSize(15)
                            .setDate(calendar)
                            .build()
                            .show();
                    break;
                case R.id.tv_delete:
                    new QMUIDialog.MessageDialogBuilder(this)
                            .setTitle(R.string.delete_ticket)
                            .setMessage(R.string.delete_ticket_prompt)
                            .addAction(android.R.string.cancel, ( dialog, index ) -> dialog.dismiss())
                            .addAction(0, R.string.delete, QMUIDialogAction.ACTION_PROP_NEGATIVE, ( dialog, index ) -> {
                                // Removes the item from the adapter's list and from the platform
                                // and manual lists kept in fields.
                                EventBean removed = (EventBean) adapter.getItem(position);
                                adapter.remove(position);
                                mPlatformDatas.remove(removed);
                                mManualDatas.remove(removed);
                                dialog.dismiss();
                            })
                            .show();
                    break;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets( Rect outRect, View view, RecyclerView parent, RecyclerView.State state ) {
                // Adds 20dp under every child, the header included.
                outRect.bottom = SizeUtils.dp2px(20);
            }
        });
    }


    private void initDatas() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("link_id")) { //修改信息
            // In edit mode the right button becomes save, and the body load ends in
            // onTicketsBodyQuerySuccess.
            mToolbarRight.setText(R.string.save);
            mLinkId = bundle.getString("link_id");
            mPresenter.getTicketsBody(mLinkId);
        }
    }


    /**
     * Builds the list header in code: a 16sp title with a 13sp description 10dp below it, padded
     * 10dp on the left and right.
     */
    private View inflateHeaderView() {
        LinearLayout headerLayout = new LinearLayout(this);
        headerLayout.setPadding(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10), 0);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        TextView tvTitle = new TextView(this); //title
        tvTitle.setText(R.string.tickets);
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color_all_3));
        tvTitle.setTextSize(16);

        TextView tvDesc = new TextView(this); //tips
        tvDesc.setText(R.string.tickets_introduce);
        tvDesc.setTextColor(ContextCompat.getColor(this, R.color.color_b6));
        tvDesc.setTextSize(13);

        headerLayout.addView(tvTitle);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = SizeUtils.dp2px(10);
        headerLayout.addView(tvDesc, params);
        return headerLayout;
    }


    @Override
    public void showLoading() {
        // Created on first use and reused by later calls.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        mLoadingDialog.show();
    }


    @Override
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }


    @Override
    public void showMessage( @NonNull String message ) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }


    @Override
    public void launchActivity( @NonNull Intent intent ) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    @Override
    public void killMyself() {
        finish();
    }


    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.toolbar_right, R.id.btn_search, R.id.btn_add_show})
    public void onViewClicked( View view ) {
        switch (view.getId()) {
            case R.id.toolbar_right: //next
                // An empty list blocks saving with a toast and sends nothing.
                if (mAdapter.getData().size() == 0) {
                    ToastUtils.showShort("Please add at least one ticket.");
                    return;
                }

                EventReq eventReq = new EventReq();
                // Part 5 is the same value passed as the "part" extra after a link is created.
                eventReq.part = 5;
                // A null mBasic means nothing was loaded, so a fresh LinkBean carries only source,
                // cover and title.
                if (mBasic == null) {
                    mBasic = new LinkBean();
                }
                // Source is the search field's text, even when the manual source is selected.
                mBasic.source = mEtArtistOrUrl.getText().toString();
                mBasic.cover = mCover;
                mBasic.title = mTitle;
                eventReq.basic = mBasic;
                // Venue fields are copied up whenever a row has a venue. Rows not flagged manual
                // are tagged "bandsintown"; manual rows keep their own platform, which is
                // "musiclink" for rows added on this screen.
                for (EventBean manualData : mAdapter.getData()) {
                    if (manualData.venue != null) { //把venue中的位置信息提到最外层传给后台
                        manualData.location = manualData.venue.address;
                        manualData.venueName = manualData.venue.name;
                        manualData.longitude = manualData.venue.longitude;
                        manualData.latitude = manualData.venue.latitude;
                    }
                    if (manualData.manual) {
                        continue;
                    }
                    manualData.platform = "bandsintown";
                }
                // Only the adapter's rows are sent, which means only the selected source's list
                // and never both lists.
                eventReq.events = mAdapter.getData();
                // The whole request is serialised by Gson and sent with a JSON media type.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(eventReq));
                if (TextUtils.isEmpty(mLinkId)) { //create
                    mPresenter.createTicket(body);
                } else { //update
                    mPresenter.updateTicketsInfo(mLinkId, body);
                }
                break;
            case R.id.btn_search:
                // An empty field sends no search.
                if (!TextUtils.isEmpty(mEtArtistOrUrl.getText())) {
                    mPresenter.searchTicketInfo(mEtArtistOrUrl.getText().toString());
                }
                break;
            case R.id.btn_add_show: //add manual
                // A new row opens expanded, with start and end both set to now in the UTC pattern.
                // It is flagged manual, so the save loop never retags it.
                EventBean eventBean = new EventBean();
                eventBean.manual = true;
                eventBean.expanded = true;
                eventBean.platform = "musiclink";
                eventBean.start = TimeUtils.date2String(new Date(), CommonUtils.utcFormat());
                eventBean.end = eventBean.start;
                mAdapter.addData(eventBean);
                // The row also joins whichever source list is selected, so a hand-added show can
                // sit among platform results while keeping its manual flag.
                if (mRgSource.getCheckedRadioButtonId() == R.id.rb_bandsintown) {
                    mPlatformDatas.add(eventBean);
                } else {
                    mManualDatas.add(eventBean);
                }
                break;
        }
    }


    @Override
    public void onSearchSuccess( JSONObject data ) {
        try {
            // The response's data.type picks the case. "artist" carries data.data with an artist
            // and its events; "artists" carries data.data as an array of candidates; any other
            // type shows an error toast. Parse exceptions fall to the catch and are shown as a
            // snackbar.
            String type = data.getJSONObject("data").getString("type");
            switch (type) {
                case "artist": //搜到指定的艺术家
                    JSONObject artistData = data.getJSONObject("data").getJSONObject("data");
                    if (artistData != null) {
                        JSONObject artistJson = artistData.getJSONObject("artist");
                        ArtistBean artistBean = GsonUtils.fromJson(artistJson.toString(), ArtistBean.class);
                        showBasic = true;
                        mCover = artistBean.logo;
                        mTitle = artistBean.name;
                        mGroupArtistProfile.setVisibility(View.VISIBLE);
                        Glide.with(this).load(artistBean.logo)
                                .apply(new RequestOptions().transform(new RoundedCornersTransformation(SizeUtils.dp2px(4), 0))
                                        .placeholder(R.drawable.music_bg).error(R.drawable.music_bg))
                                .into(mIvLogo);
                        mTvArtistName.setText(artistBean.name);
                        String eventData = artistData.getJSONArray("events").toString();
                        // The parsed events replace the platform list field itself and then the
                        // adapter's rows, so a later switch back to this source shows these
                        // results.
                        mPlatformDatas = GsonUtils.fromJson(eventData, new TypeToken<List<EventBean>>() {
                        }.getType());
                        mAdapter.replaceData(mPlatformDatas);
                    }
                    break;
                case "artists": //搜到的不是精确的艺术家
                    String grpData = data.getJSONObject("data").getJSONArray("data").toString();
                    List<ArtistBean> artistBeans = GsonUtils.fromJson(grpData, new TypeToken<List<ArtistBean>>() {
                    }.getType());
                    // Offers the candidates in a bottom popup, passing the "bandsintown" source
                    // and the current query.
                    new XPopup.Builder(this).moveUpToKeyboard(false)
                            .asCustom(new SelectArtistBottomPpw(this, artistBeans, "bandsintown", mEtArtistOrUrl.getText().toString())).show();
                    break;
                default:
                    ToastUtils.showShort(R.string.search_ticket_error_tips);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showMessage(e.getMessage());
        }
    }


    /**
     * 创建成功
     */
    @Override
    public void onCreateSuccess( LinkBean linkBean ) {
        // Opens the landing page for the new link, with isCreate set and part 5.
        launchActivity(new Intent(TicketActivity.this, LandingPageActivity.class)
                .putExtra("link_id", linkBean.id).putExtra("isCreate", true).putExtra("part", 5));
    }


    @Override
    public void onTicketsBodyQuerySuccess( LinkDetail linkBody ) {
        // A missing event list is replaced with an empty one, so the loop and adapter calls below
        // always get a list.
        mBasic = linkBody.basic;
        if (linkBody.events == null) {
            linkBody.events = new ArrayList<>();
        }
        // With no basic info, nothing is shown and the loaded events are not stored.
        if (mBasic != null) {
            mCover = mBasic.cover;
            mTitle = mBasic.title;
            // A "musiclink" platform means hand-entered events. Each is flagged manual, the list
            // becomes the manual list, and checking the manual button lets the source listener
            // load it into the adapter when the selection changes.
            if ("musiclink".equals(mBasic.platform)) { //手动添加的
                for (EventBean eventBean : linkBody.events) {
                    eventBean.manual = true;
                }
                mManualDatas = linkBody.events;
                mRgSource.check(R.id.rb_manual);
                mGroupSearch.setVisibility(View.GONE);
            } else {
                // Any other platform makes the events the platform list and restores the search
                // text, artist name and cover from basic info.
                mPlatformDatas = linkBody.events;
                mGroupArtistProfile.setVisibility(View.VISIBLE);
                mGroupSearch.setVisibility(View.VISIBLE);
                mEtArtistOrUrl.setText(mBasic.source);
                mTvArtistName.setText(mBasic.artist);
                Glide.with(this).load(mBasic.cover)
                        .apply(new RequestOptions().transform(new RoundedCornersTransformation(SizeUtils.dp2px(4), 0))
                                .placeholder(R.drawable.music_bg).error(R.drawable.music_bg))
                        .into(mIvLogo);
                mAdapter.addData(linkBody.events);
            }
        }
    }


    /**
     * 搜索要展示的票务信息
     */
    @Subscriber(tag = "searchEvent")
    public void onSearchTicketEvent( String artist ) {
        mPresenter.searchTicketInfo(artist);
    }


    @Subscriber(tag = "updateTicketInfo")
    public void onUpdateTicketInfoEvent( JSONObject data ) {
        try {
            JSONObject artistJson = data.getJSONObject("artist");
            ArtistBean artistBean = GsonUtils.fromJson(artistJson.toString(), ArtistBean.class);
            showBasic = true;
            mCover = artistBean.logo;
            mTitle = artistBean.name;
            mGroupArtistProfile.setVisibility(View.VISIBLE);
            Glide.with(this).load(artistBean.logo)
                    .apply(new RequestOptions().transform(new RoundedCornersTransformation(SizeUtils.dp2px(4), 0))
                            .placeholder(R.drawable.music_bg).error(R.drawable.music_bg))
                    .into(mIvLogo);
            mTvArtistName.setText(artistBean.name);
            String eventData = data.getJSONArray("events").toString();
            mPlatformDatas = GsonUtils.fromJson(eventData, new TypeToken<List<EventBean>>() {
            }.getType());
            mAdapter.replaceData(mPlatformDatas);
        } catch (Exception e) {
            e.printStackTrace();
            showMessage(e.getMessage());
        }

    }
}
