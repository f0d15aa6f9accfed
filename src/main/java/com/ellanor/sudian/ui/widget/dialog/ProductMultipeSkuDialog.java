/*
 * Drives the purchase sheet: the user picks a SKU tag and a quantity, and a button posts the
 * choice to a Handler. The constructor copies the specification list. initView then binds views,
 * wires the quantity buttons, builds the tags, preselects a sole SKU and renders through showSku,
 * showNum and showButtons. selectSku and num are the shared state; getStock follows the selected
 * SKU or, with none selected, the goods total. send gets the SKU from getCommitSku, checks stock
 * and posts the message. setIsJoin, setLive and setBtnFlag change the mode later by redrawing the
 * buttons. Nothing in this class shows the dialog during construction; showDialog has to be
 * called.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.GoodSku;
import com.ellanor.sudian.model.api.Product;
import com.ellanor.sudian.ui.widget.PredicateLayout;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 规格弹窗：从商品的规格（product.getSpecificationList()）里选一个，再选数量。
 * 选好后给 handler 发消息，obj 是选中的 GoodSku，arg1 是数量：
 * <ul>
 * <li>what 1：加入购物车（tv_add_to_cart；直播里 setLive 后的“加入购物车”；btnFlag 1 的“确定”）</li>
 * <li>what 2：立即购买（ll_buy；礼包的 ll_buy_gift；btnFlag 2 的“确定”）</li>
 * <li>what 10：拼团（setIsJoin(true) 后的“确定”），此时 arg1 是是否勾选激活（1/0），数量固定 1</li>
 * </ul>
 * btnFlag：0 同时显示加入购物车和立即购买，1 只加购，2 只购买，-1 拼团。
 * type：1 是付费会员，显示赚多少。商品没有规格列表时按单规格处理（ProductDialog、GiftBagDialog）。
 */
public class ProductMultipeSkuDialog extends BaseProductDialog {
    protected Activity context;
    protected Dialog overdialog;
    protected Handler handler;
    protected int btnFlag;
    protected int type;
    protected Product product;
    protected boolean isGift;
    protected boolean isJihuo;
    protected boolean isJoin;
    protected boolean isLive;
    /**
     * An empty list means the single-spec path, where getCommitSku builds a SKU from
     * product.getSkuId().
     */
    protected List<GoodSku> skuList = new ArrayList<>();
    /**
     * Null until a tag is tapped, or preset when the list has exactly one entry.
     */
    protected GoodSku selectSku;
    /**
     * Quantity, never below 1: minus stops at 1, and tag taps reset it to 1.
     */
    protected int num = 1;
    /**
     * Tag views in the same order as skuList; showSku pairs the two by index, so both must be
     * rebuilt together, as initUnits does.
     */
    private final List<TextView> unitViews = new ArrayList<>();

