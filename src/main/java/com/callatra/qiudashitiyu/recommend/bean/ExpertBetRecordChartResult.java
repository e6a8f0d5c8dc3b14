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

    public void setWinning_bet_record(List<ExpertBetRecord> winning_bet_record) {
        this.winning_bet_record = winning_bet_record;
    }

    public static class ExpertBetRecord {
        private int winning;
        private int round;
        private int red;

        public int getWinning() {
            return winning;
        }

        public void setWinning(int winning) {
            this.winning = winning;
        }

        public int getRound() {
            return round;
        }

        public void setRound(int round) {
            this.round = round;
        }

        public int getRed() {
            return red;
        }

        public void setRed(int red) {
            this.red = red;
        }
    }
}
