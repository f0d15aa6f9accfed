/*
 * Binds brand search results to the shared brand item layout, loads each logo fit-center, and on a
 * row tap opens the brand detail screen with only the brand id.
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
import com.ellanor.sudian.model.api.Brand;
import com.ellanor.sudian.ui.brand.BrandDetialActivity;

import java.util.List;

/**
 * 品牌搜索结果：品牌logo和名称，点击进入品牌详情
 */
public class BrandAdapter2 extends BaseLangAdapter<Brand> {

    public BrandAdapter2(Activity context, List<Brand> list) {
        super(context, R.layout.adapter_brand_item, list);
    }

    @Override
    public void convert(BaseLangViewHolder holder, int position, final Brand item) {
        holder.setText(R.id.tv_brand_name, item.getBrandName());
        ImageView iv_brand_logo = holder.getView(R.id.iv_brand_logo);
        ImageLoadUtils.doLoadImageUrlFitCenter(iv_brand_logo, item.getBrandLogo());
        // The listener covers the whole row and is replaced on every bind, so a recycled row opens
        // the brand it now shows. Navigation goes through ActivityUtil instead of
        // context.startActivity.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BrandDetialActivity.class);
                intent.putExtra("id", item.getId());
                ActivityUtil.getInstance().start(context, intent);
            }
        });
    }
}
