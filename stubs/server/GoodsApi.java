package server;

/*
 * Stand-in for the shop backend's goods paths: flash-sale sessions of the home page, goods
 * details, search, hot words, collecting, stock notices and the coupons of a goods, answered
 * from server.ShopState.
 */

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.ShopState.map;

public class GoodsApi {

    private final ShopServer server;
    private final ShopState st;
    /** click records of /goods/insertGoodsBillLogRateFlow */
    final List<Map<String, Object>> clickLog = new ArrayList<>();

    GoodsApi(ShopServer server) {
        this.server = server;
        this.st = server.state;
    }

    void register(Map<String, ShopServer.Route> r) {
        // flash-sale sessions
        r.put("/goods/activity/queryForIndex", this::queryForIndex);
        r.put("/goods/activity/queryActivityGoods", this::queryActivityGoods);
        r.put("/goods/activity/setActivityGoodsFocus", this::setActivityGoodsFocus);
        r.put("/goods/querySpcialListByPager", this::querySpcialListByPager);
        r.put("/goods/insertGoodsBillLogRateFlow", this::insertGoodsBillLogRateFlow);
        r.put("/goods/addRealLoveNum", this::addRealLoveNum);
        // details
        r.put("/goods/queryDetail", this::queryDetail);
        r.put("/goods/getGoodsInstructions", this::getGoodsInstructions);
        // search
        r.put("/goods/querySolrByParam", this::querySolrByParam);
        r.put("/goods/queryHotSearch", this::queryHotSearch);
        r.put("/goods/querySearchTipListByPreKey", this::querySearchTipListByPreKey);
        r.put("/goods/queryUserBuyGoods", this::queryUserBuyGoods);
        // collecting, notices
        r.put("/goods/collect/insertCollect", this::insertCollect);
        r.put("/goods/collect/deleteCollect", this::deleteCollect);
        r.put("/goods/collect/findIfFocus", this::findIfFocus);
        r.put("/goods/collect/myMoCollect", this::myMoCollect);
        r.put("/goods/notify/setNotify", this::setNotify);
        r.put("/goods/notify/findNotifyTel", this::findNotifyTel);
        // coupons of a goods
        r.put("/coupon/findByGoodsId", this::findCouponsByGoodsId);
        r.put("/coupon/addUserCoupon", this::addUserCoupon);
    }

    private static long now() {
        return CoreApi.now();
    }

    private int pageSize() {
        return st.intSetting("pageSize", 10);
    }

    // ---- flash-sale sessions ----

    /** [LimitTimeBean] of today's sessions; flag 1 on the given (or current) one */
    private List<Object> sessions(ShopState.Activity selected, long now) {
        List<Object> list = new ArrayList<>();
        for (ShopState.Activity a : st.activities) {
            int state = st.stateOf(a, now);
            list.add(map("id", a.id,
                    "startTime", st.startOf(a),
                    "showTime", String.format("%02d:00", a.hour),
                    "activeState", state,
                    "flag", a == selected ? 1 : 0,
                    "title", state == 1 ? "抢购中" : state == 2 ? "即将开始" : "已开抢"));
        }
        return list;
    }

    /**
     * ActivityGoods{bannerGoods, notBannerGoods} of a session: bannerGoods every goods of it (the
     * page its banner opens lists them), notBannerGoods those not on its banner (the home lists
     * them under the banner)
     */
    private Map<String, Object> activityGoods(ShopState.Activity a, ShopState.User u, long now) {
        List<Object> banner = new ArrayList<>();
        List<Object> other = new ArrayList<>();
        for (ShopState.ActivityGood g : a.goods) {
            ShopState.Product p = st.product(g.goodsId);
            if (p == null || p.status == 8) {
                continue;
            }
            banner.add(Beans.activityGood(st, a, g, u, now));
            if (!g.banner) {
                other.add(Beans.activityGood(st, a, g, u, now));
            }
        }
        return map("bannerGoods", banner, "notBannerGoods", other);
    }

    /** 首页专场: TodaySaleModel{activityList, nowActivityGoods, activityBanner, ifBillVip} of the current session */
    Object queryForIndex(Req req) {
        long now = now();
        ShopState.User u = req.userOrNull();
        ShopState.Activity a = st.currentActivity(now);
        if (a == null) {
            return map("activityList", new ArrayList<Object>(), "ifBillVip", u == null ? 0 : u.ifBillVip);
        }
        return map("activityList", sessions(a, now),
                "nowActivityGoods", activityGoods(a, u, now),
                "activityBanner", map("bannerImgUrl", a.bannerImgUrl, "topImgUrl", a.topImgUrl),
                "ifBillVip", u == null ? 0 : u.ifBillVip);
    }

