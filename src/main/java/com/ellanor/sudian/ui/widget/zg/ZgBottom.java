/*
 * Bottom cart bar. initData fills the count badge, the total, the rebate and the checkout button's
 * enabled state from ZgCartInfo. setZgCartList loads valid and invalid items into one RecyclerView
 * inside a collapsible panel. The bar never makes requests itself: listing, quantity changes,
 * clearing and checkout all go to ZgCallback, and the page answers by calling setZgCartList,
 * showDialog or initData again. cartList and invalidList are shared by the click handler and
 * CartAdapter, which always lists valid items first.
 */
package com.ellanor.sudian.ui.widget.zg;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.GoodSku;
import com.ellanor.sudian.model.api.ZgCartInfo;
import com.ellanor.sudian.model.api.ZgCartList;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.videolab.widget.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专供页底部的购物车条：显示件数、合计、返点和“去结算”；点购物车条展开已选商品列表
 * （可加减数量、清空），点遮罩收起。所有购物车操作都交给 ZgCallback 由页面去请求。
 */
public class ZgBottom extends LinearLayout {
    @BindView(R.id.rv_zg_goods)
    MaxHeightRecyclerView rvZgGoods;
    @BindView(R.id.ll_zg_dialog)
    LinearLayout llZgDialog;
    @BindView(R.id.tv_zg_dot)
    TextView tvZgDot;
    @BindView(R.id.tv_zg_sum_price)
    TextView tvZgSumPrice;
    @BindView(R.id.tv_zg_fd)
    TextView tvZgFd;
    @BindView(R.id.iv_gwd)
    ImageView iv_gwd;
    @BindView(R.id.tv_jiesuan)
    TextView tv_jiesuan;
    @BindView(R.id.tv_no_select)
    TextView tvNoSelect;

    /**
     * Root of the inflated layout; tv_zg_delete and view_bg are looked up in it because they are
     * not bound fields.
     */
    private View contentView;
    private ZgCallback zgCallback;
    /**
     * The last summary passed to initData; checkout returns early while it is null or its count is
     * zero or less.
     */
    private ZgCartInfo zgCartInfo;
    /**
     * Both lists are owned here and only refilled by copying. The adapter maps positions
     * 0..cartList.size()-1 to valid items and the rest to invalidList.
     */
    private final List<GoodSku> cartList = new ArrayList<>();
    private final List<GoodSku> invalidList = new ArrayList<>();
    private CartAdapter adapter;

    public ZgBottom(Context context) {
        super(context);
        init(context);
    }

