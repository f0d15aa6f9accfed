/*
 * Wires the header section of the mine page to its holder. The constructor finds each view in
 * source, fills the holder fields and sets debounced click listeners that call the holder's
 * setting, copy, notice and info handlers, and unbind undoes all of it. The four private view
 * fields let unbind remove those listeners, two of them from views the holder never stores.
 */
package com.ellanor.sudian.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.CircleImageView;

/**
 * Binds the header of the mine page (avatar, name, company, code, dots) and sends clicks on the
 * setting icon, notices, copy label and info row to their handlers.
 */
public class NysoFragment$HeadViewHolder_ViewBinding<T extends NysoFragment.HeadViewHolder> implements Unbinder {
  /**
   * Set to null by unbind, which then refuses to run again.
   */
  protected T target;

  private View viewIvSetting;

  private View viewTvMineCopy;

  private View viewLlNotice;

  private View viewRlMineinfo;

  /**
   * Any missing id or wrong view class throws from Utils with the quoted text in the message.
   * target is final so the listeners can capture it.
   */
  @UiThread
  public NysoFragment$HeadViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headImage = Utils.findRequiredViewAsType(source, R.id.mine_image, "field 'headImage'", CircleImageView.class);
    // Bound as a plain View with no cast, so any view class at m_statusBar is accepted.
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    // The setting icon is both stored and clickable, so it is found once and reused for the field,
    // the kept reference and the listener. tv_mine_copy below is handled the same way.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'goSetting'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSetting();
      }
    });
    target.tvNoticeDot = Utils.findRequiredViewAsType(source, R.id.tv_notice_dot, "field 'tvNoticeDot'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_minename, "field 'tvUserName'", TextView.class);
    target.tvUserCompany = Utils.findRequiredViewAsType(source, R.id.tv_mine_company, "field 'tvUserCompany'", TextView.class);
    target.tv_setting_dot = Utils.findRequiredViewAsType(source, R.id.tv_setting_dot, "field 'tv_setting_dot'", TextView.class);
    target.tv_mine_code = Utils.findRequiredViewAsType(source, R.id.tv_mine_code, "field 'tv_mine_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_copy, "field 'tv_mine_copy' and method 'goCopy'");
    target.tv_mine_copy = Utils.castView(view, R.id.tv_mine_copy, "field 'tv_mine_copy'", TextView.class);
    viewTvMineCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCopy();
      }
    });
    // The notice area and the info row are only click sources, so only the private fields hold
    // them.
    view = Utils.findRequiredView(source, R.id.ll_notice, "method 'gotoNewsCentrol'");
    viewLlNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNewsCentrol();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mineinfo, "method 'goMineInfo'");
    viewRlMineinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMineInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headImage = null;
    target.mStatusBar = null;
    target.ivSetting = null;
    target.tvNoticeDot = null;
    target.tvUserName = null;
    target.tvUserCompany = null;
    target.tv_setting_dot = null;
    target.tv_mine_code = null;
    target.tv_mine_copy = null;

    // The listeners capture target, so they are removed before the references are dropped;
    // otherwise the holder could stay reachable through these views.
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewTvMineCopy.setOnClickListener(null);
    viewTvMineCopy = null;
    viewLlNotice.setOnClickListener(null);
    viewLlNotice = null;
    viewRlMineinfo.setOnClickListener(null);
    viewRlMineinfo = null;

    this.target = null;
  }
}
