/*
 * Shows a horizontally scrolling strip of time-slot tabs, one per LimitTimeBean, and reports user
 * actions to a Handler supplied by the owner. initTabItems inflates one row per bean, and
 * refershTab styles and labels the rows and wires their clicks. setSelectPostition ties these
 * together: it stores the index, restyles the rows, then smooth-scrolls the chosen row to the
 * centre. Clicks go out as message what 1 with the index, and scrolling goes out as what 3 with
 * the x offset. Call initTabItems first, then refershTab or setSelectPostition.
 */
package com.ellanor.sudian.ui.widget.tab;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.LimitTimeBean;
import com.ellanor.sudian.util.BBCUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeTab extends FrameLayout {

    private LinearLayout ll_content;
    private ImageView iv_xsms;
    private MyHorizontalView hsv_menu;

    private int selectPostition;
    private List<LimitTimeBean> mItems;

    private List<ViewHolder> ll_items = new ArrayList<>();
    private Context mContext;
    /**
     * Visible width of the strip in pixels, computed as display width minus the natural width of
     * iv_xsms; it is used only to centre rows.
     */
    private int scrollWidth;
    private Handler handler;

    public void setHandler(Handler handler){
        this.handler = handler;
        // The scroll listener is attached only here, so scroll offsets are reported only once a
        // handler has been set.
        initView();
    }

    private void initView() {
        hsv_menu.setOnScrollListener(new MyHorizontalView.OnScrollListener() {
            @Override
            public void onScroll(int x, int y) {
                if(handler != null){
                    // report the horizontal scroll offset
                    Message message = handler.obtainMessage();
                    // what 3 marks a scroll report; arg1 carries the new horizontal offset, and y
                    // is dropped.
                    message.what = 3;
                    message.arg1 = x;
                    handler.sendMessage(message);
                }
            }
        });
    }

    public void scroll(int x) {
        if (hsv_menu != null) {
            // Jumps straight to x with no animation, unlike the smoothScrollTo used for centring.
            hsv_menu.scrollTo(x,0);
        }
    }

    public HomeTab(@NonNull Context context) {
        this(context, null, 0);
    }

    public HomeTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.include_home_tab_content, this, true);
        ll_content = (LinearLayout) rootView.findViewById(R.id.ll_content);
        hsv_menu = (MyHorizontalView) rootView.findViewById(R.id.hsv_menu);
        iv_xsms = (ImageView) rootView.findViewById(R.id.iv_xsms);

        // measure(0, 0) passes UNSPECIFIED specs, so the image reports its natural width before
        // any layout pass. For example, a 1080-pixel display and a 180-pixel image give a
        // scrollWidth of 900.
        iv_xsms.measure(0, 0);
        int measuredWidth = iv_xsms.getMeasuredWidth();
        // The context must be an Activity, otherwise this cast throws.
        int displayWidths = BBCUtil.getDisplayWidth((Activity) context);
        scrollWidth = (int) (displayWidths - measuredWidth);
    }

    public void initTabItems(List<LimitTimeBean> items) {
        mItems = items;
        // Old rows and holders are dropped first, so a null or empty list leaves an empty strip.
        ll_content.removeAllViews();
        ll_items.clear();
        if (items == null || items.size() == 0) {
            return;
        }
        for (LimitTimeBean bean : items) {
            // Inflating with a null parent ignores the row root's layout attributes, and addView
            // gives the row default parameters instead. Rows stay blank until refershTab fills
            // them.
            View child = LayoutInflater.from(mContext).inflate(R.layout.child_limittime_new2, null);
            ViewHolder holder = new ViewHolder(child);
            ll_items.add(holder);
            ll_content.addView(child);
        }
    }


    static class ViewHolder {
        @BindView(R.id.tv_limite_time)
        TextView tv_limite_time;
        @BindView(R.id.tv_limite_tip)
        TextView tv_limite_tip;
        @BindView(R.id.view_indicator)
        View view_indicator;
        @BindView(R.id.ll_saletime_time)
        LinearLayout llSaletimeTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Needs initTabItems to have run first; index 0 is selected until setSelectPostition is
     * called.
     */
    public LimitTimeBean getSelectItem() {
        return mItems.get(selectPostition);
    }

    public int getSelectPostition() {
        return selectPostition;
    }

    @Override
    public Handler getHandler(){
        return handler;
    }

    /**
     * Restyles every row from mItems and selectPostition, sets its time and status text, and
     * reinstalls its click listener. ll_items must hold one holder per item, as initTabItems
     * leaves it.
     */
    public void refershTab() {
        final int size = mItems.size();
        for (int i = 0; i < size; i++) {
            final ViewHolder holder = ll_items.get(i);
            // The selected row gets red time text and a bold white label on a red background;
            // other rows get dark text on white. The indicator is hidden in both cases.
            if (selectPostition == i) {
                holder.tv_limite_time.setTextColor(mContext.getResources().getColor(R.color.colorRedMain));
                holder.tv_limite_tip.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                holder.tv_limite_time.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.tv_limite_tip.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.view_indicator.setVisibility(View.INVISIBLE);
                holder.tv_limite_tip.setBackgroundResource(R.drawable.bg_rect_red_9dp);
            } else {
                holder.tv_limite_time.setTextColor(mContext.getResources().getColor(R.color.colorBlackText));
                holder.tv_limite_tip.setTextColor(mContext.getResources().getColor(R.color.colorBlackText2));
                holder.tv_limite_time.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.tv_limite_tip.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.view_indicator.setVisibility(View.INVISIBLE);
                holder.tv_limite_tip.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
            }

            // Copied to a final local so that each click listener captures its own index.
            final int nowPosition = i;

            final LimitTimeBean bean = mItems.get(i);
            holder.tv_limite_time.setText(bean.getShowTime());
            // Only states -1, 1 and 2 set a label; any other state keeps whatever text the view
            // already had.
            if (bean.getActiveState() == -1) {
                holder.tv_limite_tip.setText("已结束");
            } else if (bean.getActiveState() == 1) {
                holder.tv_limite_tip.setText("秒杀中");
            } else if (bean.getActiveState() == 2) {
                holder.tv_limite_tip.setText("预热中");
            }
            holder.llSaletimeTime.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click selects and recentres the row before the owner is told, through
                    // message what 1 with the index.
                    setSelectPostition(nowPosition);
                    if(handler != null){
                        // report the clicked tab position
                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = nowPosition;
                        handler.sendMessage(message);
                    }
                }
            });
        }
    }

    private void moveItemToCenter(int position) {
        View childAt = ll_content.getChildAt(position);
        childAt.measure(0, 0);
        int measuredWidth = childAt.getMeasuredWidth();
        // Scrolls so the row's centre sits at scrollWidth / 2. For example, with scrollWidth 900,
        // a row 200 wide at left 1000 gives 1000 - (450 - 100) = 650, which puts the row at
        // 350..550 on screen, centred on 450.
        hsv_menu.smoothScrollTo((int) childAt.getLeft() - (scrollWidth / 2 - measuredWidth / 2), 0);
    }

    public void setSelectPostition(final int selectPostition) {
        this.selectPostition = selectPostition;
        refershTab();
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one, such as the UI thread. The centring runs 100 ms later rather than at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                moveItemToCenter(selectPostition);
            }
        }, 100);
    }

}
