/*
 * Verifies that aapt packages each resource id from the generated R class, except those in
 * R.styleable, by matching each id against aapt's resource-table dump.
 */
package com.ralredex.HappyDolphin3DSlotsFree;

import java.lang.reflect.Field;
import org.junit.Assert;
import org.junit.Test;

public class RTest {
  @Test
  public void aaptPacksEveryIdOfR() throws Exception {
    // If packaging fails, && skips the dump, so stdout is empty and the first id assertion fails.
    String dump = new String(new ProcessBuilder("sh", "-c", "aapt package -f -M src/main/AndroidManifest.xml"
        + " -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -F target/app.apk"
        + " && aapt dump resources target/app.apk").start().getInputStream().readAllBytes());
    for (Class<?> type : R.class.getClasses()) {
      // R.styleable holds int arrays, which getInt cannot read.
      for (Field field : type == R.styleable.class ? new Field[0] : type.getFields()) {
        // For example, R.drawable.icon = 0x7f020000 gives "0x7f020000 <package>:drawable/icon:".
        String line = String.format("0x%08x %s:%s/%s:", field.getInt(null), R.class.getPackageName(),
            type.getSimpleName(), field.getName());
        Assert.assertTrue(line, dump.contains(line));
      }
    }
  }
}
