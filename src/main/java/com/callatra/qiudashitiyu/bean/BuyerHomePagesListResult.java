/*
 * Wraps a pager value and a list of item records, where each item holds an id, names, a price, an
 * image and weight details. The item type is a non-static inner class, so in plain Java code every
 * item needs an enclosing BuyerHomePagesListResult to be created.
 */
package com.callatra.qiudashitiyu.bean;

import java.util.List;

public class BuyerHomePagesListResult {

    /**
     * Has no access modifier, so classes in the same package can read and write it directly,
     * bypassing the accessors; it defaults to 0.
     */
    int pager;
    /**
     * Null until set; getList returns the stored reference itself, so callers that modify that
     * list change this object's list.
     */
    private List<BuyerHomePagesResult> list;

    public List<BuyerHomePagesResult> getList() {
        return list;
    }

    public int getPager() {
        return pager;
    }

    public void setList(List<BuyerHomePagesResult> list) {
        this.list = list;
    }

    public void setPager(int pager) {
        this.pager = pager;
    }

    @Override
    public String toString() {
        return "BuyerHomePagesListResult{" +
                "pager=" + pager +
                ", list=" + list +
                '}';
    }

    /**
     * Package-private and non-static: code outside this package cannot name the element type, and
     * creating one needs an outer instance, as in result.new BuyerHomePagesResult().
     */
    class BuyerHomePagesResult {

        private int id;
        private String name;
        private String subtitle;
        /**
         * Held as a double, so a decimal price is a binary approximation; a value such as 0.1 is
         * not stored exactly.
         */
        private double price;
        private String measure;
        private String img;
        private double net_weight;
        private String net_measure;
        private int spe;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getMeasure() {
            return measure;
        }

        public String getName() {
            return name;
        }

        public String getNet_measure() {
            return net_measure;
        }

        public double getNet_weight() {
            return net_weight;
        }

        public double getPrice() {
            return price;
        }

        public int getSpe() {
            return spe;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setMeasure(String measure) {
            this.measure = measure;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNet_measure(String net_measure) {
            this.net_measure = net_measure;
        }

        public void setNet_weight(double net_weight) {
            this.net_weight = net_weight;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setSpe(int spe) {
            this.spe = spe;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        @Override
        public String toString() {
            // Price is wrapped in quotes here although it is numeric, unlike net_weight, so the
            // two numbers print in different forms.
            return "BuyerHomePagesResult{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", subtitle='" + subtitle + '\'' +
                    ", price='" + price + '\'' +
                    ", measure='" + measure + '\'' +
                    ", img='" + img + '\'' +
                    ", net_weight=" + net_weight +
                    ", net_measure='" + net_measure + '\'' +
                    ", spe=" + spe +
                    '}';
        }
    }
}
