/*
 * Carries one rate entry per AI model, for display.
 */
package com.callatra.qiudashitiyu.ai.bean;

import java.util.List;

import app.base.BaseBean;

/**
 * Hit rate of each AI model, as text, with the kind of rate it is.
 */
public class AiRateBean extends BaseBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * Identifies the model this rate belongs to.
         */
        private int id;
        /**
         * Kept as text, so it is shown as given rather than parsed as a number; rateType says
         * which kind of rate it is.
         */
        private String rate;
        private String rateType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRate() {
            return rate;
        }

        public String getRateType() {
            return rateType;
        }
    }
}
