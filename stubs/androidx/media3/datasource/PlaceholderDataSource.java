// Stand-in for media3-datasource's PlaceholderDataSource: PlaceholderSourceFactory calls its private
// constructor. A placeholder that cannot be opened or read.
package androidx.media3.datasource;

import android.net.Uri;

import java.io.IOException;

public final class PlaceholderDataSource implements DataSource {
    @Override
    public void addTransferListener(TransferListener transferListener) {
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        throw new IOException("cannot open " + dataSpec.uri);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Uri getUri() {
        return null;
    }

    @Override
    public void close() {
    }
}
