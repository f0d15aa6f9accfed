/*
 * Binds each InbuyInfoBean entry to a list row and keeps a countdown running in the rows whose
 * entry is in state 1 or 2. convert fills the poster's profile, the banner and the title. For a
 * counting entry it also records the row's holder in holderMap under the entry id. notifyTime is
 * called from outside on each tick: it lowers the stored diff of every counting entry and redraws
 * it through setInbuyTime, which can only reach rows found in holderMap. Follow taps and
 * countdowns that the time utility cannot break down are passed to the supplied Handler as
 * messages 3 and 2.
 */
package com.ellanor.sudian.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.TimeCalculate;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.InbuyInfoBean;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.util.BBCUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class InbuyThemeAdapter extends BaseLangAdapter<InbuyInfoBean> {
    /**
     * Banner size in pixels, fixed once at construction from the display width and shared by every
     * row.
     */
    private int itemWidth;
    private int itemHeight;
    /**
     * Rows that currently show a counting entry, keyed by entry id; an entry missing from this map
     * still counts down in data but is not redrawn.
     */
    private Map<String,BaseLangViewHolder> holderMap;
    /**
     * Receives the adapter's outgoing messages; when it is null, those events are dropped.
     */
    private Handler handler;
    private BaseLangActivity activity;
    public InbuyThemeAdapter(BaseLangActivity context, List<InbuyInfoBean> data, Handler handler) {
        super(context, R.layout.listview_inbuytheme_item, data);
        // Display width minus four times design_10dp, truncated to int; e.g. a 1080 px display
        // with a 30 px dimen gives 960.
        this.itemWidth = (int)(BBCUtil.getDisplayWidth(context) - (context.getResources().getDimension(R.dimen.design_10dp)) * 4);
        // Height is the width times a fixed ratio, truncated; e.g. 960 px wide gives 473 px.
        this.itemHeight = (int)((double)itemWidth * 0.4927536231884058);
        this.holderMap = new HashMap<>();
        this.handler = handler;
        this.activity = context;
    }
    @Override
    public void convert(BaseLangViewHolder holder, int position, final InbuyInfoBean infoBean) {
        ImageView mine_image = (ImageView) holder.getView(R.id.mine_image);
        TextView tv_minename = (TextView) holder.getView(R.id.tv_minename);
        ImageView iv_mine_sex = (ImageView) holder.getView(R.id.iv_mine_sex);
        ImageView iv_mine_level = (ImageView) holder.getView(R.id.iv_mine_level);
        final TextView tv_inbuy_gz = (TextView) holder.getView(R.id.tv_inbuy_gz);
        TextView tv_mine_code = (TextView) holder.getView(R.id.tv_mine_code);
        TextView tv_mine_copy = (TextView) holder.getView(R.id.tv_mine_copy);
        ImageView iv_good_banner = (ImageView) holder.getView(R.id.iv_good_banner);
        RelativeLayout rl_inbuy_setting = (RelativeLayout) holder.getView(R.id.rl_inbuy_setting);
        TextView et_inbuy_title = (TextView)holder.getView(R.id.et_inbuy_title);
        TextView tv_inbuy_time = (TextView)holder.getView(R.id.tv_inbuy_time);
        LinearLayout ll_time = (LinearLayout) holder.getView(R.id.rl_inbuy_time);
        final TextView tv_inbuy_timetitle = (TextView) holder.getView(R.id.tv_inbuy_timetitle);

        // When the entry carries no UserAccount, the follow button, avatar, name, icons and invite
        // code are not set in this call.
        final UserAccount userAccount = infoBean.getUserAccount();
        if (userAccount != null) {

            // The follow button is hidden for the viewer's own entry; otherwise its label, colour
            // and border follow isIfWatch.
            if (userAccount.isSelf()){
                tv_inbuy_gz.setVisibility(View.GONE);
            }else {
                tv_inbuy_gz.setVisibility(View.VISIBLE);
                if (userAccount.isIfWatch()) {
                    tv_inbuy_gz.setText("已关注");
                    tv_inbuy_gz.setTextColor(context.getResources().getColor(R.color.colorBlackText2));
                    tv_inbuy_gz.setBackgroundResource(R.drawable.bg_rect_stroke_black2_9dp);
                } else {
                    tv_inbuy_gz.setText("关注");
                    tv_inbuy_gz.setTextColor(context.getResources().getColor(R.color.colorRedMain));
                    tv_inbuy_gz.setBackgroundResource(R.drawable.bg_rect_stroke_red13);
                }
            }



            ImageLoadUtils.doLoadCircleImageUrl(mine_image, userAccount.getHeadUrl());
            String user_name = BBCUtil.isEmpty(userAccount.getNickName()) ? userAccount.getUserName() : userAccount.getNickName();
            // The name limit depends on whether the follow button takes room: 9 characters when it
            // is hidden, 6 when it is shown. E.g. a 10-character own name becomes its first 9
            // characters plus an ellipsis.
            if (tv_inbuy_gz.getVisibility() == View.GONE){
                if (user_name.length()>9  ){
                    user_name = user_name.substring(0, 9) + "...";
                }
            }else {
                if (user_name.length() > 6) {
                    user_name = user_name.substring(0, 6) + "...";
                }
            }
            tv_minename.setText(user_name);
            // Sex 0 gets one icon and any other value gets the other.
            if (userAccount.getSex() == 0){
                iv_mine_sex.setImageResource(R.mipmap.icon_girl);
            }else{
                iv_mine_sex.setImageResource(R.mipmap.icon_boy);
            }
            // Level icon by ifBillVip: below 2, exactly 2, exactly 3, and 4 or more each map to
            // their own icon, so every int value gets one.
            if (userAccount.getIfBillVip() < 2) {
                iv_mine_level.setImageResource(R.mipmap.icon_level_normal);
            } else if (userAccount.getIfBillVip() == 2) {
                iv_mine_level.setImageResource(R.mipmap.icon_level_play);
            } else if (userAccount.getIfBillVip() == 3) {
                iv_mine_level.setImageResource(R.mipmap.icon_level_jinpai);
            } else if (userAccount.getIfBillVip() >= 4) {
                iv_mine_level.setImageResource(R.mipmap.icon_level_zuanshi);
            }
            tv_mine_code.setText("邀请码："+userAccount.getRandomCode());
        }

        // One params object, sized itemWidth by itemHeight and centred, is shared by the banner
        // and the settings layout so the two overlap exactly.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        params.setMargins(0, 0, 0, 0);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        iv_good_banner.setLayoutParams(params);
        rl_inbuy_setting.setLayoutParams(params);
        ImageLoadUtils.doLoadImageRound(iv_good_banner, infoBean.getBannerUrl(), context.getResources().getDimension(R.dimen.dp7), R.drawable.bg_rect_grey_7dp2);

        if (!BBCUtil.isEmpty(infoBean.getTitle())){
            et_inbuy_title.setText(infoBean.getTitle());
        }else {
            et_inbuy_title.setText("");
        }

        tv_inbuy_time.setText("内购时间："+infoBean.getStartTimeStr()+"~"+infoBean.getEndTimeStr());
        // The holder may be recycled from another entry; removing its old mapping stops notifyTime
        // from writing that entry's countdown into this row.
        holderMap.values().remove(holder);
        // State 1 and 2 rows register for ticks and show the time block, with the before-start or
        // before-end label; rows in any other state hide it and stay out of holderMap.
        if (infoBean.getState() == 1){
            holderMap.put(infoBean.getId(), holder);
            tv_inbuy_timetitle.setText("距开始");
            ll_time.setVisibility(View.VISIBLE);
            // Rendering the time here only draws the stored diff; the tick advances it.
            setInbuyTime(position);
        }else if (infoBean.getState() == 2){
            holderMap.put(infoBean.getId(), holder);
            tv_inbuy_timetitle.setText("距结束");
            ll_time.setVisibility(View.VISIBLE);
            setInbuyTime(position);
        }else {
            ll_time.setVisibility(View.GONE);
        }
        // The checks run in a fixed order: login first, then the double-tap throttle. Only after
        // both does message 3 go out, carrying the poster's user id and this row's position.
        tv_inbuy_gz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!BBCUtil.isLogin(context)){
                    Intent intent = new Intent(context, LoginActivity.class);
                    ActivityUtil.getInstance().start(context, intent);
                    return;
                }
                if (ButtonUtil.isFastDoubleClick(R.id.tv_inbuy_gz)) {
                    ToastUtil.show(context, R.string.tip_btn_fast);
                    return;
                }
                if (infoBean == null)
                    return;
                if (handler != null){
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = infoBean.getUserId();
                    msg.arg1 = position;
                    handler.sendMessage(msg);
                }

            }
        });
        // Copies the invite code to the clipboard and confirms with a toast; nothing happens when
        // there is no account or the code is empty.
        tv_mine_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userAccount == null)
                    return;
                if (userAccount != null && !BBCUtil.isEmpty(userAccount.getRandomCode())){
                    BBCUtil.copy(userAccount.getRandomCode(), context);
                    ToastUtil.show(context, "已经复制到剪切板");
                }
            }
        });


    }

    /**
     * Discards every row registration before rebinding; convert repopulates the map for the rows
     * that are bound again.
     */
    public void notifyData(){
        holderMap = new HashMap<>();
       notifyDataSetChanged();
    }

    /**
     * Advances every entry by one unit: state 1 lowers timeDiff and state 2 lowers endTimeDiff,
     * then each position is redrawn. Entries in other states are unchanged. Entries without a
     * bound row keep counting in data.
     */
    public void notifyTime(){
        if (this.data != null){
            for (int a=0;a<data.size();a++){
                InbuyInfoBean infoBean = data.get(a);
                if (infoBean.getState() == 1){
                    infoBean.setTimeDiff(infoBean.getTimeDiff() - 1);
                }else if (infoBean.getState() == 2){
                    infoBean.setEndTimeDiff(infoBean.getEndTimeDiff() - 1);
                }
                setInbuyTime(a);
            }
        }
    }

    /**
     * Redraws one item's day, hour, minute and second fields from its stored countdown.
     */
    private void setInbuyTime(int position){
        // Out-of-range positions are ignored, and so are entries with no registered row.
        if (this.data == null || this.data.size() <=position)
            return;
        InbuyInfoBean infoBean =  this.data.get(position);
        BaseLangViewHolder holder = holderMap.get(infoBean.getId());
        if (holder == null || infoBean == null)
            return;
        TextView tv_inbuy_time_hour = (TextView) holder.getView(R.id.tv_inbuy_time_hour);
        TextView tv_inbuy_time_fen =(TextView) holder.getView(R.id.tv_inbuy_time_fen);
        TextView tv_inbuy_time_miao =(TextView) holder.getView(R.id.tv_inbuy_time_miao);
        TextView tv_inbuy_time_day =(TextView) holder.getView(R.id.tv_inbuy_time_day);

        long stime = 0;
        long etime = 0;

        // The value shown is the stored diff; notifyTime advances it once per tick.
        if (infoBean.getState() == 1){

            // State 1 counts timeDiff and state 2 counts endTimeDiff; any other state leaves stime
            // at 0.
            stime = infoBean.getTimeDiff();
        }else if (infoBean.getState() == 2){
            stime = infoBean.getEndTimeDiff();
        }

        // Breaks the diff into string fields keyed hour, min and sec.
        Map timemap = TimeCalculate.getTimeMap(0,stime);

        if (timemap != null && timemap.size() > 0){
            String h_str = (String) timemap.get("hour");
            // The hour field may exceed a day, so whole days are split off; e.g. hour "50" gives
            // day 2 and an hour field of 02. An empty hour field counts as 0.
            int hour = BBCUtil.isEmpty(h_str) ? 0 :Integer.parseInt(h_str) ;
            int day = hour / 24;
            // With zero days, only the prefix label is shown.
            if (day == 0){
                tv_inbuy_time_day.setText("还剩");
            }else {
                tv_inbuy_time_day.setText("还剩" + day + "天");
            }
            hour %= 24;
            tv_inbuy_time_hour.setText(String.format(Locale.getDefault(), "%02d", hour));
            tv_inbuy_time_fen.setText((String)timemap.get("min"));
            tv_inbuy_time_miao.setText((String)timemap.get("sec"));

        }else {
            // A null or empty breakdown is reported to the handler as empty message 2.
            if (handler != null){
                handler.sendEmptyMessage(2);
            }

        }

    }
}
