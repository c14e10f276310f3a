/*
 * Shows a bottom sheet that previews one theme, with a button whose action depends on mode, price
 * and link type. In create mode the button opens the editor for the link type; type 8 instead
 * creates an artist link on the server and opens it. In select mode the button posts the theme id
 * with tag "applyTheme". For a paid theme either action runs only when the stored "pro" flag is 1;
 * otherwise the purchase screen opens with a source chosen by link type. The preview image is
 * loaded by Glide as a bitmap, rebuilt from strips on an IO thread and then shown with a
 * cross-fade.
 */
package com.meltetec.musiclink.mvp.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.ProSource;
import com.meltetec.musiclink.mvp.model.entity.ThemeBean;
import com.meltetec.musiclink.mvp.ui.activity.ArtistPageActivity;
import com.meltetec.musiclink.mvp.ui.activity.CreateLinkActivity;
import com.meltetec.musiclink.mvp.ui.activity.EventActivity;
import com.meltetec.musiclink.mvp.ui.activity.PreSaveActivity;
import com.meltetec.musiclink.mvp.ui.activity.PurchaseActivity;
import com.meltetec.musiclink.mvp.ui.activity.SocialUnlockActivity;
import com.meltetec.musiclink.mvp.ui.activity.TicketActivity;
import com.tencent.mmkv.MMKV;
import com.tendcloud.tenddata.TCAgent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * Implements IView and FragmentLifecycleable so that createLink can pass this popup to
 * RxUtils.applySchedulers, and so that the request can use its loading dialog and message display.
 */
public class ThemePreviewBottomPpw extends BottomPopupView implements IView, FragmentLifecycleable {

    private static final String TAG = "ThemePreviewBottomPpw";

    private Context mContext;

    private ImageView mIvPreview;
    private AVLoadingIndicatorView mAvi;

    /**
     * True when the sheet is opened to pick a theme for an existing link. The button then reads
     * "select" and applies the theme instead of creating a link.
     */
    private boolean mFromSelect;

    private LoadingDialog mLoadingDialog;

    private ThemeBean mThemeBean;

    /**
     * Link type code, using the same values as the type list in SortBottomPpw: 1 music, 8 artist
     * page, 3 pre-save, 4 social unlock, 5 tickets, 6 event.
     */
    private int mLinkType;

