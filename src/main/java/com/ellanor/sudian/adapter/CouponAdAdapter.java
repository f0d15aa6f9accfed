/*
 * Binds each coupon entry to one adapter_coupon_ad row, filling the spend threshold, display name,
 * validity range and a label and discount text chosen by the coupon category. Usable coupons also
 * get a button that routes by use occasion to the home screen, a product list, a category list or
 * a Weex page. The optional Handler is signalled before each such jump. Because views can carry
 * state from an earlier bind, the discount text size is cached and restored, and the amount
 * visibility is reset on every bind.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.Coupon;
import com.ellanor.sudian.model.api.CouponDialogBean;
import com.ellanor.sudian.ui.brand.CategoryProductLsitActivity;
import com.ellanor.sudian.ui.good.ProductListActivity;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.Constants;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.List;

public class CouponAdAdapter extends BaseLangAdapter<CouponDialogBean> {

    /**
     * May be null; when present it receives an empty message with what 0 on every button tap,
     * before any navigation starts.
     */
    private Handler handler;

    public CouponAdAdapter(Activity activity, List<CouponDialogBean> data, Handler handler1) {
        super(activity, R.layout.adapter_coupon_ad, data);
        this.handler = handler1;
    }

    @Override
    public void convert(BaseLangViewHolder holder, int position, CouponDialogBean couponDialogBean) {
        TextView txt_discount;
        TextView txt_amount;
        TextView txt_coupon_name;
        TextView txt_tag;
        TextView txt_deadline;
        Button btn_use;
        TextView txt_yuan_tag;
        TextView txt_dicount_tag;

        txt_discount = holder.getView(R.id.tv_discount);
        txt_amount = holder.getView(R.id.tv_amount);
        txt_coupon_name = holder.getView(R.id.tv_coupon_name);
        txt_tag = holder.getView(R.id.tv_tag);
        txt_deadline = holder.getView(R.id.tv_deadline);
        btn_use = holder.getView(R.id.btn_use);
        txt_yuan_tag = (TextView) holder.getView(R.id.tv_yuan_tag);
        txt_dicount_tag = (TextView) holder.getView(R.id.tv_dicount_tag);

        final Coupon item = couponDialogBean.getCoupon();
        // Only ifCanUse 1 shows the button; any other value hides it, leaving any listener set by
        // an earlier bind unreachable.
        if (item.getIfCanUse() == 1) {
            //去使用
            btn_use.setVisibility(View.VISIBLE);
            btn_use.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (handler!=null){
                        handler.sendEmptyMessage(0);
                    }
                    // Occasions 0 and 4 go home with argument 0, 1 opens products by the wrapper
                    // bean's couponId, 2 opens the top category with an empty name, and 5 opens a
                    // Weex page; any other value only sends the handler message.
                    if (item.getUseOccasion() == 0 || item.getUseOccasion() == 4) {
                        //跳转到首页
                        SDJumpUtil.goHomeActivity(context, 0);
                    } else if (item.getUseOccasion() == 1) {
                        //指定商品
                        Intent intent = new Intent(context, ProductListActivity.class);
                        intent.putExtra("couponId", couponDialogBean.getCouponId());
                        intent.putExtra("title", item.getCouponName());
                        ActivityUtil.getInstance().start(context, intent);
                    } else if (item.getUseOccasion() == 2) {
                        //指定分类
                        Intent intent = new Intent(context, CategoryProductLsitActivity.class);
                        intent.putExtra("oneId", item.getTopCategory());
                        intent.putExtra("categoryName", "");
                        ActivityUtil.getInstance().start(context, intent);
                    } else if (item.getUseOccasion() == 5) {
                        //专柜
                        String uri = Constants.WEEX_HOST.replace("index.js", "shoppe.js");
                        String path = "?path=/my/shoppe&gotype=10";
                        // If the host already has a query, the path's leading "?" becomes "&", so
                        // "x/shoppe.js?a=1" becomes "x/shoppe.js?a=1&path=/my/shoppe&gotype=10"
                        // rather than having two "?" characters.
                        if (uri.contains("?") && path.startsWith("?")){
                            path = path.replace("?","&");
                        }
                        uri = uri + path;
                        SDJumpUtil.goWhere(context,uri);
                    }
                }
            });
        } else {
            btn_use.setVisibility(View.GONE);

        }
        // Category 8 hides this view, so it is shown again on every bind before the category
        // switch runs.
        txt_amount.setVisibility(View.VISIBLE);
        // Category 7 replaces this text with a cap, and category 8 hides the view instead.
        txt_amount.setText("满" + BBCUtil.getDoubleFormat(item.getAmount()) + "元可用");
        txt_coupon_name.setText(item.getDisplayName());
        // Start and end times are joined as they come, with no formatting.
        txt_deadline.setText(item.getStartTime()+"-"+item.getEndTime());
        TextPaint tp = txt_discount.getPaint();
        // The layout's size in pixels is stored in the view's tag on its first bind, before
        // categories 7 and 8 change it with setTextSize(30), which is in sp units. Restoring it in
        // pixels on every bind keeps that larger size from carrying into later rows.
        Float defaultSize = (Float) txt_discount.getTag(R.id.tv_discount);
        if (defaultSize == null) {
            defaultSize = txt_discount.getTextSize();
            txt_discount.setTag(R.id.tv_discount, defaultSize);
        }
        txt_discount.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSize);
        // Category values other than those listed leave the discount text, the tag and the unit views
        // as the layout or an earlier bind left them.
        switch (item.getCouponCategory()) {
            case 1:
                //满减券
                txt_yuan_tag.setVisibility(View.VISIBLE);
                txt_dicount_tag.setVisibility(View.GONE);
                txt_tag.setText("满减券");
                // Occasion 5 swaps the label for a counter variant; the same rule is repeated in
                // each case below.
                if (item.getUseOccasion() == 5) {
                    txt_tag.setText("专柜满减券");
                }
                txt_discount.setText(BBCUtil.getDoubleFormat(item.getDiscount()));
                // Numeric discounts use normal weight, while the text-only labels for categories 2
                // and 4 use fake bold.
                tp.setFakeBoldText(false);
                break;
            case 2:
                //免税券
                txt_yuan_tag.setVisibility(View.GONE);
                txt_dicount_tag.setVisibility(View.GONE);
                txt_tag.setText("免税券");
                if (item.getUseOccasion() == 5) {
                    txt_tag.setText("专柜免税券");
                }
                txt_discount.setText("免税");
                tp.setFakeBoldText(true);
                break;
            case 3:
                //折扣券
                txt_yuan_tag.setVisibility(View.GONE);
                txt_dicount_tag.setVisibility(View.VISIBLE);
                txt_tag.setText("折扣券");
                if (item.getUseOccasion() == 5) {
                    txt_tag.setText("专柜折扣券");
                }
                // Discount is stored as a fraction and shown multiplied by ten, so 0.85 becomes
                // 8.5 before formatting, next to the visible discount unit tag.
                txt_discount.setText(BBCUtil.getDoubleFormat(item.getDiscount() * 10));
                tp.setFakeBoldText(false);
                break;
            case 4:
                //包邮券
                txt_yuan_tag.setVisibility(View.GONE);
                txt_dicount_tag.setVisibility(View.GONE);
                txt_tag.setText("包邮券");
                if (item.getUseOccasion() == 5) {
                    txt_tag.setText("专柜包邮券");
                }
                txt_discount.setText("包邮");
                tp.setFakeBoldText(true);
                break;
            //免单券
            case 7:
                txt_yuan_tag.setVisibility(View.GONE);
                txt_dicount_tag.setVisibility(View.GONE);
                txt_discount.setText("免单");
                // Overrides the size restored above for this bind only; the next bind resets it
                // from the cached tag.
                txt_discount.setTextSize(30);
                txt_tag.setText("免单券");
                if (item.getUseOccasion() == 5) {
                    txt_tag.setText("专柜免单券");
                }
                // For this category the discount field is a cap on the value, so it replaces the
                // threshold text.
                txt_amount.setText("最高限" + BBCUtil.getDoubleFormat(item.getDiscount()) + "元");
                break;
            //限时免单券
            case 8:
                txt_amount.setVisibility(View.GONE);
                txt_yuan_tag.setVisibility(View.GONE);
                txt_dicount_tag.setVisibility(View.GONE);
                txt_discount.setText("免单");
                txt_discount.setTextSize(30);
                txt_tag.setText("免单券");
                if (item.getUseOccasion() == 5) {
                    txt_tag.setText("专柜免单券");
                }
                break;
        }
    }
}
