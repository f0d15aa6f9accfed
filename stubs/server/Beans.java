package server;

/*
 * Stand-in for the shop backend's answer objects: builds the JSON shapes that the app's beans
 * (com.ellanor.sudian.model.api / model.local) read, field by field, from server.ShopState.
 */

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static server.ShopState.map;

public class Beans {

    public static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    public static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    public static int stockOf(ShopState.Product p) {
        int n = 0;
        for (ShopState.Sku s : p.skus) {
            n += s.stock;
        }
        return n;
    }

    /** GoodBean */
    public static Map<String, Object> good(ShopState st, ShopState.Product p, ShopState.User u, long now) {
        double min = Double.MAX_VALUE;
        double max = 0;
        for (ShopState.Sku s : p.skus) {
            min = Math.min(min, s.skuPrice);
            max = Math.max(max, s.skuPrice);
        }
        if (p.skus.isEmpty()) {
            min = 0;
        }
        int stock = stockOf(p);
        ShopState.Brand b = st.brand(p.brandId);
        ShopState.Country c = b == null ? null : st.country(b.countryId);
        Map<String, Object> m = map(
                "id", p.goodsId,
                "goodsId", p.goodsId,
                "type", p.type,
                "goodsName", p.goodsName,
                "description", p.description,
                "imgUrl", p.imgUrl,
                "status", p.status,
                "sellOut", stock == 0,
                "appPrice", min,
                "marketPrice", p.marketPrice,
                "minPrice", min,
                "maxPrice", max,
                "profit", p.profit,
                "profitAmount", p.profit,
                "stockCnt", stock,
                "ifStockLow", stock > 0 && stock < 10,
                "saleNum", p.saleNum,
                "totalSales", String.valueOf(p.saleNum),
                "deliveryType", p.deliveryType,
                "taxs", p.ifTaxFree ? 2 : 1,
                "sendWarehouseName", p.warehouse,
                "ifNew", p.ifNew,
                "ifHot", p.ifHot,
                "ifPackageMail", p.ifPackageMail,
                "ifTaxFree", p.ifTaxFree,
                "ifCanUseCoupon", true,
                "ifReturnWithoutReason", p.deliveryType == 5,
                "ifRealPrimise", true,
                "shelf", p.shelf,
                "goodsUsage", p.goodsUsage,
                "categoryId", p.categoryId,
                "ifSpecialShoppe", p.specialShoppe,
                "specialTag", p.specialTag);
        if (b != null) {
            m.put("brandId", b.id);
            m.put("brandName", b.name);
            m.put("brandLogo", b.logo);
            int n = 0;
            for (ShopState.Product other : st.products) {
                if (other.brandId == b.id && other.status != 8) {
                    n++;
                }
            }
            m.put("brandGoodsNum", n);
        }
        if (c != null) {
            m.put("countryIcon", c.icon);
            m.put("countryBrandName", c.name + " | " + (b == null ? "" : b.name));
            m.put("countryId", c.id);
            m.put("countryName", c.name);
        }
        ShopState.ActivityGood g = st.runningActivityGood(p.goodsId, now);
        if (g != null) {
            m.put("salePrice", g.salePrice);
            m.put("ifSpecOfApp", true);
            m.put("secProfit", money(p.profit * g.salePrice / Math.max(min, 1)));
        }
        List<Map<String, Object>> info = new ArrayList<>();
        for (ShopState.Info i : p.info) {
            info.add(map("title", i.title, "des", i.des));
        }
        m.put("info", info);
        if (u != null) {
            m.put("ifFocus", st.setOf(st.collects, u.id).contains(p.goodsId));
        }
        return m;
    }

    /** GoodBean of a flash-sale session's goods */
    public static Map<String, Object> activityGood(ShopState st, ShopState.Activity a, ShopState.ActivityGood g,
                                                   ShopState.User u, long now) {
        ShopState.Product p = st.product(g.goodsId);
        Map<String, Object> m = good(st, p, u, now);
        double price = p.skus.isEmpty() ? 0 : (Double) m.get("minPrice");
        m.put("activityId", a.id);
        m.put("salePrice", g.salePrice);
        m.put("specialPrice", g.salePrice);
        m.put("specialAmount", money(price - g.salePrice));
        m.put("secProfit", money(p.profit * g.salePrice / Math.max(price, 1)));
        m.put("sumStock", g.sumStock);
        m.put("buyStock", g.buyStock);
        m.put("remainStock", Math.max(0, g.sumStock - g.buyStock));
        m.put("sellOut", g.buyStock >= g.sumStock || stockOf(p) == 0);
        // a session still to come: not on sale yet (the home list offers "提醒我")
        m.put("ifSpecOfApp", st.stateOf(a, now) != 2);
        m.put("ifActivity", true);
        m.put("timeDiff", Math.max(0, st.startOf(a) - now));
        m.put("endTimeDiff", Math.max(0, st.endOf(a) - now));
        m.put("ifDead", st.stateOf(a, now) == -1);
        m.put("ifSetNotice", u != null && st.setOf(st.activityFocus, u.id).contains(a.id + ":" + g.goodsId));
        return m;
    }

    /** GoodSku (stock: what is left of the SKU) */
    public static Map<String, Object> sku(ShopState.Product p, ShopState.Sku s, double price) {
        return map("skuId", s.skuId,
                "goodsId", p.goodsId,
                "goodsName", p.goodsName,
                "skuName", s.skuName,
                "imgUrl", p.imgUrl,
                "skuPrice", price,
                "stock", s.stock,
                "stockCnt", s.stock,
                "settlementTopPost", p.warehouse);
    }

