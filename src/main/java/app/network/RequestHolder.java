/*
 * Pairs a UrlRequest with an a_2 instance in one holder whose fields are final.
 */
package app.network;

import android.net.http.UrlRequest;

public final class RequestHolder {
    public final UrlRequest request;
    public final androidx.media3.datasource.a_2 dataSource;

    public RequestHolder(UrlRequest request, androidx.media3.datasource.a_2 dataSource) {
        this.request = request;
        this.dataSource = dataSource;
    }
}
