/*
 * Tests the tools' Version against the runtime version classes: its main output, its build level
 * and major version, and its probes of the runtime. The last test loads a second copy of the
 * tools' Version through a loader that hides the runtime Version, so the probes report false,
 * null, 0 and false.
 */
package com.ibm.tools.rmic.iiop;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import org.junit.Test;

public class VersionTest {
    @Test
    public void mainPrintsNameAndBuild() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush makes what main prints reach the buffer before it is read.
        System.setOut(new PrintStream(printed, true));
        try {
            Version.main(new String[] {"ignored"});
        } finally {
            // Restoring in finally keeps later tests printing even if main throws.
            System.setOut(out);
        }
        assertEquals(Version.PROJECT_NAME + " build orb727-20160421.01", printed.toString().trim());
    }

    @Test
    public void toolsVersion() {
        assertEquals(Version.FULL, Version.asString());
        assertEquals("orb727-20160421.01", Version.getBuildLevel());
        assertEquals(7, Version.getVersionMajor());
    }

    @Test
    public void runtimePresentIsLoadableAndCompatible() {
        assertTrue(Version.runtimeIsLoadable());
        assertEquals("orb727-20160421.01", Version.getRuntimeBuildLevel());
        assertEquals(7, Version.getRuntimeVersionMajor());
        assertTrue(Version.runtimeAndToolsAreCompatible());
    }

    @Test
    public void runtimeAbsentIsNotLoadableNorCompatible() throws Exception {
        URL classes = Version.class.getProtectionDomain().getCodeSource().getLocation();
        // A null parent makes this loader read the tools classes itself rather than delegate to
        // the test's loader.
        ClassLoader withoutRuntime = new URLClassLoader(new URL[] {classes}, null) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Refusing this one name makes the runtime look absent.
                if (name.equals("com.ibm.rmi.util.Version")) {
                    throw new ClassNotFoundException(name);
                }
                return super.loadClass(name, resolve);
            }
        };
        // The copy is a different class from the test's Version, so it is called through
        // reflection.
        Class<?> tools = Class.forName(Version.class.getName(), true, withoutRuntime);
        assertEquals(false, tools.getMethod("runtimeIsLoadable").invoke(null));
        assertNull(tools.getMethod("getRuntimeBuildLevel").invoke(null));
        assertEquals((short) 0, tools.getMethod("getRuntimeVersionMajor").invoke(null));
        assertEquals(false, tools.getMethod("runtimeAndToolsAreCompatible").invoke(null));
    }
}
