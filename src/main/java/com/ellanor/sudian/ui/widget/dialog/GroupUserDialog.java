/*
 * Builds and immediately shows a dialog listing the members of a group, and uses the first entry
 * for a header with avatar, nickname and pay time. The constructor inflates the layout and lets
 * ButterKnife fill the annotated view fields. initView then fills those views from the list and
 * calls showDialog, so constructing the object is enough to get a visible dialog. The close icon
 * reaches cancel through the binding class, and cancel dismisses the same Dialog instance.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.GroupUserAdapter;
import com.ellanor.sudian.model.api.GroupUser;
import com.ellanor.sudian.ui.widget.CircleImageView;

import java.util.List;

public class GroupUserDialog {
    /**
     * Created once in initView; showDialog and cancelDialog both act on this instance.
     */
    private Dialog overdialog;
    private Activity context;
    private List<GroupUser> groupUserList;

    private GroupUserAdapter adapter;

    @BindView(R.id.lv_groups)
    ListView lvGroups;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;


    @BindView(R.id.tv_group_leader_nick)
    TextView tvGroupLeaderNick;
    @BindView(R.id.tv_group_create_time)
    TextView tvGroupCreateTime;
    @BindView(R.id.civ_head)
    CircleImageView civHead;


    public GroupUserDialog(Activity context, List<GroupUser> groupUserList) {
        this.context = context;
        this.groupUserList = groupUserList;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_group_user_list, null);
        ButterKnife.bind(this, view);

        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);

        //第一个是开团会长
        if(groupUserList!=null && groupUserList.size()>1){
            //增加listview
            adapter = new GroupUserAdapter(context, groupUserList);
            // Reached only when the list has at least two entries; the adapter gets the whole
            // list, header entry included.
            lvGroups.setAdapter(adapter);
            tv_no_data.setVisibility(View.GONE);
            lvGroups.setVisibility(View.VISIBLE);
        } else {
            // A list with a single entry, the header person alone, lands here, so only the empty
            // text is visible.
            tv_no_data.setVisibility(View.VISIBLE);
            lvGroups.setVisibility(View.GONE);
        }
        // The header always reads entry 0, so the list must hold at least one element by this
        // point.
        ImageLoadUtils.doLoadCircleImageUrl(civHead,
                groupUserList.get(0).getHeardUrl());
        tvGroupLeaderNick.setText(groupUserList.get(0).getNickName());
        // The pay time string with a fixed suffix becomes the create-time text.
        tvGroupCreateTime.setText(groupUserList.get(0).getPayTimeStr() + " 发起拼团");
        showDialog();
    }

    public void showDialog() {
        if (overdialog != null) {
            overdialog.show();
            Window window = overdialog.getWindow();
            WindowManager windowManager = context.getWindowManager();
            WindowManager.LayoutParams p = window.getAttributes();
            Display d = windowManager.getDefaultDisplay();
            // Clearing the decor padding lets the width and height set below be the window's real
            // extent.
            window.getDecorView().setPadding(0, 0, 0, 0);
            // Sized after show() from the display: a 1920x1080 display gives 1920 * 0.7 = 1344 px
            // high and 1080 * 0.8 = 864 px wide.
            p.height = (int) (((double) d.getHeight()) * 0.7d);//根据自定义的高度调整  
            p.width = (int) (((double) d.getWidth()) * 0.8d); // 根据自定义的宽度调整  
            window.setAttributes(p);
        } else {
            overdialog.show();
        }
    }


    @OnClick(R.id.iv_close)
    public void cancel() {
        cancelDialog();
    }


    /**
     * Does nothing if the dialog was never created; otherwise it dismisses without telling the
     * caller.
     */
    public void cancelDialog() {
        if (null != overdialog) {
            overdialog.dismiss();
        }
    }
}
