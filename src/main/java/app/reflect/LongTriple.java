/*
 * Stores three long values as a record with type tag 4. writeTo emits the tag byte and then the
 * three longs in field order. readFrom reads only the three longs, in the same order, and does not
 * read the tag.
 */
package app.reflect;

import app.log.StringHelpers;

public class LongTriple extends Record {
    public long firstValue;
    public long secondValue;
    public long thirdValue;

    @Override
    public void readFrom(DataStream dataStreamArg) {
        // The read order must match the write order in writeTo, or the values swap fields on a
        // round trip.
        firstValue = dataStreamArg.readLong(null);
        secondValue = dataStreamArg.readLong(null);
        thirdValue = dataStreamArg.readLong(null);
    }

    @Override
    public void writeTo(DataStream dataStreamArg) {
        // record type tag, matches the value assigned to type
        dataStreamArg.writeByte((byte) 4);
        dataStreamArg.writeLong(firstValue);
        dataStreamArg.writeLong(secondValue);
        dataStreamArg.writeLong(thirdValue);
    }

    public LongTriple(long firstValueArg, long secondValueArg,
                      long thirdValueArg) {
        // This tag must stay equal to the byte written in writeTo.
        type = 4;
        firstValue = firstValueArg;
        secondValue = secondValueArg;
        thirdValue = thirdValueArg;
    }

    public LongTriple() {
        type = 4;
    }

    @Override
    public String toString() {
        // Joins decoded text pieces with the first two values, and the helper then appends
        // thirdValue at the end.
        return StringHelpers.appendLongAndString(
            new StringBuilder().append(StringDecoder.decode("", 59, 25, 29)).
                append(firstValue).append(StringDecoder.decode("", 84, 16, 88)).
                append(secondValue).append(StringDecoder.decode("", 100, 13, 18)),
            thirdValue, "");
    }
}
