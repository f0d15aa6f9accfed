/*
 * Shows a dialog-style screen for content received as a CommandCheckBean intent extra. initData
 * reads the bean and stores its random code in SuDianApp.PWD_INVIDE_CODE. It then picks the live
 * content layout for a "/master/materialHome" link or goType 54 or 56, and the normal content
 * layout otherwise. initNormalDialog picks brand or product views by goType, and the product price
 * row by the type field that initView derives from BBCUtil.ifBillVip. The go button and play icon
 * open the bean's link and close the screen, while the close icons only close it.
 */
package com.ellanor.sudian.ui.password;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.imageload.GlideUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.example.test.andlang.widget.RoundedImageView;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.model.api.CommandCheckBean;
import com.ellanor.sudian.ui.widget.CircleImageView;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.Observable;

/**
 * description：口令提示dialog
 */
public class PassWordActivity extends BaseLangActivity {

    @BindView(R.id.rl_normal_content)
    RelativeLayout rl_normal_content;
    @BindView(R.id.ll_user_info)
    LinearLayout ll_user_info;
    @BindView(R.id.mine_image)
    CircleImageView mine_image;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.iv_image_good)
    RoundedImageView iv_image_good;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_sale_price)
    TextView tv_sale_price;
    @BindView(R.id.tv_host_price)
    TextView tv_host_price;
    @BindView(R.id.tv_host_get_price)
    TextView tv_host_get_price;
    @BindView(R.id.ll_guest_price)
    LinearLayout ll_guest_price;
    @BindView(R.id.ll_host_price)
    LinearLayout ll_host_price;
    @BindView(R.id.ll_zhuan)
    LinearLayout ll_zhuan;
    @BindView(R.id.ll_brand_info)
    LinearLayout ll_brand_info;
    @BindView(R.id.tv_brand_info)
    TextView tv_brand_info;
    @BindView(R.id.tv_brand_name)
    TextView tv_brand_name;
    @BindView(R.id.iv_image_brand)
    ImageView iv_image_brand;
    @BindView(R.id.iv_brand_logo)
    ImageView iv_brand_logo;

    @BindView(R.id.rl_cover)
    RelativeLayout rl_cover;
    @BindView(R.id.ll_live_content)
    LinearLayout ll_live_content;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.ll_share_user_info)
    LinearLayout ll_share_user_info;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_live_title)
    TextView tvLiveTitle;
    @BindView(R.id.tv_live_desc)
    TextView tvLiveDesc;
    @BindView(R.id.tv_share_label)
    TextView tv_share_label;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.civ_cover)
    CircleImageView civ_cover;
    @BindView(R.id.btn_go_live)
    TextView btn_go_live;

    /**
     * Set only from the "commandCheckBean" extra; when it is absent, nothing is filled in and the
     * go and play clicks do nothing.
     */
    private CommandCheckBean commandCheckBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_pass_word;
    }

    /**
     * No presenter is created; all content comes from the intent.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        // type must be set here before initNormalDialog reads it: 1 when BBCUtil.ifBillVip returns
        // true, otherwise 0.
        if (BBCUtil.ifBillVip(this)) {
            type = 1;
        } else {
            type = 0;
        }
        // Brand views start hidden; only the goType 5 branch of initNormalDialog shows them.
        ll_brand_info.setVisibility(View.GONE);
        tv_brand_info.setVisibility(View.GONE);
        iv_image_brand.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Cast of the serializable extra; any other type stored under this key throws
            // ClassCastException.
            commandCheckBean = (CommandCheckBean) intent.getSerializableExtra("commandCheckBean");
        }
        if (commandCheckBean != null) {
            // An empty random code leaves the app-wide SuDianApp.PWD_INVIDE_CODE unchanged rather
            // than clearing it.
            if (!BBCUtil.isEmpty(commandCheckBean.getRandomCode())) {
                SuDianApp.PWD_INVIDE_CODE = commandCheckBean.getRandomCode();
            }
            //个人主页、直播间、视频
            if (!BBCUtil.isEmpty(commandCheckBean.getLinkUrl()) && commandCheckBean.getLinkUrl().contains("/master/materialHome")) {
                // The link check comes first, so a materialHome link uses dialogType 2 even when
                // goType is 54 or 56.
                initLiveDialog(2);
            } else if (commandCheckBean.getGoType() == 54 ) {
                initLiveDialog(0);
            }   else if (commandCheckBean.getGoType() == 56 ) {
                initLiveDialog(1);
            }
            else {
                // Any other goType, 5 included, uses the normal layout.
                initNormalDialog();
            }
        }
    }

    /**
     * 直播变口令dialog布局
     *
     * @param dialogType 三种，0直播，1视频 , 2个人主页
     */
    private void initLiveDialog(int dialogType) {
        // Swap the normal content for the live content; the three branches differ in cover versus
        // round avatar, play icon and labels.
        rl_normal_content.setVisibility(View.GONE);
        ll_live_content.setVisibility(View.VISIBLE);
        if (dialogType == 0) {
            // dialogType 0: rectangular cover with the play icon over it; the sharer row shows
            // only when a nickname exists.
            rl_cover.setVisibility(View.VISIBLE);
            civ_cover.setVisibility(View.GONE);
            if (!BBCUtil.isEmpty(commandCheckBean.getShareUserNickName())) {
                ll_share_user_info.setVisibility(View.VISIBLE);
                tvNickName.setText(commandCheckBean.getShareUserNickName());
            } else {
                ll_share_user_info.setVisibility(View.GONE);
            }
            iv_play.setVisibility(View.VISIBLE);
            iv_play.setImageResource(R.mipmap.live_video_password);
            ImageLoadUtils.doLoadCircleImageUrl(civHead, commandCheckBean.getShareUserHeadUrl());
            ImageLoadUtils.doLoadImageRound(ivCover, commandCheckBean.getImgUrl(), R.drawable.bg_left_grey_conner_4dp);
            tv_share_label.setText("给你分享了");
            tvLiveDesc.setText(commandCheckBean.getDes());
            btn_go_live.setText("查看详情");
            tvLiveTitle.setMaxLines(1);
        } else if (dialogType == 2) {
            // dialogType 2: the sharer's head image goes into the large round civ_cover instead of
            // a cover, the small civHead is hidden, and the title may wrap to two lines.
            rl_cover.setVisibility(View.GONE);
            civ_cover.setVisibility(View.VISIBLE);
            ll_share_user_info.setVisibility(View.VISIBLE);
            civHead.setVisibility(View.GONE);
            tvNickName.setText(commandCheckBean.getShareUserNickName());
            ImageLoadUtils.doLoadCircleImageUrl(civ_cover, commandCheckBean.getShareUserHeadUrl());
            tvLiveDesc.setVisibility(View.GONE);
            tv_share_label.setText("的个人主页，快去看看吧");
            tvLiveTitle.setMaxLines(2);
            iv_play.setVisibility(View.GONE);
            btn_go_live.setText("打开");
        } else {
            // dialogType 1: like type 0 but with its own play image and label; the play icon's
            // params are cast to RelativeLayout.LayoutParams, so its parent must be a
            // RelativeLayout or the cast throws.
            rl_cover.setVisibility(View.VISIBLE);
            civ_cover.setVisibility(View.GONE);
            btn_go_live.setText("打开");
            ((RelativeLayout.LayoutParams) iv_play.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
            if (!BBCUtil.isEmpty(commandCheckBean.getShareUserNickName())) {
                ll_share_user_info.setVisibility(View.VISIBLE);
                tvNickName.setText(commandCheckBean.getShareUserNickName());
            } else {
                ll_share_user_info.setVisibility(View.GONE);
            }
            iv_play.setVisibility(View.VISIBLE);
            iv_play.setImageResource(R.mipmap.play);
            tv_share_label.setText("分享了一个超赞的视频");
            tvLiveDesc.setText(commandCheckBean.getDes());
            tvLiveTitle.setMaxLines(1);
            ImageLoadUtils.doLoadCircleImageUrl(civHead, commandCheckBean.getShareUserHeadUrl());
            ImageLoadUtils.doLoadImageRound(ivCover, commandCheckBean.getImgUrl(), R.drawable.bg_left_grey_conner_4dp);
        }
        // Set after the branches, so every dialog type shows the bean's title.
        tvLiveTitle.setText(commandCheckBean.getTitle());
    }

    /**
     * 普通dialog布局
     */
    private void initNormalDialog() {
        rl_normal_content.setVisibility(View.VISIBLE);
        ll_live_content.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the avatar's space in the layout when there is no head
        // image.
        if (!BBCUtil.isEmpty(commandCheckBean.getShareUserHeadUrl())) {
            mine_image.setVisibility(View.VISIBLE);
            ImageLoadUtils.doLoadCircleImageUrl(mine_image, commandCheckBean.getShareUserHeadUrl());
        } else {
            mine_image.setVisibility(View.INVISIBLE);
        }
        if (!BBCUtil.isEmpty(commandCheckBean.getShareUserNickName())) {
            ll_user_info.setVisibility(View.VISIBLE);
            String userName = commandCheckBean.getShareUserNickName();
            // Names longer than five characters are cut to five plus "...", so "abcdefgh" shows as
            // "abcde...".
            if (userName.length() > 5) {
                userName = userName.substring(0, 5) + "...";
            }
            tv_user_name.setText(userName);
        } else {
            ll_user_info.setVisibility(View.GONE);
        }
        // goType 5 shows the brand block and hides every product and price view.
        if (commandCheckBean.getGoType() == 5) {
            //品牌类型
            ll_guest_price.setVisibility(View.GONE);
            ll_host_price.setVisibility(View.GONE);
            tv_title.setVisibility(View.GONE);
            iv_image_good.setVisibility(View.GONE);
            ll_brand_info.setVisibility(View.VISIBLE);
            tv_brand_info.setVisibility(View.VISIBLE);
            iv_image_brand.setVisibility(View.VISIBLE);
            GlideUtil.getInstance().displayNoDefBackground(this,
                    commandCheckBean.getLogo(), iv_brand_logo);
            // An empty or null title or description sets empty text instead of leaving the old
            // content.
            if (!BBCUtil.isEmpty(commandCheckBean.getTitle())) {
                tv_brand_name.setText(commandCheckBean.getTitle());
            } else {
                tv_brand_name.setText("");
            }
            if (!BBCUtil.isEmpty(commandCheckBean.getDes())) {
                tv_brand_info.setText(commandCheckBean.getDes());
            } else {
                tv_brand_info.setText("");
            }
        } else {
            //其他类型
            ImageLoadUtils.doLoadImageRound(iv_image_good, commandCheckBean.getImgUrl(), R.drawable.bg_rect_grey_7dp_top2);
            tv_title.setText(commandCheckBean.getTitle());
            // With no price, both price rows are hidden; otherwise type picks which row appears.
            if (commandCheckBean.getPrice() != null) {

                if (type == 1) {
                    tv_host_price.setText(commandCheckBean.getPrice() + "");
                    tv_host_get_price.setText(commandCheckBean.getProfit() + "");
                    ll_guest_price.setVisibility(View.GONE);
                    ll_host_price.setVisibility(View.VISIBLE);
                    // ll_zhuan appears only for a non-null profit above 0: 0.5 shows it, while 0
                    // or null hides it.
                    if (commandCheckBean.getProfit() != null && commandCheckBean.getProfit().doubleValue() > 0) {
                        ll_zhuan.setVisibility(View.VISIBLE);
                    } else {
                        ll_zhuan.setVisibility(View.GONE);
                    }
                } else {
                    tv_sale_price.setText(commandCheckBean.getPrice() + "");
                    // The market price gets a "¥" prefix and is struck through; the sale price is
                    // shown as is.
                    tv_price.setText("¥" + commandCheckBean.getMarketPrice());
                    ll_host_price.setVisibility(View.GONE);
                    ll_guest_price.setVisibility(View.VISIBLE);
                    // setFlags replaces all paint flags with strike-through alone, so
                    // anti-aliasing has to be turned on again on the next line.
                    tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tv_price.getPaint().setAntiAlias(true);//抗锯齿
                }
            } else {
                ll_guest_price.setVisibility(View.GONE);
                ll_host_price.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 1 selects the host price and profit row, 0 the sale and market price row; set in initView.
     */
    private int type = 0;

    /**
     * Observer callback with nothing to handle, since no presenter is attached.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    @OnClick({R.id.btn_go_live, R.id.iv_play})
    public void clickLookDetail() {
        // Without a bean there is no link to open, so the click is ignored.
        if (commandCheckBean == null) return;
        SDJumpUtil.goWhere(this, commandCheckBean.getLinkUrl());
        ActivityUtil.getInstance().exit(this);
    }

    @OnClick({R.id.iv_close, R.id.iv_close_live})
    public void clickClose() {
        // Both close icons, in the normal and the live layouts, only close the screen.
        ActivityUtil.getInstance().exit(this);
    }

}
