/*
 * Wires the bound fields and the click handler of SelectArtistBottomPpw to views found under a
 * root view, and undoes that wiring on unbind. The constructor looks up the text field and the
 * list by id, then sets debouncing click listeners on the close and save views, which both forward
 * to onViewClicked. It keeps those two views so that unbind can detach their listeners.
 */
package com.meltetec.musiclink.mvp.ui.widget;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;

public class SelectArtistBottomPpw_ViewBinding implements Unbinder {
  private SelectArtistBottomPpw target;

  private View ivCloseView;

  private View tvSaveView;

  public SelectArtistBottomPpw_ViewBinding(SelectArtistBottomPpw target) {
    // With a single argument, the target itself is the root searched for the views.
    this(target, target);
  }

  public SelectArtistBottomPpw_ViewBinding(final SelectArtistBottomPpw target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and names the
    // field or method in the message.
    target.mEtArtistOrUrl = Utils.findRequiredViewAsType(source, R.id.et_artist_or_url, "field 'mEtArtistOrUrl'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_artists, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectArtistBottomPpw target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtArtistOrUrl = null;
    target.mRecyclerView = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
