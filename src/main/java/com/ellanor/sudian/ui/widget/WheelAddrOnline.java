/*
 * Shows a dialog anchored to the bottom of the screen with three linked wheels for choosing a
 * province, a city and a district from a tree of ProvinceBean nodes, where each node's children
 * form the next level. Turning the province wheel rebuilds the city wheel and, through it, the
 * district wheel; turning the city wheel rebuilds only the district wheel. The current-selection
 * helpers walk the tree down from the province wheel's index, so every lookup reflects the wheels
 * as they stand. Confirm reads all three levels, passes them to the callback and closes the
 * dialog.
 */
package com.ellanor.sudian.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.ProvinceBean;
import com.ellanor.sudian.ui.widget.wheel.ArrayWheelAdapter;
import com.ellanor.sudian.ui.widget.wheel.OnWheelChangedListener;
import com.ellanor.sudian.ui.widget.wheel.SelectAddressInterface;
import com.ellanor.sudian.ui.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的省市区三级滚轮，数据是接口返回的省份树（ProvinceBean，children 为下一级）。
 * 确认时回调 setArea(省, 市, 区) 和 setAreaString("省 市 区")。
 */
public class WheelAddrOnline implements OnWheelChangedListener {
    private Activity context;
    private Dialog overdialog;
    private List<ProvinceBean> provinceList;
    private SelectAddressInterface selectAddressInterface;

    @BindView(R.id.id_province)
    WheelView mViewProvince;
    @BindView(R.id.id_city)
    WheelView mViewCity;
    @BindView(R.id.id_district)
    WheelView mViewDistrict;

    public WheelAddrOnline(Activity context, List<ProvinceBean> provinceList, SelectAddressInterface selectAddressInterface) {
        this.context = context;
        // A null list becomes empty so names() and the index check in currentProvince() need no
        // null tests; the province wheel is then simply empty.
        this.provinceList = provinceList == null ? new ArrayList<ProvinceBean>() : provinceList;
        this.selectAddressInterface = selectAddressInterface;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.popup_wheel_addr_online, null);
        // ButterKnife fills the three wheel fields from the inflated layout here, so binding must
        // come before any wheel is touched.
        ButterKnife.bind(this, view);
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.getWindow().setWindowAnimations(R.style.mystyle);
        overdialog.setContentView(view);
        // Touching outside does not close the dialog, so the confirm and cancel buttons are the
        // way out.
        overdialog.setCanceledOnTouchOutside(false);

        mViewProvince.setViewAdapter(new ArrayWheelAdapter<>(context, names(provinceList)));
        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewDistrict.setVisibleItems(7);
        // Only the province and city wheels are listened to; the district wheel's position is read
        // only at confirm time.
        mViewProvince.addChangingListener(this);
        mViewCity.addChangingListener(this);
        // Fills the city and district wheels for the province selected at start.
        updateCities();
    }

    private String[] names(List<ProvinceBean> list) {
        if (list == null) {
            return new String[0];
        }
        String[] arr = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i).getName();
        }
        return arr;
    }

    private List<ProvinceBean> children(ProvinceBean bean) {
        if (bean == null || bean.getChildren() == null) {
            return new ArrayList<>();
        }
        return bean.getChildren();
    }

    private ProvinceBean currentProvince() {
        int p = mViewProvince.getCurrentItem();
        // Returns null when the index is outside the list, for example when the list is empty;
        // currentCity() and currentDistrict() then find no children and return null as well.
        return p >= 0 && p < provinceList.size() ? provinceList.get(p) : null;
    }

    private ProvinceBean currentCity() {
        List<ProvinceBean> cities = children(currentProvince());
        int c = mViewCity.getCurrentItem();
        return c >= 0 && c < cities.size() ? cities.get(c) : null;
    }

    private ProvinceBean currentDistrict() {
        List<ProvinceBean> districts = children(currentCity());
        int d = mViewDistrict.getCurrentItem();
        return d >= 0 && d < districts.size() ? districts.get(d) : null;
    }

    /**
     * 省份变了，换市
     */
    private void updateCities() {
        mViewCity.setViewAdapter(new ArrayWheelAdapter<>(context, names(children(currentProvince()))));
        // Going back to the first city keeps the index valid for the new, possibly shorter list;
        // updateAreas() must run after this so the districts come from that first city.
        mViewCity.setCurrentItem(0);
        updateAreas();
    }

    /**
     * 市变了，换区
     */
    private void updateAreas() {
        mViewDistrict.setViewAdapter(new ArrayWheelAdapter<>(context, names(children(currentCity()))));
        mViewDistrict.setCurrentItem(0);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mViewProvince) {
            updateCities();
        } else if (wheel == mViewCity) {
            updateAreas();
        }
    }

    public void showDialog() {
        if (overdialog != null) {
            overdialog.show();
            Window dialogWindow = overdialog.getWindow();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setAttributes(lp);
        }
    }

    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                ProvinceBean province = currentProvince();
                ProvinceBean city = currentCity();
                ProvinceBean district = currentDistrict();
                // Missing levels become empty strings, so the callback always receives three
                // non-null names.
                String p = province == null ? "" : province.getName();
                String c = city == null ? "" : city.getName();
                String d = district == null ? "" : district.getName();
                if (selectAddressInterface != null) {
                    selectAddressInterface.setArea(p, c, d);
                    // Joins the non-empty names with single spaces, e.g. province "A", city "B"
                    // and no district give "A B" with no trailing space.
                    StringBuilder sb = new StringBuilder(p);
                    if (c.length() > 0) {
                        sb.append(" ").append(c);
                    }
                    if (d.length() > 0) {
                        sb.append(" ").append(d);
                    }
                    selectAddressInterface.setAreaString(sb.toString());
                }
                overdialog.cancel();
                break;
            case R.id.btn_cancel:
                overdialog.cancel();
                break;
        }
    }
}
