/*
 * Shows one in-purchase session for the classify id passed in the intent: the session's banner,
 * title, time range and owner profile, then a paged two-column grid of its goods. The presenter
 * reports each finished request to update by request name, and the info response leads on to
 * refreshData, which asks for the goods list. Each "SD_TIME_TASK" local broadcast acts as one
 * tick. A tick either counts down the session or fades a buyer notice panel in and out. Goods
 * clicks reach the handler from the adapter, go through an existence check, and end in
 * hisGoGoodDetail, which picks a dialog or opens the product page.
 */
package com.ellanor.sudian.ui.inbuy;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.TimeCalculate;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.InbuyGoodAdapter;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.InBuySession;
import com.ellanor.sudian.model.api.InbuyClassifyDBean;
import com.ellanor.sudian.model.api.InbuyInfoBean;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.model.local.InbuyModel;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.presenter.InbuyPresenter;
import com.ellanor.sudian.service.TimeService;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.widget.CircleImageView;
import com.ellanor.sudian.ui.widget.dialog.CommonShareDialog;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.ui.widget.recyclelayout.MyStaggeredGridLayoutManager;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Random;

//内购预览
public class InbuyPreviewActivity extends BaseLangActivity<InbuyPresenter> {
    /**
     * ButterKnife fills these fields by view id from the layout returned by getLayoutId, so every
     * id here must exist in that layout.
     */
    @BindView(R.id.rv_inbuy_list)
    RecyclerView rv_inbuy_list;
    @BindView(R.id.iv_good_banner)
    ImageView iv_good_banner;
    @BindView(R.id.et_inbuy_title)
    EditText et_inbuy_title;
    @BindView(R.id.tv_inbuy_time)
    TextView tv_inbuy_time;
    @BindView(R.id.rl_inbuy_setting)
    RelativeLayout rl_inbuy_setting;
    /**
     * Countdown row; its visibility decides whether a tick runs the countdown or the buyer notice.
     */
    @BindView(R.id.rl_inbuy_time)
    LinearLayout rl_inbuy_time;
    @BindView(R.id.tv_inbuy_time_hour)
    TextView tv_inbuy_time_hour;
    @BindView(R.id.tv_inbuy_time_fen)
    TextView tv_inbuy_time_fen;
    @BindView(R.id.tv_inbuy_time_miao)
    TextView tv_inbuy_time_miao;
    @BindView(R.id.mine_image)
    CircleImageView mine_image;
    @BindView(R.id.tv_minename)
    TextView tv_minename;
    @BindView(R.id.iv_mine_sex)
    ImageView iv_mine_sex;
    @BindView(R.id.iv_mine_level)
    ImageView iv_mine_level;
    @BindView(R.id.tv_mine_code)
    TextView tv_mine_code;
    @BindView(R.id.iv_user_head)
    CircleImageView iv_user_head;
    /**
     * Buyer notice panel, faded in and out by updateTime; GONE marks the hidden phase of the
     * rotation.
     */
    @BindView(R.id.ll_buyuser_list)
    LinearLayout ll_buyuser_list;
    @BindView(R.id.tv_user_desc)
    TextView tv_user_desc;

    /**
     * Set by refreshData from classifyDBean and null until the first info response, so the
     * receiver and hisGoGoodDetail return early before then.
     */
    private InbuyInfoBean infoBean;
    private UserAccount userAccount;
    /**
     * 1 when BBCUtil.ifBillVip is true, else 0; passed to the adapter and checked in
     * hisGoGoodDetail.
     */
    private int type;//会员级别
    private ConfirmDialog updataVipDialog;
    private InbuyClassifyDBean classifyDBean;
    /**
     * Read from the intent (default 0) and forwarded to the goods adapter.
     */
    private int mainType = 0;
    private boolean isPreView;
    private InbuyGoodAdapter inbuyGoodAdapter;
    private String classifyId;

    private CommonShareDialog shareDialog;

    /**
     * Buyers shown in turn in the notice panel; ticks skip all notice work while it is null or
     * empty.
     */
    private List<UserAccount> buyList;
    /**
     * Tick counter advanced once per broadcast; nowOptionSecond keeps the tick of the last show or
     * hide, so their difference is the time spent in the current phase.
     */
    private long timeSecond = 0;
    private long nowOptionSecond;
    private int showPostion;
    /**
     * Ticks the panel stays hidden before it is shown; it starts at 5 and is redrawn between
     * minDelay and maxDelay after each show.
     */
    private int nowDelay = 5;
    private int maxDelay = 10;
    private int minDelay = 3;

