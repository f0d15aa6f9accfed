package com.example.test.andlang.cockroach;

import android.content.Context;
import android.os.Environment;

import com.example.test.andlang.andlangutil.BaseLangApplication;
import com.example.test.andlang.util.DateUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/**
 * 异常记录：写到本地崩溃日志目录，并上报到Bugly
 */
public class CrashLog {

    /**
     * 崩溃日志目录(外部存储下)，BaseLangApplication.initCrashLog设置
     */
    private static String crashDir;

    public static void init(String dir) {
        crashDir = dir;
    }

    /**
     * 上报异常到Bugly
     *
     * @param saveLocal 是否同时写入本地崩溃日志
     * @param e         异常
     * @param msg       附加信息
     */
    public static void postBuglyException(boolean saveLocal, Throwable e, String msg) {
        if (saveLocal) {
            saveCrashLog(e, msg);
        }
        Context context = BaseLangApplication.getInstance();
        CrashReport.putUserData(context, "extraMsg", msg);
        CrashReport.postCatchedException(e);
    }

    /**
     * 上报其他来源(如weex)的异常到Bugly
     *
     * @param e               异常
     * @param apiErrorMessage 附加信息
     * @param exceptionType   异常来源
     */
    public static void postExcForOther(Throwable e, String apiErrorMessage, String exceptionType) {
        Context context = BaseLangApplication.getInstance();
        CrashReport.putUserData(context, "exceptionType", exceptionType);
        CrashReport.putUserData(context, "apiErrorMessage", apiErrorMessage);
        CrashReport.postCatchedException(e);
    }

    /**
     * 写一条崩溃日志到崩溃日志目录，没有设置目录或写失败时不写
     */
    public static void saveCrashLog(Throwable e, String msg) {
        if (crashDir == null) {
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), crashDir);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        String time = DateUtil.date(new Date(), "yyyy-MM-dd HH:mm:ss");
        File file = new File(dir, "crash_" + DateUtil.getNowDateminStr() + ".log");
        try {
            PrintWriter writer = new PrintWriter(new FileWriter(file));
            writer.println(time);
            if (msg != null) {
                writer.println(msg);
            }
            e.printStackTrace(writer);
            writer.close();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }
}
