/*
 * Binds BaseActivityAd's required frameAd container and clears it on unbind.
 * MainActivity_ViewBinding calls this constructor first and this unbind last.
 */
package com.telnero.PUBG.ui.base;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.PUBG.R;

public class BaseActivityAd_ViewBinding implements Unbinder {
  private BaseActivityAd target;

  public BaseActivityAd_ViewBinding(BaseActivityAd target, View source) {
    this.target = target;

    target.frameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frameAd'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    BaseActivityAd target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameAd = null;
  }
}
