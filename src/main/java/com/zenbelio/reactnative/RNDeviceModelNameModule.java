/*
 * Makes DeviceLocalLookup available to JavaScript as "RNDeviceModelName"; getDeviceModelName
 * resolves a promise with the device name.
 */
package com.zenbelio.reactnative;

import android.os.Build;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class RNDeviceModelNameModule extends ReactContextBaseJavaModule {

  private final ReactApplicationContext reactContext;

  public RNDeviceModelNameModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
  }

  @Override
  public String getName() {
    return "RNDeviceModelName";
  }

  @ReactMethod
  public void getDeviceModelName(final Promise promise) {
    try {
      String deviceName = DeviceLocalLookup.getDeviceName(reactContext);
      promise.resolve(deviceName);
    } catch (Exception e) {
      e.printStackTrace();
      // A failed lookup still resolves the promise and never rejects it, using the same
      // manufacturer-and-model string that the lookup returns when no entry matches.
      promise.resolve(String.format("%s %s", Build.MANUFACTURER, Build.MODEL));
    } finally {
      // Invoke GC
      System.gc();
    }
  }
}
