/*
 * Abstract block coder that writes a body as a varint byte count followed by bytes passed through
 * a move-to-front ProbModel, and reads bodies back the same way.
 */
package app.reflect;

public abstract class Coder {
    public int flags;
    public long count;
    public int consumed;
    public byte[] body = new byte[0];

    public abstract void decode(DataStream stream, CoderState state);

    public abstract void encode(DataStream stream, CoderState state);

    public abstract int getId();

    public void appendProps(StringBuilder sb) {
        sb.append(' ').append(Integer.toHexString(flags));
    }

    public byte[] toBytes() {
        return body;
    }

    public long readCount(DataStream stream, int start, ProbModel probs) {
        return stream.readVarLong(null);
    }

    /**
     * A caller must set count, for example from readCount, before calling this method, because the
     * body size comes from count.
     */
    public void decodeBody(DataStream stream, int start, int bits, ProbModel probs) {
        // bits is the space still available. A count of 10 needs 80 bits, so anything less throws
        // code 1.
        if (count * 8 > bits) throw new DecodeException(null, 1, "truncated block at " + start);
        body = new byte[(int) count];
        // Each stored index is mapped back through the model, so the model must evolve exactly as
        // it did during encoding for the bytes to match.
        for (int i = 0; i < body.length; i++) body[i] = (byte) probs.decode(stream.readByte() & 0xff);
    }

    public void encodeBody(DataStream stream, int start, byte[] data, ProbModel probs) {
        count = data.length;
        stream.writeVarLong(count);
        // Encode and decode both move the byte to the front, so reader and writer models must
        // start out equal.
        for (byte b : data) stream.writeByte((byte) probs.encode(b & 0xff));
    }
}
