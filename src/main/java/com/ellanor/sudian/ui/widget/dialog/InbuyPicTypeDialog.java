/*
 * Shows a full-width popup with three buttons, inflated from dialog_selpic_inbuy and wired to the
 * handlers below through ButterKnife. The constructor stores the callbacks, sets up the window and
 * adds a touch listener that dismisses the popup when a finger is lifted above the pop_layout
 * panel. The btn_open_camera handler notifies inbuyTjI. The btn_choose_img handler hands activity,
 * selectPicture and callback to PhotoUtil. The btn_cancel handler notifies inbuyTjI. Each handler
 * then dismisses the popup.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.util.PhotoUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.myinterface.InbuyTjI;

public class InbuyPicTypeDialog extends PopupWindow {
    private View mMenuView;
    private Activity activity;
    private int takePhoto;
    private int selectPicture;
    private PhotoUtil.PhotoCallback callback;
    private InbuyTjI inbuyTjI;

    public InbuyPicTypeDialog(Activity context,int takePhoto,int selectPicture, PhotoUtil.PhotoCallback callback, InbuyTjI inbuyTjI) {
        super(context);
        this.activity=context;
        this.callback = callback;
        this.inbuyTjI = inbuyTjI;
        this.takePhoto = takePhoto;
        this.selectPicture = selectPicture;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.dialog_selpic_inbuy, null);

        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes input ahead of the window beneath it.
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // getTop is measured relative to pop_layout's parent, and event.getY() is relative
                // to mMenuView, so the test assumes that parent is mMenuView. For example, with a
                // top of 600, a release at y 400 is above the panel and dismisses the popup.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root, including touches inside the
                // panel area, so none of them pass on to other handlers.
                return true;
            }
        });
        // Binding runs after inflation and setContentView, so the @OnClick methods below are
        // attached to buttons inside mMenuView.
        ButterKnife.bind(this, mMenuView);
    }

    @OnClick(R.id.btn_open_camera)
    public void takePhoto(){
        if (inbuyTjI!=null) {
            inbuyTjI.selInbuyTj();
        }
        dismiss();
    }

    @OnClick(R.id.btn_choose_img)
    public void showPicture(){
        // PhotoUtil gets selectPicture and callback, so the outcome goes to callback and the popup
        // never sees it; dismissing right away doesn't depend on that result.
        PhotoUtil.getInstance().execute(activity,selectPicture,callback);
        dismiss();
    }

    @OnClick(R.id.btn_cancel)
    public void cancel(){
        // As in takePhoto, inbuyTjI is only notified when one is set.
        if (inbuyTjI!=null) {
            inbuyTjI.dismissListener();
        }
        dismiss();
    }
}
