package server;

/*
 * Stand-in for the shop backend's live paths: the live home (classes, ad, lives, followed
 * anchors), the watch check of a replay, a live room (its info, goods, notices, anchor, follow,
 * talk status) and the room's red packets and coupons, which the anchor issues (issueRedPacket,
 * issueCoupon: the socket stand-in pushes them to the room). State in the fields below, seeded
 * from the data file's "live" key. A live's playUrl is the encrypted address the app decrypts
 * with its native key; the stand-in has no key, so it holds an opaque value.
 */

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.ShopState.map;

public class LiveApi {

    public static class LiveClass {
        public String id;
        public String name;
        public boolean ifWatchLive;
    }

    public static class LiveGood {
        public String goodsId;
        public Double livePrice;
        public String tagName;
    }

    public static class Live {
        public String id;
        public String classId;
        public String userId;
        public String title;
        public String description;
        public String imgUrl;
        /** 4 直播中, 0 回放, 2 预告 */
        public int state;
        public int hoursFromNow;
        public long startTime;
        public List<LiveGood> goods = new ArrayList<>();
        public int supportCount;
        public int viewCount;
        /** a replay only members (ifBillVip > 1) may watch */
        public boolean vipOnly;
        /** a replay's watch key */
        public String key;
        public String playUrl;
        public List<String> banned = new ArrayList<>();
    }

    public static class Notice {
        public String liveId;
        public String content;
        public int hoursAgo;
    }

    /** a red packet (holding a coupon) or a coupon the anchor issues in a room */
    public static class Gift {
        public String id;
        public String liveId;
        public String couponId;
        public int total;
        public boolean issued;
        public Set<String> receivers = new HashSet<>();
    }

    private final ShopServer server;
    private final ShopState st;
    private final JsonObject seed;
    public final List<LiveClass> classes = new ArrayList<>();
    public final List<Live> lives = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<Gift> redPackets = new ArrayList<>();
    public final List<Gift> coupons = new ArrayList<>();
    /** user id -> anchors followed */
    public final Map<String, Set<String>> follows = new HashMap<>();

