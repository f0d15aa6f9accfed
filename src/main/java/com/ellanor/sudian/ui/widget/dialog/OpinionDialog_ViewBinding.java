/*
 * Binds an OpinionDialog by setting etSuggestion from et_suggestion and making btn_submit clicks
 * call clickOk through a debouncing listener. unbind clears both and nulls target; calling it
 * twice throws.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class OpinionDialog_ViewBinding<T extends OpinionDialog> implements Unbinder {
  protected T target;

  private View view2131296409;

  @UiThread
  public OpinionDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The field is assigned before the submit listener is attached, so a submit click can't reach
    // clickOk before etSuggestion is set.
    target.etSuggestion = Utils.findRequiredViewAsType(source, R.id.et_suggestion, "field 'etSuggestion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'clickOk'");
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // With etSuggestion null, a direct clickOk call returns at its null check.
    target.etSuggestion = null;

    view2131296409.setOnClickListener(null);
    view2131296409 = null;

    this.target = null;
  }
}
