package server;

/*
 * Stand-in for the shop backend's order tracking: the parcels of shipped orders and their trace
 * (/trade/getMoLogist), the customs declaration of a cross-border order that customs turned back
 * (/trade/tradeDeclarationDetail, /trade/updateTradeDeclaration) and the order messages of the
 * message centre (type 2 of /core/queryListAnnouncement and /core/messageIndex, through CoreApi).
 * Couriers come from the data file's "orderService" key. What the warehouse and customs do is
 * done by a test's own call: ship(...), customsRejected(...).
 */

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static server.ShopState.map;

public class OrderTrackApi {

    /** 订单消息 in the message centre */
    static final int ORDER_MESSAGE_TYPE = 2;

    private static final Map<ShopServer, OrderTrackApi> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<ShopServer, OrderTrackApi>());

    public static class Courier {
        public String code;
        public String name;
        public String letter;
        public String mobile;
    }

    public static class Trace {
        public String context;
        /** 0 在途 1 已揽收 2 疑难 3 已签收 ... as LogisticsItemFragment reads it */
        public String statustxt;
        public long time;
    }

    public static class Declaration {
        public String tradeNo;
        /** 1 支付宝, 2 微信: where the payer's identity is looked up */
        public int type;
        public String payer;
        public String idCard;
        public boolean updated;
    }

    public static class Message {
        public String id;
        public String userId;
        public String title;
        public String content;
        public String tradeId;
        public String tradeNo;
        /** 1: the message asks to correct the customs declaration */
        public int tradeFlag;
        public long createTime;
        public boolean read;
    }

    private final ShopServer server;
    private final ShopState st;
    public final List<Courier> couriers = new ArrayList<>();
    /** tradeNo -> the trace of its parcel, oldest first */
    public final Map<String, List<Trace>> traces = new HashMap<>();
    /** tradeNo -> its declaration turned back by customs */
    public final Map<String, Declaration> declarations = new HashMap<>();
    public final List<Message> messages = new ArrayList<>();

    OrderTrackApi(ShopServer server) {
        this.server = server;
        this.st = server.state;
        JsonObject seed = server.data.getAsJsonObject("orderService");
        for (JsonElement e : seed.getAsJsonArray("couriers")) {
            couriers.add(server.gson.fromJson(e, Courier.class));
        }
        BY_SERVER.put(server, this);
    }

    /** the order tracking of that server */
    public static OrderTrackApi of(ShopServer server) {
        return BY_SERVER.get(server);
    }

    void register(Map<String, ShopServer.Route> r) {
        r.put("/trade/getMoLogist", this::getMoLogist);
        r.put("/trade/tradeDeclarationDetail", this::tradeDeclarationDetail);
        r.put("/trade/updateTradeDeclaration", this::updateTradeDeclaration);
    }

    public Courier courier(String code) {
        for (Courier c : couriers) {
            if (c.code.equals(code)) {
                return c;
            }
        }
        return null;
    }

    private Courier courierByName(String name) {
        for (Courier c : couriers) {
            if (c.name.equals(name)) {
                return c;
            }
        }
        return null;
    }

    static Trace trace(String context, String statustxt) {
        Trace t = new Trace();
        t.context = context;
        t.statustxt = statustxt;
        t.time = CoreApi.now();
        return t;
    }

    /** LogisticsBean list, newest first */
    static List<Object> traceBeans(List<Trace> list, String courierName, String postNo) {
        List<Object> beans = new ArrayList<>();
        for (Trace t : list) {
            beans.add(0, map("context", t.context, "ftimeString", Beans.date(t.time), "statustxt", t.statustxt,
                    "logisticsName", courierName, "postId", postNo));
        }
        return beans;
    }

    void message(ShopState.Order o, String title, String content, int tradeFlag) {
        Message m = new Message();
        m.id = st.newId();
        m.userId = o.userId;
        m.title = title;
        m.content = content;
        m.tradeId = o.tradeId;
        m.tradeNo = o.tradeNo;
        m.tradeFlag = tradeFlag;
        m.createTime = CoreApi.now();
        messages.add(m);
    }

    // ---- what the warehouse and customs do (a test's own call) ----

    /**
     * The warehouse ships a paid order (待发货 -> 待收货) with that courier and tracking number: the
     * parcel's first trace, and an order message to the buyer. False when the order can't ship.
     */
    public boolean ship(String tradeNo, String courierCode, String postNo) {
        synchronized (st) {
            ShopState.Order o = st.order(tradeNo);
            Courier c = courier(courierCode);
            if (c == null || o == null || !server.shipOrder(tradeNo)) {
                return false;
            }
            o.postName = c.name;
            o.postNo = postNo;
            List<Trace> list = new ArrayList<>();
            list.add(trace(c.name + "已揽收，发往" + o.address.city, "1"));
            traces.put(o.tradeNo, list);
            message(o, "订单已发货", "您的订单已由" + c.name + "发出，运单号" + postNo, 0);
            return true;
        }
    }

    /**
     * Customs turns back the declaration of a paid order: the payer's identity (as the order has
     * it) doesn't match the payment account of that type (1 支付宝, 2 微信). The buyer gets an order
     * message that leads to the correction page.
     */
    public boolean customsRejected(String tradeNo, int type) {
        synchronized (st) {
            ShopState.Order o = st.order(tradeNo);
            if (o == null || o.status != 2 || o.idCard == null) {
                return false;
            }
            Declaration d = new Declaration();
            d.tradeNo = o.tradeNo;
            d.type = type;
            d.payer = o.idCard.realName;
            d.idCard = o.idCard.cardNo;
            declarations.put(o.tradeNo, d);
            message(o, "清关信息需修正", "订单支付人身份信息与支付账户不一致，请尽快修正", 1);
            return true;
        }
    }

    // ---- logistics ----

    private ShopState.Order order(Req req, ShopState.User u) throws ApiException {
        ShopState.Order o = st.order(req.need("tradeId"));
        if (o == null || o.deleted || !o.userId.equals(u.id)) {
            throw ApiException.refused("订单不存在");
        }
        return o;
    }

    /**
     * 物流详情 (postId: the tracking number, tradeId; a link may give the number alone):
     * [BasePage{list: [LogisticsBean] newest first, postId, logisticsMobile}] one per parcel
     */
    Object getMoLogist(Req req) throws ApiException {
        ShopState.User u = req.user();
        ShopState.Order o = null;
        for (ShopState.Order x : st.ordersOf(u.id)) {
            if (x.tradeId.equals(req.str("tradeId")) || x.postNo != null && x.postNo.equals(req.str("postId"))) {
                o = x;
            }
        }
        List<Trace> list = o == null ? null : traces.get(o.tradeNo);
        if (list == null) {
            throw ApiException.noData();
        }
        Courier c = courierByName(o.postName);
        List<Object> parcels = new ArrayList<>();
        parcels.add(map("list", traceBeans(list, o.postName, o.postNo),
                "postId", o.postNo,
                "logisticsMobile", c == null ? null : c.mobile));
        return parcels;
    }

    // ---- customs declaration ----

    private Declaration declaration(ShopState.Order o) throws ApiException {
        Declaration d = declarations.get(o.tradeNo);
        if (d == null) {
            throw ApiException.noData();
        }
        return d;
    }

    /**
     * 报关信息 (tradeId): DeclarationDetailBean; tradeStatus is the order's, a cancelled one as 6
     * (closed: the page says the link has expired); isUpdateFlag 1 once corrected
     */
    Object tradeDeclarationDetail(Req req) throws ApiException {
        ShopState.User u = req.user();
        ShopState.Order o = order(req, u);
        Declaration d = declaration(o);
        List<Object> goods = new ArrayList<>();
        for (ShopState.OrderItem i : o.items) {
            goods.add(map("goodsId", i.goodsId, "goodsImgUrl", i.imgUrl, "goodsName", i.goodsName,
                    "tradeName", i.goodsName, "sellCount", i.num));
        }
        return map("tradeNo", o.tradeNo,
                "tradeStatus", o.status == 5 ? 6 : o.status,
                "type", d.type,
                "isUpdateFlag", d.updated ? 1 : 0,
                "payer", d.payer,
                "idCard", d.idCard,
                "tradeGoodsList", goods);
    }

    /** 修正报关信息 (tradeNo, idCard, payer): once, before the order ships, with a valid ID card number */
    Object updateTradeDeclaration(Req req) throws ApiException {
        ShopState.User u = req.user();
        ShopState.Order o = st.order(req.need("tradeNo"));
        if (o == null || o.deleted || !o.userId.equals(u.id)) {
            throw ApiException.refused("订单不存在");
        }
        Declaration d = declaration(o);
        if (d.updated) {
            throw ApiException.refused("清关信息已修正");
        }
        if (o.status != 2) {
            throw ApiException.refused("订单状态已变更，无法修正");
        }
        String payer = req.need("payer");
        String idCard = req.need("idCard").toUpperCase();
        if (!validIdCard(idCard)) {
            throw ApiException.refused("身份证号码有误");
        }
        d.payer = payer;
        d.idCard = idCard;
        d.updated = true;
        return o.tradeNo;
    }

    /** an 18-digit resident ID card number with its check digit (GB 11643) */
    static boolean validIdCard(String no) {
        if (!no.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (no.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == no.charAt(17);
    }

    // ---- order messages (for CoreApi) ----

    private List<Message> messagesOf(ShopState.User u) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if (m.userId.equals(u.id)) {
                list.add(0, m);
            }
        }
        return list;
    }

    /** NewsBean of the 订单消息 category, or null when the user has none */
    Map<String, Object> messageCategory(ShopState.User u) {
        List<Message> list = messagesOf(u);
        if (list.isEmpty()) {
            return null;
        }
        boolean read = true;
        for (Message m : list) {
            read &= m.read;
        }
        return map("type", ORDER_MESSAGE_TYPE,
                "titleTemp", "订单消息",
                "title", list.get(0).title,
                "createTimeTemp", Beans.date(list.get(0).createTime),
                "readStatus", read);
    }

    /** one page of the user's order messages (BasePage<NewsDetail>), newest first; they are read now */
    Object orderMessages(ShopState.User u, int page) {
        List<Object> all = new ArrayList<>();
        for (Message m : messagesOf(u)) {
            all.add(map("id", m.id, "title", m.title, "content", m.content,
                    "createTime", m.createTime, "createTimeTemp", Beans.date(m.createTime),
                    "state", 1, "tradeFlag", m.tradeFlag, "tradeId", m.tradeId, "tradeNo", m.tradeNo));
        }
        Map<String, Object> p = Beans.page(all, page, st.intSetting("pageSize", 10));
        for (Message m : messagesOf(u)) {
            m.read = true;
        }
        return p;
    }
}
