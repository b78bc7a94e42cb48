/*
 * Tests how RNDeviceModelNameModule picks a name. A device and model pair listed in its asset
 * yields the asset name, which is saved under "device:model" and preferred on later calls.
 * Unlisted pairs and unreadable saved values fall back to manufacturer plus model.
 */
package com.zenbelio.reactnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class RNDeviceModelNameModuleTest {

  private RNDeviceModelNameModule module;
  private SharedPreferences saved;

  @Before
  public void setUp() {
    Context app = RuntimeEnvironment.getApplication();
    module = (RNDeviceModelNameModule) new RNDeviceModelNamePackage()
        .createNativeModules(new ReactApplicationContext(app)).get(0);
    // Opens the preferences file the module writes to, so tests can read or seed saved names;
    // manufacturer Acme marks fallback results.
    saved = app.getSharedPreferences("saved_device_name", Context.MODE_PRIVATE);
    ShadowBuild.setManufacturer("Acme");
  }

  /**
   * A rejection records null, so the size check proves the promise settled exactly once before
   * returning.
   */
  private Object resolve() {
    List<Object> resolved = new ArrayList<>();
    module.getDeviceModelName(new PromiseImpl(args -> resolved.add(args[0]), args -> resolved.add(null)));
    assertEquals(1, resolved.size());
    return resolved.get(0);
  }

  @Test
  public void listedDeviceResolvesItsNameFromTheAssetAndStoresIt() {
    ShadowBuild.setDevice("SUNFISH");
    ShadowBuild.setModel("pixel 4A");
    assertEquals("Google Pixel 4a", resolve());
    assertEquals("Google Pixel 4a", saved.getString("SUNFISH:pixel 4A", null));

    // Overwriting the saved value shows that a saved name wins over the asset.
    saved.edit().putString("SUNFISH:pixel 4A", "Stored name").commit();
    assertEquals("Stored name", resolve());
  }

  @Test
  public void unlistedDeviceResolvesBuildNamesAndStoresNothing() {
    ShadowBuild.setDevice("sunfish");
    ShadowBuild.setModel("X1");
    assertEquals("Acme X1", resolve());
    assertTrue(saved.getAll().isEmpty());
  }

  @Test
  public void failingLookupStillResolvesBuildNames() {
    ShadowBuild.setDevice("sunfish");
    ShadowBuild.setModel("Pixel 4a");
    // An int stored under the key cannot be read back as a string name; the module still resolves
    // manufacturer and model.
    saved.edit().putInt("sunfish:Pixel 4a", 1).commit();
    assertEquals("Acme Pixel 4a", resolve());
  }
}
