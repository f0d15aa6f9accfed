/*
 * Connects the three buttons of an InbuyPicTypeDialog layout to its handler methods, and
 * disconnects them later. The constructor looks up each required view in source, keeps it in a
 * field and gives it a debouncing click listener that calls takePhoto, showPicture or cancel on
 * target. unbind removes those listeners and references and can run only once.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class InbuyPicTypeDialog_ViewBinding<T extends InbuyPicTypeDialog> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected and rejected.
   */
  protected T target;

  private View view2131296393;

  private View view2131296361;

  private View view2131296358;

  @UiThread
  public InbuyPicTypeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if source has no such id, so a layout missing
    // the button fails at bind time instead of at click time.
    view = Utils.findRequiredView(source, R.id.btn_open_camera, "method 'takePhoto'");
    view2131296393 = view;
    // The debouncing listener drops clicks that come right after a previous one, so a quick double
    // tap doesn't run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_img, "method 'showPicture'");
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    view2131296358 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // captures target.
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;

    this.target = null;
  }
}
