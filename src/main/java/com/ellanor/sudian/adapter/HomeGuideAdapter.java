/*
 * Fills each grid cell with an ActivityBean's name and image. On a tap it sends the user to the
 * bean's adrUrl through SDJumpUtil and logs a umeng event keyed by the cell's position.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.ActivityBean;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

@Deprecated
public class HomeGuideAdapter extends BaseLangAdapter<ActivityBean> {
	public HomeGuideAdapter(Activity context, List<ActivityBean> listModel) {
		super(context, R.layout.gridview_guide_item, listModel);
	}

	@Override
	public void convert(BaseLangViewHolder helper, final int postion, final ActivityBean item) {
		RelativeLayout rl_home_btn = (RelativeLayout) helper.getView(R.id.rl_home_btn);
		final ImageView iv_home_btn = (ImageView) helper.getView(R.id.iv_home_btn);
		final TextView tv_home_btn = (TextView) helper.getView(R.id.tv_home_btn);
		tv_home_btn.setText(item.getName());
		ImageLoadUtils.doLoadImageUrl(iv_home_btn, item.getImgUrl());
		rl_home_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (item != null) {
					// When a bean has no adrUrl but a positive id, an app link is built and stored
					// back on the bean, so later taps reuse it. Example: id 12 with title "Sale"
					// gives "app?gotype=4&id=12&title=Sale". The title is appended as it is.
					if (BBCUtil.isEmpty(item.getAdrUrl()) && item.getId() > 0) {
						String adrUrl = "app?gotype=4&id=" + item.getId();
						if (!BBCUtil.isEmpty(item.getTitle())) {
							adrUrl += "&title=" + item.getTitle();
						}
						item.setAdrUrl(adrUrl);
					}
					SDJumpUtil.goWhere(context, item.getAdrUrl());
					// The event name carries the position, for example "class_2_click" for the
					// third cell, and the URL is the event value.
					MobclickAgent.onEvent(context, "class_" + postion + "_click", item.getAdrUrl());
				}
			}
		});
	}
}
