package server;

/*
 * Stand-in for the shop backend's material (素材) and short-video paths: the publish page's
 * settings, publishing and deleting a material, the short-video feed with its neighbours (and
 * the live of an author on air), likes, shares, follows, comments, the day's watch time, and the
 * video upload's OSS token (the OSS bucket itself is served here too: the token's endpoint is
 * this server's /upload/ossPut, the object key in its query). State in the fields below, seeded
 * from the data file's "material" key.
 */

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static server.ShopState.map;

public class MaterialApi {

    public static class Material {
        public String id;
        public String userId;
        public String name;
        public String description;
        /** comma separated picture URLs (a picture material) */
        public String imgUrl;
        public String video;
        public int videoTime;
        public String videoImgUrl;
        public List<String> goodsIds = new ArrayList<>();
        /** 0 待审核, 1 审核通过, 2 不通过 */
        public int state;
        public String rejectReason;
        public long createTime;
        public boolean deleted;
        public int shares;
    }

    public static class Comment {
        public String materialId;
        public String userId;
        public String content;
        public long createTime;
    }

    private final ShopServer server;
    private final ShopState st;
    private final JsonObject seed;
    public final List<Material> materials = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    /** user id -> material ids liked */
    public final Map<String, Set<String>> likes = new HashMap<>();
    /** user id -> user ids followed */
    public final Map<String, Set<String>> follows = new HashMap<>();
    /** user id -> material id -> seconds watched today */
    public final Map<String, Map<String, Integer>> watched = new HashMap<>();
    /** users that closed the publishing guide */
    public final Set<String> guideClosed = new HashSet<>();
    /** OSS: security token -> [accessKeyId, accessKeySecret]; object key -> bytes */
    private final Map<String, String[]> ossTokens = new HashMap<>();
    public final Map<String, byte[]> ossObjects = new HashMap<>();

    MaterialApi(ShopServer server) {
        this.server = server;
        this.st = server.state;
        this.seed = server.data.getAsJsonObject("material");
        for (JsonElement e : seed.getAsJsonArray("materials")) {
            Material m = server.gson.fromJson(e, Material.class);
            m.createTime = CoreApi.now() - e.getAsJsonObject().get("hoursAgo").getAsInt() * 3600L;
            materials.add(m);
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            Comment c = server.gson.fromJson(e, Comment.class);
            c.createTime = CoreApi.now() - e.getAsJsonObject().get("hoursAgo").getAsInt() * 3600L;
            comments.add(c);
        }
        for (JsonElement e : seed.getAsJsonArray("likes")) {
            JsonObject o = e.getAsJsonObject();
            setOf(likes, o.get("userId").getAsString()).add(o.get("materialId").getAsString());
        }
    }

    private static final Map<ShopServer, MaterialApi> OF = new java.util.WeakHashMap<>();

    /** the area of that server (for tests: its state) */
    public static synchronized MaterialApi of(ShopServer server) {
        return OF.get(server);
    }

    void register(Map<String, ShopServer.Route> r) {
        synchronized (MaterialApi.class) {
            OF.put(server, this);
        }
        r.put("/core/materialContent", this::materialContent);
        r.put("/core/material/getMaterialAddPageInfo", this::addPageInfo);
        r.put("/core/material/getMaterialAddGoodsTips", this::addGoodsTips);
        r.put("/core/material/closeMaterialCourse", this::closeMaterialCourse);
        r.put("/core/material/insertMaterialDetail", this::insertMaterialDetail);
        r.put("/core/material/deleteMaterialDetail", this::deleteMaterialDetail);
        r.put("/core/material/queryVideoDetail", this::queryVideoDetail);
        r.put("/core/material/getLastMaterialDetailByGoodsId", this::lastMaterialOfGoods);
        r.put("/core/material/getUserCurrentDayReadTime", this::currentDayReadTime);
        r.put("/core/material/addShortVideoReadLog", this::addShortVideoReadLog);
        r.put("/core/function/add", this::functionAdd);
        r.put("/user/comment/findPagerByModuleId", this::findComments);
        r.put("/user/comment/saveComment", this::saveComment);
        r.put("/upload/getOssStsToken", this::ossStsToken);
        r.put("/upload/ossPut", this::ossPut);
    }

    static Set<String> setOf(Map<String, Set<String>> map, String key) {
        Set<String> s = map.get(key);
        if (s == null) {
            s = new HashSet<>();
            map.put(key, s);
        }
        return s;
    }

