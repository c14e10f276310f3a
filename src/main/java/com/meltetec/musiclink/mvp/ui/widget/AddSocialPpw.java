/*
 * Shows a centered popup where the user picks one social platform they have not added yet, enters
 * a link for it, and posts the result on the "addSocial" event-bus tag. On creation it filters the
 * supported platforms against the selected ones by title, preselects the first one left, and shows
 * its title, a round 30dp icon and its link. Tapping the title opens SocialListPpw over the
 * remaining platforms, and a pick comes back through the "chooseSocial" subscriber, which swaps in
 * the new bean and refreshes the same views. The popup is registered on the bus from onCreate
 * until onDismiss, so its subscribers only receive events while it is showing.
 */
package com.meltetec.musiclink.mvp.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.SocialBean;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AddSocialPpw extends CenterPopupView implements View.OnClickListener {

    private Context mContext;
    /**
     * The platform currently chosen. It stays null when every supported platform is already
     * selected, and then tv_add shows a prompt instead of posting.
     */
    private SocialBean mSocialBean;
    /**
     * Supported platforms whose title matches no selected entry. It is filled once in onCreate and
     * passed to SocialListPpw as the choices.
     */
    private List<SocialBean> mRetainedSocials = new ArrayList<>();
    private TextView mTvSocial;
    private EditText mEtLink;

    private List<SocialBean> mSelectedSocials;
    private List<SocialBean> mSupportSocials;

    public AddSocialPpw(@NonNull Context context, List<SocialBean> selected, List<SocialBean> supported) {
        super(context);
        mContext = context;
        mSelectedSocials = selected;
        mSupportSocials = supported;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.add_social_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Registers for the "chooseSocial" and "dismissAddSocial" tags; onDismiss unregisters.
        EventBus.getDefault().register(this);

        // Nested scan by title. For example, supported [A, B, C] with selected [B] leaves [A, C],
        // and A is preselected.
        for (SocialBean social : mSupportSocials) {
            boolean selected = false;
            for (SocialBean bean : mSelectedSocials) {
                if (TextUtils.equals(social.title, bean.title)) {
                    selected = true;
                    break;
                }
            }

            if (!selected) { //剩余的社交标签
                mRetainedSocials.add(social);
            }
        }

        if (mRetainedSocials.size() > 0) {
            mSocialBean = mRetainedSocials.get(0); //默认选中第一个
            // Writes subtype into type and link into url on the bean from the supported list
            // itself, so the link field opens filled with the platform's default link.
            mSocialBean.type = mSocialBean.subtype;
            mSocialBean.url = mSocialBean.link;
        }

        mTvSocial = findViewById(R.id.tv_social);
        mEtLink = findViewById(R.id.et_link);

        if (mSocialBean != null) {
            mTvSocial.setText(mSocialBean.title);
            // The icon loads asynchronously. The compound drawables (icon on the left, down arrow
            // on the right) are set only once the image arrives, so until then the title shows
            // without them.
            Glide.with(mContext)
                    .asDrawable()
                    .load(CommonUtils.getImageLoadUrl(mSocialBean.image))
                    .circleCrop()
                    .override(SizeUtils.dp2px(30), SizeUtils.dp2px(30))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            mTvSocial.setCompoundDrawablesWithIntrinsicBounds(resource, null, ContextCompat.getDrawable(mContext, R.drawable.insight_arrow_down), null);
                        }
                    });
            mEtLink.setText(mSocialBean.url);
            // Puts the cursor at the end of the prefilled link.
            mEtLink.setSelection(mEtLink.length());
        }

        mTvSocial.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_add).setOnClickListener(this);
    }

    @Subscriber(tag = "chooseSocial")
    public void onChooseSocialEvent(SocialBean bean) {
        // Copies the fields the same way as onCreate, so any link typed before switching platforms
        // is replaced by the new platform's default link.
        mSocialBean = bean;
        mSocialBean.type = bean.subtype;
        mSocialBean.url = bean.link;

        mTvSocial.setText(mSocialBean.title);
        mEtLink.setText(bean.url);
        mEtLink.setSelection(mEtLink.length());

        Glide.with(mContext)
                .asDrawable()
                .load(CommonUtils.getImageLoadUrl(bean.image))
                .circleCrop()
                .override(SizeUtils.dp2px(30), SizeUtils.dp2px(30))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        mTvSocial.setCompoundDrawablesWithIntrinsicBounds(resource, null, ContextCompat.getDrawable(mContext, R.drawable.insight_arrow_down), null);
                    }
                });
    }

    @Subscriber(tag = "dismissAddSocial")
    public void onDismissSelfEvent(String data) {
        // Lets other code close this popup by posting to "dismissAddSocial"; the string payload is
        // ignored.
        dismiss();
    }

    @Override
    protected void onDismiss() {
        // Unregisters before the base dismissal runs, so events posted afterwards no longer reach
        // this popup.
        EventBus.getDefault().unregister(this);
        super.onDismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_social:
                // Opens a dropdown anchored to the title, moved up by 6 with offsetY and without a
                // shadow background.
                new XPopup.Builder(mContext)
                        .atView(v)
                        .isCenterHorizontal(true)
                        .hasShadowBg(false)
                        .offsetY(-6)
                        .asCustom(new SocialListPpw(mContext, mSocialBean, mRetainedSocials))
                        .show();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_add:
                // The link is checked before the platform, so when both are missing the user sees
                // the link prompt first.
                if (TextUtils.isEmpty(mEtLink.getText())) {
                    ToastUtils.showShort(R.string.please_enter_social_link);
                } else {
                    if (mSocialBean == null) {
                        ToastUtils.showShort(R.string.select_social_first);
                    } else {
                        // The edited text is written onto mSocialBean, and that same object is
                        // what gets posted to "addSocial".
                        mSocialBean.url = mEtLink.getText().toString();
                        EventBus.getDefault().post(mSocialBean, "addSocial");
                        KeyboardUtils.hideSoftInput(mEtLink);
                        dismiss();
                    }
                }
                break;
            default:
                break;
        }
    }
}
