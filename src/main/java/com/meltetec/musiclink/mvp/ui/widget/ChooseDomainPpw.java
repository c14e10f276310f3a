/*
 * Shows an attached popup listing domains in a RecyclerView, with the entry matching the current
 * domain marked as selected. onCreate marks that match and builds the adapter. On a tap, the
 * tapped bean is marked selected and the earlier one cleared, the bean is posted on the default
 * EventBus under the "chooseDomain" tag, and the popup closes. The DomainBean objects come from
 * the caller's list and their selected flags are changed in place, so the caller sees the change.
 * getImplLayoutId supplies the layout and getPopupAnimator the show and hide animation.
 */
package com.meltetec.musiclink.mvp.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.model.entity.DomainBean;
import com.meltetec.musiclink.mvp.ui.adapter.ChooseDomainQuickAdapter;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * <pre>
 *     desc  : 选择域名
 * </pre>
 */
public class ChooseDomainPpw extends AttachPopupView {
    private Context mContext;
    private List<DomainBean> mDomainBeans;
    private String mSelectedDomain;
    /**
     * Index in mDomainBeans of the bean marked selected when the popup was built; it stays 0 if no
     * domain matches.
     */
    private int mLastSelectedPos;

    public ChooseDomainPpw(Context context, List<DomainBean> beans, String selectedDomain) {
        super(context);
        mContext = context;
        mDomainBeans = beans;
        mSelectedDomain = selectedDomain;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final RecyclerView domainRv = findViewById(R.id.rv_domains);
        domainRv.setLayoutManager(new LinearLayoutManager(mContext));

        // Only the first bean whose domain equals mSelectedDomain is marked, and the loop stops
        // there; TextUtils.equals treats two nulls as equal. Flags already set on other beans are
        // left as they are.
        for (DomainBean domainBean : mDomainBeans) {
            if (TextUtils.equals(domainBean.domain, mSelectedDomain)) {
                domainBean.selected = true;
                mLastSelectedPos = mDomainBeans.indexOf(domainBean);
                break;
            }
        }

        final ChooseDomainQuickAdapter adapter = new ChooseDomainQuickAdapter(R.layout.recycle_item_choose_domain, mDomainBeans);
        // The listener reads mLastSelectedPos, which is set once in the loop above and not updated
        // on taps.
        adapter.setOnItemClickListener((quickAdapter, view, i) -> {
            DomainBean bean = adapter.getItem(i);
            bean.selected = true;
            DomainBean lastBean = adapter.getItem(mLastSelectedPos);
            lastBean.selected = false;
            // Subscribers registered for the "chooseDomain" tag receive the tapped bean itself;
            // the popup is dismissed right after posting.
            EventBus.getDefault().post(bean, "chooseDomain");
            dismiss();
        });
        domainRv.setAdapter(adapter);
        // Adds a 1dp divider above every row except the first.
        domainRv.addItemDecoration(new CommonDecoration()
                .setDividerHeight(SizeUtils.dp2px(1f))
                .setColor(ContextCompat.getColor(mContext, R.color.color_all_e))
        );
    }

    /**
     * Builds a centred "add a subdomain" row, 45dp high with a leading icon, inside a FrameLayout;
     * tapping it shows a toast with the same string.
     */
    private View inflateFooterView() {
        FrameLayout frameLayout = new FrameLayout(mContext);
        TextView textView = new TextView(mContext);
        textView.setText(R.string.add_a_subdomain);
        textView.setTextSize(14);
        textView.setHeight(SizeUtils.dp2px(45f));
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_light_blue));
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_a_subdomain, 0, 0, 0);
        textView.setCompoundDrawablePadding(SizeUtils.dp2px(6f));
        textView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        frameLayout.addView(textView, params);
        frameLayout.setOnClickListener((v) -> {
            ToastUtils.showShort(R.string.add_a_subdomain);
        });
        return frameLayout;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        // The content scales and fades in from its top-left corner.
        return new ScaleAlphaAnimator(getPopupContentView(), PopupAnimation.ScaleAlphaFromLeftTop);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.choose_domain_popup;
    }
}
