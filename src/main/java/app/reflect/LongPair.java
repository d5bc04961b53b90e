/*
 * Record of type 17 holding two longs, serialized as a type byte followed by both values.
 */
package app.reflect;

import app.log.StringHelpers;

public class LongPair extends Record {

	public LongPair()
	{
		recordType = 17;
	}

	public long first;
	public long second;

	@Override
	public String toString() {

		return StringHelpers.appendLongAndString(new StringBuilder()
				.append(StringDecoder.decode("",281,28,41)).append(first)
				.append(StringDecoder.decode("",309,17,90)), second, "");

	}

	@Override
	public void readFrom(DataStream input) {

		// Reads only the two longs; the leading type byte that writeTo emits is not consumed here.
		first = input.readLong(null);
		second = input.readLong(null);

	}

	@Override
	public void writeTo(DataStream output) {

		output.writeByte((byte)17);
		output.writeLong(first);
		output.writeLong(second);

	}

	public LongPair(long first, long second)
	{
		recordType = 17;
		this.first = first;
		this.second = second;
	}

}
