package server;

/*
 * Stand-in for the shop backend's account paths that UserApi doesn't answer: the pictures a new
 * user picks a sex (and a head picture) from, rebinding WeChat after the phone check, and the
 * real name given to withdraw the registration reward. Its own seed is the data file's key
 * "account" (sexImgs; mineList and regReward are read by UserApi).
 */

import com.google.gson.JsonArray;

import java.util.Map;
import java.util.Random;

public class AccountApi {

    private final ShopState st;
    /** [SexBean{boyImg, boyUnImg, girlImg, girlUnImg}] */
    private final JsonArray sexImgs;
    private final Random random = new Random();

    AccountApi(ShopServer server) {
        this.st = server.state;
        this.sexImgs = server.data.getAsJsonObject("account").getAsJsonArray("sexImgs");
    }

    void register(Map<String, ShopServer.Route> r) {
        r.put("/user/detail/getRandomSexImgs", this::getRandomSexImgs);
        r.put("/user/updateWx", this::updateWx);
        r.put("/userIdcard/insertUserIdcardAndWxDraw", this::insertUserIdcardAndWxDraw);
    }

    /** 随机性别头像: one SexBean of the set, picked at random */
    Object getRandomSexImgs(Req req) throws ApiException {
        req.user();
        return sexImgs.get(random.nextInt(sexImgs.size()));
    }

    /** 绑定(更换)微信 (wxOpenid, unionid, nickName, headUrl, signStr of the phone check) */
    Object updateWx(Req req) throws ApiException {
        ShopState.User u = req.user();
        String sign = req.str("signStr");
        if (sign == null || !u.id.equals(st.signStrs.get(sign))) {
            throw ApiException.refused("请先验证手机号");
        }
        String openid = req.need("wxOpenid");
        for (ShopState.User other : st.users) {
            if (other != u && openid.equals(other.wxOpenid)) {
                throw ApiException.refused("该微信已绑定其他账号");
            }
        }
        st.signStrs.remove(sign);
        u.wxOpenid = openid;
        u.unionid = req.str("unionid");
        return null;
    }

    /**
     * 实名并提现注册奖励 (realName, cardNo, cardType, credentialsUrl, ifGiveUp, alipayAccount): the
     * real name is kept (once per number); the reward's cash is paid out unless given up, and a
     * payout is a payment, which the stand-in never makes: UserAccount with errorMsg then; given
     * up, the cash is gone.
     */
    Object insertUserIdcardAndWxDraw(Req req) throws ApiException {
        ShopState.User u = req.user();
        String cardNo = req.need("cardNo");
        if (!cardNo.matches("\\d{17}[\\dXx]")) {
            throw ApiException.refused("请输入正确的身份证号");
        }
        boolean kept = false;
        for (ShopState.IdCard c : st.idCardsOf(u.id)) {
            kept |= cardNo.equalsIgnoreCase(c.cardNo);
        }
        if (!kept) {
            ShopState.IdCard c = new ShopState.IdCard();
            c.id = st.newId();
            c.userId = u.id;
            c.realName = req.need("realName");
            c.cardNo = cardNo;
            c.cardType = req.integer("cardType", 1);
            c.credentialsUrl = req.str("credentialsUrl");
            c.ifDefault = st.idCardsOf(u.id).isEmpty();
            st.idCards.add(c);
        }
        Map<String, Object> m = Beans.user(st, u);
        if (req.bool("ifGiveUp")) {
            u.regWithdrawAmount = 0;
        } else if (u.regWithdrawAmount > 0) {
            m.put("errorMsg", "提现失败，请稍后再试或放弃提现");
        }
        return m;
    }
}