    /**
     * Derived from isPreView in initView and sent with every goods list request.
     */
    private int state;//0预展1内购

    /**
     * Handles each tick; ticks are ignored until session info has loaded.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(infoBean == null)
                return;
            // A live session with a visible countdown row counts down; every other case runs the
            // buyer notice rotation.
            if(!isPreView && rl_inbuy_time.getVisibility() == View.VISIBLE){
                setInbuyTime();
            }else{
                if(buyList != null && buyList.size() > 0)
                    updateTime();
            }
        }
    };
    @Override
    public void initView() {
        Intent intent = this.getIntent();
        if (intent != null) {
            classifyId = intent.getStringExtra("classifyId");
            isPreView  = intent.getBooleanExtra("isPreView" ,false);
            mainType = intent.getIntExtra("mainType", 0);
        }

        // Preview maps to 0 and live to 1, matching the codes the goods list request expects.
        if(isPreView)
            state = 0;
        else
            state = 1;

        initTitleBar(true, "");
        // Two columns, vertical scrolling.
        MyStaggeredGridLayoutManager linearLayoutManager = new MyStaggeredGridLayoutManager(2,  StaggeredGridLayoutManager.VERTICAL);
        rv_inbuy_list.setLayoutManager(linearLayoutManager);
        // Width is the display width minus 10dp on each side, and height is width times a fixed
        // ratio; for example, 1000px wide gives 492px after truncation. The banner and the
        // settings overlay get the same params, so both cover the same area.
        int width = (int) (BBCUtil.getDisplayWidth(this) - getResources().getDimension(R.dimen.design_10dp) *2);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, (int) (width * 0.4927536231884058));
        params.setMargins(0, 0, 0, 0);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        iv_good_banner.setLayoutParams(params);
        rl_inbuy_setting.setLayoutParams(params);

        // Registered here and removed in onDestroy; onResume starts TimeService each time the
        // activity resumes.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("SD_TIME_TASK"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inbuy_preview;
    }
    @Override
    public void initPresenter() {
        presenter = new InbuyPresenter(this ,InbuyModel.class);
    }
    @Override
    public void initData() {
        // Membership level is fixed when data loads and is not rechecked on refresh.
        if (BBCUtil.ifBillVip(this)) {
            type = 1;
        } else {
            type = 0;
        }
        // The response arrives in update as "reqInbuyInfoByClassfyId".
        showWaitDialog();
        ((InbuyPresenter) presenter).reqInbuyInfoByClassfyId(classifyId);
    }


    @OnClick(R.id.ll_copy)
    public void goCopy(){
        // Copies only when an account is loaded and has a non-empty invite code.
        if(userAccount == null)
            return;
        if(userAccount != null && !BBCUtil.isEmpty(userAccount.getRandomCode())) {
            BBCUtil.copy(userAccount.getRandomCode(), this);
            ToastUtil.show(this, "已经复制到剪切板");
        }
    }
    @Override
    public void update(Observable o, Object arg) {
        // Dispatches presenter notifications by the request name passed as arg; unknown names are
        // ignored.
        if ("reqInbuyInfoByClassfyId".equals(arg)) {
            classifyDBean = ((InbuyPresenter) presenter).model.getInbuyClassifyDBean();
            refreshData();
        }else if("reqInbuyGoodList".equals(arg)){
            // The first goods response creates the adapter over the model's goods list and hands
            // it the handler for paging and clicks. Later responses only update its flags and call
            // notifyDataSetChanged.
            if (inbuyGoodAdapter == null) {
                inbuyGoodAdapter = new InbuyGoodAdapter(this,
                        null, null,
                        null, ((SearchModel) ((InbuyPresenter) presenter).model).getGoodBeanList(),
                        type, presenter, handler, 1);
                inbuyGoodAdapter.setFromPreView(1);
                inbuyGoodAdapter.setWithinBuyId(infoBean.getId());
                inbuyGoodAdapter.setMainType(this.mainType);
                if(classifyDBean != null)
                    inbuyGoodAdapter.setOwnMarket(classifyDBean.isOwnMarket());
                if(infoBean != null)
                    inbuyGoodAdapter.setState(infoBean.getState());
                rv_inbuy_list.setAdapter(inbuyGoodAdapter);
            } else {
                inbuyGoodAdapter.setFromPreView(1);
                inbuyGoodAdapter.setMainType(mainType);
                if(classifyDBean != null)
                    inbuyGoodAdapter.setOwnMarket(classifyDBean.isOwnMarket());
                if(infoBean != null)
                    inbuyGoodAdapter.setState(infoBean.getState());
                inbuyGoodAdapter.notifyDataSetChanged();
            }
        }else if("reqShareInfo".equals(arg)){
            ShareBean shareBean = ((InbuyPresenter) presenter).model.getShareBean();
            if(shareBean != null) {
                // The dialog is created and kept in shareDialog; nothing here displays it.
                shareDialog = new CommonShareDialog(this, shareBean);
            }
        }else if("reqInbuyGoodLove".equals(arg)){
            // Marks the item at the model's tag position as loved (state 1) only if that index is
            // still inside the list, so a list that has shrunk is left alone.
            int tagPostion= ((InbuyPresenter) presenter).model.getTagPostion();
            if (((SearchModel) (((InbuyPresenter) presenter).model)).getGoodBeanList().size() > tagPostion) {
                ((SearchModel<?>) (((InbuyPresenter) presenter).model)).getGoodBeanList().get(tagPostion).setLoveBuyState(1);
                if (inbuyGoodAdapter != null) {
                    inbuyGoodAdapter.notifyDataSetChanged();
                }
            }
        }else if("reqGoodsExistsWithinBuy".equals(arg)){
            // The check result decides in hisGoGoodDetail which dialog or page opens.
            hisGoGoodDetail(((InbuyPresenter) presenter).model.getIfWithInbuying(), ((InbuyPresenter) presenter).model.getGoodsId());
        }
    }

    /**
     * Takes messages from the adapter: what 1 asks for the next page, and what 100 carries the
     * clicked goods id as obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://最后一条刷新
                    // Asks for the next page only while the presenter reports more, and passes
                    // true as the third argument where refreshData passes false.
                    if(presenter != null && ((InbuyPresenter) presenter).haveMore)
                        presenter.reqInbuyGoodList(infoBean.getId(), state, true, classifyId);
                    break;
                case 100://商品item点击
                    String goodsId = (String) msg.obj;
                    // Answered in update under "reqGoodsExistsWithinBuy".
                    showWaitDialog();
                    presenter.reqGoodsExistsWithinBuy(goodsId);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Fills the header from the info response and starts the first goods page. It stops without
     * changing views if the classify data, its session info or the owner account is missing.
     * infoBean is already set at that point.
     */
    public void refreshData(){
        if(classifyDBean == null)
            return;
        infoBean = classifyDBean.getWithInBuy();
        InBuySession classify = classifyDBean.getClassify();
        if(infoBean == null)
            return;
        userAccount = infoBean.getUserAccount();
        if(userAccount == null)
            return;
        // The page title is set only for a non-blank session title, while the edit field falls
        // back to a single space.
        if(!BBCUtil.isEmpty(classify.getTitle()))
            setTitle(classify.getTitle());
        ImageLoadUtils.doLoadImageRound(iv_good_banner, classify.getImgUrl(), getResources().getDimension(R.dimen.dp7)
                , R.drawable.bg_rect_grey_7dp2);
        if(!BBCUtil.isEmpty(classify.getTitle()))
            et_inbuy_title.setText(classify.getTitle());
        else
            et_inbuy_title.setText(" ");
        tv_inbuy_time.setText("内购时间：" + infoBean.getStartTimeStr() + "~" + infoBean.getEndTimeStr());

        if(userAccount != null){
            ImageLoadUtils.doLoadCircleImageUrl(mine_image, userAccount.getHeadUrl());
            String nickName = "";
            // Falls back to the user name when the nickname is blank, then cuts long names: a
            // 12-character name shows its first 9 characters plus "...".
            if(BBCUtil.isEmpty(userAccount.getNickName()))
                nickName = userAccount.getUserName();
            else
                nickName = userAccount.getNickName();
            if(nickName.length() > 9)
                nickName = nickName.substring(0, 9) + "...";
            tv_minename.setText(nickName);
            // Sex 0 shows the girl icon; any other value shows the boy icon.
            if (userAccount.getSex() == 0) {
                iv_mine_sex.setImageResource(R.mipmap.icon_girl);
            } else {
                iv_mine_sex.setImageResource(R.mipmap.icon_boy);
            }
            // Level icon bands: below 2 is normal, then 2, 3, and 4 or above.
            if (userAccount.getIfBillVip() < 2) {
                iv_mine_level.setImageResource(R.mipmap.icon_level_normal);
            } else if (userAccount.getIfBillVip() == 2) {
                iv_mine_level.setImageResource(R.mipmap.icon_level_play);
            } else if (userAccount.getIfBillVip() == 3) {
                iv_mine_level.setImageResource(R.mipmap.icon_level_jinpai);
            } else if (userAccount.getIfBillVip() >= 4) {
                iv_mine_level.setImageResource(R.mipmap.icon_level_zuanshi);

            }
            tv_mine_code.setText("邀请码：" + userAccount.getRandomCode());
        }
        // Requests the first page (third argument false) for this session id, state and classify
        // id.
        showWaitDialog();
        ((InbuyPresenter) presenter).reqInbuyGoodList(infoBean.getId(), state, false, classifyId);
    }
    /**
     * Runs only while buyers exist. In the hidden phase it waits nowDelay ticks, fades in and
     * draws a new delay. In the shown phase it waits 5 ticks, advances showPostion and fades out.
     * For example, with delay 5 from tick 0 the panel shows at tick 5, hides at tick 10, and shows
     * again at 10 plus the new delay.
     */
    public void updateTime(){
        timeSecond = timeSecond + 1;
        if (buyList != null && buyList.size() > 0) {
            if (ll_buyuser_list.getVisibility() == View.GONE) {
                if (timeSecond - nowOptionSecond >= nowDelay) {
                    nowOptionSecond = timeSecond;
                    nowDelay = getNextDealy();
                    showView(ll_buyuser_list);
                }
            } else {
                if (timeSecond - nowOptionSecond >= 5) {
                    nowOptionSecond = timeSecond;
                    showPostion++;
                    hiddenView(ll_buyuser_list);
                }
            }
        }
    }
    /**
     * Reloads session info, which flows on through update and refreshData to the goods list.
     */
    @Override
    public void refreshNet() {
        showWaitDialog();
        ((InbuyPresenter) presenter).reqInbuyInfoByClassfyId(classifyId);
        super.refreshNet();

    }
    @Override
    public void onResume() {
        super.onResume();
        // Any exception from startService is swallowed so resume continues.
        try {
            startService(new Intent(this, TimeService.class));
        }catch (Exception e){}
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Stores timeDiff minus one for the next tick but formats the value read before that
     * decrement; for example, a stored 120 displays 120 and leaves 119. A null or empty map from
     * TimeCalculate triggers a reload of session info.
     */
    private void  setInbuyTime(){
        if(infoBean != null){
            long timeDiff = infoBean.getTimeDiff();
            infoBean.setTimeDiff(timeDiff - 1);
            Map<String, String> timeMap = TimeCalculate.getTimeMap(0, timeDiff);
            if (timeMap != null && timeMap.size() > 0) {
                tv_inbuy_time_hour.setText(timeMap.get("hour"));
                tv_inbuy_time_fen.setText(timeMap.get("min"));
                tv_inbuy_time_miao.setText(timeMap.get("sec"));
            }else{
                showWaitDialog();
                ((InbuyPresenter) presenter).reqInbuyInfoByClassfyId(classifyId);
            }
        }
    }

    /**
     * Clearing the listener stops a hide listener left on the shared animator from setting GONE
     * when this fade-in ends.
     */
    private void showView(LinearLayout llView) {
        llView.animate().alpha(1).setDuration(1000).setListener(null);
        llView.setVisibility(View.VISIBLE);
    }

    /**
     * On the end of the one-second fade-out, the panel is set GONE and loaded with the next buyer,
     * so its content changes while hidden.
     */
    private void hiddenView(LinearLayout llView) {
        llView.animate().alpha(0).setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                llView.setVisibility(View.GONE);
                if (buyList != null && buyList.size() > 0) {
                    int buysize = buyList.size();
                    // The index wraps over the list; for example, showPostion 7 with 3 buyers
                    // gives index 1.
                    int nextPostion = showPostion % buysize;
                    ImageLoadUtils.doLoadCircleImageUrl(iv_user_head, buyList.get(nextPostion).getHeadUrl());
                    String nickName = buyList.get(nextPostion).getNickName();
                    // Names longer than 2 characters keep their first 2 plus "*", so "abcd" shows
                    // "ab*"; shorter names show in full.
                    if (!BBCUtil.isEmpty(nickName) && nickName.length() > 2) {
                        nickName = nickName.substring(0, 2) + "*";
                    }
                    tv_user_desc.setText(nickName + "刚刚下单成功");
                }
            }
        });
    }

    /**
     * nextInt(10) yields 0 to 9, and modulo 8 plus 3 maps that to 3 to 10; for example, 9 gives
     * 9%8+3 = 4 and 7 gives 10.
     */
    private int getNextDealy() {
        Random random = new Random();
        int maxRan = maxDelay;
        int minRan = minDelay;
        int first = random.nextInt(maxRan);
        int next = first % ((maxRan - minRan) + 1) + minRan;
        return next;
    }

    /**
     * A true flag with type 1 opens the product page directly in the owner's own market and
     * otherwise asks for confirmation first. A true flag with type 0 shows the upgrade prompt. A
     * null or false flag shows the ended-session dialog, whose OK also opens the product page.
     */
    public void hisGoGoodDetail(Boolean flag, String goodsId) {
        if(classifyDBean == null)
            return;
        if(infoBean == null)
            return;
        if (flag != null && flag) {
            if (type == 1) {
                if(!classifyDBean.isOwnMarket()) {
                    new ConfirmDialog(this, "您非该用户团队成员无法以该内购价购买", "日常价购买", "取消", new ConfirmOKI() {
                        @Override
                        public void executeOk() {
                            // The product page gets the session id and goods id as extras.
                            Intent intent = new Intent(InbuyPreviewActivity.this, ProductInfoActivity.class);
                            intent.putExtra("withinbuyId", infoBean.getId());
                            intent.putExtra("goodsId", goodsId);
                            ActivityUtil.getInstance().start(InbuyPreviewActivity.this, intent);
                        }

                        @Override
                        public void executeCancel() {

                        }


                    }).textLeft();

                }else {
                    Intent intent = new Intent(InbuyPreviewActivity.this, ProductInfoActivity.class);
                    intent.putExtra("withinbuyId", infoBean.getId());
                    intent.putExtra("goodsId", goodsId);
                    ActivityUtil.getInstance().start(InbuyPreviewActivity.this, intent);
                }
            } else {
                // Created on the first call and kept; later calls call showDialog on the kept
                // instance.
                if (updataVipDialog == null) {
                    updataVipDialog = new ConfirmDialog(InbuyPreviewActivity.this, "仅玩主可参与内购", "马上升级", "返回", new ConfirmOKI() {
                        @Override
                        public void executeOk() {
                            // Sets the static ProductInfoActivity flag before jumping to the home
                            // activity with argument 2.
                            ProductInfoActivity.GO_MAINPLAY = true;
                            SDJumpUtil.goHomeActivity(InbuyPreviewActivity.this, 2);
                        }

                        @Override
                        public void executeCancel() {

                        }


                    });
                } else {
                    updataVipDialog.showDialog();
                }
            }


        } else {
            new ConfirmDialog(this,"本商品已结束内购，可点击想买或留言通知发布者","日常价购买","取消",new ConfirmOKI() {
                @Override
                public void executeOk() {
                    Intent intent = new Intent(InbuyPreviewActivity.this, ProductInfoActivity.class);
                    intent.putExtra("withinbuyId", infoBean.getId());
                    intent.putExtra("goodsId", goodsId);
                    ActivityUtil.getInstance().start(InbuyPreviewActivity.this, intent);
                }

                @Override
                public void executeCancel() {

                }


            }).textLeft();
        }

    }
    /**
     * Returns a new list of 20 default GoodBean objects.
     */
    public List<GoodBean> getGoodModelList() {
        List<GoodBean> list = new ArrayList<>();
        for(int i=0;i<20;i++)
            list.add(new GoodBean());
        return list;
    }

    /**
     * Builds num accounts named with a fixed prefix plus their index, giving even and odd indexes
     * different head image URLs.
     */
    private List<UserAccount> getTestUserList(int num) {
        List<UserAccount> accountList = new ArrayList<>();
        UserAccount account;
        for (int i = 0; i < num; i++) {
            account = new UserAccount();
            account.setNickName("名字" + i);
            if (i % 2 == 0)
                account.setHeadUrl("https://img.example/heard/20181107155625679654.png");
            else
                account.setHeadUrl("https://img.example/heard/20190116165745468318.jpg");
            accountList.add(account);
        }
        return accountList;
    }
}
