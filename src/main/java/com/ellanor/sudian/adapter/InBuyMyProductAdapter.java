/*
 * Binds product rows for two list modes chosen by `fromType`: TYPE_NGSPK shows current prices with
 * add, cancel and delete actions, and TYPE_WQNG shows past-round figures and rank badges for the
 * first three rows. Selection lives on each `GoodBean` as `inbuyHisCheckState`, with 0 for
 * unchecked, 1 for checked and 2 for not selectable, and binding may rewrite it. The optional
 * `handler` gets message what=100 with the new state whenever a checkbox is tapped. It also gets
 * `loadMore` as an empty message whenever the second-to-last row is bound. Before an add or cancel
 * request, the row position is stored in the presenter's `SearchModel`; delete requests store no
 * position.
 */
package com.ellanor.sudian.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.presenter.InbuyPresenter;
import com.ellanor.sudian.ui.good.ProductInfoActivity;

import java.util.List;

public class InBuyMyProductAdapter extends BaseLangAdapter<GoodBean> {
    /**
     * May be null; every send below is guarded, so the adapter then reports nothing.
     */
    private Handler handler;
    /**
     * The message `what` code sent to request the next page.
     */
    private int loadMore;
    public static final int TYPE_NGSPK = 0;
    public static final int TYPE_WQNG = 1;
    private int fromType;
    /**
     * While editing, promotes every selectable unchecked row to checked as it is bound.
     */
    private boolean ifCheckAll;
    private boolean ifEditing;
    private String withinBuyId;
    private InbuyPresenter presenter;
    private BaseLangActivity activity;

    public InBuyMyProductAdapter(BaseLangActivity context, List<GoodBean> productBeans, Handler handler, int loadMore, int fromType, InbuyPresenter presenter) {
        super(context, R.layout.adapter_my_inbuy_product_list, productBeans);
        this.fromType = fromType;
        this.handler = handler;
        this.loadMore = loadMore;
        this.presenter = presenter;
        this.activity = context;
    }


    public void setIfCheckAll(boolean ifCheckAll) {
        this.ifCheckAll = ifCheckAll;
    }

    public void setIfEditing(boolean ifEditing) {
        this.ifEditing = ifEditing;
    }

    public void setWithinBuyId(String withinBuyId) {
        this.withinBuyId = withinBuyId;
    }

