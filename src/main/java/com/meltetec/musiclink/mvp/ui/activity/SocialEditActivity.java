/*
 * Lets the user edit a link's list of social entries and choose whether that list is shown, then
 * sends the result to the server through the presenter. Intent extras seed the list and the shown
 * or hidden state. getSocials fills mSocialBeans, the choices handed to the add popup opened from
 * the list footer. Entries arrive through EventBus tags. onAddOtherSocialEvent stores a link and
 * requests a Qiniu token; on success the file at mIconPath, set from the last image picker result,
 * is uploaded and an entry with the returned key and that link is appended.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.qiniu.android.storage.UploadManager;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.Constants;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.di.component.DaggerSocialEditComponent;
import com.meltetec.musiclink.mvp.contract.SocialEditContract;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;
import com.meltetec.musiclink.mvp.model.entity.SocialBean;
import com.meltetec.musiclink.mvp.model.entity.UpdateSocialReq;
import com.meltetec.musiclink.mvp.presenter.SocialEditPresenter;
import com.meltetec.musiclink.mvp.ui.adapter.SocialQuickAdapter;
import com.meltetec.musiclink.mvp.ui.widget.AddSocialPpw;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SocialEditActivity extends BaseActivity<SocialEditPresenter> implements SocialEditContract.View {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;

    private SocialQuickAdapter mAdapter;
    private LoadingDialog mLoadingDialog;
    /**
     * Id from the "link_id" extra, sent with every save; it is null if the extra is absent.
     */
    private String mLinkId;
    // 1 when the social links are shown, 0 when hidden
    private int mState = 1;
    /**
     * Path of the image picked last; onTokenGetSuccess uploads it, and each picker result posts it
     * to "updateSocialIcon" subscribers.
     */
    private String mIconPath;
    /**
     * Choices from getSocials; null until onSocialListGetSuccess runs, in which case the popup
     * gets an empty list instead.
     */
    private List<SocialBean> mSocialBeans;
    /**
     * Link from the latest "addOtherSocial" event, held until the token arrives so the uploaded
     * entry can carry it.
     */
    private String mSocialLink;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSocialEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_social_edit; //设置布局文件
    }

    /**
     * Order matters: initViews replaces data in the adapter that initRecyclerView creates, so the
     * adapter must exist first.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        initRecyclerView();
        initViews();
        loadNet();
    }

    private void initToolbar() {
        setTitle(R.string.edit_social_media);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager((this)));
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new SocialQuickAdapter(R.layout.recycle_item_social, new ArrayList<>());
        // Any child click in a row removes that row; the listener does not check which child view
        // was clicked.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            adapter.remove(position);
            adapter.notifyDataSetChanged();
        });
        // The footer counts in the adapter's item count, so the decoration below sees it as the
        // last position.
        mAdapter.addFooterView(inflateFooterView());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, RecyclerView.State state) {
                // Adds 25dp below every position except the last one, which is the footer; with 3
                // entries plus the footer, positions 0 to 2 get the gap and position 3 does not.
                if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = SizeUtils.dp2px(25);
                }
            }
        });
    }

    private void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mLinkId = bundle.getString("link_id");
            LinkDetail.MediaBean mediaBean = bundle.getParcelable("media");
            if (mediaBean != null) {
                // An empty or missing socials list leaves the adapter's initial empty list in
                // place.
                if (mediaBean.socials != null && mediaBean.socials.size() > 0) {
                    mAdapter.replaceData(mediaBean.socials);
                }

                // The raw value is kept: the toggle treats 1 as shown and anything else as hidden,
                // but views are switched here only for 0.
                mState = mediaBean.state;
                if (mediaBean.state == 0) {
                    mIvSwitch.setImageResource(R.drawable.close);
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    private void loadNet() {
        // The arguments are passed through unchanged; the list comes back through
        // onSocialListGetSuccess.
        mPresenter.getSocials(1, 1, 100);
    }

    private View inflateFooterView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_social_footer_view, (ViewGroup) mRecyclerView.getParent(), false);
        view.setOnClickListener(view1 -> {
            // The popup gets the adapter's live list of current entries, plus an empty choice list
            // if getSocials has not answered yet.
            new XPopup.Builder(SocialEditActivity.this)
                    .asCustom(new AddSocialPpw(SocialEditActivity.this, mAdapter.getData(), mSocialBeans != null ? mSocialBeans : new ArrayList<>()))
                    .show();
        });
        return view;
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused by later calls.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }

        // Nothing is shown on a finishing activity, and a second call while the dialog is up does
        // nothing.
        if (!this.isFinishing() && !mLoadingDialog.isShowing()) {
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


    @OnClick({R.id.iv_switch, R.id.toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_switch:
                // Only the local state and views change; nothing is sent until the toolbar button
                // saves.
                if (mState == 1) {
                    mState = 0;
                    mIvSwitch.setImageResource(R.drawable.close);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    mState = 1;
                    mIvSwitch.setImageResource(R.drawable.open);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.toolbar_right:
                UpdateSocialReq req = new UpdateSocialReq();
                req.state = mState;
                // When hidden, socials is left unset and only the state is saved; when shown, a
                // single entry with an empty url stops the save with a toast.
                if (mState == 1) {
                    for (SocialBean datum : mAdapter.getData()) {
                        if (TextUtils.isEmpty(datum.url)) {
                            ToastUtils.showShort("Please complete the url");
                            return;
                        }
                    }
                    // The adapter's own list is sent, so the on-screen order is the saved order.
                    req.socials = mAdapter.getData();
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(req));
                mPresenter.editLinkSocial(mLinkId, requestBody);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE_CHOOSE is the request code for the icon picker; the chosen path is
        // broadcast under "updateSocialIcon".
        if (requestCode == Constants.REQUEST_CODE_CHOOSE) {
            if (resultCode == RESULT_OK) {
                // 结果回调
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                // Only the first selected item is used; an empty result leaves mIconPath as it
                // was, and that older value, possibly null, is still posted.
                if (CollectionUtils.isNotEmpty(selectList)) {
                    LocalMedia media = selectList.get(0);
                    // Path order is compressed, then cropped, then original, then the plain path
                    // turned into a file path; an item that is both cropped and compressed yields
                    // the compressed file.
                    if (media.isCompressed()) {
                        mIconPath = media.getCompressPath();
                    } else if (media.isCut()) {
                        mIconPath = media.getCutPath();
                    } else if (media.isOriginal()) {
                        mIconPath = media.getOriginalPath();
                    } else {
                        mIconPath = CommonUtils.toFilePath(media.getPath());
                    }
                }
                EventBus.getDefault().post(mIconPath, "updateSocialIcon");
            }
        }
    }

    @Subscriber(tag = "addSocial")
    public void onAddSocialEvent(SocialBean socialBean){
        // addData appends at the end of the entries, ahead of the footer.
        mAdapter.addData(socialBean);
    }

    @Subscriber(tag = "addOtherSocial")
    public void onAddOtherSocialEvent(String socialLink){
        mSocialLink = socialLink;
        // The token comes back through onTokenGetSuccess, which does the upload.
        mPresenter.getQiNiuToken();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving the activity's window.
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void onSocialListGetSuccess(List<SocialBean> list) {
        // Stored for popups opened later; a popup already open keeps the list it was given.
        mSocialBeans = list;
    }

    @Override
    public void onTokenGetSuccess(QiNiuBean qiNiuBean) {
        // A missing file returns before any upload, so no entry is added.
        File file = new File(mIconPath);
        if (!file.exists()) {
            return;
        }
        UploadManager uploadManager = new UploadManager(CommonUtils.getConfiguration());
        // The Qiniu SDK uploads with the key and token from the server; the final null passes no
        // extra upload options.
        uploadManager.put(file, qiNiuBean.key, qiNiuBean.token, (key, info, res) -> {
            if (info.isOK()) {
                runOnUiThread(this::hideLoading);
                try {
                    SocialBean socialBean = new SocialBean();
                    // The entry's image is the storage key from the upload response, not a local
                    // path; a response without "key" throws and no entry is added.
                    socialBean.image = res.getString("key");
                    socialBean.url = mSocialLink;
                    mAdapter.addData(socialBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.showShort("Logo upload failed!");
                // Loading is hidden on the UI thread because this callback may run elsewhere.
                runOnUiThread(this::hideLoading);
            }
        }, null);
    }
}
