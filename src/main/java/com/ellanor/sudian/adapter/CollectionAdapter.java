/*
 * Renders saved goods in a list with delete, share, buy and detail actions, and requests the next
 * page as the user scrolls near the end. The type field picks the host layout (price, profit, buy
 * and share) or the guest layout (sale price and struck-through market price). On a newer app
 * version, an inbuy price overrides the type 1 layout. Deletion goes through SearchPresenter,
 * while sharing and paging are reported to the Handler as messages.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.imageload.GlideUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.presenter.SearchPresenter;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.widget.PredicateLayout;
import com.ellanor.sudian.util.BBCUtil;

import java.util.List;

public class CollectionAdapter extends BaseLangAdapter<GoodBean> {
    private Handler handler;
    /**
     * Used as the message `what` value posted when more rows are needed, so the receiver tells
     * paging requests apart by this number.
     */
    private int loadMore;
    private SearchPresenter presenter;
    private int width;
    /**
     * 1 selects the host layout, and any other value, including the default 0, the guest layout.
     */
    private int type;

    public CollectionAdapter(Activity context, List<GoodBean> mList, Handler handler, int loadMore, SearchPresenter presenter) {
        super(context, R.layout.listview_collection_item, mList);
        this.handler = handler;
        this.loadMore = loadMore;
        this.presenter = presenter;

        width = (int) context.getResources().getDimension(R.dimen.height_110dp);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(BaseLangViewHolder holder, int position, final GoodBean good) {
        LinearLayout ll_zhuan = holder.getView(R.id.ll_zhuan);
        ImageView iv_image = holder.getView(R.id.iv_image);
        TextView tv_product_sale_price = holder.getView(R.id.tv_product_sale_price);
        TextView tv_product_desc = holder.getView(R.id.tv_product_desc);
        TextView tv_sale_volume = holder.getView(R.id.tv_sale_volume);
        TextView tv_host_price = holder.getView(R.id.tv_host_price);
        TextView tv_host_get_price = holder.getView(R.id.tv_host_get_price);
        PredicateLayout pl_taglist = holder.getView(R.id.pl_taglist);
        LinearLayout ll_guest_price = holder.getView(R.id.ll_guest_price);
        LinearLayout ll_host_price = holder.getView(R.id.ll_host_price);
        TextView tv_hua_price = holder.getView(R.id.tv_hua_price);
        TextView btn_guest_buy = holder.getView(R.id.btn_guest_buy);
        TextView btn_buy = holder.getView(R.id.btn_buy);
        TextView btn_share = holder.getView(R.id.btn_share);
        TextView tv_sale_price = holder.getView(R.id.tv_sale_price);
        TextView tv_price = holder.getView(R.id.tv_price);
        Button delete = holder.getView(R.id.delete);
        RelativeLayout rl_image = holder.getView(R.id.rl_image);
        ImageView iv_product_status = holder.getView(R.id.iv_product_status);
        ImageView iv_zb_tag_top2 = holder.getView(R.id.iv_zb_tag_top2);

        LinearLayout ll_inbuy_price = holder.getView(R.id.ll_inbuy_price);
        TextView tv_inbuy_price_label = holder.getView(R.id.tv_inbuy_price_label);
        TextView tv_inbuy_price = holder.getView(R.id.tv_inbuy_price);


        // The status overlay is hidden first for recycled rows. Sold-out runs before status 8, so
        // if both apply the status 8 image wins because it is set last.
        rl_image.setVisibility(View.GONE);
        if (good.isSellOut()) {
            iv_product_status.setImageResource(R.mipmap.cart_is_empty);
            rl_image.setVisibility(View.VISIBLE);
        }
        if (good.getStatus() == 8) {
            iv_product_status.setImageResource(R.mipmap.cart_is_down);
            rl_image.setVisibility(View.VISIBLE);
        }
        if (!BBCUtil.isEmpty(good.getImgUrl())) {
            ImageLoadUtils.doLoadImageRound(iv_image, good.getImgUrl(), context.getResources().getDimension(R.dimen.dp7), R.drawable.bg_rect_grey_7dp2);
        }

        // The live tag is set in both branches so a recycled row does not keep another item's tag.
        if(good.getIfLivePrice() == 1){
            iv_zb_tag_top2.setVisibility(View.VISIBLE);
            GlideUtil.getInstance().displayLocGif(context, R.mipmap.tag_live, iv_zb_tag_top2);
        }else {
            iv_zb_tag_top2.setVisibility(View.GONE);
        }

        tv_product_sale_price.setText(good.getGoodsName());
        tv_product_desc.setText(good.getDescription());
        tv_sale_volume.setText("销量" + good.getTotalSales());

        BBCUtil.addGoodTag(context, pl_taglist, good);

        // Each branch sets visibility on both price blocks and all three buttons, so switching
        // type on a recycled row leaves no stale view showing.
        if (type == 1) {
            tv_host_price.setText("" + good.getAppPrice());
            tv_host_get_price.setText("" + good.getProfit());
            ll_guest_price.setVisibility(View.GONE);
            ll_host_price.setVisibility(View.VISIBLE);

            btn_guest_buy.setVisibility(View.GONE);
            btn_buy.setVisibility(View.VISIBLE);
            btn_share.setVisibility(View.VISIBLE);
            ll_zhuan.setVisibility(View.VISIBLE);
            tv_hua_price.setVisibility(View.GONE);
        } else {
            tv_sale_price.setText("¥" + good.getAppPrice());
            tv_price.setText("¥" + good.getMarketPrice());
            ll_host_price.setVisibility(View.GONE);
            ll_guest_price.setVisibility(View.VISIBLE);
            btn_guest_buy.setVisibility(View.VISIBLE);
            btn_buy.setVisibility(View.GONE);
            btn_share.setVisibility(View.GONE);
            // setFlags replaces all paint flags with strike-through alone, which is why
            // anti-aliasing is switched back on right after.
            tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_price.getPaint().setAntiAlias(true);

            btn_guest_buy.setText("立即购买");
        }


        // The inbuy layout applies only when the version check passes, type is 1 and withinBuyId
        // is positive. It hides both price blocks and shows a single buy button with the inbuy
        // price.
        if(BBCUtil.isBigVer121(context)&&type==1&&good.getWithinBuyId()>0){
            tv_inbuy_price_label.getPaint().setFakeBoldText(true);
            tv_inbuy_price_label.setText("内购价");

            ll_guest_price.setVisibility(View.GONE);
            ll_host_price.setVisibility(View.GONE);
            ll_inbuy_price.setVisibility(View.VISIBLE);
            tv_inbuy_price.setText(BBCUtil.getDoubleFormat(good.getRealWithinBuyPrice()));

            btn_guest_buy.setText("立即购买");
            btn_guest_buy.setVisibility(View.VISIBLE);
            btn_buy.setVisibility(View.GONE);
            btn_share.setVisibility(View.GONE);

            btn_guest_buy.setBackgroundResource(R.drawable.bg_rect_red_13dp);
            btn_guest_buy.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }else {
            ll_inbuy_price.setVisibility(View.GONE);
            btn_guest_buy.setTextColor(context.getResources().getColor(R.color.colorWhite));
            btn_guest_buy.setBackgroundResource(R.drawable.bg_rect_red_13dp);
        }

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a presenter the delete button does nothing. The call passes only the
                // goods id and leaves the list as it is.
                if (presenter != null)
                    presenter.reqDelCollect(good.getGoodsId());
            }
        });

        holder.getView(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message is taken from the Handler, so this button needs a non-null Handler.
                // It carries what=10 with goodsId and profit in its Bundle.
                Message message = handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", good.getGoodsId());
                bundle.putDouble("profit", good.getProfitAmount());
                message.setData(bundle);
                message.what = 10;
                handler.sendMessage(message);
            }
        });

        holder.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductInfoActivity.class);
                // withinbuyId is sent even when it is 0 or less, together with goodsId, for the
                // detail screen to read.
                intent.putExtra("withinbuyId",good.getWithinBuyId());
                intent.putExtra("goodsId", good.getGoodsId());
                ActivityUtil.getInstance().start(context, intent);
            }
        });

        // Near the end of the list, ask for the next page
        if (position == getCount() - 2) {
            // This fires on the second-to-last row, for example index 18 in a 20-item list, and
            // again each time that row is rebound. A list of one item never matches, because
            // getCount() - 2 is -1.
            if (handler != null)
                handler.sendEmptyMessage(loadMore);
        }
    }
}
