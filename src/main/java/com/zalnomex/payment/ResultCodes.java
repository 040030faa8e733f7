/*
 * Integer result codes held as compile-time constants, each named after its own value, so
 * comparisons can use a name instead of a bare literal. Because they are static final primitives,
 * the compiler copies the values into calling code, so changing one requires recompiling every
 * user.
 */
package com.zalnomex.payment;

public final class ResultCodes {
    public static final int CODE_0 = 0;
    public static final int CODE_10085 = 10085;
    public static final int CODE_10086 = 10086;
    public static final int CODE_10103 = 10103;
    public static final int CODE_10104 = 10104;
    public static final int CODE_10485 = 10485;
    public static final int CODE_11101 = 11101;
    public static final int CODE_32973 = 32973;
    public static final int CODE_5650 = 5650;
    public static final int CODE_5659 = 5659;
    public static final int CODE_5660 = 5660;
    public static final int CODE_5661 = 5661;
    public static final int CODE_5662 = 5662;
    public static final int CODE_5670 = 5670;
    public static final int CODE_64206 = 64206;
    public static final int CODE_64207 = 64207;
    public static final int CODE_64208 = 64208;
    public static final int CODE_64209 = 64209;
    public static final int CODE_67209 = 67209;
    public static final int CODE_765 = 765;
    public static final int CODE_888888 = 888888;
}
