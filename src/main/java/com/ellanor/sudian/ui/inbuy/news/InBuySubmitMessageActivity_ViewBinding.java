/*
 * Connects InBuySubmitMessageActivity to its layout: the constructor finds five required views
 * under source and assigns them to the activity's fields. Taps on iv_add_image and on btn_create
 * both go to the single onViewClicked(View), which tells them apart by the view's id. unbind()
 * clears the fields and both listeners, and a second call throws.
 */
package com.ellanor.sudian.ui.inbuy.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.PredicateLayout;

public class InBuySubmitMessageActivity_ViewBinding<T extends InBuySubmitMessageActivity> implements Unbinder {
  protected T target;

  /**
   * Both click views are kept so unbind() can detach each listener from the view it was set on,
   * after the matching activity fields are nulled.
   */
  private View addImageClickView;

  private View createClickView;

  @UiThread
  public InBuySubmitMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_image, "field 'ivAddImage' and method 'onViewClicked'");
    target.ivAddImage = Utils.castView(view, R.id.iv_add_image, "field 'ivAddImage'", ImageView.class);
    addImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through because onViewClicked switches on its getId().
        target.onViewClicked(p0);
      }
    });
    target.llImages = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'llImages'", PredicateLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onViewClicked'");
    target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", TextView.class);
    createClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContentLabel = Utils.findRequiredViewAsType(source, R.id.tv_content_label, "field 'tvContentLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws instead of calling setOnClickListener
    // on the nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContent = null;
    target.ivAddImage = null;
    target.llImages = null;
    target.btnCreate = null;
    target.tvContentLabel = null;

    addImageClickView.setOnClickListener(null);
    addImageClickView = null;

    createClickView.setOnClickListener(null);
    createClickView = null;

    this.target = null;
  }
}
