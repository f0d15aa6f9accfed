/*
 * Shows at most three goods, each as an item with a name, a "¥"-prefixed app price and a rounded
 * image. Tapping an item opens ProductInfoActivity with that goods id.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.ui.good.ProductInfoActivity;

import java.util.List;

public class HomeCouponBonusGoodsAdapter extends BaseLangAdapter<GoodBean> {
	public HomeCouponBonusGoodsAdapter(Activity context, List<GoodBean> listModel) {
		super(context, R.layout.adapter_home_coupon_bonus_goods, listModel);
	}

	@Override
	public void convert(BaseLangViewHolder helper, int position, final GoodBean goodBean) {
		ImageView iv_product_img = (ImageView) helper.getView(R.id.iv_product_img);
		helper.setText(R.id.tv_product_name, goodBean.getGoodsName());
		helper.setText(R.id.tv_product_price, "¥" + goodBean.getAppPrice());
		ImageLoadUtils.doLoadImageRound(iv_product_img, goodBean.getImgUrl(), this.context.getResources().getDimension(R.dimen.padding4dp), R.drawable.bg_rect_bg_4dp);
		// The click listener is set again on every convert call, so a reused view always opens the
		// goods it currently shows.
		helper.getConvertView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent =new Intent(context, ProductInfoActivity.class);
				intent.putExtra("goodsId", goodBean.getGoodsId());
				ActivityUtil.getInstance().start(context,intent);
			}
		});
	}

	@Override
	public int getCount() {
		// The count is capped at three. A list of 5 goods reports 3, a list of 2 reports 2, and an
		// empty list reports 0.
		return super.getCount() >= 3 ? 3 : super.getCount();
	}
}
