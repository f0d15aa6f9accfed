/*
 * Plays a vertically paged feed of short videos and attaches comments, likes, follows, sharing and
 * a watch-time reward window to them. Data comes from a PublishSCPresenter: each request ends in
 * update(), which tells the results apart by a string tag and reads them from presenter.model.
 * User actions in the video adapter and the share dialog come back as numbered messages to the
 * handler, which turns them into presenter calls. The MMKV keys reachTime, targetTime and
 * targetSufruit are state shared between the progress result, the reward window, the network
 * receiver and the handler. initView registers three receivers that onDestroy unregisters.
 * initData loads the progress and the first video, and the first video result creates the adapter
 * and then requests the videos on either side.
 */
package com.ellanor.sudian.ui.sucai;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.http.HttpConfig;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.NetUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.VideoUtils;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.miratro.library.media.PagerLayoutManager;
import com.miratro.library.media.VideoPlayRecyclerView;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.ShortVideoAdapter;
import com.ellanor.sudian.adapter.ShortVideoCommentAdapter;
import com.ellanor.sudian.model.api.ShortVideo;
import com.ellanor.sudian.model.api.ShortVideoComment;
import com.ellanor.sudian.model.api.ShortVideoProgress;
import com.ellanor.sudian.model.local.PublishSCModel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.presenter.PublishSCPresenter;
import com.ellanor.sudian.ui.web.WeexWebActivity;
import com.ellanor.sudian.ui.widget.dialog.CommonShareDialog;
import com.ellanor.sudian.ui.widget.dialog.DeleteConfirmDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.UMShareUtil;
import com.ellanor.videolab.bean.LiveVideoMessage;
import com.ellanor.videolab.bean.ShareBean;
import com.ellanor.videolab.service.FloatWindowService;
import com.ellanor.videolab.util.VideoUtil;
import com.ellanor.videolab.widget.KeyBordStateUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 短视频播放
 */
public class ShortVideoActivity extends BaseLangActivity<PublishSCPresenter> {


