package server;

/*
 * Stand-in for the shop backend's error answers: a handler throws it to answer
 * {"code": code, "msg": msg, "data": null} (still with HTTP status 200).
 */
public class ApiException extends Exception {

    /** 401: no session (the app logs in again) */
    public static final int NOT_LOGIN = 401;
    /** 400: the request is refused (wrong code, no stock, ...); msg says why */
    public static final int REFUSED = 400;
    /** 20001: no such goods (the app treats it as empty) */
    public static final int NO_GOODS = 20001;
    /** 200002: no such data (the app treats it as empty) */
    public static final int NO_DATA = 200002;

    public final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public static ApiException refused(String msg) {
        return new ApiException(REFUSED, msg);
    }

    public static ApiException noData() {
        return new ApiException(NO_DATA, "通用数据不存在");
    }
}
