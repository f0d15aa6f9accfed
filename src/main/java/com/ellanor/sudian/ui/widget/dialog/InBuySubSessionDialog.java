/*
 * Shows a form dialog for creating or editing a sub-session: a name field plus a background image,
 * with results sent back to the caller as Handler messages. The constructor stores its inputs and
 * runs initView, which prepares a session object, fills the views and shows the dialog. Changing
 * the image takes two steps: the change button only sends a request message, and the caller later
 * passes the chosen URL to setSelectImg, which loads it and shows the dialog again. Confirming
 * writes the trimmed name and selectImg into the session, dismisses the dialog and posts the
 * session to the handler.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.InBuySession;
import com.ellanor.sudian.myinterface.DissDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDButtonUtil;

import java.util.List;

public class InBuySubSessionDialog {
	private BaseLangActivity context;
	private Dialog overdialog;
	@BindView(R.id.tv_TextTitle)
	TextView tvTextTitle;
	@BindView(R.id.iv_sub_session_bg)
	ImageView ivSubSessionBg;
	@BindView(R.id.et_name)
	EditText etName;

	private String title;
	private Handler handler;
	private String selectImg;

	private List<String> bannerList;
	private InBuySession session;
	private DissDialog dissDialog;

	/**
	 * selectImg is stored before the load starts, so a failed load still leaves the new URL in
	 * place for the confirm step. Either outcome dismisses the activity's wait dialog, and only a
	 * successful load replaces the image and shows the dialog again. Empty URLs, and calls made
	 * before the dialog exists, are ignored.
	 */
	public void setSelectImg(String selectImg) {
		if (overdialog != null && !BBCUtil.isEmpty(selectImg)) {
			this.selectImg = selectImg;
			Glide.with(context).load(selectImg).diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().skipMemoryCache(false).into(new SimpleTarget<GlideDrawable>() {
				@Override
				public void onLoadFailed(Exception e, Drawable errorDrawable) {
					super.onLoadFailed(e, errorDrawable);
					context.dismissWaitDialog();
				}

				@Override
				public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
					InBuySubSessionDialog.this.ivSubSessionBg.setImageDrawable(resource);
					context.dismissWaitDialog();
					showDialog();
				}
			});
		}
	}

	public InBuySubSessionDialog(BaseLangActivity activity, String title, List<String> bannerList, InBuySession session, Handler callBackHandler, DissDialog dissDialog) {
		this.context = activity;
		this.title = title;
		this.handler = callBackHandler;
		this.bannerList = bannerList;
		this.session = session;
		this.dissDialog = dissDialog;

		initView();
	}

	public InBuySubSessionDialog(BaseLangActivity activity, String title, List<String> bannerList, InBuySession session, Handler callBackHandler) {
		this(activity, title, bannerList, session, callBackHandler, null);
	}

	public void setTitle(String title) {
		this.title = title;
		tvTextTitle.setText(title);
	}

	@SuppressWarnings("static-access")
	private void initView() {
		View view = View.inflate(context, R.layout.dialog_inbuy_sub_session, null);
		ButterKnife.bind(this, view);
		overdialog = new Dialog(context, R.style.dialog_lhp);
		if (BBCUtil.isEmpty(title)) {
			title = "是否确认？";
		}
		// With no session given, a new one is created that takes the first banner URL as its
		// image, so bannerList must then hold at least one entry or get(0) throws.
		if (session == null) {
			session = new InBuySession();
			etName.setText("");
			session.setImgUrl(bannerList.get(0));
		} else {
			etName.setText(session.getTitle());
		}
		ImageLoadUtils.doLoadImageUrl(ivSubSessionBg, session.getImgUrl());
		// selectImg starts as the session's current image, so confirming without a change keeps
		// that URL.
		selectImg = session.getImgUrl();
		etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Any editor action clears focus and hides the keyboard; returning true consumes
				// the action, and any failure while hiding is ignored.
				etName.clearFocus();

				try {
					InputMethodManager inputMethodManager =  (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
					if (inputMethodManager != null) {
						inputMethodManager.hideSoftInputFromWindow(context.getWindow().getDecorView().getWindowToken(), 0);
					}
				} catch (Exception e) {
				}

				return true;
			}
		});
		overdialog.setCanceledOnTouchOutside(false);
		tvTextTitle.setText(title);
		overdialog.setContentView(view);
		showDialog();
	}

	public void showDialog() {
		if (overdialog != null) {
			overdialog.show();
			Window window = overdialog.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			window.getDecorView().setPadding(0, 0, 0, 0);
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			lp.width = WindowManager.LayoutParams.FILL_PARENT;
			window.setAttributes(lp);
		} else {
			overdialog.show();
		}
	}

	/**
	 * The optional dissDialog callback runs before dismissal on every close path, including after
	 * a successful confirm.
	 */
	public void cancelDialog() {
		if (overdialog != null) {
			if (dissDialog != null) {
				dissDialog.dissDialog();
			}
			overdialog.dismiss();
		}
	}

	@OnClick({R.id.btn_change_img, R.id.ll_cancel_btn, R.id.dialog_cancel_btn, R.id.dialog_ok_btn})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_change_img:
				// Change-image and confirm clicks are refused with a toast while
				// SDButtonUtil.isFastDoubleClick(500) reports true; the cancel paths skip this
				// check.
				if (SDButtonUtil.isFastDoubleClick(500)) {
					ToastUtil.show(context, R.string.tip_btn_fast);
					return;
				}
				if (handler != null) {
					// 4: 更换分会场图片
					handler.sendEmptyMessage(4);
				}
				break;

			case R.id.ll_cancel_btn:
			case R.id.dialog_cancel_btn:
				cancelDialog();
				break;

			case R.id.dialog_ok_btn:
				if (SDButtonUtil.isFastDoubleClick(500)) {
					ToastUtil.show(context, R.string.tip_btn_fast);
					return;
				}
				// An empty trimmed name shows a prompt and leaves the dialog open; with no handler
				// nothing happens and the dialog also stays open.
				String content = etName.getText().toString().trim();
				if (BBCUtil.isEmpty(content)) {
					ToastUtil.show(context, "请输入分会场名称");
				} else {
					if (handler != null) {
						// The session fields are written before the message is built, and the
						// handler receives this same session object as obj.
						session.setTitle(etName.getText().toString().trim());
						session.setImgUrl(selectImg);
						cancelDialog();
						Message sessionMsg = handler.obtainMessage();
						// 0: 新增分会场  3: 修改分会场
						if (BBCUtil.isEmpty(session.getId())) {
							sessionMsg.what = 0;
						} else {
							sessionMsg.what = 3;
						}
						sessionMsg.obj = session;
						handler.sendMessage(sessionMsg);
					}
				}
				break;
		}
	}
}
