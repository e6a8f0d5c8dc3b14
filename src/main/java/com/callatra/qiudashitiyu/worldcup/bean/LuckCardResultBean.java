/*
 * Response wrapper holding a status code, a message and one Data record describing the drawn card.
 */
package com.callatra.qiudashitiyu.worldcup.bean;

/**
 * Reply of one card draw; data holds the image of the drawn card.
 */
public class LuckCardResultBean {
    /**
     * No check is done here, so callers must test the code before reading data.
     */
    private int code;
    private String message;
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * id and name have setters but img only a getter, so a Data built by hand through its setters
     * keeps img null.
     */
    public static class Data {
        private int id;
        private String name;
        private String img;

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

        public String getImg() {
            return img;
        }
    }
}
