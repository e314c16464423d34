package com.ibm.tools.rmic.iiop;

import com.ibm.rmi.util.PartnerVersionUtil;

public class Version {
    public static final String PROJECT_NAME = "IBM Compiler for RMI over IIOP";

    /** Build identifier of the current build. */

    public static final String BUILD = getBuildId();

    /** Internal representation of version and build identifier. */

    public static final String FULL = PROJECT_NAME + " build " + BUILD;

    /** Build identifier of runtime classes accessed, if any. */

    private static String runtimeBuildLevel;

    /** Version identifier of runtime classes accessed, if any. */

    private static short runtimeVersionMajor = 0;
    private static short inlineVersionMajor = PartnerVersionUtil.ORB_MAJOR;
    
    static {
        try {
            // Probes for the runtime classes. Absence leaves runtimeBuildLevel null, which
            // runtimeIsLoadable() reports as false.
            Class.forName("com.ibm.rmi.util.Version");
            try {
                runtimeBuildLevel = com.ibm.rmi.util.Version.getBuildLevel();
            } catch (NoSuchMethodError e) {
                // An older runtime without getBuildLevel still counts as loadable; only a missing
                // class yields null.
                runtimeBuildLevel = "unknown";
            }
            try{
               // If the runtime lacks this method, the major stays 0, so
               // runtimeAndToolsAreCompatible() is true only when the inline major is also 0.
               runtimeVersionMajor = com.ibm.rmi.util.Version.getVersionMajor();
            }catch(NoSuchMethodError e){
               // ignore
            }
        } catch (ClassNotFoundException e) {
            runtimeBuildLevel = null;
        }
    }

    /**
     * Obtain and return build identifier.
     * 
     * @return Build identifier of this build.
     */

    private static String getBuildId() {
        return "orb727-20160421.01";
    }

    public static String asString() {
        return FULL;
    }

    public static String getBuildLevel() {
        return BUILD;
    }

    public static String getRuntimeBuildLevel() {
        return runtimeBuildLevel;
    }


    public static boolean runtimeIsLoadable() {
        return (runtimeBuildLevel != null);
    }
    
    public static boolean runtimeAndToolsAreCompatible() {
        // Only major versions are compared; a runtime that is not loadable keeps major 0.
        return runtimeVersionMajor == inlineVersionMajor;
    }
    
    public static short getVersionMajor() {
        return inlineVersionMajor;
    }
    
    public static short getRuntimeVersionMajor() {
        return runtimeVersionMajor;
    }
    
    /**
     * Main program. Displays contents of <code>Version.FULL</code> to 
     * the standard output stream.
     * 
     * @param args Command-line arguments are ignored.
     */
    
    public static void main(String[] args) {
       
        System.out.println(FULL);
    }
}
