/*
 * Shows the signed-in account's details and offers set or change password, delete-account and
 * logout actions. The screen reads everything it shows from the "account" AccountInfo parcelable
 * in the default MMKV store. It also checks whether the "facebook_login" or "google_signin" keys
 * exist, and that picks a Facebook, Google or email layout. One click handler serves all three
 * rows, and it reads the same stored record to decide whether to open the set-password or
 * change-password screen. A "pwdSetSuccess" event-bus event updates the password row in place once
 * a password has been set.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.AccountInfo;
import com.meltetec.musiclink.mvp.ui.widget.SettingItem;
import com.tencent.mmkv.MMKV;

import de.hdodenhof.circleimageview.CircleImageView;

import org.simple.eventbus.Subscriber;

public class AccountActivity extends BaseActivity {

    @BindView(R.id.civ_avatar)
    ImageView mCivAvatar;
    @BindView(R.id.civ_symbol)
    CircleImageView mCivSymbol;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_account_type)
    TextView mTvAccountType;
    @BindView(R.id.item_change_pwd)
    SettingItem mItemChangePwd;
    /**
     * Hint shown beside the password row, reading either "not set" or "has been set" depending on
     * the stored pwd flag and login type.
     */
    @BindView(R.id.tv_no_pwd_hint)
    TextView mTvNoPwdHint;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title is set before the account views are filled in.
        initToolbar();
        initViews();
    }

    private void initToolbar() {
        setTitle(R.string.account);
    }

    /**
     * Fills every view from the stored record in two passes: first the password row from pwd, then
     * the identity, symbol and avatar from the login type; the second pass can hide what the first
     * pass showed.
     */
    private void initViews() {
        final MMKV mmkv = MMKV.defaultMMKV();
        final AccountInfo accountInfo = mmkv.decodeParcelable("account", AccountInfo.class);
        // A pwd of 0 means no password yet, so the row is titled "account password" and the hint
        // says "not set"; pwd values other than 0 or 1 leave the row and hint as the layout
        // defines them.
        if (accountInfo.pwd == 0) {
            mTvNoPwdHint.setVisibility(View.VISIBLE);
            mTvNoPwdHint.setText(R.string.not_set);
            mItemChangePwd.setTitle(getString(R.string.account_password));
        } else if (accountInfo.pwd == 1) {
            // For an email login with a password, the hint is left untouched here, so it keeps
            // whatever visibility the layout gives it.
            if (mmkv.contains("facebook_login") || mmkv.contains("google_signin")) {
                mTvNoPwdHint.setVisibility(View.VISIBLE);
                mTvNoPwdHint.setText(R.string.has_been_set);
            }
        }
        // Facebook is checked before Google, so if both keys were present the Facebook layout
        // would win.
        if (mmkv.contains("facebook_login")) {
            // A display name is preferred; an empty or null username falls back to the email
            // address.
            if (TextUtils.isEmpty(accountInfo.username)) {
                mTvEmail.setText(accountInfo.email);
            } else {
                mTvEmail.setText(accountInfo.username);
            }
            // A Facebook account without an email hides the password row and hint entirely,
            // overriding the first pass; the Google branch has no such check.
            if (TextUtils.isEmpty(accountInfo.email)) {
                mItemChangePwd.setVisibility(View.GONE);
                mTvNoPwdHint.setVisibility(View.GONE);
            }
            Glide.with(this).load(R.drawable.fb).into(mCivSymbol);
            mTvAccountType.setText(R.string.logged_in_with_fb);
            // The profile picture is loaded at 45dp square, circle-cropped, with the default
            // avatar drawable if loading fails.
            Glide.with(this)
                    .load(CommonUtils.getImageLoadUrl(accountInfo.avatar))
                    .override(SizeUtils.dp2px(45), SizeUtils.dp2px(45))
                    .circleCrop()
                    .error(R.drawable.avatar)
                    .into(mCivAvatar);
        } else if (mmkv.contains("google_signin")) {
            if (TextUtils.isEmpty(accountInfo.username)) {
                mTvEmail.setText(accountInfo.email);
            } else {
                mTvEmail.setText(accountInfo.username);
            }
            Glide.with(this).load(R.drawable.google_logo).into(mCivSymbol);
            mTvAccountType.setText(R.string.logged_in_with_google);
            Glide.with(this)
                    .load(CommonUtils.getImageLoadUrl(accountInfo.avatar))
                    .override(SizeUtils.dp2px(45), SizeUtils.dp2px(45))
                    .circleCrop()
                    .error(R.drawable.avatar)
                    .into(mCivAvatar);
        } else {
            // Email logins show an "Email: address" label and put a 25dp email icon in the avatar
            // slot instead of a photo; no symbol image is loaded.
            mTvEmail.setText(String.format("%s: %s", getString(R.string.email), accountInfo.email));
            mTvAccountType.setText(R.string.logged_in_with_email);
            Glide.with(this)
                    .load(R.drawable.set_email)
                    .override(SizeUtils.dp2px(25), SizeUtils.dp2px(25))
                    .into(mCivAvatar);
        }
    }

    /**
     * Left empty, so no component injects anything into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick({R.id.item_change_pwd, R.id.item_delete_account, R.id.item_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_change_pwd:
                // The record is read again at click time rather than taken from the screen, so the
                // choice follows whatever is stored now; a pwd other than 0 or 1 opens nothing.
                final AccountInfo accountInfo = MMKV.defaultMMKV().decodeParcelable("account", AccountInfo.class);
                if (accountInfo.pwd == 0) { //未设置过密码
                    ArmsUtils.startActivity(SetPwdActivity.class);
                } else if (accountInfo.pwd == 1) { //已设置过密码
                    ArmsUtils.startActivity(ChangePasswordActivity.class);
                }
                break;
            case R.id.item_delete_account:
                ArmsUtils.startActivity(DelAccountActivity.class);
                break;
            case R.id.item_logout:
                // Logout asks for confirmation first, and a tap outside the dialog does not
                // dismiss it.
                new QMUIDialog.MessageDialogBuilder(this)
                        .setCanceledOnTouchOutside(false)
                        .setMessage(R.string.logout_prompt)
                        .addAction(R.string.cancel, (dialog, index) -> dialog.dismiss())
                        .addAction(0, R.string.log_out, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                            // The order is: clear every key in the default MMKV store (account
                            // record and login flags included), sign out of Google, log out of
                            // Facebook, then reset the task to the intro screen.
                            dialog.dismiss();
                            final MMKV mmkv = MMKV.defaultMMKV();
                            mmkv.clearAll();
                            final GoogleSignInAccount googleSignInAccount = GoogleSignIn.getLastSignedInAccount(this);
                            if (googleSignInAccount != null) {
                                // A Google client is built with ID-token and email options only so
                                // that signOut can be called on it.
                                GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                        .requestIdToken(getString(R.string.server_client_id))
                                        .requestEmail()
                                        .build();
                                GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(this, gso);
                                googleSignInClient.signOut();
                            }
                            final AccessToken accessToken = AccessToken.getCurrentAccessToken();
                            // An expired Facebook token counts as logged out, so logOut is
                            // skipped.
                            final boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
                            if (isLoggedIn) {
                                LoginManager.getInstance().logOut();
                            }
                            // Intro is started first; killAll then finishes every other activity
                            // with IntroActivity excluded, leaving intro as the only screen.
                            ArmsUtils.startActivity(IntroActivity.class);
                            AppManager.getAppManager().killAll(IntroActivity.class);
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * The string payload is ignored and only the tag matters; this changes the views but does not
     * update the stored record.
     */
    @Subscriber(tag = "pwdSetSuccess")
    public void onPwdSetFinishEvent(String whatever) {
        mTvNoPwdHint.setVisibility(View.GONE);
        mItemChangePwd.setTitle(getString(R.string.change_password));
    }
}
