/*
 * One row of the coin record, with public fields that are read directly rather than through
 * accessors.
 */
package com.callatra.qiudashitiyu.mine.bean;

/**
 * 一条消费记录
 */
public class CostHistory {

    public int id;
    /** 10 充值, 11 退还, 20 消费 */
    public int model;
    public String modelStr;
    public int vcAmount;
    public String createTimeFormat;

}
