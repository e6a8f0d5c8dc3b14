/*
 * Maps a whole top-up options response: code, message, and a list of BuyConfig entries. Each entry
 * has an id, a money string, vc and gift_vc ints, a tags string and an enable int, all read
 * through getters.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * 充值档位
 */
public class BuyConfigResultBean {
    private int code;
    private List<BuyConfig> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<BuyConfig> getData() {
        return data;
    }

    public void setData(List<BuyConfig> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class BuyConfig {
        private int id;
        /**
         * money is kept as a String, so any arithmetic on it needs parsing first, while vc and
         * gift_vc are already ints.
         */
        private String money;
        private int vc;
        private int gift_vc;
        private String tags;
        private int enable;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMoney() {
            return money;
        }

        public int getVc() {
            return vc;
        }

        public int getGift_vc() {
            return gift_vc;
        }

        public String getTags() {
            return tags;
        }

        public int getEnable() {
            return enable;
        }
    }
}
