package server;

/*
 * Stand-in for the shop backend's request handling: one request to server.ShopServer, with its
 * parameters (query string and form body), its session (cookie JSSIONID) and the answer's
 * Set-Cookie.
 */

import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Req {

    public final ShopServer server;
    public final ShopState state;
    public final HttpExchange exchange;
    /** path below /sdapp */
    public final String path;
    public final Map<String, String> params = new HashMap<>();
    public final byte[] body;
    private String sessionId;

    Req(ShopServer server, HttpExchange exchange, String path, byte[] body) {
        this.server = server;
        this.state = server.state;
        this.exchange = exchange;
        this.path = path;
        this.body = body;
        parse(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, ShopServer.UTF8));
        }
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String cookie : header.split(";")) {
                    String c = cookie.trim();
                    if (c.startsWith(ShopServer.COOKIE_NAME + "=")) {
                        sessionId = c.substring(ShopServer.COOKIE_NAME.length() + 1);
                    }
                }
            }
        }
    }

    private void parse(String s) {
        if (s == null || s.length() == 0) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                params.put(k, v);
            }
        }
    }

    // ---- parameters ----

    /** the parameter, or null when missing or empty or "null" */
    public String str(String name) {
        String v = params.get(name);
        if (v == null || v.length() == 0 || "null".equals(v)) {
            return null;
        }
        return v;
    }

    /** the parameter, or an error answer naming it */
    public String need(String name) throws ApiException {
        String v = str(name);
        if (v == null) {
            throw ApiException.refused("缺少参数" + name);
        }
        return v;
    }

    public int integer(String name, int def) {
        String v = str(name);
        try {
            return v == null ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public long longOf(String name, long def) {
        String v = str(name);
        try {
            return v == null ? def : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean bool(String name) {
        String v = str(name);
        return "true".equals(v) || "1".equals(v);
    }

    /** page number (from 1) */
    public int page() {
        return Math.max(1, integer("page", 1));
    }

    // ---- session ----

    /** the logged-in user, or null */
    public ShopState.User userOrNull() {
        if (sessionId == null) {
            return null;
        }
        String userId = state.sessions.get(sessionId);
        return userId == null ? null : state.userById(userId);
    }

    /** the logged-in user, or the 401 answer */
    public ShopState.User user() throws ApiException {
        ShopState.User u = userOrNull();
        if (u == null) {
            throw new ApiException(ApiException.NOT_LOGIN, "未登录状态");
        }
        return u;
    }

    /** starts a session for the user and sets its cookie on the answer */
    public void login(ShopState.User u) {
        sessionId = UUID.randomUUID().toString().replace("-", "");
        state.sessions.put(sessionId, u.id);
        exchange.getResponseHeaders().add("Set-Cookie", ShopServer.COOKIE_NAME + "=" + sessionId + "; Path=/");
    }

    /** ends the session */
    public void logout() {
        if (sessionId != null) {
            state.sessions.remove(sessionId);
        }
    }
}
