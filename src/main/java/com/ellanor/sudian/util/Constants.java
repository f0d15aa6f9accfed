/*
 * Collects the app's fixed strings and numbers in one place: package and scheme identifiers,
 * server base hosts and script URLs for several environments, broadcast and jump action strings,
 * SharedPreferences keys, layout ratios, home-list item type codes, local directory names and
 * relative server paths. The class holds fields only, with no methods, so callers just read or
 * assign them. Most fields are final, but BASTHOST, H5HOST, HOST, WEEX_HOST, WEEX_SUCAI_HOST,
 * KEFU_DOMAIN, MiniprogramType, WEEX_USECASE and the directory and apk names are plain static
 * fields, which makes them process-wide state that any code can reassign. Each environment set
 * (TEST, TEST2, LOC, LOC2, PRE, RES, PRESS) has a matching mutable field that starts out equal to
 * its RES member. Several path constants hold the same string under different names, so those
 * fields are interchangeable.
 */
package com.ellanor.sudian.util;

/**
 * App 常量定义
 */
public class Constants {
    /**
     * PACKNAME and HWPACKNAME are two separate package identifier strings that differ only in
     * their last segment. Neither is derived from the other, so changing one leaves the other as
     * it is.
     */
    public final static String PACKNAME = "com.ellanor.sudian";
    public final static String HWPACKNAME = "com.ellanor.sdplay";
    /**
     * The value starts with a hyphen followed by the app's Chinese name, so text appended after
     * other text reads as a dash-separated suffix.
     */
    public final static String APPNAME = "-素店";
    // 应用唤起协议头
    public final static String SCHEME = "sudian://";
    // 应用宝下载地址前缀
    public final static String TENCENT_DOWNURL = "https://a.app.qq.com/o/simple.jsp?pkgname=";
    // 网页缓存目录
    public final static String APP_CACAHE_DIRNAME = "/webcache";
    // 登录请求码
    public final static int LOGIN_REQUEST = 100;
    /**
     * This is a non-final int that starts at 0, so it is shared mutable state. Later readers get
     * whatever was last assigned, and nothing in this class resets it.
     */
    public static int MiniprogramType = 0;//小程序类型
    /**
     * The TEST and TEST2 hosts point at the same machine and differ only in port, and LOC reuses
     * that machine on a third port. This class only derives HOST from BASTHOST, so choosing one of
     * these means assigning it to BASTHOST and then rebuilding HOST, because HOST does not follow
     * BASTHOST on its own.
     */
    public final static String BASTHOST_TEST = "http://203.0.113.17:8000";//测试1环境
    /**
     * TEST2 has the same host as TEST with a different port. Requests go to a different service on
     * the same machine, so an environment mix-up can still reach a live server.
     */
    public final static String BASTHOST_TEST2 = "http://203.0.113.17:7000";//测试2环境
    public final static String BASTHOST_LOC = "http://203.0.113.17:9000/";//自己的环境
    public final static String BASTHOST_LOC2 = "http://192.168.10.185:8083";//自己的环境
    /**
     * PRE and RES point at different hosts, and PRE uses plain http while RES uses https.
     * Switching between them changes the scheme as well as the host.
     */
    public final static String BASTHOST_PRE = "http://prerelease.shop.example";//预发布环境
    public final static String BASTHOST_RES = "https://m.shop.example";//正式环境
    /**
     * BASTHOST_PRESS uses its own host and port, separate from the TEST and LOC machine. It has a
     * matching H5HOST_PRESS with the identical value.
     */
    public final static String BASTHOST_PRESS = "http://203.0.113.154:10000";
    /**
     * BASTHOST starts equal to BASTHOST_RES. HOST, declared just below, is built from it once when
     * the class initialises, giving the RES base followed by /sdapp; it does not stay linked to
     * BASTHOST. If BASTHOST is assigned later, HOST keeps the old base until HOST itself is
     * reassigned. HOST's initializer can read BASTHOST only because this declaration comes first,
     * since static initializers run in textual order.
     */
    public static String BASTHOST="https://m.shop.example";
    /**
     * H5HOST starts equal to H5HOST_RES and is independent of BASTHOST, so switching environments
     * means assigning both. Assigning only one leaves API and H5 traffic on different servers.
     */
    public static String H5HOST="https://m.shop.example";
    // 接口根地址
    public static String HOST = BASTHOST + "/sdapp";
    /**
     * The seven H5HOST_* constants hold exactly the same strings as the matching BASTHOST_*
     * constants, value for value. They are separate names, so editing one set does not update the
     * other.
     */
    public final static String H5HOST_TEST = "http://203.0.113.17:8000";//h5测试1环境
    public final static String H5HOST_TEST2 = "http://203.0.113.17:7000";//h5测试2环境
    /**
     * H5HOST_LOC repeats BASTHOST_LOC character for character, including its final slash. Any
     * change to one should be mirrored in the other to keep the two sets aligned.
     */
    public final static String H5HOST_LOC = "http://203.0.113.17:9000/";//h5自己的环境
    public final static String H5HOST_LOC2 = "http://192.168.10.185:8083";//h5自己的环境
    public final static String H5HOST_PRE = "http://prerelease.shop.example";//h5预发布环境
    /**
     * H5HOST_RES matches the initial value of H5HOST. Resetting H5HOST to this constant restores
     * the starting state.
     */
    public final static String H5HOST_RES = "https://m.shop.example";//h5正式环境
    public final static String H5HOST_PRESS = "http://203.0.113.154:10000";
    // weex主目录
    public static String WEEX_HOST = "https://image.shop.example/sd/static/js/index.js";//正式
    //服务协议
    public final static String REGISTER_PROTOCOL="https://image.shop.example/sd/static/web/protocol/register-protocol.html?title=服务协议";
    /**
     * PRIVACY_PROTOCOL, like REGISTER_PROTOCOL, is a complete absolute URL that already carries a
     * title query parameter. It does not depend on BASTHOST, H5HOST or any environment switch.
     */
    public final static String PRIVACY_PROTOCOL="https://image.shop.example/sd/static/web/protocol/privacy-protocol.html?title=素店隐私政策";
    /**
     * KEFU_DOMAIN holds a bare domain with no scheme or path, unlike the host fields. It is
     * non-final, so it can be replaced at runtime, and a full URL built from it needs a scheme
     * added.
     */
    public static String KEFU_DOMAIN="support.example";//客服服务域名
    /**
     * The seven WEEX_HOST_* URLs name only three distinct scripts: RES uses the js directory, PRE
     * the prerelease directory, and TEST, TEST2, LOC, LOC2 and PRESS all share the js-test script.
     * Each URL ends with WEEX_MAIN_NEME, and WEEX_HOST starts equal to WEEX_HOST_RES.
     */
    public static final String WEEX_HOST_RES = "https://image.shop.example/sd/static/js/index.js";//正式
    /**
     * Because TEST, TEST2, LOC, LOC2 and PRESS resolve to one shared script, a change published
     * there reaches every non-production, non-prerelease environment at once.
     */
    public static final String WEEX_HOST_TEST = "https://image.shop.example/sd/static/js-test/index.js";//测试1环境
    public static final String WEEX_HOST_TEST2 = "https://image.shop.example/sd/static/js-test/index.js";//测试2环境
    public static final String WEEX_HOST_LOC = "https://image.shop.example/sd/static/js-test/index.js";//自己的环境
    public static final String WEEX_HOST_LOC2 = "https://image.shop.example/sd/static/js-test/index.js";//自己的环境
    /**
     * WEEX_HOST_PRE is the only entry using the prerelease directory. It keeps prerelease scripts
     * apart from both the test copy and production.
     */
    public static final String WEEX_HOST_PRE = "https://image.shop.example/sd/static/prerelease/index.js";//预发布环境
    public static final String WEEX_HOST_PRESS = "https://image.shop.example/sd/static/js-test/index.js";
    /**
     * WEEXBASEHOST is the scheme and host that begins every Weex script URL and both protocol page
     * URLs in this class. Those URLs are written out in full rather than built from it, so
     * changing this field does not move them.
     */
    public static final String WEEXBASEHOST="https://image.shop.example";
    // weex主入口文件名称 即 index.js
    public static final String WEEX_MAIN_NEME = "index.js";
    // weex zip文件名称 即 weexjs.zip
    public static final String WEEX_ZIP_NEME = "weexjs.zip";
    // weex 版本号
    public final static String WEEX_VERSION = "weex_version";
    // 是否第一次使用weex
    public final static String NEED_GIVE_WEEX = "NEED_GIVE_WEEX";
    /**
     * The value has a _SUDIAN suffix that the field name lacks. A listener that compares against
     * the bare text WEEX_SELECT_PHOTO would not match this event; only the value counts.
     */
    public final static String WEEX_SELECT_PHOTO = "WEEX_SELECT_PHOTO_SUDIAN";//weex选择图片
    /**
     * The value repeats the field name exactly. Sender and receiver have to agree on this exact
     * text for the signal to arrive.
     */
    public final static String WEEX_SHORT_VIDEO_GUANZHU = "WEEX_SHORT_VIDEO_GUANZHU";//weex素材信息变化
    /**
     * ZG_CART_REFERSH and ZG_CART_DIALOG both repeat their field names letter for letter, so both
     * sides must use this exact spelling for the strings to be equal.
     */
    public final static String ZG_CART_REFERSH = "ZG_CART_REFERSH";//专供刷新广播
    public final static String ZG_CART_DIALOG = "ZG_CART_DIALOG";//专供购物车弹窗
    /**
     * UPDATE_CART_COUNT is distinct from ZG_CART_REFERSH. A receiver registered for one of them is
     * not triggered by the other.
     */
    public final static String UPDATE_CART_COUNT = "UPDATE_CART_COUNT";//刷新购物车数量
    public final static String GAVE_SERVICE = "GAVE_SERVICE";//跳转客服
    /**
     * HOME_MESSAGE_DOT and HOME_MESSAGE_DOT_RESET carry the same comment but different values, so
     * they are two separate signals. A receiver registered for one does not get the other.
     */
    public final static String HOME_MESSAGE_DOT = "HOME_MESSAGE_DOT";//消息角标刷新
    public final static String HOME_MESSAGE_DOT_RESET = "HOME_MESSAGE_DOT_RESET";//消息角标刷新
    /**
     * The value has an SD_ prefix that the field name lacks. Only the value is compared when
     * actions are matched.
     */
    public final static String TIME_TASK = "SD_TIME_TASK";//定时任务广播
    // weex网络
    public final static String NETWORK_STATUS = "NETWORK_STATUS";
    // weex下载进度
    public final static String DOWN_VIDEO_NOTI = "DOWN_VIDEO_NOTI";
    // weex支付返回结果
    public final static String WEEX_PAY_RESULT = "WEEX_PAY_RESULT";
    /**
     * WEEX_USECASE is a non-final boolean that starts as true, so its setting can flip while the
     * app runs. Code that reads it sees whatever was last assigned.
     */
    public static boolean WEEX_USECASE = true;//weex  true 走用例    false 不走用例
    /**
     * WEEXPATH_MATERIAL and WEEXPATH_SUDIAN are route paths that begin with a slash and hold no
     * host, unlike the full WEEX_HOST script URLs above.
     */
    public final static String WEEXPATH_MATERIAL = "/master/materialFind";//材料找货
    public final static String WEEXPATH_SUDIAN = "/home";//素店
    /**
     * This is a storage key whose stored text is isShowPwdTip. Renaming the field is harmless, but
     * changing the value leaves data saved under the old key unread.
     */
    public final static String IS_SHOW_PWDTIP = "isShowPwdTip";//是否显示密码提示
    /**
     * 弹窗跳转统一管理
     */
    public static final String HOME_JUMP = "HOME_JUMP";
    /**
     * There are ten ACTION_* values. Each repeats its field name exactly, and no two are equal, so
     * a string switch over them can tell every case apart. A new action needs a value not already
     * in the list.
     */
    public static final String ACTION_H5 = "ACTION_H5";
    public static final String ACTION_BANNERGOODS = "ACTION_BANNERGOODS";
    public static final String ACTION_NORMALGOODS = "ACTION_NORMALGOODS";
    public static final String ACTION_WHOLESALE = "ACTION_WHOLESALE";
    public static final String ACTION_NEW = "ACTION_NEW";
    /**
     * ACTION_LIMITBUY and ACTION_GOTOP are as independent as the rest. Only the exact text is
     * compared, not any prefix or ordering among the constants.
     */
    public static final String ACTION_LIMITBUY = "ACTION_LIMITBUY";
    public static final String ACTION_GOTOP = "ACTION_GOTOP";
    public static final String ACTION_COUNTRY = "ACTION_COUNTRY";
    public static final String ACTION_BRAND = "ACTION_BRAND";
    public static final String ACTION_GOODDETAIL = "ACTION_GOODDETAIL";
    /**
     * banner尺寸统一
     */
    public static final double BANNER_SIZE = 0.4533333333333333;
    /**
     * These ratios are double quotients because the .0 on each numerator forces floating-point
     * division. Worked example: 345.0 / 1775 ≈ 0.1944, while 345 / 1775 in int arithmetic would
     * give 0. BANNER_SIZE above is written as a literal rather than a quotient.
     */
    public static final double COUPON_ORDERGIFT_SIZE = 345.0 / 1775;
    /**
     * 400.0 / 690 evaluates to about 0.5797 at class initialisation. The value is a compile-time
     * constant, not computed on each use.
     */
    public static final double HOTSELL_BANNER_SIZE = 400.0 / 690;
    /**
     * 140.0 / 690 evaluates to about 0.2029. Removing the .0 would make the result 0 through
     * integer division.
     */
    public static final double COUPON_MINEGIFT_SIZE =140.0 / 690;
    /**
     * BANNER_SIZE_INBUY and BANNER_SIZE_NEW use the same expression, 204.0 / 414 ≈ 0.4928. They
     * are kept as two names, so either can change without affecting the other.
     */
    public static final double BANNER_SIZE_INBUY = 204.0 / 414;
    public static final double BANNER_SIZE_NEW = 204.0 / 414;
    /**
     * 首页列表项类型
     */
    public static final int TYPE_SINGLE_IMAGE = 1;//单图
    /**
     * The home list type codes are the consecutive ints 1 through 9 with no repeats. A new type
     * needs a value outside 1..9 to stay distinguishable, and renumbering one changes which
     * entries existing checks match.
     */
    public static final int TYPE_NAV_BUTTON = 2;//按钮
    public static final int TYPE_SUBJECT_IMAGE = 3;//三图
    public static final int TYPE_SPECIAL_TIME = 4;//限时抢购
    public static final int TYPE_SUBJECT_PRODUCT = 5;//横向滑动商品
    /**
     * TYPE_SUBJECT_PRODUCT_ITEM (6) is a separate code from TYPE_SUBJECT_PRODUCT (5). A check
     * against one value does not include the other.
     */
    public static final int TYPE_SUBJECT_PRODUCT_ITEM = 6;//横向滑动商品子项
    public static final int TYPE_HOTSALE_TITLE = 7;//特惠好货
    public static final int TYPE_HOME_PRODUCT = 8;//推荐
    /**
     * TYPE_BACK_TOP holds the highest code, 9, so a range check written as 1..9 covers exactly the
     * codes defined here.
     */
    public static final int TYPE_BACK_TOP = 9;//置顶

