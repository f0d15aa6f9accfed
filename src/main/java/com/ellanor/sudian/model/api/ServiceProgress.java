/*
 * Models a customer-service ticket with its history: ids and order numbers, a service type and a
 * schedule code, text fields, images, a list of progress steps and, for address changes, the new
 * address. processList holds further ServiceProgress objects, so the type nests inside itself.
 * Only id, description and createTimeStr have setters.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.util.List;

/**
 * 客服服务进度
 */
public class ServiceProgress implements Serializable {

    private String id;//服务单id
    /**
     * An int that reads 0 when absent, which lies outside the listed codes 1 to 4.
     */
    private int serviceType;//1:修改订单地址 2:仅退款 3:退货退款 4:其他
    /**
     * The listed codes skip 2 and 3. An unfilled object reads 0, the same as the first listed
     * code.
     */
    private int schedule;//0:已提交 1:处理中 4:已完结
    private String tradeNo;//订单号
    private String tradeProblemNo;//服务单号
    private String descTitle;//标题
    private String descDate;//日期
    private String description;//描述
    private String createTimeStr;//时间
    private List<ADBean> imgList;//图片
    /**
     * A list of the same type, so serializing a ticket also writes every nested step. The getter
     * returns the live list.
     */
    private List<ServiceProgress> processList;//处理进度
    /**
     * Null unless the data carries an address, so check it before reading its parts.
     */
    private TradeUpdateAdr tradeUpdateAdr;//修改后的地址

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getServiceType() {
        return serviceType;
    }

    public int getSchedule() {
        return schedule;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getTradeProblemNo() {
        return tradeProblemNo;
    }

    public String getDescTitle() {
        return descTitle;
    }

    public String getDescDate() {
        return descDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public List<ADBean> getImgList() {
        return imgList;
    }

    public List<ServiceProgress> getProcessList() {
        return processList;
    }

    public TradeUpdateAdr getTradeUpdateAdr() {
        return tradeUpdateAdr;
    }

    /**
     * 修改后的收货地址
     */
    public static class TradeUpdateAdr implements Serializable {

        /**
         * All six parts are read-only strings filled by deserialization, and nothing here joins
         * them into one address line.
         */
        private String sndTo;//收货人
        private String tel;//电话
        private String province;//省
        private String city;//市
        private String town;//区
        private String adr;//详细地址

        public String getSndTo() {
            return sndTo;
        }

        public String getTel() {
            return tel;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getTown() {
            return town;
        }

        public String getAdr() {
            return adr;
        }
    }
}
