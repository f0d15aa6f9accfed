/*
 * A popup that lists ActivityBean themes under an anchor view and reaches to the bottom of the
 * screen. The constructor inflates the layout, gives the list to SelectInbuyAdapter, and routes
 * the adapter's selectItem index back to the caller's ClassSel together with the matching item.
 * Picking an item leaves the popup open, so the caller must close it. A tap on view_other closes
 * it and reports -1 with null.
 */
package com.ellanor.sudian.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.SelectInbuyAdapter;
import com.ellanor.sudian.model.api.ActivityBean;
import com.ellanor.sudian.myinterface.ClassPopI;
import com.ellanor.sudian.myinterface.ClassSel;
import com.ellanor.sudian.util.BBCUtil;

import java.util.List;

/**
 * 内购创建页“天降福利”主题列表弹窗，铺在锚点下方。
 * 点某个主题回调 selectOk(位置, 主题)（弹窗不关，由页面确认后关）；
 * 点列表外空白处关闭并回调 selectOk(-1, null)。
 */
public class InbuyTjThemePop extends PopupWindow {
    private Activity activity;
    private View contentView;
    private List<ActivityBean> list;
    private ClassSel classSel;

    public InbuyTjThemePop(Activity act, List<ActivityBean> list, ClassSel classSel) {
        this.activity = act;
        this.list = list;
        this.classSel = classSel;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popupwindow_order_fliter, null);
        setContentView(contentView);
        ListView lvList = (ListView) contentView.findViewById(R.id.lv_list);
        lvList.setAdapter(new SelectInbuyAdapter(activity, list, new ClassPopI() {
            @Override
            public void selectItem(int index) {
                // The index is checked against the list bounds, so an out-of-range index from the
                // adapter is dropped instead of throwing. When there is no callback, taps are
                // ignored.
                if (InbuyTjThemePop.this.classSel != null && index >= 0 && index < InbuyTjThemePop.this.list.size()) {
                    InbuyTjThemePop.this.classSel.selectOk(index, InbuyTjThemePop.this.list.get(index));
                }
            }
        }));
        contentView.findViewById(R.id.view_other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed first, and the callback then receives -1 and null,
                // meaning nothing was chosen.
                dismiss();
                if (InbuyTjThemePop.this.classSel != null) {
                    InbuyTjThemePop.this.classSel.selectOk(-1, null);
                }
            }
        });
    }

    /**
     * 显示在 parent 下方，高度铺到屏幕底
     */
    public void showWindow(View parent) {
        if (parent == null) {
            return;
        }
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        int y = location[1];
        int h = parent.getHeight();
        this.setWidth(BBCUtil.getDisplayWidth(activity));
        // The height is the screen space below the anchor's bottom edge. For example, a 1920
        // display with an anchor at y 300 that is 100 tall gives 1520, shown from y 400.
        this.setHeight(BBCUtil.getDisplayHeight(activity) - y - h);
        // If the popup is already showing, the call only stores the new size and does not move it.
        if (!isShowing()) {
            showAtLocation(parent, Gravity.TOP, 0, y + h);
        }
    }
}
