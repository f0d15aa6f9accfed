/*
 * Loads the shipping details of an order and shows one tab per parcel. initData reads postid and
 * tradeId from the launching intent, shows a wait dialog and asks the presenter for the details.
 * When update receives the "reqLogisticsDetail" tag, refreshData reads the parcel pages from
 * OrderModel and builds one LogisticsItemFragment per page. refreshNet repeats the same request
 * with the saved ids.
 */
package com.ellanor.sudian.ui.order;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.zenmevik.mytablayout.CustomeTablayout;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.BasePage;
import com.ellanor.sudian.model.api.LogisticsBean;
import com.ellanor.sudian.model.local.OrderModel;
import com.ellanor.sudian.presenter.OrderPresenter;

import java.util.List;
import java.util.Observable;

public class LogisticsDetailActivity extends BaseLangActivity<OrderPresenter> {

    // 包裹Id
    private String postid;

    // 订单Id
    private long tradeId;

    /**
     * One fragment per parcel, in the same order as the tab titles; a new array is made on each
     * refresh.
     */
    private LogisticsItemFragment[] mFragments;

    @BindView(R.id.ct_logistics_layout)
    CustomeTablayout ct_logistics_layout;
    @Override
    public void initView() {
        initTitleBar(true, "物流详情");
        initLoading();
    }

    @Override
    public void initPresenter() {
        presenter = new OrderPresenter(this, OrderModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            postid = intent.getStringExtra("postid");
            // With no intent, postid stays null and tradeId stays 0. A missing tradeId extra also
            // gives 0.
            tradeId = intent.getLongExtra("tradeId", 0);
        }
        showWaitDialog();
        presenter.reqLogisticsDetail(postid, tradeId);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only this tag triggers a redraw; any other argument is ignored.
        if ("reqLogisticsDetail".equals(arg)) {
            refreshData();
        }
    }

    /**
     * 刷新视图
     */
    public void refreshData(){
        List<BasePage<LogisticsBean>> logistMap=((OrderModel) presenter.model).getLogistMap();
        // A null or empty list leaves the tabs as they were.
        if(logistMap!=null&&logistMap.size()>0){
            mFragments=new LogisticsItemFragment[logistMap.size()];
            String [] title=new String[logistMap.size()];


            for(int i=0;i<logistMap.size();i++){
                mFragments[i]=new LogisticsItemFragment();
                Bundle bundle=new Bundle();
                // Each fragment gets its parcel's entry list, phone and parcel id through its
                // arguments bundle.
                bundle.putSerializable("logisticsBeanList",logistMap.get(i).getList());
                bundle.putString("logisticsMobile",logistMap.get(i).getLogisticsMobile());
                bundle.putString("postId",logistMap.get(i).getPostId());
                mFragments[i].setArguments(bundle);
                // Titles count from 1, so three parcels give 包裹1, 包裹2 and 包裹3.
                title[i]="包裹"+(i+1);
            }
            ct_logistics_layout.init(0, mFragments, title,getSupportFragmentManager());
            ct_logistics_layout.reflex(this);
        }

    }

    @Override
    public void refreshNet() {
        super.refreshNet();
        // Retries with the postid and tradeId that initData saved.
        showWaitDialog();
        presenter.reqLogisticsDetail(postid, tradeId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics_detail;
    }
}
