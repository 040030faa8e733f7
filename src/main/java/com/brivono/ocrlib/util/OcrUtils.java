/*
 * Collects static helpers for an Android OCR library: a shared file logger, loading of two native
 * libraries copied out of classpath resources, posting to main and worker threads, byte codecs
 * (BCD, big and little endian, hex, APDU framing, single-byte-tag TLV), device feature and
 * permission checks, click counting, stream reading and small view effects. Most nested classes
 * stand alone; loadNativeLibraries relies on the static instance and tag fields and on log, and
 * buildApduFromHex goes through HexCodec. Shared state is limited to the lazily created logger and
 * the two ThreadHelper handlers, each created on first use under a class lock.
 */
package com.brivono.ocrlib.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.brivono.ocrlib.impl.IBank;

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

public class OcrUtils {
	/**
	 * Stays null until the first log call creates it.
	 */
	private static FileLogger logger = null;

	/**
	 * Lazily creates a single FileLogger writing to ocrLog.txt; synchronized, so concurrent
	 * first calls share one.
	 */
	public static synchronized void log(int level, String tag, String log){
		if(logger == null) {
			logger = new FileLogger("ocrLog.txt");
		}

		logger.log(level, tag, log);
	}

	public static void closeLog(){
		if(logger != null)
			logger.close();
	}

	public static boolean isExternalStorageMounted() {
		String state = Environment.getExternalStorageState();
		boolean isMounted = state.equals(Environment.MEDIA_MOUNTED);
		return isMounted;
	}

	/**
	 * 对于一个闭区间[rangeStart, rangeEnd]生成任意一个随机数,(int)(Math.random()*(Y-X+1))+X
	 */
	public static int randomInRange(int rangeStart, int rangeEnd) {
		// Negative bounds or an inverted range give -1. For example, (3, 5) yields 3, 4 or 5,
		// because Math.random() scaled by 3 and truncated gives 0, 1 or 2.
		if(rangeStart > rangeEnd || rangeStart < 0 || rangeEnd < 0){
			return -1;
		}else{
			return (int)(Math.random() * (rangeEnd - rangeStart + 1)) + rangeStart;
		}
	}

