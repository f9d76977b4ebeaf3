/*
 * Stand-in for LWUIT's com.sun.lwuit.animations.Transition: the stand-in animates nothing.
 */
package com.sun.lwuit.animations;

public abstract class Transition {
}
