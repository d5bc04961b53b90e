/*
 * Checks that the record classes write themselves into a DataStream and read back the same values.
 * Each write puts a leading byte before the fields. The reader takes that byte with readByte and
 * then hands the stream to the matching read method, so one stream holds several records in
 * sequence.
 */
package app.reflect;

import static org.junit.Assert.*;

import org.junit.Test;

public class RecordsTest {
    @Test
    public void recordsRoundTripThroughDataStream() {
        DataStream out = new DataStream();
        CounterParam counter = new CounterParam();
        counter.count = 7;
        counter.write(out);
        new LongPair(1, 2).writeTo(out);
        new LongTriple(3, 4, 5).writeTo(out);
        LongValueMessage message = new LongValueMessage();
        message.value = 6;
        message.writeFields(out);
        new LongValuePacket(8).writeFields(out);
        // Offset 300 with both middle fields -1 and the last flag true, so the decoded chunk is a
        // key frame without a duration.
        MediaChunk chunk = new MediaChunk(300, -1, -1, new byte[] {1, 2, 3}, true);
        chunk.writeTo(out);

        DataStream in = new DataStream(out.getData());
        CounterParam c = new CounterParam();
        // Each leading byte must equal the fixed value asserted for its record: 22, 17, 4, 25 and
        // 16 in write order.
        assertEquals(22, in.readByte());
        c.read(in);
        LongPair pair = new LongPair();
        assertEquals(17, in.readByte());
        pair.readFrom(in);
        LongTriple triple = new LongTriple();
        assertEquals(4, in.readByte());
        triple.readFrom(in);
        LongValueMessage m = new LongValueMessage();
        assertEquals(25, in.readByte());
        m.readFields(in);
        LongValuePacket p = new LongValuePacket();
        assertEquals(16, in.readByte());
        p.readFields(in);
        MediaChunk k = new MediaChunk();
        // A chunk's leading byte is its flags, loaded before readFrom, and start marks where the
        // chunk's bytes begin.
        int start = in.position;
        k.flags = in.readByte();
        k.readFrom(in);
        assertEquals("7 1,2 3,4,5 6 8", c.count + " " + pair.first + "," + pair.second + " " + triple.firstValue + ","
                + triple.secondValue + "," + triple.thirdValue + " " + m.value + " " + p.value);
        assertTrue(k.isKeyFrame() && !k.hasDuration());
        assertEquals(300, k.offset);
        assertEquals(-1, k.duration);
        DataStream again = new DataStream();
        k.writeTo(again);
        // Writing the decoded chunk again must give exactly the bytes from start to the end of the
        // first stream.
        assertArrayEquals(java.util.Arrays.copyOfRange(out.getData(), start, out.length), again.getData());
    }

    @Test
    public void mediaChunkLeavesUnknownFieldsOut() {
        MediaChunk chunk = new MediaChunk();
        chunk.offset = 5;
        chunk.payload = new byte[] {7};
        DataStream out = new DataStream();
        chunk.writeTo(out);
        DataStream in = new DataStream(out.getData());
        MediaChunk read = new MediaChunk();
        // Only offset and payload were set, and the payload must still come back intact.
        read.flags = in.readByte();
        read.readFrom(in);
        assertArrayEquals(new byte[] {7}, read.payload);
        // toString leaves out a field that is -1 and shows it once it has a value, here 40.
        assertFalse(new MediaChunk(300, -1, -1, new byte[1], false).toString().contains("-1"));
        assertTrue(new MediaChunk(300, 40, -1, new byte[1], false).toString().contains("40"));
    }

    @Test
    public void pagingOptionsReadAllWrittenFields() {
        PagingOptions options = new PagingOptions();
        options.offset = 3;
        options.count = 4;
        options.limit = 5;
        // writeFields fills the options' own data buffer, and the reader must receive it through
        // setData before readFields.
        options.writeFields();
        PagingOptions read = new PagingOptions();
        read.setData(options.data);
        read.readFields();
        assertEquals("3 4 5", read.offset + " " + read.count + " " + read.limit);
    }
}