    /**
     * Paged video list whose adapter is only created when the first reqShortVideo result arrives,
     * so it is empty until then.
     */
    @BindView(R.id.rvVideo)
    VideoPlayRecyclerView rvVideo;
    @BindView(R.id.lv_comment)
    ListView lvComment;
    /**
     * Comment panel, made visible by the reqCommentList result; goBack checks its visibility to
     * decide whether back closes the panel or leaves the screen.
     */
    @BindView(R.id.rl_comment_area)
    LinearLayout rl_comment_area;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.m_statusBar)
    View mStatusBar;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.et_message_input)
    CleanableEditText etMessageInput;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tv_float)
    TextView tvFloat;
    /**
     * Reward progress bar; its maximum is targetTime and its value is reachTime, both from the
     * look-progress result.
     */
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    /**
     * Floating reward window, shown or hidden by handler message 9 and hidden 5 seconds after the
     * goal is met in message 7.
     */
    @BindView(R.id.rl_float_window)
    RelativeLayout rlFloatWindow;
    /**
     * Single list instance shared with the comment adapter; update clears and refills it in place
     * so notifyDataSetChanged shows new contents without a new adapter.
     */
    private List<ShortVideoComment> messageList = new ArrayList<>();
    /**
     * Id of the first video from the launching intent, reused by refreshNet to repeat the initial
     * load.
     */
    private String materialId;
    private ShortVideoAdapter shortVideoAdapter;
    /**
     * On the local "WEEX_SHORT_VIDEO_GUANZHU" broadcast, updates the follow state only when userId
     * matches the uploader of the video now on screen; broadcasts for other users change nothing.
     */
    private BroadcastReceiver watchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (shortVideoAdapter != null) {
                String userId = intent.getStringExtra("userId");
                boolean isWatch = intent.getBooleanExtra("isWatch", false);
                ShortVideo video = shortVideoAdapter.currentShortVideo();
                if (video != null && video.getUserId().equals(userId)) {
                    shortVideoAdapter.setIsGuanzhu(isWatch);
                }
            }
        }
    };
    /**
     * Comment list adapter, created lazily on the first non-empty comment result; refreshNet uses
     * null here to mean the first load has not finished.
     */
    private ShortVideoCommentAdapter adapter;
    /**
     * Passes the URL carried by a local "DOWN_VIDEO_NOTI" broadcast to the video adapter's
     * downVideoSuccess; null intents and a missing adapter are ignored.
     */
    private BroadcastReceiver downVideoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && shortVideoAdapter != null) {
                String videoUri = intent.getStringExtra("downVideoUrl");
                shortVideoAdapter.downVideoSuccess(videoUri);
            }
        }
    };
    /**
     * Id of the video whose comments or share info was last requested through handler message 2 or
     * 3; the comment adapter and the share count in message 10 read it.
     */
    private String shortVideoId;
    /**
     * Counts chained next-video prefetches on good Wi-Fi; with maxCacheNextCount at 3, results one
     * to three each request another next video, and the fourth resets the count to 0 without
     * requesting.
     */
    private int cacheNextCount;
    private int maxCacheNextCount = 3;
    @Override
    public int getLayoutId() {
        return R.layout.activity_short_video;
    }

    @Override
    public void initView() {

        // Several actions are registered, but netBroadcastReceiver returns early for all of them
        // except CONNECTIVITY_ACTION.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netBroadcastReceiver, intentFilter);
        // These two local receivers and netBroadcastReceiver are unregistered in onDestroy, so a
        // receiver added here needs a matching removal there.
        LocalBroadcastManager.getInstance(this).registerReceiver(downVideoReceiver,
                new IntentFilter("DOWN_VIDEO_NOTI"));
        LocalBroadcastManager.getInstance(this).registerReceiver(watchReceiver,
                new IntentFilter("WEEX_SHORT_VIDEO_GUANZHU"));
        // Login state at startup; onActivityResult compares against it to notice a login that
        // happened on another screen.
        isLogin = BBCUtil.isLogin(this);
        MMKVUtil.putBoolean("NEED_GIVE_WEEX", true);
        // On API 19 and 20 the status bar is made translucent; from API 21 this flag is cleared
        // again and the window instead lays out under a solid coloured status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View
                    .SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlackText));
        }

        // Because the window lays out under the status bar, this placeholder view is sized to the
        // status bar height so content starts below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mStatusBar.setVisibility(View.VISIBLE);
            mStatusBar.setBackgroundResource(R.color.colorBlackText);
            mStatusBar.getLayoutParams().height = StatusBarUtils.getStatusHeight(this);
        } else {
            mStatusBar.setVisibility(View.GONE);
        }
        initInput();
        if (VideoUtil.neetShowWifiNoConnectTip(this)) {
            ToastUtil.show(this, "当前为非WI-FI环境，请注意流量消耗");
        }
        // Global flag kept true while this screen exists and reset to false in onDestroy.
        HttpConfig.NetSpeedListener = true;
    }

    /**
     * Builds 20 default LiveVideoMessage objects with no fields set.
     */
    private List<LiveVideoMessage> getData() {
        List<LiveVideoMessage> datas = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            LiveVideoMessage info = new LiveVideoMessage();
            datas.add(info);
        }
        return datas;
    }

    @Override
    public void initPresenter() {
        presenter = new PublishSCPresenter(this, PublishSCModel.class);
    }

    /**
     * Both requests run at start; their results come back through update under the tags
     * reqShortVideoLookProgress and reqShortVideo.
     */
    @Override
    public void initData() {
        materialId = getIntent().getStringExtra("materialId");
        watchUserId = getIntent().getStringExtra("watchUserId");
        showWaitDialog();
        presenter.reqShortVideoLookProgress();
        // The second argument gives the direction: 0 for the given video itself, 1 with a
        // getNextMaterial id and -1 with a getPrevMaterial id, as at every call in this class.
        presenter.reqShortVideo(materialId, 0, watchUserId, true);

    }

    private String watchUserId;

    /**
     * When connectivity is lost while reachTime is still below targetTime, warns after 1.5 seconds
     * that reward progress cannot update; nothing is shown once the goal is met.
     */
    private BroadcastReceiver netBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                return;
            }
            if (!NetUtil.isConnected(ShortVideoActivity.this)) {
                if (MMKVUtil.getInt("reachTime") < MMKVUtil.getInt("targetTime")) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show(ShortVideoActivity.this, "目前网络异常，素果进度无法更新哦~");
                        }
                    }, 1500);
                }
            }
        }
    };
    /**
     * Created with the activity on the UI thread, so its messages run there. what selects the
     * action: 1 page change, 2 open comments, 3 share info, 4 like, 5 delete, 6 follow, 7 progress
     * tick, 8 report watch time, 9 window visibility, 10 count share, 88 share to platform.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://初始化视频
                    ShortVideo shortVideo = (ShortVideo) msg.obj;
                    // Stores the current video in a static field of WeexWebActivity.
                    WeexWebActivity.ShortVideo = shortVideo;
                    LogUtil.i("lhp", "reqShortVideo=====handleMessage=====" + shortVideo.getId());
                    // arg2 1 means a forward page. If the current position is the last index, for
                    // example 4 of 5 items, the next video is requested before the current one is
                    // reloaded with type 0.
                    if (msg.arg2 == 1) {
                        if (shortVideoAdapter.getmCurrentPosition() == shortVideoAdapter.getItemCount() - 1) {
                            if (shortVideo.getNextMaterial() != null) {
                                LogUtil.i("lhp", "reqShortVideo====type=1======" + shortVideo.getNextMaterial()
                                        .getId());
                                presenter.reqShortVideo(shortVideo.getNextMaterial().getId(), 1, watchUserId, false);
                            }
                        }
                        presenter.reqShortVideo(shortVideo.getId(), 0, watchUserId, true);
                    } else if (msg.arg2 == -1) {
                        if (shortVideoAdapter.getmCurrentPosition() == 0) {
                            if (shortVideo.getPrevMaterial() != null) {
                                LogUtil.i("lhp", "reqShortVideo=====type=-1=====" + shortVideo.getPrevMaterial()
                                        .getId());
                                presenter.reqShortVideo(shortVideo.getPrevMaterial().getId(), -1, watchUserId, false);
                            }
                        }

                        presenter.reqShortVideo(shortVideo.getId(), 0, watchUserId, true);
                    }
                    break;
                // Remembers the video id and asks for its comments; the panel only opens when the
                // reqCommentList result arrives.
                case 2:
                    showWaitDialog();
                    shortVideoId = msg.obj.toString();
                    presenter.reqCommentList(shortVideoId, false);
                    break;
                case 3:
                    showWaitDialog();
                    shortVideoId = msg.obj.toString();
                    presenter.reqShareInfo(shortVideoId);
                    break;
                case 4:
                    showWaitDialog();
                    // arg1 0 adds a like; any other value cancels it. The result tags then adjust
                    // the count on the adapter.
                    if (msg.arg1 == 0) {
                        presenter.reqAddDianzanInfo(msg.obj.toString());
                    } else {
                        presenter.reqCancelDianzanInfo(msg.obj.toString());
                    }
                    break;
                // Builds a delete confirmation whose OK button calls deleteSucai; the deleteSucai
                // result then closes the screen. Cancel does nothing.
                case 5:
                    String id = msg.obj.toString();
                    DeleteConfirmDialog confirmDialog = new DeleteConfirmDialog(ShortVideoActivity.this, new
                            ConfirmOKI() {
                                @Override
                                public void executeOk() {
                                    showWaitDialog();
                                    presenter.deleteSucai(id);
                                }

                                @Override
                                public void executeCancel() {

                                }
                            });
                    break;
                case 6:
                    showWaitDialog();
                    presenter.reqAddGuanzhuInfo(msg.obj.toString());
                    break;
                // Shows reachTime on the bar. Once it reaches targetTime, for example 60 of 60,
                // the window shows the earned count, hides the bar and disappears 5 seconds later.
                case 7://悬浮窗
                    int reach = MMKVUtil.getInt("reachTime");
                    pbProgress.setProgress(reach);
                    if (reach >= MMKVUtil.getInt("targetTime")) {
                        tvFloat.setText("已获得\n" + MMKVUtil.getInt("targetSufruit") + "个素果");
                        pbProgress.setVisibility(View.INVISIBLE);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rlFloatWindow.setVisibility(View.GONE);
                            }
                        }, 5000);
                    }
                    break;
                // arg1 carries the previous play duration and obj the video id; nothing is
                // reported while logged out.
                case 8:
                    if (BBCUtil.isLogin(ShortVideoActivity.this)) {
                        int lastLookTime = msg.arg1; //上次视频播放的时长
                        presenter.addVideoLookProgress(msg.obj.toString(), lastLookTime);
                    }
                    break;
                // The window is shown only when logged in, arg1 is 1 and the goal is not yet met,
                // and hidden otherwise; obj is a user id handed to the comment adapter.
                case 9:
                    if (BBCUtil.isLogin(ShortVideoActivity.this) && msg.arg1 == 1 && MMKVUtil.getInt
                            ("reachTime") < MMKVUtil.getInt("targetTime")) {
                        rlFloatWindow.setVisibility(View.VISIBLE);
                    } else {
                        rlFloatWindow.setVisibility(View.GONE);
                    }
                    if (adapter != null) {
                        adapter.setUserId(msg.obj.toString());
                    }
                    break;
                // Counts a share only for logged-in users, using the shortVideoId stored by
                // message 3.
                case 10:
                    if (BBCUtil.isLogin(ShortVideoActivity.this)) presenter.reqAddShareInfo(shortVideoId);
                    break;
                // Only branch that takes a ShareBean: arg1 picks the platform in goShare.
                case 88:
                    goShare(msg.arg1, (ShareBean) msg.obj);
                    break;
            }
        }
    };

    @Override
    public void update(Observable observable, Object data) {
        if ("reqShortVideoLookProgress".equals(data)) {
            // The values go into MMKV because the handler and the network receiver compare
            // reachTime with targetTime later.
            progress = presenter.model.getVideoProgress();
            if (progress != null) {
                MMKVUtil.putInt("reachTime", progress.getReachTime());
                MMKVUtil.putInt("targetTime", progress.getTargetTime());
                MMKVUtil.putInt("targetSufruit", progress.getTargetSufruit());
                tvFloat.setText("观看短视频得" + progress.getTargetSufruit() + "个素果");
                pbProgress.setMax(progress.getTargetTime());
                pbProgress.setProgress(progress.getReachTime());
            }
        } else if ("reqShortVideo".equals(data)) {
            ShortVideo shortVideo = presenter.model.getShortVideo();
            if (shortVideo != null) {
                // First result: the adapter starts with this single video, then the previous and
                // next are requested so the list can grow in both directions.
                if (shortVideoAdapter == null) {
                    List<ShortVideo> addr = new ArrayList<>();
                    addr.add(shortVideo);
                    shortVideoAdapter = new ShortVideoAdapter(this, handler, addr);
                    // Caches the first video only on Wi-Fi that passes the "UNKNOWN" quality
                    // check.
                    if (VideoUtil.isAvailableWifi(this) && VideoUtil.isNetQuality("UNKNOWN")) {
                        VideoUtils.cacheVideo(this, shortVideo.getVideo());
                    }
                    rvVideo.setAdapter(shortVideoAdapter);
                    if (shortVideo.getPrevMaterial() != null) {
                        presenter.reqShortVideo(shortVideo.getPrevMaterial().getId(), -1, watchUserId, false);
                    }
                    if (shortVideo.getNextMaterial() != null) {
                        presenter.reqShortVideo(shortVideo.getNextMaterial().getId(), 1, watchUserId, false);
                    }
                } else {
                    // Later type-0 results, from page changes, refershVideo or refreshNet, replace
                    // the video on screen instead of adding one.
                    shortVideoAdapter.refreshCurretVideo(shortVideo);
                }
            }
        } else if ("reqNextShortVideo".equals(data)) {
            ShortVideo shortVideo = presenter.model.getShortVideo();
            if (shortVideo != null && shortVideoAdapter != null) {
                ShortVideo lastShortVideo = shortVideoAdapter.lastShortVideo();
                // Compares the video URL with the last item so the same video is not appended
                // twice; a repeat is only logged. Thumbnails are preloaded with Glide before
                // paging reaches them.
                if (!shortVideo.getVideo().equals(lastShortVideo.getVideo())) {
                    if (!BBCUtil.isEmpty(shortVideo.getVideoImgUrl())) {
                        Glide.with(this).load(shortVideo.getVideoImgUrl()).preload();
                    }
                    shortVideoAdapter.addNextVideo(shortVideo);
                } else {
                    LogUtil.d("0.0", "重复的视频连接：" + shortVideo.getVideo());
                }
            }
            // The counter rises on every next result while the check passes, even when no video
            // came back, so at most three extra next videos chain in a row before it restarts from
            // 0.
            if (VideoUtil.isAvailableWifi(this) && VideoUtil.isNetQuality("")) {
                cacheNextCount++;
                if (cacheNextCount <= maxCacheNextCount) {
                    if (shortVideo != null && shortVideo.getNextMaterial() != null) {
                        presenter.reqShortVideo(shortVideo.getNextMaterial().getId(), 1, watchUserId, false);
                    }
                } else {
                    cacheNextCount = 0;
                }

            }
        } else if ("reqPreShortVideo".equals(data)) {
            ShortVideo shortVideo = presenter.model.getShortVideo();
            if (shortVideo != null) {
                if (!BBCUtil.isEmpty(shortVideo.getVideoImgUrl())) {
                    Glide.with(this).load(shortVideo.getVideoImgUrl()).preload();
                }
                // Inserting at the front moves the video on screen from index 0 to 1, so the
                // layout manager, the adapter position and the scroll are all set to 1 to keep it
                // in view.
                shortVideoAdapter.addPreVideo(shortVideo);
                ((PagerLayoutManager) rvVideo.getRecyclerView().getLayoutManager()).setCurrentPostion(1);
                shortVideoAdapter.setmCurrentPosition(1);
                rvVideo.scrollToPosition(1);
            }
        } else if ("reqAddShareInfo".equals(data)) {
            // The codes passed to addCountInfo match the tags: "3" after a share, "1" after a like
            // and "2" after a comment.
            if (shortVideoAdapter != null) shortVideoAdapter.addCountInfo("3");
        } else if ("reqAddDianzanInfo".equals(data)) {
            if (shortVideoAdapter != null) shortVideoAdapter.addCountInfo("1");
        } else if ("reqCancelDianzanInfo".equals(data)) {
            if (shortVideoAdapter != null) shortVideoAdapter.cancelDianzan();
        } else if ("reqAddGuanzhuInfo".equals(data)) {
            if (shortVideoAdapter != null) shortVideoAdapter.setIsGuanzhu(true);
        } else if ("submitComment".equals(data)) {
            // After a comment is posted, the list is reloaded for the video on screen and its
            // comment count goes up by one.
            if (shortVideoAdapter != null && shortVideoAdapter.currentShortVideo() != null) {
                presenter.reqCommentList(shortVideoAdapter.currentShortVideo().getId(), false);
                shortVideoAdapter.addCountInfo("2");
            }
        } else if ("reqCommentList".equals(data)) {
            // The panel opens even when the list is empty; the empty case clears the count text
            // and shows the no-comment image and text instead.
            rl_comment_area.setVisibility(View.VISIBLE);
            messageList.clear();
            messageList.addAll(((PublishSCModel) presenter.model).getMessageList());
            if (messageList != null && messageList.size() > 0) {
                rlNodata.setVisibility(View.GONE);
                if (null == adapter) {
                    // The adapter is built once, with the shortVideoId stored by message 2; later
                    // results only reset the uploader id and redraw.
                    adapter = new ShortVideoCommentAdapter(ShortVideoActivity.this, messageList, shortVideoId,
                            presenter);
                    adapter.setUserId(shortVideoAdapter.currentShortVideo().getUserId());
                    lvComment.setAdapter(adapter);
                } else {
                    adapter.setUserId(shortVideoAdapter.currentShortVideo().getUserId());
                    adapter.notifyDataSetChanged();
                }
                tvCommentCount.setText(((PublishSCModel) presenter.model).getTotalComment() + "条评论");
            } else {
                tvCommentCount.setText("");
                rlNodata.setVisibility(View.VISIBLE);
                ivNoData.setImageResource(R.mipmap.no_comment);
                tvNoData.setText("暂无评论");
                tvNoData.setVisibility(View.VISIBLE);
            }
        } else if ("reqShareInfo".equals(data)) {
            // The last argument of the dialog is 1 for a bill VIP user and 0 otherwise; the dialog
            // also gets the handler and is set to short-video mode.
            CommonShareDialog dialog = new CommonShareDialog(this, presenter.model.getShareBean(), BBCUtil
                    .ifBillVip(this) ? 1 : 0, false);
            dialog.setHandler(handler);
            dialog.setShortVideo(true);
        } else if ("deleteSucai".equals(data)) {
            // The toast shows first, and the screen is closed 1.5 seconds later so the message
            // stays readable.
            ToastUtil.show(ShortVideoActivity.this, "删除素材成功");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityUtil.getInstance().exit(ShortVideoActivity.this);
                }
            }, 1500);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stops FloatWindowService each time this screen comes to the front.
        stopService(new Intent(this, FloatWindowService.class));
    }

    /**
     * Types 1 to 5 are WeChat, Moments, Weibo, QQ and poster; each first checks that the client is
     * installed and shows a toast if not, and any other type does nothing.
     */
    public void goShare(int type, ShareBean shareBean) {
        switch (type) {
            case 1://微信
                if (BBCUtil.isWXAppInstalledAndSupported(this)) {
                    share(this, SHARE_MEDIA.WEIXIN, shareBean);
                } else {
                    ToastUtil.show(this, "未检测到微信客户端，请安装");
                }
                break;
            case 2://朋友圈
                if (BBCUtil.isWXAppInstalledAndSupported(this)) {
                    share(this, SHARE_MEDIA.WEIXIN_CIRCLE, shareBean);
                } else {
                    ToastUtil.show(this, "未检测到微信客户端，请安装");
                }
                break;
            case 3://微博
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA)) {
                    share(this, SHARE_MEDIA.SINA, shareBean);
                } else {
                    ToastUtil.show(this, "未检测到微博客户端，请安装");
                }
                break;
            case 4://QQ
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                    share(this, SHARE_MEDIA.QQ, shareBean);
                } else {
                    ToastUtil.show(this, "未检测到QQ客户端，请安装");
                }
                break;
            case 5://生成海报
                if (BBCUtil.isWXAppInstalledAndSupported(this)) {
                    // The poster path treats getShareImgUrl as a local file path;
                    // BitmapFactory.decodeFile returns null if it cannot decode the file.
                    Bitmap imgBitmap = BitmapFactory.decodeFile(shareBean.getShareImgUrl());
                    UMShareUtil.getInstance().umengShareImage(this, SHARE_MEDIA.WEIXIN, imgBitmap, true);
                } else {
                    ToastUtil.show(this, "未检测到微信客户端，请安装");
                }
                break;
        }
    }

    /**
     * Does nothing for a null bean. An empty link becomes "", a missing image falls back to the
     * launcher icon, and for Weibo the link is appended to the title text.
     */
    private void share(Activity context, SHARE_MEDIA media, ShareBean shareBean) {
        if (shareBean != null) {
            if (BaseLangUtil.isEmpty(shareBean.getLinkUrl())) {
                shareBean.setLinkUrl("");
            }
            UMWeb umWeb = new UMWeb(shareBean.getLinkUrl());
            if (BBCUtil.isEmpty(shareBean.getImgUrl())) {
                umWeb.setThumb(new UMImage(context, R.mipmap.ic_launcher));
            } else {
                umWeb.setThumb(new UMImage(context, shareBean.getImgUrl()));
            }
            if (SHARE_MEDIA.SINA == media) {
                umWeb.setTitle(shareBean.getTitle() + shareBean.getLinkUrl());
            } else {
                umWeb.setTitle(shareBean.getTitle());
            }
            umWeb.setDescription(shareBean.getDes());
            UMShareUtil.getInstance().umengSharePlatform(context, umWeb, null, media);
        }
    }

    /**
     * Paired with onPause: playback pauses when the screen leaves the foreground and resumes when
     * it is restarted.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (shortVideoAdapter != null) {
            shortVideoAdapter.resume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (shortVideoAdapter != null) {
            shortVideoAdapter.pause();
        }
    }


    @Override
    protected void onDestroy() {
        if (shortVideoAdapter != null) {
            // Reports watch time only if some was accumulated and the user is logged in; the value
            // sent is the day's earlier total plus this session, for example 40 + 25 = 65.
            if (shortVideoAdapter.getSumTime() > 0 && BBCUtil.isLogin(this)) {
                presenter.addVideoLookProgress(shortVideoAdapter.currentShortVideo().getId(), shortVideoAdapter
                        .currentShortVideo().getCurrentDayLookTime() + shortVideoAdapter.getSumTime());
            }
            shortVideoAdapter.release();
        }
        // Unregistering must mirror the registrations in initView; the video cache and the global
        // speed flag are reset before super.onDestroy.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downVideoReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(watchReceiver);
        unregisterReceiver(netBroadcastReceiver);
        VideoUtils.clearVideoCache();
        HttpConfig.NetSpeedListener = false;
        super.onDestroy();
    }

    /**
     * 监听软键盘变化
     */
    private KeyBordStateUtil keyBordStateUtil;

    /**
     * Sets up keyboard tracking and the send action. Trimmed text that is empty or longer than 100
     * characters (101 fails) shows a toast and keeps the text; valid text is posted when a video
     * is on screen, then the field is cleared and the keyboard hidden.
     */
    private void initInput() {
        keyBordStateUtil = new KeyBordStateUtil(this);
        keyBordStateUtil.addOnKeyBordStateListener(mOnKeyBordStateListener);
        etMessageInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (BaseLangUtil.isEmpty(etMessageInput.getText().toString().trim())) {
                        ToastUtil.show(ShortVideoActivity.this, "聊天内容不能为空");
                        return true;
                    }
                    if (etMessageInput.getText().toString().trim().length() > 100) {
                        ToastUtil.show(ShortVideoActivity.this, "聊天内容不能超过100字");
                        return true;
                    }
                    if (shortVideoAdapter.currentShortVideo() != null) {
                        showWaitDialog();
                        presenter.submitComment(shortVideoAdapter.currentShortVideo().getId(), etMessageInput.getText()
                                .toString().trim());
                    }
                    etMessageInput.setText("");
                    BBCUtil.hideSoftInputFromWindow(ShortVideoActivity.this, etMessageInput);
                    // Returning true consumes the send action so the IME does not handle it again.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Keeps the input bar 165 pixels high at the bottom and raises it by a bottom margin equal to
     * the keyboard height; hiding the keyboard sets the margin back to 0.
     */
    private KeyBordStateUtil.onKeyBordStateListener mOnKeyBordStateListener = new KeyBordStateUtil
            .onKeyBordStateListener() {
        @Override
        public void onSoftKeyBoardShow(int keyBordHeight) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
                    .MATCH_PARENT, 165);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.setMargins(0, 0, 0, keyBordHeight);
            llInput.setLayoutParams(params);
        }

        @Override
        public void onSoftKeyBoardHide() {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
                    .MATCH_PARENT, 165);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.setMargins(0, 0, 0, 0);
            llInput.setLayoutParams(params);
        }
    };

    /**
     * Back first closes an open comment panel and only leaves the screen when the panel is hidden.
     */
    @Override
    protected void goBack() {
        if (rl_comment_area.getVisibility() == View.VISIBLE) {
            closeComment();
        } else {
            super.goBack();
        }
    }

    /**
     * Bound to both the back icon and the content area, so tapping outside the comments closes
     * them too.
     */
    @OnClick({R.id.iv_back, R.id.rl_content})
    public void closeComment() {
        rl_comment_area.setVisibility(View.GONE);
        BBCUtil.hideSoftInputFromWindow(this, etMessageInput);
    }

    /**
     * If the comment adapter does not exist yet, the initial progress and video requests are
     * repeated; otherwise only the comment list is redrawn.
     */
    @Override
    public void refreshNet() {
        super.refreshNet();
        showWaitDialog();
        if (adapter == null) {
            presenter.reqShortVideoLookProgress();
            presenter.reqShortVideo(materialId, 0, watchUserId, true);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private boolean isLogin;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only on a change from logged out to logged in, for example false to true; true
        // to true does nothing. The snapshot is then brought up to date.
        if (!isLogin && BBCUtil.isLogin(this)) {
            refershVideo();
        }
        isLogin = BBCUtil.isLogin(this);
    }

    /**
     * Reloads the video on screen with type 0, so the result replaces it through
     * refreshCurretVideo.
     */
    private void refershVideo() {
        if (shortVideoAdapter != null) {
            showWaitDialog();
            presenter.reqShortVideo(shortVideoAdapter.currentShortVideo().getId(), 0, watchUserId, true);
        }
    }

    /**
     * Last look-progress result; its values are also copied into MMKV.
     */
    private ShortVideoProgress progress;
}
