/*
 * Connects LogisticsItemFragment to its inflated layout. The constructor looks up six views by id
 * into the fragment's fields and attaches debounced click listeners that call goCopy and goBohao.
 * unbind reverses all of this. The two clickable views are kept in their own fields so that unbind
 * can detach their listeners, because each listener holds a reference to the target.
 */
package com.ellanor.sudian.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class LogisticsItemFragment_ViewBinding<T extends LogisticsItemFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. Its null state marks the bindings as already
   * released.
   */
  protected T target;

  private View view2131298115;

  private View view2131298057;

  @UiThread
  public LogisticsItemFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at construction if the id is missing from source or the view is not of the
    // given class. The quoted text names the member in that error.
    target.lv_logistics = Utils.findRequiredViewAsType(source, R.id.lv_logistics, "field 'lv_logistics'", ListView.class);
    target.tv_logistics_state = Utils.findRequiredViewAsType(source, R.id.tv_logistics_state, "field 'tv_logistics_state'", TextView.class);
    target.tv_logistics_name = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'tv_logistics_name'", TextView.class);
    target.tv_logistics_no = Utils.findRequiredViewAsType(source, R.id.tv_logistics_no, "field 'tv_logistics_no'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.ll_bohao = Utils.findRequiredViewAsType(source, R.id.ll_bohao, "field 'll_bohao'", LinearLayout.class);
    // tv_copy_logistics is needed only as a click target, so it is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_copy_logistics, "method 'goCopy'");
    view2131298115 = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // double tap triggers goCopy once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCopy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bohao, "method 'goBohao'");
    view2131298057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBohao();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its layout is released.
    target.lv_logistics = null;
    target.tv_logistics_state = null;
    target.tv_logistics_name = null;
    target.tv_logistics_no = null;
    target.tv_tel = null;
    target.ll_bohao = null;

    // Clearing the listeners drops each view's reference to the fragment held through the captured
    // target.
    view2131298115.setOnClickListener(null);
    view2131298115 = null;
    view2131298057.setOnClickListener(null);
    view2131298057 = null;
  }
}
