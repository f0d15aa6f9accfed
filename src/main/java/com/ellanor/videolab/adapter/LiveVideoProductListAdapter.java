/*
 * Fills product rows for the live-video product list through the BaseLangAdapter convert callback,
 * one GoodBean per row. The constructor's type decides whether profit is shown. fromType, set
 * later through setFromType, decides whether the buy button or a royalty line appears and whether
 * row taps are ignored. Taps become Handler messages carrying the goods id: what=99 for the row
 * and what=101 for the buy button. Sold-out and status-8 items get an overlay image.
 */
package com.ellanor.videolab.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.videolab.R;
import com.ellanor.videolab.bean.GoodBean;
import com.ellanor.videolab.util.BaseLangAdapter;
import com.ellanor.videolab.util.BaseLangViewHolder;
import com.ellanor.videolab.util.ImageUtils;

import java.util.List;

public class LiveVideoProductListAdapter extends BaseLangAdapter<GoodBean> {

    // 为2时条目不可点击，>=2时隐藏购买按钮
    private int fromType;
    /**
     * Only 1 shows the profit block; every other value hides it.
     */
    private int type;
    private Handler handler;

    /**
     * fromType is not set here, so it stays 0 and the buy button shows until setFromType changes
     * it.
     */
    public LiveVideoProductListAdapter(Activity activity, List<GoodBean> data, int type, Handler handler) {
        super(activity, R.layout.adapter_live_video_product_list,data);
        this.type=type;
        this.handler=handler;
    }
    /**
     * Rebinds every row, because fromType is read on each convert call.
     */
    public void setFromType(int fromType){
        this.fromType=fromType;
        notifyDataSetChanged();
    }
    @Override
    public void convert(BaseLangViewHolder viewHolder, int i,GoodBean item) {
        TextView tvProductName = viewHolder.getView( R.id.tv_product_name);
        TextView tvProductOrder = viewHolder.getView( R.id.tv_product_order);
        TextView tvLiveVideoPrice = viewHolder.getView( R.id.tv_live_video_price);
        TextView tvProfit = viewHolder.getView( R.id.tv_profit);
        ImageView ivProductImg = viewHolder.getView( R.id.iv_product_img);
        ImageView ivLiveVideoPrice = viewHolder.getView( R.id.iv_live_video_price);
        LinearLayout llProfit = viewHolder.getView( R.id.ll_profit);
        TextView tvProductTag =viewHolder.getView( R.id.tv_product_tag);
        ImageView ivBuy = viewHolder.getView( R.id.iv_buy);
        RelativeLayout rlImage=viewHolder.getView( R.id.rl_image);
        ImageView ivProductStatus = viewHolder.getView( R.id.iv_product_status);
        TextView tvTicheng = viewHolder.getView( R.id.tv_ticheng);
        // Hidden first so a recycled row does not keep another item's overlay.
        rlImage.setVisibility(View.GONE);

        if(item.isSellOut()){
            ivProductStatus.setImageResource(R.mipmap.cart_is_empty);
            rlImage.setVisibility(View.VISIBLE);
        }
        // When an item is both sold out and status 8, this later call wins and the status-8 image
        // shows.
        if(item.getStatus()==8){
            ivProductStatus.setImageResource(R.mipmap.cart_is_down);
            rlImage.setVisibility(View.VISIBLE);
        }
        tvProductName.setText(item.getGoodsName());
        // Numbers rows in reverse. With 10 items, position 0 shows 10 and the last row shows 1.
        tvProductOrder.setText(String.valueOf(getCount()-i));
        if (type == 1){
            llProfit.setVisibility(View.VISIBLE);
            tvProfit.setText("¥ " + item.getProfit());
            tvProfit.getPaint().setFakeBoldText(true);

        } else {
            llProfit.setVisibility(View.GONE);
        }
        // Values 0 and 1 show the buy button and leave tvTicheng as it was. A negative fromType
        // matches neither branch and leaves both views as the recycled row had them.
        if (fromType == 0 || fromType == 1){
            ivBuy.setVisibility(View.VISIBLE);
        } else if (fromType >= 2){
            ivBuy.setVisibility(View.GONE);
            // A null royalty, or one of 0 or less, hides the line. For example, royalty 0 hides it
            // and 5 shows "提成 ¥5".
            if (item.getRoyalty()!=null && item.getRoyalty().doubleValue() > 0) {
                tvTicheng.setVisibility(View.VISIBLE);
                tvTicheng.setText("提成 ¥" + item.getRoyalty());
            } else {
                tvTicheng.setVisibility(View.GONE);
            }
        }
        if (!BaseLangUtil.isEmpty(item.getTagName())) {
            tvProductTag.setText(item.getTagName());
            tvProductTag.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the tag's space, so the row layout does not shift.
            tvProductTag.setVisibility(View.INVISIBLE);
        }
        // Only the first character, "¥", gets an absolute size in pixels from the dimension
        // resource; the price digits keep the view's text size.
        SpannableString ss = new SpannableString("¥" + item.getPrice());
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.brand_index_text_size)));
        ss.setSpan(ass, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLiveVideoPrice.setText(ss);
        if (item.isLivePrice()) {
            ivLiveVideoPrice.setVisibility(View.VISIBLE);
        } else {
            ivLiveVideoPrice.setVisibility(View.GONE);
        }
        // The corner radius is the padding4dp dimension, and the same grey rectangle serves as the
        // placeholder.
        ImageUtils.getInstance().loadImageRound(context, ivProductImg, item.getImgUrl(), context.getResources().getDimension(R.dimen.padding4dp), R.drawable.bg_rect_grey_4dp);
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When fromType is 2 the row tap does nothing; other values send what=99 with the
                // goods id to the constructor's handler.
                if (fromType == 2) {
                    return;
                }
                Message message = handler.obtainMessage();
                message.what = 99;
                message.obj = item.getGoodsId();
                handler.sendMessage(message);
            }
        });
        // The buy tap sends what=101 with the goods id, and only when a handler was given.
        ivBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    Message message = handler.obtainMessage();
                    message.what = 101;
                    message.obj = item.getGoodsId();
                    handler.sendMessage(message);
                }
            }
        });
    }
}
