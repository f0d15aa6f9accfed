/*
 * DialogFragment presenting a full-height panel on the right with a vertical list of live videos
 * read from the "lives" serializable argument. onCreateDialog builds the Dialog once and keeps it
 * in a field, so later calls return the same instance. setHandler may be called before or after
 * creation: it stores the handler for when the adapter is built and also passes it to an adapter
 * that already exists.
 */
package com.ellanor.videolab.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.example.test.andlang.util.StatusBarUtils;
import com.ellanor.videolab.R;
import com.ellanor.videolab.adapter.LiveVideoMoreListAdapter;
import com.ellanor.videolab.bean.LiveVideoBean;

import java.util.List;

//更多好看的直播 弹框
public class MoreLiveVideoDialog extends DialogFragment {
    private Dialog dialog;
    private LiveVideoMoreListAdapter adapter;
    private List<LiveVideoBean> lives;
    private Activity context;
    private Handler handler;

    RecyclerView rvLiveList;
    LinearLayout llContent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Before onCreateDialog the adapter is null, so only the field is set; the adapter picks it up
     * when it is created.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
        if (adapter != null) {
            adapter.setHandler(handler);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        context = getActivity();
        // Arguments are read only on the first call, so changing them afterwards has no effect on
        // the cached dialog.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dialog_lhp);
            //用于实现沉浸式状态栏
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.setContentView(R.layout.popup_window_more_live_video);
            rvLiveList = (RecyclerView) dialog.findViewById(R.id.rv_live_list);
            llContent = (LinearLayout) dialog.findViewById(R.id.ll_content);

            dialog.setCanceledOnTouchOutside(true);

            Window dialogWindow = dialog.getWindow();
            dialogWindow.setWindowAnimations(R.style.popupWindowAnim);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.RIGHT;
            // Width comes from the dp180 dimension; the height fills the screen, on the right
            // edge.
            lp.width = (int) getResources().getDimension(R.dimen.dp180);
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            // Padding equals the status bar height, applied only from KitKat on, where the
            // translucent flag takes effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //获得状态栏高度
                llContent.setPadding(0, StatusBarUtils.getStatusHeight(context), 0, 0);
            }
            dialogWindow.setAttributes(lp);
            //获取数据
            lives = (List<LiveVideoBean>) getArguments().getSerializable("lives");
            adapter = new LiveVideoMoreListAdapter(context, lives);
            adapter.setHandler(handler);
            rvLiveList.setLayoutManager(new LinearLayoutManager(context));
            rvLiveList.setAdapter(adapter);
        }
        return dialog;
    }
}
