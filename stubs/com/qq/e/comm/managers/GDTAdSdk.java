package com.qq.e.comm.managers;

/**
 * Stand-in for the GDT (Tencent) ad SDK's global settings. It holds only the test switch: while
 * {@link #noFill} is set every GDT ad answers "no ad" instead of serving its blank ad.
 */
public class GDTAdSdk {
    /** When true, every GDT load reports no ad. */
    public static boolean noFill = false;
}
