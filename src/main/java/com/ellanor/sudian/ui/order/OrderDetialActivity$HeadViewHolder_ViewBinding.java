/*
 * Binds the header view holder of OrderDetialActivity to its layout. The constructor fills 31
 * fields that show order status, the recipient and address, remarks, group and share information,
 * and return-money details. It attaches debounced click listeners to five views that forward to
 * the holder's handlers for address editing, sharing, the return-cash button and phone selection.
 * Each clickable view is stored in its own field so that unbind can detach its listener after
 * nulling the holder's fields. Every id must exist in the given view, or construction fails.
 */
package com.ellanor.sudian.ui.order;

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

public class OrderDetialActivity$HeadViewHolder_ViewBinding<T extends OrderDetialActivity.HeadViewHolder> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind call is detected.
   */
  protected T target;

  /**
   * The five click-target views, kept so unbind can remove their listeners.
   */
  private View view2131298161;

  private View view2131296956;

  private View view2131297459;

  private View view2131296401;

  private View view2131297380;

  @UiThread
  public OrderDetialActivity$HeadViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_status_desc, "field 'tvOrderStatusDesc'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.tvUserAddr = Utils.findRequiredViewAsType(source, R.id.tv_user_addr, "field 'tvUserAddr'", TextView.class);
    // One lookup serves both the tv_editaddr_state field and the clickEditAddrState listener.
    view = Utils.findRequiredView(source, R.id.tv_editaddr_state, "field 'tv_editaddr_state' and method 'clickEditAddrState'");
    target.tv_editaddr_state = Utils.castView(view, R.id.tv_editaddr_state, "field 'tv_editaddr_state'", TextView.class);
    view2131298161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEditAddrState();
      }
    });
    // The address-edit icon is likewise both a field and a click target, and clicks forward to
    // clickEditAddr.
    view = Utils.findRequiredView(source, R.id.iv_order_editaddr, "field 'iv_order_editaddr' and method 'clickEditAddr'");
    target.iv_order_editaddr = Utils.castView(view, R.id.iv_order_editaddr, "field 'iv_order_editaddr'", ImageView.class);
    view2131296956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEditAddr();
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    target.llGoPost = Utils.findRequiredViewAsType(source, R.id.ll_go_post, "field 'llGoPost'", LinearLayout.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    // The two remark divider lines are bound as plain Views with no type check, so any view class
    // under these ids is accepted.
    target.lineRemark = Utils.findRequiredView(source, R.id.line_remark, "field 'lineRemark'");
    target.line_remark2 = Utils.findRequiredView(source, R.id.line_remark2, "field 'line_remark2'");
    // ll_selectphone is bound only as a field. The separate id ll_select_phone, further down,
    // receives the clickSelectPhone listener and is not stored on the holder.
    target.ll_selectphone = Utils.findRequiredViewAsType(source, R.id.ll_selectphone, "field 'll_selectphone'", LinearLayout.class);
    target.tv_choice_phone = Utils.findRequiredViewAsType(source, R.id.tv_choice_phone, "field 'tv_choice_phone'", TextView.class);
    target.ll_zl_order = Utils.findRequiredViewAsType(source, R.id.ll_zl_order, "field 'll_zl_order'", LinearLayout.class);
    target.tv_zl_order = Utils.findRequiredViewAsType(source, R.id.tv_zl_order, "field 'tv_zl_order'", TextView.class);
    // This container is both the ll_zling_order field and the trigger for clickZLShare.
    view = Utils.findRequiredView(source, R.id.ll_zling_order, "field 'll_zling_order' and method 'clickZLShare'");
    target.ll_zling_order = Utils.castView(view, R.id.ll_zling_order, "field 'll_zling_order'", LinearLayout.class);
    view2131297459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZLShare();
      }
    });
    target.tv_zling_sharetip = Utils.findRequiredViewAsType(source, R.id.tv_zling_sharetip, "field 'tv_zling_sharetip'", TextView.class);
    target.tv_zltime_order = Utils.findRequiredViewAsType(source, R.id.tv_zltime_order, "field 'tv_zltime_order'", TextView.class);
    target.tvGroupStatus = Utils.findRequiredViewAsType(source, R.id.tv_group_status, "field 'tvGroupStatus'", TextView.class);
    target.tvStockNervous = Utils.findRequiredViewAsType(source, R.id.tv_stock_nervous, "field 'tvStockNervous'", TextView.class);
    target.llGroupHead = Utils.findRequiredViewAsType(source, R.id.ll_group_head, "field 'llGroupHead'", LinearLayout.class);
    target.llGroupInfo = Utils.findRequiredViewAsType(source, R.id.ll_group_info, "field 'llGroupInfo'", LinearLayout.class);
    target.ll_return_money = Utils.findRequiredViewAsType(source, R.id.ll_return_money, "field 'll_return_money'", LinearLayout.class);
    target.tvTradeInfo = Utils.findRequiredViewAsType(source, R.id.tv_trade_info, "field 'tvTradeInfo'", TextView.class);
    target.tvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'tvReturnMoney'", TextView.class);
    target.tvShareText = Utils.findRequiredViewAsType(source, R.id.tv_share_text, "field 'tvShareText'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llHasReturn = Utils.findRequiredViewAsType(source, R.id.ll_has_return, "field 'llHasReturn'", LinearLayout.class);
    target.tvNoReturnCash = Utils.findRequiredViewAsType(source, R.id.tv_no_return_cash, "field 'tvNoReturnCash'", TextView.class);
    // Clicks on the return-cash share button forward to the generic handler onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_return_cash_share, "field 'btnReturnCashShare' and method 'onViewClicked'");
    target.btnReturnCashShare = Utils.castView(view, R.id.btn_return_cash_share, "field 'btnReturnCashShare'", TextView.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // ll_select_phone is looked up only to attach a listener. Nothing on the holder keeps it, so
    // its only reference is in this binding.
    view = Utils.findRequiredView(source, R.id.ll_select_phone, "method 'clickSelectPhone'");
    view2131297380 = view;
    // Like the others, this listener is debounced, so quick repeated taps call clickSelectPhone
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectPhone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Exactly the 31 fields set in the constructor are nulled. ll_select_phone has no field, so it
    // appears only in the listener cleanup below.
    target.tvOrderStatus = null;
    target.tvOrderStatusDesc = null;
    target.tvUserInfo = null;
    target.tvUserAddr = null;
    target.tv_editaddr_state = null;
    target.iv_order_editaddr = null;
    target.tvRemark = null;
    target.ivRightArrow = null;
    target.llGoPost = null;
    target.llRemark = null;
    target.lineRemark = null;
    target.line_remark2 = null;
    target.ll_selectphone = null;
    target.tv_choice_phone = null;
    target.ll_zl_order = null;
    target.tv_zl_order = null;
    target.ll_zling_order = null;
    target.tv_zling_sharetip = null;
    target.tv_zltime_order = null;
    target.tvGroupStatus = null;
    target.tvStockNervous = null;
    target.llGroupHead = null;
    target.llGroupInfo = null;
    target.ll_return_money = null;
    target.tvTradeInfo = null;
    target.tvReturnMoney = null;
    target.tvShareText = null;
    target.tvTime = null;
    target.llHasReturn = null;
    target.tvNoReturnCash = null;
    target.btnReturnCashShare = null;

    // Detaching all five listeners removes the last references from these views back to the
    // holder.
    view2131298161.setOnClickListener(null);
    view2131298161 = null;
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131297459.setOnClickListener(null);
    view2131297459 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131297380.setOnClickListener(null);
    view2131297380 = null;
  }
}
