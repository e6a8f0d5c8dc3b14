/*
 * Holds one chart point in four public fields; the three-argument constructor fills the display
 * text from race.
 */
package com.callatra.qiudashitiyu.utils.chart;

/**
 * One point of a month-by-month net-win chart: x index, net wins (race) of the month, the month
 * label, and the text shown for the point.
 */
public class DataModel {
    public int index;
    public int race;
    public String month;
    public String value;

    public DataModel(int index, int race, String month) {
        // Derives value from race, so DataModel(2, -3, month) gets the value "-3".
        this(index, race, month, String.valueOf(race));
    }

    public DataModel(int index, int race, String month, String value) {
        this.index = index;
        this.race = race;
        this.month = month;
        this.value = value;
    }
}
