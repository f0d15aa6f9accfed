/*
 * Supplies a fixed, non-clickable OrderContent layout; a passed convertView is returned as is,
 * otherwise the layout is inflated.
 */
package com.ellanor.sudian.adapter.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.OrderContent;

public class CartResultSeparate implements OrderContent {

    @Override
    public View getView(Context mContext, View convertView, LayoutInflater inflater) {
        if(convertView==null){
            // Inflating without a parent root means the layout's root layout parameters are
            // ignored.
            convertView=inflater.inflate(getLayout(),null);
        }
        return convertView;
    }

    @Override
    public int getLayout() {
        return R.layout.child_cart_result_separate;
    }

    @Override
    public boolean isClickable() {
        return false;
    }
}
