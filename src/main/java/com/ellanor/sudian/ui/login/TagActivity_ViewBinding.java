/*
 * Connects TagActivity to its inflated layout. The constructor looks up btn_next, key_words and
 * ll_back by id into the activity's fields. It routes clicks on btn_next, ll_back and go_jump to
 * goNext, onViewClicked and goJump. It keeps those three clicked views here so unbind can detach
 * their listeners. unbind then clears every activity field it set, and after that the binding
 * can't be used again.
 */
package com.ellanor.sudian.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.KeywordsFlow;

public class TagActivity_ViewBinding<T extends TagActivity> implements Unbinder {
  protected T target;

  private View btnNextView;

  private View llBackView;

  private View tvEditView;

  @UiThread
  public TagActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'goNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debounced listener drops taps that land before ButterKnife re-enables clicks on the main
    // thread, so a quick double tap calls goNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext();
      }
    });
    target.keywordsFlow = Utils.findRequiredViewAsType(source, R.id.key_words, "field 'keywordsFlow'", KeywordsFlow.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onViewClicked'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view along, which is the only thing telling onViewClicked where the
        // click came from.
        target.onViewClicked(p0);
      }
    });
    // go_jump is only a click target, so no field on the activity is set for it.
    view = Utils.findRequiredView(source, R.id.go_jump, "method 'goJump'");
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goJump();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the already-nulled views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnNext = null;
    target.keywordsFlow = null;
    target.ll_back = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;

    this.target = null;
  }
}
