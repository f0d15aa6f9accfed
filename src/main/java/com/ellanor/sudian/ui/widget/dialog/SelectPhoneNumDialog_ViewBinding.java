/*
 * Binds SelectPhoneNumDialog's grid as both a field and an item-click source that passes the
 * tapped position to clickPhoneItem. The ok and cancel buttons go to the methods of those names.
 * unbind undoes all three bindings and may run only once.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class SelectPhoneNumDialog_ViewBinding<T extends SelectPhoneNumDialog> implements Unbinder {
  protected T target;

  private View view2131296693;

  private View view2131296505;

  private View view2131296503;

  @UiThread
  public SelectPhoneNumDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The grid is found once, cast to GridView by castView (which throws on a mismatch), and then
    // reused as the item-click source.
    view = Utils.findRequiredView(source, R.id.gv_selectphone, "field 'gv_selectphone' and method 'clickPhoneItem'");
    target.gv_selectphone = Utils.castView(view, R.id.gv_selectphone, "field 'gv_selectphone'", GridView.class);
    view2131296693 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      // Unlike the button listeners, this item listener is not debounced. Only the position is
      // forwarded; the row view and row id are dropped.
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.clickPhoneItem(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_ok_btn, "method 'ok'");
    view2131296505 = view;
    // The debouncing listener drops rapid repeat taps, so ok does not deliver the same number
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_cancel_btn, "method 'cancel'");
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After the field is cleared, the grid is still reached through the held view, which must be
    // cast back to AdapterView to remove its item listener.
    target.gv_selectphone = null;

    ((AdapterView<?>) view2131296693).setOnItemClickListener(null);
    view2131296693 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;

    // Cleared last, which makes the guard reject every later unbind.
    this.target = null;
  }
}