    @BindView(R.id.iv_product_img)
    ImageView ivProductImg;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.ll_guest_price)
    LinearLayout llGuestPrice;
    @BindView(R.id.tv_inventory)
    TextView tvInventory;
    @BindView(R.id.tv_select_unit)
    TextView tvSelectUnit;
    @BindView(R.id.tv_post_policy)
    TextView tvPostPolicy;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_limit_num)
    TextView tvLimitNum;
    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.ll_addsub)
    LinearLayout llAddsub;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_add_to_cart)
    TextView tvAddToCart;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_economize)
    TextView tvEconomize;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.ll_units)
    LinearLayout llUnits;
    @BindView(R.id.rl_addsum)
    RelativeLayout rl_addsum;
    @BindView(R.id.ll_buy_gift)
    LinearLayout ll_buy_gift;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_buy_save)
    TextView tvBuySave;
    @BindView(R.id.tv_buy_label)
    TextView tvBuyLabel;
    @BindView(R.id.tv_sku_jifen)
    TextView tv_sku_jifen;
    @BindView(R.id.tv_sku_backfee)
    TextView tv_sku_backfee;
    @BindView(R.id.ll_jihuo)
    LinearLayout ll_jihuo;
    @BindView(R.id.iv_jihuo_check)
    ImageView iv_jihuo_check;
    @BindView(R.id.tv_go_detial)
    TextView tv_go_detial;

    public ProductMultipeSkuDialog(Activity context, Handler handler, int btnFlag, int type, Product product,
                                   boolean isGift, boolean isJihuo) {
        this.context = context;
        this.handler = handler;
        this.btnFlag = btnFlag;
        this.type = type;
        this.product = product;
        this.isGift = isGift;
        this.isJihuo = isJihuo;
        if (product != null && product.getSpecificationList() != null) {
            // Copies the entries into this dialog's own list; adding or removing items in the
            // product's list later does not change the tags.
            skuList.addAll(product.getSpecificationList());
        }
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_product_multipe_sku, null);
        ButterKnife.bind(this, view);
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);
        ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus stops at 1; showNum dims the button at that point.
                if (num > 1) {
                    num--;
                    showNum();
                }
            }
        });
        ivPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int stock = getStock();
                // Only a positive stock caps the count: with stock 3 and num 3 the toast shows and
                // num stays 3. send checks stock again before posting.
                if (stock > 0 && num >= stock) {
                    ToastUtil.show(context, "库存不足");
                    return;
                }
                num++;
                showNum();
            }
        });
        // Tags are built before the preselection so that showSku can colour them.
        initUnits();
        // 只有一个规格时直接选中
        if (skuList.size() == 1) {
            selectSku = skuList.get(0);
        }
        llGuestPrice.setVisibility(View.GONE);
        tvPostPolicy.setVisibility(View.GONE);
        tvLimitNum.setVisibility(View.GONE);
        tvEconomize.setVisibility(View.GONE);
        tvBuySave.setVisibility(View.GONE);
        tvBuyLabel.setVisibility(View.GONE);
        tv_sku_backfee.setVisibility(View.GONE);
        GoodBean goods = getGoods();
        // Points are shown only when type is not 1 and the score is positive; for type 1, showSku
        // shows profit instead.
        if (type != 1 && goods != null && goods.getScore() > 0) {
            tv_sku_jifen.setVisibility(View.VISIBLE);
            tv_sku_jifen.setText("购买可得" + BBCUtil.getDoubleFormat(goods.getScore()) + "积分");
        } else {
            tv_sku_jifen.setVisibility(View.GONE);
        }
        // Shows the constructor's isJihuo; setIsJoin later overwrites it.
        iv_jihuo_check.setSelected(isJihuo);
        showSku();
        showNum();
        showButtons();
    }

    protected GoodBean getGoods() {
        return product == null ? null : product.getGoodsDetail();
    }

    /**
     * 规格标签，一行放不下换行
     */
    private void initUnits() {
        // Old tags and unitViews are cleared together, so their indices keep matching skuList.
        llUnits.removeAllViews();
        unitViews.clear();
        if (skuList.isEmpty()) {
            llUnits.setVisibility(View.GONE);
            return;
        }
        llUnits.setVisibility(View.VISIBLE);
        PredicateLayout predicateLayout = new PredicateLayout(context);
        // The same spacing sets the column gap, row gap and side padding; vertical padding is half
        // of it, so 10dp gaps give 5dp top and bottom padding.
        int space = (int) context.getResources().getDimension(R.dimen.design_10dp);
        predicateLayout.setDividerCol(space);
        predicateLayout.setDividerLine(space);
        for (int i = 0; i < skuList.size(); i++) {
            final GoodSku sku = skuList.get(i);
            TextView tv = new TextView(context);
            tv.setText(sku.getSkuName());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(space, space / 2, space, space / 2);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sold-out tags stay visible but refuse taps, so a tap never selects a SKU
                    // with stock 0 or less. A sole SKU is still preselected whatever its stock.
                    if (sku.getStockCnt() <= 0) {
                        ToastUtil.show(context, "该规格已售罄");
                        return;
                    }
                    selectSku = sku;
                    // num goes back to 1 so that a count chosen for one SKU cannot exceed a
                    // smaller stock on the new one.
                    num = 1;
                    showSku();
                    showNum();
                }
            });
            unitViews.add(tv);
            predicateLayout.addView(tv);
        }
        llUnits.addView(predicateLayout);
    }

    /**
     * 按选中的规格刷新图片、价格、库存、已选
     */
    private void showSku() {
        GoodBean goods = getGoods();
        String imgUrl = goods == null ? null : goods.getImgUrl();
        // The SKU image replaces the goods image only when it is non-empty.
        if (selectSku != null && !BBCUtil.isEmpty(selectSku.getImgUrl())) {
            imgUrl = selectSku.getImgUrl();
        }
        ImageLoadUtils.doLoadImageUrl(ivProductImg, imgUrl);
        if (selectSku != null) {
            // The price comes from the selected SKU, otherwise from the goods' appPrice, otherwise
            // it is blank.
            tvProductPrice.setText("¥" + BBCUtil.getDoubleFormat(selectSku.getSkuPrice()));
        } else if (goods != null && goods.getAppPrice() != null) {
            tvProductPrice.setText("¥" + BBCUtil.getDoubleFormat(goods.getAppPrice().doubleValue()));
        } else {
            tvProductPrice.setText("");
        }
        BigDecimal profit = goods == null ? null : goods.getProfit();
        // Profit shows only for type 1 with a positive value.
        if (type == 1 && profit != null && profit.doubleValue() > 0) {
            tvProfit.setVisibility(View.VISIBLE);
            tvProfit.setText("赚¥" + BBCUtil.getDoubleFormat(profit.doubleValue()));
        } else {
            tvProfit.setVisibility(View.GONE);
        }
        // Shows the selected SKU's stock or, with none selected, the goods total.
        tvInventory.setText("库存" + getStock() + "件");
        if (skuList.isEmpty()) {
            tvSelectUnit.setVisibility(View.GONE);
        } else if (selectSku != null) {
            tvSelectUnit.setText("已选：" + selectSku.getSkuName());
        } else {
            tvSelectUnit.setText("请选择规格");
        }
        for (int i = 0; i < unitViews.size(); i++) {
            TextView tv = unitViews.get(i);
            GoodSku sku = skuList.get(i);
            // Reference comparison works because selectSku is only ever assigned elements of
            // skuList.
            boolean selected = sku == selectSku;
            tv.setSelected(selected);
            // A selected tag is white on red. Unselected tags sit on grey, in the hint colour when
            // sold out and the normal text colour otherwise.
            tv.setTextColor(context.getResources().getColor(selected ? R.color.colorWhite
                    : sku.getStockCnt() <= 0 ? R.color.colorBlackHint : R.color.colorBlackText));
            tv.setBackgroundColor(context.getResources().getColor(selected ? R.color.colorRedMain : R.color.colorGreyMain));
        }
    }

    private int getStock() {
        if (selectSku != null) {
            return selectSku.getStockCnt();
        }
        GoodBean goods = getGoods();
        // Returns 0 when there is no goods detail, which makes send refuse.
        return goods == null ? 0 : goods.getStockCnt();
    }

    private void showNum() {
        tvSum.setText(String.valueOf(num));
        // Dims minus at 1 because it cannot go lower.
        ivMinus.setAlpha(num > 1 ? 1f : 0.3f);
    }

    /**
     * 按 btnFlag、礼包、直播、拼团决定底部按钮
     */
    private void showButtons() {
        // Every button is hidden first and then one branch reveals its set, so calling this again
        // after a mode change leaves no old button showing.
        tvOk.setVisibility(View.GONE);
        tvAddToCart.setVisibility(View.GONE);
        llBuy.setVisibility(View.GONE);
        ll_buy_gift.setVisibility(View.GONE);
        ll_jihuo.setVisibility(View.GONE);
        tv_go_detial.setVisibility(isLive ? View.VISIBLE : View.GONE);
        rl_addsum.setVisibility(View.VISIBLE);
        // Branch priority is join, then gift, then live or btnFlag 1, then btnFlag 2, then the
        // default pair. For example, a gift dialog after setLive still shows only the gift button.
        if (isJoin || btnFlag == -1) {
            tvOk.setVisibility(View.VISIBLE);
            tvOk.setText("立即参团");
            ll_jihuo.setVisibility(View.VISIBLE);
            // 参团数量固定 1 件
            rl_addsum.setVisibility(View.GONE);
        } else if (isGift) {
            ll_buy_gift.setVisibility(View.VISIBLE);
        } else if (isLive || btnFlag == 1) {
            tvOk.setVisibility(View.VISIBLE);
            tvOk.setText(isLive ? "加入购物车" : "确定");
        } else if (btnFlag == 2) {
            tvOk.setVisibility(View.VISIBLE);
            tvOk.setText("确定");
        } else {
            tvAddToCart.setVisibility(View.VISIBLE);
            llBuy.setVisibility(View.VISIBLE);
            tvBuy.setText("立即购买");
        }
    }

    /**
     * 当前要提交的规格；没有规格列表的商品用它的默认规格
     */
    protected GoodSku getCommitSku() {
        GoodSku sku = selectSku;
        // The fallback applies only when there is no spec list. With a list but nothing selected
        // it returns null, and send asks the user to pick a spec.
        if (sku == null && skuList.isEmpty() && product != null) {
            sku = new GoodSku();
            sku.setSkuId(product.getSkuId());
            GoodBean goods = getGoods();
            if (goods != null) {
                sku.setGoodsName(goods.getGoodsName());
                sku.setImgUrl(goods.getImgUrl());
            }
        }
        // A missing withinBuyId (0 or less) is taken from the goods; this writes into the selected
        // GoodSku object itself.
        if (sku != null && sku.getWithinBuyId() <= 0 && getGoods() != null) {
            sku.setWithinBuyId(getGoods().getWithinBuyId());
        }
        return sku;
    }

    private void send(int what) {
        GoodSku sku = getCommitSku();
        if (sku == null) {
            ToastUtil.show(context, "请选择规格");
            return;
        }
        // The stock check here is only against zero, not against num; the plus button limits num.
        if (getStock() <= 0) {
            ToastUtil.show(context, "库存不足");
            return;
        }
        // With no handler the tap does nothing and the dialog stays open.
        if (handler == null) {
            return;
        }
        Message message = handler.obtainMessage();
        message.what = what;
        message.obj = sku;
        // arg1 depends on what: for 10 it is the activation flag, 1 or 0; otherwise it is the
        // quantity. A join with the box checked sends arg1 1.
        message.arg1 = what == 10 ? (isJihuo ? 1 : 0) : num;
        handler.sendMessage(message);
    }

    @OnClick({R.id.iv_product_img, R.id.iv_close, R.id.tv_ok, R.id.tv_add_to_cart, R.id.ll_buy, R.id.ll_buy_gift, R.id.iv_jihuo_check, R.id.tv_go_detial})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                cancelDialog();
                break;
            case R.id.iv_product_img:
                // Uses the same image choice as showSku and previews it as a one-item list
                // starting at index 0.
                String imgUrl = selectSku != null && !BBCUtil.isEmpty(selectSku.getImgUrl()) ? selectSku.getImgUrl()
                        : getGoods() == null ? null : getGoods().getImgUrl();
                if (!BBCUtil.isEmpty(imgUrl)) {
                    List<String> photos = new ArrayList<>();
                    photos.add(imgUrl);
                    BBCUtil.openImgPreview(context, 0, photos, false);
                }
                break;
            case R.id.tv_add_to_cart:
                send(1);
                break;
            case R.id.ll_buy:
            case R.id.ll_buy_gift:
                send(2);
                break;
            case R.id.tv_ok:
                // Follows the same branch order as showButtons, so the tv_ok label and the message
                // sent agree; btnFlag 2 and any other value fall through to what 2.
                if (isJoin || btnFlag == -1) {
                    send(10);
                } else if (isLive || btnFlag == 1) {
                    send(1);
                } else {
                    send(2);
                }
                break;
            case R.id.iv_jihuo_check:
                // Only flips local state; the value is sent as arg1 with what 10.
                isJihuo = !isJihuo;
                iv_jihuo_check.setSelected(isJihuo);
                break;
            case R.id.tv_go_detial:
                GoodBean goods = getGoods();
                // Dismisses before navigating to the goods page; nothing happens when the goods id
                // is empty.
                if (goods != null && !BBCUtil.isEmpty(goods.getGoodsId())) {
                    cancelDialog();
                    SDJumpUtil.goWhere(context, "app?gotype=1&id=" + goods.getGoodsId());
                }
                break;
        }
    }

    @Override
    public void showDialog() {
        if (overdialog != null && !context.isFinishing()) {
            overdialog.show();
            Window dialogWindow = overdialog.getWindow();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setAttributes(lp);
        }
    }

    @Override
    public void cancelDialog() {
        if (overdialog != null) {
            overdialog.dismiss();
        }
    }

    @Override
    public void setIsJoin(boolean isJoin) {
        this.isJoin = isJoin;
        // 参团默认勾选(按拼团购买)，取消勾选是按单买价购买
        isJihuo = isJoin;
        iv_jihuo_check.setSelected(isJihuo);
        showButtons();
    }

    @Override
    public void setLive() {
        // After this, tv_go_detial is visible and tv_ok reads "加入购物车", unless join or gift mode
        // takes priority in showButtons.
        this.isLive = true;
        showButtons();
    }

    @Override
    public void setBtnFlag(int btnFlag) {
        // The tv_ok click reads btnFlag at tap time, so after this redraw the posted message
        // follows the new flag.
        this.btnFlag = btnFlag;
        showButtons();
    }
}
