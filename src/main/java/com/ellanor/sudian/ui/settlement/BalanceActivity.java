/*
 * Shows the user's balance, a list of ongoing cash-return entries and a two-column staggered grid
 * of hot goods that loads more pages on demand. initData asks the presenter for the return-cash
 * list and the leader detail. Results come back through update() under a name string. The
 * return-cash result also triggers the first goods request. The shared handler receives messages
 * from the adapters to page goods or request share info. A local "SD_TIME_TASK" broadcast,
 * registered in initView and removed in onDestroy, makes the return-cash adapter refresh its
 * times.
 */
package com.ellanor.sudian.ui.settlement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.StatusBarUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.BalanceReturnCashAdapter;
import com.ellanor.sudian.adapter.StaggeredGoodAdapter;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.PayResultReturnCashDetial;
import com.ellanor.sudian.model.local.HomeModel;
import com.ellanor.sudian.presenter.HomePresenter;
import com.ellanor.sudian.service.TimeService;
import com.ellanor.sudian.ui.widget.CustomListView;
import com.ellanor.sudian.ui.widget.dialog.CommonShareDialog;
import com.ellanor.sudian.ui.widget.recyclelayout.MyStaggeredGridLayoutManager;
import com.ellanor.sudian.util.BBCUtil;

import java.util.List;
import java.util.Observable;

public class BalanceActivity extends BaseLangActivity<HomePresenter> {

    @BindView(R.id.m_statusBar)
    View mStatusBar;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.lv_cash_list)
    CustomListView lvCashList;
    @BindView(R.id.rv_goodslist)
    RecyclerView rvGoodslist;

    /**
     * Set once in initView from BBCUtil.ifBillVip and handed to the goods adapter only when that
     * adapter is first created.
     */
    private int type;    //是否是账单会员：1是，0否
    private BalanceReturnCashAdapter balanceReturnCashAdapter;
    private StaggeredGoodAdapter goodAdapter;

    /**
     * Runs on every local "SD_TIME_TASK" broadcast. The null check matters because broadcasts can
     * arrive before the first return-cash result has created the adapter.
     */
    private BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (balanceReturnCashAdapter != null) {
                balanceReturnCashAdapter.settime();
            }
        }
    };

    /**
     * Passed to both adapters. what 0 asks for the next goods page and what 1 asks for share info.
     * Created without a Looper argument, it uses the thread that builds the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // haveMore stops paging once the presenter reports no further pages.
                    if (presenter.haveMore) {
                        //请求下一页数据
                        presenter.reqHotGoods(true);
                    }
                    break;

                case 1:
                    showWaitDialog();
                    // msg.obj must be non-null because its toString() is sent with the fixed "28".
                    presenter.reqShareInfo(msg.obj.toString(), "28");
                    break;
            }

            super.handleMessage(msg);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance;
    }

    @Override
    public void initView() {
        // 沉浸式状态栏
        mStatusBar.setVisibility(View.GONE);
        // On KitKat and above, the placeholder view is made visible, made transparent and sized to
        // the real status bar height. Below KitKat it stays hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mStatusBar.setVisibility(View.VISIBLE);
            mStatusBar.setBackgroundResource(R.color.transparent);
            int statusBarHeight = StatusBarUtils.getStatusHeight(this);
            mStatusBar.getLayoutParams().height = statusBarHeight;
        } else {
            mStatusBar.setVisibility(View.GONE);
        }

        if (BBCUtil.ifBillVip(this)) {
            type = 1;
        } else {
            type = 0;
        }

        // Must stay paired with the unregister in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(timeReceiver,
                new IntentFilter("SD_TIME_TASK"));//注册本地广播监听器
    }

    @Override
    public void initPresenter() {
        presenter = new HomePresenter(this, HomeModel.class);
    }

    @Override
    public void initData() {
        // Resetting to 0 makes the next goods result count as a full refresh.
        preSize = 0;
        showWaitDialog();
        // Both requests run without waiting for each other. Each answers through update() under
        // its own method name.
        presenter.queryOnGoingReturnCashListByUserId();
        presenter.findUserLeaderDetailById();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //开启计次时
        super.onResume();
        try {
            // Any exception from starting the service is swallowed, so syncTime below still runs.
            Intent intentService = new Intent(this, TimeService.class);
            startService(intentService);
        } catch (Exception ex) {

        }
        presenter.syncTime();
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("queryOnGoingReturnCashListByUserId".equals(arg)) {
            // The first goods page is requested only after the return-cash result, passing false
            // where the handler passes true for later pages.
            presenter.reqHotGoods(false);
            List<PayResultReturnCashDetial> payResultReturnCashDetialList = ((HomeModel) presenter.model).getPayResultReturnCashDetialList();
            // A null list leaves any existing adapter and its rows untouched.
            if (null != payResultReturnCashDetialList) {
                if (balanceReturnCashAdapter == null) {
                    balanceReturnCashAdapter = new BalanceReturnCashAdapter(this, payResultReturnCashDetialList, handler);
                    lvCashList.setAdapter(balanceReturnCashAdapter);
                } else {
                    balanceReturnCashAdapter.setData(payResultReturnCashDetialList);
                    balanceReturnCashAdapter.notifyDataSetChanged();
                }
            }
        } else if ("reqHotGoods".equals(arg)) {
            List<GoodBean> goodBeanList = ((HomeModel) presenter.model).getGoodBeanList();

            // The first result builds the adapter and a 2-span vertical staggered layout. preSize
            // records what is now shown.
            if (goodAdapter == null) {
                goodAdapter = new StaggeredGoodAdapter(this, goodBeanList, handler, 0, true, true);
                MyStaggeredGridLayoutManager staggeredGridLayoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                rvGoodslist.setLayoutManager(staggeredGridLayoutManager);
                goodAdapter.setType(type);
                rvGoodslist.setAdapter(goodAdapter);

                preSize = goodBeanList.size();
            } else {
                // Example: with 20 shown and 40 now loaded, items 20 to 39 are inserted. An
                // unchanged size, or preSize 0, gives a full refresh instead.
                if (preSize == 0 || goodBeanList.size() == preSize) {
                    goodAdapter.notifyDataSetChanged();
                } else {
                    // 只通知新加载的那部分数据
                    goodAdapter.notifyItemRangeInserted(preSize, goodBeanList.size() - preSize);
                }
                preSize = goodBeanList.size();
            }
        } else if ("reqShareReturnInfo".equals(arg)) {
            new CommonShareDialog(this, presenter.model.getShareBean());
        }else if ("findUserLeaderDetailById".equals(arg)) {
            if (null != presenter.model.getCashDetial()) {
                // The "¥" sign is at index 0, so the span over 0..1 resizes only the currency
                // sign. A null cash detail shows ¥0 with the same styling.
                SpannableString ssb = new SpannableString("¥" + String.valueOf(presenter.model.getCashDetial().getCashAmount()));
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan((int)
                        getResources().getDimension(R.dimen.ysf_text_size_13));
                ssb.setSpan(ass, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvBalance.setText(ssb);
            } else {
                SpannableString ssb = new SpannableString("¥" + String.valueOf(0));
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan((int)
                        getResources().getDimension(R.dimen.ysf_text_size_13));
                ssb.setSpan(ass, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvBalance.setText(ssb);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(timeReceiver);
    }

    /**
     * Number of goods the grid held after the last update, used to find which rows are new.
     */
    private int preSize;

    /**
     * The back icon closes the screen through goBack.
     */
    @OnClick({R.id.iv_back, R.id.btn_balance_detial})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.btn_balance_detial:
                break;
        }
    }

}
