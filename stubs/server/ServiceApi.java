package server;

/*
 * Stand-in for the shop backend's customer-service requests (服务单, /trade/problem/*): submitting
 * an "other service" request with photos, its detail and processing steps, the lists of requests
 * in progress and finished, cancelling one and rating a finished one. What the service staff do
 * is done by a test's own call: reply(...).
 */

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static server.ShopState.map;

public class ServiceApi {

    private static final Map<ShopServer, ServiceApi> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<ShopServer, ServiceApi>());

    public static class Step {
        /** 1 申请已提交 2 客服正在处理中 4 申请已完结, as the progress page labels them */
        public int schedule;
        public String title;
        public String description;
        public long time;
    }

    public static class Problem {
        public String id;
        public String problemNo;
        public String userId;
        /** 1 修改订单地址 2 仅退款 3 退货退款 4 其他 */
        public int serviceType;
        /** 0 已提交 1 处理中 4 已完结 */
        public int schedule;
        public String description;
        public List<String> imgs = new ArrayList<>();
        public long createTime;
        public List<Step> steps = new ArrayList<>();
        /** 0: not rated yet */
        public int satisfaction;
        public String evaluation;
    }

    private final ShopState st;
    public final List<Problem> problems = new ArrayList<>();

    ServiceApi(ShopServer server) {
        this.st = server.state;
        BY_SERVER.put(server, this);
    }

    /** the service requests of that server */
    public static ServiceApi of(ShopServer server) {
        return BY_SERVER.get(server);
    }

    void register(Map<String, ShopServer.Route> r) {
        r.put("/trade/problem/insertProblem", this::insertProblem);
        r.put("/trade/problem/getProblemsById", this::getProblemsById);
        r.put("/trade/problem/cancleTradeProblem", this::cancleTradeProblem);
        r.put("/trade/problem/getTradeProblemBySchedule", this::getTradeProblemBySchedule);
        r.put("/trade/problem/getProblemsProcessById", this::getProblemsProcessById);
        r.put("/trade/problem/updateProblemEvaluation", this::updateProblemEvaluation);
    }

    private static void step(Problem p, int schedule, String title, String description) {
        Step s = new Step();
        s.schedule = schedule;
        s.title = title;
        s.description = description;
        s.time = CoreApi.now();
        p.steps.add(s);
    }

    /** The service staff answer a request not finished yet; finish: it is done. */
    public boolean reply(String problemId, String text, boolean finish) {
        synchronized (st) {
            Problem p = problem(problemId);
            if (p == null || p.schedule == 4) {
                return false;
            }
            p.schedule = finish ? 4 : 1;
            step(p, finish ? 4 : 2, finish ? "申请已完结" : "客服正在处理中", text);
            return true;
        }
    }

    private Problem problem(String id) {
        for (Problem p : problems) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    private Problem own(Req req, ShopState.User u) throws ApiException {
        Problem p = problem(req.need("id"));
        if (p == null || !p.userId.equals(u.id)) {
            throw ApiException.refused("服务单不存在");
        }
        return p;
    }

    /** 提交其他服务 (content, imgList [{imgUrl}]): the new request's id */
    Object insertProblem(Req req) throws ApiException {
        ShopState.User u = req.user();
        Problem p = new Problem();
        p.description = req.need("content");
        if (req.str("imgList") != null) {
            try {
                for (JsonElement e : JsonParser.parseString(req.str("imgList")).getAsJsonArray()) {
                    p.imgs.add(e.getAsJsonObject().get("imgUrl").getAsString());
                }
            } catch (RuntimeException e) {
                throw ApiException.refused("图片参数错误");
            }
        }
        p.id = st.newId();
        p.problemNo = "S" + p.id;
        p.userId = u.id;
        p.serviceType = 4;
        p.createTime = CoreApi.now();
        step(p, 1, "申请已提交", "您的申请已提交，客服将在24小时内处理");
        problems.add(p);
        return p.id;
    }

    /** ServiceProgress of the list and the detail: the latest step as its title */
    private Map<String, Object> bean(Problem p) {
        Step last = p.steps.get(p.steps.size() - 1);
        List<Object> imgs = new ArrayList<>();
        for (String img : p.imgs) {
            imgs.add(map("imgUrl", img));
        }
        return map("id", p.id,
                "serviceType", p.serviceType,
                "schedule", p.schedule,
                "tradeProblemNo", p.problemNo,
                "descTitle", last.title,
                "descDate", Beans.date(last.time),
                "description", p.description,
                "createTimeStr", Beans.date(p.createTime),
                "imgList", imgs);
    }

    /** 服务单详情 (id): ServiceProgress */
    Object getProblemsById(Req req) throws ApiException {
        return bean(own(req, req.user()));
    }

    /** 撤销服务单 (id): a request not finished ends */
    Object cancleTradeProblem(Req req) throws ApiException {
        Problem p = own(req, req.user());
        if (p.schedule == 4) {
            throw ApiException.refused("服务单已完结");
        }
        p.schedule = 4;
        step(p, 4, "申请已完结", "您已撤销申请");
        return p.id;
    }

    /** 服务进度 (type: 1 进行中, 2 已完结; pageNum): BasePage<ServiceProgress>, newest first */
    Object getTradeProblemBySchedule(Req req) throws ApiException {
        ShopState.User u = req.user();
        boolean finished = req.integer("type", 1) == 2;
        List<Object> list = new ArrayList<>();
        for (Problem p : problems) {
            if (p.userId.equals(u.id) && (p.schedule == 4) == finished) {
                list.add(0, bean(p));
            }
        }
        return Beans.page(list, Math.max(1, req.integer("pageNum", 1)), st.intSetting("pageSize", 10));
    }

    /** 处理进度 (id): ServiceProgress {schedule, processList: its steps, oldest first} */
    Object getProblemsProcessById(Req req) throws ApiException {
        Problem p = own(req, req.user());
        List<Object> steps = new ArrayList<>();
        for (Step s : p.steps) {
            steps.add(map("schedule", s.schedule, "descTitle", s.title, "description", s.description,
                    "descDate", Beans.date(s.time), "createTimeStr", Beans.date(s.time)));
        }
        Map<String, Object> m = bean(p);
        m.put("processList", steps);
        return m;
    }

    /** 评价 (id, satisfaction, evaluation): once, a finished request */
    Object updateProblemEvaluation(Req req) throws ApiException {
        Problem p = own(req, req.user());
        if (p.schedule != 4) {
            throw ApiException.refused("服务还未完结");
        }
        if (p.satisfaction != 0) {
            throw ApiException.refused("您已评价过");
        }
        int satisfaction = req.integer("satisfaction", 0);
        if (satisfaction <= 0) {
            throw ApiException.refused("请选择满意度");
        }
        p.satisfaction = satisfaction;
        p.evaluation = req.str("evaluation");
        return p.id;
    }
}
