/*
 * Butter Knife binding for FeedBackActivity. The constructor finds each required view in source by
 * id, casts it into the matching activity field, and attaches debounced click listeners that call
 * addImage and submit. unbind reverses this by nulling the fields and detaching both listeners. A
 * second call to unbind throws because target is already cleared.
 */
package com.ellanor.sudian.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.PredicateLayout;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners after the
   * activity fields are nulled.
   */
  private View ivAddImageView;

  private View submitButtonView;

  @UiThread
  public FeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when an id is absent from the layout and use the description
    // string in their error.
    target.feedback_content = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'feedback_content'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_image, "field 'iv_add_image' and method 'addImage'");
    target.iv_add_image = Utils.castView(view, R.id.iv_add_image, "field 'iv_add_image'", ImageView.class);
    ivAddImageView = view;
    // The debouncing listener drops taps that come too soon after one it already handled, so a
    // quick double tap runs addImage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImage();
      }
    });
    target.llImages = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'llImages'", LinearLayout.class);
    target.ll_taglist = Utils.findRequiredViewAsType(source, R.id.ll_taglist, "field 'll_taglist'", LinearLayout.class);
    target.pl_taglist = Utils.findRequiredViewAsType(source, R.id.pl_taglist, "field 'pl_taglist'", PredicateLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_feedback_submit, "field 'btn_feedback_submit' and method 'submit'");
    target.btn_feedback_submit = Utils.castView(view, R.id.btn_feedback_submit, "field 'btn_feedback_submit'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is nulled at the end of unbind, so a second call
    // reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.feedback_content = null;
    target.etContact = null;
    target.iv_add_image = null;
    target.llImages = null;
    target.ll_taglist = null;
    target.pl_taglist = null;
    target.btn_feedback_submit = null;

    ivAddImageView.setOnClickListener(null);
    ivAddImageView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;

    this.target = null;
  }
}