    /** 专场商品 (activityId): TodaySaleModel{nowActivityGoods, activityBanner} */
    Object queryActivityGoods(Req req) throws ApiException {
        ShopState.Activity a = st.activity(req.need("activityId"));
        if (a == null) {
            throw ApiException.noData();
        }
        long now = now();
        return map("nowActivityGoods", activityGoods(a, req.userOrNull(), now),
                "activityBanner", map("bannerImgUrl", a.bannerImgUrl, "topImgUrl", a.topImgUrl),
                "activityList", sessions(a, now));
    }

    /** 开抢提醒 (activityId, activityGoodsId = goodsId): set, or unset when already set */
    Object setActivityGoodsFocus(Req req) throws ApiException {
        ShopState.User u = req.user();
        String key = req.need("activityId") + ":" + req.need("activityGoodsId");
        java.util.Set<String> focus = st.setOf(st.activityFocus, u.id);
        if (!focus.remove(key)) {
            focus.add(key);
        }
        return map("ifSetNotice", focus.contains(key));
    }

    /** 限时特卖 (sort, order, page): BasePage<GoodBean> of the running session's goods */
    Object querySpcialListByPager(Req req) {
        long now = now();
        ShopState.User u = req.userOrNull();
        List<Map<String, Object>> list = new ArrayList<>();
        for (ShopState.Activity a : st.activities) {
            if (st.stateOf(a, now) == 1) {
                for (ShopState.ActivityGood g : a.goods) {
                    ShopState.Product p = st.product(g.goodsId);
                    if (p != null && p.status != 8) {
                        list.add(Beans.activityGood(st, a, g, u, now));
                    }
                }
            }
        }
        sort(list, req.str("sort"), req.str("order"));
        return Beans.page(list, req.page(), pageSize());
    }

    /** 点击记录 (dataId, frontPageBlockCode, frontPageCode, frontPagePosition, type) */
    Object insertGoodsBillLogRateFlow(Req req) {
        clickLog.add(new java.util.HashMap<String, Object>(req.params));
        return null;
    }

    /** 想买 (activityGoodsLoveId): counted once per user */
    Object addRealLoveNum(Req req) throws ApiException {
        ShopState.User u = req.user();
        String id = req.need("activityGoodsLoveId");
        if (st.setOf(st.loves, id).add(u.id)) {
            return st.setOf(st.loves, id).size();
        }
        throw ApiException.refused("已经想买过了");
    }

    // ---- details ----

