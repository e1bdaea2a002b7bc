package im.velnetro.colorful.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesUtilsTest {
    /** 分享动态时用的密钥（ShareDialog.buildFeedUrl） */
    private static final String FEED_KEY = "YOUR_FEED_ID_KEY";

    @Test
    public void sharedFeedIdDecryptsBackWithTheKey() throws Exception {
        byte[] sent = DesUtils.encryptDes(String.valueOf(1234567890123L).getBytes(), FEED_KEY);

        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE,
                SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(FEED_KEY.getBytes())));
        assertEquals("1234567890123", new String(cipher.doFinal(sent)));
    }

    @Test
    public void keyShorterThanEightBytesGivesNull() {
        assertNull(DesUtils.encryptDes("1".getBytes(), "short"));
    }
}
