/*
 * Shows a popup attached to an anchor that lists the social entries the user may choose, with the
 * current one marked. Tapping a row posts that entry on the "chooseSocial" EventBus tag and
 * dismisses. The footer row instead closes this popup and then opens AddOtherSocialPpw to add
 * another entry. The popup scales and fades in from its top-left corner.
 */
package com.meltetec.musiclink.mvp.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.model.entity.SocialBean;
import com.meltetec.musiclink.mvp.ui.adapter.SocialListQuickAdapter;

import java.util.List;

import org.simple.eventbus.EventBus;

public class SocialListPpw extends AttachPopupView {
    private Context mContext;
    private SocialBean mSelectSocialBean;
    private List<SocialBean> mRetainedSocialBeans;
    private RecyclerView mRecyclerView;

    public SocialListPpw(@NonNull Context context, SocialBean socialBean, List<SocialBean> retainedSocialBeans) {
        super(context);
        this.mContext = context;
        // Must not be null, because onCreate reads its title to mark the matching row.
        this.mSelectSocialBean = socialBean;
        this.mRetainedSocialBeans = retainedSocialBeans;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mRecyclerView = findViewById(R.id.rv_socials);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Entries are matched by title: every entry with the current entry's title is marked
        // selected and all others are cleared.
        for (SocialBean retainedSocialBean : mRetainedSocialBeans) {
            retainedSocialBean.selected = TextUtils.equals(retainedSocialBean.title, mSelectSocialBean.title);
        }
        SocialListQuickAdapter socialListQuickAdapter = new SocialListQuickAdapter(R.layout.recycle_item_add_social, mRetainedSocialBeans);
        // The footer is built after mRecyclerView is assigned, because inflateFooterView takes its
        // layout params from the list's parent.
        socialListQuickAdapter.addFooterView(inflateFooterView());
        socialListQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            EventBus.getDefault().post(adapter.getItem(position), "chooseSocial");
            dismiss();
        });
        mRecyclerView.setAdapter(socialListQuickAdapter);

        mRecyclerView.addItemDecoration(new CommonDecoration()
                .setColor(ContextCompat.getColor(mContext, R.color.color_all_e))
                .setDividerHeight(SizeUtils.dp2px(1f)));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.social_list_popup;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new ScaleAlphaAnimator(getPopupContentView(), PopupAnimation.ScaleAlphaFromLeftTop);
    }

    private View inflateFooterView() {
        // Inflated with the list's parent for layout params but not attached, since the adapter
        // adds it as a footer.
        View view = LayoutInflater.from(mContext).inflate(R.layout.social_list_footer, (ViewGroup) mRecyclerView.getParent(), false);
        view.setOnClickListener(v -> {
            // The add popup is shown only after this one has finished dismissing, so the two never
            // appear together.
            dismissWith(() -> new XPopup.Builder(mContext)
                    .asCustom(new AddOtherSocialPpw(mContext))
                    .show());
        });
        return view;
    }

}
