/*
 * Loads a country list through CountryPresenter and shows it in a ListView once the presenter
 * reports that the list has arrived. Both initData and refreshNet show a wait dialog and request
 * the list. update waits for the "reqCountryList" notification, reads the list from the
 * presenter's model and builds a new CountryListAdapter. The type flag passed to that adapter is 1
 * for bill-VIP users and 0 for everyone else.
 */
package com.ellanor.sudian.ui.country;

import android.widget.ListView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.CountryListAdapter;
import com.ellanor.sudian.model.local.CountryModel;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.presenter.CountryPresenter;
import com.ellanor.sudian.util.BBCUtil;

import java.util.Observable;

public class CountryListActivity extends BaseLangActivity<CountryPresenter> {
    private CountryListAdapter adapter;
    @BindView(R.id.lv_result)
    ListView lvResult;
    /**
     * Adapter mode, 1 when BBCUtil.ifBillVip is true and 0 otherwise; update recomputes it so the
     * adapter gets the status current at delivery time.
     */
    private int type = 0;

    @Override
    public void initView() {
        initTitleBar("环球馆");
        initLoading();
        if(BBCUtil.ifBillVip(this)) {
            type =1;
        } else {
            type = 0;
        }
    }

    @Override
    public void initPresenter() {
        presenter = new CountryPresenter(this, CountryModel.class);
    }

    @Override
    public void initData() {
        showWaitDialog();
        presenter.reqCountryList();
    }

    @Override
    public void update(Observable o, Object arg) {
        // Other notifications are ignored; each finished list request replaces any earlier
        // adapter.
        if ("reqCountryList".equals(arg)) {
            if(BBCUtil.ifBillVip(this)) {
                type =1;
            } else {
                type = 0;
            }
            adapter = new CountryListAdapter(((SearchModel) presenter.model).getCountryList(), this, null, type);
            lvResult.setAdapter(adapter);
        }
    }


    @Override
    public void refreshNet() {
        // A retry after a network failure sends the same request again; update then rebuilds the
        // list when the result arrives.
        super.refreshNet();
        showWaitDialog();
        presenter.reqCountryList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_country_list;
    }

}
