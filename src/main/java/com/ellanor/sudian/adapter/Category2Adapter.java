/*
 * Renders the second-level sections, each with a title and a grid of its own Brand entries shown
 * by a nested Category3Adapter. The inbuy flag, withinBuyId and classifyId set here are passed on
 * to every grid adapter. Those values are only read inside convert, so the setters must be called
 * before the rows are drawn to reach the grids.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.Brand;
import com.ellanor.sudian.model.api.BrandWarBean;
import com.ellanor.sudian.ui.widget.CustomGridView;

import java.util.ArrayList;
import java.util.List;

public class Category2Adapter extends BaseLangAdapter<BrandWarBean> {
    private String categoryName;
    /**
     * When positive, this overrides each section's own id as the first-level id handed to the
     * grid.
     */
    private long oneId;
    private String classifyId;
    private String withinBuyId;
    private boolean fromInbuy;

    public void setFromInbuy(boolean fromInbuy) {
        this.fromInbuy = fromInbuy;
    }

    public void setWithinBuyId(String withinBuyId) {
        this.withinBuyId = withinBuyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public Category2Adapter(Activity context, List<BrandWarBean> mList, String categoryName, long oneId) {
        super(context, R.layout.listview_category_2, mList);
        this.categoryName = categoryName;
        this.oneId = oneId;
    }

    @Override
    public void convert(BaseLangViewHolder holder, int position, BrandWarBean item) {
        CustomGridView gv_category_list = holder.getView(R.id.gv_category_list);
        holder.setText(R.id.tv_class, item.getCategoryName());

        Category3Adapter adapter = null;
        List<Brand> brandList = new ArrayList<>();
        // Type 1 sections are brand grids. At most the first eight brands are shown, and their
        // names are cleared on the shared Brand objects themselves, so the blank names remain in
        // the section's list afterwards.
        if (item.getType() == 1) {
            for (int i = 0; i < item.getBrandList().size(); i++) {
                if (i < 8) {
                    item.getBrandList().get(i).setBrandName("");
                    brandList.add(item.getBrandList().get(i));
                }
            }
            // With more than eight brands, a Brand with id -1 is added as the "more" tile. For
            // example, 11 brands give 8 tiles plus the placeholder, 9 cells in all.
            if (item.getBrandList().size() > 8) {
                Brand brand = new Brand();
                brand.setId(-1L);
                brandList.add(brand);
            }
        } else {
            brandList.addAll(item.getBrandList());
        }
        // A new grid adapter is built on every bind, with moreImg false, so the placeholder
        // appears as the text block rather than an image.
        adapter = new Category3Adapter(context, brandList, item.getType(), categoryName, oneId > 0 ? oneId : item.getId(), false);
        adapter.setFromInbuy(fromInbuy);
        adapter.setWithinBuyId(withinBuyId);
        adapter.setClassifyId(classifyId);
        gv_category_list.setAdapter(adapter);

    }
}
