/*
 * Connects a LookPicDialog's imageView field to the iv_image view and clears it on unbind. The
 * constructor looks the view up and fails if it is missing or of another type. unbind can run only
 * once.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

/**
 * Binds the image of the picture dialog.
 */
public class LookPicDialog_ViewBinding<T extends LookPicDialog> implements Unbinder {
  protected T target;

  @UiThread
  public LookPicDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;

    this.target = null;
  }
}