    /** UserAccount */
    public static Map<String, Object> user(ShopState st, ShopState.User u) {
        ShopState.IdCard card = null;
        for (ShopState.IdCard c : st.idCardsOf(u.id)) {
            if (card == null || c.ifDefault) {
                card = c;
            }
        }
        boolean redCoupon = false;
        for (ShopState.UserCoupon uc : st.couponsOf(u.id)) {
            redCoupon |= uc.state == 0;
        }
        return map("id", u.id,
                "userName", u.userName,
                "nickName", u.nickName,
                "headUrl", u.headUrl,
                "sex", u.sex,
                "address", u.address,
                "signature", u.signature,
                "randomCode", u.randomCode,
                "mobile", u.mobile,
                "ifBillVip", u.ifBillVip,
                "ifSuperVip", u.ifSuperVip,
                "ifAuth", card != null,
                "ifWxBind", u.wxOpenid != null,
                "ifHavSetPwd", u.password != null,
                "ifTags", !u.tagIds.isEmpty(),
                "ifHaveSetRead", u.ifHaveSetRead,
                "ifRedCoupon", redCoupon,
                "balance", money(u.balance),
                "self", true);
    }

    /** Coupon (of a user when uc is not null) */
    public static Map<String, Object> coupon(ShopState.Coupon c, ShopState.UserCoupon uc) {
        Map<String, Object> m = map("id", uc != null ? uc.id : c.id,
                "couponId", c.id,
                "couponName", c.couponName,
                "displayName", c.displayName,
                "couponTag", c.couponTag,
                "couponCategory", c.couponCategory,
                "useOccasion", c.useOccasion,
                "amount", c.amount,
                "discount", c.discount,
                "validCount", c.validDays,
                "ifCanUse", 1);
        if (uc != null) {
            m.put("userCouponId", uc.id);
            m.put("startTime", date(uc.startTime));
            m.put("endTime", date(uc.endTime));
            m.put("state", uc.state);
        }
        return m;
    }

    /** AddrBean */
    public static Map<String, Object> address(ShopState.Address a) {
        if (a == null) {
            return null;
        }
        return map("id", a.id,
                "personName", a.personName,
                "servNum", a.servNum,
                "province", a.province,
                "city", a.city,
                "area", a.area,
                "address", a.address,
                "ifDefault", a.ifDefault);
    }

    /** UserAccount as a real-name (ID card) record */
    public static Map<String, Object> idCard(ShopState.IdCard c) {
        if (c == null) {
            return null;
        }
        return map("id", c.id,
                "realName", c.realName,
                "cardType", c.cardType,
                "cardTypeName", c.cardType == 2 ? "护照" : "身份证",
                "cardNo", c.cardNo,
                "credentialsUrl", c.credentialsUrl,
                "ifDefault", c.ifDefault);
    }

    public static String statusName(int status) {
        switch (status) {
            case 1:
                return "待付款";
            case 2:
                return "待发货";
            case 3:
                return "待收货";
            case 4:
                return "已完成";
            default:
                return "已取消";
        }
    }

    /** OrderBean (with OrderGoodBean goods) */
    public static Map<String, Object> order(ShopState.Order o) {
        List<Map<String, Object>> goods = new ArrayList<>();
        int count = 0;
        for (ShopState.OrderItem i : o.items) {
            goods.add(map("goodsId", i.goodsId,
                    "skuId", String.valueOf(i.skuId),
                    "goodsImgUrl", i.imgUrl,
                    "goodsName", i.goodsName,
                    "tradeName", i.goodsName,
                    "skuName", i.skuName,
                    "unit", i.skuName,
                    "sellPrice", i.price,
                    "skuPrice", i.price,
                    "sellCount", i.num,
                    "num", i.num));
            count += i.num;
        }
        return map("id", o.tradeId,
                "tradeId", o.tradeId,
                "tradeNo", o.tradeNo,
                "status", o.status,
                "statusName", statusName(o.status),
                "sumAmount", o.sumAmount,
                "sumPostage", o.sumPostage,
                "sumTax", o.sumTax,
                "couponAmount", o.couponAmount,
                "cashAmount", o.cashAmount,
                "totalAmount", o.totalAmount,
                "realPayAmount", money(o.totalAmount - o.cashAmount),
                "goodsCount", count,
                "message", o.message,
                "createTime", o.createTime,
                "createTimeStr", date(o.createTime),
                "userAddr", address(o.address),
                "goodsList", goods,
                // the names OrderBean reads
                "tradeStatus", o.status,
                "tradeType", o.groupId != null ? 1 : 2,
                "goodsAmount", o.sumAmount,
                "couponDiscount", o.couponAmount,
                "postFee", o.sumPostage,
                "taxFee", o.sumTax,
                "systemCash", o.cashAmount,
                "payAmount", money(o.totalAmount - o.cashAmount),
                "postId", o.postNo,
                "postNo", o.postNo,
                "postName", o.postName);
    }

    /** NewsDetail */
    public static Map<String, Object> news(ShopState.Announcement a) {
        return map("id", a.id,
                "type", a.type,
                "title", a.title,
                "content", a.content,
                "imgUrl", a.imgUrl,
                "createTime", a.createTime,
                "createTimeTemp", date(a.createTime),
                "state", 1,
                "clickTitle", a.clickTitle,
                "clickAction", a.clickAction,
                "goodsId", a.goodsId);
    }

    /** BasePage: one page of the list (page from 1) */
    public static Map<String, Object> page(List<?> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        return map("list", new ArrayList<Object>(all.subList(from, to)),
                "hasNextPage", to < all.size(),
                "total", all.size());
    }
}
