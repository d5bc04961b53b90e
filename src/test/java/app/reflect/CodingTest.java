/*
 * Checks round trips through the coding classes: a BlockCoder encoding into a DataStream and
 * decoding back, and a BlockCipherSpec whose encryptor and decryptor undo each other. It also
 * checks an XteaCipher decrypting words enciphered in the test itself, and an OutWindow filling
 * its buffer as a ring.
 */
package app.reflect;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import org.junit.Test;

public class CodingTest {
    @Test
    public void blockCoderEncodesThenDecodes() {
        BlockCoder encoder = new BlockCoder();
        encoder.body = "abracadabra".getBytes();
        CoderState writing = new CoderState();
        // Mode 1 is encoded with the block and must be restored into the reading state.
        writing.mode = 1;
        DataStream out = new DataStream();
        encoder.encode(out, writing);

        BlockCoder decoder = new BlockCoder();
        CoderState reading = new CoderState();
        decoder.decode(new DataStream(out.getData()), reading);
        assertArrayEquals(encoder.body, decoder.body);
        assertEquals(encoder.consumed, decoder.consumed);
        assertEquals(1, reading.mode);
        DataStream again = new DataStream();
        decoder.encode(again, new CoderState());
        // Encoding with a fresh state leaves bit 4 of the first byte clear.
        assertEquals(0, again.getData()[0] & 4);
        // encode calls prepare and reports its failure as DecodeException.
        CoderState failing = new CoderState() { public void prepare() { throw new IllegalStateException("no model"); } };
        assertThrows(DecodeException.class, () -> new BlockCoder().encode(new DataStream(), failing));
    }

    @Test
    public void blockCipherSpecKeysAndEngines() throws Exception {
        BlockCipherSpec spec = new BlockCipherSpec();
        spec.setKeyBytes();
        spec.setIvBytes();
        // Once set, the key is 16 bytes and the IV 8; an 8-byte key passed to setKey is rejected.
        assertEquals(16, spec.key.length);
        assertEquals(8, spec.iv.length);
        byte[] secret = spec.createEncryptor(spec.key, spec.iv).cipher.doFinal("plain text".getBytes());
        assertEquals("plain text", new String(spec.createDecryptor(spec.key, spec.iv).cipher.doFinal(secret)));
        assertThrows(IllegalArgumentException.class, () -> spec.setKey(new byte[8]));
    }

    @Test
    public void xteaDecryptsXxteaEncryption() {
        int[] key = {0x01234567, 0x89abcdef, 0xfedcba98, 0x76543210};
        int[] words = {1, 2, 3, 0x7fffffff, -5};
        int[] v = words.clone();
        // Enciphers the words inline, so decrypt is checked against an encryption made apart from
        // the class; with n = 5 the loop runs 6 + 52 / 5 = 16 rounds.
        int n = v.length, sum = 0, y, z = v[n - 1], p;
        for (int rounds = 6 + 52 / n; rounds > 0; rounds--) {
            sum += 0x9E3779B9;
            // e takes bits 2 and 3 of sum and, with p, picks the key word each step mixes in.
            int e = sum >>> 2 & 3;
            for (p = 0; p < n; p++) {
                y = v[(p + 1) % n];
                z = v[p] += ((z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4)) ^ ((sum ^ y) + (key[p & 3 ^ e] ^ z));
            }
        }
        // ByteBuffer writes big-endian by default, so the cipher input and the expected plain
        // bytes use the same byte order.
        ByteBuffer data = ByteBuffer.allocate(20), k = ByteBuffer.allocate(16), plain = ByteBuffer.allocate(20);
        for (int i = 0; i < n; i++) {
            data.putInt(v[i]);
            plain.putInt(words[i]);
        }
        for (int w : key) k.putInt(w);
        XteaCipher cipher = new XteaCipher(k.array(), data.array(), 0, 1, 0);
        cipher.decrypt();
        assertArrayEquals(plain.array(), cipher.data);
    }

    @Test
    public void outWindowFillsCircularly() {
        OutWindow window = new OutWindow(8);
        // From position 6 in an 8-byte buffer, four bytes fill slots 6 and 7, then wrap to 0 and
        // 1, leaving pos at 2.
        window.pos = 6;
        assertEquals(4, window.readInto(new ByteSource(new byte[] {1, 2, 3, 4, 5}), 4));
        assertArrayEquals(new byte[] {3, 4, 0, 0, 0, 0, 1, 2}, window.buffer);
        assertEquals(2, window.pos);
        // The second request for 9 bytes gets only 4, bringing the total to 8, the window's size.
        assertEquals(4, window.readInto(new ByteSource(new byte[9]), 9));
        assertEquals(8, window.totalBytes);
    }
}
