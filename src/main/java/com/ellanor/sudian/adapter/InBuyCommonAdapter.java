/*
 * Shows a RecyclerView list of goods that can be added to or removed from an internal-purchase
 * session and an internal-purchase library. onBindViewHolder fills each row from a GoodBean: a
 * status overlay, price label and badges, and action buttons. The action clicks record the row in
 * pos, show a wait dialog and ask the SearchPresenter to change the goods. Tip-badge taps and the
 * near-end load-more signal go out as messages through the Handler the caller supplies, and
 * withinBuyId and classifyId must be set beforehand if add and cancel requests are to carry them.
 */
package com.ellanor.sudian.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.presenter.SearchPresenter;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.widget.PredicateLayout;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDButtonUtil;

import java.util.ArrayList;
import java.util.List;

public class InBuyCommonAdapter extends RecyclerView.Adapter<InBuyCommonAdapter.ViewHolder> {
    /**
     * Message.what posted to the handler when either tip badge on a row is tapped; msg.obj then
     * holds that row's goods id as a String.
     */
    public static final int REQ_INBUY_TIP = 20;

    /**
     * Used for inflation, resources, toasts, the wait dialog and starting the detail screen.
     */
    private BaseLangActivity activity;
    /**
     * Never null after construction; a non-null list from the caller is kept as the same
     * reference, not copied.
     */
    private List<GoodBean> mData;
    private SearchPresenter presenter;
    /**
     * 0 shows the want-to-buy block on every row; any other value hides it.
     */
    private int fromType;
    /**
     * Position of the row whose add, cancel or library button was last clicked; it is set before
     * each request is sent and read back through getPos.
     */
    private int pos;
    private Handler handler;
    /**
     * Used as the what code of the empty message sent when the second-to-last row binds.
     */
    private int loadMore;
    /**
     * Passed to the add and cancel requests; it stays null until setWithinBuyId is called.
     */
    private String withinBuyId;
    private String classifyId;

