/*
 * Runs the app's HTTP traffic on a shared thread pool with HttpURLConnection: JSON API calls
 * against Constants.HOST, multipart image uploads, signed PUT uploads to object storage, captcha
 * image fetches and file downloads. reqHttp sends the request and posts the raw body to the main
 * thread. There handleResult parses the code/msg/data envelope, invokes success, empty, error or
 * fail, and adds login, captcha and version-check side effects for some codes. openConnection and
 * saveCookie share the login cookie kept in preferences, so each API request carries the latest
 * session cookie the server set.
 */
package com.ellanor.sudian.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.andlangutil.LangImageUpInterface;
import com.example.test.andlang.http.Base64;
import com.example.test.andlang.http.Des3;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.http.HttpConfig;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.PicSelUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.StorageUtils;
import com.example.test.andlang.util.ToastUtil;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.model.api.OssTokenBean;
import com.ellanor.sudian.myinterface.MyHttpInterface;
import com.ellanor.sudian.myinterface.VideoUploadI;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.ui.safe.SafeImgPwdActivity;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 网络请求入口：Constants.HOST + 路径，线程池里发请求，结果在主线程回调
 * 返回数据格式 {"code":200,"msg":"","data":{}}：
 * 200 有数据 success，200 无数据(null或空列表)、20001、200002 empty，其他code error(提示msg)，
 * 无响应、http状态错误、数据解析失败 fail
 * 登录状态保存在cookie(HttpConfig.cookieName)里，存在"Cookie"(Des3加密)，每次请求带上
 */
public class BBCHttpUtil {

