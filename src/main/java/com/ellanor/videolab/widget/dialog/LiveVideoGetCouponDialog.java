/*
 * Shows a coupon the user can claim, built from a Coupon and sized from the display width. The get
 * button calls executeOk and the close icon calls executeCancel, and each then dismisses the
 * dialog. The headline value and its text size depend on the coupon category. The width worked out
 * in initView also sets the window width in showDialog. Constructing the dialog does not show it;
 * show or showDialog does.
 */
package com.ellanor.videolab.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellanor.videolab.R;
import com.ellanor.videolab.bean.Coupon;
import com.ellanor.videolab.myinteface.ConfirmOKI;
import com.ellanor.videolab.myinteface.QueueDialog;
import com.ellanor.videolab.util.VideoUtil;

public class LiveVideoGetCouponDialog extends QueueDialog {


	private Dialog overdialog;
	private ConfirmOKI oki;
	private Activity context;
	
	private TextView  tvCouponScope , tvDiscount ;
	private TextView tvTitle ;
	private TextView tvCouponAmount ;
	private TextView tvCouponName ; 
	private TextView tvDate ;
	private TextView tvCouponTag  , tv_yuan_tag , tv_dicount_tag ;
	private RelativeLayout rlCoupon ;
	private LinearLayout llContent ;
	
	/**
	 * Content size in pixels, set in initView; width is reused later as the window width.
	 */
	private int width , height ;
	
	public LiveVideoGetCouponDialog(Activity context , Coupon coupon, ConfirmOKI oki ) {
		this.context = context;
		this.coupon = coupon;
		this.oki = oki;
		initView();
	}

