/*
 * Stand-in for LWUIT's com.sun.lwuit.plaf.Border: the stand-in draws no borders.
 */
package com.sun.lwuit.plaf;

public class Border {
}
