/*
 * Maps each user path to a handler in register, and every handler reads or changes the shared
 * ShopState, mostly for the user that req.user() gives, throwing refusals as ApiException with a
 * Chinese message. Sending a code runs the picture check before ShopState records the SMS code,
 * and later steps call checkSmsCode against it. A phone change must go in order: a code to the
 * current phone, then validateUpdateMobile returns a signStr kept in signStrs, then the new phone
 * gets its code and the change removes that signStr. Cancelling needs cancelStepOne to put the
 * user in cancelChecked before cancelStepTwo takes the entry out, removes the user and drops their
 * sessions.
 */
package server;

/*
 * Stand-in for the shop backend's user paths: SMS/voice codes, login (code or RSA password),
 * passwords, the user's details, tags, phone change, WeChat, addresses, real-name IDs and
 * account cancelling, answered from server.ShopState.
 */

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.ShopState.map;

public class UserApi {

    private final ShopServer server;
    private final ShopState st;
    /** users who passed the first step of cancelling their account */
    private final List<String> cancelChecked = new ArrayList<>();

    UserApi(ShopServer server) {
        this.server = server;
        this.st = server.state;
    }

    void register(Map<String, ShopServer.Route> r) {
        // codes, login, passwords
        r.put("/user/sendMoRandmoCode", this::sendMoRandmoCode);
        r.put("/user/sendVoiceMoRandmoCode", this::sendVoiceMoRandmoCode);
        r.put("/getPublicKey", this::getPublicKey);
        r.put("/oauth/login", this::login);
        r.put("/oauth/getRegTipsContent", this::getRegTipsContent);
        r.put("/setPassword", this::setPassword);
        r.put("/findPassword", this::findPassword);
        r.put("/user/loginOut.shtml", this::loginOut);
        // the user's details
        r.put("/user/detail/findUserDetailById", this::findUserDetailById);
        r.put("/user/detail/findUserLeaderDetailById", this::findUserLeaderDetailById);
        r.put("/user/detail/delCachScoreChangeVipPop", this::delCachScoreChangeVipPop);
        r.put("/user/detail/updateSex", this::updateSex);
        r.put("/user/detail/updateNickName", this::updateNickName);
        r.put("/user/detail/updateChannelId", this::updateChannelId);
        r.put("/user/tag/findByType", this::findTags);
        r.put("/user/tag/save", this::saveTags);
        // phone change
        r.put("/user/semdMsgUpdateMobile", this::semdMsgUpdateMobile);
        r.put("/user/validateUpdateMobile", this::validateUpdateMobile);
        r.put("/user/semdMsgUpdateNewMobile", this::semdMsgUpdateNewMobile);
        r.put("/user/updateCellByCell", this::updateCellByCell);
        // WeChat
        r.put("/user/updateWxCheck", this::updateWxCheck);
        r.put("/wx/data/getUserWechatInfo", this::getUserWechatInfo);
        // addresses
        r.put("/userAddress/getAddressList", this::getAddressList);
        r.put("/userAddress/insertAddr", this::insertAddr);
        r.put("/userAddress/updateAddr", this::updateAddr);
        r.put("/userAddress/delAddress", this::delAddress);
        // real-name IDs
        r.put("/userIdcard/getUserIdcard", this::getUserIdcard);
        r.put("/userIdcard/findDefault", this::findDefaultIdcard);
        r.put("/userIdcard/insertUserIdcard", this::insertUserIdcard);
        r.put("/userIdcard/updateUserIdcard", this::updateUserIdcard);
        // account cancelling
        r.put("/user/cancel/getCancelUserIndo", this::getCancelUserInfo);
        r.put("/user/cancel/cancelStepOne", this::cancelStepOne);
        r.put("/user/cancel/cancelStepTwo", this::cancelStepTwo);
    }

    // ---- codes ----

    private String mobileOf(Req req) throws ApiException {
        String mobile = req.need("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw ApiException.refused("请输入正确的手机号码");
        }
        return mobile;
    }

    /**
     * a new code to the phone, the picture check first within minutes of its last (PictureApi);
     * answers "ok" (the check screen goes on only on an answer with data)
     */
    private Object sendCode(Req req, String mobile) throws ApiException {
        server.pictures.check(req, mobile);
        st.sendSmsCode(mobile);
        return "ok";
    }

