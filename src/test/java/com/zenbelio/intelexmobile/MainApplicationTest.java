/*
 * Verifies MainApplication's startup and NotificationKillerService's cleanup under Robolectric,
 * which builds the application from the manifest and runs its onCreate before each test. One test
 * reads the started-service intent and the host's package list. The others call onTaskRemoved
 * directly, once against real notifications and once with a service whose lookups throw.
 */
package com.zenbelio.intelexmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import com.facebook.react.ReactNativeHost;
import com.reactlibrary.KeepDeviceAwakePackage;
import com.zenbelio.reactnative.RNDeviceModelNamePackage;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

  @Test
  public void startStartsTheServiceAndHandsThePackagesToTheHost() throws Exception {
    MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    // The intent recorded when onCreate called startService.
    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(NotificationKillerService.class.getName(), started.getComponent().getClassName());

    // getPackages is protected in ReactNativeHost and this class sits in another package, so it is
    // invoked through reflection.
    Method getPackages = ReactNativeHost.class.getDeclaredMethod("getPackages");
    getPackages.setAccessible(true);
    List<?> packages = (List<?>) getPackages.invoke(app.getReactNativeHost());
    assertTrue(packages.get(1) instanceof KeepDeviceAwakePackage);
    assertTrue(packages.get(2) instanceof RNDeviceModelNamePackage);
  }

  @Test
  public void removingTheTaskCancelsOnlyTheSyncNotification() {
    Context app = RuntimeEnvironment.getApplication();
    NotificationManager notifications = app.getSystemService(NotificationManager.class);
    notifications.notify(1, new Notification());
    notifications.notify(2, new Notification());

    // A null intent is passed, so the cleanup cannot depend on it; the assertions below require id
    // 1 cancelled and id 2 kept.
    Robolectric.buildService(NotificationKillerService.class).create().get().onTaskRemoved(null);

    StatusBarNotification[] left = notifications.getActiveNotifications();
    assertEquals(1, left.length);
    assertEquals(2, left[0].getId());
  }

  /**
   * Every getSystemService call throws, so any lookup the service makes fails.
   */
  public static class FailingService extends NotificationKillerService {
    @Override
    public Object getSystemService(String name) {
      throw new IllegalStateException("no notification service");
    }
  }

  @Test
  public void removingTheTaskSwallowsAFailure() {
    // No assertion: the test fails only if onTaskRemoved lets the exception escape.
    Robolectric.buildService(FailingService.class).create().get().onTaskRemoved(null);
  }
}
