/*
 * Shows a coupon-received dialog built from a HomeCouponBonus, with an optional goods list and the
 * coupon amount or a fixed label. The text and action of the next button depend on the red
 * packet's type, its jump type and whether the user is a VIP. initView sets every view from that
 * data and then calls showDialog. onViewClicked repeats the same type and VIP test, so the button
 * does what its text says. An upgrade is requested from the owner through the Handler with what 2,
 * while other jumps go straight through SDJumpUtil.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratro.library.media.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.HomeCouponBonusGoodsAdapter;
import com.ellanor.sudian.model.api.HomeCouponBonus;
import com.ellanor.sudian.ui.widget.CustomListView;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;
import com.ellanor.videolab.util.SDButtonUtil;

public class HomeCouponBonusListDialog {

    private Dialog overdialog;
    private Activity context;
    private HomeCouponBonus homeCouponBonus;

    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.lv_product)
    CustomListView lvProduct;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.iv_bg)
    LinearLayout ivBg;
    @BindView(R.id.tv_yuan)
    TextView tv_yuan;//元符号
    @BindView(R.id.view_list)
    View view_list;

    private HomeCouponBonusGoodsAdapter adapter;
    /**
     * May be null; only the upgrade path uses it, and that path checks for null first.
     */
    private Handler handler;

    /**
     * @param homeCouponBonus 已知是优惠券弹框
     * @param handler         2是去升级
     */
    public HomeCouponBonusListDialog(Activity context, HomeCouponBonus homeCouponBonus, Handler handler) {
        this.context = context;
        this.homeCouponBonus = homeCouponBonus;
        this.handler = handler;
        initView();
    }

    /**
     * 初始化数据,赋值
     */
    public void initView() {
        // A destroyed activity leaves overdialog null and skips all view setup.
        if (context.isDestroyed()) {
            return;
        }

        View view = View.inflate(context, R.layout.dialog_home_coupon_bonus_list, null);
        ButterKnife.bind(this, view);

        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);
        //修改高度，等剩余横线
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view_list.getLayoutParams();
        // Changing the existing params in place takes effect because the dialog has not been laid
        // out yet; showDialog comes later.
        linearParams.height = (int) context.getResources().getDimension(R.dimen.cirlce_big);
//商品列表；rn优惠券集合商品
        tvTag.setVisibility(View.VISIBLE);
        // A non-null goods list shows the list and hides the placeholder line. The background is
        // chosen by count, e.g. 1 good uses bg1, 2 use bg2 and 5 use bg3. An empty list matches no
        // branch and keeps the layout's own background.
        if (homeCouponBonus.getGoodsList() != null) {
            lvProduct.setVisibility(View.VISIBLE);
            view_list.setVisibility(View.GONE);
            adapter = new HomeCouponBonusGoodsAdapter(context, homeCouponBonus.getGoodsList());
            lvProduct.setAdapter(adapter);
            if (homeCouponBonus.getGoodsList().size() == 1) {
                ivBg.setBackgroundResource(R.mipmap.home_coupon_bonus_list_bg1);
            } else if (homeCouponBonus.getGoodsList().size() == 2) {
                ivBg.setBackgroundResource(R.mipmap.home_coupon_bonus_list_bg2);
            } else if (homeCouponBonus.getGoodsList().size() >= 3) {
                ivBg.setBackgroundResource(R.mipmap.home_coupon_bonus_list_bg3);
            }
        } else {
            // Without goods, the placeholder line shows with the single-item background, and the
            // tag is hidden but still takes up its space.
            lvProduct.setVisibility(View.GONE);
            view_list.setVisibility(View.VISIBLE);
            ivBg.setBackgroundResource(R.mipmap.home_coupon_bonus_list_bg1);
            tvTag.setVisibility(View.INVISIBLE);
        }

        //是否已升级
        if (homeCouponBonus.getRedPacket().getType() == 1 && !BBCUtil.ifBillVip(context)) {
            btnNext.setText("前往升级");
            tvTag.setVisibility(View.VISIBLE);
        } else {
            if (homeCouponBonus.getRedPacket().getJumpType() == 0) {
                btnNext.setText("确定");
            } else {
                btnNext.setText("查看更多商品");
            }
        }

        // Type 1 coupons tell non-VIP users to upgrade before use; other types always read as
        // usable for the listed goods.
        if (homeCouponBonus.getRedPacket().getType() == 1) {
            tvInfo.setText("已存入账户");
            if (BBCUtil.ifBillVip(context)) {
                tvTag.setText("可用于以下商品");
            } else {
                tvTag.setText("升级玩主后可用");
            }
        } else {
            tvTag.setText("可用于以下商品");
            tvInfo.setText("优惠券已存入账户");
        }

        //优惠情况；RN优惠券amount
        tv_yuan.setVisibility(View.GONE);
        // Categories 2, 3 and 4 show a fixed word and keep the currency sign hidden. Any other
        // category shows the formatted amount.
        switch (homeCouponBonus.getRedPacket().getCouponCategory()) {
            case 2://包邮券
                tvAmount.setText("包邮");
                break;
            case 3://免单卡卡券，无需标记金额，直接显示免单
                tvAmount.setText("免单");
                break;
            case 4://包税券
                tvAmount.setText("包税");
                break;
            default:
                // The currency sign becomes visible only on this amount path.
                tv_yuan.setVisibility(View.VISIBLE);
                tvAmount.setText(BBCUtil.getDoubleFormat(Double.valueOf(homeCouponBonus.getRedPacket().getAmount())));
                break;
        }

        showDialog();

    }

    public void showDialog() {
        if (context.isFinishing() ||
                null == overdialog) {
            return;
        }

        overdialog.show();
        Window window = overdialog.getWindow();
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        window.getDecorView().setPadding(0, 0, 0, 0); // 消除边距
        // Unlike the other dialogs, the width is not tied to the display, and the content sets
        // both sides.
        p.height = WindowManager.LayoutParams.WRAP_CONTENT; // 根据自定义的高度调整
        p.width = WindowManager.LayoutParams.WRAP_CONTENT; // 根据自定义的宽度调整

        window.setAttributes(p);
    }

    /**
     * Dismisses without notifying the owner; any message has already been sent by onViewClicked.
     */
    private void cancelDialog() {
        if (null != overdialog) {
            overdialog.dismiss();
        }
    }

    @OnClick({R.id.btn_next, R.id.iv_close})
    public void onViewClicked(View view) {
        // Both the next button and the close icon arrive here, and the id of the clicked view
        // picks the branch.
        switch (view.getId()) {
            case R.id.iv_close:
                cancelDialog();
                break;
            case R.id.btn_next:
                //防止快速点击
                if (SDButtonUtil.isFastDoubleClick(500)) {
                    // A second tap within 500 ms only shows a toast and leaves the dialog open.
                    ToastUtil.show(context, R.string.tip_btn_fast);
                    return;
                }

                // Same test as the button text in initView: an upgrade prompt sends what 2, and a
                // zero jump type just closes.
                if (homeCouponBonus.getRedPacket().getType() == 1 && !BBCUtil.ifBillVip(context)) {
                    if (handler != null) handler.sendEmptyMessage(2);//去升级
                } else {
                    if (homeCouponBonus.getRedPacket().getJumpType() != 0) {
                        SDJumpUtil.goWhere(context, homeCouponBonus.getRedPacket().getJumpUrl());
                    }
                }
                // Reached after either action, so every next tap that gets past the debounce check
                // closes the dialog.
                cancelDialog();
                break;
        }
    }



}