    private void checkCode(String mobile, String code) throws ApiException {
        st.checkSmsCode(mobile, code);
    }

    /** 短信验证码 (mobile, type: 1 找回密码 needs an account, 2 登录/绑定, 4 注销) */
    Object sendMoRandmoCode(Req req) throws ApiException {
        String mobile = mobileOf(req);
        if (req.integer("type", 2) == 1 && st.userByMobile(mobile) == null) {
            throw ApiException.refused("该手机号未注册");
        }
        return sendCode(req, mobile);
    }

    /** 语音验证码 (mobile) */
    Object sendVoiceMoRandmoCode(Req req) throws ApiException {
        return sendCode(req, mobileOf(req));
    }

    /** 密码加密公钥: RsaBean */
    Object getPublicKey(Req req) {
        return map("publicKey", server.rsa.publicKey(), "modulus", server.rsa.modulus(), "exponent", server.rsa.exponent());
    }

    // ---- login ----

    /**
     * 登录 (mobile, code, password (RSA), loginType; "wx" also wxOpenid, unionid, nickName, headUrl):
     * a password is checked against the account, a code against the last one sent to the phone
     * (both when both are sent; no picture check: that is asked before a code is sent); a code
     * login of a new phone registers it. Answers UserAccount
     * (needBindParentUser for an account just registered: it has its profile still to fill; a
     * WeChat user registered so gets the registration reward of the data file's account.regReward:
     * regGiveAmount, and regWithdrawAmount of it in cash) and starts the session (cookie JSSIONID).
     */
    Object login(Req req) throws ApiException {
        String mobile = mobileOf(req);
        String password = req.str("password");
        String code = req.str("code");
        if (password == null && code == null) {
            throw ApiException.refused("请输入验证码");
        }
        ShopState.User u = st.userByMobile(mobile);
        boolean wx = "wx".equals(req.str("loginType"));
        String openid = req.str("wxOpenid");
        for (ShopState.User other : st.users) {
            if (wx && other != u && openid != null && openid.equals(other.wxOpenid)) {
                throw ApiException.refused("该微信已绑定其他手机号");
            }
        }
        if (password != null) {
            String plain = server.rsa.decrypt(password);
            if (u == null || plain == null || u.password == null || !u.password.equals(plain)) {
                throw ApiException.refused("账号或密码错误");
            }
        }
        if (code != null) {
            checkCode(mobile, code);
        }
        boolean created = u == null;
        if (created) {
            u = new ShopState.User();
            u.id = st.newId();
            u.mobile = mobile;
            u.userName = "sd_" + u.id;
            u.nickName = "";
            u.randomCode = String.format("SD%7s", u.id).replace(' ', '0');
            u.headUrl = server.getHost() + "/img/u" + u.id + ".png";
            st.users.add(u);
        }
        if (wx) {
            u.wxOpenid = openid;
            u.unionid = req.str("unionid");
            if (u.nickName == null || u.nickName.length() == 0) {
                u.nickName = req.str("nickName");
            }
            if (req.str("headUrl") != null) {
                u.headUrl = req.str("headUrl");
            }
        }
        req.login(u);
        Map<String, Object> m = Beans.user(st, u);
        m.put("needBindParentUser", created);
        if (created && wx) {
            JsonObject reward = server.data.getAsJsonObject("account").getAsJsonObject("regReward");
            u.regWithdrawAmount = reward.get("withdrawAmount").getAsDouble();
            m.put("regGiveAmount", reward.get("giveAmount").getAsString());
            m.put("regWithdrawAmount", reward.get("withdrawAmount").getAsString());
        }
        return m;
    }

    /** 注册提示: a string */
    Object getRegTipsContent(Req req) {
        return st.strSetting("regTips");
    }

    private String newPassword(Req req) throws ApiException {
        String plain = server.rsa.decrypt(req.need("password"));
        if (plain == null || plain.length() < 6 || plain.length() > 16) {
            throw ApiException.refused("密码需为6-16位");
        }
        return plain;
    }

    /** 设置密码 (mobile, password (RSA)) of the logged-in user */
    Object setPassword(Req req) throws ApiException {
        ShopState.User u = req.user();
        String mobile = req.str("mobile");
        if (mobile != null && !mobile.equals(u.mobile)) {
            throw ApiException.refused("手机号与当前账号不符");
        }
        u.password = newPassword(req);
        return null;
    }

