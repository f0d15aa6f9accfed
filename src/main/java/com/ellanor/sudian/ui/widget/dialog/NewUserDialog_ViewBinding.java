/*
 * Wires a NewUserDialog's layout: the iv_image view becomes the ivImage field and its clicks call
 * ok, while iv_close clicks call cancel. unbind clears the field and both listeners, then nulls
 * target, so a repeated unbind throws.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class NewUserDialog_ViewBinding<T extends NewUserDialog> implements Unbinder {
  protected T target;

  private View view2131296845;

  private View view2131296774;

  @UiThread
  public NewUserDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; castView throws if iv_image is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'ok'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view2131296845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'cancel'");
    view2131296774 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;

    // Listeners are cleared before target is nulled; each anonymous listener holds a reference to
    // target.
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;

    this.target = null;
  }
}
