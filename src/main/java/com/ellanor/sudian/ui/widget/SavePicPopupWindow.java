/*
 * Shows a full-width popup offering to save an image from a URL. A touch released above the
 * pop_layout container dismisses it. The save button checks storage permission, a non-empty URL
 * and an http prefix, then shows a saved toast and downloads the image on a new thread. Cancel
 * only dismisses. ButterKnife binds both click handlers after the content view is inflated.
 */
package com.ellanor.sudian.ui.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.util.BBCHttpUtil;
import com.ellanor.sudian.util.BBCUtil;

public class SavePicPopupWindow extends PopupWindow{

    private Activity activity;
    private View mMenuView;
    private String imgUrl;

    public SavePicPopupWindow(Activity ac, String imgUrl) {
        super(ac);
        this.activity = ac;
        this.imgUrl=imgUrl;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(
                Activity.LAYOUT_INFLATER_SERVICE);

        mMenuView = inflater.inflate(R.layout.dialog_save_picture, null);

        //设置SavePicPopupWindow的View
        this.setContentView(mMenuView);
        //设置SavePicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置SavePicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置SavePicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);//颜色值  
        //设置SavePicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Compares the release point's y in mMenuView's coordinates with pop_layout's top.
                // With top 600, a release at y 400 dismisses, but a release at 700 does not.
                int height = mMenuView.findViewById(com.ellanor.sudian.R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        // Binding has to wait until mMenuView exists so that the generated binding can find
        // btn_save_img and btn_cancel in it.
        ButterKnife.bind(this,mMenuView);
    }
    @OnClick(R.id.btn_save_img)
    public void savePhoto() {
        if(BBCUtil.checkStoragePer(activity) && !BBCUtil.isEmpty(imgUrl)&&imgUrl.startsWith("http")){
            // The toast is shown before the download thread has run.
            ToastUtil.show(activity,"已保存到相册");
            // The download runs off the UI thread and holds activity until it finishes.
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    BBCHttpUtil.download9Picture(activity,imgUrl);
                }
            }.start();
        }
        // The popup is dismissed in every case, including when the checks fail and nothing is
        // saved.
        dismiss();
    }

    @OnClick(R.id.btn_cancel)
    public void cancel() {
        dismiss();
    }
}
