/*
 * Drives the screen that creates or edits a link. It loads the user's platforms, checks a pasted
 * link, sends a checked link to every listed platform, creates or updates the link, adds and
 * deletes platforms, and fetches an upload token. Most methods share one shape: call the model
 * with the user id from CommonUtils, subscribe through an ErrorHandleSubscriber, then on isSuccess
 * pass data to a view callback or else show the server message. scanLink differs: it chains a link
 * check into sequential per-platform fetches, keeps its progress in local variables, and casts the
 * view to CreateLinkActivity to read the platform list and a string resource.
 */
package com.meltetec.musiclink.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.GsonUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.CreateLinkContract;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.model.entity.PlatformBean;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;
import com.meltetec.musiclink.mvp.model.entity.SupportPlatformResp;
import com.meltetec.musiclink.mvp.ui.activity.CreateLinkActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * ================================================
 * {@link IPresenter} 的实现类, 用于提供数据和处理 Model 与 View 的逻辑
 *
 *
 * <p>
 * Presenter(管理类)
 * 负责完成 View 于 Model 间的交互
 * 业务逻辑层
 *
 * ================================================
 */
@ActivityScope
public class CreateLinkPresenter extends BasePresenter<CreateLinkContract.Model, CreateLinkContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CreateLinkPresenter(CreateLinkContract.Model model, CreateLinkContract.View rootView) {
        super(model, rootView);
    }

    /**
     * A successful reply goes to onQuerySuccess; a failed one shows the server message.
     */
    public void getPlatforms() {
        mModel.getPlatforms(CommonUtils.getUid())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SupportPlatformResp>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SupportPlatformResp> response) {
                        if (response.isSuccess()) {
                            mRootView.onQuerySuccess(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * pos is never sent to the server; it is only echoed back in onDeleteSuccess so the view knows
     * which row the delete was for.
     */
    public void deletePlatform(String platform, int type, String id, int pos) {
        mModel.deletePlatform(CommonUtils.getUid(), platform, type, id)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse singleton) {
                        if (singleton.isSuccess()) {
                            mRootView.onDeleteSuccess(pos);
                        } else {
                            mRootView.showMessage(singleton.getMsg());
                        }
                    }
                });
    }

    /**
     * isEdit picks recheckLink over checkLink; both return the same type so the rest of the
     * chain is shared. A failed response is silently ignored here.
     */
    public void checkLink(String link, int position, boolean needPreview, boolean isEdit) {
        Observable<BaseResponse<PlatformBean>> observable;
        if (isEdit) {
            observable = mModel.recheckLink(CommonUtils.getUid(), link);
        } else {
            observable = mModel.checkLink(CommonUtils.getUid(), link);
        }
        // position and needPreview are passed through unchanged to onCheckSuccess, letting the
        // view tie the result to the row that asked.
        observable
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PlatformBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<PlatformBean> singleton) {
                        if (singleton.isSuccess()) {
                            mRootView.onCheckSuccess(singleton.getData(), position, needPreview);
                        }
                    }
                });
    }

    /**
     * Requires mRootView to be a CreateLinkActivity; any other view makes the casts throw
     * ClassCastException. The platform list is read once, at call time, and fetch replies are
     * matched to it by position.
     */
    public void scanLink(String link, boolean needPreview, boolean isEdit) {
        // A one-element array lets the subscriber increment the counter; starting at -1 gives the
        // first fetch reply index 0.
        final int[] index = {-1};
        // Holds the checked link's source, written in doOnNext and read later in onNext, as the
        // fallback url for platforms whose fetch returns no data.
        final AtomicReference<String> itemMeta = new AtomicReference<>();
        // Collects one bean per platform; onFetchSuccess fires only once its size equals
        // platforms.size().
        List<PlatformBean> platformBeans = new ArrayList<>();
        List<PlatformBean> platforms = ((CreateLinkActivity) mRootView).getPlatforms();
        Observable<BaseResponse<PlatformBean>> observable;
        if (isEdit) {
            observable = mModel.recheckLink(CommonUtils.getUid(), link);
        } else {
            observable = mModel.checkLink(CommonUtils.getUid(), link);
        }
        observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    if (response.isSuccess()) {
                        mRootView.onCheckSuccess(response.getData(), -1, needPreview);
                        itemMeta.set(response.getData().source);
                    } else if (response.getCode() == 300 || response.getCode() == 228) {
                        mRootView.onCheckError(((CreateLinkActivity) mRootView).getString(R.string.scan_failed));
                    } else {
                        mRootView.onCheckError(response.getMsg());
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap((Function<BaseResponse<PlatformBean>, ObservableSource<?>>) response -> {
                    // Builds one fetch per platform, each posting the checked PlatformBean as a
                    // JSON body. concatArray subscribes them one at a time in list order, so the
                    // nth reply belongs to platforms.get(n). A failed check yields an empty
                    // stream: no onNext arrives and only doFinally runs.
                    if (response.isSuccess()) {
                        List<Observable<BaseResponse<PlatformBean>>> queue = new ArrayList<>();
                        for (PlatformBean platform : platforms) {
                            queue.add(mModel.fetchDataFromPlatform(CommonUtils.getUid(), platform.platform, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(response.getData()))));
                        }
                        return Observable.concatArray(queue.toArray(new Observable[0]));
                    }
                    return Observable.empty();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object obj) {
                        // Example with three platforms: replies arrive as i = 0, 1 and 2. If reply
                        // 0 carries data, reply 1 succeeds with null data and reply 2 fails, the
                        // list becomes reply 0's data, then platforms[1] and platforms[2], each
                        // with url set to the source. At size 3, onFetchSuccess is called.
                        int i = ++index[0];
                        // The flatMap is typed to emit Object, so each item is checked and cast
                        // back before use.
                        if (obj instanceof BaseResponse) {
                            BaseResponse<PlatformBean> singleton = (BaseResponse<PlatformBean>) obj;
                            PlatformBean platformBean = platforms.get(i);
                            if (singleton.isSuccess()) {
                                if (singleton.getData() == null) {
                                    platformBean.url = itemMeta.get();
                                    platformBeans.add(platformBean);
                                } else {
                                    platformBeans.add(singleton.getData());
                                }
                            } else {
                                platformBean.url = itemMeta.get();
                                platformBeans.add(platformBean);
                            }
                            // With an empty platform list no reply arrives, so this is never
                            // reached. A fetch error ends the concat early, the list never fills,
                            // and onFetchSuccess is skipped as well.
                            if (platformBeans.size() == platforms.size()) {
                                //所有PlatformBean被添加
                                mRootView.onFetchSuccess(platformBeans);
                            }
                        }
                    }

                    // Overrides the subscriber's onError, so a failure here goes to the view as
                    // its message instead of through mErrorHandler.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.onError(t.getMessage());
                    }
                });
    }

    /**
     * The request body is built by the caller and forwarded unchanged; on success the created
     * LinkBean goes to onCreateSuccess.
     */
    public void createLink(RequestBody requestBody) {
        mModel.createLink(CommonUtils.getUid(), requestBody)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LinkBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<LinkBean> response) {
                        if (response.isSuccess()) {
                            mRootView.onCreateSuccess(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * On success the view gets back the same name and icon that were sent.
     */
    public void addCustomPlatform(String name, String icon) {
        mModel.addCustomPlatform(CommonUtils.getUid(), name, icon)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.onInsertSuccess(name, icon);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Same flow as CoverEditPresenter's token request: loading is hidden on an error or a failed
     * reply but left showing on success.
     */
    public void getQiNiuToken() {
        mModel.getQiNiuToken()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QiNiuBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<QiNiuBean> response) {
                        if (response.isSuccess()) {
                            mRootView.onTokenGetSuccess(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    public void getMusicBody(String id) {
        mModel.getMusicBody(CommonUtils.getUid(), id)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseLinkBody<LinkDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseLinkBody<LinkDetail> singleton) {
                        if (singleton.isSuccess()) {
                            // The reply is a BaseLinkBody rather than a BaseResponse, and only the
                            // body field of its LinkDetail reaches the view.
                            mRootView.onMusicBodyQuerySuccess(singleton.getData().body);
                        } else {
                            mRootView.showMessage(singleton.getMsg());
                        }
                    }
                });
    }


    public void updateMusicInfo(String id, RequestBody body) {
        // Success closes the screen with killMyself instead of returning data.
        mModel.updateMusicInfo(CommonUtils.getUid(), id, body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        // Drops the injected references after base teardown; requests already running keep the
        // error handler their subscriber was built with.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
