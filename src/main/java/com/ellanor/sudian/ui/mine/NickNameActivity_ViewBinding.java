/*
 * Binds NickNameActivity's cleanable edit field by its required id and clears it on unbind,
 * holding the target only until then.
 */
package com.ellanor.sudian.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;

public class NickNameActivity_ViewBinding<T extends NickNameActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NickNameActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ce_mine_nick = Utils.findRequiredViewAsType(source, R.id.ce_mine_nick, "field 'ce_mine_nick'", CleanableEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ce_mine_nick = null;

    this.target = null;
  }
}
