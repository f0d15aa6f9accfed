package server;

/*
 * Stand-in for the shop backend's after-sale cases (售后): reasons, refund amount, applying,
 * modifying and cancelling a case, sending the returned goods back and tracking them, the
 * couriers (/refund/*, /trade/post/findList, /trade/getMoLogistByRefundId). Reasons, the return
 * address and time come from the data file's "orderService" key. What the merchant decides is
 * done by a test's own call: review(...).
 */

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static server.ShopState.map;

public class RefundApi {

    private static final Map<ShopServer, RefundApi> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<ShopServer, RefundApi>());

    public static class Reason {
        public int id;
        public String reasonDesc;
        /** 0 仅退款, 1 退货退款 */
        public int afterSalesType;
        public int ifMustUserImg;
        public int ifMustUserInstructions;
    }

    public static class RefundGood {
        public ShopState.OrderItem item;
        public int num;
    }

    public static class Progress {
        public String content;
        public long time;
    }

    public static class Refund {
        public String id;
        public String refundNo;
        public String userId;
        public String tradeId;
        public List<RefundGood> goods = new ArrayList<>();
        public Reason reason;
        public double refundPrice;
        public String refundDesc;
        /** the photos' URLs, comma separated; "" when none */
        public String proofImgs;
        public long createTime;
        /**
         * 0 待商家处理 1 待用户补充 2 待买家寄回 3 待商家确认收货 4 退款处理中 5 退款成功 6 退款失败 9 关闭
         */
        public int state;
        public String rejectReason;
        /** state 2: the goods must be sent back by then (seconds) */
        public long returnDeadline;
        public String logisticsCode;
        public String logisticsName;
        public String logisticsNo;
        public List<OrderTrackApi.Trace> returnTraces = new ArrayList<>();
        public List<Progress> progress = new ArrayList<>();
    }

    private final ShopServer server;
    private final ShopState st;
    private final JsonObject seed;
    public final List<Reason> reasons = new ArrayList<>();
    public final List<Refund> refunds = new ArrayList<>();

    RefundApi(ShopServer server) {
        this.server = server;
        this.st = server.state;
        seed = server.data.getAsJsonObject("orderService");
        for (JsonElement e : seed.getAsJsonArray("refundReasons")) {
            reasons.add(server.gson.fromJson(e, Reason.class));
        }
        BY_SERVER.put(server, this);
    }

    /** the after-sale cases of that server */
    public static RefundApi of(ShopServer server) {
        return BY_SERVER.get(server);
    }

    void register(Map<String, ShopServer.Route> r) {
        r.put("/refund/getRefundReasonRule", this::getRefundReasonRule);
        r.put("/refund/getRefundPriceInfo", this::getRefundPriceInfo);
        r.put("/refund/applyRefund", this::applyRefund);
        r.put("/refund/refunList", this::refunList);
        r.put("/refund/getRefunDetail", this::getRefunDetail);
        r.put("/refund/cancleRefund", this::cancleRefund);
        r.put("/refund/updateLogisticsNo", this::updateLogisticsNo);
        r.put("/trade/post/findList", this::postList);
        r.put("/trade/getMoLogistByRefundId", this::getMoLogistByRefundId);
    }

    private static long now() {
        return CoreApi.now();
    }

    private static void progress(Refund f, String content) {
        Progress p = new Progress();
        p.content = content;
        p.time = now();
        f.progress.add(p);
    }

    private static boolean open(Refund f) {
        return f.state != 5 && f.state != 6 && f.state != 9;
    }

    // ---- what the merchant does (a test's own call) ----

    /**
     * The merchant reviews a case waiting for it: agreed, a refund only is paid back, a return
     * waits for the goods (returnDays to send them); refused, the case closes with the reason.
     */
    public boolean review(String refundId, boolean agree, String remark) {
        synchronized (st) {
            Refund f = refund(refundId);
            if (f == null || f.state != 0) {
                return false;
            }
            if (!agree) {
                f.state = 9;
                f.rejectReason = remark;
                progress(f, "商家拒绝了您的申请：" + remark);
            } else if (f.reason.afterSalesType == 0) {
                f.state = 5;
                progress(f, "商家已同意，退款¥" + Beans.money(f.refundPrice) + "已原路退回");
            } else {
                f.state = 2;
                f.returnDeadline = now() + seed.get("returnDays").getAsInt() * 86400L;
                progress(f, "商家已同意退货，请在" + seed.get("returnDays").getAsInt() + "天内寄回商品");
            }
            return true;
        }
    }

    /** the user's after-sale cases not finished (the 售后 badge of the mine page) */
    int openCount(ShopState.User u) {
        int n = 0;
        for (Refund f : refunds) {
            n += f.userId.equals(u.id) && open(f) ? 1 : 0;
        }
        return n;
    }

    // ---- look-ups ----

    private Refund refund(String id) {
        for (Refund f : refunds) {
            if (f.id.equals(id)) {
                return f;
            }
        }
        return null;
    }

    private Refund ownRefund(Req req, ShopState.User u, String param) throws ApiException {
        Refund f = refund(req.need(param));
        if (f == null || !f.userId.equals(u.id)) {
            throw ApiException.refused("售后单不存在");
        }
        return f;
    }

    /** an order of the user that may have after-sale cases: paid and not cancelled */
    private ShopState.Order afterSaleOrder(Req req, ShopState.User u) throws ApiException {
        ShopState.Order o = st.order(req.need("tradeId"));
        if (o == null || o.deleted || !o.userId.equals(u.id)) {
            throw ApiException.refused("订单不存在");
        }
        if (o.status < 2 || o.status > 4) {
            throw ApiException.refused("该订单不能申请售后");
        }
        return o;
    }

    private static ShopState.OrderItem item(ShopState.Order o, long skuId) {
        for (ShopState.OrderItem i : o.items) {
            if (i.skuId == skuId) {
                return i;
            }
        }
        return null;
    }

    /** the reasons for the order: before it ships a refund only */
    private List<Reason> reasonsFor(ShopState.Order o) {
        List<Reason> list = new ArrayList<>();
        for (Reason r : reasons) {
            if (o.status >= 3 || r.afterSalesType == 0) {
                list.add(r);
            }
        }
        return list;
    }

    /** refundParamGoods [{skuId, refundNum}] of the order */
    private List<RefundGood> goods(ShopState.Order o, String json) throws ApiException {
        List<RefundGood> list = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                JsonObject g = e.getAsJsonObject();
                RefundGood rg = new RefundGood();
                rg.item = item(o, g.get("skuId").getAsLong());
                rg.num = g.has("refundNum") ? g.get("refundNum").getAsInt() : 0;
                if (rg.item == null || rg.num <= 0) {
                    throw ApiException.refused("请选择售后商品");
                }
                list.add(rg);
            }
        } catch (RuntimeException e) {
            throw ApiException.refused("请选择售后商品");
        }
        if (list.isEmpty()) {
            throw ApiException.refused("请选择售后商品");
        }
        return list;
    }

    /** what the goods cost the buyer: their price less their share of the coupon */
    private static double amount(ShopState.Order o, List<RefundGood> goods) {
        double sum = 0;
        for (RefundGood g : goods) {
            sum += g.item.price * g.num;
        }
        return Beans.money(o.sumAmount <= 0 ? 0 : sum * (o.sumAmount - o.couponAmount) / o.sumAmount);
    }

    // ---- applying ----

    /** 售后原因 (goodsId, skuId, tradeId): RefundInfo {tradeGoodsModel, refundExplain, reasonRule} */
    Object getRefundReasonRule(Req req) throws ApiException {
        ShopState.User u = req.user();
        ShopState.Order o = afterSaleOrder(req, u);
        Map<String, Object> m = map("refundExplain", seed.get("refundExplain").getAsString(),
                "reasonRule", reasonsFor(o));
        ShopState.OrderItem i = req.str("skuId") == null ? null : item(o, req.longOf("skuId", 0));
        if (i != null) {
            m.put("tradeGoodsModel", map("goodsId", i.goodsId, "skuId", String.valueOf(i.skuId),
                    "goodsName", i.goodsName, "skuName", i.skuName, "goodsImgUrl", i.imgUrl,
                    "skuPrice", i.price, "sellCount", i.num));
        }
        return m;
    }

    /** 退款金额 (tradeId, refundParamGoods): RefundAmount */
    Object getRefundPriceInfo(Req req) throws ApiException {
        ShopState.User u = req.user();
        ShopState.Order o = afterSaleOrder(req, u);
        double amount = amount(o, goods(o, req.need("refundParamGoods")));
        return map("refundPrice", BigDecimal.valueOf(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(),
                "returnCashPrice", "0");
    }

    /**
     * 申请售后 (id: the case to modify, else a new one; tradeId, refundParamGoods, refundPrice,
     * reasonId, refundDesc, proofImgs): the case id
     */
    Object applyRefund(Req req) throws ApiException {
        ShopState.User u = req.user();
        ShopState.Order o = afterSaleOrder(req, u);
        Refund old = req.str("id") == null ? null : ownRefund(req, u, "id");
        if (old != null && old.state != 0 && old.state != 1) {
            throw ApiException.refused("售后单当前不能修改");
        }
        Reason reason = null;
        for (Reason r : reasonsFor(o)) {
            if (r.id == req.integer("reasonId", 0)) {
                reason = r;
            }
        }
        if (reason == null) {
            throw ApiException.refused("请选择退款原因");
        }
        if (reason.ifMustUserInstructions == 1 && req.str("refundDesc") == null) {
            throw ApiException.refused("请描述问题");
        }
        if (reason.ifMustUserImg == 1 && req.str("proofImgs") == null) {
            throw ApiException.refused("请上传商品图片");
        }
        List<RefundGood> goods = goods(o, req.need("refundParamGoods"));
        for (RefundGood g : goods) {
            int taken = 0;
            for (Refund f : refunds) {
                if (f != old && open(f) && f.tradeId.equals(o.tradeId)) {
                    for (RefundGood fg : f.goods) {
                        taken += fg.item == g.item ? fg.num : 0;
                    }
                }
            }
            if (taken + g.num > g.item.num) {
                throw ApiException.refused("退款数量超过可退数量");
            }
        }
        double max = amount(o, goods);
        double price;
        try {
            price = Double.parseDouble(req.need("refundPrice"));
        } catch (NumberFormatException e) {
            throw ApiException.refused("退款金额有误");
        }
        if (price <= 0 || price > max + 0.001) {
            throw ApiException.refused("退款金额不能超过¥" + max);
        }
        Refund f = old;
        if (f == null) {
            f = new Refund();
            f.id = st.newId();
            f.refundNo = "T" + f.id;
            f.userId = u.id;
            f.tradeId = o.tradeId;
            f.createTime = now();
            refunds.add(f);
        }
        f.goods = goods;
        f.reason = reason;
        f.refundPrice = price;
        f.refundDesc = req.str("refundDesc");
        f.proofImgs = req.str("proofImgs") == null ? "" : req.str("proofImgs");
        f.state = 0;
        progress(f, old == null ? "提交成功，商家将在24小时内为您审核" : "您已修改申请，等待商家审核");
        return f.id;
    }

    // ---- cases ----

    /** RefundOrderBean refundStatus: 1 等待退款 2 退款成功 3 退款驳回 4 退款关闭 */
    private static int refundStatus(Refund f) {
        if (f.state == 5) {
            return 2;
        }
        if (f.state == 6 || f.state == 9 && f.rejectReason != null) {
            return 3;
        }
        return f.state == 9 ? 4 : 1;
    }

    private Map<String, Object> bean(Refund f) {
        List<Object> goods = new ArrayList<>();
        for (RefundGood g : f.goods) {
            goods.add(map("goodsId", g.item.goodsId, "skuId", String.valueOf(g.item.skuId),
                    "goodsImgUrl", g.item.imgUrl, "goodsName", g.item.goodsName, "skuName", g.item.skuName,
                    "skuPrice", g.item.price, "refundNum", g.num, "sellCount", g.num));
        }
        return map("id", f.id,
                "createTimeStr", Beans.date(f.createTime),
                "refundStatus", refundStatus(f),
                "refundPrice", f.refundPrice,
                "refundGoods", goods);
    }

    /** 售后列表 (page): BasePage<RefundOrderBean>, newest first */
    Object refunList(Req req) throws ApiException {
        ShopState.User u = req.user();
        List<Object> list = new ArrayList<>();
        for (Refund f : refunds) {
            if (f.userId.equals(u.id)) {
                list.add(0, bean(f));
            }
        }
        return Beans.page(list, req.page(), st.intSetting("pageSize", 10));
    }

    /** 售后详情 (refundId): RefundOrderBean2 {refundProgressList newest first, logisticsList, refundRecords} */
    Object getRefunDetail(Req req) throws ApiException {
        ShopState.User u = req.user();
        Refund f = ownRefund(req, u, "refundId");
        ShopState.Order o = st.order(f.tradeId);
        JsonObject addr = seed.getAsJsonObject("returnAddress");
        Map<String, Object> m = bean(f);
        m.put("refundNo", f.refundNo);
        m.put("tradeId", o.tradeId);
        m.put("tradeNo", o.tradeNo);
        m.put("tradeStatus", o.status);
        m.put("afterSalesState", f.state);
        m.put("refundType", f.reason.afterSalesType);
        m.put("refundReason", f.reason.reasonDesc);
        m.put("refundDesc", f.refundDesc);
        m.put("proofImgs", f.proofImgs);
        m.put("rejectReason", f.rejectReason);
        m.put("refundExplain", seed.get("refundExplain").getAsString());
        m.put("afterSalesReturnReceiver", addr.get("receiver").getAsString());
        m.put("afterSalesReturnReceiverMobile", addr.get("mobile").getAsString());
        m.put("afterSalesReturnAddr", addr.get("addr").getAsString());
        m.put("afterSalesReturnConfirmTime", f.state == 2 ? Math.max(0, f.returnDeadline - now()) : 0);
        m.put("logisticsNo", f.logisticsNo);
        m.put("ifServenAfter", false);
        m.put("tradeReturnCashAmount", 0);
        List<Object> progress = new ArrayList<>();
        for (Progress p : f.progress) {
            progress.add(0, map("progressContent", p.content, "createTimeStr", Beans.date(p.time)));
        }
        return map("refundProgressList", progress,
                "logisticsList", OrderTrackApi.traceBeans(f.returnTraces, f.logisticsName, f.logisticsNo),
                "refundRecords", m);
    }

    /** 取消售后 (id): a case not finished closes */
    Object cancleRefund(Req req) throws ApiException {
        ShopState.User u = req.user();
        Refund f = ownRefund(req, u, "id");
        if (!open(f)) {
            throw ApiException.refused("售后单已结束");
        }
        f.state = 9;
        progress(f, "您已取消售后申请");
        return f.id;
    }

    // ---- sending the goods back ----

    /** 物流公司 ({letter: [RefundPost {code, name}]}) */
    Object postList(Req req) {
        Map<String, List<Object>> byLetter = new LinkedHashMap<>();
        for (OrderTrackApi.Courier c : OrderTrackApi.of(server).couriers) {
            if (!byLetter.containsKey(c.letter)) {
                byLetter.put(c.letter, new ArrayList<Object>());
            }
            byLetter.get(c.letter).add(map("code", c.code, "name", c.name));
        }
        return byLetter;
    }

    /** 填写退货物流 (id, logisticsCode, logisticsName, logisticsNo): the goods are on their way back */
    Object updateLogisticsNo(Req req) throws ApiException {
        ShopState.User u = req.user();
        Refund f = ownRefund(req, u, "id");
        if (f.state != 2) {
            throw ApiException.refused("当前不需要寄回商品");
        }
        OrderTrackApi.Courier c = OrderTrackApi.of(server).courier(req.need("logisticsCode"));
        if (c == null) {
            throw ApiException.refused("请选择快递公司");
        }
        f.logisticsCode = c.code;
        f.logisticsName = c.name;
        f.logisticsNo = req.need("logisticsNo");
        f.returnTraces.add(OrderTrackApi.trace(c.name + "已揽收，发往" + seed.getAsJsonObject("returnAddress").get("receiver").getAsString(), "1"));
        f.state = 3;
        progress(f, "您已寄回商品（" + c.name + " " + f.logisticsNo + "），等待商家确认收货");
        return f.id;
    }

    /** 退货物流 (refundId): [RefundLogistics {logisticsName, logisticsMobile, postId, list}] */
    Object getMoLogistByRefundId(Req req) throws ApiException {
        ShopState.User u = req.user();
        Refund f = ownRefund(req, u, "refundId");
        if (f.logisticsNo == null) {
            throw ApiException.noData();
        }
        OrderTrackApi.Courier c = OrderTrackApi.of(server).courier(f.logisticsCode);
        List<Object> list = new ArrayList<>();
        list.add(map("logisticsName", f.logisticsName, "logisticsMobile", c.mobile, "postId", f.logisticsNo,
                "list", OrderTrackApi.traceBeans(f.returnTraces, f.logisticsName, f.logisticsNo)));
        return list;
    }
}
