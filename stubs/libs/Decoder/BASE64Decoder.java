// Stand-in for Decoder.BASE64Decoder (not served by Maven Central): a loose-jar copy of
// sun.misc.BASE64Decoder. Here over java.util.Base64's MIME decoder, which skips line breaks.
package Decoder;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {

    public byte[] decodeBuffer(String data) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
