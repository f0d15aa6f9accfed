/*
 * Shows the products for one theme in a RecyclerView and keeps each item's buy state in step with
 * the presenter's results. initView reads the theme, withinBuyId and classifyId from the arguments
 * the parent set, and initData sends the first product query keyed by the theme id. Results arrive
 * in update, identified by name: a product query fills or refreshes InBuyCommonAdapter, while add,
 * transfer and give-up results change the adapter's current item and redraw the list. The adapter
 * sends requests back through handler to load more products or show a price tip.
 */
package com.ellanor.sudian.ui.inbuy;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.InBuyCommonAdapter;
import com.ellanor.sudian.model.api.ActivityBean;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.InbuyAddInfoBean;
import com.ellanor.sudian.model.api.InbuyRoyaltyTipBean;
import com.ellanor.sudian.model.local.InbuyModel;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.myinterface.DissDialog;
import com.ellanor.sudian.presenter.InbuyPresenter;
import com.ellanor.sudian.ui.widget.dialog.InBuyPriceTipDailog;
import com.ellanor.sudian.util.BBCUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class InBuyOfficialProductListFragment extends BaseLangFragment<InbuyPresenter> {

    @BindView(R.id.lv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    private InBuyCommonAdapter adapter;
    private ActivityBean tjActivityBean;

    private String withinBuyId;
    private String classifyId;

    private DissDialog dissDialog;

    /**
     * Messages come from the adapter. Code 20 carries a product id in obj and asks for that
     * product's price tip. Code 0 asks for the next page of this theme with the load-more flag set
     * to true, but only while the presenter reports that more results exist.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 20://点击价格提示
                    String id = (String) msg.obj;
                    activity.showWaitDialog();
                    presenter.reqInbuyRoyaltyTips(id);
                    break;
                case 0://加载更多
                    if (presenter.haveMore){
                        Map<String, Object> map = new HashMap<>();
                        map.put("themeId", tjActivityBean.getId());
                        presenter.reqInbuySolrByParam(map,"","",true,withinBuyId);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Set by the parent when it creates the page; if it is null, update runs without the callback.
     */
    public void setDissDialog(DissDialog dissDialog) {
        this.dissDialog = dissDialog;
    }

    @Override
    public void initView() {
        initLoading();
        Bundle bundle = getArguments();
        if (bundle != null){
            tjActivityBean = (ActivityBean) bundle.getSerializable("tag");
            withinBuyId = bundle.getString("withinBuyId");
            classifyId = bundle.getString("classifyId");
        }
        // Sets the empty-result text and image; the visibility of rl_nodata decides whether they
        // are shown.
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("抱歉，搜不到您想要的结果");
        iv_no_data.setImageResource(R.mipmap.nosearch);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_official_product_list;
    }

    @Override
    public void initPresenter() {
        presenter = new InbuyPresenter((BaseLangActivity) getActivity(), InbuyModel.class);
    }

    @Override
    public void initData() {
        tv_no_data.setText("抱歉，搜不到您想要的结果");
        iv_no_data.setImageResource(R.mipmap.nosearch);
        // Without a theme there is nothing to query, so only the empty message is shown.
        if (tjActivityBean != null) {
            activity.showWaitDialog();
            Map<String, Object> map = new HashMap<>();
            map.put("themeId", tjActivityBean.getId());
            presenter.reqInbuySolrByParam(map,"","",false,withinBuyId);
        }else {
            tv_no_data.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(manager);
    }

    @Override
    public void update(Observable observable, Object arg) {
        // Runs before any result is handled, so the parent closes its wait dialog whichever
        // request finished.
        if (dissDialog != null){
            dissDialog.dissDialog();
        }
        if ("reqInbuySolrByParam".equals(arg)) {//立即搜索
            List<GoodBean> goodBeanList = ((SearchModel) presenter.model).getGoodBeanList();
            // The adapter is built once over the model's list, and later results only call
            // notifyDataSetChanged on it.
            if (adapter == null) {
                adapter = new InBuyCommonAdapter((BaseLangActivity) getActivity(), goodBeanList, presenter, 1,handler,0);
                adapter.setClassifyId(classifyId);
                adapter.setWithinBuyId(withinBuyId);
                rvList.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // The empty view is shown when the list is null or has no items.
            if (goodBeanList != null && goodBeanList.size() > 0){
                rl_nodata.setVisibility(View.GONE);
            }else {
                rl_nodata.setVisibility(View.VISIBLE);
            }
        }

        else if ("addToInbuy".equals(arg)) {
            if (adapter == null){
                return;
            }
            // The result updates, in place, the bean at the adapter's getPos() row; the method
            // does nothing if there is no adapter or no bean at that row.
            GoodBean bean = adapter.getItem(adapter.getPos());
            if (bean == null){
                return;
            }
            bean.setInWithinbuyLib(true);
            adapter.notifyDataSetChanged();
        }

        else if ("reqNowInbuyAdd".equals(arg)) {//商品加入内购仓库（添加意向/转购)
            InbuyAddInfoBean inbuyAddInfoBean = presenter.model.getInbuyAddInfoBean();
            if (inbuyAddInfoBean != null){
                // Any toast text the server sends is shown before the item is updated.
                if (!BBCUtil.isEmpty(inbuyAddInfoBean.getToast())){
                    ToastUtil.show(getContext(),inbuyAddInfoBean.getToast());
                }
                if (adapter == null){
                    return;
                }
                GoodBean bean = adapter.getItem(adapter.getPos());
                if (bean == null){
                    return;
                }
                // Type 0 records an intent to buy as state 1, and type 1 puts the item in the
                // library. Any other type changes nothing but still redraws the list.
                if (inbuyAddInfoBean.getType() == 0){//0添加意向
                    bean.setWithinbuyState(1);
                }else if (inbuyAddInfoBean.getType() == 1){//1转购
                    bean.setInWithinbuyLib(true);
                }
                adapter.notifyDataSetChanged();
            }
        }
        else  if ("reqInbuyGoodDel".equals(arg)){//放弃购买
            if (adapter == null){
                return;
            }
            GoodBean bean = adapter.getItem(adapter.getPos());
            if (bean == null){
                return;
            }
            // Giving up resets the state to 0, undoing the state 1 that an add-intent result set.
            bean.setWithinbuyState(0);
            adapter.notifyDataSetChanged();
        }
        else if ("reqInbuyRoyaltyTips".equals(arg)){//结算item点击价格提示
            InbuyRoyaltyTipBean inbuyRoyaltyTipBean = presenter.model.getInbuyRoyaltyTipBean();
            // The tip dialog is built only when the model holds a tip, using its title, content
            // and explanation.
            if (inbuyRoyaltyTipBean != null){
                new InBuyPriceTipDailog(activity,inbuyRoyaltyTipBean.getTitle(),inbuyRoyaltyTipBean.getContent(),"",inbuyRoyaltyTipBean.getExplain());
            }
        }
    }

    /**
     * Reloads the first page of this theme with the load-more flag set to false. The parent calls
     * it when this tab is selected or scrolled to while marked stale. It does nothing until
     * initView has read the theme and the presenter exists.
     */
    public void refreshNet(){
        if (tjActivityBean != null && presenter != null){
            Map<String, Object> map = new HashMap<>();
            map.put("themeId", tjActivityBean.getId());
            presenter.reqInbuySolrByParam(map,"","",false,withinBuyId);
        }
    }
}
