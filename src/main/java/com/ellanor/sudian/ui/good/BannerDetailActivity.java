/*
 * Shows one promotion's goods under a top banner image. It asks HomePresenter for the goods by the
 * id passed in the Intent, and each finished request comes back through update with the request
 * name as arg, which then redraws the image and list, opens a share dialog or reloads.
 * loadGoodInfo builds the list adapter once and afterwards refreshes it in place. Sharing has two
 * paths that share shareBean: the title-bar button shares the page, and the handler shares one
 * good with its profit, while the shareGood flag tells update which one is pending. initData needs
 * presenter from initPresenter, and the id must be read before any request is sent.
 */
package com.ellanor.sudian.ui.good;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.TodaySaleNewAdapter;
import com.ellanor.sudian.model.api.ActivityGoods;
import com.ellanor.sudian.model.api.GoodBannerImgBean;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.local.HomeModel;
import com.ellanor.sudian.model.local.LimitSaleModel;
import com.ellanor.sudian.presenter.HomePresenter;
import com.ellanor.sudian.ui.widget.dialog.CommonShareDialog;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;
import com.ellanor.sudian.util.BBCUtil;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class BannerDetailActivity extends BaseLangActivity<HomePresenter> {

    @BindView(R.id.sw_banner_detail)
    RefreshLayout sw_banner_detail;
    @BindView(R.id.appbar_banner)
    AppBarLayout appbar_banner;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.lang_iv_right)
    ImageView lang_iv_right;
    @BindView(R.id.iv_back_to_top)
    ImageView iv_back_to_top;
    /**
     * Fraction of the app bar that is collapsed, from 0 when fully open to 1 when fully collapsed.
     */
    private float percentage;

    /**
     * Running scroll distance of the list, which goes negative as the list moves toward its end;
     * only backTop resets it.
     */
    private int totalDy = 0;

    private TodaySaleNewAdapter adapter;
    private List<LimitSaleModel> limitSaleModelList;

    private ObjectAnimator animator;

    private String id;
    private double profit;
    private ShareBean shareBean;
    /**
     * Price mode given to the adapter and to the goods share dialog: 1 for bill VIP users, 0
     * otherwise.
     */
    private int type;
    /**
     * Read from the Intent with -1 when absent, and given once to the adapter's setMobclickAgent.
     */
    private int fPostion;
    /**
     * True while a goods share is pending and false for a page share; update reads it so only one
     * dialog opens per share.
     */
    private boolean shareGood;

    @Override
    public void initView() {
        initLoading();
        // The pull header gets its own inflated loading view. The refresh listener starts
        // animator, which spins that view's top image, and update stops it.
        View inc_loading2 = LayoutInflater.from(BannerDetailActivity.this).inflate(R.layout.include_loading, null);
        ImageView iv_top = (ImageView) inc_loading2.findViewById(R.id.iv_loading_top);
        animator = ObjectAnimator.ofFloat(iv_top, "rotation", 0f, 360f);

        sw_banner_detail.setRefreshHeader(inc_loading2);
        if (sw_banner_detail != null) {
            sw_banner_detail.setRefreshListener(new RefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    sw_banner_detail.startAnim(animator);
                    presenter.reqActivityGoods(id);
                }
            });
        }

        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Subtracting dy makes downward scrolling negative. After scrolls of 1200 and 900
                // px, totalDy is -2100, and on a 1920 px tall display the button shows because
                // 2100 > 1920. Scrolling back up by 300 px gives -1800 and hides it again.
                totalDy -= dy;
                if (Math.abs(totalDy) > (BBCUtil.getDisplayHeight(BannerDetailActivity.this))) {
                    iv_back_to_top.setVisibility(View.VISIBLE);
                } else {
                    iv_back_to_top.setVisibility(View.GONE);
                }
            }
        });

        appbar_banner.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalRange = appBarLayout.getTotalScrollRange();
                // Pull-to-refresh is enabled only while the app bar is fully expanded (percentage
                // 0), so a pull refreshes only when the whole banner is shown.
                percentage = (float) (Math.abs(verticalOffset)) / totalRange;
                if (percentage == 0) {
                    sw_banner_detail.setEnabled(true);
                } else {
                    sw_banner_detail.setEnabled(false);
                }
            }
        });

        int displayWidth = BBCUtil.getDisplayWidth(this);
        // The banner keeps a fixed width-to-height ratio: on a 1080 px wide screen its height is
        // (int)(1080 × 0.4533…) = 489 px.
        CollapsingToolbarLayout.LayoutParams ll = new CollapsingToolbarLayout.LayoutParams(displayWidth, (int) (displayWidth * 0.4533333333333333d));
        iv_image.setLayoutParams(ll);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initPresenter() {
        presenter = new HomePresenter(BannerDetailActivity.this, HomeModel.class);
    }

    @Override
    public void initData() {
        String title = "";
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            title = intent.getStringExtra("title");
            fPostion = intent.getIntExtra("fPostion", -1);
        }
        initTitleBar(true, title, R.mipmap.share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                shareGood = false;
                showWaitDialog();
                // Page share. The result reaches update as "reqShareInfo", where the false
                // shareGood lets it open the dialog.
                presenter.reqShareInfo(id, "91");
            }
        });

        if (BBCUtil.ifBillVip(this)) {
            //账单售价
            type = 1;
        } else {
            //销售价格
            type = 0;
        }
        // First load. The result reaches update as "reqActivityGoods".
        showWaitDialog();
        presenter.reqActivityGoods(id);
    }

    /**
     * Handed to the adapter in loadGoodInfo. A message with what 10 carries a goods id and profit
     * in its Bundle. The profit is kept until the "reqShareGoodInfo" result attaches it to
     * shareBean.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10) {
                Bundle bundle = msg.getData();
                Object goodId = bundle.get("goodsId");
                profit = bundle.getDouble("profit");
                shareGood = true;
                showWaitDialog();
                presenter.reqShareInfo(goodId.toString(), "4");
            }
        }
    };

    //更新数据
    @Override
    public void update(Observable o, Object arg) {
        // Every result, share results included, ends the pull refresh. Each call posts its own
        // stop of the spinning header 3 seconds later.
        sw_banner_detail.refreshComplete();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sw_banner_detail.stopAnim(animator);
            }
        }, 3000);
        if ("reqActivityGoods".equals(arg)) {
            // A missing bean or a blank top image URL hides the banner view instead of leaving an
            // earlier image.
            GoodBannerImgBean activityBean = ((HomePresenter) presenter).model.getActivityBanner();
            if (activityBean != null) {
                if (!BBCUtil.isEmpty(activityBean.getTopImgUrl())) {
                    iv_image.setVisibility(View.VISIBLE);
                    ImageLoadUtils.doLoadImageUrl(iv_image, activityBean.getTopImgUrl());
                } else {
                    iv_image.setVisibility(View.GONE);
                }
            } else {
                iv_image.setVisibility(View.GONE);
            }
            ActivityGoods goods = ((HomePresenter) presenter).model.getNowActivityGoods();
            loadGoodInfo(goods);
        } else if ("reqShareInfo".equals(arg)) {
            shareBean = ((HomePresenter) presenter).model.getShareBean();
            // A goods share (type "4") also arrives here after "reqShareGoodInfo" has shown its
            // dialog, so only the page share shows one here.
            if (shareBean != null && !shareGood) {
                new CommonShareDialog(BannerDetailActivity.this, shareBean);
            }
        } else if ("reqShareGoodInfo".equals(arg)) {
            shareBean = ((HomePresenter) presenter).model.getShareBean();
            if (shareBean != null) {
                shareBean.setProfit(profit);
                new CommonShareDialog(BannerDetailActivity.this, shareBean, type, false);
            }
        } else if ("reqActivityGoodsFocus".equals(arg)) {
            ToastUtil.show(this, "设置成功");
            showWaitDialog();
            presenter.reqActivityGoods(id);
        }
    }

    /**
     * Null goods leaves the current list untouched. The same list object is cleared and refilled
     * rather than replaced, and each good is wrapped in a LimitSaleModel with type 2. The adapter
     * is built once from that list with id, presenter and handler. Later calls only push the
     * current type and call notifyDataSetChanged.
     */
    public void loadGoodInfo(ActivityGoods goods) {
        if (goods != null) {
            List<GoodBean> bannerGoods = goods.getBannerGoods();
            if (limitSaleModelList == null) {
                limitSaleModelList = new ArrayList<>();
            } else {
                limitSaleModelList.clear();
            }
            if (bannerGoods != null) {
                for (int i = 0; i < bannerGoods.size(); i++) {
                    LimitSaleModel model = new LimitSaleModel();
                    model.setGood(bannerGoods.get(i));
                    model.setType(2);
                    limitSaleModelList.add(model);
                }
            }
            if (adapter == null) {
                adapter = new TodaySaleNewAdapter(BannerDetailActivity.this, limitSaleModelList, type, id, presenter, handler);
                adapter.setMobclickAgent(fPostion);
                rv_list.setAdapter(adapter);
            } else {
                adapter.setType(type);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_banner_detail;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so the share SDK can finish shares that return
        // through this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void refreshNet() {
        // A network retry reloads the goods with the same id.
        super.refreshNet();
        showWaitDialog();
        presenter.reqActivityGoods(id);
    }

    //回到顶部
    @OnClick(R.id.iv_back_to_top)
    public void backTop() {
        // Resets the scroll tally so the back-to-top visibility logic starts counting from the top
        // again.
        totalDy = 0;
        rv_list.scrollToPosition(0);
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) appbar_banner.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            //获取到behavior
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            // scrollToPosition only moves the list, so the behavior's offset is set to 0 as well
            // to fully expand the app bar.
            if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                //设置拖动偏差为0，也就是自动完全展开
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
        iv_back_to_top.setVisibility(View.GONE);
    }
}
