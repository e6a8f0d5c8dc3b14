/*
 * Holds the data object of an expert's record trend: a list of ExpertBetRecord points, each with
 * winning, round and red ints, all read-only through getters.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * 专家战绩走势（接口 data 对象）
 */
public class ExpertBetRecordChartResult {
    private List<ExpertBetRecord> winning_bet_record;

    public List<ExpertBetRecord> getWinning_bet_record() {
        return winning_bet_record;
    }

    public static class ExpertBetRecord {
        private int winning;
        private int round;
        private int red;

        public int getWinning() {
            return winning;
        }

        public int getRound() {
            return round;
        }

        public int getRed() {
            return red;
        }
    }
}
