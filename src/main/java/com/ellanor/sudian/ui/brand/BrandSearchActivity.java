/*
 * Searches brands by keyword and lists the matches. A text watcher keeps the key field equal to
 * the box text, and the keyboard's search action asks the presenter for brands matching that key.
 * When the model reports success through update, its grouped results are flattened, in
 * BrandFragment.keys order, into one list shared with the adapter. If nothing matches, a no-result
 * panel shows the key instead.
 */
package com.ellanor.sudian.ui.brand;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.BrandAdapter2;
import com.ellanor.sudian.model.api.Brand;
import com.ellanor.sudian.model.local.BrandModel;
import com.ellanor.sudian.presenter.BrandPresenter;
import com.ellanor.sudian.ui.home.BrandFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Observable;

@Deprecated
public class BrandSearchActivity extends BaseLangActivity<BrandPresenter> {

    @BindView(R.id.et_search)
    CleanableEditText etSearch;
    @BindView(R.id.lv_brand_list)
    ListView lvBrandList;
    @BindView(R.id.tv_no_result)
    TextView tvNoResult;
    @BindView(R.id.ll_no_result)
    LinearLayout llNoResult;

    private BrandAdapter2 brandAdapter2;
    /**
     * Created once, then cleared and refilled on later results rather than replaced. This lets the
     * adapter built from the first result keep seeing the current data.
     */
    private List<Brand> brandList;
    /**
     * Holds the box text exactly as typed, untrimmed. It is the value sent with the request and
     * shown when nothing matches.
     */
    private String key = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_search;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initTitleBar(true, "品牌街");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed. Returning false for other actions leaves
                // them to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank or whitespace-only input sends nothing, and text containing a comma
                    // only shows a toast. The request itself passes key, the untrimmed text kept
                    // by the watcher below.
                    if (!"".equals(etSearch.getText().toString().trim())) {
                        if (etSearch.getText().toString().trim().contains(",")){
                            ToastUtil.show(BrandSearchActivity.this, "不能包含特殊字符");
                        }else{
                            presenter.reqBrandList(key);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                key = s.toString();
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new BrandPresenter(this, BrandModel.class);
    }

    @Override
    public void update(Observable observable, Object data) {

        // Only the success tag coming from a BrandModel is handled; any other notification is
        // ignored.
        if ("TAG_BRAND_SUCCESS".equals(data) && observable instanceof BrandModel) {
            BrandModel brandModel = (BrandModel) observable;
            LinkedHashMap<String, List<Brand>> brandMap = brandModel.getBrandMap();
            if (brandList == null) {
                brandList = new ArrayList<>();
            } else {
                brandList.clear();
            }
            // Walking BrandFragment.keys instead of the map's entries fixes the display order.
            // Groups under keys absent from that array are left out: if keys held only A, a map
            // {A:[a1], B:[b1]} would yield [a1].
            for (String key : BrandFragment.keys) {
                // A null map leaves brandList empty, so the code below falls through to the
                // no-result panel.
                if (brandMap == null) {
                    break;
                }
                List<Brand> brands = brandMap.get(key);
                if (brands != null) {
                    brandList.addAll(brands);
                }
            }
            if (brandList != null && brandList.size() > 0) {
                llNoResult.setVisibility(View.GONE);
                if (brandAdapter2 == null) {
                    brandAdapter2 = new BrandAdapter2(this, brandList);
                    lvBrandList.setAdapter(brandAdapter2);
                } else {
                    brandAdapter2.notifyDataSetChanged();
                }
            } else {
                llNoResult.setVisibility(View.VISIBLE);
                // The adapter still points at brandList, which is now empty, so notifying it
                // clears the old rows.
                if (brandAdapter2 != null) {
                    brandAdapter2.notifyDataSetChanged();
                }
                tvNoResult.setText(key);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is requested on every resume so the search box is ready for input whenever the
        // screen returns.
        if (etSearch != null) {
            etSearch.setFocusable(true);
            etSearch.setFocusableInTouchMode(true);
            etSearch.requestFocus();
            etSearch.findFocus();
        }
    }
}
