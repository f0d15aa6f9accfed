/*
 * Lets the user pick one image URL from a grid and returns it through SelectImgI. Construction
 * turns a null list into an empty one, builds the grid adapter, sends item taps to setImgPostion
 * and shows the dialog at 85% of screen width. selectPosition, mirrored in the adapter, is the
 * only selection state. "确定" checks it against the list, reports the URL and dismisses; every
 * dismissal triggers the optional DissDialog callback.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.ImgSelAdapter;
import com.ellanor.sudian.myinterface.DissDialog;
import com.ellanor.sudian.myinterface.SelectImgI;

import java.util.ArrayList;
import java.util.List;

/**
 * 从推荐图片里选一张（内购会场 banner）：两列图片，点一张选中，“确定”回调 selectImg(图片地址)。
 * 构造时就显示，可留着再次 showDialog。关闭（确定或叉）后回调 dissDialog（可为空）。
 */
public class ImgSelDialog {
    private Activity context;
    private Dialog overdialog;
    private List<String> imgList;
    private SelectImgI selectImgI;
    private DissDialog dissDialog;
    private ImgSelAdapter adapter;
    /**
     * -1 means nothing is chosen, so "确定" refuses until an image is tapped.
     */
    private int selectPosition = -1;

    public ImgSelDialog(Activity context, List<String> imgList, SelectImgI selectImgI) {
        this(context, imgList, selectImgI, null);
    }

    public ImgSelDialog(Activity context, List<String> imgList, SelectImgI selectImgI, DissDialog dissDialog) {
        this.context = context;
        // Replacing null with an empty list lets imgList.size() and the adapter work without null
        // checks; with an empty list "确定" always shows the prompt.
        this.imgList = imgList == null ? new ArrayList<String>() : imgList;
        this.selectImgI = selectImgI;
        this.dissDialog = dissDialog;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_img_sel, null);
        GridView gvImage = (GridView) view.findViewById(R.id.gv_image);
        adapter = new ImgSelAdapter(context, imgList);
        gvImage.setAdapter(adapter);
        gvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                setImgPostion(position);
            }
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The range check also covers a position set from outside through setImgPostion:
                // with 3 images, position 3 shows the toast instead of failing in get().
                if (selectPosition < 0 || selectPosition >= imgList.size()) {
                    ToastUtil.show(context, "请选择图片");
                    return;
                }
                if (selectImgI != null) {
                    selectImgI.selectImg(imgList.get(selectPosition));
                }
                cancelDialog();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog();
            }
        });
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);
        // The listener is on the dialog rather than on the buttons, so the callback fires for
        // every dismissal: "确定", the close icon and the back key.
        overdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dissDialog != null) {
                    dissDialog.dissDialog();
                }
            }
        });
        showDialog();
    }

    /**
     * 选中第几张，-1 为不选
     */
    public void setImgPostion(int position) {
        // Keeps this class's selection and the adapter's highlight in step; notifyDataSetChanged
        // redraws the grid so the old highlight clears. Passing -1 clears both.
        selectPosition = position;
        adapter.setImgPostion(position);
        adapter.notifyDataSetChanged();
    }

    public void showDialog() {
        if (overdialog != null && !context.isFinishing()) {
            overdialog.show();
            Window window = overdialog.getWindow();
            Display d = context.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The width is 85% of the display width: a 1080 px display gives 918 px.
            lp.width = (int) (d.getWidth() * 0.85);
            window.setAttributes(lp);
        }
    }

    public void cancelDialog() {
        if (overdialog != null) {
            overdialog.dismiss();
        }
    }
}
