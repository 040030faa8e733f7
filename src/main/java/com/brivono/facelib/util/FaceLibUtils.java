/*
 * Collects static helpers used across the library: optional file logging, copying and loading of
 * bundled native libraries, reflective lookup of the application Context, Android device checks,
 * Handler-based thread dispatch, and small byte codecs for BCD, big- and little-endian integers,
 * hex text, TLV records and command frames. The nested classes do not call each other, except that
 * ApduBuilder parses its hex strings through HexUtil. The only shared state is the logger and the
 * main and worker Handlers. Each is created on first use and then reused. loadNativeLibs has to
 * finish before anything calls into the libraries it loads.
 */
package com.brivono.facelib.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.brivono.facelib.impl.IBank;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class FaceLibUtils {
    /**
     * Created lazily by log() on the first call made while logging is enabled; it stays null if
     * logging is never enabled.
     */
    private static FileLogger logger = null;
    /**
     * Used only to reach this class for getResourceAsStream, so resource paths are resolved
     * against this class's loader.
     */
    static FaceLibUtils instance = new FaceLibUtils();
    private static String TAG =  "Util";

    /**
     * Does nothing while FileLogger.enabled is false. Otherwise it writes to faceLog.txt, creating
     * the logger on first use.
     */
    public static synchronized void log(int level, String tag, String log) {
        if (!FileLogger.enabled) return;
        if (logger == null) {
            logger = new FileLogger("faceLog.txt");
        }
        logger.write(level, tag, log);
    }

    /**
     * Skips the flush when no log line has been written yet, because the logger does not exist
     * until then.
     */
    public static void flushLog() {
        if (!FileLogger.enabled) return;
        if (logger != null)
            logger.flush();
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals("mounted");
    }
    /**
     * Returns a uniform value in [min, max] inclusive, or -1 for a negative bound or min > max.
     * Since valid results are never negative, -1 cannot be mistaken for one. Example: min 3, max 5
     * gives Math.random()*3 in [0,3), which truncates to 0..2, plus 3 gives 3..5.
     */
    public static int randomInt(int min, int max) {
        return (min > max || min < 0 || max < 0) ? -1 : ((int)(Math.random() * (max - min + 1)) + min);
    }

    /**
     * Copies each bundled .so into the app's private files directory and loads it there by
     * absolute path, which System.load requires. The arm64-v8a build is used when the primary ABI
     * is arm64-v8a; every other ABI gets the armeabi-v7a build. libcvfinance_api is handled before
     * libjnidispatch.
     */
    public static void loadNativeLibs(Context context) {
        File[] fileArr = new File[2];
        fileArr[0] = new File(context.getFilesDir() + File.separator + "libcvfinance_api.so");
        fileArr[1] = new File(context.getFilesDir() + File.separator + "libjnidispatch.so");
        String[] fileResources = {"/", "/" };
        if (Build.CPU_ABI.equalsIgnoreCase("arm64-v8a")) {
            fileResources[0] = fileResources[0] + "arm64-v8a";
            fileResources[1] = fileResources[1] + "arm64-v8a";
        }else {
            fileResources[0] = fileResources[0] + "armeabi-v7a";
            fileResources[1] = fileResources[1] + "armeabi-v7a";
        }
        fileResources[0] = fileResources[0] + "/libcvfinance_api.so";
        fileResources[1] = fileResources[1] + "/libjnidispatch.so";
        for(int i = 0; i < 2; i++) {
            log(Log.ERROR,TAG,"fileArr: " +i);
            File file = fileArr[i];
            // Reuse an already extracted library if its MD5 matches the bundled resource
            if (file.exists()) {

                // This one-byte array stands in when the file cannot be hashed. It then fails the
                // comparison with the resource digest, so the library is copied again.
                byte[] b1 = new byte[1];
                InputStream inputStream1 = null;
                try {
                    inputStream1 = new FileInputStream(file);
                    MessageDigest messageDigest = MessageDigest.getInstance("md5");
                    byte[] bytes = new byte[1024];
                    int count;
                    while ((count = inputStream1.read(bytes)) > 0) {
                        messageDigest.update(bytes, 0, count);
                    }
                    b1 = messageDigest.digest();
                } catch (FileNotFoundException e) {
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (inputStream1 != null) {
                        try {
                            inputStream1.close();
                        } catch (IOException e) {
                        }
                    }
                }
                byte[] b2 = null;
                InputStream inputStream2 = instance.getClass().getResourceAsStream(fileResources[i]);

                try {
                    MessageDigest messageDigest = MessageDigest.getInstance("md5");
                    byte[] bytes = new byte[1024];
                    int count;
                    while ((count = inputStream2.read(bytes)) > 0) {
                        messageDigest.update(bytes, 0, count);
                    }
                    b2 =  messageDigest.digest();
                } catch (FileNotFoundException e) {
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (inputStream2 != null) {
                        try {
                            inputStream2.close();
                        } catch (IOException e) {
                        }
                    }
                }
                // Equal MD5 digests mean the extracted copy matches the bundled one, so it is
                // loaded as is and the copy step is skipped.
                if (Arrays.equals(b1, b2)) {
                    System.load(file.getAbsolutePath());
                    log(Log.ERROR,TAG,"load file1:" + file.getAbsolutePath());
                    continue;
                }
            }
            // Reached when the file is missing or its digest differs. The FileOutputStream
            // truncates any old copy before the resource bytes are streamed in.
            InputStream resourceAsStream = instance.getClass().getResourceAsStream(fileResources[i]);
            log(Log.ERROR,TAG,"resourceAsStream: " +resourceAsStream);
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(file);
                byte[] bytes = new byte[1024];
                int count;
                while ((count = resourceAsStream.read(bytes)) > 0) {
                    fileOutputStream.write(bytes, 0, count);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                    }
                }
                if (resourceAsStream != null) {
                    try {
                        resourceAsStream.close();
                    } catch (IOException e) {
                    }
                }
            }
            // Loads the file even if the copy above raised an IOException. In that case
            // System.load sees whatever bytes were written.
            System.load(file.getAbsolutePath());
            log(Log.ERROR,TAG,"load file2:" + file.getAbsolutePath());
        }
    }

    /**
     * Prefers the Context held in IBank.sContext. Otherwise it asks the hidden ActivityThread for
     * the current Application through reflection. Any reflection failure is printed, and null is
     * returned.
     */
    public static Context getContext() {
        Context context = null;
        if (IBank.sContext != null) return IBank.sContext;
        try {
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            Method method = clazz.getMethod("currentActivityThread");
            method.setAccessible(true);
            Object activityThread = method.invoke(null, new Object[]{});
            Method getApplication = clazz.getMethod("getApplication");
            getApplication.setAccessible(true);
             context = (Context) getApplication.invoke(activityThread, new Object[]{});
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return context;
    }

    public static class ViewShaker {
        /**
         * Moves the view 10 px right and back. CycleInterpolator(7) repeats that sine swing seven
         * times within the 1000 ms duration, which gives a shake. Focus is requested first so the
         * shaken field is the active one.
         */
        public static void shake(View view) {
            TranslateAnimation shake = new TranslateAnimation(0.0F, 10.0F, 0.0F, 0.0F);
            shake.setDuration(1000L);
            shake.setInterpolator(new CycleInterpolator(7));
            view.requestFocus();
            view.startAnimation(shake);
        }
    }

    public static class BcdUtil {
        /**
         * Reads two decimal digits per byte, high nibble first. Example: {0x12, 0x34} with bcdLen
         * 2 gives 1, 12, 123, 1234. More than four bytes means ten or more digits, which can
         * exceed the int range. A nibble above 9 is added unchecked.
         */
        public static int decodeBcd(byte[] bcdArray, int bcdLen) {
            int result = 0;
            for (int i = 0; i < bcdLen; ++i) {
                result *= 10;
                result += (bcdArray[i] >> 4) & 0xf;
                result *= 10;
                result += (bcdArray[i] & 0xf);
            }
            return result;
        }

        public static int decodeBcd(byte[] bcdArray) {
            return decodeBcd(bcdArray, bcdArray.length);
        }
    }

    public static class BigEndianUtil {
        /**
         * Returns a new array of exactly size bytes holding the low-order bytes of value, most
         * significant first.
         */
        public static byte[] toBytes(long value, int size) {
            byte[] bytes = new byte[size];
            BigEndianUtil.writeBytes(value, size, bytes);
            return bytes;
        }

        public static void writeBytes(long value, int size, byte[] bytes) {
            BigEndianUtil.writeBytes(value, size, bytes, 0);
        }

        /**
         * Puts the least significant byte at offset + size - 1 and works backwards. Example:
         * 0x1234 with size 2 at offset 0 writes {0x12, 0x34}. Higher bytes of value that do not
         * fit in size are dropped.
         */
        public static void writeBytes(long value, int size, byte[] bytes, int offset) {
            for(int i = 0; i < size; ++i) {
                bytes[size - i - 1 + offset] = (byte)(value >> i * 8 & 255L);
            }

        }

        /**
         * Each byte is treated as unsigned and shifted in after the earlier ones. Example: {0x01,
         * 0x02} gives 1*256 + 2 = 258. With size above 4, the earliest bytes are shifted out of
         * the int.
         */
        public static int readInt(byte[] bytes, int offset, int size) {
            int value = 0;

            for(int i = offset; i < offset + size; ++i) {
                value <<= 8;
                value += bytes[i] < 0?bytes[i] + 256:bytes[i];
            }

            return value;
        }
    }

    public static class BroadcastUtil {
        /**
         * Setting the package limits delivery to receivers in this app. It changes the caller's
         * Intent object before sending.
         */
        public static void broadcastToSelf(Context context, Intent intent) {
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    public static class DeviceSupportUtil {
        public DeviceSupportUtil() {
        }

        /**
         * BLE needs API 18 or later, the system feature flag, and a default Bluetooth adapter. All
         * three are checked in that order, and any that fails short-circuits the rest.
         */
        public static boolean supportsBle(Context context) {
            return Build.VERSION.SDK_INT >= 18 && context.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le") && BluetoothAdapter.getDefaultAdapter() != null;
        }

        public static boolean supportsNfc(Context context) {
            return Build.VERSION.SDK_INT >= 10 && context.getPackageManager().hasSystemFeature("android.hardware.nfc") && NfcAdapter.getDefaultAdapter(context) != null;
        }

        /**
         * A result other than 0 (PERMISSION_GRANTED) for any permission stops the loop with false.
         * An empty list returns true. Each check runs against this process's own pid and uid.
         */
        public static boolean hasPermissions(Context context, String... permissions) {
            for(int i = 0; i < permissions.length; ++i) {
                String permission = permissions[i];
                if(context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) != 0) {
                    return false;
                }
            }

            return true;
        }
    }

    public static class HandlerUtil {
        /**
         * Bound to the main looper of the first Context passed in. Later Contexts only supply a
         * Runnable.
         */
        private static Handler mainHandler;
        /**
         * Backed by one HandlerThread that is started once and never quit. All work posted here
         * runs serially, in posting order.
         */
        private static Handler workHandler;

        public HandlerUtil() {
        }

        /**
         * Synchronized on the class so two threads cannot each create a Handler on first use.
         */
        public static synchronized void runOnMainThread(Context context, Runnable run) {
            if(mainHandler == null) {
                mainHandler = new Handler(context.getMainLooper());
            }

            mainHandler.post(run);
        }

        public static synchronized void runOnWorkThread(Runnable run) {
            runOnWorkThread(run, 0L);
        }

        /**
         * delayMillis is measured from the moment of posting. The default overload passes 0, which
         * queues the task behind work already posted.
         */
        public static synchronized void runOnWorkThread(Runnable run, long delayMillis) {
            if(workHandler == null) {
                HandlerThread handlerThread = new HandlerThread("tdrlooper");
                handlerThread.start();
                workHandler = new Handler(handlerThread.getLooper());
            }

            workHandler.postDelayed(run, delayMillis);
        }

        /**
         * Compares thread ids with the main looper's thread. It reads no shared state and so needs
         * no lock.
         */
        public static boolean isMainThread(Context context) {
            return Thread.currentThread().getId() == context.getMainLooper().getThread().getId();
        }
    }

    public static class HexUtil {
        private static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

        public HexUtil() {
        }

        /**
         * Fills a new array from both ends towards the middle. The input array is left unchanged.
         */
        public static byte[] reverse(byte[] bytes) {
            byte[] reversed = new byte[bytes.length];
            for(int i = 0; i < (bytes.length + 1) / 2; ++i) {
                reversed[i] = bytes[bytes.length - i - 1];
                reversed[bytes.length - i - 1] = bytes[i];
            }

            return reversed;
        }

        /**
         * Swaps pairs from both ends. For an odd length the middle byte stays where it is.
         */
        public static void reverseInPlace(byte[] bytes) {
            byte tmp;
            for(int i = 0; i < bytes.length / 2; ++i) {
                tmp = bytes[i];
                bytes[i] = bytes[bytes.length - i - 1];
                bytes[bytes.length - i - 1] = tmp;
            }

        }

        public static String toHex(byte[] bytes) {
            return bytes == null?"":toHex(bytes, 0, bytes.length);
        }

        /**
         * Emits two uppercase digits per byte. Masking with 15 undoes the sign extension of b1 >>
         * 4, so 0xAB becomes "AB" and not a negative index. A null array yields "".
         */
        public static String toHex(byte[] bytes, int offset, int num) {
            if (bytes == null) {
                return "";
            }
            StringBuilder stringBuilder = new StringBuilder(num * 2);

            for(int i = offset; i < offset + num; ++i) {
                byte b1 = bytes[i];
                stringBuilder.append(HEX_DIGITS[b1 >> 4 & 15]);
                stringBuilder.append(HEX_DIGITS[b1 & 15]);
            }

            return stringBuilder.toString();
        }

        /**
         * Walks the range from the last byte to the first. Example: {0x12, 0x34} gives "3412",
         * which reads a little-endian value as a big-endian hex string.
         */
        public static String toHexReversed(byte[] bytes, int offset, int num) {
            StringBuilder stringBuilder = new StringBuilder(num * 2);
            int len = offset + num;

            for(int i = len - 1; i >= offset; --i) {
                byte b1 = bytes[i];
                stringBuilder.append(HEX_DIGITS[b1 >> 4 & 15]);
                stringBuilder.append(HEX_DIGITS[b1 & 15]);
            }

            return stringBuilder.toString();
        }

        /**
         * Removes spaces and lowercases before pairing characters. Example: "12 ab" becomes "12ab"
         * and then {0x12, 0xAB}. With an odd character count the last character is ignored,
         * because the length is halved with truncation.
         */
        public static byte[] fromHex(String hexStr) {
            if(hexStr == null) {
                throw new IllegalArgumentException("this hexString must not be empty");
            } else {
                hexStr = hexStr.toLowerCase();
                hexStr = hexStr.replace(" ", "");
                byte[] b = new byte[hexStr.length() / 2];
                int j = 0;

                for(int i = 0; i < b.length; ++i) {
                    char c0 = hexStr.charAt(j++);
                    char c1 = hexStr.charAt(j++);
                    b[i] = (byte)((Character.digit(c0, 16) & 255) << 4);
                    b[i] = (byte)(b[i] | (byte)(Character.digit(c1, 16) & 255));
                }

                return b;
            }
        }

        /**
         * Masking widens the byte without sign extension: (byte)0xFF gives 255, not -1.
         */
        public static int toUnsigned(byte b) {
            return b & 255;
        }
    }

    public static class StateDrawableUtil {
        /**
         * Reads View's hidden state-set constants through reflection. If that fails, the exception
         * is printed and an empty StateListDrawable is returned.
         */
        public static StateListDrawable createStateDrawable(int normalColor, int selectedColor) {
            StateListDrawable stateListDrawable = new StateListDrawable();
            ColorDrawable normalDrawable = new ColorDrawable(normalColor);
            ColorDrawable pressedDrawable = new ColorDrawable(selectedColor);

            try {
                Field pressedStateField = View.class.getDeclaredField("PRESSED_ENABLED_STATE_SET");
                pressedStateField.setAccessible(true);
                int[] state_pressed = (int[])pressedStateField.get(null);
                Field emptyStateField = View.class.getDeclaredField("EMPTY_STATE_SET");
                emptyStateField.setAccessible(true);
                int[] state_empty = (int[])emptyStateField.get(null);
                // The order of these entries matters. A StateListDrawable uses the first entry
                // that matches, and the empty set matches every state, so the pressed entry must
                // come first.
                stateListDrawable.addState(state_pressed, pressedDrawable);
                stateListDrawable.addState(state_empty, normalDrawable);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return stateListDrawable;
        }
    }

    public static class StreamUtil {
        public StreamUtil() {
        }

        /**
         * Calls read repeatedly because one read may return fewer bytes than asked for. It returns
         * only after exactly len bytes have filled b from off. A len of 0 returns at once.
         */
        public static void readFully(InputStream is, byte[] b, int off, int len) throws IOException {
            int end = off + len;
            int read;

            for(int i = off; i < end; i += read) {
                read = is.read(b, i, end - i);
                if(read < 0) {
                    // Thrown when the stream ends before len bytes arrive. The bytes already read
                    // stay in b.
                    throw new IOException("the end of the stream has been reached.");
                }
            }

        }

        private void copyBytes(byte[] src, int srcOff, int len, byte[] target, int targetOff) {
        }
    }

    public static class LittleEndianUtil {
        public LittleEndianUtil() {
        }

        /**
         * Returns a new array of count bytes, least significant first.
         */
        public static byte[] toBytes(long value, int count) {
            byte[] bytes = new byte[count];
            LittleEndianUtil.writeBytes(value, count, bytes);
            return bytes;
        }

        public static void writeBytes(long value, int count, byte[] bytes) {
            LittleEndianUtil.writeBytes(value, count, bytes, 0);
        }

        /**
         * Example: 0x1234 with count 2 at offset 0 writes {0x34, 0x12}. Bytes of value beyond
         * count are dropped.
         */
        public static void writeBytes(long value, int count, byte[] bytes, int offset) {
            for(int i = 0; i < count; ++i) {
                bytes[offset + i] = (byte)(value >> i * 8 & 255L);
            }

        }

        /**
         * Each unsigned byte is shifted left by 8 bits times its position and added. Example:
         * {0x34, 0x12} gives 0x34 + 0x1200 = 4660.
         */
        public static int readInt(byte[] bytes, int offset, int count) {
            int itr = 0;
            int value = 0;

            for(int i = offset; i < offset + count; ++i) {
                value += (bytes[i] & 255) << itr * 8;
                ++itr;
            }

            return value;
        }
    }

    public static final class TlvUtil {
        /**
         * Builds a tag byte, a single length byte, then the data. For tag 2, a first data byte
         * of 128 or above gets a 0x00 prefix so the value's top bit stays clear. Example: tag 2 with
         * {0x90, 0x01} gives {0x02, 0x03, 0x00, 0x90, 0x01}. A length above 255 is cut to one byte
         * by the cast.
         */
        public static byte[] encodeTlv(byte tag, byte[] data, int offset, int length) {
            byte headLen = 2;
            byte[] result;
            if(tag == 2 && (data[offset] & 255) >= 128) {
                result = new byte[headLen + 1 + length];
                headLen = (byte)(headLen + 1);
                result[2] = 0;
            } else {
                result = new byte[headLen + length];
            }

            result[0] = tag;
            result[1] = (byte)(headLen - 2 + length);
            System.arraycopy(data, offset, result, headLen, length);
            return result;
        }

        /**
         * Walks single-byte-tag TLV records up to len and returns a copy of the value of the
         * index-th record with a matching tag (1-based). An index of 0 or less also returns the
         * first match. Returns null when fewer matches exist.
         */
        public static byte[] findTlv(byte[] data, int len, byte tag, int index) {
            int dataLen;
            for(int i = 0; i < len; i += dataLen) {
                byte currTag = data[i++];
                dataLen = data[i++] & 255;

                // long form: low bits give the number of following length bytes
                if (dataLen > 128) {
                    // Example: the length bytes 0x82 0x01 0x00 give two following length bytes and
                    // a length of 0x0100 = 256. A length byte of exactly 0x80 is treated as a
                    // plain length of 128.
                    int tmp = dataLen & 127;
                    dataLen = 0;
                    for(int j = 0; j < tmp; ++j, ++i) {
                        dataLen = (dataLen << 8) + (data[i] & 255);
                    }
                }

                if (currTag == tag) {
                    --index;
                    if (index <= 0) {
                        byte[] ret = new byte[ dataLen];
                        System.arraycopy(data, i, ret, 0, ret.length);
                        return ret;

                    }
                }
            }

            return null;
        }

        /**
         * Uses the same walk and matching rules as findTlv, but returns the whole record. The copy
         * runs from the tag byte at start to the end of the value, so it includes the tag and
         * every length byte.
         */
        public static byte[] findTlvWithHeader(byte[] data, int len, byte tag, int index) {
            for(int i = 0, dataLen = 0; i < len;) {
                int start = i;
                byte currTag = data[i++];
                dataLen = data[i++] & 255;

                if(dataLen > 128) {
                    int tmp = dataLen & 127;
                    dataLen = 0;

                    for(int j = 0; j < tmp; ++j, ++i) {
                        dataLen = (dataLen << 8) + (data[i] & 255);
                    }
                }

                if(currTag == tag) {
                    --index;
                    if(index <= 0) {
                        byte[] ret = new byte[i - start + dataLen];
                        System.arraycopy(data, start, ret, 0, ret.length);
                        return ret;
                    }
                }

                // Advances past the value. i already points past the header here, including any
                // long-form length bytes.
                i += dataLen;
            }
            return null;
        }


    }

    public static class ApduBuilder {
        public ApduBuilder() {
        }

        /**
         * Copies the first four bytes of header, then writes the data length into byte 4, followed
         * by the data. Example: a four-byte header and 3 data bytes give an 8-byte frame with byte
         * 4 = 3. With null or empty data the frame is 5 bytes and byte 4 is 0. Data longer than
         * 255 bytes is cut to one length byte.
         */
        public static byte[] buildFrame(byte[] header, byte... data) {
            int len = data == null?0:data.length;
            len += 5;
            byte[] result = new byte[len];
            System.arraycopy(header, 0, result, 0, 4);
            if(data != null && data.length > 0) {
                System.arraycopy(data, 0, result, 5, data.length);
            }

            result[4] = (byte)(result.length - 5);
            return result;
        }

        /**
         * Parses both hex strings with HexUtil.fromHex, so spaces inside them are allowed.
         */
        public static byte[] buildFrame(String header, String hexData) {
            return buildFrame(header == null?null:HexUtil.fromHex(header), hexData != null?HexUtil.fromHex(hexData):null);
        }
    }

    public static class ThrottleHelper {
        /**
         * Runs action when maxCount taps arrive with no gap longer than interval milliseconds
         * between them. Example: with interval 500 and maxCount 3, three taps 400 ms apart fire
         * the action, while a 600 ms pause starts the count again.
         */
        public static class TapCounter {
            private int clickCount;
            private int interval;
            private Runnable action;
            private Handler handler;
            private Runnable resetTask;
            private int maxCount;

            public TapCounter(int interval, int maxCount, Runnable action) {
                this.clickCount = 0;
                this.interval = interval;
                this.maxCount = maxCount;
                this.action = action;
                // Bound to the looper of the thread that builds the counter. That thread must have
                // a looper, and the reset then runs on it.
                this.handler = new Handler();
                this.resetTask = new Runnable() {
                    @Override
                    public void run() {
                        clickCount = 0;
                    }
                };
            }

            /**
             * Cancelling the pending reset first means each tap restarts the interval. When the
             * count reaches maxCount it is zeroed before action runs, and the action runs on the
             * caller's thread. A maxCount of 1 or less fires on every tap.
             */
            public void onTap() {
                handler.removeCallbacks(resetTask);
                ++this.clickCount;
                if(this.clickCount >= this.maxCount) {
                    this.clickCount = 0;
                    action.run();
                } else {
                    this.handler.postDelayed(this.resetTask, this.interval);
                }
            }
        }
    }
}
