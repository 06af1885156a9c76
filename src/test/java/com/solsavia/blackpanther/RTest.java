/*
 * Checks that every public field in the nested R classes appears, with its id, in the resource
 * table aapt dumps from a package built from the manifest and resources.
 */
package com.solsavia.blackpanther;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdNamesItsResource() throws Exception {
        // The package must build, with exit code 0, before it is dumped.
        assertTrue(new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-F", "target/r.ap_").inheritIO().start().waitFor() == 0);
        String table = new String(new ProcessBuilder("aapt", "dump", "resources", "target/r.ap_").start()
                .getInputStream().readAllBytes());
        for (Class<?> type : R.class.getClasses())
            for (Field id : type.getFields()) {
                // An int 0x7f020000 in R.drawable named icon becomes 0x7f020000
                // com.solsavia.blackpanther:drawable/icon:.
                String line = String.format("0x%08x com.solsavia.blackpanther:%s/%s:", id.getInt(null),
                        type.getSimpleName(), id.getName());
                assertTrue(line, table.contains(line));
            }
    }
}
