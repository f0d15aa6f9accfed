/*
 * Shows up to twenty goods from one banner-like subject as a horizontal row of fixed-size cards.
 * Each card has an image, a name, an optional tag, a sold-out overlay, a live mark and a price
 * block. The constructor fixes the card width from the screen width and scans the goods for tags.
 * onBindViewHolder then picks host, guest or in-buy pricing from type and from each good's fields.
 * Tapping a card opens the product page with that good's ids.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.imageload.GlideUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.BannerGoodBean;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.util.BBCUtil;

/**
 * 单一横向商品
 */

public class CountryShopProductAdapter extends RecyclerView.Adapter<CountryShopProductAdapter.MyViewHolder>{
    /**
     * Used as the context for sizing, inflating, loading the live gif and starting the product
     * page.
     */
    private Activity activity;
    private BannerGoodBean subject;//view 中直接有参数 ，类似banner
    /**
     * Side length in pixels of each card's square image, set once in the constructor.
     */
    private  int width;
    private LayoutInflater inflater;
    /**
     * 1 selects host pricing with profit. Any other value shows the guest price next to a
     * struck-through market price.
     */
    private  int type;
    private boolean isShowTag = false;//判断是否有推荐标签，有就给前面没有标签的留出位置

    public CountryShopProductAdapter(Activity activity, BannerGoodBean subject, int type) {
        this.activity = activity;
        this.subject = subject;
        // Screen width minus one margin and three gaps, shared among 3.5 cards so that a fourth
        // card is only partly visible. Each dimension is cast to int before subtracting. For
        // example, a 1080 px screen with a 32 px margin and 10 px gaps gives 1080 − 32 − 30 =
        // 1018, and 1018 / 3.5 ≈ 290.86, which is cast to 290.
        double width  =  BBCUtil.getDisplayWidth(activity)
                -(int)activity.getResources().getDimension(R.dimen.fab_margin)
                -(int)activity.getResources().getDimension(R.dimen.view_toview_two)*3;
        this.width = (int) (width/3.5);
        inflater = LayoutInflater.from(activity);
        this.type = type;
        // One good with a non-empty special tag is enough to set isShowTag, and nothing here
        // resets it to false.
        if(subject!= null && subject.getGoodsList()!= null){
            for (GoodBean bean : subject.getGoodsList()){
                if(!BBCUtil.isEmpty(bean.getSpecialTag())) {
                    isShowTag = true;
                }
            }
        }
    }