    // SharedPreferences保存的字段
    public final static String ISLOGIN = "isLogin";
    /**
     * ISLOGIN, ISLOGIN_FIRST and isFirstLogin are three different stored strings (isLogin,
     * isLoginFirst, isFirstLogin) despite their similar names. Each points at its own saved value,
     * so swapping ISLOGIN_FIRST and isFirstLogin reads the wrong entry.
     */
    public final static String ISLOGIN_FIRST = "isLoginFirst";
    public final static String isFirstLogin = "isFirstLogin";
    /**
     * The field name spells iS_INIT_USEPWD in mixed case, but the stored key is isInitUsePwd.
     * Lookups depend only on that value.
     */
    public final static String iS_INIT_USEPWD = "isInitUsePwd";
    /**
     * NICK_NAME stores under the key userName, not under its own name. Renaming the field is
     * harmless, but changing the string leaves earlier saved data unread.
     */
    public final static String NICK_NAME = "userName";
    public final static String IS_CLICK_ABOUT = "IS_CLICK_ABOUT";
    /**
     * USER_HEADIMG stores under headImage and PHONE_NUMBER under phoneNumber. Like the rest of
     * this group, only these value strings are seen by the preferences store.
     */
    public final static String USER_HEADIMG = "headImage";
    public final static String PHONE_NUMBER = "phoneNumber";
    public final static String VERSION = "version";
    /**
     * ORDER_SEARCH_HISTORY and SEARCH_HISTORY are separate keys, so order search history and
     * general search history are saved and cleared independently.
     */
    public final static String ORDER_SEARCH_HISTORY = "orderSearchHistory";
    public final static String SEARCH_HISTORY = "searchHistory";
    public final static String HOTSEARCHKEY = "hotSearchKey";
    /**
     * COOKIE's stored text is Cookie, spelled the same as the HTTP header name. Here it serves
     * only as a preferences key.
     */
    public final static String COOKIE = "Cookie";
    public final static String INVITE_CODE = "inviteCode";
    public final static String SERVICE_TIME = "serviceTime";
    /**
     * The GUIDE_* keys repeat their upper-case field names as values, unlike the camel-case keys
     * above. Normalising either style would change the stored text and orphan flags already saved.
     */
    public final static String GUIDE_HOME = "GUIDE_HOME";
    public final static String GUIDE_INBUY_HOME = "GUIDE_INBUY_HOME";
    public final static String GUIDE_WEEX_WANZHU = "GUIDE_WEEX_WANZHU";
    /**
     * XFWZ stores under the same four capital letters as its field name.
     */
    public final static String XFWZ = "XFWZ";//消费为主
    /**
     * reachTime, targetTime and targetSufruit are lower camel-case fields whose values equal their
     * names exactly.
     */
    public final static String reachTime = "reachTime";
    public final static String targetTime = "targetTime";
    public final static String targetSufruit = "targetSufruit";
    // 设备信息字段
    public final static String DEVICE_BRAND = "brand";
    /**
     * DEVICE_CHANNELID stores under channelId. UPDATE_CHANNEL_ID further down is a server path,
     * not this key.
     */
    public final static String DEVICE_CHANNELID = "channelId";
    /**
     * IFBILLVIP stores under ifBillVip, and the next key stores under isVisableJYFS, matching its
     * field spelling exactly.
     */
    public final static String IFBILLVIP = "ifBillVip";//是否是万珠用户
    public final static String IS_VISABLE_JYFS = "isVisableJYFS";//是否显示经营方式
    /**
     * EXIT's stored text is the lower-case word exit.
     */
    public final static String EXIT = "exit";//退出登录

