/*
 * Receives a request's status. It stores the value in the first slot of the shared array and opens
 * the condition so a waiting thread can read it.
 */
package app.network;

import android.net.http.UrlRequest;

import androidx.media3.common.util.ConditionVariable;

public final class StatusListener implements UrlRequest.StatusListener {

  public final int[] statuses;
  public final ConditionVariable condition;

  public StatusListener(int[] statuses, ConditionVariable condition) {
    this.statuses = statuses;
    this.condition = condition;
  }

  @Override
  public final void onStatus(int status) {
    statuses[0] = status;
    condition.open();
  }
}
