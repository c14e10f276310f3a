/*
 * Screen for building a music link from one source track plus a list of streaming-service rows,
 * either as a new link or by editing an existing one. On start it loads either the supported
 * platforms or the saved link body, depending on whether the launching intent carried extras.
 * Scanning the source URL, or checking a single row's URL, goes through the presenter, whose
 * callbacks refresh the basic info views and the adapter rows. Adding a custom service runs in a
 * chain: the popup collects a name and a cropped logo, a Qiniu token is fetched, the logo is
 * uploaded, the service is registered, and onInsertSuccess appends the row. The toolbar action
 * sends all rows with the basic info as JSON to create or update the link.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.meltetec.musiclink.di.component.DaggerCreateLinkComponent;
import com.meltetec.musiclink.mvp.contract.CreateLinkContract;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.model.entity.PlatformBean;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;
import com.meltetec.musiclink.mvp.model.entity.SupportPlatformResp;
import com.meltetec.musiclink.mvp.model.entity.UpdateMusicInfoReq;
import com.meltetec.musiclink.mvp.presenter.CreateLinkPresenter;
import com.meltetec.musiclink.mvp.ui.adapter.PlatformQuickAdapter;
import com.meltetec.musiclink.mvp.ui.widget.AddCustomServicePpw;
import com.meltetec.musiclink.mvp.ui.widget.AddMsBottomPpw;
import com.meltetec.musiclink.mvp.ui.widget.CommonDecoration;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.simple.eventbus.Subscriber;

public class CreateLinkActivity extends BaseActivity<CreateLinkPresenter> implements CreateLinkContract.View {

    @BindView(R.id.rv_platforms)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_scan)
    Button mBtnScan;
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.iv_music_cover)
    ImageView mIvCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_artist)
    TextView mTvArtist;
    @BindView(R.id.tv_paste)
    TextView mTvPaste;
    @BindView(R.id.group_basic)
    Group mGroupBasic;
    @BindView(R.id.et_source)
    EditText mEtSource;
    @BindView(R.id.avi)
    AVLoadingIndicatorView mLoadingIndicatorView;

    private PlatformQuickAdapter mAdapter;
    /**
     * Set only when the intent has extras; it picks the loading path, the toolbar label, and
     * whether saving calls createLink or updateMusicInfo.
     */
    private boolean isEdit;
    private String mLinkId;
    /**
     * Basic track info sent as req.basic; it is replaced by every successful check or scan and by
     * a loaded link body, and stays null until one of these happens.
     */
    private PlatformBean mBasic;
    /**
     * Logo preview inside the custom-service popup, assigned when the popup is created and later
     * filled by the image picker result.
     */
    private ImageView mIvLogo;
    /**
     * Service name held from the popup's OK click until the upload callback passes it to
     * addCustomPlatform.
     */
    private String mCustomPlatform;
    /**
     * Local file path of the picked logo, checked by the popup's OK button and read by
     * onTokenGetSuccess for the upload.
     */
    private String mLogoPath;
    /**
     * Kept in a field so the popup's onCreated callback can reach its content view.
     */
    private BasePopupView mPopupView;
    /**
     * Created lazily by showLoading and reused for later calls.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component and injects mPresenter, which every later step of this
        // screen calls.
        DaggerCreateLinkComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_create_link;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initToolbar runs before initDatas so that edit mode can replace the "next" label with
        // "save".
        initToolbar();
        initDatas();
        initEvent();
        // The adapter must exist before loadNet, because the presenter callbacks add rows to it.
        initRecyclerView();
        loadNet();

    }

    private void initToolbar() {
        setTitle(R.string.create);
        mToolbarRight.setVisibility(View.VISIBLE);
        mToolbarRight.setText(R.string.next);
    }

    public void initDatas() {
        // Any extras at all switch to edit mode; if "link_id" is absent, mLinkId is null and is
        // still passed to getMusicBody.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isEdit = true;
            mLinkId = bundle.getString("link_id");
            mToolbarRight.setText(R.string._save);
        }
    }

    private void initEvent() {
        mEtSource.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty source field disables scanning and hides the spinner; any text enables
                // the scan button again.
                if (TextUtils.isEmpty(s)) {
                    mBtnScan.setEnabled(false);
                    mLoadingIndicatorView.hide();
                } else {
                    mBtnScan.setEnabled(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Change animations are turned off so rows rewritten by scans redraw in place without a
        // cross-fade.
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) mRecyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        mRecyclerView.setNestedScrollingEnabled(false);

        mAdapter = new PlatformQuickAdapter(R.layout.recycle_item_platform, new ArrayList<>());
        // Two child views act on a row: the share icon asks for confirmation to delete it, and the
        // territory label opens the territory editor.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PlatformBean item = mAdapter.getItem(position);
            int id = view.getId();
            if (id == R.id.iv_share) {
                new QMUIDialog.MessageDialogBuilder(CreateLinkActivity.this)
                        .setTitle(R.string.delete_service_title)
                        .setMessage(getString(R.string.delete_service_message, item.platform))
                        .addAction(android.R.string.cancel, (dialog, index) -> dialog.dismiss())
                        .addAction(0, R.string.delete, 2, (dialog, index) -> {
                            // Custom rows (platformType 3) are deleted with type 2 and their id;
                            // standard rows use type 1 and a null id. The position comes back in
                            // onDeleteSuccess.
                            mPresenter.deletePlatform(item.platform, item.platformType == 3 ? 2 : 1, item.platformType == 3 ? item.id : null, position);
                            dialog.dismiss();
                        })
                        .show();
            } else if (id == R.id.tv_territory) {
                // The row position and the row itself travel in the extras; the editor reports
                // back through the "editTerritory" event using the same "pos".
                Intent intent = new Intent(this, TerritoryEditActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("pos", position);
                bundle.putParcelable("platform", item);
                intent.putExtras(bundle);
                launchActivity(intent);
            }
        });
        // Pressing the editor action on a row's URL field checks that link for that row;
        // needPreview is false, so a result is copied into the row.
        mAdapter.setOnEditorActionListener((view, position) -> {
            if (!TextUtils.isEmpty(view.getText())) {
                mPresenter.checkLink(view.getText().toString(), position, false, isEdit);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new CommonDecoration()
                .setColor(ContextCompat.getColor(this, R.color.color_all_e))
                .setDividerHeight(SizeUtils.dp2px(1)));
    }

    /**
     * Edit mode loads the saved link body; create mode loads the list of supported platforms.
     */
    private void loadNet() {
        if (isEdit) {
            mPresenter.getMusicBody(mLinkId);
        } else {
            mPresenter.getPlatforms();
        }
    }

    @OnClick({R.id.toolbar_right, R.id.btn_scan})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_scan) {
            // Scanning disables the button and shows the spinner; onFetchSuccess, onError,
            // onCheckError or a null onCheckSuccess result turn them back.
            mBtnScan.setEnabled(false);
            mLoadingIndicatorView.show();
            mPresenter.scanLink(mEtSource.getText().toString(), true, isEdit);
        } else if (id == R.id.toolbar_right) {
            // Rows are split by platformType: custom rows go into musics_o and all others into
            // musics, keeping their order within each list.
            List<PlatformBean> musics = new ArrayList<>();
            List<PlatformBean> musicsO = new ArrayList<>();
            List<PlatformBean> data = mAdapter.getData();
            // platformType 3 marks user-added custom services
            for (PlatformBean bean : data) {
                if (bean.platformType == 3) {
                    musicsO.add(bean);
                } else {
                    musics.add(bean);
                }
            }
            UpdateMusicInfoReq req = new UpdateMusicInfoReq();
            // The same part value 1 is passed to the landing page in onCreateSuccess.
            req.part = 1;
            req.basic = mBasic;
            req.musics = musics;
            req.musics_o = musicsO;
            // The request is serialised to JSON with GsonUtils and sent as a UTF-8 JSON body.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(req));

            if (isEdit) {
                mPresenter.updateMusicInfo(mLinkId, body);
            } else {
                mPresenter.createLink(body);
            }
        }
    }

    @Override
    public void onQuerySuccess(SupportPlatformResp response) {
        // Supported platform names become bare rows carrying only the name. The entries in
        // response.other are marked as custom (type 3) and appended after them.
        List<PlatformBean> platforms = new ArrayList<>();
        for (String s : response.platform) {
            PlatformBean platformBean = new PlatformBean();
            platformBean.platform = s;
            platforms.add(platformBean);
        }
        mAdapter.addData(platforms);
        for (PlatformBean bean : response.other) {
            bean.platformType = 3;
        }
        mAdapter.addData(response.other);

        // The header and footer are added here for create mode; onMusicBodyQuerySuccess adds them
        // for edit mode, so each path adds them once.
        mAdapter.addHeaderView(inflateHeaderView());
        mAdapter.addFooterView(inflateFooterView());
    }

    /**
     * Builds the "music services" label row shown above the list, 45dp tall, with an icon on its
     * left.
     */
    private View inflateHeaderView() {
        TextView label = new TextView(this);
        label.setText(R.string.music_services);
        label.setTextSize(16);
        label.setTextColor(ContextCompat.getColor(this, R.color.color_all_3));
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.setCompoundDrawablesWithIntrinsicBounds(R.drawable.music_services, 0, 0, 0);
        label.setCompoundDrawablePadding(SizeUtils.dp2px(6));
        label.setPadding(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), 0);
        label.setHeight(SizeUtils.dp2px(45));

        return label;
    }

    /**
     * Builds the centred "add service" row below the list. Tapping anywhere in the frame opens
     * AddMsBottomPpw, which receives the current rows.
     */
    private View inflateFooterView() {
        FrameLayout frameLayout = new FrameLayout(this);
        TextView addService = new TextView(this);
        addService.setText(R.string.add_service);
        addService.setTextSize(16);
        addService.setHeight(SizeUtils.dp2px(45));
        addService.setTextColor(ContextCompat.getColor(this, R.color.color_light_blue));
        addService.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_add_service, 0, 0, 0);
        addService.setCompoundDrawablePadding(SizeUtils.dp2px(6));
        addService.setGravity(Gravity.CENTER);

        frameLayout.addView(addService, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        frameLayout.setOnClickListener(v -> {
            new XPopup.Builder(CreateLinkActivity.this)
                    .moveUpToKeyboard(false)
                    .asCustom(new AddMsBottomPpw(this, mAdapter.getData(), 1))
                    .show();
        });

        return frameLayout;
    }

    @Override
    public void onDeleteSuccess(int pos) {
        // pos is the position passed to deletePlatform from the row's delete action.
        mAdapter.remove(pos);
    }

    @Override
    public void onCheckSuccess(PlatformBean body, int pos, boolean needPreview) {
        if (body != null) {
            // Every successful check replaces mBasic, including checks started from a single row's
            // URL.
            mBasic = body;
            Glide.with(this)
                    .load(CommonUtils.getImageLoadUrl(body.cover))
                    .apply(new RequestOptions().transform(new RoundedCornersTransformation(SizeUtils.dp2px(2), 0)))
                    .into(mIvCover);
            mTvTitle.setText(String.format("%s - %s", getString(R.string.title), body.title));
            mTvArtist.setText(String.format("%s - %s", getString(R.string.artist), body.artist));

            // When needPreview is true only the basic info view changes; otherwise the scanned
            // values are also copied into the row at pos.
            if (!needPreview) {
                mGroupBasic.setVisibility(View.VISIBLE);
                mAdapter.setScanSucceed(true);

                // Only cover, title, type, artist and url are overwritten; the row's platform
                // name, id and territories stay as they were.
                PlatformBean item = mAdapter.getItem(pos);
                item.cover = body.cover;
                item.title = body.title;
                item.type = body.type;
                item.artist = body.artist;
                item.url = body.url;

                // A full refresh is used because setScanSucceed may change how every row is drawn.
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // A null body is treated as a failed check: the scan controls are reset and a toast is
            // shown.
            mBtnScan.setEnabled(true);
            mLoadingIndicatorView.hide();
            ToastUtils.showShort("Something went wrong!");
        }
    }

    @Override
    public void onError(String msg) {
        mBtnScan.setEnabled(true);
        mLoadingIndicatorView.hide();
        showMessage(msg);
    }

    @Override
    public void onFetchSuccess(List<PlatformBean> body) {
        // Custom rows in the response copy their id from the current adapter row at the same
        // index, found with indexOf. For example, a custom row at index 5 of body takes
        // data[5].id, so both lists are assumed to keep the same order.
        for (PlatformBean platformBean : body) {
            if (platformBean.platformType == 3) {
                PlatformBean old = mAdapter.getData().get(body.indexOf(platformBean));
                platformBean.id = old.id;
            }
        }
        mTvPaste.setVisibility(View.GONE);
        mGroupBasic.setVisibility(View.VISIBLE);
        mBtnScan.setEnabled(true);
        mBtnScan.setText(R.string.rescan);
        mLoadingIndicatorView.hide();

        mAdapter.setScanSucceed(true);
        // The returned rows replace the adapter's list entirely.
        mAdapter.setNewData(body);
    }

    @Override
    public void onCreateSuccess(LinkBean body) {
        // Opens the landing page for the new link id with the isCreate flag; this activity is not
        // finished here.
        Intent intent = new Intent(this, LandingPageActivity.class);
        intent.putExtra("link_id", body.id);
        intent.putExtra("isCreate", true);
        intent.putExtra("part", 1);
        launchActivity(intent);
    }

    @Override
    public void onInsertSuccess(String name, String icon) {
        // The new custom row uses the name typed in the popup and the icon returned by the upload,
        // and is appended at the end of the list.
        PlatformBean bean = new PlatformBean();
        bean.platform = name;
        bean.icon = icon;
        bean.platformType = 3;

        mAdapter.addData(bean);
    }

    @Override
    public void onTokenGetSuccess(QiNiuBean body) {
        // If the picked file no longer exists, nothing is uploaded and the method returns.
        File file = new File(mLogoPath);
        if (!file.exists()) {
            return;
        }

        UploadManager uploadManager = new UploadManager(CommonUtils.getConfiguration());
        // The upload uses the server-issued key and token. On success the stored key is read from
        // the response JSON and registered together with mCustomPlatform.
        uploadManager.put(file, body.key, body.token, (key, info, res) -> {
            if (info.isOK()) {
                try {
                    // The presenter is checked because this callback runs only after the upload
                    // completes.
                    if (mPresenter != null) {
                        mPresenter.addCustomPlatform(mCustomPlatform, res.getString("key"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.showShort("Logo upload fail");
                // The loading dialog is dismissed through runOnUiThread so that it is touched on
                // the main thread.
                runOnUiThread(this::hideLoading);
            }
        }, null);
    }

    @Override
    public void onMusicBodyQuerySuccess(LinkDetail body) {
        // Each saved row's url is copied into its source field.
        for (PlatformBean bean : body.musics) {
            bean.source = bean.url;
        }
        LinkBean basic = body.basic;
        // The saved basic info is converted into a PlatformBean so it can be sent back as
        // req.basic on save.
        PlatformBean bean = new PlatformBean();
        bean.title = basic.title;
        bean.cover = basic.cover;
        bean.source = basic.source;
        bean.type = basic.type;
        bean.artist = basic.artist;
        mBasic = bean;

        Glide.with(CreateLinkActivity.this)
                .load(CommonUtils.getImageLoadUrl(mBasic.cover))
                .apply(new RequestOptions().transform(new RoundedCornersTransformation(SizeUtils.dp2px(2), 0)))
                .into(mIvCover);
        // Missing title or artist values show as an empty string after the label instead of
        // "null".
        mTvTitle.setText(String.format("%s - %s", getString(R.string.title), TextUtils.isEmpty(mBasic.title) ? "" : mBasic.title));
        mTvArtist.setText(String.format("%s - %s", getString(R.string.artist), TextUtils.isEmpty(mBasic.artist) ? "" : mBasic.artist));
        mTvPaste.setVisibility(View.GONE);
        mGroupBasic.setVisibility(View.VISIBLE);
        mBtnScan.setEnabled(true);
        mBtnScan.setText(R.string.rescan);
        mLoadingIndicatorView.hide();
        // Fills the source field with the saved source, which through the text watcher also
        // enables the scan button.
        mEtSource.setText(mBasic.source);

        mAdapter.setScanSucceed(true);
        mAdapter.setNewData(body.musics);
        mAdapter.addHeaderView(inflateHeaderView());
        mAdapter.addFooterView(inflateFooterView());
    }

    @Override
    public void onCheckError(String msg) {
        mBtnScan.setEnabled(true);
        mLoadingIndicatorView.hide();
        showMessage(msg);
    }

    /**
     * Returns the adapter's current row list.
     */
    public List<PlatformBean> getPlatforms() {
        return mAdapter.getData();
    }

    /**
     * Opens the custom-service popup. When it is created, a tap on the logo opens the image
     * picker, and OK checks that both a name and a logo path are present.
     */
    public void displayAddServiceDialog() {
        mPopupView = new XPopup.Builder(this)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onCreated() {
                        View rootView = mPopupView.getPopupContentView();
                        mIvLogo = rootView.findViewById(R.id.civ_logo);
                        mIvLogo.setOnClickListener(v -> chooseImage());
                        EditText mEtServiceName = rootView.findViewById(R.id.et_service_name);
                        rootView.findViewById(R.id.btn_ok).setOnClickListener(v -> {
                            String serviceName = mEtServiceName.getText().toString();
                            if (TextUtils.isEmpty(serviceName)) {
                                ToastUtils.showShort("Service name cannot be empty");
                            } else if (TextUtils.isEmpty(mLogoPath)) {
                                ToastUtils.showShort("Please upload service logo");
                            } else {
                                // On valid input the popup closes, the name is stored, the loading
                                // dialog is shown, and a Qiniu token is requested, which leads to
                                // onTokenGetSuccess.
                                mPopupView.dismiss();
                                mCustomPlatform = serviceName;
                                showLoading();
                                mPresenter.getQiNiuToken();
                            }
                        });
                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }

                    @Override
                    public void beforeShow() {

                    }
                }).asCustom(new AddCustomServicePpw(this));

        mPopupView.show();
    }

    private void chooseImage() {
        // Picks a single image and returns it directly. Images are cropped to a 1:1 square of at
        // most 200x200 and compressed, while GIFs skip the crop step.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isPreviewImage(false)
                .setSkipCropMimeType(PictureMimeType.ofGIF())
                .setCropEngine(new ImageFileCropEngine(
                        new UCropOptionsBuilder()
                                .withAspectRatio(1, 1)
                                .withMaxResultSize(200, 200)
                                .build())
                )
                .setCompressEngine(new ImageFileCompressEngine())
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (CollectionUtils.isNotEmpty(result)) {
                            LocalMedia localMedia = result.get(0);
                            // The path is taken in order of preference: compressed, then cropped,
                            // then original, then the raw path converted to a file path. A cropped
                            // and then compressed image therefore uses its compressed path.
                            if (localMedia.isCompressed()) {
                                mLogoPath = localMedia.getCompressPath();
                            } else if (localMedia.isCut()) {
                                mLogoPath = localMedia.getCutPath();
                            } else if (localMedia.isOriginal()) {
                                mLogoPath = localMedia.getOriginalPath();
                            } else {
                                String androidQToPath = localMedia.getPath();
                                mLogoPath = CommonUtils.toFilePath(androidQToPath);
                            }
                            Glide.with(CreateLinkActivity.this)
                                    .load(mLogoPath)
                                    .into(mIvLogo);
                        }
                    }
                });
    }

    @Override
    public void showLoading() {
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
    public void showMessage(String message) {
        // A null message throws before any snackbar is shown.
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

    @Subscriber(tag = "addPlatform")
    public void onAddPlatformEvent(PlatformBean[] beans) {
        mAdapter.addData(Arrays.asList(beans));
    }

    @Subscriber(tag = "editTerritory")
    public void onEditTerritoryEvent(Bundle bundle) {
        // The new territories are written into the row at "pos"; no notify is issued, so the row
        // shows them on its next bind.
        int pos = bundle.getInt("pos");
        PlatformBean bean = mAdapter.getItem(pos);
        bean.territory = bundle.getParcelableArrayList("territories");
    }
}