    public Material material(String id) {
        for (Material m : materials) {
            if (m.id.equals(id) && !m.deleted) {
                return m;
            }
        }
        return null;
    }

    /** 发布素材的提示 (开关): a text, or no data when it is off */
    Object materialContent(Req req) {
        String content = seed.get("content").getAsString();
        return content.length() == 0 ? null : content;
    }

    /** 发布页设置: TimeDuration (video length limits, extension, rewards, can add goods) */
    Object addPageInfo(Req req) {
        return seed.get("pageInfo");
    }

    /** 带货提示: TimeDuration with its title and content */
    Object addGoodsTips(Req req) {
        return seed.get("goodsTips");
    }

    /** 关闭赚钱教程: the user has seen the guide */
    Object closeMaterialCourse(Req req) throws ApiException {
        guideClosed.add(req.user().id);
        return "ok";
    }

    /**
     * 发布素材 (name, description, goodsIds, imgUrl or video+videoTime+videoImgUrl): a new
     * material waiting for review; answers its id.
     */
    Object insertMaterialDetail(Req req) throws ApiException {
        ShopState.User u = req.user();
        Material m = new Material();
        m.name = req.need("name");
        m.description = req.need("description");
        m.imgUrl = req.str("imgUrl");
        m.video = req.str("video");
        if (m.imgUrl == null && m.video == null) {
            throw ApiException.refused("请添加图片或视频");
        }
        m.videoTime = req.integer("videoTime", 0);
        m.videoImgUrl = m.video == null ? null : req.str("videoImgUrl");
        if (req.str("goodsIds") != null) {
            for (String id : req.str("goodsIds").split(",")) {
                if (st.product(id) == null) {
                    throw ApiException.refused("商品不存在");
                }
                m.goodsIds.add(id);
            }
        }
        m.id = st.newId();
        m.userId = u.id;
        m.state = 0;
        m.createTime = CoreApi.now();
        materials.add(m);
        return m.id;
    }

    /** 删除素材 (id): only its author may */
    Object deleteMaterialDetail(Req req) throws ApiException {
        ShopState.User u = req.user();
        Material m = material(req.need("id"));
        if (m == null) {
            throw ApiException.refused("素材不存在");
        }
        if (!m.userId.equals(u.id)) {
            throw ApiException.refused("只能删除自己的素材");
        }
        m.deleted = true;
        return "ok";
    }

    /** the videos one sees in order: approved ones (of watchUserId when given), and one's own */
    private List<Material> feed(String watchUserId, ShopState.User u) {
        List<Material> list = new ArrayList<>();
        for (Material m : materials) {
            boolean own = u != null && m.userId.equals(u.id);
            if (!m.deleted && m.video != null && (m.state == 1 || own)
                    && (watchUserId == null || m.userId.equals(watchUserId))) {
                list.add(m);
            }
        }
        return list;
    }

    /** 短视频 (materialId, watchUserId): ShortVideo with its previous and next in the feed */
    Object queryVideoDetail(Req req) throws ApiException {
        ShopState.User u = req.userOrNull();
        Material m = material(req.need("materialId"));
        if (m == null || m.video == null || (m.state != 1 && (u == null || !u.id.equals(m.userId)))) {
            throw ApiException.refused("素材不存在");
        }
        Map<String, Object> v = shortVideo(m, u);
        List<Material> feed = feed(req.str("watchUserId"), u);
        int i = feed.indexOf(m);
        if (i > 0) {
            v.put("prevMaterial", map("id", feed.get(i - 1).id));
        }
        if (i >= 0 && i < feed.size() - 1) {
            v.put("nextMaterial", map("id", feed.get(i + 1).id));
        }
        return v;
    }

    /**
     * 商品最新素材 (goodsId): SucaiBean{materialCount, material} of the goods' approved materials,
     * the newest as the material (its pictures, or a video's cover); no data when it has none
     */
    Object lastMaterialOfGoods(Req req) throws ApiException {
        String goodsId = req.need("goodsId");
        Material last = null;
        int count = 0;
        for (Material m : materials) {
            if (!m.deleted && m.state == 1 && m.goodsIds.contains(goodsId)) {
                count++;
                last = last == null || m.createTime > last.createTime ? m : last;
            }
        }
        if (last == null) {
            return null;
        }
        ShopState.User author = st.userById(last.userId);
        String imgs = last.imgUrl != null ? last.imgUrl : last.videoImgUrl;
        return map("materialCount", count,
                "material", map("id", Long.parseLong(last.id), "userId", Long.parseLong(last.userId),
                        "userAccount", author == null ? null : map("nickName", author.nickName, "headUrl", author.headUrl),
                        "name", last.name, "description", last.description,
                        "createTimeStr", Beans.date(last.createTime),
                        "imgList", imgs == null ? new ArrayList<String>() : Arrays.asList(imgs.split(","))));
    }

