// Stand-in for Decoder.BASE64Encoder (not served by Maven Central): a loose-jar copy of
// sun.misc.BASE64Encoder. Here over java.util.Base64's MIME encoder: 76-char lines joined by "\n".
package Decoder;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class BASE64Encoder {

    private static final Base64.Encoder ENCODER =
            Base64.getMimeEncoder(76, "\n".getBytes(StandardCharsets.US_ASCII));

    public String encode(byte[] data) {
        return ENCODER.encodeToString(data);
    }
}
