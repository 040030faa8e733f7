package com.zalnomex.payment;

/**
 * State shared with the Everisk loader: errno is the last system error number it met (0 for none).
 */
public class SystemState {
    private static final SystemState instance = new SystemState();

    public volatile int errno;

    public static SystemState getInstance() {
        return instance;
    }
}
