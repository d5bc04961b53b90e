// Stand-in for androidx.browser's TrustedWebActivityServiceConnectionPool: the files reach its private connections (b).
package androidx.browser.trusted;

import android.net.Uri;
import java.util.HashMap;
import java.util.Map;

public final class TrustedWebActivityServiceConnectionPool {
    public final Map<Uri, Object> b = new HashMap<>();
}
