package server;

/*
 * Stand-in for the shop backend's browse paths: the category tree (with each category's brands
 * and activity picture), brands (by letter, by category, by name, a brand's page), theme pages
 * and their goods tags, the country pavilions and the global-buy home, the hot-sell zones (their
 * coupon and likes) and the clearance sale. Seeded from the data file's "browse" key; goods,
 * brands, categories, countries, themes and coupons are ShopState's. The goods lists themselves
 * come from /goods/querySolrByParam (GoodsApi), which asks this class for the goods of a tag, the
 * clearance goods and the home country.
 */

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static server.ShopState.map;

public class BrowseApi {

    private static final Map<ShopServer, BrowseApi> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<ShopServer, BrowseApi>());

    /** a brand's index letter and story */
    public static class BrandInfo {
        public long id;
        public String letter;
        public String story;
    }

    /** the second level of the category tree: a group of a top category's (third level) children */
    public static class CategoryGroup {
        public long id;
        public long topId;
        public String name;
        public List<Long> childIds = new ArrayList<>();
    }

    /**
     * What a theme page shows beyond ShopState.Theme: its top picture, colour, tags, the category
     * it is the activity of, or the country it is the pavilion of (a pavilion not in ShopState's
     * themes is added there, with that country's goods).
     */
    public static class ThemeInfo {
        public long id;
        public String title;
        public String imgUrl;
        public String topImgUrl;
        public String bgColor;
        public String countryId;
        public long categoryId;
        public List<String> tagIds = new ArrayList<>();
    }

    /** a goods tag: a tab of a theme page or of the global-buy home */
    public static class Tag {
        public String id;
        public String tagName;
        public List<String> goodsIds = new ArrayList<>();
    }

    public static class International {
        public String homeCountryId;
        public String hotSearch;
        public List<Long> bannerThemeIds = new ArrayList<>();
        public List<Long> navThemeIds = new ArrayList<>();
        public List<String> hotTagIds = new ArrayList<>();
        public List<String> todayGoodsIds = new ArrayList<>();
    }

    public static class HotGood {
        public long id;
        public String goodsId;
        public String remark;
        /** 想买: one more for each like */
        public int loveNum;
    }

    public static class HotZone {
        public long id;
        public String name;
        public boolean ifMainPush;
        /** the zone's coupon (claimed once per user) */
        public String couponId;
        /** the prize of a user's first like in the zone */
        public String loveCouponId;
        public String recommendName;
        public String recommendDes;
        public int randomStartTime;
        public int randomEndTime;
        public List<HotGood> hotGoods = new ArrayList<>();
        public List<String> recommendGoodsIds = new ArrayList<>();
    }

    public static class Banner {
        public long id;
        public String title;
        public String imgUrl;
        public String bgColor;
        public String adrUrl;
    }

    public static class Clearance {
        public List<Banner> banners = new ArrayList<>();
        public List<String> goodsIds = new ArrayList<>();
        public List<String> discountGoodsIds = new ArrayList<>();
    }

    private final ShopServer server;
    private final ShopState st;
    public final List<BrandInfo> brands;
    public final List<Long> hotBrandIds;
    public final List<CategoryGroup> categoryGroups;
    public final List<ThemeInfo> themes;
    public final List<Tag> tags;
    public final International international;
    public final List<HotZone> hotZones;
    public final Clearance clearance;
    /** user id -> the hot zones whose like prize the user has won */
    public final Map<String, Set<String>> lovePrizes = new HashMap<>();

    BrowseApi(ShopServer server) {
        this.server = server;
        this.st = server.state;
        JsonObject seed = server.data.getAsJsonObject("browse");
        brands = server.gson.fromJson(seed.get("brands"), new TypeToken<List<BrandInfo>>() {
        }.getType());
        hotBrandIds = server.gson.fromJson(seed.get("hotBrandIds"), new TypeToken<List<Long>>() {
        }.getType());
        categoryGroups = server.gson.fromJson(seed.get("categoryGroups"), new TypeToken<List<CategoryGroup>>() {
        }.getType());
        themes = server.gson.fromJson(seed.get("themes"), new TypeToken<List<ThemeInfo>>() {
        }.getType());
        tags = server.gson.fromJson(seed.get("tags"), new TypeToken<List<Tag>>() {
        }.getType());
        international = server.gson.fromJson(seed.get("international"), International.class);
        hotZones = server.gson.fromJson(seed.get("hotZones"), new TypeToken<List<HotZone>>() {
        }.getType());
        clearance = server.gson.fromJson(seed.get("clearance"), Clearance.class);
        for (ThemeInfo info : themes) {
            if (theme(info.id) == null) {
                ShopState.Theme t = new ShopState.Theme();
                t.id = info.id;
                t.title = info.title;
                t.imgUrl = info.imgUrl;
                for (ShopState.Product p : st.products) {
                    ShopState.Brand b = st.brand(p.brandId);
                    if (b != null && b.countryId.equals(info.countryId)) {
                        t.goodsIds.add(p.goodsId);
                    }
                }
                st.themes.add(t);
            }
        }
        BY_SERVER.put(server, this);
    }

    /** the browse area of that server */
    public static BrowseApi of(ShopServer server) {
        return BY_SERVER.get(server);
    }

    void register(Map<String, ShopServer.Route> r) {
        // categories
        r.put("/goods/queryCategoryList", this::queryCategoryList);
        r.put("/goods/queryCategoryTwoAndBrandList", this::queryCategoryTwoAndBrandList);
        // brands
        r.put("/goods/queryBrandCategoryList", this::queryBrandCategoryList);
        r.put("/goods/queryBrandTopCategoryList", this::queryBrandTopCategoryList);
        r.put("/goods/queryBrandList", this::queryBrandList);
        r.put("/goods/brand/detail", this::brandDetail);
        // themes, countries
        r.put("/goods/theme/detail", this::themeDetail);
        r.put("/goods/queryThemeGoodsList", this::queryThemeGoodsList);
        r.put("/core/countryHomeIndex", this::countryHomeIndex);
        // hot-sell zones
        r.put("/goods/hot/findPager", this::hotFindPager);
        r.put("/goods/hot/getByHotId", this::hotGetByHotId);
        r.put("/goods/hot/findRecommendGoodsPager", this::hotRecommendGoods);
        r.put("/goods/hot/insertCoupon", this::hotInsertCoupon);
        r.put("/goods/hot/saveLoveNum", this::hotSaveLoveNum);
        // clearance
        r.put("/goods/theme/queryClearThemeData", this::queryClearThemeData);
    }

    // ---- for GoodsApi's search ----

    /** the goods ids of a tag (none for an unknown tag) */
    public List<String> tagGoods(String tagId) {
        for (Tag t : tags) {
            if (t.id.equals(tagId)) {
                return t.goodsIds;
            }
        }
        return new ArrayList<>();
    }

    public boolean isClearance(String goodsId) {
        return clearance.goodsIds.contains(goodsId);
    }

    /** goods of brands from this country are not global-buy goods */
    public String homeCountryId() {
        return international.homeCountryId;
    }

    // ---- helpers ----

    private ShopState.Theme theme(long id) {
        for (ShopState.Theme t : st.themes) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    private ThemeInfo themeInfo(long id) {
        for (ThemeInfo info : themes) {
            if (info.id == id) {
                return info;
            }
        }
        return null;
    }

    private List<Object> goods(List<String> ids, ShopState.User u) {
        List<Object> list = new ArrayList<>();
        for (String id : ids) {
            ShopState.Product p = st.product(id);
            if (p != null && p.status != 8) {
                list.add(Beans.good(st, p, u, CoreApi.now()));
            }
        }
        return list;
    }

    private static String number(double v) {
        return v == Math.floor(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    /** Category of the tree */
    private static Map<String, Object> category(ShopState.Category c) {
        return map("id", c.id, "categoryName", c.name, "imgUrl", c.imgUrl);
    }

    private ShopState.Category categoryOf(long id) {
        ShopState.Category top = st.topCategory(id);
        if (top == null || top.id == id) {
            return top;
        }
        for (ShopState.Category child : top.children) {
            if (child.id == id) {
                return child;
            }
        }
        return null;
    }

    /** Brand, with the goods it sold and its story */
    private Map<String, Object> brand(ShopState.Brand b) {
        int sold = 0;
        for (ShopState.Product p : st.products) {
            if (p.brandId == b.id) {
                sold += p.saleNum;
            }
        }
        BrandInfo info = brandInfo(b.id);
        return map("id", b.id, "brandName", b.name, "brandLogo", b.logo, "saleNum", sold,
                "brandStory", info == null ? null : info.story);
    }

    private BrandInfo brandInfo(long id) {
        for (BrandInfo info : brands) {
            if (info.id == id) {
                return info;
            }
        }
        return null;
    }

    /** the brands with goods on sale in the top category (0: in any) */
    private List<ShopState.Brand> brandsIn(long topId) {
        List<ShopState.Brand> list = new ArrayList<>();
        for (ShopState.Brand b : st.brands) {
            for (ShopState.Product p : st.products) {
                ShopState.Category top = st.topCategory(p.categoryId);
                if (p.brandId == b.id && p.status != 8 && (topId == 0 || (top != null && top.id == topId))) {
                    list.add(b);
                    break;
                }
            }
        }
        return list;
    }

    /** letter -> [Brand] */
    private Map<String, List<Object>> byLetter(List<ShopState.Brand> list) {
        Map<String, List<Object>> m = new LinkedHashMap<>();
        for (ShopState.Brand b : list) {
            BrandInfo info = brandInfo(b.id);
            String letter = info == null || info.letter == null ? "#" : info.letter;
            if (!m.containsKey(letter)) {
                m.put(letter, new ArrayList<Object>());
            }
            m.get(letter).add(brand(b));
        }
        return m;
    }

    private List<Object> hotBrands() {
        List<Object> list = new ArrayList<>();
        for (long id : hotBrandIds) {
            ShopState.Brand b = st.brand(id);
            if (b != null) {
                list.add(brand(b));
            }
        }
        return list;
    }

    /** ActivityBean of a theme, linking to its page as the given gotype */
    private Map<String, Object> themeBean(ShopState.Theme t, ThemeInfo info, int gotype) {
        Map<String, Object> m = map("id", t.id, "title", t.title, "name", t.title, "imgUrl", t.imgUrl);
        if (info != null) {
            m.put("topImgUrl", info.topImgUrl);
            m.put("bgColor", info.bgColor);
            m.put("countryId", info.countryId);
        }
        if (gotype > 0) {
            m.put("adrUrl", "sudian://?gotype=" + gotype + "&id=" + t.id + "&title=" + t.title);
        }
        return m;
    }

    // ---- categories ----

    /** 一级分类 (ifWithinBuy, ifHavBrand): [Category] */
    Object queryCategoryList(Req req) {
        List<Object> list = new ArrayList<>();
        for (ShopState.Category c : st.categories) {
            list.add(category(c));
        }
        return list;
    }

    /**
     * 二级、三级分类和品牌 (categoryId: a top category): CategoryModel{categoryName, title, brandList,
     * twoCategoryList [Category{threeCategoryList}], theme: the category's activity}
     */
    Object queryCategoryTwoAndBrandList(Req req) throws ApiException {
        ShopState.Category top = st.topCategory(req.longOf("categoryId", 0));
        if (top == null) {
            throw ApiException.noData();
        }
        List<Object> brandList = new ArrayList<>();
        for (ShopState.Brand b : brandsIn(top.id)) {
            brandList.add(brand(b));
        }
        List<Object> twoList = new ArrayList<>();
        for (CategoryGroup g : categoryGroups) {
            if (g.topId == top.id) {
                List<Object> three = new ArrayList<>();
                for (long id : g.childIds) {
                    three.add(category(categoryOf(id)));
                }
                twoList.add(map("id", g.id, "categoryName", g.name, "threeCategoryList", three));
            }
        }
        Map<String, Object> m = map("categoryName", top.name, "title", top.name, "brandList", brandList,
                "twoCategoryList", twoList);
        for (ThemeInfo info : themes) {
            if (info.categoryId == top.id && info.countryId == null && theme(info.id) != null) {
                m.put("theme", themeBean(theme(info.id), info, 0));
                break;
            }
        }
        return m;
    }

    // ---- brands ----

    /** 品牌墙 (ifWithinBuy): {hotList [Brand], categoryList [BrandWarBean{id, type 1, categoryName, brandList}]} */
    Object queryBrandCategoryList(Req req) {
        List<Object> list = new ArrayList<>();
        for (ShopState.Category c : st.categories) {
            List<Object> brandList = new ArrayList<>();
            for (ShopState.Brand b : brandsIn(c.id)) {
                brandList.add(brand(b));
            }
            if (!brandList.isEmpty()) {
                list.add(map("id", c.id, "type", 1, "categoryName", c.name, "brandList", brandList));
            }
        }
        return map("hotList", hotBrands(), "categoryList", list);
    }

    /** 分类的品牌 (categoryId: a top category, none for all; ifWithinBuy): {letter: [Brand]} */
    Object queryBrandTopCategoryList(Req req) {
        return byLetter(brandsIn(req.longOf("categoryId", 0)));
    }

    /** 品牌搜索 (brandName): BrandModel{brandMap {letter: [Brand]}, hotBrandList, authBrandList} */
    Object queryBrandList(Req req) {
        String name = req.str("brandName");
        List<ShopState.Brand> list = new ArrayList<>();
        for (ShopState.Brand b : brandsIn(0)) {
            if (name == null || b.name.contains(name)) {
                list.add(b);
            }
        }
        return map("brandMap", byLetter(list), "hotBrandList", hotBrands(), "authBrandList", new ArrayList<Object>());
    }

    /** 品牌详情 (brandId, ifWithinBuy): Brand */
    Object brandDetail(Req req) throws ApiException {
        ShopState.Brand b = st.brand(req.longOf("brandId", 0));
        if (b == null) {
            throw ApiException.noData();
        }
        return brand(b);
    }

    // ---- themes, countries ----

    /**
     * 专题详情 (themeId): ClassifyModel{theme, tagList [ClassTagBean], goodsCategories: the children
     * of the theme's category, hotSearch}
     */
    Object themeDetail(Req req) throws ApiException {
        ShopState.Theme t = theme(req.longOf("themeId", 0));
        if (t == null) {
            throw ApiException.noData();
        }
        ThemeInfo info = themeInfo(t.id);
        List<Object> tagList = new ArrayList<>();
        List<Object> categories = new ArrayList<>();
        if (info != null) {
            for (String id : info.tagIds) {
                for (Tag tag : tags) {
                    if (tag.id.equals(id)) {
                        tagList.add(map("id", tag.id, "tagName", tag.tagName));
                    }
                }
            }
            ShopState.Category top = st.topCategory(info.categoryId);
            if (top != null) {
                for (ShopState.Category c : top.children) {
                    categories.add(category(c));
                }
            }
        }
        boolean pavilion = info != null && info.countryId != null;
        return map("theme", themeBean(t, info, 0), "tagList", tagList, "goodsCategories", categories,
                "hotSearch", pavilion ? international.hotSearch : st.strSetting("hotSearch"));
    }

    /** 环球馆: [BannerGoodBean{bannerImgUrl, adrUrl: the pavilion, goodBeanList}] */
    Object queryThemeGoodsList(Req req) {
        List<Object> list = new ArrayList<>();
        for (long id : international.navThemeIds) {
            ShopState.Theme t = theme(id);
            if (t != null) {
                list.add(map("bannerImgUrl", t.imgUrl,
                        "adrUrl", themeBean(t, themeInfo(id), 37).get("adrUrl"),
                        "goodBeanList", goods(t.goodsIds, req.userOrNull())));
            }
        }
        return list;
    }

    /**
     * 全球购首页: InternationModel{hotSearch, bannerTheme, countryNavThemeList, countryHotTagList,
     * todayWillThemeGoodsList, navigationBelowTheme}
     */
    Object countryHomeIndex(Req req) {
        List<Object> banners = new ArrayList<>();
        for (long id : international.bannerThemeIds) {
            ShopState.Theme t = theme(id);
            if (t != null) {
                banners.add(themeBean(t, themeInfo(id), 37));
            }
        }
        List<Object> nav = new ArrayList<>();
        for (long id : international.navThemeIds) {
            ShopState.Theme t = theme(id);
            ThemeInfo info = themeInfo(id);
            if (t != null && info != null) {
                Map<String, Object> m = themeBean(t, info, 37);
                ShopState.Country c = st.country(info.countryId);
                m.put("countryNavIcon", c == null ? null : c.icon);
                nav.add(m);
            }
        }
        List<Object> hotTags = new ArrayList<>();
        for (String id : international.hotTagIds) {
            for (Tag tag : tags) {
                if (tag.id.equals(id)) {
                    hotTags.add(map("id", tag.id, "tagName", tag.tagName));
                }
            }
        }
        return map("hotSearch", international.hotSearch, "bannerTheme", banners, "countryNavThemeList", nav,
                "countryHotTagList", hotTags, "todayWillThemeGoodsList", goods(international.todayGoodsIds, req.userOrNull()),
                "navigationBelowTheme", new ArrayList<Object>());
    }

    // ---- hot-sell zones ----

    private HotZone zone(long id) throws ApiException {
        for (HotZone z : hotZones) {
            if (z.id == id) {
                return z;
            }
        }
        throw ApiException.noData();
    }

    /** 爆品专区: BasePage<HotSellTab{id, name, ifMainPush}> */
    Object hotFindPager(Req req) {
        List<Object> list = new ArrayList<>();
        for (HotZone z : hotZones) {
            list.add(map("id", z.id, "name", z.name, "ifMainPush", z.ifMainPush));
        }
        return Beans.page(list, 1, list.size());
    }

    /**
     * 专区详情 (hotId): HotSellDetial{coupon, receivedCoupon, hotGoodsList [HotGoods{..., loveNumStr,
     * userList: who bought it}], recommendName, ...}
     */
    Object hotGetByHotId(Req req) throws ApiException {
        HotZone z = zone(req.longOf("hotId", 0));
        ShopState.User u = req.userOrNull();
        List<Object> hotGoods = new ArrayList<>();
        for (HotGood g : z.hotGoods) {
            ShopState.Product p = st.product(g.goodsId);
            List<Object> buyers = new ArrayList<>();
            for (ShopState.Order o : st.orders) {
                for (ShopState.OrderItem i : o.items) {
                    ShopState.User buyer = st.userById(o.userId);
                    if (i.goodsId.equals(g.goodsId) && o.status >= 2 && o.status <= 4 && buyer != null) {
                        buyers.add(0, map("nickName", buyer.nickName, "headUrl", buyer.headUrl));
                    }
                }
            }
            hotGoods.add(map("id", g.id, "goodsId", g.goodsId, "withinBuyId", 0, "imgUrl", p.imgUrl,
                    "remark", g.remark, "sellNum", p.saleNum, "loveNumStr", String.valueOf(g.loveNum), "userList", buyers));
        }
        ShopState.Coupon c = z.couponId == null ? null : st.coupon(z.couponId);
        return map("id", z.id, "name", z.name, "ifMainPush", z.ifMainPush,
                "coupon", c == null ? null : Beans.coupon(c, null),
                "receivedCoupon", c != null && u != null && TradeApi.hasCoupon(st, u, c),
                "hotGoodsList", hotGoods,
                "recommendName", z.recommendName, "recommendDes", z.recommendDes,
                "randomStartTime", z.randomStartTime, "randomEndTime", z.randomEndTime);
    }

    /** 专区推荐商品 (hotId, page): BasePage<GoodBean> */
    Object hotRecommendGoods(Req req) throws ApiException {
        HotZone z = zone(req.longOf("hotId", 0));
        return Beans.page(goods(z.recommendGoodsIds, req.userOrNull()), req.page(), st.intSetting("pageSize", 10));
    }

    /** 领取专区优惠券 (hotId): once per user */
    Object hotInsertCoupon(Req req) throws ApiException {
        ShopState.User u = req.user();
        HotZone z = zone(req.longOf("hotId", 0));
        ShopState.Coupon c = z.couponId == null ? null : st.coupon(z.couponId);
        if (c == null) {
            throw ApiException.refused("优惠券不存在");
        }
        if (TradeApi.hasCoupon(st, u, c)) {
            throw ApiException.refused("您已领取过该优惠券");
        }
        return TradeApi.giveCoupon(st, u, c).id;
    }

    /**
     * 想买 (id: a HotGoods id): one more each time; a user's first like in a zone wins the zone's
     * like prize. SaveLoveBean{loveNumStr, hasPrize, type: the coupon's category, value, tips}
     */
    Object hotSaveLoveNum(Req req) throws ApiException {
        ShopState.User u = req.user();
        long id = req.longOf("id", 0);
        for (HotZone z : hotZones) {
            for (HotGood g : z.hotGoods) {
                if (g.id == id) {
                    g.loveNum++;
                    Map<String, Object> m = map("loveNumStr", String.valueOf(g.loveNum), "hasPrize", false);
                    ShopState.Coupon prize = z.loveCouponId == null ? null : st.coupon(z.loveCouponId);
                    if (prize != null && st.setOf(lovePrizes, u.id).add(String.valueOf(z.id))) {
                        TradeApi.giveCoupon(st, u, prize);
                        m.put("hasPrize", true);
                        m.put("type", prize.couponCategory);
                        m.put("value", number(prize.discount));
                        m.put("tips", prize.displayName);
                    }
                    return m;
                }
            }
        }
        throw ApiException.noData();
    }

    // ---- clearance ----

    /** 清仓专题: {bannerTheme [ActivityBean], discountGoodsList [GoodBean with its specialTag (x折)]} */
    Object queryClearThemeData(Req req) {
        List<Object> goods = new ArrayList<>();
        for (Object o : goods(clearance.discountGoodsIds, req.userOrNull())) {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) o;
            double price = ((Number) m.get("minPrice")).doubleValue();
            double market = ((Number) m.get("marketPrice")).doubleValue();
            m.put("specialTag", number(Math.round(price * 100 / market) / 10.0) + "折");
            goods.add(m);
        }
        return map("bannerTheme", clearance.banners, "discountGoodsList", goods);
    }
}
