/*
 * Shows the message center in one of two modes, chosen by the "type" extra: with no type it lists
 * message categories, and with a type it lists that category's messages. Tapping a category either
 * opens customer service or starts another copy of this activity, passing the category's type,
 * title and icon. Both modes load through NewsPresenter and are drawn in update, which builds the
 * adapter on the first response and only notifies it after that.
 */
package com.ellanor.sudian.ui.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.NewsAdapter;
import com.ellanor.sudian.adapter.NewsCentralAdapter;
import com.ellanor.sudian.adapter.NoticeAdapter;
import com.ellanor.sudian.adapter.OrderMessageAdapter;
import com.ellanor.sudian.model.api.NewsBean;
import com.ellanor.sudian.model.api.NewsDetail;
import com.ellanor.sudian.model.local.NewsModel;
import com.ellanor.sudian.presenter.NewsPresenter;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 消息中心：不传type时是消息分类(客服、订单、到货、公告...)，点分类进同一页面的该类消息列表
 * type 2:订单消息 4:到货通知 5:客服(七鱼) 其他:公告类消息
 */
public class NewsCentralActivity extends BaseLangActivity<NewsPresenter> {

    public static final int TYPE_ORDER = 2;//订单消息
    public static final int TYPE_NOTICE = 4;//到货通知
    public static final int TYPE_KF = 5;//客服消息

    private ListView lv_list;
    private RelativeLayout rl_nodata;
    private ImageView iv_no_data;
    private TextView tv_no_data;

    /**
     * -1 selects category mode; any other value is passed to reqListAnnouncement and decides which
     * list adapter is used.
     */
    private int type = -1;//-1:消息分类
    /**
     * These lists back the adapter, so update clears and refills them in place instead of
     * replacing them.
     */
    private List<NewsBean> newsBeanList = new ArrayList<>();
    private List<NewsDetail> newsDetailList = new ArrayList<>();
    private BaseAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_central;
    }

    @Override
    public void initPresenter() {
        presenter = new NewsPresenter(this, NewsModel.class);
    }

    @Override
    public void initView() {
        lv_list = findViewById(R.id.lv_list);
        rl_nodata = findViewById(R.id.rl_nodata);
        iv_no_data = findViewById(R.id.iv_no_data);
        tv_no_data = findViewById(R.id.tv_no_data);
        initLoading();
        iv_no_data.setImageResource(R.mipmap.order_no_data);
        tv_no_data.setText("暂无消息");
        rl_nodata.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", -1);
        String title = intent.getStringExtra("title");
        if (type == -1) {
            initTitleBar(true, "消息中心");
            lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The bounds check ignores taps outside the loaded categories, for example
                    // position 3 when only three categories are loaded.
                    if (position >= 0 && position < newsBeanList.size()) {
                        clickNews(newsBeanList.get(position));
                    }
                }
            });
            showWaitDialog();
            presenter.reqMessageIndex();
        } else {
            initTitleBar(true, title == null ? "消息" : title);
            showWaitDialog();
            presenter.reqListAnnouncement(type, false);
        }
    }

    /**
     * 点消息分类：客服进七鱼，其他进该类消息列表
     */
    private void clickNews(NewsBean newsBean) {
        // Marks the category read locally and redraws at once; onRestart later reloads the real
        // unread state from the server.
        newsBean.setReadStatus(true);
        adapter.notifyDataSetChanged();
        // The customer-service category (type 5) opens the service page instead of a list.
        if (newsBean.getType() == TYPE_KF) {
            SDJumpUtil.goNativeZXKF2(this, null, "");
        } else {
            // A new copy of this same activity shows the list; title and iconStr travel as extras
            // for initData and for the generic NewsAdapter.
            Intent intent = new Intent(this, NewsCentralActivity.class);
            intent.putExtra("type", newsBean.getType());
            intent.putExtra("title", newsBean.getTitleTemp());
            intent.putExtra("iconStr", newsBean.getImgUrl());
            ActivityUtil.getInstance().start(this, intent);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //回到分类页时刷新未读状态
        if (type == -1) {
            // Only category mode reloads, so coming back from a category list refreshes its unread
            // marks.
            presenter.reqMessageIndex();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqMessageIndex".equals(arg)) {
            newsBeanList.clear();
            if (presenter.model.getNewsBeanList() != null) {
                newsBeanList.addAll(presenter.model.getNewsBeanList());
            }
            // The adapter is created once per instance; type never changes after initData, so the
            // adapter class picked on the first response stays correct.
            if (adapter == null) {
                adapter = new NewsCentralAdapter(this, newsBeanList);
                lv_list.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // An empty or null server list shows the no-data view in place of the list.
            showNoData(newsBeanList.size() == 0);
        } else if ("reqListAnnouncement".equals(arg)) {
            newsDetailList.clear();
            if (presenter.model.getNewsDetailList() != null) {
                newsDetailList.addAll(presenter.model.getNewsDetailList());
            }
            if (adapter == null) {
                // Order messages (2) and arrival notices (4) have their own adapters; every other
                // type uses NewsAdapter with the icon passed from the category page.
                if (type == TYPE_ORDER) {
                    adapter = new OrderMessageAdapter(this, newsDetailList, presenter, type);
                } else if (type == TYPE_NOTICE) {
                    adapter = new NoticeAdapter(this, newsDetailList, presenter, type);
                } else {
                    adapter = new NewsAdapter(this, newsDetailList, presenter, type, getIntent().getStringExtra("iconStr"), null);
                }
                lv_list.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            showNoData(newsDetailList.size() == 0);
        }
    }

    private void showNoData(boolean noData) {
        if (noData) {
            rl_nodata.setVisibility(View.VISIBLE);
            lv_list.setVisibility(View.GONE);
        } else {
            rl_nodata.setVisibility(View.GONE);
            lv_list.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshNet() {
        super.refreshNet();
        // Retrying after a network error reruns all of initData, including the title setup and the
        // first request.
        initData();
    }
}
