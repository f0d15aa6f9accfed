/*
 * Builds one scrollable custom tab per recommended topic in a TabLayout and reports taps to a
 * Handler. creatTimeTab clears the tabs and adds one blank custom tab per list entry, and
 * refreshTimeTab then fills in titles and styles. They must run in that order, and refreshTimeTab
 * must run again after every creatTimeTab, because it reads titles from the list by tab index. The
 * selected index is kept in selectPostition and changes only on a tap, which restyles every tab
 * and then sends a message with what 2 and the tab index in arg1.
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
import com.ellanor.sudian.model.api.ActivityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 内购创建页的官方推荐专题tab：每个专题一个自定义tab，点击tab发送 what=2(选中专题)、arg1=位置 给handler
 */
public class InbuyTjAdapter {
    /**
     * Message what value sent on a tap; arg1 carries the tapped tab index.
     */
    public static final int HANDLE_TJ_SEL = 2;
    private Context context;
    private Handler handler;
    private TabLayout tb_gfng;
    private List<ActivityBean> activityBeans;
    /**
     * Index of the highlighted tab; -1 matches no tab, so until the first tap every tab gets the
     * normal style.
     */
    private int selectPostition = -1;

    public InbuyTjAdapter(Context context, TabLayout tb_gfng, Handler handler) {
        this.tb_gfng = tb_gfng;
        this.context = context;
        this.handler = handler;
        this.tb_gfng.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * 按专题重建全部tab，null当作空列表；tab的文字在refreshTimeTab中设置
     */
    public void creatTimeTab(List<ActivityBean> activityBeans) {
        if (activityBeans == null) {
            activityBeans = new ArrayList<>();
        }
        this.activityBeans = activityBeans;
        // Tabs are rebuilt from scratch, but selectPostition is kept, so an old selection index
        // may now point to a different topic or past the end.
        tb_gfng.removeAllTabs();
        for (int i = 0; i < activityBeans.size(); i++) {
            tb_gfng.addTab(tb_gfng.newTab());
            tb_gfng.getTabAt(i).setCustomView(R.layout.child_tab_text);
        }
    }

    /**
     * 刷新每个tab的标题和选中样式，须在creatTimeTab之后调用
     */
    public void refreshTimeTab() {
        TabLayout.Tab tabAt;
        TabHolder holder;
        // Loops over the tab count, not the list size; since creatTimeTab adds exactly one tab per
        // list entry, the two are equal.
        for (int i = 0; i < tb_gfng.getTabCount(); i++) {
            tabAt = tb_gfng.getTabAt(i);
            // The holder is cached in the custom view's tag so findViewById runs once per tab; a
            // fresh tab from creatTimeTab has no tag yet.
            holder = (TabHolder) tabAt.getCustomView().getTag();
            if (holder == null) {
                holder = new TabHolder(tabAt.getCustomView());
                tabAt.getCustomView().setTag(holder);
            }
            if (selectPostition == i) {
                holder.tv_limite_tip.setTextColor(context.getResources().getColor(R.color.colorRedMain));
                holder.tv_limite_tip.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.view_indicator.setVisibility(View.VISIBLE);
            } else {
                holder.tv_limite_tip.setTextColor(context.getResources().getColor(R.color.colorBlackText2));
                holder.tv_limite_tip.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.view_indicator.setVisibility(View.INVISIBLE);
            }
            // Title comes from the list entry with the same index as the tab.
            holder.tv_limite_tip.setText(activityBeans.get(i).getTitle());
            final int nowPosition = i;
            // The listener is replaced on every refresh and captures the loop index in
            // nowPosition, since i keeps changing.
            tabAt.getCustomView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPostition = nowPosition;
                    // All tabs are restyled before notifying, so the highlight moves even when no
                    // handler was given.
                    refreshTimeTab();
                    if (handler != null) {
                        Message message = new Message();
                        message.what = HANDLE_TJ_SEL;
                        message.arg1 = nowPosition;
                        handler.sendMessage(message);
                    }
                }
            });
        }
    }

    static class TabHolder {
        TextView tv_limite_tip;
        View view_indicator;

        TabHolder(View view) {
            tv_limite_tip = (TextView) view.findViewById(R.id.tv_limite_tip);
            view_indicator = view.findViewById(R.id.view_indicator);
        }
    }
}
