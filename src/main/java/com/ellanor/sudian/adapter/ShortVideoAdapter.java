/*
 * Drives a vertical feed of short videos: each page shows a cover, the author, counters, a
 * description and the first linked product, and one shared player view moves into whichever page
 * is selected. onBindViewHolder fills a page from the list and records its holder in viewHolderMap
 * under the video id joined with the position. onPageSelected settles watch time for the page
 * being left, looks up the new page's holder in that map, reparents the player and calls
 * playVideo. User actions and progress ticks are posted as numbered messages to the handler
 * supplied by the activity, which reports results back through addCountInfo, cancelDianzan,
 * setIsGuanzhu, refreshCurretVideo and downVideoSuccess.
 */
package com.ellanor.sudian.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.cockroach.CrashLog;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.NetSpeedUtil;
import com.example.test.andlang.util.VideoUtils;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.example.test.andlang.widget.RoundedImageView;
import com.evrotec.videocore.OnCompletionListener;
import com.evrotec.videocore.OnErrorListener;
import com.evrotec.videocore.OnInfoListener;
import com.evrotec.videocore.VideoView;
import com.miratro.library.media.VideoPlayAdapter;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.ShortVideo;
import com.ellanor.sudian.ui.good.GiftBagInfoActivity;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.live.LiveActivity;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.ui.widget.CircleImageView;
import com.ellanor.sudian.ui.widget.shortvideo.ProgressListener;
import com.ellanor.sudian.ui.widget.shortvideo.ShortMediaController;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.ButtonUtil2;
import com.ellanor.sudian.util.Constants;
import com.ellanor.sudian.util.SDJumpUtil;
import com.ellanor.videolab.util.ThreadUtil;
import com.ellanor.videolab.util.VideoUtil;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * VideoPlayAdapter supplies the onPageSelected(int, View) callback overridden below, which is
 * where playback moves from page to page.
 */
public class ShortVideoAdapter extends VideoPlayAdapter<ShortVideoAdapter.ViewHolder> {
    private Activity activity;
    private List<ShortVideo> shortVideoList;
    /**
     * Receives user actions and statistics events as Messages; the what codes sent from this class
     * are 1 through 9, and their handling lives with the handler's owner.
     */
    private Handler handler;

    /**
     * Progress units credited to the current video during this visit: raised by the progress
     * listener, then added to the video's currentDayLookTime and reset to 0 in onPageSelected.
     */
    private int sumTime;//当前视频停留的时间
    /**
     * 当前播放的position
     */
    private int mCurrentPosition;
    /**
     * Holder of the page that currently contains the shared player; null before the first
     * selection that finds a registered holder, and after release. Most public methods check it
     * before touching views.
     */
    private ViewHolder mCurrentHolder;
    /**
     * Key is the String id concatenated with the adapter position, e.g. id "v1" at position 3
     * gives "v13". Entries are overwritten on rebind and are not removed here.
     */
    private Map<String, ViewHolder> viewHolderMap;

    /**
     * One player instance for the whole adapter, added to the selected page's flVideo container
     * and removed from the previous page's container.
     */
    private VideoView videoView;

    /**
     * Per-video ceiling for automatic retries in onError; a video's refreshNum goes back to 0 when
     * its page is left or the refresh button is pressed.
     */
    private int rePlayNum = 10;//播放失败重试的最大次数

