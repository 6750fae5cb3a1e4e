package com.lanmerio.pethospital.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

/**
 * The password cipher of the login screen (its key as LoginActivity passes it): what encrypt sends
 * comes back with decrypt, on one line even past the 57 bytes of an encoder line.
 */
public class DES3Test {

    @Test
    public void encryptThenDecryptGivesTheTextBack() throws Exception {
        DES3 des = new DES3("YOUR_KEY");
        String text = "abc123abc123abc123abc123abc123abc123abc123abc123abc123abc123密码";

        String sent = des.encrypt(text);

        assertNotEquals(text, sent);
        assertFalse(sent.contains("\n") || sent.contains("\r"));
        assertEquals(text, des.decrypt(sent));
    }
}
