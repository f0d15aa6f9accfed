/*
 * Fills each row of a goods list from a GoodBean: the rounded image, status overlay, price label,
 * prices, sales, commission and want-to-buy count. Which action buttons appear depends on the
 * item's withinbuy state and library flag. Each click stores the row position in pos and, for the
 * purchase actions, on the presenter's SearchModel as well, then shows a wait dialog and, except
 * for the cancel button, calls the presenter. Binding the second-to-last row sends message 0 to
 * the handler so the caller can load the next page.
 */
package com.ellanor.sudian.adapter;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.presenter.InbuyPresenter;
import com.ellanor.sudian.ui.widget.PredicateLayout;
import com.ellanor.sudian.util.BBCUtil;

import java.util.List;

/**
 * 内购商品列表适配器（含想买人数）
 */

@Deprecated
public class InBuyXiangmaiProductAdapter extends BaseLangAdapter<GoodBean> {
    /**
     * When this is null every button click does nothing; its model is cast to SearchModel by the
     * purchase buttons.
     */
    private InbuyPresenter presenter;
    private BaseLangActivity activity;
    /**
     * Position of the row whose button was last clicked, read through getPos once the presenter's
     * request returns.
     */
    private int pos;
    private int fromType;//0时显示想买人数，其他值隐藏
    /**
     * May be null, in which case no load-more message is sent.
     */
    private Handler handler;

    public InBuyXiangmaiProductAdapter(BaseLangActivity activity,
                                       List<GoodBean> data,
                                       InbuyPresenter presenter,
                                       int fromType,
                                       Handler handler) {
        // The base adapter inflates this row layout and calls convert for each item.
        super(activity, R.layout.adapter_xiangmai_product_list, data);
        this.presenter = presenter;
        this.activity = activity;
        this.fromType = fromType;
        this.handler = handler;
    }

