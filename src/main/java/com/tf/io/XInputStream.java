package com.tf.io;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A stream of a file whose first bytes may be read to tell its type, then read again.
 */
public class XInputStream extends BufferedInputStream {

    public XInputStream(InputStream in) {
        super(in);
    }

    /**
     * @return up to n first bytes of the stream, which stay to be read
     */
    public byte[] peek(int n) throws IOException {
        // mark must come before the read, and its limit n lets reset return over all n bytes.
        mark(n);
        // Fewer bytes at the end of the stream: peek(8) on 5 bytes gives 5. A negative n throws.
        byte[] head = readNBytes(n);
        reset();
        return head;
    }
}
