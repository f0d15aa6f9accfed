package com.ellanor.sudian.home;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.AppTestBase;
import com.ellanor.sudian.R;
import com.ellanor.sudian.service.NysoIntentService;
import com.ellanor.sudian.service.XMPushRevicer;
import com.ellanor.sudian.ui.OuterStartAppActivity;
import com.ellanor.sudian.ui.SplashActivity;
import com.ellanor.sudian.ui.good.BannerDetailActivity;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.home.HomeActivity;
import com.ellanor.sudian.ui.password.PassWordActivity;
import com.igexin.sdk.GTIntentService;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ways in from outside: a sudian:// link, a copied share code, push messages. */
@RunWith(RobolectricTestRunner.class)
public class LinkTest extends AppTestBase {

    /**
     * The Robolectric application context, used to build intents and to reach the clipboard,
     * activity and notification services.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void outsideLinkWhileTheAppRunsOpensItsPage() {
        // The app is already at home, so the link should open its page on top without passing
        // through the splash.
        app.home();
        app.start(new Intent(Intent.ACTION_VIEW, Uri.parse("sudian://app?gotype=1&id=2003"), context, OuterStartAppActivity.class));
        assertEquals("2003", app.run(ProductInfoActivity.class, 5000).getIntent().getStringExtra("goodsId"));
    }

    @Test
    public void outsideLinkStartsTheAppThroughTheSplashToItsPage() {
        // No home screen is opened first, so the link has to start the app; the 30-second wait
        // covers the trip through the splash.
        AppDriver.versionSeen();
        // Gotype 7 carries a title parameter that reaches BannerDetailActivity as its title extra.
        app.start(new Intent(Intent.ACTION_VIEW, Uri.parse("sudian://app?gotype=7&id=501&title=面膜节"), context, OuterStartAppActivity.class));
        Activity banner = app.run(BannerDetailActivity.class, 30000);
        assertEquals("面膜节", banner.getIntent().getStringExtra("title"));
    }

    @Test
    public void copiedShareCodeOpensItsGoodsWhenTheUserComesBack() {
        HomeActivity home = app.home();
        // A bare Instrumentation calls onStop and then onStart on home directly, so the clipboard
        // is written while the activity is stopped and read as the user comes back.
        Instrumentation instrumentation = new Instrumentation();
        instrumentation.callActivityOnStop(home);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The share URL with type=4 and id=2002 sits inside other words, so the app has to find it
        // within free text; the page it opens shows goods 2002.
        clipboard.setPrimaryClip(ClipData.newPlainText("chat", "好物推荐 https://m.shop.example/share?type=4&id=2002 复制打开素店"));
        instrumentation.callActivityOnStart(home);
        Activity code = app.run(PassWordActivity.class, 5000);
        assertTrue(AppDriver.visibleTexts(code).contains("清水屋玻尿酸精华 30ml"));
        // btn_go_live stays hidden for a goods share.
        assertFalse(code.findViewById(R.id.btn_go_live).isShown());
        // After the clipboard is read it is emptied, so the same code does not open again on the
        // next start.
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        app.click(R.id.tv_look_detail);
        assertEquals("2002", app.run(ProductInfoActivity.class, 5000).getIntent().getStringExtra("goodsId"));
    }

    @Test
    public void xiaomiPushRegistersItsIdAndATapOpensItsLink() {
        // The Xiaomi manufacturer is set before home starts, and the server later records the
        // brand as "xiaomi".
        ShadowBuild.setManufacturer("Xiaomi");
        app.home();
        app.login("13800000001", "123456");
        // Puts one running task, with HomeActivity as both top and base, into the shadow
        // ActivityManager, so any check of running tasks during the push handling sees the app
        // open.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(context, HomeActivity.class);
        task.baseActivity = task.topActivity;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        XMPushRevicer receiver = new XMPushRevicer();
        // A register result with id xm-reg-1 and result code 0. The user logs in first, because
        // the id is stored on that user's server record within 1.5 seconds, together with the
        // brand.
        receiver.onReceive(context, new Intent(PushMessageReceiver.ACTION_REGISTER_RESULT).putExtra(PushMessageReceiver.EXTRA_MESSAGE,
                new MiPushCommandMessage("register", Collections.singletonList("xm-reg-1"), 0)));
        app.run(null, 1500);
        assertEquals("xm-reg-1", app.server.user("13800000001").channelId);
        assertEquals("xiaomi", app.server.user("13800000001").channelBrand);
        // The url entry of the clicked message's extra map is opened like any other link, here
        // goods 2005.
        receiver.onReceive(context, new Intent(PushMessageReceiver.ACTION_NOTIFICATION_CLICKED).putExtra(PushMessageReceiver.EXTRA_MESSAGE,
                new MiPushMessage(null, null, Collections.singletonMap("url", "sudian://app?gotype=1&id=2005"))));
        assertEquals("2005", app.run(ProductInfoActivity.class, 5000).getIntent().getStringExtra("goodsId"));
    }

    @Test
    public void pushDataWhileTheAppIsClosedNotifiesAndStartsItThroughTheSplash() {
        AppDriver.versionSeen();
        // The payload is JSON with msgTitle, msg and url, handed to the service as raw bytes under
        // EXTRA_PAYLOAD.
        String payload = "{\"msgTitle\":\"新品上架\",\"msg\":\"清水屋精华上新\",\"url\":\"sudian://app?gotype=1&id=2002\"}";
        // create and then startCommand run the service as the system would, without any activity
        // of the app running.
        Robolectric.buildService(NysoIntentService.class, new Intent(GTIntentService.ACTION_MESSAGE_DATA)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, payload.getBytes())).create().startCommand(0, 1);
        List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification, titled with msgTitle. Its tap intent targets SplashActivity
        // rather than the page, so starting it runs the splash before goods 2002 opens.
        assertEquals(1, shown.size());
        assertEquals("新品上架", shadowOf(shown.get(0)).getContentTitle().toString());
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        app.start(tap);
        assertEquals("2002", app.run(ProductInfoActivity.class, 30000).getIntent().getStringExtra("goodsId"));
    }
}
