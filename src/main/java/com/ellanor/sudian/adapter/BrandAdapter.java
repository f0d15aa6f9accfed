/*
 * Shows a flat list of SortModel entries with letter headers and brands interleaved.
 * getItemViewType picks the header or brand layout from isIndex, and onBindViewHolder fills
 * whichever holder was created for it. A brand tap opens the brand detail screen with the brand id
 * plus the inbuy flag, inbuy id and classify id set through the setters. The click listener reads
 * those fields at tap time, so setting them after binding still takes effect.
 */
package com.ellanor.sudian.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.Brand;
import com.ellanor.sudian.model.local.SortModel;
import com.ellanor.sudian.ui.brand.BrandDetialActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 按首字母分组的品牌列表：类型0为字母行，类型1为品牌行，点击品牌进入品牌详情
 */
public class BrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_INDEX = 0;
    public static final int TYPE_BRAND = 1;
    private Context context;
    private List<SortModel> list;
    private LayoutInflater inflater;
    /**
     * 1:品牌街
     */
    private int type;
    /**
     * Forwarded unchanged as extras of the detail intent. withinBuyId and classifyId stay null,
     * and fromInbuy false, unless their setters are called.
     */
    private boolean fromInbuy;
    private String withinBuyId;
    private String classifyId;

    public BrandAdapter(Context context, List<SortModel> list, int type) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and getItemViewType always have a list
        // to read.
        this.list = list == null ? new ArrayList<SortModel>() : list;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    public void setFromInbuy(boolean fromInbuy) {
        this.fromInbuy = fromInbuy;
    }

    public void setWithinBuyId(String withinBuyId) {
        this.withinBuyId = withinBuyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type decides what binding reads: header models supply sort letters, brand
        // models supply a Brand bean.
        return list.get(position).isIndex() ? TYPE_INDEX : TYPE_BRAND;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_INDEX) {
            return new IndexHolder(inflater.inflate(R.layout.adapter_sort_index, parent, false));
        }
        return new BrandHolder(inflater.inflate(R.layout.adapter_brand_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SortModel model = list.get(position);
        // Header rows set only their letter and return early, so they get no click listener.
        if (holder instanceof IndexHolder) {
            ((IndexHolder) holder).tv_sort_index.setText(model.getSortLetters());
            return;
        }
        BrandHolder brandHolder = (BrandHolder) holder;
        // Non-index models must carry a Brand, because its name, logo and id are read directly.
        final Brand brand = model.getBrandBean();
        brandHolder.tv_brand_name.setText(brand.getBrandName());
        ImageLoadUtils.doLoadImageUrlFitCenter(brandHolder.iv_brand_logo, brand.getBrandLogo());
        brandHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BrandDetialActivity.class);
                intent.putExtra("id", brand.getId());
                intent.putExtra("fromInbuy", fromInbuy);
                intent.putExtra("withinBuyId", withinBuyId);
                intent.putExtra("classifyId", classifyId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the letter text view of a header row, looked up once when the row is inflated.
     */
    static class IndexHolder extends RecyclerView.ViewHolder {
        TextView tv_sort_index;

        IndexHolder(View view) {
            super(view);
            tv_sort_index = (TextView) view.findViewById(R.id.tv_sort_index);
        }
    }

    /**
     * Holds the logo and name views of a brand row, looked up once per inflated view rather than
     * on every bind.
     */
    static class BrandHolder extends RecyclerView.ViewHolder {
        ImageView iv_brand_logo;
        TextView tv_brand_name;

        BrandHolder(View view) {
            super(view);
            iv_brand_logo = (ImageView) view.findViewById(R.id.iv_brand_logo);
            tv_brand_name = (TextView) view.findViewById(R.id.tv_brand_name);
        }
    }
}