    @Override
    public void convert(final BaseLangViewHolder holder, final int position, final GoodBean item) {
        //商品图片
        ImageView ivImage = holder.getView(R.id.iv_image);
        ImageView ivProductStatus = holder.getView(R.id.iv_product_status);
        RelativeLayout rlImage = holder.getView(R.id.rl_image);
        // Corner radius comes from the dp7 dimension, with a grey rounded rectangle as the
        // placeholder.
        ImageLoadUtils.doLoadImageRound(
                ivImage,
                item.getImgUrl(),
                context.getResources().getDimension(R.dimen.dp7),
                R.drawable.bg_rect_grey_7dp2);
        LinearLayout llInbuykGood = holder.getView(R.id.ll_inbuyk_good);
        RelativeLayout rlXiangmai = holder.getView(R.id.rl_xiangmai);
        TextView tvInbuyPriceLabel = holder.getView(R.id.tv_inbuy_price_label);
        //根据来源决定是否显示想买人数
        if (fromType == 0) {
            rlXiangmai.setVisibility(View.VISIBLE);
        } else {
            rlXiangmai.setVisibility(View.GONE);
        }

        // The overlay is hidden first because rows are recycled; each later match overwrites the
        // icon, so an item that is both sold out and in status 8 shows the off-shelf icon.
        rlImage.setVisibility(View.GONE);
        //不可参加内购
        if (!item.isWithinbuyIsCanJoin()) {
            ivProductStatus.setImageResource(R.mipmap.icon_ngsx);
            rlImage.setVisibility(View.VISIBLE);
        }

        //已售罄
        if (item.isSellOut()) {
            ivProductStatus.setImageResource(R.mipmap.cart_is_empty);
            rlImage.setVisibility(View.VISIBLE);
        }

        //已经下架
        if (item.getStatus() == 8) {
            ivProductStatus.setImageResource(R.mipmap.cart_is_down);
            rlImage.setVisibility(View.VISIBLE);
        }

        //价格标签：直播价、特价或内购价
        if (item.getIfLivePrice() == 1) {
            tvInbuyPriceLabel.setText("直播价¥");
        } else if (item.getIfSpecial() == 1) {
            tvInbuyPriceLabel.setText("特价¥");
        } else {
            tvInbuyPriceLabel.setText("内购价¥");
        }

        //商品名称
        holder.setText(R.id.tv_product_name, item.getGoodsName());
        //商品描述
        holder.setText(R.id.tv_product_desc, item.getDescription());
        //商品名称
        holder.setText(R.id.tv_product_name, item.getGoodsName());
        //标签
        PredicateLayout plTaglist = holder.getView(R.id.pl_taglist);

        //添加标签
        BBCUtil.addGoodTag(context, plTaglist, item);
        //内购价
        holder.setText(R.id.tv_inbuy_price, item.getWithinbuyPrice() + "");
        //销量
        holder.setText(R.id.tv_sales_volume, "销量  " + item.getTotalSales() + "件");
        //日常价
        holder.setText(R.id.tv_price, "日常价 ¥" + item.getAppPrice() + "");
        //内购提成
        holder.setText(R.id.tv_inbuy_commission, "内购提成 ¥" + item.getWithinbuyMaxRoyalty() + "");
        //想买人数
        holder.setText(R.id.tv_xiangmai, item.getActivityLoveNum() + "想买");

        //取消本次内购
        TextView tvCancelAddToInbuy = holder.getView(R.id.tv_cancel_add_to_inbuy);
        //加入公货库
        TextView tvAddToLib = holder.getView(R.id.tv_add_to_lib);
        //加入本次内购
        TextView tvAddToInbuy = holder.getView(R.id.tv_add_to_inbuy);
        //已加入公货库
        TextView tvIsAddToLib = holder.getView(R.id.tv_is_add_to_lib);
        // All four buttons are hidden before the state checks, so a recycled row never keeps a
        // button from its previous item.
        tvCancelAddToInbuy.setVisibility(View.GONE);
        tvAddToLib.setVisibility(View.GONE);
        tvAddToInbuy.setVisibility(View.GONE);
        tvIsAddToLib.setVisibility(View.GONE);
        //判断商品是否可加入内购-->通过接口数据和点击事件控制按钮可见
        if (item.getWithinbuyState() == 0) {
            //加入本次内购
            tvAddToInbuy.setVisibility(View.VISIBLE);
            tvAddToInbuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (presenter != null) {
                        // The position is stored before the request so the response handling can
                        // find the row to update.
                        pos = position;
                        activity.showWaitDialog();
                        ((SearchModel) presenter.model).setTagPostion(position);
                        presenter.reqNowInbuyAdd(item.getGoodsId(), "");
                    }
                }
            });
        } else if (item.getWithinbuyState() == 1) {
            tvCancelAddToInbuy.setVisibility(View.VISIBLE);
            tvCancelAddToInbuy.setText("取消本次内购");
            tvCancelAddToInbuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (presenter != null) {
                        pos = position;
                        activity.showWaitDialog();
                        ((SearchModel) presenter.model).setTagPostion(position);
                    }
                }
            });
        }

        //判断是否加入公货库
        if (!item.isInWithinbuyLib()) {
            tvAddToLib.setVisibility(View.VISIBLE);
            tvAddToLib.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty goods id blocks the request as well as a missing presenter.
                    if (presenter != null && !BBCUtil.isEmpty(item.getGoodsId())) {
                        pos = position;
                        activity.showWaitDialog();
                        presenter.addToInbuy(item.getGoodsId());
                    }
                }
            });
        } else {
            // Items already in the library show a label instead of the add button.
            tvIsAddToLib.setVisibility(View.VISIBLE);
        }

        //显示到倒数第二项时
        if (position == getCount() - 2) {
            //执行获取更多操作
            if (handler != null) {
                handler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Valid only after a button click; before any click it returns 0.
     */
    public int getPos() {
        return pos;
    }
}
