/*
 * Binds views from a source hierarchy into the fields of a BindUserinfoActivity target and routes
 * one button's clicks to its goSex method. The constructor must run on the UI thread before the
 * target reads any bound field. unbind undoes the binding in reverse: it clears the fields,
 * detaches the listener and drops the target, so a second unbind throws.
 */
package com.ellanor.sudian.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.CircleImageView;

public class BindUserinfoActivity_ViewBinding<T extends BindUserinfoActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the clicked view only so unbind can remove its listener later.
   */
  private View view2131296354;

  @UiThread
  public BindUserinfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not the given
    // class; the quoted text only names the field in that error.
    target.mine_image = Utils.findRequiredViewAsType(source, R.id.mine_image, "field 'mine_image'", CircleImageView.class);
    target.tv_userinfo_name = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_name, "field 'tv_userinfo_name'", TextView.class);
    target.iv_userinfo_sex = Utils.findRequiredViewAsType(source, R.id.iv_userinfo_sex, "field 'iv_userinfo_sex'", ImageView.class);
    target.tv_userinfo_invitecode = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_invitecode, "field 'tv_userinfo_invitecode'", TextView.class);
    target.tv_userinfo_addr = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_addr, "field 'tv_userinfo_addr'", TextView.class);
    target.tv_userinfo_sign = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_sign, "field 'tv_userinfo_sign'", TextView.class);
    target.tv_userinfo_tag = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_tag, "field 'tv_userinfo_tag'", TextView.class);
    target.tv_userinfo_taglist = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_taglist, "field 'tv_userinfo_taglist'", TextView.class);
    target.ll_userinfo_tag = Utils.findRequiredViewAsType(source, R.id.ll_userinfo_tag, "field 'll_userinfo_tag'", LinearLayout.class);
    // The button is needed only as a click target, not as a target field, so it is kept solely in
    // the private reference.
    view = Utils.findRequiredView(source, R.id.btn_binduser, "method 'goSex'");
    view2131296354 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so goSex is not run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSex();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it twice fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mine_image = null;
    target.tv_userinfo_name = null;
    target.iv_userinfo_sex = null;
    target.tv_userinfo_invitecode = null;
    target.tv_userinfo_addr = null;
    target.tv_userinfo_sign = null;
    target.tv_userinfo_tag = null;
    target.tv_userinfo_taglist = null;
    target.ll_userinfo_tag = null;

    // The anonymous listener captures target, so detaching it stops the button from keeping the
    // activity reachable.
    view2131296354.setOnClickListener(null);
    view2131296354 = null;

    this.target = null;
  }
}
