/*
 * Shows one tab's list of goods. Index 1 loads favorites through reqCollectList, and any other
 * index loads purchases through reqUserBuyList. The presenter reports back through update, passing
 * the request name as arg. update copies the model's list into goodBeanList, which the adapter
 * holds by reference, and shows the empty-state view when the list has no items. Tapping a row
 * opens ProductInfoActivity with that good's goodsId. The host activity calls refresh to repeat
 * the same request.
 */
package com.ellanor.sudian.ui.sucai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.sucai.SCGoodAdapter;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.presenter.SearchPresenter;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.util.BBCUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class TjGoodFragment extends BaseLangFragment<SearchPresenter> {

    @BindView(R.id.lv_tjgood)
    ListView lv_tjgood;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;


    /**
     * Stays 0 when no arguments were set, which selects the purchases request.
     */
    private int index;
    private ArrayList<String> goodIdList;

    private SCGoodAdapter scGoodAdapter;
    private List<GoodBean> goodBeanList = new ArrayList<>();
    /**
     * Set to 1 or 0 from BBCUtil.ifBillVip and passed to the adapter when it is created.
     */
    private int type;

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tj_good;
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, activity, SearchModel.class);
    }

    @Override
    public void initData() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            index = bundle.getInt("index");
            goodIdList = (ArrayList<String>) bundle.getSerializable("goodBeanIdList");
        }

        // The empty-state image and text are chosen per tab before loading, so they are ready if
        // the result has no items.
        if (index == 1) {
            iv_no_data.setImageResource(R.mipmap.cart_empty);
            tv_no_data.setVisibility(View.VISIBLE);
            tv_no_data.setText("您还没有收藏商品哦~");
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            tv_no_data.setText("您还没有相关的订单哦～");
            iv_no_data.setImageResource(R.mipmap.order_no_data);
        }

        if (BBCUtil.ifBillVip(activity)) {
            type = 1;
        } else {
            type = 0;
        }

        // A wait dialog is shown on the host activity before each request.
        activity.showWaitDialog();
        if (index == 1) {
            presenter.reqCollectList(false);
        } else {
            presenter.reqUserBuyList(false);
        }
    }

    @OnItemClick(R.id.lv_tjgood)
    public void clickTjGoodItem(int position) {
        // Positions at or past the list size are ignored. For example, position 3 in a 3-item list
        // returns without opening anything.
        if (position >= goodBeanList.size()) {
            return;
        }
        GoodBean goodBean = goodBeanList.get(position);
        Intent intent = new Intent(getContext(), ProductInfoActivity.class);
        intent.putExtra("goodsId",goodBean.getGoodsId());
        ActivityUtil.getInstance().start(getActivity(),intent);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqCollectList".equals(arg)) {
            // Clear and addAll keep the same list object the adapter was built with, so
            // notifyDataSetChanged is enough. Assigning a new list to the field would leave the
            // adapter showing the old one.
            goodBeanList.clear();
            goodBeanList.addAll(((SearchModel) presenter.model).getGoodBeanList());
            // The adapter is created on the first result and reused after that, so setAdapter runs
            // once per list view.
            if (scGoodAdapter == null) {
                scGoodAdapter = new SCGoodAdapter(activity, goodBeanList, true, presenter, index, null, type);
                // Only the favorites branch passes goodIdList to the adapter.
                scGoodAdapter.setGoodIdList(goodIdList);
                lv_tjgood.setAdapter(scGoodAdapter);
            } else {
                scGoodAdapter.notifyDataSetChanged();
            }
            // The empty-state view is shown only when the new list has no items.
            if (goodBeanList.size() > 0) {
                rl_nodata.setVisibility(View.GONE);
            } else {
                rl_nodata.setVisibility(View.VISIBLE);
            }
        } else if ("reqUserBuyList".equals(arg)) {
            goodBeanList.clear();
            goodBeanList.addAll(((SearchModel) presenter.model).getGoodBeanList());
            if (scGoodAdapter == null) {
                scGoodAdapter = new SCGoodAdapter(activity, goodBeanList, true, presenter, index, null, type);
                lv_tjgood.setAdapter(scGoodAdapter);
            } else {
                scGoodAdapter.notifyDataSetChanged();
            }
            if (goodBeanList.size() > 0) {
                rl_nodata.setVisibility(View.GONE);
            } else {
                rl_nodata.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Does nothing before initPresenter has set presenter. Otherwise it repeats the tab's request,
     * and update fills the list again.
     */
    public void refresh() {
        if (presenter != null) {
            activity.showWaitDialog();
            if (index == 1) {
                presenter.reqCollectList(false);
            } else {
                presenter.reqUserBuyList(false);
            }
        }
    }
}
