/*
 * Helpers shared by the buy tests that act on the fake shop state inside app.server.read and on
 * the running app. noFlashSale must run before any screen loads prices, which is why CartTest
 * calls it in its setup.
 */
package com.ellanor.sudian.buy;

import android.app.Activity;
import android.content.Intent;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.ui.good.ProductInfoActivity;

import org.robolectric.RuntimeEnvironment;

import server.ShopState;

/** What the tests of this area do alike: prices without a flash sale, open a product as gotype 1 does, fill a cart, tap and wait. */
final class Buy {

    private Buy() {
    }

    /**
     * Prices as on a day without a flash sale: the seed's sessions follow the clock, and a
     * running one changes what a product costs and shows.
     */
    static void noFlashSale(AppDriver app) {
        app.server.read(st -> {
            st.activities.clear();
            return null;
        });
    }

    /** A line in the cart of the user with that phone, as the product page leaves it. */
    static void putInCart(AppDriver app, String mobile, long skuId, int num) {
        // The cart id comes from st.newId(), which must be a decimal string for parseLong. A user
        // with that phone must already exist, or reading .id fails.
        app.server.read(st -> {
            ShopState.CartItem item = new ShopState.CartItem();
            item.cartId = Long.parseLong(st.newId());
            item.userId = st.userByMobile(mobile).id;
            item.skuId = skuId;
            item.num = num;
            // The add result is returned only because read needs a value.
            return st.cartItems.add(item);
        });
    }

    static Activity product(AppDriver app, String goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductInfoActivity.class);
        intent.putExtra("goodsId", goodsId);
        app.start(intent);
        // Starting only launches the product page; run then waits up to 10 s for it.
        return app.run(ProductInfoActivity.class, 10000);
    }

    /** Taps the view with that id (ButterKnife's taps want a turn between them) and lets the app answer. */
    static void tap(AppDriver app, int id) {
        app.click(id);
        app.run(null, 800);
    }
}