    /** 找回密码 (mobile, code, password (RSA)) */
    Object findPassword(Req req) throws ApiException {
        String mobile = mobileOf(req);
        ShopState.User u = st.userByMobile(mobile);
        if (u == null) {
            throw ApiException.refused("该手机号未注册");
        }
        String plain = newPassword(req);
        checkCode(mobile, req.str("code"));
        u.password = plain;
        return null;
    }

    /** 退出登录: the session ends */
    Object loginOut(Req req) {
        req.logout();
        return null;
    }

    // ---- the user's details ----

    /** 用户信息: UserAccount, with the extra entries of the mine page (mineList, data file key account) */
    Object findUserDetailById(Req req) throws ApiException {
        Map<String, Object> m = Beans.user(st, req.user());
        m.put("mineList", server.data.getAsJsonObject("account").get("mineList"));
        return m;
    }

    /** 用户信息 (上级/超级会员; also read as PayResultReturnCashDetial: cashAmount, the balance the balance page shows) */
    Object findUserLeaderDetailById(Req req) throws ApiException {
        ShopState.User u = req.user();
        Map<String, Object> m = Beans.user(st, u);
        m.put("cashAmount", Beans.money(u.balance));
        return m;
    }

    /** 会员变动弹框已看 */
    Object delCachScoreChangeVipPop(Req req) throws ApiException {
        req.user().isShowScoreVipContent = false;
        return null;
    }

    /** 性别 (sex) */
    Object updateSex(Req req) throws ApiException {
        ShopState.User u = req.user();
        u.sex = req.integer("sex", u.sex);
        return null;
    }

    /** 资料 (headUrl, nickName, address, signature, sex: the ones sent) */
    Object updateNickName(Req req) throws ApiException {
        ShopState.User u = req.user();
        if (req.str("headUrl") != null) {
            u.headUrl = req.str("headUrl");
        }
        if (req.str("nickName") != null) {
            u.nickName = req.str("nickName");
        }
        if (req.str("address") != null) {
            u.address = req.str("address");
        }
        if (req.str("signature") != null) {
            u.signature = req.str("signature");
        }
        u.sex = req.integer("sex", u.sex);
        return null;
    }

    /** 推送通道 (channelId, brand) */
    Object updateChannelId(Req req) throws ApiException {
        ShopState.User u = req.user();
        u.channelId = req.str("channelId");
        u.channelBrand = req.str("brand");
        return null;
    }

    /** 标签: [TagModel{id, tagName, ifChecked}] */
    Object findTags(Req req) throws ApiException {
        ShopState.User u = req.user();
        List<Object> list = new ArrayList<>();
        for (com.google.gson.JsonElement e : st.tags) {
            int id = e.getAsJsonObject().get("id").getAsInt();
            list.add(map("id", id, "tagName", e.getAsJsonObject().get("tagName").getAsString(),
                    "ifChecked", u.tagIds.contains(id)));
        }
        return list;
    }

    /** 保存标签 (tagIds "1,3") */
    Object saveTags(Req req) throws ApiException {
        ShopState.User u = req.user();
        List<Integer> ids = new ArrayList<>();
        String tagIds = req.str("tagIds");
        if (tagIds != null) {
            for (String s : tagIds.split(",")) {
                if (s.trim().length() > 0) {
                    ids.add(Integer.parseInt(s.trim()));
                }
            }
        }
        u.tagIds = ids;
        return null;
    }

    // ---- phone change: code to the old phone, signStr, code to the new phone, change ----

    /** 更换手机号第一步 (cardNo, signStr): a code to the current phone; the ID number must match when the user has one */
    Object semdMsgUpdateMobile(Req req) throws ApiException {
        ShopState.User u = req.user();
        String cardNo = req.str("cardNo");
        List<ShopState.IdCard> cards = st.idCardsOf(u.id);
        if (!cards.isEmpty() && cardNo != null) {
            boolean ok = false;
            for (ShopState.IdCard c : cards) {
                ok |= cardNo.equalsIgnoreCase(c.cardNo);
            }
            if (!ok) {
                throw ApiException.refused("证件号码不正确");
            }
        }
        return sendCode(req, u.mobile);
    }

