/*
 * Binds each MineItemBean to a list row that shows its icon loaded from a URL, its title and an
 * optional description.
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
import com.ellanor.sudian.model.api.MineItemBean;
import com.ellanor.sudian.util.BBCUtil;

import java.util.List;

public class MineItemAdapter extends BaseLangAdapter<MineItemBean> {

    public MineItemAdapter(Activity activity, List<MineItemBean> dataList) {
        super(activity, R.layout.listview_mine_item, dataList);
    }

    @Override
    public void convert(BaseLangViewHolder holder, int position, MineItemBean item) {

        RelativeLayout rlItem = (RelativeLayout) holder.getView(R.id.rl_mine_item);
        ImageView imgIcon = (ImageView) holder.getView(R.id.iv_mine_item);
        TextView tvIcon = (TextView) holder.getView(R.id.tv_mine_item);
        TextView tvValue = (TextView) holder.getView(R.id.tv_mine_itemvalue);

        ImageLoadUtils.doLoadImageUrlFitCenter(imgIcon, item.getIcon());
        // Sets FIT_CENTER on the view itself in addition to the fit-center load above.
        imgIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        tvIcon.setText(item.getTitle());

        // The description view is hidden with GONE when its text is empty, so it takes no space;
        // it is made visible again explicitly because rows are reused.
        if (!BBCUtil.isEmpty(item.getDescription())) {
            tvValue.setText(item.getDescription());
            tvValue.setVisibility(View.VISIBLE);
        }
        else {
            tvValue.setVisibility(View.GONE);
        }
    }
}
