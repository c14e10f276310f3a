/*
 * Edits a link's analytics ID, Apple partner token and per-country Amazon affiliate IDs. It starts
 * from the IntgrBean passed in and sends them all back as one JSON body through the presenter.
 * onResume reads the Pro flag into mIsPro, which then decides what save reads from the screen and
 * what it resends from the values kept at start. Amazon rows live in the adapter. Typed codes are
 * copied from the visible rows by syncTypedCodes, and new rows arrive from the AddAffiliatePpw
 * popup as an event. A successful update shows a toast and closes the screen.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.Constants;
import com.meltetec.musiclink.app.EventBusTags;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.di.component.DaggerIntegrationAffiliateComponent;
import com.meltetec.musiclink.mvp.contract.IntegrationAffiliateContract;
import com.meltetec.musiclink.mvp.model.AmazonProgram;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.model.entity.ProSource;
import com.meltetec.musiclink.mvp.presenter.IntegrationAffiliatePresenter;
import com.meltetec.musiclink.mvp.ui.adapter.AmazonProgramQuickAdapter;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;
import com.tencent.mmkv.MMKV;

import org.angmarch.views.NiceSpinner;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A link's integrations: Google Analytics ID, Apple affiliate (partner) token and Amazon affiliate
 * IDs per country. Started with "link_id", the link's "intgr" (LinkDetail.IntgrBean) and its
 * "part". Google Analytics and the Amazon programs are for paying accounts only (MMKV "pro" == 1):
 * others see them read-only with an upgrade link to the purchase screen. Saving sends the IntgrBean
 * JSON {ga, af_apple, af_amazon{country code: affiliate id}} and closes the screen.
 */
public class IntegrationAffiliateActivity extends BaseActivity<IntegrationAffiliatePresenter> implements IntegrationAffiliateContract.View, View.OnClickListener {

    private EditText mEtAnalyticsId;
    private EditText mEtApplePartnerToken;
    private RecyclerView mRvAmazonPrograms;
    private TextView mTvUpgradeForGoogle;
    private TextView mTvUpgradeForAmazon;
    private AmazonProgramQuickAdapter mAdapter;

