/*
 * Hosts a TabLayout and ViewPager from an inflated layout and fills them with one custom tab per
 * fragment. init builds each tab with a label, a crown icon for main-push entries and a width
 * chosen by tab count. A label tap or a swipe moves the pager, and the pager's page listener then
 * selects the matching tab and repaints all tabs through changeDisplay. changeDisplay reads the
 * tab list that init saved, and setPos jumps to a page.
 */
package com.ellanor.sudian.ui.widget.tab;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zenmevik.mytablayout.CustomeTablayout;
import com.zenmevik.mytablayout.HomePageAdapter;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.HotSellTab;

import java.util.List;

public class HotSellTablayout extends FrameLayout {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private HomePageAdapter adapter;
    /**
     * Reassigned for every tab in init and changeDisplay; it only wraps the custom view being
     * handled at that moment.
     */
    private HotSellTabHolder holder;
    /**
     * Saved by init so changeDisplay can look up each tab's main-push flag by tab index.
     */
    private List<HotSellTab> tabList;
    /**
     * Kept for resource lookups and, in init, cast to Activity to read the display width.
     */
    private Context context;

    public HotSellTablayout(Context context) {
        this(context, null);
    }

    public HotSellTablayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotSellTablayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    private void initView(Context context) {
        // Inflated with no parent and then added, so the root gets FrameLayout's default params
        // (match parent both ways) instead of sizes from its XML.
        View view = LayoutInflater.from(context).inflate(R.layout.hot_sell_tablayout, null);
        this.addView(view);
        tabLayout = (TabLayout) view.findViewById(R.id.tab);
        viewPager = (ViewPager) view.findViewById(R.id.pager_content);
    }

    public void setOnTabSelectedListener(TabLayout.OnTabSelectedListener onTabSelectedListener) {
        if (tabLayout != null)
            tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    public void init(int tabMode, List<Fragment> fragments, List<HotSellTab> tabNames, FragmentManager supportFragmentManager) {
        // Receives whatever adapter the previous init stored (null on the first call) before any
        // new tabs are built.
        CustomeTablayout.refreshTab(tabLayout, adapter, supportFragmentManager);
        tabList = tabNames;
        setTabMode(tabMode);
        // Side padding, used only when more than four tabs make each label wrap its text.
        final int padding = (int) context.getResources().getDimension(R.dimen.fab_margin);
        // Nothing is built unless both views exist and both lists are non-empty. The tab count
        // follows fragments, but labels are read from tabNames by the same index, so tabNames
        // needs an entry for every tab.
        if (tabLayout != null && viewPager != null && fragments != null && fragments.size() > 0 && tabNames != null && tabNames.size() > 0) {
            holder = null;
            for (int i = 0; i < fragments.size(); i++) {
                tabLayout.addTab(tabLayout.newTab());
            }
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                tab.setCustomView(R.layout.hot_sell_tab_coustom);
                holder = new HotSellTabHolder(tab.getCustomView());
                holder.tvName.setText(tabNames.get(i).getName());
                // With more than four tabs, each label wraps its text at the fixed tab height,
                // with padding on both sides. Two to four tabs keep the inflated layout.
                if (tabLayout.getTabCount() > 4) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) context.getResources().getDimension(R.dimen.tab_height_bp));
                    holder.tvName.setLayoutParams(layoutParams);
                    holder.tvName.setPadding(padding, 0, padding, 0);
                } else if (tabLayout.getTabCount() == 1) {
                    // A lone tab spans the display width less twelve times view_toview_two; with a
                    // 1080 px display and that dimension at 10 px, w = 1080 - 120 = 960.
                    int w = (int) (getDisplayWidth((Activity) context) - (context.getResources().getDimension(R.dimen.view_toview_two) * 6) * 2);
                    LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(w, (int) context.getResources().getDimension(R.dimen.tab_height_bp));
                    holder.tvName.setLayoutParams(vp);
                    holder.tvName.setBackgroundResource(R.drawable.bg_rect_red_16dp);
                }
                // INVISIBLE rather than GONE keeps the crown's space in the layout whether or not
                // the tab is main-push.
                if (tabNames.get(i).isIfMainPush()) {
                    holder.ivCrown.setVisibility(VISIBLE);
                } else {
                    holder.ivCrown.setVisibility(INVISIBLE);
                }
                final int position = i;
                holder.tvName.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewPager != null) {
                            viewPager.setCurrentItem(position);
                        }
                    }
                });
            }
            adapter = new HomePageAdapter(supportFragmentManager, fragments);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Swipes and label taps both end here, keeping the tab highlight and colours
                    // in step with the page.
                    tabLayout.getTabAt(position).select();
                    changeDisplay(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            viewPager.setAdapter(adapter);
        }
    }

    /**
     * Repaints every tab from its custom view. The selected tab gets white text on red, or on
     * red-yellow when main-push; the others get grey text on grey, or on yellow when main-push.
     * Needs init to have set the custom views and tabList.
     */
    public void changeDisplay(int position) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            holder = new HotSellTabHolder(tab.getCustomView());
            if (position == i) {
                //选中
                holder.tvName.setTextColor(Color.WHITE);
                if (tabList.get(i).isIfMainPush()) {
                    //置顶
                    holder.tvName.setBackgroundResource(R.drawable.bg_rect_red_yellow_16dp);
                } else {
                    holder.tvName.setBackgroundResource(R.drawable.bg_rect_red_16dp);
                }
            } else {
                //未选中
                if (tabList.get(i).isIfMainPush()) {
                    //置顶
                    holder.tvName.setBackgroundResource(R.drawable.bg_rect_yellow_16dp);
                } else {
                    holder.tvName.setBackgroundResource(R.drawable.bg_rect_grey_16dp);
                }
                holder.tvName.setTextColor(Color.parseColor("#626262"));
            }
        }
    }

    public void setPos(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
            // ViewPager reports onPageSelected only when the page changes, so asking for the page
            // already shown (0 after setAdapter) would leave the tabs unstyled without this direct
            // repaint.
            if (position == 0) {
                changeDisplay(position);
            }
        }
    }

    public int getDisplayWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    private void setTabMode(int tabMode) {
        if (tabLayout != null) {
            tabLayout.setTabMode(tabMode);
        }
    }

}
