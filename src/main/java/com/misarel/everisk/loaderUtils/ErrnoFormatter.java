/*
 * Gathers device and network status. Connectivity is checked in Java, through ConnectivityManager
 * or by running the system ping command, while the remaining queries are forwarded to
 * JniLib1512723589. Each forwarding method packs its arguments into an Object array whose last
 * element is an integer. It then calls cI, cL, cZ or cV according to the result it needs: an int,
 * an Object cast to the declared type, a boolean, or nothing. The public NETWORK_ constants are
 * the type codes callers can compare results against.
 */
package com.misarel.everisk.loaderUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.misarel.andJni.JniLib1512723589;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ErrnoFormatter {

    /**
     * The text of a system error number, e.g. "errno 2 (No such file or directory)"; the number alone
     * when the system has no text for it.
     */
    public static String format(int errno) {
        try {
            return "errno " + errno + " (" + android.system.Os.strerror(errno) + ")";
        } catch (Throwable e) {
            return "errno " + errno;
        }
    }

    // network type
    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;
    public static final int NETWORK_ETHERNET = 3;
    public static final int NETWORK_BLUETOOTH = 4;
    public static final int NETWORK_UNKNOWN = 5;

    // flag
    private static final int FLAG_MOBILE_DATA = 16;
    private static final int FLAG_ROAMING = 17;
    private static final int FLAG_VPN = 18;


    // get device info
    /**
     * 网络是否连通
     */
    public static boolean isNetworkConnected(Context context){
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;

        // Any entry in the CONNECTED state is enough, so one connected interface among several
        // yields true. A null array or no connected entry yields false.
        NetworkInfo[] networkInfoArray = cm.getAllNetworkInfo();
        if (networkInfoArray != null) {
            for (int i = 0; i < networkInfoArray.length; i++) {
                if (networkInfoArray[i].getState() == NetworkInfo.State.CONNECTED)
                    return true;
            }
        }

        return false;
    }

    public static final boolean pingBaidu(){
        String line = null;
        Process p = null;
        BufferedReader in = null;
        try {
            // Sends three echo requests with an overall deadline of 100 seconds (-w). The
            // command's output is read to the end before waiting, so the process cannot stall on a
            // full output pipe.
            p = Runtime.getRuntime().exec("ping -c 3 -w 100 " + "www.baidu.com");
            InputStream input = p.getInputStream();
            in = new BufferedReader(new InputStreamReader(input));
            StringBuffer stringBuffer = new StringBuffer();
            while ((line = in.readLine()) != null) {
                stringBuffer.append(line);
            }
            // Exit status 0 means ping received at least one reply. Any other status, or an I/O or
            // interrupt exception, returns false.
            int status = p.waitFor();
            if (status == 0) {
                return true;
            } else {
                return false;
            }
        } catch (IOException | InterruptedException e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
        return false;
    }

    /**
     * 获取活动网络类型
     */
    public static int getNetworkType(Context context) {
        // The trailing integer is passed with the context in the argument array, and the native
        // int result is returned unchanged.
        return JniLib1512723589.cI(new Object[]{context, 109});
    }

    /**
     * 获取网络连接类型
     */
    public static String getNetworkTypeName(int netType) {
        // The int is boxed so it fits in the Object array. The returned Object is cast to String,
        // so any other result type would throw ClassCastException here.
        return (String) JniLib1512723589.cL(new Object[]{Integer.valueOf(netType), 108});
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        return (NetworkInfo) JniLib1512723589.cL(new Object[]{context, 107});
    }

    /**
     * 获取运营商名称
     */
    public static String getOperatorName(Context context) {
        return (String) JniLib1512723589.cL(new Object[]{context, 110});
    }

    /**
     * 判断当前手机是否处于飞行模式
     */
    public static boolean isAirplaneModeOn(Context context) {
        return JniLib1512723589.cZ(new Object[]{context, 115});
    }

    /**
     * 判断当前手机是否处于开发模式
     */
    public static boolean isDeveloperModeOn(Context context) {
        return JniLib1512723589.cZ(new Object[]{context, 116});
    }

    /**
     * isProxyEnabled
     */
    public static boolean isProxyEnabled(Context context) {
        return JniLib1512723589.cZ(new Object[]{context, 120});
    }

    /**
     * isRooted
     */
    public static boolean isRooted(Context context) {
        return JniLib1512723589.cZ(new Object[]{context, 118});
    }

    /**
     * isEmulator
     */
    public static boolean isEmulator(Context context) {
        return JniLib1512723589.cZ(new Object[]{context, 119});
    }

    /**
     * Debuggable
     */
    public static boolean isDebuggable(Context context) {
        return JniLib1512723589.cZ(new Object[]{context, 113});
    }

    /**
     * Usb Debug On
     */
    public static boolean isUsbDebugOn(Context context) {
        return JniLib1512723589.cZ(new Object[]{context, 114});
    }
    /**
     * isMockLocationOn
     */
    public static boolean isMockLocationOn(Context context) {
        return JniLib1512723589.cZ(new Object[]{context, 117});
    }

    /**
     * clearCache
     */
    public static void clearCache(Context context) {
        JniLib1512723589.cV(new Object[]{context, 121});
    }

    /**
     * getDeviceId
     */
    public static String getDeviceId(Context context) {
        return (String) JniLib1512723589.cL(new Object[]{context, 111});
    }

    /**
     * getBatteryLevel
     */
    public static int getBatteryLevel(Context context) {
        return JniLib1512723589.cI(new Object[]{context, 112});
    }

}
