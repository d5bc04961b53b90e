/*
 * Converts three paging numbers to and from the inherited byte payload as long pairs of a tag then
 * a value: 6 for offset, 1 for count, 7 for limit. writeFields encodes the fields and stores them
 * with setData, and readFields decodes data back into them.
 */
package app.reflect;

import text.Formatter;

public class PagingOptions extends WireMessage
{
    // defaults
    public long offset = -1;
    public long count = 0;
    public long limit = 10;

    public PagingOptions()
    {
        // Sets the inherited tag to 4 for every instance.
        tag = 4;
    }    
    
    // override methods
    @Override    
    public String toString()
    {
        return Formatter.format("", 1003, 3, 111,
              new StringBuilder().append(Format2.decode("", 956, 24, 63)).append(data.length).append(Format2.decode("", 980, 23, 86)).append(offset)) + 
            Format2.decode("", 1006, 22, 107) + count + Format2.decode("", 1028, 26, 2) + limit + "";
    }
    
    @Override    
    public void readFields()
    {
        long value = 0;
        DataStream stream = new DataStream(data);        
        while (stream.position < data.length) {
            value = stream.readLong(null);

            // A tag not matched below is consumed alone, so the following long is read as the next
            // tag.
            if (value == 6)
            {
                offset = stream.readLong(null);
                continue;
            }

            if (value == 1)
            {
                count = stream.readLong(null);
                continue;
            }

            if (value == 7)
            {
                limit = stream.readLong(null);
                continue;
            }
        }
    }      
    
    @Override
    public void writeFields()
    {
        DataStream stream = new DataStream();

        // Values at or past their defaults are omitted: offset below 0, count or limit at 0 or
        // below, so reading leaves those fields unchanged.
        if (offset >= 0)
        {
            stream.writeLong(6);
            stream.writeLong(offset);
        }

        if (count > 0)
        {
            stream.writeLong(1);
            stream.writeLong(count);
        }

        if (limit > 0)
        {
            stream.writeLong(7);
            stream.writeLong(limit);
        }

        this.setData(stream.getData());
    }      
}
