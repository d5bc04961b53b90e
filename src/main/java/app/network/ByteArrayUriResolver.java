/*
 * Resolves every URI to the same byte array given at construction, whatever URI the data source
 * opens.
 */
package app.network;

import android.net.Uri;

import androidx.media3.datasource.ByteArrayDataSource;

public final class ByteArrayUriResolver implements ByteArrayDataSource.UriResolver {

    public final byte[] data;

    public ByteArrayUriResolver(byte[] data) {
        this.data = data;
    }

    @Override
    public final byte[] resolve(Uri uri) {
        return data;
    }
}
