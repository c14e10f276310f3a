/*
 * Shows the user's domains and subdomains in two lists, requested through the presenter's
 * getDomainInfo and delivered back in onQuerySuccess. initData sets up the status view and both
 * adapters, with their headers, dividers and the subdomain footer, before the first load, because
 * updateStatus uses the footer's warning text and add button. Subdomain rows can be edited or
 * deleted behind confirmation dialogs. Adding one is gated by the pro value read from MMKV and by
 * the stored account's pg value against the subdomain count. Event-bus posts tagged
 * refreshSubdomain or delete_link trigger a full reload.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.di.component.DaggerDomainComponent;
import com.meltetec.musiclink.mvp.contract.DomainContract;
import com.meltetec.musiclink.mvp.model.entity.AccountInfo;
import com.meltetec.musiclink.mvp.model.entity.DomainBean;
import com.meltetec.musiclink.mvp.model.entity.DomainResp;
import com.meltetec.musiclink.mvp.model.entity.ProSource;
import com.meltetec.musiclink.mvp.presenter.DomainPresenter;
import com.meltetec.musiclink.mvp.ui.adapter.DomainQuickAdapter;
import com.meltetec.musiclink.mvp.ui.widget.AddSubdomainPpw;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;
import com.tencent.mmkv.MMKV;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class DomainActivity extends BaseActivity<DomainPresenter> implements DomainContract.View {

    @BindView(R.id.rv_domain)
    RecyclerView mRvDomain;
    @BindView(R.id.rv_subdomain)
    RecyclerView mRvSubdomain;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;

    private DomainQuickAdapter mDomainQuickAdapter;
    private DomainQuickAdapter mSubdomainQuickAdapter;

    private TextView mTvWarning;
    private Button mBtnAddSubdomain;

    private LoadingDialog mLoadingDialog;
    /**
     * Read once from the default MMKV store when the activity object is created. initViews, the
     * footer setup, the add button and updateStatus all use this snapshot, and only the value 1
     * turns on their extra paths.
     */
    private int pro = MMKV.defaultMMKV().decodeInt("pro");
    @BindView(R.id.textView)
    TextView mTextView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDomainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_domain;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        // Shows the loading state first, so the lists stay hidden until onQuerySuccess or onError
        // switches the view.
        initMultipleStatusView();
        initDomainRv();
        initSubdomainRv();
        initViews();
        // The load comes last because building the subdomain footer assigns mTvWarning and
        // mBtnAddSubdomain, which the result handlers use.
        loadNet();
    }

    private void initToolbar() {
        setTitle(R.string.domain);
    }

    private void initMultipleStatusView() {
        mMultipleStatusView.showLoading();
        // Retry restores the loading state before asking again, the same way the first load does.
        mMultipleStatusView.setOnRetryClickListener(v -> {
            mMultipleStatusView.showLoading();
            loadNet();
        });
    }

    private void initDomainRv() {
        mRvDomain.setLayoutManager(new LinearLayoutManager(this));
        mRvDomain.setNestedScrollingEnabled(false);
        // The last constructor argument is false here and true for the subdomain adapter; what it
        // changes is decided inside DomainQuickAdapter.
        mDomainQuickAdapter = new DomainQuickAdapter(R.layout.recycle_item_domain, new ArrayList<>(), false);
        mDomainQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            DomainBean bean = (DomainBean) adapter.getItem(position);
            // Rows with a count of zero or less ignore the tap. Otherwise the domain id and name
            // travel to AppliedLinksActivity as the domain_id and domain extras.
            if (bean.count > 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("domain_id", bean.id);
                bundle.putString("domain", bean.domain);
                Intent intent = new Intent(this, AppliedLinksActivity.class);
                intent.putExtras(bundle);
                launchActivity(intent);
            }
        });
        // The header is added before the adapter is attached, and like every row it gets the 1dp
        // bottom offset from the decoration below.
        mDomainQuickAdapter.addHeaderView(createDomainHeaderView());
        mRvDomain.setAdapter(mDomainQuickAdapter);
        mRvDomain.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                Paint paint = new Paint();
                paint.setColor(ContextCompat.getColor(DomainActivity.this, R.color.color_all_e));

                final int childCount = parent.getChildCount();
                int left = SizeUtils.dp2px(15);
                int right = parent.getWidth() - SizeUtils.dp2px(15);
                // Starts at child 1 and stops before the last child, so the first and last visible
                // children get no line. For example, with 4 children on screen, lines are drawn
                // under children 1 and 2 only. Each line spans the width inset by 15dp on both
                // sides and fills the 1dp gap reserved in getItemOffsets.
                for (int i = 1; i < childCount - 1; i++) {
                    final View child = parent.getChildAt(i);
                    int top = child.getBottom();
                    int bottom = top + SizeUtils.dp2px(1);
                    c.drawRect(left, top, right, bottom, paint);
                }
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Reserves 1dp under every item so the drawn line sits in that gap instead of over
                // the next row.
                outRect.bottom = SizeUtils.dp2px(1);
            }
        });
    }

    private void initSubdomainRv() {
        mRvSubdomain.setLayoutManager(new LinearLayoutManager(this));
        mRvSubdomain.setNestedScrollingEnabled(false);
        mSubdomainQuickAdapter = new DomainQuickAdapter(R.layout.recycle_item_domain, new ArrayList<>(), true);
        mSubdomainQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            DomainBean bean = (DomainBean) adapter.getItem(position);
            // Same rule as the domain list: only rows with a positive count open their applied
            // links.
            if (bean.count > 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("domain_id", bean.id);
                bundle.putString("domain", bean.domain);
                Intent intent = new Intent(this, AppliedLinksActivity.class);
                intent.putExtras(bundle);
                launchActivity(intent);
            }
        });
        mSubdomainQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_edit:
                    new QMUIDialog.MessageDialogBuilder(this)
                            .setTitle(R.string.edit_subdomain)
                            .setMessage(R.string.edit_domain_prompt)
                            .addAction(android.R.string.no, (dialog, index) -> dialog.dismiss())
                            .addAction(0, R.string.yes, QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, which) -> {
                                // The item is fetched when Yes is pressed, and the popup receives
                                // that DomainBean. The add path instead receives a list of domain
                                // names.
                                DomainBean item = (DomainBean) adapter.getItem(position);
                                new XPopup.Builder(this)
                                        .asCustom(new AddSubdomainPpw(this, item))
                                        .show();
                                dialog.dismiss();
                            })
                            .show();
                    break;
                case R.id.tv_delete:
                    new QMUIDialog.MessageDialogBuilder(this)
                            .setTitle(R.string.delete_subdomain)
                            .setMessage(R.string.delete_subdomain_prompt)
                            .addAction(android.R.string.no, (dialog, index) -> dialog.dismiss())
                            .addAction(0, R.string.delete, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, which) -> {
                                DomainBean item = (DomainBean) adapter.getItem(position);
                                // The position goes to the presenter so that
                                // onSubdomainDeleteSuccess can remove the same row without
                                // reloading.
                                mPresenter.deleteSubdomain(item.id, position);
                                dialog.dismiss();
                            })
                            .show();
                    break;
            }
        });
        mSubdomainQuickAdapter.addHeaderView(createSubdomainHeaderView());
        // Inflating the footer also fills mTvWarning and mBtnAddSubdomain, which updateStatus
        // relies on.
        mSubdomainQuickAdapter.addFooterView(inflateSubdomainFooterView());
        mRvSubdomain.setAdapter(mSubdomainQuickAdapter);
        mRvSubdomain.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                Paint paint = new Paint();
                paint.setColor(ContextCompat.getColor(DomainActivity.this, R.color.color_all_e));

                final int childCount = parent.getChildCount();
                int left = SizeUtils.dp2px(15);
                int right = parent.getWidth() - SizeUtils.dp2px(15);
                for (int i = 1; i < childCount - 1; i++) {
                    final View child = parent.getChildAt(i);
                    int top = child.getBottom();
                    int bottom = top + SizeUtils.dp2px(1);
                    c.drawRect(left, top, right, bottom, paint);
                }
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = SizeUtils.dp2px(1);
            }
        });
    }

    private void initViews() {
        // Only a pro value of 1 reveals mTextView; any other value leaves its visibility as the
        // layout defines it.
        if (pro == 1) {
            mTextView.setVisibility(View.VISIBLE);
        }
    }

    private void loadNet() {
        mPresenter.getDomainInfo();
    }

    private View createDomainHeaderView() {
        TextView textView = new TextView(this);
        textView.setText(R.string.domain);
        textView.setTextSize(13);
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_all_7));
        textView.setTypeface(ResourcesCompat.getFont(this, R.font.maven_pro_medium));
        textView.setPadding(SizeUtils.dp2px(15), SizeUtils.dp2px(15), SizeUtils.dp2px(15), SizeUtils.dp2px(5));

        return textView;
    }

    private View createSubdomainHeaderView() {
        TextView textView = new TextView(this);
        textView.setText(R.string.subdomain);
        textView.setTextSize(13);
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_all_7));
        textView.setTypeface(ResourcesCompat.getFont(this, R.font.maven_pro_medium));
        textView.setPadding(SizeUtils.dp2px(15), SizeUtils.dp2px(15), SizeUtils.dp2px(15), SizeUtils.dp2px(5));

        return textView;
    }

    private View inflateSubdomainFooterView() {
        // Inflated without a parent; the adapter attaches it as the footer.
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_subdomain_footer_view, null);
        mTvWarning = footerView.findViewById(R.id.tv_warning);
        mBtnAddSubdomain = footerView.findViewById(R.id.btn_add_subdomain);
        footerView.findViewById(R.id.btn_add_subdomain).setOnClickListener(view -> {
            // The analytics event is sent on every tap, before any gate is checked.
            TCAgent.onEvent(this, "AddSubdomainSetting");
            if (pro == 1) {
                MMKV mmkv = MMKV.defaultMMKV();
                AccountInfo account = mmkv.decodeParcelable("account", AccountInfo.class);
                // With pro at 1, a pg of 1 plus 4 or more subdomains sends the user to the
                // purchase screen instead of the popup. For example, 3 subdomains open the add
                // popup and 4 do not. Any other pg value reaches the popup here, though
                // updateStatus may already have disabled the button for pg 2 at 20.
                if (account.pg == 1 && mSubdomainQuickAdapter.getData().size() >= 4) {
                    PurchaseActivity.start(this, ProSource.DomainSettings.getValue());
                } else {
                    List<String> domains = new ArrayList<>();
                    // The popup gets the names of all loaded top-level domains.
                    for (DomainBean bean : mDomainQuickAdapter.getData()) {
                        domains.add(bean.domain);
                    }
                    new XPopup.Builder(DomainActivity.this)
                            .asCustom(new AddSubdomainPpw(this, domains))
                            .show();
                }
            } else {
                // Any pro value other than 1 goes straight to the purchase screen, whatever the
                // counts.
                PurchaseActivity.start(this, ProSource.DomainSettings.getValue());
            }
        });
        if (pro == 1) {
            // The tips group is hidden only for pro 1; everyone else keeps seeing it.
            footerView.findViewById(R.id.group_tips).setVisibility(View.GONE);
        }

        return footerView;
    }

    @Override
    public void onQuerySuccess(@NonNull DomainResp resp) {
        mMultipleStatusView.showContent();
        // Both lists are replaced wholesale. The warning and button state are then recomputed from
        // the new subdomain count.
        mDomainQuickAdapter.replaceData(resp.domain);
        mSubdomainQuickAdapter.replaceData(resp.subdomain);
        updateStatus();
    }

    @Override
    public void onSubdomainDeleteSuccess(int position) {
        // Removes the row at the position that was passed to deleteSubdomain, then re-checks the
        // limits. For pg 2, dropping from 20 to 19 re-enables the add button.
        mSubdomainQuickAdapter.remove(position);
        updateStatus();
    }

    @Override
    public void onError(@NonNull String message) {
        showMessage(message);
        // Shows the message as a snackbar and switches the status view to its error state, where
        // the retry listener can reload.
        mMultipleStatusView.showError();
    }

    private void updateStatus() {
        // Does nothing unless pro is 1, and reads the stored account on each call. For pg 1 the
        // warning appears at 4 or more subdomains but the button stays enabled, since its click
        // then leads to purchase. For pg 2 the warning appears and the button is disabled at 20 or
        // more. Any other pg leaves the warning and button untouched.
        if (pro == 1) {
            MMKV mmkv = MMKV.defaultMMKV();
            AccountInfo account = mmkv.decodeParcelable("account", AccountInfo.class);
            if (account.pg == 1) {
                if (mSubdomainQuickAdapter.getData().size() >= 4) {
                    mTvWarning.setVisibility(View.VISIBLE);
                    mTvWarning.setText(R.string.pro_account_warning);
                } else {
                    mTvWarning.setVisibility(View.GONE);
                }
            } else if (account.pg == 2) {
                if (mSubdomainQuickAdapter.getData().size() >= 20) {
                    mTvWarning.setVisibility(View.VISIBLE);
                    mTvWarning.setText(R.string.premium_account_warning);
                    mBtnAddSubdomain.setEnabled(false);
                } else {
                    mTvWarning.setVisibility(View.GONE);
                    mBtnAddSubdomain.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused afterwards.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(DomainActivity.this, R.style.LoadingDialogStyle);
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading never ran or the dialog is already hidden.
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
    protected void onPause() {
        super.onPause();
        // Page start and end use the same page name so the analytics calls pair up.
        TCAgent.onPageEnd(this, "SubdomainSetting");
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, "SubdomainSetting");
    }

    @Subscriber(tag = "refreshSubdomain")
    public void onRefreshSubdomainEvent(String message) {
        loadNet();
    }

    @Subscriber(tag = "delete_link")
    public void onLinkDeletedEvent(String message) {
        loadNet();
    }
}
