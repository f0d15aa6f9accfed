/*
 * Wires a SettingActivity to its layout. The constructor finds nine views by id and stores them in
 * the target's fields. It then gives twelve other views debounced click listeners, each of which
 * forwards a tap to a no-argument method on the target. Those twelve views are also kept in this
 * object's own fields so that unbind can detach their listeners. The constructor runs first and
 * unbind at most once: a second unbind throws because target is already null.
 */
package com.ellanor.sudian.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Activity that receives the views and the clicks. unbind sets it to null, and that null is how
   * a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of the twelve View fields below holds one clickable view found in the constructor, kept
   * only so unbind can clear its listener and drop the reference.
   */
  private View view2131296331;

  private View view2131297783;

  private View view2131297778;

  private View view2131297779;

  private View view2131297788;

  private View view2131297801;

  private View view2131297777;

  private View view2131297796;

  private View view2131297795;

  private View view2131297781;

  private View view2131297775;

  private View view2131297793;

  /**
   * Runs on the UI thread, with source as the view tree to search. The findRequired helpers raise
   * an exception whose message uses the description string when an id is absent or has the wrong
   * type, so the layout must contain every id used here.
   */
  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view: the view is looked up, copied into its own
    // field, then given a listener.
    View view;
    target.tv_mine_bindwxvalue = Utils.findRequiredViewAsType(source, R.id.tv_mine_bindwxvalue, "field 'tv_mine_bindwxvalue'", TextView.class);
    target.tv_mine_aboutvalue = Utils.findRequiredViewAsType(source, R.id.tv_mine_aboutvalue, "field 'tv_mine_aboutvalue'", TextView.class);
    target.tv_mine_bindpvalue = Utils.findRequiredViewAsType(source, R.id.tv_mine_bindpvalue, "field 'tv_mine_bindpvalue'", TextView.class);
    target.tvMineInfoDot = Utils.findRequiredViewAsType(source, R.id.tv_mine_info_dot, "field 'tvMineInfoDot'", TextView.class);
    target.tv_mine_updatevalue = Utils.findRequiredViewAsType(source, R.id.tv_mine_updatevalue, "field 'tv_mine_updatevalue'", TextView.class);
    target.tv_mine_pwd = Utils.findRequiredViewAsType(source, R.id.tv_mine_pwd, "field 'tv_mine_pwd'", TextView.class);
    target.tv_about_info_dot = Utils.findRequiredViewAsType(source, R.id.tv_about_info_dot, "field 'tv_about_info_dot'", TextView.class);
    target.view_mine_wxbindline = Utils.findRequiredView(source, R.id.view_mine_wxbindline, "field 'view_mine_wxbindline'");
    target.switch_recommend = Utils.findRequiredViewAsType(source, R.id.switch_recommend, "field 'switch_recommend'", Switch.class);
    // bt_logout is not stored on the target; only its click is bound.
    view = Utils.findRequiredView(source, R.id.bt_logout, "method 'goLogout'");
    view2131296331 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap reaches goLogout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter rather than the field, so it keeps
        // calling this activity until unbind removes the listener.
        target.goLogout();
      }
    });
    // Each of the remaining eleven clickable rows follows the same steps: look it up, keep it in
    // its field, and forward its click to the named method.
    view = Utils.findRequiredView(source, R.id.rl_mine_info, "method 'goMyInfo'");
    view2131297783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMyInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_bindp, "method 'goBindPhone'");
    view2131297778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBindPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_bindwx, "method 'goBindWX'");
    view2131297779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBindWX();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_pwd, "method 'clickPwd'");
    view2131297788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_zxzh, "method 'clickZxzh'");
    view2131297801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZxzh();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_address, "method 'goAddress'");
    view2131297777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_wxpublic, "method 'goWxpublic'");
    view2131297796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goWxpublic();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_wxguanfang, "method 'goWxgf'");
    view2131297795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goWxgf();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_clear, "method 'goClearCache'");
    view2131297781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goClearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_about, "method 'goMineAbout'");
    view2131297775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMineAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_update, "method 'goUpdate'");
    view2131297793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goUpdate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. Throwing here makes a double unbind explicit;
    // otherwise the setOnClickListener calls below would hit null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_mine_bindwxvalue = null;
    target.tv_mine_aboutvalue = null;
    target.tv_mine_bindpvalue = null;
    target.tvMineInfoDot = null;
    target.tv_mine_updatevalue = null;
    target.tv_mine_pwd = null;
    target.tv_about_info_dot = null;
    target.view_mine_wxbindline = null;
    target.switch_recommend = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // hold the activity and would keep it reachable from the views.
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131297783.setOnClickListener(null);
    view2131297783 = null;
    view2131297778.setOnClickListener(null);
    view2131297778 = null;
    view2131297779.setOnClickListener(null);
    view2131297779 = null;
    view2131297788.setOnClickListener(null);
    view2131297788 = null;
    view2131297801.setOnClickListener(null);
    view2131297801 = null;
    view2131297777.setOnClickListener(null);
    view2131297777 = null;
    view2131297796.setOnClickListener(null);
    view2131297796 = null;
    view2131297795.setOnClickListener(null);
    view2131297795 = null;
    view2131297781.setOnClickListener(null);
    view2131297781 = null;
    view2131297775.setOnClickListener(null);
    view2131297775 = null;
    view2131297793.setOnClickListener(null);
    view2131297793 = null;

    // Cleared last, so the null check at the top rejects any later call.
    this.target = null;
  }
}