    /**
     * 商品详情 (goodsId, withinbuyId, ifNewUserGoodsAdd): Product; without goodsDetail for goods
     * since removed (the page tells the goods is gone); 20001 for unknown goods
     */
    Object queryDetail(Req req) throws ApiException {
        ShopState.Product p = st.product(req.need("goodsId"));
        if (p == null && st.removedGoodsIds.contains(req.need("goodsId"))) {
            return map();
        }
        if (p == null) {
            throw new ApiException(ApiException.NO_GOODS, "商品数据不存在");
        }
        long now = now();
        ShopState.User u = req.userOrNull();
        List<Object> skus = new ArrayList<>();
        for (ShopState.Sku s : p.skus) {
            skus.add(Beans.sku(p, s, st.priceOf(p, s, now)));
        }
        List<Object> banner = new ArrayList<>();
        List<Object> detail = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            banner.add(map("imgUrl", p.imgUrl.replace(".png", "_b" + i + ".png")));
            detail.add(map("imgUrl", p.imgUrl.replace(".png", "_d" + i + ".png")));
        }
        double postage = st.intSetting("postage", 0);
        int free = st.intSetting("freePostageAmount", 0);
        double couponAmount = 0;
        for (ShopState.Coupon c : st.coupons) {
            if (c.canGet && (c.useOccasion == 0 || c.goodsIds.contains(p.goodsId))) {
                couponAmount = Math.max(couponAmount, c.discount);
            }
        }
        Map<String, Object> goods = Beans.good(st, p, u, now);
        goods.put("ifSetNotice", u != null && st.setOf(st.stockNotify, p.goodsId).contains(u.mobile));
        goods.put("ifJingxuan", u != null && st.setOf(st.userShop, u.id).contains(p.goodsId));
        InbuyApi inbuy = InbuyApi.of(server);
        if (inbuy != null) {
            goods.put("withinbuyIsCanJoin", p.status != 8);
            goods.put("inWithinbuyLib", u != null && inbuy.libraryOf(u.id).contains(p.goodsId));
        }
        return map("groupGoodsDetailDto", GroupApi.of(server).goodsDetail(p.goodsId),
                "goodsDetail", goods,
                "specificationList", skus,
                "bannerImgs", banner,
                "detailImgs", detail,
                "naturalImgs", new ArrayList<Object>(),
                "couponAmount", couponAmount,
                "ifUserRealVip", u != null && u.ifBillVip > 0 ? 1 : 0,
                "goodsPostageDTO", map("postMessage", p.ifPackageMail ? "包邮" : "运费" + (int) postage + "元，满" + free + "元包邮",
                        "postMessageDetail", p.warehouse + "发货"));
    }

    /** 商品说明 (goodsId): [Info{title, des}] */
    Object getGoodsInstructions(Req req) throws ApiException {
        ShopState.Product p = st.product(req.need("goodsId"));
        if (p == null) {
            throw new ApiException(ApiException.NO_GOODS, "商品数据不存在");
        }
        List<Object> list = new ArrayList<>();
        for (ShopState.Info i : p.info) {
            list.add(map("title", i.title, "des", i.des));
        }
        return list;
    }

    // ---- search ----

    /** sort: zh (as listed), xl or hot (sales), price, profit; order: 1 ascending, else descending */
    private static void sort(List<Map<String, Object>> list, String sort, String order) {
        final String key = "xl".equals(sort) || "hot".equals(sort) ? "saleNum" : "price".equals(sort) ? "minPrice" : "profit".equals(sort) ? "profit" : null;
        if (key == null) {
            return;
        }
        final int sign = "1".equals(order) ? 1 : -1;
        Collections.sort(list, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return sign * Double.compare(((Number) a.get(key)).doubleValue(), ((Number) b.get(key)).doubleValue());
            }
        });
    }

    /** the name of a child of the top category, or "" */
    private static String categoryName(ShopState.Category top, long id) {
        if (top != null) {
            for (ShopState.Category c : top.children) {
                if (c.id == id) {
                    return c.name;
                }
            }
        }
        return "";
    }

    /**
     * 商品搜索 (name: in the goods, brand or category name; brandId, countryId, topCategory,
     * threeCategory, couponId, themeId, tagId, ifCountry: 1 global-buy goods only, ifDead: 1
     * clearance goods only; sort, order, page): BasePage<GoodBean> of the goods on sale that match
     * every filter sent.
     */
    Object querySolrByParam(Req req) {
        if (req.bool("ifUserWithinBuySearch")) {
            return InbuyApi.of(server).userSearch(req);
        }
        String name = req.str("name");
        long brandId = req.longOf("brandId", 0);
        String countryId = req.str("countryId");
        long top = req.longOf("topCategory", 0);
        long three = req.longOf("threeCategory", 0);
        ShopState.Coupon coupon = req.str("couponId") == null ? null : st.coupon(req.str("couponId"));
        ShopState.Theme theme = null;
        for (ShopState.Theme t : st.themes) {
            if (String.valueOf(t.id).equals(req.str("themeId"))) {
                theme = t;
            }
        }
        BrowseApi browse = BrowseApi.of(server);
        List<String> tagGoods = req.str("tagId") == null ? null : browse.tagGoods(req.str("tagId"));
        boolean global = req.integer("ifCountry", 0) == 1;
        boolean dead = req.integer("ifDead", 0) == 1;
        long now = now();
        ShopState.User u = req.userOrNull();
        List<Map<String, Object>> list = new ArrayList<>();
        for (ShopState.Product p : st.products) {
            if (p.status == 8) {
                continue;
            }
            ShopState.Brand b = st.brand(p.brandId);
            ShopState.Category topCat = st.topCategory(p.categoryId);
            if (name != null && !(p.goodsName.contains(name) || (b != null && b.name.contains(name))
                    || (topCat != null && topCat.name.contains(name)) || categoryName(topCat, p.categoryId).contains(name))) {
                continue;
            }
            if (brandId != 0 && p.brandId != brandId) {
                continue;
            }
            if (countryId != null && (b == null || !countryId.equals(b.countryId))) {
                continue;
            }
            if (top != 0 && (topCat == null || topCat.id != top)) {
                continue;
            }
            if (three != 0 && p.categoryId != three) {
                continue;
            }
            if (coupon != null && coupon.useOccasion == 1 && !coupon.goodsIds.contains(p.goodsId)) {
                continue;
            }
            if (theme != null && !theme.goodsIds.contains(p.goodsId)) {
                continue;
            }
            if (tagGoods != null && !tagGoods.contains(p.goodsId)) {
                continue;
            }
            if (global && (b == null || b.countryId.equals(browse.homeCountryId()))) {
                continue;
            }
            if (dead && !browse.isClearance(p.goodsId)) {
                continue;
            }
            Map<String, Object> m = Beans.good(st, p, u, now);
            m.put("ifDead", browse.isClearance(p.goodsId));
            list.add(m);
        }
        sort(list, req.str("sort"), req.str("order"));
        return Beans.page(list, req.page(), pageSize());
    }

    /** 热搜词 (hotType): [HotkeyBean{value}] */
    Object queryHotSearch(Req req) {
        List<Object> list = new ArrayList<>();
        for (String k : st.hotKeys) {
            list.add(map("value", k));
        }
        return list;
    }

    /** 搜索联想 (key): [String] of hot words and goods names holding the key */
    Object querySearchTipListByPreKey(Req req) {
        String key = req.str("key");
        List<String> list = new ArrayList<>();
        if (key == null) {
            return list;
        }
        for (String k : st.hotKeys) {
            if (k.contains(key)) {
                list.add(k);
            }
        }
        for (ShopState.Product p : st.products) {
            if (p.status != 8 && p.goodsName.contains(key) && !list.contains(p.goodsName)) {
                list.add(p.goodsName);
            }
        }
        return list;
    }

    /** 买过的商品 (page): BasePage<GoodBean> from the user's orders, newest first */
    Object queryUserBuyGoods(Req req) throws ApiException {
        ShopState.User u = req.user();
        List<String> ids = new ArrayList<>();
        List<ShopState.Order> orders = st.ordersOf(u.id);
        for (int i = orders.size() - 1; i >= 0; i--) {
            ShopState.Order o = orders.get(i);
            if (o.status >= 2 && o.status <= 4) {
                for (ShopState.OrderItem item : o.items) {
                    if (!ids.contains(item.goodsId)) {
                        ids.add(item.goodsId);
                    }
                }
            }
        }
        List<Object> list = new ArrayList<>();
        for (String id : ids) {
            list.add(Beans.good(st, st.product(id), u, now()));
        }
        return Beans.page(list, req.page(), pageSize());
    }

    // ---- collecting, notices ----

    private ShopState.Product goods(Req req) throws ApiException {
        ShopState.Product p = st.product(req.need("goodsId"));
        if (p == null) {
            throw new ApiException(ApiException.NO_GOODS, "商品数据不存在");
        }
        return p;
    }

    /** 收藏 (goodsId): true (the product page takes only a success) */
    Object insertCollect(Req req) throws ApiException {
        ShopState.User u = req.user();
        st.setOf(st.collects, u.id).add(goods(req).goodsId);
        return true;
    }

    /** 取消收藏 (goodsId): true */
    Object deleteCollect(Req req) throws ApiException {
        ShopState.User u = req.user();
        st.setOf(st.collects, u.id).remove(req.need("goodsId"));
        return true;
    }

    /** 是否收藏 (goodsId): Boolean */
    Object findIfFocus(Req req) throws ApiException {
        ShopState.User u = req.user();
        return st.setOf(st.collects, u.id).contains(req.need("goodsId"));
    }

    /** 我的收藏 (page): BasePage<GoodBean>, newest first */
    Object myMoCollect(Req req) throws ApiException {
        ShopState.User u = req.user();
        List<Object> list = new ArrayList<>();
        for (String id : st.setOf(st.collects, u.id)) {
            ShopState.Product p = st.product(id);
            if (p != null) {
                list.add(0, Beans.good(st, p, u, now()));
            }
        }
        return Beans.page(list, req.page(), pageSize());
    }

    /** 到货提醒 (goodsId, mobile): true */
    Object setNotify(Req req) throws ApiException {
        req.user();
        String mobile = req.need("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw ApiException.refused("请输入正确的手机号码");
        }
        st.setOf(st.stockNotify, goods(req).goodsId).add(mobile);
        return true;
    }

    /** 到货提醒手机号 (goodsId): the user's phone */
    Object findNotifyTel(Req req) throws ApiException {
        return req.user().mobile;
    }

    // ---- coupons of a goods ----

    /** 商品可领优惠券 (goodsId): [Coupon] that can be taken for it, with its dates; ifReceive when the user has it */
    Object findCouponsByGoodsId(Req req) throws ApiException {
        ShopState.Product p = goods(req);
        ShopState.User u = req.userOrNull();
        List<Object> list = new ArrayList<>();
        for (ShopState.Coupon c : st.coupons) {
            if (c.canGet && (c.useOccasion == 0 || c.goodsIds.contains(p.goodsId))) {
                Map<String, Object> m = Beans.coupon(c, null);
                m.put("ifReceive", u != null && TradeApi.hasCoupon(st, u, c));
                // the dates a coupon taken now runs (TradeApi.giveCoupon)
                m.put("startTime", Beans.date(now()));
                m.put("endTime", Beans.date(now() + c.validDays * 86400L));
                list.add(m);
            }
        }
        return list;
    }

    /** 领取优惠券 (couponId): once per user */
    Object addUserCoupon(Req req) throws ApiException {
        ShopState.User u = req.user();
        ShopState.Coupon c = st.coupon(req.need("couponId"));
        if (c == null || !c.canGet) {
            throw ApiException.refused("优惠券不存在");
        }
        if (TradeApi.hasCoupon(st, u, c)) {
            throw ApiException.refused("您已领取过该优惠券");
        }
        return TradeApi.giveCoupon(st, u, c).id;
    }
}
