/*
 * Builds the signature as 32 lower-case hex characters of an MD5 digest over the UTF-8 joining of
 * v, mobile and d.
 */
package app.chart;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Signs the phone number of an SMS-code request with the autograph values v and d that the server
 * handed out (app/user/autograph): lower-case hex MD5 of v + mobile + d.
 */
public class SignUtils {

    private SignUtils() {
    }

    public static String sign(String v, String mobile, String d) {
        // Null parts count as empty strings, so sign(null, "x", null) hashes only "x".
        String text = (v == null ? "" : v) + (mobile == null ? "" : mobile) + (d == null ? "" : d);
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff turns the signed byte into 0-255, so -1 prints as "ff", and %02x pads
                // small values, so 5 prints as "05".
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // A failure gives "" instead of throwing.
            return "";
        }
    }
}