    public ThemePreviewBottomPpw(Context context, boolean fromSelect, ThemeBean themeBean, int linkType) {
        super(context);
        mContext = context;
        mFromSelect = fromSelect;
        mThemeBean = themeBean;
        mLinkType = linkType;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
        mAvi = findViewById(R.id.avi);
        // The VIP badge shows only for fee 1, which is the same test that gates the button actions
        // below.
        findViewById(R.id.iv_vip_symbol).setVisibility(mThemeBean.fee == 1 ? View.VISIBLE : View.GONE);
        TextView tvCreate = findViewById(R.id.tv_create);
        tvCreate.setOnClickListener(view -> {
            if (!mFromSelect) {
                if (mThemeBean.fee == 1) { // 付费
                    // The "pro" int is read from the default MMKV store on each tap rather than
                    // cached. Any value other than 1 counts as not Pro.
                    if (MMKV.defaultMMKV().decodeInt("pro") == 1) { // 已经是 Pro 用户
                        // Only codes 1, 8, 3, 4, 5 and 6 have a branch, and each branch records an
                        // analytics event first. Any other code records and opens nothing, though
                        // the sheet still closes below.
                        switch (mLinkType) {
                            case 1:
                                TCAgent.onEvent(mContext, "ThemeCreateMusic");
                                ArmsUtils.startActivity(CreateLinkActivity.class);
                                break;
                            case 8:
                                TCAgent.onEvent(mContext, "ThemeCreateArtist");
                                // An artist page is created on the server from the theme id before
                                // any screen opens; see createLink.
                                createLink(mThemeBean.id);
                                break;
                            case 3:
                                TCAgent.onEvent(mContext, "ThemCreatePresave");
                                ArmsUtils.startActivity(PreSaveActivity.class);
                                break;
                            case 4:
                                TCAgent.onEvent(mContext, "ThemeCreateSocialUnlock");
                                Intent intent = new Intent(mContext, SocialUnlockActivity.class);
                                // The social unlock screen receives the theme's subType under the
                                // "type" extra.
                                intent.putExtra("type", mThemeBean.subType);
                                ArmsUtils.startActivity(intent);
                                break;
                            case 5:
                                TCAgent.onEvent(mContext, "ThemeCreateTickets");
                                ArmsUtils.startActivity(TicketActivity.class);
                                break;
                            case 6:
                                TCAgent.onEvent(mContext, "ThemeCreateEvent");
                                ArmsUtils.startActivity(EventActivity.class);
                                break;
                        }
                    } else { // 非 pro 用户
                        int sourceId;
                        // Maps the link type to a purchase source, and an unlisted code falls back
                        // to ThemeMusic. Example: type 5 with a paid theme and no Pro opens the
                        // purchase screen with ThemeTickets.
                        switch (mLinkType) {
                            case 1:
                                sourceId = ProSource.ThemeMusic.getValue();
                                break;
                            case 8:
                                sourceId = ProSource.ThemeArtist.getValue();
                                break;
                            case 3:
                                sourceId = ProSource.ThemePreSave.getValue();
                                break;
                            case 4:
                                sourceId = ProSource.ThemeSocialUnlock.getValue();
                                break;
                            case 5:
                                sourceId = ProSource.ThemeTickets.getValue();
                                break;
                            case 6:
                                sourceId = ProSource.ThemeEvents.getValue();
                                break;
                            default:
                                sourceId = ProSource.ThemeMusic.getValue();
                        }
                        PurchaseActivity.start(mContext, sourceId);
                    }
                } else { // 普通主题
                    // A free theme takes the same branches as a paid theme for a Pro user.
                    switch (mLinkType) {
                        case 1:
                            TCAgent.onEvent(mContext, "ThemeCreateMusic");
                            ArmsUtils.startActivity(CreateLinkActivity.class);
                            break;
                        case 8:
                            TCAgent.onEvent(mContext, "ThemeCreateArtist");
                            createLink(mThemeBean.id);
                            break;
                        case 3:
                            TCAgent.onEvent(mContext, "ThemCreatePresave");
                            ArmsUtils.startActivity(PreSaveActivity.class);
                            break;
                        case 4:
                            TCAgent.onEvent(mContext, "ThemeCreateSocialUnlock");
                            Intent intent = new Intent(mContext, SocialUnlockActivity.class);
                            intent.putExtra("type", mThemeBean.subType);
                            ArmsUtils.startActivity(intent);
                            break;
                        case 5:
                            TCAgent.onEvent(mContext, "ThemeCreateTickets");
                            ArmsUtils.startActivity(TicketActivity.class);
                            break;
                        case 6:
                            TCAgent.onEvent(mContext, "ThemeCreateEvent");
                            ArmsUtils.startActivity(EventActivity.class);
                            break;
                    }
                }
            } else { // 选择主题
                if (mThemeBean.fee == 1) { // 付费主题
                    if (MMKV.defaultMMKV().decodeInt("pro") == 1) { // 已经是 Pro 用户
                        // Select mode leaves the actual change to the listener of "applyTheme",
                        // which receives only the theme id.
                        EventBus.getDefault().post(mThemeBean.id, "applyTheme");
                    } else { // 非 pro 用户
                        int sourceId;
                        // Type 8 has no case here, so it takes the default ThemeMusic source.
                        switch (mLinkType) {
                            case 1:
                                sourceId = ProSource.ThemeMusic.getValue();
                                break;
                            case 3:
                                sourceId = ProSource.ThemePreSave.getValue();
                                break;
                            case 4:
                                sourceId = ProSource.ThemeSocialUnlock.getValue();
                                break;
                            case 5:
                                sourceId = ProSource.ThemeTickets.getValue();
                                break;
                            case 6:
                                sourceId = ProSource.ThemeEvents.getValue();
                                break;
                            default:
                                sourceId = ProSource.ThemeMusic.getValue();
                        }
                        PurchaseActivity.start(mContext, sourceId);
                    }
                } else { // 普通主题
                    EventBus.getDefault().post(mThemeBean.id, "applyTheme");
                }
            }
            // Type 8 keeps the sheet open here. On the create path, createLink closes it once the
            // server reports success; on every other path it stays open.
            if (mLinkType != 8){
                dismiss();
            }
        });

        // Only the label changes in select mode; the click handler above already branches on
        // mFromSelect.
        if (mFromSelect){
            tvCreate.setText(mContext.getString(R.string.select));
        }

        mIvPreview = findViewById(R.id.preview_image);

        // The loaded bitmap goes to setBitmap2Img rather than straight to the ImageView, and the
        // spinner stays visible until that work finishes.
        Glide.with(mContext).asBitmap().load(CommonUtils.getImageLoadUrl(mThemeBean.previewImg)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                setBitmap2Img(resource);
            }
        });

    }

    /**
     * Asks the server to create an artist link for the current user and the given theme id, and
     * request errors go to the app's rxErrorHandler. On success the sheet closes and the artist
     * page opens with the new link id under "link_id". A response that is not successful only
     * shows its message, and the sheet stays open.
     */
    private void createLink(int id){
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        LinkService service = appComponent.repositoryManager().obtainRetrofitService(LinkService.class);
        service.createArtistLink(CommonUtils.getUid(), id)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LinkBean>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<LinkBean> response) {
                        if (response.isSuccess()){
                            dismiss();
                            Intent intent = new Intent(mContext, ArtistPageActivity.class);
                            intent.putExtra("link_id", response.getData().id);
                            launchActivity(intent);
                        } else {
                            showMessage(response.getMsg());
                        }
                    }
                });
    }

    // Decodes the preview in 500px-high strips and redraws them onto one bitmap
    private void setBitmap2Img(final Bitmap resource) {
        // The decoding runs in doInBackground on ThreadUtils' IO pool, while the callbacks below
        // touch the spinner and the ImageView.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Bitmap>() {
            @Override
            public Bitmap doInBackground() throws Throwable {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Re-encodes the bitmap as lossless PNG in memory, because BitmapRegionDecoder
                // reads an encoded stream rather than a Bitmap.
                resource.compress(Bitmap.CompressFormat.PNG, 100, stream);
                Rect rect = new Rect();
                byte[] byteArray = stream.toByteArray();
                InputStream in = new ByteArrayInputStream(byteArray);
                BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(in, true);
                int width = decoder.getWidth();
                int height = decoder.getHeight();
                BitmapFactory.Options options = new BitmapFactory.Options();
                int blockSize = 500;
                int remainder = 0;
                // With a 500px block, a height of 1234 gives count 2 and remainder 234, so the
                // strips are 0–500, 500–1000 and then 1000–1234. A height that is a multiple of
                // 500, or is 500 or less, leaves remainder 0.
                if (height > blockSize) {
                    remainder = height % blockSize;
                }
                int count = height / blockSize;
                int stripBottom = 0;
                List<Bitmap> bitmaps = new ArrayList<>();
                // An image under 500px high is not decoded in strips; the original bitmap is drawn
                // as it is.
                if (count == 0) {
                    bitmaps.add(resource);
                } else {
                    for (int i = 0; i < count; i++) {
                        int stripTop = i * blockSize;
                        stripBottom = stripTop + blockSize;
                        rect.set(0, stripTop, width, stripBottom);
                        Bitmap preview_bitmap = decoder.decodeRegion(rect, options);
                        bitmaps.add(preview_bitmap);
                    }
                    // stripBottom is where the last full block ended, so the remainder strip
                    // starts right after it.
                    if (remainder > 0) {
                        rect.set(0, stripBottom, width, stripBottom + remainder);
                        Bitmap preview_bitmap = decoder.decodeRegion(rect, options);
                        bitmaps.add(preview_bitmap);
                    }
                }
                // The target bitmap has the decoded size, so the strips, stacked from top 0 by
                // each strip's height, fill it exactly.
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                int top = 0;
                for (int i = 0; i < bitmaps.size(); i++) {
                    Bitmap b = bitmaps.get(i);
                    canvas.drawBitmap(b, 0, top, paint);
                    top += b.getHeight();
                    // Each decoded strip is recycled after drawing; the Glide-supplied resource
                    // is left to Glide.
                    if (b != resource) {
                        b.recycle();
                    }
                }
                return bitmap;
            }

            @Override
            public void onSuccess(Bitmap result) {
                // Only success shows an image, and only if CommonUtils.isValidContextForGlide
                // accepts mContext.
                mAvi.hide();
                Timber.tag(TAG).d("裁剪成功");
                if (CommonUtils.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(result).transition(DrawableTransitionOptions.withCrossFade()).into(mIvPreview);
                }
            }

            @Override
            public void onCancel() {
                // On cancel or failure the spinner is hidden and the preview stays empty.
                mAvi.hide();
            }

            @Override
            public void onFail(Throwable t) {
                mAvi.hide();
            }
        });
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and then reused. It is shown only while this popup is
        // open and the dialog is not already showing, so repeated calls do not stack dialogs.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext, R.style.LoadingDialogStyle);
        }
        if (!isDismiss() && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        // Null or empty messages are dropped, so a failed response without text shows nothing.
        if (!TextUtils.isEmpty(message)) {
            ArmsUtils.snackbarText(message);
        }
    }

    @Override
    public Subject<FragmentEvent> provideLifecycleSubject() {
        // Returns a new subject on each call, and this class never emits events into it.
        return BehaviorSubject.create();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.theme_preview_popup;
    }
}