    @Override
    public void convert(BaseLangViewHolder holder, final int position, final GoodBean goodBean) {
        ImageView ivSellState = holder.getView(R.id.iv_sell_state);
        CheckBox rbCheckone = holder.getView(R.id.rb_checkone);
        CheckBox rbCheckoneDisagble = holder.getView(R.id.rb_checkone_disagble);

        ImageView ivImage = holder.getView(R.id.iv_image);
        ImageView ivProductStatus = holder.getView(R.id.iv_product_status);
        RelativeLayout rlImage = holder.getView(R.id.rl_image);
        ImageLoadUtils.doLoadImageRound(ivImage, goodBean.getImgUrl(), context.getResources().getDimension(R.dimen.dp7), R.drawable.bg_rect_grey_7dp2);
        TextView tvInbuyCommission2 = holder.getView(R.id.tv_inbuy_commission2);
        LinearLayout ll_inbuyk_good = holder.getView(R.id.ll_inbuyk_good);

        rlImage.setVisibility(View.GONE);
        rbCheckone.setVisibility(View.GONE);
        rbCheckoneDisagble.setVisibility(View.GONE);

        // Any of these three conditions marks the bean not selectable (state 2) and shows an
        // overlay; when several hold, the last one applied wins, so status 8 overrides sold out,
        // which overrides "cannot join". This adapter never sets state 2 back to 0.
        if (!goodBean.isWithinbuyIsCanJoin()) {
            goodBean.setInbuyHisCheckState(2);
            ivProductStatus.setImageResource(R.mipmap.icon_ngsx);
            rlImage.setVisibility(View.VISIBLE);

        }

        if (goodBean.isSellOut()) {
            goodBean.setInbuyHisCheckState(2);
            ivProductStatus.setImageResource(R.mipmap.cart_is_empty);
            rlImage.setVisibility(View.VISIBLE);
        }

        if (goodBean.getStatus() == 8) {
            goodBean.setInbuyHisCheckState(2);
            ivProductStatus.setImageResource(R.mipmap.cart_is_down);
            rlImage.setVisibility(View.VISIBLE);
        }


        if (ifEditing) {
            // Promotion happens only when a row is bound and only from 0 to 1. Setting
            // `ifCheckAll` back to false does not uncheck rows already promoted, and state-2 rows
            // get the disabled checkbox instead.
            if (ifCheckAll && goodBean.getInbuyHisCheckState() == 0) {
                goodBean.setInbuyHisCheckState(1);
            }
            if (goodBean.getInbuyHisCheckState() == 1) {
                rbCheckone.setVisibility(View.VISIBLE);
                rbCheckone.setChecked(true);
            } else if (goodBean.getInbuyHisCheckState() == 0) {
                rbCheckone.setVisibility(View.VISIBLE);
                rbCheckone.setChecked(false);
            } else {
                rbCheckoneDisagble.setVisibility(View.VISIBLE);
            }
            // A tap toggles only between 0 and 1, which are the only states that show this
            // checkbox. It then rebinds the list and reports the new state as arg1, for example 1
            // after checking an unchecked row.
            rbCheckone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (goodBean.getInbuyHisCheckState() == 1) {
                        goodBean.setInbuyHisCheckState(0);
                    } else if (goodBean.getInbuyHisCheckState() == 0) {
                        goodBean.setInbuyHisCheckState(1);
                    }
                    notifyDataSetChanged();
                    if (handler != null) {
                        Message msg = new Message();
                        msg.what = 100;
                        msg.arg1 = goodBean.getInbuyHisCheckState();
                        InBuyMyProductAdapter.this.handler.sendMessage(msg);
                    }

                }
            });
        }
        holder.setText(R.id.tv_product_name, goodBean.getGoodsName());

        final TextView tvCancelAddToInbuy = holder.getView(R.id.tv_cancel_add_to_inbuy);
        final TextView tvDelete = holder.getView(R.id.tv_delete);
        final TextView tvAddToInbuy = holder.getView(R.id.tv_add_to_inbuy);

        tvCancelAddToInbuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    activity.showWaitDialog();
                    ((SearchModel) presenter.model).setTagPostion(position);
                    presenter.reqInbuyGoodDel(goodBean.getGoodsId(), withinBuyId, false);
                }
            }
        });


        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    activity.showWaitDialog();
                    presenter.reqInbuyKunGoodDel(goodBean.getGoodsId());
                }
            }
        });

        // This listener is set on every bind, so a recycled row regains it even if a previous bind
        // removed it below.
        tvAddToInbuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    activity.showWaitDialog();
                    ((SearchModel) presenter.model).setTagPostion(position);
                    presenter.reqNowInbuyAdd(goodBean.getGoodsId(), InBuyMyProductAdapter.this.withinBuyId);
                }
            }
        });

        ivSellState.setVisibility(View.GONE);
        // Both modes reuse the same TextViews with different labels and getters; only TYPE_WQNG
        // shows the second commission line.
        if (fromType == TYPE_NGSPK) {
            holder.setText(R.id.tv_sales_volume, "素店销量  " + goodBean.getTotalSales() + "件");
            holder.setText(R.id.tv_inbuy_price, "内购价 ¥" + goodBean.getWithinbuyPrice());
            holder.setText(R.id.tv_stock, "库存  " + goodBean.getStockCnt() + "件");
            holder.setText(R.id.tv_price, "日常价 ¥" + goodBean.getAppPrice());
            holder.setText(R.id.tv_inbuy_commission, "内购提成 ¥" + goodBean.getWithinbuyMaxRoyalty());

            tvInbuyCommission2.setVisibility(View.GONE);

            if (goodBean.isIfAddWithInBuy()) {
                tvCancelAddToInbuy.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.VISIBLE);
                tvAddToInbuy.setVisibility(View.GONE);
            } else {
                tvCancelAddToInbuy.setVisibility(View.GONE);
                tvDelete.setVisibility(View.VISIBLE);
                tvAddToInbuy.setVisibility(View.VISIBLE);
                tvAddToInbuy.setBackgroundResource(R.drawable.bg_rect_red_12dp);
                // A sold-out or status-8 product gets the alternate background and no click
                // listener, so the add button does nothing.
                if (goodBean.isSellOut()) {
                    tvAddToInbuy.setBackgroundResource(R.drawable.bg_rect_red_13dp_apl);
                    tvAddToInbuy.setOnClickListener(null);
                }
                if (goodBean.getStatus() == 8) {
                    tvAddToInbuy.setBackgroundResource(R.drawable.bg_rect_red_13dp_apl);
                    tvAddToInbuy.setOnClickListener(null);
                }
            }

        } else if (fromType == TYPE_WQNG) {
            holder.setText(R.id.tv_sales_volume, "该次销量  " + goodBean.getSaleNum() + "件");
            holder.setText(R.id.tv_inbuy_price, "该次内购价 ¥" + goodBean.getWithinBuyPrice());
            holder.setText(R.id.tv_stock, "现库存  " + goodBean.getStockCnt() + "件");
            holder.setText(R.id.tv_price, "现内购价 ¥" + goodBean.getWithinbuyPrices());
            holder.setText(R.id.tv_inbuy_commission, "现日常价 ¥" + goodBean.getAppPrice());

            tvInbuyCommission2.setVisibility(View.VISIBLE);
            tvInbuyCommission2.setText("现内购提成 ¥  " + goodBean.getWithinbuyRoyalty());
            if (goodBean.isIfAddWithInBuy()) {
                tvCancelAddToInbuy.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.GONE);
                tvAddToInbuy.setVisibility(View.GONE);
            } else {
                tvCancelAddToInbuy.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                tvAddToInbuy.setVisibility(View.VISIBLE);
            }

            // The first three positions get rank icons one, two and three; other rows keep the
            // icon hidden by the reset above.
            if (position == 0) {
                ivSellState.setVisibility(View.VISIBLE);
                ivSellState.setImageResource(R.mipmap.icon_sell_one);
            } else if (position == 1) {
                ivSellState.setVisibility(View.VISIBLE);
                ivSellState.setImageResource(R.mipmap.icon_sell_two);
            } else if (position == 2) {
                ivSellState.setVisibility(View.VISIBLE);
                ivSellState.setImageResource(R.mipmap.icon_sell_three);
            }
        }


        ll_inbuyk_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductInfoActivity.class);
                // Passes the bean's own withinbuy id, not the adapter's `withinBuyId` used by the
                // add and cancel requests.
                intent.putExtra("withinbuyId", goodBean.getWithinBuyId());
                intent.putExtra("goodsId", goodBean.getGoodsId());
                ActivityUtil.getInstance().start(context, intent);
            }
        });

        // Asks for the next page one row before the end. With 20 rows this fires when position 18
        // is bound, and it fires again each time that row is rebound. With fewer than two rows it
        // never matches.
        if (position == getCount() - 2) {
            if (handler != null) {
                handler.sendEmptyMessage(loadMore);
            }
        }
    }
}