    private Map<String, Object> shortVideo(Material m, ShopState.User u) {
        ShopState.User author = st.userById(m.userId);
        int likeCount = 0;
        for (Set<String> s : likes.values()) {
            if (s.contains(m.id)) {
                likeCount++;
            }
        }
        Map<String, Integer> counts = new HashMap<>();
        counts.put("1", commentsOf(m.id).size());
        counts.put("2", m.shares);
        counts.put("3", likeCount);
        List<Object> goods = new ArrayList<>();
        for (String id : m.goodsIds) {
            goods.add(Beans.good(st, st.product(id), u, CoreApi.now()));
        }
        Map<String, Object> v = map("id", m.id, "materialId", m.id, "userId", m.userId,
                "name", m.name, "description", m.description, "video", m.video,
                "videoImgUrl", m.videoImgUrl, "state", m.state, "createTime", m.createTime,
                "createTimeStr", Beans.date(m.createTime), "funcCounterMap", counts, "goodsList", goods,
                "nickName", author == null ? "" : author.nickName, "headUrl", author == null ? null : author.headUrl,
                "ifSelfPublish", u != null && u.id.equals(m.userId),
                "ifPraise", u != null && setOf(likes, u.id).contains(m.id),
                "ifFocus", u != null && setOf(follows, u.id).contains(m.userId),
                "currentDayLookTime", u == null ? 0 : watchedOf(u.id, m.id));
        LiveApi live = LiveApi.of(server);
        for (LiveApi.Live l : live == null ? new ArrayList<LiveApi.Live>() : live.lives) {
            if (l.userId.equals(m.userId) && l.state == 4) {
                v.put("liveId", l.id);
            }
        }
        if (m.state == 0) {
            v.put("auditContent", seed.get("auditContent").getAsString());
        } else if (m.state == 2) {
            v.put("rejectReason", m.rejectReason);
        }
        return v;
    }

    private int watchedOf(String userId, String materialId) {
        Map<String, Integer> w = watched.get(userId);
        Integer n = w == null ? null : w.get(materialId);
        return n == null ? 0 : n;
    }

    /** 今日观看进度: ShortVideoProgress (seconds watched today, the target and its reward) */
    Object currentDayReadTime(Req req) {
        ShopState.User u = req.userOrNull();
        int reach = 0;
        if (u != null && watched.containsKey(u.id)) {
            for (int n : watched.get(u.id).values()) {
                reach += n;
            }
        }
        JsonObject p = seed.getAsJsonObject("progress").deepCopy();
        p.addProperty("reachTime", reach);
        return p;
    }

    /** 观看时长 (materialDetailId, watchTime): today's seconds on that video */
    Object addShortVideoReadLog(Req req) throws ApiException {
        ShopState.User u = req.user();
        Material m = material(req.need("materialDetailId"));
        if (m == null) {
            throw ApiException.refused("素材不存在");
        }
        if (!watched.containsKey(u.id)) {
            watched.put(u.id, new HashMap<String, Integer>());
        }
        watched.get(u.id).put(m.id, Math.max(0, req.integer("watchTime", 0)));
        return "ok";
    }

    /** 点赞/分享/关注 (dataId, type 2 分享 3 点赞 4 关注(dataId 用户id), ifCancel) */
    Object functionAdd(Req req) throws ApiException {
        ShopState.User u = req.user();
        String dataId = req.need("dataId");
        boolean cancel = req.integer("ifCancel", 0) == 1;
        String type = req.need("type");
        if ("4".equals(type)) {
            if (st.userById(dataId) == null || dataId.equals(u.id)) {
                throw ApiException.refused("不能关注该用户");
            }
            if (cancel) {
                setOf(follows, u.id).remove(dataId);
            } else {
                setOf(follows, u.id).add(dataId);
            }
            return "ok";
        }
        Material m = material(dataId);
        if (m == null) {
            throw ApiException.refused("素材不存在");
        }
        if ("2".equals(type)) {
            m.shares++;
        } else if ("3".equals(type)) {
            boolean changed = cancel ? setOf(likes, u.id).remove(m.id) : setOf(likes, u.id).add(m.id);
            if (!changed) {
                throw ApiException.refused(cancel ? "还没有点赞" : "已经点过赞了");
            }
        } else {
            throw ApiException.refused("类型错误");
        }
        return "ok";
    }

