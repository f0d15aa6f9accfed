/*
 * Shows a bottom-anchored dialog listing goods, or an empty-state panel when there are none, and
 * passes user actions back to the caller's Handler. The constructor builds and shows the dialog at
 * once through initView and showDialog. setData and setFromType only take effect when the list was
 * non-empty at construction, because the adapter is created only in that case. Messages the
 * adapter posts to innerHandler are copied onto the caller's handler and the dialog then closes;
 * the batch button sends BATCH_SET_WHAT to the caller the same way.
 */
package com.ellanor.videolab.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellanor.videolab.R;
import com.ellanor.videolab.adapter.LiveVideoProductListAdapter;
import com.ellanor.videolab.bean.GoodBean;

import java.util.ArrayList;
import java.util.List;

//直播间商品列表弹框
public class LiveVideoProductListDialog {
    private RelativeLayout rlNodata;
    private ImageView ivNodata;
    private TextView tvNodata;
    private Dialog overdialog;
    ListView lvList;
    private Activity context;
    private List<GoodBean> goodBeans;
    private LiveVideoProductListAdapter adapter;
    //判断来自哪个Activity或者Fragment
    private int type;
    /**
     * Caller's Handler, which receives forwarded adapter messages and BATCH_SET_WHAT; it is used
     * without a null check, so it must be non-null before either path runs.
     */
    private Handler handler;
    private TextView btn_batch;
    private LinearLayout ll_head;


    /**
     * 批量设置
     **/
    public static final int BATCH_SET_WHAT = 10100;

    /**
     * Given to the adapter, and bound to the looper of the thread that constructs the dialog. It
     * builds a fresh message from the caller's handler instead of resending msg, which is still
     * being dispatched here; only what and obj are carried over, so arg1, arg2 and any Bundle are
     * dropped.
     */
    private Handler innerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Message m = handler.obtainMessage();
            m.what = msg.what;
            m.obj = msg.obj;
            handler.sendMessage(m);
            cancelDialog();
        }
    };

    /**
     * A null list becomes an empty one, so initView takes the empty-state branch and creates no
     * adapter.
     */
    public LiveVideoProductListDialog(Activity context, List<GoodBean> goodBeans, int type, Handler handler) {
        this.context = context;
        this.handler = handler;
        if (goodBeans == null) {
            this.goodBeans = new ArrayList<GoodBean>();
        } else {
            this.goodBeans = goodBeans;
        }
        this.type = type;
        initView();
    }

    //来自哪个页面，2和4时有商品则显示批量设置按钮
    public void setFromType(int fromType) {
        // No adapter means the list was empty at construction, and then the call does nothing.
        // With fromType 2 and three goods the batch button shows; with fromType 4 after setData of
        // an empty list it is hidden.
        if (adapter != null) {
            if ((fromType == 2 || fromType == 4) && goodBeans != null && goodBeans.size()>0) {
                //显示
                btn_batch.setVisibility(View.VISIBLE);
            } else {
                btn_batch.setVisibility(View.GONE);
            }
            adapter.setFromType(fromType);
        }
    }

    public void setData(List<GoodBean> goodBeans) {
        // Ignored for a null list or when no adapter exists. It never switches between the empty
        // panel and the list, so the visibility chosen in initView stays.
        if (goodBeans != null && adapter != null) {
            this.goodBeans = goodBeans;
            adapter.setData(goodBeans);
            adapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_live_video_product_list, null);
        lvList = (ListView) view.findViewById(R.id.lv_list);
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);
        btn_batch = (TextView) view.findViewById(R.id.btn_batch);
        ll_head = (LinearLayout) view.findViewById(R.id.ll_head);
        rlNodata = (RelativeLayout) view.findViewById(R.id.rl_nodata);
        ivNodata = (ImageView) view.findViewById(R.id.iv_no_data);
        tvNodata = (TextView) view.findViewById(R.id.tv_no_data);
        // Empty-state text and image are set every time; the branch below decides whether that
        // panel is visible.
        tvNodata.setText("暂无商品");
        tvNodata.setVisibility(View.VISIBLE);
        ivNodata.setImageResource(R.mipmap.cart_empty);

        btn_batch.getPaint().setFakeBoldText(true);

        btn_batch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notifies the caller first, then dismisses.
                handler.sendEmptyMessage(BATCH_SET_WHAT);
                cancelDialog();
            }
        });

        if (goodBeans != null && goodBeans.size() > 0) {
            lvList.setVisibility(View.VISIBLE);

            adapter = new LiveVideoProductListAdapter(context, goodBeans, type, innerHandler);
            lvList.setAdapter(adapter);
            ll_head.setVisibility(View.VISIBLE);
            rlNodata.setVisibility(View.GONE);
        } else {
            // INVISIBLE hides the header but keeps its space in the layout, unlike GONE.
            ll_head.setVisibility(View.INVISIBLE);
            lvList.setVisibility(View.GONE);
            rlNodata.setVisibility(View.VISIBLE);
        }
        showDialog();
    }

    public void showDialog() {
        if (null != overdialog) {
            // Zero dim leaves the screen behind the dialog undarkened.
            overdialog.getWindow().setDimAmount(0f);
            overdialog.show();

            Window dialogWindow = overdialog.getWindow();
            //去掉上下左右的黑框
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

            // Full width, content height, bottom gravity; the attributes are applied after show().
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setAttributes(lp);
        }
    }

    public void cancelDialog() {
        if (null != overdialog) {
            overdialog.dismiss();
        }
    }
}
