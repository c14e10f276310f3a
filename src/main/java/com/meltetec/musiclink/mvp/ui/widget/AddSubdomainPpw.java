/*
 * Shows a centered popup for creating or renaming a subdomain record. The List constructor opens
 * add mode with a spinner of parent domains. The DomainBean constructor opens edit mode with the
 * spinner hidden and the current record prefilled. A live preview mirrors the input with a
 * ".domain" suffix, and saving checks the length and CommonUtils.isShortcode before a two-step Rx
 * chain runs: checkDomain, then editSubdomain only if the check succeeded. A final success posts
 * "refreshSubdomain" and dismisses, and the class implements IView and FragmentLifecycleable so
 * the chain can use RxLifecycleUtils binding and the loading and message hooks below.
 */
package com.meltetec.musiclink.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.api.service.DomainService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.DomainBean;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.angmarch.views.NiceSpinner;
import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class AddSubdomainPpw extends CenterPopupView implements View.OnClickListener, IView, FragmentLifecycleable {

    private static final String TAG = "AddSubdomainPpw";
    private Context mContext;
    /**
     * Set only by the DomainBean constructor. It decides between editSubdomain and addSubdomain
     * and whether the spinner is hidden.
     */
    private boolean isEdit;
    private DomainBean mDomainBean;
    /**
     * In add mode a null argument becomes an empty list. In edit mode it stays null, and that path
     * never reads it.
     */
    private List<String> mDatas;
    private EditText mEtRecord;
    private LoadingDialog mLoadingDialog;
    private NiceSpinner mNiceSpinner;

    public AddSubdomainPpw(@NonNull Context context, List<String> domains) {
        super(context);
        mContext = context;
        mDatas = domains == null ? new ArrayList<>() : domains;
    }

    public AddSubdomainPpw(@NonNull Context context, DomainBean domainBean) {
        super(context);
        mContext = context;
        mDomainBean = domainBean;
        isEdit = true;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.add_subdomain_center_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvDomain = findViewById(R.id.tv_domain);
        TextView tvDomain2 = findViewById(R.id.tv_domain2);
        final TextView tvRecord = findViewById(R.id.tv_record);
        mEtRecord = findViewById(R.id.et_record);
        mNiceSpinner = findViewById(R.id.spinner);

        // In edit mode the preview and the field both start from the existing record. With a null
        // bean they keep their layout defaults.
        if (isEdit) {
            tvTitle.setText(R.string.edit_subdomain);
            mNiceSpinner.setVisibility(View.GONE);
            if (mDomainBean != null) {
                mEtRecord.setText(mDomainBean.record);
                tvRecord.setText(mDomainBean.record);
                tvDomain.setText(String.format(".%s", mDomainBean.domain));
                tvDomain2.setText(String.format(".%s", mDomainBean.domain));
            }
        } else {
            // The spinner gets a LinkedList copy of the domains. The suffix labels start from the
            // selected item, so "a.com" shows as ".a.com".
            List<String> datasList = new LinkedList<>(mDatas);
            mNiceSpinner.attachDataSource(datasList);
            tvDomain.setText(String.format(".%s", mNiceSpinner.getSelectedItem()));
            tvDomain2.setText(String.format(".%s", mNiceSpinner.getSelectedItem()));
            // Keeps both suffix labels in step with the spinner's current choice.
            mNiceSpinner.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
                tvDomain.setText(String.format(".%s", parent.getItemAtPosition(position)));
                tvDomain2.setText(String.format(".%s", parent.getItemAtPosition(position)));
            });
        }

        mEtRecord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input shows the hint in grey (#B6B6B6) so the preview never goes blank.
                // Typed text shows in near-black (#141414).
                if (TextUtils.isEmpty(s)) {
                    tvRecord.setText(mEtRecord.getHint());
                    tvRecord.setTextColor(Color.parseColor("#B6B6B6"));
                } else {
                    tvRecord.setText(s);
                    tvRecord.setTextColor(Color.parseColor("#141414"));
                }
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_save:
                // Both bounds are inclusive: 6 and 26 characters pass, while 5 or 27 fail. The
                // format check runs only after the length passes.
                if (mEtRecord.getText().length() < 6
                        || mEtRecord.getText().length() > 26) {
                    ToastUtils.showShort(R.string.shortcode_length_invalid_hint);
                    return;
                }

                if (!CommonUtils.isShortcode(mEtRecord.getText())) {
                    ToastUtils.showShort(R.string.shortcode_format_invalid_hint);
                    return;
                }

                if (isEdit) {
                    editSubdomain();
                } else {
                    addSubdomain();
                }
                break;
            default:
                break;
        }
    }

    /**
     * If the check fails, the server message is shown as a toast and flatMap returns empty, so the
     * chain completes without onNext and doFinally only hides the dialog. If it succeeds,
     * editSubdomain is called with the record's id and the new record text.
     */
    private void editSubdomain() {
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        DomainService domainService = appComponent.repositoryManager().obtainRetrofitService(DomainService.class);
        domainService.checkDomain(CommonUtils.getUid(), 1, mDomainBean.domain, mEtRecord.getText().toString())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> hideLoading())
                .doOnNext(baseResponse -> {
                    if (baseResponse.isSuccess()) {
                        Timber.tag(TAG).d("域名检查成功");
                    } else {
                        ToastUtils.showShort(baseResponse.getMsg());
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap((Function<BaseResponse, ObservableSource<BaseResponse>>) baseResponse -> {
                    if (baseResponse.isSuccess()) {
                        return domainService.editSubdomain(CommonUtils.getUid(), mDomainBean.id, mDomainBean.domain, mEtRecord.getText().toString());
                    }
                    return Observable.empty();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // The payload is an empty string; only the tag carries meaning.
                            EventBus.getDefault().post("", "refreshSubdomain");
                            dismiss();
                        } else {
                            showMessage(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Runs the same two-step chain as editSubdomain but with the spinner's selected domain, and
     * passes 0 as the id where editing passes the record's id.
     */
    private void addSubdomain() {
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        DomainService domainService = appComponent.repositoryManager().obtainRetrofitService(DomainService.class);
        domainService.checkDomain(CommonUtils.getUid(), 1, (String) mNiceSpinner.getSelectedItem(), mEtRecord.getText().toString())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(baseResponse -> {
                    if (baseResponse.isSuccess()) {
                        Timber.tag(TAG).d("域名检查成功");
                    } else {
                        ToastUtils.showShort(baseResponse.getMsg());
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap((Function<BaseResponse, ObservableSource<BaseResponse>>) baseResponse -> {
                    if (baseResponse.isSuccess()) {
                        return domainService.editSubdomain(CommonUtils.getUid(), 0, (String) mNiceSpinner.getSelectedItem(), mEtRecord.getText().toString());
                    }
                    return Observable.empty();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            EventBus.getDefault().post("", "refreshSubdomain");
                            dismiss();
                        } else {
                            showMessage(baseResponse.getMsg());
                        }
                    }
                });
    }


    /**
     * Creates one LoadingDialog on first use and reuses it after that.
     */
    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext, R.style.LoadingDialogStyle);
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
    public void showMessage(String s) {
        // Throws on a null message before showing the snackbar.
        Preconditions.checkNotNull(s);
        ArmsUtils.snackbarText(s);
    }

    /**
     * Supplies the subject that bindToLifecycle reads. A new BehaviorSubject is created on each
     * call, and this class emits no events into it.
     */
    @Override
    public Subject<FragmentEvent> provideLifecycleSubject() {
        return BehaviorSubject.create();
    }
}
