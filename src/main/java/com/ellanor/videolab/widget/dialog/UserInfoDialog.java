/*
 * Builds and shows a dialog card for one LiveAnchor, anchored at the bottom of the screen. The
 * constructor inflates the layout and fills in the avatar, pendant, name, code, two counts, a
 * follow button and up to three replay tiles, then shows the dialog at once. Clicks are not acted
 * on here but posted to the caller's Handler. The follow button sends what 2 with the current
 * flag, and a tile sends what 55 with that entry's id and then dismisses the dialog. The caller
 * changes the displayed follow state by calling setGzStatus, which writes into the shared
 * LiveAnchor object.
 */
package com.ellanor.videolab.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.GlideUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.videolab.R;
import com.ellanor.videolab.bean.LiveAnchor;
import com.ellanor.videolab.util.VideoUtil;
import com.ellanor.videolab.widget.CircleImageView;

public class UserInfoDialog {

    private Activity context;
    /**
     * May be null; every click path checks it and then simply sends nothing.
     */
    private Handler handler;
    /**
     * The same instance the caller passed in; setGzStatus writes its watch flag and watch count
     * back into it, so the caller's object reflects each toggle.
     */
    private LiveAnchor liveAnchor;

    /**
     * Created once in initView; showDialog and cancelDialog both guard against it being null.
     */
    private Dialog overdialog;
    private CircleImageView civHead;
    private TextView tvNickName, btnGz, tvInvateCode, tvFansCount, tvZanCount;
    private RelativeLayout rlReplay3, rlReplay2, rlReplay1;
    private ImageView ivReplayCover1, ivReplayCover2, ivReplayCover3, iv_guajian, tv_live_tag, tv_live_tag2, tv_live_tag3;
    private LinearLayout ll_replay;

