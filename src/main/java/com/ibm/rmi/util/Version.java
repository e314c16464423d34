package com.ibm.rmi.util;

/** Version of the runtime classes, which the tools' Version probes. */
public class Version {
    public static String getBuildLevel() {
        return "orb727-20160421.01";
    }

    public static short getVersionMajor() {
        return PartnerVersionUtil.ORB_MAJOR;
    }
}
