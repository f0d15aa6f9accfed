/*
 * Feeds a list whose first four rows are fixed sections (banner card, top icons, theme list,
 * horizontal time strip). Every later row comes one-for-one from limitSaleModels, as either a
 * banner with a horizontal product strip or a single product card. getCount, getItemViewType and
 * getView share the offset 4 between list position and model index. getView inflates a layout and
 * a ButterKnife holder only when no recycled view is given, and keeps the holder as the view's
 * tag. It then always calls the matching load method, which rebuilds the row from the list objects
 * handed to the constructor. Changes to those lists show up on later getView calls.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.ActivityBean;
import com.ellanor.sudian.model.api.BannerGoodBean;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.LimitTimeBean;
import com.ellanor.sudian.model.local.LimitSaleModel;
import com.ellanor.sudian.ui.widget.MyListView;
import com.ellanor.sudian.ui.widget.PredicateLayout;
import com.ellanor.sudian.ui.widget.banner.ShareCardItem;
import com.ellanor.sudian.ui.widget.banner.ShareCardView;
import com.ellanor.sudian.util.BBCUtil;

import java.util.List;

@Deprecated
public class TodaySaleAdapter extends BaseAdapter {

    /**
     * View-type ids must stay below TYPE_COUNT, because getViewTypeCount reports that count to the
     * list for recycling. TYPE_TOPICON, TYPE_THEME and TYPE_LIMITTIME are also compared directly
     * with positions 1 to 3.
     */
    private static final int TYPE_BANNER = 0;//广告栏
    private static final int TYPE_TOPICON = 1;
    private static final int TYPE_THEME = 2;
    private static final int TYPE_LIMITTIME = 3;
    private static final int TYPE_BANNERSALE = 4;
    private static final int TYPE_GOODSALE = 5;
    private static final int TYPE_COUNT = 6;

    private LayoutInflater inflater;

    private List<ActivityBean> bannerList;
    private List<String> iconList;
    private List<ActivityBean> themeList;
    private List<LimitTimeBean> timeList;
    private List<LimitSaleModel> limitSaleModels;
    private Activity context;

    /**
     * loadLimitGood reads this field: value 1 shows the host price with buy and share buttons, and
     * any other value shows the guest views. It is also passed to HomeBannerGoodAdapter.
     */
    private int type;//0:游客，1：推客

    /**
     * Keeps the caller's list references rather than copies. limitSaleModels must be non-null,
     * since getCount and getItemViewType call size() on it, while loadBanner null-checks
     * bannerList.
     */
    public TodaySaleAdapter(Activity context, List<ActivityBean> bannerList, List<String> iconList,
                            List<ActivityBean> themeList, List<LimitTimeBean> timeList, List<LimitSaleModel> limitSaleModels) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.bannerList = bannerList;
        this.iconList = iconList;
        this.themeList = themeList;
        this.timeList = timeList;
        this.limitSaleModels = limitSaleModels;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    /**
     * Positions 0 to 3 map to the fixed sections. From position 4 on, the model at position - 4
     * decides the type: getType() 1 gives TYPE_BANNERSALE and 2 gives TYPE_GOODSALE. Example: with
     * three models, position 5 reads model 1, and if that model's type is 2 the row is a product
     * card.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_BANNER;
        if (position == TYPE_TOPICON) return TYPE_TOPICON;
        if (position == TYPE_THEME) return TYPE_THEME;
        if (position == TYPE_LIMITTIME) return TYPE_LIMITTIME;
        int index = position - 4;
        if (index < limitSaleModels.size()) {
            LimitSaleModel limitSale = limitSaleModels.get(index);
            if (limitSale.getType() == 1) {
                //banner+推广
                return TYPE_BANNERSALE;
            } else if (limitSale.getType() == 2) {
                //普通商品+推广
                return TYPE_GOODSALE;
            }
        }
        // Reached when the model type is neither 1 nor 2, or when the index lies past the end of
        // limitSaleModels.
        return -1;
    }

    @Override
    public int getCount() {
        return 4 + limitSaleModels.size();
    }

    /**
     * The type is computed once and drives both switches. A recycled view's tag is therefore cast
     * to the holder class of that same type, relying on the list returning only views of the
     * matching view type.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (convertView == null) {
            switch (type) {
                case TYPE_BANNER:
                    // Inflating with a null parent means the layout params on the XML root are
                    // ignored. Sizes must then come from the views' content or from params set in
                    // code.
                    convertView = inflater.inflate(R.layout.include_banner, null);
                    BannerVH bannerVH = new BannerVH(convertView);
                    loadBanner(bannerVH);
                    convertView.setTag(bannerVH);
                    break;
                case TYPE_TOPICON:
                    convertView = inflater.inflate(R.layout.include_topicon, null);
                    TopIconVH topIconVH = new TopIconVH(convertView);
                    loadTopIcon(topIconVH);
                    convertView.setTag(topIconVH);
                    break;
                case TYPE_THEME:
                    convertView = inflater.inflate(R.layout.include_theme, null);
                    ThemeVH themeVH = new ThemeVH(convertView);
                    loadTheme(themeVH);
                    convertView.setTag(themeVH);
                    break;
                case TYPE_LIMITTIME:
                    convertView = inflater.inflate(R.layout.include_limittime, null);
                    LimitTimeVH limitTimeVH = new LimitTimeVH(convertView);
                    loadLimitTime(limitTimeVH);
                    convertView.setTag(limitTimeVH);
                    break;
                case TYPE_BANNERSALE:
                    final LimitSaleModel saleModel = limitSaleModels.get(position - 4);
                    convertView = inflater.inflate(R.layout.include_limit_bannergood, null);
                    LimitBannerGoodVH bannerGoodVH = new LimitBannerGoodVH(convertView);
                    loadBannerGood(bannerGoodVH, saleModel.getBannerGoodBean());
                    convertView.setTag(bannerGoodVH);
                    break;
                case TYPE_GOODSALE:
                    final LimitSaleModel model = limitSaleModels.get(position - 4);
                    convertView = inflater.inflate(R.layout.adapter_common_product, null);
                    LimitGoodVH goodVH = new LimitGoodVH(convertView);
                    loadLimitGood(goodVH, model.getGood());
                    convertView.setTag(goodVH);
                    break;
            }
        } else {
            // Recycled rows are filled in again completely: each load method rebuilds its section
            // rather than patching what the previous row showed.
            switch (type) {
                case TYPE_BANNER:
                    BannerVH bannerVH = (BannerVH) convertView.getTag();
                    loadBanner(bannerVH);
                    break;
                case TYPE_TOPICON:
                    TopIconVH topIconVH = (TopIconVH) convertView.getTag();
                    loadTopIcon(topIconVH);
                    break;
                case TYPE_THEME:
                    ThemeVH themeVH = (ThemeVH) convertView.getTag();
                    loadTheme(themeVH);
                    break;
                case TYPE_LIMITTIME:
                    LimitTimeVH limitTimeVH = (LimitTimeVH) convertView.getTag();
                    loadLimitTime(limitTimeVH);
                    break;
                case TYPE_BANNERSALE:
                    final LimitSaleModel model = limitSaleModels.get(position - 4);
                    LimitBannerGoodVH bannerGoodVH = (LimitBannerGoodVH) convertView.getTag();
                    loadBannerGood(bannerGoodVH, model.getBannerGoodBean());
                    break;
                case TYPE_GOODSALE:
                    final LimitSaleModel sale = limitSaleModels.get(position - 4);
                    LimitGoodVH view = (LimitGoodVH) convertView.getTag();
                    loadLimitGood(view, sale.getGood());
                    break;
            }
        }
        return convertView;
    }

    /**
     * Height example: if the display width minus the tab margin dimension is 1050 px, the card is
     * 1050 × 0.4533… ≈ 476 px plus the fab_margin dimension. The width is -1, i.e. MATCH_PARENT.
     */
    public void loadBanner(BannerVH bannerVH) {

        // The (int) cast drops the fractional part of the width before it is widened back to
        // double.
        double screenW = (int) (BBCUtil.getDisplayWidth(context) -
                context.getResources().getDimension(R.dimen.upload_certificates_tab_margin));
        double screenH = screenW * 0.4533333333333333 + context.getResources().getDimension(R.dimen.fab_margin);
        AbsListView.LayoutParams parms = new AbsListView.LayoutParams(-1, (int) screenH);

        bannerVH.home_banner.setLayoutParams(parms);

        // A null or empty banner list hides the card with GONE, so it takes no space. Otherwise a
        // fresh ShareCardItem wraps the whole list and is passed to the card view.
        if (bannerList != null && bannerList.size() > 0) {
            bannerVH.home_banner.setVisibility(View.VISIBLE);
            ShareCardItem shareCardItem = new ShareCardItem();
            shareCardItem.setDataList(bannerList);
            bannerVH.home_banner.setCardData(shareCardItem);
        } else {
            bannerVH.home_banner.setVisibility(View.GONE);
        }
    }

    public void loadTopIcon(TopIconVH bannerVH) {

    }

    public void loadTheme(ThemeVH themeVH) {

    }

    /**
     * Runs on every bind. Each call builds a new horizontal LinearLayoutManager and a new
     * TodaySaleTimeAdapter over timeList, replacing whatever a recycled row held. The third
     * adapter argument is passed as null.
     */
    public void loadLimitTime(LimitTimeVH bannerVH) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bannerVH.ry_limittime.setHasPullDownFriction(true);
        // The inner RecyclerView comes from the pull-to-refresh wrapper and is cached on the
        // holder. The layout manager and adapter go on this inner view, not on the wrapper.
        bannerVH.rv_limittime = bannerVH.ry_limittime.getRefreshableView();
        bannerVH.rv_limittime.setLayoutManager(linearLayoutManager);
        bannerVH.ry_limittime.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        bannerVH.todaySaleTimeAdapter = new TodaySaleTimeAdapter(this.context, timeList, null);
        bannerVH.rv_limittime.setAdapter(bannerVH.todaySaleTimeAdapter);
    }

    /**
     * item must be non-null: its image URL feeds the banner, and the whole bean goes to
     * HomeBannerGoodAdapter together with type.
     */
    public void loadBannerGood(LimitBannerGoodVH limitBannerGoodVH, BannerGoodBean item) {

        int width = BBCUtil.getDisplayWidth(context);
        // The banner spans the full display width with a 350:750 height ratio. 350.0 forces
        // floating division, since 350 / 750 in ints is 0. Example: width 1080 gives (int)(1080 ×
        // 350.0 / 750.0) = 504 px.
        RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(width
                , (int) (width * 350.0 / 750.0));

        limitBannerGoodVH.iv_good_banner.setLayoutParams(parms);
        ImageLoadUtils.doLoadImageUrl(limitBannerGoodVH.iv_good_banner, item.getBannerImgUrl());
        limitBannerGoodVH.rv_bannergood = limitBannerGoodVH.ry_bannergood_list.getRefreshableView();
        limitBannerGoodVH.ry_bannergood_list.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        limitBannerGoodVH.ry_bannergood_list.setHasPullDownFriction(true);
        limitBannerGoodVH.rv_bannergood.setLayoutManager(linearLayoutManager);
        // A new adapter is created on each bind, so a recycled row never keeps the previous item's
        // products.
        limitBannerGoodVH.adapter = new HomeBannerGoodAdapter(context, item, type);
        limitBannerGoodVH.rv_bannergood.setAdapter(limitBannerGoodVH.adapter);
    }

    public void loadLimitGood(LimitGoodVH view, GoodBean goodBean) {

        ImageLoadUtils.doLoadImageUrl(view.iv_image, goodBean.getImgUrl());
        view.tv_product_name.setText(goodBean.getGoodsName());
        view.tv_product_desc.setText(goodBean.getDescription());
        // The sales text is a fixed prefix joined to getTotalSales() by string concatenation.
        view.tv_sale_volume.setText("销量" + goodBean.getTotalSales());

        // The dp values become pixels for the current display density and are truncated by the
        // cast. At density 2.0, 1.5 dp gives 3 px and 3 dp gives 6 px. At density 1.5, the 1.5 dp
        // padding gives 2.25, truncated to 2 px.
        int textPaddingTopAndBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f,
                context.getResources().getDisplayMetrics());
        int textPaddingLeftAndRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                context.getResources().getDisplayMetrics());
        // The labels are fixed and do not depend on goodBean. Each label's index selects its
        // colours in the switch below.
        String[] lables = new String[]{"爆款", "新品", "保税", "清仓"};

        view.pl_taglist.removeAllViews();
        for (int i = 0; i < lables.length; i++) {
            String text = lables[i];
            TextView textView = new TextView(context);
            // Indices 0 to 3 pick red, orange, purple and green backgrounds with matching text
            // colours. A fifth label would fall through and keep the TextView defaults.
            switch (i) {
                case 0:
                    textView.setBackgroundResource(R.drawable.tag_bg_red);
                    textView.setTextColor(context.getResources().getColor(R.color.colorRedMain));
                    break;
                case 1:
                    textView.setBackgroundResource(R.drawable.tag_bg_orange);
                    textView.setTextColor(context.getResources().getColor(R.color.colorOrageText));
                    break;
                case 2:
                    textView.setBackgroundResource(R.drawable.tag_bg_purple);
                    textView.setTextColor(context.getResources().getColor(R.color.purple));
                    break;
                case 3:
                    textView.setBackgroundResource(R.drawable.tag_bg_green);
                    textView.setTextColor(context.getResources().getColor(R.color.colorGreenText));
                    break;

            }
            textView.setText(text);
            textView.setClickable(true);
            // setTextSize with a single argument uses scaled-pixel units, so the tags follow the
            // user's font-size setting.
            textView.setTextSize(10);
            textView.setPadding(textPaddingLeftAndRight, textPaddingTopAndBottom, textPaddingLeftAndRight, textPaddingTopAndBottom);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            // Tags are appended to pl_taglist, which is cleared before the loop so a recycled
            // row shows only its four tags.
            view.pl_taglist.addView(textView);
        }

        // Both branches set all five views, so exactly one price container is visible and a
        // recycled card never keeps the other mode's buttons.
        if (type == 1) {
            view.ll_guest_price.setVisibility(View.GONE);
            view.ll_host_price.setVisibility(View.VISIBLE);
            view.btn_guest_buy.setVisibility(View.GONE);
            view.btn_buy.setVisibility(View.VISIBLE);
            view.btn_share.setVisibility(View.VISIBLE);
        } else {
            view.ll_host_price.setVisibility(View.GONE);
            view.ll_guest_price.setVisibility(View.VISIBLE);
            view.btn_guest_buy.setVisibility(View.VISIBLE);
            view.btn_buy.setVisibility(View.GONE);
            view.btn_share.setVisibility(View.GONE);
        }

        // setFlags replaces every paint flag with strike-through alone, so anti-aliasing has to be
        // turned back on afterwards. Swapping these two lines would leave the price text without
        // anti-aliasing.
        view.tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        view.tv_price.getPaint().setAntiAlias(true);
    }

    class BannerVH {
        @BindView(R.id.home_banner)
        ShareCardView home_banner;

        public BannerVH(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class TopIconVH {

        public TopIconVH(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class ThemeVH {
        @BindView(R.id.home_theme)
        MyListView home_theme;

        public ThemeVH(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * rv_limittime and todaySaleTimeAdapter are not injected. loadLimitTime assigns them on every
     * bind, and only ry_limittime comes from the binding.
     */
    class LimitTimeVH {
        private RecyclerView rv_limittime;
        private TodaySaleTimeAdapter todaySaleTimeAdapter;
        @BindView(R.id.ry_limittime)
        PullToRefreshRecyclerView ry_limittime;

        public LimitTimeVH(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class LimitBannerGoodVH {
        @BindView(R.id.iv_good_banner)
        ImageView iv_good_banner;
        @BindView(R.id.rv_bannergood_list)
        PullToRefreshRecyclerView ry_bannergood_list;

        /**
         * Set by loadBannerGood rather than by the binding, and replaced on each bind.
         */
        private RecyclerView rv_bannergood;
        private HomeBannerGoodAdapter adapter;

        public LimitBannerGoodVH(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the eleven views of a product card. loadLimitGood switches the two price containers
     * and the three buttons together according to type.
     */
    class LimitGoodVH {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_product_sale_price)
        TextView tv_product_name;
        @BindView(R.id.tv_product_desc)
        TextView tv_product_desc;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_sale_volume)
        TextView tv_sale_volume;
        @BindView(R.id.pl_taglist)
        PredicateLayout pl_taglist;
        @BindView(R.id.ll_guest_price)
        LinearLayout ll_guest_price;
        @BindView(R.id.ll_host_price)
        LinearLayout ll_host_price;
        @BindView(R.id.btn_guest_buy)
        TextView btn_guest_buy;
        @BindView(R.id.btn_buy)
        TextView btn_buy;
        @BindView(R.id.btn_share)
        TextView btn_share;

        public LimitGoodVH(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
