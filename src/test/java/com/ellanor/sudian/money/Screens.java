/*
 * Helper for this package's tests that reaches a screen by tapping the mine page's extra-menu
 * entry whose MineItemBean title matches.
 */
package com.ellanor.sudian.money;

import android.widget.ListView;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.MineItemBean;

/** How a user reaches the screens of this area. */
final class Screens {

    private Screens() {
    }

    /** Taps the entry of the mine page's extra menu with that title. */
    static void menu(AppDriver app, String title) {
        ListView list = app.top().findViewById(R.id.lv_mine_extra);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(((MineItemBean) list.getAdapter().getItem(i)).getTitle())) {
                // Uses an item click on the list, with the position also as the id, so the list's
                // item listener runs; a missing title throws instead of leaving the test on the
                // wrong screen.
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new IllegalStateException("no mine entry " + title);
    }
}
