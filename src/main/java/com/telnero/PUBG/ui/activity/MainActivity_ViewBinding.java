/*
 * Binds MainActivity's views from its layout by id on construction and clears them on unbind. The
 * superclass binding runs first, so frameAd is set before the toolbar, pager, recycler and apply
 * button. If any required view is missing from the layout, construction fails.
 */
package com.telnero.PUBG.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ViewFlipper;

import butterknife.internal.Utils;

import com.telnero.PUBG.R;
import com.telnero.PUBG.ui.base.BaseActivityAd_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivityAd_ViewBinding {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewFlipper.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.apply = Utils.findRequiredView(source, R.id.apply, "field 'apply'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.pager = null;
    target.recycler = null;
    target.apply = null;

    // This class's fields are cleared before the superclass clears frameAd.
    super.unbind();
  }
}
