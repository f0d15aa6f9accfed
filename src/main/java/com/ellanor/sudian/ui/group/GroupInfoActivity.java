/*
 * Shows the status page for one group-buy order. It loads the order by trade number through
 * GroupPresenter. When update receives the "reqGroupInfo" tag, it either sends unpaid orders to
 * the order detail screen or draws member avatars, status text and a countdown. The countdown
 * lives in groupOrder's remaining end time. timeReceiver lowers that time by one on each local
 * "SD_TIME_TASK" broadcast while the timer row is visible. The receiver is registered in initView
 * and removed in onDestroy, and TimeService is started on every resume.
 */
package com.ellanor.sudian.ui.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.TimeCalculate;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.model.api.GroupOrder;
import com.ellanor.sudian.model.api.GroupUser;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.local.GroupModel;
import com.ellanor.sudian.presenter.GroupPresenter;
import com.ellanor.sudian.service.TimeService;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.order.OrderDetialActivity;
import com.ellanor.sudian.ui.widget.CircleImageView;
import com.ellanor.sudian.ui.widget.dialog.CommonTipDialogNew;
import com.ellanor.sudian.ui.widget.dialog.GroupUserDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;
import com.ellanor.sudian.util.UMShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.Observable;

public class GroupInfoActivity extends BaseLangActivity<GroupPresenter> {
    @BindView(R.id.tv_group_need_num)
    TextView tvGroupNeedNum;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.tv_sec)
    TextView tvSec;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_group_status)
    TextView tvGroupStatus;
    @BindView(R.id.tv_group_fail_info)
    TextView tvGroupFailInfo;
    @BindView(R.id.ll_heads)
    LinearLayout llHeads;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_jihuo)
    LinearLayout llJihuo;
    private GroupUserDialog dialog;
    /**
     * Holds the order from the last "reqGroupInfo" update. The receiver, the head views and the
     * click handlers all read it, and the receiver lowers its remaining end time in place.
     */
    private GroupOrder groupOrder;
    /**
     * Created on the first rules click and reused afterwards, so it keeps the rules text of the
     * order that was loaded at that moment.
     */
    private CommonTipDialogNew wanfaDialog;
    private boolean isPayResult;//是否是支付的跳转
    /**
     * Trade number used to request the order. It comes from the "tradeNo" extra, or from
     * SuDianApp.PAY_RESULT_TRADE_NO when BBCUtil.isEmpty reports the extra as empty.
     */
    private String tradeNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_info;
    }

    @Override
    public void initView() {
        isPayResult = getIntent().getBooleanExtra("isPayResult", false);
        initTitleBar(true, "素店");
        tradeNo = getIntent().getStringExtra("tradeNo");
        if (BBCUtil.isEmpty(tradeNo)) {
            tradeNo = SuDianApp.PAY_RESULT_TRADE_NO;
        }
        // Paired with the unregister call in onDestroy, so countdown broadcasts reach this screen
        // for its whole lifetime.
        LocalBroadcastManager.getInstance(this).registerReceiver(timeReceiver, new IntentFilter("SD_TIME_TASK"));
    }

    @Override
    public void initPresenter() {
        presenter = new GroupPresenter(this, GroupModel.class);
    }

    @Override
    public void initData() {
        showWaitDialog();
        // The answer arrives later through update with the "reqGroupInfo" tag. settime also calls
        // initData again when TimeCalculate returns no time parts, which reloads and redraws the
        // order.
        presenter.reqGroupInfo(tradeNo);
    }


    @Override
    public void update(Observable observable, Object o) {
        // The presenter passes a string tag naming the request that finished. A null order after
        // "reqGroupInfo" leaves the screen unchanged.
        if ("reqGroupInfo".equals(o)) {
            groupOrder = presenter.model.getGroupOrder();

            if (groupOrder != null) {
                if (groupOrder.isPay()) {
                    initGroupInfo();
                } else {
                    // Unpaid orders are not shown here. The order detail screen opens with
                    // orderType 1 and this screen closes with result code -1.
                    Intent intent = new Intent(GroupInfoActivity.this, OrderDetialActivity.class);
                    intent.putExtra("orderType", 1);
                    intent.putExtra("tradeId", groupOrder.getTradeId());
                    ActivityUtil.getInstance().start(GroupInfoActivity.this, intent);
                    ActivityUtil.getInstance().exitResult(GroupInfoActivity.this, null, -1);
                }
            }
        } else if ("reqShareInfo".equals(o)) {
            // The WeChat share through UMShareUtil starts only when the model holds share data.
            ShareBean shareBean = presenter.model.getShareBean();
            if(shareBean!=null){
                UMShareUtil.getInstance().umengShareMin(GroupInfoActivity.this, shareBean, SHARE_MEDIA.WEIXIN, 0);
            }
        }
    }

    /**
     * Builds one avatar cell. The group leader gets a label, and every other member gets a 10dp
     * left margin instead. A positive shadowNum adds a "+N" badge with N = shadowNum + 1, counting
     * this user plus the hidden ones. Clicking any cell opens the full member dialog.
     */
    private View createGroupHeadView(GroupUser user, int shadowNum) {
        View view = LayoutInflater.from(this).inflate(R.layout.child_group_head, null);
        // Each cell is 44dp by 53dp from the dimension resources. The params must be installed
        // here so the non-leader branch can cast them and change the margin.
        view.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.height_44dp), (int) getResources().getDimension(R.dimen.height_53dp)));
        CircleImageView civ_head = (CircleImageView) view.findViewById(R.id.civ_head);
        TextView tv_label = (TextView) view.findViewById(R.id.tv_label);
        if (user.isFirstGroup()) {
            tv_label.setVisibility(View.VISIBLE);
            tv_label.setText("团长");
        } else {
            tv_label.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.setMargins((int) getResources().getDimension(R.dimen.design_10dp), 0, 0, 0);
        }

        TextView tv_shadow = (TextView) view.findViewById(R.id.tv_shadow);
        if (shadowNum > 0) {
            tv_shadow.setVisibility(View.VISIBLE);
            tv_shadow.setText("+" + (shadowNum + 1));
        }
        ImageLoadUtils.doLoadCircleImageUrl(civ_head, user.getHeardUrl());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first click creates the dialog, whose constructor shows it; later clicks
                // reuse and show it.
                if (dialog == null) {
                    dialog = new GroupUserDialog(GroupInfoActivity.this, groupOrder.getGroupTradeUserList());
                } else {
                    dialog.showDialog();
                }
            }
        });
        return view;
    }

    private void initGroupInfo() {
        llTime.setVisibility(View.GONE);
        tvGroupStatus.setVisibility(View.GONE);
        tvGroupFailInfo.setVisibility(View.GONE);
        tvShare.setVisibility(View.GONE);
        llJihuo.setVisibility(View.GONE);

        llHeads.removeAllViews();
        int num = 0;
        // At most five avatars are shown. With 8 members, num is 5 and the loop adds indices 0 to
        // 4.
        if (groupOrder.getGroupTradeUserList().size() > 5) {
            num = 5;
        } else {
            num = groupOrder.getGroupTradeUserList().size();
        }
        for (int i = 0; i < num; i++) {
            // Only the fifth cell (i == 4) carries the overflow count, and only when there are
            // more than five members. With 8 members it gets shadowNum 3 and shows "+4".
            if (groupOrder.getGroupTradeUserList().size() > num && i == 4) {
                llHeads.addView(createGroupHeadView(groupOrder.getGroupTradeUserList().get(i), groupOrder.getGroupTradeUserList().size() - num));
            } else {
                llHeads.addView(createGroupHeadView(groupOrder.getGroupTradeUserList().get(i), 0));
            }

        }


        tvProductName.setText(groupOrder.getGoodsName());
        //是否是激活地址
        if(groupOrder.isEqualAddress()){
            llJihuo.setVisibility(View.VISIBLE);
            tvAddress.setText(groupOrder.getTradeGroupAddress());
        }
        //拼团失败
        if (groupOrder.getGroupStatus() == 3) {
            tvGroupStatus.setVisibility(View.VISIBLE);
            tvGroupStatus.setText("拼团失败了");
            tvGroupFailInfo.setVisibility(View.VISIBLE);
            //拼团失败类型  1拼团时效未完成     2库存不足
            if (groupOrder.getGroupFailType() == 2) {
                tvGroupFailInfo.setText("商品已抢光");
            } else {
                SpannableString spannableString = new SpannableString("还差" + groupOrder.getLessGroupUserCount() + "个名额");
                // Any fail type other than 2 shows how many places were still open. The span runs
                // from index 2, just past the two-character prefix, to length minus 2. For a count
                // of 3 the text has six characters, so indices 2 and 3 are coloured.
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorRedMain)), 2, spannableString.length() - 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvGroupFailInfo.setText(spannableString);
            }
        }//拼团中
        else if (groupOrder.getGroupStatus() == 1) {
            // A low-stock warning reuses the failure info line and turns its text red.
            if (groupOrder.isStockNervous()) {
                tvGroupFailInfo.setVisibility(View.VISIBLE);
                tvGroupFailInfo.setTextColor(getResources().getColor(R.color.colorRedMain));
                tvGroupFailInfo.setText("库存告急，手快有，手慢无哦");
            }
            SpannableString spannableString = new SpannableString("仅剩" + groupOrder.getLessGroupUserCount() + "个名额，还剩");
            // For a count of 3 the text has nine characters and the span ends at length minus 5,
            // so indices 2 and 3 are coloured.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorRedMain)), 2, spannableString.length() - 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvGroupNeedNum.setText(spannableString);
            // The timer row is shown for every group type in this state, but only type 1 fills its
            // digits below. For type 2, the final block or the next broadcast fills them, since
            // the receiver ticks whenever this row is visible.
            llTime.setVisibility(View.VISIBLE);
            //拼团类型 1普通拼团2超级开团
            if (groupOrder.getGroupType() == 1) {
                tvShare.setVisibility(View.VISIBLE);
                settime(groupOrder.getLessGroupEndTime());
            }

        } // 1待拼团2拼团成功3拼团失败
        else if (groupOrder.getGroupStatus() == 2) {
            //拼团类型 1普通拼团2超级开团
            if (groupOrder.getGroupType() == 2) {
                if (groupOrder.isIfCreateGroup()) {
                    //开过超级团
                    if (groupOrder.getLessGroupEndTime() > 0) {
                        // A super-group creator with time left keeps the timer row with a "还剩"
                        // prefix. The block after this chain then starts the countdown and shows
                        // the share button.
                        llTime.setVisibility(View.VISIBLE);
                        tvGroupNeedNum.setText("还剩");
                        tvGroupStatus.setVisibility(View.VISIBLE);
                        tvGroupStatus.setText("拼团已成功，可继续拉好友哦");
                    } else {
                        llTime.setVisibility(View.GONE);
                        tvGroupStatus.setVisibility(View.VISIBLE);
                        tvGroupStatus.setText("拼团成功");
                    }
                } else {
                    tvGroupStatus.setVisibility(View.VISIBLE);
                    tvGroupStatus.setText("参团成功");
                }
            } else {
                tvGroupStatus.setVisibility(View.VISIBLE);
                tvGroupStatus.setText("拼团成功");
            }
        }

        // Runs after every status branch. A type 2 group opened by this user, with time left and
        // not failed, shows the timer and share button in any status, including status 1. settime
        // fills the digits at once.
        if (groupOrder.getGroupType() == 2 && groupOrder.isIfCreateGroup() && groupOrder.getLessGroupEndTime() > 0 && groupOrder.getGroupStatus() != 3) {
            llTime.setVisibility(View.VISIBLE);
            tvShare.setVisibility(View.VISIBLE);
            settime(groupOrder.getLessGroupEndTime());
        }

    }

    /**
     * Shows the hour, minute and sec entries that TimeCalculate.getTimeMap gives for the remaining
     * value. A null or empty map hides the row and reloads the order through initData, which leads
     * back through update to initGroupInfo.
     */
    private void settime(long time) {
        Map<String, String> mapTime = TimeCalculate.getTimeMap(0, time);
        if (mapTime != null && mapTime.size() > 0) {
            llTime.setVisibility(View.VISIBLE);
            tvHour.setText(mapTime.get("hour"));
            tvMin.setText(mapTime.get("min"));
            tvSec.setText(mapTime.get("sec"));
        } else {
            llTime.setVisibility(View.GONE);
            initData();
        }
    }

    /**
     * Each "SD_TIME_TASK" broadcast lowers the stored remaining time by one and redraws it.
     * Nothing ticks before the order loads or while the row is hidden, so a hidden timer stays
     * frozen.
     */
    private BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (groupOrder != null && llTime.getVisibility() == View.VISIBLE) {
                groupOrder.setLessGroupEndTime(groupOrder.getLessGroupEndTime() - 1);
                settime(groupOrder.getLessGroupEndTime());
            }
        }
    };

    @OnClick({R.id.tv_share, R.id.tv_gohome, R.id.ll_product_info, R.id.ll_wanfa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                showWaitDialog();
                // Asks for share data with this order's id and the code "21". The result comes
                // back as the "reqShareInfo" update.
                presenter.reqShareInfo(groupOrder.getId(), "21");
                break;
            case R.id.tv_gohome:
                SDJumpUtil.goHomeActivity(GroupInfoActivity.this,0);
                break;
            case R.id.ll_product_info:
                Intent intent=new Intent(GroupInfoActivity.this, ProductInfoActivity.class);
                intent.putExtra("withinbuyId",groupOrder.getWithinBuyId());
                intent.putExtra("goodsId",groupOrder.getGoodsId());
                ActivityUtil.getInstance().start(GroupInfoActivity.this,intent);
                break;
            case R.id.ll_wanfa:
                if(wanfaDialog==null){
                    wanfaDialog=new CommonTipDialogNew(GroupInfoActivity.this, "拼团活动规则", groupOrder.getGroupContent(),null);
                }
                wanfaDialog.showDialog();
                break;
        }
    }

    @Override
    protected void goBack() {
        // Back leaves with result code -1, the same as the unpaid-order redirect in update.
        ActivityUtil.getInstance().exitResult(GroupInfoActivity.this, null, -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Started on every resume. Any exception thrown by startService is caught and ignored.
            startService(new Intent(this, TimeService.class));
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView. Without it, the local broadcast manager would keep
        // a reference to this finished activity through the receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(timeReceiver);
    }
}