    /**
     * Passed as the useCache flag to VideoUtils.getRealPlayUrl each time a URL is given to the
     * player.
     */
    private boolean useCache;

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    /**
     * Builds the shared player before any page is bound. DEFAULT_CACHE_DIR is static, so assigning
     * it here affects the class rather than only this instance, and it is set before initVideo
     * runs. A null list is replaced by an empty one; a non-null list is kept by reference, so
     * additions made through this adapter also show up in the caller's list.
     */
    public ShortVideoAdapter(Activity activity, Handler handler, List<ShortVideo> list) {
        this.activity = activity;
        this.handler = handler;
        viewHolderMap = new HashMap<>();
        videoView = new VideoView(activity);
        VideoView.DEFAULT_CACHE_DIR = VideoUtil.getVideoCachePath();
        videoView.initVideo(false, 0, false);
        sumTime = 0;

        if (list == null) {
            shortVideoList = new ArrayList<>();
        } else {
            this.shortVideoList = list;
        }

        VideoUtils.initVideoCache();

        // Cache use starts enabled only when external storage write permission is granted;
        // setUseCache can change it afterwards.
        this.useCache = activity.getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, activity.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 获取当前停留的时间
     */
    public int getSumTime(){
        return sumTime;
    }

    /**
     * Inserts a video at the head of the list. Only on Wi-Fi with acceptable network quality does
     * it measure the cover image to choose the cover fit and prefetch the video; otherwise
     * displayOpenImgRatio keeps the model's current value.
     */
    public void addPreVideo(final ShortVideo preShortVideo) {
        shortVideoList.add(0, preShortVideo);

        if(VideoUtil.isAvailableWifi(activity) && VideoUtil.isNetQuality("")){
            VideoUtils.getImgUrlWidthHeight(activity,preShortVideo.getVideoImgUrl(),new VideoUtils.VideoInformations(){
                @Override
                public void dealWithVideoInformation(float vWidth, float vHeight) {
                    // Compares cover height/width with usable screen height (minus 60) over width.
                    // Example: a 1080x1920 cover gives 1.78; on a 1080x2340 screen 2280/1080 =
                    // 2.11 is not exceeded, but 1.78 > 1.5, so ratio 1 (centre-crop in
                    // bindViewHolder). A 1920x1080 cover gives 0.56 and ratio 2 (fit-centre).
                    double videoScale = (1.0*vHeight)/(1.0*vWidth);
                    double screenScale = (1.0*(BBCUtil.getDisplayHeight(activity) -60))/(1.0*BBCUtil.getDisplayWidth(activity));
                    if(videoScale>screenScale || videoScale>1.5){
                        preShortVideo.setDisplayOpenImgRatio(1);
                    }else {
                        preShortVideo.setDisplayOpenImgRatio(2);
                    }
                }
            });
            VideoUtils.cacheVideo(activity, preShortVideo.getVideo());
        }
        // Every existing item shifts down by one, so the whole set is refreshed; holders
        // re-register in viewHolderMap under their new positions as they rebind.
        notifyDataSetChanged();
    }

    /**
     * Appends a video and applies the same Wi-Fi-only cover measuring and prefetch as addPreVideo.
     */
    public void addNextVideo(final ShortVideo nextShortVideo) {
        shortVideoList.add(nextShortVideo);

        if(VideoUtil.isAvailableWifi(activity) && VideoUtil.isNetQuality("")){
            VideoUtils.getImgUrlWidthHeight(activity,nextShortVideo.getVideoImgUrl(),new VideoUtils.VideoInformations(){
                @Override
                public void dealWithVideoInformation(float vWidth, float vHeight) {
                    double videoScale = (1.0*vHeight)/(1.0*vWidth);
                    double screenScale = (1.0*(BBCUtil.getDisplayHeight(activity) -60))/(1.0*BBCUtil.getDisplayWidth(activity));
                    if(videoScale>screenScale || videoScale>1.5){
                        nextShortVideo.setDisplayOpenImgRatio(1);
                    }else {
                        nextShortVideo.setDisplayOpenImgRatio(2);
                    }
                }
            });
            VideoUtils.cacheVideo(activity, nextShortVideo.getVideo());
        }
        // Only the newly appended last row is reported, because earlier positions do not move.
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Requires a non-empty list, because an empty one makes this get(-1).
     */
    public ShortVideo lastShortVideo() {
        return shortVideoList.get(getItemCount() - 1);
    }

    /**
     * Reads mCurrentPosition, which onPageSelected updates; before any selection it is 0.
     */
    public ShortVideo currentShortVideo() {
        return shortVideoList.get(mCurrentPosition);
    }

    public int getmCurrentPosition() {
        return mCurrentPosition;
    }

    @NonNull
    @Override
    public ShortVideoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_short_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ShortVideoAdapter.ViewHolder viewHolder, int i) {
        final int pos = i;
        Log.i("devuser", "pos========" + i + "====mCurrentPosition=====" + mCurrentPosition);
        final ShortVideo shortVideo = shortVideoList.get(i);
        bindViewHolder(viewHolder, shortVideo,false, pos);
        // Because the key pairs id with position, the same video bound at two positions gets two
        // entries, and onPageSelected only finds a holder after this has run for that exact
        // position.
        viewHolderMap.put(shortVideo.getId() + pos, viewHolder);

    }
    /**
     * Fills a page from one video and installs its click listeners. isFresh is true only when
     * called from refreshCurretVideo, so that the progress listener installed at first bind is
     * left in place.
     */
    private void bindViewHolder(final ViewHolder viewHolder, final ShortVideo shortVideo
            ,boolean isFresh,final int pos) {

        if (viewHolder == null) {
            return;
        }

        if (shortVideo == null) {
            return;
        }
        // A non-empty liveId shows the live badge and makes the avatar border transparent; the
        // avatar click further down then opens the live room instead of the author's page.
        if(!BBCUtil.isEmpty(shortVideo.getLiveId())){
            viewHolder.iv_living.setVisibility(View.VISIBLE);
            viewHolder.civHead.setBorderColor(activity.getResources().getColor(R.color.transparent));
        }else {
            viewHolder.iv_living.setVisibility(View.GONE);
            viewHolder.civHead.setBorderColor(activity.getResources().getColor(R.color.colorWhite));
        }
        ImageLoadUtils.doLoadCircleImageUrl(viewHolder.civHead, shortVideo.getHeadUrl());
        String pendantUrl= shortVideo.getUsedPendantUrl();
        // With a pendant image the avatar border width becomes 0; without one the pendant view is
        // INVISIBLE, still keeping its space, and the border width is 2.
        if(!BBCUtil.isEmpty(pendantUrl)){
            viewHolder.iv_guajian.setVisibility(View.VISIBLE);
            ImageLoadUtils.doLoadImageUrl(viewHolder.iv_guajian, pendantUrl);
            viewHolder.civHead.setBorderWidth(0);
        }else {
            viewHolder.iv_guajian.setVisibility(View.INVISIBLE);
            viewHolder.civHead.setBorderWidth(2);
        }
        // The follow button is hidden for authors already followed and for the viewer's own
        // videos; only own videos show the right-top icon, whose click posts what=5.
        if (shortVideo.isIfFocus() || shortVideo.isIfSelfPublish()) {
            viewHolder.ivGuanzhu.setVisibility(View.GONE);
        } else {
            viewHolder.ivGuanzhu.setVisibility(View.VISIBLE);
        }
        if(shortVideo.isIfSelfPublish()){
            viewHolder.langIvRight.setVisibility(View.VISIBLE);
        }else {
            viewHolder.langIvRight.setVisibility(View.GONE);
        }
        // State 0 with audit text, or state 2 with a reject reason, shows that text in the tip
        // bar; any other state, or those states with empty text, hides the bar.
        if(shortVideo.getState()==0 && !BBCUtil.isEmpty(shortVideo.getAuditContent())){//待审核
            viewHolder.tvTipInfo.setText(shortVideo.getAuditContent());
            viewHolder.llTip.setVisibility(View.VISIBLE);
        }else if(shortVideo.getState()==2 && !BBCUtil.isEmpty(shortVideo.getRejectReason())){//不通过
            viewHolder.tvTipInfo.setText(shortVideo.getRejectReason());
            viewHolder.llTip.setVisibility(View.VISIBLE);
        }else {
            viewHolder.llTip.setVisibility(View.GONE);
        }

        // The refresh panel is hidden on every bind; only a later exhausted retry in playVideo
        // shows it again.
        viewHolder.ll_refersh.setVisibility(View.GONE);

        // The cover stays up until playback starts, when the info callback in playVideo marks the
        // video playing and hides it. displayOpenImgRatio 1 crops the cover; any other value fits
        // it inside the view.
        if (!shortVideo.isPlaying()){
            viewHolder.iv_cover.setVisibility(View.VISIBLE);
            if(shortVideo.getDisplayOpenImgRatio() == 1){
                ImageLoadUtils.doLoadImageUrlCenterCrop(viewHolder.iv_cover, shortVideo.getVideoImgUrl());
            }else {
                ImageLoadUtils.doLoadImageUrlFitCenter(viewHolder.iv_cover, shortVideo.getVideoImgUrl());
            }
        }else {
            viewHolder.iv_cover.setVisibility(View.GONE);
        }
        //是否点赞
        if (shortVideo.isIfPraise()) {
            viewHolder.ivDianzan.setImageResource(R.mipmap.short_video_dianzan_light);
        } else {
            viewHolder.ivDianzan.setImageResource(R.mipmap.short_video_dianzan);
        }

        // funcCounterMap keys map "1" to comments, "2" to shares and "3" to praise. A zero count
        // shows the label text instead of "0", and addCountInfo and cancelDianzan rely on that
        // label to switch between label and number.
        if (shortVideo.getFuncCounterMap().get("1") > 0) {
            viewHolder.tvCommentCount.setText(String.valueOf(shortVideo.getFuncCounterMap().get("1")));
        } else {
            viewHolder.tvCommentCount.setText("评论");
        }

        if (shortVideo.getFuncCounterMap().get("2") > 0) {
            viewHolder.tvShareCount.setText(String.valueOf(shortVideo.getFuncCounterMap().get("2")));
        } else {
            viewHolder.tvShareCount.setText("分享");
        }

        if (shortVideo.getFuncCounterMap().get("3") > 0) {
            viewHolder.tvDianzanCount.setText(String.valueOf(shortVideo.getFuncCounterMap().get("3")));
        } else {
            viewHolder.tvDianzanCount.setText("点赞");
        }

        viewHolder.tvNickName.setText("@" + shortVideo.getNickName());
        viewHolder.tvTitle.setText(shortVideo.getName());
        // Lines are unlimited before the pre-draw check so getLineCount measures the whole
        // description; the listener then collapses it to 2 lines with the expand link only if it
        // is longer.
        viewHolder.tvDescContent.setMaxLines(Integer.MAX_VALUE);
        viewHolder.viewLeftInfoBg.setVisibility(View.GONE);
        viewHolder.viewBottomBg.setVisibility(View.VISIBLE);
        viewHolder.tvDescContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so it fires once per bind. Returning false cancels this drawing
                // pass, so the view draws again with the new line limit.
                viewHolder.tvDescContent.getViewTreeObserver().removeOnPreDrawListener(this);
                if (viewHolder.tvDescContent.getLineCount() > 2) {
                    viewHolder.tvExtend.setVisibility(View.VISIBLE);
                    viewHolder.tvDescContent.setMaxLines(2);
                } else {
                    viewHolder.tvExtend.setVisibility(View.GONE);
                }
                return false;
            }
        });
        viewHolder.viewBottomBg.setVisibility(View.VISIBLE);
        // setFlags replaces every paint flag, which is why anti-aliasing is switched back on by
        // the next line.
        viewHolder.tvExtend.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        viewHolder.tvExtend.getPaint().setAntiAlias(true);//抗锯齿
        viewHolder.tvDescContent.setText(shortVideo.getDescription());

        viewHolder.tvExtend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                extendClick(shortVideo, viewHolder);
            }
        });

        // Only the first product in goodsList is shown and linked, even when more are attached.
        if (shortVideo.getGoodsList() != null
                && shortVideo.getGoodsList().size() > 0) {
            viewHolder.llProduct.setVisibility(View.VISIBLE);
            final GoodBean goodBean = shortVideo.getGoodsList().get(0);//多个商品的第一条数据
            ImageLoadUtils.doLoadImageRound(viewHolder.ivProductImg, goodBean.getImgUrl(),
                    R.drawable.bg_left_grey_conner_4dp);
            viewHolder.tvProductName.setText(goodBean.getGoodsName());
            viewHolder.tvSalePrice.setText("¥" + BBCUtil.getDoubleFormat(goodBean.getAppPrice().doubleValue()));
            // Members see the profit row in place of the struck-through market price, and a null
            // profit prints "0". Other users see a bold red sale price next to a struck-through
            // market price.
            if (BBCUtil.ifBillVip(activity)) {
                viewHolder.llZhuan.setVisibility(View.VISIBLE);
                viewHolder.tvPrice.setVisibility(View.GONE);
                viewHolder.tvSalePrice.getPaint().setFakeBoldText(false);
                viewHolder.tvSalePrice.setTextColor(activity.getResources().getColor(R.color.colorBlackText));

                if(goodBean.getProfit()==null) {
                    viewHolder.tvHostGetPrice.setText("0");
                }else {
                    viewHolder.tvHostGetPrice.setText(goodBean.getProfit() + "");
                }
            } else {//非购物会员
                viewHolder.tvSalePrice.getPaint().setFakeBoldText(true);
                viewHolder.tvSalePrice.setTextColor(activity.getResources().getColor(R.color.colorRedMain));

                viewHolder.tvPrice.setText("¥" + goodBean.getMarketPrice());
                viewHolder.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.tvPrice.getPaint().setAntiAlias(true);
                viewHolder.llZhuan.setVisibility(View.GONE);
                viewHolder.tvPrice.setVisibility(View.VISIBLE);
            }

            viewHolder.llProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // Type 1 products need a login before the gift-bag page opens; other
                        // products open without one. Both routes pass goodsId and videoId and use
                        // request code 2000.
                        if(goodBean.getType() == 1){//礼包
                            if (BBCUtil.isLogin(activity)) {
                                Intent intent = new Intent(activity, GiftBagInfoActivity.class);
                                intent.putExtra("goodsId", shortVideo.getGoodsList().get(0).getId());
                                intent.putExtra("videoId", shortVideo.getId());
                                ActivityUtil.getInstance().startResult(activity, intent, 2000);
                            }else {
                                goLogin();
                            }
                        }else {//普通商品
                            Intent intent = new Intent(activity, ProductInfoActivity.class);
                            intent.putExtra("goodsId", shortVideo.getGoodsList().get(0).getId());
                            intent.putExtra("videoId", shortVideo.getId());
                            ActivityUtil.getInstance().startResult(activity, intent, 2000);
                        }
                }
            });

        } else {
            viewHolder.llProduct.setVisibility(View.GONE);
        }


        viewHolder.langIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.getInstance().exit(activity);
            }
        });

        viewHolder.viewLeftInfoBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                extendClick(shortVideo, viewHolder);
            }
        });

        viewHolder.ivDianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BBCUtil.isLogin(activity)) {
                    // Posts what=4 with arg1 1 when the video is currently praised and 0
                    // otherwise, with the video id in obj. The local flag flips immediately, so a
                    // quick second tap sends the opposite request before any reply arrives.
                    Message msg = handler.obtainMessage();
                    msg.what = 4;
                    if (shortVideo.isIfPraise()) {
                        msg.arg1 = 1;//取消点赞
                    } else {
                        msg.arg1 = 0;//点赞
                    }
                    msg.obj = shortVideo.getId();
                    handler.sendMessage(msg);
                    shortVideo.setIfPraise(!shortVideo.isIfPraise());
                } else {
                    goLogin();
                }
            }
        });

        // The author id travels as the view's tag and is read back in the click below.
        viewHolder.rlUserInfo.setTag(shortVideo.getUserId());
        viewHolder.rlUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a live room this opens the author's material home through a Weex URL
                // built from WEEX_HOST with index.js swapped for index_material.js. If that host
                // already carries a query, the leading "?" of the path becomes "&" so the path
                // appends as extra parameters.
                if(BBCUtil.isEmpty(shortVideo.getLiveId())){
                    String weexPath = "?path=/master/materialHome&query={\"userId\":" + v.getTag().toString() + "}&gotype=10";
                    String weexUrl = Constants.WEEX_HOST.replace("index.js", "index_material.js");
                    if (weexUrl.contains("?") && weexPath.startsWith("?"))
                        weexPath = weexPath.replace("?", "&");
                    weexUrl += weexPath;
                    SDJumpUtil.goWhere(activity, weexUrl);
                }else {
                    Intent intent = new Intent(activity, LiveActivity.class);
                    intent.putExtra("id", shortVideo.getLiveId());
                    ActivityUtil.getInstance().start(activity, intent);
                }

            }
        });

        // Follow (what=6, author id in obj) and comment (what=2, video id in obj) need a login;
        // share (what=3) and the right-top icon (what=5) post without one.
        viewHolder.ivGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BBCUtil.isLogin(activity)) {

                    Message msg = handler.obtainMessage();
                    msg.what = 6;
                    msg.obj = shortVideo.getUserId();
                    handler.sendMessage(msg);
                } else {
                    goLogin();
                }

            }
        });

        viewHolder.ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BBCUtil.isLogin(activity)) {
                    Message msg = handler.obtainMessage();
                    msg.what = 2;
                    msg.obj = shortVideo.getId();
                    handler.sendMessage(msg);
                } else {
                    goLogin();
                }
            }
        });
        viewHolder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = handler.obtainMessage();
                msg.what = 3;
                msg.obj = shortVideo.getId();
                handler.sendMessage(msg);
            }
        });


        viewHolder.langIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = handler.obtainMessage();
                msg.what = 5;
                msg.obj = shortVideo.getId();
                handler.sendMessage(msg);
            }
        });

        // Not reinstalled on refreshes. On each tick num, one unit is credited only while num
        // exceeds the time already counted: with currentDayLookTime 5 and sumTime 0, num 6 gives
        // 6-5-0 = 1 > 0, so sumTime becomes 1, and a second 6 adds nothing. Each credit also bumps
        // the persisted reachTime counter and posts what=7; own videos are never counted.
        if(!isFresh){
            viewHolder.mMediaController.setProgressListener(new ProgressListener() {
                @Override
                public void progress(int num) {
                    if (!shortVideo.isIfSelfPublish() && num - shortVideo.getCurrentDayLookTime() - sumTime > 0) {
                        sumTime = sumTime + 1;
                        MMKVUtil.putInt("reachTime", MMKVUtil.getInt("reachTime") + 1);
                        handler.sendEmptyMessage(7);
                    }
                }
            });
        }

        // Manual retry: resetting refreshNum lets onError retry up to rePlayNum times again, and
        // the shared player restarts with the URL kept in the button's tag.
        viewHolder.btn_refersh.setTag(shortVideo.getVideo());
        viewHolder.btn_refersh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shortVideo.setRefreshNum(0);
                String url = (String)v.getTag();
                videoView.setUrlPath(VideoUtils.getRealPlayUrl(url,useCache));
                videoView.start();
                viewHolder.ll_refersh.setVisibility(View.GONE);

            }
        });

    }
    /**
     * Only stores the index; stopping the player and settling watch time happen in onPageSelected.
     */
    public void setmCurrentPosition(int position){
        this.mCurrentPosition = position;
    }

    @Override
    public int getItemCount() {
        return shortVideoList.size();
    }

    /**
     * Flips the model's extend flag and sets the views from the new value: expanded shows all
     * lines, "收起" and the left background; collapsed shows 2 lines, "展开全部" and the bottom
     * background.
     */
    private void extendClick(ShortVideo shortVideo, ViewHolder viewHolder) {
        shortVideo.setExtend(!shortVideo.isExtend());
        viewHolder.tvExtend.setVisibility(View.VISIBLE);
        if (shortVideo.isExtend()) {
            viewHolder.tvDescContent.setMaxLines(Integer.MAX_VALUE);
            viewHolder.tvExtend.setText("收起");
            viewHolder.viewBottomBg.setVisibility(View.GONE);
            viewHolder.viewLeftInfoBg.setVisibility(View.VISIBLE);
        } else {
            viewHolder.viewBottomBg.setVisibility(View.VISIBLE);
            viewHolder.viewLeftInfoBg.setVisibility(View.GONE);
            viewHolder.tvDescContent.setMaxLines(2);
            viewHolder.tvExtend.setText("展开全部");
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the matching _ViewBinding
     * class, so each annotated id must exist in adapter_short_video with the declared type.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_share)
        ImageView ivShare;
        @BindView(R.id.iv_comment)
        ImageView ivComment;
        @BindView(R.id.iv_dianzan)
        ImageView ivDianzan;
        @BindView(R.id.view_bottom_bg)
        View viewBottomBg;
        @BindView(R.id.lang_iv_back)
        ImageView langIvBack;
        @BindView(R.id.lang_iv_right)
        ImageView langIvRight;
        @BindView(R.id.rl_top)
        RelativeLayout rlTop;
        @BindView(R.id.tv_tip_info)
        TextView tvTipInfo;
        @BindView(R.id.ll_tip)
        LinearLayout llTip;
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.iv_guajian)
        ImageView iv_guajian;
        @BindView(R.id.iv_guanzhu)
        ImageView ivGuanzhu;
        @BindView(R.id.iv_cover)
        ImageView iv_cover;
        @BindView(R.id.rl_user_info)
        RelativeLayout rlUserInfo;
        @BindView(R.id.tv_comment_count)
        TextView tvCommentCount;
        @BindView(R.id.tv_dianzan_count)
        TextView tvDianzanCount;
        @BindView(R.id.tv_share_count)
        TextView tvShareCount;
        @BindView(R.id.ll_right_info)
        LinearLayout llRightInfo;
        @BindView(R.id.view_left_info_bg)
        View viewLeftInfoBg;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc_content)
        TextView tvDescContent;
        @BindView(R.id.tv_extend)
        TextView tvExtend;
        @BindView(R.id.iv_product_img)
        RoundedImageView ivProductImg;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_sale_price)
        TextView tvSalePrice;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_product)
        LinearLayout llProduct;
        @BindView(R.id.ll_left_info)
        LinearLayout llLeftInfo;
        @BindView(R.id.rl_content)
        RelativeLayout rl_content;
        @BindView(R.id.media_controller)
        ShortMediaController mMediaController;
        @BindView(R.id.flVideo)
        FrameLayout flVideo;
        @BindView(R.id.tv_host_get_price)
        TextView tvHostGetPrice;
        @BindView(R.id.ll_zhuan)
        LinearLayout llZhuan;

        @BindView(R.id.ll_loading)
        LinearLayout ll_loading;
        @BindView(R.id.iv_loading2)
        ImageView iv_loading2;

        @BindView(R.id.ll_refersh)
        LinearLayout ll_refersh;
        @BindView(R.id.btn_refersh)
        TextView btn_refersh;
        @BindView(R.id.iv_living)
        ImageView iv_living;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Request code 1000 lets the activity tell a login result apart from the product pages' 2000.
     */
    private void goLogin() {
        Intent intent = new Intent(activity, LoginActivity.class);
        ActivityUtil.getInstance().startResult(activity, intent, 1000);
    }

    /**
     * Runs when the feed settles on selPos. The order matters: the page being left (still at
     * mCurrentPosition) is marked not playing, gets refreshNum reset and has sumTime added to its
     * currentDayLookTime before sumTime is cleared. Only after that does mCurrentPosition move, so
     * the messages and lookups further down refer to the new page.
     */
    @Override
    public void onPageSelected(final int selPos, View view) {
        // With one item the only possible selection is that same page, and the player is not
        // stopped for it.
        if(getItemCount() >1) {
            videoView.stopPlayback();
        }

        Message msg = handler.obtainMessage();
        ShortVideo lastShortVideo = shortVideoList.get(mCurrentPosition);
        lastShortVideo.setPlaying(false);
        lastShortVideo.setRefreshNum(0);
        lastShortVideo.setCurrentDayLookTime(lastShortVideo.getCurrentDayLookTime() + sumTime);

        // what=8 carries the left video's new total in arg1 and its id in obj, and is sent only
        // when time was credited during this visit.
        if (sumTime > 0) {
            Message msg1 = handler.obtainMessage();
            msg1.what = 8;
            msg1.arg1 = lastShortVideo.getCurrentDayLookTime();
            msg1.obj = lastShortVideo.getId();
            handler.sendMessage(msg1);
        }
        sumTime = 0;
        // arg2 records the direction: 0 for the same page, -1 for a move to a lower position, 1
        // for a higher one. It is computed before mCurrentPosition changes.
        if (mCurrentPosition == selPos) {
            msg.arg2 = 0;
        } else {
            if (mCurrentPosition > selPos) {
                //向下滑动
                msg.arg2 = -1;
            } else {
                // 上滑
                msg.arg2 = 1;
            }
        }

        mCurrentPosition = selPos;
        // what=1 reports the new position in arg1 and its video in obj.
        msg.what = 1;
        msg.arg1 = mCurrentPosition;
        msg.obj = shortVideoList.get(mCurrentPosition);
        handler.sendMessage(msg);

        ShortVideo shortVideo = shortVideoList.get(selPos);

        final String url = shortVideo.getVideo();

        // Detaches the player from the old page. With mCurrentPosition already updated, a one-step
        // move makes the rebound index the page just left: old 4 to new 3 gives arg2 -1 and
        // rebinds 4, and old 3 to new 4 gives arg2 1 and rebinds 3. Its cover and listeners are
        // rebuilt.
        if (mCurrentHolder != null && mCurrentHolder.flVideo != null) {
            mCurrentHolder.mMediaController.removeMessages();
            mCurrentHolder.mMediaController.refreshProgress();
            mCurrentHolder.flVideo.removeAllViews();
            if (msg.arg2 == -1) {
                notifyItemRangeChanged(mCurrentPosition + 1, 1);
            } else if (msg.arg2 == 1) {
                notifyItemRangeChanged(mCurrentPosition - 1, 1);
            }
        }
        // Null if no holder is registered under this id+position yet (e.g. right after
        // addPreVideo, before the rebind): the page's views are then left alone and nothing plays.
        mCurrentHolder = viewHolderMap.get(shortVideo.getId() + mCurrentPosition);

        // The URL is kept as the container's tag; playVideo and downVideoSuccess read it back from
        // there.
        if (mCurrentHolder != null && mCurrentHolder.flVideo != null) {
            mCurrentHolder.flVideo.setTag(url);
            mCurrentHolder.flVideo.addView(videoView);

        }
        // what=9 sends the author id, with arg1 1 for state 1 and 0 for any other state; the side
        // action column is visible only for state 1.
        Message msg1 = handler.obtainMessage();
        msg1.what = 9;
        msg1.obj = currentShortVideo().getUserId();
        if(currentShortVideo().getState() == 1){//审核通过
            msg1.arg1 = 1;
            if (mCurrentHolder != null) {
                mCurrentHolder.llRightInfo.setVisibility(View.VISIBLE);
            }
        }else {
            msg1.arg1 = 0;
            if (mCurrentHolder != null) {
                mCurrentHolder.llRightInfo.setVisibility(View.GONE);
            }
        }
        handler.sendMessage(msg1);

        // Playback starts only when a holder was found; otherwise the player stays unattached
        // until a later selection.
        if (mCurrentHolder != null) {
            playVideo(selPos);
        }

    }

    /**
     * Configures and starts the shared player for the page at pos through mCurrentHolder, so it
     * needs a non-null holder whose flVideo tag holds the URL. The listeners are set anew on each
     * call and capture this video and URL.
     */
    private void playVideo(final int pos) {
        final ShortVideo shortVideo = shortVideoList.get(pos);

        final String url = (String) mCurrentHolder.flVideo.getTag();

        LogUtil.e("0.0", "当前播放的视频链接：" + url);

        videoView.setBufferingIndicator(mCurrentHolder.ll_loading);

        // -1 means no ratio has been decided yet: the player starts with mode 0 and the size
        // callback chooses 1 or 2. A stored ratio is reused, and the callback then returns early.
        if (shortVideo.getDisplayAspectRatio()!=-1) {
            LogUtil.e("0.0","设置预判的加载模式:"+shortVideo.getDisplayAspectRatio());
            videoView.setDisplayAspectRatio(shortVideo.getDisplayAspectRatio());
        }else {
            videoView.setDisplayAspectRatio(0);
        }
        videoView.setListener(new PLOnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
                LogUtil.e("0.0","视频尺寸："+width+","+height);

                if (shortVideo.getDisplayAspectRatio()!=-1) {
                    return;
                }

                if (videoView != null) {
                    // Same comparison as for covers in addPreVideo. Tall videos (taller than the
                    // usable screen, or above 1.5) get display mode 2 and crop-fitted covers;
                    // others get mode 1 and fit-centred covers. Storing the result on the model
                    // lets later plays skip this step.
                    double videoScale = (1.0*height)/(1.0*width);
                    double screenScale = (1.0*(BBCUtil.getDisplayHeight(activity) -60))/(1.0*BBCUtil.getDisplayWidth(activity));
                    if(videoScale>screenScale || videoScale>1.5){
                        videoView.setDisplayAspectRatio(2);
                        shortVideo.setDisplayAspectRatio(2);

                        shortVideo.setDisplayOpenImgRatio(1);
                    }else {
                        videoView.setDisplayAspectRatio(1);
                        shortVideo.setDisplayAspectRatio(1);

                        shortVideo.setDisplayOpenImgRatio(2);
                    }
                }
            }
        });
        // Completion restarts from the same URL with the current holder's controller, alongside
        // the setLooping(true) set below.
        videoView.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion() {
                if (videoView != null) {
                    videoView.setUrlPath(VideoUtils.getRealPlayUrl(url,useCache));
                    videoView.setMediaController(mCurrentHolder.mMediaController);
                    videoView.start();
                }
            }
        });
        videoView.setOnInfoListener(new OnInfoListener() {
            @Override
            public void onInfo(int i, int i1) {
                // Code 3 is the event the log marks as playback start. The video counts as playing
                // from here, and the refresh panel and cover are hidden; exceptions in this block
                // are swallowed.
                if (i == 3) {
                    LogUtil.e("0.0","setOnInfoListener状态码"+"===="+"开始播放");
                    try {
                        shortVideo.setPlaying(true);
                        mCurrentHolder.ll_refersh.setVisibility(View.GONE);
                        mCurrentHolder.mMediaController.setVisibility(View.VISIBLE);
                        mCurrentHolder.mMediaController.setBackgroundRes(R.color.transparent);
                        mCurrentHolder.iv_cover.setVisibility(View.GONE);
                    }catch (Exception ex){}
                }
                // Checked on every info event: once the activity is finishing, the volume is set
                // to zero and playback is paused.
                if(activity.isFinishing()){
                    try {
                        if (videoView != null) {
                            LogUtil.e("lang","mOnInfoListenermOnInfoListenermOnInfoListener:"+"isFinishing");
                            videoView.setVolume(0, 0);
                            videoView.pause();
                        }
                    }catch (Exception e){
                        LogUtil.e("lang",e.toString());
                    }
                }
            }
        });
        videoView.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError(final int i) {

                LogUtil.i("0.0","短视频error code====" + i);

                // Retry path while refreshNum is below rePlayNum (10). It returns without counting
                // when ButtonUtil2.isFastDoubleClick(refresh id, 1000) reports true, or for code
                // -3 with no cached copy. Otherwise the count rises, each retry from the third on
                // is reported, and the retry itself runs on the UI thread.
                if(shortVideo.getRefreshNum() < rePlayNum){

                    if (ButtonUtil2.isFastDoubleClick(R.id.btn_refersh,1000)){
                        return false;
                    }

                    if(i==-3 && !VideoUtils.isHaveCache(url)){
                        return false;
                    }

                    shortVideo.setRefreshNum(shortVideo.getRefreshNum()+1);
                    LogUtil.e("0.0","短视频重试：" + shortVideo.getRefreshNum());
                    if(shortVideo.getRefreshNum() >= 3){
                        CrashLog.postBuglyException(false, new Exception( "短视频播放重试第" + shortVideo.getRefreshNum() + "次,errCode=" + i), "短视频链接:" + url);
                    }
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (videoView != null) {
                                // For codes -4410 and -2 the player is initialised again and
                                // playVideo rebuilds everything for the current position; any
                                // other code only resets the URL and starts again.
                                if(i == -4410 || i == -2){//重新初始化播放器后再播放
                                    videoView.initVideo(false, 0, false);
                                    videoView.stopPlayback();
                                    playVideo(mCurrentPosition);
                                }else{
                                    videoView.setUrlPath(VideoUtils.getRealPlayUrl(url,useCache));
                                    videoView.start();
                                }
                            }
                        }
                    });

                    return false;

                }else{

                    // Once rePlayNum retries are used up, the failure is reported with network
                    // speed figures and the refresh panel is shown; it stays until the button or a
                    // rebind hides it.
                    CrashLog.postBuglyException(false, new Exception( "短视频播放失败,errCode=" + i), "网速：" + NetSpeedUtil.getCurrentBandwidthQuality()+NetSpeedUtil.getDownloadKBitsPerSecond() + ",短视频链接:" + url);

                    if (mCurrentHolder != null && mCurrentHolder.ll_refersh != null) {
                        try {
                            mCurrentHolder.ll_refersh.setVisibility(View.VISIBLE);
                        }catch (Exception ex){}
                    }
                }

                return false;
            }
        });

        // setLooping(true) repeats the video, and the current holder's media controller is
        // attached before start.
        String videoPath = VideoUtils.getRealPlayUrl(url,useCache);

        videoView.setUrlPath(videoPath);
        videoView.setLooping(true);
        videoView.setMediaController(mCurrentHolder.mMediaController);

        videoView.start();
    }

    /**
     * Called when a download for downUrl finishes. If the current video has not begun playing, its
     * page URL equals downUrl and the cache holds it, the player is stopped and restarted through
     * playVideo.
     */
    public void downVideoSuccess(String downUrl) {
        if (mCurrentHolder == null) {
            return;
        }

        ShortVideo shortVideo = currentShortVideo();

        String url = (String) mCurrentHolder.flVideo.getTag();


        if (!shortVideo.isPlaying() && url.equals(downUrl) && VideoUtils.isHaveCache(url)) {

            LogUtil.d("0.0","未播放且有缓存,立即播放本地视频");

            videoView.stopPlayback();

            playVideo(mCurrentPosition);

        }

    }


    /**
     * The type codes here differ from the funcCounterMap keys: "1" is praise, "2" is comment and
     * "3" is share. Label text becomes "1", and a number is parsed and increased, e.g. "12" to
     * "13". Only the visible text changes; the model's counts do not.
     */
    public void addCountInfo(String type) {
        if (mCurrentHolder != null) {
            if ("1".equals(type)) {//点赞
                mCurrentHolder.ivDianzan.setImageResource(R.mipmap.short_video_dianzan_light);
                if ("点赞".equals(mCurrentHolder.tvDianzanCount.getText().toString())) {
                    mCurrentHolder.tvDianzanCount.setText("1");
                } else {
                    mCurrentHolder.tvDianzanCount.setText((Integer.parseInt(mCurrentHolder.tvDianzanCount.getText().toString()) + 1) + "");
                }
            } else if ("2".equals(type)) {
                if ("评论".equals(mCurrentHolder.tvCommentCount.getText().toString())) {
                    mCurrentHolder.tvCommentCount.setText("1");
                } else {
                    mCurrentHolder.tvCommentCount.setText((Integer.parseInt(mCurrentHolder.tvCommentCount.getText().toString()) + 1) + "");
                }
            } else if ("3".equals(type)) {
                if ("分享".equals(mCurrentHolder.tvShareCount.getText().toString())) {
                    mCurrentHolder.tvShareCount.setText("1");
                } else {
                    mCurrentHolder.tvShareCount.setText((Integer.parseInt(mCurrentHolder.tvShareCount.getText().toString()) + 1) + "");
                }
            }
        }
    }


    /**
     * Reverses a praise on screen: "1" goes back to the label text, and any other number is parsed
     * and decreased by one.
     */
    public void cancelDianzan() {
        if (mCurrentHolder != null) {
            mCurrentHolder.ivDianzan.setImageResource(R.mipmap.short_video_dianzan);
            if ("1".equals(mCurrentHolder.tvDianzanCount.getText().toString())) {
                mCurrentHolder.tvDianzanCount.setText("点赞");
            } else {
                mCurrentHolder.tvDianzanCount.setText((Integer.parseInt(mCurrentHolder.tvDianzanCount.getText().toString()) - 1) + "");
            }
        }

    }

    /**
     * true hides the follow button on the current page; false shows it.
     */
    public void setIsGuanzhu(boolean guanzhu) {
        if (mCurrentHolder != null) {
            if (guanzhu) {
                mCurrentHolder.ivGuanzhu.setVisibility(View.GONE);
            } else {
                mCurrentHolder.ivGuanzhu.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Copies server fields into the current list item only when the ids match, then rebinds that
     * page with isFresh true. Fields not copied, such as the video URL, author id, playback state
     * and look time, keep their values.
     */
    public void refreshCurretVideo(ShortVideo shortVideo) {
        if(shortVideo== null)
            return;

        ShortVideo shortVideo1 = currentShortVideo();
        if(!shortVideo1.getId().equals(shortVideo.getId())){
            return;
        }
        shortVideo1.setAuditContent(shortVideo.getAuditContent());
        shortVideo1.setCreateTime(shortVideo.getCreateTime());
        shortVideo1.setCreateTimeStr(shortVideo.getCreateTimeStr());
        shortVideo1.setFuncCounterMap(shortVideo.getFuncCounterMap());
        shortVideo1.setDescription(shortVideo.getDescription());
        shortVideo1.setGoodsList(shortVideo.getGoodsList());
        shortVideo1.setHeadUrl(shortVideo.getHeadUrl());
        shortVideo1.setIfFocus(shortVideo.isIfFocus());
        shortVideo1.setIfPraise(shortVideo.isIfPraise());
        shortVideo1.setIfSelfPublish(shortVideo.isIfSelfPublish());
        shortVideo1.setLiveId(shortVideo.getLiveId());
        shortVideo1.setMaterialId(shortVideo.getMaterialId());
        shortVideo1.setName(shortVideo.getName());
        shortVideo1.setNickName(shortVideo.getNickName());
        shortVideo1.setRejectReason(shortVideo.getRejectReason());
        shortVideo1.setShareUrl(shortVideo.getShareUrl());
        shortVideo1.setState(shortVideo.getState());
        shortVideo1.setVideoImgUrl(shortVideo.getVideoImgUrl());

        if(viewHolderMap !=null){
            // Looked up by id plus mCurrentPosition; bindViewHolder returns without doing anything
            // when no holder is registered under that key.
            bindViewHolder(viewHolderMap.get(shortVideo1.getId() +mCurrentPosition),shortVideo1,true,mCurrentPosition);
        }

    }

    /**
     * resume and pause act on the shared player whichever page holds it.
     */
    public void resume() {
        if(videoView!=null){
            videoView.start();
        }
    }
    public void pause() {
        if(videoView!=null){
            videoView.pause();
        }
    }

    /**
     * Stops the player and, when it still has a parent other than the current page's container,
     * removes it from that parent; the cast requires that parent to be a FrameLayout.
     * mCurrentHolder is cleared in every case, so later calls that check it do nothing.
     */
    public void release() {
        if (videoView != null) {
            videoView.stopPlayback();
            if (mCurrentHolder !=null && mCurrentHolder.flVideo!=null &&
                    videoView.getParent() != mCurrentHolder.flVideo && videoView.getParent()!=null) {
                mCurrentHolder.mMediaController.removeMessages();
                FrameLayout videoFrameLayout = (FrameLayout) videoView.getParent();
                videoFrameLayout.removeView(videoView);
            }
        }
        mCurrentHolder = null;
    }


}
