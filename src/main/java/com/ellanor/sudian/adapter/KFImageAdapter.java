/*
 * Shows a grid of image cells from a list of strings, where the entry "add" is a placeholder cell
 * and every other entry is an image path or URL loaded into the cell. Clicks are reported to the
 * owner through the handler: message 1 for a tap on the placeholder, and message 2, with arg1 as
 * the position and obj as the string, for a tap on a delete button. addImage and removeImage
 * change the shared data list and then redraw the grid.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.imageload.GlideUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.dialog.LookPicDialog;
import com.ellanor.sudian.util.BBCUtil;

import java.util.List;

public class KFImageAdapter extends BaseLangAdapter<String> {
    private Handler handler;//1 添加
    // 2 删除图片

    private int width;

    /**
     * Each cell is a square a quarter of the display width after 94dp is taken off; at 1080px wide
     * and density 3 that is (1080 - 282) / 4 = 199px, with the division truncating.
     */
    public KFImageAdapter(Activity context, List<String> mDatas, Handler handler) {
        super(context, R.layout.adapter_kf_image, mDatas);
        this.handler = handler;
        width = (BBCUtil.getDisplayWidth(context) -
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 94, context.getResources().getDisplayMetrics()))
            / 4;
    }

    /**
     * Inserts before the current last entry, so a placeholder kept at the end stays last; the list
     * must hold at least one item.
     */
    public void addImage(String newImg) {
        data.add(getCount() - 1, newImg);
        notifyDataSetChanged();
    }

    /**
     * Removes only the first entry equal to the string.
     */
    public void removeImage(String img) {
        data.remove(img);
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseLangViewHolder helper, final int postion, final String item) {
        if (postion == 6) {// 第七项不显示
            helper.getConvertView().setVisibility(View.GONE);
        } else {
            helper.getConvertView().setVisibility(View.VISIBLE);

            ImageView ivImage = (ImageView) helper.getView(R.id.iv_image);
            ivImage.getLayoutParams().width = ivImage.getLayoutParams().height = width;

            ImageView ivDelete = (ImageView) helper.getView(R.id.iv_delete);
            if ("add".equals(item)) {
                ImageLoadUtils.doLoadImageRes(ivImage, R.mipmap.feedback_add_img);
                ivDelete.setVisibility(View.GONE);
                // Cells are reused, so visibility and both click listeners are reset in every
                // branch rather than left over from an earlier item.
                ivDelete.setOnClickListener(null);
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1);
                    }
                });
            } else {
                GlideUtil.getInstance().displayNoBg(context, item, ivImage);
                // Without a handler the delete button stays hidden, leaving the cell view-only.
                if (handler != null) {
                    ivDelete.setVisibility(View.VISIBLE);
                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Message msg = handler.obtainMessage();
                            msg.what = 2;
                            msg.arg1 = postion;
                            msg.obj = item;
                            handler.sendMessage(msg);
                        }
                    });
                } else {
                    ivDelete.setVisibility(View.GONE);
                    ivDelete.setOnClickListener(null);
                }
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new LookPicDialog(context, item);
                    }
                });
            }
        }
    }
}
