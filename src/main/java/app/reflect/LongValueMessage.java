package app.reflect;

import app.log.StringHelpers;

public class LongValueMessage
	extends Record
{
	/**
	 * The long value.
	 */
	public long value;
	
	public LongValueMessage()
	{
		super();
		messageType = 25;
	}
	
	@Override
	public String toString()
	{
		return StringHelpers.appendLongAndString(new StringBuilder()
				.append(StringDecoder.decode("", 526, 24, 61)), this.value, "");
	}
	
	/**
	 * Reads the message's value from the given stream.
	 */
	@Override
	public void readFields(DataStream stream)
	{
		this.value = stream.readLong(null);
	}
	
	/**
	 * Writes the message type and value to the given stream.
	 */
	@Override
	public void writeFields(DataStream stream)
	{
		stream.writeByte((byte) 25);
		stream.writeLong(this.value);
	}
}
