/*
 * Shows a grid of image URLs, each drawn with rounded corners and a checkbox. At most one cell is
 * checked: the one whose position equals the index stored by setImgPostion. Every cell gets the
 * same fixed size, worked out once in the constructor from the screen width.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.util.BBCUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：拼拼乐选择图片
 */

public class ImgSelAdapter extends BaseLangAdapter<String> {

    private List<String> inbuyImgSelbeanList;

    /**
     * -1 matches no position, so no checkbox starts checked.
     */
    private int selectPositon = -1;//选中的位置
    private int w, h;

    public ImgSelAdapter(Activity context, List<String> data) {
        super(context, R.layout.gridview_imgsel_layout, data);

        //屏幕宽度的85%
        double screenWidth = 0.85 * BBCUtil.getDisplayWidth(context);
        // The int cast applies before the division by 2, so the halving is integer division. For
        // example, a 1000 px screen gives 850; if 10dp is 30 px, that is (int)(850 - 120) / 2 =
        // 365.
        int w2 = (int) (screenWidth - 4 * context.getResources().getDimension(R.dimen.design_10dp)) / 2;
        w = w2;
        // Continuing the example, h = (int)(365 * 0.4927536231884058) = 179, so every cell keeps
        // the same width-to-height ratio.
        h = (int) (w * 0.4927536231884058);


        inbuyImgSelbeanList = data;
        if (inbuyImgSelbeanList == null) inbuyImgSelbeanList = new ArrayList<>();
    }

    @Override
    public void convert(BaseLangViewHolder helper, int position, String item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        CheckBox checkBox = helper.getView(R.id.cb_img);


        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);

        iv_img.setLayoutParams(params);

        ImageLoadUtils.doLoadImageRound(iv_img, item, context.getResources().getDimension(R.dimen.dp7), R.drawable.bg_rect_grey_7dp2);

        // Both branches set the checkbox, because a reused cell view could still show the checked
        // state of an earlier position.
        if(selectPositon == position) checkBox.setChecked(true);
        else   checkBox.setChecked(false);

    }


    /**
     * Only stores the index; the checkboxes change only when cells are converted again, so the
     * caller has to refresh the list.
     */
    public void setImgPostion(int postion){
        selectPositon=postion;
    }

}
