/*
 * Binds the share-image dialog's layout to ProductQrcodeDialog: the image view becomes a field,
 * and four views (close, WeChat chat, save to gallery, Moments) get debounced click listeners.
 * Each listener passes the clicked view to the dialog's onViewClicked. References to the four
 * clickable views are kept so unbind can clear their listeners, and a second unbind throws.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class ProductQrcodeDialog_ViewBinding<T extends ProductQrcodeDialog> implements Unbinder {
    protected T target;
    private View ivCloseViewRef;
    private View llShareWxViewRef;
    private View llSavePictureViewRef;
    private View llShareWxCircleViewRef;

    @UiThread
    public ProductQrcodeDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // Only the image view is stored on the target; the four click sources live only in this
        // binding's reference fields.
        target.ivProductQrcode = Utils.findRequiredViewAsType(source, R.id.iv_product_qrcode, "field 'ivProductQrcode'", ImageView.class);
        View view;
        // The description mentions just the method because no field on the dialog receives this
        // view.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_wx, "method 'onViewClicked'");
        llShareWxViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_save_to_picture, "method 'onViewClicked'");
        llSavePictureViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_wx_circle, "method 'onViewClicked'");
        llShareWxCircleViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target marks a binding that was already cleared, so a repeated unbind throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.ivProductQrcode = null;

        // Each listener captures target, so clearing them stops the views from keeping the dialog
        // reachable.
        ivCloseViewRef.setOnClickListener(null);
        ivCloseViewRef = null;
        llShareWxViewRef.setOnClickListener(null);
        llShareWxViewRef = null;
        llSavePictureViewRef.setOnClickListener(null);
        llSavePictureViewRef = null;
        llShareWxCircleViewRef.setOnClickListener(null);
        llShareWxCircleViewRef = null;

        this.target = null;
    }
}
