/*
 * Supplies a horizontal RecyclerView with product thumbnails when several goods are refunded
 * together. Each item is a plain ImageView built in code as a fixed square and bound by loading
 * that good's image URL. A null list is replaced by an empty one, so the adapter then shows no
 * items instead of failing.
 */
package com.ellanor.sudian.adapter.orderefund;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.model.api.OrderGoodBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 多个商品一起退款时的横向商品图片列表
 */
public class RefundProductAdapter extends RecyclerView.Adapter<RefundProductAdapter.ViewHolder> {
    private Activity activity;
    private List<OrderGoodBean> list;
    /**
     * Pixel side of each square thumbnail, e.g. 70dp at density 3.0 gives 210 px, with the cast
     * truncating any fraction.
     */
    private int imgSize;

    public RefundProductAdapter(Activity activity, List<OrderGoodBean> list) {
        this.activity = activity;
        this.list = list == null ? new ArrayList<OrderGoodBean>() : list;
        // 商品图片边长70dp
        imgSize = (int) (70 * activity.getResources().getDisplayMetrics().density);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Both dimensions are fixed to imgSize, and CENTER_CROP fills that square by cropping the
        // image's overflow.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(imgSize, imgSize));
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the image URL is rebound, so a recycled ImageView is pointed at the new good each
        // time.
        ImageLoadUtils.doLoadImageUrl(holder.ivProductImg, list.get(position).getGoodsImgUrl());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivProductImg;

        ViewHolder(ImageView itemView) {
            super(itemView);
            ivProductImg = itemView;
        }
    }
}
