/*
 * Shows the user's saved goods in a swipe list and lets them share an item. initData records
 * whether the user is a VIP and requests the first page. update() then refills the shared list,
 * reloads after a delete, or opens a share dialog. The adapter receives the Handler and drives
 * paging and sharing through it: message 0 loads more when the presenter says there are more, and
 * message 10 requests share info. onActivityResult also forwards results to the UMeng share SDK.
 */
package com.ellanor.sudian.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.CollectionAdapter;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.presenter.SearchPresenter;
import com.ellanor.sudian.ui.widget.dialog.CommonShareDialog;
import com.ellanor.sudian.ui.widget.swipe.SwipeListView;
import com.ellanor.sudian.util.BBCUtil;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 我的收藏页面
 */
public class CollectionActivity extends BaseLangActivity<SearchPresenter> {

    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.lv_collection)
    SwipeListView lv_collection;
    private CollectionAdapter adapter;
    /**
     * The adapter holds this same list, so it is refilled in place with clear and addAll instead
     * of being replaced.
     */
    private List<GoodBean> goodBeanList = new ArrayList<GoodBean>();
    /**
     * Set in initData from BBCUtil.ifBillVip and passed to the adapter and the share dialog.
     */
    private int type = 0;//0普通会员 1vip
    /**
     * Taken from the message-10 bundle and applied to the share bean when the share reply arrives.
     */
    private double profit = 0;

    @Override
    public void initView() {
        initTitleBar(true, "我的收藏");
        initLoading();
        iv_no_data.setImageResource(R.mipmap.cart_empty);
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("您还没有收藏商品哦~");
    }

    @Override
    public void initData() {
        if (BBCUtil.ifBillVip(this)) {
            type = 1;
        } else {
            type = 0;
        }
        showWaitDialog();
        // Passes false on the first load, after a delete and on refresh; passes true only for
        // load-more in the Handler.
        presenter.reqCollectList(false);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    /**
     * 通知界面更新数据的方法
     */

    @Override
    public void update(Observable observable, Object o) {
        if ("reqCollectList".equals(o)) {
            // Replaces the whole list with the model's current list on every reply.
            goodBeanList.clear();
            goodBeanList.addAll(((SearchModel)presenter.model).getGoodBeanList());
            // The adapter is created once, on the first reply; later replies only notify it of the
            // change.
            if (adapter == null) {
                adapter = new CollectionAdapter(this, goodBeanList,handler,0, presenter);
                adapter.setType(type);
                lv_collection.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // The empty-state layout is shown exactly when the list has no items.
            if (goodBeanList.size() > 0) {
                rl_nodata.setVisibility(View.GONE);
            }else{
                rl_nodata.setVisibility(View.VISIBLE);
            }
        }else if ("reqDelCollect".equals(o)) {
            // After a delete, the list is reloaded from the start instead of removing the item
            // locally.
            presenter.reqCollectList(false);
        } else if ("reqShareGoodInfo".equals(o)) {
            shareBean = presenter.model.getShareBean();
            // When the model has no share bean, no dialog opens.
            if (shareBean != null) {
                shareBean.setProfit(profit);
                new CommonShareDialog(this, shareBean, type, false);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the UMeng share flow can finish its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void initPresenter() {
        //设置主控制器Presenter 和 Model层
        presenter = new SearchPresenter(this, SearchModel.class);
    }

    private ShareBean shareBean;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://加载更多
                    // Load-more requests are dropped once the presenter reports no further pages.
                    if (presenter.haveMore) {
                        presenter.reqCollectList(true);
                    }
                    break;


                case 10:
                    // Message 10 must carry a "profit" double and a "goodsId" value; the id is
                    // sent as text with the fixed argument "4".
                    Bundle data = msg.getData();
                    profit = data.getDouble("profit");
                    showWaitDialog();
                    presenter.reqShareInfo(data.get("goodsId").toString(),"4");
                    break;

            }

            super.handleMessage(msg);
        }
    };

    @Override
    public void refreshNet() {
        super.refreshNet();
        showWaitDialog();
        presenter.reqCollectList(false);
    }
}