    /** 验证原手机 (code): the signStr for the next steps */
    Object validateUpdateMobile(Req req) throws ApiException {
        ShopState.User u = req.user();
        checkCode(u.mobile, req.str("code"));
        String sign = UUID.randomUUID().toString().replace("-", "");
        st.signStrs.put(sign, u.id);
        return sign;
    }

    private void checkSign(Req req, ShopState.User u) throws ApiException {
        if (!u.id.equals(st.signStrs.get(req.str("signStr")))) {
            throw ApiException.refused("请先验证原手机号");
        }
    }

    /** 新手机验证码 (mobile, signStr) */
    Object semdMsgUpdateNewMobile(Req req) throws ApiException {
        ShopState.User u = req.user();
        checkSign(req, u);
        String mobile = mobileOf(req);
        if (st.userByMobile(mobile) != null) {
            throw ApiException.refused("该手机号已注册");
        }
        return sendCode(req, mobile);
    }

    /** 更换手机号 (mobile, code, signStr) */
    Object updateCellByCell(Req req) throws ApiException {
        ShopState.User u = req.user();
        checkSign(req, u);
        String mobile = mobileOf(req);
        if (st.userByMobile(mobile) != null) {
            throw ApiException.refused("该手机号已注册");
        }
        checkCode(mobile, req.str("code"));
        st.signStrs.remove(req.str("signStr"));
        u.mobile = mobile;
        return null;
    }

    // ---- WeChat ----

    /** 微信绑定检查 (wxOpenid): DrawType{checkIfNeedIdCard, drawType} */
    Object updateWxCheck(Req req) throws ApiException {
        ShopState.User u = req.user();
        String openid = req.str("wxOpenid");
        for (ShopState.User other : st.users) {
            if (other != u && openid != null && openid.equals(other.wxOpenid)) {
                throw ApiException.refused("该微信已绑定其他账号");
            }
        }
        return map("checkIfNeedIdCard", st.idCardsOf(u.id).isEmpty(), "drawType", 1);
    }

    /** 绑定的微信: WxInfoBean{nickname, photoUrl}, none when not bound */
    Object getUserWechatInfo(Req req) throws ApiException {
        ShopState.User u = req.user();
        if (u.wxOpenid == null) {
            return null;
        }
        return map("nickname", u.nickName, "photoUrl", u.headUrl);
    }

    // ---- addresses ----

    /** 收货地址: [AddrBean], the default first */
    Object getAddressList(Req req) throws ApiException {
        ShopState.User u = req.user();
        List<Object> list = new ArrayList<>();
        for (ShopState.Address a : st.addressesOf(u.id)) {
            if (a.ifDefault) {
                list.add(0, Beans.address(a));
            } else {
                list.add(Beans.address(a));
            }
        }
        return list;
    }

    private void fillAddress(Req req, ShopState.Address a) throws ApiException {
        a.personName = req.need("personName");
        a.servNum = req.need("servNum");
        a.province = req.need("province");
        a.city = req.str("city");
        a.area = req.str("area");
        a.address = req.need("address");
    }

    private void setDefault(ShopState.User u, ShopState.Address a) {
        for (ShopState.Address other : st.addressesOf(u.id)) {
            other.ifDefault = other == a;
        }
    }

    /** 新增地址 (personName, servNum, province, city, area, address, ifDefault): the new id; the first one is the default */
    Object insertAddr(Req req) throws ApiException {
        ShopState.User u = req.user();
        ShopState.Address a = new ShopState.Address();
        a.id = st.newId();
        a.userId = u.id;
        fillAddress(req, a);
        boolean first = st.addressesOf(u.id).isEmpty();
        st.addresses.add(a);
        if (first || req.bool("ifDefault")) {
            setDefault(u, a);
        }
        return a.id;
    }

    private ShopState.Address ownAddress(Req req, ShopState.User u) throws ApiException {
        String id = req.need("id");
        for (ShopState.Address a : st.addressesOf(u.id)) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        throw ApiException.refused("地址不存在");
    }

