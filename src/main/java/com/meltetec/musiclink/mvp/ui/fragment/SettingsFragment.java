/*
 * Settings screen that reads the stored account and pro flag from MMKV once in initData. It uses
 * them to fill the profile header or the email row, the logo switch and the membership badge. Taps
 * on the rows open activities, external apps or web pages, or go to the presenter. mState holds
 * the logo switch value; it is seeded from the stored account and flipped locally before being
 * sent to the presenter. The badge is refreshed later by an event-bus subscriber tagged
 * "updateMembership", and page analytics start and end calls are paired across onResume, onPause
 * and onHiddenChanged.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.di.component.DaggerSettingsComponent;
import com.meltetec.musiclink.mvp.contract.SettingsContract;
import com.meltetec.musiclink.mvp.model.entity.AccountInfo;
import com.meltetec.musiclink.mvp.model.entity.ProSource;
import com.meltetec.musiclink.mvp.presenter.SettingsPresenter;
import com.meltetec.musiclink.mvp.ui.activity.AccountActivity;
import com.meltetec.musiclink.mvp.ui.activity.DomainActivity;
import com.meltetec.musiclink.mvp.ui.activity.Html5Activity;
import com.meltetec.musiclink.mvp.ui.activity.LanguageActivity;
import com.meltetec.musiclink.mvp.ui.activity.PurchaseActivity;
import com.meltetec.musiclink.mvp.ui.widget.SettingItem;
import com.tencent.mmkv.MMKV;
import com.tendcloud.tenddata.TCAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class SettingsFragment extends BaseFragment<SettingsPresenter> implements SettingsContract.View {
    @BindView(R.id.item_email_account)
    SettingItem mItemEmailAccount;
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_iv_right)
    ImageView mToolbarIvRight;
    @BindView(R.id.profile_image)
    CircleImageView mProfileImage;
    @BindView(R.id.source_image)
    CircleImageView mSourceImage;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.tv_account_status)
    TextView mTvAccountStatus;
    @BindView(R.id.cl_profile)
    ConstraintLayout mClProfile;
    @BindView(R.id.switchButton)
    ImageView mSwitchButton;
    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;
    /**
     * A value of 1 shows the close drawable and any other value shows open. This 2 holds only
     * until initViews overwrites it from the account.
     */
    private int mState = 2;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSettingsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initViews();
    }

    private void initViews() {
        // Paints the placeholder view mFakeStatusBar with the primary dark color.
        BarUtils.setStatusBarColor(mFakeStatusBar, ContextCompat.getColor(mContext, R.color.colorPrimaryDark));

        // The shared toolbar is reused: back is hidden and the right icon becomes the help entry
        // handled in onViewClicked.
        mToolbarBack.setVisibility(View.GONE);
        mToolbarTitle.setText(R.string.settings);
        mToolbarIvRight.setVisibility(View.VISIBLE);
        mToolbarIvRight.setImageResource(R.drawable.theme_help);

        MMKV kv = MMKV.defaultMMKV();
        // An "account" parcelable must already be stored, because info is dereferenced below
        // without a null check.
        AccountInfo info = kv.decodeParcelable("account", AccountInfo.class);
        // Example: logoshow 1 shows the close image, while logoshow 0 or 2 shows open.
        mState = info.logoshow;
        if (mState == 1) {
            mSwitchButton.setImageResource(R.drawable.close);
        } else {
            mSwitchButton.setImageResource(R.drawable.open);
        }

        // The login source is chosen by which key exists, checked in order, so "facebook_login"
        // wins if both keys are present. With neither key, the profile header is hidden and the
        // email row is shown instead.
        if (kv.contains("facebook_login")) {
            Glide.with(this)
                    .load(CommonUtils.getImageLoadUrl(info.avatar))
                    .into(mProfileImage);

            Glide.with(this)
                    .load(R.drawable.fb)
                    .into(mSourceImage);
            mTvUsername.setText(info.username);
        } else if (kv.contains("google_signin")) {
            Glide.with(this)
                    .load(CommonUtils.getImageLoadUrl(info.avatar))
                    .into(mProfileImage);

            Glide.with(this)
                    .load(R.drawable.google_logo)
                    .into(mSourceImage);
            mTvUsername.setText(info.username);
        } else {
            mClProfile.setVisibility(View.GONE);
            mItemEmailAccount.setVisibility(View.VISIBLE);
            // The row title is the email label, a colon and a space, then the stored email.
            mItemEmailAccount.setTitle(String.format("%s: %s", getString(R.string.email), info.email));
        }

        // Any value other than 1 leaves the badge as the layout defines it.
        int isPro = kv.decodeInt("pro");
        if (isPro == 1) {
            // pg 1 gets the pro badge with white text and pg 2 gets the premium badge. Any other
            // pg leaves the badge untouched.
            if (info.pg == 1) {
                mTvAccountStatus.setBackgroundResource(R.drawable.pro_bg);
                mTvAccountStatus.setTextColor(Color.WHITE);
                mTvAccountStatus.setText(R.string.pro);
                mTvAccountStatus.setAllCaps(true);
            } else if (info.pg == 2) {
                mTvAccountStatus.setBackgroundResource(R.drawable.premium_bg);
                mTvAccountStatus.setTextColor(Color.parseColor("#B98D3B"));
                mTvAccountStatus.setText(R.string.premium);
                mTvAccountStatus.setAllCaps(true);
            }
        }
    }


    @Override
    public void setData(@Nullable Object data) {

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

    @OnClick({R.id.item_language, R.id.item_rate, R.id.item_share, R.id.item_terms, R.id.item_privacy_policy,
            R.id.item_domain, R.id.item_membership, R.id.item_messenger, R.id.item_fb, R.id.item_ins, R.id.cl_profile,
            R.id.item_email_account, R.id.toolbar_iv_right, R.id.switchButton})
    public void onViewClicked(View view) {
        // One handler serves every id in the annotation and dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.item_language:
                ArmsUtils.startActivity(LanguageActivity.class);
                break;
            case R.id.item_rate:
                rate();
                break;
            case R.id.item_domain:
                // Domain and membership log an analytics event before they navigate.
                TCAgent.onEvent(mContext, "SettingDomain");
                ArmsUtils.startActivity(DomainActivity.class);
                break;
            case R.id.item_share:
                shareApp();
                break;
            case R.id.item_terms:
                jump2Service();
                break;
            case R.id.item_privacy_policy:
                jump2Privacy();
                break;
            case R.id.item_email_account:
            // Both the email row and the profile header lead to the account screen.
            case R.id.cl_profile:
                ArmsUtils.startActivity(AccountActivity.class);
                break;
            case R.id.item_messenger:
                callMessenger();
                break;
            case R.id.item_fb:
                jump2FbProfile();
                break;
            case R.id.item_ins:
                jump2InsProfile();
                break;
            case R.id.item_membership:
                TCAgent.onEvent(mContext, "SettingMembership");
                // The membership row passes the MemberShip source, while hideOrShowLogo passes
                // HideLogo to the same purchase screen.
                PurchaseActivity.start(mContext, ProSource.MemberShip.getValue());
                break;
            case R.id.switchButton:
                hideOrShowLogo();
                break;
            case R.id.toolbar_iv_right:
                // Uses the same "url" and "title" extras that jump2Service and jump2Privacy use
                // for the web activity.
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://help.app-site.example/");
                bundle.putString("title", getString(R.string.help_center));
                Intent intent = new Intent(mContext, Html5Activity.class);
                intent.putExtras(bundle);
                ArmsUtils.startActivity(intent);
                break;
        }
    }

    /**
     * Builds a view intent limited to one package. If startActivity throws, for example because
     * that package is not installed, a plain web intent is started instead.
     */
    private void callMessenger() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("fb-messenger://user/");
        // withAppendedId adds the numeric id as the last path segment of the URI.
        uri = ContentUris.withAppendedId(uri, 2479533175616371L);
        intent.setData(uri);
        intent.setPackage("com.facebook.orca");

        try {
            startActivity(intent);
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.me/ExamplePage")));
        }
    }

    private void jump2FbProfile() {
        String FACEBOOK_URL = "https://www.facebook.com/ExamplePage/";
        String FACEBOOK_PAGE_ID = "2479533175616371";
        try {
            // getPackageInfo throws when the package is absent, which sends control to the web
            // branch before the app URI is tried.
            mContext.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            Uri uri = Uri.parse("fb://page/");
            uri = ContentUris.withAppendedId(uri, Long.parseLong(FACEBOOK_PAGE_ID));
            startActivity(new Intent(Intent.ACTION_VIEW, uri));//打开app
        } catch (Exception e) {
            //用web打开
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_URL));

            // resolveActivity returns null when nothing can open the web URL, so a toast replaces
            // the launch.
            if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                startActivity(intent);
            } else {
                ToastUtils.showShort("No browser installed");
            }
        }
    }

    /**
     * Follows the same pattern as callMessenger: an intent tied to a package, falling back to a
     * web URL when starting it throws.
     */
    private void jump2InsProfile() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("http://instagram.com/_u/example.page");
        intent.setData(uri);
        intent.setPackage("com.instagram.android");
        //检测到已安装ins
        try {
            startActivity(intent);
        } catch (Exception e) {
            //用web打开
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example.page")));
        }
    }

    /**
     * The store link is tied to the store package. If no activity resolves, only a toast is shown
     * and no browser fallback is tried.
     */
    private void rate() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + AppUtils.getAppPackageName());
        intent.setData(uri);
        intent.setPackage("com.android.vending");

        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            startActivity(intent);
        } else {
            ToastUtils.showShort("No browser installed");
        }

    }

    /**
     * Shares the store link for this app's own package name as plain text through a system
     * chooser.
     */
    private void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, String.format("https://play.google.com/store/apps/details?id=%s", AppUtils.getAppPackageName()));
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_to)));
    }

    /**
     * jump2Service and jump2Privacy differ only in the title and URL passed to the web activity.
     */
    private void jump2Service() {
        Intent intent = new Intent(mContext, Html5Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.terms_of_service));
        bundle.putString("url", "https://www.app-site.example/legal/service.html");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void jump2Privacy() {
        Intent intent = new Intent(mContext, Html5Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.privacy_policy));
        bundle.putString("url", "https://www.app-site.example/legal/privacy.html");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Only when "pro" is 1 is the switch toggled. 1 becomes 2, and any other value becomes 1, so a
     * stored 0 turns into 1. The image changes at once and the presenter receives the new state.
     * Otherwise the purchase screen opens with the HideLogo source and mState stays the same.
     */
    private void hideOrShowLogo() {
        MMKV kv = MMKV.defaultMMKV();
        int isPro = kv.decodeInt("pro");
        if (isPro == 1) {
            if (mState == 1) {
                mState = 2;
                mSwitchButton.setImageResource(R.drawable.open);
            } else {
                mState = 1;
                mSwitchButton.setImageResource(R.drawable.close);
            }
            mPresenter.hideOrShowLogo(mState);
        } else {
            PurchaseActivity.start(mContext, ProSource.HideLogo.getValue());
        }
    }

    /**
     * Reads pro from the event's AccountInfo rather than from MMKV and repeats the badge logic of
     * initViews. A non-pro event leaves the badge unchanged.
     */
    @Subscriber(tag = "updateMembership")
    public void onPurchaseSuccessEvent(AccountInfo info) {
        Timber.tag(TAG).d("更新会员状态");
        int isPro = info.pro;
        if (isPro == 1) {
            if (info.pg == 1) {
                mTvAccountStatus.setBackgroundResource(R.drawable.pro_bg);
                mTvAccountStatus.setTextColor(Color.WHITE);
                mTvAccountStatus.setText(R.string.pro);
                mTvAccountStatus.setAllCaps(true);
            } else if (info.pg == 2) {
                mTvAccountStatus.setBackgroundResource(R.drawable.premium_bg);
                mTvAccountStatus.setTextColor(Color.parseColor("#B98D3B"));
                mTvAccountStatus.setText(R.string.premium);
                mTvAccountStatus.setAllCaps(true);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding ends the "Setting" page and showing starts it again, so fragment switching keeps
        // start and end calls paired.
        if (hidden) {
            TCAgent.onPageEnd(mContext, "Setting");
        } else {
            TCAgent.onPageStart(mContext, "Setting");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(mContext, "Setting");
    }

    @Override
    public void onPause() {
        super.onPause();
        // A hidden fragment already ended the page in onHiddenChanged, so the end is sent only
        // while visible to avoid a second end call.
        if (!isHidden())
            TCAgent.onPageEnd(mContext, "Setting");
    }
}
