/*
 * Binds an OrderDownProductDialog. Its cancel and OK buttons become the dialogCancelBtn and
 * dialogOkBtn fields and call cancel and ok when clicked, and id_recyclerview becomes
 * recyclerView. unbind nulls the three fields, removes both listeners and clears target, throwing
 * IllegalStateException if that has already happened.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class OrderDownProductDialog_ViewBinding<T extends OrderDownProductDialog> implements Unbinder {
  protected T target;

  private View view2131296503;

  private View view2131296505;

  @UiThread
  public OrderDownProductDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each button is found once as a View and cast to Button for the field, and that same object
    // gets the listener. A view with this id that is not a Button fails at bind time.
    view = Utils.findRequiredView(source, R.id.dialog_cancel_btn, "field 'dialogCancelBtn' and method 'cancel'");
    target.dialogCancelBtn = Utils.castView(view, R.id.dialog_cancel_btn, "field 'dialogCancelBtn'", Button.class);
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_ok_btn, "field 'dialogOkBtn' and method 'ok'");
    target.dialogOkBtn = Utils.castView(view, R.id.dialog_ok_btn, "field 'dialogOkBtn'", Button.class);
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    // The list is bound last and gets no listener; it must be a RecyclerView or the lookup throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogCancelBtn = null;
    target.dialogOkBtn = null;
    target.recyclerView = null;

    // Both listeners are removed so the buttons no longer hold target through them.
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;

    this.target = null;
  }
}
