/*
 * Exposes a React Native module under the name "KeepDeviceAwake" whose one bridge method sends its
 * arguments back to JavaScript as a single formatted string through the supplied callback.
 */
package com.reactlibrary;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class KeepDeviceAwakeModule extends ReactContextBaseJavaModule {

  private final ReactApplicationContext reactContext;

  public KeepDeviceAwakeModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
  }

  @Override
  public String getName() {
    return "KeepDeviceAwake";
  }

  @ReactMethod
  public void sampleMethod(String stringArgument, int numberArgument, Callback callback) {
    // For example, arguments "a" and 3 give "Received numberArgument: 3 stringArgument: a".
    callback.invoke("Received numberArgument: " + numberArgument + " stringArgument: " + stringArgument);
  }
}
