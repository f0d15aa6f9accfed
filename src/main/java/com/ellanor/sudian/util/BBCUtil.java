/*
 * Static helpers for an Android shop client. They cover clipboard command detection, number and
 * text formatting, search histories kept as comma-separated preference strings, login sync and
 * logout cleanup, weex bundle cache checks, APK download and install, product tag views, map and
 * app launching, and signing-certificate digests. Most methods read or write preferences through
 * SuDianApp.getInstance().getSpUtil(), so they need the application instance to exist. Two static
 * fields carry state between calls: downloadId links downApk to checkStatus, and the shared
 * builder sb is reused by the history writers, which therefore must not run concurrently. Several
 * methods create a Handler or start activities, so they expect the main thread and a live
 * Activity.
 */
package com.ellanor.sudian.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.test.andlang.cockroach.CrashLog;
import com.example.test.andlang.http.CacheUtil;
import com.example.test.andlang.http.Des3;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.DateUtil;
import com.example.test.andlang.util.FileUtil;
import com.example.test.andlang.util.InstallApkListener;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.PicSelUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.StorageUtils;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.VersionUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.observable.TouchLongI;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.Group;
import com.ellanor.sudian.model.api.NewsBean;
import com.ellanor.sudian.model.api.RsaBean;
import com.ellanor.sudian.model.api.SysVer;
import com.ellanor.sudian.myinterface.CommandCheckI;
import com.ellanor.sudian.ui.home.HomeActivity;
import com.ellanor.sudian.ui.home.PlayFragment;
import com.ellanor.sudian.ui.widget.PredicateLayout;
import com.ellanor.sudian.ui.widget.SavePicPopupWindow;
import com.ellanor.sudian.weexutil.SDModule;
import com.ellanor.videolab.util.socket.EchoClient;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class BBCUtil {
    /**
     * Request code for storage-permission requests; downApk and checkStoragePer pass the literal
     * 0, which equals this value, so a result handler can compare against it.
     */
    public static final int REQUEST_PERMISSION = 0;
    /**
     * Written by downApk's worker thread from BBCHttpUtil.downAPK and reset to 0 at the start of
     * every downApk call; checkStatus does nothing while it is 0 or below, so a completion
     * broadcast that arrives before the id is stored is ignored.
     */
    private static long downloadId = 0;

    /**
     * 复制文件到粘贴板
     *
     * @param content
     * @param context
     */
    public static void copy(String content, Context context) {
        // A null context returns without touching the clipboard.
        if (context == null) {
            return;
        }
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "sd_copytext" marks the clip as written by this app; getCopyText returns ""
        // for clips with this label, so the app's own copies are never treated as pasted commands.
        ClipData clip = ClipData.newPlainText("sd_copytext", content);
        cmb.setPrimaryClip(clip);
    }

    /**
     * 获取复制
     * 内容
     *
     * @param context
     * @param commandCheckI
     */
    public static void getCopyTextFromView(Activity context, CommandCheckI commandCheckI) {
        // new Handler() binds to the calling thread's looper, so this must be called from a looper
        // thread such as the main thread; the clipboard is read one second later, not at call
        // time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (context == null) {
                    return;
                }
                // The read runs inside a click listener on R.id.m_statusBar, which is then fired
                // with performClick; if the activity's layout has no such view, nothing happens
                // and commandCheckI is never called.
                View mStatusBar = context.findViewById(R.id.m_statusBar);
                if (mStatusBar != null) {
                    mStatusBar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String data = getCopyText(context);
                            if (!isEmpty(data)) {
                                // After non-empty text is read, the clipboard is overwritten with
                                // an empty clip carrying this app's label, so the same text is not
                                // handled a second time; the original text goes to
                                // OtherHttpUtil.commandCheck.
                                copy("", context);
                                LogUtil.d("0.0", "粘贴板内容：" + data);
                                OtherHttpUtil.commandCheck(context, data, commandCheckI);
                            } else {
                                // emptyCopy is reported when the clipboard is empty, blank, has no
                                // text item, or holds a clip this app wrote itself.
                                if (commandCheckI != null) {
                                    commandCheckI.emptyCopy();
                                }
                            }
                        }
                    });
                    mStatusBar.performClick();
                }
            }
        }, 1000);

    }

    /**
     * Returns the text of the first clip item. It returns "" for a null context, a missing or
     * empty clip, a null item text, or a clip labelled "sd_copytext"; for example, a clip with
     * that label holding "abc" yields "".
     */
    public static String getCopyText(Context context) {
        String copyText = "";
        if (context == null) {
            return copyText;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipdata = clipboard.getPrimaryClip();
        if (clipdata != null && clipdata.getItemCount() > 0) {
            ClipDescription des = clipdata.getDescription();
            if (des != null && des.getLabel() != null && "sd_copytext".equals(des.getLabel().toString())) {
                copyText = "";//本应用自己复制的内容不处理
            } else {
                ClipData.Item info = clipdata.getItemAt(0);
                if (info != null && info.getText() != null) {
                    copyText = info.getText().toString();
                }
            }
        }
        LogUtil.d("0.0", "获取剪切板中的内容:" + copyText);
        return copyText;
    }

    /**
     * 获取屏幕宽度
     *
     * @return
     */
    public static int getDisplayWidth(Activity activity) {
        // getMetrics reports the size available to the app, which can exclude system bars;
        // getRealWidth and getRealHeight below use getRealSize, which includes them.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int viewWidth = dm.widthPixels;// 手机屏幕的宽度
        return viewWidth;
    }

    /**
     * 获取屏幕高度
     *
     * @param activity
     * @return
     */
    public static int getDisplayHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int viewWidth = dm.heightPixels;// 手机屏幕的高度
        return viewWidth;
    }

    /**
     * 打开浏览器
     *
     * @param url
     * @param context
     */
    public static void openWebBrowser(Activity context, String url) {
        // There is no try block: if no activity can handle the Uri, startActivity throws
        // ActivityNotFoundException to the caller.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    /**
     * 判断是否为空-（null， empty, blank）
     *
     * @param content
     * @return
     */
    public static boolean isEmpty(String content) {
        // Whitespace-only text counts as empty because of trim(); for example, "   " returns true
        // and " a " returns false.
        return content == null || "".equals(content.trim());
    }

    public static boolean isColorStr(String color) {
        if (isEmpty(color)) {
            return false;
        }
        // Only the leading '#' and the total length are checked. For example, "#FF0000" (7 chars)
        // and "#80FF0000" (9 chars) pass, while "#F00" fails; the hex digits themselves are not
        // examined.
        return color.startsWith("#") && (color.length() == 7 || color.length() == 9);
    }

    /**
     * 获取手机相册绝对路径
     *
     * @param contentUri
     * @return
     */
    public static String getFilePathFromContentUri(Uri contentUri, ContentResolver resolver) {
        String filePath;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};

        // The code expects a non-null cursor with at least one row, because moveToFirst's result
        // is not checked before the DATA column is read.
        Cursor cursor = resolver.query(contentUri, filePathColumn, null, null, null);
        cursor.moveToFirst();

        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        filePath = cursor.getString(columnIndex);
        cursor.close();

        return filePath;
    }

    /**
     * 获取api请求头格式
     *
     * @return
     */
    public static Map<String, String> getClientHeader() {
        // A new map is built on every call, so callers may add their own headers without affecting
        // other requests.
        Map<String, String> map = new HashMap<String, String>();
        map.put("Client-Type", "MihuiAndroid");
        return map;
    }

    /**
     * 获取指定参数
     *
     * @param url
     * @param key
     * @return
     */
    public static String getUrlParma(String url, String key) {
        // For example, url "a?x=1&y=2" with key "y" gives query "x=1&y=2", pairs "x=1" and "y=2",
        // and the result "2". Null arguments or a missing key give "".
        if (url == null || key == null) {
            return "";
        }

        // This is only a substring test on the whole URL; the real match below needs exact
        // equality with the pair's name.
        if (!url.contains(key)) {
            return "";
        }

        // indexOf returns -1 when there is no '?', so substring(0) treats the whole URL as the
        // query.
        String canShu = url.substring(url.indexOf("?") + 1);

        if (canShu == null || canShu.indexOf("=") <= -1) {
            return "";
        }

        String[] canShuGroup = canShu.split("&");

        if (canShuGroup == null) {
            return "";
        }

        for (String canshu : canShuGroup) {
            String[] nv = canshu.split("=");
            // Pairs without '=' or with an empty value split into fewer than two parts and are
            // skipped.
            if (nv == null || nv.length < 2) {
            } else {
                if (key.equals(nv[0])) {
                    return nv[1];
                }
            }
        }

        return "";
    }

    /**
     * 监听调用
     *
     * @param b
     * @param context
     */
    public static void addUnreadCountChangeListener(boolean b, Context context) {
        // The flag is handed to Unicorn as the add/remove switch: syncLogin passes true and
        // clearData passes false. Any exception from the SDK is swallowed.
        try {
            Unicorn.addUnreadCountChangeListener(new UnreadCountChangeListener() {
                @Override
                public void onUnreadCountChange(int count) {
                    // The local broadcast "HOME_MESSAGE_DOT" is sent only for a positive count;
                    // nothing is sent when the count drops to zero, so receivers must clear the
                    // dot another way.
                    if (count > 0) {
                        Intent succIntent = new Intent("HOME_MESSAGE_DOT");
                        succIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(succIntent);
                    }
                }
            }, b);
        } catch (Exception e) {

        }
    }

    /**
     * @param context
     * @Title: syncLogin
     * @Description: 登陆信息同步服务器
     */
    public static void syncLogin(Context context) {
        // Order of work: build the customer-service identity and profile, register the unread
        // listener, push the stored token cookie to both web hosts, refresh or upload the push
        // channel, then reset the weex local map and clear the picture cache.
        YSFUserInfo ysfUserInfo = new YSFUserInfo();
        String userName = SuDianApp.getInstance().getSpUtil().getString(context, "userName");
        String phoneNumber = SuDianApp.getInstance().getSpUtil().getString(context, "phoneNumber");

        // The service user id is the stored invite code followed by the device IMEI from
        // SuDianApp, so it changes if either value changes.
        String id = SuDianApp.getInstance().getSpUtil().getString(context, "inviteCode") + SuDianApp.getInstance().getIMEI();
        LogUtil.d("0.0", "客服userId:" + id);
        ysfUserInfo.userId = id;

        List<Map<String, Object>> tempList = new ArrayList<>();
        // The data field is a JSON array of {key, value} maps built by getMap, with a fixed suffix
        // appended to the user name.
        tempList.add(getMap("real_name", (userName + "-素店")));
        tempList.add(getMap("mobile_phone", phoneNumber));
        tempList.add(getMap("avatar", SuDianApp.getInstance().getSpUtil().getString(context, "headImage")));
        ysfUserInfo.data = JsonParseUtil.gson3.toJson(tempList);
        Unicorn.setUserInfo(ysfUserInfo);
        addUnreadCountChangeListener(true, context);
        //同步token cookie到h5
        syncH5Cookie(context, Constants.BASTHOST);
        syncH5Cookie(context, Constants.H5HOST);

        String channelId = SuDianApp.getInstance().getSpUtil().getString(context, "channelId");
        String brand = SuDianApp.getInstance().getSpUtil().getString(context, "brand");
        // When channelId or brand is missing, push is set up again and context is cast to
        // Activity, so callers must pass an Activity in that case or a ClassCastException is
        // thrown.
        if (BBCUtil.isEmpty(channelId) || BBCUtil.isEmpty(brand)) {
            //重新调用获取push信息
            PushUtil.initPush(SuDianApp.getInstance());
            PushUtil.HuaWeiConnect((Activity) context);
        } else {
            //更新后台push id
            PushUtil.updateChannelId(context, channelId, brand);
        }

        SDModule.localMap = new HashMap<>();
        PicSelUtil.clearCacheDir();
    }

    /**
     * 同步H5服务器的cookie
     *
     * @param context
     */
    public static void syncH5Cookie(Context context, String host) {
        //同步token cookie到h5
        String token = SuDianApp.getInstance().getSpUtil().getString(context, "Cookie");
        // The stored "Cookie" value is Des3-encoded; it is decoded before use, and any decode
        // failure clears the token, so only the path attribute is then written.
        if (token != null && !"".equals(token)) {
            try {
                token = Des3.decode(token);
            } catch (Exception e) {
                e.printStackTrace();
                token = "";
            }
        }
        token += ";path=/;";

        // CookieSyncManager.createInstance must come before CookieSyncManager.getInstance(), which
        // throws if no instance exists; sync() then persists the cookie set for this host.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(host, token);
        CookieSyncManager.getInstance().sync();
    }

    public static String getHideMobile(String mobile) {
        // Keeps the first three and last four characters, for example "13812345678" becomes
        // "138****5678"; strings of four characters or fewer are returned unchanged.
        if (mobile.length() > 4) {
            return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
        }
        return mobile;
    }

    /**
     * 是否登录
     *
     * @param context
     * @return
     */
    public static boolean isLogin(Context context) {
        return SuDianApp.getInstance().getSpUtil().getBoolean(context, "isLogin", false);
    }

    /**
     * 是否打开过登录界面
     *
     * @param context
     * @return
     */
    public static boolean isLoginFirst(Context context) {
        return SuDianApp.getInstance().getSpUtil().getBoolean(context, "isLoginFirst", false);
    }

    /**
     * 判断ifBillVip是否大于1
     *
     * @param context
     * @return
     */
    public static boolean ifBillVip(Context context) {
        // clearData stores -1, so this returns false after logout; only stored values of 2 and
        // above return true.
        int ifBillVip = SuDianApp.getInstance().getSpUtil().getInt(context, "ifBillVip");
        return ifBillVip > 1;
    }

    /**
     * 判断微信是否安装
     *
     * @return
     */
    public static boolean isWXAppInstalledAndSupported(Context context) {
        // The WeChat SDK client is registered with the id from NativeHelper before the check; only
        // whether the app is installed is tested.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(NativeHelper.getWXAPPID());
        return api.isWXAppInstalled();

    }

    /**
     * 读取assets中的某个文件
     *
     * @param fileName
     * @return
     */
    public static byte[] getAssertsFile(Context context, String fileName) {
        AssetManager am = context.getAssets();
        try {
            // Any IOException, including an asset that does not exist, ends in the outer catch and
            // the method returns null.
            InputStream inputStream = am.open(fileName);
            if (inputStream == null) {
                return null;
            }
            BufferedInputStream bif = null;
            try {
                bif = new BufferedInputStream(inputStream);
                // The buffer is sized from available() and filled with a single read call; the
                // stream is closed in the finally block whether or not the read succeeded.
                byte[] b = new byte[bif.available()];
                bif.read(b);
                return b;
            } catch (IOException e) {
            } finally {
                if (bif != null) {
                    try {
                        bif.close();
                    } catch (Exception e) {
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取app版本号
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        PackageInfo packageInfo = null;
        try {
            // The lookup is for this app's own package with flags 0; the caught exception is only
            // printed.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo.versionName;
    }

    /**
     * 验证是否是手机号
     *
     * @param number
     * @return
     */
    public static boolean isMobile(String number) {
        if (isEmpty(number) || number.length() != 11) {
            return false;
        }
        // Requires "1" first, a second digit from the listed set, then nine digits; for example
        // "13800000000" matches and "16800000000" does not.
        String REGEX_MOBILE = "^[1][3,4,5,7,8][0-9]{9}$";
        return Pattern.compile(REGEX_MOBILE).matcher(number).matches();
    }

    /**
     * 获取商品搜索历史
     *
     * @return
     */
    public static List<String> getSearchHistory(Context context) {
        List<String> keywordsList = new ArrayList<>();
        String searchHistory = SuDianApp.getInstance().getSpUtil().getString(context, "searchHistory");
        if (!isEmpty(searchHistory)) {
            // Entries are returned in stored order, which is oldest first because the add methods
            // append at the end; blank pieces are dropped, so "a,,b" yields [a, b].
            String[] keywordsArr = searchHistory.split(",");

            for (String s : keywordsArr) {
                if (!isEmpty(s)) {
                    keywordsList.add(s);
                }
            }
        }
        return keywordsList;
    }

    /**
     * Shared scratch builder for deleteRecord, addSearchRecord and addOrderSearchRecord; each
     * clears it first, and concurrent calls from different threads would corrupt each other's
     * result.
     */
    private static StringBuilder sb = new StringBuilder();

    /**
     * 删除记录
     *
     * @param context
     * @param str
     */
    public static void deleteRecord(Context context, String str) {
        // Trace: history "a,b,c" and str "b" give "a,b,c,"; removing "b," leaves "a,c,", and the
        // trailing comma is cut to store "a,c".
        sb.delete(0, sb.length());
        String searchHistory = SuDianApp.getInstance().getSpUtil().getString(context, "searchHistory");
        sb.append(searchHistory).append(",");
        String replace = sb.toString().replace(str + ",", "");
        // When the only entry is removed, the result is already "" and no trailing comma is cut,
        // so the empty string is stored.
        if (replace.length() > 0) {
            sb.delete(0, sb.length());
            sb.append(replace).deleteCharAt(sb.length() - 1);
            replace = sb.toString();
        }
        SuDianApp.getInstance().getSpUtil().putString(context, "searchHistory", replace);
    }

    /**
     * 添加搜索记录
     *
     * @param context
     * @param str
     */
    public static void addSearchRecord(Context context, String str) {
        sb.delete(0, sb.length());
        String searchHistory = SuDianApp.getInstance().getSpUtil().getString(context, "searchHistory");
        String strSeparator = str + ",";
        // With no history the keyword becomes the sole entry, with no separator.
        if ("".equals(searchHistory)) {
            SuDianApp.getInstance().getSpUtil().putString(context, "searchHistory", searchHistory.concat(str));
        } else if ((searchHistory + ",").contains(strSeparator)) {
            sb.append(searchHistory).append(",");
            int indexId = sb.indexOf(strSeparator);
            sb.delete(indexId, indexId + strSeparator.length());
            sb.append(str);
            SuDianApp.getInstance().getSpUtil().putString(context, "searchHistory", sb.toString());
        } else {
            // Nine commas mean ten entries, so the first, oldest entry is dropped before
            // appending. For example, "k0,...,k9" plus "x" becomes "k1,...,k9,x" and the list
            // stays at ten.
            if (calculateCharCount(searchHistory, ',') >= 9) {
                sb.append(searchHistory);
                sb.delete(0, searchHistory.indexOf(",") + 1);
                sb.append(",");
                sb.append(str);
                SuDianApp.getInstance().getSpUtil().putString(context, "searchHistory", sb.toString());
            } else {
                sb.append(searchHistory);
                sb.append(",");
                sb.append(str);
                SuDianApp.getInstance().getSpUtil().putString(context, "searchHistory", sb.toString());
            }
        }
    }

    /**
     * 清除所有历史记录
     *
     * @param context
     */
    public static void clearAllRecoder(Context context) {
        SuDianApp.getInstance().getSpUtil().putString(context, "searchHistory", "");
    }

    /**
     * 获取商品订单历史
     *
     * @return
     */
    public static List<String> getOrderSearchHistory(Context context) {
        List<String> keywordsList = new ArrayList<>();
        // Order search history uses the same comma format as the goods search history, but under
        // its own preference key.
        String searchHistory = SuDianApp.getInstance().getSpUtil().getString(context, "orderSearchHistory");
        if (!isEmpty(searchHistory)) {
            String[] keywordsArr = searchHistory.split(",");
            for (String s : keywordsArr) {
                if (!isEmpty(s)) {
                    keywordsList.add(s);
                }
            }
        }
        return keywordsList;
    }

    /**
     * 添加历史记录
     *
     * @param context
     * @param str
     */
    public static void addOrderSearchRecord(Context context, String str) {
        // Mirrors addSearchRecord step for step, with the "orderSearchHistory" key: an empty
        // history stores the word alone, an existing word moves to the end, and the list is capped
        // at ten entries. It also uses the shared builder, so changes to one method should be
        // mirrored in the other.
        sb.delete(0, sb.length());
        String searchHistory = SuDianApp.getInstance().getSpUtil().getString(context, "orderSearchHistory");
        String strSeparator = str + ",";
        if ("".equals(searchHistory)) {
            SuDianApp.getInstance().getSpUtil().putString(context, "orderSearchHistory", searchHistory.concat(str));
        } else if ((searchHistory + ",").contains(strSeparator)) {
            sb.append(searchHistory).append(",");
            int indexId = sb.indexOf(strSeparator);
            sb.delete(indexId, indexId + strSeparator.length());
            sb.append(str);
            SuDianApp.getInstance().getSpUtil().putString(context, "orderSearchHistory", sb.toString());
        } else {
            if (calculateCharCount(searchHistory, ',') >= 9) {
                sb.append(searchHistory);
                sb.delete(0, searchHistory.indexOf(",") + 1);
                sb.append(",");
                sb.append(str);
                SuDianApp.getInstance().getSpUtil().putString(context, "orderSearchHistory", sb.toString());
            } else {
                sb.append(searchHistory);
                sb.append(",");
                sb.append(str);
                SuDianApp.getInstance().getSpUtil().putString(context, "orderSearchHistory", sb.toString());
            }
        }
    }

    /**
     * 清除所有历史记录
     *
     * @param context
     */
    public static void clearAllOrderRecoder(Context context) {
        SuDianApp.getInstance().getSpUtil().putString(context, "orderSearchHistory", "");
    }

    /**
     * 统计某字符出现的次数
     *
     * @param formerStr 统计字符串
     * @param charSep   分隔符
     * @return
     */
    public static int calculateCharCount(String formerStr, char charSep) {
        // Counts exact matches of charSep; for example "a,b,c" with ',' gives 2, which is one less
        // than the number of entries in a non-empty history.
        int count = 0;
        for (int i = 0; i < formerStr.length(); i++) {
            if (formerStr.charAt(i) == charSep) {
                count++;
            }
        }
        return count;
    }

    /**
     * 动态设置listview的高度
     *
     * @param listView
     */
    public static int setListViewHeightBasedOnChildren(ListView listView) {
        if (listView == null) return 0;
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return 0;
        }

        int totalHeight = 0;
        // Each row is built fresh with getView(i, null, listView), so the cost grows with the
        // adapter size; this must run on the UI thread.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes MeasureSpec UNSPECIFIED for both dimensions, so each row
            // reports its natural height regardless of the list width.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // For example, three rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
        return params.height;
    }

    /**
     * 动态设置listview的高度
     *
     * @param listView
     */
    public static void setListViewHeightBasedOnChildren(ListView listView, int max) {
        if (listView == null) return;
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        //需要显示的条数
        int count = listAdapter.getCount();
        // At most max rows are measured; for example, 10 items with max 3 give the height of the
        // first three rows plus two dividers.
        if (count > max) {
            count = max;
        }

        int totalHeight = 0;
        for (int i = 0; i < count; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (count - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * 将sp转换成px
     */
    public static int sp2px(Context context, int sp) {
        // Scales by display density and truncates the fraction; for example, 14 at density 3.0
        // gives 42 and 15 at density 2.75 gives 41.
        return (int) (sp * (context.getResources().getDisplayMetrics().density));
    }


    public static String getTaxFormat(double tax) {
        return String.format("%.2f", getDoubleRoundOf(tax));
    }

    public static double getDoubleRoundOf(Double value) {
        // Rounds twice, first to three places and then to two, each time through String.valueOf so
        // BigDecimal sees the printed decimal. For example, 1.2345 becomes 1.235 and then 1.24,
        // whereas a single rounding to two places would give 1.23.
        value = new BigDecimal(String.valueOf(value)).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
        value = new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return value;
    }

    //获取百分比
    public static String getBFB(double bfb) {
        // The ratio is scaled to percent and rounded like getDoubleRoundOf; for example, 0.5 gives
        // "50.00%". String.format uses the default locale, so the decimal separator follows the
        // device setting.
        return String.format("%.2f", getDoubleRoundOf(bfb * 100, 2)) + "%";
    }

    public static double getDoubleRoundOf(Double value, int num) {
        // Same two-step rounding at num+1 and then num places; for example, with num 0, 2.45
        // becomes 2.5 and then 3.
        value = new BigDecimal(String.valueOf(value)).setScale(num + 1, BigDecimal.ROUND_HALF_UP).doubleValue();
        value = new BigDecimal(String.valueOf(value)).setScale(num, BigDecimal.ROUND_HALF_UP).doubleValue();
        return value;
    }

    public static String getString(String string) {
        // Null and whitespace-only strings both become "", as decided by isEmpty.
        if (isEmpty(string)) {
            return "";
        }
        return string;
    }

    /**
     * 验证是否是手机号
     *
     * @param mobile
     * @return
     */
    public static boolean isPhoneNumber(String mobile) {
        // Looser than isMobile: any 11-character string starting with "1" passes, and the other
        // characters are not checked to be digits.
        if (isEmpty(mobile)) {
            return false;
        }
        if (mobile.length() != 11) {
            return false;
        }
        if (!mobile.startsWith("1")) {
            return false;
        }

        return true;

    }

    /**
     * 获取两位小数
     *
     * @param value
     * @return
     */
    public static String getDoubleFormat2(double value) {
        // Same output as getTaxFormat: two-step rounding, then two decimals in the default locale,
        // for example 2.005 gives "2.01".
        return String.format("%.2f", getDoubleRoundOf(value));
    }

    /**
     * 去掉小数末尾多余的0
     *
     * @param a
     * @return
     */
    static public String getDoubleFormat(Double a) {
        // Double.toString drives the result: 2.50 prints "2.5" and stays "2.5", while 3.0 prints
        // "3.0", loses the zero to give "3.", then loses the dot to give "3".
        String s = a.toString();
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * 检测是否有emojiCharacter
     *
     * @param source
     * @return 含有则返回true
     */
    public static boolean containsEmoji(String source) {
        // Returns true at the first character outside the ranges accepted by isEmojiCharacter. In
        // Java's UTF-16 strings, supplementary characters such as most emoji are stored as
        // surrogate pairs in 0xD800 to 0xDFFF, a band none of those ranges covers.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是普通字符（非Emoji）
     *
     * @param codePoint 比较的单个字符
     * @return
     */
    private static boolean isEmojiCharacter(char codePoint) {
        // Returns true for characters treated as ordinary: NUL, tab, LF, CR, 0x20 to 0xD7FF, and
        // 0xE000 to 0xFFFD. The method name stands as written.
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000)
                && (codePoint <= 0x10FFFF));
    }

    /**
     * URL解码
     *
     * @param str
     * @return
     */
    public static String urlDecode(String str) {
        String regex = "%(?![0-9a-fA-F]{2})";
        String url = str.replaceAll(regex, "%");
        try {
            // URLDecoder turns '+' into a space and percent escapes into UTF-8 characters, so
            // "a%20b+c" becomes "a b c"; "" is returned only if UTF-8 is reported unsupported.
            return URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param context
     * @param packageName ：应用包名
     * @return
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            // Collects every installed package name, then tests the target with an exact equals
            // comparison.
            for (int i = 0; i < packageInfos.size(); i++) {
                packageNames.add(packageInfos.get(i).packageName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        try {
            // A blank package name returns without launching anything; all exceptions, including a
            // missing store handler, are printed and swallowed.
            if (TextUtils.isEmpty(appPkg)) return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);
            // FLAG_ACTIVITY_NEW_TASK is needed because callers such as downApk pass the
            // Application context, which cannot start an activity without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断weex是否需要更新
     *
     * @return
     */
    public static boolean checkWeexUpdate(Context context, String url, SysVer sysVer) {
        // Returns true when the server's weex version is greater than the stored "weex_version",
        // or when no local file exists for the URL; a null sysVer leaves only the local check.
        int wxVer = SuDianApp.getInstance().getSpUtil().getInt(context, "weex_version");
        if (sysVer != null) {
            if (sysVer.getWxVerNo() > wxVer) {
                return true;
            }
        }
        //校验本地
        if (isEmpty(BBCUtil.getLocalJs(url))) {
            return true;
        }
        return false;
    }

    public static boolean checkWeexZipUpdate(Context context, String url, SysVer sysVer) {
        int wxVer = SuDianApp.getInstance().getSpUtil().getInt(context, "weex_version");
        if (sysVer != null) {
            if (sysVer.getWxVerNo() > wxVer) {
                return true;
            }
        }
        //校验本地
        String urlHost = BBCUtil.getUrlHost(url);
        if (isEmpty(urlHost)) {
            return false;
        }
        if (!PicSelUtil.getFile(urlHost).exists()) {
            return true;
        }
        return false;
    }

    /**
     * 缓存weex原生代码
     *
     * @param context
     * @param weexUrl
     * @param name
     * @param versionNo 版本号
     */
    public static void cacheWeex(Context context, String weexUrl, String name, int versionNo) {
        // An empty URL is ignored; the version number is handed to the downloader along with the
        // target file.
        if (isEmpty(weexUrl)) {
            return;
        }
        BBCHttpUtil.downloadFile(context, weexUrl, FileUtil.getWeexFile(name), versionNo);

    }

    public static void cacheWeexZip(Context context, String bundleUrl, String name, int wxVerNo) {
        if (isEmpty(bundleUrl)) {
            return;
        }

        // The URL's host names the directory the bundle is unpacked into; URLs that fail to parse
        // all share the "weex" fallback.
        String host = BBCUtil.getUrlHost(bundleUrl);
        BBCHttpUtil.downloadFileZip(context, bundleUrl, FileUtil.getWeexFile(name), host, wxVerNo);

    }

    public static String getUrlHost(String url) {
        try {
            URL requestUrl = new URL(url);
            String host = requestUrl.getHost();
            if (!isEmpty(host)) return host;
        } catch (Exception e) {
        }
        return "weex";
    }

    public static String getSpValue(Context context, String spName) {
        return SuDianApp.getInstance().getSpUtil().getString(context, spName);
    }

    public static void saveShowDialogTime(Context context) {
        // SuDianApp.NOW_TIME is multiplied by 1000, so it is treated as seconds; the server day is
        // stored as yyyy-MM-dd.
        Date date = new Date(SuDianApp.NOW_TIME * 1000L);
        SuDianApp.getInstance().getSpUtil().putString(context, "serviceTime", DateUtil.getDateTime(date, "yyyy-MM-dd"));
    }

    /**
     * Compares the stored day with today's server day in the same format, so the dialog is shown
     * at most once per server calendar day. Missing data means show.
     */
    public static boolean isDialogShow(Context context) {
        String serviceTime = getSpValue(context, "serviceTime");
        Date date = new Date(SuDianApp.NOW_TIME * 1000L);
        if (isEmpty(serviceTime)) {
            return true;
        }
        if (serviceTime.equals(DateUtil.getDateTime(date, "yyyy-MM-dd"))) {
            //显示过
            return false;
        } else {
            return true;
        }
    }

    /**
     * 获取选中值
     *
     * @param sp
     * @param key 选中值
     * @return
     */
    public static String getRefundValue(String[] sp, String key, int i) {
        // Returns the first matching index plus the offset i, as text; for example sp
        // {"a","b","c"}, key "b" and i 1 give "2". No match gives "".
        String defValue = "";
        for (int x = 0; x < sp.length; x++) {
            if (sp[x].equals(key)) {
                return x + i + "";
            }
        }
        return defValue;
    }

    /**
     * @param context
     * @Title: clearData
     * @Description: 清空我的数据
     */
    @SuppressLint("ApplySharedPref")
    public static void clearData(Context context) {
        // Logout cleanup: flag the home and "mine" screens to reload, drop the unread listener,
        // wipe profile, login flags and cookie, set ifBillVip to -1, reset the home tab, and clear
        // weex and picture caches. Search histories are left in place.
        PlayFragment.neewLoad = true;
        //清除我的页面的数据
        if (HomeActivity.isRefresh != null) {
            HomeActivity.isRefresh[1] = true;
        }

        addUnreadCountChangeListener(false, context);
        SuDianApp.getInstance().getSpUtil().putString(context, "userName", null);
        SuDianApp.getInstance().getSpUtil().putString(context, "phoneNumber", null);
        SuDianApp.getInstance().getSpUtil().putString(context, "inviteCode", null);
        SuDianApp.getInstance().getSpUtil().putString(context, "headImage", null);
        SuDianApp.getInstance().getSpUtil().putBoolean(context, "isLogin", false);
        SuDianApp.getInstance().getSpUtil().putBoolean(context, "isLoginFirst", false);
        SuDianApp.getInstance().getSpUtil().putString(context, "Cookie", null);
        SuDianApp.getInstance().getSpUtil().putInt(context, "ifBillVip", -1);
        SDJumpUtil.refreshHomeDataIndex(0);
        SDModule.localMap = new HashMap<>();
        PicSelUtil.clearCacheDir();
        // Unicorn.logout runs two seconds later on the calling thread's looper, so this method
        // must be called from a looper thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                Unicorn.logout();
            }
        }, 2000);


        // The crash reporter's user id is cleared and the socket client logs out immediately,
        // before the delayed customer-service logout.
        CrashReport.setUserId("");
        EchoClient.getInstance().logout();

    }

    /**
     * 本应用是否在运行
     *
     * @param context
     * @return
     */
    public static boolean isAlive(Context context) {
        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks has been limited since Android 5.0 to the caller's own tasks. A task
        // counts only when both its top and its base activity belong to the hard-coded package
        // name, which must change if the application id changes.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = myManager
                .getRunningTasks(100);
        for (int i = 0; i < runningTaskInfos.size(); i++) {
            if (runningTaskInfos.get(i).topActivity
                    .getPackageName().equals("com.ellanor.sudian") && runningTaskInfos.get(i).baseActivity
                    .getPackageName().equals("com.ellanor.sudian")) {
                return true;
            }
        }

        return false;
    }

    public static String encryption(String s, int start, int end) {
        // Keeps the first start characters and appends end − start asterisks; characters after end
        // are dropped. For example "abcdef", 2, 4 gives "ab**".
        String result = s.substring(0, start);
        for (int i = 0; i < end - start; i++) {
            result += "*";
        }
        return result;
    }

    public static String encryption(String s, int start) {
        // Masks everything after start; for example "abcdef" with 2 gives "ab****".
        return encryption(s, start, s.length());
    }

    /**
     * 生成指定Layout的截图并保存图片
     *
     * @param context
     * @param root
     * @return
     */
    public static boolean saveScreenshot(Context context, View root) {
        //1. 获得Root Layout
        root.getRootView();

        //2. 获取当前界面的截图
        root.setDrawingCacheEnabled(true);
        // The drawing cache must be enabled and built before getDrawingCache returns a bitmap;
        // createBitmap then takes a copy, so the saved image does not depend on the cache.
        root.buildDrawingCache();

        if (root.getDrawingCache() == null) return false;

        //3. Bitmap快照
        Bitmap bmp = Bitmap.createBitmap(root.getDrawingCache());

        //4. 保存到快照
        if (bmp != null) {
            try {
                // Returns true whenever saveImageToGallery returns without throwing.
                saveImageToGallery(context, bmp);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        } else
            return false;
    }

    public static void saveImageToGallery(Context context, Bitmap bmp) {
        //1. 创建二维码文件夹
        File appDir = StorageUtils.getOwnCacheDirectory(context.getApplicationContext(),
                Constants.qrImageDir);

        // mkdir creates only the last path segment, so the parent returned by StorageUtils must
        // already exist.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        //2. 保存图片到文件夹
        //2.1 创建图片文件
        String fileName = DateUtil.getNowDateminStr() + ".png";
        File file = new File(appDir, fileName);

        //2.2 字节流输出Bitmap
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality argument 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //3. 发送系统广播
        Intent sysintent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.parse("file://" + file.getAbsolutePath());
        sysintent.setData(uri);
        context.sendBroadcast(sysintent);
    }

    //返回Weex文件地址
    public static String getLocalJs(String url) {
        return FileUtil.getFilePath(url);

    }

    /**
     * 返回zip解压后本地weex文件地址，不存在则返回空串
     *
     * @param url
     * @return
     */
    public static String getLocalZipJs(String url) {
        if (isEmpty(url)) {
            return "";
        }
        String host = getUrlHost(url);
        if (isEmpty(host)) {
            return "";
        }
        File wxFile = PicSelUtil.getFile(host);
        if (!wxFile.exists()) {
            return "";
        }
        if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"));
        }

        // Only the last path segment is used, so any subdirectories in the URL path are ignored in
        // the lookup.
        String name = url.substring(url.lastIndexOf("/") + 1);

        File file = new File(wxFile.getAbsolutePath(), name);
        if (file.exists()) {
            return "file://" + file.getAbsolutePath();
        }
        return "";
    }

    /**
     * 获取JS目录
     *
     * @return
     */
    public static String getZipJsDir(String host) {
        // PicSelUtil.getAndCreateDir creates the directory when needed; a null result gives "".
        File file = PicSelUtil.getAndCreateDir(host);
        if (file != null) {
            return file.getAbsolutePath();
        }
        return "";
    }

    public static String getFileAddSpace(String str) {
        // Inserts a space after every four characters: "1234567890" becomes "1234 5678 90", and a
        // length that is a multiple of four, such as "12345678", gets a trailing space.
        str = str.replaceAll("(.{4})", "$1 ");
        return str;
    }

    public static Map<String, Object> getMap(String key, Object o) {
        // Builds one {key, value} entry; syncLogin serializes a list of these as the
        // customer-service profile data.
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("value", o);
        return map;
    }

    /**
     * 是否是wifi环境
     *
     * @param context
     * @return
     */
    private static boolean isWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // True only when an active network exists and its type is Wi-Fi; no active network gives
        // false.
        if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    public static void clearSysCache() {
        // Clears the HTTP cache for older versions, then every cache directory managed by
        // PicSelUtil.
        CacheUtil.clearOldVersionCache(SuDianApp.getInstance());//清空加速模式下的缓存
        PicSelUtil.clearAllCacheDir();//清空存储下cache文件
    }

    /**
     * 颜色渐变：按fraction在startColor与endColor之间取色，black为true时按1-fraction取色
     * 颜色格式不合法时返回白色
     */
    public static int colorOffset(String startColor, String endColor, float fraction, boolean black) {
        // Both colours must pass isColorStr, otherwise white is returned; alpha bytes are masked
        // off, and Color.rgb returns an opaque result.
        if (!isColorStr(startColor) || !isColorStr(endColor)) {
            return Color.parseColor("#FFFFFF");
        }
        int sr, sg, sb;
        int startColorInt = Color.parseColor(startColor);
        sr = (startColorInt & 0xff0000) >> 16;
        sg = (startColorInt & 0xff00) >> 8;
        sb = (startColorInt & 0xff);

        int er, eg, eb;
        int endColorInt = Color.parseColor(endColor);
        er = (endColorInt & 0xff0000) >> 16;
        eg = (endColorInt & 0xff00) >> 8;
        eb = (endColorInt & 0xff);

        int nr, ng, nb;
        // Each channel is interpolated linearly and truncated. For example, #000000 to #FFFFFF at
        // fraction 0.5 gives 127 per channel; with black true and fraction 0.25, the weight 0.75
        // gives 191.
        if (!black) {
            nr = (int) (sr + fraction * (er - sr));
            ng = (int) (sg + fraction * (eg - sg));
            nb = (int) (sb + fraction * (eb - sb));
        } else {
            float saturation = 1 - fraction;
            nr = (int) (sr + saturation * (er - sr));
            ng = (int) (sg + saturation * (eg - sg));
            nb = (int) (sb + saturation * (eb - sb));

        }

        return Color.rgb(nr, ng, nb);
    }

    /**
     * Shared long-press handler that openImgPreview installs on the preview activity; it casts the
     * context to Activity and shows a save-picture popup at the bottom centre.
     */
    private static TouchLongI touchLongI = new TouchLongI() {
        @Override
        public void setImgUrl(Context context, View view, String url) {
            new SavePicPopupWindow((Activity) context, url).showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    };

    /**
     * 添加商详图片
     *
     * @param context
     * @param videoList
     * @param parentVideo
     * @return
     */
    public static List<ImageView> addImages(Context context, List<NewsBean> videoList, LinearLayout parentVideo) {
        // Returns the views created in this call; an empty or null list hides the container and
        // returns an empty list.
        List<ImageView> tempImgO = new ArrayList();
        if (videoList == null || videoList.size() <= 0) {
            parentVideo.setVisibility(View.GONE);
        } else {
            parentVideo.setVisibility(View.VISIBLE);
            // Views are built only when the container is empty, so repeat calls on a filled
            // container return an empty list and leave existing views as they are.
            if (parentVideo.getChildCount() == 0) {
                try {
                    // The full URL list is built before the loop, so every click listener previews
                    // all images, starting at its own index.
                    List<String> videoListStr = new ArrayList<String>();
                    for (NewsBean nb : videoList) {
                        videoListStr.add(nb.getImgUrl());
                    }
                    for (int i = 0; i < videoList.size(); i++) {
                        final NewsBean detailsBean = videoList.get(i);

                        ImageView ivDetailsImg = new ImageView(parentVideo.getContext());
                        ivDetailsImg.setAdjustViewBounds(true);
                        ivDetailsImg.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT));
                        String urlImg = detailsBean.getImgUrl();
                        ImageLoadUtils.doLoadImageUrl(ivDetailsImg, urlImg);
                        parentVideo.addView(ivDetailsImg);
                        final int postion = i;
                        ivDetailsImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openImgPreview(context, postion, videoListStr, false);
                            }
                        });
                        // The tag holds the image URL for later lookup; if an exception stops the
                        // loop, the views added so far are still returned.
                        ivDetailsImg.setTag(detailsBean.getImgUrl());
                        tempImgO.add(ivDetailsImg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return tempImgO;
    }

    /**
     * 拉起其他应用程序
     *
     * @param context
     */
    public static void openApp(Context context, String launchPath) {

        try {
            //追加时间戳参数
            if (!launchPath.contains("?")) {
                launchPath += "?r=" + System.currentTimeMillis();
            } else {
                launchPath += "&r=" + System.currentTimeMillis();
            }

            LogUtil.d("0.0", "拉起指定app:" + launchPath);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(launchPath));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Overall flow: a non-APK or empty URL opens a store app or the browser. An APK URL first
     * needs storage permission; when that is missing on Android 6.0 or later, the permission is
     * requested and nothing is downloaded, so the caller must call again after it is granted.
     */
    public static void downApk(final WeakReference<Activity> mContext, String downUrl) {
        downloadId = 0;
        if (isEmpty(downUrl) || !downUrl.endsWith(".apk")) {
            if (BBCUtil.isAvilible(mContext.get(), "com.tencent.android.qqdownloader")) {
                BBCUtil.launchAppDetail(mContext.get().getApplication(), "com.ellanor.sdplay", "com.tencent.android.qqdownloader");// 启动应用商店应用宝的界面
            } else {
                if (!isEmpty(downUrl)) {
                    openWebBrowser(mContext.get(), downUrl);
                } else {
                    openWebBrowser(mContext.get(), "https://a.app.qq.com/o/simple.jsp?pkgname=com.ellanor.sdplay");
                }
            }
        } else {

            // checkPermission reports the package's current grant; below Android 6.0 the grant
            // comes from install time, so no request is made.
            boolean per = mContext.get().getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, mContext.get().getPackageName()) == PackageManager.PERMISSION_GRANTED ? true : false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !per) {
                ActivityCompat.requestPermissions(mContext.get(), new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            } else {
                ExecutorServiceUtil.getInstence().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Any earlier APK at the fixed path is deleted first, so checkStatus only
                        // finds the file from this download.
                        File apkPath = PicSelUtil.getFile(Constants.apkName);
                        if (apkPath.exists()) {
                            apkPath.delete();
                        }
                        ToastUtil.show(mContext.get(), "正在下载安装包");
                        // Runs on the executor thread; downloadId stays 0 until this returns, and
                        // checkStatus ignores broadcasts until then.
                        downloadId = BBCHttpUtil.downAPK(mContext.get(), downUrl, Constants.apkName, null);
                    }
                });
                // A new receiver is registered on the activity for every download started. The
                // DOWNLOAD_COMPLETE broadcast fires for any download, but checkStatus queries only
                // downloadId and unregisters this receiver on success or failure.
                BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        checkStatus(mContext, this);
                    }
                };
                mContext.get().registerReceiver(broadcastReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            }
        }
    }

    /**
     * 打开应用市场
     */
    public static void noApkInstall(WeakReference<Activity> mContext) {
        String downUrl = "";
        // Fallback store page opened in the browser when installation fails.
        downUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.ellanor.sdplay";
        openWebBrowser(mContext.get(), downUrl);
    }

    /**
     * 检测下载状态
     */
    private static void checkStatus(WeakReference<Activity> mContext, BroadcastReceiver broadcastReceiver) {
        try {
            // Without a recorded id there is nothing to query; paused, pending and running states
            // leave the receiver registered for the next broadcast.
            if (downloadId <= 0) {
                return;
            }
            DownloadManager downloadManager = (DownloadManager) mContext.get().getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor c = downloadManager.query(query);
            if (c != null) {
                if (c.moveToFirst()) {
                    int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    switch (status) {
                        case DownloadManager.STATUS_PAUSED:
                        case DownloadManager.STATUS_PENDING:
                        case DownloadManager.STATUS_RUNNING:
                            break;
                        case DownloadManager.STATUS_SUCCESSFUL:
                            c.close();
                            LogUtil.d("0.0", "apk下载完成");
                            // On success the APK is read from the same fixed path the download
                            // wrote to; if installation fails the store page opens, and a missing
                            // file sends the user to a store app or the browser.
                            final File apkPath = PicSelUtil.getFile(Constants.apkName);
                            if (apkPath.exists()) {
                                BaseLangUtil.installApk(mContext.get(), apkPath, new InstallApkListener() {
                                    @Override
                                    public void fail() {
                                        noApkInstall(mContext);
                                    }
                                });
                            } else {
                                nextOpenDownUrl(mContext);
                            }
                            if (broadcastReceiver != null) {
                                mContext.get().unregisterReceiver(broadcastReceiver);
                            }
                            break;
                        // On failure the receiver is removed, errors from that removal are
                        // ignored, and the user is sent to a store app or the browser; every
                        // exception in this method is swallowed.
                        case DownloadManager.STATUS_FAILED:
                            LogUtil.d("0.0", "apk下载失败");
                            c.close();
                            if (broadcastReceiver != null) {
                                try {
                                    mContext.get().unregisterReceiver(broadcastReceiver);
                                } catch (Exception e) {
                                }
                            }
                            nextOpenDownUrl(mContext);
                            break;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    private static void nextOpenDownUrl(WeakReference<Activity> mContext) {
        String downUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.ellanor.sdplay";
        // Prefers the store app when its package is installed, otherwise opens the store page in
        // the browser.
        if (BBCUtil.isAvilible(mContext.get(), "com.tencent.android.qqdownloader")) {
            BBCUtil.launchAppDetail(mContext.get().getApplication(), "com.ellanor.sdplay", "com.tencent.android.qqdownloader");// 启动应用商店应用宝的界面
        } else {
            openWebBrowser(mContext.get(), downUrl);
        }
    }

    /**
     * 商品属性
     *
     * @param context
     * @param fluidLayout
     * @param group
     */
    public static void addGroupGoodTag(Context context, PredicateLayout fluidLayout, Group group) {
        if (context == null) {
            return;
        }
        if (fluidLayout == null) {
            return;
        }
        if (group == null) {
            return;
        }
        // The layout is cleared first, so repeated binds of a recycled view do not stack tags.
        fluidLayout.removeAllViews();//先清空
        List<String> listTag = new ArrayList<>();
        int padding4dp = 0;
        int padding5dp = 0;
        int padding2dp = 0;
        if (group.isIfSpecOfApp()) {
            listTag.add("秒杀");
        }
        if (group.isIfNew()) {
            listTag.add("新品");
        }
        if (group.isIfPackageMail()) {
            listTag.add("包邮");
        }
        if (group.isIfTaxFree()) {
            listTag.add("包税");
        }
        if (group.isIfHot()) {
            listTag.add("爆款");
        }
        // deliveryType adds at most one label; values other than 1, 2, 4 and 5 add none.
        if (group.getDeliveryType() == 1) {

            listTag.add("保税");
        } else if (group.getDeliveryType() == 5) {
            listTag.add("国内");
        } else if (group.getDeliveryType() == 2 || group.getDeliveryType() == 4) {
            listTag.add("直邮");
        }

        if (group.isIfCompensate()) {
            listTag.add("假一赔十");
        }
        for (int i = 0; i < listTag.size(); i++) {
            //dp转 Px
            String tagName = listTag.get(i);
            TextView textView = new TextView(context);
            textView.setSingleLine(true);
            textView.setTextColor(context.getResources().getColor(R.color.colorRedMain));
            textView.setBackgroundResource(R.drawable.bg_rect_stroke_red_2dp_a50);
            textView.setText(tagName);
            textView.setClickable(true);
            textView.setTextSize(10);
            textView.setGravity(Gravity.CENTER);
            // The dimensions are read inside the loop, so the divider sizes are set only when at
            // least one tag exists. The column divider is also read from R.dimen.padding4dp.
            padding4dp = (int) context.getResources().getDimension(R.dimen.padding4dp);
            padding5dp = (int) context.getResources().getDimension(R.dimen.padding5dp);
            padding2dp = (int) context.getResources().getDimension(R.dimen.padding4dp);
            fluidLayout.setDividerLine(padding5dp);
            fluidLayout.setDividerCol(padding2dp);
            textView.setPadding(padding4dp, 0, padding4dp, 0);
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    (int) context.getResources().getDimension(R.dimen.my_mihui_wait_dot)));
            fluidLayout.addView(textView);
        }


        // The sold-count badge is always added, and inserted at index 0, so it appears before all
        // tags even when no tags exist.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                (int) context.getResources().getDimension(R.dimen.my_mihui_wait_dot)
        );
        linearLayout.setLayoutParams(linearParams);
        linearLayout.setPadding((int) context.getResources().getDimension(R.dimen.padding3dp), 0,
                (int) context.getResources().getDimension(R.dimen.padding3dp), 0);
        linearLayout.setBackgroundResource(R.drawable.bg_rect_red_2dp);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams linearParamsIv = new LinearLayout.LayoutParams((int) context.getResources()
                .getDimension(R.dimen.design_10dp),
                (int) context.getResources().getDimension(R.dimen.design_10dp)
        );
        imageView.setLayoutParams(linearParamsIv);
        imageView.setImageResource(R.mipmap.hot);
        linearLayout.addView(imageView);

        TextView tv = new TextView(context);
        tv.setText("已拼" + group.getGroupBuyStock() + "件");
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(10);
        LinearLayout.LayoutParams linearParamsTv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(linearParamsTv);
        // The margin is set on the params object after it has been assigned; the view keeps the
        // same object, so the margin still applies at layout.
        linearParamsTv.setMargins((int) context.getResources()
                        .getDimension(R.dimen.padding_2dp),
                0, 0, 0);
        linearLayout.addView(tv);
        fluidLayout.addView(linearLayout, 0);
    }

    /**
     * 商品属性
     *
     * @param context
     * @param fluidLayout
     * @param goodBean
     */
    public static void addGoodTag(Context context, PredicateLayout fluidLayout, GoodBean goodBean) {
        if (context == null) {
            return;
        }
        if (fluidLayout == null) {
            return;
        }
        if (goodBean == null) {
            return;
        }
        fluidLayout.removeAllViews();//先清空
        List<String> listTag = new ArrayList<>();
        int padding4dp = 0;
        int padding5dp = 0;
        int padding2dp = 0;
        // The custom server tag is shown only when the flash-sale flag is off, because it sits in
        // the else branch.
        if (goodBean.isIfSpecOfApp()) {
            listTag.add("秒杀");
        } else if (!BBCUtil.isEmpty(goodBean.getSpecialTag())) {
            listTag.add(goodBean.getSpecialTag());//使用后台自定义标签
        }
        if (goodBean.isIfNew()) {
            listTag.add("新品");
        }
        // Either the full-reduction flag or the activity flag adds the same single label; unlike
        // addGroupGoodTag, no sold-count badge is added.
        if (goodBean.isIfFullReduc() || goodBean.isIfActivity()) {
            listTag.add("满减");
        }
        if (goodBean.isIfPackageMail()) {
            listTag.add("包邮");
        }
        if (goodBean.isIfTaxFree()) {
            listTag.add("包税");
        }
        if (goodBean.isIfHot()) {
            listTag.add("爆款");
        }
        if (goodBean.getDeliveryType() == 1) {
            listTag.add("保税");
        } else if (goodBean.getDeliveryType() == 5) {
            listTag.add("国内");
        } else if (goodBean.getDeliveryType() == 2 || goodBean.getDeliveryType() == 4) {
            listTag.add("直邮");
        }

        if (goodBean.isIfCompensate()) {
            listTag.add("假一赔十");
        }
        for (int i = 0; i < listTag.size(); i++) {
            //dp转 Px
            String tagName = listTag.get(i);
            TextView textView = new TextView(context);
            textView.setSingleLine(true);
            textView.setTextColor(context.getResources().getColor(R.color.colorRedMain));
            textView.setBackgroundResource(R.drawable.bg_rect_stroke_red_2dp_a50);
            textView.setText(tagName);
            textView.setClickable(true);
            textView.setTextSize(10);
            textView.setGravity(Gravity.CENTER);
            padding4dp = (int) context.getResources().getDimension(R.dimen.padding4dp);
            padding5dp = (int) context.getResources().getDimension(R.dimen.padding5dp);
            padding2dp = (int) context.getResources().getDimension(R.dimen.padding4dp);
            fluidLayout.setDividerLine(padding5dp);
            fluidLayout.setDividerCol(padding2dp);
            textView.setPadding(padding4dp, 0, padding4dp, 0);
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    (int) context.getResources().getDimension(R.dimen.my_mihui_wait_dot)));
            fluidLayout.addView(textView);
        }
    }

    /**
     * 打开地图
     *
     * @param activity
     * @param address
     * @param lng
     * @param lat
     */
public static void openMapApp(Activity activity, String address, String lng, String lat) {
    // All three values must be non-blank. The first installed map app in the fixed order is used,
    // and a toast is shown when none is found.
    if (BBCUtil.isEmpty(address)) {
        return;
    }
    if (BBCUtil.isEmpty(lng)) {
        return;
    }
    if (BBCUtil.isEmpty(lat)) {
        return;
    }
    if (SuDianApp.getInstance().checkApkExist("com.baidu.BaiduMap")) {
        // The first app receives the raw lat,lng; the other two receive coordinates converted by
        // bd_decrypt.
        activity.startActivity(new Intent("android.intent.action.VIEW",
                android.net.Uri.parse("baidumap://map/geocoder?location=" + lat + "," + lng)));
    } else if (SuDianApp.getInstance().checkApkExist("com.autonavi.minimap")) {
        // Double.parseDouble throws NumberFormatException for non-numeric lat or lng, and it is
        // not caught here; temp[1] is latitude and temp[0] longitude.
        String[] temp = bd_decrypt(Double.parseDouble(lat), Double.parseDouble(lng));
        activity.startActivity(new Intent(
                "android.intent.action.VIEW",
                Uri.parse("androidamap://route?sourceApplication="
                        + activity.getResources().getString(R.string.app_name)
                        + "&slat=&slon=&sname=我的位置&dlat="
                        + temp[1] + "&dlon=" + temp[0] + "&dname=" + address + "&dev=0&t=2")));
    } else if (SuDianApp.getInstance().checkApkExist("com.tencent.map")) {
        String[] temp = bd_decrypt(Double.parseDouble(lat), Double.parseDouble(lng));
        activity.startActivity(new Intent(
                "android.intent.action.VIEW",
                Uri.parse("qqmap://map/routeplan?type=drive&from=&fromcoord=&to="
                        + address + "&tocoord=" + temp[1] + "," + temp[0]
                        + "&policy=0&referer=" + activity.getResources().getString(R.string.app_name))));
    } else {
        ToastUtil.show(activity, "未安装地图应用");
    }
}

    /**
     * 百度地图经纬度解密 百度地图是用bd-09坐标保存的
     *
     * @param gg_lat
     * @param gg_lon
     */
    public static String[] bd_decrypt(double gg_lat, double gg_lon) {
        // The result is ordered {longitude, latitude}, the reverse of the parameter order, and
        // each value is converted with full Double.toString precision.
        String[] temp = new String[2];
        double x = gg_lon - 0.0065, y = gg_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI);
        double gg_lng = z * Math.cos(theta);
        double gg_lat2 = z * Math.sin(theta);
        temp[0] = gg_lng + "";
        temp[1] = gg_lat2 + "";
        return temp;
    }

    /**
     * 检测存储权限
     *
     * @return
     */
    public static boolean checkStoragePer(Activity context) {
        boolean per = context.getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, context
                .getPackageName()) == PackageManager.PERMISSION_GRANTED ? true : false;
        // When the permission is missing on Android 6.0 or later, it is requested but false is
        // still returned; the outcome arrives later in the activity's onRequestPermissionsResult
        // with request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !per) {
            ActivityCompat.requestPermissions(context, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }
        return per;
    }

    /**
     * 批量保存九宫图片
     */
    public static void save9Img(final Context context, final List<String> imgs) {
        if (imgs == null || imgs.size() == 0) {
            return;
        }
        // Downloads run one after another on a new thread, and the method returns at once with no
        // completion callback.
        new Thread() {
            @Override
            public void run() {
                super.run();
                for (String url : imgs) {
                    if (!isEmpty(url) && url.startsWith("http")) {
                        BBCHttpUtil.download9Picture(context, url);
                    } else {
                        // URLs that are blank or do not start with "http" are skipped and reported
                        // to the crash log together with the stored weex version.
                        CrashLog.postBuglyException(false, new Exception("weex版本号：" + MMKVUtil.getString("weex_version") + ",图片下载失败"), "图片下载链接:" + url);
                    }
                }
            }
        }.start();
    }

    /**
     * 保存视频地址
     *
     * @param context
     */
    public static void saveVideo(final Context context, final String videoUrl) {
        if (BaseLangUtil.isEmpty(videoUrl)) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The download runs on a new thread; the method returns immediately, and a blank
                // URL does nothing.
                BBCHttpUtil.downVideo(context, videoUrl);
            }
        }.start();

    }

    /**
     * 打开微信
     *
     * @return
     */
    public static void openWX(final Context context) {
        if (BBCUtil.isWXAppInstalledAndSupported(context)) {
            Intent intent = new Intent();
            // Starts the launcher activity of the given package explicitly; FLAG_ACTIVITY_NEW_TASK
            // lets a non-Activity context start it.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } else {
            ToastUtil.show(context, "未检测到微信客户端，请安装");
        }
    }

    /**
     * 打开图片预览
     *
     * @param position
     * @param photos
     */
    public static void openImgPreview(Context context, int position, List<String> photos, boolean isDelete) {
        if (photos == null) {
            return;
        }
        // A position past the end falls back to the first image; the context is cast to Activity,
        // so callers must pass one.
        if (position >= photos.size()) {
            position = 0;
        }
        List<LocalMedia> selectMedia = new ArrayList<>();
        for (String photo : photos) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setCompressed(false);
            localMedia.setCut(false);
            localMedia.setPath(photo);
            selectMedia.add(localMedia);
            LogUtil.d("0.0", "图片：" + photo);
        }
        PictureSelector.create((Activity) context)
                .themeStyle(R.style.picture_default_style)
                .openExternalPreview(position, selectMedia, isDelete);
        // This sets a static field on the preview activity, so the long-press handler applies to
        // every preview opened afterwards.
        PictureExternalPreviewActivity.touchLongI = touchLongI;
    }

    /**
     * Hashes the first signing certificate three ways and logs all three; only the SHA-1 string is
     * returned, and any exception gives null.
     */
    public static String logSignature(PackageInfo packageInfo) {
        String sha1 = null;
        try {
            Signature sign = packageInfo.signatures[0];
            String md5 = encryptionMD5(sign.toByteArray());
            sha1 = encryptionSHA1(sign.toByteArray());
            String sha256 = encryptionSHA256(sign.toByteArray());
            LogUtil.e("0.0", "md5--" + md5);
            LogUtil.e("0.0", "sha1--" + sha1);
            LogUtil.e("0.0", "sha256--" + sha256);
        } catch (Exception e) {
        }
        return sha1;
    }

    /**
     * 对byte进行MD5加密
     *
     * @param byteStr 需要加密的内容
     * @return 返回 byteStr的md5值
     */
    public static String encryptionMD5(byte[] byteStr) {
        MessageDigest messageDigest = null;
        String md5StrBuff = "";
        try {
            // MD5 is taken over the raw signature bytes; the SHA variants below parse the bytes as
            // X.509 and hash the re-encoded certificate. A missing algorithm gives "".
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(byteStr);
            md5StrBuff = byte2HexFormatted(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();

        }
        return md5StrBuff;
    }

    /**
     * 对byte进行SHA1加密
     *
     * @param byteStr 需要加密的内容
     * @return 返回 byteStr的sha1值
     */
    public static String encryptionSHA1(byte[] byteStr) {
        // Parses the bytes as an X.509 certificate and returns the SHA-1 of its encoding as
        // colon-separated uppercase hex; digest and encoding errors are printed and give null.
        ByteArrayInputStream bais = new ByteArrayInputStream(byteStr);
        CertificateFactory certificateFactory = null;
        try {
            certificateFactory = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            e.printStackTrace();
        }
        X509Certificate cert = null;
        try {
            cert = (X509Certificate) certificateFactory.generateCertificate(bais);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strBuff = null;

        try {
            strBuff = byte2HexFormatted(MessageDigest.getInstance("SHA1").digest(cert.getEncoded()));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }

        return strBuff;
    }

    /**
     * byte数组转为冒号分隔的大写十六进制字符串
     *
     * @param arr
     * @return
     */
    private static String byte2HexFormatted(byte[] arr) {
        StringBuilder str = new StringBuilder(arr.length * 2);
        for (int i = 0; i < arr.length; i++) {
            // Integer.toHexString sign-extends negative bytes, so (byte)0xAB gives "ffffffab" and
            // only the last two digits are kept, while 0x05 gives "5" and is padded to "05";
            // {0x0A, 0xFF} becomes "0A:FF", 3n−1 characters in all.
            String h = Integer.toHexString(arr[i]);
            int l = h.length();
            if (l == 1) h = "0" + h;
            if (l > 2) h = h.substring(l - 2, l);
            str.append(h.toUpperCase());
            if (i < (arr.length - 1)) str.append(':');
        }
        return str.toString();
    }

    /**
     * 对byte进行SHA256加密
     *
     * @param byteStr 需要加密的内容
     * @return 返回 byteStr的sha256值
     */
    public static String encryptionSHA256(byte[] byteStr) {
        // Same steps as encryptionSHA1 with SHA-256, giving 32 bytes as colon-separated uppercase
        // hex.
        ByteArrayInputStream bais = new ByteArrayInputStream(byteStr);
        CertificateFactory certificateFactory = null;
        try {
            certificateFactory = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            e.printStackTrace();
        }
        X509Certificate cert = null;
        try {
            cert = (X509Certificate) certificateFactory.generateCertificate(bais);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strBuff = null;

        try {
            strBuff = byte2HexFormatted(MessageDigest.getInstance("SHA-256").digest(cert.getEncoded()));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }

        return strBuff;
    }

    /**
     * 校验应用签名
     */
    @SuppressLint("PackageManagerGetSignatures")
    public static void checkSafeApp(Context context) {
        // The SHA-1 of the installed signature is compared with NativeHelper.getSha1(). A null
        // digest also counts as a mismatch; it is reported, a toast is shown, and two seconds
        // later the local map is reset and all activities are finished. Exceptions are swallowed.
        try {
            PackageInfo sign = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            String sha1 = logSignature(sign);
            if (!NativeHelper.getSha1().equals(sha1)) {
                // 程序被修改
                CrashLog.postBuglyException(false, new Exception("素店app被违法篡改"), "安全检测，素店app被违法篡改，即将退出");
                ToastUtil.show(context, "安全检测，素店app被违法篡改，即将退出");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SDModule.localMap = new HashMap<>();
                        ActivityUtil.getInstance().finishAllActivity();
                    }
                }, 2000);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 根据公钥 模 进行加密
     *
     * @param str 密码
     * @return
     */
    public static String getRSAPwd(String str, RsaBean rsaBean) {
        // A null bean returns the input unchanged; a non-blank public key string is preferred,
        // otherwise the key is built from the modulus and exponent.
        String strPwd = str;
        if (rsaBean == null) {
            return strPwd;
        }

        if (!BBCUtil.isEmpty(rsaBean.getPublicKey())) {
            strPwd = RSAUtils2.encryptByPublic(str, rsaBean.getPublicKey());
        } else {
            strPwd = RSAUtils.encryptString(RSAUtils.getRSAPublidKey(rsaBean.getModulus(), rsaBean.getExponent()), str);
        }
        return strPwd;
    }

    /**
     * 取数组最大值
     *
     * @param args
     * @return
     */
    public static int findMax(int[] args) {
        // args must hold at least one element because args[0] seeds the result; for example {3, 9,
        // 2} gives 9.
        int temp = args[0];
        for (int arg : args) {
            if (arg > temp) {
                temp = arg;
            }
        }
        return temp;
    }

    /**
     * 取数组最小值
     *
     * @param args
     * @return
     */
    public static int findMin(int[] args) {
        // Same non-empty precondition as findMax; for example {3, 9, 2} gives 2.
        int temp = args[0];
        for (int arg : args) {
            if (arg < temp) {
                temp = arg;
            }
        }
        return temp;
    }

    /**
     * Bitmap转换为byte[]
     *
     * @param bitmap
     * @param needRecycle
     * @return
     */
    public static byte[] bmpToByteArray(final Bitmap bitmap, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The bytes are captured before recycling, so needRecycle true is allowed, but the caller
        // must not draw the bitmap afterwards.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /*
     * 通过url获取byte数组
     * @param url
     * @return
     */
    public static byte[] getByteByUrl(String url) {
        // This makes a blocking network call, so it must run off the main thread; Android throws
        // NetworkOnMainThreadException there.
        InputStream inStream = null;
        try {
            URL targetUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) targetUrl.openConnection();

            // Any response other than 200 leaves inStream null; the decode then yields no bitmap,
            // the resulting exception is caught below, and null is returned.
            if (conn.getResponseCode() == 200) {
                inStream = conn.getInputStream();
            }
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        try {

            Bitmap bitMap = BitmapFactory.decodeStream(inStream);//生成位图
            int options = 100;//解码质量
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitMap.compress(Bitmap.CompressFormat.JPEG, 100, bos);//质量压缩方法，把压缩后的数据存放到bos中 (100表示不压缩)
            byte[] bitmapBytes = bos.toByteArray();//压缩后转换为byte数据
            // The limit is 127 × 1024 = 130048 bytes. Each pass recompresses at the current
            // quality, and quality falls by 10 after each pass; if it reaches 0 while still too
            // large, a last pass at quality 1 is used whatever its size.
            while (bitmapBytes.length > 127 * 1024) {//循环判断如果压缩后图片是否大于127k,大于继续压缩
                bos.reset();//重置
                bitMap.compress(Bitmap.CompressFormat.JPEG, options, bos);//这里压缩options%，把压缩后的数据存放到bos中
                bitmapBytes = bos.toByteArray();//获得压缩后的数据转换为byte数组
                options -= 10;// 每次都减少10
                if (options <= 0) {  //也就是说循环退出的条件是bitmapBytes的大小已经满足要求、或者options的大小已经小于等于0.
                    bos.reset();//重置
                    bitMap.compress(Bitmap.CompressFormat.JPEG, 1, bos);//以最低质量压缩
                    bitmapBytes = bos.toByteArray();//获得压缩后的数据转换为数组对象
                    break;
                }
            }
            bitMap.recycle();//回收Bitmap对象
            return bitmapBytes;
        } catch (Exception e) {
            LogUtil.e("0.0", e.toString());
            return null;
        }
    }


    // 转换流格式
    public static byte[] inputStreamToByte(InputStream is, Bitmap bitmap) {
        // Reads one byte at a time until end of stream; the stream is not closed here, and any
        // exception gives null.
        try {
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
            int ch;
            while ((ch = is.read()) != -1) {
                bytestream.write(ch);
            }
            byte imgdata[] = bytestream.toByteArray();
            bytestream.close();
            return imgdata;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 版本号是否大于121
     *
     * @param context
     * @return
     */
    public static boolean isBigVer121(Context context) {
        // A strict comparison: version code 121 gives false and 122 gives true.
        return VersionUtil.getVersionCode(context) > 121;
    }

    public static double getAspectRatio(Activity context) {
        // Uses the real display size including system bars; for example 1080 × 2340 gives about
        // 0.4615, and rotation swaps the ratio.
        double aspectRatio = (getRealWidth(context) * 1.0) / getRealHeight(context);
        return aspectRatio;
    }

    public static int getRealWidth(Activity context) {
        Point mPoint = new Point();
        context.getWindowManager().getDefaultDisplay().getRealSize(mPoint);
        int widthpx = mPoint.x;
        return widthpx;
    }

    public static int getRealHeight(Activity context) {
        Point mPoint = new Point();
        context.getWindowManager().getDefaultDisplay().getRealSize(mPoint);
        int HeightPx = mPoint.y;
        return HeightPx;
    }

    public static int getHeight(int aspectRatioX, int aspectRatioY, int w8dp) {
        // Integer division happens before the multiply, so 1000 wide at 16:9 gives 1000 / 16 = 62,
        // then 558 rather than 562; aspectRatioX must not be 0.
        int view_h = w8dp / aspectRatioX * aspectRatioY;
        return view_h;
    }

    //加密
    public static String getDesValue(Map<String, Object> mapks) {
        //升序参数集合
        String c = "";
        try {
            // The sorted query string is DES-encrypted; the decrypt step only feeds a log line.
            // Any failure returns "".
            String asciidesc = getStrFromMap(mapks);
            String des = DesUtil.encrypt(asciidesc);
            c = des;
            LogUtil.e("0.0", "des加密：" + c);
            String m = DesUtil.decrypt(c);

            LogUtil.e("0.0", "des解密：" + m);
        } catch (Exception e) {
            LogUtil.e("0.0", e.toString());
        }
        return c;
    }

    public static String getStrFromMap(Map<String, Object> mapks) {
        String asciidesc = "";
        List<String> list = new ArrayList<String>(mapks.keySet());
        // Keys are sorted in String natural order (UTF-16 units, so uppercase before lowercase);
        // {b=2, a=1, B=3} gives "B=3&a=1&b=2". Null values print as "null", and an empty map gives
        // "".
        Collections.sort(list);
        for (int i = 0; i < list.size(); i++) {
            String key = list.get(i);
            Object value = mapks.get(key);
            if (i == list.size() - 1) {
                asciidesc += (key + "=" + value);
            } else {
                asciidesc += (key + "=" + value + "&");
            }
        }
        return asciidesc;
    }

    /**
     * Both streams are closed here, so the caller must not reuse inStream; read errors propagate
     * to the caller.
     */
    public static byte[] readStream(InputStream inStream) throws Exception {
        ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        while ((len = inStream.read(buffer)) != -1) {
            outSteam.write(buffer, 0, len);
        }
        outSteam.close();
        inStream.close();
        byte[] bytes = outSteam.toByteArray();
        return bytes;
    }

    /**
     * 是否合法IMEI（全是0的IMEI不合法）
     *
     * @param IMEI
     * @return
     */
    public static boolean isValidIMEI(String IMEI) {
        if (BaseLangUtil.isEmpty(IMEI)) {
            return false;
        }
        boolean access = false;
        // Returns true at the first character that is not '0', so "000100" and any string with a
        // non-digit pass, while "0000" fails.
        for (int i = 0; i < IMEI.length(); i++) {
            if (!"0".equals("" + IMEI.charAt(i))) {
                access = true;
                return access;
            }
        }
        return access;
    }

    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // The view is made focusable and focused first, because showSoftInput acts on the view
        // that currently has focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    public static void hideSoftInputFromWindow(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view must be attached to a window for the keyboard
        // to hide.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isMainThread(String developer) {
        // 判断是否在主线程
        boolean isMain = Thread.currentThread() == Looper.getMainLooper().getThread();
        if (isMain) {
            LogUtil.e("0.0", "主主主主线程处理" + developer);
        } else {
            LogUtil.e("0.0", "子子子子线程处理" + developer);
        }
        return isMain;
    }

    public static boolean isHttpUrl(String url) {
        if (isEmpty(url)) {
            return false;
        }
        // A plain prefix test: "http" also covers "https", and any string starting with those
        // letters passes.
        if (url.startsWith("http") || url.startsWith("https")) {
            return true;
        }
        return false;
    }

    public static String getWeexUrl(String borderPath, String parameter) {
        String weexUrlPre = Constants.WEEX_HOST;
        if (isEmpty(borderPath)) {
            return weexUrlPre;
        }
        // WEEX_HOST is cut after its last '/', then borderPath and '?' are appended; for example
        // "x/dist/index.js" with "page.js" and "a=1" gives "x/dist/page.js?a=1". A blank
        // borderPath returns WEEX_HOST unchanged.
        weexUrlPre = weexUrlPre.substring(0, weexUrlPre.lastIndexOf("/") + 1);
        weexUrlPre = weexUrlPre + borderPath;
        weexUrlPre += "?";

        // replace removes every occurrence of the character, not only the leading one; for example
        // "?a=1" becomes "a=1".
        if (parameter.startsWith("?")) {
            parameter = parameter.replace("?", "");
        }
        if (parameter.startsWith("&")) {
            parameter = parameter.replace("&", "");
        }
        weexUrlPre += parameter;
        return weexUrlPre;
    }
}
