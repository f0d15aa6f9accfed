/*
 * Binds goods into a list whose rows switch between two modes and two price layouts. In selection
 * mode, each row shows an add button that hands the chosen good back as an activity result, unless
 * the presenter reports it already among goodIdList. Otherwise, rows show a delete icon that posts
 * a message to the handler. type picks visitor or owner pricing, and index picks how more data is
 * fetched when the second-to-last row is bound. The presenter is shared for duplicate checks, its
 * haveMore flag and paging requests.
 */
package com.ellanor.sudian.adapter.sucai;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.presenter.SearchPresenter;
import com.ellanor.sudian.util.BBCUtil;

import java.util.ArrayList;
import java.util.List;

public class SCGoodAdapter extends BaseLangAdapter<GoodBean> {
    private boolean isSelectGood;
    private Handler handler;
    private SearchPresenter presenter;
    /**
     * Chooses the paging route in convert: 2 posts empty message 0 to the handler, 1 calls
     * reqCollectList, and any other value calls reqUserBuyList.
     */
    private int index ;
    private int type;//0 访客 1 店主
    /**
     * Passed to presenter.isHaveGood on each add click; it stays null until setGoodIdList is
     * called, and the caller's list object itself is stored.
     */
    private ArrayList<String> goodIdList;//商品去重使用
    public SCGoodAdapter(Activity mContext, List<GoodBean> dataList,boolean isSelectGood,
                         SearchPresenter presenter,int index, Handler handler,int type){
        super(mContext, R.layout.listview_scgood_item, dataList);
        this.isSelectGood = isSelectGood;
        this.presenter =  presenter;
        this.handler = handler;
        this.index = index;
        this.type = type;
    }
    public void setGoodIdList(ArrayList<String> idList){
        goodIdList = idList;
    }

    @Override
    public void convert(BaseLangViewHolder holder, final int positoon, final GoodBean good) {
        RelativeLayout  rl_good = holder.getView(R.id.rl_good);
        ImageView iv_scgood_img = holder.getView(R.id.iv_scgood_img);
        TextView tv_scgood_title = holder.getView(R.id.tv_scgood_title);
        LinearLayout ll_guest_price = holder.getView(R.id.ll_guest_price);
        TextView tv_scgood_price = holder.getView(R.id.tv_scgood_price);
        TextView tv_scgood_oldprice = holder.getView(R.id.tv_scgood_oldprice);
        ImageView iv_scgood_delete = holder.getView(R.id.iv_scgood_delete);
        View     view_top_item = holder.getView(R.id.view_top_item);
        //店主分佣
        LinearLayout ll_host_price = holder.getView(R.id.ll_host_price);
        TextView tv_host_price = holder.getView(R.id.tv_host_price);
        TextView tv_host_get_price = holder.getView(R.id.tv_host_get_price);
        final TextView tv_ticheng = holder.getView(R.id.tv_ticheng);
        final TextView btn_add_goods = holder.getView(R.id.btn_add_goods);
        btn_add_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goods without an id are ignored. presenter is used here without a null check, so
                // a selection adapter needs one. Otherwise the good travels as a Serializable
                // extra under "goodBean" and is handed to ActivityUtil.exitResult with RESULT_OK.
                if (BBCUtil.isEmpty(good.getGoodsId()))return;
                if(presenter.isHaveGood(good,goodIdList)){
                    ToastUtil.show(context, "已添加该商品");
                }else{
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goodBean",good);
                    intent.putExtras(bundle);
                    ActivityUtil.getInstance().exitResult(context,intent, Activity.RESULT_OK);
                }
            }
        });

        // Royalty shows only when present and above zero; e.g. a royalty printing as 5 reads 提成5
        // for type 0 and +提成5 for any other type.
        if(good.getRoyalty()!=null&& good.getRoyalty().doubleValue()>0){
            tv_ticheng.setVisibility(View.VISIBLE);
            if(type==0){
               tv_ticheng.setText("提成" +good.getRoyalty());
            }else{
                tv_ticheng.setText("+提成" +good.getRoyalty());
            }
        }else{
            tv_ticheng.setVisibility(View.GONE);
        }

        ImageLoadUtils.doLoadImageUrl(iv_scgood_img, good.getImgUrl());
        tv_scgood_title.setText(good.getGoodsName());

        // Type 0 shows the sale price and a struck-through market price, both with the ¥ sign; any
        // other type shows the owner block with sale price and profit as bare numbers.
        if(type==0){
            ll_guest_price.setVisibility(View.VISIBLE);
            ll_host_price.setVisibility(View.GONE);
            tv_scgood_price.setText("¥" + good.getAppPrice());
            tv_scgood_oldprice.setText("¥"+good.getMarketPrice()+"");
            // setFlags replaces all paint flags with strike-through alone, so anti-aliasing is
            // switched back on by the next line.
            tv_scgood_oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_scgood_oldprice.getPaint().setAntiAlias(true);
        }else{
            ll_guest_price.setVisibility(View.GONE);
            ll_host_price.setVisibility(View.VISIBLE);
            tv_host_price.setText(""+good.getAppPrice());
            tv_host_get_price.setText(""+good.getProfit());
        }



        // Selection mode: the listener set here replaces the one attached above with the same
        // behaviour, and the delete icon and top spacer are hidden on a white background.
        if(isSelectGood){
            btn_add_goods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BBCUtil.isEmpty(good.getGoodsId()))return;
                    if(presenter.isHaveGood(good,goodIdList)){
                        ToastUtil.show(context, "已添加该商品");
                    }else{
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("goodBean",good);
                        intent.putExtras(bundle);
                        ActivityUtil.getInstance().exitResult(context,intent, Activity.RESULT_OK);
                    }
                }
            });
            btn_add_goods.setVisibility(View.VISIBLE);
            rl_good.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            iv_scgood_delete.setVisibility(View.GONE);
            view_top_item.setVisibility(View.GONE);
        }else{
            btn_add_goods.setVisibility(View.GONE);
            rl_good.setBackgroundResource(R.drawable.bg_grey_corner6);
            iv_scgood_delete.setVisibility(View.VISIBLE);
            view_top_item.setVisibility(View.VISIBLE);
            // Browse mode: the delete icon posts message 2 with the row position; nothing is sent
            // when no handler was supplied.
            iv_scgood_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(handler!=null){
                        Message msg = new Message();
                        msg.what = 2;
                        // arg1 is the position as bound, so the handler's list must still be in
                        // the adapter's order when it acts on the message.
                        msg.arg1 = positoon;
                        handler.sendMessage(msg);
                    }
                }
            });
        }

        /**加载更多*/
        if(positoon==getCount()-2  && presenter!=null &&
                presenter.haveMore){
            // Paging runs while binding the second-to-last row, and only if the presenter says
            // more data exists. With 20 rows it fires at position 18; with one row, getCount()-2
            // is -1, so it never fires. It runs on every bind of that row while haveMore stays
            // true.
            if(index==2){
                if(handler!=null){
                    handler.sendEmptyMessage(0);
                }
            }else if(index==1){
                presenter.reqCollectList(true);
            }else{
                presenter.reqUserBuyList(true);
            }
        }
    }
}
