package server;

/*
 * Stand-in for the shop backend's group-buy paths (拼团): the group goods (/goods/group), the
 * groups started on them and their members (/trade/group). Seeded from the data file's "groups"
 * key. A group (开团) is started by its leader and lasts the hours its goods give; a member is a
 * user whose order with the group's id (TradeApi: groupId) is paid. The group succeeds once it
 * has groupCount members and fails when its time is up before. A group order is priced at the
 * group price (TradeApi.confirm asks applyTo), a group can only be joined while it runs
 * (TradeApi.checkStock asks checkJoin), and the product page names the group goods
 * (GoodsApi.queryDetail asks goodsDetail).
 */

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static server.ShopState.map;

public class GroupApi {

    private static final Map<ShopServer, GroupApi> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<ShopServer, GroupApi>());

    /** a goods sold in groups */
    public static class GroupGoods {
        public String groupId;
        public String goodsId;
        /** 1 普通团, 2 超级团 (团长免费) */
        public int groupType;
        public int groupCount;
        public double groupPrice;
        public boolean online;
        public boolean ifBackPrice;
        /** how long a group started on it runs */
        public int hours;
        /** the group-buy activity of the goods ends this many hours after the server starts */
        public int endHours;
        public String groupContent;
        public long endTime;
    }

    /** a group started by its leader (开团) */
    public static class Group {
        public String id;
        public String groupId;
        public String leaderUserId;
        /** seeded groups: hours left when the server starts */
        public int hoursLeft;
        public long startTime;
        public long endTime;
    }

    static class Seed {
        List<GroupGoods> goods = new ArrayList<>();
        List<Group> open = new ArrayList<>();
    }

    private final ShopServer server;
    private final ShopState st;
    public final List<GroupGoods> goods;
    public final List<Group> groups;

    GroupApi(ShopServer server) {
        this.server = server;
        this.st = server.state;
        Seed seed = server.gson.fromJson(server.data.get("groups"), Seed.class);
        goods = seed.goods;
        groups = seed.open;
        long now = CoreApi.now();
        for (GroupGoods g : goods) {
            g.endTime = now + g.endHours * 3600L;
        }
        for (Group g : groups) {
            GroupGoods gg = goodsOf(g.groupId);
            g.endTime = now + g.hoursLeft * 3600L;
            g.startTime = g.endTime - gg.hours * 3600L;
        }
        BY_SERVER.put(server, this);
    }

    public static GroupApi of(ShopServer server) {
        return BY_SERVER.get(server);
    }

    void register(Map<String, ShopServer.Route> r) {
        r.put("/goods/group/findGroupList", this::findGroupList);
        r.put("/goods/group/findGroupUserGroupStatusByTime", this::recentMembers);
        r.put("/trade/group/findGoodsGroupUser", this::findGoodsGroupUser);
        r.put("/trade/group/findGroupCreateList", this::findGroupCreateList);
        r.put("/trade/group/getTradeGroupDetail", this::getTradeGroupDetail);
    }

    // ---- look-ups ----

    public GroupGoods goodsOf(String groupId) {
        for (GroupGoods g : goods) {
            if (g.groupId.equals(groupId)) {
                return g;
            }
        }
        return null;
    }

    public Group group(String id) {
        for (Group g : groups) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    /** the paid orders of the group, the leader's first */
    public List<ShopState.Order> ordersOf(Group g) {
        List<ShopState.Order> list = new ArrayList<>();
        for (ShopState.Order o : st.orders) {
            if (g.id.equals(o.groupId) && o.status >= 2 && o.status <= 4) {
                list.add(o);
            }
        }
        return list;
    }

    /** the members' user ids: the leader, then whoever paid a group order */
    public List<String> membersOf(Group g) {
        List<String> list = new ArrayList<>();
        list.add(g.leaderUserId);
        for (ShopState.Order o : ordersOf(g)) {
            if (!list.contains(o.userId)) {
                list.add(o.userId);
            }
        }
        return list;
    }

    /** 1 拼团中, 2 成功, 3 失败 */
    public int statusOf(Group g) {
        if (membersOf(g).size() >= goodsOf(g.groupId).groupCount) {
            return 2;
        }
        return CoreApi.now() < g.endTime ? 1 : 3;
    }

    // ---- asked by TradeApi ----

    /** 参团检查 (tradeGroupCreateId): the group must run and the user not be in it yet */
    public void checkJoin(ShopState.User u, String groupCreateId) throws ApiException {
        if (groupCreateId == null) {
            return;
        }
        Group g = group(groupCreateId);
        if (g == null || statusOf(g) != 1) {
            throw ApiException.refused("该团已结束，请参加其他团");
        }
        if (membersOf(g).contains(u.id)) {
            throw ApiException.refused("您已参加过该团");
        }
    }

    /** the lines of the group's goods get the group price when the order is for a group */
    public void applyTo(ShopState.User u, String groupCreateId, List<TradeApi.Line> lines) throws ApiException {
        if (groupCreateId == null) {
            return;
        }
        checkJoin(u, groupCreateId);
        GroupGoods gg = goodsOf(group(groupCreateId).groupId);
        for (TradeApi.Line l : lines) {
            if (l.product.goodsId.equals(gg.goodsId)) {
                l.price = gg.groupPrice;
                l.flash = null;
            }
        }
    }

    /** the Group of a goods sold in groups (Product.groupGoodsDetailDto), or null */
    public Map<String, Object> goodsDetail(String goodsId) {
        for (GroupGoods gg : goods) {
            if (gg.goodsId.equals(goodsId)) {
                return goodsBean(gg);
            }
        }
        return null;
    }

    /**
     * OrderBean's group fields of a group order (TradeApi's order detail): the group's id, and once
     * the order is paid its group's state (groupStatus as statusOf), the time it succeeded, whether
     * the goods' stock runs low
     */
    public Map<String, Object> orderFields(ShopState.Order o) {
        Group g = o.groupId == null ? null : group(o.groupId);
        if (g == null) {
            return map();
        }
        Map<String, Object> m = map("groupId", g.id);
        if (o.status >= 2 && o.status <= 4) {
            GroupGoods gg = goodsOf(g.groupId);
            int status = statusOf(g);
            long done = 0;
            List<String> members = new ArrayList<>();
            members.add(g.leaderUserId);
            for (ShopState.Order member : ordersOf(g)) {
                if (!members.contains(member.userId)) {
                    members.add(member.userId);
                    done = members.size() == gg.groupCount ? member.payTime : done;
                }
            }
            m.put("groupStatus", status);
            m.put("groupStatusDesc", status == 1 ? "拼团中，还差" + Math.max(0, gg.groupCount - members.size()) + "人成团"
                    : status == 2 ? "拼团成功" : "拼团失败");
            m.put("groupComplateTimeStr", status == 2 ? Beans.date(done) : "");
            m.put("ifStockNervous", Beans.stockOf(st.product(gg.goodsId)) < 10);
        }
        return m;
    }

    // ---- beans ----

    private double minPrice(ShopState.Product p) {
        double min = Double.MAX_VALUE;
        for (ShopState.Sku s : p.skus) {
            min = Math.min(min, s.skuPrice);
        }
        return min;
    }

    /** a price as the app shows it: two decimals */
    private static BigDecimal price(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP);
    }

    /** Group of a group goods */
    private Map<String, Object> goodsBean(GroupGoods gg) {
        ShopState.Product p = st.product(gg.goodsId);
        return map("groupId", gg.groupId,
                "goodsId", p.goodsId,
                "goodsName", p.goodsName,
                "description", p.description,
                "imgUrl", p.imgUrl,
                "goodsImgUrl", p.imgUrl,
                "groupType", gg.groupType,
                "groupCount", gg.groupCount,
                "appPrice", price(minPrice(p)),
                "goodsGroupPrice", price(gg.groupPrice),
                "minPrice", gg.groupPrice,
                "maxPrice", gg.groupPrice,
                "online", gg.online,
                "sellOut", Beans.stockOf(p) <= 0,
                "status", p.status,
                "deliveryType", p.deliveryType,
                "ifBackPrice", gg.ifBackPrice,
                "ifNew", p.ifNew,
                "ifHot", p.ifHot,
                "ifPackageMail", p.ifPackageMail,
                "ifTaxFree", p.ifTaxFree,
                "lessGroupEndTime", Math.max(0, gg.endTime - CoreApi.now()));
    }

    /** Group of a running group, as the user sees it */
    private Map<String, Object> groupBean(Group g, ShopState.User u) {
        GroupGoods gg = goodsOf(g.groupId);
        List<String> members = membersOf(g);
        Map<String, Object> m = goodsBean(gg);
        m.put("id", g.id);
        m.put("heardUrl", st.userById(g.leaderUserId).headUrl);
        m.put("lessGroupUserCount", Math.max(0, gg.groupCount - members.size()));
        m.put("lessGroupEndTime", Math.max(0, g.endTime - CoreApi.now()));
        m.put("ifOwnGroup", u != null && members.contains(u.id));
        return m;
    }

    private Map<String, Object> userBean(String userId, boolean leader, long payTime) {
        ShopState.User m = st.userById(userId);
        return map("heardUrl", m.headUrl,
                "nickName", m.nickName == null || m.nickName.length() == 0 ? m.userName : m.nickName,
                "payTimeStr", payTime == 0 ? "" : Beans.date(payTime),
                "firstGroup", leader);
    }

    private List<Object> running(ShopState.User u, String goodsId) {
        List<Object> list = new ArrayList<>();
        for (Group g : groups) {
            if (statusOf(g) == 1 && (goodsId == null || goodsOf(g.groupId).goodsId.equals(goodsId))) {
                list.add(groupBean(g, u));
            }
        }
        return list;
    }

    // ---- paths ----

    /** 拼团商品: [Group] of the group goods */
    Object findGroupList(Req req) {
        List<Object> list = new ArrayList<>();
        for (GroupGoods gg : goods) {
            list.add(goodsBean(gg));
        }
        return list;
    }

    /** 进行中的团 (pageNum): BasePage<Group> of the running groups, those ending first first */
    Object findGoodsGroupUser(Req req) {
        List<Group> sorted = new ArrayList<>(groups);
        sorted.sort((a, b) -> Long.compare(a.endTime, b.endTime));
        List<Object> list = new ArrayList<>();
        ShopState.User u = req.userOrNull();
        for (Group g : sorted) {
            if (statusOf(g) == 1) {
                list.add(groupBean(g, u));
            }
        }
        return Beans.page(list, Math.max(1, req.integer("pageNum", 1)), st.intSetting("pageSize", 10));
    }

    /** 商品的可参团列表 (goodsId, groupId, groupType, ifGoodsFind): [Group] running on the goods */
    Object findGroupCreateList(Req req) throws ApiException {
        return running(req.userOrNull(), req.need("goodsId"));
    }

    /** 商品的参团动态 (goodsId): [GroupUser] who joined its groups, the latest first */
    Object recentMembers(Req req) throws ApiException {
        String goodsId = req.need("goodsId");
        List<Object> list = new ArrayList<>();
        for (Group g : groups) {
            if (goodsOf(g.groupId).goodsId.equals(goodsId)) {
                for (ShopState.Order o : ordersOf(g)) {
                    list.add(0, userBean(o.userId, o.userId.equals(g.leaderUserId), o.payTime));
                }
            }
        }
        return list;
    }

    /** 拼团详情 (tradeNo): GroupOrder of the user's group order */
    Object getTradeGroupDetail(Req req) throws ApiException {
        ShopState.User u = req.user();
        ShopState.Order o = st.order(req.need("tradeNo"));
        if (o == null || !o.userId.equals(u.id) || o.groupId == null || group(o.groupId) == null) {
            throw ApiException.refused("拼团订单不存在");
        }
        Group g = group(o.groupId);
        GroupGoods gg = goodsOf(g.groupId);
        List<Object> users = new ArrayList<>();
        users.add(userBean(g.leaderUserId, true, g.startTime));
        for (ShopState.Order member : ordersOf(g)) {
            if (!member.userId.equals(g.leaderUserId)) {
                users.add(userBean(member.userId, false, member.payTime));
            }
        }
        int status = statusOf(g);
        ShopState.Product p = st.product(gg.goodsId);
        return map("id", g.id,
                "tradeId", Long.parseLong(o.tradeId),
                "goodsId", gg.goodsId,
                "goodsName", p.goodsName,
                "groupContent", gg.groupContent,
                "groupType", gg.groupType,
                "groupStatus", status,
                "groupFailType", status == 3 ? 1 : 0,
                "lessGroupUserCount", Math.max(0, gg.groupCount - users.size()),
                "lessGroupEndTime", status == 1 ? Math.max(0, g.endTime - CoreApi.now()) : 0,
                "pay", o.status >= 2 && o.status <= 4,
                "equalAddress", false,
                "ifCreateGroup", u.id.equals(g.leaderUserId),
                "stockNervous", Beans.stockOf(p) < 10,
                "groupTradeUserList", users);
    }
}
