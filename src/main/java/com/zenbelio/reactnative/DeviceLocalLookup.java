/*
 * Builds a readable "manufacturer model" name for the current device. It first checks a
 * SharedPreferences cache, then searches the bundled supportedDevices.json asset and caches any
 * match. If nothing matches, it falls back to Build.MANUFACTURER and Build.MODEL. The stream
 * helpers read the asset into one string and close it.
 */
package com.zenbelio.reactnative;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceLocalLookup {

  private static final String SHARED_PREF_NAME = "saved_device_name";
  /**
   * A "\n" is added after every line, so the result always ends with a newline.
   */
  public static String convertStreamToString(InputStream is) throws Exception {
    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
    StringBuilder sb = new StringBuilder();

    String line = null;
    while ((line = reader.readLine()) != null) {
      sb.append(line).append("\n");
    }
    reader.close();
    return sb.toString();
  }

  public static String getStringFromStream(InputStream stream) throws Exception {
    String retval = convertStreamToString(stream);
    stream.close();
    return retval;
  }

  public static String getDeviceName(Context context) throws Exception{

    final SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
    // The cache key joins device and model, e.g. "abc" and "X1" give "abc:X1".
    final String deviceCode = String.format("%s:%s", Build.DEVICE, Build.MODEL);

    String savedDeviceName = sharedPreferences.getString(deviceCode, null);

    if (savedDeviceName != null) {
      return savedDeviceName;
    }

    // Each entry needs device, model, manufacturer and brandname keys; getString throws on a
    // missing key, and the exception reaches the caller.
    final String json = getStringFromStream(context.getAssets().open("supportedDevices.json"));
    JSONArray deviceList = new JSONArray(json);

    int i;
    final int len = deviceList.length();

    for (i = 0; i < len; i++) {
      final JSONObject theDevice = deviceList.getJSONObject(i);
      final String device = theDevice.getString("device");
      final String model = theDevice.getString("model");
      final String manufacturer = theDevice.getString("manufacturer");
      final String brandName = theDevice.getString("brandname");

      boolean deviceFound = false;

      // An entry matches when its device equals Build.DEVICE and its model equals Build.MODEL,
      // both ignoring case; the first match in array order wins.
      if (device.equalsIgnoreCase(Build.DEVICE) && model == null) {
        deviceFound = true;
      }
      else if (device.equalsIgnoreCase(Build.DEVICE) && model.equalsIgnoreCase(Build.MODEL)) {
        deviceFound = true;
      }

      if (deviceFound)
      {
        CharSequence brand;

        if (manufacturer == null) {
          brand = "Unknown Manufacturer";
        }
        else
        {
          brand = manufacturer;
        }

        CharSequence brandmodel;

        if (brandName == null)
        {
          if (model == null)
          {
            brandmodel = Build.MODEL;
          }
          else
          {
            brandmodel = model;
          }
        }
        else
        {
          brandmodel = brandName;
        }

        // For example, manufacturer "Acme" and brandname "Tab 8" give "Acme Tab 8", which apply
        // saves asynchronously under the device key.
        CharSequence manufacturerBrandName = String.format("%s %s", brand, brandmodel);
        final SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString(deviceCode, manufacturerBrandName.toString());
        editor.apply();

        return manufacturerBrandName.toString();
      }
    }

    // Nothing is cached on a miss, so the next call parses the asset again.
    return String.format("%s %s", Build.MANUFACTURER, Build.MODEL);

  }

}
