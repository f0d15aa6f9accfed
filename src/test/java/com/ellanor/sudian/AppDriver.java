package com.ellanor.sudian;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellanor.sudian.util.Constants;
import com.ellanor.videolab.Const;
import com.example.test.andlang.util.ActivityUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import server.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric as a user starts it: the shop server stand-in on a free loopback
 * port, the app pointed at it, the manifest's launcher, the main looper and its delays run, every
 * activity the app starts built and resumed, every finished one destroyed.
 */
public class AppDriver {

    public final ShopServer server;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /** activity started for a result -> [the activity that waits for it, the intent it started] */
    private final Map<Activity, Object[]> waiting = new HashMap<>();
    private final List<Activity> paused = new ArrayList<>();

    /** A user who agreed to the service agreement before (SuDianApp.initData has run). */
    public AppDriver() throws IOException {
        this(true);
    }

    /** agreed false: the app's first run, before the service agreement. */
    public AppDriver(boolean agreed) throws IOException {
        // a fresh process: the click guards the app keeps in statics start over
        resetStatics(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        for (String name : new String[]{"lastClickTime", "lastClickTime2", "lastClickTime3", "lastTenClickTime"}) {
            resetStatics(com.example.test.andlang.util.ButtonUtil.class, name, 0L);
        }
        // and its thread pool (a code screen leaves a minute's countdown in it), the file provider's
        // folders of the last test, the WeChat user of the last login
        resetStatics(com.example.test.andlang.http.ExecutorServiceUtil.class, "instance", null);
        try {
            java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        SuDianApp.gender = "0";
        SuDianApp.otherHeadImg = "";
        SuDianApp.otherNickName = "";
        server = ShopServer.start(Integer.getInteger("shop.port", 0));
        server.startSocket(0);
        // the setting: the public fields that SplashActivity's environments set
        Constants.BASTHOST = System.getProperty("shop.host", server.getBaseHost());
        Constants.H5HOST = Constants.BASTHOST;
        Constants.HOST = Constants.BASTHOST + ShopServer.BASE_PATH;
        Const.SOCKET_HOST = "127.0.0.1";
        Const.SOCKET_PORT = server.getSocketPort();
        if (agreed) {
            // what agreeing does (ServiceDialog.clickOk)
            com.example.test.andlang.util.MMKVUtil.putBoolean("GAVE_SERVICE", true);
            android.support.v4.content.LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                    .sendBroadcast(new Intent("BROADCAST_ACTION_INIT_DATA"));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void resetStatics(Class<?> cls, String field, Object value) {
        try {
            java.lang.reflect.Field f = cls.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the manifest's launcher activity. */
    public Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    public Activity start(Intent intent) {
        Activity top = top();
        if (top != null && !paused.contains(top)) {
            controllerOf(top).pause().stop();
            paused.add(top);
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            controllers.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the app for at most maxMillis of real time: the main looper with its clock, the
     * answers of the server, the activities started and finished; returns early once the top
     * activity is of the class given (null: run the whole time) and no answer came for a while.
     */
    public Activity run(Class<? extends Activity> until, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            boolean busy = step();
            if (busy) {
                quietSince = System.currentTimeMillis();
            }
            Activity top = top();
            if (until != null && top != null && until.isInstance(top)
                    && System.currentTimeMillis() - quietSince > 800) {
                return top;
            }
            sleep(20);
        }
        return top();
    }

    /**
     * One turn: 100 ms of the main looper's clock, then the activities started and finished; busy
     * when the server answered or a screen came or went.
     */
    public boolean step() {
        int answered = server.answered;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        boolean busy = answered != server.answered || requesting();
        IntentForResult next;
        while (top() != null && (next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            Intent intent = next.intent;
            if (intent.getComponent() != null && isOwn(intent.getComponent().getClassName())) {
                Activity caller = top();
                Activity started = start(intent);
                if (next.requestCode >= 0 && caller != null) {
                    waiting.put(started, new Object[]{caller, intent});
                }
                busy = true;
            }
        }
        for (ActivityController<? extends Activity> c : new ArrayList<>(controllers)) {
            Activity activity = c.get();
            if (activity.isFinishing()) {
                if (!paused.remove(activity)) {
                    c.pause().stop();
                }
                c.destroy();
                controllers.remove(c);
                busy = true;
                Activity top = top();
                boolean back = top != null && paused.remove(top);
                if (back) {
                    controllerOf(top).restart();
                }
                Object[] caller = waiting.remove(activity);
                if (caller != null && controllerOf((Activity) caller[0]) != null) {
                    shadowOf((Activity) caller[0]).receiveResult((Intent) caller[1],
                            shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                }
                if (back) {
                    controllerOf(top).resume();
                }
            }
        }
        return busy;
    }

    /**
     * whether the app's thread pool has work other than waiting: a request on its way (a thread
     * running or reading the socket, or a task queued), not a count-down sleeping
     */
    private static boolean requesting() {
        try {
            Field field = com.example.test.andlang.http.ExecutorServiceUtil.class.getDeclaredField("executorService");
            field.setAccessible(true);
            ThreadPoolExecutor pool = (ThreadPoolExecutor) field.get(com.example.test.andlang.http.ExecutorServiceUtil.getInstence());
            if (!pool.getQueue().isEmpty()) {
                return true;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("lang-pool".equals(thread.getName()) && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    private static boolean isOwn(String cls) {
        return cls.startsWith("com.ellanor.") || cls.startsWith("com.example.test.");
    }

    public Activity top() {
        return controllers.isEmpty() ? null : controllers.get(controllers.size() - 1).get();
    }

    private ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> c : controllers) {
            if (c.get() == activity) {
                return c;
            }
        }
        return null;
    }

    // ---- what a user does ----

    /** Types text into the view with that id on the top screen. */
    public void type(int id, String text) {
        ((TextView) top().findViewById(id)).setText(text);
    }

    /** Taps the view with that id on the dialog on top, else on the top screen. */
    public void click(int id) {
        Dialog dialog = shownDialog();
        View view = dialog != null ? dialog.findViewById(id) : null;
        if (view == null) {
            view = top().findViewById(id);
        }
        if (view == null) {
            throw new IllegalStateException("no view " + top().getResources().getResourceEntryName(id) + " on " + top());
        }
        view.performClick();
        // the tap's own posts (ButterKnife turns its click guard back on there)
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the view with that id on the top screen. */
    public String text(int id) {
        return ((TextView) top().findViewById(id)).getText().toString();
    }

    /** The last toast shown, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Logs in on the login screen with phone and password, as a user does, and comes back to the
     * screen on top before.
     */
    public void login(String mobile, String password) {
        Activity before = top();
        start(new Intent(RuntimeEnvironment.getApplication(), com.ellanor.sudian.ui.login.LoginActivity.class));
        click(R.id.tv_change_type);
        step();
        type(R.id.ce_login_mobile, mobile);
        type(R.id.ce_login_code, password);
        ((android.widget.CheckBox) top().findViewById(R.id.cb_agree_xy)).setChecked(true);
        click(R.id.btn_login);
        long end = System.currentTimeMillis() + 15000;
        while (top() != before && System.currentTimeMillis() < end) {
            step();
            sleep(20);
        }
        if (top() != before) {
            throw new IllegalStateException("login did not finish: " + toast());
        }
    }

    /** The dialog on top of the screen, or null. */
    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts the user sees: the activity's, then those of the dialog on top. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = shownDialog();
        if (dialog != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity (and the dialog on top) into a PNG file. */
    public static void savePng(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = shownDialog();
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            canvas.save();
            canvas.translate((decor.getWidth() - d.getWidth()) / 2f, (decor.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Finishes every activity and stops the server. */
    public void close() {
        // the live module's socket client is a singleton that keeps this server's port
        if (com.ellanor.videolab.util.socket.EchoClient.getNowInstance() != null) {
            com.ellanor.videolab.util.socket.EchoClient.getNowInstance().clientClose();
        }
        ActivityUtil.getInstance().finishAllActivity();
        for (ActivityController<? extends Activity> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        controllers.clear();
        server.stop();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
