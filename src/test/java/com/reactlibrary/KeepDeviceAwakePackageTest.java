/*
 * Checks that KeepDeviceAwakePackage registers exactly one module named KeepDeviceAwake and no
 * view managers. It also checks that the module's sampleMethod calls its callback once with a
 * single message.
 */
package com.reactlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeepDeviceAwakePackageTest {

  @Test
  public void registersModuleThatEchoesItsArguments() {
    ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    KeepDeviceAwakePackage reactPackage = new KeepDeviceAwakePackage();
    List<NativeModule> modules = reactPackage.createNativeModules(context);
    assertEquals(1, modules.size());
    assertEquals("KeepDeviceAwake", modules.get(0).getName());
    assertTrue(reactPackage.createViewManagers(context).isEmpty());

    // Each callback invocation is recorded as a list of its arguments, so the equality check
    // proves one call with one argument: "a" and 3 yield "Received numberArgument: 3
    // stringArgument: a".
    List<Object> calls = new ArrayList<>();
    ((KeepDeviceAwakeModule) modules.get(0)).sampleMethod("a", 3, args -> calls.add(Arrays.asList(args)));
    assertEquals(Arrays.asList(Arrays.asList("Received numberArgument: 3 stringArgument: a")), calls);
  }
}
