/*
 * Connects SelectEventBottomPpw to its layout. The constructor finds the search field and the
 * event list by id, checks their types, and stores them in the popup's fields. It then routes
 * clicks on the close and save views to onViewClicked through debouncing listeners. unbind undoes
 * this by nulling the fields and removing the listeners. It may run only once: a second call finds
 * target already cleared and throws.
 */
package com.meltetec.musiclink.mvp.ui.widget;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;

public class SelectEventBottomPpw_ViewBinding implements Unbinder {
  private SelectEventBottomPpw target;

  private View ivClose;
  private View tvSave;

  @UiThread
  public SelectEventBottomPpw_ViewBinding(SelectEventBottomPpw target) {
    // Uses the popup itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public SelectEventBottomPpw_ViewBinding(SelectEventBottomPpw target, View source) {
    this.target = target;

    target.mEtArtistOrUrl = Utils.findRequiredViewAsType(source, R.id.et_artist_or_url, "field 'mEtArtistOrUrl'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_events, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The close and save views are kept in fields so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectEventBottomPpw target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtArtistOrUrl = null;
    target.mRecyclerView = null;

    ivClose.setOnClickListener(null);
    ivClose = null;
    tvSave.setOnClickListener(null);
    tvSave = null;
  }
}
