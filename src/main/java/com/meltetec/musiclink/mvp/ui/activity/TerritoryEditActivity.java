/*
 * Edits the territory list of one platform passed in the "platform" extra. initDatas shows the
 * platform's logo and URL and fills the adapter with its territories. A row can be removed after a
 * confirmation, and the footer opens a bottom popup that receives the adapter's current list;
 * territories added there come back through the "addTerritory" event. The toolbar action posts the
 * resulting list on "editTerritory", together with the position received as "pos", and closes the
 * screen.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.PlatformBean;
import com.meltetec.musiclink.mvp.model.entity.TerritoryBean;
import com.meltetec.musiclink.mvp.ui.adapter.TerritoryQuickAdapter;
import com.meltetec.musiclink.mvp.ui.widget.AddTerritoryBottomPpw;

import java.util.ArrayList;
import java.util.Arrays;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class TerritoryEditActivity extends BaseActivity {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_source)
    TextView mTvSource;
    @BindView(R.id.rv_territories)
    RecyclerView mRecyclerView;

    private TerritoryQuickAdapter mAdapter;
    /**
     * Stays 0 when no "pos" extra is given; it is returned unchanged with the edited list so the
     * receiver can match the list to its source.
     */
    private int mPos;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_territory_edit;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        initRecyclerView();
        initDatas();
    }

    private void initToolbar() {
        setTitle(R.string.territory);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new TerritoryQuickAdapter(R.layout.recycle_item_territory, new ArrayList<>());
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Any child click the adapter reports asks for deletion. The prompt uses the item's
            // countryName, or the name looked up from its country code when countryName is empty.
            TerritoryBean item = (TerritoryBean) adapter.getItem(position);
            new QMUIDialog.MessageDialogBuilder(TerritoryEditActivity.this)
                    .setTitle(R.string.delete_territory)
                    .setMessage(getString(R.string.delete_territory_prompt, TextUtils.isEmpty(item.countryName) ? CommonUtils.getCountryNameByCode(item.country) : item.countryName))
                    .addAction(R.string.cancel, (dialog, index) -> dialog.dismiss())
                    .addAction(0, R.string.delete, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                        // Removes the row at the position captured when the dialog opened.
                        adapter.remove(position);
                        dialog.dismiss();
                    })
                    .show();
        });
        // The footer is attached before the adapter is set, and the adapter counts it as its last
        // item.
        mAdapter.addFooterView(inflateFooterView());
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item except the last one, which is the footer, gets a 20 dp bottom gap,
                // and the first item also gets a 20 dp top gap. For example, with 3 territories
                // there are 4 items: positions 0 to 2 get a bottom gap, position 0 also gets a top
                // gap, and the footer gets neither. With no territories the footer is item 0 and
                // gets only the top gap.
                if (parent.getChildAdapterPosition(view) != (parent.getAdapter().getItemCount() - 1)) {
                    outRect.bottom = SizeUtils.dp2px(20);
                }
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = SizeUtils.dp2px(20);
                }
            }
        });
    }

    private View inflateFooterView() {
        View footerView = LayoutInflater.from(this).inflate(R.layout.add_territory_footer_view, null);
        footerView.setOnClickListener(v -> {
            new XPopup.Builder(this)
                    .moveUpToKeyboard(false)
                    .asCustom(new AddTerritoryBottomPpw(this, mAdapter.getData()))
                    .show();
        });
        return footerView;
    }

    private void initDatas() {
        Bundle extras = getIntent().getExtras();
        // "pos" is optional; without it mPos keeps its default.
        if (extras.containsKey("pos")) {
            mPos = extras.getInt("pos");
        }
        PlatformBean platformBean = extras.getParcelable("platform");
        if (platformBean != null) {
            // An empty icon falls back to a local resource chosen by the platform name; otherwise
            // a remote URL is built from the icon.
            Glide.with(this).load(TextUtils.isEmpty(platformBean.icon) ? CommonUtils.getResource(platformBean.platform, this) : CommonUtils.getImageLoadUrl(platformBean.icon)).into(mIvLogo);
            mTvSource.setText(platformBean.url);
            // A null or empty territory list leaves only the footer shown.
            if (platformBean.territory != null && platformBean.territory.size() > 0) {
                mAdapter.addData(platformBean.territory);
            }
        }
    }

    @Subscriber(tag = "addTerritory")
    public void onAddTerritoryEvent(TerritoryBean[] territories) {
        // New territories are appended after the existing ones; duplicates are not filtered here.
        mAdapter.addData(Arrays.asList(territories));
    }

    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", mPos);
        // The list sent reflects every removal and addition made on this screen.
        bundle.putParcelableArrayList("territories", (ArrayList<TerritoryBean>) mAdapter.getData());
        EventBus.getDefault().post(bundle, "editTerritory"); //发送事件
        finish();
    }
}
