/*
 * Shows a bottom sheet for choosing an artist, either from a list passed in or from a search typed
 * into its text field. An IME search action calls the searchEventInfo endpoint. An "artist" reply
 * either hands the artist data back (bandsintown platform) or opens SelectEventBottomPpw with that
 * artist's events; an "artists" reply refills the list. Save posts the selected artist's url under
 * "searchEvent". The sheet also acts as the view and lifecycle source for the request, showing a
 * loading dialog and toasts, and it listens on the EventBus between onCreate and onDismiss so that
 * a "closeArtist" event can close it.
 */
package com.meltetec.musiclink.mvp.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.ArtistBean;
import com.meltetec.musiclink.mvp.model.entity.EventBean;
import com.meltetec.musiclink.mvp.ui.adapter.ArtistQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SelectArtistBottomPpw extends BottomPopupView implements IView, FragmentLifecycleable {
    @BindView(R.id.et_artist_or_url)
    EditText mEtArtistOrUrl;
    @BindView(R.id.rv_artists)
    RecyclerView mRecyclerView;
    private Context mContext;
    private List<ArtistBean> mDatas;
    private ArtistQuickAdapter mAdapter;
    private LoadingDialog mLoadingDialog;
    private Unbinder mUnbinder;
    /**
     * mSource prefills the search field; mPlatform decides whether the sheet closes itself after
     * save or after a single-artist result.
     */
    private String mSource;
    private String mPlatform;
    /**
     * -1 means no artist has been chosen yet; save does nothing in that state.
     */
    private int mLastSelectPos = -1;


    public SelectArtistBottomPpw(Context context, List<ArtistBean> list, String type, String source) {
        super(context);
        this.mContext = context;
        this.mDatas = list;
        this.mPlatform = type;
        this.mSource = source;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.select_artist_bottom_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views are bound against bottomPopupContainer, the inflated sheet content, so the bound
        // fields can be used only after this call. onDismiss unbinds them and unregisters from the
        // EventBus, pairing with the register call here.
        mUnbinder = ButterKnife.bind(this, bottomPopupContainer);
        EventBus.getDefault().register(this);
        initViews();
        initEvent();
    }

    private void initViews() {

        // The cursor is placed at the end of the prefilled text, so typing appends to it.
        if (!TextUtils.isEmpty(mSource)) {
            mEtArtistOrUrl.setText(mSource);
            mEtArtistOrUrl.setSelection(mSource.length());
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new ArtistQuickAdapter(mDatas);
        // The empty view appears when the list holds no artists; its manual-add button is hidden.
        mAdapter.setEmptyView(inflateEmptyView());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            ArtistBean selected = (ArtistBean) adapter.getItem(position);
            selected.selected = true;
            adapter.notifyItemChanged(position); //更新新选中的item

            // The new row is flagged before the old one is cleared; on the first pick there is no
            // old row to clear.
            if (mLastSelectPos != -1) {
                ArtistBean unSelect = (ArtistBean) adapter.getItem(mLastSelectPos);
                unSelect.selected = false;
                adapter.notifyItemChanged(mLastSelectPos); //把老的取消选中
            }

            mLastSelectPos = position; //更新位置缓存
        });

        mRecyclerView.setAdapter(mAdapter);

        // 设置item的上下分隔线
        mRecyclerView.addItemDecoration(new CommonDecoration().setDividerHeight(SizeUtils.dp2px(0.5f))
                .setColor(ContextCompat.getColor(mContext, R.color.color_all_e)));
    }

    private void initEvent() {
        // Only the search IME action with non-empty text triggers a request. Returning false
        // leaves the action unconsumed, so the editor's default handling still runs.
        mEtArtistOrUrl.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(v.getText())) {
                    onSearch(v.getText().toString());
                }
            }
            return false;
        });
    }

    private View inflateEmptyView() {
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_search, null);
        emptyView.findViewById(R.id.btn_add_manually).setVisibility(View.GONE);
        return emptyView;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        mUnbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_close, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_save:
                // Save needs a selection, and it posts that artist's url under "searchEvent". Only
                // the bandsintown platform closes the sheet here; for other platforms it stays
                // open until close is tapped or a "closeArtist" event arrives.
                if (mLastSelectPos != -1) {
                    EventBus.getDefault().post(mDatas.get(mLastSelectPos).url, "searchEvent");
                    if ("bandsintown".equals(mPlatform)) {
                        dismiss();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        // The loading dialog is created once and reused for later requests.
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
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public Subject<FragmentEvent> provideLifecycleSubject() {
        return BehaviorSubject.create();
    }

    /**
     * The posted string is ignored; any "closeArtist" event closes the sheet while it is
     * registered.
     */
    @Subscriber(tag = "closeArtist")
    public void onDismissEvent(String artist) {
        dismiss();
    }

    private void onSearch(String keyword) {
        // The search always queries the bandsintown source with the current user's uid, whatever
        // mPlatform is, and applySchedulers receives this sheet as the view.
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        appComponent.repositoryManager().obtainRetrofitService(LinkService.class)
                .searchEventInfo(CommonUtils.getUid(), "bandsintown", keyword)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The body is read as text and parsed by hand. Code 200 goes on to
                        // onSearchSuccess, other codes toast the server's msg, and read or parse
                        // failures are only printed.
                        try {
                            String json = responseBody.string();
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.getInt("code") == 200) {
                                onSearchSuccess(jsonObject);
                            } else {
                                showMessage(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void onSearchSuccess(JSONObject jsonObject) {
        try {
            String type = jsonObject.getJSONObject("data").getString("type");
            // data.type picks the reply shape: "artist" carries one artist object under data.data,
            // and "artists" carries a list under data.data. Any other type is ignored.
            switch (type) {
                case "artist":
                    JSONObject data = jsonObject.getJSONObject("data").getJSONObject("data");
                    if (data != null) {
                        if ("bandsintown".equals(mPlatform)) {
                            // For bandsintown, the artist JSON is posted only after the sheet has
                            // closed. Other platforms keep this sheet open and stack an
                            // event-selection sheet on top, passing it the parsed events array and
                            // the search text.
                            dismissWith(() -> {
                                EventBus.getDefault().post(data, "updateTicketInfo");
                            });
                        } else {
                            new XPopup.Builder(mContext)
                                    .moveUpToKeyboard(false)
                                    .asCustom(new SelectEventBottomPpw(mContext, GsonUtils.fromJson(data.getJSONArray("events").toString(), new TypeToken<List<EventBean>>() {}.getType()), mEtArtistOrUrl.getText().toString()))
                                    .show();
                        }

                    }
                    break;
                case "artists":
                    List<ArtistBean> list = GsonUtils.fromJson(jsonObject.getJSONObject("data").getJSONArray("data").toString(), new TypeToken<List<ArtistBean>>() {
                    }.getType());
                    // Replacing the data clears the selection, since an index from the old list
                    // no longer applies.
                    mAdapter.replaceData(list);
                    mLastSelectPos = -1;
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Missing keys or bad JSON end up here, and the exception message is shown as a toast.
            e.printStackTrace();
            showMessage(e.getMessage());
        }
    }

}
