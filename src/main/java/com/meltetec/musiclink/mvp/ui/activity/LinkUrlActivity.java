/*
 * Screen for editing a link's short URL. It reads the link id and current settings from the
 * intent, asks the presenter for available domains, and builds one of two editors from the reply.
 * Without subdomains or pro status it shows a selectable domain list, an optional record prefix
 * and two mirrored shortcode fields. With both, it shows a single domain picker whose popup choice
 * comes back through an event. Each edit recomputes a live https preview, and the toolbar action
 * validates the shortcode before passing the edit to the presenter, whose success either opens the
 * main screen or closes this one.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.di.component.DaggerLinkUrlComponent;
import com.meltetec.musiclink.mvp.contract.LinkUrlContract;
import com.meltetec.musiclink.mvp.model.entity.DomainBean;
import com.meltetec.musiclink.mvp.model.entity.DomainResp;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.ProSource;
import com.meltetec.musiclink.mvp.presenter.LinkUrlPresenter;
import com.meltetec.musiclink.mvp.ui.adapter.LinkDomainQuickAdapter;
import com.meltetec.musiclink.mvp.ui.widget.ChangeDomainPromptDialog;
import com.meltetec.musiclink.mvp.ui.widget.ChooseDomainPpw;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class LinkUrlActivity extends BaseActivity<LinkUrlPresenter> implements LinkUrlContract.View {

    @BindView(R.id.et_shortcode)
    EditText mEtShortcode;
    @BindView(R.id.et_shortcode2)
    EditText mEtShortcode2;
    @BindView(R.id.et_shortcode3)
    EditText mEtShortcode3;
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.tv_final_url)
    TextView mTvFinalUrl;
    @BindView(R.id.tv_final_url2)
    TextView mTvFinalUrl2;
    @BindView(R.id.rv_domains)
    RecyclerView mRecyclerView;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.tv_domain)
    TextView mTvDomain;
    @BindView(R.id.tv_domain2)
    TextView mTvDomain2;
    @BindView(R.id.tv_domain3)
    TextView mTvDomain3;
    @BindView(R.id.shadow_no_subdomain)
    CardView mNoSubdomainLayout;
    @BindView(R.id.shadow_has_subdomain)
    CardView mHasSubdomainLayout;
    @BindView(R.id.rb_domain)
    ImageView mRbDomain;
    @BindView(R.id.rb_subdomain)
    ImageView mRbSubdomain;
    @BindView(R.id.et_record)
    EditText mEtRecord;
    @BindView(R.id.tv_select_domain)
    TextView mTvSelectDomain;

    private String mLinkId;
    private LinkDomainQuickAdapter mAdapter;
    /**
     * Adapter position of the selected domain row; -1 means no row is selected, and the toolbar
     * action then sends domain id 0.
     */
    private int mLastSelectedPosition = -1;
    /**
     * Set from the "isCreate" extra; onUpdateSuccess uses it to choose between opening the main
     * screen and just finishing.
     */
    private boolean mIsCreate; // 是否是从创建页跳转过来的
    private LoadingDialog mLoadingDialog;
    /**
     * Current link settings from the "basic" parcelable; its domain, record and link seed the
     * editors once domains load, and the list path may overwrite its domain.
     */
    private LinkBean mBasic;
    /**
     * Shared guard for the two shortcode watchers, starting false. A watcher copies text into the
     * other field only when the guard is true, so the copy's own change event does not bounce
     * back.
     */
    private boolean flag;

    /**
     * Subdomains, with record prefixes folded into their domain, followed by plain domains; built
     * only on the subdomain path and handed to the domain picker popup.
     */
    List<DomainBean> mDomainBeans;
    /**
     * Domain sent by the toolbar action on the subdomain path; set at load, by a list tap, or by
     * the chooseDomain event.
     */
    private DomainBean mSelectedDomain;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLinkUrlComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_link_url;
    }

    /**
     * Order matters: listeners are attached and extras are read before the domain request, because
     * the response handler reads mBasic and sets text that the watchers react to.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        // The status view stays in its loading state until onQuerySuccess switches it to content.
        mMultipleStatusView.showLoading();
        initEvents();
        initDatas();
        loadNet();
    }

    private void initToolbar() {
        setTitle(R.string.link_url);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initEvents() {
        mEtShortcode3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mTvFinalUrl2.setText(String.format("https://%s/%s", mTvDomain3.getText(), editable));
            }
        });

        // The first two shortcode fields are kept in sync by these watchers through the shared
        // flag.
        mEtShortcode.addTextChangedListener(mTextWatcher1);
        mEtShortcode2.addTextChangedListener(mTextWatcher2);
        // Blur validation only shows a toast. It checks for empty, then for a length outside 6 to
        // 26, then the CommonUtils format rule, and reports the first check that fails.
        mEtShortcode.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (TextUtils.isEmpty(mEtShortcode.getText())) {
                    ToastUtils.showShort(R.string.shortcode_empty_hint);
                } else if (mEtShortcode.getText().length() < 6 || mEtShortcode.getText().length() > 26) {
                    ToastUtils.showShort(R.string.shortcode_length_invalid_hint);
                } else if (!CommonUtils.isShortcode(mEtShortcode.getText())) {
                    ToastUtils.showShort(R.string.shortcode_format_invalid_hint);
                }
            } else {
                // Focusing the plain shortcode field marks the no-record option as chosen.
                mRbDomain.setImageResource(R.drawable.rb_selected);
                mRbSubdomain.setImageResource(R.drawable.rb_unselected);
            }
        });

        mEtShortcode2.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (TextUtils.isEmpty(mEtShortcode2.getText())) {
                    ToastUtils.showShort(R.string.shortcode_empty_hint);
                } else if (mEtShortcode2.getText().length() < 6 || mEtShortcode2.getText().length() > 26) {
                    ToastUtils.showShort(R.string.shortcode_length_invalid_hint);
                } else if (!CommonUtils.isShortcode(mEtShortcode2.getText())) {
                    ToastUtils.showShort(R.string.shortcode_format_invalid_hint);
                }
            } else {
                // Record options require the stored "pro" int to equal 1; MMKV yields 0 for a
                // missing key. Otherwise the purchase screen opens and focus is dropped so the
                // field cannot be edited.
                if (MMKV.defaultMMKV().decodeInt("pro") == 1) {
                    mRbSubdomain.setImageResource(R.drawable.rb_selected);
                    mRbDomain.setImageResource(R.drawable.rb_unselected);
                } else {
                    PurchaseActivity.start(this, ProSource.LinkDomain.getValue());
                    mEtShortcode2.clearFocus();
                }
            }
        });

        mEtShortcode3.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                // This field gets only the format check on blur, and a failure shows the generic
                // invalid-link message.
                if (!CommonUtils.isShortcode(mEtShortcode3.getText())) {
                    ToastUtils.showShort(R.string.link_invalid);
                }
            }
        });

        // Editing the record prefix is gated by pro in the same way as the second shortcode field.
        mEtRecord.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (MMKV.defaultMMKV().decodeInt("pro") == 1) {
                    mRbSubdomain.setImageResource(R.drawable.rb_selected);
                    mRbDomain.setImageResource(R.drawable.rb_unselected);
                } else {
                    PurchaseActivity.start(this, ProSource.LinkDomain.getValue());
                    mEtRecord.clearFocus();
                }
            }
        });
    }

    /**
     * Mirrors edits in field one into field two. When flag is true, it clears flag and calls
     * setText on field two. That fires the other watcher, which sees false and sets flag back to
     * true. When flag is false, the event only sets flag.
     */
    private TextWatcher mTextWatcher1 = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            if (flag) {
                flag = false;
                mEtShortcode2.setText(s);
                mTvFinalUrl.setText(TextUtils.isEmpty(mEtRecord.getText()) ? String.format("https://%s%s", mTvDomain.getText(), mEtShortcode.getText()) :
                        String.format("https://%s.%s%s", mEtRecord.getText(), mTvDomain.getText(), mEtShortcode.getText()));
            } else {
                flag = true;
            }
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {

        }
    };

    /**
     * Same mirroring from field two into field one; sharing the flag keeps the two watchers from
     * calling each other endlessly.
     */
    private TextWatcher mTextWatcher2 = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            if (flag) {
                flag = false;
                mEtShortcode.setText(s);
                mTvFinalUrl.setText(TextUtils.isEmpty(mEtRecord.getText()) ? String.format("https://%s%s", mTvDomain.getText(), mEtShortcode.getText()) :
                        String.format("https://%s.%s%s", mEtRecord.getText(), mTvDomain.getText(), mEtShortcode.getText()));
            } else {
                flag = true;
            }
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {

        }
    };

    /**
     * Reads the extras the caller supplies; isCreate is optional and counts only when present and
     * true.
     */
    private void initDatas() {
        Bundle extras = getIntent().getExtras();
        mLinkId = extras.getString("link_id");
        mBasic = extras.getParcelable("basic");

        if (extras.containsKey("isCreate") && extras.getBoolean("isCreate")) {
            mIsCreate = true;
        }
    }

    private void loadNet() {
        // The reply arrives in onQuerySuccess.
        mPresenter.getDomainInfo();
    }

    /**
     * Creates the dialog lazily on first use, and skips showing it while the activity is finishing
     * or while it is already showing.
     */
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
     * Picks the editor layout from the response: the subdomain picker when the subdomain list is
     * non-empty and pro equals 1, otherwise the domain list.
     */
    @Override
    public void onQuerySuccess(DomainResp response) {
        mMultipleStatusView.showContent();
        // 弹出域名更换提示框，默认域名不需要显示提示
        if (!"links.example".equals(mBasic.domain)) {
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new ChangeDomainPromptDialog(this))
                    .show();
        }
        if (!CollectionUtils.isEmpty(response.subdomain) && MMKV.defaultMMKV().decodeInt("pro") == 1) {
            mHasSubdomainLayout.setVisibility(View.VISIBLE);
            mNoSubdomainLayout.setVisibility(View.GONE);
            if (mBasic != null) {
                if (!TextUtils.isEmpty(mBasic.domain)) {
                    // Shows the host as record.domain when a record exists, e.g. "go" and
                    // "links.example" give go.links.example.
                    mTvSelectDomain.setText(TextUtils.isEmpty(mBasic.record) ? mBasic.domain : String.format("%s.%s", mBasic.record, mBasic.domain));
                    mTvDomain3.setText(TextUtils.isEmpty(mBasic.record) ? mBasic.domain : String.format("%s.%s", mBasic.record, mBasic.domain));
                }
                mEtShortcode3.setText(mBasic.link);
            }

            mDomainBeans = new ArrayList<>();

            // Folds each subdomain's record into its domain text in place so the picker shows full
            // hosts; the toolbar action strips this prefix again before sending.
            for (DomainBean bean : response.subdomain) {
                if (!TextUtils.isEmpty(bean.record)) {
                    bean.domain = String.format("%s.%s", bean.record, bean.domain);
                }
            }

            mDomainBeans.addAll(response.subdomain);
            mDomainBeans.addAll(response.domain);
            // Defaults to the first entry unless some entry's domain equals "links.example".
            // Whenever the list is non-empty, this pick replaces the host set from mBasic above.
            int index = 0;
            if (mDomainBeans.size() > 0) {
                for (DomainBean bean : mDomainBeans) {
                    if (TextUtils.equals("links.example", bean.domain)) {
                        index = mDomainBeans.indexOf(bean);
                        break;
                    }
                }

                mTvSelectDomain.setText(mDomainBeans.get(index).domain);
                mTvDomain3.setText(mDomainBeans.get(index).domain);
                mSelectedDomain = mDomainBeans.get(index);
            }

            // Recomputes the preview because the host text changed after the shortcode was set.
            mTvFinalUrl2.setText(String.format("https://%s/%s", mTvDomain3.getText(), mEtShortcode3.getText()));
        } else {
            // The adapter is created only on this path, so mAdapter stays null on the subdomain
            // layout.
            initRecyclerView();
            if (!CollectionUtils.isEmpty(response.domain)) {
                mAdapter.addData(response.domain);
            }
            if (mBasic != null) {
                if (!TextUtils.isEmpty(mBasic.domain)) {
                    // On this path any other domain is replaced by "links.example" before it is
                    // displayed and matched against the list.
                    if (!"links.example".equals(mBasic.domain)) {
                        mBasic.domain = "links.example";
                    }
                    mTvDomain.setText(String.format("%s/", mBasic.domain));
                    mTvDomain2.setText(String.format("%s/", mBasic.domain));
                    // Marks the matching row as selected and records its position, so a later tap
                    // can deselect it.
                    for (DomainBean bean : mAdapter.getData()) {
                        if (TextUtils.equals(bean.domain, mBasic.domain)) {
                            bean.selected = true;
                            mSelectedDomain = bean;
                            mAdapter.notifyItemChanged(mAdapter.getData().indexOf(bean));
                            mLastSelectedPosition = mAdapter.getData().indexOf(bean);
                            break;
                        }
                    }
                }
                // Setting both fields fires the mirroring watchers; both fields end up holding the
                // same text.
                mEtShortcode.setText(mBasic.link);
                mEtShortcode2.setText(mBasic.link);

                // A stored record switches the radio icons to the record option.
                if (!TextUtils.isEmpty(mBasic.record)) {
                    mEtRecord.setText(mBasic.record);
                    mRbSubdomain.setImageResource(R.drawable.rb_selected);
                    mRbDomain.setImageResource(R.drawable.rb_unselected);
                }

                // This preview comes from CommonUtils, not from the format strings the watchers
                // use.
                mTvFinalUrl.setText(CommonUtils.getLinkPreviewUrl(mBasic, true));
            }
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new LinkDomainQuickAdapter(R.layout.recycle_item_link_domain, new ArrayList<>());
        // Keeps a single selection. Tapping a pro-only domain without pro opens the purchase
        // screen and changes nothing. Otherwise the new row is selected, the previous row is
        // cleared, and the domain labels and preview are updated.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            DomainBean item = (DomainBean) adapter.getItem(position);
            int pro = MMKV.defaultMMKV().decodeInt("pro");
            if (item.pro == 1 && pro == 0) {
                PurchaseActivity.start(this, ProSource.LinkDomain.getValue());
                return;
            }
            if (mLastSelectedPosition != position) {
                item.selected = true;
                adapter.notifyItemChanged(position);
                if (mLastSelectedPosition != -1) {
                    ((DomainBean) adapter.getItem(mLastSelectedPosition)).selected = false;
                    adapter.notifyItemChanged(mLastSelectedPosition);
                }
                mLastSelectedPosition = position;
                mTvDomain.setText(String.format("%s/", item.domain));
                mTvDomain2.setText(String.format("%s/", item.domain));
                // item.domain has no trailing slash, so one is added here, unlike the watcher
                // formats that use mTvDomain.
                mTvFinalUrl.setText(TextUtils.isEmpty(mEtRecord.getText()) ? String.format("https://%s/%s", item.domain, mEtShortcode.getText()) :
                        String.format("https://%s.%s/%s", mEtRecord.getText(), item.domain, mEtShortcode.getText()));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds 20dp below every row.
                outRect.bottom = SizeUtils.dp2px(20);
            }
        });
    }

    /**
     * The create flow continues to the main screen with switch2Main set; editing an existing link
     * just closes this screen.
     */
    @Override
    public void onUpdateSuccess() {
        if (mIsCreate) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("switch2Main", true);
            launchActivity(intent);
        } else {
            killMyself();
        }
    }

    @OnClick({R.id.toolbar_right, R.id.cl_has_record, R.id.cl_no_record, R.id.tv_select_domain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:
                String shortcode = mEtShortcode.getText().toString();
                String record = mEtRecord.getText().toString();
                // Visibility of the no-subdomain card tells which editor is active.
                if (mNoSubdomainLayout.getVisibility() == View.VISIBLE) {
                    // When the shortcode fails, the reason is chosen in the same order as the blur
                    // checks and nothing is sent.
                    if (!CommonUtils.isShortcode(shortcode)) {
                        if (TextUtils.isEmpty(shortcode)) {
                            ToastUtils.showShort(R.string.shortcode_empty_hint);
                        } else if (shortcode.length() < 6 || shortcode.length() > 26) {
                            ToastUtils.showShort(R.string.shortcode_length_invalid_hint);
                        } else if (!CommonUtils.isShortcode(shortcode)) {
                            ToastUtils.showShort(R.string.shortcode_format_invalid_hint);
                        } else {
                            ToastUtils.showShort(R.string.link_invalid);
                        }
                        return;
                    }
                    // Sends the shown domain without its slash, plus the selected row's id, or id
                    // 0 when no row was ever selected.
                    mPresenter.editLinkUrl(mLinkId, shortcode, mTvDomain.getText().toString().replace("/", ""), mLastSelectedPosition == -1 ? 0 : ((DomainBean) mAdapter.getItem(mLastSelectedPosition)).id, record);
                } else {
                    if (CommonUtils.isShortcode(mEtShortcode3.getText())) {
                        if (mPresenter != null) {
                            // The picker's domain text carries the record prefix added at load, so
                            // the prefix is removed to recover the bare domain: "go.links.example"
                            // with record "go" becomes "links.example".
                            mPresenter.editLinkUrl(mLinkId, mEtShortcode3.getText().toString(), TextUtils.isEmpty(mSelectedDomain.record) ? mSelectedDomain.domain : mSelectedDomain.domain.replace(String.format("%s.", mSelectedDomain.record), ""), mSelectedDomain.id, mSelectedDomain.record);
                        }
                    } else {
                        if (TextUtils.isEmpty(mEtShortcode3.getText())) {
                            ToastUtils.showShort(R.string.shortcode_empty_hint);
                        } else if (mEtShortcode3.getText().length() < 6 || mEtShortcode3.getText().length() > 26) {
                            ToastUtils.showShort(R.string.shortcode_length_invalid_hint);
                        } else if (!CommonUtils.isShortcode(mEtShortcode3.getText())) {
                            ToastUtils.showShort(R.string.shortcode_format_invalid_hint);
                        } else {
                            ToastUtils.showShort(R.string.link_invalid);
                        }
                    }
                }

                break;
            // Choosing the record option is pro-only. With pro, it focuses the record field and
            // places the cursor at the end.
            case R.id.cl_has_record:
                if (MMKV.defaultMMKV().decodeInt("pro") == 1) {
                    mRbSubdomain.setImageResource(R.drawable.rb_selected);
                    mRbDomain.setImageResource(R.drawable.rb_unselected);
                    mEtRecord.requestFocus();
                    mEtRecord.setSelection(mEtRecord.getText().length());
                } else {
                    PurchaseActivity.start(this, ProSource.LinkDomain.getValue());
                }
                break;
            // Choosing the plain option needs no pro check; it focuses the first shortcode field
            // with the cursor at the end.
            case R.id.cl_no_record:
                mRbDomain.setImageResource(R.drawable.rb_selected);
                mRbSubdomain.setImageResource(R.drawable.rb_unselected);
                mEtShortcode.requestFocus();
                mEtShortcode.setSelection(mEtShortcode.length());
                break;
            // Opens the picker anchored to the label, passing the full domain list and the label's
            // current text.
            case R.id.tv_select_domain:
                new XPopup.Builder(this)
                        .hasShadowBg(false)
                        .atView(mTvSelectDomain)
                        .isCenterHorizontal(true)
                        .asCustom(new ChooseDomainPpw(this, mDomainBeans, mTvSelectDomain.getText().toString()))
                        .show();
                break;
        }
    }

    /**
     * Receives a domain posted under the "chooseDomain" tag, then updates the stored choice, both
     * labels and the preview.
     */
    @Subscriber(tag = "chooseDomain")
    public void onChooseDomainEvent(DomainBean response) {
        mSelectedDomain = response;
        mTvSelectDomain.setText(response.domain);
        mTvDomain3.setText(response.domain);
        mTvFinalUrl2.setText(String.format("https://%s/%s", mTvDomain3.getText(), mEtShortcode3.getText()));
    }

    /**
     * Dismisses any open loading dialog before the activity's window goes away.
     */
    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