    LiveApi(ShopServer server) {
        this.server = server;
        this.st = server.state;
        this.seed = server.data.getAsJsonObject("live");
        for (JsonElement e : seed.getAsJsonArray("classes")) {
            classes.add(server.gson.fromJson(e, LiveClass.class));
        }
        for (JsonElement e : seed.getAsJsonArray("lives")) {
            Live l = server.gson.fromJson(e, Live.class);
            l.startTime = CoreApi.now() + l.hoursFromNow * 3600L;
            lives.add(l);
        }
        for (JsonElement e : seed.getAsJsonArray("notices")) {
            notices.add(server.gson.fromJson(e, Notice.class));
        }
        for (JsonElement e : seed.getAsJsonArray("redPackets")) {
            redPackets.add(server.gson.fromJson(e, Gift.class));
        }
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            coupons.add(server.gson.fromJson(e, Gift.class));
        }
        for (JsonElement e : seed.getAsJsonArray("follows")) {
            JsonObject o = e.getAsJsonObject();
            MaterialApi.setOf(follows, o.get("userId").getAsString()).add(o.get("anchorId").getAsString());
        }
    }

    private static final Map<ShopServer, LiveApi> OF = new java.util.WeakHashMap<>();

    /** the area of that server (for tests: its state) */
    public static synchronized LiveApi of(ShopServer server) {
        return OF.get(server);
    }

    void register(Map<String, ShopServer.Route> r) {
        synchronized (LiveApi.class) {
            OF.put(server, this);
        }
        r.put("/goods/live/findLiveClassList", this::findLiveClassList);
        r.put("/goods/live/queryOnlineAdvertisMent", this::queryOnlineAdvertisMent);
        r.put("/goods/live/findGoodsLiveList", this::findGoodsLiveList);
        r.put("/goods/live/findWatchUserListPage", this::findWatchUserListPage);
        r.put("/goods/live/checkLiveWatch", this::checkLiveWatch);
        r.put("/goods/live/getById", this::getById);
        r.put("/live/goods/findListByLiveId", this::findListByLiveId);
        r.put("/goods/live/announcement/findLiveAnnouncementList", this::findLiveAnnouncementList);
        r.put("/goods/live/queryByUserId", this::queryByUserId);
        r.put("/goods/live/updateWatchState", this::updateWatchState);
        r.put("/goods/live/banned/getTalkStatus", this::getTalkStatus);
        r.put("/goods/live/findLiveRedPacketsList", this::findLiveRedPacketsList);
        r.put("/goods/live/receiveRedPackets", this::receiveRedPackets);
        r.put("/goods/live/findLiveCouponList", this::findLiveCouponList);
        r.put("/coupon/addUserLiveCoupon", this::addUserLiveCoupon);
    }

    public Live live(String id) {
        for (Live l : lives) {
            if (l.id.equals(id)) {
                return l;
            }
        }
        return null;
    }

    private Live needLive(Req req, String name) throws ApiException {
        Live l = live(req.need(name));
        if (l == null) {
            throw ApiException.refused("直播不存在");
        }
        return l;
    }

    // ---- the anchor's side (tests): issue a red packet or a coupon to the room ----

    /** issues the red packet: the room is told over the socket (cmid 400902) */
    public void issueRedPacket(String id) {
        issue(redPackets, id, 400902, "redPacketsId");
    }

    /** issues the coupon: the room is told over the socket (cmid 400903) */
    public void issueCoupon(String id) {
        issue(coupons, id, 400903, "couponId");
    }

    private void issue(List<Gift> gifts, String id, int cmid, String idName) {
        Gift g;
        synchronized (st) {
            g = gift(gifts, id);
            g.issued = true;
        }
        JsonObject data = new JsonObject();
        data.addProperty("liveId", g.liveId);
        data.addProperty(idName, g.id);
        server.getSocket().push(cmid, g.liveId, data.toString());
    }

    private static Gift gift(List<Gift> gifts, String id) {
        for (Gift g : gifts) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    // ---- beans ----

    private Map<String, Object> liveBean(Live l) {
        ShopState.User anchor = st.userById(l.userId);
        List<Object> goods = new ArrayList<>();
        for (LiveGood g : l.goods) {
            goods.add(liveGood(g));
        }
        LiveSocketServer socket = server.getSocket();
        int support = l.supportCount + (socket == null ? 0 : socket.likesOf(l.id));
        return map("id", l.id, "title", l.title, "description", l.description, "imgUrl", l.imgUrl,
                "heardUrl", anchor.headUrl, "nickName", anchor.nickName, "state", l.state,
                "startTime", l.startTime, "liveGoods", goods, "userId", l.userId, "playUrl", l.playUrl,
                "userLiveDetail", map("id", l.id, "liveId", l.id, "supportCount", support,
                        "goodsCount", goods.size(), "viewCount", l.viewCount));
    }

    private Map<String, Object> liveGood(LiveGood g) {
        ShopState.Product p = st.product(g.goodsId);
        Map<String, Object> good = Beans.good(st, p, null, CoreApi.now());
        return map("goodsId", p.goodsId, "goodsName", p.goodsName, "imgUrl", p.imgUrl, "tagName", g.tagName,
                "price", g.livePrice != null ? g.livePrice : good.get("appPrice"), "profit", p.profit,
                "status", p.status, "sellOut", good.get("sellOut"), "livePrice", g.livePrice != null);
    }

    private Map<String, Object> coupon(Gift g) {
        ShopState.Coupon c = st.coupon(g.couponId);
        return map("couponName", c.couponName, "couponTag", c.couponTag, "couponCategory", c.couponCategory,
                "amount", c.amount, "discount", c.discount, "startTime", Beans.date(CoreApi.now()),
                "endTime", Beans.date(CoreApi.now() + c.validDays * 86400L));
    }

    private boolean isLiving(String anchorId) {
        for (Live l : lives) {
            if (l.userId.equals(anchorId) && l.state == 4) {
                return true;
            }
        }
        return false;
    }

    // ---- the live home ----

    /** 直播分类: [LiveClass] */
    Object findLiveClassList(Req req) {
        return classes;
    }

    /** 直播页广告: ADBean */
    Object queryOnlineAdvertisMent(Req req) {
        return seed.get("ad");
    }

    /**
     * 直播列表 (page, classId, userId): BasePage<LiveVideoBean> of one anchor's lives (userId), of
     * the anchors the user follows (a class of followed lives), or of the class; living first.
     */
    Object findGoodsLiveList(Req req) {
        String classId = req.str("classId");
        String anchorId = req.str("userId");
        LiveClass cls = null;
        for (LiveClass c : classes) {
            if (c.id.equals(classId)) {
                cls = c;
            }
        }
        ShopState.User u = req.userOrNull();
        Set<String> followed = u == null ? new HashSet<String>() : MaterialApi.setOf(follows, u.id);
        List<Object> list = new ArrayList<>();
        for (int state : new int[]{4, 2, 0}) {
            for (Live l : lives) {
                boolean in = anchorId != null ? l.userId.equals(anchorId)
                        : cls != null && cls.ifWatchLive ? followed.contains(l.userId)
                        : classId == null || l.classId.equals(classId);
                if (in && l.state == state) {
                    list.add(liveBean(l));
                }
            }
        }
        return Beans.page(list, req.page(), st.intSetting("pageSize", 10));
    }

    /** 关注的达人 (page): BasePage<UserDetail>; nobody without a session */
    Object findWatchUserListPage(Req req) {
        ShopState.User u = req.userOrNull();
        List<Object> list = new ArrayList<>();
        if (u != null) {
            for (String id : MaterialApi.setOf(follows, u.id)) {
                ShopState.User a = st.userById(id);
                list.add(map("userId", a.id, "nickName", a.nickName, "headUrl", a.headUrl, "ifLiveing", isLiving(a.id)));
            }
        }
        return Beans.page(list, req.page(), st.intSetting("pageSize", 10));
    }

    /** 回放能否观看 (id): CheckLiveWatch; a members' replay is refused to others */
    Object checkLiveWatch(Req req) throws ApiException {
        ShopState.User u = req.user();
        Live l = needLive(req, "id");
        if (l.vipOnly && u.ifBillVip <= 1) {
            return map("canWatchLive", false, "content", seed.get("vipOnlyTip").getAsString());
        }
        return map("canWatchLive", true, "needKey", l.key != null, "key", l.key);
    }

    // ---- a live room ----

    /** 直播详情 (id): LiveVideoBean; one more view */
    Object getById(Req req) throws ApiException {
        Live l = needLive(req, "id");
        l.viewCount++;
        return liveBean(l);
    }

    /** 直播商品 (liveId): [GoodBean] */
    Object findListByLiveId(Req req) throws ApiException {
        Live l = needLive(req, "liveId");
        List<Object> list = new ArrayList<>();
        for (LiveGood g : l.goods) {
            list.add(liveGood(g));
        }
        return list;
    }

    /** 直播公告 (liveId): [GonggaoBean] */
    Object findLiveAnnouncementList(Req req) throws ApiException {
        Live l = needLive(req, "liveId");
        List<Object> list = new ArrayList<>();
        for (Notice n : notices) {
            if (n.liveId.equals(l.id)) {
                list.add(map("content", n.content, "createTimeStr", Beans.date(CoreApi.now() - n.hoursAgo * 3600L)));
            }
        }
        return list;
    }

    /** 主播信息 (userId): LiveAnchor with the anchor's other lives and whether the user follows */
    Object queryByUserId(Req req) throws ApiException {
        ShopState.User a = st.userById(req.need("userId"));
        if (a == null) {
            throw ApiException.refused("主播不存在");
        }
        ShopState.User u = req.userOrNull();
        int fans = 0;
        for (Set<String> s : follows.values()) {
            if (s.contains(a.id)) {
                fans++;
            }
        }
        int support = 0;
        List<Object> sup = new ArrayList<>();
        for (Live l : lives) {
            if (l.userId.equals(a.id)) {
                support += (Integer) ((Map<?, ?>) liveBean(l).get("userLiveDetail")).get("supportCount");
                sup.add(liveBean(l));
            }
        }
        return map("headUrl", a.headUrl, "heardUrl", a.headUrl, "nickName", a.nickName, "randomCode", a.randomCode,
                "inviteCode", a.randomCode, "ifBillVip", a.ifBillVip, "watchCount", fans, "supportCount", support,
                "supList", sup, "ifWatch", u != null && MaterialApi.setOf(follows, u.id).contains(a.id));
    }

    /** 关注/取消关注主播 (liveId, userId): the message to show */
    Object updateWatchState(Req req) throws ApiException {
        ShopState.User u = req.user();
        String anchorId = req.need("userId");
        if (st.userById(anchorId) == null || anchorId.equals(u.id)) {
            throw ApiException.refused("不能关注该用户");
        }
        Set<String> mine = MaterialApi.setOf(follows, u.id);
        if (mine.remove(anchorId)) {
            return "已取消关注";
        }
        mine.add(anchorId);
        return "关注成功";
    }

    /** 发言状态 (liveId): {talkStatus 1 禁言, 0 可以发言} */
    Object getTalkStatus(Req req) throws ApiException {
        Live l = needLive(req, "liveId");
        ShopState.User u = req.userOrNull();
        return map("talkStatus", u != null && l.banned.contains(u.id) ? 1 : 0);
    }

    /** 直播间红包 (liveId, redPacketsId): [Coupon] of the issued ones the user has not had */
    Object findLiveRedPacketsList(Req req) throws ApiException {
        return giftList(req, redPackets, "redPacketsId");
    }

    /** 直播间优惠券 (liveId, couponId): [Coupon] of the issued ones the user has not had */
    Object findLiveCouponList(Req req) throws ApiException {
        return giftList(req, coupons, "couponId");
    }

    private Object giftList(Req req, List<Gift> gifts, String idName) throws ApiException {
        Live l = needLive(req, "liveId");
        ShopState.User u = req.userOrNull();
        String id = req.str(idName);
        List<Object> list = new ArrayList<>();
        for (Gift g : gifts) {
            if (g.liveId.equals(l.id) && g.issued && (id == null || g.id.equals(id))
                    && (u == null || !g.receivers.contains(u.id))) {
                list.add(coupon(g));
            }
        }
        return list;
    }

    /** 抢红包 (liveId, redPacketsId): the Coupon won, given to the user; once each, while any are left */
    Object receiveRedPackets(Req req) throws ApiException {
        return receive(req, redPackets, "redPacketsId", "红包已抢完");
    }

    /** 领直播券 (liveId, couponId) */
    Object addUserLiveCoupon(Req req) throws ApiException {
        return receive(req, coupons, "couponId", "优惠券已领完");
    }

    private Object receive(Req req, List<Gift> gifts, String idName, String goneMsg) throws ApiException {
        ShopState.User u = req.user();
        Live l = needLive(req, "liveId");
        Gift g = gift(gifts, req.need(idName));
        if (g == null || !g.issued || !g.liveId.equals(l.id)) {
            throw ApiException.refused("活动不存在");
        }
        if (g.receivers.contains(u.id)) {
            throw ApiException.refused("已经领取过了");
        }
        if (g.receivers.size() >= g.total) {
            throw ApiException.refused(goneMsg);
        }
        g.receivers.add(u.id);
        TradeApi.giveCoupon(st, u, st.coupon(g.couponId));
        return coupon(g);
    }
}
