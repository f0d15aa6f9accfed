package server;

/*
 * Stand-in for the shop backend's product-page and checkout paths that the goods and trade
 * handlers don't answer: the user's shop selection (精选; ShopState.userShop, which GoodsApi's
 * product detail reads), the network-access data (入网资料) of a phone plan with a new
 * number, and the special-supply cart (专供购物车) of the special-supply goods. Seeded from the
 * data file's "buy" key: the phone plans (goods added to ShopState's, phoneCard true: TradeApi
 * asks their order for the data's id), the numbers on offer, and the special-supply goods (added
 * to ShopState's, specialShoppe true). A number is no longer offered once somebody's data holds
 * it. A line of the special-supply cart is invalid (失效) once its goods is off the shelf or its
 * SKU sold out.
 */

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static server.ShopState.map;

public class BuyApi {

    private static final Map<ShopServer, BuyApi> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<ShopServer, BuyApi>());

    /** the network-access data of a user for one number */
    public static class NetInfo {
        public String id;
        public String userId;
        public String mobile;
        public String name;
        public String idCard;
        public String frontPhoto;
        public String backPhoto;
        public String idCardPhoto;
    }

    private final ShopState st;
    private final List<String> mobiles = new ArrayList<>();
    private final Map<String, NetInfo> netInfos = new LinkedHashMap<>();
    /** the lines of the special-supply carts (专供) */
    public final List<ShopState.CartItem> zgCart = new ArrayList<>();

    BuyApi(ShopServer server) {
        this.st = server.state;
        BY_SERVER.put(server, this);
        JsonObject seed = server.data.getAsJsonObject("buy");
        if (seed != null) {
            Gson gson = new Gson();
            for (JsonElement e : seed.getAsJsonArray("phoneCards")) {
                st.products.add(gson.fromJson(e, ShopState.Product.class));
            }
            for (JsonElement e : seed.getAsJsonArray("mobiles")) {
                mobiles.add(e.getAsString());
            }
            for (JsonElement e : seed.getAsJsonArray("specialGoods")) {
                st.products.add(gson.fromJson(e, ShopState.Product.class));
            }
        }
    }

    /** the handlers of that server (for tests: the data saved) */
    public static BuyApi of(ShopServer server) {
        return BY_SERVER.get(server);
    }

    void register(Map<String, ShopServer.Route> r) {
        r.put("/goods/user/shop/insertGoodsUserShop", this::insertGoodsUserShop);
        r.put("/goods/user/shop/updateGoodsUserShop", this::updateGoodsUserShop);
        r.put("/trade/mobile/queryMobileListByPage", this::queryMobileListByPage);
        r.put("/trade/mobile/net/saveOrUpdateNetInfo", this::saveOrUpdateNetInfo);
        r.put("/trade/mobile/net/queryMobileNetById", this::queryMobileNetById);
        r.put("/user/specialshoppe/cart/addCart", this::addZgCart);
        r.put("/user/specialshoppe/cart/list", this::zgCartList);
        r.put("/user/specialshoppe/cart/getCartStatInfo", this::zgCartStat);
        r.put("/user/specialshoppe/cart/clearCart", this::clearZgCart);
        r.put("/user/specialshoppe/cart/clearInvalidCart", this::clearZgCart);
    }

    private ShopState.Product goods(Req req) throws ApiException {
        ShopState.Product p = st.product(req.need("goodsId"));
        if (p == null) {
            throw new ApiException(ApiException.NO_GOODS, "商品数据不存在");
        }
        return p;
    }

    // ---- shop selection ----

    /** 加入精选 (goodsId): a goods on sale; true */
    Object insertGoodsUserShop(Req req) throws ApiException {
        ShopState.User u = req.user();
        ShopState.Product p = goods(req);
        if (p.status == 8) {
            throw ApiException.refused("商品已下架");
        }
        st.setOf(st.userShop, u.id).add(p.goodsId);
        return true;
    }

    /** 移出精选 (goodsId, type 1): true */
    Object updateGoodsUserShop(Req req) throws ApiException {
        ShopState.User u = req.user();
        ShopState.Product p = goods(req);
        if (req.integer("type", 0) != 1 || !st.setOf(st.userShop, u.id).remove(p.goodsId)) {
            throw ApiException.refused("该商品不在精选中");
        }
        return true;
    }

    // ---- network-access data ----

    /** the user holding the number in their data, or null */
    private String holderOf(String mobile) {
        for (NetInfo n : netInfos.values()) {
            if (n.mobile.equals(mobile)) {
                return n.userId;
            }
        }
        return null;
    }

    /** 可选号码 (page): BasePage<PhoneLTBean{id, mobile}> of the numbers nobody else holds */
    Object queryMobileListByPage(Req req) throws ApiException {
        ShopState.User u = req.user();
        List<Object> list = new ArrayList<>();
        for (String m : mobiles) {
            String holder = holderOf(m);
            if (holder == null || holder.equals(u.id)) {
                list.add(map("id", m, "mobile", m));
            }
        }
        return Beans.page(list, req.page(), st.intSetting("pageSize", 10));
    }

    /**
     * 保存入网资料 (id: the data to change, else new; name, idCard, mobile, frontPhoto, backPhoto,
     * idCardPhoto): PhoneLTBean{id, mobile} of the data saved
     */
    Object saveOrUpdateNetInfo(Req req) throws ApiException {
        ShopState.User u = req.user();
        String mobile = req.need("mobile");
        if (!mobiles.contains(mobile)) {
            throw ApiException.refused("号码不存在");
        }
        String holder = holderOf(mobile);
        NetInfo n = req.str("id") == null ? null : netInfos.get(req.str("id"));
        if (n != null && !n.userId.equals(u.id)) {
            throw ApiException.refused("入网资料不存在");
        }
        if (holder != null && (n == null || !holder.equals(u.id) || !n.mobile.equals(mobile))) {
            throw ApiException.refused("该号码已被选择，请重新选择");
        }
        String idCard = req.need("idCard");
        if (!idCard.matches("\\d{17}[\\dXx]")) {
            throw ApiException.refused("请输入正确的身份证号码");
        }
        if (n == null) {
            n = new NetInfo();
            n.id = st.newId();
            n.userId = u.id;
            netInfos.put(n.id, n);
        }
        n.mobile = mobile;
        n.name = req.need("name");
        n.idCard = idCard;
        n.frontPhoto = req.need("frontPhoto");
        n.backPhoto = req.need("backPhoto");
        n.idCardPhoto = req.need("idCardPhoto");
        return map("id", n.id, "mobile", n.mobile);
    }

    /** 入网资料 (id): PhoneLTDetailBean of the user's data */
    Object queryMobileNetById(Req req) throws ApiException {
        ShopState.User u = req.user();
        NetInfo n = netInfos.get(req.need("id"));
        if (n == null || !n.userId.equals(u.id)) {
            throw ApiException.refused("入网资料不存在");
        }
        return map("mobile", n.mobile, "name", n.name, "idCard", n.idCard, "frontPhoto", n.frontPhoto,
                "backPhoto", n.backPhoto, "idCardPhoto", n.idCardPhoto);
    }

    // ---- special-supply cart ----

    private List<ShopState.CartItem> zgCartOf(String userId) {
        List<ShopState.CartItem> list = new ArrayList<>();
        for (ShopState.CartItem c : zgCart) {
            if (c.userId.equals(userId)) {
                list.add(c);
            }
        }
        return list;
    }

    private boolean invalid(ShopState.CartItem c) {
        return st.productOfSku(c.skuId).status == 8 || st.sku(c.skuId).stock <= 0;
    }

    /** 专供加购 (skuId, num: the line's new amount, 0 takes it out): the amount */
    Object addZgCart(Req req) throws ApiException {
        ShopState.User u = req.user();
        long skuId = req.longOf("skuId", 0);
        int num = req.integer("num", -1);
        ShopState.Product p = st.productOfSku(skuId);
        if (p == null || !p.specialShoppe) {
            throw ApiException.refused("该商品不是专供商品");
        }
        if (num < 0) {
            throw ApiException.refused("数量有误");
        }
        if (num > st.sku(skuId).stock) {
            throw ApiException.refused("库存不足");
        }
        ShopState.CartItem line = null;
        for (ShopState.CartItem c : zgCartOf(u.id)) {
            line = c.skuId == skuId ? c : line;
        }
        if (num == 0) {
            zgCart.remove(line);
        } else if (line == null) {
            line = new ShopState.CartItem();
            line.cartId = Long.parseLong(st.newId());
            line.userId = u.id;
            line.skuId = skuId;
            zgCart.add(line);
        }
        if (line != null) {
            line.num = num;
        }
        return num;
    }

    /** 专供购物车: ZgCartList{cartList, invalidList} of GoodSku with num and cartId */
    Object zgCartList(Req req) throws ApiException {
        ShopState.User u = req.user();
        List<Object> valid = new ArrayList<>();
        List<Object> invalid = new ArrayList<>();
        for (ShopState.CartItem c : zgCartOf(u.id)) {
            ShopState.Product p = st.productOfSku(c.skuId);
            ShopState.Sku s = st.sku(c.skuId);
            Map<String, Object> m = Beans.sku(p, s, st.priceOf(p, s, CoreApi.now()));
            m.put("num", c.num);
            m.put("cartId", c.cartId);
            (invalid(c) ? invalid : valid).add(m);
        }
        return map("cartList", valid, "invalidList", invalid);
    }

    /** 专供购物车统计: ZgCartInfo{cartNum, sumPrice, sumProfit} of the valid lines */
    Object zgCartStat(Req req) throws ApiException {
        ShopState.User u = req.user();
        int num = 0;
        double price = 0;
        double profit = 0;
        for (ShopState.CartItem c : zgCartOf(u.id)) {
            if (!invalid(c)) {
                ShopState.Product p = st.productOfSku(c.skuId);
                num += c.num;
                price += st.priceOf(p, st.sku(c.skuId), CoreApi.now()) * c.num;
                profit += p.profit * c.num;
            }
        }
        return map("cartNum", num, "sumPrice", Beans.money(price), "sumProfit", Beans.money(profit));
    }

    /** 清空专供购物车 (clearCart: the valid lines; clearInvalidCart: the invalid ones): how many went */
    Object clearZgCart(Req req) throws ApiException {
        ShopState.User u = req.user();
        boolean invalid = req.path.endsWith("/clearInvalidCart");
        int n = 0;
        for (ShopState.CartItem c : zgCartOf(u.id)) {
            if (invalid(c) == invalid) {
                zgCart.remove(c);
                n++;
            }
        }
        return n;
    }

    /** the network-access data with that id, or null */
    public NetInfo netInfo(String id) {
        return netInfos.get(id);
    }
}
