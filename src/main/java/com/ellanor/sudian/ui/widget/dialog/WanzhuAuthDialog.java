/*
 * Shows a confirmation dialog with a user's avatar, nickname and invite code, and calls
 * ConfirmOKI.executeOk when the OK button is tapped. The constructor inflates the layout, binds
 * the views through WanzhuAuthDialog_ViewBinding, fills them from userDetail and shows the dialog
 * at once. The cancel and OK buttons both end in cancelDialog, which only dismisses the dialog.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.UserDetail;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.ui.widget.CircleImageView;

public class WanzhuAuthDialog {
  private Dialog overdialog;
  private Activity context;
  @BindView(R.id.civ_head)
  CircleImageView civHead;
  @BindView(R.id.tv_nick_name)
  TextView tvNickName;
  @BindView(R.id.tv_invate_code)
  TextView tvInvateCode;
  private UserDetail userDetail;
  /**
   * May be null; in that case the OK button does nothing and the dialog stays open.
   */
  private ConfirmOKI oki;

  public WanzhuAuthDialog(Activity context, UserDetail userDetail, ConfirmOKI oki) {
    this.context = context;
    this.userDetail = userDetail;
    this.oki = oki;
    initView();
  }

  private void initView() {
    View view = View.inflate(context, R.layout.dialog_wanzhu_auth, null);
    ButterKnife.bind(this, view);
    overdialog = new Dialog(context, R.style.dialog_lhp);
    // Taps outside do not close the dialog, but cancelable keeps its default, so the back key
    // still can.
    overdialog.setCanceledOnTouchOutside(false);
    overdialog.setContentView(view);
    // Without a userDetail the views keep whatever the layout gives them.
    if (userDetail != null) {
      ImageLoadUtils.doLoadCircleImageUrl(civHead, userDetail.getHeadUrl());
      tvNickName.setText(userDetail.getNickName());
      tvInvateCode.setText("邀请码：" + userDetail.getInviteCode());
    }
    showDialog();
  }

  //显示对话框
  public void showDialog() {
    // This method is public, so the same instance can be shown again after cancelDialog.
    if (overdialog != null) {
      overdialog.show();
      Window dialogWindow = overdialog.getWindow();
      Display d = context.getWindowManager().getDefaultDisplay();
      //获取屏幕的宽高
      WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
      // Padding and size are set after show() so that the window exists; width is 70% of the
      // display, so a 1080 px wide screen gives 756.
      dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
      p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      p.width = (int) (d.getWidth() * 0.7);    //宽度
      dialogWindow.setAttributes(p);
    } else {
      overdialog.show();
    }

  }

  //取消对话框
  public void cancelDialog() {
    if (overdialog != null) {
      overdialog.dismiss();
    }
  }


  @OnClick({R.id.dialog_cancel_btn, R.id.dialog_ok_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // Cancel dismisses without any callback.
      case R.id.dialog_cancel_btn:  //取消
        cancelDialog();
        break;
      case R.id.dialog_ok_btn:  //确定
        // OK runs executeOk first and only then dismisses the dialog.
        if (oki != null) {
          oki.executeOk();
          cancelDialog();
        }
        break;
    }
  }
}
