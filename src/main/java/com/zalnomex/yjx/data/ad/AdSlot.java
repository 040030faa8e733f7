package com.zalnomex.yjx.data.ad;

/**
 * Banner positions by the screen that shows them.
 */
public class AdSlot {

    public static final int HOME_BANNER = 0x01;
}
