/*
 * Walks through app startup the way React Native would. It gathers every native module from the
 * host's packages and calls each custom module with values read from system properties. It then
 * posts two notifications, removes the task through the service the app started, and prints every
 * result.
 */
package com.facebook.react;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.reactlibrary.KeepDeviceAwakeModule;
import com.zenbelio.intelexmobile.NotificationKillerService;
import com.zenbelio.reactnative.RNDeviceModelNameModule;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/**
 * The start example: plays React Native's part (its runtime can't run here) for the app that
 * Robolectric created from the manifest. It prints and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

  @Test
  public void start() {
    Application app = RuntimeEnvironment.getApplication();
    ReactApplicationContext context = new ReactApplicationContext(app);
    Map<String, NativeModule> modules = new HashMap<>();
    // Because this class sits in com.facebook.react, it can call the protected getPackages
    // directly; TurboReactPackage instances are skipped, and a later module with a repeated name
    // replaces the earlier one in the map.
    for (ReactPackage reactPackage : ((ReactApplication) app).getReactNativeHost().getPackages()) {
      if (!(reactPackage instanceof TurboReactPackage)) {
        for (NativeModule module : reactPackage.createNativeModules(context)) {
          modules.put(module.getName(), module);
        }
      }
    }

    // The system properties device, model, text and number must be set when the test runs;
    // Integer.parseInt throws NumberFormatException if number is missing or not an integer.
    ShadowBuild.setDevice(System.getProperty("device"));
    ShadowBuild.setModel(System.getProperty("model"));
    ((RNDeviceModelNameModule) modules.get("RNDeviceModelName")).getDeviceModelName(new PromiseImpl(
        args -> System.out.println("RNDeviceModelName.getDeviceModelName resolved: " + args[0]),
        args -> System.out.println("RNDeviceModelName.getDeviceModelName rejected: " + args[0])));
    ((KeepDeviceAwakeModule) modules.get("KeepDeviceAwake")).sampleMethod(
        System.getProperty("text"), Integer.parseInt(System.getProperty("number")),
        args -> System.out.println("KeepDeviceAwake.sampleMethod called back: " + Arrays.toString(args)));

    NotificationManager notifications = app.getSystemService(NotificationManager.class);
    notifications.notify(1, new Notification());
    notifications.notify(2, new Notification());
    // Reuses the intent the app passed to startService in onCreate; it is null if no service was
    // started.
    Intent started = shadowOf(app).getNextStartedService();
    Robolectric.buildService(NotificationKillerService.class, started).create().get().onTaskRemoved(started);
    // MainApplicationTest expects only id 2 to be left here, since the service cancels id 1.
    System.out.print("Task removed; notifications left:");
    for (StatusBarNotification left : notifications.getActiveNotifications()) {
      System.out.print(" " + left.getId());
    }
    System.out.println();
  }
}