    public void setWithinBuyId(String withinBuyId) {
        this.withinBuyId = withinBuyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    /**
     * 初始化适配器
     */
    public InBuyCommonAdapter(BaseLangActivity context, List<GoodBean> data, SearchPresenter presenter, int fromType, Handler h, int loadMore) {
        super();
        this.presenter = presenter;
        this.activity = context;
        this.fromType = fromType;
        this.handler = h;
        if (data == null) {
            mData = new ArrayList<>();
        } else {
            mData = data;
        }
        this.loadMore = loadMore;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_xiangmai_product_list, null);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A position at or past the list's end leaves the row as it was.
        if (mData != null && position < mData.size()) {
            final GoodBean goodBean = mData.get(position);

            ImageView ivImage = holder.ivImage;
            ImageView ivProductStatus = holder.ivProductStatus;
            RelativeLayout rlImage = holder.rlImage;

            // The dp7 dimension comes back in pixels and is used as the corner radius; the grey
            // drawable is the placeholder.
            float r = activity.getResources().getDimension(R.dimen.dp7);
            ImageLoadUtils.doLoadImageRound(ivImage, goodBean.getImgUrl(), r, R.drawable.bg_rect_grey_7dp2);

            RelativeLayout rlXiangmai = holder.rlXiangmai;
            if (fromType == 0) {
                rlXiangmai.setVisibility(View.VISIBLE);
            } else {
                rlXiangmai.setVisibility(View.GONE);
            }

            // Holders are reused, so the overlay is hidden first and then shown by any of the
            // three checks below. Each later check overwrites the icon, so status 8 wins over sold
            // out, which wins over not joinable. For example, a good that is both sold out and at
            // status 8 shows cart_is_down.
            rlImage.setVisibility(View.GONE);

            if (goodBean.isIfStockLow()) {//库存紧张
                holder.tv_good_kcjz.setVisibility(View.VISIBLE);
            } else {
                holder.tv_good_kcjz.setVisibility(View.GONE);
            }

            if (!goodBean.isWithinbuyIsCanJoin()) {//不在内购定向
                ivProductStatus.setImageResource(R.mipmap.icon_ngsx);
                rlImage.setVisibility(View.VISIBLE);
            }

            if (goodBean.isSellOut()) {//售罄
                ivProductStatus.setImageResource(R.mipmap.cart_is_empty);
                rlImage.setVisibility(View.VISIBLE);
            }

            if (goodBean.getStatus() == 8) {//下架
                ivProductStatus.setImageResource(R.mipmap.cart_is_down);
                rlImage.setVisibility(View.VISIBLE);
            }

            TextView tvProductName = holder.tvProductName;
            TextView tvProductDesc = holder.tvProductDesc;
            PredicateLayout plTaglist = holder.plTaglist;
            TextView tv_inbuy_price_label = holder.tv_inbuy_price_label;
            TextView tvInbuyPrice = holder.tvInbuyPrice;
            TextView tvSalesVolume = holder.tvSalesVolume;
            TextView tvPrice = holder.tvPrice;
            TextView tvInbuyCommission = holder.tvInbuyCommission;
            TextView tvXiangmai = holder.tvXiangmai;

            ImageView iv_inbuy_tip = holder.iv_inbuy_tip;
            ImageView iv_inbuy_jjtm = holder.iv_inbuy_jjtm;

            tvProductName.setText(goodBean.getGoodsName());
            tvProductDesc.setText(goodBean.getDescription());
            BBCUtil.addGoodTag(activity, plTaglist, goodBean);
            tv_inbuy_price_label.getPaint().setFakeBoldText(true);
            tvInbuyPrice.setText(goodBean.getWithinbuyPrice() + "");
            tvSalesVolume.setText("销量  " + goodBean.getTotalSales());
            tvPrice.setText("日常价 ¥" + goodBean.getAppPrice());
            tvInbuyCommission.setText("内购提成 ¥" + goodBean.getWithinbuyMaxRoyalty());
            tvXiangmai.setText(goodBean.getLoveNum() + "人想买");

            // Badges and label are reset on every bind so a reused row does not keep the previous
            // good's state. In the chain below, ifLivePrice is tested before ifSpecial. For
            // example, ifLivePrice 1 with ifSpecial 1 gives the live-price label and tip icon. A
            // value of 2 shows the jjtm badge with its own image, and any other values keep the
            // default label with no badge.
            iv_inbuy_jjtm.setVisibility(View.GONE);
            iv_inbuy_tip.setVisibility(View.GONE);
            tv_inbuy_price_label.setText("内购价¥");

            if (goodBean.getIfLivePrice() == 1) {
                tv_inbuy_price_label.setText("直播价¥");
                iv_inbuy_tip.setVisibility(View.VISIBLE);
            } else if (goodBean.getIfLivePrice() == 2) {
                iv_inbuy_jjtm.setVisibility(View.VISIBLE);
                iv_inbuy_jjtm.setImageResource(R.mipmap.icon_jjzb);
            } else if (goodBean.getIfSpecial() == 1) {
                tv_inbuy_price_label.setText("特价¥");
                iv_inbuy_tip.setVisibility(View.VISIBLE);
            } else if (goodBean.getIfSpecial() == 2) {
                iv_inbuy_jjtm.setVisibility(View.VISIBLE);
                iv_inbuy_jjtm.setImageResource(R.mipmap.icon_jjtm);
            }

            TextView tvCancelAddToInbuy = holder.tvCancelAddToInbuy;
            TextView tvAddToLib = holder.tvAddToLib;
            TextView tvAddToInbuy = holder.tvAddToInbuy;
            TextView tvIsAddToLib = holder.tvIsAddToLib;
            // All four action views are hidden first. withinbuyState 0 then shows the add button,
            // 1 shows the cancel button, and any other value shows neither.
            tvCancelAddToInbuy.setVisibility(View.GONE);
            tvAddToLib.setVisibility(View.GONE);
            tvAddToInbuy.setVisibility(View.GONE);
            tvIsAddToLib.setVisibility(View.GONE);


            if (goodBean.getWithinbuyState() == 0) {
                tvAddToInbuy.setVisibility(View.VISIBLE);
                // Each bind replaces the previous listener, so the click always uses this bind's
                // position and goodBean.
                tvAddToInbuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A second tap within 500 ms is rejected with a toast and no request is
                        // sent.
                        if (SDButtonUtil.isFastDoubleClick(500)) {
                            ToastUtil.show(activity, R.string.tip_btn_fast);
                            return;
                        }

                        if (presenter != null) {
                            // pos and the model's tag position are both set before the request is
                            // sent, so both already refer to this row when it goes out.
                            pos = position;
                            activity.showWaitDialog();
                            ((SearchModel) presenter.model).setTagPostion(position);
                            presenter.reqInbuyCommonAddGood(goodBean.getGoodsId(), withinBuyId, classifyId);
                        }
                    }
                });
            } else if (goodBean.getWithinbuyState() == 1) {
                tvCancelAddToInbuy.setVisibility(View.VISIBLE);
                tvCancelAddToInbuy.setText("取消本次内购");
                tvCancelAddToInbuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (SDButtonUtil.isFastDoubleClick(500)) {
                            ToastUtil.show(activity, R.string.tip_btn_fast);
                            return;
                        }

                        if (presenter != null) {
                            pos = position;
                            activity.showWaitDialog();
                            ((SearchModel) presenter.model).setTagPostion(position);
                            presenter.reqInbuyGoodDel(goodBean.getGoodsId(), withinBuyId, false);
                        }

                    }
                });
            }

            // A good not yet in the library gets the add-to-library button; otherwise only the
            // already-added label shows. Unlike the two buttons above, this path skips goods with
            // an empty id and does not set the SearchModel tag position.
            if (!goodBean.isInWithinbuyLib()) {
                tvAddToLib.setVisibility(View.VISIBLE);
                tvAddToLib.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (SDButtonUtil.isFastDoubleClick(500)) {
                            ToastUtil.show(activity, R.string.tip_btn_fast);
                            return;
                        }

                        if (presenter != null && !BBCUtil.isEmpty(goodBean.getGoodsId())) {
                            pos = position;
                            activity.showWaitDialog();
                            presenter.addToInbuy(goodBean.getGoodsId());
                        }
                    }
                });
            } else {
                tvIsAddToLib.setVisibility(View.VISIBLE);
            }


            holder.llInbuykGood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The detail screen gets the withinbuy id from the bean itself, not from the
                    // adapter's withinBuyId field.
                    Intent itt = new Intent(activity, ProductInfoActivity.class);
                    itt.putExtra("withinbuyId", goodBean.getWithinBuyId());
                    itt.putExtra("goodsId", goodBean.getGoodsId() + "");
                    ActivityUtil.getInstance().start(activity, itt);
                }
            });


            iv_inbuy_jjtm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The value checked combines the badge's view id with the row position, so
                    // each row's badge is checked with its own value.
                    if (ButtonUtil.isFastDoubleClick(R.id.iv_inbuy_jjtm + position)) {
                        ToastUtil.show(activity, R.string.tip_btn_fast);
                        return;
                    }

                    if (handler != null) {
                        // msg.obj carries the goods id as a String, matching what the tip-icon
                        // listener below sends.
                        Message msg = new Message();
                        msg.what = REQ_INBUY_TIP;
                        msg.obj = goodBean.getGoodsId() + "";
                        handler.sendMessage(msg);
                    }
                }
            });

            iv_inbuy_tip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This badge posts the same REQ_INBUY_TIP message as the jjtm badge, so the
                    // handler gets the goods id but cannot tell which badge was tapped.
                    if (ButtonUtil.isFastDoubleClick(R.id.iv_inbuy_tip + position)) {
                        ToastUtil.show(activity, R.string.tip_btn_fast);
                        return;
                    }

                    if (handler != null) {
                        Message msg = new Message();
                        msg.what = REQ_INBUY_TIP;
                        msg.obj = goodBean.getGoodsId() + "";
                        handler.sendMessage(msg);
                    }
                }
            });

            // Load-more fires whenever the second-to-last row binds. With 20 items that is
            // position 18, and it fires again if that row is rebound while scrolling. With a
            // single item the target is -1, so it never fires.
            if (position == getItemCount() - 2) {
                if (handler != null) {
                    handler.sendEmptyMessage(loadMore);
                }
            }

        }
    }

    /**
     * Position of the row whose add, cancel or library action was last clicked; it is 0 until a
     * click sets it.
     */
    public int getPos() {
        return pos;
    }

    /**
     * Returns null when pos is at or past the end of the list.
     */
    public GoodBean getItem(int pos) {
        if (mData != null && pos < mData.size()) {
            return mData.get(pos);
        }

        return null;
    }

    @Override
    public int getItemCount() {
        // Safe without a null check because the constructor never leaves mData null.
        return mData.size();
    }


    /**
     * Holds one row's views. The fields are filled when the holder is built and are read by
     * onBindViewHolder on each bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.view_shadow)
        View viewShadow;
        @BindView(R.id.iv_product_status)
        ImageView ivProductStatus;
        @BindView(R.id.rl_image)
        RelativeLayout rlImage;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_desc)
        TextView tvProductDesc;
        @BindView(R.id.pl_taglist)
        PredicateLayout plTaglist;
        @BindView(R.id.tv_inbuy_price)
        TextView tvInbuyPrice;
        @BindView(R.id.tv_sales_volume)
        TextView tvSalesVolume;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_inbuy_commission)
        TextView tvInbuyCommission;
        @BindView(R.id.iv_xiangmai)
        ImageView ivXiangmai;
        @BindView(R.id.tv_xiangmai)
        TextView tvXiangmai;
        @BindView(R.id.rl_xiangmai)
        RelativeLayout rlXiangmai;
        @BindView(R.id.tv_add_to_lib)
        TextView tvAddToLib;
        @BindView(R.id.tv_is_add_to_lib)
        TextView tvIsAddToLib;
        @BindView(R.id.tv_cancel_add_to_inbuy)
        TextView tvCancelAddToInbuy;
        @BindView(R.id.tv_add_to_inbuy)
        TextView tvAddToInbuy;
        @BindView(R.id.ll_inbuyk_good)
        LinearLayout llInbuykGood;

        @BindView(R.id.tv_inbuy_price_label)
        TextView tv_inbuy_price_label;
        @BindView(R.id.iv_inbuy_tip)
        ImageView iv_inbuy_tip;
        @BindView(R.id.tv_good_kcjz)
        TextView tv_good_kcjz;
        @BindView(R.id.iv_inbuy_jjtm)
        ImageView iv_inbuy_jjtm;

        ViewHolder(View view) {
            super(view);
            // Fills every annotated field from this row's view; a row layout without one of these
            // ids fails here, when the holder is created.
            ButterKnife.bind(this, view);
        }
    }
}
