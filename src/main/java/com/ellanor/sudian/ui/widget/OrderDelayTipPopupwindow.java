/*
 * A popup with one text label, sized to wrap its content and placed just above an anchor view. The
 * constructor inflates the layout, binds tvTip and sets its text. showEditPopup then shows the
 * popup at screen coordinates, and updateView moves an already shown popup using the same formula.
 * Both put the popup's bottom edge at the anchor's top and its right edge the width_34dp dimension
 * to the right of the anchor's centre.
 */
package com.ellanor.sudian.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellanor.sudian.R;

public class OrderDelayTipPopupwindow  extends PopupWindow {
    private View contentView;
    private Activity activity;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    public OrderDelayTipPopupwindow(Activity act,String text) {
        this.activity = act;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_order_delay_tip, null);
        // Binding must come before setText, since tvTip is null until then.
        ButterKnife.bind(this,contentView);
        tvTip.setText(text);
        setContentView(contentView);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Neither focusable nor outside-touchable, so touches outside pass to the window behind
        // instead of closing it.
        setFocusable(false);
        setOutsideTouchable(false);
        update();
    }


    public void updateView(View view){
        // Measures with unspecified specs to get the content's natural size before it has been
        // laid out. Example: anchor left 100, width 200, popup width 150, dimension 40 gives x =
        // 100 + 100 - 150 + 40 = 90.
        contentView.measure(0, 0);
        int thisMeasuredWidth = contentView.getMeasuredWidth();
        int thisMeasuredHeight = contentView.getMeasuredHeight();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x=location[0]+view.getWidth()/2-thisMeasuredWidth+(int)activity.getResources().getDimension(R.dimen.width_34dp);
        int y=location[1]-thisMeasuredHeight;
        update(x,y,thisMeasuredWidth,thisMeasuredHeight);
    }

    public void showEditPopup(View view) {
        contentView.measure(0, 0);
        int thisMeasuredWidth = contentView.getMeasuredWidth();
        int thisMeasuredHeight = contentView.getMeasuredHeight();
        // A second call while already showing does nothing beyond measuring.
        if (!this.isShowing()) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int x=location[0]+view.getWidth()/2-thisMeasuredWidth+(int)activity.getResources().getDimension(R.dimen.width_34dp);
            int y=location[1]-thisMeasuredHeight;
            this.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
        }

    }

}
