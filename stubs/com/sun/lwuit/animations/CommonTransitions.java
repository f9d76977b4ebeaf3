/*
 * Stand-in for LWUIT's com.sun.lwuit.animations.CommonTransitions: a slide that the dialogs
 * accept; the stand-in shows them without animation.
 */
package com.sun.lwuit.animations;

public class CommonTransitions extends Transition {

    public static final int SLIDE_VERTICAL = 1;

    public static CommonTransitions createSlide(int type, boolean forward, int speed) {
        return new CommonTransitions();
    }
}
