/*
 * Shows goods matching a search key passed in the intent and hands the tapped good back to the
 * caller as the activity result. initData reads the key and the ids already added, then asks the
 * presenter for the first page. The presenter's model reports back through update with
 * "reqSolrByParam", which copies the model's goods into goodBeanList and refreshes the adapter or
 * the empty view. The handler, which is given to the adapter, asks for the next page on message 0
 * while presenter.haveMore is true. Tapping a good whose id is already in goodIdList shows a toast
 * instead of returning it.
 */
package com.ellanor.sudian.ui.sucai;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.sucai.SCGoodAdapter;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.presenter.SearchPresenter;
import com.ellanor.sudian.util.BBCUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class TjGoodsearchActivity extends BaseLangActivity<SearchPresenter> {

    /**
     * Search text from the "key" extra, shown in et_search and sent as the "name" parameter on
     * every page request.
     */
    private String key;
    /**
     * Stays null when there is no intent or no "goodBeanIdList" extra, and is passed as it is to
     * isHaveGood.
     */
    private ArrayList<String> goodIdList;//已添加的商品id
    /**
     * Set to 1 when BBCUtil.ifBillVip is true and 0 otherwise; it only reaches the adapter when
     * the adapter is first created.
     */
    private int type;

    private SCGoodAdapter scGoodAdapter;
    /**
     * Sent unchanged with the first request and every later page; nothing here changes sort or
     * order.
     */
    private String sort = "zh";
    private String order = "";
    /**
     * The adapter is built over this same list object, so update refills it in place with clear
     * and addAll; assigning a new list would leave the adapter showing the old one.
     */
    private List<GoodBean> goodBeanList = new ArrayList<>();
    @BindView(R.id.m_statusBar)
    View mStatusBar;
    @BindView(R.id.lv_tjgood)
    ListView lv_tjgood;
    @BindView(R.id.et_search)
    TextView et_search;

    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    @OnClick(R.id.tv_cancel)
    public void clickCancel() {
        goBack();
    }

    @OnItemClick(R.id.lv_tjgood)
    public void clickTjGoodItem(int position) {
        // A position with no matching item is ignored instead of throwing
        // IndexOutOfBoundsException.
        if (position >= goodBeanList.size()) {
            return;
        }
        GoodBean goodBean = goodBeanList.get(position);
        // A good without an id cannot be returned and the tap does nothing.
        if (BBCUtil.isEmpty(goodBean.getGoodsId())) {
            return;
        }
        //验证是否已经添加过该商品
        if (((SearchPresenter) presenter).isHaveGood(goodBean, goodIdList)) {
            ToastUtil.show(this, "已添加该商品");
            return;
        }
        //activity 返回值 选定商品
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("goodBean", goodBean);
        intent.putExtras(bundle);
        // The caller reads the chosen good back from the "goodBean" extra as a Serializable,
        // together with RESULT_OK.
        ActivityUtil.getInstance().exitResult(TjGoodsearchActivity.this, intent, RESULT_OK);
    }

    @OnClick(R.id.et_search)
    public void clickSearch() {
        // Tapping the search text leaves the screen just like cancel, so the key cannot be edited
        // here.
        goBack();
    }

    @Override
    public void initView() {
        initLoading();
        mStatusBar.setVisibility(View.GONE);
        // On KitKat and later the status bar is made transparent and mStatusBar is sized to its
        // height with a white background, so the content does not sit under it; on older versions
        // the placeholder stays GONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            StatusBarUtils.translateStatusBar(this);
            mStatusBar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = mStatusBar.getLayoutParams();
            params.height = StatusBarUtils.getStatusHeight(this);
            //对应的状态栏颜色
            mStatusBar.setLayoutParams(params);
            mStatusBar.setBackgroundResource(R.color.colorWhite);
            //状态栏字体变色
            StatusBarUtils.setTextColorStatusBar(this, true);
        }
        // The empty-state text and image are set once here, and update only shows or hides
        // rl_nodata.
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("抱歉，搜不到您想要的结果");
        iv_no_data.setImageResource(R.mipmap.nosearch);
    }

    @Override
    public void initPresenter() {
        // initData calls methods on presenter, so presenter must be set here before initData runs.
        presenter = new SearchPresenter(this, SearchModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            key = intent.getStringExtra("key");
            goodIdList = (ArrayList<String>) intent.getSerializableExtra("goodBeanIdList");
        }
        et_search.setText(key);

        if (BBCUtil.ifBillVip(this)) {
            type = 1;
        } else {
            type = 0;
        }
        showWaitDialog();
        Map<String, Object> params = new HashMap<String, Object>();
        // With a null or empty key the request carries no "name" parameter at all.
        if (!BBCUtil.isEmpty(key)) {
            params.put("name", key);
        }
        ((SearchPresenter) presenter).reqSolrByParam(params, sort, order, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tj_goodsearch;
    }

    /**
     * Message 0 asks for the next page with the same key, sort and order, but only while
     * presenter.haveMore is true; any other what value does nothing.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    if (((SearchPresenter) presenter).haveMore) {
                        Map<String, Object> params = new HashMap<String, Object>();
                        if (!BBCUtil.isEmpty(key)) {
                            params.put("name", key);
                        }
                        ((SearchPresenter) presenter).reqSolrByParam(params, sort, order, true);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void update(Observable o, Object arg) {
        // Only "reqSolrByParam" notifications are handled, and the list then shows exactly what
        // the model currently holds.
        if ("reqSolrByParam".equals(arg)) {
            goodBeanList.clear();
            goodBeanList.addAll(((SearchModel) ((SearchPresenter) presenter).model).getGoodBeanList());
            // The adapter is created on the first result and after that only told that its list
            // changed.
            if (scGoodAdapter == null) {
                scGoodAdapter = new SCGoodAdapter(this, goodBeanList, true, presenter, 2, handler, type);
                lv_tjgood.setAdapter(scGoodAdapter);
            } else {
                scGoodAdapter.notifyDataSetChanged();
            }
            // An empty result shows rl_nodata over the list, and any goods hide it again.
            if(goodBeanList.size()>0){
                rl_nodata.setVisibility(View.GONE);
            }else{
                rl_nodata.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void refreshNet() {
        super.refreshNet();
    }
}
