/*
 * Hosts two tabs of TjGoodFragment, bought goods at index 0 and favorited goods at index 1, plus a
 * search box. initData reads the goodBeanIdList extra and hands it to each fragment's arguments
 * and to the search screen. Per-tab flags in isNeedReArr delay reloads: setRefreshState marks
 * every tab, and selecting a marked tab reloads it through refreshFragment, which clears the flag.
 * A successful result from TjGoodsearchActivity is passed straight back to this activity's caller
 * through ActivityUtil.exitResult.
 */
package com.ellanor.sudian.ui.sucai;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevik.mytablayout.CustomeTablayout;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;
import com.ellanor.sudian.util.BBCUtil;

import java.util.ArrayList;
import java.util.Observable;

public class TjGoodActivity extends BaseLangActivity{

    @BindView(R.id.m_statusBar)
    View mStatusBar;
    @BindView(R.id.ct_tjgood_layout)
    CustomeTablayout ct_tjgood_layout;
    @BindView(R.id.et_search)
    CleanableEditText et_search;

    /**
     * One fragment per tab. The array position, the tab position and the fragment's "index"
     * argument are the same number.
     */
    private TjGoodFragment[] mFragments;
    /**
     * A true entry at position i means tab i reloads the next time it is selected. It stays null
     * until initData runs, which the null checks below rely on.
     */
    private boolean[] isNeedReArr;

    /**
     * Request code for the search screen. onActivityResult only acts on results carrying this
     * code.
     */
    private final int REQ_ADD_TJGOOD = 100;

    /**
     * Replaced in initData by the intent extra. If the launching intent lacks that extra,
     * getSerializableExtra returns null, and null is then passed to the fragments and to the
     * search screen.
     */
    private ArrayList<String> goodIdList = new ArrayList<>();

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tj_good;
    }

    @Override
    public void initView() {
        initLoading();
        //状态栏颜色及字体颜色
        mStatusBar.setVisibility(View.GONE);
        // On KitKat and later the status bar becomes translucent, and the placeholder view is
        // sized to the status bar height so content starts below it. On older versions the
        // placeholder stays GONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtils.translateStatusBar(this);
            mStatusBar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp = mStatusBar.getLayoutParams();
            lp.height = StatusBarUtils.getStatusHeight(this);
            mStatusBar.setLayoutParams(lp);
            mStatusBar.setBackgroundResource(R.color.colorWhite);
            StatusBarUtils.setTextColorStatusBar(this, true);
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent!=null){
            goodIdList = (ArrayList<String>) intent.getSerializableExtra("goodBeanIdList");
        }

        //命名有问题，mFragments为Fragment的对象数组，这里代表分类个数
        mFragments = new TjGoodFragment[2];
        isNeedReArr = new boolean[2];
        // Each fragment gets its tab index and the same list reference. The fragment reads both in
        // its own initData.
        for (int i = 0; i < 2; i++) {
            mFragments[i] = new TjGoodFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            bundle.putSerializable("goodBeanIdList", goodIdList);
            mFragments[i].setArguments(bundle);
        }
        ct_tjgood_layout.init(1,  mFragments, new String[]{"购买的商品", "收藏的商品"}, this.getSupportFragmentManager());

        ct_tjgood_layout.reflex(this);

        // Example: after setRefreshState both flags are true. Selecting tab 1 reloads fragment 1
        // and clears flag 1, so selecting it again does not reload.
        ct_tjgood_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //当切换tab 时，刷新当前fragment，
                int index = ct_tjgood_layout.getTabLayout().getSelectedTabPosition();
                //判断该板块是否需要重新刷新
                if (isNeedReArr != null && isNeedReArr[index]) {
                    refreshFragment(index);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //搜索框
        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.requestFocus();
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action is handled and returns true, which consumes the
                // event. Any other action returns false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = et_search.getText().toString();
                    // The key is trimmed after the emptiness check. The id list is sent along so
                    // the search screen works with the same list.
                    if (!BBCUtil.isEmpty(key)) {
                        key = key.trim();
                        Intent intent = new Intent(TjGoodActivity.this, TjGoodsearchActivity.class);
                        intent.putExtra("key", key);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("goodBeanIdList", goodIdList);
                        intent.putExtras(bundle);
                        //跳转到TjGoodsearchActivity
                        ActivityUtil.getInstance().startResult(TjGoodActivity.this, intent,REQ_ADD_TJGOOD);
                    } else {
                        ToastUtil.show(TjGoodActivity.this, "请输入关键词");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.tv_cancel})
    public void clickCancel(){
        goBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful search that returns data closes this screen and forwards that data. A
        // cancelled search leaves the screen open.
        if(resultCode== Activity.RESULT_OK && requestCode==REQ_ADD_TJGOOD && data!=null){
            ActivityUtil.getInstance().exitResult(this, data, Activity.RESULT_OK);
        }

    }

    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * An index of -1 means the currently selected tab. For example, refreshFragment(-1) with tab 0
     * selected clears flag 0 and reloads fragment 0. The flag is cleared before the reload starts.
     */
    public void refreshFragment(int index) {
        //刷新当前板块
        if (index == -1) {
            index = ct_tjgood_layout.getTabLayout().getSelectedTabPosition();
        }
        isNeedReArr[index] = false;
        if (mFragments != null && mFragments.length > index) {
            mFragments[index].refresh();
        }

    }

    /**
     * 设置刷新状态统一刷新
     */
    public void setRefreshState() {
        // Only marks the flags. Nothing reloads until a tab is selected or refreshFragment is
        // called.
        if (isNeedReArr != null) {
            for (int i = 0; i < isNeedReArr.length; i++) {
                isNeedReArr[i] = true;
            }
        }
    }

    @Override
    public void refreshNet() {
        super.refreshNet();
        // Before initData the flags are null and only the base refresh runs. Otherwise every tab
        // is marked and the current one reloads at once, so the other tab reloads when it is next
        // selected.
        if (isNeedReArr != null) {
            setRefreshState();
            int index = ct_tjgood_layout.getTabLayout().getSelectedTabPosition();
            refreshFragment(index);
        }
    }
}
