/*
 * A static boolean starts as false and changes only when some code assigns it.
 */
package com.ixvoro.videocall;

/**
 * CallActivity reads bools. Nothing in the app opens a web page, so it stays false.
 */
public class Web_view {
    public static boolean bools;
}
