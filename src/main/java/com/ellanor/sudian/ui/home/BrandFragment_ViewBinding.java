/*
 * Connects a BrandFragment to its inflated layout. The constructor finds the content frame, the
 * side bar and the pinned-section list under the given root view and stores them in the fragment's
 * fields, then sends clicks on the search view to goSearchBrand. unbind clears those fields and
 * the listener, and works only once.
 */
package com.ellanor.sudian.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.PinnedSectionListView;
import com.ellanor.sudian.ui.widget.pysortlist.SideBar;

public class BrandFragment_ViewBinding<T extends BrandFragment> implements Unbinder {
  /**
   * Fragment being bound; it becomes null at the start of unbind, which is how a second unbind is
   * detected and rejected.
   */
  protected T target;

  private View view2131296435;

  @UiThread
  public BrandFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'frameLayout'", FrameLayout.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
    target.pinnedSectionListView = Utils.findRequiredViewAsType(source, R.id.lv_brand_list, "field 'pinnedSectionListView'", PinnedSectionListView.class);
    // The search view gets no field on the fragment; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'goSearchBrand'");
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearchBrand();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.sidrbar = null;
    target.pinnedSectionListView = null;

    view2131296435.setOnClickListener(null);
    view2131296435 = null;
  }
}