	/**
	 * For each of the two libraries it compares an MD5 of the copy in the app's files directory
	 * with the bundled classpath resource for the device ABI. On a match it loads the existing
	 * copy; otherwise it overwrites the copy from the resource and then loads it. A missing file
	 * or a failed hash leads to the copy path.
	 */
	public static void loadNativeLibraries(Context context){
		String[] jniName = {"libcvfinance_api.so","libjnidispatch.so"};
		String path = context.getFilesDir() + File.separator;
		File[] filesArr = {new File(path + jniName[0]), new File(path + jniName[1])};
		// Resource paths start at "/" so getResourceAsStream resolves them from the classpath
		// root, for example "/arm64-v8a/libcvfinance_api.so".
		String[] fileResources = {"/", "/"};
		/*判断系统是arm64-v8a还是其他，进而确定要加载SO的源文件夹*/
		if(Build.CPU_ABI.equalsIgnoreCase("arm64-v8a")){
			fileResources[0] += "arm64-v8a";
			fileResources[1] += "arm64-v8a";
		}else{
			fileResources[0] += "armeabi-v7a";
			fileResources[1] += "armeabi-v7a";
		}
		/*设置SO资源的路径名*/
		fileResources[0] += "/" + jniName[0];
		fileResources[1] += "/" + jniName[1];
		for(int i = 0; i < 2; i ++){
			log(6, tag, "fileArr: " + i);
			File fileIndex = filesArr[i];
			if(fileIndex.exists()){
            //计算已有文件的md5 校验码
				InputStream localIs = null;
				// Starts as a one-byte array so that, if hashing the local file fails, it cannot
				// equal a 16-byte MD5 digest and the file is copied again.
				byte[] localFileMD5 = new byte[1];
				try {
					localIs = new FileInputStream(fileIndex);
					MessageDigest digester = MessageDigest.getInstance("md5");
					byte[] bytes = new byte[1024];
					int byteCount;
					while ((byteCount = localIs.read(bytes)) > 0){
						digester.update(bytes, 0, byteCount);
					}
					localFileMD5 = digester.digest();
				} catch (FileNotFoundException e) {
				} catch (NoSuchAlgorithmException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (localIs != null) {
						try {
							localIs.close();
						} catch (IOException e) {}
					}
				}

				//计算资源文件的MD5码
				InputStream srcIS = null;
				try {
					// The static instance is used here only to reach a Class for resource lookup.
					srcIS = instance.getClass().getResourceAsStream(fileResources[i]);
					MessageDigest digester = MessageDigest.getInstance("md5");
					byte[] bytes = new byte[1024];
					int byteCount;
					while ((byteCount = srcIS.read(bytes)) > 0){
						digester.update(bytes, 0, byteCount);
					}
					byte[] srcFileMD5 = digester.digest();
				//如果两次MD5 一致，直接加载文件
				//否则，从资源重新复制一份文件，然后加载
					if (Arrays.equals(localFileMD5, srcFileMD5)) {
						System.load(fileIndex.getAbsolutePath());
						log(6, tag, "load file1:" + fileIndex.getAbsolutePath());
						// Skips the copy below; the library is already loaded.
						continue;
					}
				} catch (FileNotFoundException e) {
				} catch (NoSuchAlgorithmException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (srcIS != null) {
						try {
							srcIS.close();
						} catch (IOException e) {}
					}
				}
			}
			//读取资源文件流
			InputStream resourceAsStream = instance.getClass().getResourceAsStream(fileResources[i]);
			log(6, tag, "resourceAsStream: " + resourceAsStream);
			//写入本地文件流
			FileOutputStream outputStream = null;
			try {
			    outputStream = new FileOutputStream(fileIndex);
			    byte[] buf = new byte[1024];
			    int byteCount;
			    while ((byteCount = resourceAsStream.read(buf)) > 0){
			    	outputStream.write(buf, 0, byteCount);
			    }
			} catch (FileNotFoundException e) {
			    e.printStackTrace();
			} catch (IOException e) {
			    e.printStackTrace();
			} finally {
			    if (outputStream != null) {
				try {
				    outputStream.close();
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
			// Loads by absolute path, which System.load requires, after both streams are closed.
			System.load(fileIndex.getAbsolutePath());
			log(6, tag, "load file2:" + fileIndex.getAbsolutePath());
        }
	}

	public static class ThreadHelper {
		/**
		 * The main handler is bound to the main looper of the first Context passed in and is then
		 * reused.
		 */
		private static Handler mainHandler = null;
		private static Handler workHandler = null;

		public static synchronized void runOnMainThread(Context context,
														Runnable task) {
			if (mainHandler == null) {
				mainHandler = new Handler(context.getMainLooper());
			}
			mainHandler.post(task);
		}

		public static synchronized void runOnWorkThread(Runnable task) {
			// Goes through the delayed variant with a zero delay, so both share one worker thread.
			runOnWorkThreadDelayed(task, 0L);
		}

		public static synchronized void runOnWorkThreadDelayed(Runnable task, long delayMillis) {
			// A single HandlerThread is started once; all work tasks run on it one at a time in
			// the order they are due.
			if (workHandler == null) {
				HandlerThread handlerThread = new HandlerThread("tdrlooper");
				handlerThread.start();
				workHandler = new Handler(handlerThread.getLooper());
			}
			workHandler.postDelayed(task, delayMillis);
		}

		public static boolean isMainThread(Context context) {
			// Compares thread ids with the thread that owns the main looper.
			if (Thread.currentThread().getId() == context.getMainLooper()
					.getThread().getId()){
				return true;
			}
			return false;
		}
	}

	public static class BcdUtil {
		/**
		 * Reads two decimal digits per byte, high nibble first, over the first length bytes.
		 * Example: {0x12, 0x34} goes 1, 12, 123, 1234. Nibbles above 9 are not rejected, and long
		 * inputs overflow int.
		 */
		public static int bcdToInt(byte[] bcd, int length) {
			int sum = 0;
			for (int i = 0; i < length; i++) {
				sum = 10 * sum + ((bcd[i] >> 4) & 0xf);
				sum = 10 * sum + (bcd[i] & 0xf);
			}
			return sum;
		}

		public static int bcdToInt(byte[] bcd) {
			return bcdToInt(bcd, bcd.length);
		}
	}

	public static class ApduBuilder {

		/**
		 * Lays out the 4 header bytes from h4, then one length byte, then data. Example: header 00
		 * A4 04 00 with 2 data bytes gives 7 bytes with byte 4 set to 2.
		 */
		public static byte[] buildApdu(byte[] h4, byte... data) {
			int dataL = (data == null ? 0 : data.length);
			int preLen = 1 + 4;
			int capLen = preLen + dataL;
			byte[] apduCmd = new byte[capLen];
			System.arraycopy(h4, 0, apduCmd, 0, 4);
			if (data != null && data.length > 0) {
				System.arraycopy(data, 0, apduCmd, 5, data.length);
			}
			// The length byte is total size minus the 5-byte prefix, which is the data length; it
			// is 0 when data is null or empty.
			apduCmd[4] = (byte) (apduCmd.length - 5);
			return apduCmd;
		}

		public static byte[] buildApduFromHex(String h4, String data) {
			return buildApdu((h4 == null ? null : HexCodec.fromHexString(h4)), (data != null) ? HexCodec.fromHexString(data) : null);
		}
	}

	public static class BigEndianCodec {
		public static byte[] toBytes(long l, int len) {
			byte[] buf = new byte[len];
			toBytes(l, len, buf);
			return buf;
		}

		/**
		 * long to buffer (Big Endian)
		 */
		public static void toBytes(long l, int len, byte[] buf) {
			toBytes(l, len, buf, 0);
		}

		/**
		 * long to buffer (Big Endian)
		 */
		public static void toBytes(long l, int len, byte[] buf, int offset) {
			for (int i = 0; i < len; i++) {
				// Writes the lowest byte at the last position. Example: 0x1234 with len 2 gives
				// {0x12, 0x34}; higher bytes of l beyond len are dropped.
				buf[len - i - 1 + offset] = (byte) ((l >> (i * 8)) & 0xFF);
			}
		}

		public static int fromBytes(byte[] data, int offset, int len) {
			int l = 0;
			for (int i = offset; i < (offset + len); i++) {
				l = l << 8;
				// Adds 256 to negative bytes to treat them as unsigned. Only the last four bytes
				// survive the int shifts when len exceeds 4.
				l += (data[i] < 0 ? (int) data[i] + 256 : (int) data[i]);
			}
			return l;
		}
	}

	public static class LittleEndianCodec {
		// 低字节放在头
		public static byte[] toBytesLE(long l, int len) {
			byte[] buf = new byte[len];
			toBytesLE(l, len, buf);
			return buf;
		}

		/**
		 * long to buffer (Little Endian)
		 */
		public static void toBytesLE(long l, int len, byte[] buf) {
			toBytesLE(l, len, buf, 0);
		}

		/**
		 * long to buffer (Little Endian)
		 */
		public static void toBytesLE(long l, int len, byte[] buf, int offset) {
			for (int i = 0; i < len; i++) {
				// Example: 0x1234 with len 2 gives {0x34, 0x12}.
				buf[offset + i] = (byte) ((l >> (i * 8)) & 0xFF);
			}
		}

		/**
		 * 小尾: 低字节在头位
		 */
		public static int fromBytesLE(byte[] data, int offset, int len) {
			int l = 0;
			for (int i = offset, rank = 0; i < (offset + len); i++, rank++) {
				// Masking with 0xff stops sign extension; byte rank r is shifted by 8*r bits, so
				// len above 4 wraps past int width.
				l += (data[i] & 0xff) << (rank * 8);
			}
			return l;
		}
	}

	public static class TlvUtil {

		/**
		 * Builds one tag byte, one length byte, then the value, with no long-form length. Example:
		 * tag 0x02 with value {0x80} gives {0x02, 0x02, 0x00, 0x80}, where the length counts the
		 * pad byte.
		 */
		public static byte[] buildTlv(byte tag, byte[] value, int valueOffset, int valueLen) {
			byte[] tlv;
			int headLen;
			// 整数类型(0x02)且最高位为1时，前补0x00
			if (tag == 0x02 && (0xFF & value[valueOffset]) >= 0x80) {
				tlv = new byte[1 + 1 + 1 + valueLen];
				tlv[2] = 0x00;
				headLen = 1 + 1 + 1;
			} else {
				tlv = new byte[1 + 1 + valueLen];
				headLen = 1 + 1;
			}
			tlv[0] = tag;
			tlv[1] = (byte) (headLen - 2 + valueLen);
			System.arraycopy(value, valueOffset, tlv, headLen, valueLen);
			return tlv;
		}


		/**
		 * 从tlv block List中获取指定Tag的第indexNthTlv个tag value
		 */
		public static byte[] findTlvValue(byte[] arrayBuf, int arrayBufLen, byte tag, int indexNthTlv) {
			// Tags are compared as single bytes, and only the top level is scanned; nested TLVs
			// are skipped as opaque values.
			int next = 0;
			byte[] value;
			// 通过遍历当前tlv block的字节，找到指定的tag
			while (next < arrayBufLen) {
				int tag1 = arrayBuf[next++];
				int len = 0xFF & arrayBuf[next++];
				// A length byte above 0x80 has its low seven bits give the count of big-endian
				// length bytes that follow. Example: 82 01 00 means 256. 0x80 itself is taken as a
				// plain length of 128.
				if (len > 0x80) {
					len &= 0x7f;
					int len2 = 0;
					for (int i = 0; i < len; i++) {
						len2 = (len2 << 8) + (arrayBuf[next++] & 0xFF);
					}
					len = len2;
				}
				if ((byte) tag1 == tag) {
					// An index of 1, 0 or below returns the first match; 2 returns the second, and
					// so on. If there is no match, null is returned.
					if (--indexNthTlv <= 0) {
						value = new byte[len];
						System.arraycopy(arrayBuf, next, value, 0, len);
						return value;
					}
				}
				next = next + len;
			}
			return null;
		}

		/**
		 * 从tlv block List中获取指定Tag的第indexNthTlv个完整tlv element
		 */
		public static byte[] findTlvElement(byte[] arrayBuf, int arrayBufLen, byte tag, int indexNthTlv) {
			int next = 0;
			byte[] value;
			// 通过遍历当前tlv block的字节，找到指定的tag
			while (next < arrayBufLen) {
				int startPos = next;
				int tag1 = arrayBuf[next++];
				int len = 0xFF & arrayBuf[next++];
				if (len > 0x80) {
					len &= 0x7f;
					int len2 = 0;
					for (int i = 0; i < len; i++) {
						len2 = (len2 << 8) + (arrayBuf[next++] & 0xFF);
					}
					len = len2;
				}
				if ((byte) tag1 == tag) {
					if (--indexNthTlv <= 0) {
						// Spans from the tag byte through the value, so the header, including any
						// long-form length bytes, is kept.
						value = new byte[next - startPos + len];
						System.arraycopy(arrayBuf, startPos, value, 0, value.length);
						return value;
					}
				}
				next = next + len;
			}
			return null;
		}
	}

	public static class HexCodec {
		private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5',
				'6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

		public static byte[] reverse(final byte[] buf) {
			final byte[] res = new byte[buf.length];
			// For odd lengths the middle byte keeps its position in res.
			for (int j = 0; j < (buf.length + 1) / 2; j++) {
				res[j] = buf[buf.length - j - 1];
				res[buf.length - j - 1] = buf[j];
			}
			return res;
		}

		public static void reverseInPlace(byte[] buf) {
			// Swaps pairs from both ends; with an odd length the middle byte is left alone.
			for (int j = 0; j < buf.length / 2; j++) {
				final byte b = buf[j];
				buf[j] = buf[buf.length - j - 1];
				buf[buf.length - j - 1] = b;
			}
		}

		public static String toHexString(byte[] rawBuf) {
			// A null buffer gives an empty string instead of throwing.
			return rawBuf == null ? "" : toHexString(rawBuf, 0, rawBuf.length);
		}

		public static String toHexString(byte[] rawBuf, int offset, int len) {
			if (rawBuf != null) {
				char[] hexChars = new char[(len * 2)];
				int v, j = 0;
				for (int i = offset, n = offset + len; i < n; i++) {
					v = rawBuf[i];
					// Shifting the sign-extended int and masking with 0xF picks the right digit.
					// Example: byte 0xAB, v = -85, gives 'A' then 'B'; the output is always upper
					// case.
					hexChars[j++] = HEX_DIGITS[(v >> 4) & 0xF];
					hexChars[j++] = HEX_DIGITS[v & 0xF];
				}
				return new String(hexChars);
			}
			return "";
		}

		public static String toReversedHexString(byte[] rawBuf, int offset,
												 int len) {
			char[] hexChars = new char[(len * 2)];
			int v, j = 0;
			// Walks from the last byte back to offset, so {0x12, 0x34} gives "3412".
			for (int i = offset + len - 1; i >= offset; i--) {
				v = rawBuf[i];
				hexChars[j++] = HEX_DIGITS[(v >> 4) & 0xF];
				hexChars[j++] = HEX_DIGITS[v & 0xF];
			}
			return new String(hexChars);
		}

		public static byte[] fromHexString(String hexString) {
			if (hexString == null) {
				throw new IllegalArgumentException(
						"this hexString must not be empty");
			}

			// Spaces are stripped before pairing. With an odd digit count the last digit is
			// ignored, since the array size rounds down.
			hexString = hexString.toLowerCase().replace(" ", "");
			byte[] byteArray = new byte[hexString.length() / 2];
			int k = 0;
			for (int i = 0; i < byteArray.length; i++) {
				byte high = (byte) (Character.digit(hexString.charAt(k), 16) & 0xff);
				byte low = (byte) (Character.digit(hexString.charAt(k + 1), 16) & 0xff);
				byteArray[i] = (byte) (high << 4 | low);
				k += 2;
			}
			return byteArray;
		}

		/**
		 * Convert a byte to an integer as though it were unsigned.
		 */
		public static int toUnsigned(byte b) {
			return b & 0xff;
		}
	}

	public static class DeviceFeatures {
		public static boolean isBluetoothLeSupported(Context ctx) {
			boolean supported = false;
			// API 18 or higher is needed for the BLE feature flag; the adapter must also exist.
			if (Build.VERSION.SDK_INT >= 18) {
				supported = ctx.getPackageManager().hasSystemFeature(
						PackageManager.FEATURE_BLUETOOTH_LE)
						&& BluetoothAdapter.getDefaultAdapter() != null;
			}
			return supported;
		}

		public static boolean isNfcSupported(Context ctx) {
			boolean supported = false;
			// Needs both the NFC feature flag and a non-null default adapter.
			if (Build.VERSION.SDK_INT >= 10) {
				supported = ctx.getPackageManager().hasSystemFeature(
						PackageManager.FEATURE_NFC)
						&& NfcAdapter.getDefaultAdapter(ctx) != null;
			}
			return supported;
		}

		public static boolean hasPermissions(Context ctx,
											 String... permissions) {
			int pid = android.os.Process.myPid();
			int uid = android.os.Process.myUid();
			boolean result = true;
			// Stops at the first permission not granted; an empty list returns true.
			for (int i = 0; i < permissions.length; i++) {
				if (ctx.checkPermission(permissions[i], pid, uid) != PackageManager.PERMISSION_GRANTED) {
					result = false;
					break;
				}
			}
			return result;
		}
	}

	public static class IntentSender {
		/**
		 * 内部BroadcastReveiver
		 */
		public static void sendPackageBroadcast(Context ctx, Intent intent) {
			// Restricting the intent to this app's package means only this app's receivers get it.
			intent.setPackage(ctx.getPackageName());
			ctx.sendBroadcast(intent);
		}
	}

	public static class ClickGuard {

		public static class MultiClickDetector {

			/**
			 * Clicks counted since the last reset. It is changed by tick and by resetTask, both on
			 * the handler's looper thread.
			 */
			private int count = 0;
			private int intervalMs;
			private int maxClicks;
			private Handler handler;
			private Runnable resetTask;
			private Runnable onThreshold;

			public MultiClickDetector(int intervalMs, int maxClicks, Runnable onThreshold) {
				this.intervalMs = intervalMs;
				this.maxClicks = maxClicks;
				this.onThreshold = onThreshold;
				// The no-argument Handler binds to the constructing thread's looper, so the
				// detector must be built on a thread that has one.
				handler = new Handler();
				resetTask = new Runnable() {
					@Override
					public void run() {
						count = 0;
					}
				};
			}

			public void tick() {
				// Cancelling the pending reset first means each click restarts the window.
				// Example: maxClicks 5, interval 500 ms, five clicks each within 500 ms of the
				// previous one fire onThreshold; a longer gap sets count back to 0.
				handler.removeCallbacks(resetTask);
				count++;
				if (count >= maxClicks) {
					count = 0;
					onThreshold.run();
				} else {
					// xx ms内重新开始计数
					handler.postDelayed(resetTask, intervalMs);
				}
			}

		}

	}

	public static class StreamUtil {

		private void emptyCopy(byte[] src, int srcOff, int len, byte[] dest, int destOff) {
			return;
		}

		public static void readFully(InputStream is, byte[] buf, int offset,
									 int len) throws IOException {
			int count = -1;
			int hasReadLen = 0;
			while (hasReadLen < len) {
				// read may return fewer bytes than asked, so the loop keeps going from offset +
				// hasReadLen until len bytes are in; a return of 0 just loops again.
				count = is.read(buf, hasReadLen + offset, len - hasReadLen);
				if (count < 0) {
					throw new IOException(
							"the end of the stream has been reached.");
				}
				hasReadLen += count;
			}
		}

	}

	public static class ViewShaker {

		public static void shake(View view) {
			// Shifts the view up to 10 pixels right along x, with 7 back-and-forth cycles over
			// 1000 ms.
			TranslateAnimation mTranslateAnimation = new TranslateAnimation(0,
					10, 0, 0);
			mTranslateAnimation.setDuration(1000);
			mTranslateAnimation.setInterpolator(new CycleInterpolator(7.0f));
			// Requests focus before starting the shake.
			view.requestFocus();
			view.startAnimation(mTranslateAnimation);
		}
	}

	public static class PressedStateDrawable {

		public static StateListDrawable createPressedStateDrawable(int pressedBgColor,
																   int bgColor) {
			StateListDrawable bg = new StateListDrawable();
			ColorDrawable pressed = new ColorDrawable(pressedBgColor);
			ColorDrawable normal = new ColorDrawable(bgColor);

			try {
				// Reads the state sets from View's static fields by reflection; if this fails, the
				// exception is printed and the drawable is returned with no states.
				Field f1 = View.class
						.getDeclaredField("PRESSED_ENABLED_STATE_SET");
				f1.setAccessible(true);// 忽略安全检查
				int[] pressed_State_Set = (int[]) f1.get(null);
				Field f2 = View.class.getDeclaredField("EMPTY_STATE_SET");
				f2.setAccessible(true);// 忽略安全检查
				int[] empty_State_Set = (int[]) f2.get(null);

				// Order matters: StateListDrawable picks the first matching entry, and the empty
				// set matches any state, so the pressed entry must come first.
				bg.addState(pressed_State_Set, pressed);
				bg.addState(empty_State_Set, normal);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return bg;
		}
	}

	/**
	 * Used only to get a Class for loading native library resources.
	 */
	static OcrUtils instance = new OcrUtils();
	private static String tag = "Util";
	public static Context getContext() {
		Context context = null;
		// Prefers the context held by IBank; otherwise it asks
		// ActivityThread.currentActivityThread() for the Application by reflection.
		if (IBank.sContext != null) {
			context = IBank.sContext;
		} else {
			try {
				Class<?> activityThreadClass = Class
						.forName("android.app.ActivityThread");
				Method method = activityThreadClass
						.getMethod("currentActivityThread");
				method.setAccessible(true);

				Object currentActivityThread = method.invoke(null, null);

				Method method2 = activityThreadClass
						.getMethod("getApplication");
				method2.setAccessible(true);

				Object result = method2.invoke(currentActivityThread, null);

				context = (Context) result;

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
		}
		// Null when IBank has no context and every reflective step fails.
		return context;
	}
}
