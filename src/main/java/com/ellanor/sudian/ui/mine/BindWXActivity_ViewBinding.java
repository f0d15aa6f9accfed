/*
 * Binds the button, name text and avatar of a BindWXActivity to its fields and sends button
 * clicks, filtered for rapid repeats, to changeBindWX. unbind clears those fields and the button's
 * listener, and it throws if called a second time.
 */
package com.ellanor.sudian.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.CircleImageView;

public class BindWXActivity_ViewBinding<T extends BindWXActivity> implements Unbinder {
  protected T target;

  private View view2131296355;

  @UiThread
  public BindWXActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The button is found as a View so it can fill the field and also be kept for removing its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.btn_bindwx, "field 'btn_bindwx' and method 'changeBindWX'");
    target.btn_bindwx = Utils.castView(view, R.id.btn_bindwx, "field 'btn_bindwx'", Button.class);
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeBindWX();
      }
    });
    target.tv_wx_name = Utils.findRequiredViewAsType(source, R.id.tv_wx_name, "field 'tv_wx_name'", TextView.class);
    target.iv_head_url = Utils.findRequiredViewAsType(source, R.id.iv_head_url, "field 'iv_head_url'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.btn_bindwx = null;
    target.tv_wx_name = null;
    target.iv_head_url = null;

    // Removing the listener stops a late click from calling changeBindWX on the released activity.
    view2131296355.setOnClickListener(null);
    view2131296355 = null;

    this.target = null;
  }
}
