/*
 * Centred popup that asks for an email address and, on OK, sends it through the user service's
 * sendEmail request. ButterKnife binds the field and buttons in onCreate and unbinds them in
 * onDismiss. The request is composed with RxUtils.applySchedulers, which receives this popup; that
 * is why the popup implements IView, for loading and messages, and FragmentLifecycleable. A
 * successful response dismisses the popup and then shows a toast. A failed one shows the server
 * message as a toast and leaves the popup open.
 */
package com.meltetec.musiclink.mvp.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.model.api.service.UserService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * <pre>
 *     desc  : 忘记密码
 * </pre>
 */
public class ForgetPwdCenterPpw extends CenterPopupView implements IView, FragmentLifecycleable {
    /**
     * Set by the binder in onCreate and nulled again when onDismiss unbinds.
     */
    @BindView(R.id.et_email)
    EditText mEtEmail;

    private Unbinder mUnbinder;

    private LoadingDialog mLoadingDialog;

    public ForgetPwdCenterPpw(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must follow super.onCreate, once the layout's views exist.
        mUnbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDismiss() {
        // Relies on onCreate having run to set mUnbinder; unbinding clears the email field and
        // removes the click listeners.
        mUnbinder.unbind();
        super.onDismiss();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                // The address is checked locally; an invalid one shows a toast and sends nothing.
                if (!RegexUtils.isEmail(mEtEmail.getText())) {
                    ToastUtils.showShort(R.string.invalid_email_address);
                    return;
                }

                sendEmail();
                break;
            default:
                break;
        }
    }

    private void sendEmail() {
        AppComponent component = ArmsUtils.obtainAppComponentFromContext(getContext());
        // Errors go to the app's RxErrorHandler through ErrorHandleSubscriber; only onNext is
        // overridden, to act on the response body.
        component.repositoryManager()
                .obtainRetrofitService(UserService.class)
                .sendEmail(mEtEmail.getText().toString())
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(component.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // The toast is shown from the dismiss callback, after the popup has
                            // closed.
                            dismissWith(() -> {
                                ToastUtils.showShort(R.string.email_sent_successfully);
                            });
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void showLoading() {
        // The dialog is created once, on first use, and reused after that.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getContext(), R.style.LoadingDialogStyle);
        }
        // Skipped once the popup is dismissed, so a late loading call does not show a dialog over
        // nothing.
        if (!isDismiss()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        // Messages are shown as a snackbar through ArmsUtils, not as a toast.
        ArmsUtils.snackbarText(message);
    }

    @Override
    public Subject<FragmentEvent> provideLifecycleSubject() {
        return BehaviorSubject.create();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.forget_pwd_ppw;
    }
}
