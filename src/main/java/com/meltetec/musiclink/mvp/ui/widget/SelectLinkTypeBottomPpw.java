/*
 * Shows a bottom sheet menu of link types in a two-column grid and opens the creation screen for
 * the tapped type. Each tile carries a numeric type that the click listener switches on. It logs
 * an analytics event, then starts the activity in a callback that runs after the popup has
 * finished dismissing. Pre-save and social unlock first check a stored "pro" flag; users without
 * it go to the purchase screen, tagged with the feature they came from.
 */
package com.meltetec.musiclink.mvp.ui.widget;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.model.entity.LinkTypeBean;
import com.meltetec.musiclink.mvp.model.entity.ProSource;
import com.meltetec.musiclink.mvp.ui.activity.CreateLinkActivity;
import com.meltetec.musiclink.mvp.ui.activity.EventActivity;
import com.meltetec.musiclink.mvp.ui.activity.PreSaveActivity;
import com.meltetec.musiclink.mvp.ui.activity.PurchaseActivity;
import com.meltetec.musiclink.mvp.ui.activity.SocialUnlockActivity;
import com.meltetec.musiclink.mvp.ui.activity.TicketActivity;
import com.meltetec.musiclink.mvp.ui.adapter.LinkTypeQuickAdapter;
import com.tencent.mmkv.MMKV;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Create Link Menu
 */
public class SelectLinkTypeBottomPpw extends BottomPopupView {

    /**
     * Used to build the tile texts and as the context for the analytics and purchase calls.
     */
    private Context mContext;

    public SelectLinkTypeBottomPpw(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        RecyclerView recyclerView = findViewById(R.id.rv_types);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        List<LinkTypeBean> dataList = new ArrayList<>();
        // The first constructor argument is the type code that the click switch reads. The codes
        // here are 1, 3, 4, 5 and 6, and a new tile needs a matching case or tapping it does
        // nothing.
        dataList.add(new LinkTypeBean(1, mContext.getString(R.string.music), R.drawable.musictype_music, mContext.getString(R.string.create_music_desc)));
        dataList.add(new LinkTypeBean(3, mContext.getString(R.string.pre_save), R.drawable.musictype_presave, mContext.getString(R.string.pre_save_desc)));
        dataList.add(new LinkTypeBean(4, mContext.getString(R.string.social_unlock), R.drawable.musictype_socialunlock, mContext.getString(R.string.social_unlock_desc)));
        dataList.add(new LinkTypeBean(5, mContext.getString(R.string.tickets), R.drawable.musictype_tickets, mContext.getString(R.string.tickets_desc)));
        dataList.add(new LinkTypeBean(6, mContext.getString(R.string.event), R.drawable.musictype_event, mContext.getString(R.string.event_desc)));
        LinkTypeQuickAdapter linkTypeQuickAdapter = new LinkTypeQuickAdapter(R.layout.recycle_item_link_type, dataList);
        linkTypeQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            LinkTypeBean item = (LinkTypeBean) adapter.getItem(position);
            switch (item.type) {
                case 1:
                    TCAgent.onEvent(mContext, "CreateMusicHome");
                    // dismissWith runs the start call after the dismissal, so the popup is closed
                    // before the next screen opens.
                    dismissWith(() -> ArmsUtils.startActivity(CreateLinkActivity.class));
                    break;
                case 3:
                    TCAgent.onEvent(mContext, "CreatePreSaveHome");
                    dismissWith(() -> {
                        // Only a stored value of exactly 1 counts as pro. Any other value opens
                        // the purchase screen with ProSource.PreSave as its source.
                        if (MMKV.defaultMMKV().decodeInt("pro") == 1) {
                            ArmsUtils.startActivity(PreSaveActivity.class);
                        } else {
                            PurchaseActivity.start(mContext, ProSource.PreSave.getValue());
                        }
                    });
                    break;
                case 4:
                    TCAgent.onEvent(mContext, "CreateSocialUnlockHome");
                    dismissWith(() -> {
                        // Uses the same pro check as pre-save, with ProSource.SocialUnlock as the
                        // purchase source.
                        if (MMKV.defaultMMKV().decodeInt("pro") == 1) {
                            ArmsUtils.startActivity(SocialUnlockActivity.class);
                        } else {
                            PurchaseActivity.start(mContext, ProSource.SocialUnlock.getValue());
                        }
                    });
                    break;
                case 5:
                    TCAgent.onEvent(mContext, "CreateTicketsHome");
                    dismissWith(() -> ArmsUtils.startActivity(TicketActivity.class));
                    break;
                case 6:
                    TCAgent.onEvent(mContext, "CreateEventHome");
                    dismissWith(() -> ArmsUtils.startActivity(EventActivity.class));
                    break;
                default:
                    break;
            }
        });
        recyclerView.setAdapter(linkTypeQuickAdapter);
        // Spaces the tiles using 20dp for both of the decoration's spacing values.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(20), SizeUtils.dp2px(20)));
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.select_link_type_bottom_popup;
    }


}
