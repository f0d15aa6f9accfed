/*
 * Shows a guide dialog whose title and content come from a TimeDuration. The constructor stores
 * the activity and data, and initView inflates and binds the layout, fills the two texts and shows
 * the dialog. showDialog sizes the window to content height and 70% of display width. The close
 * icon calls onViewClicked, which dismisses the dialog through cancelDialog.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.TimeDuration;

public class SucaiZhuanGuideDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private Activity context;
    private Dialog overdialog;

    private TimeDuration timeDuration;

    /**
     * timeDuration must be non-null, because initView reads its title and content during
     * construction.
     */
    public SucaiZhuanGuideDialog(Activity context, TimeDuration timeDuration) {
        this.context = context;
        this.timeDuration = timeDuration;
        initView();
    }

    private void initView() {
        View root = View.inflate(context, R.layout.dialog_sucai_zhuan_guide, null);
        ButterKnife.bind(this, root);
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(root);

        tvTitle.setText(timeDuration.getTitle());
        tvContent.setText(timeDuration.getContent());

        showDialog();
    }

    public void showDialog() {
        if (overdialog != null) {
            overdialog.show();
            Window dialogWindow = overdialog.getWindow();
            Display d = context.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Width comes from Display.getWidth, so a 1080-wide display gives a 756-wide dialog.
            // The height follows the content.
            p.width = (int) (d.getWidth() * 0.7);
            dialogWindow.setAttributes(p);
        } else {
            overdialog.show();
        }
    }

    public void cancelDialog() {
        if (overdialog != null) {
            overdialog.dismiss();
        }
    }

    @OnClick({R.id.iv_close})
    public void onViewClicked() {
        cancelDialog();
    }
}
