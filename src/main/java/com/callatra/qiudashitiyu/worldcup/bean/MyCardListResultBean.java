/*
 * Response wrapper with a status code, a message and a list of card records, each with two images
 * and the held count.
 */
package com.callatra.qiudashitiyu.worldcup.bean;

import java.util.List;

/**
 * All team cards with how many of each the user holds (my_card, 0 when none).
 */
public class MyCardListResultBean {
    private int code;
    private String message;
    private List<Data> data;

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

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        private int id;
        private String name;
        /**
         * Starts at 0 so a record that never receives a count reads as none held; being an
         * Integer, unboxing it throws if it is ever set to null.
         */
        private Integer my_card = 0;
        private String img;
        /**
         * A second image kept next to img for each card; nothing here chooses between them.
         */
        private String uncheck_img;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getMy_card() {
            return my_card;
        }

        public String getImg() {
            return img;
        }

        public String getUncheck_img() {
            return uncheck_img;
        }
    }
}