    /**
     * These directory names are relative and have no leading slash. qrImageDir and shareImageDir
     * begin with imageDir's value followed by a slash, but they repeat that text literally.
     * Reassigning imageDir therefore does not move them, and all four fields here are non-final.
     */
    public static String qrImageDir = "sudian/qrImage";
    public static String imageDir = "sudian";
    public static String shareImageDir = "sudian/share";
    /**
     * apkName is a non-final file name, so any code can replace it before the file is written or
     * looked up.
     */
    public static String apkName = "sudian.apk";

    // 图片验证码
    public final static String REQ_IMGURL_PWD = "/picture/getVerificationCode";

    // 登录接口
    public final static String REQ_LOGIN_NEW = "/oauth/login";
    // 登录提示语
    public final static String REQ_LOGIN_TIP = "/oauth/getRegTipsContent";
    // 赠送VIP申请列表
    public final static String REQ_APPLY_AUTH_LIST = "/user/vipGrant/queryApplyListPageByTargetUerId";
    // 赠送VIP申请信息
    public final static String REQ_VipGrantApplyInfo = "/user/vipGrant/getVipGrantApplyInfo";
    // 赠送VIP
    public final static String GRANT_USER_VIP = "/user/vipGrant/grantUserVip";
    // 同意赠送VIP
    public final static String REQ_AGREE_APPLY_AUTH = "/user/vipGrant/confirmApplyGrant";
    // 拒绝赠送VIP申请
    public final static String REQ_REJECT_APPLY_AUTH = "/user/vipGrant/rejectApplyGrant";
    // 申请赠送VIP
    public final static String REQ_APPLY_VipGrant = "/user/vipGrant/applyVipGrant";
    // 万珠分数兑换会员次数
    public final static String EXCHANGE_GRANT_VIP = "/user/vipGrant/exchangeVipNumByUserScore";
    // 万珠授权用户详情
    public final static String GET_AUTH_USER_DETAIL = "/user/vipGrant/getUserDetail";
    // 权益变更检查
    public final static String REQ_AUTH_CHANGE_CHECK = "/user/vipGrant/transferCheck";
    // 权益变更
    public final static String REQ_AUTH_COUNT_CHANGE = "/user/vipGrant/doTransfer";
    // 万珠授权分数
    public final static String GET_AUTH_WANZHU_POINT = "/user/vipGrant/getScoreInfoByUserId";
    // 万珠授权用户信息
    public final static String GET_AUTH_WANZHU_INIT = "/user/vipGrant/getUserInfo";
    //注销用户信息
    public final static String GET_CANCEL_USERINFO = "/user/cancel/getCancelUserIndo";
    //注销第一步
    public final static String REQ_cancelStepOne = "/user/cancel/cancelStepOne";
    //注销第二步
    public final static String REQ_cancelStepTwo = "/user/cancel/cancelStepTwo";
    // 万珠授权认证记录
    public final static String GET_INBUY_AUTH_RECORD = "/user/vipGrant/getListByUserId";
    // 处理授权是否弹窗
    public final static String AUTH_DIALOG_IS_SHOW = "/user/detail/delCachScoreChangeVipPop";
    // 版本检查
    public final static String GET_VERSION = "/core/getCoreSysVer";
    // 登录发送短信
    public final static String LOGIN_SEND_MSG = "/user/loginSendMsg.shtml";
    // 公钥
    public final static String GET_RSA_PUBLICKEY = "/user/getpublickey.shtml";
    // 上级用户详情
    public final static String GET_SUPER_USER = "/user/detail/findUserLeaderDetailById";
    // 注册
    public final static String SUBMIT_REGISTER_INFO = "/user/registerApp.shtml";
    // 找回密码
    public final static String FIND_PWD = "/user/findPwd.shtml";
    // 退出登录
    public final static String LOGOUT = "/user/loginOut.shtml";
    // 个人头像上传
    public final static String UP_MINE_HEADIMG = "/upload/uploadFile";
    // OSS上传凭证
    public final static String REQ_OSS_TOKEN = "/upload/getOssStsToken";
    // 修改个人昵称
    public final static String UPDATE_MINE_NICKNAME = "/person/saveUserDetail.shtml";
    //修改渠道号
    public final static String UPDATE_CHANNEL_ID = "/user/detail/updateChannelId";
    // 关于素店
    public final static String COMPANY_INTRODUCTION = "/#/user/sd-info?topbar=none&title=素店介绍";
    // 海外购介绍

