/*
 * Fills a row holder's views from its item view and clears them on unbind.
 */
package com.telnero.PUBG.ui.adapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.PUBG.R;

public class ItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemAdapter.ViewHolder target;

  public ItemAdapter$ViewHolder_ViewBinding(ItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // action is looked up as optional and stays null in row layouts that lack it, which is why
    // ItemAdapter and isChecked test it for null. title and subtitle are required.
    target.action = Utils.findOptionalViewAsType(source, R.id.action, "field 'action'", CompoundButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemAdapter.ViewHolder target = this.target;
    // Unbinding the same holder twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.action = null;
    target.title = null;
    target.subtitle = null;
  }
}
