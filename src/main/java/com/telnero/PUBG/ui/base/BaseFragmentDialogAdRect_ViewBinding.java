/*
 * Binds the required outer frame and inner ad container of BaseFragmentDialogAdRect and clears
 * both on unbind. BaseFragment.onDestroyView calls that unbind through the stored Unbinder.
 */
package com.telnero.PUBG.ui.base;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnero.PUBG.R;

public class BaseFragmentDialogAdRect_ViewBinding implements Unbinder {
  private BaseFragmentDialogAdRect target;

  public BaseFragmentDialogAdRect_ViewBinding(BaseFragmentDialogAdRect target, View source) {
    this.target = target;

    target.frame_frameAd = Utils.findRequiredView(source, R.id.frame_frame_ad, "field 'frame_frameAd'");
    target.frameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frameAd'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    BaseFragmentDialogAdRect target = this.target;
    // A second unbind throws, so unbind must run only once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_frameAd = null;
    target.frameAd = null;
  }
}
