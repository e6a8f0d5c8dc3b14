/*
 * Response wrapper whose Data holds the draw cost, the activity time text, the exchange table and
 * two lists of text lines for the dialogs; every Data field has only a getter.
 */
package com.callatra.qiudashitiyu.worldcup.bean;

import java.util.List;

/**
 * Card activity config: draw cost (team_values), activity dates, the card to prize exchange table,
 * and the texts of the rules and task dialogs.
 */
public class WorldCupInfoResultBean {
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

    public static class Data {
        /**
         * The cost of one draw, in the same unit as the balance in TeamPointResultBean.
         */
        private int team_values;
        private String activity_time;
        private List<Table> table;
        /**
         * One string per line of the rules dialog; task_explain holds the lines of the task dialog
         * the same way.
         */
        private List<String> activity_rules;
        private List<String> task_explain;

        public int getTeam_values() {
            return team_values;
        }

        public String getActivity_time() {
            return activity_time;
        }

        public List<Table> getTable() {
            return table;
        }

        public List<String> getActivity_rules() {
            return activity_rules;
        }

        public List<String> getTask_explain() {
            return task_explain;
        }

        /**
         * card cards collected can be exchanged for field orders.
         */
        public static class Table {
            /**
             * Each row pairs a card count with a field count: a row with card 5 and field 2 reads
             * as 5 cards exchanged for 2 orders.
             */
            private int card;
            private int field;

            public int getCard() {
                return card;
            }

            public int getField() {
                return field;
            }
        }
    }
}
