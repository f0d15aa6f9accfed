/*
 * List adapter in which each row is one theme block: convert clears the row's container and fills
 * it with one image per detail entry. The images are sized so that their widths together equal the
 * display width and each keeps its own aspect ratio. Tapping an image logs a Umeng event named
 * after the row and image index and then jumps to the image's link, first building a theme link
 * when the entry has none.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.ActivityNewBean;
import com.ellanor.sudian.model.api.ActivityitemitemBean;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class HomeAThemeAdapter extends BaseLangAdapter<ActivityNewBean> {

    public HomeAThemeAdapter(Activity activity, List<ActivityNewBean> data) {
        super(activity, R.layout.gridview_atheme_item, data);
    }

    @Override
    public void convert(BaseLangViewHolder holder, final int postion, ActivityNewBean bean) {
        LinearLayout ll_atheme_content = (LinearLayout) holder.getView(R.id.ll_atheme_content);
        // Rows are reused, so images added for an earlier block are removed before new ones are
        // added.
        ll_atheme_content.removeAllViews();
        float verticalToview = context.getResources().getDimension(R.dimen.view_toview_two);
        int padding = (int) context.getResources().getDimension(R.dimen.view_toview_two);
        //根据postion来定位设置padding
        if (postion == 0 && postion == getCount() - 1) {//首第一个也是最后一项
            ll_atheme_content.setPadding(0, padding, 0, padding);
        } else if (postion == 0) {//最上
            ll_atheme_content.setPadding(0, padding, 0, 0);
        } else if (postion == getCount() - 1) {//最下
            ll_atheme_content.setPadding(0, 0, 0, padding);
        } else {//中间项
            ll_atheme_content.setPadding(0, 0, 0, 0);
        }
        // The background is changed only for a valid color string; otherwise it is left as it is.
        if (BBCUtil.isColorStr(bean.getBgColor())) {
            ll_atheme_content.setBackgroundColor(Color.parseColor(bean.getBgColor()));
        }
        List<ActivityitemitemBean> detailList = bean.getDetailList();//图片数据
        if (detailList != null && detailList.size() > 0) {
            float count = 0;//图片总宽
            for (int i = 0; i < detailList.size(); i++) {
                count += detailList.get(i).getWidth();
            }
            float padding1 = 0;
            // Scale factor = display width / total width; with a 1080 display and widths 300 and
            // 600 the total is 900, so xs is 1.2 and the images become 360 and 720 wide.
            float xs = (BaseLangUtil.getDisplayWidth(context) - padding1) / count;//图片缩放比例
            for (int i = 0; i < detailList.size(); i++) {
                final ActivityitemitemBean itemBean = detailList.get(i);
                int imgWidth = (int) (itemBean.getWidth() * xs);//图片宽
                // Height follows from the scaled width and the source ratio, so an entry 300 wide
                // and 200 high scaled to 360 becomes 360 × 200 / 300 = 240 high; the casts
                // truncate any fraction.
                int imgHeight = (int) (imgWidth * itemBean.getHeight() / itemBean.getWidth());//图片高
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgWidth, imgHeight);
                ImageView iv = new ImageView(context);
                iv.setLayoutParams(params);
                ImageLoadUtils.doLoadImageUrl(iv, itemBean.getImgUrl());
                // Copied into a final local so the click listener can put the image index in the
                // event name.
                final int itemI = i;
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An entry with no link but a positive themeId gets a link built from it,
                        // such as app?gotype=4&id=12&title=Sale for themeId 12 and title Sale. It
                        // is stored on the bean, so later taps use it directly.
                        if (BBCUtil.isEmpty(itemBean.getAdrUrl()) && itemBean.getThemeId() > 0) {
                            String adrUrl = "app?gotype=4" + "&id=" + itemBean.getThemeId();
                            if (!BBCUtil.isEmpty(itemBean.getTitle())) {
                                adrUrl += "&title=" + itemBean.getTitle();
                            }
                            itemBean.setAdrUrl(adrUrl);
                        }
                        // The event id carries the row and image index, for example
                        // tangram_2_0_click for the first image in row 2, with the link as the
                        // event label.
                        MobclickAgent.onEvent(HomeAThemeAdapter.this.context, "tangram_" + postion + "_" + itemI + "_click", itemBean.getAdrUrl());
                        SDJumpUtil.goWhere(context, itemBean.getAdrUrl());
                    }
                });
                ll_atheme_content.addView(iv);
            }
        }
    }
}
