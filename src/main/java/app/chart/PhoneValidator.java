/*
 * Returns true only for an 11-digit string whose first digit is 1 and second is 3 to 9. Null,
 * spaces, separators or a country prefix all give false.
 */
package app.chart;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneValidator {

    public static boolean isValidPhoneNumber(String phoneNumber) {
        if(phoneNumber == null) {
            return false;
        }

        Pattern p = Pattern.compile("^1[3456789][0-9]{9}$");
        Matcher m = p.matcher(phoneNumber);
        return m.matches();
    }
}
