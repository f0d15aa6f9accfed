/*
 * Lays out a row of up to three theme images from a HomeThemeAdapterModel, sized as fixed shares
 * of the screen width. convert first resizes and hides all three images. It then shows one image
 * per available ActivityBean, in list order, each linked to that bean's adrUrl. A missing adrUrl
 * is built from the bean's id and title, as in HomeGuideAdapter.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.ActivityBean;
import com.ellanor.sudian.model.local.HomeThemeAdapterModel;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

@Deprecated
public class HomeThemeAdapter extends BaseLangAdapter<HomeThemeAdapterModel> {
    public HomeThemeAdapter(Activity context, List<HomeThemeAdapterModel> listModel) {
        super(context, R.layout.gridview_theme_item, listModel);
    }

    @Override
    public void convert(BaseLangViewHolder helper, int postion, HomeThemeAdapterModel item) {
        final ImageView iv_theme_item1 = (ImageView) helper.getView(R.id.iv_theme_item1);
        final ImageView iv_theme_item2 = (ImageView) helper.getView(R.id.iv_theme_item2);
        final ImageView iv_theme_item3 = (ImageView) helper.getView(R.id.iv_theme_item3);
        // These casts require the three images to sit in a LinearLayout.
        LinearLayout.LayoutParams iv_theme_item1_lp = (LinearLayout.LayoutParams) iv_theme_item1.getLayoutParams();
        LinearLayout.LayoutParams iv_theme_item2_lp = (LinearLayout.LayoutParams) iv_theme_item2.getLayoutParams();
        LinearLayout.LayoutParams iv_theme_item3_lp = (LinearLayout.LayoutParams) iv_theme_item3.getLayoutParams();
        int totalWidth = BBCUtil.getDisplayWidth(context);
        // The sizes are based on a 720-wide design and scaled to the real screen. The widths 274 +
        // 208 + 238 add up to 720, so the three images fill the width, give or take rounding down.
        // Example: on 1080 px the ratio is 1.5, the height is 292, and the widths are 411, 312 and
        // 357.
        double ratio = (double) totalWidth / 720;
        int fixedHeight = (int) (ratio * 195);
        iv_theme_item1_lp.width = (int) (ratio * 274);
        iv_theme_item1_lp.height = fixedHeight;
        iv_theme_item1.setLayoutParams(iv_theme_item1_lp);
        iv_theme_item2_lp.width = (int) (ratio * 208);
        iv_theme_item2_lp.height = fixedHeight;
        iv_theme_item2.setLayoutParams(iv_theme_item2_lp);
        iv_theme_item3_lp.width = (int) (ratio * 238);
        iv_theme_item3_lp.height = fixedHeight;
        iv_theme_item3.setLayoutParams(iv_theme_item3_lp);
        // All three images are hidden first because row views are reused. Only images that get a
        // bean below are shown again, and a hidden image cannot be tapped, so its old listener is
        // never used.
        iv_theme_item1.setVisibility(View.GONE);
        iv_theme_item2.setVisibility(View.GONE);
        iv_theme_item3.setVisibility(View.GONE);
        List<ActivityBean> activityBeanList = item.getActivityBeanList();
        // A null bean list leaves the whole row hidden.
        if (activityBeanList != null) {
            if (activityBeanList.size() > 0) {
                final ActivityBean themeBean1 = activityBeanList.get(0);
                iv_theme_item1.setVisibility(View.VISIBLE);
                ImageLoadUtils.doLoadImageUrl(iv_theme_item1, themeBean1.getImgUrl());
                iv_theme_item1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A link is built only when adrUrl is empty and the id is positive.
                        // Example: id 7 with no title gives "app?gotype=4&id=7". The link is
                        // stored on the bean, so it is built once.
                        if (BBCUtil.isEmpty(themeBean1.getAdrUrl()) && themeBean1.getId() > 0) {
                            String adrUrl = "app?gotype=4&id=" + themeBean1.getId();
                            if (!BBCUtil.isEmpty(themeBean1.getTitle())) {
                                adrUrl += "&title=" + themeBean1.getTitle();
                            }
                            themeBean1.setAdrUrl(adrUrl);
                        }
                        // Only the first image logs a "theme_click" event before jumping. The
                        // second and third images jump without logging.
                        MobclickAgent.onEvent(context, "theme_click", themeBean1.getAdrUrl());
                        SDJumpUtil.goWhere(context, themeBean1.getAdrUrl());
                    }
                });
            }
            // The second image appears only when there are at least two beans.
            if (activityBeanList.size() > 1) {
                final ActivityBean themeBean2 = activityBeanList.get(1);
                iv_theme_item2.setVisibility(View.VISIBLE);
                ImageLoadUtils.doLoadImageUrl(iv_theme_item2, themeBean2.getImgUrl());
                iv_theme_item2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (BBCUtil.isEmpty(themeBean2.getAdrUrl()) && themeBean2.getId() > 0) {
                            String adrUrl = "app?gotype=4&id=" + themeBean2.getId();
                            if (!BBCUtil.isEmpty(themeBean2.getTitle())) {
                                adrUrl += "&title=" + themeBean2.getTitle();
                            }
                            themeBean2.setAdrUrl(adrUrl);
                        }
                        SDJumpUtil.goWhere(context, themeBean2.getAdrUrl());
                    }
                });
            }
            // The third image needs three beans. Any beans after the third are not shown.
            if (activityBeanList.size() > 2) {
                final ActivityBean themeBean3 = activityBeanList.get(2);
                iv_theme_item3.setVisibility(View.VISIBLE);
                ImageLoadUtils.doLoadImageUrl(iv_theme_item3, themeBean3.getImgUrl());
                iv_theme_item3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (BBCUtil.isEmpty(themeBean3.getAdrUrl()) && themeBean3.getId() > 0) {
                            String adrUrl = "app?gotype=4&id=" + themeBean3.getId();
                            if (!BBCUtil.isEmpty(themeBean3.getTitle())) {
                                adrUrl += "&title=" + themeBean3.getTitle();
                            }
                            themeBean3.setAdrUrl(adrUrl);
                        }
                        SDJumpUtil.goWhere(context, themeBean3.getAdrUrl());
                    }
                });
            }
        }
    }
}