    public ZgBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // 布局单独加一层，绑定时从这一层里找，免得和自己在页面里的 id（ll_zg_bottom）撞上
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_zg_bottom, this, false);
        addView(contentView);
        ButterKnife.bind(this, contentView);
        rvZgGoods.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CartAdapter();
        rvZgGoods.setAdapter(adapter);
        // The panel starts hidden, so only the summary row shows until the page calls showDialog.
        dismissDialog();
    }

    /**
     * 购物车统计
     */
    public void initData(ZgCallback zgCallback, ZgCartInfo zgCartInfo) {
        this.zgCallback = zgCallback;
        this.zgCartInfo = zgCartInfo;
        // A null summary is treated as an empty cart.
        int num = zgCartInfo == null ? 0 : zgCartInfo.getCartNum();
        if (num > 0) {
            tvZgDot.setVisibility(VISIBLE);
            // The badge is capped at three characters: 150 shows as 99+ and 99 shows as 99.
            tvZgDot.setText(num > 99 ? "99+" : String.valueOf(num));
            tvNoSelect.setVisibility(GONE);
            tvZgSumPrice.setVisibility(VISIBLE);
            tvZgFd.setVisibility(VISIBLE);
            tvZgSumPrice.setText("合计：¥" + BBCUtil.getDoubleFormat(zgCartInfo.getSumPrice()));
            tvZgFd.setText("返点：¥" + BBCUtil.getDoubleFormat(zgCartInfo.getSumProfit()));
            tv_jiesuan.setEnabled(true);
            tv_jiesuan.setAlpha(1f);
        } else {
            tvZgDot.setVisibility(GONE);
            tvNoSelect.setVisibility(VISIBLE);
            tvNoSelect.setText("未选购商品");
            tvZgSumPrice.setVisibility(GONE);
            tvZgFd.setVisibility(GONE);
            // When nothing is selected, checkout is dimmed to 30% and disabled; onViewClicked also
            // rechecks the count on its own.
            tv_jiesuan.setEnabled(false);
            tv_jiesuan.setAlpha(0.3f);
        }
    }

    /**
     * 购物车列表（有效商品在前，失效商品在后）
     */
    public void setZgCartList(ZgCartList zgCartList) {
        // Both lists are cleared first, so a null list or null sublists leave the panel empty
        // rather than stale.
        cartList.clear();
        invalidList.clear();
        if (zgCartList != null) {
            if (zgCartList.getCartList() != null) {
                cartList.addAll(zgCartList.getCartList());
            }
            if (zgCartList.getInvalidList() != null) {
                invalidList.addAll(zgCartList.getInvalidList());
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void showDialog() {
        setDialogVisibility(VISIBLE);
    }

    public void dismissDialog() {
        setDialogVisibility(GONE);
    }

    /**
     * 展开部分：列表框（含列表、清空）和遮罩
     */
    private void setDialogVisibility(int visibility) {
        // All four parts of the expanded panel switch together, so show and dismiss never leave
        // the mask without the list.
        llZgDialog.setVisibility(visibility);
        rvZgGoods.setVisibility(visibility);
        contentView.findViewById(R.id.tv_zg_delete).setVisibility(visibility);
        contentView.findViewById(R.id.view_bg).setVisibility(visibility);
    }

    @OnClick({R.id.tv_jiesuan, R.id.view_bg, R.id.tv_zg_delete, R.id.ll_zg_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_bg:
                dismissDialog();
                break;
            case R.id.tv_zg_delete:
                // Clearing sends one request for valid items, then a second one with true only
                // when invalid items exist. Without a callback the panel still collapses.
                if (zgCallback != null) {
                    zgCallback.clearCarList(false);
                    if (!invalidList.isEmpty()) {
                        zgCallback.clearCarList(true);
                    }
                }
                dismissDialog();
                break;
            case R.id.ll_zg_bottom:
                // The bar toggles. An open panel closes directly, while opening goes through
                // reqCarList so the page supplies a fresh list first.
                if (llZgDialog.getVisibility() == VISIBLE) {
                    dismissDialog();
                } else if (zgCallback != null) {
                    // 页面请求列表，调 setZgCartList 和 showDialog 展开
                    zgCallback.reqCarList();
                }
                break;
            case R.id.tv_jiesuan:
                if (zgCallback == null || zgCartInfo == null || zgCartInfo.getCartNum() <= 0) {
                    return;
                }
                // The payload is built from cartList only, so invalid items are never submitted.
                // Two skus become one tradeSkuVO string holding a JSON array of two objects, each
                // with skuId and num.
                List<Map<String, Object>> items = new ArrayList<>();
                for (GoodSku sku : cartList) {
                    Map<String, Object> item = new HashMap<>();
                    item.put("skuId", sku.getSkuId());
                    item.put("num", sku.getNum());
                    items.add(item);
                }
                Map<String, Object> map = new HashMap<>();
                map.put("tradeSkuVO", new Gson().toJson(items));
                zgCallback.jiesuan(map);
                break;
        }
    }

    /**
     * Converts dp to pixels with the screen density, dropping the fraction: 10dp at density 1.5
     * gives 15.
     */
    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /**
     * Builds row text views in code; color is a color resource id resolved through getResources().
     */
    private TextView newText(Context context, float sp, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(getResources().getColor(color));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        return tv;
    }

    /**
     * Row views are created in code rather than inflated: a weighted name/price column, then the
     * minus, count and plus controls.
     */
    private class CartHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPrice;
        TextView tvMinus;
        TextView tvNum;
        TextView tvPlus;

        CartHolder(LinearLayout row) {
            super(row);
            Context context = row.getContext();
            LinearLayout left = new LinearLayout(context);
            left.setOrientation(VERTICAL);
            tvName = newText(context, 14, R.color.colorBlackText);
            tvPrice = newText(context, 13, R.color.colorRedMain);
            left.addView(tvName);
            left.addView(tvPrice);
            // Width 0 with weight 1 lets the name column take whatever width the three controls
            // leave.
            row.addView(left, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tvMinus = newText(context, 16, R.color.colorBlackText);
            tvMinus.setText("－");
            tvNum = newText(context, 14, R.color.colorBlackText);
            tvPlus = newText(context, 16, R.color.colorBlackText);
            tvPlus.setText("＋");
            int pad = dp(8);
            tvMinus.setPadding(pad, pad, pad, pad);
            tvNum.setPadding(pad, pad, pad, pad);
            tvPlus.setPadding(pad, pad, pad, pad);
            row.addView(tvMinus);
            row.addView(tvNum);
            row.addView(tvPlus);
        }
    }

    private class CartAdapter extends RecyclerView.Adapter<CartHolder> {

        @Override
        public CartHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // Vertical padding is half the horizontal: 10dp at the sides, 5dp at top and bottom.
            int pad = dp(10);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new CartHolder(row);
        }

        @Override
        public void onBindViewHolder(CartHolder holder, int position) {
            // Positions past the valid list index into invalidList: with 3 valid items, position 4
            // reads invalidList.get(1).
            final boolean invalid = position >= cartList.size();
            final GoodSku sku = invalid ? invalidList.get(position - cartList.size()) : cartList.get(position);
            // The shown name is the goods name plus a space and the sku name; a null goods name
            // counts as empty.
            String name = sku.getGoodsName() == null ? "" : sku.getGoodsName();
            if (!BBCUtil.isEmpty(sku.getSkuName())) {
                name = name + " " + sku.getSkuName();
            }
            holder.tvName.setText(name);
            holder.tvPrice.setText(invalid ? "已失效" : "¥" + BBCUtil.getDoubleFormat(sku.getSkuPrice()));
            holder.tvNum.setText(String.valueOf(sku.getNum()));
            // Invalid rows show 已失效 instead of a price and hide the quantity controls, so only
            // valid skus can be changed.
            int visibility = invalid ? GONE : VISIBLE;
            holder.tvMinus.setVisibility(visibility);
            holder.tvNum.setVisibility(visibility);
            holder.tvPlus.setVisibility(visibility);
            // Listeners are set again on every bind because holders are recycled. Each captures
            // this position's sku and computes from its current num.
            holder.tvMinus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeCount(sku, sku.getNum() - 1);
                }
            });
            holder.tvPlus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeCount(sku, sku.getNum() + 1);
                }
            });
        }

        @Override
        public int getItemCount() {
            return cartList.size() + invalidList.size();
        }
    }

    /**
     * 数量改为 num（0 表示移出购物车），交给页面去请求
     */
    private void changeCount(GoodSku sku, int num) {
        // Counts below zero are ignored, so minus on 1 sends 0 and minus on 0 does nothing.
        // Without a callback the local count is not touched either.
        if (num < 0 || zgCallback == null) {
            return;
        }
        // The local count changes before the request so the row updates at once. A sku set to 0
        // leaves cartList and its row disappears.
        sku.setNum(num);
        if (num == 0) {
            cartList.remove(sku);
        }
        adapter.notifyDataSetChanged();
        // skuId is sent as a string, while goodsId is passed exactly as GoodSku returns it.
        zgCallback.changeCarCount(String.valueOf(sku.getSkuId()), sku.getGoodsId(), num);
    }
}
