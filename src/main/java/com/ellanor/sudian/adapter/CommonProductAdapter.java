/*
 * Fills one product card per GoodBean from the adapter_common_product layout: image, sold-out
 * overlay, name, description, sales count and tags, then one of two price and button layouts
 * chosen by type. The type field starts at 0, so the ordinary layout shows until setType(1) is
 * called, and a new value only affects rows bound after the change. When convert binds the
 * second-to-last row, it sends the loadMore code to the Handler so the host can fetch more items.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.ui.widget.PredicateLayout;
import com.ellanor.sudian.util.BBCUtil;

import java.util.List;

@Deprecated
public class CommonProductAdapter extends BaseLangAdapter<GoodBean> {

    /**
     * Only the value 1 selects the black-diamond layout; any other value falls through to the
     * ordinary one.
     */
    private int type;
    private Handler handler;
    /**
     * Message code passed to sendEmptyMessage, not a count of items.
     */
    private int loadMore;

    /**
     * The handler may be null, in which case rows never raise the load-more message.
     */
    public CommonProductAdapter(Activity context, List<GoodBean> datas,Handler handler,int loadMore) {
        super(context, R.layout.adapter_common_product,datas);
        this.handler =handler;
        this.loadMore = loadMore;
    }



    /**
     * @param type 1 黑钻  0 普通
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(BaseLangViewHolder holder, int pos, GoodBean bean) {
        RelativeLayout rl_image = (RelativeLayout) holder.getView(R.id.rl_image);
        ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);//商品图片
        TextView tv_product_sale_price = (TextView) holder.getView(R.id.tv_product_sale_price);//商品标题
        TextView tv_product_desc = (TextView) holder.getView(R.id.tv_product_desc);//描述
        TextView tv_sale_volume = (TextView) holder.getView(R.id.tv_sale_volume);//销量
        TextView tv_host_price = (TextView) holder.getView(R.id.tv_host_price);//黑钻价
        TextView tv_host_get_price = (TextView) holder.getView(R.id.tv_host_get_price);//黑钻能获得的价格
        PredicateLayout pl_taglist = (PredicateLayout) holder.getView(R.id.pl_taglist);//标签文本
        LinearLayout ll_guest_price = (LinearLayout) holder.getView(R.id.ll_guest_price);//普通买家 价格布局
        LinearLayout ll_host_price = (LinearLayout) holder.getView(R.id.ll_host_price);//黑钻 价格布局
        TextView btn_guest_buy = (TextView) holder.getView(R.id.btn_guest_buy);//买  按钮（普通客户）
        TextView btn_buy = (TextView) holder.getView(R.id.btn_buy);//买按钮（黑钻）
        TextView btn_share = (TextView) holder.getView(R.id.btn_share);//share 按钮 （黑钻）
        TextView tv_sale_price = (TextView) holder.getView(R.id.tv_sale_price);//特价(普通客户)
        TextView tv_price = (TextView) holder.getView(R.id.tv_price);//市场价(普通客户)

        ImageLoadUtils.doLoadImageUrl(iv_image, bean.getImgUrl());
        // Both branches set visibility because row views can be reused, and a reused sold-out row
        // would otherwise keep its overlay.
        if(bean.isSellOut()){
            rl_image.setVisibility(View.VISIBLE);
        }else{
            rl_image.setVisibility(View.GONE);
        }
        tv_product_sale_price.setText(bean.getGoodsName());
        tv_product_desc.setText(bean.getDescription());
        tv_sale_volume.setText("销量"+bean.getTotalSales());
        BBCUtil.addGoodTag(context, pl_taglist,bean);
        // Each branch sets every toggled view, for the same reuse reason.
        if(type == 1){
            // The empty-string concatenation turns the numbers into text with no currency sign,
            // unlike the ordinary branch.
            tv_host_price.setText("" + bean.getAppPrice());
            tv_host_get_price.setText(""+bean.getProfit());
            ll_guest_price.setVisibility(View.GONE);
            ll_host_price.setVisibility(View.VISIBLE);
            btn_guest_buy.setVisibility(View.GONE);
            btn_buy.setVisibility(View.VISIBLE);
            btn_share.setVisibility(View.VISIBLE);
        }else{
            tv_sale_price.setText("¥"+bean.getAppPrice());
            tv_price.setText("¥"+bean.getMarketPrice());
            ll_host_price.setVisibility(View.GONE);
            ll_guest_price.setVisibility(View.VISIBLE);
            btn_guest_buy.setVisibility(View.VISIBLE);
            btn_buy.setVisibility(View.GONE);
            btn_share.setVisibility(View.GONE);
            // setFlags replaces all paint flags with strike-through alone, so the next line adds
            // anti-aliasing back.
            tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            tv_price.getPaint().setAntiAlias(true);
        }
        //显示倒数第二项时通知加载更多
        if(pos == getCount() - 2){
            if(handler != null){
                handler.sendEmptyMessage(loadMore);
            }

        }
    }
}
