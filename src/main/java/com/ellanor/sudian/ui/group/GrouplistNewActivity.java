/*
 * Sets up the group-buying screen with two tabs and relays three kinds of events to both tab
 * fragments: activity results, network refreshes and the local "SD_TIME_TASK" broadcast. The
 * fragments array is created in initData, and every relay method returns early while it is still
 * null. The time receiver is registered in initView and unregistered in onDestroy, so the two
 * calls stay paired over the activity's life. onResume starts TimeService on every resume.
 */
package com.ellanor.sudian.ui.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.BindView;

import com.zenmevik.mytablayout.CouponTabLayout;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.sudian.R;
import com.ellanor.sudian.service.TimeService;

import java.util.Observable;

public class GrouplistNewActivity extends BaseLangActivity {
    @BindView(R.id.tab_group)
    CouponTabLayout tab_group;
    private Fragment[] fragments;
    /**
     * Request code that IngGroupFragment passes when it opens settlement. onActivityResult below
     * refreshes the tabs for any request or result code, not only this one.
     */
    public final static int REQ_GROUPZ_PAY_COMPLATE = 1000;

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void initView() {
        initTitleBar("拼团商城");
        // Registered here and unregistered in onDestroy; moving either call breaks the pairing and
        // leaves the receiver attached after the activity is gone.
        LocalBroadcastManager.getInstance(GrouplistNewActivity.this).registerReceiver(timeReceiver,
                new IntentFilter("SD_TIME_TASK"));
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        String[] tabs = new String[]{"超值拼团", "进行中的拼团"};
        // Slot 0 must hold CzGroupFragment and slot 1 IngGroupFragment; each relay method checks
        // these exact slots with instanceof and skips any slot that holds another type.
        fragments = new Fragment[2];
        fragments[0] = new CzGroupFragment();
        fragments[1] = new IngGroupFragment();
        // The first argument is the tab mode (1, TabLayout.MODE_FIXED); the fragment and title
        // arrays must have the same length, two here.
        tab_group.init(1, fragments, tabs, getSupportFragmentManager());
        tab_group.reflex(this);
        tab_group.select(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_grouplist_new;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception from startService is swallowed, so the screen still resumes if the service
        // cannot be started, for example when the app is in the background on Android 8 and later.
        try {
            startService(new Intent(this, TimeService.class));
        } catch (Exception e) {
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(GrouplistNewActivity.this).unregisterReceiver(timeReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragments == null) {
            return;
        }
        // The first tab only redraws its current data, while the second tab requests its list
        // again from the network.
        if (fragments[0] != null) {
            if (fragments[0] instanceof CzGroupFragment) {
                ((CzGroupFragment) fragments[0]).notifyDataSetChanged();
            }
        }
        if (fragments[1] != null) {
            if (fragments[1] instanceof IngGroupFragment) {
                ((IngGroupFragment) fragments[1]).refreshNet();
            }
        }
    }

    @Override
    public void refreshNet() {
        super.refreshNet();
        if (fragments == null) {
            return;
        }
        if (fragments[0] != null) {
            if (fragments[0] instanceof CzGroupFragment) {
                ((CzGroupFragment) fragments[0]).refreshNet();
            }
        }
        if (fragments[1] != null) {
            if (fragments[1] instanceof IngGroupFragment) {
                ((IngGroupFragment) fragments[1]).refreshNet();
            }
        }
    }

    /**
     * 时间修改广播
     */
    private BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        // Each broadcast makes both tabs call setTime, so their time-dependent views update
        // together; IngGroupFragment passes this on to its adapter.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (fragments == null) {
                return;
            }
            if (fragments[0] != null) {
                if (fragments[0] instanceof CzGroupFragment) {
                    ((CzGroupFragment) fragments[0]).setTime();
                }
            }
            if (fragments[1] != null) {
                if (fragments[1] instanceof IngGroupFragment) {
                    ((IngGroupFragment) fragments[1]).setTime();
                }
            }
        }
    };

}
