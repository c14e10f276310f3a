/*
 * Shows a bottom sheet listing actions with single selection and returns the chosen one on save.
 * onCreate flags the entry whose type equals the default action's type and stores its index in
 * mLastSelectPos. Item clicks move the selected flag from that index to the clicked one. Save
 * closes the sheet and then posts the item at mLastSelectPos under the tag "selectAction"; close
 * dismisses without posting anything.
 */
package com.meltetec.musiclink.mvp.ui.widget;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.model.entity.ActionBean;
import com.meltetec.musiclink.mvp.ui.adapter.SupportActionQuickAdapter;

import java.util.List;

import org.simple.eventbus.EventBus;

public class SelectActionBottomPpw extends BottomPopupView implements View.OnClickListener {
    private List<ActionBean> mDatas;
    private Context mContext;
    private ActionBean mSelectedAction;
    private SupportActionQuickAdapter mAdapter;
    /**
     * Index in mDatas of the selected entry. It starts at 0 and is set only by the matching loop
     * in onCreate and by item clicks.
     */
    private int mLastSelectPos;



    public SelectActionBottomPpw(Context context, ActionBean defaultAction, List<ActionBean> datas) {
        super(context);
        this.mContext = context;
        this.mSelectedAction = defaultAction;
        this.mDatas = datas;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.select_action_bottom_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);

        RecyclerView recyclerView = findViewById(R.id.rv_actions);
        // Change animations are then turned off, so the two notifyItemChanged calls on each click
        // redraw the rows without a fade; the cast assumes the default item animator.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Entries are matched by type, not by identity, and the selected flag is written onto the
        // ActionBean objects that were passed in; indexOf returns the first entry equal to the
        // matched one.
        for (ActionBean actionBean : mDatas) {
            if (actionBean.type == mSelectedAction.type) {
                actionBean.selected = true;
                mLastSelectPos = mDatas.indexOf(actionBean);
            }
        }
        mAdapter = new SupportActionQuickAdapter(R.layout.recycle_item_music_service, mDatas);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clicking the row that is already selected does nothing. Otherwise the new row is
            // flagged and refreshed before the old row is cleared, and the stored index moves to
            // the new row.
            if (position != mLastSelectPos) {
                ActionBean selected = (ActionBean) adapter.getItem(position);
                selected.selected = true;
                adapter.notifyItemChanged(position); //更新新选中的服务状态
                ActionBean unSelect = (ActionBean) adapter.getItem(mLastSelectPos);
                unSelect.selected = false;
                adapter.notifyItemChanged(mLastSelectPos); //把老的取消选中
                mLastSelectPos = position; //更新位置缓存
            }
        });
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new CommonDecoration()
                .setColor(ContextCompat.getColor(mContext, R.color.color_all_e))
                .setDividerHeight(SizeUtils.dp2px(1))); // 设置item的上下分隔线
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_save: {
                selectAction();
                break;
            }
        }
    }

    private void selectAction() {
        // The event is posted in the dismiss callback, so listeners receive the chosen ActionBean
        // only after the sheet has closed.
        dismissWith(() -> {
            EventBus.getDefault().post(mAdapter.getItem(mLastSelectPos), "selectAction");
        });
    }
}
