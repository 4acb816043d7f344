/*
 * Reads the R.java that aapt generated under target/aapt-r and compares it with the checked-in
 * com.calvedor.R classes and the runtime resource table. For every int id, the hex value must
 * match the checked-in field, and the table must resolve it back to the same package, type and
 * name.
 */
package com.calvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The table aapt builds from res/ gives every resource the id that the checked-in R.java holds. */
@RunWith(RobolectricTestRunner.class)
public class RClassMatchesResourceTableTest {

    @Test
    public void aaptIdsEqualRJava() throws Exception {
        String aaptR = new String(Files.readAllBytes(Paths.get("target/aapt-r/R.java")), StandardCharsets.UTF_8);
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Group 1 matches a nested class header and sets the current type. Groups 2 and 3 match a
        // field name and its eight-digit lowercase hex id.
        Matcher m = Pattern.compile("class (\\w+) \\{|int (\\w+)=(0x[0-9a-f]{8});").matcher(aaptR);
        String type = null;
        int checked = 0;
        while (m.find()) {
            if (m.group(1) != null) {
                type = m.group(1);
                continue;
            }
            // Styleable ints are attribute indices, not resource ids, so they have no resource
            // name to check.
            if (type.equals("styleable")) {
                continue;
            }
            int id = Integer.decode(m.group(3));
            int mine = Class.forName("com.calvedor.R$" + type).getField(m.group(2)).getInt(null);
            assertEquals(type + "/" + m.group(2), String.format("0x%08x", mine), m.group(3));
            assertEquals("com.calvedor:" + type + "/" + m.group(2), res.getResourceName(id));
            checked++;
        }
        // Guards against a regex that matches nothing, which would make the loop check zero ids
        // and pass.
        assertTrue(checked > 1000);
    }
}
