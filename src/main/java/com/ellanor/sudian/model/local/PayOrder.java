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

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageDto() {
        return packageDto;
    }

    public void setPackageDto(String packageDto) {
        this.packageDto = packageDto;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
