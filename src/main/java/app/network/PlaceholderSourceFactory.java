/*
 * A data source factory that returns a new PlaceholderDataSource on every createDataSource call.
 */
package app.network;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.PlaceholderDataSource;

public final class PlaceholderSourceFactory implements DataSource.Factory {

  @Override
  public final DataSource createDataSource() {
    return new PlaceholderDataSource();
  }
}
