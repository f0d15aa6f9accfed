/*
 * Drives the whole app inside a Robolectric test. The constructor clears static state left by
 * earlier tests, starts a local ShopServer and its socket, and points the app's host constants at
 * it; when agreed is true it also sends the init broadcast. Activities are built through
 * ActivityControllers kept as a stack. start pauses the top activity. step advances the main
 * looper's clock, builds the activities the app started, and destroys finished ones, handing
 * results back to waiting callers. run and until repeat step on a real-time clock, and the user
 * helpers act on whatever is on top.
 */
package com.ellanor.sudian;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellanor.sudian.ui.home.HomeActivity;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.ui.safe.SafeImgPwdActivity;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.Constants;
import com.ellanor.videolab.Const;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.PicSelUtil;
import com.example.test.andlang.util.PreferencesUtil;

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
import java.util.function.BooleanSupplier;

import server.PictureApi;
import server.ShopServer;
import server.ShopState;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric as a user starts it: the shop server stand-in on a free loopback
 * port, the app pointed at it, the manifest's launcher, the main looper and its delays run, every
 * activity the app starts built and resumed, every finished one destroyed.
 */
public class AppDriver {

    /**
     * Public so tests can seed data and read what the app sent, e.g. lastSmsCode or the coupons a
     * user holds.
     */
    public final ShopServer server;
    /**
     * Stack of live activities, oldest first, whose last entry is what top returns; entries leave
     * only in step, when finishing, and in close.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /** activity started for a result -> [the activity that waits for it, the intent it started] */
    private final Map<Activity, Object[]> waiting = new HashMap<>();
    /**
     * Activities that start paused and stopped because another came over them; step takes one out
     * when it is on top again or finishing, so none is paused twice.
     */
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
        // folders of the last test, the WeChat user of the last login, the Alipay result a test set
        resetStatics(com.example.test.andlang.http.ExecutorServiceUtil.class, "instance", null);
        try {
            // sCache is private in the support library, so it is reached by reflection; if the
            // field is renamed, the constructor fails with IllegalStateException.
            java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        SuDianApp.gender = "0";
        SuDianApp.otherHeadImg = "";
        SuDianApp.otherNickName = "";
        com.alipay.sdk.app.PayTask.setTestResultStatus(null);
        // Port 0 unless the shop.port system property names one.
        server = ShopServer.start(Integer.getInteger("shop.port", 0));
        // The socket server also takes a free port, which is read back below for
        // Const.SOCKET_PORT.
        server.startSocket(0);
        // the seed's flash-sale sessions are hours of today, and a running one changes what its
        // goods cost: the tests start with every session still to come, whatever the hour
        int hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
        server.read(st -> {
            for (int i = 0; i < st.activities.size(); i++) {
                // e.g. at 14:xx the first session gets hour 16, the second 17, and so on.
                st.activities.get(i).hour = hour + 2 + i;
            }
            return null;
        });
        // the setting: the public fields that SplashActivity's environments set
        Constants.BASTHOST = System.getProperty("shop.host", server.getBaseHost());
        Constants.H5HOST = Constants.BASTHOST;
        // The API host is the base plus ShopServer.BASE_PATH, the prefix the server answers under.
        Constants.HOST = Constants.BASTHOST + ShopServer.BASE_PATH;
        Const.SOCKET_HOST = "127.0.0.1";
        Const.SOCKET_PORT = server.getSocketPort();
        if (agreed) {
            // what agreeing does (ServiceDialog.clickOk)
            com.example.test.andlang.util.MMKVUtil.putBoolean("GAVE_SERVICE", true);
            android.support.v4.content.LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                    .sendBroadcast(new Intent("BROADCAST_ACTION_INIT_DATA"));
            // Runs the broadcast's receiver and what it posts before the constructor returns, so
            // the app's init is done before the first launch.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Sets a static field by reflection, private or not; any failure becomes
     * IllegalStateException, so a changed library fails the test at once.
     */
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
        // The package manager builds the launcher's intent from the manifest; start loads the
        // class it names.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Stores the app's version as seen, as on a later run: the app shows no guide. */
    public static void versionSeen() {
        PreferencesUtil.putString(RuntimeEnvironment.getApplication(), "version",
                BBCUtil.getVersionName(RuntimeEnvironment.getApplication()));
    }

    /** Starts the app as on a later run (the version seen) and runs it up to the home screen. */
    public HomeActivity home() {
        versionSeen();
        launch();
        // run returns whatever is on top after at most 30 s, even when it is not home, hence the
        // check below.
        Activity home = run(HomeActivity.class, 30000);
        if (!(home instanceof HomeActivity)) {
            throw new IllegalStateException("not home: " + home);
        }
        return (HomeActivity) home;
    }

    /** An intent of the app for that screen. */
    public static Intent intent(Class<? extends Activity> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    public Activity start(Intent intent) {
        Activity top = top();
        // A top already in paused, e.g. on a second start over it, is not paused again.
        if (top != null && !paused.contains(top)) {
            controllerOf(top).pause().stop();
            paused.add(top);
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start, postCreate, resume and visible, so the returned activity
            // is already resumed.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            // Added last, so it becomes top.
            controllers.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the app for at most maxMillis of real time: the main looper with its clock, the
     * answers of the server, the activities started and finished; returns early once the top
     * activity is of the class given (null: run the whole time) and no answer came for a while;
     * at the end, runs on (at most 15 s) while requests are still on their way.
     */
    public Activity run(Class<? extends Activity> until, long maxMillis) {
        // Real time, not looper time: each turn advances the looper 100 ms but sleeps only 20 ms,
        // so looper time runs ahead of the wall clock.
        long end = System.currentTimeMillis() + maxMillis;
        long quietSince = System.currentTimeMillis();
        boolean busy = false;
        // Past end it keeps going only while the last step was busy, up to 15 s more; e.g.
        // maxMillis 5000 with a request in flight may run until 20 s.
        while (System.currentTimeMillis() < end || busy && System.currentTimeMillis() < end + 15000) {
            busy = step();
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
        // what the last answers posted
        shadowOf(Looper.getMainLooper()).idle();
        return top();
    }

    /**
     * One turn: 100 ms of the main looper's clock, then the activities started and finished; busy
     * when the server answered or a screen came or went.
     */
    public boolean step() {
        // Read before the turn and compared after it; any change means the server answered during
        // the turn.
        int answered = server.answered;
        // Runs everything due in the next 100 ms of looper time, postDelayed work such as
        // countdowns included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        boolean busy = answered != server.answered || requesting();
        IntentForResult next;
        // Re-reads top after each start, so an activity started in another's onCreate is handled
        // in the same turn; intents still queued on the caller wait until it is top again.
        while (top() != null && (next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            Intent intent = next.intent;
            // Only the app's own screens are built; other intents, e.g. the camera's, are taken
            // off the queue and dropped.
            if (intent.getComponent() != null && isOwn(intent.getComponent().getClassName())) {
                Activity caller = top();
                Activity started = start(intent);
                // A plain startActivity comes through here with request code -1; only a real
                // request code makes the new activity report back to its caller.
                if (next.requestCode >= 0 && caller != null) {
                    waiting.put(started, new Object[]{caller, intent});
                }
                busy = true;
            }
        }
        // Iterates a copy because finished controllers are removed inside the loop.
        for (ActivityController<? extends Activity> c : new ArrayList<>(controllers)) {
            Activity activity = c.get();
            if (activity.isFinishing()) {
                // A finishing activity in the background is already stopped; only one that was
                // resumed is paused and stopped first.
                if (!paused.remove(activity)) {
                    c.pause().stop();
                }
                c.destroy();
                controllers.remove(c);
                busy = true;
                Activity top = top();
                boolean back = top != null && paused.remove(top);
                if (back) {
                    // The activity below is restarted before its result and resumed after it, as
                    // on a device, where onActivityResult comes just before onResume.
                    controllerOf(top).restart();
                }
                Object[] caller = waiting.remove(activity);
                // The caller must still have a controller; it gets the code and data the finished
                // activity set.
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
            // A queued task means work is waiting for a thread.
            if (!pool.getQueue().isEmpty()) {
                return true;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Pool threads named lang-pool count only while RUNNABLE: a countdown sleeping is
        // TIMED_WAITING, but a thread blocked reading a socket shows as RUNNABLE in Java.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("lang-pool".equals(thread.getName()) && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    private static boolean isOwn(String cls) {
        // Package prefixes of the app and of its shared library; other components are left to the
        // system.
        return cls.startsWith("com.ellanor.") || cls.startsWith("com.example.test.");
    }

    public Activity top() {
        // The newest controller's activity, whether or not it is finishing; step is what removes
        // finished ones.
        return controllers.isEmpty() ? null : controllers.get(controllers.size() - 1).get();
    }

    private ActivityController<? extends Activity> controllerOf(Activity activity) {
        // Matched by identity; gives null once step has removed that activity's controller.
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
        // The dialog is searched first, so an id that is on both the dialog and the screen taps
        // the dialog's view.
        View view = dialog != null ? dialog.findViewById(id) : null;
        if (view == null) {
            view = top().findViewById(id);
        }
        if (view == null) {
            // The resource entry name makes the failure readable instead of a bare number.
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
        // Not cleared here, so a toast from earlier in the test may still be returned.
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Logs in on a new login screen with phone and password, as a user does, and comes back to the
     * screen on top before.
     */
    public void login(String mobile, String password) {
        start(intent(LoginActivity.class));
        loginHere(mobile, password);
    }

    /**
     * Logs in with phone and password on the login screen on top (a new one, or one the app
     * opened), a turn of the looper between the taps as ButterKnife wants; waits until that screen
     * has gone, then runs the screen beneath until it is quiet (it reloads for the user).
     */
    public void loginHere(String mobile, String password) {
        Activity login = top();
        click(R.id.tv_change_type);
        step();
        type(R.id.ce_login_mobile, mobile);
        type(R.id.ce_login_code, password);
        ((CheckBox) login.findViewById(R.id.cb_agree_xy)).setChecked(true);
        // the tap guard may remember a login tap of a moment ago
        ButtonUtil.isFastDoubleClick(0);
        click(R.id.btn_login);
        long end = System.currentTimeMillis() + 15000;
        // Waits on identity, so a new screen started over the login screen also ends the wait.
        while (top() == login && System.currentTimeMillis() < end) {
            step();
            sleep(20);
        }
        if (top() == login) {
            throw new IllegalStateException("login did not finish: " + toast());
        }
        // Nothing is on top when the login screen was the only activity, and then there is nothing
        // to run.
        if (top() != null) {
            // Activity.class matches any top, so this returns after 800 quiet ms or 15 s.
            run(Activity.class, 15000);
        }
    }

    /**
     * Taps the picture view with that id, takes a photo in the sheet shown (the camera writes a
     * picture where the screen asked it to) and returns it to the screen.
     */
    public void takePhoto(int pictureId) throws IOException {
        Activity screen = top();
        // Granted on the application before the tap, so a permission check made in the tap finds
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(pictureId);
        step();
        // The sheet is a PopupWindow, and Robolectric keeps the latest one shown.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_open_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The camera intent is not an own component, so it is taken from the screen's queue here
        // instead of through step.
        IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        // Any small picture will do: 40 by 30 pixels, all one colour, written as PNG to
        // PicSelUtil's first cache file.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(PicSelUtil.getImageFile(PicSelUtil.CACHE_FILE_NAME[0]))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // There is no data intent, so only the file carries the photo.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    /** the mine tab on a later run: home, then a login by SMS code */
    public void codeLogin(String mobile) {
        home();
        click(R.id.rl_me);
        // run returns whatever is on top after at most 5 s, even if the login screen has not come.
        run(LoginActivity.class, 5000);
        loginHereWithCode(mobile);
        run(HomeActivity.class, 15000);
    }

    /** Logs in with the SMS code sent to the phone, on the login screen on top. */
    public void loginHereWithCode(String mobile) {
        type(R.id.ce_login_mobile, mobile);
        click(R.id.btn_register_send_code);
        // A second of running lets the code request reach the server, which then holds the code
        // read back below.
        run(null, 1000);
        type(R.id.ce_login_code, server.lastSmsCode(mobile));
        // A tap toggles the box, so this assumes it starts unchecked; loginHere sets it directly
        // instead.
        click(R.id.cb_agree_xy);
        click(R.id.btn_login);
    }

    /** the picture check's picture, once it has come */
    public ImageView pictureShown() {
        ImageView picture = run(SafeImgPwdActivity.class, 5000).findViewById(R.id.iv_image_good);
        until(() -> picture.getDrawable() != null);
        return picture;
    }

    /** the picture that the server asks about now */
    public PictureApi.Picture picture() {
        // The first of the pictures PictureApi keeps for this server, copied into a list inside
        // read; with several, the order is that of the map's values.
        return server.read(st -> new ArrayList<>(PictureApi.of(server).pictures.values()).get(0));
    }

    /** taps the points of the picture on the check screen, where the screen shows them */
    public static void tap(ImageView picture, List<int[]> points) {
        for (int[] xy : points) {
            // Points are in the picture's own pixels, and the image matrix maps them to view
            // coordinates, e.g. at half scale (100, 40) becomes (50, 20) plus any offset.
            float[] at = {xy[0], xy[1]};
            picture.getImageMatrix().mapPoints(at);
            long t = SystemClock.uptimeMillis();
            // Only ACTION_DOWN is sent, one per point, with no ACTION_UP.
            picture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        }
    }

    /** Runs the app until the condition holds (at most 15 s); else fails naming the texts on top. */
    public void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        // Checked before each step, so a condition already true returns without running the app.
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out on " + (top() == null ? null : visibleTexts(top())));
            }
            step();
            sleep(20);
        }
    }

    /** Runs the app until the text shows under root; the view showing it. */
    public TextView shown(View root, String text) {
        until(() -> find(root, text) != null);
        // Searched again after the wait, because the view found inside until is not kept.
        return find(root, text);
    }

    /**
     * Taps the text once it shows under root, as a user does: the nearest of the view showing it
     * and its parents that listens to taps (else the nearest that takes them, as a tab does).
     */
    public void tap(View root, String text) {
        View shown = shown(root, text);
        View view = shown;
        // First choice is the nearest view, itself or a parent, that has an OnClickListener, e.g.
        // a row whose listener is on the row rather than on its label.
        while (view != null && !view.hasOnClickListeners()) {
            view = parentOf(view);
        }
        if (view == null) {
            view = shown;
            // The fallback covers views that take taps without a listener, e.g. a TabLayout tab,
            // which is clickable.
            while (view != null && !view.isClickable()) {
                view = parentOf(view);
            }
        }
        if (view == null) {
            throw new AssertionError("nothing to tap with " + text + " in " + visibleTexts(root));
        }
        view.performClick();
        // the tap's own posts, as after click
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog on top of the screen, or null. */
    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog counts; if it is dismissed the result is null, even while an
        // earlier dialog still shows.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts the user sees: the activity's, then those of the dialog on top. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = visibleTexts(activity.getWindow().getDecorView());
        Dialog dialog = shownDialog();
        if (dialog != null) {
            // The dialog's texts are appended after the screen's, in the same list.
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /** The texts shown in the view and those under it, in order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view hides its whole subtree, so nothing under it is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are skipped, and the others are kept trimmed.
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

    /** The shown TextView under root with exactly that text (white space around it aside), or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Exact match after trimming the view's text, e.g. " OK " matches "OK" but "OK!" does not.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return (TextView) root;
        }
        // Depth-first in child order, so the first match in layout order wins.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The row of a list (a ListView, GridView or RecyclerView) that shows the text: root being the
     * list, a laid-out row whose texts hold it; else the laid-out row of the list around the view
     * under root showing exactly the text; else (root being the list) the row the list's adapter
     * makes for a position (lists lay out only the rows in view).
     */
    @SuppressWarnings("unchecked")
    public static View row(View root, String text) {
        boolean list = root instanceof AdapterView || root instanceof RecyclerView;
        if (list) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Substring of the row's texts joined by List.toString, so "Tea" matches a row
                // showing "Green Tea", and a text may span two views across the ", " separator.
                if (visibleTexts(group.getChildAt(i)).toString().contains(text)) {
                    return group.getChildAt(i);
                }
            }
        }
        View view = find(root, text);
        // Climbs from the exact match to the child whose parent is the list, which is the row.
        while (view != null && !(view.getParent() instanceof AdapterView || view.getParent() instanceof RecyclerView)) {
            view = parentOf(view);
        }
        if (view != null) {
            return view;
        }
        List<String> seen = new ArrayList<>();
        if (root instanceof AdapterView) {
            Adapter adapter = ((AdapterView<?>) root).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                // A fresh row with no view to recycle, not attached to the list.
                View v = adapter.getView(i, null, (ViewGroup) root);
                seen.addAll(visibleTexts(v));
                if (visibleTexts(v).toString().contains(text)) {
                    return v;
                }
            }
        } else if (root instanceof RecyclerView) {
            RecyclerView.Adapter adapter = ((RecyclerView) root).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                // createViewHolder plus bindViewHolder make a detached row for position i, and the
                // list itself is unchanged.
                RecyclerView.ViewHolder holder = adapter.createViewHolder((ViewGroup) root, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                seen.addAll(visibleTexts(holder.itemView));
                if (visibleTexts(holder.itemView).toString().contains(text)) {
                    return holder.itemView;
                }
            }
        } else {
            // Not a list, so only its visible texts go into the failure message.
            seen.addAll(visibleTexts(root));
        }
        throw new AssertionError("no row with " + text + " in " + seen);
    }

    /**
     * The shown dialog holding a view with that id, the latest first: the latest dialog may be the
     * wait dialog, shown and dismissed over another that stays open.
     */
    public static Dialog dialogWith(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i);
            }
        }
        throw new AssertionError("no dialog shown with " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
    }

    /** The view with that id on the shown dialog that has it. */
    public static View dialogView(int id) {
        return dialogWith(id).findViewById(id);
    }

    /** Taps the view with that id on the shown dialog that has it. */
    public static void clickInDialog(int id) {
        dialogView(id).performClick();
        // Runs the main looper's pending posts after the tap, as click does.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the dialogs shown, the earliest first. */
    public static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Dismissed dialogs stay in Robolectric's list, and isShowing leaves them out.
            if (d.isShowing()) {
                collect(d.getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    /** Whether the user with that id holds the coupon, on the server. */
    public boolean hasCoupon(String userId, String couponId) {
        return server.read(st -> {
            for (ShopState.UserCoupon uc : st.couponsOf(userId)) {
                if (uc.couponId.equals(couponId)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Draws the activity (and the dialog on top) into a PNG file. */
    public static void savePng(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // At least 1x1, because createBitmap rejects zero sizes, which a screen not yet laid out
        // would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = shownDialog();
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            canvas.save();
            // Centred over the screen, e.g. a 1080x1920 screen and a 900x600 dialog give an offset
            // of (90, 660).
            canvas.translate((decor.getWidth() - d.getWidth()) / 2f, (decor.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        // Creates any missing folders so the stream can open.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static View parentOf(View view) {
        // The root's parent is the window's view root, not a View, so climbs end there with null.
        return view.getParent() instanceof View ? (View) view.getParent() : null;
    }

    /** Finishes every activity and stops the server. */
    public void close() {
        // the live module's socket client is a singleton that keeps this server's port
        if (com.ellanor.videolab.util.socket.EchoClient.getNowInstance() != null) {
            com.ellanor.videolab.util.socket.EchoClient.getNowInstance().clientClose();
        }
        // ActivityUtil's registry is finished through the app first; the controllers are then
        // driven to destroyed one by one.
        ActivityUtil.getInstance().finishAllActivity();
        for (ActivityController<? extends Activity> c : controllers) {
            // Each controller is closed on its own, so one that throws does not stop the rest.
            try {
                // a screen in the background was paused when the next one came
                (paused.contains(c.get()) ? c : c.pause()).stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        controllers.clear();
        // Stopped last, after the screens that might still call it are gone.
        server.stop();
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Sets the interrupt flag again instead of throwing, so callers' loops carry on and
            // the flag stays visible.
            Thread.currentThread().interrupt();
        }
    }
}
