/*
 * Supplies a fixed byte array as an HTTP upload body. getLength reports the array size, and read
 * copies the next chunk into the sink's buffer and moves offset forward. rewind sets offset back
 * to zero so the body can be sent again.
 */
package app.network;

import android.net.http.UploadDataProvider;
import android.net.http.UploadDataSink;

import java.nio.ByteBuffer;

public final class ByteArrayUploadProvider extends UploadDataProvider {

    public final byte[] data;
    public int offset;

    public ByteArrayUploadProvider(byte[] data) {
        this.data = data;
    }

    @Override
    public final long getLength() {
        return data.length;
    }

    @Override
    public final void read(UploadDataSink sink, ByteBuffer buffer) {
        // The copy is capped by the buffer's free space. For example, 10 bytes left and 4 free
        // copies 4 bytes.
        int bytesWritten = Math.min(buffer.remaining(), data.length - offset);
        buffer.put(data, offset, bytesWritten);
        offset += bytesWritten;
        RequestHelper.signalReadSucceeded(sink);
    }

    @Override
    public final void rewind(UploadDataSink sink) {
        offset = 0;
        sink.onRewindSucceeded();
    }
}
