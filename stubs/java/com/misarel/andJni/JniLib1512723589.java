// Stand-in for the native method table of the Everisk loader (a protection tool moved the bodies of
// many loaderUtils methods into a native library that is not in the tree and can't be had). Each
// entry takes the packed arguments (the last one is the hidden method's index) and, with no native
// body behind it, does nothing and answers the neutral value of its type: 0, false or null. The
// hidden bodies are not rebuilt here.
package com.misarel.andJni;

public class JniLib1512723589 {

    public static void cV(Object[] args) {
    }

    public static int cI(Object[] args) {
        return 0;
    }

    public static long cJ(Object[] args) {
        return 0L;
    }

    public static short cS(Object[] args) {
        return 0;
    }

    public static boolean cZ(Object[] args) {
        return false;
    }

    public static Object cL(Object[] args) {
        return null;
    }
}
