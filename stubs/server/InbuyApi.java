package server;

/*
 * Stand-in for the shop backend's in-buy paths (内购 / 玩主): a reseller's in-buy pages (a draft
 * per tab, publishing, the goods and the sessions of a page, official themes), the selection
 * library, what buyers want (想买), follows, past pages, messages (留言) and notices (公告), and
 * the VIP grants (/user/vipGrant). Seeded from the data file's "inbuy" key; users, goods and
 * uploads are ShopState's. A page runs from its start date 00:00 to the day after its end date.
 */

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static server.ShopState.map;

public class InbuyApi {

    private static final Map<ShopServer, InbuyApi> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<ShopServer, InbuyApi>());
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy.MM.dd");

    /** one in-buy page (一次内购) of a user; tab 0 the current round, tab 1 the next (预热) */
    public static class Page {
        public String id;
        public String userId;
        public int tab;
        public String title;
        public String bannerUrl;
        /** yyyy.MM.dd */
        public String startTimeStr;
        public String endTimeStr;
        /** seed only: the start date from today, and the days it runs */
        public int startInDays;
        public int days;
        public boolean published;
        /** month of publishing, yyyy.MM */
        public String publishMonth;
        public boolean isShow = true;
        public boolean deleted;
        public List<PageGood> goods = new ArrayList<>();
        public List<Classify> classifies = new ArrayList<>();
    }

    /** a goods on a page; classifyId null: the main venue */
    public static class PageGood {
        public String id;
        public String goodsId;
        public String classifyId;
    }

    /** a session (分会场) of a page */
    public static class Classify {
        public String id;
        public String title;
        public String imgUrl;
    }

    /** a message (留言) to a user's in-buy, or a reply to one; read: its receiver has read it */
    public static class Message {
        public String id;
        public String withinBuyUserId;
        public String userId;
        public String content;
        public String pics;
        public int hoursAgo;
        public long createTime;
        public boolean read;
        public List<Message> replys = new ArrayList<>();
    }

    /** a notice (公告) of a user's in-buy; state 1 online, 9 offline */
    public static class Notice {
        public String id;
        public String withinBuyUserId;
        public String title;
        public String content;
        public int state;
        public int hoursAgo;
        public long createTime;
    }

    /** a user's VIP grant quota and points */
    public static class GrantAccount {
        public String userId;
        public double score;
        public int totalNum;
        public int haveUseNum;
    }

    /**
     * a change of a user's quota: addType 1 given, 2 points exchanged, -1 granted to
     * otherUserId, -8 moved to otherUserId, 9 moved from otherUserId
     */
    public static class GrantRecord {
        public String userId;
        public int addType;
        public String addTypeDesc;
        public int num;
        public String otherUserId;
        public int daysAgo;
        public long createTime;
    }

    /** a user's asking targetUserId for VIP; state 0 open, 1 agreed, 2 rejected */
    public static class Apply {
        public String id;
        public String userId;
        public String targetUserId;
        public int hoursAgo;
        public long createTime;
        public int state;
    }

    static class VipGrantSeed {
        String titleMsg;
        double onceScore;
        List<GrantAccount> accounts = new ArrayList<>();
        List<GrantRecord> records = new ArrayList<>();
        List<Apply> applies = new ArrayList<>();
    }

    static class Seed {
        int monthlyCount;
        double priceRate;
        double royaltyRate;
        int intervalDayNum;
        List<Integer> intervalDayNumList = new ArrayList<>();
        double targetSaleAmount;
        String tips;
        String notice;
        String course;
        String groupImgUrl;
        JsonElement tabs;
        List<String> banners = new ArrayList<>();
        List<String> sessionImgs = new ArrayList<>();
        JsonElement rules;
        Map<String, String> royaltyTip;
        List<ShopState.Theme> themes = new ArrayList<>();
        List<Page> pages = new ArrayList<>();
        Map<String, List<String>> library = new HashMap<>();
        Map<String, Map<String, Set<String>>> loves = new HashMap<>();
        List<Message> comments = new ArrayList<>();
        List<Notice> notices = new ArrayList<>();
        VipGrantSeed vipGrant;
    }

    private final ShopServer server;
    private final ShopState st;
    private final Seed seed;
    public final List<Page> pages;
    /** user id -> goods ids of the selection library (选品库) */
    public final Map<String, List<String>> library;
    /** page owner id -> goods id -> users who want it (想买) */
    public final Map<String, Map<String, Set<String>>> loves;
    /** user id -> users whose in-buy they follow */
    public final Map<String, Set<String>> watches = new HashMap<>();
    public final List<Message> comments;
    public final List<Notice> notices;
    public final List<GrantAccount> accounts;
    public final List<GrantRecord> records;
    public final List<Apply> applies;
    /** user id -> the time (seconds) until which the tutorial is closed */
    private final Map<String, Long> courseClosed = new HashMap<>();

    InbuyApi(ShopServer server) {
        this.server = server;
        this.st = server.state;
        seed = server.gson.fromJson(server.data.get("inbuy"), Seed.class);
        pages = seed.pages;
        library = seed.library;
        loves = seed.loves;
        comments = seed.comments;
        notices = seed.notices;
        accounts = seed.vipGrant.accounts;
        records = seed.vipGrant.records;
        applies = seed.vipGrant.applies;
        long now = CoreApi.now();
        LocalDate today = LocalDate.now();
        for (Page p : pages) {
            p.startTimeStr = today.plusDays(p.startInDays).format(DAY);
            p.endTimeStr = today.plusDays(p.startInDays + p.days - 1).format(DAY);
            if (p.published) {
                p.publishMonth = p.startTimeStr.substring(0, 7);
            }
        }
        for (Message m : comments) {
            m.createTime = now - m.hoursAgo * 3600L;
        }
        for (Notice n : notices) {
            n.createTime = now - n.hoursAgo * 3600L;
        }
        for (GrantRecord r : records) {
            r.createTime = now - r.daysAgo * 86400L;
        }
        for (Apply a : applies) {
            a.createTime = now - a.hoursAgo * 3600L;
        }
        BY_SERVER.put(server, this);
    }

    /** the in-buy area of that server */
    public static InbuyApi of(ShopServer server) {
        return BY_SERVER.get(server);
    }

    void register(Map<String, ShopServer.Route> r) {
        // my in-buy page
        r.put("/goods/withInBuy/getGoodsWithInbuyCreateInfo", this::createInfo);
        r.put("/goods/withInBuy/getGoodsWithinBuyFromTab", this::fromTab);
        r.put("/goods/withInBuy/updateWithinBuyList", this::updateWithinBuyList);
        r.put("/goods/withInBuy/findGoodsWithInbuyBannerList", this::bannerList);
        r.put("/goods/withInBuy/getGoodsWithInbuyRuleList", this::ruleList);
        r.put("/goods/withInBuy/getCourse", this::getCourse);
        r.put("/goods/withInBuy/closeCourse", this::closeCourse);
        r.put("/goods/withInBuy/getWithinBuyRoyaltyTips", this::royaltyTips);
        // the goods and sessions of a page
        r.put("/goods/withInBuy/findGoodsWithInbuyGoodsListPage", this::goodsListPage);
        r.put("/goods/withInBuy/findWithinBuyGoodsClassify", this::goodsClassify);
        r.put("/goods/withInBuy/addGoodsToGoodsWithInbuyGoods", this::addGoods);
        r.put("/goods/withInBuy/deleteGoodsWithInbuyGoods", this::deleteGoods);
        r.put("/goods/withinbuy/classify/addGoods", this::classifyAddGoods);
        r.put("/goods/withinbuy/classify/moveTopGoods", req -> moveGoods(req, 0));
        r.put("/goods/withinbuy/classify/moveUpGoods", req -> moveGoods(req, -1));
        r.put("/goods/withinbuy/classify/moveDownGoods", req -> moveGoods(req, 1));
        r.put("/goods/withinbuy/classify/listClassify", this::listClassify);
        r.put("/goods/withinbuy/classify/listClassifyForMove", this::listClassifyForMove);
        r.put("/goods/withinbuy/classify/add", this::addClassify);
        r.put("/goods/withinbuy/classify/updateClassify", this::updateClassify);
        r.put("/goods/withinbuy/classify/delete", this::deleteClassify);
        r.put("/goods/withinbuy/classify/move", this::moveClassify);
        r.put("/goods/withinbuy/classify/listGoods", this::classifyGoods);
        r.put("/goods/withinbuy/classify/moveGoodsToOtherClassify", this::moveGoodsToClassify);
        // official themes, search, the selection library, 想买
        r.put("/goods/theme/queryThemeListByType", this::themeList);
        r.put("/goods/theme/findThemeGoodsPageByThemeId", this::themeGoods);
        r.put("/goods/withInBuy/replaceWithinBuyGoods", this::replaceGoods);
        r.put("/goods/queryWithinbuyGoodsSolrByParam", this::solr);
        r.put("/goods/withinbuy/user/findPage", this::libraryPage);
        r.put("/goods/withinbuy/user/add", this::libraryAdd);
        r.put("/goods/withinbuy/user/delete", this::libraryDelete);
        r.put("/goods/withinbuy/user/findLovePage", this::lovePage);
        r.put("/goods/withInBuy/addWithinbuyGoodsLove", this::addLove);
        // a user's in-buy as others see it
        r.put("/goods/withInBuy/getGoodsWithinBuyUserHome", this::userHome);
        r.put("/goods/withInBuy/getGoodsWithInbuyInfoById", this::infoById);
        r.put("/goods/withInBuy/getWithinBuyGoodsClassifyByClassifyId", this::classifyById);
        r.put("/goods/withInBuy/getGoodsExistsWithinBuy", this::goodsExists);
        r.put("/goods/withInBuy/updateWithinBuyUserWatch", this::watch);
        r.put("/goods/withInBuy/findGoodsWithInbuyList", this::watchedList);
        r.put("/goods/withInBuy/findGoodsWithInbuyGoodsList", this::watchedGoods);
        // past pages
        r.put("/goods/withInBuy/getReviewList", this::reviewList);
        r.put("/goods/withInBuy/updateWithinBuyShowOrHide", this::showOrHide);
        r.put("/goods/withInBuy/deletePerWithinBuyById", this::deletePast);
        r.put("/goods/withInBuy/getPreWithInBuyDetail", this::pastDetail);
        r.put("/goods/withInBuy/getPreWithInBuyGoodsList", this::pastGoods);
        r.put("/goods/withInBuy/getPreWithBuyGoodsIfAllExistsCurrentWithinBuy", this::pastAllIn);
        r.put("/goods/withInBuy/batchAddGoods", this::batchAdd);
        // messages and notices
        r.put("/goods/withinbuy/comments/findCommentsPager", this::commentsPage);
        r.put("/goods/withinbuy/comments/queryDetail", this::commentDetail);
        r.put("/goods/withinbuy/comments/add", this::addComment);
        r.put("/goods/withinbuy/comments/reply", this::replyComment);
        r.put("/goods/withinbuy/comments/findIfExistsNoReadComments", this::noReadComments);
        r.put("/goods/withinbuy/comments/findNoticePager", this::noticePage);
        r.put("/goods/withinbuy/comments/addNotice", this::addNotice);
        r.put("/goods/withinbuy/comments/onlineNotice", req -> noticeState(req, 1));
        r.put("/goods/withinbuy/comments/offlineNotice", req -> noticeState(req, 9));
        // VIP grants
        r.put("/user/vipGrant/getUserInfo", this::grantInit);
        r.put("/user/vipGrant/getScoreInfoByUserId", this::grantScore);
        r.put("/user/vipGrant/getUserDetail", this::grantUserDetail);
        r.put("/user/vipGrant/grantUserVip", this::grantUserVip);
        r.put("/user/vipGrant/exchangeVipNumByUserScore", this::exchange);
        r.put("/user/vipGrant/transferCheck", this::transferCheck);
        r.put("/user/vipGrant/doTransfer", this::doTransfer);
        r.put("/user/vipGrant/getListByUserId", this::grantRecords);
        r.put("/user/vipGrant/getVipGrantApplyInfo", this::applyInfo);
        r.put("/user/vipGrant/applyVipGrant", this::apply);
        r.put("/user/vipGrant/queryApplyListPageByTargetUerId", this::applyList);
        r.put("/user/vipGrant/confirmApplyGrant", req -> answerApply(req, 1));
        r.put("/user/vipGrant/rejectApplyGrant", req -> answerApply(req, 2));
    }

    private static final String OK = "1";

    private int pageSize() {
        return st.intSetting("pageSize", 10);
    }

    // ---- pages ----

    private static long startOf(String day) {
        return LocalDate.parse(day, DAY).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /** 0 not published, 1 published and waiting, 2 running, 3 ended */
    public int stateOf(Page p) {
        if (!p.published) {
            return 0;
        }
        long now = CoreApi.now();
        if (now < startOf(p.startTimeStr)) {
            return 1;
        }
        return now < startOf(p.endTimeStr) + 86400 ? 2 : 3;
    }

    public Page page(String id) {
        for (Page p : pages) {
            if (p.id.equals(id) && !p.deleted) {
                return p;
            }
        }
        return null;
    }

    /** the user's page of the tab that has not ended, or null */
    public Page current(String userId, int tab) {
        for (Page p : pages) {
            if (p.userId.equals(userId) && p.tab == tab && !p.deleted && stateOf(p) != 3) {
                return p;
            }
        }
        return null;
    }

    private Page ownPage(Req req, String id) throws ApiException {
        ShopState.User u = req.user();
        Page p = id == null ? null : page(id);
        if (p == null || !p.userId.equals(u.id)) {
            throw ApiException.refused("内购不存在");
        }
        return p;
    }

    /** the chances left this month: a reseller's monthly count less the pages published this month */
    private int surplusCount(ShopState.User u) {
        if (u.ifBillVip < 1) {
            return 0;
        }
        String month = LocalDate.now().format(DAY).substring(0, 7);
        int n = seed.monthlyCount;
        for (Page p : pages) {
            if (p.userId.equals(u.id) && month.equals(p.publishMonth)) {
                n--;
            }
        }
        return Math.max(0, n);
    }

    /** the page of the tab; a draft is made for tab 0 while chances remain, for tab 1 once tab 0 is published */
    public Page pageOfTab(ShopState.User u, int tab) {
        Page p = current(u.id, tab);
        if (p == null && tab == 0) {
            Page next = current(u.id, 1);
            if (next != null && next.published) {
                next.tab = 0;
                return next;
            }
        }
        if (p == null && (tab == 0 ? surplusCount(u) > 0 : current(u.id, 0) != null && current(u.id, 0).published)) {
            p = new Page();
            p.id = st.newId();
            p.userId = u.id;
            p.tab = tab;
            p.bannerUrl = seed.banners.isEmpty() ? null : seed.banners.get(0);
            LocalDate start = LocalDate.now().plusDays(1);
            p.startTimeStr = start.format(DAY);
            p.endTimeStr = start.plusDays(seed.intervalDayNum).format(DAY);
            pages.add(p);
        }
        return p;
    }

    /** UserAccount of a page owner as the viewer sees it */
    private Map<String, Object> owner(ShopState.User owner, ShopState.User viewer) {
        Map<String, Object> m = Beans.user(st, owner);
        m.put("self", viewer != null && viewer.id.equals(owner.id));
        m.put("ifWatch", viewer != null && st.setOf(watches, viewer.id).contains(owner.id));
        boolean past = false;
        for (Page p : pages) {
            past |= p.userId.equals(owner.id) && !p.deleted && p.isShow && stateOf(p) == 3;
        }
        m.put("hasPreWithinBuy", past);
        return m;
    }

    /** InbuyInfoBean */
    private Map<String, Object> info(Page p, ShopState.User viewer) {
        int state = stateOf(p);
        long now = CoreApi.now();
        ShopState.User owner = st.userById(p.userId);
        Page next = p.tab == 0 ? current(p.userId, 1) : null;
        return map("id", p.id, "userId", p.userId, "title", p.title, "bannerUrl", p.bannerUrl,
                "startTimeStr", p.startTimeStr, "endTimeStr", p.endTimeStr, "state", state,
                "timeDiff", Math.max(0, startOf(p.startTimeStr) - now),
                "endTimeDiff", Math.max(0, startOf(p.endTimeStr) + 86400 - now),
                "ifEnd", state == 3, "isShow", p.isShow, "isSelf", viewer != null && viewer.id.equals(p.userId),
                "nextWithinBuyId", next != null && next.published ? next.id : null,
                "userAccount", owner == null ? null : owner(owner, viewer),
                "level", 1, "unReleasedLeval", 1,
                "targetSaleAmount", seed.targetSaleAmount, "unReleasedTargetSaleAmount", seed.targetSaleAmount,
                "tradeTotalAmount", 0, "tradeRoyaltyAmount", 0, "refundAmount", 0, "ifAchieveGoals", false);
    }

    /** InbuyCreateBean of a page (or of none) of owner */
    private Map<String, Object> createBean(Page p, ShopState.User owner, ShopState.User viewer) {
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            dates.add(LocalDate.now().plusDays(i).format(DAY));
        }
        Page first = current(owner.id, 0);
        Map<String, Object> m = map("userId", owner.id, "ownMarket", ownMarket(owner, viewer),
                "userAccount", owner(owner, viewer), "intervalDayNum", seed.intervalDayNum,
                "intervalDayNumList", seed.intervalDayNumList, "dateList", dates,
                "ifCurrentMonth", true, "surplusCount", surplusCount(owner), "tips", seed.tips,
                "notice", seed.notice, "groupImgUrl", seed.groupImgUrl);
        if (first != null && first.published) {
            m.put("tabs", seed.tabs);
        }
        if (p != null) {
            m.put("withInbuy", info(p, viewer));
            if (p.published) {
                m.put("withInbuyStat", map("tradeTotalAmount", 0, "tradeRoyaltyAmount", 0, "refundAmount", 0));
            }
        }
        return m;
    }

    /** the viewer buys at the in-buy price of owner's pages: the owner, or a user the owner made VIP */
    private boolean ownMarket(ShopState.User owner, ShopState.User viewer) {
        if (viewer == null) {
            return false;
        }
        if (viewer.id.equals(owner.id)) {
            return true;
        }
        for (GrantRecord r : records) {
            if (r.userId.equals(owner.id) && r.addType == -1 && viewer.id.equals(r.otherUserId)) {
                return true;
            }
        }
        return false;
    }

    /** 生成内购: the user's tab-0 page (a draft is made while chances remain) */
    Object createInfo(Req req) throws ApiException {
        ShopState.User u = req.user();
        return createBean(pageOfTab(u, 0), u, u);
    }

    /** 内购 tab (type 0 本场, 1 预热场) */
    Object fromTab(Req req) throws ApiException {
        ShopState.User u = req.user();
        return createBean(pageOfTab(u, req.integer("type", 0)), u, u);
    }

    /**
     * 保存/发布 (withinBuyList [{id, title, bannerUrl, startTimeStr, endTimeStr, tab}], state):
     * saves each page (dates only while a draft); state 1 publishes the first draft: it needs a
     * title, goods, a chance left this month and a start not past; goods that can't be sold are
     * taken off and named (InbuyPubResBean.goodsList) instead of publishing.
     */
    Object updateWithinBuyList(Req req) throws ApiException {
        ShopState.User u = req.user();
        List<Map<String, Object>> list = server.gson.fromJson(req.need("withinBuyList"),
                new TypeToken<List<Map<String, Object>>>() {
                }.getType());
        Page draft = null;
        for (Map<String, Object> item : list) {
            Page p = ownPage(req, (String) item.get("id"));
            String title = (String) item.get("title");
            if (title != null && title.length() > 0) {
                p.title = title;
            }
            if (item.get("bannerUrl") != null) {
                p.bannerUrl = (String) item.get("bannerUrl");
            }
            if (!p.published) {
                if (item.get("startTimeStr") != null) {
                    p.startTimeStr = (String) item.get("startTimeStr");
                }
                if (item.get("endTimeStr") != null) {
                    p.endTimeStr = (String) item.get("endTimeStr");
                }
                if (draft == null) {
                    draft = p;
                }
            }
        }
        if (req.integer("state", 0) != 1 || draft == null) {
            return map();
        }
        if (draft.title == null || draft.title.length() == 0) {
            throw ApiException.refused("请填写本次内购主题");
        }
        if (draft.goods.isEmpty()) {
            throw ApiException.refused("请先添加内购商品");
        }
        if (surplusCount(u) <= 0) {
            throw ApiException.refused("本月内购次数已用完");
        }
        if (startOf(draft.startTimeStr) < startOf(LocalDate.now().format(DAY))) {
            throw ApiException.refused("内购开始时间已过，请重新选择");
        }
        List<Object> invalid = new ArrayList<>();
        for (Iterator<PageGood> it = draft.goods.iterator(); it.hasNext(); ) {
            PageGood g = it.next();
            ShopState.Product p = st.product(g.goodsId);
            if (!canSell(p)) {
                invalid.add(map("goodsId", g.goodsId, "goodsName", p == null ? g.goodsId : p.goodsName));
                it.remove();
            }
        }
        if (!invalid.isEmpty()) {
            return map("title", "以下商品已失效，已从本次内购移除", "goodsList", invalid);
        }
        draft.published = true;
        draft.publishMonth = LocalDate.now().format(DAY).substring(0, 7);
        return map();
    }

    private static boolean canSell(ShopState.Product p) {
        return p != null && p.status != 8 && Beans.stockOf(p) > 0;
    }

    /** the pictures a session may take */
    public List<String> sessionImgs() {
        return seed.sessionImgs;
    }

    /** banner pictures (type 0 a page's, 1 a session's) */
    Object bannerList(Req req) {
        return req.integer("type", 0) == 1 ? seed.sessionImgs : seed.banners;
    }

    /** 销售规则 (ifCurrentMonth): InbuyRuleBean */
    Object ruleList(Req req) throws ApiException {
        req.user();
        return seed.rules;
    }

    /** 教程 url, or no data while the user has closed it */
    Object getCourse(Req req) throws ApiException {
        ShopState.User u = req.user();
        Long until = courseClosed.get(u.id);
        return until != null && until > CoreApi.now() ? null : seed.course;
    }

    /** closes the tutorial for closeDay days */
    Object closeCourse(Req req) throws ApiException {
        ShopState.User u = req.user();
        courseClosed.put(u.id, CoreApi.now() + req.integer("closeDay", 1) * 86400L);
        return OK;
    }

    /** 提成说明 (goodsId): InbuyRoyaltyTipBean */
    Object royaltyTips(Req req) throws ApiException {
        ShopState.Product p = st.product(req.need("goodsId"));
        if (p == null) {
            throw ApiException.noData();
        }
        double price = inbuyPrice(p);
        return map("title", seed.royaltyTip.get("title"),
                "content", p.goodsName + " 内购价¥" + price + "，提成¥" + Beans.money(price * seed.royaltyRate),
                "explain", seed.royaltyTip.get("explain"));
    }

    // ---- goods ----

    private double inbuyPrice(ShopState.Product p) {
        double min = Double.MAX_VALUE;
        for (ShopState.Sku s : p.skus) {
            min = Math.min(min, s.skuPrice);
        }
        return p.skus.isEmpty() ? 0 : Beans.money(min * seed.priceRate);
    }

    private int loveNum(String ownerId, String goodsId) {
        Map<String, Set<String>> m = loves.get(ownerId);
        Set<String> users = m == null ? null : m.get(goodsId);
        return users == null ? 0 : users.size();
    }

    /** GoodBean of a goods with its in-buy price; page: the page it is looked at for (may be null) */
    private Map<String, Object> good(ShopState.Product p, Page page, ShopState.User u) {
        Map<String, Object> m = Beans.good(st, p, u, CoreApi.now());
        double price = inbuyPrice(p);
        m.put("withinbuyPrice", price);
        m.put("withinbuyPrices", price);
        m.put("withinbuyRoyalty", Beans.money(price * seed.royaltyRate));
        m.put("withinbuyMaxRoyalty", Beans.money(price * seed.royaltyRate));
        m.put("withinbuyIsCanJoin", p.status != 8);
        m.put("inWithinbuyLib", u != null && libraryOf(u.id).contains(p.goodsId));
        if (page != null) {
            m.put("withinBuyId", Long.parseLong(page.id));
            m.put("withinbuyState", pageGood(page, p.goodsId) != null ? 1 : 0);
            m.put("ifAddWithInBuy", pageGood(page, p.goodsId) != null);
            m.put("withinBuyPrice", price);
            m.put("loveNum", loveNum(page.userId, p.goodsId));
        } else if (u != null) {
            m.put("loveNum", loveNum(u.id, p.goodsId));
        }
        return m;
    }

    /** GoodBean of a goods on a page */
    private Map<String, Object> pageGoodBean(PageGood g, Page page, ShopState.User u) {
        ShopState.Product p = st.product(g.goodsId);
        Map<String, Object> m = good(p, page, u);
        ShopState.User owner = st.userById(page.userId);
        m.put("id", g.id);
        m.put("ownMarket", owner != null && ownMarket(owner, u));
        m.put("withinbuyState", stateOf(page) == 2 ? 1 : 0);
        Map<String, Set<String>> wants = loves.get(page.userId);
        m.put("loveBuyState", u != null && wants != null && wants.get(g.goodsId) != null && wants.get(g.goodsId).contains(u.id) ? 1 : 0);
        return m;
    }

    private PageGood pageGood(Page page, String goodsId) {
        for (PageGood g : page.goods) {
            if (g.goodsId.equals(goodsId)) {
                return g;
            }
        }
        return null;
    }

    /** the goods of the venue: classifyId null, "" or "0" the main venue */
    private List<PageGood> venue(Page page, String classifyId) {
        String c = classifyId == null || classifyId.isEmpty() || "0".equals(classifyId) ? null : classifyId;
        List<PageGood> list = new ArrayList<>();
        for (PageGood g : page.goods) {
            if (c == null ? g.classifyId == null : c.equals(g.classifyId)) {
                list.add(g);
            }
        }
        return list;
    }

    /** a page for the viewer: its owner sees it always, others once published */
    private Page visiblePage(Req req, String id) throws ApiException {
        Page p = id == null ? null : page(id);
        ShopState.User u = req.userOrNull();
        if (p == null || !p.published && (u == null || !u.id.equals(p.userId))) {
            throw ApiException.noData();
        }
        return p;
    }

    /** 内购商品 (id, state 0: the owner's editing, else what buyers see, page, classifyId) */
    Object goodsListPage(Req req) throws ApiException {
        Page page = visiblePage(req, req.str("id"));
        ShopState.User u = req.userOrNull();
        boolean editing = req.integer("state", 0) == 0 && u != null && u.id.equals(page.userId);
        List<Object> list = new ArrayList<>();
        for (PageGood g : venue(page, req.str("classifyId"))) {
            if (editing || st.product(g.goodsId).status != 8) {
                list.add(pageGoodBean(g, page, u));
            }
        }
        return Beans.page(list, req.page(), pageSize());
    }

    /** [ActivityGoodBean] of a page's sessions (withinBuyId, else the user's page), with their goods */
    Object goodsClassify(Req req) throws ApiException {
        String id = req.str("withinBuyId");
        ShopState.User u = req.userOrNull();
        Page page = id == null && u != null ? current(u.id, 0) : visiblePage(req, id);
        List<Object> list = new ArrayList<>();
        if (page == null) {
            return list;
        }
        for (Classify c : page.classifies) {
            List<Object> goods = new ArrayList<>();
            for (PageGood g : venue(page, c.id)) {
                goods.add(pageGoodBean(g, page, u));
            }
            list.add(map("id", Long.parseLong(c.id), "title", c.title, "imgUrl", c.imgUrl,
                    "withinBuyId", page.id, "goodsList", goods));
        }
        return list;
    }

    /** the page goods are added to: withinBuyId, else the user's current page (null: none) */
    private Page pageForAdd(Req req, ShopState.User u) throws ApiException {
        String id = req.str("withinBuyId");
        return id == null ? current(u.id, 0) : ownPage(req, id);
    }

    private ShopState.Product joinable(String goodsId) throws ApiException {
        ShopState.Product p = st.product(goodsId);
        if (p == null || p.status == 8) {
            throw ApiException.refused("该商品暂不能参与内购");
        }
        return p;
    }

    public PageGood add(Page page, String goodsId, String classifyId) {
        PageGood g = pageGood(page, goodsId);
        if (g == null) {
            g = new PageGood();
            g.id = st.newId();
            g.goodsId = goodsId;
            page.goods.add(g);
        }
        g.classifyId = classifyId;
        return g;
    }

    /**
     * 加入内购 (goodsId, withinBuyId): InbuyAddInfoBean; type 0 added to the page, type 1 put in
     * the selection library when the user has no page to add to
     */
    Object addGoods(Req req) throws ApiException {
        ShopState.User u = req.user();
        ShopState.Product p = joinable(req.need("goodsId"));
        Page page = pageForAdd(req, u);
        if (page == null) {
            List<String> lib = libraryOf(u.id);
            if (!lib.contains(p.goodsId)) {
                lib.add(p.goodsId);
            }
            return map("type", 1, "toast", "暂无可添加的内购，已加入选品库");
        }
        if (pageGood(page, p.goodsId) != null) {
            throw ApiException.refused("该商品已在本次内购中");
        }
        add(page, p.goodsId, null);
        return map("type", 0, "toast", "已加入本次内购");
    }

    /** 加入分会场 (goodsId, classifyId): InbuyAddInfoBean type 0 */
    Object classifyAddGoods(Req req) throws ApiException {
        req.user();
        ShopState.Product p = joinable(req.need("goodsId"));
        Object[] pc = classify(req, req.need("classifyId"));
        add((Page) pc[0], p.goodsId, ((Classify) pc[1]).id);
        return map("type", 0, "toast", "已加入分会场");
    }

    /**
     * 移除内购商品 (goodsId, withinBuyId, lastGoodsIfDelClassify): the session of the last goods
     * removed goes too when asked
     */
    Object deleteGoods(Req req) throws ApiException {
        ShopState.User u = req.user();
        Page page = pageForAdd(req, u);
        PageGood g = page == null ? null : pageGood(page, req.need("goodsId"));
        if (g == null) {
            throw ApiException.refused("该商品不在本次内购中");
        }
        page.goods.remove(g);
        if (g.classifyId != null && req.bool("lastGoodsIfDelClassify") && venue(page, g.classifyId).isEmpty()) {
            page.classifies.removeIf(c -> c.id.equals(g.classifyId));
        }
        return OK;
    }

    /** [page, session] of a session id of the user's */
    private Object[] classify(Req req, String classifyId) throws ApiException {
        ShopState.User u = req.user();
        for (Page p : pages) {
            for (Classify c : p.classifies) {
                if (c.id.equals(classifyId) && p.userId.equals(u.id) && !p.deleted) {
                    return new Object[]{p, c};
                }
            }
        }
        throw ApiException.refused("分会场不存在");
    }

    /** 置顶/上移/下移 (withinbuyGoodsId, classifyId) inside its venue: step 0 to the top, -1 up, 1 down */
    Object moveGoods(Req req, int step) throws ApiException {
        ShopState.User u = req.user();
        String id = req.need("withinbuyGoodsId");
        for (Page page : pages) {
            if (!page.userId.equals(u.id)) {
                continue;
            }
            for (PageGood g : page.goods) {
                if (!g.id.equals(id)) {
                    continue;
                }
                List<PageGood> venue = venue(page, g.classifyId);
                int i = venue.indexOf(g);
                int to = step == 0 ? 0 : i + step;
                if (to < 0 || to >= venue.size()) {
                    throw ApiException.refused(step > 0 ? "已经是最后一个了" : "已经是第一个了");
                }
                PageGood other = venue.get(to);
                page.goods.remove(g);
                page.goods.add(page.goods.indexOf(other) + (step > 0 ? 1 : 0), g);
                return OK;
            }
        }
        throw ApiException.refused("商品不存在");
    }

    // ---- sessions ----

    private Map<String, Object> session(Page page, Classify c) {
        return map("id", c.id, "title", c.title, "imgUrl", c.imgUrl, "goodsCount", venue(page, c.id).size());
    }

    /** 分会场列表 (withinBuyId): [InBuySession] */
    Object listClassify(Req req) throws ApiException {
        Page page = ownPage(req, req.str("withinBuyId"));
        List<Object> list = new ArrayList<>();
        for (Classify c : page.classifies) {
            list.add(session(page, c));
        }
        return list;
    }

    /** the sessions a goods of classifyId can move to (withinBuyId, classifyId) */
    Object listClassifyForMove(Req req) throws ApiException {
        Page page = ownPage(req, req.str("withinBuyId"));
        List<Object> list = new ArrayList<>();
        for (Classify c : page.classifies) {
            if (!c.id.equals(req.str("classifyId"))) {
                list.add(session(page, c));
            }
        }
        return list;
    }

    /** 新建分会场 (withinBuyId, title, imgUrl): at most 5 */
    Object addClassify(Req req) throws ApiException {
        Page page = ownPage(req, req.str("withinBuyId"));
        if (page.classifies.size() >= 5) {
            throw ApiException.refused("分会场最多可添加5个哦");
        }
        Classify c = new Classify();
        c.id = st.newId();
        c.title = req.need("title");
        c.imgUrl = req.str("imgUrl");
        page.classifies.add(c);
        return OK;
    }

    Object updateClassify(Req req) throws ApiException {
        Classify c = (Classify) classify(req, req.need("classifyId"))[1];
        c.title = req.need("title");
        if (req.str("imgUrl") != null) {
            c.imgUrl = req.str("imgUrl");
        }
        return OK;
    }

    /** 删除分会场 (classifyId): its goods go back to the main venue */
    Object deleteClassify(Req req) throws ApiException {
        Object[] pc = classify(req, req.need("classifyId"));
        Page page = (Page) pc[0];
        page.classifies.remove(pc[1]);
        for (PageGood g : venue(page, ((Classify) pc[1]).id)) {
            g.classifyId = null;
        }
        return OK;
    }

    /** 分会场排序 (withinBuyId, classifyIds "a,b,c") */
    Object moveClassify(Req req) throws ApiException {
        Page page = ownPage(req, req.str("withinBuyId"));
        List<Classify> sorted = new ArrayList<>();
        for (String id : req.need("classifyIds").split(",")) {
            for (Classify c : page.classifies) {
                if (c.id.equals(id) && !sorted.contains(c)) {
                    sorted.add(c);
                }
            }
        }
        if (sorted.size() != page.classifies.size()) {
            throw ApiException.refused("分会场有变动，请刷新后重试");
        }
        page.classifies.clear();
        page.classifies.addAll(sorted);
        return OK;
    }

    /** 分会场商品 (classifyId): [GoodBean] */
    Object classifyGoods(Req req) throws ApiException {
        Object[] pc = classify(req, req.need("classifyId"));
        List<Object> list = new ArrayList<>();
        for (PageGood g : venue((Page) pc[0], ((Classify) pc[1]).id)) {
            list.add(pageGoodBean(g, (Page) pc[0], req.user()));
        }
        return list;
    }

    /** 移动商品到其他分会场 (classifyId, newClassifyId, withinbuyGoodsId "a,b") */
    Object moveGoodsToClassify(Req req) throws ApiException {
        Object[] from = classify(req, req.need("classifyId"));
        Object[] to = classify(req, req.need("newClassifyId"));
        List<PageGood> moving = new ArrayList<>();
        for (String id : req.need("withinbuyGoodsId").split(",")) {
            for (PageGood g : venue((Page) from[0], ((Classify) from[1]).id)) {
                if (g.id.equals(id)) {
                    moving.add(g);
                }
            }
        }
        if (from[0] != to[0] || moving.isEmpty()) {
            throw ApiException.refused("商品不存在");
        }
        for (PageGood g : moving) {
            g.classifyId = ((Classify) to[1]).id;
        }
        return OK;
    }

    // ---- themes, search, library, 想买 ----

    private ShopState.Theme theme(String id) {
        for (ShopState.Theme t : seed.themes) {
            if (String.valueOf(t.id).equals(id)) {
                return t;
            }
        }
        for (ShopState.Theme t : st.themes) {
            if (String.valueOf(t.id).equals(id)) {
                return t;
            }
        }
        return null;
    }

    /** 官方内购专题 (type 18): [ActivityBean] */
    Object themeList(Req req) throws ApiException {
        if (req.integer("type", 0) != 18) {
            throw ApiException.noData();
        }
        List<Object> list = new ArrayList<>();
        for (ShopState.Theme t : seed.themes) {
            list.add(map("id", t.id, "title", t.title, "name", t.title, "imgUrl", t.imgUrl));
        }
        return list;
    }

    /** 专题商品 (themeId): InbuyTjGoodBean{title, pageInfo} */
    Object themeGoods(Req req) throws ApiException {
        ShopState.Theme t = theme(req.need("themeId"));
        if (t == null) {
            throw ApiException.noData();
        }
        ShopState.User u = req.userOrNull();
        List<Object> list = new ArrayList<>();
        for (String id : t.goodsIds) {
            list.add(good(st.product(id), null, u));
        }
        return map("title", t.title, "pageInfo", Beans.page(list, req.page(), Math.max(pageSize(), list.size())));
    }

    /** 一键替换 (themeId, withinBuyId): the page's goods become the theme's that can be sold */
    Object replaceGoods(Req req) throws ApiException {
        Page page = ownPage(req, req.str("withinBuyId"));
        ShopState.Theme t = theme(req.need("themeId"));
        if (t == null) {
            throw ApiException.noData();
        }
        page.goods.clear();
        for (String id : t.goodsIds) {
            if (canSell(st.product(id))) {
                add(page, id, null);
            }
        }
        return OK;
    }

    private static double num(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    /** sortType 1 in-buy price, 2 royalty, 3 sales, 4 stock, 6 wants; orderType 1 rising, else falling */
    private static void sort(List<Map<String, Object>> list, String sortType, String orderType) {
        final String key = "1".equals(sortType) ? "withinbuyPrice" : "2".equals(sortType) ? "withinbuyMaxRoyalty"
                : "3".equals(sortType) ? "saleNum" : "4".equals(sortType) ? "stockCnt" : "6".equals(sortType) ? "loveNum" : null;
        if (key == null) {
            return;
        }
        final int sign = "1".equals(orderType) ? 1 : -1;
        Collections.sort(list, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return sign * Double.compare(num(a, key), num(b, key));
            }
        });
    }

    /**
     * 内购选品搜索 (name, themeId, brandId, topCategory, threeCategory, categoryId, withinBuyId,
     * sort price/xl order 1 rising, page): BasePage<GoodBean> with the in-buy price and whether
     * each is on the page and in the library
     */
    Object solr(Req req) throws ApiException {
        ShopState.User u = req.userOrNull();
        String name = req.str("name");
        ShopState.Theme theme = req.str("themeId") == null ? null : theme(req.str("themeId"));
        long brandId = req.longOf("brandId", 0);
        long top = req.longOf("topCategory", 0);
        long three = req.longOf("threeCategory", req.longOf("categoryId", 0));
        String id = req.str("withinBuyId");
        Page page = id != null ? page(id) : u == null ? null : current(u.id, 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (ShopState.Product p : st.products) {
            ShopState.Category topCat = st.topCategory(p.categoryId);
            if (p.status == 8 || name != null && !p.goodsName.contains(name)
                    || theme != null && !theme.goodsIds.contains(p.goodsId)
                    || brandId != 0 && p.brandId != brandId
                    || top != 0 && (topCat == null || topCat.id != top)
                    || three != 0 && p.categoryId != three) {
                continue;
            }
            list.add(good(p, page, u));
        }
        sort(list, "price".equals(req.str("sort")) ? "1" : "xl".equals(req.str("sort")) ? "3" : null, req.str("order"));
        return Beans.page(list, req.page(), pageSize());
    }

    public List<String> libraryOf(String userId) {
        List<String> lib = library.get(userId);
        if (lib == null) {
            lib = new ArrayList<>();
            library.put(userId, lib);
        }
        return lib;
    }

    /** 选品库 (ifAddWithInBuy, name, orderType, sortType, withinBuyId, page) */
    Object libraryPage(Req req) throws ApiException {
        ShopState.User u = req.user();
        String id = req.str("withinBuyId");
        Page page = id != null ? ownPage(req, id) : current(u.id, 0);
        String added = req.str("ifAddWithInBuy");
        String name = req.str("name");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String goodsId : libraryOf(u.id)) {
            ShopState.Product p = st.product(goodsId);
            boolean in = page != null && pageGood(page, goodsId) != null;
            if (p == null || added != null && Boolean.parseBoolean(added) != in || name != null && !p.goodsName.contains(name)) {
                continue;
            }
            list.add(good(p, page, u));
        }
        sort(list, req.str("sortType"), req.str("orderType"));
        return Beans.page(list, req.page(), pageSize());
    }

    /** 加入选品库 (goodsId) */
    Object libraryAdd(Req req) throws ApiException {
        ShopState.User u = req.user();
        ShopState.Product p = joinable(req.need("goodsId"));
        if (!libraryOf(u.id).contains(p.goodsId)) {
            libraryOf(u.id).add(p.goodsId);
        }
        return OK;
    }

    /** 移出选品库 (goodsId) */
    Object libraryDelete(Req req) throws ApiException {
        ShopState.User u = req.user();
        if (!libraryOf(u.id).remove(req.need("goodsId"))) {
            throw ApiException.refused("该商品不在选品库中");
        }
        return OK;
    }

    /** 想买 (withinBuyId, orderType, sortType, page): the goods buyers want of the user, by wants */
    Object lovePage(Req req) throws ApiException {
        ShopState.User u = req.user();
        String id = req.str("withinBuyId");
        Page page = id != null ? ownPage(req, id) : current(u.id, 0);
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Set<String>> wants = loves.get(u.id);
        if (wants != null) {
            for (String goodsId : wants.keySet()) {
                ShopState.Product p = st.product(goodsId);
                if (p != null && !wants.get(goodsId).isEmpty()) {
                    Map<String, Object> m = good(p, page, u);
                    m.put("loveNum", wants.get(goodsId).size());
                    list.add(m);
                }
            }
        }
        sort(list, req.str("sortType") == null ? "6" : req.str("sortType"), req.str("orderType"));
        return Beans.page(list, req.page(), pageSize());
    }

    /** 想买 (goodsId, withinBuyId): the user wants the goods of the page's owner */
    Object addLove(Req req) throws ApiException {
        ShopState.User u = req.user();
        Page page = visiblePage(req, req.str("withinBuyId"));
        String goodsId = req.need("goodsId");
        if (pageGood(page, goodsId) == null) {
            throw ApiException.refused("商品不存在");
        }
        Map<String, Set<String>> wants = loves.get(page.userId);
        if (wants == null) {
            wants = new LinkedHashMap<>();
            loves.put(page.userId, wants);
        }
        if (!wants.containsKey(goodsId)) {
            wants.put(goodsId, new LinkedHashSet<String>());
        }
        wants.get(goodsId).add(u.id);
        return OK;
    }

    // ---- a user's in-buy as others see it ----

    /** 内购主页 (userId): the user's published current page, with the next one's id */
    Object userHome(Req req) throws ApiException {
        ShopState.User owner = st.userById(req.need("userId"));
        if (owner == null) {
            throw ApiException.noData();
        }
        Page p = current(owner.id, 0);
        return createBean(p != null && p.published ? p : null, owner, req.userOrNull());
    }

    /** 内购 (id) */
    Object infoById(Req req) throws ApiException {
        Page p = visiblePage(req, req.str("id"));
        return createBean(p, st.userById(p.userId), req.userOrNull());
    }

    /** 分会场 (classifyId): InbuyClassifyDBean{ownMarket, classify, withInBuy} */
    Object classifyById(Req req) throws ApiException {
        String id = req.need("classifyId");
        for (Page p : pages) {
            for (Classify c : p.classifies) {
                if (c.id.equals(id) && !p.deleted) {
                    Page page = visiblePage(req, p.id);
                    return map("ownMarket", ownMarket(st.userById(page.userId), req.userOrNull()),
                            "classify", session(page, c), "withInBuy", info(page, req.userOrNull()));
                }
            }
        }
        throw ApiException.noData();
    }

    /** whether the goods is on a running page (goodsId) */
    Object goodsExists(Req req) throws ApiException {
        String goodsId = req.need("goodsId");
        for (Page p : pages) {
            if (!p.deleted && stateOf(p) == 2 && pageGood(p, goodsId) != null) {
                return true;
            }
        }
        return false;
    }

    /** 关注/取消关注 (userId) */
    Object watch(Req req) throws ApiException {
        ShopState.User u = req.user();
        String userId = req.need("userId");
        if (st.userById(userId) == null || userId.equals(u.id)) {
            throw ApiException.refused("不能关注该用户");
        }
        Set<String> set = st.setOf(watches, u.id);
        if (!set.remove(userId)) {
            set.add(userId);
        }
        return OK;
    }

    /** the published current pages of the users followed: [InbuyInfoBean] */
    Object watchedList(Req req) throws ApiException {
        ShopState.User u = req.user();
        List<Object> list = new ArrayList<>();
        for (String userId : st.setOf(watches, u.id)) {
            Page p = current(userId, 0);
            if (p != null && p.published) {
                list.add(info(p, u));
            }
        }
        return list;
    }

    /** the goods of the pages (ids "a,b"), orderType, sortType, page */
    Object watchedGoods(Req req) throws ApiException {
        ShopState.User u = req.userOrNull();
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : req.need("ids").split(",")) {
            Page p = page(id);
            if (p != null && p.published) {
                for (PageGood g : p.goods) {
                    if (st.product(g.goodsId).status != 8) {
                        list.add(pageGoodBean(g, p, u));
                    }
                }
            }
        }
        sort(list, req.str("sortType"), req.str("orderType"));
        return Beans.page(list, req.page(), pageSize());
    }

    /** ShareBean of the user's in-buy (type 23: /core/share/detail asks), or null when none is published */
    public Object share(String userId, String link) {
        ShopState.User owner = st.userById(userId);
        Page p = current(userId, 0);
        if (owner == null || p == null || !p.published) {
            return null;
        }
        String name = owner.nickName == null || owner.nickName.isEmpty() ? owner.userName : owner.nickName;
        return map("title", p.title, "des", name + "的内购", "imgUrl", p.bannerUrl, "linkUrl", link,
                "shareImgUrl", p.bannerUrl, "showImgUrl", p.bannerUrl, "type", 1, "state", true,
                "copywriting", name + "的内购「" + p.title + "」" + p.startTimeStr + "~" + p.endTimeStr + "，玩主内购价等你来");
    }

    /**
     * the search inside a user's in-buy (/goods/querySolrByParam with userId and
     * ifUserWithinBuySearch): the goods of the user's published page whose name holds name
     */
    public Object userSearch(Req req) {
        Page p = req.str("userId") == null ? null : current(req.str("userId"), 0);
        ShopState.User u = req.userOrNull();
        String name = req.str("name");
        List<Object> list = new ArrayList<>();
        if (p != null && p.published) {
            for (PageGood g : p.goods) {
                ShopState.Product product = st.product(g.goodsId);
                if (product.status != 8 && (name == null || product.goodsName.contains(name))) {
                    list.add(pageGoodBean(g, p, u));
                }
            }
        }
        return Beans.page(list, req.page(), pageSize());
    }

    // ---- past pages ----

    /** 往期内购 (userId, else mine; page): ended pages, newest first; others see the shown ones */
    Object reviewList(Req req) throws ApiException {
        ShopState.User u = req.userOrNull();
        String userId = req.str("userId") != null ? req.str("userId") : req.user().id;
        boolean own = u != null && u.id.equals(userId);
        List<Object> list = new ArrayList<>();
        for (int i = pages.size() - 1; i >= 0; i--) {
            Page p = pages.get(i);
            if (p.userId.equals(userId) && !p.deleted && stateOf(p) == 3 && (own || p.isShow)) {
                list.add(info(p, u));
            }
        }
        return Beans.page(list, req.page(), pageSize());
    }

    private Page pastPage(Req req, String id) throws ApiException {
        Page p = ownPage(req, id);
        if (stateOf(p) != 3) {
            throw ApiException.refused("该内购还未结束");
        }
        return p;
    }

    /** 显示/隐藏 (id, isShow) */
    Object showOrHide(Req req) throws ApiException {
        pastPage(req, req.str("id")).isShow = req.bool("isShow");
        return OK;
    }

    /** 删除往期 (id) */
    Object deletePast(Req req) throws ApiException {
        pastPage(req, req.str("id")).deleted = true;
        return OK;
    }

    Object pastDetail(Req req) throws ApiException {
        return info(pastPage(req, req.str("withinbuyId")), req.user());
    }

    /** 往期商品 (withinbuyId, withinBuyId = the current page, page): inbuyHisCheckState 2 when on it or not sellable */
    Object pastGoods(Req req) throws ApiException {
        Page past = pastPage(req, req.str("withinbuyId"));
        Page now = req.str("withinBuyId") == null ? null : page(req.str("withinBuyId"));
        List<Object> list = new ArrayList<>();
        for (PageGood g : past.goods) {
            ShopState.Product p = st.product(g.goodsId);
            Map<String, Object> m = good(p, now, req.user());
            m.put("id", g.id);
            m.put("inbuyHisCheckState", !canSell(p) || now != null && pageGood(now, g.goodsId) != null ? 2 : 0);
            list.add(m);
        }
        return Beans.page(list, req.page(), pageSize());
    }

    /** whether every sellable goods of the past page is on the current one */
    Object pastAllIn(Req req) throws ApiException {
        Page past = pastPage(req, req.str("preWithinBuyId"));
        Page now = ownPage(req, req.str("withinBuyId"));
        for (PageGood g : past.goods) {
            if (canSell(st.product(g.goodsId)) && pageGood(now, g.goodsId) == null) {
                return false;
            }
        }
        return true;
    }

    /** 批量加入 (goodsIds "a,b" or isAll, preWithinBuyId, withinBuyId): the sellable ones not yet on the page */
    Object batchAdd(Req req) throws ApiException {
        Page past = pastPage(req, req.str("preWithinBuyId"));
        Page now = ownPage(req, req.str("withinBuyId"));
        List<String> ids = new ArrayList<>();
        if (req.bool("isAll")) {
            for (PageGood g : past.goods) {
                ids.add(g.goodsId);
            }
        } else {
            Collections.addAll(ids, req.need("goodsIds").split(","));
        }
        int n = 0;
        for (String id : ids) {
            if (pageGood(past, id) != null && canSell(st.product(id)) && pageGood(now, id) == null) {
                add(now, id, null);
                n++;
            }
        }
        if (n == 0) {
            throw ApiException.refused("没有可加入的商品");
        }
        return "成功加入" + n + "件商品";
    }

    // ---- messages and notices ----

    private Message message(String id) {
        for (Message m : comments) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        return null;
    }

    /** the receiver of a message of the thread: the owner for the first one, else the other side */
    private static String receiver(Message thread, Message m) {
        return m.userId.equals(thread.withinBuyUserId) ? thread.userId : thread.withinBuyUserId;
    }

    private Map<String, Object> messageBean(Message m, Message thread, String viewerId, boolean withReplys) {
        ShopState.User sender = st.userById(m.userId);
        Map<String, Object> b = map("id", Long.parseLong(m.id), "content", m.content, "pics", m.pics,
                "createTime", m.createTime,
                "sendUserName", sender == null ? "" : sender.nickName == null || sender.nickName.isEmpty() ? sender.userName : sender.nickName,
                "sendUserPhotoUrl", sender == null ? null : sender.headUrl,
                "ifReply", m != thread);
        if (withReplys) {
            int unread = 0;
            List<Object> replys = new ArrayList<>();
            for (Message r : m.replys) {
                replys.add(messageBean(r, thread, viewerId, false));
                if (!r.read && viewerId.equals(receiver(thread, r))) {
                    unread++;
                }
            }
            b.put("replys", replys);
            b.put("noReadReplyNum", unread);
        }
        return b;
    }

    /** 留言 (withinBuyUserId, page): the owner sees all to him, others their own; newest first */
    Object commentsPage(Req req) throws ApiException {
        ShopState.User u = req.user();
        String owner = req.need("withinBuyUserId");
        List<Object> list = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Message m = comments.get(i);
            if (m.withinBuyUserId.equals(owner) && (owner.equals(u.id) || m.userId.equals(u.id))) {
                list.add(messageBean(m, m, u.id, true));
            }
        }
        return Beans.page(list, req.page(), pageSize());
    }

    private Message thread(Req req, ShopState.User u) throws ApiException {
        Message m = message(req.need("commentsId"));
        if (m == null || !u.id.equals(m.userId) && !u.id.equals(m.withinBuyUserId)) {
            throw ApiException.refused("留言不存在");
        }
        return m;
    }

    /** 留言详情 (commentsId): what was sent to the user in it is read now */
    Object commentDetail(Req req) throws ApiException {
        ShopState.User u = req.user();
        Message m = thread(req, u);
        Map<String, Object> bean = messageBean(m, m, u.id, true);
        if (u.id.equals(receiver(m, m))) {
            m.read = true;
        }
        for (Message r : m.replys) {
            if (u.id.equals(receiver(m, r))) {
                r.read = true;
            }
        }
        return bean;
    }

    private Message newMessage(ShopState.User u, String owner, Req req) throws ApiException {
        Message m = new Message();
        m.id = st.newId();
        m.withinBuyUserId = owner;
        m.userId = u.id;
        m.content = req.need("content");
        m.pics = req.str("pices") == null ? "" : req.str("pices");
        if (m.pics.split(",").length > 6) {
            throw ApiException.refused("最多上传6张图片");
        }
        m.createTime = CoreApi.now();
        return m;
    }

    /** 留言 (withinBuyUserId, content, pices) */
    Object addComment(Req req) throws ApiException {
        ShopState.User u = req.user();
        String owner = req.need("withinBuyUserId");
        if (st.userById(owner) == null || owner.equals(u.id)) {
            throw ApiException.refused("不能给该用户留言");
        }
        comments.add(newMessage(u, owner, req));
        return OK;
    }

    /** 回复/追问 (commentsId, content, pices) */
    Object replyComment(Req req) throws ApiException {
        ShopState.User u = req.user();
        Message m = thread(req, u);
        m.replys.add(newMessage(u, m.withinBuyUserId, req));
        return OK;
    }

    /** whether something sent to the user about withinBuyUserId's in-buy is unread */
    Object noReadComments(Req req) throws ApiException {
        ShopState.User u = req.userOrNull();
        String owner = req.need("withinBuyUserId");
        if (u == null) {
            return false;
        }
        for (Message m : comments) {
            if (!m.withinBuyUserId.equals(owner)) {
                continue;
            }
            if (!m.read && u.id.equals(receiver(m, m))) {
                return true;
            }
            for (Message r : m.replys) {
                if (!r.read && u.id.equals(receiver(m, r))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 公告 (withinBuyUserId, ifManager 1: the owner's own, all; else the online ones; page), newest first */
    Object noticePage(Req req) throws ApiException {
        String owner = req.need("withinBuyUserId");
        boolean manager = "1".equals(req.str("ifManager"));
        if (manager && !req.user().id.equals(owner)) {
            throw ApiException.refused("无权查看");
        }
        List<Object> list = new ArrayList<>();
        for (int i = notices.size() - 1; i >= 0; i--) {
            Notice n = notices.get(i);
            if (n.withinBuyUserId.equals(owner) && (manager || n.state == 1)) {
                list.add(map("id", n.id, "title", n.title, "content", n.content, "state", n.state, "createTime", n.createTime));
            }
        }
        return Beans.page(list, req.page(), pageSize());
    }

    /** 发布公告 (withinBuyUserId = me, title, content): online at once */
    Object addNotice(Req req) throws ApiException {
        ShopState.User u = req.user();
        if (!u.id.equals(req.need("withinBuyUserId"))) {
            throw ApiException.refused("无权发布");
        }
        Notice n = new Notice();
        n.id = st.newId();
        n.withinBuyUserId = u.id;
        n.title = req.need("title");
        n.content = req.need("content");
        n.state = 1;
        n.createTime = CoreApi.now();
        notices.add(n);
        return OK;
    }

    /** 上线/下线公告 (noticeId) */
    Object noticeState(Req req, int state) throws ApiException {
        ShopState.User u = req.user();
        for (Notice n : notices) {
            if (n.id.equals(req.need("noticeId")) && n.withinBuyUserId.equals(u.id)) {
                n.state = state;
                return OK;
            }
        }
        throw ApiException.refused("公告不存在");
    }

    // ---- VIP grants ----

    public GrantAccount account(String userId) {
        for (GrantAccount a : accounts) {
            if (a.userId.equals(userId)) {
                return a;
            }
        }
        GrantAccount a = new GrantAccount();
        a.userId = userId;
        accounts.add(a);
        return a;
    }

    private int openApplies(String userId) {
        int n = 0;
        for (Apply a : applies) {
            if (a.targetUserId.equals(userId) && a.state == 0) {
                n++;
            }
        }
        return n;
    }

    /** InbuyAuthWanzhuBean of a user */
    private Map<String, Object> statistics(ShopState.User u) {
        GrantAccount a = account(u.id);
        return map("onceScore", String.valueOf(Beans.money(seed.vipGrant.onceScore)), "score", a.score,
                "remainNum", a.totalNum - a.haveUseNum, "haveUseNum", a.haveUseNum, "totalNnm", a.totalNum,
                "applyUserNum", openApplies(u.id), "ifShowScore", u.ifBillVip >= 1);
    }

    private ShopState.User reseller(Req req) throws ApiException {
        ShopState.User u = req.user();
        if (u.ifBillVip < 1) {
            throw ApiException.refused("仅玩主可授权");
        }
        return u;
    }

    /** 玩主授权: AuthInitBean{TITLE_MSG, statistics} */
    Object grantInit(Req req) throws ApiException {
        return map("TITLE_MSG", seed.vipGrant.titleMsg, "statistics", statistics(reseller(req)));
    }

    Object grantScore(Req req) throws ApiException {
        return statistics(reseller(req));
    }

    private ShopState.User byCode(String code) {
        for (ShopState.User u : st.users) {
            if (code.equals(u.randomCode)) {
                return u;
            }
        }
        return null;
    }

    /** InBuyAuthUserBean of the user with the invite code; vip: whether that user must be a reseller */
    private Map<String, Object> userByCode(Req req, boolean vip) throws ApiException {
        ShopState.User me = reseller(req);
        ShopState.User u = byCode(req.need("randomCode"));
        if (u == null || u == me) {
            return map("message", "邀请码有误，查询不到该用户");
        }
        if (vip != u.ifBillVip >= 1) {
            return map("message", vip ? "该用户还不是玩主，无法转移" : "该用户已是玩主");
        }
        return map("userInfo", map("userId", u.id, "nickName", u.nickName, "headUrl", u.headUrl, "sex", u.sex,
                "randomCode", u.randomCode, "inviteCode", u.randomCode));
    }

    Object grantUserDetail(Req req) throws ApiException {
        return userByCode(req, false);
    }

    Object transferCheck(Req req) throws ApiException {
        return userByCode(req, true);
    }

    private void record(String userId, int type, String desc, int num, String other) {
        GrantRecord r = new GrantRecord();
        r.userId = userId;
        r.addType = type;
        r.addTypeDesc = desc;
        r.num = num;
        r.otherUserId = other;
        r.createTime = CoreApi.now();
        records.add(r);
    }

    /** makes the user a reseller with one of me's quota */
    private void grant(ShopState.User me, ShopState.User target) throws ApiException {
        GrantAccount a = account(me.id);
        if (a.totalNum - a.haveUseNum <= 0) {
            throw ApiException.refused("可授权名额不足");
        }
        if (target.ifBillVip >= 1) {
            throw ApiException.refused("该用户已是玩主");
        }
        a.haveUseNum++;
        target.ifBillVip = 1;
        record(me.id, -1, "授权玩主", -1, target.id);
    }

    /** 授权 (grantedUserId) */
    Object grantUserVip(Req req) throws ApiException {
        ShopState.User me = reseller(req);
        ShopState.User target = st.userById(req.need("grantedUserId"));
        if (target == null) {
            throw ApiException.refused("用户不存在");
        }
        grant(me, target);
        return OK;
    }

    /** 积分兑换名额 (exChangeNum) */
    Object exchange(Req req) throws ApiException {
        ShopState.User me = reseller(req);
        int n = req.integer("exChangeNum", 0);
        GrantAccount a = account(me.id);
        if (n <= 0 || n * seed.vipGrant.onceScore > a.score) {
            throw ApiException.refused("积分不足");
        }
        a.score -= n * seed.vipGrant.onceScore;
        a.totalNum += n;
        record(me.id, 2, "积分兑换名额", n, null);
        return OK;
    }

    /** 转移名额 (randomCode, num) to another reseller */
    Object doTransfer(Req req) throws ApiException {
        ShopState.User me = reseller(req);
        ShopState.User to = byCode(req.need("randomCode"));
        int n = req.integer("num", 0);
        GrantAccount a = account(me.id);
        if (to == null || to == me || to.ifBillVip < 1) {
            throw ApiException.refused("邀请码有误，查询不到该用户");
        }
        if (n <= 0 || n > a.totalNum - a.haveUseNum) {
            throw ApiException.refused("可转移名额不足");
        }
        a.totalNum -= n;
        account(to.id).totalNum += n;
        record(me.id, -8, "转出名额", -n, to.id);
        record(to.id, 9, "转入名额", n, me.id);
        return OK;
    }

    /** 名额记录 (page): [UserAccount{addType, addTypeDesc, num, createTimeStr, the other user}], newest first */
    Object grantRecords(Req req) throws ApiException {
        ShopState.User me = req.user();
        List<Object> list = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        for (int i = records.size() - 1; i >= 0; i--) {
            GrantRecord r = records.get(i);
            if (!r.userId.equals(me.id)) {
                continue;
            }
            ShopState.User other = r.otherUserId == null ? null : st.userById(r.otherUserId);
            Map<String, Object> m = map("addType", r.addType, "addTypeDesc", r.addTypeDesc, "num", r.num,
                    "createTimeStr", f.format(new Date(r.createTime * 1000)));
            if (other != null) {
                m.put("id", other.id);
                m.put("nickName", other.nickName);
                m.put("headUrl", other.headUrl);
                m.put("randomCode", other.randomCode);
            }
            list.add(m);
        }
        return Beans.page(list, req.page(), pageSize());
    }

    /** whether the user may ask targetUserId for VIP: not a reseller, and asking a reseller not yet asked */
    Object applyInfo(Req req) throws ApiException {
        ShopState.User u = req.userOrNull();
        ShopState.User target = st.userById(req.need("targetUserId"));
        boolean show = u != null && target != null && u != target && u.ifBillVip < 1 && target.ifBillVip >= 1;
        for (Apply a : applies) {
            show &= !(show && a.userId.equals(u.id) && a.targetUserId.equals(target.id) && a.state == 0);
        }
        return map("ifShowVipGrantApply", show);
    }

    /** 申请授权 (targetUserId) */
    Object apply(Req req) throws ApiException {
        if (!(Boolean) ((Map<?, ?>) applyInfo(req)).get("ifShowVipGrantApply")) {
            throw ApiException.refused("无法申请");
        }
        Apply a = new Apply();
        a.id = st.newId();
        a.userId = req.user().id;
        a.targetUserId = req.need("targetUserId");
        a.createTime = CoreApi.now();
        applies.add(a);
        return OK;
    }

    /** 申请列表 (page): [UserAccount{id = the apply, the user}] open applies to me */
    Object applyList(Req req) throws ApiException {
        ShopState.User me = req.user();
        List<Object> list = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        for (Apply a : applies) {
            ShopState.User u = st.userById(a.userId);
            if (a.targetUserId.equals(me.id) && a.state == 0 && u != null) {
                list.add(map("id", a.id, "nickName", u.nickName, "headUrl", u.headUrl, "randomCode", u.randomCode,
                        "createTimeStr", f.format(new Date(a.createTime * 1000))));
            }
        }
        return Beans.page(list, req.page(), pageSize());
    }

    /** 同意 (1: grants one of my quota) or 拒绝 (2) an apply (id) */
    Object answerApply(Req req, int state) throws ApiException {
        ShopState.User me = req.user();
        for (Apply a : applies) {
            if (a.id.equals(req.need("id")) && a.targetUserId.equals(me.id) && a.state == 0) {
                if (state == 1) {
                    grant(reseller(req), st.userById(a.userId));
                }
                a.state = state;
                return OK;
            }
        }
        throw ApiException.refused("申请不存在");
    }
}
