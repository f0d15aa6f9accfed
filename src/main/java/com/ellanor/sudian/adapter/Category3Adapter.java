/*
 * Renders one grid cell per Brand, either a logo or the "more" placeholder (id -1), and opens the
 * matching screen on tap. Type 1 cells are brands: tapping opens brand details, or for the
 * placeholder the full brand category screen. Type 2 cells open a product list or jump to the
 * item's activity URL. Every launch, except the URL jump, carries the inbuy flag, withinBuyId and
 * classifyId given by the parent adapter.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.Brand;
import com.ellanor.sudian.ui.brand.BrandCategoryActivity;
import com.ellanor.sudian.ui.brand.BrandDetialActivity;
import com.ellanor.sudian.ui.brand.CategoryProductLsitActivity;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.List;

public class Category3Adapter extends BaseLangAdapter<Brand> {
    private long oneId;
    private String categoryName;
    private String classifyId;
    private String withinBuyId;

    public void setFromInbuy(boolean fromInbuy) {
        this.fromInbuy = fromInbuy;
    }

    private boolean fromInbuy;

    public void setWithinBuyId(String withinBuyId) {
        this.withinBuyId = withinBuyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    /**
     * Selects the click behaviour: 1 opens brand screens and 2 opens category content. Any other
     * value makes taps do nothing.
     */
    private int type;
    /**
     * Only decides how the id -1 placeholder is drawn: the loadmore image when true, or the text
     * block when false.
     */
    private boolean moreImg;

    public Category3Adapter(Activity context, List<Brand> mList, int type, String categoryName, long oneId, boolean moreImg) {
        super(context, R.layout.listview_category_3, mList);
        this.type = type;
        this.categoryName = categoryName;
        this.oneId = oneId;
        this.moreImg = moreImg;
    }

    @Override
    public void convert(BaseLangViewHolder holder, int position, final Brand item) {
        LinearLayout ll_textmore = holder.getView(R.id.ll_textmore);
        holder.setText(R.id.tv_category, item.getBrandName());
        ImageView iv_category = holder.getView(R.id.iv_category);
        // Visibility is reset on every bind because cells are recycled, and a reused placeholder
        // cell would otherwise stay hidden.
        ll_textmore.setVisibility(View.GONE);
        iv_category.setVisibility(View.VISIBLE);

        if (item.getId() == -1) {
            if (moreImg) {
                iv_category.setImageResource(R.mipmap.loadmore);
            } else {
                iv_category.setVisibility(View.GONE);
                ll_textmore.setVisibility(View.VISIBLE);
            }
        } else {
            // Only real items load a logo from its URL. The placeholder never does.
            ImageLoadUtils.doLoadImageUrlFitCenter(iv_category, item.getBrandLogo());
        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    if (item.getId() == -1) {
                        Intent intent = new Intent(context, BrandCategoryActivity.class);
                        // oneId is added only when it is non-zero, so the brand category screen
                        // gets no "oneId" extra at all in that case. The product list launch below
                        // always sends it.
                        if (oneId != 0) intent.putExtra("oneId", oneId);
                        intent.putExtra("fromInbuy",fromInbuy);
                        intent.putExtra("withinBuyId",withinBuyId);
                        intent.putExtra("classifyId",classifyId);
                        ActivityUtil.getInstance().start(context, intent);
                    } else {
                        Intent intent = new Intent(context, BrandDetialActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("fromInbuy",fromInbuy);
                        intent.putExtra("withinBuyId",withinBuyId);
                        intent.putExtra("classifyId",classifyId);
                        ActivityUtil.getInstance().start(context, intent);
                    }
                } else if (type == 2) {
                    // A targetType of 1 hands the activity URL to SDJumpUtil.goWhere. Every other
                    // value opens the product list with this item's id and the category name.
                    if(item.getTargetType()==1){
                        SDJumpUtil.goWhere(context,item.getActivityAdrUrl());
                    }else {
                        Intent intent = new Intent(context, CategoryProductLsitActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("oneId", oneId);
                        intent.putExtra("categoryName", categoryName);
                        intent.putExtra("fromInbuy",fromInbuy);
                        intent.putExtra("withinBuyId",withinBuyId);
                        intent.putExtra("classifyId",classifyId);
                        ActivityUtil.getInstance().start(context, intent);
                    }
                }
            }
        });
    }
}
