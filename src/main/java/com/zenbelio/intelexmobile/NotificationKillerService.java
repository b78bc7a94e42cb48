/*
 * An Android service that cancels notification id 1 through the system NotificationManager when
 * the user removes the app's task; starting it only logs, and binding returns null.
 */
package com.zenbelio.intelexmobile;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class NotificationKillerService extends Service {

  private final String TAG = "ZenbelioMobile";

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    Log.d(TAG, "Service is started");
    return super.onStartCommand(intent, flags, startId);
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onTaskRemoved(Intent rootIntent) {
    super.onTaskRemoved(rootIntent);
    Log.d(TAG, "App was killed");
    // The catch stops a failure from leaving onTaskRemoved, so the closing log line runs whether
    // or not cancelling worked.
    try {
      cancelSyncNotifications();
    } catch (Exception e) {
      Log.e(TAG, "Something went wrong, notifications can't be canceled. Error: " + e.getMessage());
    }
    Log.d(TAG, "Notifications are canceled");
  }

  private void cancelSyncNotifications() {
    NotificationManager notificationManager =
        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    if (notificationManager != null) {
      // Only id 1 with no tag is cancelled; other notifications stay posted.
      notificationManager.cancel(1);
    }
  }
}
