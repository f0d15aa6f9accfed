/*
 * Runs the overlay drawn over a live video: the chat list, the message input, the like button with
 * floating hearts, the product bubble and the share and product buttons. onCreateView reads the
 * "live" bean and the "isPlayer" flag from the arguments, binds the views and calls setLiveVideo.
 * setLiveVideo runs initView, which registers the socket callback, requests product and
 * talk-status data from the host activity, and opens chat input only for state 4. Incoming chat
 * frames from the EchoClient callback go to a BufferChat that has the fragment as its
 * IChatRefersh, and the batches it delivers reach the adapter through updateChatView. Outgoing
 * chat and like frames are LongConnectData envelopes serialized to JSON and sent through the same
 * client. Many listeners cast the host to LiveVideoActivity, and activityDestory is the teardown
 * counterpart of addCallback and initBufferChat.
 */
package com.ellanor.videolab.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.android.hearthikesview.HeartLikeView;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.videolab.R;
import com.ellanor.videolab.activity.LiveVideoActivity;
import com.ellanor.videolab.adapter.LiveVideoMessageAdapter;
import com.ellanor.videolab.bean.GoodBean;
import com.ellanor.videolab.bean.LiveDetial;
import com.ellanor.videolab.bean.LiveVideoBean;
import com.ellanor.videolab.bean.LiveVideoMessage;
import com.ellanor.videolab.bean.LongConnectData;
import com.ellanor.videolab.bean.ShareBean;
import com.ellanor.videolab.util.GsonUtil;
import com.ellanor.videolab.util.SDButtonUtil;
import com.ellanor.videolab.util.VideoUtil;
import com.ellanor.videolab.util.ViewWrapper;
import com.ellanor.videolab.util.socket.EchoClient;
import com.ellanor.videolab.util.socket.MessageCallback;
import com.ellanor.videolab.widget.KeyBordStateUtil;
import com.ellanor.videolab.widget.MaxHeightRecyclerView;
import com.ellanor.videolab.widget.chat.BufferChat;
import com.ellanor.videolab.widget.chat.IBufferChat;
import com.ellanor.videolab.widget.chat.IChatRefersh;
import com.ellanor.videolab.widget.dialog.LiveVideoProductListDialog;
import com.ellanor.videolab.widget.dialog.LiveVideoShareDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class LiveVideoFragment extends Fragment implements IChatRefersh<LiveVideoMessage>{

    /**
     * Bean for the current room. Its id filters incoming frames and tags outgoing ones, and its
     * state selects behaviour: 4 enables chat, and 0 changes the margins and the product dialog
     * type.
     */
    private LiveVideoBean liveVideo;
    private RelativeLayout rl_likeview;
    private RelativeLayout rl_qipao;
    private MaxHeightRecyclerView recyclerView;
    private CleanableEditText etMessageInput;
    private LiveVideoMessageAdapter messageAdapter;
    private RelativeLayout rl_dianzan;
    private LinearLayout llQipao;
    private TextView tvDianzan;
    private TextView tv_input;
    private KeyBordStateUtil keyBordStateUtil;
    /**
     * Bottom margin last reported by the keyboard listener. It is reused when the product bubble
     * fades out, so the chat list stays above the keyboard.
     */
    private int keyboardHeight;
    private LinearLayout llInput;
    private View viewQipao;
    private LinearLayout llBottom;
    /**
     * When true, the like button is hidden, the heart rounds and the product bubble are skipped,
     * and the product dialog gets type 3.
     */
    private boolean isPlayer;
    /**
     * Pixel width computed by initQp for the product bubble and read later by animTask. It is
     * reset to 0 on each initQp.
     */
    private int width = 0;
    private HeartLikeView likeview;
    private Paint mPaint;
    private LinearGradient linearGradient;
    /**
     * Canvas save count returned by saveLayer in onDraw and consumed by restoreToCount in
     * onDrawOver of the same frame.
     */
    private int layerId;
    private View ll_input_outside;
    private LiveVideoProductListDialog productListDialog;
    private Activity activity;
    private TextView tvProductCount;
    /**
     * Sits between socket frames and the adapter. When it is null, messages go straight to
     * addMessage.
     */
    private IBufferChat<LiveVideoMessage> iBufferChat;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached host, used for toasts, resources and the casts to LiveVideoActivity in the
        // listeners.
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments() is dereferenced without a null check, and setLiveVideo below needs a
        // non-null bean, so both arguments must be supplied.
        liveVideo = (LiveVideoBean) getArguments().getSerializable("live");
        isPlayer = getArguments().getBoolean("isPlayer");
        View header = inflater.inflate(R.layout.fragment_live_video,null);
        rl_likeview = header.findViewById(R.id.rl_likeview);
        tvProductCount = header.findViewById(R.id.tv_product_count);
        tvDianzan = header.findViewById(R.id.tv_dianzan);
        likeview = header.findViewById(R.id.likeview);
        llBottom = header.findViewById(R.id.ll_bottom);
        viewQipao = header.findViewById(R.id.view_qipao);
        llQipao = header.findViewById(R.id.ll_qipao);
        recyclerView = header.findViewById(R.id.rv_message);
        rl_qipao = header.findViewById(R.id.rl_qipao);
        etMessageInput = header.findViewById(R.id.et_message_input);
        llInput = header.findViewById(R.id.ll_input);
        tv_input = header.findViewById(R.id.tv_input);
        rl_dianzan = header.findViewById(R.id.rl_dianzan);
        ll_input_outside=header.findViewById(R.id.ll_input_outside);
        // The full-screen overlay stays hidden until the keyboard listener shows it. Tapping it
        // hides both the overlay and the keyboard, and a tap within 500 ms of the previous one
        // only shows a toast.
        ll_input_outside.setVisibility(View.GONE);
        ll_input_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SDButtonUtil.isFastDoubleClick(500)) {
                    ToastUtil.show(activity, R.string.tip_btn_fast);
                    return;
                }
                ll_input_outside.setVisibility(View.GONE);
                VideoUtil.hideSoftInputFromWindow(getContext(), ll_input_outside);
            }
        });
        // The bubble, the product icon and the icon's container all open the product list through
        // qpClick.
        llQipao.setOnClickListener(qpClick);
        header.findViewById(R.id.iv_live_video_product_icon).setOnClickListener(qpClick);
        header.findViewById(R.id.rl_live_video_product_icon).setOnClickListener(qpClick);
        // Viewers (isPlayer false) get a like button and an automatic heart show of 5 to 9 rounds,
        // since nextInt(5) yields 0..4 and 5 is added.
        if (isPlayer) {
            rl_dianzan.setVisibility(View.GONE);
        } else {
            rl_dianzan.setVisibility(View.VISIBLE);
            rl_dianzan.setOnClickListener(dzClick);
            header.findViewById(R.id.iv_dianzan).setOnClickListener(dzClick);
            count = new Random().nextInt(5) + 5;
            showXX();
        }
        header.findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SDButtonUtil.isFastDoubleClick(500)) {
                    ToastUtil.show(activity, R.string.tip_btn_fast);
                    return;
                }
                ((LiveVideoActivity) activity).showWaitDialog();
                ((LiveVideoActivity) activity).reqShareInfo();
            }
        });
        // Order matters here. The gradient decoration and the buffer exist before setLiveVideo
        // registers the socket callback, so the first incoming frames already go through
        // iBufferChat.
        doTopGradualEffect();
        initBufferChat();
        setLiveVideo(liveVideo);
        // With no item animator, appended chat rows appear without the default add animation.
        recyclerView.setItemAnimator(null);
        return header;

    }

    /**
     * 分享
     * @param shareBean
     */
    public void showShareDialog(ShareBean shareBean){
        // A null bean shows a toast instead. Otherwise the dialog is built with the fragment's
        // handler, whose codes 88, 99 and 101 route choices back to the activity.
        if (shareBean != null) {
            LiveVideoShareDialog shareDialog = new LiveVideoShareDialog(activity, shareBean,handler);
        }else{
            ToastUtil.show(activity,"无法获取分享信息");
        }
    }

    /**
     * 飘心动画
     */
    private void showAX() {
        // Shows one heart, then decrements num after 200 ms. Each recursive call draws num afresh
        // from 1..4, so a burst continues until a draw of 1 is decremented to 0. If rounds remain
        // when a burst ends, the next round starts after a random pause of 500..1999 ms, and count
        // is checked again once the pause is over.
        num = new Random().nextInt(4)+1;
        likeview.showHeartView();
        likeview.postDelayed(new Runnable() {
            @Override
            public void run() {
                num--;
                if (num>0){
                    showAX();
                }else {
                    if (count>0){
                        int delay = new Random().nextInt(1500)+500;
                        likeview.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (count>0){
                                    showXX();
                                }
                            }
                        },delay);
                    }
                }
            }
        },200);
    }

    /**
    *飘心初始化次数
    */
    private int count = 30;

    /**
    *飘爱心次数
    */
    private int num;

    /**
    *开始一轮飘心
    */
    private void showXX() {
        // Each round uses up one unit of count before its burst. Starting from 6, rounds run at
        // count 6 down to 1, which is six rounds, and they stop once count reaches 0.
        count--;
        showAX();
    }
    /**
    * 弹出键盘
    */
    public void showKeyboard() {
        // Does nothing until onCreateView has bound the input field.
        if (etMessageInput!=null){
            VideoUtil.showSoftInputFromWindow(activity,etMessageInput);
        }
    }
    /**
     * 设置主播信息
     * @param liveDetial
     */
    public void setLiveInfo(LiveDetial liveDetial){
        // Writes the detail into the shared bean, so initView can reapply it later. The product
        // badge shows only when the count is positive. Likes above zero are formatted by
        // getWanFormat with the 万 unit. Zero writes "0", so dzClick can still parse and increment
        // the value while the view is hidden.
        liveVideo.setUserLiveDetail(liveDetial);
        if (liveDetial.getGoodsCount()>0){
            tvProductCount.setText(liveDetial.getGoodsCount() + "");
            tvProductCount.setVisibility(View.VISIBLE);
        }else{
            tvProductCount.setVisibility(View.GONE);
        }

        if (liveDetial.getSupportCount() > 0){
            tvDianzan.setVisibility(View.VISIBLE);
            tvDianzan.setText(VideoUtil.getWanFormat(liveDetial.getSupportCount(),"万"));
        }else{
            tvDianzan.setText("0");
            tvDianzan.setVisibility(View.GONE);
        }

    }
    /**
     * 设置是否是播放者
     * @param isPlayer
     */
    public void setPlayer(boolean isPlayer) {
        // Only stores the flag. The views and listeners already set up in onCreateView are not
        // changed.
        this.isPlayer = isPlayer;
    }


    /**
     * 展示商品购物车
     * @param productList
     */
    public void showProductDialog(List<GoodBean> productList){
        // A null list leaves the badge untouched but is still passed to the dialog.
        if (productList != null) {
            if (productList.size() == 0) {
                tvProductCount.setText("");
            } else {
                tvProductCount.setText(productList.size() + "");
            }
        }

        // Dialog type is 3 for a player, otherwise 1 when the room state is 0 and 0 for any other
        // state. A new dialog is built on every call and kept in a field so message 101 can cancel
        // it.
        if (liveVideo != null) {
            productListDialog = new LiveVideoProductListDialog(activity, productList, ((LiveVideoActivity)getActivity()).getType(),handler);

            if (isPlayer) {
                productListDialog.setFromType(3);
            } else {
                if (liveVideo.getState() == 0) {
                    productListDialog.setFromType(1);
                } else {
                    productListDialog.setFromType(0);
                }
            }
            productListDialog.showDialog();
        }
    }

    /**
     * 动画
     * @param productList
     */
    public void showQp(List<GoodBean> productList){
        // Player mode skips the bubble entirely. Otherwise initQp lays the bubble out and computes
        // width, and 800 ms later animTask resizes llQipao to that width.
        if (!isPlayer) {
            initQp(productList);
            handler.postDelayed(animTask,800);
        }
    }



    private void doAnim(final View target, int startValue, int endValue) {
        // ofInt with a single value animates from the wrapper's current width or height to that
        // value. So startValue is really the final width and endValue the final height, and the
        // two run together for 500 ms. ObjectAnimator needs setters named width and height, which
        // the wrapper supplies for target.
        ViewWrapper wrapper = new ViewWrapper(target);
        ObjectAnimator widthAnimation = ObjectAnimator.ofInt(wrapper, "width", startValue);
        ObjectAnimator heightAnimation = ObjectAnimator.ofInt(wrapper, "height", endValue);

        AnimatorSet set = new AnimatorSet();
        set.play(widthAnimation).with(heightAnimation);
        set.setDuration(500);
        set.start();
    }


    private Runnable animTask  = new Runnable() {
        @Override
        public void run() {
            // Targets the width computed in initQp and the sidebar_bottom_margin height, the same
            // height given to rl_qipao.
            doAnim(llQipao, width, (int) getResources().getDimension(R.dimen.sidebar_bottom_margin));
        }
    };

    private KeyBordStateUtil.onKeyBordStateListener mOnKeyBordStateListener = new KeyBordStateUtil.onKeyBordStateListener() {
        @Override
        public void onSoftKeyBoardShow(int bottomMargin) {
            //弹出键盘
            keyboardHeight = bottomMargin;
            // The input row and the tap-to-dismiss overlay appear together with the keyboard, and
            // the row is lifted by the keyboard's bottom margin.
            llInput.setVisibility(View.VISIBLE);
            ll_input_outside.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llInput.getLayoutParams();
            layoutParams.bottomMargin = bottomMargin;

            RelativeLayout.LayoutParams layoutSaveParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            // Chat list bottom margin: while the bubble shows it is 10dp + margin -
            // sidebar_bottom_margin - 10dp, that is, the margin minus the bubble height; otherwise
            // it is 10dp + margin. E.g. with an 800 px margin and a 120 px bubble, the bottom
            // margin is 680 px with the bubble and 800 px plus 10dp without it.
            if (rl_qipao.getVisibility() == View.VISIBLE) {
                layoutSaveParams.setMargins((int) getResources().getDimension(R.dimen.design_15dp),
                        0,
                        (int) getResources().getDimension(R.dimen.design_15dp),
                        (int) (getResources().getDimension(R.dimen.design_10dp) + bottomMargin - getResources().getDimension(R.dimen.sidebar_bottom_margin) - getResources().getDimension(R.dimen.design_10dp)));
            } else {
                layoutSaveParams.setMargins((int) getResources().getDimension(R.dimen.design_15dp),
                        0,
                        (int) getResources().getDimension(R.dimen.design_15dp),
                        (int) getResources().getDimension(R.dimen.design_10dp) + bottomMargin);
            }

        }

        @Override
        public void onSoftKeyBoardHide() {
            // Restores the resting margins: 15dp at the sides and 10dp at the bottom.
            llInput.setVisibility(View.GONE);
            ll_input_outside.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutSaveParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutSaveParams.setMargins((int) getResources().getDimension(R.dimen.design_15dp),
                    0,
                    (int) getResources().getDimension(R.dimen.design_15dp),
                    (int) getResources().getDimension(R.dimen.design_10dp));

        }
    };

    private void initInput() {
        // Each call creates a new KeyBordStateUtil and registers the listener on it. It is reached
        // from setTalkStatus(0) and from setLiveVideo for state 4.
        keyBordStateUtil = new KeyBordStateUtil(activity);
        keyBordStateUtil.addOnKeyBordStateListener(mOnKeyBordStateListener);
        etMessageInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action is handled, and other actions return false so default
                // handling runs. A rejected message still returns true, consuming the action
                // without sending anything.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (BaseLangUtil.isEmpty(etMessageInput.getText().toString().trim())) {
                        ToastUtil.show(activity, "聊天内容不能为空");
                        return true;
                    }
                    // The limit applies to the trimmed length, so 100 characters with surrounding
                    // spaces pass and 101 are rejected.
                    if (etMessageInput.getText().toString().trim().length() > 100) {
                        ToastUtil.show(activity, "聊天内容不能超过100字");
                        return true;
                    }

                    VideoUtil.hideSoftInputFromWindow(activity, etMessageInput);
                    // Chat frame is cmid 400400, with data holding a JSON string of liveId and
                    // content that is serialized again inside the outer envelope. Nothing is added
                    // to the list here: rows arrive only from socket frames through the callback.
                    LongConnectData msg = new LongConnectData();
                    msg.setCmid(400400);
                    Map<String, String> stringStringHashMap = new HashMap<>();
                    stringStringHashMap.put("liveId", liveVideo.getId());
                    stringStringHashMap.put("content", etMessageInput.getText().toString().trim());
                    msg.setData(GsonUtil.getInstance().toJson(stringStringHashMap));
                    EchoClient.getInstance().sendMsg(GsonUtil.getInstance().toJson(msg));
                    // After clearing the field, scrollMessage pins the list to its end and marks
                    // the buffer as being at the bottom.
                    etMessageInput.setText("");
                    scrollMessage();

                    return true;
                }
                return false;
            }
        });
    }

    private void init() {
        // Margins depend on state 0. The bottom bar gets 210 px at the bottom and the like area
        // home_time_width; any other state gets 90 px and leftright_margin. setMargins takes
        // pixels, so 210 and 90 are raw pixels.
        RelativeLayout.LayoutParams protectionLayoutParams = (RelativeLayout.LayoutParams) llBottom.getLayoutParams();
        RelativeLayout.LayoutParams layoutparama = (RelativeLayout.LayoutParams) rl_likeview.getLayoutParams();
        if (liveVideo != null && liveVideo.getState() == 0) {
            protectionLayoutParams.setMargins((int) activity.getResources().getDimension(R.dimen.design_15dp), 0, (int) activity.getResources().getDimension(R.dimen.design_15dp), 210);
            layoutparama.setMargins(0, 0, (int) activity.getResources().getDimension(R.dimen.design_15dp), (int) activity.getResources().getDimension(R.dimen.home_time_width));
        } else {
            protectionLayoutParams.setMargins((int) activity.getResources().getDimension(R.dimen.design_15dp), 0, (int) activity.getResources().getDimension(R.dimen.design_15dp), 90);
            layoutparama.setMargins(0, 0, (int) activity.getResources().getDimension(R.dimen.design_15dp), (int) activity.getResources().getDimension(R.dimen.leftright_margin));
        }
    }

    public void setTalkStatus(int talkStatus) {
        // Status 1 disables chat entry: the hint is hidden but keeps its space, and its click is
        // removed. Any other value wires up the input and lets a tap ask the activity whether
        // sending is allowed.
        if (talkStatus == 1) {
            tv_input.setVisibility(View.INVISIBLE);
            tv_input.setOnClickListener(null);
        } else {
            initInput();
            tv_input.setVisibility(View.VISIBLE);
            tv_input.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SDButtonUtil.isFastDoubleClick(500)) {
                        ToastUtil.show(activity, R.string.tip_btn_fast);
                        return;
                    }
                    ((LiveVideoActivity) getActivity()).canSendMessage();
                }
            });
        }
    }

    public void initView() {
        if (getArguments() != null) {
            // Chat opens only for state 4; every other state passes talk status 1.
            if (liveVideo.getState() != 4) {
                setTalkStatus(1);
            } else {
                setTalkStatus(0);
            }
            init();

            // Registers the socket callback. addCallback removes it first, so repeated initView
            // calls leave one registration.
            addCallback();
            if (!isPlayer) {
                // The product list is requested with mode 0 when the activity's static isShowQp is
                // set, and with mode 2 otherwise. qpClick uses mode 1.
                if (LiveVideoActivity.isShowQp) {
                    ((LiveVideoActivity) getActivity()).reqProductList(0);
                } else {
                    ((LiveVideoActivity) getActivity()).reqProductList(2);
                }
            }
            if (liveVideo.getState() == 4) {
                ((LiveVideoActivity) getActivity()).reqTalkStatus();
            }
            if (liveVideo.getUserLiveDetail()!=null){
                setLiveInfo(liveVideo.getUserLiveDetail());
            }

        }
    }

    public void addCallback() {
        // Removing before adding keeps a single registration of this callback object across
        // repeated calls.
        EchoClient.getInstance().removeCallback(callback);
        EchoClient.getInstance().addCallback(callback);
    }

    /**
     * 长连接消息回调
     */
    private MessageCallback callback = new MessageCallback() {
        @Override
        public void callBack(String msg) {

            // A frame is dropped silently when its JSON doesn't parse, when its data doesn't
            // parse, or when its liveId is missing or belongs to another room (unless code is
            // -1001). Only cmid 400930 and 400931 are handled, and only while the room is in state
            // 4.
            if (!BaseLangUtil.isEmpty(msg)) {
                LongConnectData data = null;
                try {
                    data = GsonUtil.getInstance().fromJson(msg, LongConnectData.class);
                } catch (Exception e) {
                }

                if (data == null) {
                    return;
                }

                JSONObject object = null;
                try {
                    // data carries a nested JSON string, which fastjson parses here only to read
                    // liveId.
                    object = JSONObject.parseObject(data.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (object == null) {
                    return;
                }
                String liveId = object.getString("liveId");

                // Code -1001 bypasses the room filter, so such frames pass even without a liveId.
                if (data.getCode() != -1001) {
                    if (BaseLangUtil.isEmpty(liveId)) {
                        return;
                    }

                    if (!liveId.equals(liveVideo.getId())) {
                        return;
                    }

                }

                switch (data.getCmid()) {

                    case 400931:
                    case 400930:
                        if (liveVideo.getState() == 4) {
                            LiveVideoMessage message = null;

                            // Code 1406 triggers a fresh token verification and asks the user to
                            // resend, and no message is added.
                            if (data.getCode() == 1406) {
                                EchoClient.getInstance().sendTokenVerify();
                                ToastUtil.show(getContext(), "消息发送失败，请重新发送");
                            } else {
                                try {
                                    message = GsonUtil.getInstance().fromJson(data.getData(), LiveVideoMessage.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Messages normally go through the buffer. The direct path wraps
                                // the single message in a list for addMessage.
                                if (iBufferChat != null) {
                                    iBufferChat.addChat(message);
                                } else {
                                    List<LiveVideoMessage> messages = new ArrayList<>();
                                    messages.add(message);
                                    addMessage(messages);
                                }


                            }
                        }
                        break;
                }
            }
        }
    };

    private void initMessageAdapter(List<LiveVideoMessage> messages) {
        // When scrolling goes idle, the buffer learns whether the last item is visible. Dragging
        // always marks the list as away from the bottom, and settling changes nothing.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Log.i("0.0", "SCROLL_STATE_IDLE");
                        int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                        if (iBufferChat != null) {
                            if (lastPosition == messageAdapter.getItemCount() - 1) {
                                //靠近底部
                                ((BufferChat) iBufferChat).setBottom(true);
                            } else {
                                //离底部远
                                ((BufferChat) iBufferChat).setBottom(false);
                            }
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        if (iBufferChat != null) {
                            ((BufferChat) iBufferChat).setBottom(false);
                        }
                        Log.i("0.0", "SCROLL_STATE_DRAGGING");
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Log.i("0.0", "SCROLL_STATE_SETTLING");
                        break;
                }
            }
        });
        // The adapter takes the list passed in. The first batch creates the adapter and makes the
        // list visible.
        messageAdapter = new LiveVideoMessageAdapter(getActivity(), messages);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(messageAdapter);
        // Posted with a 50 ms delay so the newly set adapter can lay out before the list takes
        // focus and jumps to its last index.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.requestFocus();
                recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
            }
        }, 50);
    }

    private void initBufferChat(){
        // The fragment is the refresh target, and play() is called at once, before any frame
        // arrives.
        iBufferChat = new BufferChat<LiveVideoMessage>(this);
        iBufferChat.play();
    }

    public void setLiveVideo(LiveVideoBean liveVideo) {
        // Reinitializes for the given bean: initView runs the callbacks, requests and talk status,
        // and an existing adapter is emptied.
        this.liveVideo = liveVideo;
        initView();
        if (messageAdapter!=null){
            messageAdapter.setData(new LinkedList<LiveVideoMessage>());

        }
        // Repeats the state-4 input setup of setTalkStatus(0) directly, so chat entry follows the
        // bean's state even when initView skipped it because there are no arguments.
        if (liveVideo.getState() == 4) {
            initInput();
            tv_input.setVisibility(View.VISIBLE);
            tv_input.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SDButtonUtil.isFastDoubleClick(500)) {
                        ToastUtil.show(activity, R.string.tip_btn_fast);
                        return;
                    }
                    ((LiveVideoActivity) getActivity()).canSendMessage();
                }
            });
        } else {
            tv_input.setVisibility(View.INVISIBLE);
            tv_input.setOnClickListener(null);
        }

    }

    public void scrollMessage() {
        // Does nothing until the first batch has created the adapter. The 50 ms delay lets newly
        // added rows lay out before the list scrolls to its last index and tells the buffer it is
        // at the bottom.
        if (messageAdapter != null && recyclerView != null) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
                    if (iBufferChat != null) {
                        ((BufferChat) iBufferChat).setBottom(true);
                    }
                }
            }, 50);
        }
    }

    public void activityDestory() {
        // Teardown for the host to call: removes the socket callback and the pending bubble
        // animation and releases the buffer. No lifecycle override in this class does this.
        EchoClient.getInstance().removeCallback(callback);
        handler.removeCallbacks(animTask);
        if (iBufferChat!=null){
            iBufferChat.release();
        }
    }

    private View.OnClickListener qpClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // After the 500 ms double-tap guard, shows the wait dialog and requests the product
            // list with mode 1.
            if (SDButtonUtil.isFastDoubleClick(500)) {
                ToastUtil.show(activity, R.string.tip_btn_fast);
                return;
            }
            ((LiveVideoActivity) getActivity()).showWaitDialog();
            ((LiveVideoActivity) getActivity()).reqProductList(1);
        }
    };

    /**
     * 点赞：飘心、发送点赞消息并在本地累加点赞数
     */
    private View.OnClickListener dzClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each tap floats one heart and sends cmid 400300 with the room id.
            likeview.showHeartView();
            LongConnectData msg = new LongConnectData();
            msg.setCmid(400300);
            Map<String, String> stringStringHashMap = new HashMap<>();
            stringStringHashMap.put("liveId", liveVideo.getId());
            msg.setData(GsonUtil.getInstance().toJson(stringStringHashMap));
            EchoClient.getInstance().sendMsg(GsonUtil.getInstance().toJson(msg));
            //已按"万"显示时不再累加
            if (!tvDianzan.getText().toString().trim().contains("万")) {
                // The local increment only happens when the text parses as an integer, and
                // otherwise the text stays as it is. E.g. "41" is replaced by getWanFormat(42,
                // "万").
                try {
                    int supportCount = Integer.parseInt(tvDianzan.getText().toString().trim());
                    tvDianzan.setText(VideoUtil.getWanFormat(supportCount + 1, "万"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes sent back by the dialogs: 88 carries the share channel in arg1 and a ShareBean
            // in obj. 99 and 101 carry a value in obj that is read with toString. 101 also cancels
            // the product list dialog, which showProductDialog must have created first.
            switch (msg.what) {
                case 88://分享
                    ((LiveVideoActivity) getActivity()).goShare(msg.arg1, (ShareBean) msg.obj);
                    break;
                case 99://商品详情
                    ((LiveVideoActivity) getActivity()).goProductDetial(msg.obj.toString());
                    break;
                case 101://规格选择
                    ((LiveVideoActivity) getActivity()).showSkuDialog(msg.obj.toString());
                    productListDialog.cancelDialog();
                    break;
            }
        }
    };

    private void initQp(List<GoodBean> productList) {
        // Only the first three products (i from 0 to 2) get a thumbnail, each adding 55 to width.
        // A trailing text view shows the total count.
        if (productList != null && productList.size() > 0) {
            rl_qipao.setVisibility(View.VISIBLE);
            rl_qipao.setAlpha(1f);
            width = 0;
            llQipao.setVisibility(View.VISIBLE);
            llQipao.removeAllViews();
            viewQipao.setVisibility(View.VISIBLE);
            for (int i = 0; i < productList.size(); i++) {
                if (i <= 2) {
                    width += 55;
                    ImageView img = new ImageView(getContext());
                    ImageLoadUtils.doLoadImageRound(img, productList.get(i).getImgUrl(), activity.getResources().getDimension(R.dimen.padding4dp), R.drawable.bg_rect_grey_4dp);
                    LinearLayout.LayoutParams ima = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.banner_margin), (int) getResources().getDimension(R.dimen.banner_margin));
                    ima.setMargins(0, 0, (int) getResources().getDimension(R.dimen.design_5dp), 0);
                    img.setLayoutParams(ima);
                    llQipao.addView(img, i);
                }
            }


            TextView text = new TextView(activity);
            text.setTextColor(activity.getResources().getColor(R.color.colorGreyText3));
            text.setTextSize(13);
            text.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams tet = new LinearLayout.LayoutParams(-1, -1);
            text.setLayoutParams(tet);
            llQipao.addView(text);

            // Width in pixels is the unit count times padding1dp (truncated to int first), plus
            // height_44dp for the text. E.g. five products give 3 × 55 = 165; if padding1dp were 2
            // px and height_44dp 88 px, width would be 165 × 2 + 88 = 418.
            width *= (int) getResources().getDimension(R.dimen.padding1dp);
            width += (int) getResources().getDimension(R.dimen.height_44dp);


            LinearLayout.LayoutParams lptop = new LinearLayout.LayoutParams(width, (int) getResources().getDimension(R.dimen.sidebar_bottom_margin));
            lptop.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.design_10dp));
            // The bubble gets the computed width and the sidebar_bottom_margin height, the same
            // height used by animTask and by the keyboard margin calculation.
            rl_qipao.setLayoutParams(lptop);
            text.setText(productList.size() + "件\n宝贝");
            tvProductCount.setText(productList.size() + "");
            // After 5 s the bubble fades out over 800 ms and is then removed. If the input row is
            // showing at that point, the chat margin drops the bubble subtraction and becomes 10dp
            // + keyboardHeight.
            rl_qipao.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rl_qipao.animate().alpha(0).setDuration(800).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            rl_qipao.setVisibility(View.GONE);
                            if (llInput.getVisibility() == View.VISIBLE) {
                                RelativeLayout.LayoutParams layoutSaveParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                                layoutSaveParams.setMargins((int) getResources().getDimension(R.dimen.design_15dp),
                                        0,
                                        (int) getResources().getDimension(R.dimen.design_15dp),
                                        (int) getResources().getDimension(R.dimen.design_10dp) + keyboardHeight);

                            }
                        }
                    });
                }
            }, 5 * 1000);
        } else {
            // A null or empty list hides the bubble's content, but rl_qipao's own visibility is
            // left unchanged.
            llQipao.setVisibility(View.GONE);
            viewQipao.setVisibility(View.GONE);
        }

    }

    public void setTvProductCount(int productCount) {
        // Zero or a negative count clears the text, and the badge's visibility is left as it is.
        if (productCount > 0) {
            tvProductCount.setText(productCount + "");
        } else {
            tvProductCount.setText("");
        }
    }

    /**
     * 为recyclerView设置一个顶部渐变效果
     */
    public void doTopGradualEffect() {
        // Needs the list to be bound, so it runs after the findViewById calls in onCreateView.
        if (recyclerView == null)
            return;

        mPaint = new Paint();
        // DST_IN keeps the destination, here the drawn rows, scaling its alpha by the source's
        // alpha, which is the gradient's.
        final Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        mPaint.setXfermode(xfermode);
        // Vertical gradient from fully transparent at y 0 to opaque at fab_margin. CLAMP keeps it
        // opaque below that point, so only the top strip fades.
        linearGradient = new LinearGradient(0, 0, 0, getResources().getDimension(R.dimen.fab_margin), new int[]{0x00000000, 0xFF000000}, null, Shader.TileMode.CLAMP);

        final RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(final Canvas c, final RecyclerView view, RecyclerView.State state) {
                // Runs after the rows have been drawn into the layer opened in onDraw. The 200 px
                // rectangle masks them with the gradient, and restoreToCount then composites the
                // layer. Clearing the xfermode first keeps it off the paint when the paint is next
                // passed to saveLayer.
                super.onDrawOver(c, view, state);
                mPaint.setXfermode(xfermode);
                mPaint.setShader(linearGradient);
                //绘制相对Recyclerview的位置，默认是0,0开始绘制
                c.drawRect(0, 0, view.getRight(), 200, mPaint);
                mPaint.setXfermode(null);
                c.restoreToCount(layerId);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // onDraw runs before the rows, so saveLayer here opens an offscreen layer over the
                // whole list that the rows and the mask then draw into. Its id reaches onDrawOver
                // through layerId.
                super.onDraw(c, parent, state);
                //在recyclerview刚进入屏幕时，存储当前的画布状态（快照）
                layerId = c.saveLayer(0, 0, parent.getWidth(), parent.getHeight(), mPaint, Canvas.ALL_SAVE_FLAG);
            }


            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
            }
        };

        recyclerView.addItemDecoration(itemDecoration);

    }

    private void addMessage(List<LiveVideoMessage> messages){
        // The first batch is copied into a new list for the adapter; later batches are appended
        // and the list scrolls to its end.
        if (messageAdapter == null) {
            List<LiveVideoMessage> initMessage = new ArrayList<>();
            initMessage.addAll(messages);
            initMessageAdapter(initMessage);
        } else {
            messageAdapter.addData(messages);
            scrollMessage();
        }
    }

    @Override
    public void updateChatView(List<LiveVideoMessage> messages) {
        // Receives the batches delivered by the BufferChat and passes each one to addMessage.
        addMessage(messages);

    }
}
