/*
 * Binds each ZxAccountBean to a row built from listview_zx_item, showing an icon on the left
 * picked by the item's image type and its title on the right. convert is the per-row hook this
 * adapter overrides from BaseLangAdapter.
 */
package com.ellanor.sudian.adapter.zxzh;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.ZxAccountBean;

import java.util.List;

public class ZxAdapter extends BaseLangAdapter<ZxAccountBean> {
    public ZxAdapter(Activity activity, List<ZxAccountBean> data) {
        super(activity, R.layout.listview_zx_item, data);
    }

    @Override
    public void convert(BaseLangViewHolder holder, int position, ZxAccountBean item) {
        ImageView iv_left = (ImageView) holder.getView(R.id.iv_left);
        TextView tv_right = (TextView) holder.getView(R.id.tv_right);

        // Only types 1 and 2 set an image. Any other value leaves whatever image the ImageView
        // already holds.
        if (item.getImgType() == 1) {
            iv_left.setImageResource(R.mipmap.icon_dui);
        } else if (item.getImgType() == 2) {
            iv_left.setImageResource(R.mipmap.icon_cuowu);
        }
        tv_right.setText(item.getTitle());
    }
}
