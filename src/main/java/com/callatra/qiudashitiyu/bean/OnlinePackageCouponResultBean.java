/*
 * Maps the coupon reply: a status code, a message and the list of coupon packages offered.
 */
package com.callatra.qiudashitiyu.bean;

import java.util.List;

/**
 * Reply of the online-package coupon route: data is the list of coupons offered to this device.
 */
public class OnlinePackageCouponResultBean {

    private int code;
    private String message;
    /**
     * Null unless the reply carries it, so callers check before looking through the coupons.
     */
    private List<OnlinePackageCoupon> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<OnlinePackageCoupon> getData() {
        return data;
    }

    public void setData(List<OnlinePackageCoupon> data) {
        this.data = data;
    }

    /**
     * One coupon package: id is what the claim sends as package_id, img the picture the popup
     * shows.
     */
    public static class OnlinePackageCoupon {
        private int id;
        private String img;

        /**
         * The empty constructor lets an instance be made before its fields are filled.
         */
        public OnlinePackageCoupon() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        @Override
        public String toString() {
            return "OnlinePackageCoupon{" +
                    "id=" + id +
                    ", img='" + img + '\'' +
                    '}';
        }
    }
}
