/*
 * Serves the shop's cart, checkout, order and coupon requests by reading and changing the one
 * ShopState that the ShopServer holds, so every handler sees the changes the others make to carts,
 * stock, coupons, balances and orders. register must be called to put the handlers into the route
 * map, and several paths share one handler there. Cart and gift-pack checkouts take the same path:
 * the app's tradeSkuVO JSON becomes Line objects priced at the current time, checkLines refuses
 * lines that are off sale, have a non-positive amount or exceed stock, and confirm adds up goods,
 * postage, a 9.1% tax on taxed cross-border goods and at most one coupon's discount. create reruns
 * that pricing, then takes the stock, the cart lines, the coupon and the balance, and stores an
 * order with status 1. Later calls move that order to 2 (paid), from 3 to 4 (finished), or to 5
 * (cancelled, which gives back the stock, the coupon and the balance).
 */
package server;

/*
 * Stand-in for the shop backend's cart, checkout, order, coupon and payment-state paths,
 * answered from server.ShopState. Orders are paid only by the user's balance (with an SMS code)
 * or by a test's own call (ShopServer.setOrderPaid); WeChat/Alipay are not paid here.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.ShopState.map;

public class TradeApi {

    private final ShopServer server;
    private final ShopState st;

    TradeApi(ShopServer server) {
        this.server = server;
        this.st = server.state;
    }

    void register(Map<String, ShopServer.Route> r) {
        // cart
        r.put("/shop/car/carCount", this::carCount);
        r.put("/shop/car/addShopCar", this::addShopCar);
        r.put("/shop/car/getShopCarIndexOneNew", this::cartList);
        r.put("/shop/car/getShopCarIndexOne", this::cartList);
        r.put("/shop/car/getShopCarIndexTwo", this::invalidCartList);
        r.put("/shop/car/delShopCar", this::delShopCar);
        r.put("/shop/car/delInvalidShopCar", this::delInvalidShopCar);
        r.put("/shop/car/getParCode", this::cartNotice);
        // checkout
        r.put("/trade/confirm/checkStock", this::checkStock);
        r.put("/trade/confirm/get", this::confirmGet);
        r.put("/trade/confirm/getForGift", this::confirmGetForGift);
        r.put("/trade/confirm/getAmount", this::confirmGet);
        r.put("/trade/confirm/createOrder", this::createOrder);
        r.put("/trade/confirm/createOrderForGift", this::createOrderForGift);
        r.put("/trade/confirm/queryToPay", this::queryToPay);
        r.put("/trade/confirm/sendSmsForPay", this::sendSmsForPay);
        r.put("/trade/confirm/checkSmsForCachOrder", this::checkSmsForCachOrder);
        r.put("/payment/getPrePayDetail", this::getPrePayDetail);
        r.put("/payment/tradeOrderQuery", this::tradeOrderQuery);
        // orders
        r.put("/trade/queryTradeListByPage", this::queryTradeListByPage);
        r.put("/trade/queryTradeListBySolr", this::queryTradeListBySolr);
        r.put("/trade/queryTradeDetailByTradeId", this::queryTradeDetail);
        r.put("/trade/cancleTrade", this::cancleTrade);
        r.put("/trade/delTrade", this::delTrade);
        r.put("/trade/confirmTradeClose", this::confirmTradeClose);
        r.put("/trade/buyTrade", this::buyTrade);
        r.put("/trade/problem/updateTradeAddress", this::updateTradeAddress);
        r.put("/trade/myTradeCount", this::myTradeCount);
        r.put("/trade/getTradeIsBreakUp", this::getTradeIsBreakUp);
        r.put("/trade/returncash/queryOnGoingReturnCashListByUserId", this::onGoingReturnCash);
        r.put("/trade/returncash/getAndCreateTradeReturnCash", this::tradeReturnCash);
        r.put("/trade/returncash/getTradeReturnByTradeNo", this::tradeReturnCash);
        // coupons
        r.put("/coupon/getMyConpou", this::getMyCoupons);
        r.put("/coupon/getConpouByCode", this::getCouponByCode);
        r.put("/coupon/getCouponsForBuy", this::getCouponsForBuy);
        r.put("/coupon/countCouponsForBuy", this::countCouponsForBuy);
    }

    private static long now() {
        return CoreApi.now();
    }

    // ---- coupons shared with the other areas ----

    static boolean hasCoupon(ShopState st, ShopState.User u, ShopState.Coupon c) {
        for (ShopState.UserCoupon uc : st.couponsOf(u.id)) {
            if (uc.couponId.equals(c.id)) {
                return true;
            }
        }
        return false;
    }

    static ShopState.UserCoupon giveCoupon(ShopState st, ShopState.User u, ShopState.Coupon c) {
        ShopState.UserCoupon uc = new ShopState.UserCoupon();
        uc.id = st.newId();
        uc.userId = u.id;
        uc.couponId = c.id;
        uc.startTime = now();
        uc.endTime = uc.startTime + c.validDays * 86400L;
        st.userCoupons.add(uc);
        return uc;
    }

    // ---- lines of a cart or an order ----

    /** one SKU with its amount, as the app sends it in tradeSkuVO */
    static class Line {
        ShopState.Product product;
        ShopState.Sku sku;
        int num;
        long cartId;
        double price;
        ShopState.ActivityGood flash;
    }

    /** tradeSkuVO: a JSON array of {skuId, num, cartId, videoId, withinBuyId} */
    private List<Line> lines(String tradeSkuVO) throws ApiException {
        if (tradeSkuVO == null) {
            throw ApiException.refused("请选择商品");
        }
        JsonArray array;
        try {
            array = JsonParser.parseString(tradeSkuVO).getAsJsonArray();
        } catch (RuntimeException e) {
            throw ApiException.refused("商品参数错误");
        }
        List<Line> list = new ArrayList<>();
        long now = now();
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            long skuId = o.has("skuId") && !o.get("skuId").isJsonNull() ? o.get("skuId").getAsLong() : 0;
            Line line = new Line();
            line.sku = st.sku(skuId);
            line.product = st.productOfSku(skuId);
            if (line.sku == null) {
                throw new ApiException(ApiException.NO_GOODS, "商品数据不存在");
            }
            line.num = o.has("num") ? o.get("num").getAsInt() : 1;
            line.cartId = o.has("cartId") && !o.get("cartId").isJsonNull() ? o.get("cartId").getAsLong() : 0;
            line.flash = st.runningActivityGood(line.product.goodsId, now);
            line.price = st.priceOf(line.product, line.sku, now);
            if (line.price == line.sku.skuPrice) {
                line.flash = null;
            }
            list.add(line);
        }
        if (list.isEmpty()) {
            throw ApiException.refused("请选择商品");
        }
        return list;
    }

    private Line giftLine(Req req) throws ApiException {
        ShopState.Product p = st.product(req.need("goodsId"));
        long skuId = req.longOf("skuId", 0);
        if (p == null) {
            throw new ApiException(ApiException.NO_GOODS, "商品数据不存在");
        }
        return lines("[{\"skuId\":" + (skuId != 0 ? skuId : p.skus.get(0).skuId) + ",\"num\":1}]").get(0);
    }

    private static void checkLines(List<Line> lines) throws ApiException {
        for (Line l : lines) {
            if (l.product.status == 8) {
                throw ApiException.refused(l.product.goodsName + "已下架");
            }
            if (l.num <= 0) {
                throw ApiException.refused("购买数量有误");
            }
            if (l.sku.stock < l.num) {
                throw ApiException.refused(l.product.goodsName + "(" + l.sku.skuName + ")库存不足");
            }
        }
    }

    // ---- cart ----

    /** 购物车件数: Integer (0 without a session, so the badge of a guest is empty) */
    Object carCount(Req req) {
        ShopState.User u = req.userOrNull();
        int n = 0;
        if (u != null) {
            for (ShopState.CartItem c : st.cartOf(u.id)) {
                n += c.num;
            }
        }
        return n;
    }

    /**
     * 加入购物车 (tradeSkuVO [{skuId, num, videoId, withinBuyId, cartId}]): adds num to the SKU's
     * line, or with a cartId sets that line's num; the cart may not hold more than the stock.
     * Answers the cart's count (ProductPresenter.addToCart takes only a success).
     */
    Object addShopCar(Req req) throws ApiException {
        ShopState.User u = req.user();
        for (Line l : lines(req.str("tradeSkuVO"))) {
            if (l.product.status == 8) {
                throw ApiException.refused(l.product.goodsName + "已下架");
            }
            ShopState.CartItem item = null;
            for (ShopState.CartItem c : st.cartOf(u.id)) {
                if (l.cartId != 0 ? c.cartId == l.cartId : c.skuId == l.sku.skuId) {
                    item = c;
                }
            }
            int num = l.cartId != 0 || item == null ? l.num : item.num + l.num;
            if (num <= 0) {
                throw ApiException.refused("购买数量有误");
            }
            if (num > l.sku.stock) {
                throw ApiException.refused("库存不足");
            }
            if (item == null) {
                item = new ShopState.CartItem();
                item.cartId = Long.parseLong(st.newId());
                item.userId = u.id;
                item.skuId = l.sku.skuId;
                st.cartItems.add(item);
            }
            item.num = num;
        }
        return carCount(req);
    }

    private boolean valid(ShopState.CartItem c) {
        ShopState.Sku s = st.sku(c.skuId);
        ShopState.Product p = st.productOfSku(c.skuId);
        return s != null && p.status != 8 && s.stock > 0;
    }

    private Map<String, Object> cartSku(ShopState.CartItem c, long now) {
        ShopState.Sku s = st.sku(c.skuId);
        ShopState.Product p = st.productOfSku(c.skuId);
        Map<String, Object> m = Beans.sku(p, s, s == null ? 0 : st.priceOf(p, s, now));
        m.put("cartId", c.cartId);
        m.put("num", c.num);
        return m;
    }

    /** 购物车: [WarehouseBean{warehouseName, shopCarDtos: [GoodSku + cartId, num, stock]}] of the lines that can be bought */
    Object cartList(Req req) throws ApiException {
        ShopState.User u = req.user();
        Map<String, List<Object>> byWarehouse = new LinkedHashMap<>();
        for (ShopState.CartItem c : st.cartOf(u.id)) {
            if (valid(c)) {
                String w = st.productOfSku(c.skuId).warehouse;
                if (!byWarehouse.containsKey(w)) {
                    byWarehouse.put(w, new ArrayList<Object>());
                }
                byWarehouse.get(w).add(cartSku(c, now()));
            }
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byWarehouse.entrySet()) {
            list.add(map("warehouseName", e.getKey(), "ifNoDeliveryAran", 0, "shopCarDtos", e.getValue()));
        }
        return list;
    }

    /** 失效商品: [GoodSku + cartId, num, stock] of the lines off sale or out of stock */
    Object invalidCartList(Req req) throws ApiException {
        ShopState.User u = req.user();
        List<Object> list = new ArrayList<>();
        for (ShopState.CartItem c : st.cartOf(u.id)) {
            if (!valid(c)) {
                list.add(cartSku(c, now()));
            }
        }
        return list;
    }

    /** 删除购物车 (cartIds "1,2" or cartId) */
    Object delShopCar(Req req) throws ApiException {
        ShopState.User u = req.user();
        String ids = req.str("cartIds") != null ? req.str("cartIds") : req.need("cartId");
        List<String> list = new ArrayList<>();
        Collections.addAll(list, ids.split(","));
        for (ShopState.CartItem c : st.cartOf(u.id)) {
            if (list.contains(String.valueOf(c.cartId))) {
                st.cartItems.remove(c);
            }
        }
        return null;
    }

    /** 清空失效商品 */
    Object delInvalidShopCar(Req req) throws ApiException {
        ShopState.User u = req.user();
        for (ShopState.CartItem c : st.cartOf(u.id)) {
            if (!valid(c)) {
                st.cartItems.remove(c);
            }
        }
        return null;
    }

    /** 购物车/结算页顶部通知: TopNotifyBean (none set: ifShow 0) */
    Object cartNotice(Req req) {
        return map("ifShow", 0);
    }

    // ---- checkout ----

    /** 检查库存 (tradeSkuVO, groupId): true when every line can be bought */
    Object checkStock(Req req) throws ApiException {
        GroupApi.of(server).checkJoin(req.user(), req.str("tradeGroupCreateId"));
        checkLines(lines(req.str("tradeSkuVO")));
        return true;
    }

    private ShopState.Address address(ShopState.User u, String id) {
        ShopState.Address found = null;
        for (ShopState.Address a : st.addressesOf(u.id)) {
            if (id != null ? a.id.equals(id) : found == null || a.ifDefault) {
                found = a;
            }
        }
        return found;
    }

    private ShopState.IdCard idCard(ShopState.User u, String id) {
        ShopState.IdCard found = null;
        for (ShopState.IdCard c : st.idCardsOf(u.id)) {
            if (id != null ? c.id.equals(id) : found == null || c.ifDefault) {
                found = c;
            }
        }
        return found;
    }

    /** the amount of the lines a coupon applies to */
    private double couponBase(ShopState.Coupon c, List<Line> lines) {
        double base = 0;
        for (Line l : lines) {
            ShopState.Category top = st.topCategory(l.product.categoryId);
            boolean applies = c.useOccasion == 1 ? c.goodsIds.contains(l.product.goodsId)
                    : c.useOccasion == 2 ? top != null && top.id == c.topCategory : true;
            if (applies) {
                base += l.price * l.num;
            }
        }
        return base;
    }

    /** why the user's coupon can't be used for the lines, or null */
    private String couponRefusal(ShopState.UserCoupon uc, List<Line> lines) {
        ShopState.Coupon c = st.coupon(uc.couponId);
        if (uc.state != 0) {
            return "优惠券已使用";
        }
        if (uc.endTime < now()) {
            return "优惠券已过期";
        }
        double base = couponBase(c, lines);
        if (base <= 0) {
            return "所选商品不可用";
        }
        if (base < c.amount) {
            return "未满" + java.math.BigDecimal.valueOf(c.amount).stripTrailingZeros().toPlainString() + "元";
        }
        return null;
    }

    private ShopState.UserCoupon userCoupon(ShopState.User u, String id) {
        for (ShopState.UserCoupon uc : st.couponsOf(u.id)) {
            if (uc.id.equals(id)) {
                return uc;
            }
        }
        return null;
    }

    /** the checkout of the lines: PayModel */
    private Map<String, Object> confirm(ShopState.User u, List<Line> lines, Req req) throws ApiException {
        GroupApi.of(server).applyTo(u, req.str("groupId"), lines);
        double sum = 0;
        double tax = 0;
        boolean needCard = false;
        boolean allPackageMail = true;
        boolean phoneCard = false;
        List<Object> taxDetails = new ArrayList<>();
        Map<String, List<Object>> byWarehouse = new LinkedHashMap<>();
        for (Line l : lines) {
            double amount = l.price * l.num;
            sum += amount;
            boolean crossBorder = l.product.deliveryType == 1 || l.product.deliveryType == 2 || l.product.deliveryType == 4;
            needCard |= crossBorder;
            allPackageMail &= l.product.ifPackageMail;
            phoneCard |= l.product.phoneCard;
            if (crossBorder && !l.product.ifTaxFree) {
                double t = Beans.money(amount * 0.091);
                tax += t;
                taxDetails.add(map("taxTitle", l.product.goodsName, "taxAmount", t));
            }
            if (!byWarehouse.containsKey(l.product.warehouse)) {
                byWarehouse.put(l.product.warehouse, new ArrayList<Object>());
            }
            Map<String, Object> sku = Beans.sku(l.product, l.sku, l.price);
            sku.put("num", l.num);
            if (l.cartId != 0) {
                sku.put("cartId", l.cartId);
            }
            byWarehouse.get(l.product.warehouse).add(sku);
        }
        List<Object> skuList = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byWarehouse.entrySet()) {
            skuList.add(map("warehouseName", e.getKey(), "ifNoDeliveryAran", 0, "shopCarDtos", e.getValue()));
        }
        double postage = allPackageMail || sum >= st.intSetting("freePostageAmount", 0) ? 0 : st.intSetting("postage", 0);
        double discount = 0;
        String couponId = req.str("couponId");
        if (couponId != null) {
            ShopState.UserCoupon uc = userCoupon(u, couponId);
            if (uc == null) {
                throw ApiException.refused("优惠券不存在");
            }
            String refusal = couponRefusal(uc, lines);
            if (refusal != null) {
                throw ApiException.refused(refusal);
            }
            ShopState.Coupon c = st.coupon(uc.couponId);
            discount = Math.min(c.discount, couponBase(c, lines));
        }
        int usable = 0;
        for (ShopState.UserCoupon uc : st.couponsOf(u.id)) {
            if (couponRefusal(uc, lines) == null) {
                usable++;
            }
        }
        double total = Beans.money(sum + postage + tax - discount);
        ShopState.Address addr = address(u, req.str("userAddrId"));
        ShopState.IdCard card = idCard(u, req.str("userIdCardId"));
        return map("userAddr", Beans.address(addr),
                "userIdcard", Beans.idCard(card),
                "ifNeedCardId", needCard,
                "ifLiantongCard", phoneCard,
                "ifNeedShowServiceAgreement", false,
                "skuList", skuList,
                "couponAmount", 0,
                "couponId", couponId,
                "discountAmount", Beans.money(discount),
                "couponCount", usable,
                "sumAmount", Beans.money(sum),
                "sumPostage", postage,
                "sumTax", Beans.money(tax),
                "taxDetails", taxDetails,
                "totalAmount", total,
                "realPayAmount", total,
                "canUseCash", u.balance > 0,
                "balancePayMsg", u.balance > 0 ? null : "余额不足",
                "giftRebateAmount", Beans.money(Math.min(u.balance, total)),
                "balanceType", 2,
                "score", 0);
    }

    /** 结算页, 金额 (getAmount) (tradeSkuVO, groupId, userAddrId, userIdCardId, couponId): PayModel */
    Object confirmGet(Req req) throws ApiException {
        ShopState.User u = req.user();
        List<Line> lines = lines(req.str("tradeSkuVO"));
        checkLines(lines);
        return confirm(u, lines, req);
    }

    /** 礼包结算页 (goodsId, skuId, userAddrId, userIdCardId): PayModel of one piece */
    Object confirmGetForGift(Req req) throws ApiException {
        ShopState.User u = req.user();
        List<Line> lines = new ArrayList<>();
        lines.add(giftLine(req));
        checkLines(lines);
        return confirm(u, lines, req);
    }

    /** the order of the lines: stock, cart, coupon and balance change; CreateOrderBean */
    private Map<String, Object> create(ShopState.User u, List<Line> lines, Req req) throws ApiException {
        checkLines(lines);
        Map<String, Object> pay = confirm(u, lines, req);
        ShopState.Address addr = address(u, req.str("userAddrId"));
        if (addr == null) {
            throw ApiException.refused("请选择收货地址");
        }
        ShopState.IdCard card = idCard(u, req.str("userIdCardId"));
        if ((Boolean) pay.get("ifNeedCardId") && card == null) {
            throw ApiException.refused("请填写实名信息");
        }
        if ((Boolean) pay.get("ifLiantongCard")) {
            BuyApi.NetInfo net = BuyApi.of(server).netInfo(String.valueOf(req.str("mobileNetId")));
            if (net == null || !net.userId.equals(u.id)) {
                throw ApiException.refused("请选择新手机号码");
            }
        }
        ShopState.Order o = new ShopState.Order();
        o.tradeId = st.newId();
        o.tradeNo = "9" + o.tradeId;
        o.userId = u.id;
        o.status = 1;
        o.createTime = now();
        o.address = addr;
        o.idCard = card;
        o.message = req.str("message");
        o.groupId = req.str("groupId");
        o.mobileNetId = req.str("mobileNetId");
        o.sumAmount = (Double) pay.get("sumAmount");
        o.sumPostage = (Double) pay.get("sumPostage");
        o.sumTax = (Double) pay.get("sumTax");
        o.couponAmount = (Double) pay.get("discountAmount");
        o.totalAmount = (Double) pay.get("totalAmount");
        for (Line l : lines) {
            ShopState.OrderItem item = new ShopState.OrderItem();
            item.goodsId = l.product.goodsId;
            item.skuId = l.sku.skuId;
            item.goodsName = l.product.goodsName;
            item.skuName = l.sku.skuName;
            item.imgUrl = l.product.imgUrl;
            item.price = l.price;
            item.num = l.num;
            o.items.add(item);
            l.sku.stock -= l.num;
            l.product.saleNum += l.num;
            if (l.flash != null) {
                l.flash.buyStock = Math.min(l.flash.sumStock, l.flash.buyStock + l.num);
            }
            for (ShopState.CartItem c : st.cartOf(u.id)) {
                if (l.cartId != 0 && c.cartId == l.cartId) {
                    st.cartItems.remove(c);
                }
            }
        }
        if (req.str("couponId") != null) {
            ShopState.UserCoupon uc = userCoupon(u, req.str("couponId"));
            uc.state = 1;
            uc.tradeNo = o.tradeNo;
            o.userCouponId = uc.id;
        }
        if (req.bool("ifUseSystemCash")) {
            o.cashAmount = Beans.money(Math.min(u.balance, o.totalAmount));
            u.balance = Beans.money(u.balance - o.cashAmount);
        }
        st.orders.add(o);
        return toPay(u, o);
    }

    /** CreateOrderBean of an unpaid order: a balance-only order is paid with an SMS code */
    private Map<String, Object> toPay(ShopState.User u, ShopState.Order o) {
        double amount = Beans.money(o.totalAmount - o.cashAmount);
        long left = Math.max(0, o.createTime + st.intSetting("payCountDown", 1800) - now());
        return map("tradeNo", o.tradeNo,
                "tradeId", o.tradeId,
                "amount", amount,
                "ifCheckSms", amount <= 0 ? 1 : 0,
                "mobile", u.mobile,
                "payCountDown", left,
                "showTimer", false,
                "waitSecond", 0);
    }

    /** 下单 (tradeSkuVO, groupId, ifUseSystemCash, message, userAddrId, userIdCardId, couponId): CreateOrderBean */
    Object createOrder(Req req) throws ApiException {
        ShopState.User u = req.user();
        return create(u, lines(req.str("tradeSkuVO")), req);
    }

    /** 礼包下单 (ifUseSystemCash, message, goodsId, skuId, userAddrId, userIdCardId, mobileNetId): CreateOrderBean */
    Object createOrderForGift(Req req) throws ApiException {
        ShopState.User u = req.user();
        List<Line> lines = new ArrayList<>();
        lines.add(giftLine(req));
        return create(u, lines, req);
    }

    private ShopState.Order ownOrder(Req req, ShopState.User u, String param) throws ApiException {
        ShopState.Order o = st.order(req.need(param));
        if (o == null || !o.userId.equals(u.id) || o.deleted) {
            throw ApiException.refused("订单不存在");
        }
        return o;
    }

    /** 去支付 (tradeNo): CreateOrderBean of the unpaid order */
    Object queryToPay(Req req) throws ApiException {
        ShopState.User u = req.user();
        ShopState.Order o = ownOrder(req, u, "tradeNo");
        if (o.status != 1) {
            throw ApiException.refused("订单已支付或已取消");
        }
        return toPay(u, o);
    }

    /** 余额支付短信 (tradeNo): a code to the user's phone */
    Object sendSmsForPay(Req req) throws ApiException {
        ShopState.User u = req.user();
        ownOrder(req, u, "tradeNo");
        server.pictures.check(req, u.mobile);
        st.sendSmsCode(u.mobile);
        return "ok";
    }

    /** 余额支付 (smsCode, tradeNo): an order paid fully by balance becomes 待发货 */
    Object checkSmsForCachOrder(Req req) throws ApiException {
        ShopState.User u = req.user();
        ShopState.Order o = ownOrder(req, u, "tradeNo");
        if (o.status != 1 || o.totalAmount - o.cashAmount > 0.001) {
            throw ApiException.refused("订单不能用余额支付");
        }
        st.checkSmsCode(u.mobile, req.str("smsCode"));
        o.status = 2;
        o.payTime = now();
        return null;
    }

    /**
     * 预支付信息 (tradeNo, payType: 4 支付宝, 8 微信): what the pay SDK is started with (an order string
     * for Alipay, PayOrder JSON for WeChat); the SDK stand-ins answer unpaid, so the order stays 待付款.
     */
    Object getPrePayDetail(Req req) throws ApiException {
        ShopState.User u = req.user();
        ShopState.Order o = ownOrder(req, u, "tradeNo");
        if (o.status != 1) {
            throw ApiException.refused("订单已支付或已取消");
        }
        String amount = java.math.BigDecimal.valueOf(o.totalAmount - o.cashAmount).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
        if (req.integer("payType", 0) == 4) {
            return "out_trade_no=" + o.tradeNo + "&total_amount=" + amount + "&subject=" + o.items.get(0).goodsName;
        }
        return map("partnerid", "stand-in", "prepay_id", "wx" + o.tradeNo, "nonce_str", st.newId(),
                "timestamp", String.valueOf(now()), "packageDto", "Sign=WXPay", "sign", "");
    }

    /** 支付结果 (tradeNo): {tradeNo, status, ifPay} */
    Object tradeOrderQuery(Req req) throws ApiException {
        ShopState.User u = req.user();
        ShopState.Order o = ownOrder(req, u, "tradeNo");
        return map("tradeNo", o.tradeNo, "tradeId", o.tradeId, "status", o.status, "ifPay", o.status >= 2 && o.status <= 4);
    }

    // ---- orders ----

    /**
     * 订单列表 (type: 2 my orders, 3 share orders, those that came through the user's share, seen
     * anonymously; status: 0 all, 1 待付款, 2 待发货, 3 待收货, 4 已完成; page): BasePage<OrderBean>, newest first
     */
    Object queryTradeListByPage(Req req) throws ApiException {
        ShopState.User u = req.user();
        int status = req.integer("status", 0);
        boolean share = req.integer("type", 2) == 3;
        List<Object> list = new ArrayList<>();
        for (ShopState.Order o : share ? sharedOrders(u) : st.ordersOf(u.id)) {
            if (status == 0 || o.status == status) {
                list.add(0, share ? anonymous(o) : Beans.order(o));
            }
        }
        return Beans.page(list, req.page(), st.intSetting("pageSize", 10));
    }

    /** 订单搜索 (type, key: goods name or trade number, page): BasePage<OrderBean> */
    Object queryTradeListBySolr(Req req) throws ApiException {
        ShopState.User u = req.user();
        String key = req.str("key");
        List<Object> list = new ArrayList<>();
        for (ShopState.Order o : st.ordersOf(u.id)) {
            boolean match = key == null || o.tradeNo.contains(key);
            for (ShopState.OrderItem i : o.items) {
                match |= key != null && i.goodsName.contains(key);
            }
            if (match) {
                list.add(0, Beans.order(o));
            }
        }
        return Beans.page(list, req.page(), st.intSetting("pageSize", 10));
    }

    /**
     * 订单详情 (tradeId): OrderBean with userIdcard and payCountDown, a group order's group
     * (GroupApi.orderFields) and the cash-back of the order (CashApi); a share order anonymously
     */
    Object queryTradeDetail(Req req) throws ApiException {
        ShopState.User u = req.user();
        ShopState.Order shared = st.order(req.need("tradeId"));
        if (shared != null && !shared.deleted && u.id.equals(shared.shareUserId)) {
            return anonymous(shared);
        }
        ShopState.Order o = ownOrder(req, u, "tradeId");
        Map<String, Object> m = Beans.order(o);
        m.put("userIdcard", Beans.idCard(o.idCard));
        if (o.status == 1) {
            m.put("payCountDown", toPay(u, o).get("payCountDown"));
        }
        m.putAll(GroupApi.of(server).orderFields(o));
        m.put("tradeReturnCash", CashApi.of(server).returnCashOf(o, false));
        return m;
    }

    /** the orders that came through the user's share */
    private List<ShopState.Order> sharedOrders(ShopState.User u) {
        List<ShopState.Order> list = new ArrayList<>();
        for (ShopState.Order o : st.orders) {
            if (u.id.equals(o.shareUserId) && !o.deleted) {
                list.add(o);
            }
        }
        return list;
    }

    /** OrderBean of a share order as its sharer sees it: the goods hidden (their count only), the buyer masked */
    private Map<String, Object> anonymous(ShopState.Order o) {
        Map<String, Object> m = Beans.order(o);
        int count = 0;
        for (ShopState.OrderItem i : o.items) {
            count += i.num;
        }
        m.remove("goodsList");
        m.remove("message");
        m.put("ifHideBuy", true);
        m.put("hideCount", count);
        m.put("userAddr", map("personName", o.address.personName.substring(0, 1) + "**",
                "servNum", o.address.servNum.substring(0, 3) + "****" + o.address.servNum.substring(o.address.servNum.length() - 4)));
        return m;
    }

    /** 取消订单 (tradeId): an unpaid order; stock, coupon and balance come back */
    Object cancleTrade(Req req) throws ApiException {
        ShopState.User u = req.user();
        ShopState.Order o = ownOrder(req, u, "tradeId");
        if (o.status != 1) {
            throw ApiException.refused("订单不能取消");
        }
        o.status = 5;
        for (ShopState.OrderItem i : o.items) {
            ShopState.Sku s = st.sku(i.skuId);
            if (s != null) {
                s.stock += i.num;
            }
        }
        for (ShopState.UserCoupon uc : st.couponsOf(u.id)) {
            if (uc.id.equals(o.userCouponId)) {
                uc.state = 0;
                uc.tradeNo = null;
            }
        }
        u.balance = Beans.money(u.balance + o.cashAmount);
        return null;
    }

    /** 删除订单 (tradeId): a finished or cancelled order */
    Object delTrade(Req req) throws ApiException {
        ShopState.User u = req.user();
        ShopState.Order o = ownOrder(req, u, "tradeId");
        if (o.status != 4 && o.status != 5) {
            throw ApiException.refused("订单不能删除");
        }
        o.deleted = true;
        return null;
    }

    /** 确认收货 (tradeId): 待收货 -> 已完成 */
    Object confirmTradeClose(Req req) throws ApiException {
        ShopState.User u = req.user();
        ShopState.Order o = ownOrder(req, u, "tradeId");
        if (o.status != 3) {
            throw ApiException.refused("订单不能确认收货");
        }
        o.status = 4;
        return null;
    }

    /** 再次购买 (tradeId): the order's SKUs that can be bought go into the cart */
    Object buyTrade(Req req) throws ApiException {
        ShopState.User u = req.user();
        ShopState.Order o = ownOrder(req, u, "tradeId");
        int added = 0;
        for (ShopState.OrderItem i : o.items) {
            ShopState.Sku s = st.sku(i.skuId);
            if (s == null || s.stock <= 0 || st.productOfSku(i.skuId).status == 8) {
                continue;
            }
            ShopState.CartItem item = null;
            for (ShopState.CartItem c : st.cartOf(u.id)) {
                if (c.skuId == i.skuId) {
                    item = c;
                }
            }
            if (item == null) {
                item = new ShopState.CartItem();
                item.cartId = Long.parseLong(st.newId());
                item.userId = u.id;
                item.skuId = i.skuId;
                st.cartItems.add(item);
            }
            item.num = Math.min(s.stock, item.num + i.num);
            added++;
        }
        if (added == 0) {
            throw ApiException.refused("商品已售罄或已下架");
        }
        return null;
    }

    /** 修改收货地址 (tradeId, userAddrId): an order not shipped yet gets a copy of that address */
    Object updateTradeAddress(Req req) throws ApiException {
        ShopState.User u = req.user();
        ShopState.Order o = ownOrder(req, u, "tradeId");
        if (o.status != 1 && o.status != 2) {
            throw ApiException.refused("订单已发货，不能修改地址");
        }
        String id = req.need("userAddrId");
        ShopState.Address a = address(u, id);
        if (a == null || !a.id.equals(id)) {
            throw ApiException.refused("地址不存在");
        }
        ShopState.Address copy = new ShopState.Address();
        copy.id = a.id;
        copy.userId = a.userId;
        copy.personName = a.personName;
        copy.servNum = a.servNum;
        copy.province = a.province;
        copy.city = a.city;
        copy.area = a.area;
        copy.address = a.address;
        o.address = copy;
        return null;
    }

    /** 订单数量: TradeCountBean */
    Object myTradeCount(Req req) throws ApiException {
        ShopState.User u = req.user();
        int[] n = new int[6];
        for (ShopState.Order o : st.ordersOf(u.id)) {
            n[Math.min(5, o.status)]++;
        }
        return map("notPayCount", n[1], "notSendCount", n[2], "takeCount", n[3], "finishCount", n[4],
                "rerurnCount", RefundApi.of(server).openCount(u));
    }

    /** 是否拆单 (tradeNo): BreakUpBean (orders are not split here) */
    Object getTradeIsBreakUp(Req req) throws ApiException {
        ShopState.User u = req.user();
        ShopState.Order o = ownOrder(req, u, "tradeNo");
        return map("ifBreakUp", false, "tradeId", o.tradeId);
    }

    /** 进行中的返现: [PayResultReturnCashDetial] (CashApi) */
    Object onGoingReturnCash(Req req) throws ApiException {
        return CashApi.of(server).onGoingReturnCash(req.user());
    }

    /** 订单返现 (tradeNo): PayResultReturnCashDetial of the order (CashApi; getAndCreate makes it for a paid order) */
    Object tradeReturnCash(Req req) throws ApiException {
        ShopState.User u = req.user();
        ShopState.Order o = ownOrder(req, u, "tradeNo");
        return CashApi.of(server).returnCashOf(o, req.path.endsWith("/getAndCreateTradeReturnCash"));
    }

    // ---- coupons ----

    /** 我的优惠券 (status: 0 未使用, 1 已使用, 2 已过期): [Coupon], newest first */
    Object getMyCoupons(Req req) throws ApiException {
        ShopState.User u = req.user();
        int status = req.integer("status", req.integer("type", 0));
        long now = now();
        List<Object> list = new ArrayList<>();
        for (ShopState.UserCoupon uc : st.couponsOf(u.id)) {
            int s = uc.state == 1 ? 1 : uc.endTime < now ? 2 : 0;
            if (s == status) {
                list.add(0, Beans.coupon(st.coupon(uc.couponId), uc));
            }
        }
        return list;
    }

    /** 兑换优惠券 (code): the coupon of the code, once per user */
    Object getCouponByCode(Req req) throws ApiException {
        ShopState.User u = req.user();
        String code = req.need("code");
        for (ShopState.Coupon c : st.coupons) {
            if (c.code != null && c.code.equalsIgnoreCase(code.trim())) {
                if (hasCoupon(st, u, c)) {
                    throw ApiException.refused("该兑换码已使用");
                }
                return Beans.coupon(c, giveCoupon(st, u, c));
            }
        }
        throw ApiException.refused("兑换码不存在");
    }

    /** 下单可用优惠券 (tradeSkuVO): [Coupon] of the user's unused coupons, ifCanUse 1 or 0 with canUseTip */
    Object getCouponsForBuy(Req req) throws ApiException {
        ShopState.User u = req.user();
        List<Line> lines = lines(req.str("tradeSkuVO"));
        List<Object> list = new ArrayList<>();
        for (ShopState.UserCoupon uc : st.couponsOf(u.id)) {
            if (uc.state != 0) {
                continue;
            }
            Map<String, Object> m = Beans.coupon(st.coupon(uc.couponId), uc);
            String refusal = couponRefusal(uc, lines);
            m.put("ifCanUse", refusal == null ? 1 : 0);
            m.put("canUseTip", refusal);
            list.add(m);
        }
        return list;
    }

    /** 可用优惠券数量 (tradeSkuVO): Integer */
    Object countCouponsForBuy(Req req) throws ApiException {
        ShopState.User u = req.user();
        List<Line> lines = lines(req.str("tradeSkuVO"));
        int n = 0;
        for (ShopState.UserCoupon uc : st.couponsOf(u.id)) {
            if (couponRefusal(uc, lines) == null) {
                n++;
            }
        }
        return n;
    }
}