    public final static String KUAJINGJIESHAO = "/#/user/cross-border?topbar=none&title=跨境介绍";
    // 购物车数量
    public final static String GET_CART_COUNT = "/shop/car/carCount";

    /**
     * The material script URLs follow the same pattern as WEEX_HOST_*: RES uses the js directory,
     * PRE the prerelease directory, and the other five share the js-test copy. Each ends in
     * WEEX_SUCAI_NEME, and WEEX_SUCAI_HOST starts equal to the RES entry.
     */
    public final static String WEEX_SUCAI_HOST_RES = "https://image.shop.example/sd/static/js/index_material.js";//正式
    public final static String WEEX_SUCAI_HOST_TEST = "https://image.shop.example/sd/static/js-test/index_material.js";//测试1环境
    public final static String WEEX_SUCAI_HOST_TEST2 = "https://image.shop.example/sd/static/js-test/index_material.js";//测试2环境
    public final static String WEEX_SUCAI_HOST_LOC = "https://image.shop.example/sd/static/js-test/index_material.js";//自己的环境
    public final static String WEEX_SUCAI_HOST_LOC2 = "https://image.shop.example/sd/static/js-test/index_material.js";//自己的环境
    /**
     * WEEX_SUCAI_HOST_PRE is the only material URL in the prerelease directory, mirroring
     * WEEX_HOST_PRE for the main script.
     */
    public final static String WEEX_SUCAI_HOST_PRE = "https://image.shop.example/sd/static/prerelease/index_material.js";//预发布环境
    public final static String WEEX_SUCAI_HOST_PRESS = "https://image.shop.example/sd/static/js-test/index_material.js";
    // weex素材主目录
    public static String WEEX_SUCAI_HOST = "https://image.shop.example/sd/static/js/index_material.js";//正式
    // weex素材入口文件名称 即 index_material.js
    public static final String WEEX_SUCAI_NEME = "index_material.js";

    // 帮助与客服
    public final static String ONLINE_SERVICE = "/#/user/customService?topbar=none&title=帮助与客服";
    //新人专享
    public final static String NEW_GIFTS = "/#/share/newUserGift?gotype=100&title=新人礼专享区";
    //入网协议
    public final static String PAY_AGREEMENT = "/#/Buy/pay-agreement?topbar=none&title=入网协议";
    //支付服务协议
    public final static String  PAY_SERVICE_AGREEMENT="/#/user/consumption-protocol?topbar=none&notitle=none&title=服务协议及消费告知书";

    // 搜索联想词
    public final static String GET_RELATION_PRODUCT_LIST = "/goods/getSearchWords.shtml";
    // 品牌列表
    public final static String GET_BRAND_LIST = "/brand/queryBrandList.shtml";

    /**
     * GET_FIRST_CLASS_LIST and GET_SECOND_CLASS_LIST are relative paths with no host. Their .shtml
     * suffix is part of the string, so the extension-less category paths elsewhere in this class
     * are different paths.
     */
    public final static String GET_FIRST_CLASS_LIST = "/category/getCategory.shtml";
    /**
     * The second-level path differs from the first only by the Two suffix, and both live under
     * /category.
     */
    public final static String GET_SECOND_CLASS_LIST = "/category/getCategoryTwo.shtml";
    // 国家列表
    public final static String GET_COUNTRY_SHOP_LIST = "/goods/queryCountryList.shtml";
    // 活动列表
    public final static String GET_SPECIAL_SALE = "/goods/activityList.shtml";
    // 搜索分组
    public final static String GET_BRAND_TYPE_LIST = "/solrGoods/getSolrGroup.shtml";
    // 搜索商品
    public final static String GET_DATA_LIST = "/solr/searchGoods.shtml";
    /**
     * GET_HOT_KEY (/find/getHotSearch.shtml) and REQ_HOTSEARCHKEY further down
     * (/goods/queryHotSearch) are different paths, even though both relate to hot search.
     */
    public final static String GET_HOT_KEY = "/find/getHotSearch.shtml";
    /**
     * GET_CAN_GET_COUPON_LIST lives under /coupon while GET_CART_GET_COUPON_LIST lives under
     * /shop/car. They are separate endpoints despite their similar names.
     */
    public final static String GET_CAN_GET_COUPON_LIST = "/coupon/findByGoodsId";
    public final static String GET_CART_GET_COUPON_LIST = "/shop/car/getGoodsWarehouseCouponList";
    // 单个商品信息
    public final static String GET_PRODUCT_INFO = "/goods/queryDetail";
    // 商品说明
    public final static String REQ_PRODUCT_INFO = "/goods/getGoodsInstructions";

    // 是否小程序支付
    public final static String POST_PAY_WX = "/payment/queryIfMinProgramPay";

    // 获取购物车列表
    public final static String GET_CART_LIST = "/shop/car/getShopCarIndexOne";
    /**
     * GET_CART_LIST_NEW is a separate path, ending in IndexOneNew, alongside GET_CART_LIST. Both
     * stay defined, so which one a request uses depends on which constant the caller picks.
     */
    public final static String GET_CART_LIST_NEW = "/shop/car/getShopCarIndexOneNew";
    // 获取失效商品列表
    public final static String GET_INVALID_CART_LIST = "/shop/car/getShopCarIndexTwo";
    // 清空失效商品购物车
    public final static String CLEAR_INVALID_CART_LIST = "/shop/car/delInvalidShopCar";
    // 批量添加到购物车
    public final static String BATCH_ADD_CART = "/shop/car/addShopCar";

    /**
     * The five special-supply cart paths share the /user/specialshoppe/cart prefix, apart from the
     * /shop/car paths of the regular cart. Clearing valid items and clearing invalid items are two
     * distinct endpoints.
     */
    public final static String  ADD_ZG_CAR = "/user/specialshoppe/cart/addCart";//添加专供
    public final static String  REQ_ZG_CAR_LIST = "/user/specialshoppe/cart/list";//获取专供列表
    public final static String  REQ_ZG_CART_INFO = "/user/specialshoppe/cart/getCartStatInfo";//专供购物车信息
    /**
     * ZG_CLEAR_CART_LIST and ZG_CLEAR_INVLID_CART_LIST differ only in the Invalid part of the
     * final segment, so picking the wrong one clears the other group.
     */
    public final static String  ZG_CLEAR_CART_LIST = "/user/specialshoppe/cart/clearCart";//专供清空可用
    public final static String  ZG_CLEAR_INVLID_CART_LIST = "/user/specialshoppe/cart/clearInvalidCart";//专供清空失效
    // 删除购物车
    public final static String DELETE_CART_BY_ID = "/shop/car/delShopCar";

