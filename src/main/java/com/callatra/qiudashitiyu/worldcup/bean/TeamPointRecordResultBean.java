/*
 * Response wrapper nesting one page of records: Data carries a total and the list of Record
 * entries, each with a source name, a type, an amount, a time and a balance. Only Data's fields
 * and a few Record fields have setters; the rest are read-only here.
 */
package com.callatra.qiudashitiyu.worldcup.bean;

import java.util.List;

/**
 * One page of the team value records. type 0 is a gain, any other type a spend.
 */
public class TeamPointRecordResultBean {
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
         * Kept apart from list, so its value need not equal list.size().
         */
        private int total;
        private List<Record> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<Record> getList() {
            return list;
        }

        public void setList(List<Record> list) {
            this.list = list;
        }

        /**
         * create_time is "MM月dd日mm:ss"; total is the balance after this record.
         */
        public static class Record {
            private String source_type_name;
            /**
             * Only 0 counts as a gain; 1, 2 or a negative value all count as spends under the
             * class rule.
             */
            private int type;
            private int team_values;
            private String create_time;
            /**
             * Unlike Data.total, this is the running balance, not a count of records.
             */
            private int total;

            public String getSource_type_name() {
                return source_type_name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getTeam_values() {
                return team_values;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }
    }
}
