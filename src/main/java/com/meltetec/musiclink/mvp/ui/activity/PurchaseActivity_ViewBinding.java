/*
 * Connects the purchase screen's views to fields on PurchaseActivity and sends clicks on the
 * annual and monthly plan rows, the close icon and the pay button to the activity's one
 * onViewClicked handler, which tells them apart by the view passed in. The constructor looks up
 * every view by id under a source view and keeps the four clickable views. unbind then clears the
 * activity's fields and removes those listeners, and it may run only once per binding.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;

public class PurchaseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a later unbind call throw.
   */
  private PurchaseActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View annuallyView;

  private View monthlyView;

  private View closeView;

  private View payView;

  public PurchaseActivity_ViewBinding(PurchaseActivity target) {
    // Searches from the window's decor view, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseActivity_ViewBinding(final PurchaseActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RadioButton; the string names the field in
    // that error message.
    target.mRbMonthly = Utils.findRequiredViewAsType(source, R.id.rb_monthly, "field 'mRbMonthly'", RadioButton.class);
    target.mRbYearly = Utils.findRequiredViewAsType(source, R.id.rb_annually, "field 'mRbYearly'", RadioButton.class);
    // One lookup supplies both the field and the click target, so the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.cl_annually, "field 'mClAnnually' and method 'onViewClicked'");
    target.mClAnnually = Utils.castView(view, R.id.cl_annually, "field 'mClAnnually'", ConstraintLayout.class);
    annuallyView = view;
    // The debouncing listener ignores a click that comes too soon after another, so a fast double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_monthly, "field 'mClMonthly' and method 'onViewClicked'");
    target.mClMonthly = Utils.castView(view, R.id.cl_monthly, "field 'mClMonthly'", ConstraintLayout.class);
    monthlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRgGrade = Utils.findRequiredViewAsType(source, R.id.rg_grade, "field 'mRgGrade'", RadioGroup.class);
    target.mRbPro = Utils.findRequiredViewAsType(source, R.id.rb_pro, "field 'mRbPro'", RadioButton.class);
    target.mRbPremium = Utils.findRequiredViewAsType(source, R.id.rb_premium, "field 'mRbPremium'", RadioButton.class);
    target.mTvFeature = Utils.findRequiredViewAsType(source, R.id.tv_feature, "field 'mTvFeature'", TextView.class);
    target.mTvMonthlyPrice = Utils.findRequiredViewAsType(source, R.id.tv_monthly_price, "field 'mTvMonthlyPrice'", TextView.class);
    target.mTvAnnualPrice = Utils.findRequiredViewAsType(source, R.id.tv_annual_price, "field 'mTvAnnualPrice'", TextView.class);
    target.mTvAnnualMonthlyPrice = Utils.findRequiredViewAsType(source, R.id.tv_annual_monthly_price, "field 'mTvAnnualMonthlyPrice'", TextView.class);
    target.mTvAnnuallyLabel = Utils.findRequiredViewAsType(source, R.id.tv_annually_label, "field 'mTvAnnuallyLabel'", TextView.class);
    target.mTvMonthlyLabel = Utils.findRequiredViewAsType(source, R.id.tv_monthly_label, "field 'mTvMonthlyLabel'", TextView.class);
    // The close icon and pay button are bound for clicks only and set no field on the target.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is reset, so a repeated call fails at the guard.
    this.target = null;

    target.mRbMonthly = null;
    target.mRbYearly = null;
    target.mClAnnually = null;
    target.mClMonthly = null;
    target.mRgGrade = null;
    target.mRbPro = null;
    target.mRbPremium = null;
    target.mTvFeature = null;
    target.mTvMonthlyPrice = null;
    target.mTvAnnualPrice = null;
    target.mTvAnnualMonthlyPrice = null;
    target.mTvAnnuallyLabel = null;
    target.mTvMonthlyLabel = null;

    // Removing each listener drops the anonymous listener, and with it the view's reference to the
    // activity.
    annuallyView.setOnClickListener(null);
    annuallyView = null;
    monthlyView.setOnClickListener(null);
    monthlyView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
