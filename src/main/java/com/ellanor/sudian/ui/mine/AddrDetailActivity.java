/*
 * Lets the user create or edit one shipping address and hands the result back to the caller.
 * initData picks the mode from the "addrBean" extra, fills the fields and the province/city/area
 * state, and wires the title bar's save action to saveAddr. Region choice fills those three fields
 * through the wheel callback. The province list is fetched through the presenter only when the
 * model has none yet, and update() reacts to the "reqAddrOnlineList" and "saveAddr" notifications.
 * A successful save exits with RESULT_OK and the activity's own intent, which makes the list
 * screen reload.
 */
package com.ellanor.sudian.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.AddrBean;
import com.ellanor.sudian.model.api.ProvinceBean;
import com.ellanor.sudian.model.local.MineModel;
import com.ellanor.sudian.presenter.MinePresenter;
import com.ellanor.sudian.ui.widget.WheelAddrOnline;
import com.ellanor.sudian.ui.widget.wheel.SelectAddressInterface;
import com.ellanor.sudian.util.BBCUtil;

import java.util.List;
import java.util.Observable;

/**
 * 新增/编辑收货地址：传入addrBean为编辑，否则新增；保存后返回RESULT_OK
 */
public class AddrDetailActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.et_real_name)
    CleanableEditText et_real_name;
    @BindView(R.id.et_phone_number)
    CleanableEditText et_phone_number;
    @BindView(R.id.et_address)
    CleanableEditText et_address;
    @BindView(R.id.tv_area)
    TextView tv_area;

    /**
     * The address being edited; null means a new address, which decides both the title and the id
     * sent on save.
     */
    private AddrBean addrBean;
    //选择的省市区
    private String province;
    private String city;
    private String area;
    //省市区滚轮
    private WheelAddrOnline wheelAddrOnline;

    @Override
    public int getLayoutId() {
        return R.layout.activity_addr_detail;
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initView() {
        initLoading();
    }

    @Override
    public void initData() {
        addrBean = (AddrBean) getIntent().getSerializableExtra("addrBean");
        String title = addrBean == null ? "新增收货地址" : "编辑收货地址";
        initTitleBar(true, title, "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAddr();
            }
        });
        if (addrBean != null) {
            et_real_name.setText(addrBean.getPersonName());
            et_phone_number.setText(addrBean.getServNum());
            et_address.setText(addrBean.getAddress());
            province = addrBean.getProvince();
            city = addrBean.getCity();
            area = addrBean.getArea();
            // The parts are joined with single spaces, so province A, city B and area C show as "A
            // B C".
            tv_area.setText(BBCUtil.getString(province) + " " + BBCUtil.getString(city) + " " + BBCUtil.getString(area));
        }
    }

    /**
     * 选择省市区：省市区数据第一次用时再请求
     */
    @OnClick(R.id.ll_select_area)
    public void selectArea() {
        BBCUtil.hideSoftInputFromWindow(this, tv_area);
        // The model caches the province list. If it is already loaded the wheel opens at once;
        // otherwise the request runs and update() opens the wheel when "reqAddrOnlineList"
        // arrives.
        List<ProvinceBean> provinceBeanList = presenter.model.getProvinceBeanList();
        if (provinceBeanList != null) {
            showAreaWheel(provinceBeanList);
        } else {
            showWaitDialog();
            presenter.reqAddrOnlineList();
        }
    }

    /**
     * 地区一行的定位图标：同样打开省市区选择
     */
    @OnClick(R.id.iv_addr_location)
    public void clickAddrLocation() {
        selectArea();
    }

    private void showAreaWheel(List<ProvinceBean> provinceBeanList) {
        // The list argument is only read when the wheel is first built; later calls show the
        // existing wheel and ignore the list passed in.
        if (wheelAddrOnline == null) {
            wheelAddrOnline = new WheelAddrOnline(this, provinceBeanList, new SelectAddressInterface() {
                @Override
                public void setArea(String province, String city, String district) {
                    AddrDetailActivity.this.province = province;
                    AddrDetailActivity.this.city = city;
                    AddrDetailActivity.this.area = district;
                }

                @Override
                public void setAreaString(String area) {
                    tv_area.setText(area);
                }
            });
        }
        wheelAddrOnline.showDialog();
    }

    private void saveAddr() {
        // A second tap on save that comes shortly after the first is rejected with a toast.
        if (ButtonUtil.isFastDoubleClick(R.id.lang_tv_right)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        String personName = et_real_name.getText().toString().trim();
        String servNum = et_phone_number.getText().toString().trim();
        String address = et_address.getText().toString().trim();
        // Checks run in screen order and stop at the first failure: name, mobile number format,
        // region (only province is checked), then detail address.
        if (BBCUtil.isEmpty(personName)) {
            ToastUtil.show(this, "请输入收货人姓名");
            return;
        }
        if (!BaseLangUtil.isMobile(servNum)) {
            ToastUtil.show(this, "请输入正确的手机号码");
            return;
        }
        if (BBCUtil.isEmpty(province)) {
            ToastUtil.show(this, "请选择所在地区");
            return;
        }
        if (BBCUtil.isEmpty(address)) {
            ToastUtil.show(this, "请输入详细地址");
            return;
        }
        // An empty id makes the presenter create a new address; an existing id updates that
        // address.
        String id = addrBean != null ? addrBean.getId() : "";
        showWaitDialog();
        presenter.saveAddr(id, personName, servNum, province, city, area, address);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Other notification keys are ignored. If the list is still null after the request, no
        // wheel opens and tapping the area row asks again.
        if ("reqAddrOnlineList".equals(arg)) {
            List<ProvinceBean> provinceBeanList = presenter.model.getProvinceBeanList();
            if (provinceBeanList != null) {
                showAreaWheel(provinceBeanList);
            }
        } else if ("saveAddr".equals(arg)) {
            ToastUtil.show(this, "保存成功");
            ActivityUtil.getInstance().exitResult(this, getIntent(), RESULT_OK);
        }
    }
}
