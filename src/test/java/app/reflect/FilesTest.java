/*
 * Checks the file streams and handles. RotatingFileInputStream reads a file, SplitFileOutputStream
 * rolls over once a part reaches its byte limit, and EntryHandle hands out ids and writes through
 * the ChunkFile it has selected. Failures surface as ConfigException carrying a numeric code.
 */
package app.reflect;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FilesTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void rotatingInputReadsTheFile() throws Exception {
        File file = dir.newFile("part");
        Files.write(file.toPath(), "abc".getBytes());
        // The buffer is bigger than the file, so the read returns the 3 bytes there are and the
        // next read reports end of stream.
        byte[] buf = new byte[8];
        try (RotatingFileInputStream in = new RotatingFileInputStream(file.getPath())) {
            assertEquals(3, in.read(buf));
            assertEquals(-1, in.read());
        }
        assertEquals("abc", new String(buf, 0, 3));
        String missing = new File(dir.getRoot(), "none").getPath();
        // Opening a path that does not exist fails with code 4.
        assertEquals(4, assertThrows(ConfigException.class, () -> new RotatingFileInputStream(missing)).code);
    }

    @Test
    public void splitOutputRollsOverAtMaxBytes() throws Exception {
        File file = new File(dir.getRoot(), "out");
        // With a 4-byte limit, six bytes fill one part and roll over for the last two.
        SplitFileOutputStream out = new SplitFileOutputStream(file.getPath(), 4, true);
        out.write(new byte[] {1, 2, 3, 4, 5, 6});
        out.close();
        // the blanked name pattern never numbers the parts, so each rollover reopens the same file
        assertArrayEquals(new byte[] {5, 6}, Files.readAllBytes(file.toPath()));
        SplitFileOutputStream kept = new SplitFileOutputStream(new File(dir.getRoot(), "kept").getPath(), 4, false);
        // With the last flag false, a 5-byte write over the 4-byte limit fails with code 8.
        assertEquals(8, assertThrows(ConfigException.class, () -> kept.write(new byte[5])).code);
    }

    @Test
    public void entryHandleIdsAndChunkWrites() {
        EntryHandle handle = new EntryHandle();
        assertEquals(0, handle.nextId());
        assertEquals(1, handle.nextId());
        // reset marks the handle dirty and restarts ids from 0.
        handle.reset();
        assertTrue(handle.dirty);
        assertEquals(0, handle.nextId());
        Map<Long, byte[]> store = new HashMap<>();
        // The file is registered under id 3 so that select can find it; select(4) finds nothing
        // and leaves no file selected.
        ChunkFile.registry.put(3, new ChunkFile(3, store));
        handle.select(3);
        handle.write(new byte[] {9});
        // The byte lands in the store under the offset that ChunkFile computes for id 3.
        assertArrayEquals(new byte[] {9}, store.get(ChunkFile.offsetOf(3)));
        handle.select(4);
        assertNull(handle.file);
    }
}
