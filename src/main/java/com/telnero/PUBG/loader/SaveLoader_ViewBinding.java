/*
 * Butter Knife binding for SaveLoader. The constructor looks up the title, progress and action
 * views and attaches debounced click listeners to the done and play views. It keeps those two
 * views so unbind() can detach their listeners, and it nulls target first so a second unbind()
 * throws.
 */
package com.telnero.PUBG.loader;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnero.PUBG.R;
import com.telnero.PUBG.ui.base.BaseFragmentDialogAdRect_ViewBinding;

/**
 * Wires SaveLoader's views and click handlers; unbind() undoes this and may run only once.
 */
public class SaveLoader_ViewBinding extends BaseFragmentDialogAdRect_ViewBinding {
  private SaveLoader target;

  private View doneView;

  private View playView;

  public SaveLoader_ViewBinding(final SaveLoader target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails if the layout lacks the id, and the string names the member in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.action = Utils.findRequiredView(source, R.id.action, "field 'action'");
    view = Utils.findRequiredView(source, R.id.done, "method 'onClickDone'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDone();
      }
    });
    view = Utils.findRequiredView(source, R.id.play, "method 'onClickPlay'");
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPlay();
      }
    });
  }

  // Clears the bindings
  @Override
  public void unbind() {
    SaveLoader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so a repeat call hits the check above.
    this.target = null;

    target.title = null;
    target.progress = null;
    target.action = null;

    doneView.setOnClickListener(null);
    doneView = null;
    playView.setOnClickListener(null);
    playView = null;

    // The base bindings are cleared last.
    super.unbind();
  }
}
