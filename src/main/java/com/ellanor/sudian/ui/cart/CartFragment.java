/*
 * Home-tab cart. The fragment only binds views, hides the back button and forwards events to
 * CartHelper. CartHelper holds the cart state: valid items grouped by warehouse, invalid items,
 * and the set of checked cart ids. Server results arrive through update(arg) as request names.
 * refreshList flattens the state into OrderContent rows for CartAdapter. Those rows call back into
 * the helper to check, change quantity or delete. Every change re-requests both lists, and totals
 * come from a separate amount request on the checked items.
 */
package com.ellanor.sudian.ui.cart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.cart.CartGoodsSeparate;
import com.ellanor.sudian.adapter.cart.CartResultSeparate;
import com.ellanor.sudian.model.api.GoodSku;
import com.ellanor.sudian.model.api.WarehouseBean;
import com.ellanor.sudian.model.local.PayModel;
import com.ellanor.sudian.model.local.TradeSkuVO;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.presenter.PayPresenter;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.ui.settlement.SettlementActivity;
import com.ellanor.sudian.ui.widget.OrderContent;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.ui.widget.swipe.SwipeListView;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.JsonParseUtil;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Set;

/**
 * 首页的购物车tab(要刷新时HomeActivity重新创建它)。列表、勾选、改数量、删除(左滑或编辑)、失效商品、
 * 合计和去结算都在CartHelper里，CartActivity用同一套。
 */
public class CartFragment extends BaseLangFragment<PayPresenter> {

