/*
 * Collects a smart URL's setup from the screen and sends it to the server as JSON. initData wires
 * the two redirect switches and the country list, and when a link id was passed it asks the
 * presenter for the saved setup, which onSmartInfoQuerySuccess spreads over the fields and
 * switches. save validates the fields, builds a CreateSmartUrlReq and either creates or updates,
 * depending on mLinkId. After a create, onCreateSuccess keeps the new id and requests the link's
 * brief; onBriefQuerySuccess then opens LinkUrlActivity with it and closes this screen.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.di.component.DaggerSmartUrlComponent;
import com.meltetec.musiclink.mvp.contract.SmartUrlContract;
import com.meltetec.musiclink.mvp.model.entity.CreateSmartUrlReq;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.model.entity.TerritoryBean;
import com.meltetec.musiclink.mvp.presenter.SmartUrlPresenter;
import com.meltetec.musiclink.mvp.ui.adapter.TerritoryQuickAdapter;
import com.meltetec.musiclink.mvp.ui.widget.AddTerritoryBottomPpw;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.Subscriber;

/**
 * Sets up a smart URL (link part 2): a default URL, an optional device redirect (one desktop and
 * one mobile URL) and optional per-country redirects (each with a desktop and a mobile URL).
 * With a "link_id" extra it loads that link's setup and saves it with updateLink (the presenter
 * closes the screen); without one, Save creates a new smart URL and then opens the link URL
 * screen for it, as the last step of a creation.
 */
public class SmartUrlActivity extends BaseActivity<SmartUrlPresenter> implements SmartUrlContract.View {

