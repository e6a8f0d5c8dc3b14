/*
 * Holds the user's coupon list, where each CouponBeanResult is one coupon with its discount,
 * product name, validity window, status and type.
 */
package com.callatra.qiudashitiyu.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的优惠券 (app/coupon/userCoupons)
 */
public class CouponBean {

    private List<CouponBeanResult> data;

    public List<CouponBeanResult> getData() {
        return data;
    }

    public void setData(List<CouponBeanResult> data) {
        this.data = data;
    }

    /**
     * 一张优惠券: status 0 未使用, 1 已使用, 2 已失效
     */
    public static class CouponBeanResult implements Serializable {

        private int id;
        private String discount;
        private String pname;
        /**
         * start_time and end_time stay as the server's strings; nothing here parses or compares
         * them.
         */
        private String start_time;
        private String end_time;
        /**
         * An absent status reads as 0, the unused state. setStatus lets the client change the
         * status locally without another request.
         */
        private int status;
        private int type;
        private String type_text;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDiscount() {
            return discount;
        }

        public String getPname() {
            return pname;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getType_text() {
            return type_text;
        }

    }

}
