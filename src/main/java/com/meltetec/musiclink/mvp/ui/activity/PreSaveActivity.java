/*
 * Drives a pre-save link form with a release date, a time zone and an ordered list of streaming
 * services. Without a "link_id" extra it creates a new link. With one, it loads that link through
 * the presenter, locks the date and time-zone fields, and saves changes instead. The presenter
 * reports back through this view's methods: onQuerySuccess fills the form, onTokenGetSuccess
 * uploads a custom service logo, and onCreateSuccess opens the landing page. The adapter's data is
 * the service list sent in each save request. It changes through delete dialogs, the "addPlatform"
 * event and finished logo uploads.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.qiniu.android.storage.UploadManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.ImageFileCompressEngine;
import com.meltetec.musiclink.app.ImageFileCropEngine;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.GlideEngine;
import com.meltetec.musiclink.app.utils.UCropOptionsBuilder;
import com.meltetec.musiclink.di.component.DaggerPreSaveComponent;
import com.meltetec.musiclink.mvp.contract.PreSaveContract;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.model.entity.PlatformBean;
import com.meltetec.musiclink.mvp.model.entity.PreSaveReq;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;
import com.meltetec.musiclink.mvp.presenter.PreSavePresenter;
import com.meltetec.musiclink.mvp.ui.adapter.PreSaveServiceQuickAdapter;
import com.meltetec.musiclink.mvp.ui.widget.AddCustomServicePpw;
import com.meltetec.musiclink.mvp.ui.widget.AddMsBottomPpw;
import com.meltetec.musiclink.mvp.ui.widget.CommonDecoration;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.simple.eventbus.Subscriber;

public class PreSaveActivity extends BaseActivity<PreSavePresenter> implements PreSaveContract.View {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.rv_services)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_release_date)
    TextView mTvReleaseDate;
    @BindView(R.id.tv_timezone)
    TextView mTvTimezone;
    @BindView(R.id.card_released)
    CardView mCardReleased;
    @BindView(R.id.card_unrelease)
    CardView mCardUnrelease;
    @BindView(R.id.tv_released_date)
    TextView mTvReleasedDate;
    private PreSaveServiceQuickAdapter mAdapter;
    private BasePopupView mPopupView;
    /**
     * Local file path of the chosen custom-service logo. chooseImage sets it, and both the popup's
     * OK check and onTokenGetSuccess read it.
     */
    private String mLogoPath;
    /**
     * Logo view inside the custom-service popup, captured in onCreated so that chooseImage's
     * result can be previewed there.
     */
    private CircleImageView mIvLogo;
    /**
     * Name typed for the custom service, kept between the OK press and the upload callback that
     * builds its PlatformBean.
     */
    private String mCustomPlatform;
    /**
     * Built lazily on the first tap and then reused, so its starting row is fixed when it is
     * built.
     */
    private OptionsPickerView<String> mPvOptions;
    private TimePickerView mPvTime;
    /**
     * Starts at the current time through the instance initializer. onQuerySuccess moves it to the
     * stored release time.
     */
    private Calendar mSelectedDate;
    /**
     * Set only in edit mode; whether it is empty decides create versus edit in both initDatas and
     * onViewClicked.
     */
    private String mLinkId;
    private LoadingDialog mLoadingDialog;
    /**
     * Index into options1Items for the time-zone picker's starting row. It stays 0 (the first
     * entry) when no entry matches the zone.
     */
    private int mSelectedOption;
    /**
     * Basic info of the loaded link, sent back unchanged when that link is already released.
     */
    private LinkBean mBasic;
    /**
     * True once the loaded release time is earlier than the current time; it picks the basic info
     * used on save.
     */
    private boolean mReleased;

    /**
     * Zone IDs offered by the picker. The picker's chosen index maps straight back into this list,
     * and zone IDs map to an index only by exact string match.
     */
    private final List<String> options1Items = Arrays.asList("America/New_York", "America/Chicago",
            "America/Denver", "America/Phoenix",
            "America/Los_Angeles", "America/Anchorage",
            "US/Alaska", "Pacific/Honolulu",
            "US/Samoa", "Pacific/Guam",
            "Asia/Tokyo", "Europe/London",
            "Europe/Berlin", "Europe/Paris",
            "Asia/Seoul", "Asia/Shanghai",
            "Australia/Sydney", "Australia/Broken_Hill",
            "Australia/Victoria", "Australia/North",
            "Australia/Perth", "Canada/Newfoundland",
            "America/Halifax", "America/Toronto",
            "America/Winnipeg", "America/Regina",
            "America/Vancouver", "Brazil/DeNoronha",
            "America/Sao_Paulo", "America/Manaus",
            "America/Rio_Branco", "Europe/Rome",
            "Europe/Amsterdam", "Europe/Stockholm",
            "Europe/Madrid", "Asia/Kolkata",
            "America/Mexico_City", "Mexico/BajaSur",
            "Mexico/BajaNorte", "Europe/Zurich",
            "Europe/Brussels", "Europe/Oslo",
            "Europe/Vienna");

    {
        mSelectedDate = Calendar.getInstance();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection fills mPresenter, which initDatas calls, so this must run before initData.
        DaggerPreSaveComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pre_save;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        // Runs after initToolbar so that, in edit mode, the "save" label overwrites "next".
        initDatas();
        initViews();
        initRecyclerView();
    }

    private void initToolbar() {
        setTitle(R.string.pre_save);
        mToolbarRight.setVisibility(View.VISIBLE);
        mToolbarRight.setText(R.string.next);
    }

    private void initDatas() {
        Intent intent = getIntent();
        // Edit mode switches the button to Save, fetches the stored link and clears the fields'
        // end icons. onViewClicked also ignores taps on both fields while mLinkId is set.
        if (intent.hasExtra("link_id")) {
            mLinkId = intent.getStringExtra("link_id");
            mToolbarRight.setText(R.string.save);
            mPresenter.getPreSaveBody(mLinkId);
            mTvReleaseDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mTvTimezone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    private void initViews() {
        // The field shows the device zone even when it is not in options1Items. For example, a
        // device in "Asia/Tokyo" gets index 10, while an unlisted zone leaves the picker on index
        // 0.
        String zoneId = TimeZone.getDefault().getID();
        mTvTimezone.setText(zoneId);
        for (String tz : options1Items) {
            if (TextUtils.equals(tz, zoneId)) {
                mSelectedOption = options1Items.indexOf(tz);
            }
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The cast expects the default animator. Turning off change animations stops rows from
        // cross-fading when their data is updated.
        DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) mRecyclerView.getItemAnimator();
        defaultItemAnimator.setSupportsChangeAnimations(false);

        // Lets an enclosing scrolling parent handle the scroll instead of this list.
        mRecyclerView.setNestedScrollingEnabled(false);

        // Default services for a new link. In edit mode onQuerySuccess replaces them with the
        // stored list.
        List<PlatformBean> list = new ArrayList<>();
        list.add(new PlatformBean("spotify"));
        list.add(new PlatformBean("applemusic"));
        list.add(new PlatformBean("deezer"));
        mAdapter = new PreSaveServiceQuickAdapter(R.layout.recycle_item_pre_save_service, list);
        mAdapter.addHeaderView(inflateHeaderView());
        mAdapter.addFooterView(inflateFooterView());

        // Only child-view clicks delete a service, and only after the user confirms a dialog that
        // names the platform through CommonUtils.getPlatformName.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle(R.string.delete_service_title)
                    .setMessage(getString(R.string.delete_service_message, CommonUtils.getPlatformName(((PlatformBean) adapter.getItem(position)).platform)))
                    .addAction(R.string.cancel, (dialog, index) -> dialog.dismiss())
                    .addAction(0, R.string.ok, 0, (dialog, index) -> {
                        // Uses the position captured when the row was clicked.
                        adapter.remove(position);
                        dialog.dismiss();
                    })
                    .show();
        });

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new CommonDecoration().setColor(ContextCompat.getColor(this, R.color.color_all_e)).setDividerHeight(SizeUtils.dp2px(1)));
    }

    private View inflateHeaderView() {
        return LayoutInflater.from(this).inflate(R.layout.pre_save_service_header_view, null);
    }

    private View inflateFooterView() {
        // The footer is built in code: a centred "add service" label inside a frame, and the whole
        // frame is clickable.
        FrameLayout frameLayout = new FrameLayout(this);
        TextView textView = new TextView(this);
        textView.setText(R.string.add_service);
        textView.setTextSize(16);
        textView.setHeight(SizeUtils.dp2px(45));
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_light_blue));
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_add_service, 0, 0, 0);
        textView.setCompoundDrawablePadding(SizeUtils.dp2px(6));
        textView.setGravity(Gravity.CENTER);
        frameLayout.addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // moveUpToKeyboard(false) keeps the bottom popup from shifting when the keyboard opens.
        frameLayout.setOnClickListener(v -> new XPopup.Builder(this).moveUpToKeyboard(false)
                .asCustom(new AddMsBottomPpw(this, mAdapter.getData(), 3)).show()
        );
        return frameLayout;
    }

    /**
     * Shows the custom-service popup. Its views are looked up in onCreated, once the popup content
     * exists. OK checks the name and then the logo, dismisses the popup, stores the name and asks
     * for an upload token. The upload itself continues in onTokenGetSuccess.
     */
    public void displayAddServiceDialog() {
        mPopupView = new XPopup.Builder(PreSaveActivity.this)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onCreated() {
                        View root = mPopupView.getPopupContentView();
                        mIvLogo = root.findViewById(R.id.civ_logo);
                        mIvLogo.setOnClickListener(v -> {
                            chooseImage();
                        });
                        EditText tvName = root.findViewById(R.id.et_service_name);
                        View btnOk = root.findViewById(R.id.btn_ok);
                        btnOk.setOnClickListener(v -> {
                            String name = tvName.getText().toString();
                            // The name is checked before the logo, so only one toast shows at a
                            // time.
                            if (TextUtils.isEmpty(name)) {
                                ToastUtils.showShort("Service name cannot be empty");
                            } else if (TextUtils.isEmpty(mLogoPath)) {
                                ToastUtils.showShort("Please upload service logo");
                            } else {
                                mPopupView.dismiss();
                                mCustomPlatform = name;
                                mPresenter.getQiNiuToken();
                            }
                        });
                    }

                    @Override
                    public void beforeShow() {

                    }

                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public boolean onBackPressed() {
                        // Returning false leaves the popup's default back-press handling in place.
                        return false;
                    }
                })
                .asCustom(new AddCustomServicePpw(PreSaveActivity.this)).show();
    }

    private void chooseImage() {
        // Single-image picker that returns on the first tap. Images are cropped to 1:1 at no more
        // than 200×200 and then compressed, while GIFs skip cropping.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isPreviewImage(false)
                .setSkipCropMimeType(PictureMimeType.ofGIF())
                .setCropEngine(new ImageFileCropEngine(new UCropOptionsBuilder()
                        .withAspectRatio(1, 1)
                        .withMaxResultSize(200, 200)
                        .build()))
                .setCompressEngine(new ImageFileCompressEngine())
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The first applicable path wins: compressed, then cropped, then original,
                        // then the raw path converted by CommonUtils.toFilePath. For example, an
                        // image that was cropped and then compressed yields its compress path.
                        if (CollectionUtils.isNotEmpty(result)) {
                            LocalMedia media = result.get(0);
                            if (media.isCompressed()) {
                                mLogoPath = media.getCompressPath();
                            } else if (media.isCut()) {
                                mLogoPath = media.getCutPath();
                            } else if (media.isOriginal()) {
                                mLogoPath = media.getOriginalPath();
                            } else {
                                mLogoPath = CommonUtils.toFilePath(media.getPath());
                            }
                            // Previews the chosen logo in the popup's logo view.
                            Glide.with(PreSaveActivity.this)
                                    .load(mLogoPath).into(mIvLogo);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void showLoading() {
        // Created on first use and reused afterwards.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Safe to call before showLoading ever ran, or after the dialog has already closed.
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

    @Override
    public void onTokenGetSuccess(QiNiuBean bean) {
        // Returns without uploading if the logo file is no longer on disk.
        File file = new File(mLogoPath);
        if (!file.exists()) {
            return;
        }
        UploadManager uploadManager = new UploadManager(CommonUtils.getConfiguration());

        // Uploads to Qiniu with the key and token from the presenter. On success, the key in the
        // response JSON becomes the new service's icon, and the service is appended to the end of
        // the list.
        uploadManager.put(file, bean.key, bean.token, (key, info, response) -> {
            if (info.isOK()) {
                try {
                    PlatformBean platformBean = new PlatformBean(mCustomPlatform);
                    // If the response has no "key", getString throws; the catch only logs, so no
                    // service is added.
                    platformBean.icon = response.getString("key");
                    mAdapter.addData(platformBean);
                    runOnUiThread(() -> hideLoading());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Loading is hidden on the UI thread because this callback may run elsewhere.
                ToastUtils.showShort("Logo upload fail");
                runOnUiThread(() -> hideLoading());
            }
        }, null);
    }

    @Override
    public void onCreateSuccess(LinkBean bean) {
        // Opens the landing page for the new link with the same part number, 3, that the request
        // used.
        Intent intent = new Intent(this, LandingPageActivity.class);
        intent.putExtra("link_id", bean.id);
        intent.putExtra("isCreate", true);
        intent.putExtra("part", 3);
        launchActivity(intent);
    }

    @Override
    public void onQuerySuccess(LinkDetail detail) {
        if (detail == null) {
            return;
        }

        mBasic = detail.basic;
        if (mBasic != null) {
            String utc = mBasic.releasedUTC;
            // releasedUTC is converted to local time in the same "yyyy-MM-dd HH:mm:ss" pattern and
            // then parsed, so the comparison below is against the local clock.
            Date date = TimeUtils.string2Date(CommonUtils.utc2Local(utc, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss"));
            if (System.currentTimeMillis() > date.getTime()) {
                mReleased = true;
                mCardReleased.setVisibility(View.VISIBLE);
                mCardUnrelease.setVisibility(View.GONE);
                // The released card shows the label followed by the local time in
                // "MM/dd/yyyy,HH:mm" form.
                mTvReleasedDate.setText(String.format("%s%s", getString(R.string.date_with_colon), CommonUtils.utc2Local(utc, "yyyy-MM-dd HH:mm:ss", "MM/dd/yyyy,HH:mm")));
            } else {
                // The date as set, in the link's time zone shown below: save sends both back.
                mTvReleaseDate.setText(mBasic.released);
                mTvTimezone.setText(mBasic.timezone);

                // Seeds the picker calendar and the zone index from the stored values.
                mSelectedDate.setTime(date);
                for (String tz : options1Items) {
                    if (TextUtils.equals(tz, mBasic.timezone)) {
                        mSelectedOption = options1Items.indexOf(tz);
                    }
                }
            }
        }
        // Runs even when basic is null, so the service list is always loaded from the detail.
        mAdapter.replaceData(detail.musics);
    }

    @OnClick({R.id.toolbar_right, R.id.tv_release_date, R.id.tv_timezone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:
                // Create mode requires both fields to be filled. Edit mode sends whatever the
                // fields show, or the stored basic info if the link is released.
                if (TextUtils.isEmpty(mLinkId)) {
                    if (TextUtils.isEmpty(mTvReleaseDate.getText()) || TextUtils.isEmpty(mTvTimezone.getText())) {
                        ToastUtils.showShort("Please select release date and timezone first.");
                        return;
                    }
                    // The JSON body carries part 3, basic with the date text exactly as shown
                    // ("MM/dd/yyyy,HH:mm" from the picker) and the zone ID, and musics as the
                    // adapter's list in display order.
                    PreSaveReq preSaveReq = new PreSaveReq();
                    preSaveReq.part = 3;
                    LinkBean linkBean = new LinkBean();
                    linkBean.released = mTvReleaseDate.getText().toString();
                    linkBean.timezone = mTvTimezone.getText().toString();

                    preSaveReq.basic = linkBean;
                    preSaveReq.musics = mAdapter.getData();
                    RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            GsonUtils.toJson(preSaveReq));
                    mPresenter.createPreSave(rb);
                } else {
                    PreSaveReq preSaveReq = new PreSaveReq();
                    preSaveReq.part = 3;
                    // a released link keeps its original basic info
                    if (mReleased) {
                        preSaveReq.basic = mBasic;
                    } else {
                        LinkBean linkBean = new LinkBean();
                        linkBean.released = mTvReleaseDate.getText().toString();
                        linkBean.timezone = mTvTimezone.getText().toString();

                        preSaveReq.basic = linkBean;
                    }

                    preSaveReq.musics = mAdapter.getData();
                    RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            GsonUtils.toJson(preSaveReq));
                    mPresenter.updatePreSave(mLinkId, rb);
                }
                break;
            case R.id.tv_release_date:
                // The date is editable only when creating. The range runs from now to the end of
                // 2100, and the type array shows year through minute with seconds hidden.
                if (TextUtils.isEmpty(mLinkId)) {
                    if (mPvTime == null) {
                        Calendar startDate = Calendar.getInstance();
                        Calendar endDate = Calendar.getInstance();
                        endDate.set(2100, Calendar.DECEMBER, 31);
                        mPvTime = new TimePickerBuilder(this, (date, view1) -> mTvReleaseDate.setText(TimeUtils.date2String(date, "MM/dd/yyyy,HH:mm")))
                                .setType(new boolean[]{true, true, true, true, true, false})
                                .setLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day),
                                        getString(R.string.hour), getString(R.string.minute), "")
                                .setCancelText(getString(R.string.cancel))
                                .setSubmitText(getString(R.string.done))
                                .setContentTextSize(15)
                                .setDate(mSelectedDate)
                                .setRangDate(startDate, endDate)
                                .build();
                    }
                    mPvTime.show();
                }
                break;
            case R.id.tv_timezone:
                if (TextUtils.isEmpty(mLinkId)) {
                    if (mPvOptions == null) {
                        // The chosen first-level index maps back to its zone ID. setSelectOptions
                        // takes mSelectedOption only once, when the picker is built.
                        mPvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> mTvTimezone.setText(options1Items.get(options1)))
                                .setCancelText(getString(R.string.cancel))
                                .setSubmitText(getString(R.string.done))
                                .setSelectOptions(mSelectedOption)
                                .build();
                        // Single-level picker, so the second and third levels are null.
                        mPvOptions.setPicker(options1Items, null, null);
                    }
                    mPvOptions.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives services posted on the event bus under the "addPlatform" tag and appends them in
     * array order.
     */
    @Subscriber(tag = "addPlatform")
    public void onAddPlatformEvent(PlatformBean[] beans) {
        mAdapter.addData(Arrays.asList(beans));
    }
}
