/*
 * Binds MySignActivity's text field and counter by id onto the activity's fields, and clears them
 * again on unbind. Lookups use Butter Knife's required-view helpers, so a layout missing either id
 * fails at bind time instead of leaving a null field.
 */
package com.ellanor.sudian.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class MySignActivity_ViewBinding<T extends MySignActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MySignActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mysign_content = Utils.findRequiredViewAsType(source, R.id.mysign_content, "field 'mysign_content'", EditText.class);
    target.post_text_remain = Utils.findRequiredViewAsType(source, R.id.post_text_remain, "field 'post_text_remain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mysign_content = null;
    target.post_text_remain = null;

    this.target = null;
  }
}