    /**
     * Timeouts in milliseconds (15 s connect, 30 s read), applied to every HttpURLConnection
     * opened here.
     */
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;
    /**
     * Separates multipart parts in upImage; the closing marker is this value with "--" on both
     * sides.
     */
    private static final String BOUNDARY = "----BBCHttpUtilBoundary";

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whichever pool
     * thread posts it.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 解析用gson：model基类是java.util.Observable，跳过java/android类里的字段，只解析app的字段
     */
    private static Gson gson = JsonParseUtil.gson3.newBuilder()
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    // Fields inherited from Observable and other platform classes are left out,
                    // while the model's own fields are filled.
                    String name = f.getDeclaringClass().getName();
                    return name.startsWith("java.") || name.startsWith("android.");
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    // No class is skipped as a whole; filtering happens per field only.
                    return false;
                }
            }).create();

    /**
     * GET请求，参数拼在链接后
     */
    public static <T> void getHttp(Context context, String url, Map<String, ?> params, Type type, LangHttpInterface<T> httpInterface) {
        // Same as the next overload with isShowTip true, so error messages are always shown.
        reqHttp(context, url, params, type, false, null, true, httpInterface);
    }

    /**
     * GET请求
     *
     * @param isShowTip 返回错误code时是否提示msg
     */
    public static <T> void getHttp(Context context, String url, boolean isShowTip, Map<String, ?> params, Type type, LangHttpInterface<T> httpInterface) {
        reqHttp(context, url, params, type, false, null, isShowTip, httpInterface);
    }

    /**
     * POST请求，参数表单提交
     */
    public static <T> void postHttp(Context context, String url, Map<String, ?> params, Type type, LangHttpInterface<T> httpInterface) {
        // Goes through the same path as postHttpContext.
        reqHttp(context, url, params, type, true, null, true, httpInterface);
    }

    /**
     * POST请求(非presenter里调用)
     */
    public static <T> void postHttpContext(Context context, String url, Map<String, ?> params, Type type, LangHttpInterface<T> httpInterface) {
        reqHttp(context, url, params, type, true, null, true, httpInterface);
    }

    /**
     * 带签名的POST请求：参数加signData(BBCUtil.getDesValue)；
     * 返回7001时打开图形验证页面，验证通过后由SafeImgPwdActivity带tag返回(REQ_SAFEIMG)
     *
     * @param tag 验证通过后页面notifyData的tag
     */
    public static <T> void postDesHttp(Context context, String url, Map<String, ?> params, Type type, String tag, LangHttpInterface<T> httpInterface) {
        // The caller's map is copied, so adding signData does not change it.
        HashMap<String, Object> map = new HashMap<>();
        if (params != null) {
            map.putAll(params);
        }
        // getDesValue is evaluated before the put, so the signature covers the caller's params
        // without signData.
        map.put("signData", BBCUtil.getDesValue(map));
        reqHttp(context, url, map, type, true, tag, true, httpInterface);
    }

    /**
     * url is a path relative to Constants.HOST; the reply always reaches handleResult once, on the
     * main thread.
     */
    private static <T> void reqHttp(final Context context, final String url, final Map<String, ?> params, final Type type,
                                    final boolean isPost, final String tag, final boolean isShowTip, final LangHttpInterface<T> httpInterface) {
        ExecutorServiceUtil.getInstence().execute(new Runnable() {
            @Override
            public void run() {
                String body = null;
                HttpURLConnection conn = null;
                try {
                    String reqUrl = Constants.HOST + url;
                    String paramStr = getParamStr(params, isPost);
                    if (!isPost && paramStr.length() > 0) {
                        // Example: "/a?x=1" with params y=2 becomes "/a?x=1&y=2", and "/a" becomes
                        // "/a?y=2".
                        reqUrl = reqUrl + (reqUrl.contains("?") ? "&" : "?") + paramStr;
                    }
                    LogUtil.d("0.0", "请求：" + reqUrl + (isPost ? " 参数：" + paramStr : ""));
                    conn = openConnection(reqUrl);
                    if (isPost) {
                        conn.setRequestMethod("POST");
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                        OutputStream os = conn.getOutputStream();
                        os.write(paramStr.getBytes("UTF-8"));
                        os.close();
                    }
                    // Any other HTTP status leaves body null, which handleResult reports as fail;
                    // the cookie is saved only on 200.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        saveCookie(conn);
                        body = readString(conn.getInputStream());
                    }
                } catch (Exception e) {
                    LogUtil.e("0.0", "请求失败：" + url + " " + e);
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                // body is null both on exceptions and on non-200 statuses.
                final String result = body;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handleResult(context, url, params, type, tag, isShowTip, result, httpInterface);
                    }
                });
            }
        });
    }

    /**
     * 主线程：按code分发回调
     */
    @SuppressWarnings("unchecked")
    private static <T> void handleResult(Context context, String url, Map<String, ?> params, Type type, String tag,
                                         boolean isShowTip, String body, LangHttpInterface<T> httpInterface) {
        // The wait dialog is closed first, whatever the outcome.
        if (context instanceof BaseLangActivity) {
            ((BaseLangActivity) context).dismissWaitDialog();
        }
        // null covers no response, a transport exception and a non-200 status alike.
        if (body == null) {
            httpInterface.fail();
            return;
        }
        int code;
        String msg;
        JsonElement data;
        try {
            JsonObject root = JsonParser.parseString(body).getAsJsonObject();
            // A missing or non-numeric code throws here and ends in fail.
            code = root.get("code").getAsInt();
            // An absent or JSON-null msg becomes "", which later allows a fallback text from
            // HttpConfig.
            msg = root.has("msg") && !root.get("msg").isJsonNull() ? root.get("msg").getAsString() : "";
            data = root.get("data");
        } catch (Exception e) {
            LogUtil.e("0.0", "解析失败：" + url + " " + body);
            httpInterface.fail();
            return;
        }
        LogUtil.d("0.0", "返回：" + url + " " + body);
        if (code == 200) {
            // null, JSON null and an empty array count as empty; an empty object {} is still
            // parsed and passed to success.
            if (data == null || data.isJsonNull() || (data.isJsonArray() && data.getAsJsonArray().size() == 0)) {
                httpInterface.empty();
                return;
            }
            T t;
            try {
                // For String, a primitive gives its text and anything else its raw JSON, e.g.
                // "abc" gives abc and {"a":1} gives {"a":1}.
                if (type == String.class) {
                    t = (T) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
                } else {
                    t = gson.fromJson(data, type);
                }
            } catch (Exception e) {
                LogUtil.e("0.0", "解析失败：" + url + " " + e);
                httpInterface.fail();
                return;
            }
            httpInterface.success(t);
            return;
        }
        // These two codes are reported as empty rather than error, with no tip or side effects.
        if (code == 20001 || code == 200002) {
            httpInterface.empty();
            return;
        }
        if (BBCUtil.isEmpty(msg)) {
            // An empty msg falls back to the text HttpConfig maps to this code.
            msg = HttpConfig.getCodeConfig(code);
        }
        // The tip is shown only when isShowTip is set and some text exists.
        if (isShowTip && !BBCUtil.isEmpty(msg) && context != null) {
            ToastUtil.show(context, msg);
        }
        // Without an Activity context, the last tracked activity is used to launch screens.
        Activity activity = context instanceof Activity ? (Activity) context : ActivityUtil.getInstance().getLastActivity();
        // A MyHttpInterface only receives the code, and the 401, 7001 and 4901 branches below are
        // skipped for it.
        if (httpInterface instanceof MyHttpInterface) {
            //图形验证页面自己处理code
            ((MyHttpInterface<T>) httpInterface).errorCode(code);
        } else if (code == 401) {
            //未登录：清除登录信息，去登录
            if (context != null) {
                // Login data is cleared even when no activity is available to show the login
                // screen.
                BBCUtil.clearData(context);
            }
            // The login screen is not opened again if it is already on top.
            if (activity != null && !ActivityUtil.getInstance().isTopActivity(LoginActivity.class)) {
                Intent intent = new Intent(activity, LoginActivity.class);
                ActivityUtil.getInstance().start(activity, intent);
            }
        } else if (code == 7001) {
            //图形验证码
            if (activity != null) {
                // The params, url and tag go to SafeImgPwdActivity so the request can be repeated
                // after verification; for postDesHttp the params already include signData.
                HashMap<String, Object> copyMap = new HashMap<>();
                if (params != null) {
                    copyMap.putAll(params);
                }
                Intent intent = new Intent(activity, SafeImgPwdActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("tag", tag);
                intent.putExtra("copyMap", copyMap);
                ActivityUtil.getInstance().startResult(activity, intent, SafeImgPwdActivity.REQ_SAFEIMG);
            }
        } else if (code == 4901) {
            //版本更新检查(版本检查接口本身不再触发)
            if (activity instanceof BaseLangActivity && !"/core/getCoreSysVer".equals(url)) {
                OtherHttpUtil.reqVersion((BaseLangActivity) activity);
            }
        }
        // Every non-success, non-empty code ends in error(), after any side effect above.
        httpInterface.error();
    }

    /**
     * 上传单张图片(multipart/form-data，文件参数名HttpConfig.imgUpDefName，类型参数type)，
     * 在线程池里上传，success/fail在主线程回调
     *
     * @param url             上传地址(完整链接)
     * @param isShowDialog    上传时显示等待框
     * @param type            上传类型
     * @param isDismissDialog 上传结束关闭等待框
     */
    public static void upImage(final BaseLangActivity activity, final File file, final String url, boolean isShowDialog,
                               final String type, final boolean isDismissDialog, final LangImageUpInterface upInterface) {
        // The dialog is posted so it opens on the main thread even when upImage is called from a
        // worker.
        if (isShowDialog) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    activity.showWaitDialog();
                }
            });
        }
        ExecutorServiceUtil.getInstence().execute(new Runnable() {
            @Override
            public void run() {
                String imgUrl = null;
                String msg = null;
                HttpURLConnection conn = null;
                try {
                    // Unlike reqHttp, url here is a full link and is not prefixed with
                    // Constants.HOST.
                    conn = openConnection(url);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
                    DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                    // The type part is written only when type is non-null, before the file part.
                    if (type != null) {
                        os.write(("--" + BOUNDARY + "\r\n"
                                + "Content-Disposition: form-data; name=\"type\"\r\n\r\n"
                                + type + "\r\n").getBytes("UTF-8"));
                    }
                    // The file bytes follow this header unchanged; the server reads them under the
                    // field name HttpConfig.imgUpDefName.
                    os.write(("--" + BOUNDARY + "\r\n"
                            + "Content-Disposition: form-data; name=\"" + HttpConfig.imgUpDefName + "\"; filename=\"" + file.getName() + "\"\r\n"
                            + "Content-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                    FileInputStream fis = new FileInputStream(file);
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = fis.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }
                    fis.close();
                    os.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
                    os.close();
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        saveCookie(conn);
                        JsonObject root = JsonParser.parseString(readString(conn.getInputStream())).getAsJsonObject();
                        // Success needs code 200 and a non-null data, which is read as the image
                        // URL string.
                        if (root.get("code").getAsInt() == 200 && root.has("data") && !root.get("data").isJsonNull()) {
                            imgUrl = root.get("data").getAsString();
                        } else if (root.has("msg") && !root.get("msg").isJsonNull()) {
                            msg = root.get("msg").getAsString();
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e("0.0", "图片上传失败：" + e);
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                final String upUrl = imgUrl;
                final String upMsg = msg;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isDismissDialog) {
                            activity.dismissWaitDialog();
                        }
                        // An empty URL, from an exception, a bad status or an error code, shows
                        // the tip and calls fail.
                        if (!BBCUtil.isEmpty(upUrl)) {
                            upInterface.success(upUrl);
                        } else {
                            ToastUtil.show(activity, BBCUtil.isEmpty(upMsg) ? "图片上传失败" : upMsg);
                            upInterface.fail();
                        }
                    }
                });
            }
        });
    }

    /**
     * 视频上传到OSS(用STS临时凭证PUT文件)，结束后在上传线程回调，失败时返回空串
     */
    public static void OssUpFile(Context context, final OssTokenBean ossTokenBean, final File file, final VideoUploadI videoUploadI) {
        // The callback runs on the upload thread, not the main thread; "" means the upload failed.
        ExecutorServiceUtil.getInstence().execute(new Runnable() {
            @Override
            public void run() {
                String resultUrl = "";
                HttpURLConnection conn = null;
                try {
                    // Example key: "video/<millis>_clip.mp4"; the timestamp prefix keeps repeated
                    // uploads of the same file name apart.
                    String objectKey = "video/" + System.currentTimeMillis() + "_" + file.getName();
                    String endpoint = ossTokenBean.getEndpoint();
                    if (!endpoint.startsWith("http")) {
                        endpoint = "https://" + endpoint;
                    }
                    // Path-style address: endpoint/bucket/key, which also becomes the reported URL
                    // on success.
                    String fileUrl = endpoint + "/" + ossTokenBean.getBucketName() + "/" + objectKey;
                    SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                    format.setTimeZone(TimeZone.getTimeZone("GMT"));
                    String date = format.format(new Date());
                    String contentType = "application/octet-stream";
                    // The signed string lists the method, an empty line, content type, date, the
                    // security-token header and /bucket/key; the Content-Type, Date and token
                    // headers sent below must match it exactly.
                    String signStr = "PUT\n\n" + contentType + "\n" + date + "\n"
                            + "x-oss-security-token:" + ossTokenBean.getSecurityToken() + "\n"
                            + "/" + ossTokenBean.getBucketName() + "/" + objectKey;
                    Mac mac = Mac.getInstance("HmacSHA1");
                    mac.init(new SecretKeySpec(ossTokenBean.getAccessKeySecret().getBytes("UTF-8"), "HmacSHA1"));
                    String signature = Base64.encode(mac.doFinal(signStr.getBytes("UTF-8")));

                    conn = (HttpURLConnection) new URL(fileUrl).openConnection();
                    conn.setConnectTimeout(CONNECT_TIMEOUT);
                    conn.setReadTimeout(READ_TIMEOUT);
                    conn.setRequestMethod("PUT");
                    conn.setDoOutput(true);
                    // Fixed-length streaming sends Content-Length up front and avoids buffering
                    // the whole video in memory.
                    conn.setFixedLengthStreamingMode(file.length());
                    conn.setRequestProperty("Content-Type", contentType);
                    conn.setRequestProperty("Date", date);
                    conn.setRequestProperty("x-oss-security-token", ossTokenBean.getSecurityToken());
                    conn.setRequestProperty("Authorization", "OSS " + ossTokenBean.getAccessKeyId() + ":" + signature);
                    OutputStream os = conn.getOutputStream();
                    FileInputStream fis = new FileInputStream(file);
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = fis.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }
                    fis.close();
                    os.close();
                    // Only HTTP 200 reports the URL; every other case reports "".
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        resultUrl = fileUrl;
                    }
                } catch (Exception e) {
                    LogUtil.e("0.0", "视频上传失败：" + e);
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                videoUploadI.onSuccess(resultUrl);
            }
        });
    }

    /**
     * 图形验证码图片：线程池里请求(带cookie)，
     * 图片和点击次数(响应头count)发REQ_HANDLE_CODE_100，提示文字(响应头tip，URL编码)发REQ_HANDLE_CODE_101
     */
    public static void reqHttpBitmap(final String url, final Handler handler) {
        // url is a full link; the session cookie is sent so the captcha belongs to the current
        // session.
        ExecutorServiceUtil.getInstence().execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = openConnection(url);
                    // A non-200 reply sends no message at all.
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return;
                    }
                    saveCookie(conn);
                    // Defaults to 4 when the header is missing; a non-numeric header throws and
                    // sends nothing.
                    int count = 4;
                    String countStr = conn.getHeaderField("count");
                    if (!BBCUtil.isEmpty(countStr)) {
                        count = Integer.parseInt(countStr);
                    }
                    String tip = conn.getHeaderField("tip");
                    InputStream is = conn.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                    // The image and the tip are sent as separate messages, so a tip still arrives
                    // when decoding fails.
                    if (bitmap != null) {
                        Message msg = handler.obtainMessage(SafeImgPwdActivity.REQ_HANDLE_CODE_100);
                        msg.arg1 = count;
                        msg.obj = bitmap;
                        handler.sendMessage(msg);
                    }
                    if (!BBCUtil.isEmpty(tip)) {
                        Message msg = handler.obtainMessage(SafeImgPwdActivity.REQ_HANDLE_CODE_101);
                        msg.obj = URLDecoder.decode(tip, "UTF-8");
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    LogUtil.e("0.0", "图形验证码请求失败：" + e);
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    /**
     * 下载图片保存到相册(调用处已在子线程)
     */
    public static void download9Picture(Context context, String url) {
        // Saved in the app's image cache directory under a name taken from the URL, then announced
        // to the media scanner.
        File file = new File(StorageUtils.getOwnCacheDirectory(context.getApplicationContext(), Constants.imageDir), getFileName(url));
        if (downloadToFile(url, file)) {
            scanFile(context, file);
        }
    }

    /**
     * 下载视频保存到相册(调用处已在子线程)
     */
    public static void downVideo(Context context, String url) {
        // Same flow as download9Picture, including the same directory.
        File file = new File(StorageUtils.getOwnCacheDirectory(context.getApplicationContext(), Constants.imageDir), getFileName(url));
        if (downloadToFile(url, file)) {
            scanFile(context, file);
        }
    }

    /**
     * 下载weex文件，成功后记下weex版本号
     */
    public static void downloadFile(final Context context, final String url, final File file, final int versionNo) {
        ExecutorServiceUtil.getInstence().execute(new Runnable() {
            @Override
            public void run() {
                // The version is recorded only after the whole file was written, so a failed
                // download is retried later.
                if (downloadToFile(url, file)) {
                    PreferencesUtil.putInt(context, "weex_version", versionNo);
                }
            }
        });
    }

    /**
     * 下载weex压缩包，解压到PicSelUtil.getFile(host)目录，成功后记下weex版本号
     */
    public static void downloadFileZip(final Context context, final String url, final File file, final String host, final int versionNo) {
        ExecutorServiceUtil.getInstence().execute(new Runnable() {
            @Override
            public void run() {
                if (!downloadToFile(url, file)) {
                    return;
                }
                try {
                    File dir = PicSelUtil.getFile(host);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    ZipInputStream zis = new ZipInputStream(new FileInputStream(file));
                    ZipEntry entry;
                    byte[] buffer = new byte[4096];
                    while ((entry = zis.getNextEntry()) != null) {
                        File outFile = new File(dir, entry.getName());
                        // Entries whose canonical path falls outside dir, such as "../a.js", are
                        // skipped.
                        if (!outFile.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                            continue;
                        }
                        if (entry.isDirectory()) {
                            outFile.mkdirs();
                            continue;
                        }
                        // Parent folders are created for file entries listed before their
                        // directory entry.
                        outFile.getParentFile().mkdirs();
                        FileOutputStream fos = new FileOutputStream(outFile);
                        int len;
                        while ((len = zis.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                        fos.close();
                    }
                    zis.close();
                    // Recorded only after every entry was extracted without an exception.
                    PreferencesUtil.putInt(context, "weex_version", versionNo);
                } catch (Exception e) {
                    LogUtil.e("0.0", "weex压缩包解压失败：" + e);
                }
            }
        });
    }

    /**
     * 系统下载器下载安装包到PicSelUtil.getFile(name)，返回下载id
     *
     * @param observer 不为空时监听下载进度
     */
    public static long downAPK(Context context, String url, String name, ContentObserver observer) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // The system DownloadManager writes straight to this file and shows a notification while
        // it runs.
        request.setDestinationUri(Uri.fromFile(PicSelUtil.getFile(name)));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setMimeType("application/vnd.android.package-archive");
        long downloadId = downloadManager.enqueue(request);
        if (observer != null) {
            // The observer watches the whole my_downloads URI with descendants, so changes to
            // other downloads of this app also trigger it.
            context.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, observer);
        }
        return downloadId;
    }

    private static HttpURLConnection openConnection(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(CONNECT_TIMEOUT);
        conn.setReadTimeout(READ_TIMEOUT);
        conn.setUseCaches(false);
        String cookie = getCookie();
        // The Cookie header is added only when a session cookie is stored.
        if (!BBCUtil.isEmpty(cookie)) {
            conn.setRequestProperty("Cookie", cookie);
        }
        return conn;
    }

    /**
     * 当前登录cookie(cookieName=value)，没有时返回空串
     */
    private static String getCookie() {
        String cookie = PreferencesUtil.getString(SuDianApp.getInstance(), "Cookie");
        if (BBCUtil.isEmpty(cookie)) {
            return "";
        }
        try {
            // The stored value is the full "name=value" pair saved by saveCookie.
            return Des3.decode(cookie);
        } catch (Exception e) {
            //没有Des3密钥时存的是明文
            return cookie;
        }
    }

    /**
     * 响应里有名为cookieName的cookie时保存(Des3加密，没有密钥时存明文)
     */
    private static void saveCookie(HttpURLConnection conn) {
        // 头名不区分大小写(服务端可能写成Set-cookie)
        List<String> cookies = new ArrayList<>();
        for (Map.Entry<String, List<String>> header : conn.getHeaderFields().entrySet()) {
            if ("Set-Cookie".equalsIgnoreCase(header.getKey())) {
                cookies.addAll(header.getValue());
            }
        }
        for (String cookie : cookies) {
            // Example: "sid=abc; Path=/; HttpOnly" keeps "sid=abc".
            String nameValue = cookie.split(";")[0].trim();
            // Only the cookie named HttpConfig.cookieName is kept; if several arrive, the last one
            // wins.
            if (nameValue.startsWith(HttpConfig.cookieName + "=")) {
                String value;
                try {
                    value = Des3.encode(nameValue);
                } catch (Exception e) {
                    value = nameValue;
                }
                PreferencesUtil.putString(SuDianApp.getInstance(), "Cookie", value);
            }
        }
    }

    /**
     * 参数拼接(值为String.valueOf)：POST按表单编码；GET除%和+外编码(调用处已编码过的参数不再重复编码)
     */
    private static String getParamStr(Map<String, ?> params, boolean isPost) throws IOException {
        StringBuilder sb = new StringBuilder();
        if (params == null) {
            // No params give an empty string, so GET adds no "?" and POST sends an empty body.
            return "";
        }
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            //值为null的参数不传
            if (entry.getValue() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("&");
            }
            String value = String.valueOf(entry.getValue());
            // Keys are always form-encoded; only values differ between GET and POST.
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append("=");
            // Form encoding turns a space into "+", while encodeQuery gives "%20".
            sb.append(isPost ? URLEncoder.encode(value, "UTF-8") : encodeQuery(value));
        }
        return sb.toString();
    }

    private static String encodeQuery(String value) throws IOException {
        StringBuilder sb = new StringBuilder();
        // Works byte by byte on UTF-8, so a non-ASCII character becomes several %XX groups.
        for (byte b : value.getBytes("UTF-8")) {
            // Masking to 0–255 keeps bytes at 0x80 and above from matching the allowed set, so
            // they are percent-encoded.
            char c = (char) (b & 0xff);
            // Example: "a b" gives "a%20b", while "x%2F" and "1+2" pass through unchanged because
            // % and + are kept.
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || "-_.~*%+".indexOf(c) >= 0) {
                sb.append(c);
            } else {
                sb.append('%').append(String.format("%02X", b & 0xff));
            }
        }
        return sb.toString();
    }

    private static String readString(InputStream is) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = is.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        is.close();
        // The whole body is held in memory and decoded as UTF-8.
        return bos.toString("UTF-8");
    }

    /**
     * 下载到文件(当前线程)，成功返回true
     */
    private static boolean downloadToFile(String url, File file) {
        HttpURLConnection conn = null;
        try {
            // A plain connection without the session cookie, so only public links can be fetched
            // this way.
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            // Missing parent folders are created before the file is opened.
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            InputStream is = conn.getInputStream();
            FileOutputStream fos = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.close();
            is.close();
            return true;
        } catch (Exception e) {
            LogUtil.e("0.0", "下载失败：" + url + " " + e);
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String getFileName(String url) {
        String name = url;
        if (name.contains("?")) {
            name = name.substring(0, name.indexOf("?"));
        }
        name = name.substring(name.lastIndexOf("/") + 1);
        if (BBCUtil.isEmpty(name)) {
            name = System.currentTimeMillis() + "";
        }
        return name;
    }

    /**
     * 通知相册刷新
     */
    private static void scanFile(Context context, File file) {
        // Tells the media scanner about the file so it appears in the gallery.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }
}
