package server;

/*
 * Stand-in for the shop backend's withdrawal paths (/userWithDraw): the accounts a user draws to
 * (支付宝, 微信, 银行卡), drawing the balance (ShopState's User.balance) to one of them and the
 * records of the draws; and the share cash-backs of paid orders (分享返现, asked by TradeApi's
 * /trade/returncash paths): a paid order offers returnCashRate of its amount for sharing it
 * within returnCashHours. Seeded from the data file's "money" key. A draw takes the amount off
 * the balance at once and waits for the payment (state 2 等待打款).
 */

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static server.ShopState.map;

public class CashApi {

    private static final Map<ShopServer, CashApi> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<ShopServer, CashApi>());

    /** an account a user draws to; cardType 0 支付宝, 1 微信, 2 银行卡 */
    public static class Account {
        public String id;
        public String userId;
        public int cardType;
        public String accountNumber;
        public String accounTholder;
        public String bankName;
        public String bankId;
        public String depositBank;
        public String phone;
        public String idCardNo;
        public String openid;
        public String wxOpenid;
    }

    /** a draw; type 1 支付宝, 2 微信, 3 银行卡; state 0 成功, 1/3 失败, 2 等待打款 */
    public static class Draw {
        public String id;
        public String userId;
        public String accountId;
        public int type;
        public int state;
        public double amount;
        public double fee;
        public long updateTime;
        public String message;
        /** seeded draws: days before the server starts */
        public int daysAgo;
    }

    /** the cash-back offered for sharing a paid order */
    public static class ReturnCash {
        public String tradeNo;
        public String userId;
        public String goodsId;
        public double cashAmount;
        /** seeded ones: hours left when the server starts */
        public int hoursLeft;
        public long endTime;
    }

    public static class Bank {
        public String id;
        public String name;
        /** card numbers of the bank start with one of these */
        public List<String> prefixes = new ArrayList<>();
    }

    static class Seed {
        List<Bank> banks = new ArrayList<>();
        double minAmount;
        double bigAmount;
        String explanMsg;
        String withdrawMsg;
        String popMsg;
        String popCashMsg;
        List<Account> accounts = new ArrayList<>();
        List<Draw> draws = new ArrayList<>();
        double returnCashRate;
        int returnCashHours;
        List<ReturnCash> returnCashes = new ArrayList<>();
    }

    private final ShopState st;
    private final Seed seed;
    public final List<Account> accounts;
    public final List<Draw> draws;
    public final List<ReturnCash> returnCashes;

    CashApi(ShopServer server) {
        this.st = server.state;
        seed = server.gson.fromJson(server.data.get("money"), Seed.class);
        accounts = seed.accounts;
        draws = seed.draws;
        returnCashes = seed.returnCashes;
        long now = CoreApi.now();
        for (Draw d : draws) {
            d.updateTime = now - d.daysAgo * 86400L;
        }
        for (ReturnCash c : returnCashes) {
            c.endTime = now + c.hoursLeft * 3600L;
        }
        BY_SERVER.put(server, this);
    }

    public static CashApi of(ShopServer server) {
        return BY_SERVER.get(server);
    }

    void register(Map<String, ShopServer.Route> r) {
        r.put("/userWithDraw/getUserWithDrawableAmount", this::getUserWithDrawableAmount);
        r.put("/userWithDraw/withDrawByUser", this::withDrawByUser);
        r.put("/userWithDraw/getWithdrawDetailsByUser", this::getWithdrawDetailsByUser);
        r.put("/userWithDraw/getWithdrawDetailsById", this::getWithdrawDetailsById);
        r.put("/userWithDraw/bindAlipayByUser", this::bindAlipayByUser);
        r.put("/userWithDraw/bindWeixinpayByUser", this::bindWeixinpayByUser);
        r.put("/userWithDraw/getAllBanks", this::getAllBanks);
        r.put("/userWithDraw/bindDebitCard", this::bindDebitCard);
        r.put("/userWithDraw/bindDebitCardNew", this::bindDebitCardNew);
    }

    // ---- look-ups ----

    public Account accountOf(String userId, int cardType) {
        for (Account a : accounts) {
            if (a.userId.equals(userId) && a.cardType == cardType) {
                return a;
            }
        }
        return null;
    }

    public List<Draw> drawsOf(String userId) {
        List<Draw> list = new ArrayList<>();
        for (Draw d : draws) {
            if (d.userId.equals(userId)) {
                list.add(d);
            }
        }
        return list;
    }

    private ShopState.IdCard idCardOf(ShopState.User u) {
        ShopState.IdCard found = null;
        for (ShopState.IdCard c : st.idCardsOf(u.id)) {
            if (found == null || c.ifDefault) {
                found = c;
            }
        }
        return found;
    }

    /** the user's account of the type, made when there is none yet */
    private Account bind(ShopState.User u, int cardType) {
        Account a = accountOf(u.id, cardType);
        if (a == null) {
            a = new Account();
            a.id = st.newId();
            a.userId = u.id;
            a.cardType = cardType;
            accounts.add(a);
        }
        return a;
    }

    private static String mask(String s) {
        if (s == null || s.length() <= 7) {
            return s;
        }
        return s.substring(0, 3) + "****" + s.substring(s.length() - 4);
    }

    // ---- beans ----

    /** PayTypeBean of the user's account of the type (bindStatus 0 and id 0 when not bound) */
    private Map<String, Object> payType(ShopState.User u, int cardType) {
        Account a = accountOf(u.id, cardType);
        Map<String, Object> m = map("id", a == null ? 0 : Long.parseLong(a.id),
                "cardType", cardType,
                "type", cardType == 0 ? 4 : cardType == 1 ? 8 : 0,
                "title", cardType == 0 ? "支付宝" : cardType == 1 ? "微信" : "银行卡",
                "enabled", true,
                "bindStatus", a == null ? 0 : cardType == 2 ? 3 : 1);
        if (a != null) {
            m.put("accountNumber", cardType == 1 ? a.accounTholder : mask(a.accountNumber));
            m.put("accountNumberReal", a.accountNumber);
            m.put("accounTholder", a.accounTholder);
            m.put("bankName", a.bankName);
        }
        return m;
    }

    /** CashHistoryBean */
    private static Map<String, Object> draw(Draw d) {
        return map("id", Long.parseLong(d.id),
                "type", d.type,
                "state", d.state,
                "surplusMoney", Beans.money(d.amount - d.fee),
                "fee", d.fee,
                "intSerCharge", 0,
                "updateTime", d.updateTime,
                "message", d.message);
    }

    /** PayResultReturnCashDetial */
    private Map<String, Object> returnCash(ReturnCash c) {
        ShopState.Product p = st.product(c.goodsId);
        return map("tradeNo", c.tradeNo,
                "goodsName", p.goodsName,
                "goodsImgUrl", p.imgUrl,
                "cashAmount", c.cashAmount,
                "lessTime", Math.max(0, c.endTime - CoreApi.now()));
    }

    // ---- asked by TradeApi ----

    /** 进行中的返现: [PayResultReturnCashDetial] of the user's cash-backs whose time runs */
    public List<Object> onGoingReturnCash(ShopState.User u) {
        List<Object> list = new ArrayList<>();
        for (ReturnCash c : returnCashes) {
            if (c.userId.equals(u.id) && c.endTime > CoreApi.now()) {
                list.add(returnCash(c));
            }
        }
        return list;
    }

    /** the cash-back of the order, made for a paid order when create; null when there is none */
    public Map<String, Object> returnCashOf(ShopState.Order o, boolean create) {
        for (ReturnCash c : returnCashes) {
            if (c.tradeNo.equals(o.tradeNo)) {
                return returnCash(c);
            }
        }
        if (!create || o.status < 2 || o.status > 4) {
            return null;
        }
        ReturnCash c = new ReturnCash();
        c.tradeNo = o.tradeNo;
        c.userId = o.userId;
        c.goodsId = o.items.get(0).goodsId;
        c.cashAmount = Beans.money(o.totalAmount * seed.returnCashRate);
        c.endTime = CoreApi.now() + seed.returnCashHours * 3600L;
        returnCashes.add(c);
        return returnCash(c);
    }

    // ---- paths ----

    /** 可提现金额: CashBean (the balance, the three accounts, the real name the bank card must carry) */
    Object getUserWithDrawableAmount(Req req) throws ApiException {
        ShopState.User u = req.user();
        ShopState.IdCard card = idCardOf(u);
        List<Object> types = new ArrayList<>();
        for (int cardType = 0; cardType <= 2; cardType++) {
            types.add(payType(u, cardType));
        }
        return map("cashAmount", Beans.money(u.balance),
                "bigAmount", seed.bigAmount,
                "explanMsg", seed.explanMsg,
                "withdrawMsg", seed.withdrawMsg,
                "popMsg", seed.popMsg,
                "popCashMsg", seed.popCashMsg,
                "bindAccRecodes", types,
                "realName", card == null ? null : card.realName,
                "cardNo", card == null ? null : card.cardNo,
                "isUpdate", card == null);
    }

    /** 提现 (amount, id: the account): the new record's id */
    Object withDrawByUser(Req req) throws ApiException {
        ShopState.User u = req.user();
        double amount;
        try {
            amount = Double.parseDouble(req.need("amount"));
        } catch (NumberFormatException e) {
            throw ApiException.refused("请输入正确的提现金额");
        }
        Account a = null;
        for (Account each : accounts) {
            if (each.userId.equals(u.id) && each.id.equals(req.str("id"))) {
                a = each;
            }
        }
        if (a == null) {
            throw ApiException.refused("请选择提现方式");
        }
        if (!(amount > 0) || amount < seed.minAmount) {
            throw ApiException.refused("单笔提现不能低于" + java.math.BigDecimal.valueOf(seed.minAmount).stripTrailingZeros().toPlainString() + "元");
        }
        if (amount > Beans.money(u.balance)) {
            throw ApiException.refused("可提现金额不足");
        }
        if (a.cardType != 2 && seed.bigAmount > 0 && amount > seed.bigAmount) {
            throw ApiException.refused("大额提现请选择银行卡");
        }
        u.balance = Beans.money(u.balance - amount);
        Draw d = new Draw();
        d.id = st.newId();
        d.userId = u.id;
        d.accountId = a.id;
        d.type = a.cardType + 1;
        d.state = 2;
        d.amount = Beans.money(amount);
        d.updateTime = CoreApi.now();
        draws.add(d);
        return d.id;
    }

    /** 提现记录 (page): BasePage<CashHistoryBean>, the latest first */
    Object getWithdrawDetailsByUser(Req req) throws ApiException {
        ShopState.User u = req.user();
        List<Draw> list = drawsOf(u.id);
        list.sort((a, b) -> Long.compare(b.updateTime, a.updateTime));
        List<Object> beans = new ArrayList<>();
        for (Draw d : list) {
            beans.add(draw(d));
        }
        return Beans.page(beans, req.page(), st.intSetting("pageSize", 10));
    }

    /** 提现详情 (id): CashHistoryBean of one of the user's draws */
    Object getWithdrawDetailsById(Req req) throws ApiException {
        ShopState.User u = req.user();
        for (Draw d : drawsOf(u.id)) {
            if (d.id.equals(req.str("id"))) {
                return draw(d);
            }
        }
        throw ApiException.refused("提现记录不存在");
    }

    /** 绑定支付宝 (accounTholder, accountNumber: a phone or an e-mail; the holder is the real name once there is one) */
    Object bindAlipayByUser(Req req) throws ApiException {
        ShopState.User u = req.user();
        String holder = req.need("accounTholder");
        String number = req.need("accountNumber");
        if (!number.matches("1\\d{10}") && !number.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw ApiException.refused("请输入正确的支付宝账号");
        }
        ShopState.IdCard card = idCardOf(u);
        if (card != null && !card.realName.equals(holder)) {
            throw ApiException.refused("支付宝姓名须与实名认证姓名一致");
        }
        Account a = bind(u, 0);
        a.accounTholder = holder;
        a.accountNumber = number;
        return a.id;
    }

    /** 绑定微信 (openid, wxOpenid, accounTholder) */
    Object bindWeixinpayByUser(Req req) throws ApiException {
        ShopState.User u = req.user();
        Account a = bind(u, 1);
        a.openid = req.need("openid");
        a.wxOpenid = req.str("wxOpenid");
        a.accounTholder = req.str("accounTholder");
        a.accountNumber = a.openid;
        return a.id;
    }

    /** 银行列表: [BankBean{id, name}] */
    Object getAllBanks(Req req) throws ApiException {
        req.user();
        List<Object> list = new ArrayList<>();
        for (Bank b : seed.banks) {
            list.add(map("id", b.id, "name", b.name));
        }
        return list;
    }

    private static void checkCardNumber(String number) throws ApiException {
        if (!number.matches("\\d{16,19}")) {
            throw ApiException.refused("请输入正确的银行卡号");
        }
    }

    /** 绑定银行卡 (旧) (accounTholder, accountNumber, bankId, depositBank, phone) */
    Object bindDebitCard(Req req) throws ApiException {
        ShopState.User u = req.user();
        String holder = req.need("accounTholder");
        String number = req.need("accountNumber");
        checkCardNumber(number);
        Bank bank = null;
        for (Bank b : seed.banks) {
            if (b.id.equals(req.str("bankId"))) {
                bank = b;
            }
        }
        if (bank == null) {
            throw ApiException.refused("请选择银行");
        }
        Account a = bind(u, 2);
        a.accounTholder = holder;
        a.accountNumber = number;
        a.bankId = bank.id;
        a.bankName = bank.name;
        a.depositBank = req.need("depositBank");
        a.phone = req.need("phone");
        return a.id;
    }

    /**
     * 绑定银行卡 (accountNumber, cardNo: the holder's ID number, realName): the card is the
     * holder's own; once the user has a real name the card must carry it. {redirect, url}: no
     * further page here.
     */
    Object bindDebitCardNew(Req req) throws ApiException {
        ShopState.User u = req.user();
        String number = req.need("accountNumber");
        String idNo = req.need("cardNo");
        String name = req.need("realName");
        checkCardNumber(number);
        if (name.length() < 2) {
            throw ApiException.refused("请输入正确的中文姓名");
        }
        if (!idNo.matches("\\d{17}[\\dXx]")) {
            throw ApiException.refused("请输入正确的身份证号码");
        }
        ShopState.IdCard card = idCardOf(u);
        if (card != null && (!card.realName.equals(name) || !card.cardNo.equalsIgnoreCase(idNo))) {
            throw ApiException.refused("持卡人须与实名认证信息一致");
        }
        String bankName = "银行卡";
        for (Bank b : seed.banks) {
            for (String prefix : b.prefixes) {
                if (number.startsWith(prefix)) {
                    bankName = b.name;
                }
            }
        }
        Account a = bind(u, 2);
        a.accounTholder = name;
        a.accountNumber = number;
        a.idCardNo = idNo;
        a.bankName = bankName;
        return map("redirect", false, "url", null);
    }
}
