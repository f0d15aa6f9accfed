/*
 * Shows a list of GoodBean products as cards in a RecyclerView, and opens ProductInfoActivity when
 * a card is tapped. The constructor scans the list once to decide whether any item has a special
 * tag or a country icon. onBindViewHolder uses those flags so rows lacking a tag or icon either
 * keep the space (INVISIBLE) or collapse it (GONE). type picks one of two price layouts, and the
 * first and last positions get start and end markers.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.widget.CircleImageView;
import com.ellanor.sudian.util.BBCUtil;

import java.util.ArrayList;
import java.util.List;

public class TodayBuyAdapter extends RecyclerView.Adapter<TodayBuyAdapter.ViewHolder> {
    private Activity activity;
    private List<GoodBean> goodBeanList;
    /**
     * 1 selects the layout with price plus profit. Any other value selects price plus a
     * struck-through market price.
     */
    private int type;
    /**
     * True as soon as any item has a non-empty special tag. Rows without one then hide tvDiscount
     * as INVISIBLE rather than GONE.
     */
    private boolean isShowTag;
    private boolean isShowCountry;
    /**
     * When true, country icons are never shown and isShowCountry is forced false.
     */
    private boolean isFromClear;
    public TodayBuyAdapter(Activity activity, List<GoodBean> goodBeanList, int type, boolean isFromClear){
        this.activity = activity;
        this.type = type;
        this.isFromClear = isFromClear;
        // A null list becomes an empty one, so getItemCount returns 0. Otherwise the passed list
        // itself is kept.
        if (goodBeanList != null){
            this.goodBeanList = goodBeanList;
        }else {
            this.goodBeanList = new ArrayList<>();
        }
        // The flags are set only here. For example, with items A (tag present) and B (no tag),
        // isShowTag becomes true and B's tvDiscount is INVISIBLE.
        for (GoodBean goodBean : this.goodBeanList){
            if (!BBCUtil.isEmpty(goodBean.getSpecialTag())){
                isShowTag = true;
            }
            if (!BBCUtil.isEmpty(goodBean.getCountryIcon())){
                isShowCountry = true;
            }
        }
        // Applied after the scan so it overrides any country icon found.
        if (isFromClear){
            isShowCountry = false;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.adapter_today_buy,null);
        ViewHolder viewHolder = new ViewHolder(contentView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final GoodBean goodBean = goodBeanList.get(i);
        viewHolder.tvProductName.setText(goodBean.getGoodsName());
        
        // The image is forced square at height_90dp on every bind, then loaded with dp7 rounded
        // corners and a grey placeholder.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)viewHolder.ivProductImg.getLayoutParams();
        layoutParams.width = layoutParams.height = (int) activity.getResources().getDimension(R.dimen.height_90dp);
        ImageLoadUtils.doLoadImageRound(viewHolder.ivProductImg,goodBean.getImgUrl(),activity.getResources().getDimension(R.dimen.dp7),R.drawable.bg_rect_grey_7dp2);

        // When any row shows a country, the content block's height becomes the image side plus
        // padding_12dp. Since the flag is fixed per adapter, all rows get the same height.
        if (isShowCountry){
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams)viewHolder.rlContent.getLayoutParams();
            linearLayoutParams.height = (int) (layoutParams.height + activity.getResources().getDimension(R.dimen.padding_12dp));
        }
        // The overlay is hidden first because holders are recycled. It is shown for sold-out items
        // or status 8, and when both apply the status 8 image wins because it is set later.
        viewHolder.rl_image.setVisibility(View.GONE);
        if(goodBean.isSellOut()){
            //已抢完
            viewHolder.iv_product_status.setImageResource(R.mipmap.cart_is_empty);
            viewHolder.rl_image.setVisibility(View.VISIBLE);
        }
        if(goodBean.getStatus() == 8){
            //已失效
            viewHolder.iv_product_status.setImageResource(R.mipmap.cart_is_down);

            viewHolder.rl_image.setVisibility(View.VISIBLE);
        }

        // Only an ifLivePrice of exactly 1 shows the animated tag. Any other value hides it.
        if(goodBean.getIfLivePrice()==1){
            viewHolder.iv_zb_tag_top2.setVisibility(View.VISIBLE);
            GlideUtil.getInstance().displayLocGif(activity, R.mipmap.tag_live, viewHolder.iv_zb_tag_top2);
        }else{
            viewHolder.iv_zb_tag_top2.setVisibility(View.GONE);
        }

        // Each item's own icon is shown unless isFromClear is set. Missing icons keep their space
        // only if some other row shows one.
        if (!isFromClear && !BBCUtil.isEmpty(goodBean.getCountryIcon())){
            viewHolder.ivCountry.setVisibility(View.VISIBLE);
            ImageLoadUtils.doLoadCircleImageUrl(viewHolder.ivCountry,goodBean.getCountryIcon());
        }else {
            if (isShowCountry) {
                viewHolder.ivCountry.setVisibility(View.INVISIBLE);
            }else {
                viewHolder.ivCountry.setVisibility(View.GONE);
            }
        }
        if (!BBCUtil.isEmpty(goodBean.getSpecialTag())){
            viewHolder.tvDiscount.setText(goodBean.getSpecialTag());
            viewHolder.tvDiscount.setVisibility(View.VISIBLE);
        }else {
            if (isShowTag){
                viewHolder.tvDiscount.setVisibility(View.INVISIBLE);
            }else {
                viewHolder.tvDiscount.setVisibility(View.GONE);
            }
        }

        // Position 0 gets the start marker and the last position gets the end marker. With a
        // single item only the start marker shows, because the i == 0 branch is checked first.
        if (i == 0){
            viewHolder.iv_start.setVisibility(View.VISIBLE);
            viewHolder.iv_end.setVisibility(View.GONE);
        }else if (i == getItemCount()-1){
            viewHolder.iv_start.setVisibility(View.GONE);
            viewHolder.iv_end.setVisibility(View.VISIBLE);
        }else {
            viewHolder.iv_start.setVisibility(View.GONE);
            viewHolder.iv_end.setVisibility(View.GONE);
        }

        // Every text property is set in both branches so a recycled holder never keeps styling
        // from another row.
        if (type == 1){
            viewHolder.tvZhuan.setVisibility(View.VISIBLE);
            viewHolder.tvHostPrice.setText("¥"+goodBean.getAppPrice());
            viewHolder.tvHostPrice.setTextColor(activity.getResources().getColor(R.color.colorBlackText));
            viewHolder.tvHostPrice.setTextSize(12);
            viewHolder.tvHostPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            // The profit is turned into text by concatenating it with an empty string.
            viewHolder.tvHostGetPrice.setText(""+goodBean.getProfit());
            viewHolder.tvHostGetPrice.setTextColor(activity.getResources().getColor(R.color.colorRedMain));
            viewHolder.tvHostGetPrice.setTextSize(14);
            viewHolder.tvHostGetPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            viewHolder.tvZhuan.setVisibility(View.GONE);
            viewHolder.tvHostPrice.setText("¥"+goodBean.getAppPrice());
            viewHolder.tvHostPrice.setTextColor(activity.getResources().getColor(R.color.colorRedMain));
            viewHolder.tvHostPrice.setTextSize(12);
            viewHolder.tvHostPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            viewHolder.tvHostGetPrice.setTextColor(activity.getResources().getColor(R.color.colorGreyMain));
            viewHolder.tvHostGetPrice.setTextSize(10);
            viewHolder.tvHostGetPrice.setText("¥"+goodBean.getMarketPrice());
            // setFlags replaces all paint flags with strike-through, so anti-aliasing has to be
            // switched back on in the next line.
            viewHolder.tvHostGetPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
            viewHolder.tvHostGetPrice.getPaint().setAntiAlias(true);
            viewHolder.tvHostGetPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }


        // goodBean is final so the listener can pass this row's withinbuyId and goodsId to the
        // product page.
        viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity, ProductInfoActivity.class);
                intent.putExtra("withinbuyId",goodBean.getWithinBuyId());
                intent.putExtra("goodsId",goodBean.getGoodsId());
                ActivityUtil.getInstance().start(activity,intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        // Always the size of the list held since construction, which is 0 when null was passed.
        return goodBeanList.size();
    }

    /**
     * Holds the views of one adapter_today_buy item, bound by ButterKnife in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product_img)
        ImageView ivProductImg;
        @BindView(R.id.iv_country)
        CircleImageView ivCountry;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_host_price)
        TextView tvHostPrice;
        @BindView(R.id.tv_zhuan)
        TextView tvZhuan;
        @BindView(R.id.tv_host_get_price)
        TextView tvHostGetPrice;
        @BindView(R.id.tv_discount)
        TextView tvDiscount;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.iv_end)
        View iv_end;
        @BindView(R.id.iv_start)
        View iv_start;
        @BindView(R.id.ll_content)
        LinearLayout ll_content;
        //图片罩
        @BindView(R.id.rl_image)
        RelativeLayout rl_image;
        //抢完
        @BindView(R.id.iv_product_status)
        ImageView iv_product_status;
        @BindView(R.id.iv_zb_tag_top2)
        ImageView iv_zb_tag_top2;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
