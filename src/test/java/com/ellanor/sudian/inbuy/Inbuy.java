package com.ellanor.sudian.inbuy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.ui.home.HomeActivity;
import com.ellanor.sudian.util.BBCUtil;
import com.example.test.andlang.util.PreferencesUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.InbuyApi;

/** What the in-buy tests share: the start, logging in, finding rows and texts. */
final class Inbuy {

    private Inbuy() {
    }

    static InbuyApi api(AppDriver app) {
        return InbuyApi.of(app.server);
    }

    static Intent intent(Class<? extends Activity> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** the home screen on a later run; then logged in when mobile is a seed user's (13800000001 or 2) */
    static void home(AppDriver app, String mobile) {
        PreferencesUtil.putString(RuntimeEnvironment.getApplication(), "version",
                BBCUtil.getVersionName(RuntimeEnvironment.getApplication()));
        app.launch();
        app.run(HomeActivity.class, 30000);
        if (mobile != null) {
            app.login(mobile, "13800000001".equals(mobile) ? "123456" : "abc12345");
        }
    }

    /** home, logged in, then the screen the app opens with the intent */
    static Activity open(AppDriver app, String mobile, Intent intent, Class<? extends Activity> cls) {
        home(app, mobile);
        app.start(intent);
        return app.run(cls, 15000);
    }

    /** the texts shown in the view and its children */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** the texts of the dialogs showing */
    static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                collect(d.getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    /** the view with that id on a dialog showing */
    static View dialogView(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d.findViewById(id);
            }
        }
        throw new AssertionError("no dialog showing with the view");
    }

    /** taps the view with that id on the dialog showing that has it (a dismissed wait dialog may be the latest) */
    static void clickInDialog(int id) {
        dialogView(id).performClick();
    }

    /**
     * the row of the list (a ListView or RecyclerView) that shows the text: a laid-out one, else
     * the row the list's adapter makes for a position (lists lay out only the rows in view)
     */
    @SuppressWarnings("unchecked")
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        List<String> seen = new ArrayList<>();
        if (list instanceof AdapterView) {
            Adapter adapter = ((AdapterView<?>) list).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                View v = adapter.getView(i, null, list);
                seen.addAll(texts(v));
                if (texts(v).toString().contains(text)) {
                    return v;
                }
            }
        } else if (list instanceof RecyclerView) {
            RecyclerView.Adapter adapter = ((RecyclerView) list).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                seen.addAll(texts(holder.itemView));
                if (texts(holder.itemView).toString().contains(text)) {
                    return holder.itemView;
                }
            }
        }
        throw new AssertionError("no row with " + text + " in " + seen);
    }
}
