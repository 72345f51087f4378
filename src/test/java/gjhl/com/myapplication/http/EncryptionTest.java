/*
 * Checks Encryption.getSignal against one fixed SHA-1 value. It also checks that addParameter
 * appends a signal, a timestamp and an expiry that agree with each other.
 */
package gjhl.com.myapplication.http;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncryptionTest {

    /** SHA-1 of the sorted characters of "1500000000000szw" ("0000000000015swz"), lower-case hex. */
    @Test
    public void signalMatchesKnownVector() {
        assertEquals("d1ca8a867418127f1cb139de8087153a614b0847", Encryption.getSignal(1500000000000L));
    }

    @Test
    public void pathCarriesSignatureOfItsTimestamp() {
        String path = Encryption.addParameter(new StringBuilder("Api/index/startPage/")).toString();
        // The appended path splits as Api, index, startPage, "signal", value, "timestamp", value,
        // name, value. So index 4 is the signal, 6 the timestamp and 8 the expiry, which must be
        // the timestamp plus 120000 ms.
        String[] parts = path.split("/");
        assertEquals("signal", parts[3]);
        assertEquals(Encryption.getSignal(Long.parseLong(parts[6])), parts[4]);
        assertEquals(Long.parseLong(parts[6]) + 1000 * 60 * 2, Long.parseLong(parts[8]));
    }
}