    /**
     * Content type of the request body that save builds from the Gson-serialised request.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private EditText mEtDefaultUrl;
    private ImageView mIvToggleDevice;
    private View mGroupDevice;
    private EditText mEtDesktopUrl;
    private EditText mEtMobileUrl;
    private ImageView mIvToggleCountry;
    private RecyclerView mRvCountries;
    private View mBtnAddTerritory;

    private TerritoryQuickAdapter mAdapter;
    private LoadingDialog mLoadingDialog;

    /** Null when creating a new smart URL. */
    private String mLinkId;
    /** The loaded link's basic facts, sent back with the new default URL; null when creating. */
    private LinkBean mBasic;
    /**
     * Copied from the loaded link and sent back unchanged; it stays 0 when creating.
     */
    private int mPstate;
    /**
     * Mirror the two switches; only setDeviceOn and setCountryOn change these flags, which keeps
     * each icon and each visibility in step with its flag.
     */
    private boolean mDeviceOn;
    private boolean mCountryOn;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSmartUrlComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_smart_url;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.setup_smart_url);
        TextView toolbarRight = findViewById(R.id.toolbar_right);
        toolbarRight.setVisibility(View.VISIBLE);
        toolbarRight.setText(R.string.save);
        toolbarRight.setOnClickListener(v -> save());

        mEtDefaultUrl = findViewById(R.id.et_default_url);
        mIvToggleDevice = findViewById(R.id.iv_toggle_device_redirect);
        mGroupDevice = findViewById(R.id.group_device);
        mEtDesktopUrl = findViewById(R.id.et_device_desktop_url);
        mEtMobileUrl = findViewById(R.id.et_device_mobile_url);
        mIvToggleCountry = findViewById(R.id.iv_toggle_country_redirect);
        mRvCountries = findViewById(R.id.rv_country_redirects);
        mBtnAddTerritory = findViewById(R.id.tv_add);

        mIvToggleDevice.setOnClickListener(v -> setDeviceOn(!mDeviceOn));
        mIvToggleCountry.setOnClickListener(v -> setCountryOn(!mCountryOn));
        // The popup receives the current rows; its picks come back through the addTerritory event
        // to onAddTerritoryEvent.
        mBtnAddTerritory.setOnClickListener(v -> new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .asCustom(new AddTerritoryBottomPpw(this, mAdapter.getData()))
                .show());

        initRecyclerView();
        // Both redirects start switched off; a loaded setup may turn either on later.
        setDeviceOn(false);
        setCountryOn(false);

        mLinkId = getIntent().getStringExtra("link_id");
        // Only an existing link loads its setup; a new one starts from empty fields.
        if (!TextUtils.isEmpty(mLinkId)) {
            mPresenter.getSmartBody(mLinkId);
        }
    }

    private void initRecyclerView() {
        mRvCountries.setLayoutManager(new LinearLayoutManager(this));
        mRvCountries.setNestedScrollingEnabled(false);
        mAdapter = new TerritoryQuickAdapter(R.layout.recycle_item_territory, new ArrayList<>());
        // The row's delete icon (iv_share) removes the country after a confirmation.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TerritoryBean item = mAdapter.getItem(position);
            if (item == null) {
                return;
            }
            // A row without a stored name shows the name looked up from its country code.
            String name = TextUtils.isEmpty(item.countryName) ? CommonUtils.getCountryNameByCode(item.country) : item.countryName;
            new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle(R.string.delete_territory)
                    .setMessage(getString(R.string.delete_territory_prompt, name))
                    .addAction(R.string.cancel, (dialog, index) -> dialog.dismiss())
                    .addAction(0, R.string.delete, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                        // position is the one captured when the icon was tapped. The row is
                        // removed from the adapter's data, which save reads later.
                        adapter.remove(position);
                        dialog.dismiss();
                    })
                    .show();
        });
        mRvCountries.setAdapter(mAdapter);
    }

    private void setDeviceOn(boolean on) {
        mDeviceOn = on;
        mIvToggleDevice.setImageResource(on ? R.drawable.open : R.drawable.close);
        mGroupDevice.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    private void setCountryOn(boolean on) {
        mCountryOn = on;
        mIvToggleCountry.setImageResource(on ? R.drawable.open : R.drawable.close);
        mRvCountries.setVisibility(on ? View.VISIBLE : View.GONE);
        mBtnAddTerritory.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    /** Countries picked in AddTerritoryBottomPpw are appended to the list. */
    @Subscriber(tag = "addTerritory")
    public void onAddTerritoryEvent(TerritoryBean[] territories) {
        // Picks are appended in the order given; this method does not filter duplicates.
        mAdapter.addData(Arrays.asList(territories));
    }

    /**
     * Checks the URLs (the default one is required; every other URL filled in must be valid) and
     * sends the whole setup: redirects that are switched off are sent as empty lists.
     */
    private void save() {
        String defaultUrl = mEtDefaultUrl.getText().toString().trim();
        if (!CommonUtils.checkUrl(defaultUrl)) {
            showMessage(getString(R.string.link_incorrectly_filled));
            return;
        }

        // The device setup is sent as a list of at most one entry that holds both URLs. The list
        // is empty when the switch is off or both fields are blank. Example: a filled desktop URL
        // with a blank mobile URL passes and sends one entry whose mobile is empty.
        List<TerritoryBean> device = new ArrayList<>();
        if (mDeviceOn) {
            String pc = mEtDesktopUrl.getText().toString().trim();
            String mobile = mEtMobileUrl.getText().toString().trim();
            // A blank field is allowed, but any non-blank value that fails checkUrl aborts the
            // whole save.
            if (!isEmptyOrUrl(pc) || !isEmptyOrUrl(mobile)) {
                showMessage(getString(R.string.link_incorrectly_filled));
                return;
            }
            if (!pc.isEmpty() || !mobile.isEmpty()) {
                TerritoryBean bean = new TerritoryBean();
                bean.pc = pc;
                bean.mobile = mobile;
                device.add(bean);
            }
        }

        List<TerritoryBean> territory = new ArrayList<>();
        if (mCountryOn) {
            // Rows are checked in list order, and the first bad URL stops the save with nothing
            // sent. Trimmed values are written back into the adapter's own beans. Rows with both
            // URLs blank are left out of the request but stay on screen.
            for (TerritoryBean bean : mAdapter.getData()) {
                String pc = bean.pc == null ? "" : bean.pc.trim();
                String mobile = bean.mobile == null ? "" : bean.mobile.trim();
                if (!isEmptyOrUrl(pc) || !isEmptyOrUrl(mobile)) {
                    showMessage(getString(R.string.link_incorrectly_filled));
                    return;
                }
                if (!pc.isEmpty() || !mobile.isEmpty()) {
                    bean.pc = pc;
                    bean.mobile = mobile;
                    territory.add(bean);
                }
            }
        }

        // part is 2 on both the request and basic. When creating, basic is a fresh LinkBean that
        // carries only part and the default URL; when editing, the loaded basic is changed in
        // place and sent back with its other facts.
        CreateSmartUrlReq req = new CreateSmartUrlReq();
        req.part = 2;
        req.pstate = mPstate;
        req.basic = mBasic != null ? mBasic : new LinkBean();
        req.basic.part = 2;
        req.basic.source = defaultUrl;
        req.device = device;
        req.territory = territory;
        RequestBody body = RequestBody.create(JSON, GsonUtils.toJson(req));

        // An empty link id means a new smart URL; a link id loaded from the intent means an update
        // of that link.
        if (TextUtils.isEmpty(mLinkId)) {
            mPresenter.createSmartUrl(body);
        } else {
            mPresenter.updateSmartInfo(mLinkId, body);
        }
    }

    /**
     * An empty string passes; any other value must satisfy CommonUtils.checkUrl.
     */
    private static boolean isEmptyOrUrl(String url) {
        return url.isEmpty() || CommonUtils.checkUrl(url);
    }

    @Override
    public void onSmartInfoQuerySuccess(LinkDetail data) {
        // Replaces mBasic and mPstate, so a later save sends the server's values back.
        if (data == null) {
            return;
        }
        mBasic = data.basic;
        mPstate = data.pstate;
        if (mBasic != null) {
            mEtDefaultUrl.setText(mBasic.source);
        }
        if (data.device != null && !data.device.isEmpty()) {
            // Only the first device entry is shown, and save rebuilds the device list from the two
            // fields alone, so any further entries are not sent back.
            TerritoryBean bean = data.device.get(0);
            mEtDesktopUrl.setText(bean.pc);
            mEtMobileUrl.setText(bean.mobile);
            setDeviceOn(true);
        } else {
            setDeviceOn(false);
        }
        // The rows are copied into a new list, so removing rows does not change data's own list;
        // the country switch turns on only when the server returned at least one row.
        mAdapter.setNewData(data.territory != null ? new ArrayList<>(data.territory) : new ArrayList<>());
        setCountryOn(data.territory != null && !data.territory.isEmpty());
    }

    /** A new smart URL exists: its brief (domain and short link) is what the link URL screen needs. */
    @Override
    public void onCreateSuccess(LinkBean linkBean) {
        if (linkBean != null) {
            // Kept so onBriefQuerySuccess can pass the new id on to the next screen.
            mLinkId = linkBean.id;
            mPresenter.getLinkBrief(linkBean.id);
        }
    }

    @Override
    public void onBriefQuerySuccess(LinkBean data) {
        // Passes the id, the brief under "basic" and isCreate set to true; killMyself afterwards
        // takes this form off the back stack.
        Bundle bundle = new Bundle();
        bundle.putString("link_id", mLinkId);
        bundle.putParcelable("basic", data);
        bundle.putBoolean("isCreate", true);
        Intent intent = new Intent(this, LinkUrlActivity.class);
        intent.putExtras(bundle);
        launchActivity(intent);
        killMyself();
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        // Showing is skipped once the activity is finishing.
        if (!isFinishing()) {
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
}
