/*
 * A centered popup that collects an icon and a link for a social entry with no built-in option,
 * and leaves the saving to the screen that opened it. The picker result arrives at that screen,
 * which sends the chosen path back as an event. onUpdateSocialIconEvent stores and shows that
 * path, and add posts the link only once both the path and the link are present. The bus
 * registration runs from onCreate to onDismiss, so an icon path reaches the popup only while it is
 * showing.
 */
package com.meltetec.musiclink.mvp.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.lxj.xpopup.core.CenterPopupView;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.Constants;
import com.meltetec.musiclink.app.ImageFileCompressEngine;
import com.meltetec.musiclink.app.ImageFileCropEngine;
import com.meltetec.musiclink.app.utils.GlideEngine;
import com.meltetec.musiclink.app.utils.UCropOptionsBuilder;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Dialog for a social link that is not in the supported list: pick an icon and enter the link.
 * The icon is picked with request code Constants.REQUEST_CODE_CHOOSE; the host
 * (SocialEditActivity) posts the chosen path back on "updateSocialIcon" and, after
 * "addOtherSocial" with the link, uploads that icon and adds the entry. "dismissAddSocial" closes
 * the add-social dialog this one was opened from.
 */
public class AddOtherSocialPpw extends CenterPopupView {

    private ImageView mCivIcon;
    private EditText mEtLink;
    /**
     * Local path of the chosen icon. It is null until the first "updateSocialIcon" event arrives,
     * and add refuses to post while it is empty.
     */
    private String mIconPath;

    public AddOtherSocialPpw(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.other_social_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Registered while shown, for the "updateSocialIcon" result; onDismiss unregisters.
        EventBus.getDefault().register(this);
        mCivIcon = findViewById(R.id.civ_icon);
        mEtLink = findViewById(R.id.et_social_link);
        mCivIcon.setOnClickListener(v -> chooseIcon());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_add).setOnClickListener(v -> add());
    }

    @Override
    protected void onDismiss() {
        // This pairs with the register call in onCreate. Without it, the bus would keep delivering
        // icon paths to a popup that is already closed.
        EventBus.getDefault().unregister(this);
        super.onDismiss();
    }

    private void chooseIcon() {
        // Picks a single image and returns it as soon as it is tapped, with no preview page.
        // Images other than GIFs are cropped to 1:1 at no more than 200×200 px, then compressed.
        // forResult sends the outcome to the host activity under REQUEST_CODE_CHOOSE rather than
        // to this popup.
        PictureSelector.create(getContext())
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isPreviewImage(false)
                .setSkipCropMimeType(PictureMimeType.ofGIF())
                .setCropEngine(new ImageFileCropEngine(new UCropOptionsBuilder()
                        .withAspectRatio(1, 1)
                        .withMaxResultSize(200, 200)
                        .build()))
                .setCompressEngine(new ImageFileCompressEngine())
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(Constants.REQUEST_CODE_CHOOSE);
    }

    /** Both the link and an icon are needed, as the host uploads the icon for the new entry. */
    private void add() {
        // The text is trimmed, so a link of only spaces counts as empty. The link is checked
        // before the icon, so when both are missing only the link toast shows.
        String link = mEtLink.getText().toString().trim();
        if (TextUtils.isEmpty(link)) {
            ToastUtils.showShort(R.string.please_enter_social_link);
        } else if (TextUtils.isEmpty(mIconPath)) {
            ToastUtils.showShort(R.string.upload_image_hint);
        } else {
            // The keyboard is hidden before the popup closes, so it does not stay up over the host
            // screen.
            KeyboardUtils.hideSoftInput(mEtLink);
            // Two tags carry the same link string. The first asks the host to upload the icon and
            // add the entry. The second closes the add-social dialog underneath.
            EventBus.getDefault().post(link, "addOtherSocial");
            EventBus.getDefault().post(link, "dismissAddSocial");
            dismiss();
        }
    }

    @Subscriber(tag = "updateSocialIcon")
    public void onUpdateSocialIconEvent(String path) {
        // The path is stored even when it is empty, which drops an earlier choice so add asks for
        // an icon again. The image view changes only for a non-empty path.
        mIconPath = path;
        if (!TextUtils.isEmpty(path)) {
            Glide.with(getContext()).load(path).into(mCivIcon);
        }
    }
}