    // 结算订单详情
    public final static String GET_INFO_BY_SETTLEMENT = "/trade/confirm/get";
    // 确认订单
    public final static String UPDATE_ORDER_INFO = "/trade/tradeConfirm";
    // 删除订单
    public final static String  DELETE_ORDER_BY_NO = "/trade/delTrade";
    // 订单购买
    public final static String  REQ_checkOrderBuy = "/trade/buyTrade";
    // 取消订单
    public final static String  CANCLE_ORDER_BY_NO = "/trade/cancleTrade";
    // 生成售后申请单
    public final static String SAVE_REFUND_INFO = "/refund/saveRefund";
    // 申请售后
    public final static String SUBMIT_REFUND = "/refund/applyRefund";
    // 提交快递单号
    public final static String SUBMIT_POST_INFO = "/refund/updateLogisticsNo";
    // 获取售后原因列表
    public final static String  REQ_REFUND_REASON = "/refund/getRefundReasonRule";
    // 获取售后物流列表
    public final static String  REQ_REFUND_POST_LIST = "/trade/post/findList";
    //待发货拼团订单列表
    public final static String REQ_GROUP_CREATE_LIST = "/trade/group/findGroupCreateList";
    //拼团列表
    public final static String REQ_GROUP_LIST = "/goods/group/findGroupList";
    //拼团订单详情
    public final static String REQ_GROUP_ORDER_INFO = "/trade/group/getTradeGroupDetail";
    //拼团用户列表
    public final static String REQ_GoodsGroupUser_LIST = "/trade/group/findGoodsGroupUser";
    //订单是否拆单
    public final static String REQ_BREAKUP = "/trade/getTradeIsBreakUp";
    /**
     * GET_GROUP_JOIN_INFO lives under /goods/group next to REQ_GROUP_LIST, while the group order
     * paths live under /trade/group.
     */
    public final static String GET_GROUP_JOIN_INFO = "/goods/group/findGroupUserGroupStatusByTime";

    // 售后列表
    public final static String SHOUHOULIST = "/refund/refunList";
    // 售后物流信息
    public final static String GET_LOGISTICS_REFUND = "/trade/getMoLogistByRefundId";
    /**
     * GET_LOGISTICS_INFO_BY_POST_ID and GET_LOGISTICS_REFUND both live under /trade and differ
     * only in the ByRefundId suffix.
     */
    public final static String GET_LOGISTICS_INFO_BY_POST_ID = "/trade/getMoLogist";
    // 售后列表
    public final static String GET_ORDER_LIST_BY_SH = "/refund/queryRefundList.shtml";
    //售后说明
    public final static String SHOUHOUSHUOMING = "/#/user/after-sale-help?topbar=none&title=售后说明";
    //售后退货明细

    public final static String GET_REFUND_DETIAL = "/refund/refunDetail";
    /**
     * GET_REFUND_DETIAL2 is a different path (getRefunDetail) from GET_REFUND_DETIAL
     * (refunDetail). The trailing 2 is the only thing in the names that tells them apart.
     */
    public final static String GET_REFUND_DETIAL2 = "/refund/getRefunDetail";
    //取消退款
    public final static String CANCEL_REFUND = "/refund/cancleRefund";
    // 订单列表
    public final static String GET_ORDER_LIST_BY_STATUS = "/trade/queryTradeListByPage";
    // 订单详情
    public final static String GET_ORDER_INFO_BY_NO = "/trade/queryTradeDetailByTradeId";
    //邀请列表
    public final static String REQ_INVITEPLIST = "/user/recommend/list";
    // 生成预订单
    public final static String CREATE_ORDER = "/trade/confirm/createOrder";
    // 生成礼品卡订单
    public final static String CREATE_GIFTORDER = "/trade/confirm/createOrderForGift";
    // 礼品订单确认页信息
    public final static String GET_FORGIFT = "/trade/confirm/getForGift";
    //确认关闭交易
    public final static String confirmTradeClose = "/trade/confirmTradeClose";
    // 我的优惠券列表
    public final static String GET_COUPON_LIST = "/coupon/getMyConpou";
    /**
     * REQ_CHANGE_TRADE_GROUP sits under /trade/confirm with the order-confirmation paths, not
     * under /trade/group.
     */
    public final static String REQ_CHANGE_TRADE_GROUP = "/trade/confirm/changeTradeGroup";
    //获取订单金额
    public final static String getAmount ="/trade/confirm/getAmount" ;
    //获取分享返现详情
    public final static String GetAndCreateTradeReturnCash ="/trade/returncash/getAndCreateTradeReturnCash" ;
    //支付结果查询
    public final static String REQ_TradeQuery ="/payment/tradeOrderQuery" ;
    /**
     * REQ_TRADE_SHARE_RETURN_CASH_DETIAL shares /trade/returncash with GetAndCreateTradeReturnCash
     * and the ongoing-list path. Its final segment names a lookup by trade number.
     */
    public final static String  REQ_TRADE_SHARE_RETURN_CASH_DETIAL = "/trade/returncash/getTradeReturnByTradeNo";
    //进行中的返现列表
    public final static String REQ_queryOnGoingReturnCashListByUserId = "/trade/returncash/queryOnGoingReturnCashListByUserId";
    //可用优惠券数量
    public final static String countCouponsForBuy = "/coupon/countCouponsForBuy";
    //通过邀请码查询用户
    public final static String REQ_FINDBYINVITECODE = "/user/detail/findByInviteCode";
    //查询上级用户详情
    public final static String REQ_findUserLeaderDetailById = "/user/detail/findUserLeaderDetailById";
    //标签列表
    public final static String REQ_TAG_LIST = "/user/tag/findByType";
    //保存标签
    public final static String SAVE_TAG_LIST = "/user/tag/save";
    //查询用可用的优惠券列表
    public final static String getCouponsForBuy = "/coupon/getCouponsForBuy";
    // 订单数量
    public final static String GET_ORDER_LIST_NUMBER = "/trade/myTradeCount";

    // 优惠券兑换
    public final static String EXCHANGE_COUPON = "/coupon/getConpouByCode";
    // 领取优惠券
    public final static String GET_COUPON = "/coupon/addUserCoupon";
    // 领取首页红包
    public final static String GET_HOME_COUPON_BONUS = "/core/receiveRedPacket";

