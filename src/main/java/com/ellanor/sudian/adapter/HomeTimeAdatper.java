/*
 * Keeps a scrollable TabLayout in step with a list of flash-sale sessions and reports tab taps to
 * a handler. creatTimeTab rebuilds one custom tab per session, and refreshTimeTab fills in each
 * tab's time, status text and selected styling. setSelectPostition moves the highlight and then
 * selects the tab after a delay. The selected index is shared state: refreshTimeTab reads it and
 * the tab click listeners write it. Callers must run creatTimeTab before refreshTimeTab, because
 * the refresh indexes the session list by tab position.
 */
package com.ellanor.sudian.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.LimitTimeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 秒杀场次tab：每个场次一个自定义tab(时间+状态)，点击tab发送 what=1、arg1=位置 给handler
 */
public class HomeTimeAdatper {

    private Context context;
    private Handler handler;
    private TabLayout tb_limittime;
    private List<LimitTimeBean> limitTimeBeans;
    /**
     * Index of the highlighted tab. It starts at 0, so the first tab is highlighted before any
     * selection is made.
     */
    private int selectPostition; // 当前选中Tab位置

    public HomeTimeAdatper(Context context, TabLayout tb_limittime, Handler handler) {
        this.tb_limittime = tb_limittime;
        this.context = context;
        this.handler = handler;
        // Scrollable mode lets any number of session tabs overflow sideways.
        this.tb_limittime.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * 按场次重建全部tab，null当作空列表；tab的文字在refreshTimeTab中设置
     */
    public void creatTimeTab(List<LimitTimeBean> limitTimeBeans) {
        // With null or an empty list, all tabs are removed and none are added.
        if (limitTimeBeans == null) {
            limitTimeBeans = new ArrayList<>();
        }
        this.limitTimeBeans = limitTimeBeans;
        tb_limittime.removeAllTabs();
        for (int i = 0; i < limitTimeBeans.size(); i++) {
            tb_limittime.addTab(tb_limittime.newTab());
            // Each tab gets its own child_limittime_new2 view. Its texts stay as the layout
            // defines them until refreshTimeTab runs.
            tb_limittime.getTabAt(i).setCustomView(R.layout.child_limittime_new2);
        }
    }

    /**
     * 刷新每个tab的时间、状态和选中样式，须在creatTimeTab之后调用
     */
    public void refreshTimeTab() {
        TabLayout.Tab tabAt;
        HomeTimeTabHolder holder;
        LimitTimeBean bean;
        // Loops over tabs rather than sessions. The two counts match because creatTimeTab adds
        // exactly one tab per session.
        for (int i = 0; i < tb_limittime.getTabCount(); i++) {
            tabAt = tb_limittime.getTabAt(i);
            holder = (HomeTimeTabHolder) tabAt.getCustomView().getTag();
            // The holder is cached in the custom view's tag, so view lookups happen once per tab
            // view. Tabs rebuilt by creatTimeTab get new views and therefore new holders.
            if (holder == null) {
                holder = new HomeTimeTabHolder(tabAt.getCustomView());
                tabAt.getCustomView().setTag(holder);
            }
            // The selected tab gets red time text, white bold status on a red background and a
            // visible indicator. Other tabs get dark text on white and an invisible indicator that
            // still keeps its space.
            if (selectPostition == i) {
                holder.tv_limite_time.setTextColor(context.getResources().getColor(R.color.colorRedMain));
                holder.tv_limite_tip.setTextColor(context.getResources().getColor(R.color.colorWhite));
                holder.tv_limite_tip.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.tv_limite_tip.setBackgroundResource(R.drawable.bg_rect_red_9dp);
                holder.view_indicator.setVisibility(View.VISIBLE);
            } else {
                holder.tv_limite_time.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                holder.tv_limite_tip.setTextColor(context.getResources().getColor(R.color.colorBlackText2));
                holder.tv_limite_tip.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.tv_limite_tip.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                holder.view_indicator.setVisibility(View.INVISIBLE);
            }
            holder.tv_limite_time.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            bean = limitTimeBeans.get(i);
            holder.tv_limite_time.setText(bean.getShowTime());
            // States -1, 1 and 2 map to the ended, in-progress and warming-up labels. Any other
            // value leaves the status text as it was.
            if (bean.getActiveState() == -1) {
                holder.tv_limite_tip.setText("已结束");
            } else if (bean.getActiveState() == 1) {
                holder.tv_limite_tip.setText("秒杀中");
            } else if (bean.getActiveState() == 2) {
                holder.tv_limite_tip.setText("预热中");
            }
            final int nowPosition = i;
            // The listener is reassigned on every refresh. A tap first updates the selection and
            // restyles the tabs, then sends what 1 with arg1 set to the tab index, so the receiver
            // sees the new selection already applied.
            tabAt.getCustomView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectPostition(nowPosition);
                    if (handler != null) {
                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = nowPosition;
                        handler.sendMessage(message);
                    }
                }
            });
        }
    }

    public int getSelectPostition() {
        return selectPostition;
    }

    /**
     * 超出列表或未创建tab时返回null
     */
    public LimitTimeBean getItemSelect(int position) {
        // Returns null for a position at or past the end, or when no sessions have been set yet.
        if (limitTimeBeans != null && limitTimeBeans.size() > position) return limitTimeBeans.get(position);
        else return null;
    }

    public int getItemCount() {
        if (limitTimeBeans == null) {
            return 0;
        }
        return limitTimeBeans.size();
    }

    /**
     * 立即刷新样式，100ms后再选中对应tab(滚动到可见)
     */
    public void setSelectPostition(final int selectPostition) {
        // Styles are applied at once, but the select call waits 100 ms. It then rechecks the tab,
        // since the tabs may have been rebuilt in the meantime, and skips selection if the tab is
        // gone.
        this.selectPostition = selectPostition;
        refreshTimeTab();
        tb_limittime.postDelayed(new Runnable() {
            @Override
            public void run() {
                TabLayout.Tab tabAt = tb_limittime.getTabAt(selectPostition);
                if (tabAt != null && tabAt.getCustomView() != null) {
                    tabAt.select();
                }
            }
        }, 100);
    }

    /**
     * Holds the three views of one tab's custom layout.
     */
    static class HomeTimeTabHolder {
        TextView tv_limite_time;
        TextView tv_limite_tip;
        View view_indicator;

        HomeTimeTabHolder(View view) {
            tv_limite_time = (TextView) view.findViewById(R.id.tv_limite_time);
            tv_limite_tip = (TextView) view.findViewById(R.id.tv_limite_tip);
            view_indicator = view.findViewById(R.id.view_indicator);
        }
    }
}