    /**
     * Builds the dialog and, when liveAnchor is non-null, shows it immediately, so callers need no
     * separate show call.
     */
    public UserInfoDialog(Activity context, LiveAnchor liveAnchor, Handler handler) {
        this.context = context;
        this.liveAnchor = liveAnchor;
        this.handler = handler;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_user_info, null);
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);

        civHead = view.findViewById(R.id.civ_head);
        iv_guajian = view.findViewById(R.id.iv_guajian);
        tvNickName = view.findViewById(R.id.tv_nick_name);
        tvInvateCode = view.findViewById(R.id.tv_invate_code);
        tvFansCount = view.findViewById(R.id.tv_fans_count);
        tvZanCount = view.findViewById(R.id.tv_zan_count);
        btnGz = view.findViewById(R.id.btn_gz);

        ivReplayCover1 = view.findViewById(R.id.iv_replay_cover1);
        rlReplay1 = view.findViewById(R.id.rl_replay1);
        ivReplayCover2 = view.findViewById(R.id.iv_replay_cover2);
        rlReplay2 = view.findViewById(R.id.rl_replay2);
        ivReplayCover3 = view.findViewById(R.id.iv_replay_cover3);
        rlReplay3 = view.findViewById(R.id.rl_replay3);
        ll_replay = view.findViewById(R.id.ll_replay);

        tv_live_tag = view.findViewById(R.id.tv_live_tag);
        tv_live_tag2 = view.findViewById(R.id.tv_live_tag2);
        tv_live_tag3 = view.findViewById(R.id.tv_live_tag3);

        // With a null anchor nothing is filled and showDialog is never reached, so the dialog
        // exists but stays hidden until showDialog is called, showing the layout's defaults.
        if (liveAnchor != null) {
            ll_replay.setVisibility(View.VISIBLE);
            tvNickName.setText(liveAnchor.getNickName());

            // The fans view shows the watch count. Both counts use the same formatter and "w"
            // suffix, which setGzStatus reuses so the text keeps its format after a toggle.
            tvFansCount.setText(VideoUtil.getWanFormat(liveAnchor.getWatchCount(), "w"));
            tvZanCount.setText(VideoUtil.getWanFormat(liveAnchor.getSupportCount(), "w"));

            tvInvateCode.setText("邀请码:" + liveAnchor.getRandomCode());
            ImageLoadUtils.doLoadCircleImageUrl(civHead, liveAnchor.getHeardUrl());

            String head_gj = liveAnchor.getUsedPendantUrl();
            // An empty pendant URL sets the pendant to INVISIBLE rather than GONE, so the space
            // around the avatar keeps its size either way.
            if (!BaseLangUtil.isEmpty(head_gj)) {
                iv_guajian.setVisibility(View.VISIBLE);
                ImageLoadUtils.doLoadImageUrl(iv_guajian, head_gj);
            } else {
                iv_guajian.setVisibility(View.INVISIBLE);
            }

            // The button starts from the anchor's flag. The watched style is red text on a
            // bordered background, otherwise white text on a filled one, the same pair that
            // setGzStatus switches between.
            if (liveAnchor.isIfWatch()) {
                btnGz.setTextColor(Color.parseColor("#FE4433"));
                btnGz.setText("已关注");
                btnGz.setBackgroundResource(R.drawable.bg_gradient_red10_border);
            } else {
                btnGz.setText("关注");
                btnGz.setTextColor(Color.WHITE);
                btnGz.setBackgroundResource(R.drawable.bg_gradient_red10);
            }

            // The click only reports: it sends what 2 with the current flag boxed as a Boolean and
            // leaves the button unchanged, so the display stays as it is until setGzStatus runs.
            btnGz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (handler != null) {
                        Message message = handler.obtainMessage();
                        message.what = 2;
                        message.obj = liveAnchor.isIfWatch();
                        handler.sendMessage(message);
                    }
                }
            });

            // Tiles share the display width minus a fixed margin dimension. For example, a 1080 px
            // display with that dimension resolving to 138 px gives (1080 - 138) / 3 = 314 px per
            // square tile, truncated by the int cast.
            float wid = VideoUtil.getDisplayWidth(context) - context.getResources().getDimension(R.dimen.width_46dp);
            int width = (int) (wid / 3f);
            // A single LayoutParams object gives all three tiles the same square size; its
            // LinearLayout type assumes the tiles sit in a LinearLayout.
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(width, width);
            rlReplay1.setLayoutParams(params);
            rlReplay2.setLayoutParams(params);
            rlReplay3.setLayoutParams(params);

            // All tiles start visible and without listeners. The branches below hide unused tiles
            // and attach listeners only to tiles that have an entry.
            rlReplay1.setVisibility(View.VISIBLE);
            rlReplay2.setVisibility(View.VISIBLE);
            rlReplay3.setVisibility(View.VISIBLE);

            rlReplay1.setOnClickListener(null);
            rlReplay2.setOnClickListener(null);
            rlReplay3.setOnClickListener(null);

            // Only the first three entries are ever shown; any further ones are ignored. A null or
            // empty list hides the whole replay row instead.
            if (liveAnchor.getSupList() != null && liveAnchor.getSupList().size() != 0) {
                if (liveAnchor.getSupList().size() == 1) {
                    // INVISIBLE rather than GONE keeps the empty slots' space, so tile 1 stays on
                    // the left at its computed width.
                    rlReplay2.setVisibility(View.INVISIBLE);
                    rlReplay3.setVisibility(View.INVISIBLE);

                    // The tag image follows the entry's state: 4 loads the playing image as an
                    // animated GIF, 2 loads the pre image, and any other value loads the replay
                    // image. The same mapping repeats for every tile below.
                    if (liveAnchor.getSupList().get(0).getState() == 4) {
                        GlideUtil.getInstance().displayLocGif(context, R.mipmap.live_video_playing, tv_live_tag);
                    } else if (liveAnchor.getSupList().get(0).getState() == 2) {
                        GlideUtil.getInstance().displayLocRes(context, R.mipmap.live_video_pre, tv_live_tag);
                    } else {
                        GlideUtil.getInstance().displayLocRes(context, R.mipmap.live_video_replay, tv_live_tag);
                    }

                    ImageLoadUtils.doLoadImageRound(ivReplayCover1, liveAnchor.getSupList().get(0).getImgUrl(),
                            context.getResources().getDimension(R.dimen.padding4dp), R.drawable.bg_rect_bg_4dp);

                    rlReplay1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Like the follow button, this listener checks handler for null
                            // before sending.
                            if (handler != null) {
                                Message message = handler.obtainMessage();
                                message.what = 55;
                                // The list is read when the tile is clicked, not when the listener
                                // is set, so the id sent is whichever entry sits at index 0 at
                                // click time.
                                message.obj = liveAnchor.getSupList().get(0).getId();
                                handler.sendMessage(message);
                            }
                            // The dialog is dismissed after posting, even when handler is null and
                            // nothing was sent.
                            cancelDialog();
                        }
                    });
                } else if (liveAnchor.getSupList().size() == 2) {

                    // With exactly two entries, tiles 1 and 2 get tags, covers and listeners, and
                    // tile 3 is hidden.
                    if (liveAnchor.getSupList().get(0).getState() == 4) {
                        GlideUtil.getInstance().displayLocGif(context, R.mipmap.live_video_playing, tv_live_tag);
                    } else if (liveAnchor.getSupList().get(0).getState() == 2) {
                        GlideUtil.getInstance().displayLocRes(context, R.mipmap.live_video_pre, tv_live_tag);
                    } else {
                        GlideUtil.getInstance().displayLocRes(context, R.mipmap.live_video_replay, tv_live_tag);
                    }

                    if (liveAnchor.getSupList().get(1).getState() == 4) {
                        GlideUtil.getInstance().displayLocGif(context, R.mipmap.live_video_playing, tv_live_tag2);
                    } else if (liveAnchor.getSupList().get(1).getState() == 2) {
                        GlideUtil.getInstance().displayLocRes(context, R.mipmap.live_video_pre, tv_live_tag2);
                    } else {
                        GlideUtil.getInstance().displayLocRes(context, R.mipmap.live_video_replay, tv_live_tag2);
                    }

                    rlReplay3.setVisibility(View.INVISIBLE);
                    ImageLoadUtils.doLoadImageRound(ivReplayCover1, liveAnchor.getSupList().get(0).getImgUrl(),
                            context.getResources().getDimension(R.dimen.padding4dp), R.drawable.bg_rect_bg_4dp);
                    ImageLoadUtils.doLoadImageRound(ivReplayCover2, liveAnchor.getSupList().get(1).getImgUrl(),
                            context.getResources().getDimension(R.dimen.padding4dp), R.drawable.bg_rect_bg_4dp);

                    rlReplay1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (handler != null) {
                                Message message = handler.obtainMessage();
                                message.what = 55;
                                message.obj = liveAnchor.getSupList().get(0).getId();
                                handler.sendMessage(message);
                            }
                            cancelDialog();
                        }
                    });

                    rlReplay2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (handler != null) {
                                Message message = handler.obtainMessage();
                                message.what = 55;
                                message.obj = liveAnchor.getSupList().get(1).getId();
                                handler.sendMessage(message);
                            }
                            cancelDialog();
                        }
                    });

                } else if (liveAnchor.getSupList().size() > 2) {

                    // With three or more entries, every tile is used and indices 0 to 2 map to
                    // tiles 1 to 3.
                    if (liveAnchor.getSupList().get(0).getState() == 4) {
                        GlideUtil.getInstance().displayLocGif(context, R.mipmap.live_video_playing, tv_live_tag);
                    } else if (liveAnchor.getSupList().get(0).getState() == 2) {
                        GlideUtil.getInstance().displayLocRes(context, R.mipmap.live_video_pre, tv_live_tag);
                    } else {
                        GlideUtil.getInstance().displayLocRes(context, R.mipmap.live_video_replay, tv_live_tag);
                    }

                    if (liveAnchor.getSupList().get(1).getState() == 4) {
                        GlideUtil.getInstance().displayLocGif(context, R.mipmap.live_video_playing, tv_live_tag2);
                    } else if (liveAnchor.getSupList().get(1).getState() == 2) {
                        GlideUtil.getInstance().displayLocRes(context, R.mipmap.live_video_pre, tv_live_tag2);
                    } else {
                        GlideUtil.getInstance().displayLocRes(context, R.mipmap.live_video_replay, tv_live_tag2);
                    }

                    if (liveAnchor.getSupList().get(2).getState() == 4) {
                        GlideUtil.getInstance().displayLocGif(context, R.mipmap.live_video_playing, tv_live_tag3);
                    } else if (liveAnchor.getSupList().get(2).getState() == 2) {
                        GlideUtil.getInstance().displayLocRes(context, R.mipmap.live_video_pre, tv_live_tag3);
                    } else {
                        GlideUtil.getInstance().displayLocRes(context, R.mipmap.live_video_replay, tv_live_tag3);
                    }

                    ImageLoadUtils.doLoadImageRound(ivReplayCover1, liveAnchor.getSupList().get(0).getImgUrl(),
                            context.getResources().getDimension(R.dimen.padding4dp), R.drawable.bg_rect_bg_4dp);
                    ImageLoadUtils.doLoadImageRound(ivReplayCover2, liveAnchor.getSupList().get(1).getImgUrl(),
                            context.getResources().getDimension(R.dimen.padding4dp), R.drawable.bg_rect_bg_4dp);
                    ImageLoadUtils.doLoadImageRound(ivReplayCover3, liveAnchor.getSupList().get(2).getImgUrl(),
                            context.getResources().getDimension(R.dimen.padding4dp), R.drawable.bg_rect_bg_4dp);

                    rlReplay1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (handler != null) {
                                Message message = handler.obtainMessage();
                                message.what = 55;
                                message.obj = liveAnchor.getSupList().get(0).getId();
                                handler.sendMessage(message);
                            }
                            cancelDialog();
                        }
                    });

                    rlReplay2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (handler != null) {
                                Message message = handler.obtainMessage();
                                message.what = 55;
                                message.obj = liveAnchor.getSupList().get(1).getId();
                                handler.sendMessage(message);
                            }
                            cancelDialog();
                        }
                    });

                    rlReplay3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (handler != null) {
                                Message message = handler.obtainMessage();
                                message.what = 55;
                                message.obj = liveAnchor.getSupList().get(2).getId();
                                handler.sendMessage(message);
                            }
                            cancelDialog();
                        }
                    });
                }
            } else {
                // INVISIBLE keeps the row's space in the layout even when there is nothing to
                // show.
                ll_replay.setVisibility(View.INVISIBLE);
            }

            // Showing comes last, after every view has been filled.
            showDialog();
        }
    }

    /**
     * Flips the flag first and styles the button from the new value, moving the watch count by one
     * to match. For example, flag false with count 9 becomes true with 10, and a second call
     * returns to false with 9. Requires a non-null liveAnchor.
     */
    public void setGzStatus() {
        liveAnchor.setIfWatch(!liveAnchor.isIfWatch());
        if (liveAnchor.isIfWatch()) {
            btnGz.setTextColor(Color.parseColor("#FE4433"));
            btnGz.setText("已关注");
            btnGz.setBackgroundResource(R.drawable.bg_gradient_red10_border);
            liveAnchor.setWatchCount(liveAnchor.getWatchCount() + 1);
        } else {
            liveAnchor.setWatchCount(liveAnchor.getWatchCount() - 1);
            btnGz.setText("关注");
            btnGz.setTextColor(Color.WHITE);
            btnGz.setBackgroundResource(R.drawable.bg_gradient_red10);
        }
        // Refreshes the fans text from the updated count using the same formatter as at build
        // time.
        tvFansCount.setText(VideoUtil.getWanFormat(liveAnchor.getWatchCount(), "w"));
    }

    /**
     * 显示dialog并调节其属性
     */
    public void showDialog() {
        if (overdialog != null) {
            // show() runs first, and the window attributes below are then applied to the window
            // that is showing.
            overdialog.show();
            Window window = overdialog.getWindow();
            // Zero decor padding together with a MATCH_PARENT width lets the content reach both
            // screen edges, and gravity BOTTOM pins it to the bottom edge.
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(lp);
        }
    }

    public void cancelDialog() {
        if (overdialog != null) {
            // Only dismisses the dialog; the same instance can be shown again with showDialog,
            // which reapplies the window settings.
            overdialog.dismiss();
        }
    }
}
