/*
 * Carries the WeChat Pay app payment fields as read-only strings, with the timestamp kept as text
 * rather than a number. Only getters are declared, so the fields stay null unless something fills
 * them by reflection, such as a JSON parser.
 */
package com.ellanor.sudian.model.local;

/**
 * 微信支付参数
 */
public class PayOrder {

    private String appid;
    private String partnerid;//商户号
    private String prepay_id;//预支付交易会话id
    private String nonce_str;//随机串
    private String timestamp;//时间戳
    private String packageDto;//扩展字段
    private String sign;//签名

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageDto() {
        return packageDto;
    }

    public String getSign() {
        return sign;
    }
}
