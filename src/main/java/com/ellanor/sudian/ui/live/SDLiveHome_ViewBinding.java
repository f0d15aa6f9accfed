/*
 * Binds the eight view fields of an SDLiveHome to views found by id under the given root; a
 * missing view or a wrong type fails in the constructor. The back layout is bound as a plain field
 * here, and the activity sets its click listener itself. unbind nulls each field and throws if the
 * bindings were already cleared.
 */
package com.ellanor.sudian.ui.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevik.mytablayout.LiveHomeTablayout;
import com.ellanor.sudian.R;

public class SDLiveHome_ViewBinding<T extends SDLiveHome> implements Unbinder {
  protected T target;

  @UiThread
  public SDLiveHome_ViewBinding(T target, View source) {
    this.target = target;

    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.langTvTitle = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'langTvTitle'", TextView.class);
    // tabLive is cast to the custom tab layout type, so the layout must use that class for this id
    // or binding fails.
    target.tabLive = Utils.findRequiredViewAsType(source, R.id.tab_live, "field 'tabLive'", LiveHomeTablayout.class);
    target.lang_ll_back = Utils.findRequiredViewAsType(source, R.id.lang_ll_back, "field 'lang_ll_back'", LinearLayout.class);
    target.ivFloat = Utils.findRequiredViewAsType(source, R.id.iv_float, "field 'ivFloat'", ImageView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStatusBar = null;
    target.langTvTitle = null;
    target.tabLive = null;
    target.lang_ll_back = null;
    target.ivFloat = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.rlNodata = null;

    this.target = null;
  }
}