    // 可移动的分类列表
    public final static String GET_DIALOG_SESSION_LIST = "/goods/withinbuy/classify/listClassifyForMove";
    // 添加分类
    public final static String ADD_SUB_SESSION = "/goods/withinbuy/classify/add";
    // 分类列表
    public final static String REQ_INBUY_SUB_SESSION_LIST = "/goods/withinbuy/classify/listClassify";
    // 分类商品列表
    public final static String GET_SUBSESSION_PRODUCT_LIST = "/goods/withinbuy/classify/listGoods";
    // 分类添加商品
    public final static String GET_INBUYCLASSIFY_ADD = "/goods/withinbuy/classify/addGoods";
    // 删除选品库商品
    public final static String GET_INBUYKUN_DELGOOD = "/goods/withinbuy/user/delete";
    // 地址列表
    public final static String REQ_ADDRLIST = "/userAddress/getAddressList";
    // 更新地址
    public final static String EDIT_ADDRESS = "/userAddress/updateAddr";
    //新增地址
    public final static String ADD_ADDRESS = "/userAddress/insertAddr";
    // 删除地址
    public final static String DELETE_ADDRESS = "/userAddress/delAddress";
    //优惠券规则说明
    public final static String YOUHUIQUANSHUOMING = "/#/user/coupon-help?topbar=none&title=优惠券说明";
    //插入商品日志
    public final static String REQ_INSERT_LOG = "/goods/insertGoodsBillLogRateFlow";
    //提交反馈信息
    public final static String REQ_FEEDBACK = "/core/insertFeedback";
    //常见问题
    public final static String CHANGJIANWENTI = "/#/user/usual-issue?topbar=none&title=常见问题";
    //管理制度
    public final static String MANAGER_INFO = "/#/user/service-help?topbar=none&title=管理制度";
    // 获取用户信息
    public final static String GET_USER_INFO = "/user/detail/findUserDetailById";
    // 随机头像
    public final static String REQ_ROUND_IMG = "/user/detail/getRandomSexImgs";
    //更新用户信息-性别
    public final static String REQ_UPDATESEX = "/user/detail/updateSex";
    //更新用户信息-昵称
    public final static String REQ_UPDATNICKNAME = "/user/detail/updateNickName";
    // 订单搜索
    public final static String SEARCH_ORDER = "/trade/queryTradeListBySolr";
    // 上传认证
    public final static String INSERT_USERIDCARD = "/userIdcard/insertUserIdcard";
    //修改认证
    public final static String UPDATE_UserIdcard = "/userIdcard/updateUserIdcard";
    // 实名认证列表
    public final static String  REQ_USERIDCARD_LISt = "/userIdcard/getUserIdcard";
    // 默认实名认证
    public final static String REQ_USERAUTH_DETIAL = "/userIdcard/findDefault";

    // 已购商品列表
    public final static String GET_BUYGOODS_LIST = "/goods/queryUserBuyGoods";

    // 分享活跃记录
    public final static String REQ_ADDACTIVE = "/core/share/addActive";


    // 活动商品关注
    public final static String ActivityGoodsFocus = "/goods/activity/setActivityGoodsFocus";
    // 首页活动
    public final static String REQ_FORINDEX = "/goods/activity/queryForIndex";
    // 加入收藏
    public final static String ADD_PRODUCT_TO_COLLECTION = "/goods/collect/insertCollect";
    // 移除收藏
    public final static String DELETE_PRODUCT_TO_COLLECTION = "/goods/collect/deleteCollect";
    //判断是否收藏
    public final static String CHECK_GOODS_COLLECTION_STATUS  = "/goods/collect/findIfFocus";
    //设置到货提醒
    public final static String ADD_RECEIVE_NOTIFCATION = "/goods/notify/setNotify";
    //到货提醒手机号
    public final static String REQ_findNotifyTel = "/goods/notify/findNotifyTel";
    //加入待售
    public final static String ADD_TO_INBUY_LIB  = "/goods/withinbuy/user/add";
    //更新待售列表
    public final static String GET_INBUY_UPDAGE2 = "/goods/withInBuy/updateWithinBuyList";

    //增加点赞数
    public final static String ADD_REAL_LOVE_NUM  = "/goods/addRealLoveNum";
    //加入精选
    public final static String ADD_TO_JINGXUAN  = "/goods/user/shop/insertGoodsUserShop";
    //修改精选
    public final static String MODIFY_TO_JINGXUAN  = "/goods/user/shop/updateGoodsUserShop";
    //待售（删除）
    public final static String DEL_FROM_INBUY_LIB = "/goods/withinbuy/user/delete";
    //删除分类
    public final static String DEL_SESSION = "/goods/withinbuy/classify/delete";
    //收藏列表
    public final static String GET_COLLECTION_LIST  = "/goods/collect/myMoCollect";
    //待售商品列表
    public final static String GET_MY_INBUY_LIST  = "/goods/withinbuy/user/findPage";
    //商品搜索
    public final static String  REQ_SOLRBYPARAM = "/goods/querySolrByParam";
    //内购商品搜索
    public final static String  REQ_INBUY_SOLRBYPARAM = "/goods/queryWithinbuyGoodsSolrByParam";
    //规则列表
    public final static String  GET_INBUY_RULELIST = "/goods/withInBuy/getGoodsWithInbuyRuleList";
    //添加商品
    public final static String GET_NOWINBUY_ADD  = "/goods/withInBuy/addGoodsToGoodsWithInbuyGoods";
    //点赞
    public final static String GET_INBUY_GOOD_LOVE  = "/goods/withInBuy/addWithinbuyGoodsLove";

    //获取创建信息
    public final static String GET_INBUY_CREATE_INFO  = "/goods/withInBuy/getGoodsWithInbuyCreateInfo";
    //广告列表
    public final static String  GET_INBUY_BANNERLIST = "/goods/withInBuy/findGoodsWithInbuyBannerList";
    //商品分页列表
    public final static String  GET_INBUY_GOODLIST = "/goods/withInBuy/findGoodsWithInbuyGoodsListPage";
    //商品列表
    public final static String  REQ_INBUYGOOD_LIST = "/goods/withInBuy/findGoodsWithInbuyGoodsList";
    //列表
    public final static String  REQ_INBUY_LIST = "/goods/withInBuy/findGoodsWithInbuyList";
    //分类及商品列表
    public final static String  REQ_INBUY_CLASSIFYANDGOOD_LIST = "/goods/withInBuy/findWithinBuyGoodsClassify";
    //替换商品
    public final static String  REQ_INBUY_REPLACE = "/goods/withInBuy/replaceWithinBuyGoods";
    //佣金提示
    public final static String  REQ_RoyaltyTips = "/goods/withInBuy/getWithinBuyRoyaltyTips";
    //往期商品列表
    public final static String  GET_INBUY_HISGOODLIST = "/goods/withInBuy/getPreWithInBuyGoodsList";
    //往期回顾列表
    public final static String  GET_INBUY_HIS = "/goods/withInBuy/getReviewList";
    //分类商品情况
    public final static String  GET_INBUY_INFO_BYCLASSIFYID = "/goods/withInBuy/getWithinBuyGoodsClassifyByClassifyId";
    //用户主页信息
    public final static String  GET_INBUY_HOME_INFO = "/goods/withInBuy/getGoodsWithinBuyUserHome";
    //通过id获取信息
    public final static String  GET_INBUY_CREATE_INFO_BYID = "/goods/withInBuy/getGoodsWithInbuyInfoById";
    //获取tab信息
    public final static String  GET_INBUY_CREATETAB_INFO = "/goods/withInBuy/getGoodsWithinBuyFromTab";
    //删除代售商品
    public final static String  GET_INBUY_GOODDEL = "/goods/withInBuy/deleteGoodsWithInbuyGoods";
    //更新
    public final static String  GET_INBUY_UPDAGE = "/goods/withInBuy/updateGoodsWithInbuy";
    //获取留言列表
    public final static String  GET_INBUY_LIUYAN_LIST = "/goods/withinbuy/comments/findCommentsPager";
    //留言详情
    public final static String  REQ_INBUY_LIUYAN_DETIAL = "/goods/withinbuy/comments/queryDetail";
    //是否有未读留言
    public final static String  REQ_INBUY_ExistsNoReadComments = "/goods/withinbuy/comments/findIfExistsNoReadComments";
    //添加留言
    public final static String  ADD_Liuyan = "/goods/withinbuy/comments/add";
    //添加公告
    public final static String  ADD_GONGGAO = "/goods/withinbuy/comments/addNotice";
    //回复留言
    public final static String  REQ_REPLY_Liuyan = "/goods/withinbuy/comments/reply";
    //下线公告
    public final static String  REQ_INBUY_DOWNLINE_GG = "/goods/withinbuy/comments/offlineNotice";
    //上线公告
    public final static String  REQ_INBUY_ONLINE_GG = "/goods/withinbuy/comments/onlineNotice";
    //获取公告列表
    public final static String  GET_INBUY_GONGGAO_LIST = "/goods/withinbuy/comments/findNoticePager";
    //更新分类
    public final static String  UPDATE_SESSION = "/goods/withinbuy/classify/updateClassify";
    //往期详情
    public final static String  GET_INBUY_HIS_INFO = "/goods/withInBuy/getPreWithInBuyDetail";
    // 删除素材
    public final static String  DELETE_SUCAI = "/core/material/deleteMaterialDetail";
    // 关闭素材教程
    public final static String  CLOSE_GUIDE = "/core/material/closeMaterialCourse";
    // 素材添加商品提示
    public final static String  REQ_ADD_GOODS_TIPS = "/core/material/getMaterialAddGoodsTips";
    // 国家馆首页
    public final static String REQ_INTERNATION_HOME = "/core/countryHomeIndex";
    //获取商品供应商相关资质
    public final static String REQ_GOOD_SUPPLIER_APTITUDE = "/goods/getGoodSupplierAptitude";
    //更新用户查看状态
    public final static String REQ_INBUY_UserWatch  = "/goods/withInBuy/updateWithinBuyUserWatch";
    //商品是否已存在
    public final static String REQ_GoodsExistsWithinBuy  = "/goods/withInBuy/getGoodsExistsWithinBuy";

