package app.formation;

import java.text.DecimalFormat;

import s3.e_2;

public class PercentValueFormatter   extends e_2 {
    protected DecimalFormat decimalFormat;

    public PercentValueFormatter() {
        // The "###" pattern drops the fraction using DecimalFormat's default HALF_EVEN rounding.
        // So 12.5 gives "12 %" and 13.5 gives "14 %".
        decimalFormat = new DecimalFormat("###");
    }

    @Override
    public String f(float value) {
        return decimalFormat.format(value) + " %";
    }
}
