/*
 * Shows a centered form for adding a custom icon: a name, a link URL and a square image picked
 * from the gallery. The picked image is not read here; it arrives as a string through the
 * "update_icon" event, which stores it and shows it. Done posts the image, title and link in a
 * Bundle tagged "upload_icon". Views are bound and the event subscription is made in onCreate, and
 * both are released in onDismiss, so the two must stay paired.
 */
package com.meltetec.musiclink.mvp.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.ImageFileCompressEngine;
import com.meltetec.musiclink.app.ImageFileCropEngine;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.GlideEngine;
import com.meltetec.musiclink.app.utils.UCropOptionsBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class UploadIconCenterPpw extends CenterPopupView {

    /**
     * Request code handed to the picker's forResult, so the result comes back under this value.
     */
    private static final int REQUEST_CODE_CHOOSE = 213;

    @BindView(R.id.et_icon_name)
    EditText mEtIconName;
    @BindView(R.id.et_link_url)
    EditText mEtLinkUrl;
    @BindView(R.id.civ_icon)
    CircleImageView mCivIcon;

    /**
     * Image reference from the last "update_icon" event. It stays empty until that event arrives,
     * which blocks Done.
     */
    private String mImage;
    private Unbinder mUnbinder;

    public UploadIconCenterPpw(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup at 90% of the window width; a 1080px-wide window gives 972px.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .9f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mUnbinder = ButterKnife.bind(this);
        // This registration is what lets onUpdateIconEvent receive "update_icon" while the popup
        // is open.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDismiss() {
        // Unbinding and unregistering run before the superclass dismiss handling, undoing what
        // onCreate set up for this popup.
        mUnbinder.unbind();
        EventBus.getDefault().unregister(this);
        super.onDismiss();
    }

    @OnClick({R.id.tv_cancel, R.id.civ_icon, R.id.tv_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            // Opens the gallery for one image that returns at once without a preview. Non-GIF
            // images are cropped to 1:1 at most 200x200 px and then compressed, while GIFs skip
            // cropping.
            case R.id.civ_icon:
                //选择图片
                PictureSelector.create(getContext())
                        .openGallery(SelectMimeType.ofImage())
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .isDirectReturnSingle(true)
                        .isPreviewImage(false)
                        .setSkipCropMimeType(PictureMimeType.ofGIF())
                        .setCropEngine(new ImageFileCropEngine(new UCropOptionsBuilder()
                                .withAspectRatio(1, 1)
                                .withMaxResultSize(200, 200)
                                .build())) /*自定义裁剪*/
                        .setCompressEngine(new ImageFileCompressEngine()) /* 图片压缩*/
                        .setImageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                        .forResult(REQUEST_CODE_CHOOSE);
                break;
            case R.id.tv_done:
                // Only the image is required. Name and link are posted as typed, possibly empty,
                // and the popup stays open when the image is missing.
                if (TextUtils.isEmpty(mImage)) {
                    ToastUtils.showShort(R.string.upload_image_hint);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("img", mImage);
                    bundle.putString("title", mEtIconName.getText().toString());
                    bundle.putString("link", mEtLinkUrl.getText().toString());
                    EventBus.getDefault().post(bundle, "upload_icon");
                    dismiss();
                }
                break;
        }
    }

    /**
     * Updates both the stored reference and the circular preview, so a later event replaces the
     * earlier image.
     */
    @Subscriber(tag = "update_icon")
    public void onUpdateIconEvent(String image) {
        mImage = image;
        Glide.with(getContext()).load(CommonUtils.getImageLoadUrl(image)).into(mCivIcon);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.upload_icon_popup;
    }
}
