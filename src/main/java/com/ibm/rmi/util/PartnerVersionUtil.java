package com.ibm.rmi.util;

/** Version numbers that the runtime classes share with the tools. */
public class PartnerVersionUtil {
    /** Major version of this build; a constant, so that the tools inline it. */
    public static final short ORB_MAJOR = 7;
}