    /**
     * A null subject is ignored, so the old data and type stay in place. isShowTag is not
     * recomputed here, so it still reflects the list given to the constructor.
     */
    public void setSubject(BannerGoodBean subject, int type) {
        if(subject!=null){
            this.subject =subject;
            this.type = type;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        View view = inflater.inflate(R.layout.adapter_horizontal_product, parent,false );
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // position comes from getItemCount, so it is always below twenty and below the list size.
        if(subject!= null && subject.getGoodsList() !=null) {
            holder.view_lastitem.setVisibility(View.GONE);
            final GoodBean product = subject.getGoodsList().get(position);
            ImageLoadUtils.doLoadImageUrl(holder.ivProductImg, product.getImgUrl());
            holder.tvProductName.setText(product.getGoodsName());
            // The image's params must be FrameLayout params, or this cast throws. The same params
            // object is then given to rl_image as well, so the sold-out overlay matches the
            // image's square size.
            FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) holder.ivProductImg.getLayoutParams();
            params2.width = width;
            params2.height = width;
            holder.ivProductImg.setLayoutParams(params2);
            holder.rl_image.setLayoutParams(params2);
            if(!BBCUtil.isEmpty(product.getSpecialTag())){
                holder.tv_tjtag.setText(product.getSpecialTag());
                holder.tv_tjtag.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE keeps the tag's space when some other good in the list has a tag, so
                // names and prices line up across cards. GONE removes the space when no good has a
                // tag.
                if (isShowTag) {
                    holder.tv_tjtag.setVisibility(View.INVISIBLE);
                } else {
                    holder.tv_tjtag.setVisibility(View.GONE);
                }
            }
            if(product.isSellOut()){
                holder.rl_image.setVisibility(View.VISIBLE);
            }else{
                holder.rl_image.setVisibility(View.GONE);
            }
            // Only the value 1 shows the animated live mark. Any other value hides it.
            if(product.getIfLivePrice() == 1){
                holder.iv_zb_tag_top2.setVisibility(View.VISIBLE);
                GlideUtil.getInstance().displayLocGif(activity, R.mipmap.tag_live, holder.iv_zb_tag_top2);
            }else{
                holder.iv_zb_tag_top2.setVisibility(View.GONE);
            }
            // Host mode fills the sale price and profit without a currency sign and swaps the host
            // block in for the guest block.
            if(type == 1){
                holder.tv_host_price.setText("" + product.getAppPrice());
                holder.tv_host_get_price.setText("" + product.getProfit());
                holder.ll_host_price.setVisibility(View.VISIBLE);
                holder.ll_guest_price.setVisibility(View.GONE);

                holder.ll_zhuan.setVisibility(View.VISIBLE);
                holder.tv_hua_price.setVisibility(View.GONE);
            }else {
                holder.tvPrice.setText("¥" + product.getAppPrice());
                holder.tvOldPrice.setText("¥" + product.getMarketPrice());
                holder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                holder.tvOldPrice.getPaint().setAntiAlias(true);//抗锯齿
                holder.ll_host_price.setVisibility(View.GONE);
                holder.ll_guest_price.setVisibility(View.VISIBLE);
            }
            // In-buy pricing applies only when this version check passes. For a good with a
            // positive in-buy id in host mode, it hides both price blocks set above and shows the
            // formatted real in-buy price with a bold label. Otherwise the in-buy block is hidden,
            // and the earlier choice stands.
            if(BBCUtil.isBigVer121(activity)) {
                if(product.getWithinBuyId() >0 && type == 1){
                    holder.tv_inbuy_price_label.getPaint().setFakeBoldText(true);
                    holder.tv_inbuy_price_label.setText("内购价");
                    holder.ll_guest_price.setVisibility(View.GONE);
                    holder.ll_host_price.setVisibility(View.GONE);
                    holder.ll_inbuy_price.setVisibility(View.VISIBLE);
                    holder.tv_inbuy_price.setText(BBCUtil.getDoubleFormat(product.getRealWithinBuyPrice()));
                }else
                    holder.ll_inbuy_price.setVisibility(View.GONE);
            }
            // product is final, so the listener carries the good bound at this moment. A recycled
            // holder gets a new listener on its next bind.
            holder.llProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, ProductInfoActivity.class);
                    intent.putExtra("withinbuyId", product.getWithinBuyId());
                    intent.putExtra("goodsId", product.getGoodsId());
                    ActivityUtil.getInstance().start(activity, intent);
                }
            });
        }
    }




    /**
     * Caps the row at twenty cards. A null subject or goods list gives zero, so onBindViewHolder
     * is never reached in that case.
     */
    @Override
    public int getItemCount() {
        if(subject!= null && subject.getGoodsList() !=null) {
            if(subject.getGoodsList().size()>20)
                return 20;
            else
                return subject.getGoodsList().size();
        }else
            return 0;
    }

    /**
     * The fields are package-private so that ButterKnife's binding class can assign them directly.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_product_img)
        ImageView ivProductImg;
        @BindView(R.id.rl_image)
        RelativeLayout rl_image;
        @BindView(R.id.tv_product_sale_price)
        TextView tvProductName;
        @BindView(R.id.tv_host_price)
        TextView tv_host_price;
        @BindView(R.id.tv_host_get_price)
        TextView tv_host_get_price;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_old_price)
        TextView tvOldPrice;
        @BindView(R.id.ll_product)

        LinearLayout llProduct;
        @BindView(R.id.ll_host_price)
        LinearLayout ll_host_price;
        @BindView(R.id.ll_guest_price)
        LinearLayout ll_guest_price;
        @BindView(R.id.view_lastitem)
        View view_lastitem;
        @BindView(R.id.ll_zhuan)
        LinearLayout ll_zhuan;
        @BindView(R.id.tv_hua_price)
        TextView tv_hua_price;
        @BindView(R.id.tv_tjtag)
        TextView tv_tjtag;
        @BindView(R.id.ll_inbuy_price)
        LinearLayout ll_inbuy_price;
        @BindView(R.id.tv_inbuy_price)
        TextView tv_inbuy_price;
        @BindView(R.id.tv_inbuy_price_label)
        TextView tv_inbuy_price_label;
        @BindView(R.id.iv_zb_tag_top2)
        ImageView iv_zb_tag_top2;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
