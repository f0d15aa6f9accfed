/*
 * Base live-room screen that plays a live stream or a replay, hosts three swipeable pages and
 * reacts to a shared socket client. onCreate reads the id and key extras, registers socket
 * callbacks, starts the client and calls the subclass reqLiveInfo. Subclasses perform every
 * request, write results into model and call notifyView with a tag, which routes the result to
 * views, fragments or queued dialogs. showLiveInfo builds the pages once, then starts playback and
 * sends the room-enter message. onStop hands the stream to FloatWindowService when the user leaves
 * for a product page, and onCreate and onRestart stop that service again.
 */
package com.ellanor.videolab.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evrotec.videocore.OnErrorListener;
import com.evrotec.videocore.OnInfoListener;
import com.evrotec.videocore.VideoView;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.videolab.Const;
import com.ellanor.videolab.R;
import com.ellanor.videolab.bean.Coupon;
import com.ellanor.videolab.bean.LiveAnchor;
import com.ellanor.videolab.bean.LiveVideoBean;
import com.ellanor.videolab.bean.LiveVideoModel;
import com.ellanor.videolab.bean.LongConnectData;
import com.ellanor.videolab.bean.ShareBean;
import com.ellanor.videolab.fragment.LiveVideoFragment;
import com.ellanor.videolab.fragment.LiveVideoLeftFragment;
import com.ellanor.videolab.fragment.LiveVideoRightFragment;
import com.ellanor.videolab.myinteface.ConfirmOKI;
import com.ellanor.videolab.myinteface.QueueDialog;
import com.ellanor.videolab.service.FloatWindowService;
import com.ellanor.videolab.util.GsonUtil;
import com.ellanor.videolab.util.MediaController;
import com.ellanor.videolab.util.socket.EchoClient;
import com.ellanor.videolab.util.socket.MessageCallback;
import com.ellanor.videolab.util.socket.ReConnectCallback;
import com.ellanor.videolab.widget.CircleImageView;
import com.ellanor.videolab.widget.LiveViewPager;
import com.ellanor.videolab.widget.dialog.LiveVideoGetBonusDialog;
import com.ellanor.videolab.widget.dialog.LiveVideoGetCouponDialog;
import com.ellanor.videolab.widget.dialog.UserInfoDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 直播间基类：播放直播/回放、左中右三页(空白、互动、公告)、长连接(进出房间、红包、优惠券)、主播信息、悬浮窗
 * 接口请求由子类实现，结果放进model后调用notifyView(tag)刷新界面
 */
public abstract class LiveVideoActivity extends AppCompatActivity {

    //进直播间时是否弹商品气泡
    public static boolean isShowQp = true;

    /**
     * Set from the "id" extra. It is used to filter socket messages, to build room messages and to
     * match Const.liveId when resuming a replay.
     */
    public String liveId;
    /**
     * Shared result holder: subclasses fill it before calling notifyView, and notifyView also
     * writes the follow flag back into it.
     */
    public LiveVideoModel model = new LiveVideoModel();
    //长连接推来的红包、优惠券
    public String redPacketsId;
    public String couponId;
    //主播用户id
    public String userId;
    //长连接重连后重新查红包、优惠券
    public boolean isReconnect;
    //离开直播间(去商品详情)时是否用悬浮窗继续播放
    public boolean needShowWindow;

    /**
     * The same key is used to add the reconnect callback in onCreate and to remove it in
     * onDestroy.
     */
    private static final String RECONNECT_KEY = "LiveVideoActivity";

    private VideoView mVideoView;
    private MediaController mediaController;
    private ImageView iv_bg;
    private LiveViewPager viewpager;
    private CircleImageView civ_head;
    private TextView tv_nick_name;
    private Dialog waitDialog;

    private LiveVideoFragment liveVideoFragment;
    private LiveVideoRightFragment liveVideoRightFragment;
    private UserInfoDialog userInfoDialog;

