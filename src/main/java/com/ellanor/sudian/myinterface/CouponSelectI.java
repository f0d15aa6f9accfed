/*
 * One-method callback that receives a Coupon object from the caller.
 */
package com.ellanor.sudian.myinterface;

import com.ellanor.sudian.model.api.Coupon;

public interface CouponSelectI {
    void selectCoupon(Coupon coupon);
}