    public List<Comment> commentsOf(String materialId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) {
            if (c.materialId.equals(materialId)) {
                list.add(0, c);
            }
        }
        return list;
    }

    /** 评论列表 (moduleId, type 3, page): BasePage<ShortVideoComment>, newest first */
    Object findComments(Req req) throws ApiException {
        req.user();
        List<Object> list = new ArrayList<>();
        for (Comment c : commentsOf(req.need("moduleId"))) {
            ShopState.User w = st.userById(c.userId);
            list.add(map("sendUserId", c.userId, "sendUserName", w.nickName, "sendUserPhotoUrl", w.headUrl,
                    "vipLevel", w.ifBillVip + 1, "content", c.content, "createTime", c.createTime));
        }
        return Beans.page(list, req.page(), st.intSetting("pageSize", 10));
    }

    /** 发表评论 (dataId, content, type 3) */
    Object saveComment(Req req) throws ApiException {
        ShopState.User u = req.user();
        Material m = material(req.need("dataId"));
        if (m == null) {
            throw ApiException.refused("素材不存在");
        }
        String content = req.need("content").trim();
        if (content.length() > 100) {
            throw ApiException.refused("评论不能超过100字");
        }
        Comment c = new Comment();
        c.materialId = m.id;
        c.userId = u.id;
        c.content = content;
        c.createTime = CoreApi.now();
        comments.add(c);
        return "ok";
    }

    /** OSS临时凭证: OssTokenBean for a PUT to this server's /upload/ossPut?key=/<bucket>/<object> */
    Object ossStsToken(Req req) throws ApiException {
        req.user();
        String token = st.newId() + Long.toHexString(System.nanoTime());
        String keyId = "STS." + st.newId();
        String secret = Long.toHexString(System.nanoTime()) + st.newId();
        ossTokens.put(token, new String[]{keyId, secret});
        return map("accessKeyId", keyId, "accessKeySecret", secret, "securityToken", token,
                "expiration", Beans.date(CoreApi.now() + 3600), "bucketName", seed.get("bucketName").getAsString(),
                "endpoint", server.getHost() + "/upload/ossPut?key=");
    }

    /**
     * OSS PUT of an object (key = /<bucket>/<object>): the signature ("OSS keyId:HMAC-SHA1 of
     * PUT\n\n<type>\n<date>\nx-oss-security-token:<token>\n<key>") is checked with the token's
     * secret and the body is kept.
     */
    Object ossPut(Req req) throws Exception {
        String key = req.need("key");
        String token = req.exchange.getRequestHeaders().getFirst("x-oss-security-token");
        String[] cred = token == null ? null : ossTokens.get(token);
        String auth = req.exchange.getRequestHeaders().getFirst("Authorization");
        // The token's expiration, reported an hour ahead by ossStsToken, is never checked here,
        // and neither is how far the Date header lies from the server's clock. Aliyun OSS refuses
        // a request made with an expired STS token, and one whose time is too far from its own.
        if (!"PUT".equals(req.exchange.getRequestMethod()) || cred == null || auth == null) {
            throw ApiException.refused("AccessDenied");
        }
        String sign = "PUT\n\n" + req.exchange.getRequestHeaders().getFirst("Content-Type") + "\n"
                + req.exchange.getRequestHeaders().getFirst("Date") + "\n"
                + "x-oss-security-token:" + token + "\n" + key;
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(cred[1].getBytes("UTF-8"), "HmacSHA1"));
        String expected = "OSS " + cred[0] + ":" + java.util.Base64.getEncoder().encodeToString(mac.doFinal(sign.getBytes("UTF-8")));
        if (!expected.equals(auth)) {
            throw ApiException.refused("SignatureDoesNotMatch");
        }
        // Any bucket named in the key is stored, and the bucket is not compared with the one
        // ossStsToken reports. Aliyun OSS refuses a PUT to a bucket that does not exist.
        ossObjects.put(key, req.body);
        return "ok";
    }
}
