/*
 * Binds KFOtherServiceActivity's three view fields from a root view and routes taps on the submit
 * button to target.submit(); unbind undoes both.
 */
package com.ellanor.sudian.ui.kf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.CustomGridView;

public class KFOtherServiceActivity_ViewBinding<T extends KFOtherServiceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the submit button.
   */
  private View view2131296369;

  @UiThread
  public KFOtherServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given type, so a
    // layout mismatch fails at bind time.
    target.feedback_content = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'feedback_content'", EditText.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", CustomGridView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_feedback_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_feedback_submit, "field 'btnSubmit'", Button.class);
    view2131296369 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.feedback_content = null;
    target.gvImage = null;
    target.btnSubmit = null;

    view2131296369.setOnClickListener(null);
    view2131296369 = null;

    this.target = null;
  }
}
