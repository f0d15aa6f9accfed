/*
 * Shows a user card for a LiveAnchor with avatar, nickname, invite code and a role icon, and opens
 * it as soon as it is constructed. A manager gets the manager icon and no action button. Anyone
 * else gets a VIP-level icon and a button that reports to ConfirmOKI and then closes the dialog.
 * Unlike the other dialogs here it does not extend QueueDialog.
 */
package com.ellanor.videolab.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.videolab.R;
import com.ellanor.videolab.bean.LiveAnchor;
import com.ellanor.videolab.myinteface.ConfirmOKI;
import com.ellanor.videolab.widget.CircleImageView;

public class JinYanDialog {

    private Dialog overdialog;
    private ConfirmOKI oki;
    private Activity context;
    private TextView btn_jinyan;
    private TextView tv_nick_name;
    private TextView tv_invate_code;
    private View view_line;
    private LiveAnchor liveAnchor;

    private CircleImageView civ_head;
    private ImageView iv_user_type;

    /**
     * liveAnchor must be non-null, since initView reads it straight away.
     */
    public JinYanDialog(Activity context, LiveAnchor liveAnchor, ConfirmOKI oki) {
        this.liveAnchor = liveAnchor;
        this.oki = oki;
        this.context = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_jinyan, null);
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);
        civ_head = (CircleImageView) view.findViewById(R.id.civ_head);
        iv_user_type = (ImageView) view.findViewById(R.id.iv_user_type);
        tv_nick_name = (TextView) view.findViewById(R.id.tv_nick_name);
        tv_invate_code = (TextView) view.findViewById(R.id.tv_invate_code);
        btn_jinyan = (TextView) view.findViewById(R.id.btn_jinyan);
        view_line = (View) view.findViewById(R.id.view_line);
        ImageLoadUtils.doLoadCircleImageUrl(civ_head,liveAnchor.getHeadUrl());
        tv_nick_name.setText(liveAnchor.getNickName());
        tv_invate_code.setText("邀请码：" + liveAnchor.getInviteCode());
        // The icon starts visible; each branch below either swaps its image or hides it.
        iv_user_type.setVisibility(View.VISIBLE);
        if (liveAnchor.isManager()) {
            iv_user_type.setImageResource(R.mipmap.live_video_manager);
            // INVISIBLE rather than GONE keeps the space of the line and the button in the layout.
            view_line.setVisibility(View.INVISIBLE);
            btn_jinyan.setVisibility(View.INVISIBLE);
        } else {
            // Value 1 hides the icon and 2 to 4 each pick their own icon. Any other value leaves
            // the layout's own image showing.
            if (liveAnchor.getIfBillVip() == 1) {
                iv_user_type.setVisibility(View.GONE);
            } else if (liveAnchor.getIfBillVip() == 2) {
                iv_user_type.setImageResource(R.mipmap.live_video_normal);
            } else if (liveAnchor.getIfBillVip() == 3) {
                iv_user_type.setImageResource(R.mipmap.live_video_gold);
            } else if (liveAnchor.getIfBillVip() == 4) {
                iv_user_type.setImageResource(R.mipmap.live_video_diamond);
            }
        }

        btn_jinyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The manager check is repeated here, so the callback never fires for a manager.
                if (!liveAnchor.isManager()) {
                    if (oki != null) {
                        oki.executeOk();
                    }
                    cancelDialog();
                }
            }
        });

        showDialog();
    }

    public void showDialog() {
        if (overdialog != null) {
            overdialog.show();
            Window window = overdialog.getWindow();
            Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // For example, a 1080 px wide display gives 777 px, since 1080 * 0.72 = 777.6 is
            // truncated.
            lp.width = (int) (d.getWidth()*0.72); // 宽度为屏幕宽度的72%
            lp.height = (int) context.getResources().getDimension(R.dimen.dp75); // 固定高度
            window.setAttributes(lp);
        }
    }

    public void cancelDialog() {
        if (overdialog != null) {
            overdialog.dismiss();
        }
    }
}
