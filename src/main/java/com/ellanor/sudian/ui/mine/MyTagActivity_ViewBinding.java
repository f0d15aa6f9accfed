/*
 * Binds MyTagActivity's keyword view and submit button by id and routes clicks on the button to
 * summit. The button is also kept in btnSummitView, so unbind can detach its listener after
 * clearing the activity's fields. Calling unbind a second time throws.
 */
package com.ellanor.sudian.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.KeywordsFlow;

public class MyTagActivity_ViewBinding<T extends MyTagActivity> implements Unbinder {
  protected T target;

  private View btnSummitView;

  @UiThread
  public MyTagActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.keywordsFlow = Utils.findRequiredViewAsType(source, R.id.key_words, "field 'keywordsFlow'", KeywordsFlow.class);
    View btn_summit = Utils.findRequiredView(source, R.id.btn_summit, "field 'btn_summit' and method 'summit'");
    target.btn_summit = Utils.castView(btn_summit, R.id.btn_summit, "field 'btn_summit'", Button.class);
    btnSummitView = btn_summit;
    // Butter Knife's debouncing listener ignores rapid repeat clicks, so a quick double tap does
    // not call summit, and so send the save request, twice.
    btn_summit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.summit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.keywordsFlow = null;
    target.btn_summit = null;

    btnSummitView.setOnClickListener(null);
    btnSummitView = null;

    this.target = null;
  }
}
