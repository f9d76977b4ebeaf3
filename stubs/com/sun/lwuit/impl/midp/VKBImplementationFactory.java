/*
 * Stand-in for LWUIT's com.sun.lwuit.impl.midp.VKBImplementationFactory: the stand-in has no
 * touch keyboard to set up; text is typed in the phone's own editor.
 */
package com.sun.lwuit.impl.midp;

public class VKBImplementationFactory {

    public static void init() {
    }
}