    private String key;//回放观看口令
    private String videoUrl;//播放地址
    /**
     * True only for state 4. It decides whether the key is appended, whether playback resumes from
     * a saved position, and what the floating window receives.
     */
    private boolean isLive;
    //红包、优惠券弹窗一个一个显示
    private LinkedList<QueueDialog> dialogQueue = new LinkedList<>();
    /**
     * The queued dialog currently on screen, or null when none is showing; addQueueDialog uses
     * null to decide whether to show a new dialog at once.
     */
    private QueueDialog showingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy.
        ActivityUtil.getInstance().addActivity(this);
        setContentView(R.layout.activity_live_video);
        // Either extra may be null. A null liveId makes sendRoomMsg skip and causes every socket
        // message to be ignored.
        liveId = getIntent().getStringExtra("id");
        key = getIntent().getStringExtra("key");
        initView();
        //进直播间时关掉悬浮窗
        stopService(new Intent(this, FloatWindowService.class));
        // Both callbacks are removed again in onDestroy.
        EchoClient.getInstance().addCallback(messageCallback);
        EchoClient.getInstance().addReConnectCallback(RECONNECT_KEY, reConnectCallback);
        EchoClient.getInstance().start();
        // The wait dialog stays until the first notifyView call, whichever tag it carries.
        showWaitDialog();
        reqLiveInfo();
    }

    private void initView() {
        mVideoView = findViewById(R.id.VideoView);
        iv_bg = findViewById(R.id.iv_bg);
        viewpager = findViewById(R.id.viewpager);
        civ_head = findViewById(R.id.civ_head);
        tv_nick_name = findViewById(R.id.tv_nick_name);
        mediaController = new MediaController(this);
        viewpager.setScrollable(true);
        findViewById(R.id.iv_close_live).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //点主播头像看主播信息
        findViewById(R.id.ll_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userId is only set by showLiveInfo, so taps before live info arrives do nothing.
                if (!BaseLangUtil.isEmpty(userId)) {
                    showWaitDialog();
                    reqAnchorInfo();
                }
            }
        });
        mVideoView.setOnInfoListener(new OnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                // The cover image is hidden only when the first video frame renders, so it fills
                // the view while the stream buffers.
                if (what == OnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START) {
                    iv_bg.setVisibility(View.GONE);
                }
            }
        });
        mVideoView.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError(int errorCode) {
                if (errorCode == -3) {//视频断流,自动重连
                    mVideoView.pause();
                    mVideoView.start();
                }
                return false;
            }
        });
    }

    public void showWaitDialog() {
        // Created once and reused for every later wait.
        if (waitDialog == null) {
            waitDialog = new Dialog(this, R.style.lang_dialog_wait);
            waitDialog.setContentView(R.layout.lang_dialog_wait);
            waitDialog.setCanceledOnTouchOutside(false);
        }
        // Skipped while finishing, so no dialog is attached to a closing window.
        if (!isFinishing() && !waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    public void dissWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * 子类的请求结果放进model后调用，按tag刷新界面
     */
    public void notifyView(String tag) {
        dissWaitDialog();
        if ("reqLiveInfo".equals(tag)) {
            showLiveInfo();
        } else if ("reqProductList".equals(tag)) {
            // The fragment null checks drop results that arrive before showLiveInfo has built the
            // pages.
            if (liveVideoFragment != null) {
                liveVideoFragment.showProductDialog(model.getGoodsList());
            }
        } else if ("reqProductListQp".equals(tag)) {
            if (liveVideoFragment != null) {
                liveVideoFragment.showQp(model.getGoodsList());
            }
        } else if ("reqProductListNone".equals(tag)) {
            if (liveVideoFragment != null) {
                liveVideoFragment.setTvProductCount(model.getGoodsList() == null ? 0 : model.getGoodsList().size());
            }
        } else if ("reqYjList".equals(tag)) {
            // The data is applied only once the right page has a view; otherwise the result is
            // dropped.
            if (liveVideoRightFragment != null && liveVideoRightFragment.getView() != null) {
                liveVideoRightFragment.setData(model.getGgList());
            }
        } else if ("reqTalkStatus".equals(tag)) {
            if (liveVideoFragment != null) {
                liveVideoFragment.setTalkStatus(model.getTalkStatus());
            }
        } else if ("reqShareInfo".equals(tag)) {
            if (liveVideoFragment != null) {
                liveVideoFragment.showShareDialog(model.getShareBean());
            }
        } else if ("reqAnchorInfo".equals(tag)) {
            LiveAnchor liveAnchor = model.getLiveAnchor();
            if (liveAnchor != null) {
                // The follow flag is seeded from the anchor's value, so the later reqWatchAnchor
                // toggle starts from that value.
                model.setIfWatch(liveAnchor.isIfWatch());
                //弹窗创建时就显示
                userInfoDialog = new UserInfoDialog(this, liveAnchor, handler);
            }
        } else if ("reqWatchAnchor".equals(tag)) {
            if (!BaseLangUtil.isEmpty(model.getMessage())) {
                ToastUtil.show(this, model.getMessage());
            }
            // The follow state is flipped locally rather than read back from the result, then
            // setGzStatus is called if the anchor dialog exists.
            model.setIfWatch(!model.isIfWatch());
            if (userInfoDialog != null) {
                userInfoDialog.setGzStatus();
            }
        } else if ("reqBonusInfo".equals(tag)) {
            if (model.getCouponList() != null) {
                // One queued dialog per coupon in the list. Confirming calls reqGetBonus, and
                // cancelling does nothing.
                for (Coupon coupon : model.getCouponList()) {
                    addQueueDialog(new LiveVideoGetBonusDialog(this, coupon, new ConfirmOKI() {
                        @Override
                        public void executeOk() {
                            reqGetBonus();
                        }

                        @Override
                        public void executeCancel() {

                        }
                    }));
                }
            }
        } else if ("reqGetBonus".equals(tag)) {
            // The amount is applied only when the dialog on screen is a bonus dialog; otherwise
            // the result is dropped.
            if (showingDialog instanceof LiveVideoGetBonusDialog && model.getCoupon() != null) {
                ((LiveVideoGetBonusDialog) showingDialog).setAmount(model.getCoupon().getDiscount());
            }
        } else if ("reqBonusInfoFail".equals(tag)) {
            // On failure, only a bonus dialog that is currently showing is closed.
            if (showingDialog instanceof LiveVideoGetBonusDialog) {
                showingDialog.cancel();
            }
        } else if ("reqCouponInfo".equals(tag)) {
            if (model.getCouponList() != null) {
                for (Coupon coupon : model.getCouponList()) {
                    // Same queuing as bonuses, but confirming calls reqGetCoupon.
                    addQueueDialog(new LiveVideoGetCouponDialog(this, coupon, new ConfirmOKI() {
                        @Override
                        public void executeOk() {
                            reqGetCoupon();
                        }

                        @Override
                        public void executeCancel() {

                        }
                    }));
                }
            }
        }
    }

    /**
     * 直播信息回来：主播、封面、三页、公告、播放、进房间
     */
    private void showLiveInfo() {
        // Runs on every reqLiveInfo result, including the re-request after an anchor status
        // message, so it handles both the first build and later refreshes.
        LiveVideoBean liveVideo = model.getLiveVideo();
        if (liveVideo == null) {
            return;
        }
        userId = liveVideo.getUserId();
        tv_nick_name.setText(liveVideo.getNickName());
        ImageLoadUtils.doLoadCircleImageUrl(civ_head, liveVideo.getHeardUrl());
        // The cover is shown again on each refresh until the new stream renders a frame.
        iv_bg.setVisibility(View.VISIBLE);
        ImageLoadUtils.doLoadImageUrl(iv_bg, liveVideo.getImgUrl());
        // The pages are built only once; later calls update the existing fragments in place.
        if (liveVideoFragment == null) {
            Bundle bundle = new Bundle();
            // Both fragments receive the same bundle object.
            bundle.putSerializable("live", liveVideo);
            bundle.putBoolean("isPlayer", false);
            liveVideoFragment = new LiveVideoFragment();
            liveVideoFragment.setArguments(bundle);
            liveVideoRightFragment = new LiveVideoRightFragment();
            liveVideoRightFragment.setArguments(bundle);
            final List<Fragment> fragments = new ArrayList<>();
            fragments.add(new LiveVideoLeftFragment());
            fragments.add(liveVideoFragment);
            fragments.add(liveVideoRightFragment);
            // A limit equal to the page count keeps all three pages alive, so the fragment fields
            // stay usable from notifyView.
            viewpager.setOffscreenPageLimit(fragments.size());
            viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }

                @Override
                public int getCount() {
                    return fragments.size();
                }
            });
            // Starts on index 1, the middle page, so the user can swipe either way.
            viewpager.setCurrentItem(1);
        } else {
            liveVideoFragment.setLiveVideo(liveVideo);
            if (liveVideoRightFragment.getView() != null) {
                liveVideoRightFragment.setLiveVideo(liveVideo);
            }
        }
        // Called on every refresh, so an anchor status change re-requests the list, restarts
        // playback and re-sends the enter message.
        reqYjList();
        startPlay(liveVideo);
        enterRoom();
    }

    /**
     * 直播(4)播拉流地址，回放(0)播回放地址(有口令时带上)，预告(2)只显示封面
     */
    private void startPlay(LiveVideoBean liveVideo) {
        // Playback is stopped and videoUrl cleared first, so for a preview or a failed decrypt
        // nothing plays, and onStop and onRestart skip the video.
        mVideoView.stopPlayback();
        videoUrl = null;
        if (liveVideo.getState() == 2) {
            return;
        }
        isLive = liveVideo.getState() == 4;
        try {
            // A decrypt exception is logged and then treated like an empty URL.
            videoUrl = getDesStr(liveVideo.getPlayUrl(), liveId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (BaseLangUtil.isEmpty(videoUrl)) {
            ToastUtil.show(this, "无法获取播放地址");
            return;
        }
        if (!isLive && !BaseLangUtil.isEmpty(key)) {
            // The key is appended as raw query text. Example: a/b.m3u8 with key k=1 becomes
            // a/b.m3u8?k=1, while a/b?x=2 becomes a/b?x=2&k=1.
            videoUrl = videoUrl + (videoUrl.contains("?") ? "&" : "?") + key;
        }
        //从悬浮窗回来的回放接着播
        int startPosition = 0;
        // A replay reopened for the room saved in Const.liveId resumes at Const.videoPlayPos; live
        // streams always start at 0.
        if (!isLive && liveId != null && liveId.equals(Const.liveId)) {
            startPosition = Const.videoPlayPos;
        }
        mVideoView.initVideo(isLive, startPosition);
        mVideoView.setUrlPath(videoUrl);
        mVideoView.setMediaController(mediaController);
        mVideoView.start();
    }

    /**
     * 进入、退出房间的长连接消息
     */
    private void enterRoom() {
        sendRoomMsg(Const.CMID_INTO_LIVE_ROOM);
    }

    /**
     * The payload is encoded twice: the liveId map becomes a JSON string stored in data, then the
     * whole message is serialised. Example: liveId 12 gives data {"liveId":"12"}. messageCallback
     * reads the same shape.
     */
    private void sendRoomMsg(int cmid) {
        if (BaseLangUtil.isEmpty(liveId)) {
            return;
        }
        LongConnectData msg = new LongConnectData();
        msg.setCmid(cmid);
        Map<String, String> data = new HashMap<>();
        data.put("liveId", liveId);
        msg.setData(GsonUtil.getInstance().toJson(data));
        EchoClient.getInstance().sendMsg(GsonUtil.getInstance().toJson(msg));
    }

    /**
     * 长连接消息：本直播间的红包、优惠券、主播开播/下播
     */
    private MessageCallback messageCallback = new MessageCallback() {
        @Override
        public void callBack(String msg) {
            if (BaseLangUtil.isEmpty(msg)) {
                return;
            }
            LongConnectData data = null;
            JSONObject object = null;
            try {
                data = GsonUtil.getInstance().fromJson(msg, LongConnectData.class);
                // data is itself a JSON string parsed with fastjson. Any parse failure leaves data
                // or object null, and the message is dropped below.
                object = JSONObject.parseObject(data.getData());
            } catch (Exception e) {
            }
            // Messages for other rooms, or messages arriving before liveId is set, are ignored.
            if (data == null || object == null || liveId == null || !liveId.equals(object.getString("liveId"))) {
                return;
            }
            switch (data.getCmid()) {
                case Const.CMID_GET_BONUS_INFO:
                    redPacketsId = object.getString("redPacketsId");
                    // Pushed bonus and coupon events clear isReconnect, while the reconnect path
                    // sets it to true before its catch-up queries.
                    isReconnect = false;
                    reqBonusInfo();
                    break;
                case Const.CMID_GET_COUPON_INFO:
                    couponId = object.getString("couponId");
                    isReconnect = false;
                    reqCouponInfo();
                    break;
                case Const.CMID_GET_ANCHOR_STATUS:
                    // Re-requesting the live info goes through showLiveInfo, which restarts
                    // playback for the new state.
                    reqLiveInfo();
                    break;
            }
        }
    };

    /**
     * 重连成功后重新进房间，补查断线期间的红包、优惠券
     */
    private ReConnectCallback reConnectCallback = new ReConnectCallback() {
        @Override
        public void connectSuccess(String key, Map<String, Object> map) {
            // The work runs on the UI thread, where the model, dialogs and views are touched.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    isReconnect = true;
                    enterRoom();
                    reqBonusInfo();
                    reqCouponInfo();
                }
            });
        }
    };

    /**
     * Each dialog's dismiss clears showingDialog and pulls the next one, so dialogs appear one at
     * a time in arrival order. Example: three coupons queued while none is showing: the first
     * shows at once, the second after it closes, and the third after that.
     */
    private void addQueueDialog(QueueDialog dialog) {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                showingDialog = null;
                showNextDialog();
            }
        });
        dialogQueue.add(dialog);
        if (showingDialog == null) {
            showNextDialog();
        }
    }

    private void showNextDialog() {
        // While finishing, nothing more is polled, so the remaining dialogs are never shown.
        if (isFinishing()) {
            return;
        }
        showingDialog = dialogQueue.poll();
        if (showingDialog != null) {
            showingDialog.show();
        }
    }

    /**
     * 主播信息弹窗：what 2 关注/取消关注，what 55 看主播的其他直播(obj为直播id)
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    reqWatchAnchor();
                    break;
                case 55:
                    // An id equal to the current room is ignored. Otherwise a new instance of the
                    // same concrete subclass starts and this one exits.
                    if (msg.obj != null && !msg.obj.toString().equals(liveId)) {
                        Intent intent = new Intent(LiveVideoActivity.this, LiveVideoActivity.this.getClass());
                        intent.putExtra("id", msg.obj.toString());
                        ActivityUtil.getInstance().start(LiveVideoActivity.this, intent);
                        ActivityUtil.getInstance().exit(LiveVideoActivity.this);
                    }
                    break;
            }
        }
    };

    /**
     * 去发言：弹出键盘
     */
    public void goSendMessage() {
        if (liveVideoFragment != null) {
            liveVideoFragment.showKeyboard();
        }
    }

    /**
     * 去商品详情：离开时用悬浮窗继续播放
     */
    public void goProductDetial(String goodsId) {
        // Only sets the flag; the floating window itself starts in onStop, if overlays are
        // allowed.
        needShowWindow = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //回到直播间，关掉悬浮窗接着播
        stopService(new Intent(this, FloatWindowService.class));
        // The flag is reset so a later stop without a product visit does not open the window.
        // Playback resumes only if a URL was set.
        needShowWindow = false;
        if (!BaseLangUtil.isEmpty(videoUrl)) {
            mVideoView.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When finishing or when no stream was set, there is nothing to pause or hand over.
        if (isFinishing() || BaseLangUtil.isEmpty(videoUrl)) {
            return;
        }
        // The video is paused on every stop, whether or not the window takes over.
        mVideoView.pause();
        if (needShowWindow && canShowWindow()) {
            Intent intent = new Intent(this, FloatWindowService.class);
            intent.putExtra("videoUrl", videoUrl);
            intent.putExtra("isLive", isLive);
            intent.putExtra("id", liveId);
            if (mediaController.getmPlayer() != null) {
                // The current position is divided by 1000 and narrowed to int, e.g. 65432 becomes
                // 65.
                intent.putExtra("mCurrPositionFromWatchVod", (int) (mediaController.getmPlayer().getCurrentPosition() / 1000L));
            }
            startService(intent);
        }
    }

    /**
     * 悬浮窗权限
     */
    private boolean canShowWindow() {
        // The overlay permission check exists from API 23 (M); earlier versions return true here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(this);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Uses ActivityUtil.exit instead of the default back handling; the close button reaches
        // the same path.
        ActivityUtil.getInstance().exit(this);
    }

    @Override
    protected void onDestroy() {
        // The exit message is sent while liveId is still set. Then both callbacks are removed,
        // because the EchoClient singleton outlives this screen.
        sendRoomMsg(Const.CMID_EXIT_LIVE_ROOM);
        EchoClient.getInstance().removeCallback(messageCallback);
        EchoClient.getInstance().removeReConnectCallback(RECONNECT_KEY);
        if (liveVideoFragment != null) {
            liveVideoFragment.activityDestory();
        }
        // The queue is cleared before cancelling, so the dismiss listener finds no next dialog to
        // show.
        if (showingDialog != null) {
            dialogQueue.clear();
            showingDialog.cancel();
        }
        mVideoView.stopPlayback();
        dissWaitDialog();
        ActivityUtil.getInstance().removeActivity(this);
        super.onDestroy();
    }

    //-----------------------------------下面由子类实现

    /**
     * 规格选择(加购物车)
     */
    public abstract void showSkuDialog(String goodsId);

    /**
     * 分享：shareType 1微信 2朋友圈 3微博 4QQ 5图片
     */
    public abstract void goShare(int shareType, ShareBean bean);

    /**
     * Called from onCreate and on anchor status messages. Its result is handled under the tag
     * reqLiveInfo.
     */
    public abstract void reqLiveInfo();

    /**
     * 直播商品：showType 1弹商品列表 0商品气泡 2只更新数量
     */
    public abstract void reqProductList(int showType);

    /**
     * Requested after every live info result; the tag reqYjList passes model.getGgList() to the
     * right page.
     */
    public abstract void reqYjList();

    /**
     * Called when a bonus dialog is confirmed; the tag reqGetBonus sets the amount on the bonus
     * dialog that is showing.
     */
    public abstract void reqGetBonus();

    public abstract void reqGetCoupon();

    /**
     * 用户类型：1会员 0普通
     */
    public abstract int getType();

    /**
     * Triggered by handler message 2; the tag reqWatchAnchor toasts the message and flips the
     * follow flag.
     */
    public abstract void reqWatchAnchor();

    public abstract void canSendMessage();

    /**
     * Called on a coupon push after couponId is set, and again after reconnect; the tag
     * reqCouponInfo queues one dialog per coupon.
     */
    public abstract void reqCouponInfo();

    /**
     * Called on a bonus push after redPacketsId is set, and again after reconnect; results go
     * through the tags reqBonusInfo and reqBonusInfoFail.
     */
    public abstract void reqBonusInfo();

    public abstract void reqShareInfo();

    /**
     * Called after a head tap, with the wait dialog already showing; the tag reqAnchorInfo builds
     * the anchor dialog.
     */
    public abstract void reqAnchorInfo();

    public abstract void reqTalkStatus();

    /**
     * 解密播放地址
     */
    public abstract String getDesStr(String desStr, String liveId) throws Exception;
}
