/*
 * Connects a SavePicPopupWindow to its inflated layout. The required btn_save_img and btn_cancel
 * views are found in source and given ButterKnife DebouncingOnClickListener handlers that call
 * savePhoto and cancel. Both views are kept so that unbind can detach the listeners. unbind can
 * succeed only once and throws if it is called again after target is cleared.
 */
package com.ellanor.sudian.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class SavePicPopupWindow_ViewBinding<T extends SavePicPopupWindow> implements Unbinder {
  protected T target;

  private View btnSaveImgView;

  private View btnCancelView;

  @UiThread
  public SavePicPopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Binding fails at once if the layout lacks this id. The description names the method that
    // would have been wired.
    view = Utils.findRequiredView(source, R.id.btn_save_img, "method 'savePhoto'");
    btnSaveImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    btnCancelView = view;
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


    // Detaching the listeners stops the buttons from calling back into the popup after unbind.
    btnSaveImgView.setOnClickListener(null);
    btnSaveImgView = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;

    this.target = null;
  }
}
