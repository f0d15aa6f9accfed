package com.ellanor.videolab.myinteface;

import android.content.DialogInterface;

import com.ellanor.videolab.bean.Coupon;

/**
 * Abstract dialog handle carrying a Coupon. Subclasses implement show, cancel and dismiss-listener
 * wiring. The coupon field is public, so getCoupon returns whatever was last assigned, which is
 * null by default.
 */
public abstract class QueueDialog {
    public Coupon coupon;

    public abstract void show();

    public abstract void cancel();

    public abstract void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener);

    public Coupon getCoupon(){
        return coupon;
    }
}
