/*
 * Wires the content section of the mine page to its holder. The constructor looks up each view in
 * source by id, stores the ones the holder needs in its fields, and attaches listeners that
 * forward clicks to holder methods; unbind later reverses both steps. The constructor runs on the
 * UI thread, and unbind must be called exactly once after it, because a second call throws. The
 * private view fields are the state the two share, and they let unbind reach views that the holder
 * itself never stores.
 */
package com.ellanor.sudian.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

/**
 * Binds the content of the mine page (order dots, coupon share image, extra list) against the pull
 * root view, sends taps on the order, coupon, auth, collection and help rows to their handlers and
 * extra-list taps to goExtraItem with the position.
 */
public class NysoFragment$ContentViewHolder_ViewBinding<T extends NysoFragment.ContentViewHolder> implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null and afterwards treats null as the sign that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the item-click listener from the same list view it was set on.
   */
  private View viewLvMineExtra;

  /**
   * This and the following view fields exist only for unbind: the holder has no field for these
   * rows, so without these references their click listeners, which capture target, could not be
   * removed.
   */
  private View viewRlMineCoupon;

  private View viewRlMineZhsmrz;

  private View viewRlMineAuth;

  private View viewRlMineCollection;

  private View viewRlMineScoring;

  private View viewRlMineBanquanku;

  private View viewLlMineHelp;

  private View viewLlMineService;

  private View viewLlMineFeedback;

  private View viewRlMineMyorder;

  /**
   * The five order status rows each call their own no-argument handler, while their dot texts are
   * bound separately as holder fields.
   */
  private View viewRlOrderDfk;

  private View viewRlOrderDfh;

  private View viewRlOrderDsh;

  private View viewRlOrderYwc;

  private View viewRlOrderSh;

  /**
   * Each id is looked up in source, and a missing view or a view of the wrong class makes Butter
   * Knife's Utils throw IllegalStateException with the quoted field or method text in the message.
   * A layout change therefore fails here at bind time, not later as a null field. target is final
   * because the anonymous listeners below capture it.
   */
  @UiThread
  public NysoFragment$ContentViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llMynysoContent = Utils.findRequiredViewAsType(source, R.id.ll_mynyso_content, "field 'llMynysoContent'", LinearLayout.class);
    target.tv_coupon_dot = Utils.findRequiredViewAsType(source, R.id.tv_coupon_dot, "field 'tv_coupon_dot'", TextView.class);
    target.tvMineZhSmrzValue = Utils.findRequiredViewAsType(source, R.id.tv_mine_zhsmrzvalue, "field 'tvMineZhSmrzValue'", TextView.class);
    target.iv_mine_coupon_share = Utils.findRequiredViewAsType(source, R.id.iv_mine_coupon_share, "field 'iv_mine_coupon_share'", ImageView.class);
    target.tvOrderDfkDot = Utils.findRequiredViewAsType(source, R.id.tv_order_dfk_dot, "field 'tvOrderDfkDot'", TextView.class);
    target.tvOrderDfhDot = Utils.findRequiredViewAsType(source, R.id.tv_order_dfh_dot, "field 'tvOrderDfhDot'", TextView.class);
    target.tvOrderDshDot = Utils.findRequiredViewAsType(source, R.id.tv_order_dsh_dot, "field 'tvOrderDshDot'", TextView.class);
    target.tvOrderYwcDot = Utils.findRequiredViewAsType(source, R.id.tv_order_ywc_dot, "field 'tvOrderYwcDot'", TextView.class);
    target.tvOrderShDot = Utils.findRequiredViewAsType(source, R.id.tv_order_sh_dot, "field 'tvOrderShDot'", TextView.class);
    // The extra list is both a field and an item-click source. It is found once as a plain View
    // and then cast for the field, and the same object is kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.lv_mine_extra, "field 'lv_mine_extra' and method 'goExtraItem'");
    target.lv_mine_extra = Utils.castView(view, R.id.lv_mine_extra, "field 'lv_mine_extra'", ListView.class);
    viewLvMineExtra = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on, and the clicked view and row id are dropped, so a tap on
        // the row at position 2 calls goExtraItem(2). Unlike the rows below, this listener is not
        // debounced.
        target.goExtraItem(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_coupon, "method 'goCoupon'");
    viewRlMineCoupon = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // previous one, so a fast double tap on a row calls its handler once. The gate is shared by
    // every such listener, so a tap on a second row in that same moment is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_zhsmrz, "method 'goZhAuth'");
    viewRlMineZhsmrz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goZhAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_auth, "method 'goAuth'");
    viewRlMineAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_collection, "method 'goCollection'");
    viewRlMineCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_scoring, "method 'goScoring'");
    viewRlMineScoring = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goScoring();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_banquanku, "method 'goBanquanku'");
    viewRlMineBanquanku = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBanquanku();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_help, "method 'goHelp'");
    viewLlMineHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_service, "method 'goService'");
    viewLlMineService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goService();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_feedback, "method 'goFeedBack'");
    viewLlMineFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goFeedBack();
      }
    });
    // The whole-order row is separate from the five status rows that follow it.
    view = Utils.findRequiredView(source, R.id.rl_mine_myorder, "method 'goOrderAll'");
    viewRlMineMyorder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrderAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_dfk, "method 'goOrderDFK'");
    viewRlOrderDfk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrderDFK();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_dfh, "method 'goOrderDFH'");
    viewRlOrderDfh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrderDFH();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_dsh, "method 'goOrderDSH'");
    viewRlOrderDsh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrderDSH();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_ywc, "method 'goOrderYWC'");
    viewRlOrderYwc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrderYWC();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_sh, "method 'goOrderSH'");
    viewRlOrderSh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrderSH();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null here and throws, rather than failing on the already-nulled
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the holder fields first lets the holder drop its references to the views even if
    // the holder object itself is retained.
    target.llMynysoContent = null;
    target.tv_coupon_dot = null;
    target.tvMineZhSmrzValue = null;
    target.iv_mine_coupon_share = null;
    target.tvOrderDfkDot = null;
    target.tvOrderDfhDot = null;
    target.tvOrderDshDot = null;
    target.tvOrderYwcDot = null;
    target.tvOrderShDot = null;
    target.lv_mine_extra = null;

    ((AdapterView<?>) viewLvMineExtra).setOnItemClickListener(null);
    viewLvMineExtra = null;
    // Each listener is removed before its reference is dropped, because the listeners hold target
    // and would otherwise keep it reachable through any view that outlives the unbind. The list
    // above is reset the same way through AdapterView.
    viewRlMineCoupon.setOnClickListener(null);
    viewRlMineCoupon = null;
    viewRlMineZhsmrz.setOnClickListener(null);
    viewRlMineZhsmrz = null;
    viewRlMineAuth.setOnClickListener(null);
    viewRlMineAuth = null;
    viewRlMineCollection.setOnClickListener(null);
    viewRlMineCollection = null;
    viewRlMineScoring.setOnClickListener(null);
    viewRlMineScoring = null;
    viewRlMineBanquanku.setOnClickListener(null);
    viewRlMineBanquanku = null;
    viewLlMineHelp.setOnClickListener(null);
    viewLlMineHelp = null;
    viewLlMineService.setOnClickListener(null);
    viewLlMineService = null;
    viewLlMineFeedback.setOnClickListener(null);
    viewLlMineFeedback = null;
    viewRlMineMyorder.setOnClickListener(null);
    viewRlMineMyorder = null;
    viewRlOrderDfk.setOnClickListener(null);
    viewRlOrderDfk = null;
    viewRlOrderDfh.setOnClickListener(null);
    viewRlOrderDfh = null;
    viewRlOrderDsh.setOnClickListener(null);
    viewRlOrderDsh = null;
    viewRlOrderYwc.setOnClickListener(null);
    viewRlOrderYwc = null;
    viewRlOrderSh.setOnClickListener(null);
    viewRlOrderSh = null;

    // Set last, so the null check at the top reports cleared bindings only after every step has
    // run.
    this.target = null;
  }
}
