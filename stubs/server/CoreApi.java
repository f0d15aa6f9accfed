package server;

/*
 * Stand-in for the shop backend's /core paths (start, home page, version, announcements,
 * parameters, share, red packet, regions, feedback), answered from server.ShopState.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.ShopState.map;

public class CoreApi {

    private final ShopServer server;
    private final ShopState st;

    CoreApi(ShopServer server) {
        this.server = server;
        this.st = server.state;
    }

    void register(Map<String, ShopServer.Route> r) {
        r.put("/core/getParCode", this::getParCode);
        r.put("/core/getCoreSysVer", this::getCoreSysVer);
        r.put("/core/appV107Index", this::appV107Index);
        r.put("/core/appIndex", this::appIndex);
        r.put("/core/queryIndexHotRecommendGoods", this::queryIndexHotRecommendGoods);
        r.put("/core/queryNotReadAnnouncement", this::queryNotReadAnnouncement);
        r.put("/core/queryListAnnouncement", this::queryListAnnouncement);
        r.put("/core/messageIndex", this::messageIndex);
        r.put("/core/receiveRedPacket", this::receiveRedPacket);
        r.put("/core/share/detail", this::shareDetail);
        r.put("/core/share/addActive", this::addActive);
        r.put("/core/share/commandCheck", this::commandCheck);
        r.put("/core/queryAllProvinces", this::queryAllProvinces);
        r.put("/core/insertFeedback", this::insertFeedback);
        r.put("/goods/live/correctionTime", this::correctionTime);
        r.put("/upload/uploadFile", this::uploadFile);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** 参数配置: [CardTypeBean{name, value}] of the type (empty list when the type has none) */
    Object getParCode(Req req) throws ApiException {
        String type = req.need("type");
        JsonElement list = st.parCodes.get(type);
        return list == null ? new JsonArray() : list;
    }

    /** 版本信息: SysVer; a logged-in user's visit time is kept, and an unopened red packet offered */
    Object getCoreSysVer(Req req) {
        JsonObject ver = st.sysVer.deepCopy();
        ShopState.User u = req.userOrNull();
        if (u != null) {
            if (req.bool("ifUpdateLastVisitTime")) {
                u.lastVisitTime = now();
            }
            ver.addProperty("isShowScoreVipContent", u.isShowScoreVipContent);
            for (ShopState.Coupon c : st.coupons) {
                if (c.redPacketId != null && !st.setOf(st.redPackets, u.id).contains(c.redPacketId)) {
                    ver.add("activityRedPacket", server.gson.toJsonTree(map("id", Long.parseLong(c.redPacketId),
                            "title", c.displayName, "name", c.couponName, "imgUrl", st.strSetting("redPacketImgUrl"))));
                    break;
                }
            }
        }
        return ver;
    }

    /** 首页 (新): HomeBean; the themes' goods lists are made from their goodsIds */
    Object appV107Index(Req req) {
        ShopState.User u = req.userOrNull();
        JsonObject home = st.home.deepCopy();
        home.add("navigationBelowTwoTheme", themesWithGoods(home.getAsJsonArray("navigationBelowTwoTheme"), u));
        home.addProperty("hotSearch", st.strSetting("hotSearch"));
        if (u != null) {
            home.addProperty("readyTradeReturnCashAmount", 0);
        }
        return home;
    }

    /** 首页 (旧): HomeModel; navigationBelowTheme as a flat list of ActivityBean */
    Object appIndex(Req req) {
        JsonObject home = st.home.deepCopy();
        JsonArray flat = new JsonArray();
        for (JsonElement group : home.getAsJsonArray("navigationBelowTheme")) {
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("detailList")) {
                JsonObject o = item.getAsJsonObject();
                JsonObject a = new JsonObject();
                a.add("id", o.get("themeId"));
                a.add("title", o.get("title"));
                a.add("imgUrl", o.get("imgUrl"));
                a.add("adrUrl", o.get("adrUrl"));
                flat.add(a);
            }
        }
        home.add("navigationBelowTheme", flat);
        home.remove("navigationBelowTwoTheme");
        home.addProperty("hotSearch", st.strSetting("hotSearch"));
        return home;
    }

    private JsonArray themesWithGoods(JsonArray themes, ShopState.User u) {
        JsonArray out = new JsonArray();
        if (themes == null) {
            return out;
        }
        for (JsonElement e : themes) {
            JsonObject t = e.getAsJsonObject();
            List<Object> goods = new ArrayList<>();
            if (t.has("goodsIds")) {
                for (JsonElement id : t.getAsJsonArray("goodsIds")) {
                    ShopState.Product p = st.product(id.getAsString());
                    if (p != null && p.status != 8) {
                        goods.add(Beans.good(st, p, u, now()));
                    }
                }
                t.remove("goodsIds");
            }
            t.add("goodsList", server.gson.toJsonTree(goods));
            out.add(t);
        }
        return out;
    }

    /** 首页爆款推荐: BasePage<GoodBean> of the hot goods on sale, best sellers first */
    Object queryIndexHotRecommendGoods(Req req) {
        List<ShopState.Product> hot = new ArrayList<>();
        for (ShopState.Product p : st.products) {
            if (p.ifHot && p.status != 8) {
                hot.add(p);
            }
        }
        Collections.sort(hot, new Comparator<ShopState.Product>() {
            @Override
            public int compare(ShopState.Product a, ShopState.Product b) {
                return b.saleNum - a.saleNum;
            }
        });
        ShopState.User u = req.userOrNull();
        List<Object> list = new ArrayList<>();
        for (ShopState.Product p : hot) {
            list.add(Beans.good(st, p, u, now()));
        }
        return Beans.page(list, req.page(), st.intSetting("pageSize", 10));
    }

    private boolean hasUnread(ShopState.User u) {
        for (ShopState.Announcement a : st.announcements) {
            if (!st.setOf(st.readAnnouncements, u.id).contains(a.id)) {
                return true;
            }
        }
        return false;
    }

    /** 未读消息: RedPointBean; without a session nothing is unread */
    Object queryNotReadAnnouncement(Req req) {
        ShopState.User u = req.userOrNull();
        return map("ifReader", u != null && hasUnread(u),
                "ifHaveSetRead", u != null && u.ifHaveSetRead);
    }

    /** 公告列表 (type, page): BasePage<NewsDetail>, newest first; the page is read by a logged-in user; type 2: the user's order messages */
    Object queryListAnnouncement(Req req) throws ApiException {
        int type = req.integer("type", 0);
        if (type == OrderTrackApi.ORDER_MESSAGE_TYPE) {
            return OrderTrackApi.of(server).orderMessages(req.user(), req.page());
        }
        List<ShopState.Announcement> all = new ArrayList<>();
        for (ShopState.Announcement a : st.announcements) {
            if (type == 0 || a.type == type) {
                all.add(a);
            }
        }
        Collections.sort(all, new Comparator<ShopState.Announcement>() {
            @Override
            public int compare(ShopState.Announcement a, ShopState.Announcement b) {
                return Long.compare(b.createTime, a.createTime);
            }
        });
        int size = st.intSetting("pageSize", 10);
        int from = Math.min(all.size(), (req.page() - 1) * size);
        List<Object> list = new ArrayList<>();
        ShopState.User u = req.userOrNull();
        for (ShopState.Announcement a : all.subList(from, Math.min(all.size(), from + size))) {
            list.add(Beans.news(a));
            if (u != null) {
                st.setOf(st.readAnnouncements, u.id).add(a.id);
            }
        }
        return map("list", list, "hasNextPage", from + size < all.size(), "total", all.size());
    }

    /** 消息中心: [NewsBean] one per announcement type, with its newest one */
    Object messageIndex(Req req) {
        ShopState.User u = req.userOrNull();
        Map<Integer, ShopState.Announcement> newest = new java.util.TreeMap<>();
        Map<Integer, Boolean> read = new java.util.HashMap<>();
        for (ShopState.Announcement a : st.announcements) {
            ShopState.Announcement n = newest.get(a.type);
            if (n == null || a.createTime > n.createTime) {
                newest.put(a.type, a);
            }
            boolean r = u != null && st.setOf(st.readAnnouncements, u.id).contains(a.id);
            read.put(a.type, read.containsKey(a.type) ? read.get(a.type) && r : r);
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, ShopState.Announcement> e : newest.entrySet()) {
            ShopState.Announcement a = e.getValue();
            list.add(map("type", a.type,
                    "titleTemp", a.type == 1 ? "平台公告" : "活动消息",
                    "title", a.title,
                    "createTimeTemp", Beans.date(a.createTime),
                    "imgUrl", a.imgUrl,
                    "readStatus", read.get(a.type)));
        }
        Map<String, Object> orders = u == null ? null : OrderTrackApi.of(server).messageCategory(u);
        if (orders != null) {
            list.add(orders);
        }
        return list;
    }

    /** 领取首页红包 (redPacketId): HomeCouponBonus; the coupon goes to the user once */
    Object receiveRedPacket(Req req) throws ApiException {
        ShopState.User u = req.user();
        String id = req.str("redPacketId");
        ShopState.Coupon coupon = null;
        for (ShopState.Coupon c : st.coupons) {
            if (c.redPacketId != null && (id == null || c.redPacketId.equals(id))) {
                coupon = c;
                break;
            }
        }
        if (coupon == null) {
            throw ApiException.noData();
        }
        List<Object> goods = new ArrayList<>();
        for (ShopState.Product p : st.products) {
            if (p.ifHot && p.status != 8 && goods.size() < 4) {
                goods.add(Beans.good(st, p, u, now()));
            }
        }
        if (!st.setOf(st.redPackets, u.id).add(coupon.redPacketId)) {
            return map("redPacket", Beans.coupon(coupon, null), "goodsList", goods, "errorMsg", "红包已领取过了");
        }
        ShopState.UserCoupon uc = TradeApi.giveCoupon(st, u, coupon);
        return map("redPacket", Beans.coupon(coupon, uc), "goodsList", goods);
    }

    /** 分享 (dataId, type): ShareBean of the goods (type 4 or a goods id) or of the theme/activity */
    Object shareDetail(Req req) {
        String dataId = req.str("dataId");
        String type = req.str("type");
        String link = st.strSetting("shareLink").replace("{type}", String.valueOf(type)).replace("{id}", String.valueOf(dataId));
        Object inbuy = "23".equals(type) && dataId != null ? InbuyApi.of(server).share(dataId, link) : null;
        if (inbuy != null) {
            return inbuy;
        }
        ShopState.Product p = dataId == null ? null : st.product(dataId);
        if (p != null) {
            return map("title", p.goodsName, "des", p.description, "imgUrl", p.imgUrl, "linkUrl", link,
                    "shareImgUrl", p.imgUrl, "showImgUrl", p.imgUrl, "type", 1, "state", true,
                    "profit", p.profit, "copywriting", p.goodsName + " " + p.description);
        }
        String title = "素店";
        String img = null;
        for (ShopState.Theme t : st.themes) {
            if (String.valueOf(t.id).equals(dataId)) {
                title = t.title;
                img = t.imgUrl;
            }
        }
        ShopState.Activity a = dataId == null ? null : st.activity(dataId);
        if (a != null) {
            title = "限时抢购";
            img = a.bannerImgUrl;
        }
        return map("title", title, "des", title, "imgUrl", img, "linkUrl", link, "shareImgUrl", img,
                "showImgUrl", img, "type", 1, "state", true, "copywriting", title);
    }

    /** 分享记录 (dataId, type) */
    Object addActive(Req req) {
        ShopState.User u = req.userOrNull();
        st.shares.add(map("userId", u == null ? null : u.id, "dataId", req.str("dataId"), "type", req.str("type"), "time", now()));
        return null;
    }

    /**
     * 口令识别 (command: copied share text): CommandCheckBean of the goods whose share link
     * (…id=<goodsId>) or name the text holds; no data when it holds none.
     */
    Object commandCheck(Req req) throws ApiException {
        String command = req.str("command");
        if (command != null) {
            for (ShopState.Product p : st.products) {
                if (p.status != 8 && (command.contains("id=" + p.goodsId) || command.contains(p.goodsName))) {
                    Map<String, Object> good = Beans.good(st, p, null, now());
                    return map("goType", 1, "linkUrl", "sudian://?gotype=1&id=" + p.goodsId, "title", p.goodsName,
                            "des", p.description, "imgUrl", p.imgUrl, "logo", good.get("brandLogo"),
                            "price", good.get("appPrice"), "marketPrice", p.marketPrice, "profit", p.profit);
                }
            }
        }
        throw ApiException.noData();
    }

    /** 省市区: [ProvinceBean{id, name, children}] */
    Object queryAllProvinces(Req req) {
        return st.provinces;
    }

    /** 意见反馈 (content, contact, imgUrl, feedbackClass): kept with the user */
    Object insertFeedback(Req req) throws ApiException {
        ShopState.User u = req.user();
        String content = req.need("content");
        st.feedbacks.add(map("userId", u.id, "content", content, "contact", req.str("contact"),
                "imgUrl", req.str("imgUrl"), "feedbackClass", req.str("feedbackClass"), "time", now()));
        return null;
    }

    /** 同步时间: the server's time in seconds */
    Object correctionTime(Req req) {
        return String.valueOf(now());
    }

    /**
     * 图片上传 (multipart: type, file part "pic"): the file is kept and served at the URL answered.
     */
    Object uploadFile(Req req) throws ApiException {
        req.user();
        String contentType = req.exchange.getRequestHeaders().getFirst("Content-Type");
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            throw ApiException.refused("没有文件");
        }
        byte[] boundary = ("--" + contentType.substring(b + "boundary=".length())).getBytes(ShopServer.UTF8);
        byte[] body = req.body;
        byte[] sep = "\r\n\r\n".getBytes(ShopServer.UTF8);
        // the part with a filename: its bytes run from the blank line to the next boundary
        int pos = 0;
        while ((pos = indexOf(body, boundary, pos)) >= 0) {
            int headEnd = indexOf(body, sep, pos);
            if (headEnd < 0) {
                break;
            }
            String head = new String(body, pos, headEnd - pos, ShopServer.UTF8);
            int next = indexOf(body, boundary, headEnd);
            if (next < 0) {
                break;
            }
            if (head.contains("filename=")) {
                byte[] file = java.util.Arrays.copyOfRange(body, headEnd + sep.length, next - 2);
                String name = st.newId() + ".png";
                st.uploads.put(name, file);
                return server.getHost() + "/img/up/" + name;
            }
            pos = next;
        }
        throw ApiException.refused("没有文件");
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
