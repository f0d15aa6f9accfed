/*
 * Caches the name text and crown image of one hot-sell tab row, looked up by id once so later
 * updates skip findViewById.
 */
package com.ellanor.sudian.ui.widget.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellanor.sudian.R;

public class HotSellTabHolder {
    public TextView tvName;
    public ImageView ivCrown;

    public HotSellTabHolder(View convertView) {
        tvName = (TextView) convertView
                .findViewById(R.id.tv_tab_name);
        ivCrown = (ImageView) convertView
                .findViewById(R.id.iv_main_crown);
    }
}
