/*
 * A popup list of sort options shown beneath an anchor, spanning the screen width and the height
 * left below it. The constructor inflates and binds the layout, builds SelectModel entries that
 * each carry a selected and an unselected icon, and hands them and the Handler to a SelectAdapter.
 * type 1 adds a profit option, giving five entries instead of four. showWindow toggles the popup,
 * and tapping view_other dismisses it.
 */
package com.ellanor.sudian.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.widget.CustomListView;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.SelectAdapter;
import com.ellanor.sudian.model.local.SelectModel;
import com.ellanor.sudian.util.BBCUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderFliterPopupWindow extends PopupWindow {
    @BindView(R.id.lv_list)
    CustomListView lvList;
    private Activity activity;
    private int type;
    private View contentView;
    private SelectAdapter adapter;

    public OrderFliterPopupWindow(Activity act,int type, Handler handler){
        this.activity = act;
        this.type = type;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popupwindow_order_fliter, null);
        // lvList is only usable after this bind, which the adapter setup below depends on.
        ButterKnife.bind(this,contentView);
        setContentView(contentView);

        initView();
        setContentView(contentView);
        // Unlike the delay tip, this popup is focusable and outside-touchable, so it receives key
        // events and outside touches.
        setFocusable(true);
        setOutsideTouchable(true);

        List<SelectModel> listsleft=new ArrayList<SelectModel>();
        SelectModel select1 = new SelectModel();
        select1.setSelectIcon(R.mipmap.class_zh_select);
        select1.setUnSelectIcon(R.mipmap.class_zh_unselect);
        select1.setText("按综合排序");
        // The first option starts selected as the default; the others keep their initial state.
        select1.setSelect(true);
        listsleft.add(select1);

        SelectModel select2 = new SelectModel();
        select2.setSelectIcon(R.mipmap.class_hot_down_select);
        select2.setUnSelectIcon(R.mipmap.class_hot_down_unselect);
        select2.setText("按热销排序");
        listsleft.add(select2);

        // With type 1 the two price options sit at positions 3 and 4; otherwise they sit at 2 and
        // 3.
        if(type==1){
            SelectModel select3 = new SelectModel();
            select3.setSelectIcon(R.mipmap.class_profit_down_select);
            select3.setUnSelectIcon(R.mipmap.class_profit_down_unselect);
            select3.setText("利润由高到低");
            listsleft.add(select3);
        }
        SelectModel select4 = new SelectModel();
        select4.setSelectIcon(R.mipmap.class_price_down_select);
        select4.setUnSelectIcon(R.mipmap.class_price_down_unselect);
        select4.setText("价格由高到低");
        listsleft.add(select4);

        SelectModel select5 = new SelectModel();
        select5.setSelectIcon(R.mipmap.class_price_up_select);
        select5.setUnSelectIcon(R.mipmap.class_price_up_unselect);
        select5.setText("价格由低到高");
        listsleft.add(select5);


        adapter = new SelectAdapter(activity,listsleft,handler);
        lvList.setAdapter(adapter);
    }

    public void initView() {
    }

    // Toggles the window below the given view, filling the rest of the screen
    public void showWindow(View parent) {
        // A null anchor neither shows nor dismisses the popup.
        if (parent == null) {
            return;
        }
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        int y = location[1];
        int h = parent.getHeight();
        this.setWidth(BBCUtil.getDisplayWidth(activity));
        // Height fills the screen below the anchor: screen height 1920, anchor top 200 and height
        // 100 give 1620.
        this.setHeight(BBCUtil.getDisplayHeight(activity) - y - h);
        if(!isShowing()) {
            // x is 0 and y is the anchor's bottom edge, so the popup's top lines up under the
            // anchor.
            showAtLocation(parent, Gravity.TOP, 0, y+h);
        } else {
            // Size is recomputed even on this dismiss path.
            dismiss();
        }
    }


    @OnClick(R.id.view_other)
    public void onViewClicked() {
        dismiss();
    }
}
