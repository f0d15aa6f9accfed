/*
 * Connects the activity's view fields and its back-button handler to the inflated layout, and
 * later detaches them. The constructor finds each view by id under source, checks its type and
 * stores it in the target. unbind clears those fields and the click listener, and a second call
 * throws.
 */
package com.ellanor.sudian.ui.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;
import com.ellanor.videolab.widget.CircleImageView;

public class UserLiveListActivity_ViewBinding<T extends UserLiveListActivity> implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Back-button view, kept so that unbind can remove its listener.
   */
  private View view2131297057;

  @UiThread
  public UserLiveListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, naming the quoted field, when the id is absent or the view has a
    // different type.
    target.mRefersh = Utils.findRequiredViewAsType(source, R.id.m_refersh, "field 'mRefersh'", RefreshLayout.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.iv_guajian = Utils.findRequiredViewAsType(source, R.id.iv_guajian, "field 'iv_guajian'", ImageView.class);
    target.langTvTitle = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'langTvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'onViewClicked'");
    view2131297057 = view;
    // Debounced, so taps arriving before the listener re-enables itself are dropped rather than
    // calling onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefersh = null;
    target.civHead = null;
    target.iv_guajian = null;
    target.langTvTitle = null;
    target.rvList = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.rlNodata = null;

    // Removing the listener drops the click path's reference to the target.
    view2131297057.setOnClickListener(null);
    view2131297057 = null;

    this.target = null;
  }
}
