package app.reflect;

import util.Appender;

/**
 * A media sample record.
 *
 * <pre>
 *   Field      Size  Type        Comments
 *   -----      ----  ----        --------
 *   flags         1  ubyte       see code
 *   offset        <  long
 *   duration      <  long        Optional.
 *   size          <  ulong       Size in bytes of the next field. Optional.
 *   payload       -  blob        Media data.
 *
 * </pre>
 */
public class MediaChunk extends Record
{
  /**
   * Position of this chunk relative to time 0.
   */
  public long offset;

  /**
   * Duration of this chunk, or -1 if unknown.
   */
  public long duration;

  /**
   * Size of this chunk payload in bytes, or -1 if the payload is sent single part.
   */
  public int size;

  /**
   * Raw media data.
   */
  public byte[] payload;


  public MediaChunk()
  {
    flags = 8;
    duration = -1L;
    size = -1;
  }

  @Override
  public String toString()
  {
    return Appender.append(new StringBuilder()
                .append(StringTable.get("", 212, 19, 111)).append(offset).append("")
                .append((duration >= 0L)
                        ? StringTable.get("", 231, 10, 82) + duration : "")
                .append(StringTable.get("", 241, 10, 75)).append(payload.length),
                isKeyFrame() ? StringTable.get("", 251, 10, 33) : "",
                "");
  }

  public boolean isKeyFrame()
  {
    return ( (flags & 1) > 0);
  }

  public boolean hasDuration()
  {
    return ( (flags & 4) > 0);
  }

  /**
   * Reads a media chunk  from this data stream.
   *
   */

  @Override
  public void readFrom(final DataStream stream)
  {
    offset = stream.readVarLong(null);
    duration = (hasDuration()) ? stream.readVarLong(null) : -1L;
    // bit 2 marks an explicit payload size
    size = ( (flags & 2) > 0) ? (int) stream.readVarLong(null) : -1;

    if (size > 0)
      payload = stream.readBytes(size);
    else
      payload = stream.readRemaining();
  }

  /**
   * Writes a chunk to this data stream.
   *
   */

  @Override
  public void writeTo(final DataStream stream)
  {
    stream.writeByte((byte) flags);
    stream.writeVarLong(offset);

    if (duration >= 0)
      stream.writeVarLong(duration);

    if (size >= 0)
      stream.writeVarLong(size);

    stream.writeBytes(payload);
  }

  /**
   * Constructor.
   *
   * @param offset
   *          position relative to time 0.
   * @param duration
   *          duration, or -1 if unknown.
   * @param size
   *          of the payload or -1 if the payload is sent single part.
   * @param payload
   *          a fragment of media data
   * @param keyFrame
   *          true for a key frame
   */

  public MediaChunk(final long offset, long duration, int size, byte[] payload, boolean keyFrame)
  {
    this.offset = offset;
    flags = 8;

    if (duration >= 0)
      flags = 12;

    if (size >= 0)
      flags |= 2;

    if (keyFrame)
      flags |= 1;

    this.duration = duration;
    this.size = size;
    this.payload = payload;
  }
}
