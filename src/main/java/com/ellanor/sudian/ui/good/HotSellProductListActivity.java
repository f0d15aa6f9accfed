/*
 * Shows hot-selling product categories as tabs, with one list fragment per tab. The tab list is
 * requested from the presenter and arrives in update(), which builds the fragments, picks the
 * first tab to show and tracks which tabs still need to reload. Returning from login or retrying
 * the network marks every tab stale and reloads the current one. A local "SD_TIME_TASK" broadcast
 * is passed on to every fragment so its countdowns tick, and TimeService is started on each
 * resume.
 */
package com.ellanor.sudian.ui.good;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.HotSellTab;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.local.HotSellModel;
import com.ellanor.sudian.presenter.HotSellPresenter;
import com.ellanor.sudian.service.TimeService;
import com.ellanor.sudian.ui.widget.dialog.CommonShareDialog;
import com.ellanor.sudian.ui.widget.tab.HotSellTablayout;
import com.ellanor.sudian.util.BBCUtil;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class HotSellProductListActivity extends BaseLangActivity<HotSellPresenter> {

    @BindView(R.id.ct_hot_sell_layout)
    HotSellTablayout ctHotSellLayout;

    /**
     * Holds one fragment per tab, in the same order as the tab list, so a tab position indexes
     * both this list and isNeedReArr.
     */
    private List<Fragment> mFragments;
    private String id;
    /**
     * Holds one flag per tab, where true means that tab reloads the next time it is selected. It
     * stays null until the tab list arrives, and refreshNet uses that to choose between reloading
     * fragments and requesting the tabs again.
     */
    private boolean[] isNeedReArr;
    /**
     * Holds the tab to select once the tabs are built, and -1 means none has been chosen yet.
     */
    private int initPostion = -1;

    //是否活着
    public static boolean isAlive = true;
    /**
     * onActivityResult acts on this request code only together with result code 200.
     */
    public static final int REQ_LOGIN = 100;


    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_sell_product_list;
    }

    @Override
    public void initView() {
        initLoading();
        // The share button shows the wait dialog and requests share info, and the reply comes back
        // to update() as "reqShareInfo".
        initTitleBar(true, "爆品", R.mipmap.share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWaitDialog();
                presenter.reqShareInfo("", "19");
            }
        });

        // The receiver is unregistered again in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("SD_TIME_TASK"));
    }

    @Override
    public void initPresenter() {
        presenter = new HotSellPresenter(this, HotSellModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The id is a tab id in string form, compared later against getId() + "".
            id = intent.getStringExtra("id");
        }

        showWaitDialog();
        presenter.reqHotSellClass();
    }

    private List<HotSellTab> getData() {
        List<HotSellTab> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            HotSellTab hotSellTab = new HotSellTab();
            hotSellTab.setId(i);
            if (i == 3) {
                hotSellTab.setIfMainPush(true);
            }
            hotSellTab.setName("tab" + i);
            list.add(hotSellTab);
        }
        return list;
    }

    @Override
    public void update(Observable o, Object arg) {
        // arg names the request that finished, and each branch reads its result from the
        // presenter's model.
        if ("reqHotSellClass".equals(arg)) {
            List<HotSellTab> list = presenter.model.getHotSellTabList();
            if (list == null) {
                return;
            }

            int tabMode;
            // More than 4 tabs scroll, so 5 tabs become scrollable while 4 share the width in
            // fixed mode.
            if (list.size() > 4) {
                tabMode = TabLayout.MODE_SCROLLABLE;
            } else {
                tabMode = TabLayout.MODE_FIXED;
            }

            mFragments = new ArrayList<>();
            // The array is sized to the tab list so that tab positions index it directly.
            isNeedReArr = new boolean[list.size()];

            //一开始，是标注全部都需要（重新）请求接口获取数据，只要该tab不重新请求，就会设置isNeedReArr对应位置为false
            //后面如果登录返回或者重新加载网络，就会把全部都设置为true
            setRefreshState();

            for (int i = 0; i < list.size(); i++) {
                HotSellTab hotSellTab = list.get(i);

                HotSellProductListFragment fragment = new HotSellProductListFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("id", hotSellTab.getId());
                if (i == 0) {
                    // The first tab loads itself in its own initData, so its flag is cleared here
                    // to keep onTabSelected from loading it a second time.
                    isNeedReArr[0] = false;
                    bundle.putBoolean("firstReqData", true);//第一页tab默认选中，不会回调onTabSelected
                }
                fragment.setArguments(bundle);
                mFragments.add(fragment);

                // Only the first main-push tab sets the position. A tab whose id matches the
                // intent id overrides it, so with main push at indexes 1 and 2 and an intent id
                // matching index 2, the result is 2.
                if (initPostion == -1 && hotSellTab.isIfMainPush()) {
                    initPostion = i;
                }

                if (!BBCUtil.isEmpty(id) && id.equals(hotSellTab.getId() + "")) {
                    initPostion = i;
                }
            }

            ctHotSellLayout.init(tabMode, mFragments, list, getSupportFragmentManager());

            // Selection runs 100 ms after init, and if no tab was chosen it falls back to position
            // 0.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (initPostion == -1) {
                        initPostion = 0;
                    }
                    ctHotSellLayout.setPos(initPostion);
                }
            }, 100);

            ctHotSellLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = ctHotSellLayout.getTabLayout().getSelectedTabPosition();
                    // Only a stale tab reloads on selection. refreshFragment clears its flag, so
                    // switching back and forth does not fetch again.
                    if (isNeedReArr != null && isNeedReArr[position]) {
                        refreshFragment(position);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

        } else if ("reqShareInfo".equals(arg)) {
            ShareBean shareBean = presenter.model.getShareBean();
            if (shareBean != null) {
                CommonShareDialog dialog = new CommonShareDialog(this, shareBean);
            }
        }
    }

    /**
     * Marks every tab stale, and does nothing before the tab list has arrived.
     */
    public void setRefreshState() {
        if (isNeedReArr != null) {
            for (int i = 0; i < isNeedReArr.length; i++) {
                isNeedReArr[i] = true;
            }
        }
    }


    /**
     * A position of -1 means the currently selected tab. A position still negative after that
     * means nothing is selected, so the method returns. Otherwise it clears the flag and reloads
     * that fragment with the wait dialog shown.
     */
    public void refreshFragment(int position) {
        if (position == -1) {
            position = ctHotSellLayout.getTabLayout().getSelectedTabPosition();
        }
        if (position < 0) {
            return;
        }
        isNeedReArr[position] = false;
        if (mFragments != null && mFragments.size() > position) {
            ((HotSellProductListFragment) mFragments.get(position)).refresh(true);
        }
    }

    /**
     * On each SD_TIME_TASK broadcast, every fragment is asked to update its countdown time.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mFragments != null) {
                for (int i = 0; i < mFragments.size(); i++) {
                    HotSellProductListFragment fragment = (HotSellProductListFragment) mFragments.get(i);
                    if (fragment != null) {
                        fragment.updateTime();
                    }
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        try {
            Intent serIntent = new Intent(this, TimeService.class);
            // Runs on every resume, and any exception from starting the service is ignored.
            startService(serIntent);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 200 for REQ_LOGIN triggers the reload.
        if (resultCode == 200) {
            if (requestCode == REQ_LOGIN) {
                //登录返回后，无论第一、第二...Tab，都需要重新请求数据
                if (isNeedReArr != null) {
                    setRefreshState();
                    refreshFragment(ctHotSellLayout.getTabLayout().getSelectedTabPosition());
                }
            }
        }
        // UMShareAPI receives every result, whatever the request and result codes.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void refreshNet() {
        super.refreshNet();
        // If the tabs were built, only the fragments reload. Otherwise the tab list never arrived,
        // so it is requested again.
        if (isNeedReArr != null) {
            setRefreshState();
            refreshFragment(ctHotSellLayout.getTabLayout().getSelectedTabPosition());
        } else {
            showWaitDialog();
            presenter.reqHotSellClass();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        isAlive = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isAlive = false;
    }
}
