/*
 * Shows the goods of one trade for a refund and lets the user pick between two refund kinds, each
 * of which opens ApplyRefundActivity for a result. initData reads the trade status, trade id and
 * goods list from the launching intent. The size of the goods list then decides whether a
 * horizontal product list, a single goods card, or neither is shown. Both click handlers forward
 * those three values plus a refundType. A -1 result from that screen hands its returned data to
 * ActivityUtil.exitResult with the same code.
 */
package com.ellanor.sudian.ui.orderefund;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.orderefund.RefundProductAdapter;
import com.ellanor.sudian.model.api.OrderGoodBean;
import com.ellanor.sudian.presenter.RefundPresenter;
import com.ellanor.sudian.util.BBCUtil;

import java.util.ArrayList;
import java.util.Observable;

@Deprecated
public class ApplyRefundTypeActivity extends BaseLangActivity<RefundPresenter> {

    /**
     * Both values come from the launching intent in initData and are forwarded unchanged to
     * ApplyRefundActivity; each defaults to 0 when its extra is missing.
     */
    private long tradeId;
    private int tradeStatus;

    @BindView(R.id.rv_product_list)
    RecyclerView rv_product_list;
    @BindView(R.id.ll_order_good)
    LinearLayout ll_order_good;

    @BindView(R.id.iv_goods_image)
    ImageView iv_goods_image;
    @BindView(R.id.tv_orderitemitem_name)
    TextView tv_orderitemitem_name;
    @BindView(R.id.tv_orderitemitem_nametip)
    TextView tv_orderitemitem_nametip;
    @BindView(R.id.tv_goodprice)
    TextView tv_goodprice;
    @BindView(R.id.tv_orderitemitem_num)
    TextView tv_orderitemitem_num;

    private ArrayList<OrderGoodBean> orderGoodBeanList;

    private RefundProductAdapter adapter;
    /**
     * This is the request code for launching ApplyRefundActivity. onActivityResult matches it so
     * that only results from that launch are passed on.
     */
    private final int REQ_REFUND = 100;

    @Override
    public void update(Observable observable, Object o) {

    }

    @Override
    public void initView() {
        initTitleBar(true,  "申请退款");

        LinearLayoutManager manager=new LinearLayoutManager(ApplyRefundTypeActivity.this);
        // The horizontal orientation is what makes MyItemDecoration's right-side offset act as the
        // gap between neighbouring products.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_product_list.setLayoutManager(manager);
        rv_product_list.addItemDecoration(new MyItemDecoration());
    }

    @Override
    public void initData() {
        Intent intent=getIntent();
        if(intent!=null){
            tradeStatus=intent.getIntExtra("tradeStatus",0);
            tradeId=intent.getLongExtra("tradeId",0);
            orderGoodBeanList=(ArrayList<OrderGoodBean>)intent.getSerializableExtra("orderGoodBeanList");
        }

        // With two or more items, RefundProductAdapter fills the horizontal list. Exactly one item
        // fills the single goods card instead, and an empty list hides both views.
        if(orderGoodBeanList.size()>1){
            ll_order_good.setVisibility(View.GONE);
            rv_product_list.setVisibility(View.VISIBLE);
            adapter=new RefundProductAdapter(ApplyRefundTypeActivity.this,orderGoodBeanList);
            rv_product_list.setAdapter(adapter);
        }else if(orderGoodBeanList.size()==1){
            ll_order_good.setVisibility(View.VISIBLE);
            rv_product_list.setVisibility(View.GONE);
            OrderGoodBean bean=orderGoodBeanList.get(0);
            ImageLoadUtils.doLoadImageUrl(iv_goods_image,bean.getGoodsImgUrl());
            tv_orderitemitem_name.setText(bean.getTradeName());

            String gunit = bean.getUnit();
            // The tax suffix is added only for a positive goods tax; at 0 the tip shows the unit
            // alone.
            if(bean.getGoodsTax() > 0){
                gunit += " 税率:"+ BBCUtil.getBFB(bean.getGoodsTax());
            }
            tv_orderitemitem_nametip.setText(gunit);

            tv_goodprice.setText("¥"+ BBCUtil.getDoubleFormat(bean.getSellPrice()));
            // The quantity gets an X prefix, so a num of 3 reads X3, while the price above gets a
            // ¥ prefix on BBCUtil's formatted value.
            tv_orderitemitem_num.setText("X"+bean.getNum());
        }else{
            ll_order_good.setVisibility(View.GONE);
            rv_product_list.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.rl_jtk)
    public void goJTK(){
        Intent intent=new Intent(ApplyRefundTypeActivity.this,ApplyRefundActivity.class);
        intent.putExtra("tradeStatus",tradeStatus);
        // refundType 2 goes with rl_jtk and 1 with rl_thtk; ApplyRefundActivity receives the value
        // as sent.
        intent.putExtra("refundType",2);
        intent.putExtra("tradeId",tradeId);
        // The goods list travels in a Bundle merged into the extras under orderGoodBeanList, the
        // same key initData reads here.
        Bundle bundle=new Bundle();
        bundle.putSerializable("orderGoodBeanList",orderGoodBeanList);
        intent.putExtras(bundle);
        ActivityUtil.getInstance().startResult(ApplyRefundTypeActivity.this,intent,REQ_REFUND);
    }

    @OnClick(R.id.rl_thtk)
    public void goTHTK(){
        // This builds the same intent as goJTK apart from refundType 1, so any change to the
        // extras belongs in both handlers.
        Intent intent=new Intent(ApplyRefundTypeActivity.this,ApplyRefundActivity.class);
        intent.putExtra("tradeStatus",tradeStatus);
        intent.putExtra("refundType",1);
        intent.putExtra("tradeId",tradeId);
        Bundle bundle=new Bundle();
        bundle.putSerializable("orderGoodBeanList",orderGoodBeanList);
        intent.putExtras(bundle);
        ActivityUtil.getInstance().startResult(ApplyRefundTypeActivity.this,intent,REQ_REFUND);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK. Any other result code, or a result for another request, only
        // reaches super.
        if(resultCode == -1){
            if(requestCode == REQ_REFUND){
                ActivityUtil.getInstance().exitResult(this,data,-1);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** 间距 **/
    private class MyItemDecoration extends RecyclerView.ItemDecoration{
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every item, the last one included, gets a right offset of the view_toview_two
            // dimension and no other padding. The float from getDimension is truncated to whole
            // pixels.
            outRect.set(0,0,(int)getResources().getDimension(R.dimen.view_toview_two),0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_refund_type;
    }

    @Override
    public void initPresenter() {

    }
}