    /** 修改地址 (id, personName, servNum, province, city, area, address, ifDefault) */
    Object updateAddr(Req req) throws ApiException {
        ShopState.User u = req.user();
        ShopState.Address a = ownAddress(req, u);
        fillAddress(req, a);
        if (req.bool("ifDefault")) {
            setDefault(u, a);
        }
        return a.id;
    }

    /** 删除地址 (id); the next one becomes the default */
    Object delAddress(Req req) throws ApiException {
        ShopState.User u = req.user();
        ShopState.Address a = ownAddress(req, u);
        st.addresses.remove(a);
        List<ShopState.Address> left = st.addressesOf(u.id);
        if (a.ifDefault && !left.isEmpty()) {
            setDefault(u, left.get(0));
        }
        return null;
    }

    // ---- real-name IDs (UserAccount-shaped: realName, cardType, cardTypeName, cardNo, credentialsUrl) ----

    Object getUserIdcard(Req req) throws ApiException {
        ShopState.User u = req.user();
        List<Object> list = new ArrayList<>();
        for (ShopState.IdCard c : st.idCardsOf(u.id)) {
            list.add(Beans.idCard(c));
        }
        return list;
    }

    Object findDefaultIdcard(Req req) throws ApiException {
        ShopState.User u = req.user();
        ShopState.IdCard found = null;
        for (ShopState.IdCard c : st.idCardsOf(u.id)) {
            if (found == null || c.ifDefault) {
                found = c;
            }
        }
        return Beans.idCard(found);
    }

    private void checkCard(String cardNo, int cardType) throws ApiException {
        if (cardType != 2 && !cardNo.matches("\\d{17}[\\dXx]")) {
            throw ApiException.refused("请输入正确的身份证号");
        }
    }

    /** 新增实名 (realName, cardNo, credentialsUrl, ifGiveUp, cardType, ifFirst): the new id */
    Object insertUserIdcard(Req req) throws ApiException {
        ShopState.User u = req.user();
        ShopState.IdCard c = new ShopState.IdCard();
        c.id = st.newId();
        c.userId = u.id;
        c.realName = req.need("realName");
        c.cardNo = req.need("cardNo");
        c.cardType = req.integer("cardType", 1);
        c.credentialsUrl = req.str("credentialsUrl");
        checkCard(c.cardNo, c.cardType);
        c.ifDefault = st.idCardsOf(u.id).isEmpty();
        st.idCards.add(c);
        return c.id;
    }

    /** 修改实名 (id, realName, cardNo, credentialsUrl) */
    Object updateUserIdcard(Req req) throws ApiException {
        ShopState.User u = req.user();
        String id = req.need("id");
        for (ShopState.IdCard c : st.idCardsOf(u.id)) {
            if (c.id.equals(id)) {
                c.realName = req.need("realName");
                c.cardNo = req.need("cardNo");
                checkCard(c.cardNo, c.cardType);
                if (req.str("credentialsUrl") != null) {
                    c.credentialsUrl = req.str("credentialsUrl");
                }
                return c.id;
            }
        }
        throw ApiException.refused("实名信息不存在");
    }

    // ---- account cancelling ----

    private boolean hasOpenTrade(ShopState.User u) {
        for (ShopState.Order o : st.ordersOf(u.id)) {
            if (o.status == 1 || o.status == 2 || o.status == 3) {
                return true;
            }
        }
        return false;
    }

    /** 注销条件: ZxBean */
    Object getCancelUserInfo(Req req) throws ApiException {
        ShopState.User u = req.user();
        return map("isHavaTrade", hasOpenTrade(u), "isHaveAmount", u.balance > 0, "isHaveRefundCount", false,
                "isViolation", false);
    }

    /** 注销第一步 (code sent to the user's phone) */
    Object cancelStepOne(Req req) throws ApiException {
        ShopState.User u = req.user();
        checkCode(u.mobile, req.str("code"));
        cancelChecked.add(u.id);
        return null;
    }

    /** 注销第二步: the account and its sessions are gone */
    Object cancelStepTwo(Req req) throws ApiException {
        ShopState.User u = req.user();
        if (!cancelChecked.remove(u.id)) {
            throw ApiException.refused("请先验证手机号");
        }
        if (hasOpenTrade(u)) {
            throw ApiException.refused("有未完成的订单");
        }
        st.users.remove(u);
        st.sessions.values().removeIf(id -> id.equals(u.id));
        return null;
    }
}