    @BindView(R.id.lv_carts)
    SwipeListView lvCarts;
    @BindView(R.id.lang_tv_title)
    TextView langTvTitle;
    @BindView(R.id.lang_ll_back)
    LinearLayout langLlBack;
    @BindView(R.id.lang_tv_right)
    TextView langTvRight;
    @BindView(R.id.ll_cart_info)
    LinearLayout llCartInfo;
    @BindView(R.id.tv_sum_price)
    TextView tvSumPrice;
    @BindView(R.id.tv_discount_fee)
    TextView tv_discount_fee;
    @BindView(R.id.tv_tax_fee)
    TextView tvTaxFee;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.tv_delete_all)
    TextView tvDeleteAll;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.ll_check_all)
    LinearLayout llCheckall;
    @BindView(R.id.rl_bottom)
    LinearLayout rl_bottom;
    @BindView(R.id.ll_tip)
    LinearLayout ll_tip;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.tv_nodata_reload)
    TextView tv_nodata_reload;

    private CartHelper cartHelper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    public void initPresenter() {
        presenter = new PayPresenter(this, activity, PayModel.class);
        // The helper is built here, so the views must already be bound when initPresenter runs.
        // Its constructor sets the list adapter and edit state at once.
        cartHelper = new CartHelper(activity, presenter, lvCarts, langTvRight, llCartInfo, tvSumPrice, tv_discount_fee,
                tvTaxFee, tvSettlement, tvDeleteAll, cbCheckAll, llCheckall, rl_bottom, ll_tip, rl_nodata, iv_no_data,
                tv_no_data, tv_nodata_reload);
    }

    @Override
    public void initView() {
        //首页tab没有返回
        langLlBack.setVisibility(View.INVISIBLE);
        langTvTitle.setText("购物车");
    }

    @Override
    public void initData() {
        // Loads with the wait dialog. When the user is not logged in, the login prompt shows
        // instead.
        cartHelper.reqCart(true);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Every presenter result goes through the helper's string dispatch.
        cartHelper.update(arg);
    }

    @OnClick(R.id.lang_tv_right)
    public void onViewClicked() {
        cartHelper.changeEdit();
    }

    @OnClick({R.id.tv_settlement, R.id.tv_delete_all})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_settlement:
                cartHelper.goSettlement();
                break;
            case R.id.tv_delete_all:
                cartHelper.deleteChecked();
                break;
        }
    }

    @OnClick(R.id.tv_nodata_reload)
    public void goHome() {
        cartHelper.goHome();
    }

    /**
     * 购物车页面的逻辑，CartFragment和CartActivity共用
     */
    static class CartHelper {
        private BaseLangActivity activity;
        private PayPresenter presenter;
        private SwipeListView lvCarts;
        private TextView langTvRight;
        private LinearLayout llCartInfo;
        private TextView tvSumPrice;
        private TextView tv_discount_fee;
        private TextView tvTaxFee;
        private TextView tvSettlement;
        private TextView tvDeleteAll;
        private CheckBox cbCheckAll;
        private LinearLayout llCheckall;
        private LinearLayout rl_bottom;
        private LinearLayout ll_tip;
        private RelativeLayout rl_nodata;
        private ImageView iv_no_data;
        private TextView tv_no_data;
        private TextView tv_nodata_reload;

        //有效商品(按仓库)
        private List<WarehouseBean> cartList = new ArrayList<>();
        //失效商品
        private List<GoodSku> invalidList = new ArrayList<>();
        //勾选的购物车id
        private Set<Long> checkIds = new HashSet<>();
        /**
         * Flat row list shared by reference with CartAdapter. refreshList clears and refills it,
         * then notifies.
         */
        private List<OrderContent> contents = new ArrayList<>();
        private CartAdapter adapter;
        //编辑状态：底部是删除
        private boolean isEdit;
        /**
         * True only until the first cart response, which then checks every valid item.
         */
        private boolean isFirst = true;

        CartHelper(BaseLangActivity activity, PayPresenter presenter, SwipeListView lvCarts, TextView langTvRight,
                   LinearLayout llCartInfo, TextView tvSumPrice, TextView tv_discount_fee, TextView tvTaxFee,
                   TextView tvSettlement, TextView tvDeleteAll, CheckBox cbCheckAll, LinearLayout llCheckall,
                   LinearLayout rl_bottom, LinearLayout ll_tip, RelativeLayout rl_nodata, ImageView iv_no_data,
                   TextView tv_no_data, TextView tv_nodata_reload) {
            this.activity = activity;
            this.presenter = presenter;
            this.lvCarts = lvCarts;
            this.langTvRight = langTvRight;
            this.llCartInfo = llCartInfo;
            this.tvSumPrice = tvSumPrice;
            this.tv_discount_fee = tv_discount_fee;
            this.tvTaxFee = tvTaxFee;
            this.tvSettlement = tvSettlement;
            this.tvDeleteAll = tvDeleteAll;
            this.cbCheckAll = cbCheckAll;
            this.llCheckall = llCheckall;
            this.rl_bottom = rl_bottom;
            this.ll_tip = ll_tip;
            this.rl_nodata = rl_nodata;
            this.iv_no_data = iv_no_data;
            this.tv_no_data = tv_no_data;
            this.tv_nodata_reload = tv_nodata_reload;
            // Runs inside the constructor, so every view passed in must be non-null.
            initView();
        }

        private void initView() {
            adapter = new CartAdapter(activity, contents);
            lvCarts.setAdapter(adapter);
            // The edit button stays hidden until refreshList finds valid items.
            langTvRight.setVisibility(View.GONE);
            langTvRight.setText("编辑");
            iv_no_data.setImageResource(R.mipmap.cart_empty);
            llCheckall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the row sets the opposite of the box's current state, so one tap
                    // checks all or clears all.
                    checkAll(!cbCheckAll.isChecked());
                }
            });
            // Puts the bottom bar into non-edit mode: totals and settle visible, delete hidden.
            refreshEdit();
        }

        /**
         * 请求购物车和失效商品；未登录显示去登录
         */
        void reqCart(boolean showWait) {
            // When logged out, all state is cleared and refreshList shows the login prompt. No
            // request is sent.
            if (!BBCUtil.isLogin(activity)) {
                cartList.clear();
                invalidList.clear();
                checkIds.clear();
                refreshList();
                return;
            }
            if (showWait) {
                activity.showWaitDialog();
            }
            // Two independent requests. Each result rebuilds the rows when it arrives, so the list
            // can briefly show only one of the two sections.
            presenter.reqCartList();
            presenter.reqInvalidCartList();
        }

        void update(Object arg) {
            // Each branch reads what the presenter just stored on the model. Unknown arg values
            // are ignored.
            if ("reqCartList".equals(arg)) {
                cartList.clear();
                if (presenter.model.getCartList() != null) {
                    cartList.addAll(presenter.model.getCartList());
                }
                //第一次进来默认全选，之后只保留还在的勾选
                Set<Long> ids = new HashSet<>();
                // Example: checked {1,2,5} and a new cart with ids 1, 2, 3 leave {1,2}. Id 5 drops
                // out, and the new id 3 starts unchecked.
                for (GoodSku sku : getValidSkus()) {
                    if (isFirst || checkIds.contains(sku.getCartId())) {
                        ids.add(sku.getCartId());
                    }
                }
                // Cleared after the first cart response, so later reloads never check everything
                // again.
                isFirst = false;
                checkIds = ids;
                refreshList();
                refreshAmount();
            } else if ("reqInvalidCartList".equals(arg)) {
                invalidList.clear();
                if (presenter.model.getInvalidCartList() != null) {
                    invalidList.addAll(presenter.model.getInvalidCartList());
                }
                refreshList();
            } else if ("changeCartNum".equals(arg) || "delCart".equals(arg) || "clearInvalidCart".equals(arg)) {
                // After a quantity change, delete or clear, both lists are fetched again, and the
                // checked set is pruned when the cart arrives. SDJumpUtil is called with 3 first.
                SDJumpUtil.refreshHomeDataIndex(3);
                presenter.reqCartList();
                presenter.reqInvalidCartList();
            } else if ("reqAmount".equals(arg)) {
                PayModel model = presenter.model;
                tvSumPrice.setText("合计：¥" + BBCUtil.getDoubleFormat2(model.getTotalAmount()));
                tvTaxFee.setText("税费：¥" + BBCUtil.getDoubleFormat2(model.getSumTax()));
                //优惠 = 商品+运费+税费-合计
                double discount = model.getSumAmount() + model.getSumPostage() + model.getSumTax() - model.getTotalAmount();
                // The discount shows only when above 0.001, which filters out floating-point
                // residue. Example: goods 100 + postage 10 + tax 5 - total 100 = 15, so
                // "已优惠：¥15.00" appears.
                if (discount > 0.001) {
                    tv_discount_fee.setVisibility(View.VISIBLE);
                    tv_discount_fee.setText("已优惠：¥" + BBCUtil.getDoubleFormat2(discount));
                } else {
                    tv_discount_fee.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Flattens warehouses in list order and skips null item lists. Every check-state and total
         * calculation is based on this list.
         */
        private List<GoodSku> getValidSkus() {
            List<GoodSku> list = new ArrayList<>();
            for (WarehouseBean warehouse : cartList) {
                if (warehouse.getShopCarDtos() != null) {
                    list.addAll(warehouse.getShopCarDtos());
                }
            }
            return list;
        }

        /**
         * Valid items whose cart id is in checkIds, in display order. Invalid items never appear
         * here.
         */
        private List<GoodSku> getCheckedSkus() {
            List<GoodSku> list = new ArrayList<>();
            for (GoodSku sku : getValidSkus()) {
                if (checkIds.contains(sku.getCartId())) {
                    list.add(sku);
                }
            }
            return list;
        }

        /**
         * 行：仓库头、商品、仓库之间的分隔；有失效商品时分隔后加失效头和失效商品
         */
        private void refreshList() {
            // Example: warehouse A with 2 items, B with none, C with 1, plus 1 invalid item gives
            // 9 rows: A header, 2 goods, separator, C header, 1 goods, result separator, invalid
            // header, 1 invalid goods.
            contents.clear();
            for (int i = 0; i < cartList.size(); i++) {
                WarehouseBean warehouse = cartList.get(i);
                if (warehouse.getShopCarDtos() == null || warehouse.getShopCarDtos().size() == 0) {
                    continue;
                }
                // The separator goes only between warehouses that have items, never before the
                // first one.
                if (contents.size() > 0) {
                    contents.add(new CartGoodsSeparate());
                }
                contents.add(new CartItemTop(this, warehouse, null));
                for (GoodSku sku : warehouse.getShopCarDtos()) {
                    contents.add(new CartItemGoods(this, sku, false));
                }
            }
            // Invalid items form one block at the end, under a header built with a null warehouse.
            if (invalidList.size() > 0) {
                contents.add(new CartResultSeparate());
                contents.add(new CartItemTop(this, null, invalidList));
                for (GoodSku sku : invalidList) {
                    contents.add(new CartItemGoods(this, sku, true));
                }
            }
            adapter.notifyDataSetChanged();
            // With only invalid items, the list stays visible, but the bottom bar, tip and edit
            // button hide because nothing can be bought.
            boolean hasValid = getValidSkus().size() > 0;
            if (contents.size() == 0) {
                rl_nodata.setVisibility(View.VISIBLE);
                lvCarts.setVisibility(View.GONE);
                rl_bottom.setVisibility(View.GONE);
                ll_tip.setVisibility(View.GONE);
                langTvRight.setVisibility(View.GONE);
                if (BBCUtil.isLogin(activity)) {
                    tv_no_data.setText("购物车还是空的，去挑几件好货吧");
                    tv_nodata_reload.setText("去逛逛");
                } else {
                    tv_no_data.setText("登录后可以查看购物车");
                    tv_nodata_reload.setText("去登录");
                }
            } else {
                rl_nodata.setVisibility(View.GONE);
                lvCarts.setVisibility(View.VISIBLE);
                // The empty-cart text depends on login, and goHome follows the same branch when
                // the reload button is tapped.
                rl_bottom.setVisibility(hasValid ? View.VISIBLE : View.GONE);
                ll_tip.setVisibility(hasValid ? View.VISIBLE : View.GONE);
                langTvRight.setVisibility(hasValid ? View.VISIBLE : View.GONE);
            }
            refreshCheckAll();
        }

        private void refreshCheckAll() {
            List<GoodSku> valid = getValidSkus();
            // Checked only when every valid item is checked, for example 3 of 3. An empty cart
            // leaves it unchecked. The settle label counts the checked ids.
            cbCheckAll.setChecked(valid.size() > 0 && checkIds.size() == valid.size());
            tvSettlement.setText("去结算(" + checkIds.size() + ")");
        }

        /**
         * 合计由服务端按勾选的商品算
         */
        private void refreshAmount() {
            List<GoodSku> checked = getCheckedSkus();
            // With nothing checked the totals are zeroed locally and no request is sent. Otherwise
            // the reqAmount result fills them in update().
            if (checked.size() == 0) {
                tvSumPrice.setText("合计：¥0.00");
                tvTaxFee.setText("税费：¥0.00");
                tv_discount_fee.setVisibility(View.GONE);
                return;
            }
            // The server computes the totals from the checked items' sku id, quantity and cart id,
            // sent as a JSON array. The other three arguments are sent empty.
            presenter.reqAmount(getTradeSkuVO(checked), "", "", "");
        }

        private String getTradeSkuVO(List<GoodSku> skus) {
            List<TradeSkuVO> list = new ArrayList<>();
            for (GoodSku item : skus) {
                TradeSkuVO vo = new TradeSkuVO();
                vo.setSkuId(item.getSkuId() + "");
                vo.setNum(item.getNum());
                vo.setCartId(item.getCartId() + "");
                list.add(vo);
            }
            // Ids are sent as strings and the quantity as it is.
            return JsonParseUtil.gson3.toJson(list);
        }

        void check(GoodSku sku, boolean isChecked) {
            if (isChecked) {
                checkIds.add(sku.getCartId());
            } else {
                checkIds.remove(sku.getCartId());
            }
            // A full redraw is needed so the warehouse header checkbox reflects the change to one
            // of its items.
            adapter.notifyDataSetChanged();
            refreshCheckAll();
            refreshAmount();
        }

        void checkWarehouse(WarehouseBean warehouse, boolean isChecked) {
            // Checks or clears every item of one warehouse, then refreshes rows, the select-all
            // box and totals, the same way a single check does.
            if (warehouse.getShopCarDtos() != null) {
                for (GoodSku sku : warehouse.getShopCarDtos()) {
                    if (isChecked) {
                        checkIds.add(sku.getCartId());
                    } else {
                        checkIds.remove(sku.getCartId());
                    }
                }
            }
            adapter.notifyDataSetChanged();
            refreshCheckAll();
            refreshAmount();
        }

        boolean isWarehouseChecked(WarehouseBean warehouse) {
            // An empty or null warehouse counts as unchecked. Otherwise every item's cart id must
            // be in checkIds.
            if (warehouse.getShopCarDtos() == null || warehouse.getShopCarDtos().size() == 0) {
                return false;
            }
            for (GoodSku sku : warehouse.getShopCarDtos()) {
                if (!checkIds.contains(sku.getCartId())) {
                    return false;
                }
            }
            return true;
        }

        boolean isChecked(GoodSku sku) {
            return checkIds.contains(sku.getCartId());
        }

        private void checkAll(boolean isChecked) {
            // Clearing first means unchecking all leaves an empty set. Checking all takes only
            // valid items.
            checkIds.clear();
            if (isChecked) {
                for (GoodSku sku : getValidSkus()) {
                    checkIds.add(sku.getCartId());
                }
            }
            adapter.notifyDataSetChanged();
            refreshCheckAll();
            refreshAmount();
        }

        /**
         * 改数量：数量至少1
         */
        void changeNum(GoodSku sku, int num) {
            // Lower bound only. A 1 stays 1 with a toast, and no request is sent. No upper bound
            // is checked here.
            if (num < 1) {
                ToastUtil.show(activity, "不能再少了哦");
                return;
            }
            activity.showWaitDialog();
            presenter.changeCartNum(sku, num);
        }

        void delete(final String cartIds) {
            // Nothing is sent until the user confirms. On success, update() reloads the cart.
            new ConfirmDialog(activity, "确定要删除选中的商品吗？", "删除", "取消", new ConfirmOKI() {
                @Override
                public void executeOk() {
                    activity.showWaitDialog();
                    presenter.delCart(cartIds);
                }

                @Override
                public void executeCancel() {

                }
            });
        }

        void deleteChecked() {
            if (checkIds.size() == 0) {
                ToastUtil.show(activity, "请选择要删除的商品");
                return;
            }
            // Example: checked ids {3, 7} give "3,7". The order follows HashSet iteration.
            StringBuilder sb = new StringBuilder();
            for (Long id : checkIds) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(id);
            }
            delete(sb.toString());
        }

        void clearInvalid() {
            new ConfirmDialog(activity, "确定清空失效商品吗？", "清空", "取消", new ConfirmOKI() {
                @Override
                public void executeOk() {
                    activity.showWaitDialog();
                    presenter.clearInvalidCart();
                }

                @Override
                public void executeCancel() {

                }
            });
        }

        void changeEdit() {
            // Only the bottom bar changes. Check states and totals stay as they are.
            isEdit = !isEdit;
            refreshEdit();
        }

        private void refreshEdit() {
            // Edit mode hides the totals and the settle button and shows the delete-checked button
            // in their place.
            if (isEdit) {
                langTvRight.setText("完成");
                llCartInfo.setVisibility(View.GONE);
                tvSettlement.setVisibility(View.GONE);
                tvDeleteAll.setVisibility(View.VISIBLE);
            } else {
                langTvRight.setText("编辑");
                llCartInfo.setVisibility(View.VISIBLE);
                tvSettlement.setVisibility(View.VISIBLE);
                tvDeleteAll.setVisibility(View.GONE);
            }
        }

        void goSettlement() {
            // Only checked valid items go to SettlementActivity, in display order, as one
            // ArrayList extra.
            ArrayList<GoodSku> checked = new ArrayList<>(getCheckedSkus());
            if (checked.size() == 0) {
                ToastUtil.show(activity, "请选择要结算的商品");
                return;
            }
            Intent intent = new Intent(activity, SettlementActivity.class);
            intent.putExtra("skuList", checked);
            ActivityUtil.getInstance().start(activity, intent);
        }

        void goProduct(GoodSku sku) {
            Intent intent = new Intent(activity, ProductInfoActivity.class);
            intent.putExtra("goodsId", sku.getGoodsId());
            // The product screen gets the goods id and the item's own withinBuyId, which may
            // belong to an inbuy.
            intent.putExtra("withinbuyId", sku.getWithinBuyId());
            ActivityUtil.getInstance().start(activity, intent);
        }

        void goHome() {
            // Matches the empty-view text: "去逛逛" goes to home index 0 when logged in, "去登录" opens
            // login otherwise.
            if (BBCUtil.isLogin(activity)) {
                SDJumpUtil.goHomeActivity(activity, 0);
            } else {
                Intent intent = new Intent(activity, LoginActivity.class);
                ActivityUtil.getInstance().start(activity, intent);
            }
        }
    }

    /**
     * 仓库头(勾选整个仓库)；warehouse为空时是失效商品头(清空失效商品)
     */
    static class CartItemTop implements OrderContent {
        private CartHelper helper;
        private WarehouseBean warehouse;
        private List<GoodSku> invalidList;

        CartItemTop(CartHelper helper, WarehouseBean warehouse, List<GoodSku> invalidList) {
            this.helper = helper;
            this.warehouse = warehouse;
            this.invalidList = invalidList;
        }

        @Override
        public View getView(Context context, View convertView, LayoutInflater inflater) {
            // Rows are recycled only among rows of the same view type, so a reused view always has
            // this layout's ids.
            if (convertView == null) {
                convertView = inflater.inflate(getLayout(), null);
            }
            CheckBox cb_check = convertView.findViewById(R.id.cb_check_item);
            TextView tv_title = convertView.findViewById(R.id.tv_title);
            TextView tv_right = convertView.findViewById(R.id.tv_right);
            // The old listener is removed before setChecked, so binding a recycled view does not
            // fire checkWarehouse for whatever row used it before.
            cb_check.setOnCheckedChangeListener(null);
            if (warehouse != null) {
                cb_check.setVisibility(View.VISIBLE);
                cb_check.setChecked(helper.isWarehouseChecked(warehouse));
                tv_title.setText(warehouse.getWarehouseName());
                tv_right.setVisibility(View.GONE);
                cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        helper.checkWarehouse(warehouse, isChecked);
                    }
                });
            } else {
                // Invalid header: no checkbox, a count of invalid items, and a clear button that
                // asks for confirmation through the helper.
                cb_check.setVisibility(View.GONE);
                tv_title.setText("失效商品" + invalidList.size() + "件");
                tv_right.setVisibility(View.VISIBLE);
                tv_right.setText("清空失效商品");
                tv_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        helper.clearInvalid();
                    }
                });
            }
            return convertView;
        }

        @Override
        public boolean isClickable() {
            return false;
        }

        @Override
        public int getLayout() {
            return R.layout.child_cart_item_top;
        }
    }

    /**
     * 商品行：勾选、图片、名称、规格、价格、加减数量；左滑露出删除。失效商品只能看和删
     */
    static class CartItemGoods implements OrderContent {
        private CartHelper helper;
        private GoodSku sku;
        private boolean isInvalid;

        CartItemGoods(CartHelper helper, GoodSku sku, boolean isInvalid) {
            this.helper = helper;
            this.sku = sku;
            this.isInvalid = isInvalid;
        }

        @Override
        public View getView(Context context, View convertView, LayoutInflater inflater) {
            // Shared by valid and invalid rows. isInvalid picks which controls show.
            if (convertView == null) {
                convertView = inflater.inflate(getLayout(), null);
            }
            LinearLayout ll_cart_goods = convertView.findViewById(R.id.ll_content);
            CheckBox cb_check = convertView.findViewById(R.id.cb_check_item);
            ImageView iv_goods_image = convertView.findViewById(R.id.iv_goods_image);
            TextView tv_goods_name = convertView.findViewById(R.id.tv_goods_name);
            TextView tv_sku_name = convertView.findViewById(R.id.tv_sku_name);
            TextView tv_goods_price = convertView.findViewById(R.id.tv_goods_price);
            ImageView iv_minus = convertView.findViewById(R.id.iv_minus);
            TextView tv_sum = convertView.findViewById(R.id.tv_sum);
            ImageView iv_plus = convertView.findViewById(R.id.iv_plus);
            TextView tv_invalid = convertView.findViewById(R.id.tv_tag);
            TextView tv_delete = convertView.findViewById(R.id.tv_delete);

            //内容占满一屏，删除按钮在屏幕外，左滑才露出来
            ViewGroup.LayoutParams lp = ll_cart_goods.getLayoutParams();
            lp.width = context.getResources().getDisplayMetrics().widthPixels;
            ll_cart_goods.setLayoutParams(lp);

            ImageLoadUtils.doLoadImageUrl(iv_goods_image, sku.getImgUrl());
            tv_goods_name.setText(sku.getGoodsName());
            tv_sku_name.setText(BBCUtil.getString(sku.getSkuName()));
            tv_goods_price.setText("¥" + BBCUtil.getDoubleFormat(sku.getSkuPrice()));
            tv_sum.setText(String.valueOf(sku.getNum()));
            // The listener is removed before setChecked, so reusing the view does not call check()
            // for the previous item.
            cb_check.setOnCheckedChangeListener(null);
            if (isInvalid) {
                cb_check.setVisibility(View.INVISIBLE);
                tv_invalid.setVisibility(View.VISIBLE);
                iv_minus.setVisibility(View.GONE);
                iv_plus.setVisibility(View.GONE);
                // Invalid rows show "x" plus the quantity with no steppers. They can still be
                // opened and deleted.
                tv_sum.setText("x" + sku.getNum());
            } else {
                cb_check.setVisibility(View.VISIBLE);
                cb_check.setChecked(helper.isChecked(sku));
                cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        helper.check(sku, isChecked);
                    }
                });
                tv_invalid.setVisibility(View.GONE);
                iv_minus.setVisibility(View.VISIBLE);
                iv_plus.setVisibility(View.VISIBLE);
                // The minus icon turns grey at quantity 1. Tapping it still calls changeNum with
                // 0, which only shows a toast.
                iv_minus.setImageResource(sku.getNum() > 1 ? R.mipmap.cart_minus_black : R.mipmap.cart_minus_grey);
                iv_plus.setImageResource(R.mipmap.cart_add_black);
                iv_minus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The server gets the new absolute quantity, not a delta, and the row
                        // updates after the reload in update().
                        helper.changeNum(sku, sku.getNum() - 1);
                    }
                });
                iv_plus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        helper.changeNum(sku, sku.getNum() + 1);
                    }
                });
            }
            // Tapping the content opens the product. Item-level list clicks are disabled by
            // isClickable, so this listener is the only way in.
            ll_cart_goods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    helper.goProduct(sku);
                }
            });
            // Deletes this single cart id after confirmation, for valid and invalid rows alike.
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    helper.delete(String.valueOf(sku.getCartId()));
                }
            });
            return convertView;
        }

        @Override
        public boolean isClickable() {
            return false;
        }

        @Override
        public int getLayout() {
            return R.layout.child_cart_item_goods;
        }
    }

    /**
     * 购物车列表：每行是一个OrderContent，按布局分行类型
     */
    static class CartAdapter extends BaseAdapter {
        private Activity context;
        private List<OrderContent> contents;
        private LayoutInflater inflater;

        CartAdapter(Activity context, List<OrderContent> contents) {
            this.context = context;
            this.contents = contents;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getViewTypeCount() {
            // Four recycle pools matching getItemViewType's range of 0 to 3.
            return 4;
        }

        @Override
        public int getItemViewType(int position) {
            // The view type comes from the row's layout. Header, goods and goods separator each
            // have their own type, and every other layout shares type 3.
            int layout = contents.get(position).getLayout();
            if (layout == R.layout.child_cart_item_top) {
                return 0;
            } else if (layout == R.layout.child_cart_item_goods) {
                return 1;
            } else if (layout == R.layout.child_cart_goods_separate) {
                return 2;
            }
            return 3;
        }

        @Override
        public int getCount() {
            return contents.size();
        }

        @Override
        public Object getItem(int position) {
            return contents.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            // Rows whose isClickable is false, including both header and goods rows here, are
            // disabled as list items. Their own child listeners still work.
            return contents.get(position).isClickable();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each row builds or refills its own view. The adapter only supplies the context and
            // inflater.
            return contents.get(position).getView(context, convertView, inflater);
        }
    }
}
