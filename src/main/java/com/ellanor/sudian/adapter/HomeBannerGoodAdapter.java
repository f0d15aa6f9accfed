/*
 * Fills a horizontal RecyclerView with the goods list of one BannerGoodBean, one square product
 * card per item. The constructor works out a card width from the screen width once.
 * onBindViewHolder sizes the image, shows or hides the sold-out overlay and chooses among three
 * price rows. The choice depends on type, the goods' within-buy id and BBCUtil.isBigVer121.
 * setSubject swaps in a new bean and redraws the list. Tapping a card opens ProductInfoActivity
 * with the goods id and the within-buy id.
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

public class HomeBannerGoodAdapter extends RecyclerView.Adapter<HomeBannerGoodAdapter.MyViewHolder> {
	private Activity activity;
	private LayoutInflater inflater;
	private BannerGoodBean bannerGoodBean;
	private int width;
	/**
	 * With type 1 each card shows the host price row with price and profit. Any other value shows
	 * the guest row, with the app price and a struck-through market price.
	 */
	private int type; //1主播页面

	public HomeBannerGoodAdapter(Activity activity, BannerGoodBean bannerGoodBean, int type){
		this.activity = activity;
		this.bannerGoodBean = bannerGoodBean;
		// The space left for cards is the screen width minus one fab_margin and three
		// view_toview_two gaps, each dimension cast to int first. Example: 1080 px wide, margin
		// 48, gap 16 gives 1080 - 48 - 48 = 984.
		double sCreenWidth = BBCUtil.getDisplayWidth(activity) - (int) activity.getResources().getDimension(R.dimen.fab_margin)-(int) activity.getResources().getDimension(R.dimen.view_toview_two)*3;
		// Dividing by 3.5 lets three and a half cards fit across that space. Example: 984 / 3.5 =
		// 281.1, which becomes 281 px for both width and height.
		width = ((int) (sCreenWidth / 3.5));
		inflater = LayoutInflater.from(activity);
		this.type = type;
	}

	public void setSubject(BannerGoodBean bannerGoodBean){
		// A null bean is ignored, so the current list stays and no redraw happens.
		if (bannerGoodBean!=null){
			this.bannerGoodBean = bannerGoodBean;
			notifyDataSetChanged();
		}
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = inflater.inflate(R.layout.adapter_horizontal_product, viewGroup, false);
		MyViewHolder holder = new MyViewHolder(view);

		return holder;
	}

	@Override
	public void onBindViewHolder(MyViewHolder myviewholder, final int position) {

		if (bannerGoodBean!=null){
			// view_lastitem is hidden on every card.
			myviewholder.view_lastitem.setVisibility(View.GONE);
			// position indexes getGoodBeanList directly, and getItemCount reports the size of that
			// same list.
			final GoodBean product  = bannerGoodBean.getGoodBeanList().get(position);
			ImageLoadUtils.doLoadImageUrl(myviewholder.ivProductImg, product.getImgUrl());
			myviewholder.tvProductName.setText(product.getGoodsName());
			// The image must sit in a FrameLayout, or this cast throws. The same params object
			// then goes to rl_image, so the overlay covers exactly the image square.
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) myviewholder.ivProductImg.getLayoutParams();
			params.width = width;
			params.height = width;
			myviewholder.ivProductImg.setLayoutParams(params);
			myviewholder.rl_image.setLayoutParams(params);
			// Holders are recycled, so each branch sets visibility both ways. An overlay left
			// visible from an earlier item would otherwise show on this one.
			if (product.isSellOut()) {
				myviewholder.rl_image.setVisibility(View.VISIBLE);
			}else{
				myviewholder.rl_image.setVisibility(View.GONE);
			}

			// The animated tag appears only when getIfLivePrice() is exactly 1.
			if(product.getIfLivePrice()==1){
				myviewholder.iv_zb_tag_top2.setVisibility(View.VISIBLE);
				GlideUtil.getInstance().displayLocGif(activity,R.mipmap.tag_live,myviewholder.iv_zb_tag_top2);
			}else{
				myviewholder.iv_zb_tag_top2.setVisibility(View.GONE);
			}
			if (type==1){
				myviewholder.tv_host_price.setText(product.getAppPrice()+"");
				myviewholder.tv_host_get_price.setText(product.getProfit()+"");
				myviewholder.ll_host_price.setVisibility(View.VISIBLE);
				myviewholder.ll_guest_price.setVisibility(View.GONE);
				// Within type 1, goods for which isIfSpecOfApp is true show the struck-through
				// market price. Other goods show ll_zhuan instead.
				if (product.isIfSpecOfApp()) {
					myviewholder.ll_zhuan.setVisibility(View.GONE);
					myviewholder.tv_hua_price.setVisibility(View.VISIBLE);
					myviewholder.tv_hua_price.setText("¥" + product.getMarketPrice());
					// setFlags replaces all paint flags with strike-through alone, which drops
					// anti-aliasing. That is why the next line turns it back on.
					myviewholder.tv_hua_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					myviewholder.tv_hua_price.getPaint().setAntiAlias(true);
				} else {
					myviewholder.ll_zhuan.setVisibility(View.VISIBLE);
					myviewholder.tv_hua_price.setVisibility(View.GONE);
				}
			}else{
				myviewholder.tvPrice.setText("¥" + product.getAppPrice());
				myviewholder.tvOldPrice.setText("¥" + product.getMarketPrice());
				myviewholder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
				myviewholder.tvOldPrice.getPaint().setAntiAlias(true);//抗锯齿
				myviewholder.ll_host_price.setVisibility(View.GONE);
				myviewholder.ll_guest_price.setVisibility(View.VISIBLE);
			}
			// The within-buy row is touched only when this version check passes. Otherwise
			// ll_inbuy_price is left as it is.
			if (BBCUtil.isBigVer121(activity)) {
				// For type 1 goods with a positive within-buy id, this row overrides the choice
				// made above and hides both the host and guest rows.
				if (product.getWithinBuyId()>0 && type==1) { //内购价
					myviewholder.tv_inbuy_price_label.getPaint().setFakeBoldText(true);
					myviewholder.tv_inbuy_price_label.setText("内购价");
					myviewholder.ll_guest_price.setVisibility(View.GONE);
					myviewholder.ll_host_price.setVisibility(View.GONE);
					myviewholder.ll_inbuy_price.setVisibility(View.VISIBLE);
					myviewholder.tv_inbuy_price.setText(BBCUtil.getDoubleFormat(product.getRealWithinBuyPrice()));
				}else{
					myviewholder.ll_inbuy_price.setVisibility(View.GONE);
				}
			}
			// product is final, so the listener opens the goods of this bind. Each bind replaces
			// the listener left from the holder's earlier item.
			myviewholder.llProduct.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(activity, ProductInfoActivity.class);
					// withinbuyId is sent for every goods item, including those whose id is 0 or
					// less.
					intent.putExtra("withinbuyId", product.getWithinBuyId());
					intent.putExtra("goodsId", product.getGoodsId());
					ActivityUtil.getInstance().start(activity, intent);
				}
			});
		}

	}


	@Override
	public int getItemCount() {
		// The list reports zero items until a bean has been set.
		if (bannerGoodBean != null)
			return bannerGoodBean.getGoodBeanList().size();
		return 0;
	}


	static class MyViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.iv_product_img)
		ImageView ivProductImg;
		@BindView(R.id.tv_product_sale_price)
		TextView tvProductName;
		@BindView(R.id.tv_host_price)
		TextView tv_host_price;
		@BindView(R.id.tv_host_get_price)
		TextView tv_host_get_price;
		@BindView(R.id.rl_image)
		RelativeLayout rl_image;
		@BindView(R.id.tv_price)
		TextView tvPrice;
		@BindView(R.id.tv_old_price)
		TextView tvOldPrice;
		@BindView(R.id.ll_product)
		LinearLayout llProduct;
		@BindView(R.id.view_lastitem)
		View view_lastitem;
		@BindView(R.id.ll_zhuan)
		LinearLayout ll_zhuan;
		@BindView(R.id.tv_hua_price)
		TextView tv_hua_price;
		@BindView(R.id.ll_inbuy_price)
		LinearLayout ll_inbuy_price;
		@BindView(R.id.ll_host_price)
		LinearLayout ll_host_price;
		@BindView(R.id.ll_guest_price)
		LinearLayout ll_guest_price;
		@BindView(R.id.tv_inbuy_price)
		TextView tv_inbuy_price;
		@BindView(R.id.tv_inbuy_price_label)
		TextView tv_inbuy_price_label;
		@BindView(R.id.iv_zb_tag_top2)
		ImageView iv_zb_tag_top2;

		public MyViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

}
