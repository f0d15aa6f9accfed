/*
 * Shows a bonus envelope that moves between a closed state and an opened state with the amount. It
 * starts closed (status 1) with a get button that only calls executeOk and leaves the dialog open.
 * The caller then fills in the result through setAmount, which switches to status 2. The close
 * icon dismisses the dialog without any callback. Constructing the dialog builds its views but
 * does not show it; show or showDialog does.
 */
package com.ellanor.videolab.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.videolab.R;
import com.ellanor.videolab.bean.Coupon;
import com.ellanor.videolab.myinteface.ConfirmOKI;
import com.ellanor.videolab.myinteface.QueueDialog;
import com.ellanor.videolab.util.VideoUtil;

public class LiveVideoGetBonusDialog extends QueueDialog {

	private Dialog overdialog;
	private ConfirmOKI oki;
	private Activity context;
	
	private TextView btnGet ,tvBonusAmount  , tv_get_success_info,tv_user_type;
	/**
	 * Last value passed to setStatus: 1 is closed, 2 is opened.
	 */
	private int status ;
	private ImageView ivBonusBg , iv_bonus_bitmap,iv_bonus_type;
	
	public LiveVideoGetBonusDialog(Activity context , Coupon coupon, ConfirmOKI oki ) {
		this.context = context;
		this.oki = oki;
		this.coupon = coupon;
		initView();
	}
	
	public void setAmount(double amount){
		// The currency sign is the first character, so the span over index 0 to 1 sizes only that
		// sign, to the txt_35sp dimension in pixels.
		SpannableString  text = new SpannableString("¥"+VideoUtil.getDoubleFormat(Double.valueOf(amount)));
		text.setSpan(new AbsoluteSizeSpan( (int)context.getResources().getDimension(R.dimen.txt_35sp)),0,1,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvBonusAmount.setText( text);
		setStatus(2);
	}

	public void setUseTypeName(String useTypeName){
		// Hidden when the name is null or empty; otherwise shown with the text.
		if( BaseLangUtil.isEmpty(useTypeName)){
			tv_user_type.setVisibility(View.GONE);
		}else{
			tv_user_type.setVisibility(View.VISIBLE);
			tv_user_type.setText( useTypeName);
		}
	}
	
	public void setBonusType(int bonusType){
		// Only type 2 shows the type icon.
		if( bonusType == 2 ){
			iv_bonus_type.setVisibility(View.VISIBLE);
		}else{
			iv_bonus_type.setVisibility(View.GONE);
		}
	}
	
	public void setStatus(int status){
		this.status = status;
		// Values other than 1 and 2 are stored but change no view.
		switch (status) {
			case 1:
				btnGet.setVisibility(View.VISIBLE);
				tv_get_success_info.setVisibility(View.GONE);
				tvBonusAmount.setVisibility(View.GONE);
				
				ivBonusBg.setImageResource( R.mipmap.live_video_get_bonus_bg);
				iv_bonus_bitmap.setVisibility(View.VISIBLE);
				break;
			case 2:
				ivBonusBg.setImageResource( R.mipmap.live_video_get_bonus_open_bg);
				iv_bonus_bitmap.setVisibility(View.GONE);
				tvBonusAmount.setVisibility(View.VISIBLE);
				tv_get_success_info.setVisibility(View.VISIBLE);
				btnGet.setVisibility(View.GONE);
				break;
		}
	}

	private void initView() {
		View view = View.inflate(context, R.layout.dialog_live_video_get_bonus, null);
		overdialog = new Dialog(context, R.style.dialog_lhp);
		overdialog.setContentView(view);
		ivBonusBg = (ImageView) view.findViewById(R.id.iv_bonus_bg);
		btnGet= (TextView) view.findViewById( R.id.btn_get );
		tvBonusAmount = (TextView) view.findViewById( R.id.tv_bonus_amount ) ;
		iv_bonus_bitmap = (ImageView) view.findViewById(R.id.iv_bonus_bitmap );
		tv_user_type = (TextView) view.findViewById(R.id.tv_user_type);
		tv_get_success_info = (TextView) view.findViewById(R.id.tv_get_success_info);
		iv_bonus_type = view.findViewById(R.id.iv_bonus_type);
		btnGet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (oki != null) {
					oki.executeOk();
				}
			}
		});
		
		view.findViewById( R.id.iv_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					cancelDialog();
			}
		});
		
		// Scales the background to 260/375 of the display width, so 1080 px gives 748 px. With
		// adjustViewBounds, the height follows the image's aspect ratio.
		int imgWidth = (int)(VideoUtil.getDisplayWidth(context )*260d/375d);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(  imgWidth  ,  RelativeLayout.LayoutParams.WRAP_CONTENT );
		params.addRule(RelativeLayout.CENTER_HORIZONTAL );
		ivBonusBg.setLayoutParams(params);
		ivBonusBg.setAdjustViewBounds(true);
		setStatus(1);
	}

	public void showDialog() {
		if (overdialog != null) {
			overdialog.show();
			Window window = overdialog.getWindow();
			window.getDecorView().setPadding(0, 0, 0, 0);
			WindowManager.LayoutParams lp = window.getAttributes();
			// The window spans the full width, so the background's CENTER_HORIZONTAL rule centres
			// it on screen.
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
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
	public void show() {
		showDialog();
	}

	@Override
	public void cancel() {
		cancelDialog();
	}

	@Override
	public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
		if( overdialog != null){
			overdialog.setOnDismissListener(listener);
		}
	}
}
