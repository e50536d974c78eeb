/*
 * Builds the app's resources with aapt to get its text symbol table, then checks that every field
 * in R's nested classes, except styleable, appears there with the same name and hex value.
 */
package com.zenlatia.rostamnyimbompya;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.*;
import java.util.List;
import org.junit.Test;

public class RTest {
    @Test
    public void idsMatchAapt() throws Exception {
        // A nonzero aapt exit fails the test at once, before target/R.txt is read.
        assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
            "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", "target/app.ap_", "-J", "target",
            "--output-text-symbols", "target").inheritIO().start().waitFor());
        List<String> symbols = Files.readAllLines(Paths.get("target/R.txt"));
        // Each field must match a whole line of the form "int <class> <field> 0x<lowercase hex>",
        // so any difference in type, name or value fails the test.
        for (Class<?> type : R.class.getClasses())
            if (type != R.styleable.class)
                for (Field field : type.getFields())
                    assertTrue(field.toString(), symbols.contains("int " + type.getSimpleName() + " " + field.getName()
                        + " 0x" + Integer.toHexString(field.getInt(null))));
    }
}