    private String mLinkId;
    /**
     * Values the link had when the screen opened; sent unchanged for the parts the account may
     * not edit.
     */
    private String mOriginalGa;
    /**
     * The map keeps the original country order, both for the rows built in initData and for the
     * unchanged map a non-Pro save resends.
     */
    private final Map<String, String> mOriginalAmazon = new LinkedHashMap<>();
    /**
     * The flag is set in onResume, which runs before any tap, so onClick and save always see the
     * current plan.
     */
    private boolean mIsPro;
    private LoadingDialog mLoadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerIntegrationAffiliateComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_integration_affiliate;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.integration_and_affiliate);
        TextView toolbarRight = findViewById(R.id.toolbar_right);
        // The toolbar's right view is reused as the Save button; the layout must contain it, or
        // this line throws.
        toolbarRight.setVisibility(View.VISIBLE);
        toolbarRight.setText(R.string.save);
        toolbarRight.setOnClickListener(this);
        mEtAnalyticsId = findViewById(R.id.et_analytics_id);
        mEtApplePartnerToken = findViewById(R.id.et_apple_partner_token);
        mRvAmazonPrograms = findViewById(R.id.rv_amazon_programs);
        mTvUpgradeForGoogle = findViewById(R.id.tv_upgrade_for_google);
        mTvUpgradeForAmazon = findViewById(R.id.tv_upgrade_for_amazon);
        mTvUpgradeForGoogle.setText(getString(R.string.upgrade) + getString(R.string.to_use_analytics));
        mTvUpgradeForAmazon.setText(getString(R.string.upgrade) + getString(R.string.premium_to_use_affiliate_programs));
        mTvUpgradeForGoogle.setOnClickListener(this);
        mTvUpgradeForAmazon.setOnClickListener(this);
        findViewById(R.id.btn_add_amazon_program).setOnClickListener(this);

        mAdapter = new AmazonProgramQuickAdapter(R.layout.recycle_item_amazon_program, new ArrayList<>());
        mRvAmazonPrograms.setLayoutManager(new LinearLayoutManager(this));
        mRvAmazonPrograms.setAdapter(mAdapter);

        // Without extras, the fields start empty and mLinkId stays null; without intgr, a non-Pro
        // save sends a null ga and an empty Amazon map.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mLinkId = bundle.getString("link_id");
            LinkDetail.IntgrBean intgr = bundle.getParcelable("intgr");
            if (intgr != null) {
                mOriginalGa = intgr.ga;
                mEtAnalyticsId.setText(intgr.ga);
                mEtApplePartnerToken.setText(intgr.appleAffiliate);
                if (intgr.amazonAffiliate != null) {
                    mOriginalAmazon.putAll(intgr.amazonAffiliate);
                }
            }
        }
        // One row is built per stored country, in the map's order.
        List<AmazonProgram> programs = new ArrayList<>();
        for (Map.Entry<String, String> entry : mOriginalAmazon.entrySet()) {
            programs.add(new AmazonProgram(entry.getKey(), entry.getValue()));
        }
        mAdapter.setNewData(programs);
    }

    /**
     * The plan can change on the purchase screen, so the paid parts are unlocked on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mIsPro = MMKV.defaultMMKV().decodeInt(Constants.KEY_PRO) == 1;
        // Only the analytics field is locked here. The partner token stays editable for everyone,
        // and Amazon row edits are ignored for non-Pro accounts because save does not read them
        // back.
        mEtAnalyticsId.setEnabled(mIsPro);
        mTvUpgradeForGoogle.setVisibility(mIsPro ? View.GONE : View.VISIBLE);
        mTvUpgradeForAmazon.setVisibility(mIsPro ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_right) {
            save();
        } else if (id == R.id.tv_upgrade_for_google) {
            PurchaseActivity.start(this, ProSource.GoogleAnalytics.getValue());
        } else if (id == R.id.tv_upgrade_for_amazon) {
            PurchaseActivity.start(this, ProSource.AffiliateProgram.getValue());
        } else if (id == R.id.btn_add_amazon_program) {
            // A non-Pro account is sent to the purchase screen instead of the add popup.
            if (mIsPro) {
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .asCustom(new AddAffiliatePpw(this))
                        .show();
            } else {
                PurchaseActivity.start(this, ProSource.AffiliateProgram.getValue());
            }
        }
    }

    /**
     * Copies the codes typed into the visible rows back into the adapter's items.
     */
    private void syncTypedCodes() {
        // Only row views currently attached to the RecyclerView are read; rows without a view keep
        // the code their item already holds.
        for (int i = 0; i < mRvAmazonPrograms.getChildCount(); i++) {
            View child = mRvAmazonPrograms.getChildAt(i);
            int position = mRvAmazonPrograms.getChildAdapterPosition(child);
            EditText etCode = child.findViewById(R.id.et_amazon_code);
            // Rows are skipped when a view has no adapter position, as during a layout change,
            // when its position is past the data, or when it has no code field.
            if (position != RecyclerView.NO_POSITION && position < mAdapter.getData().size() && etCode != null) {
                mAdapter.getData().get(position).code = etCode.getText().toString().trim();
            }
        }
    }

    private void save() {
        Map<String, String> amazon;
        if (mIsPro) {
            // Typed codes are read back first, so edits made in the rows reach the map.
            syncTypedCodes();
            amazon = new LinkedHashMap<>();
            // A row whose code was cleared is dropped.
            for (AmazonProgram program : mAdapter.getData()) {
                // For example, rows US "x-20" and DE "" send only {"US":"x-20"}. If two rows share
                // a country, the later one wins.
                if (!TextUtils.isEmpty(program.countryCode) && !TextUtils.isEmpty(program.code)) {
                    amazon.put(program.countryCode, program.code);
                }
            }
        } else {
            // A non-Pro save resends the Amazon IDs the link had at start, not the rows on screen.
            amazon = mOriginalAmazon;
        }
        Map<String, Object> intgr = new LinkedHashMap<>();
        intgr.put("ga", mIsPro ? mEtAnalyticsId.getText().toString().trim() : mOriginalGa);
        // The partner token is always taken from the field, whatever the plan.
        intgr.put("af_apple", mEtApplePartnerToken.getText().toString().trim());
        intgr.put("af_amazon", amazon);
        // The body looks like {"ga":"G-1","af_apple":"t","af_amazon":{"US":"x-20"}}, with keys in
        // insertion order.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(intgr));
        // Success comes back as onUpdateSuccess; loading and errors go through the View methods
        // below.
        mPresenter.editLinkIntegration(mLinkId, body);
    }

    /**
     * An affiliate ID added in the popup; it replaces the one of the same country.
     */
    @Subscriber(tag = EventBusTags.ADD_AMAZON_PROGRAM)
    public void onAddAmazonProgramEvent(AmazonProgram program) {
        // Incomplete entries are ignored. The popup itself refuses an empty ID, so this is a
        // second check.
        if (program == null || TextUtils.isEmpty(program.countryCode) || TextUtils.isEmpty(program.code)) {
            return;
        }
        // Typed codes are synced before the list changes, so a rebind does not drop what the user
        // typed in other rows.
        syncTypedCodes();
        List<AmazonProgram> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // A country already listed has its row replaced in place. For example, with US "a"
            // present, a new US "b" makes that row "b" without adding a second row.
            if (TextUtils.equals(data.get(i).countryCode, program.countryCode)) {
                mAdapter.setData(i, program);
                return;
            }
        }
        mAdapter.addData(program);
    }

    @Override
    public void onUpdateSuccess() {
        ToastUtils.showShort(R.string.change_success);
        // The screen closes right after the toast, so the caller sees the change on its own next
        // load.
        killMyself();
    }

    @Override
    public void showLoading() {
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

    /**
     * Popup (add_affiliate_popup) that adds an Amazon affiliate ID for one Amazon store country;
     * the result is posted with the tag {@link EventBusTags#ADD_AMAZON_PROGRAM}.
     */
    public static class AddAffiliatePpw extends CenterPopupView implements View.OnClickListener {

        /**
         * Countries that have an Amazon store with an Associates program.
         */
        static final String[] AMAZON_COUNTRIES = {"US", "CA", "MX", "BR", "GB", "DE", "FR", "IT",
                "ES", "NL", "SE", "PL", "BE", "TR", "AE", "SA", "EG", "IN", "JP", "SG", "AU"};

        private NiceSpinner mSpinner;
        private EditText mEtAffiliateId;
        /**
         * The position starts at 0, and the listener runs only when the user picks a row. So
         * saving without touching the spinner uses the first country in the list.
         */
        private int mSelected;

        public AddAffiliatePpw(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.add_affiliate_popup;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            mSpinner = findViewById(R.id.spinner);
            mEtAffiliateId = findViewById(R.id.et_affiliate_id);
            List<String> names = new ArrayList<>();
            for (String code : AMAZON_COUNTRIES) {
                // The label is the country name followed by its code, in the same order as
                // AMAZON_COUNTRIES, so a spinner position indexes that array directly.
                names.add(String.format("%s (%s)", CommonUtils.getCountryByCode(code), code));
            }
            mSpinner.attachDataSource(names);
            mSpinner.setOnSpinnerItemSelectedListener((parent, view, position, id) -> mSelected = position);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_save).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_save) {
                String code = mEtAffiliateId.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    // An empty ID shows the field's own label as a toast, and the return keeps the
                    // popup open.
                    ToastUtils.showShort(R.string.amazon_affiliate_id);
                    return;
                }
                // The new row is delivered to the activity's ADD_AMAZON_PROGRAM subscriber, which
                // adds it or replaces the row for the same country.
                EventBus.getDefault().post(new AmazonProgram(AMAZON_COUNTRIES[mSelected], code),
                        EventBusTags.ADD_AMAZON_PROGRAM);
            }
            // Cancel and a successful save both close the popup.
            dismiss();
        }
    }
}
