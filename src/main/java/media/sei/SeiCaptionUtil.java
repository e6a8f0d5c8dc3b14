/*
 * Scans a buffer of type- and size-prefixed payloads, as found in SEI NAL units, and passes
 * matching caption bytes to every output. parseSeiNalUnits reads each payload's type and size with
 * readVariableLengthValue. For type 4 it checks a fixed header and calls outputCaptionData when
 * the header matches. After every payload it passes the position it computed up front to buffer.M.
 */
package media.sei;

import l6.o_2;
import l6.v_2;

public final class SeiCaptionUtil {
    public static void parseSeiNalUnits(long timeUs, v_2 buffer, w4.v_2[] outputs) {
        while (buffer.a() > 1) {
            int payloadType = readVariableLengthValue(buffer);
            int payloadSize = readVariableLengthValue(buffer);
            // Computed before any payload byte is read, so buffer.M at the end of the pass gets
            // the same target whether the payload matched, was skipped or was only partly read.
            // When the size is -1 this sum has no meaning, and the else branch replaces it.
            int nextPosition = buffer.c() + payloadSize;
            if (payloadSize != -1 && payloadSize <= buffer.a()) {
                if (payloadType == 4 && payloadSize >= 8) {
                    int firstCode = buffer.z();
                    int providerCode = buffer.F();
                    int userId = providerCode == 49 ? buffer.k() : 0;
                    int typeCode = buffer.z();
                    // Provider 47 passes one extra value to buffer.N after the type code. Provider
                    // 49 instead has to pass the userId check below.
                    if (providerCode == 47) {
                        buffer.N(1);
                    }
                    boolean isCaptionPayload = firstCode == 181 && (providerCode == 49 || providerCode == 47) && typeCode == 3;
                    if (providerCode == 49) {
                        // For provider 49, userId, which comes from buffer.k(), must also equal a
                        // fixed value. Provider 47 skips this check.
                        isCaptionPayload &= userId == 1195456820;
                    }
                    if (isCaptionPayload) {
                        outputCaptionData(timeUs, buffer, outputs);
                    }
                }
            } else {
                o_2.f("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                nextPosition = buffer.d();
            }
            buffer.M(nextPosition);
        }
    }

    public static void outputCaptionData(long timeUs, v_2 buffer, w4.v_2[] outputs) {
        int flags = buffer.z();
        if ((flags & 64) == 0) {
            return;
        }
        buffer.N(1);
        // The count is the low five bits times three. For example, flags 69 passes the 64 test and
        // gives (69 & 31) * 3 = 15.
        int dataLength = (flags & 31) * 3;
        int startPosition = buffer.c();
        for (w4.v_2 output : outputs) {
            // Resetting to the same start before each output means every output receives the same
            // dataLength bytes.
            buffer.M(startPosition);
            output.b(buffer, dataLength);
            output.a(timeUs, 1, dataLength, 0, null);
        }
    }

    // Sums bytes until one is not 255; returns -1 if the buffer runs out first.
    private static int readVariableLengthValue(v_2 buffer) {
        // Worked example: values 255, 255 and 10 from buffer.z() add up to 520. A single 0 gives
        // 0.
        int value = 0;
        int current;
        do {
            if (buffer.a() == 0) {
                return -1;
            }
            current = buffer.z();
            value += current;
        } while (current == 255);
        return value;
    }
}
