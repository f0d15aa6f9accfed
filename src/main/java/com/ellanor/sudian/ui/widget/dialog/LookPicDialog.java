/*
 * Shows an image URL in a full-screen dialog as soon as the dialog is constructed, loading it into
 * iv_image as a circle through ImageLoadUtils. A tap on the root view dismisses it, and showDialog
 * sizes the window to the whole display.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;

/**
 * 查看头像
 */

public class LookPicDialog {
    private Dialog overdialog;
    private Activity activity;
    @BindView(R.id.iv_image)
    ImageView imageView;

    public LookPicDialog(Activity activity,  String imageUrl) {
        this.activity = activity;
        View  view = View.inflate(activity, R.layout.dialog_look_picture, null);
        ButterKnife.bind(this, view);
        overdialog = new Dialog(activity,
                R.style.dialog_lhp3);
        overdialog.setContentView(view);

        // The load is requested before show(), using the view bound just above.
        ImageLoadUtils.doLoadCircleImageUrl(imageView,imageUrl);

        // Only the root has a listener; the ImageView gets none of its own.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                overdialog.dismiss();
            }
        });

        showDialog();
    }

    public void showDialog() {
        if (overdialog != null) {
            overdialog.show();
            Window dialogWindow = overdialog.getWindow();
            Display d = activity.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = dialogWindow
                    .getAttributes();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            // Sized to the display in pixels, for example 1080 by 1920. Together with the zero
            // decor padding above, this leaves no margin around the content.
            p.height = (int) (d.getHeight());
            p.width = (int) (d.getWidth());
            dialogWindow.setAttributes(p);
        }else{
            overdialog.show();
        }
    }
}
