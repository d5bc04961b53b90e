package app.reflect;

import app.log.StringHelpers;

public class LongValuePacket
	extends Record
{
	/**
	 * The long value.
	 */
	public long value;
	
	public LongValuePacket()
	{
		super();
		messageType = 16;
	}
	
	@Override
	public String toString()
	{
		return StringHelpers.appendLongAndString(new StringBuilder()
				.append(StringDecoder.decode("", 261, 20, 17)), this.value, "");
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
		stream.writeByte((byte) 16);
		stream.writeLong(this.value);
	}
	
	public LongValuePacket(long value)
	{
		super();
		this.messageType = 16;
		this.value = value;
	}
}
