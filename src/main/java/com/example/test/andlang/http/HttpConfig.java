package com.example.test.andlang.http;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求配置
 */
public class HttpConfig {

    /**
     * 保存登录状态的cookie名称
     */
    public static String cookieName = "JSESSIONID";
    /**
     * 图片上传的参数名称
     */
    public static String imgUpDefName = "file";
    /**
     * 临时图片目录名称
     */
    public static String tmpImageDir = "lang";
    /**
     * 是否统计网速(打开后下载时记录到NetSpeedUtil)
     */
    public static boolean NetSpeedListener = false;

    /**
     * 其他code定义
     */
    private static Map<Integer, String> codeConfig = new HashMap<>();

    public static void addCodeConfig(int code, String desc) {
        codeConfig.put(code, desc);
    }

    /**
     * 查code定义，没有定义过返回null
     */
    public static String getCodeConfig(int code) {
        return codeConfig.get(code);
    }
}
