/*
 * Binds a list of Coupon objects to coupon card rows, each drawn first in grey and then recolored
 * or relabeled from the adapter's mode and the coupon's fields. convert sets the card's colors,
 * checkbox, tip and scope visibility, amount text and category-specific discount label, then
 * installs a click listener on the row. The single selected index is shared between convert and
 * that listener. Tapping a row changes the index and notifyDataSetChanged redraws every row, so in
 * mode 2 only one row at a time shows as checked.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.text.TextPaint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.Coupon;
import com.ellanor.sudian.util.BBCUtil;

import java.util.List;

/**
 * @function: 可用优惠券适配器
 */
@Deprecated
public class CouponSelectAdapter extends BaseLangAdapter<Coupon> {

    /**
     * Mode set at construction or via setType. A value of 2 shows the checkbox and highlights the
     * selected row, and 1 makes row taps do nothing. Any other value hides the checkbox but still
     * lets taps change the selection.
     */
    private int type;
    /**
     * Index of the selected row, or -1 when none is selected; it starts at -1 so no card is
     * highlighted on first display.
     */
    private int selectPostion=-1;

    public CouponSelectAdapter(Activity context, List<Coupon> comments,int type) {
        super(context, R.layout.adapter_coupon_select, comments);
        this.type=type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(BaseLangViewHolder holder, final int postion, Coupon coupon) {
        /*
         * 未选择时的颜色
         */
        LinearLayout llCouponBottom=holder.getView(R.id.ll_coupon_bottom);
        TextView tvCouponScope=holder.getView(R.id.tv_coupon_scope);
        TextView tvDiscount=holder.getView(R.id.tv_discount);
        TextView tvAmount=holder.getView(R.id.tv_amount);
        TextView tvCouponName=holder.getView(R.id.tv_coupon_name);
        TextView tvTag=holder.getView(R.id.tv_tag);
        TextView tvDeadline=holder.getView(R.id.tv_deadline);
        ImageView ivCouponState=holder.getView(R.id.iv_coupon_state);
        View verticalLine=holder.getView(R.id.vertical_line);
        CheckBox check=holder.getView(R.id.cb_dialog_coupon);
        TextView tvYuanTag=holder.getView(R.id.tv_yuan_tag);
        TextView tvDicountTag=holder.getView(R.id.tv_dicount_tag);

        TextView tvCouponNousetip=holder.getView(R.id.tv_coupon_nousetip);

        // Grey, unselected styling is applied to every row first, so that a row drawn earlier as
        // selected loses its black colors and checked state when bound to another coupon; only the
        // type 2 branch below overrides it.
        check.setVisibility(View.GONE);
        tvDiscount.setTextColor(context.getResources().getColor(R.color.colorBlackHint));
        tvAmount.setTextColor(context.getResources().getColor(R.color.colorBlackHint));
        tvCouponName.setTextColor(context.getResources().getColor(R.color.colorBlackHint));
        tvDeadline.setTextColor(context.getResources().getColor(R.color.colorBlackHint));
        tvYuanTag.setTextColor(context.getResources().getColor(R.color.colorBlackHint));
        tvDicountTag.setTextColor(context.getResources().getColor(R.color.colorBlackHint));
        tvTag.setBackgroundResource(R.drawable.tag_coupon_grey);
        llCouponBottom.setBackgroundResource(R.drawable.bg_coupon_adapter_bottom_unable);
        ivCouponState.setVisibility(View.VISIBLE);
        verticalLine.setBackgroundColor(context.getResources().getColor(R.color.colorBlackHint));
        /*
         * 点击时颜色
         */
        if (type==2){
            check.setVisibility(View.VISIBLE);
            // Only the row whose position equals selectPostion is recolored black, gets the normal
            // bottom background and hides the state icon. For example, with selectPostion 3, row 3
            // is checked and every other row stays grey.
            if (selectPostion==postion){
                check.setChecked(true);
                tvDiscount.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                tvAmount.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                tvCouponName.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                tvDeadline.setTextColor(context.getResources().getColor(R.color.colorBlackText2));
                tvYuanTag.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                tvDicountTag.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                tvTag.setBackgroundResource(R.drawable.tag_coupon_black);
                ivCouponState.setVisibility(View.GONE);
                llCouponBottom.setBackgroundResource(R.drawable.bg_coupon_adapter_bottom);
                verticalLine.setBackgroundColor(context.getResources().getColor(R.color.colorBlackText));
            }else{
                check.setChecked(false);
            }
        }else{
            check.setVisibility(View.GONE);
        }

        // A non-empty tip is shown and the scope label then appears only if the coupon also has a
        // tag; with no tip the scope label is always visible, even when its text is empty.
        if(!BBCUtil.isEmpty(coupon.getCanUseTip())){
            tvCouponNousetip.setVisibility(View.VISIBLE);
            tvCouponNousetip.setText(coupon.getCanUseTip());

            if(!BBCUtil.isEmpty(coupon.getCouponTag())){
                tvCouponScope.setVisibility(View.VISIBLE);
            }else{
                tvCouponScope.setVisibility(View.GONE);
            }

        }else{
            tvCouponNousetip.setVisibility(View.GONE);
            tvCouponScope.setVisibility(View.VISIBLE);
        }

        // Visibility is restored on every bind because category 8 hides the amount text.
        tvAmount.setVisibility(View.VISIBLE);

        // The default amount text is the spend threshold: 满, the amount formatted by
        // getDoubleFormat, then 元可用. Category 7 replaces it below.
        tvAmount.setText("满" + BBCUtil.getDoubleFormat(coupon.getAmount()) + "元可用");
        tvCouponName.setText(coupon.getDisplayName());
        tvDeadline.setText(coupon.getStartTime() + "-" + coupon.getEndTime());
        tvCouponScope.setText(coupon.getCouponTag());
        TextPaint paint=tvDiscount.getPaint();
        // The category chooses the tag text and the big discount label with its size and boldness.
        // In every listed case a getUseOccasion() of 5 swaps the tag for its 专柜-prefixed variant.
        switch (coupon.getCouponCategory()){
            case 1:
                tvYuanTag.setVisibility(View.VISIBLE);
                tvDicountTag.setVisibility(View.GONE);
                tvTag.setText("满减券");
                if (coupon.getUseOccasion()==5) tvTag.setText("专柜满减券");
                tvDiscount.setText(BBCUtil.getDoubleFormat(coupon.getDiscount()));
                tvDiscount.setTextSize(40);
                paint.setFakeBoldText(false);
                break;
            case 2:
                tvYuanTag.setVisibility(View.GONE);
                tvDicountTag.setVisibility(View.GONE);
                //免税券
                tvTag.setText("免税券");
                if (coupon.getUseOccasion()==5) tvTag.setText("专柜免税券");
                tvDiscount.setText("免税");
                tvDiscount.setTextSize(30);
                paint.setFakeBoldText(true);
                break;
            case 3:
                tvYuanTag.setVisibility(View.GONE);
                tvDicountTag.setVisibility(View.VISIBLE);
                tvTag.setText("折扣券");
                if (coupon.getUseOccasion()==5) tvTag.setText("专柜折扣券");
                // Category 3 multiplies the discount by ten before formatting, so a stored 0.85
                // becomes 8.5, shown beside the discount tag.
                tvDiscount.setText(BBCUtil.getDoubleFormat(coupon.getDiscount()*10));
                tvDiscount.setTextSize(40);
                paint.setFakeBoldText(false);
                break;
            case 4:
                //包邮券
                tvYuanTag.setVisibility(View.GONE);
                tvDicountTag.setVisibility(View.GONE);
                tvTag.setText("包邮券");
                if (coupon.getUseOccasion()==5) tvTag.setText("专柜包邮券");
                tvDiscount.setText("包邮");
                tvDiscount.setTextSize(30);
                paint.setFakeBoldText(true);
                break;
            case 7:
                tvYuanTag.setVisibility(View.GONE);
                tvDicountTag.setVisibility(View.GONE);
                //免单券
                tvDiscount.setText("免单");
                tvDiscount.setTextSize(30);
                tvTag.setText("免单券");
                if (coupon.getUseOccasion()==5) tvTag.setText("专柜免单券");

                // Category 7 overwrites the threshold text with the formatted discount shown as an
                // upper limit.
                tvAmount.setText("最高限"+BBCUtil.getDoubleFormat(coupon.getDiscount())+"元");
                break;
            case 8:
                //免单券
                tvAmount.setVisibility(View.GONE);
                tvYuanTag.setVisibility(View.GONE);
                tvDicountTag.setVisibility(View.GONE);
                tvDiscount.setText("免单");
                tvDiscount.setTextSize(30);
                tvTag.setText("免单券");
                if (coupon.getUseOccasion()==5) tvTag.setText("专柜免单券");
                break;

        }

        // The listener captures this row's position and toggles the selection. For example,
        // tapping row 2 twice sets selectPostion to 2 and then back to -1.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In mode 1 taps leave the selection unchanged.
                if (type==1) return;
                if (selectPostion!=postion){
                    selectPostion=postion;
                }else{
                    selectPostion=-1;
                }
                // A full refresh is needed because the previously selected row must also be
                // redrawn grey.
                notifyDataSetChanged();
            }
        });
    }

    public int getSelectPostion() {
        return selectPostion;
    }

    /**
     * Setting the selection from outside also refreshes all rows; passing -1 clears it.
     */
    public void setSelectPostion(int selectPostion) {
        this.selectPostion = selectPostion;
        notifyDataSetChanged();
    }

}
