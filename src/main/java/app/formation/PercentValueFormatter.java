/*
 * Formats chart values as whole numbers followed by " %"; the "###" pattern drops decimals with
 * DecimalFormat's half-even rounding, so 42.5 becomes "42 %".
 */
package app.formation;

import java.text.DecimalFormat;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class PercentValueFormatter   extends ValueFormatter {
    protected DecimalFormat decimalFormat;

    public PercentValueFormatter() {
        decimalFormat = new DecimalFormat("###");
    }

    @Override
    public String getFormattedValue(float value) {
        return decimalFormat.format(value) + " %";
    }
}
