/*
 * Shows a sortable list of goods and keeps the tab bar, the list and an empty-state panel in step
 * with results that arrive through InbuyPresenter. initData reads withinBuyId from the intent,
 * selects sort type "6" with every direction flag false, and calls setTabVisable. setTabVisable
 * recolours the tabs, derives orderType from the active tab's flag and calls refreshData, so every
 * tab tap also reloads the list. The presenter reports back through update with a string key: the
 * first list result builds the adapter, and later results only redraw it. The adapter shares the
 * handler, posting message 0 to load the next page or 20 to fetch royalty tips, while the add and
 * delete keys change the item at adapter.getPos() in place.
 */
package com.ellanor.sudian.ui.inbuy;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.InBuyCommonAdapter;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.InbuyAddInfoBean;
import com.ellanor.sudian.model.api.InbuyRoyaltyTipBean;
import com.ellanor.sudian.model.local.InbuyModel;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.presenter.InbuyPresenter;
import com.ellanor.sudian.ui.widget.dialog.InBuyPriceTipDailog;
import com.ellanor.sudian.util.BBCUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class InBuyXiangmaiActivity extends BaseLangActivity<InbuyPresenter> {

    private InBuyCommonAdapter adapter;
    /**
     * Active sort column: "1" price, "2" commission, "3" sales, "4" stock, "6" the default tab
     * chosen in initData; it is sent with orderType on every list request.
     */
    private String sortType;
    /**
     * Only setTabVisable sets this: "1" when the active tab's flag is true (red up arrow), "2"
     * when it is false (red down arrow).
     */
    private String orderType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_inbuy_xiangmai;
    }

    @BindView(R.id.iv_inbuy_price_arrow_up)
    ImageView ivInbuyPriceArrowUp;
    @BindView(R.id.iv_inbuy_price_arrow_down)
    ImageView ivInbuyPriceArrowDown;
    @BindView(R.id.iv_xiangmai_arrow_up)
    ImageView ivXiangmaiArrowUp;
    @BindView(R.id.iv_xiangmai_arrow_down)
    ImageView ivXiangmaiArrowDown;
    @BindView(R.id.iv_commission_arrow_up)
    ImageView ivCommissionArrowUp;
    @BindView(R.id.iv_commission_arrow_down)
    ImageView ivCommissionArrowDown;
    @BindView(R.id.iv_stock_arrow_up)
    ImageView ivStockArrowUp;
    @BindView(R.id.iv_sales_volume_arrow_down)
    ImageView ivSalesVolumeArrowDown;
    @BindView(R.id.iv_stock_arrow_down)
    ImageView ivStockArrowDown;
    @BindView(R.id.iv_sales_volume_arrow_up)
    ImageView ivSalesVolumeArrowUp;
    @BindView(R.id.lv_list)
    RecyclerView lvList;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.tv_nodata_reload)
    TextView tvNodataReload;
    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;
    @BindView(R.id.tv_order_inbuy_price)
    TextView tvOrderInbuyPrice;
    @BindView(R.id.tv_order_commission)
    TextView tvOrderCommission;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_order_xiangmai)
    TextView tvOrderXiangmai;
    @BindView(R.id.ll_xiangmai)
    LinearLayout ll_xiangmai;

    /**
     * Read from the intent in initData before the first request, then passed to every list request
     * and to the adapter.
     */
    private String withinBuyId;


    @Override
    public void initView() {
        initTitleBar("市场想买");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        lvList.setLayoutManager(manager);

        // The empty-state text and image are set once here; update only switches rlNodata's
        // visibility.
        tvNoData.setText("暂无反馈商品");
        tvNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.mipmap.nosearch);
    }

    /**
     * Direction flags, one per tab. Only the active tab's flag is read, and initData clears all
     * five, including this initial true, before the first load.
     */
    private boolean upCommission = true;
    private boolean upSales;
    private boolean upXiangmai;
    private boolean upStock;
    private boolean upPrice;

    /**
     * Resets all five tabs to black, then highlights only the tab matching sortType. For example,
     * from a fresh screen a tap on commission sets upCommission true and sortType "2", so
     * orderType becomes "1" and the red up arrow shows; a second tap gives "2" and the red down
     * arrow. An unknown sortType leaves every tab black and orderType unchanged.
     */
    private void setTabVisable() {
        tvOrderXiangmai.setTextColor(getResources().getColor(R.color.colorBlackText3));
        ivXiangmaiArrowUp.setImageResource(R.mipmap.order_black_up);
        ivXiangmaiArrowDown.setImageResource(R.mipmap.order_black_down);

        tvOrderInbuyPrice.setTextColor(getResources().getColor(R.color.colorBlackText3));
        ivInbuyPriceArrowUp.setImageResource(R.mipmap.order_black_up);
        ivInbuyPriceArrowDown.setImageResource(R.mipmap.order_black_down);

        tvOrderCommission.setTextColor(getResources().getColor(R.color.colorBlackText3));
        ivCommissionArrowUp.setImageResource(R.mipmap.order_black_up);
        ivCommissionArrowDown.setImageResource(R.mipmap.order_black_down);

        tvStock.setTextColor(getResources().getColor(R.color.colorBlackText3));
        ivStockArrowUp.setImageResource(R.mipmap.order_black_up);
        ivStockArrowDown.setImageResource(R.mipmap.order_black_down);

        tvSalesVolume.setTextColor(getResources().getColor(R.color.colorBlackText3));
        ivSalesVolumeArrowUp.setImageResource(R.mipmap.order_black_up);
        ivSalesVolumeArrowDown.setImageResource(R.mipmap.order_black_down);

        if ("1".equals(sortType)) {//内购价
            tvOrderInbuyPrice.setTextColor(getResources().getColor(R.color.colorRedMain));
            if (upPrice) {
                orderType = "1";
                ivInbuyPriceArrowUp.setImageResource(R.mipmap.order_red_up);
            } else {
                orderType = "2";
                ivInbuyPriceArrowDown.setImageResource(R.mipmap.order_red_down);
            }
        } else if ("2".equals(sortType)) {//佣金
            tvOrderCommission.setTextColor(getResources().getColor(R.color.colorRedMain));
            if (upCommission) {
                orderType = "1";
                ivCommissionArrowUp.setImageResource(R.mipmap.order_red_up);
            } else {
                orderType = "2";
                ivCommissionArrowDown.setImageResource(R.mipmap.order_red_down);
            }
        } else if ("3".equals(sortType)) {//销量
            tvSalesVolume.setTextColor(getResources().getColor(R.color.colorRedMain));
            if (upSales) {
                orderType = "1";
                ivSalesVolumeArrowUp.setImageResource(R.mipmap.order_red_up);
            } else {
                orderType = "2";
                ivSalesVolumeArrowDown.setImageResource(R.mipmap.order_red_down);
            }
        } else if ("4".equals(sortType)) {//库存
            tvStock.setTextColor(getResources().getColor(R.color.colorRedMain));
            if (upStock) {
                orderType = "1";
                ivStockArrowUp.setImageResource(R.mipmap.order_red_up);
            } else {
                orderType = "2";
                ivStockArrowDown.setImageResource(R.mipmap.order_red_down);
            }
        } else if ("6".equals(sortType)) {//市场想买
            tvOrderXiangmai.setTextColor(getResources().getColor(R.color.colorRedMain));
            if (upXiangmai) {
                orderType = "1";
                ivXiangmaiArrowUp.setImageResource(R.mipmap.order_red_up);
            } else {
                orderType = "2";
                ivXiangmaiArrowDown.setImageResource(R.mipmap.order_red_down);
            }
        }

        // Runs after orderType is derived so that the reload uses the new direction.
        refreshData();
    }

    // 0: load the next page, 20: request the royalty tips for the given id
    private Handler handler = new Handler() {
        // Runs on the main thread for messages the adapter posts through the shared handler.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Requests the next page only while the presenter's haveMore flag is set,
                    // passing true where refreshData passes false.
                    if (presenter != null && ((InbuyPresenter) presenter).haveMore) {
                        presenter.reqXiangmaiList(withinBuyId, orderType, sortType, true);
                    }
                    break;
                case 20:
                    // The sender must put the goods id in obj as a String; any other type makes
                    // this cast throw.
                    String reqId = (String) msg.obj;
                    showWaitDialog();
                    presenter.reqInbuyRoyaltyTips(reqId);
                    break;
            }
        }
    };

    /**
     * Shows the wait dialog and requests the list for the current withinBuyId, orderType and
     * sortType with the paging flag false.
     */
    public void refreshData() {
        showWaitDialog();
        presenter.reqXiangmaiList(withinBuyId, orderType, sortType, false);
    }

    private List<GoodBean> getData() {
        List<GoodBean> datas = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            GoodBean goodBean = new GoodBean();
            goodBean.setGoodsName("HAND CREAM美润护手霜xsdahsljda");
            goodBean.setDescription("特含按摩粉成分");
            goodBean.setImgUrl("http://img10.3lian.com/edu120730/photoshop/pshecheng/201206/a6a110ad413251fc0967f1d26bafc688.jpg");
            goodBean.setWithinbuyPrice(new BigDecimal("288"));
            goodBean.setTotalSales("888");
            goodBean.setAppPrice(new BigDecimal("999.1"));
            goodBean.setWithinbuyMaxRoyalty(new BigDecimal("33.0"));
            goodBean.setDeliveryType(2);
            goodBean.setWithinbuyIsCanJoin(true);
            goodBean.setIfNew(true);
            datas.add(goodBean);
        }

        return datas;
    }


    /**
     * update casts presenter.model to SearchModel for list results, so the model built from this
     * class must be one, or that cast throws.
     */
    @Override
    public void initPresenter() {
        presenter = new InbuyPresenter(this, InbuyModel.class);
    }

    /**
     * withinBuyId must be read before setTabVisable, because that call sends the first list
     * request.
     */
    @Override
    public void initData() {
        withinBuyId = getIntent().getStringExtra("withinBuyId");
        upXiangmai = false;
        upCommission = false;
        upStock = false;
        upPrice = false;
        upSales = false;
        sortType = "6";
        setTabVisable();
    }

    /**
     * Dispatches on the string key sent with the notification; data that matches none of the keys
     * is ignored.
     */
    @Override
    public void update(Observable observable, Object data) {
        // Marks the goods at the adapter's recorded position as added to the library; before the
        // first list result there is no adapter, so the event is dropped.
        if ("addToInbuy".equals(data)) {
            if (adapter == null) {
                return;
            }
            GoodBean goodBean = adapter.getItem(adapter.getPos());
            if (goodBean == null) {
                return;
            }

            goodBean.setInWithinbuyLib(true);

            adapter.notifyDataSetChanged();

        } else if ("reqNowInbuyAdd".equals(data)) {//已加入
            InbuyAddInfoBean infoBean = ((InbuyPresenter) presenter).model.getInbuyAddInfoBean();
            if (infoBean != null) {
                if (!BBCUtil.isEmpty(infoBean.getToast())) {
                    ToastUtil.show(InBuyXiangmaiActivity.this, infoBean.getToast());
                }

                if (adapter == null) {
                    return;
                }
                GoodBean goodBean = adapter.getItem(adapter.getPos());
                if (goodBean == null) {
                    return;
                }

                if (infoBean.getType() == 0) {//立即加入
                    goodBean.setWithinbuyState(1);
                } else if (infoBean.getType() == 1) {//加入想买库
                    goodBean.setInWithinbuyLib(true);
                }

                adapter.notifyDataSetChanged();
            }
        } else if ("reqInbuyGoodDel".equals(data)) {
            if (adapter == null) {
                return;
            }
            GoodBean goodBean = adapter.getItem(adapter.getPos());
            if (goodBean == null) {
                return;
            }
            goodBean.setWithinbuyState(0);

            adapter.notifyDataSetChanged();
        } else if ("reqXiangmaiList".equals(data)) {
            // The first result builds the adapter around this list. Later results only call
            // notifyDataSetChanged, so they rely on the model changing that same list in place.
            List<GoodBean> wareList = ((SearchModel) presenter.model).getGoodBeanList();
            if (adapter == null) {
                adapter = new InBuyCommonAdapter(InBuyXiangmaiActivity.this, wareList, presenter, 0, handler, 0);
                adapter.setWithinBuyId(withinBuyId);
                lvList.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

            // An empty result shows the no-data panel; a non-empty one hides it again.
            if (wareList.size() > 0) {
                rlNodata.setVisibility(View.GONE);
            } else {
                rlNodata.setVisibility(View.VISIBLE);
            }
        } else if ("reqInbuyRoyaltyTips".equals(data)) {
            // Builds the tip dialog from the title, content and explain text whenever the model
            // holds a tip bean.
            InbuyRoyaltyTipBean infoBean = ((InbuyPresenter) presenter).model.getInbuyRoyaltyTipBean();
            if (infoBean != null) {
                new InBuyPriceTipDailog(this, infoBean.getTitle(),
                        infoBean.getContent(), "", infoBean.getExplain());
            }
        }
    }

    /**
     * Back navigation ends the screen through ActivityUtil with no result data and -1.
     */
    @Override
    protected void goBack() {
        ActivityUtil.getInstance().exitResult(this, null, -1);
    }

    /**
     * Each branch flips the tapped tab's flag and clears the other four. Switching tabs therefore
     * starts at false ("2"), and each repeat tap on the same tab toggles the direction.
     */
    @OnClick({R.id.ll_inbuy_price, R.id.ll_xiangmai, R.id.ll_commission, R.id.ll_sales_volume, R.id.ll_stock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_inbuy_price:
                upPrice = !upPrice;
                upCommission = false;
                upStock = false;
                upSales = false;
                sortType = "1";
                upXiangmai = false;
                setTabVisable();
                break;
            case R.id.ll_xiangmai:
                upXiangmai = !upXiangmai;
                upCommission = false;
                upStock = false;
                upPrice = false;
                upSales = false;
                sortType = "6";
                setTabVisable();
                break;
            case R.id.ll_commission:
                upCommission = !upCommission;
                upPrice = false;
                upStock = false;
                upSales = false;
                upXiangmai = false;
                sortType = "2";
                setTabVisable();
                break;
            case R.id.ll_stock:
                upStock = !upStock;
                upCommission = false;
                upPrice = false;
                upSales = false;
                sortType = "4";
                upXiangmai = false;
                setTabVisable();
                break;
            case R.id.ll_sales_volume:
                upSales = !upSales;
                upCommission = false;
                upStock = false;
                upPrice = false;
                upXiangmai = false;
                sortType = "3";
                setTabVisable();
                break;
        }
    }
}
