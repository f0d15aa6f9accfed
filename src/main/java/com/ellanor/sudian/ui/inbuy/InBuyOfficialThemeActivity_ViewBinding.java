/*
 * Binds the activity's views for ButterKnife. The constructor finds the TabLayout and the back
 * view in source, stores the TabLayout on the target and routes debounced back clicks to
 * clickGoBack. unbind reverses each of these steps.
 */
package com.ellanor.sudian.ui.inbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class InBuyOfficialThemeActivity_ViewBinding<T extends InBuyOfficialThemeActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public InBuyOfficialThemeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tbZttj = Utils.findRequiredViewAsType(source, R.id.tb_zttj, "field 'tbZttj'", TabLayout.class);
    backView = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'clickGoBack'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = (T) this.target;
    // A null target means unbind already ran, so a second call throws rather than failing
    // silently.
    if(target==null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.tbZttj=null;
    backView.setOnClickListener(null);
    backView=null;
    this.target=null;
  }
}