    //分类排序
    public final static String REQ_SESSION_SORT  = "/goods/withinbuy/classify/move";
    //移动商品到其他分类
    public final static String REQ_GOODS_MOVE  = "/goods/withinbuy/classify/moveGoodsToOtherClassify";
    //检测商品是否存在于版块中
    public final static String REQ_CHECKALL_WITHINBUY  = "/goods/withInBuy/getPreWithBuyGoodsIfAllExistsCurrentWithinBuy";
    //批量添加商品
    public final static String REQ_BATCH_ADDINBUY  = "/goods/withInBuy/batchAddGoods";
    //新增素材
    public final static String REQ_INSERT_REQMATERIAL  = "/core/material/insertMaterialDetail";
    //获取最后一个材料版本
    public final static String REQ_GOOD_Material  = "/core/material/getLastMaterialDetailByGoodsId";
    //当天观看时长
    public final static String REQ_SHORT_VIDEO_LOOK_PROGRESS  = "/core/material/getUserCurrentDayReadTime";
    //素材内容
    public final static String REQ_MATERIAL_CONTENT = "/core/materialContent";
    // 提交问题
    public final static String SUBMIT_PROBLEM = "/trade/problem/insertProblem";
    // 获取问题进度
    public final static String GET_PROBLEM_PROGRESS_DETIAL = "/trade/problem/getProblemsProcessById";
    // 得到问题详情
    public final static String GET_PROBLEM_DETIAL = "/trade/problem/getProblemsById";
    // 获取问题列表
    public final static String GET_PROBLEM_LIST = "/trade/problem/getTradeProblemBySchedule";
    // 评价问题
    public final static String SUBMIT_EVAL = "/trade/problem/updateProblemEvaluation";
    // 修改订单地址
    public final static String UPDATE_TRADEADDRESS = "/trade/problem/updateTradeAddress";
    //可提现金额
    public final static String  UserWithDrawableAmount = "/userWithDraw/getUserWithDrawableAmount";

    //往期显示或隐藏
    public final static String  REQ_INBUYHIS_SHOWORHIDE = "/goods/withInBuy/updateWithinBuyShowOrHide";
    //删除往期
    public final static String  REQ_INBUYHIS_DEL = "/goods/withInBuy/deletePerWithinBuyById";
    //获取获取银行列表信息
    public final static String  getAllBanks = "/userWithDraw/getAllBanks";
    //新增提现账号信息
    public final static String  bindDebitCard = "/userWithDraw/bindDebitCard";
    //新增提现账号信息
    public final static String  bindDebitCardNew = "/userWithDraw/bindDebitCardNew";
    //提现
    public final static String  withDrawByUser = "/userWithDraw/withDrawByUser";
    //提现明细列表
    public final static String  WithdrawDetailsByUser = "/userWithDraw/getWithdrawDetailsByUser";
    //上移
    public final static String  REQ_INBUYGOOD_UP = "/goods/withinbuy/classify/moveUpGoods";
    //下移
    public final static String  REQ_INBUYGOOD_DOWN = "/goods/withinbuy/classify/moveDownGoods";
    //获取教程
    public final static String  REQ_INBUY_HELP = "/goods/withInBuy/getCourse";
    //关闭教程
    public final static String  REQ_INBUY_HELP_CLOSE = "/goods/withInBuy/closeCourse";
    //置顶
    public final static String  REQ_INBUYGOOD_TOP = "/goods/withinbuy/classify/moveTopGoods";
    //自动添加商品
    public final static String  REQ_INBUY_AUTO_ADD = "/goods/withInBuy/autoAddWithInbuyGoods";

    //编辑保密条款
    public final static String REQ_UPDATE_DECLARATION  = "/trade/updateTradeDeclaration";
    //保密条款
    public final static String REQ_Declaration_INFO  = "/trade/tradeDeclarationDetail";
    //校验身份证
    public final static String VALIDATE_UserIdCard = "/user/validateUserIdCard";
    /**
     * 话费相关接口
     */

