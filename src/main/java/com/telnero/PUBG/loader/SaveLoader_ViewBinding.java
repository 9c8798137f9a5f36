package com.telnero.PUBG.loader;

import android.view.View;
import android.widget.TextView;

import com.telnero.PUBG.R;
import com.telnero.PUBG.ui.base.BaseFragmentDialogAdRect_ViewBinding;

/**
 * Wires SaveLoader's views and click handlers; a() undoes this and may run only once.
 */
public class SaveLoader_ViewBinding extends BaseFragmentDialogAdRect_ViewBinding {
  private SaveLoader target;

  private View doneView;

  private View playView;

  public SaveLoader_ViewBinding(final SaveLoader target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // title is checked as a TextView; the other lookups return plain Views.
    target.title = butterknife.a.b.b(source, R.id.title, "field 'title'", TextView.class);
    target.progress = butterknife.a.b.a(source, R.id.progress, "field 'progress'");
    target.action = butterknife.a.b.a(source, R.id.action, "field 'action'");
    view = butterknife.a.b.a(source, R.id.done, "method 'onClickDone'");
    doneView = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View v) {
        target.onClickDone();
      }
    });
    view = butterknife.a.b.a(source, R.id.play, "method 'onClickPlay'");
    playView = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View v) {
        target.onClickPlay();
      }
    });
  }

  // Clears the bindings
  @Override
  public void a() {
    SaveLoader target = this.target;
    // A second call throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.progress = null;
    target.action = null;

    // Removing the listeners drops the views' references back to the dialog.
    doneView.setOnClickListener(null);
    doneView = null;
    playView.setOnClickListener(null);
    playView = null;

    super.a();
  }
}
