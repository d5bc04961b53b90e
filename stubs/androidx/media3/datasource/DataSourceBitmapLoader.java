// Stand-in for media3-datasource's DataSourceBitmapLoader: CallableTask reads its private fields
// (options, maximumOutputDimension, dataSourceFactory).
package androidx.media3.datasource;

import android.graphics.BitmapFactory;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;

public final class DataSourceBitmapLoader {
    public static final Supplier<ListeningExecutorService> DEFAULT_EXECUTOR_SERVICE =
            Suppliers.memoize(() -> MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor()));

    public final DataSource.Factory dataSourceFactory;
    public final BitmapFactory.Options options;
    public final int maximumOutputDimension;

    public DataSourceBitmapLoader(DataSource.Factory dataSourceFactory, BitmapFactory.Options options, int maximumOutputDimension) {
        this.dataSourceFactory = dataSourceFactory;
        this.options = options;
        this.maximumOutputDimension = maximumOutputDimension;
    }
}
