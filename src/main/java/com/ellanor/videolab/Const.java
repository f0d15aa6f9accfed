/*
 * Holds app-wide settings for the live-video module as static fields: socket hosts and ports for
 * several environments, broadcast names, cache paths, socket command ids, request codes and
 * playback state. The non-final fields (SOCKET_HOST, SOCKET_PORT, isLive, liveId, videoPlayPos,
 * videoUrl, needShowWindow, NOW_TIME and others) are shared global state that any code can
 * reassign, so readers see whatever was last written.
 */
package com.ellanor.videolab;

import android.os.Environment;

public class Const {
    public static String ACTION = "com.ellanor.sudian.service";

    public static final String SOCKET_HOST_LOC =  "192.168.11.230";
    public static final String SOCKET_HOST_LOC2 =  "192.168.11.230";
    public static final String SOCKET_HOST_PRE ="prelink.live.example"; //预发布环境socket
    public static final String SOCKET_HOST_RES = "link.live.example";
    public static final String SOCKET_HOST_TEST = "192.168.11.230";  //开发环境
    public static final String SOCKET_HOST_PRESS =  "192.168.11.230";  //压测环境

    public static final int SOCKET_PORT_RES = 90;
    public static final int SOCKET_PORT_TEST = 5150;
    public static final int SOCKET_PORT_LOC = 5150;
    public static final int SOCKET_PORT_LOC2 = 5150;
    public static final int SOCKET_PORT_PRE = 90;
    public static final int SOCKET_PORT_PRESS = 5150;
    /**
     * The active endpoint starts as the SOCKET_HOST_RES / SOCKET_PORT_RES pair. To switch
     * environment, assign a matching host and port pair from above together.
     */
    public static String SOCKET_HOST = SOCKET_HOST_RES;
    public static int SOCKET_PORT =SOCKET_PORT_RES;
    /**
     * Built from ACTION when the class loads, so a later change to ACTION does not update it. It
     * starts as "com.ellanor.sudian.service.ReplayCallbackReceiver".
     */
    public static String RECEIVER_NAME = ACTION + ".ReplayCallbackReceiver";

    /**
     * Read once at class load, so the storage path is fixed for the life of the process.
     * DEFAULT_CACHE_DIR adds "/sudian" to it.
     */
    public static final String SDCARD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String DEFAULT_CACHE_DIR = SDCARD_DIR + "/sudian";
    public static boolean isLive=false;
    public static String liveId;

    //未联网聊天最大条数
    public static final int DEFAULT_MAX_CHAT_NUM = 200;
    //未联网聊天每秒读取条数
    public static final int DEFAULT_BUFFER_TIME = 100;

    /**
     * Entering a room uses 400100, and its reply uses 400101, one higher.
     */
    public static final int CMID_INTO_LIVE_ROOM = 400100;  //进入房间
    public static final int CMID_INTO_LIVE_ROOM_RETURN = 400101;  //进入房间返回信息
    public static final int CMID_EXIT_LIVE_ROOM = 400200;  //退出房间
    public static final int CMID_DIAN_ZAN = 400300;  //点赞请求
    public static final int CMID_COMMENT = 400400;   //评论信息
    public static final int CMID_GET_INTO_INFO = 400930;   //进入房间用户信息
    public static final int CMID_GET_CHAT_INFO = 400931;   //用户聊天信息


    public static final int CMID_GET_LIVE_INFO = 400900; //礼包
    public static final int CMID_GET_GG_INFO = 400901; //优惠券礼包
    public static final int CMID_GET_BONUS_INFO = 400902; //红包
    public static final int CMID_GET_COUPON_INFO = 400903; //优惠券
    public static final int CMID_GET_JY_INFO = 400904; //教育


    public static final int CMID_GET_ANCHOR_STATUS = 400905;  //房间状态主播是否开播

    public static final int LOGOUT = 1200;
    public static final int CMID_VERIFY_TOKEN = 1100;

    public static final int CMID_HEART = 101; //心跳

    /**
     * Consecutive request codes from 11100 to 11104. A new code added here must not reuse one of
     * these values.
     */
    public static final int REQ_GOODS_DETIAL_LOGIN_REQUEST = 11100;
    public static final int REQ_LIVE_GET_BONUS_LOGIN_REQUEST = 11101;
    public static final int REQ_LIVE_GET_COUPON_LOGIN_REQUEST = 11102;
    public static final int REQ_LIVE_SEND_MESSAGE_LOGIN_REQUEST = 11103;
    public static final int REQ_LIVE_WATCH_USER_LOGIN_REQUEST = 11104;

    public static final String filter ="replayCallback";
    public static final String REPLAY_KEY = "OSSAccessKeyId=<ACCESS_KEY_ID>&Expires=1585814264&Signature=<SIGNATURE>";


    public static int videoPlayPos=0;
    public static String videoUrl;
    public static boolean needShowWindow=false;
    public static String qrImageDir = "sudian/qrImage";  //二维码图片存放位置

    /**
     * LiveVideoMoreListAdapter passes this with an item's start time to
     * VideoUtil.checkTimeIsToday. It stays 0 until some code assigns it.
     */
    public static long NOW_TIME;
}
