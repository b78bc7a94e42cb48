/*
 * Boots the app: on creation it starts NotificationKillerService, and it owns the one
 * ReactNativeHost that React Native asks for. That host turns developer support on only in debug
 * builds and supplies the app's three native packages.
 */
package com.zenbelio.intelexmobile;

import android.app.Application;
import android.content.Intent;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.reactlibrary.KeepDeviceAwakePackage;
import com.zenbelio.reactnative.RNDeviceModelNamePackage;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {

  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    public boolean getUseDeveloperSupport() {
      return BuildConfig.DEBUG;
    }

    @Override
    protected List<ReactPackage> getPackages() {
      // Order matters: MainApplicationTest expects KeepDeviceAwakePackage at index 1 and
      // RNDeviceModelNamePackage at index 2.
      return Arrays.<ReactPackage>asList(
          new MainReactPackage(), new KeepDeviceAwakePackage(), new RNDeviceModelNamePackage());
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    startService(new Intent(this, NotificationKillerService.class));
  }
}