    //话费列表
    public final static String REQ_PHONELIST = "/trade/mobile/queryMobileListByPage";
    //添加话费
    public final static String REQ_SAVEUPDATE_PHONE = "/trade/mobile/net/saveOrUpdateNetInfo";
    //入网信息详情
    public final static String REQ_MOBILENETBYID = "/trade/mobile/net/queryMobileNetById";
    //检查库存
    public final static String REQ_CHECKSTOCK = "/trade/confirm/checkStock";
    //获取预支付信息
    public final static String POST_PAY = "/payment/getPrePayDetail";
    //支付发送短信
    public final static String SEND_SMSFORPAY = "/trade/confirm/sendSmsForPay";
    //校验支付短信
    public final static String POST_SAFECODE_PAY = "/trade/confirm/checkSmsForCachOrder";
    //获取全国省份接口
    public final static String REQ_ONLINEADDR = "/core/queryAllProvinces";
    //邀请码绑定接口
    public final static String REQ_BINDPARENTUSER = "/user/recommend/bindParentUser";
    //上传认证并绑定微信提现
    public final static String insertUserIdcardAndWxDraw = "/userIdcard/insertUserIdcardAndWxDraw";
    //取消问题
    public final static String CANCEL_PROBLEM = "/trade/problem/cancleTradeProblem";
    //订单待支付信息
    public final static String REQ_ORDERTOPAY = "/trade/confirm/queryToPay";
    //语音验证码
    public final static String REQ_VOICE_SENDSMS = "/user/sendVoiceMoRandmoCode";
    // 更新微信
    public final static String UPDATE_WX = "/user/updateWx";
    // 更新微信检查
    public final static String updateWxCheck = "/user/updateWxCheck";
    // 绑定支付宝
    public final static String bindAlipayByUser = "/userWithDraw/bindAlipayByUser";
    //绑定微信账号
    public final static String bindWeixinpayByUser = "/userWithDraw/bindWeixinpayByUser";
    // 获取提现信息
    public final static String getWithdrawDetailsById = "/userWithDraw/getWithdrawDetailsById";
    //分享信息
    public final static String REQ_ShareInfo = "/core/share/detail";
    //活动商品信息
    public final static String REQ_ACTIVITYGOODS = "/goods/activity/queryActivityGoods";
    //首页数据
    public final static String REQ_HOMEV107_DATA = "/core/appV107Index";
    //h5指令判定
    public final static String REQ_COMMAND_CHECK = "/core/share/commandCheck";
    //商品分类
    public final static String REQ_CATEGORYLIST = "/goods/queryCategoryList";
    //品牌分类
    public final static String REQ_BrandCategoryList = "/goods/queryBrandCategoryList";
    //品牌一级分类
    public final static String REQ_queryBrandTopCategoryList = "/goods/queryBrandTopCategoryList";
    //二级分类及品牌
    public final static String REQ_CategoryTwoAndBrandList = "/goods/queryCategoryTwoAndBrandList";
    //品牌详情
    public final static String REQ_BRAND_DETAIL = "/goods/brand/detail";
    //品牌列表
    public final static String REQ_BRANDLIST = "/goods/queryBrandList";
    // 更换用户手机号
    public final static String UPDATE_MOBILE_SENDSMS = "/user/sendMoRandmoCode";
    //修改更换手机号接口
    public final static String UPDATE_CellByCell = "/user/updateCellByCell";
    //更换手机号之前的验证接口
    public final static String VALIDATE_UpdateMobile = "/user/validateUpdateMobile";
    //热门搜索查询接口
    public final static String REQ_HOTSEARCHKEY = "/goods/queryHotSearch";
    //搜索提示接口
    public final static String REQ_SEARCH_TIP_LIST = "/goods/querySearchTipListByPreKey";
    // 更换新手机号发送短信
    public final static String SEND_MsgUpdateNewMobile = "/user/semdMsgUpdateNewMobile";
    //添加短视频观看记录
    public final static String ADD_SHORT_VIDEO_LOOK_PROGRESS = "/core/material/addShortVideoReadLog";
    // 更换旧手机发送短信
    public final static String SEND_MsgUpdateMobile = "/user/semdMsgUpdateMobile";
    // 首页数据
    public final static String REQ_HOME_DATA = "/core/appIndex";
    //首页消息红点
    public final static String REQ_HOME_MESSAGE_DOT = "/core/queryNotReadAnnouncement";
    //消息首页
    public final static String REQ_MESSAGEINDEX = "/core/messageIndex";
    //公告列表
    public final static String REQ_LISTANNOUNCEMENT = "/core/queryListAnnouncement";
    //专题商品列表
    public final static String REQ_THEMEGOODSLIST = "/goods/queryThemeGoodsList";
    //专题详情
    public final static String REQ_THEMEDETAIL = "/goods/theme/detail";
    //清仓专题数据
    public final static String REQ_CLEAR_THEME = "/goods/theme/queryClearThemeData";
    //专题列表
    public final static String REQ_INBUY_THEMELIST = "/goods/theme/queryThemeListByType";
    //专题商品分页列表
    public final static String REQ_INBUY_THEMEGOOD_LIST = "/goods/theme/findThemeGoodsPageByThemeId";
    //获取二维码参数
    public final static String REQ_ParCode = "/core/getParCode";
    //退款金额信息
    public final static String REQ_REFUNDPRICE = "/refund/getRefundPriceInfo";
    //热卖领取优惠券
    public final static String REQ_HOT_INSERTCOUPON = "/goods/hot/insertCoupon";
    //热卖点赞
    public final static String REQ_HOT_SAVELOVENUM = "/goods/hot/saveLoveNum";
    //素材添加页信息
    public final static String REQ_UPLOAD_VIDEO_TIME = "/core/material/getMaterialAddPageInfo";
    //热销推荐
    public final static String REQ_HOT_SELL_RECOMMEND = "/goods/hot/findRecommendGoodsPager";
    //首页热门推荐商品
    public final static String REQ_HOT_GOODS = "/core/queryIndexHotRecommendGoods";
    //限制抢购列表
    public final static String REQ_SPCIALLIST = "/goods/querySpcialListByPager";
    //rsa
    public final static String REQ_RSA = "/getPublicKey";
    //设置密码
    public final static String REQ_SET_PWD = "/setPassword";
    //rsa加密找回密码
    public final static String REQ_FIND_PWD = "/findPassword";
    //主播信息
    public final static String REQ_LIVE_ANCHOR_INFO = "/goods/live/queryByUserId";
    // 购物车二维码参数
    public final static String REQ_PARCODE_CAR = "/shop/car/getParCode";
    //直播onlineadvertismnet
    public final static String REQ_LIVE_VIDEO_ADVERTIS_MENT = "/goods/live/queryOnlineAdvertisMent";
    //直播findLiveClasslist
    public final static String REQ_LIVE_CLASS = "/goods/live/findLiveClassList";
    //直播getById
    public final static String REQ_LIVE_DETIAL = "/goods/live/getById";
    //检查直播观看
    public final static String REQ_checkLiveWatch = "/goods/live/checkLiveWatch";
    //直播列表
    public final static String REQ_LIVE_VIDEO_LIST = "/goods/live/findGoodsLiveList";
    //直播观看用户列表
    public final static String REQ_LIVE_USER_LIST = "/goods/live/findWatchUserListPage";
    //直播findLiveRedPacketsList
    public final static String REQ_LIVE_BONUS_INFO = "/goods/live/findLiveRedPacketsList";
    //直播领取红包
    public final static String REQ_LIVE_GET_BONUS = "/goods/live/receiveRedPackets";
    //直播领取优惠券
    public final static String REQ_LIVE_GET_COUPON = "/coupon/addUserLiveCoupon";
    //直播findLiveCouponList
    public final static String REQ_LIVE_COUPON_INFO = "/goods/live/findLiveCouponList";
    //直播updateWatchState
    public final static String REQ_LIVE_USER_WATCH = "/goods/live/updateWatchState";
    //可用热卖专区
    public final static String REQ_HOT_SELL_CLASS = "/goods/hot/findPager";
    //热卖专区详情
    public final static String REQ_HOT_SELL_DETIAL = "/goods/hot/getByHotId";
    //直播商品列表
    public final static String REQ_LIVE_VIDEO_GOODS_LIST = "/live/goods/findListByLiveId";
    //直播公告
    public final static String REQ_LIVE_VIDEO_YJ_LIST = "/goods/live/announcement/findLiveAnnouncementList";
    // 微信信息
    public final static String GET_WX_INFO = "/wx/data/getUserWechatInfo";
    //直播间禁言状态
    public final static String REQ_USER_TALK_STATUS = "/goods/live/banned/getTalkStatus";
    //时间校准
    public final static String SYNC_TIME = "/goods/live/correctionTime";
    //添加功能记录
    public final static String REQ_SHORT_VIDEO_ADD_INFO = "/core/function/add";
    //想买列表
    public final static String GET_XIANGMAI_LIST ="/goods/withinbuy/user/findLovePage";
    //短视频item详情页
    public final static String REQ_SHORT_VIDEO_DETIAL="/core/material/queryVideoDetail";
    //短视频点评列表
    public final static String REQ_SHORT_VIDEO_COMMENT_LIST ="/user/comment/findPagerByModuleId";
    //发表点评
    public final static String SUBMIT_COMMENT ="/user/comment/saveComment";
    //拼团支付检查
    public final static String REQ_GROUP_PAY_CHECK ="/payment/getGroupPayCheck";

}
