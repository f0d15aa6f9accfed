/*
 * Turns a list of NewTagModel into the tabs of a scrollable TabLayout, each tab using the
 * child_tab_text custom view. creatTimeTab rebuilds one empty tab per model. refreshTimeTab then
 * labels and styles every tab by comparing its index with selectPostition, and installs click
 * listeners. A click goes through setSelectPostition, which restyles all tabs, selects the tab 100
 * ms later, and posts a message to the handler. creatTimeTab must run before refreshTimeTab,
 * because refresh reads the model at each tab index.
 */
package com.ellanor.sudian.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.NewTagModel;

import java.util.ArrayList;
import java.util.List;

public class StaggeredTabAdatper {

    private Context context;
    private Handler handler;
    private TabLayout tb_limittime;
    private List<NewTagModel> limitTimeBeans;
    /**
     * Starts at 0, so the first refreshTimeTab styles tab 0 as selected until something else is
     * chosen.
     */
    private int selectPostition; // 当前选中Tab位置

    public StaggeredTabAdatper(Context context, TabLayout tb_limittime, Handler handler) {
        this.tb_limittime = tb_limittime;
        this.context = context;
        this.handler = handler;
        this.tb_limittime.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * A null list is stored as an empty list, so getItemCount and getItemSelect stay usable. Old
     * tabs are removed first, so repeated calls never stack tabs. The new tabs are neither
     * labelled nor styled until refreshTimeTab runs.
     */
    public void creatTimeTab(List<NewTagModel> limitTimeBeans) {
        if (limitTimeBeans == null) {
            limitTimeBeans = new ArrayList<>();
        }
        this.limitTimeBeans = limitTimeBeans;
        tb_limittime.removeAllTabs();
        for (int i = 0; i < limitTimeBeans.size(); i++) {
            tb_limittime.addTab(tb_limittime.newTab());
            tb_limittime.getTabAt(i).setCustomView(R.layout.child_tab_text);
        }
    }


    public void refreshTimeTab() {
        TabLayout.Tab tabAt;
        HomeTimeTabHolder holder;
        NewTagModel tagModel;
        // Iterates over the tab count but indexes limitTimeBeans with the same i, so both must
        // have the same length, as creatTimeTab arranges.
        for (int i = 0; i < tb_limittime.getTabCount(); i++) {
            tabAt = tb_limittime.getTabAt(i);
            // The holder is cached in the custom view's tag, so ButterKnife binding happens once
            // per tab view and later refreshes reuse it.
            holder = (HomeTimeTabHolder) tabAt.getCustomView().getTag();
            if (holder == null) {
                holder = new HomeTimeTabHolder(tabAt.getCustomView());
                tabAt.getCustomView().setTag(holder);
            }
            // The selected tab gets colorBlackText at size 18 with a visible indicator. Every
            // other tab gets colorBlackText2 at size 14 with its indicator INVISIBLE, which keeps
            // its space. Both cases use bold.
            if (selectPostition == i) {
                holder.tv_limite_tip.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                holder.tv_limite_tip.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.tv_limite_tip.setTextSize(18);
                holder.view_indicator.setVisibility(View.VISIBLE);
            } else {
                holder.tv_limite_tip.setTextColor(context.getResources().getColor(R.color.colorBlackText2));
                holder.tv_limite_tip.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.tv_limite_tip.setTextSize(14);
                holder.view_indicator.setVisibility(View.INVISIBLE);
            }
            tagModel = limitTimeBeans.get(i);
            holder.tv_limite_tip.setText(tagModel.getTagName());
            // Copies the loop index into a local that the anonymous listener can capture. Each
            // refresh replaces the previous listener.
            int nowPosition = i;
            tabAt.getCustomView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectPostition(nowPosition);
                    if (handler != null){
                        // Tells the handler which tab was tapped: what is 1 and arg1 is the tab
                        // index, for example arg1 = 2 for the third tab.
                        Message message=new Message();
                        message.what= 1;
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
     * Returns null when no list was set yet or when position is at or past the end, e.g. position
     * 3 with 3 models.
     */
    public NewTagModel getItemSelect(int position) {
        if (limitTimeBeans != null && limitTimeBeans.size() > position) return limitTimeBeans.get(position);
        else return null;
    }

    public int getItemCount() {
        if (limitTimeBeans == null){
            return 0;
        }
        return limitTimeBeans.size();
    }


    /**
     * Restyles at once. The actual TabLayout selection waits 100 ms and is skipped if the tab or
     * its custom view is missing by then.
     */
    public void setSelectPostition(int selectPostition) {
        this.selectPostition = selectPostition;
        refreshTimeTab();
        tb_limittime.postDelayed(new Runnable() {
            @Override
            public void run() {
                // selectPostition here is the parameter, not the field, so a delayed run always
                // selects the index this call was given.
                TabLayout.Tab tabAt = tb_limittime.getTabAt(selectPostition);
                if (tabAt != null && tabAt.getCustomView() != null) {
                    tabAt.select();
                }
            }
        }, 100);
    }


    /**
     * Field holder for one tab's custom view. Its fields are filled by ButterKnife.bind, and only
     * the constructor does that binding.
     */
    class HomeTimeTabHolder {
        @BindView(R.id.tv_limite_tip)
        TextView tv_limite_tip;
        @BindView(R.id.view_indicator)
        View view_indicator;

        public HomeTimeTabHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
