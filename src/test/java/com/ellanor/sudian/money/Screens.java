package com.ellanor.sudian.money;

import android.widget.CheckBox;
import android.widget.ListView;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.MineItemBean;
import com.ellanor.sudian.ui.home.HomeActivity;
import com.ellanor.sudian.ui.login.LoginActivity;

/** How a user reaches the screens of this area. */
final class Screens {

    private Screens() {
    }

    /** the mine tab on a later run: home, then a login by SMS code */
    static void mineTab(AppDriver app, String mobile) {
        app.home();
        app.click(R.id.rl_me);
        app.run(LoginActivity.class, 5000);
        app.type(R.id.ce_login_mobile, mobile);
        app.click(R.id.btn_register_send_code);
        app.run(null, 1000);
        app.type(R.id.ce_login_code, app.server.lastSmsCode(mobile));
        ((CheckBox) app.top().findViewById(R.id.cb_agree_xy)).setChecked(true);
        app.click(R.id.btn_login);
        app.run(HomeActivity.class, 15000);
    }

    /** Taps the entry of the mine page's extra menu with that title. */
    static void menu(AppDriver app, String title) {
        ListView list = app.top().findViewById(R.id.lv_mine_extra);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(((MineItemBean) list.getAdapter().getItem(i)).getTitle())) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new IllegalStateException("no mine entry " + title);
    }
}