	private void initView() {
		View view = View.inflate(context, R.layout.dialog_live_video_get_coupon, null);
		overdialog = new Dialog(context, R.style.dialog_lhp);
		overdialog.setContentView(view);
		tvTitle = (TextView) view.findViewById(R.id.tv_title);
		tvCouponScope= (TextView) view.findViewById( R.id.tv_coupon_scope ) ;
		tvCouponAmount = (TextView) view.findViewById(R.id.tv_coupon_amount);
		tvCouponName = (TextView) view.findViewById(R.id.tv_coupon_name);
		tvDate = (TextView) view.findViewById(R.id.tv_date);
		tvCouponTag = (TextView) view.findViewById(R.id.tv_coupon_tag );
		rlCoupon = (RelativeLayout) view.findViewById( R.id.rl_coupon);
		llContent= (LinearLayout) view.findViewById(R.id.ll_content);
		tv_yuan_tag = (TextView) view.findViewById(R.id.tv_yuan_tag );
		tvDiscount= (TextView) view.findViewById(R.id.tv_discount);
		tv_dicount_tag = (TextView) view.findViewById(R.id.tv_dicount_tag);
		
	
		view.findViewById( R.id.btn_get).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (oki != null) {
					oki.executeOk();
				}
				cancelDialog();
			}
		});
		
		view.findViewById( R.id.iv_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (oki != null) {
					oki.executeCancel();
				}
				cancelDialog();
			}
		});
		
		// For example, a 1080 px display with this dimen at 90 px gives a width of 990 and a
		// height of 990 * 250 / 345 = 717 after truncation.
		int top= (int)context.getResources().getDimension(R.dimen.design_30dp);
		width =VideoUtil.getDisplayWidth(context )-top;
		height =(int)(width*250d/345d);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width , height) ;
		llContent.setLayoutParams(params);
		
		// The coupon card is 20dp narrower and keeps a 325:120 ratio, so 990 - 60 = 930 wide and
		// 343 high.
		int couponWidth = (int)(width - context.getResources().getDimension(R.dimen.design_20dp));

		params = new LinearLayout.LayoutParams(couponWidth , (int)(couponWidth*120d/325d)) ;
		rlCoupon.setLayoutParams(params);
		llContent.setBackgroundResource( R.mipmap.live_video_get_coupon_dialog_bg) ;
		
		// With a null coupon, every text keeps the layout's defaults.
		if( coupon != null ){
			tvDate.setText(  coupon.getStartTime()+"-"+coupon.getEndTime());
			tvCouponScope.setText( coupon.getCouponTag()+"");
			tvCouponAmount.setText("满"+VideoUtil.getDoubleFormat(Double.valueOf(coupon.getAmount()))+"元可用");
			tvCouponName.setText( coupon.getCouponName() );
			// Bold set through the paint applies to whatever value the category branch writes
			// below.
			tvDiscount.getPaint().setTypeface( Typeface.defaultFromStyle(Typeface.BOLD));
			
			switch (coupon.getCouponCategory()) {									// 分类：1满减券，2免税券，3折扣券，4包邮券
				case 1:{ // 满减
						tv_yuan_tag.setVisibility(View.VISIBLE);
						tv_dicount_tag.setVisibility( View.GONE);
						tvCouponTag.setText( "满减券");
						String discountStr=VideoUtil.getDoubleFormat(coupon.getDiscount()) ;
						tvDiscount.setText( discountStr);
						// Longer amounts get smaller text, in sp: over 5 characters gives 22, 4 or
						// 5 gives 28, 3 gives 34, and up to 2 gives 40. A 3-character string
						// therefore shows at 34sp.
						if( discountStr.length() > 5 ){
							tvDiscount.setTextSize( 22);
						}else if( discountStr.length() > 3 ){
							tvDiscount.setTextSize( 28 );
						}else if( discountStr.length() > 2 ){
							tvDiscount.setTextSize( 34 );
						}else{
							tvDiscount.setTextSize( 40 );
						}
					}break ;
					case 2:{
						tv_yuan_tag.setVisibility(View.GONE);
						tv_dicount_tag.setVisibility( View.GONE);
						tvCouponTag.setText( "免税券");
						tvDiscount.setText("免税");
						tvDiscount.setTextSize( 30 );
						
					}break;
					case 3:{
						tv_yuan_tag.setVisibility(View.GONE);
						tv_dicount_tag.setVisibility( View.VISIBLE);
						tvCouponTag.setText( "折扣券");
						// The stored discount is multiplied by 10 before formatting, so 0.85 is
						// shown from 8.5. The same length steps apply, without the 22sp case.
						String discountStr=VideoUtil.getDoubleFormat(coupon.getDiscount()*10);
						tvDiscount.setText( discountStr);
						if( discountStr.length() > 3 ){
							tvDiscount.setTextSize( 28 );
						}else if( discountStr.length() > 2 ){
							tvDiscount.setTextSize( 34 );
						}else{
							tvDiscount.setTextSize( 40 );
						}
					}break;
					case 4:{
						tv_yuan_tag.setVisibility(View.GONE);
						tv_dicount_tag.setVisibility( View.GONE);
						tvCouponTag.setText( "包邮券");
						tvDiscount.setText("包邮");
						tvDiscount.setTextSize( 30 );
					}break;
					// Other categories leave the tag, value and unit views as the layout set them.
					default:
						break;
				}
			}
	}


	public void showDialog() {
		if (overdialog != null) {
			overdialog.show();
			Window window = overdialog.getWindow();
			window.getDecorView().setPadding(0, 0, 0, 0);
			WindowManager.LayoutParams lp = window.getAttributes();
			// Uses the llContent width computed in initView, so the window is as wide as the
			// content.
			lp.width = width;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			window.setAttributes(lp);
		}
	}

	public void cancelDialog() {
		if (overdialog != null) {
			overdialog.dismiss();
		}
	}

	@Override
	public void cancel() {
		cancelDialog();
	}

	@Override
	public void show() {
		showDialog();
	}

	@Override
	public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
		if( overdialog != null){
			overdialog.setOnDismissListener(listener);
		}
	}
}
