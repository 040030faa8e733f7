/*
 * Provides static helpers for an Android app's file storage: choosing a cache directory on
 * external or internal storage, reading and writing text and image files, copying, renaming and
 * recursively deleting files, and measuring and formatting sizes. Several helpers build on each
 * other. deleteDirectory calls deleteFile for plain children, and writeImage2Disk and
 * writeBitmap2DiskCache place files under the directory from getDiskCacheDir. existInAsset splits
 * a path with getFilePath and getFileName. The only shared state is CACHE_TIME_PIC, which
 * readBitmap2Cache uses as an expiry age, and failures are mostly swallowed and reported through a
 * false, -1, 0, null or empty return instead of thrown.
 */
package com.symetor.companybank.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.util.EncodingUtils;

public class FileUtils {

	// 图片缓存时间
	public static int CACHE_TIME_PIC = 1000 * 180;

	/**
	 * 获取应用的外部存储路径（此路径可能是非SD卡，如果SD卡不存在，自动转为非SD卡路径）
	 * 
	 * @param context
	 * @return
	 */
	public static File getDiskCacheDir(Context context) {
		// The name passed here does not change the result, since the two-argument overload builds
		// its path from checkSDCard alone.
		return getDiskCacheDir(context, "CCB/PIC");
	}

	public static File getDiskCacheDir(Context context, String uniqueName) {
		String cachePath;
		// When external storage is mounted the directory is <external root>/<package>/cache/,
		// otherwise the app's internal cache directory; uniqueName is not part of either path.
		if (checkSDCard()) {
			cachePath = getExternalCacheDir(context).getPath();
		} else {
			cachePath = getAppCacheDir(context);
		}
		File dir = new File(cachePath);
		// The directory is created on demand and a failed mkdirs is ignored, so the File is
		// returned even if it does not exist.
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	/**
	 * 获取外储SD卡的应用缓存路径
	 * 
	 * @param context
	 * @return
	 */
	public static File getExternalCacheDir(Context context) {
		// Builds <external storage root>/<package name>/cache/ by joining strings; nothing is
		// created here, getDiskCacheDir does that.
		String packageName = context.getPackageName();

		// 得到外储卡的cache缓存目录
		String externalCacheDir = packageName + "/cache/";
		String ex_storage = Environment.getExternalStorageDirectory().getPath();
		return new File(ex_storage + File.separator + externalCacheDir);
	}

	/**
	 * 获取磁盘空间
	 * 
	 * @param file
	 *            : 指定的路径文件。注意：必须是要存在的路径，否则判断不了
	 * @return
	 */
	public static long getUsableSpace(File file) {

		long size = -1;
		try {

			// StatFs needs an existing path; a missing one ends in the catch and the method
			// returns -1.
			StatFs fs = new StatFs(file.getPath());
			long size1 = fs.getBlockSize();
			long size2 = fs.getAvailableBlocks();
			// Both counts are held in long before multiplying, so a block size of 4096 times
			// 1000000 free blocks gives 4096000000 without int overflow.
			size = size1 * size2;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	/**
	 * 实现文件大小格式化
	 * 
	 * @param fileS
	 * @return
	 */
	public static String formatSize(long fileS) {
		String fileSizeString = "";
		String fileSizeUnits = null;
		final long KB = 1024;

		float fileSize = fileS;
		if (fileS >= KB) {
			fileSizeUnits = "KB";
			// fileS / KB is divided in float, so the fraction is kept. For example, 1536 gives
			// 1.5 and prints "1.50KB". A value below 1024 gets no unit, so 512 gives "512.00".
			fileSize = (float) fileS / KB;
			// Each step divides once more by 1024, so 3221225472 bytes becomes 3145728 KB, then
			// 3072 MB, then "3.00GB".
			if (fileSize >= KB) {
				fileSizeUnits = "MB";
				fileSize /= KB;
			}
			if (fileSize >= KB) {
				fileSizeUnits = "GB";
				fileSize /= KB;
			}
		}

		// The "#0.00" pattern keeps a leading zero and two decimals, so 0.5 would print as "0.50".
		DecimalFormat df = new DecimalFormat("#0.00");
		fileSizeString = df.format(fileSize);

		StringBuilder sb = new StringBuilder(fileSizeString);
		if (fileSizeUnits != null) {
			sb.append(fileSizeUnits);
		}

		return sb.toString();
	}

	public static boolean checkSDCard() {
		// True only when the state is MEDIA_MOUNTED, so a read-only or removed card counts as
		// absent.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	// 获取app的内部存储路径
	public static String getAppFilesDir(Context context) {
		return context.getFilesDir().getAbsolutePath();
	}

	public static String getAppCacheDir(Context context) {
		return context.getCacheDir().getPath();
	}

	public static boolean checkFileDirectory(Context context) {
		boolean result = false;
		// getDiskCacheDir has already tried to create the directory; this returns true if it
		// exists or a second mkdirs succeeds.
		File dir = FileUtils.getDiskCacheDir(context);
		if (!dir.exists()) {
			result = dir.mkdirs();
		} else {
			result = true;
		}
		return result;
	}

	public static void initCacheFile(Context context) {
	}

	/**
	 * 读取sdcard/文件夹/下的某个文件内容
	 * 
	 * @param filePath
	 *            文件路径
	 */
	public static String readFile(String filePath) {
		String content = null;
		// Returns null for an empty path or a missing file; otherwise it returns the text read,
		// trimmed.
		if (!TextUtils.isEmpty(filePath)) {
			StringBuffer stringBuffer = new StringBuffer();
			File file = new File(filePath);
			if (file != null && file.exists()) {
				FileInputStream fis = null;
				BufferedReader br = null;
				try {
					fis = new FileInputStream(file);
					br = new BufferedReader(new InputStreamReader(fis));
					String line = null;
					// readLine drops line breaks, so a file holding "ab" and "cd" on two lines
					// comes back as "abcd".
					while ((line = br.readLine()) != null) {
						stringBuffer.append(line);
					}
				} catch (Exception e) {
				} catch (OutOfMemoryError e) {
				} finally {
					try {
						if (fis != null) {
							fis.close();
						}
						if (br != null) {
							br.close();
						}
					} catch (IOException e) {
					}
				}
				content = stringBuffer.toString().trim();
			}
		}
		return content;
	}

	/**
	 * 读取assets资源文件
	 * 
	 * @param context
	 * @param fileName
	 *            传入的文件名要带后缀
	 * @return
	 */
	public static String getFromAssets(Context context, String fileName) {
		String result = "";
		try {
			// available() is taken as the whole asset length, one read fills the buffer, and the
			// bytes are decoded as UTF-8; any failure leaves the empty string as result.
			InputStream in = context.getResources().getAssets().open(fileName);
			// 获取文件的字节数
			int lenght = in.available();
			// 创建byte数组
			byte[] buffer = new byte[lenght];
			// 将文件中的数据读到byte数组中
			in.read(buffer);
			result = EncodingUtils.getString(buffer, "UTF-8");
			in.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 字符串写到sdcard/相应文件
	 * 
	 * @param text
	 *            字符串
	 * @param fileName
	 *            文件名
	 * @param append
	 *            是否在末尾后面追加
	 */
	public static boolean writeStringToFile(String text, String fileName, boolean append) {
		// An empty folder path means no directory is created before writing.
		return writeStringToFile(text, "", fileName, append);
	}

	/**
	 * 字符串写到sdcard/文件夹/相应文件
	 * 
	 * @param text
	 *            字符串
	 * @param folderPath
	 *            文件夹路径
	 * @param fileName
	 *            文件名
	 * @param append
	 *            是否在末尾后面追加
	 */
	public static boolean writeStringToFile(String text, String folderPath, String fileName, boolean append) {
		boolean result = false;
		// Empty or null text writes nothing and returns false.
		if (!TextUtils.isEmpty(text)) {
			if (!TextUtils.isEmpty(folderPath)) {
				File fileFolder = new File(folderPath);
				if (!fileFolder.exists()) {
					fileFolder.mkdirs();
				}
			}
			byte[] buffer = new byte[text.length()];
			// fileName is opened as a path on its own, and folderPath is only created, not joined
			// to it, so callers pass the full path here.
			File file = new File(fileName);
			try {
				if (!file.exists()) {
					file.createNewFile();
				}
				FileOutputStream fos = new FileOutputStream(file, append);
				try {
					fos.write(text.getBytes());
					// In append mode each write ends with "||", so appending "a" and then "b"
					// leaves "a||b||" in the file.
					if (append) {
						fos.write("||".getBytes());
					}
					fos.flush();
					// result becomes true only after write and flush both succeed; text.getBytes
					// uses the platform default charset.
					result = true;
				} catch (IOException e) {
					result = false;
				} finally {
					fos.close();
				}

			} catch (Exception e) {
				result = false;
			} catch (OutOfMemoryError e) {
				result = false;
			}
		}
		return result;
	}

	/**
	 * 重命名文件
	 * 
	 * @param fromPath
	 *            原文件路径
	 * @param toPath
	 *            重命名后的新路径
	 */
	public static boolean rename(String fromPath, String toPath) {

		// Returns false for an empty source or one that does not exist; otherwise it returns the
		// result of File.renameTo.
		if (TextUtils.isEmpty(fromPath)) {
			return false;
		}

		File fromFile = new File(fromPath);
		File toFile = new File(toPath);

		if (fromFile.exists()) {
			return fromFile.renameTo(toFile);
		}

		return false;
	}

	/**
	 * 删除文件
	 * 
	 * @param fileName
	 * @return
	 */
	public static boolean deleteFile(String fileName) {
		boolean result = false;
		if (!TextUtils.isEmpty(fileName)) {
			File file = new File(fileName);
			if (file.exists()) {
				// The result is also false when the path is empty or nothing exists there.
				result = file.delete();
			}
		}

		return result;
	}

	public static void deleteDirectoryAllFile(String dirPath) {
		deleteDirectoryAllFile(new File(dirPath));
	}

	/**
	 * 删除文件夹的所有文件，包括文件夹
	 * 
	 * @param file
	 */
	public static void deleteDirectoryAllFile(File file) {
		if (file.exists()) {
			// A plain file or an empty folder is removed by this first delete. For a non-empty
			// folder it fails, so the contents are removed first.
			boolean result = file.delete();

			if (!result) {
				// Child directories are emptied by recursion and then deleted, file children are
				// deleted directly, and the folder itself is tried once more at the end. No delete
				// result reaches the caller.
				File[] files = file.listFiles();
				final int lenght = files.length - 1;
				for (int i = 0; i <= lenght; i++) {

					if (files[i].isDirectory()) {
						deleteDirectoryAllFile(files[i]);
					}
					result = files[i].delete();
				}
				result = file.delete();
			}
		}
	}

	/**
	 * 删除指定文件，或指定目录下的文件中扩展名为end的文件
	 * 
	 * @param path
	 * @param end
	 *            扩展名（不带小数点）
	 * @return
	 */
	public static boolean deleteEndFile(String path, String end) {
		boolean flag = false;
		File file = null;

		// A null path or extension returns false before any file is touched.
		if (path == null || end == null) {
			return flag;
		}
		try {
			file = new File(path);
			if (file != null) {
				if (file.isDirectory()) {
					// Only direct children that are files are checked; subdirectories are skipped,
					// so matching files inside them stay.
					String[] childNames = file.list();
					for (int i = 0; i < childNames.length; i++) {
						File childFile = new File(path + "/" + childNames[i]);
						if (childFile != null) {
							if (childFile.isFile()) {
								deleteEndFile(childFile.toString(), end);
							}
						}
					}
				} else if (file.isFile()) {// 是文件
					if (file.toString().contains(".")) {
						// The extension is everything after the last dot of the whole path and is
						// compared case-sensitively. With "/a/b.tar.gz", end "gz" deletes the
						// file, while "GZ" or "tar.gz" does not.
						String extension = file.toString().substring(file.toString().lastIndexOf(".") + 1);
						if (extension.equals(end)) {
							file.delete();

						}
					}
				}
			}

			// true means no exception was thrown, not that any file was deleted.
			flag = true;
		} catch (Exception e) {

		}
		return flag;
	}

	/**
	 * 删除指定目录下的所有文件
	 * 
	 * @param path
	 * @return
	 */
	public static boolean deleteAllFile(String path) {
		boolean flag = false;
		File file = null;
		try {

			file = new File(path);
			// A path that is not a directory is deleted as a single file; a missing path also
			// takes this branch and its delete simply fails.
			if (!file.isDirectory()) {
				file.delete();
			} else { // 如果是目录，则删除目录下的文件
				if (file.isDirectory()) {
					String[] childNames = file.list();
					for (int i = 0; i < childNames.length; i++) {
						File childFile = new File(path + "/" + childNames[i]);
						if (!childFile.isDirectory()) { // 如果是文件，则删除该文件
							childFile.delete();
						} else { // 如果是目录，则尝试删除该目录
							if (childFile.isDirectory()) {
								// Subdirectories are emptied and removed by recursion before the
								// parent's own delete below, since a non-empty directory cannot be
								// deleted.
								deleteAllFile(path + "/" + childNames[i]);
							}
						}
					}
				}
				file.delete(); // 删除目录
			}
			// As in deleteEndFile, true only means no exception occurred.
			flag = true;
		} catch (Exception e) {

		}
		return flag;
	}

	/**
	 * 删除文件夹及其下所有文件
	 * 
	 * @param filePath
	 * @return
	 */
	public static boolean deleteDirectory(String filePath) {
		boolean flag = false;
		boolean flag2 = true;

		if (TextUtils.isEmpty(filePath)) {
			return flag;
		}
		// A trailing separator is appended before the checks below.
		if (!filePath.endsWith(File.separator)) {
			filePath = filePath + File.separator;
		}
		File dirFile = new File(filePath);
		if (!dirFile.exists() || !dirFile.isDirectory()) {
			return flag;
		}

		// 删除文件夹下的所有文件(包括子目录)
		File[] files = dirFile.listFiles();
		if (files != null && files.length > 0) {
			// The walk stops at the first child that fails to delete and leaves the rest in place;
			// the method then returns false without touching the folder.
			for (int i = 0; i < files.length; i++) {
				// 删除子文件
				if (files[i].isFile()) {
					flag2 = deleteFile(files[i].getAbsolutePath());
					if (!flag2) {
						break;
					}
				} // 删除子目录
				else {
					flag2 = deleteDirectory(files[i].getAbsolutePath());
					if (!flag2) {
						break;
					}
				}
			}
		}
		if (!flag2) {
			return flag;
		}
		// true only when every child was removed and the folder itself was deleted.
		if (flag2 && dirFile.delete()) {
			flag = true;
		}

		return flag;
	}

	/**
	 * 获得文件name的扩展名
	 * 
	 * @param fileName
	 *            文件名
	 * @return 文件扩展名（不带小数点）
	 */
	public static String getFileExtName(String fileName) {
		String result = "";
		if (fileName != null && fileName.length() > 0) {
			int lastDotAt = fileName.lastIndexOf('.');
			// A dot at the very end gives no extension: "a.tar.gz" gives "gz", while "notes." and
			// "README" give "".
			if (lastDotAt > -1 && lastDotAt < fileName.length() - 1) {
				result = fileName.substring(lastDotAt + 1);
			}
		}
		return result;
	}

	/**
	 * get File name without SEPARATOR
	 * 
	 * @param filePath
	 * @return
	 */
	public static String getFileName(String filePath) {
		// lastIndexOf returns -1 when there is no separator, so the +1 starts the substring at 0.
		// "/x/y.png" and "y.png" both give "y.png".
		return !TextUtils.isEmpty(filePath) ? filePath.substring(filePath.lastIndexOf(File.separator) + 1) : "";
	}

	/**
	 * get File path form filePath,returned filePath includes SEPARATOR
	 * 
	 * @param filePath
	 * @return
	 */
	public static String getFilePath(String filePath) {
		// Keeps everything up to and including the last separator: "/x/y.png" gives "/x/", and a
		// name with no separator gives "". A null path throws.
		return filePath.substring(0, filePath.lastIndexOf(File.separator) + 1);
	}

	/**
	 * 文件复制
	 * 
	 * @param oldFileName
	 * @param newFileName
	 * @return
	 */
	public static long copyFile(String oldFileName, String newFileName) {
		long fileSize = 0;
		try {
			// The destination is split at its last separator into folder and file name. The folder
			// is created first because the overload below needs it to exist. Any exception, such
			// as one from a path with no separator, leaves 0 as the result.
			int separatorIndex = newFileName.lastIndexOf(File.separator);
			String destFolderName = newFileName.substring(0, separatorIndex);
			String destFileName = newFileName.substring(separatorIndex + 1);
			File destFolderFilePath = new File(destFolderName);
			if (!destFolderFilePath.exists()) {
				destFolderFilePath.mkdirs();
			}

			fileSize = copyFile(new File(oldFileName), new File(destFolderName), destFileName);
		} catch (Exception e) {
		}

		return fileSize;
	}

	/**
	 * 复制文件
	 * 
	 * @param sourceFile
	 * @param destFolderFilePath
	 * @param destFileName
	 * @return 文件大小
	 */
	public static long copyFile(File sourceFile, File destFolderFilePath, String destFileName) {
		long fileSize = -1;
		// -1 means the source, the destination folder or the name was missing, and 0 means an I/O
		// error; otherwise the result is the source's size in bytes.
		if (sourceFile.exists() && destFolderFilePath.exists() && destFileName != null) {
			FileChannel in_c = null;
			FileChannel out_c = null;
			try {
				in_c = new FileInputStream(sourceFile).getChannel();
				out_c = new FileOutputStream(new File(destFolderFilePath, destFileName)).getChannel();
				fileSize = in_c.size();
				// One transferTo call is made for the whole size, and its return value is not
				// checked.
				in_c.transferTo(0, in_c.size(), out_c);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				fileSize = 0;
			} catch (IOException e) {
				e.printStackTrace();
				fileSize = 0;
			} finally {
				try {
					if (in_c != null) {
						in_c.close();
					}

					if (out_c != null) {
						out_c.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return fileSize;
	}

	public static boolean existInAsset(Context context, String filePath) {
		boolean isExist = false;
		try {
			// The path is split into folder and name, so "web/index.html" lists the "web/" asset
			// folder and looks for "index.html"; an I/O error gives false.
			String[] existFileNames = context.getAssets().list(getFilePath(filePath));
			for (int i = 0, lenght = existFileNames.length; i < lenght; i++) {
				if (existFileNames[i].equals(getFileName(filePath))) {
					return true;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return isExist;
	}

	/**
	 * * 递归计算指定目录下的文件个数，子目录本身不计入 *
	 * 
	 * @param f
	 * @return
	 */
	public static long getlist(File f) {// 递归求取目录文件个数
		long size = 0;
		File flist[] = null;
		try {
			flist = f.listFiles();

			// Starts from the number of direct entries, then adds each subdirectory's own count
			// and takes one off for the subdirectory itself. Files a and b plus folder s holding
			// two files give 3 + 2 - 1 = 4. A plain file has no listing, so it ends in the catch
			// and gives 0.
			size = flist.length;
			for (int i = 0; i < flist.length; i++) {
				if (flist[i] != null) {
					if (flist[i].isDirectory()) {
						size = size + getlist(flist[i]);
						size--;
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	/**
	 * * 计算文件或文件夹大小，包括子目录 *
	 * 
	 * @param fileOrFolder
	 * @return
	 */
	public static long getFileSize(File fileOrFolder) {
		long size = 0;
		File flist[] = null;
		try {
			// Files are summed by length() and folders recursively. A plain file gives its own
			// length.
			if (fileOrFolder.isFile()) {
				return fileOrFolder.length();
			}
			// For an unreadable folder listFiles can return null; the resulting exception is
			// caught and 0 is returned.
			flist = fileOrFolder.listFiles();
			for (int i = 0; i < flist.length; i++) {
				if (flist[i] != null) {
					if (flist[i].isDirectory()) {
						size = size + getFileSize(flist[i]);
					} else {
						size = size + flist[i].length();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	/**
	 * * 自动调用文件或文件夹计算大小 、格式化返回 *
	 * 
	 * @param fileOrFolder
	 * @return
	 */
	public static String getAutoFileOrFilesSize(File fileOrFolder) {
		// A null argument returns "0B" without touching the disk.
		if (fileOrFolder == null) {
			return "0B";
		} else {
			return FormetFileSize(getFileSize(fileOrFolder));
		}
	}

	/**
	 * * 格式化文件大小
	 * 
	 * @param fileS
	 * @return
	 */

	private static String FormetFileSize(long fileS) {// 转换文件大小
		// "#.00" always prints two decimals, so 512 gives "512.00B", 1536 gives "1.50KB" and
		// 1048576 gives "1.00MB"; zero is special-cased to "0B".
		DecimalFormat df = new DecimalFormat("#.00");
		String fileSizeString = "";
		if (fileS == 0) {
			fileSizeString = "0B";
		} else if (fileS < 1024) {
			fileSizeString = df.format((double) fileS) + "B";
		} else if (fileS < 1048576) {
			fileSizeString = df.format((double) fileS / 1024) + "KB";
		} else if (fileS < 1073741824) {
			fileSizeString = df.format((double) fileS / 1048576) + "MB";
		} else {
			fileSizeString = df.format((double) fileS / 1073741824) + "GB";
		}

		return fileSizeString;
	}

	/**
	 * 功能：字符串的内容追加写入到外部存储根目录 文件名：lunxun.text
	 * 
	 * @param message
	 *            写入的内容
	 */
	public static void writeFileSdcard(String message) {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
		Date curDate = new Date(System.currentTimeMillis());

		// Each entry is a header line with the current time, then the message, each ended by CRLF.
		message = "-------当前时间===" + sdf.format(curDate) + "\r\n" + message + "\r\n";

		try {
			String strpath = Environment.getExternalStorageDirectory() + "/" + "lunxun.text";
			File f = new File(strpath);

			if (!f.exists()) {
				Log.d("TestFile", "Create the file:" + strpath);
				f.createNewFile();
			}
			RandomAccessFile raf = new RandomAccessFile(f, "rw");
			// Seeking to the current length makes every call append after existing content instead
			// of overwriting from the start. Errors are only logged.
			raf.seek(f.length());
			raf.write(message.getBytes());
			raf.close();
		} catch (Exception e) {
			Log.e("TestFile", "Error on write File.");
		}
	}

	/**
	 * 写图片到缓存目录，返回文件路径
	 * 
	 * @param context
	 * @param image
	 * @param fileName
	 * @return
	 */
	public static String writeImage2Cache(Context context, byte[] image, String fileName) {
		String cacheDir = getAppCacheDir(context) + File.separator;
		final String fName = cacheDir + fileName + ".jpg";

		// Any earlier file of the same name is removed first, and the path <cache
		// dir>/<fileName>.jpg is returned even when the write failed.
		FileUtils.deleteFile(fName);

		FileOutputStream imageOutput = null;
		try {
			imageOutput = new FileOutputStream(fName);
			imageOutput.write(image);
			imageOutput.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (imageOutput != null) {
				try {
					imageOutput.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return fName;
	}

	/**
	 * 压缩图片，使大小不超过 maxKb
	 * 
	 * @param image
	 * @param maxKb
	 * @return
	 */
	public static byte[] compressBitmap(byte[] image, int maxKb) {

		int quality = 100;
		// image must hold decodable bitmap data, because a null Bitmap from decodeByteArray is
		// used directly by compress.
		Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();// 得到这个Bitmap的图像压缩流，才可以转化成byte数组得到图片的JPG形式
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 将压缩数据写进字节输出流baos

		while (true) {
			// Size is compared in whole KB by integer division, so 1500 bytes counts as 1. Each
			// pass re-encodes at the current quality and then lowers it by 10, through 100, 90 …
			// 10. After that the loop ends even if the data is still above maxKb.
			if (baos.toByteArray().length / 1024 > maxKb) {
				baos.reset();
				bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
				quality = quality - 10;
			} else {
				break;
			}
			if (quality <= 0) {
				break;
			}
		}
		return baos.toByteArray();
	}

	/**
	 * 保存照片到磁盘
	 * 
	 * @param context
	 * @param image
	 * @param fileName
	 * @return
	 */
	public static String writeImage2Disk(Context context, byte[] image, String fileName) {
		// The File from getDiskCacheDir becomes its path in the concatenation, giving <cache
		// dir>/liveness/<fileName>.jpg.
		String dirPath = getDiskCacheDir(context) + File.separator + "liveness" + File.separator;
		File dirFile = new File(dirPath);
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}
		String realPath = dirPath + fileName + ".jpg";
		// An existing file is removed first, and the path is returned even if writing failed.
		FileUtils.deleteFile(realPath);

		FileOutputStream imageOutput = null;
		try {
			imageOutput = new FileOutputStream(realPath);
			imageOutput.write(image);
			imageOutput.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (imageOutput != null) {
				try {
					imageOutput.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return realPath;
	}

	/**
	 * 写图片文件到sdcard
	 * 
	 * @param dirName
	 *            缓存文件夹
	 * @param fileName
	 *            文件名字
	 * @return 是否成功
	 */
	public static boolean writeBitmap2DiskCache(Context context, Bitmap bitmap, String dirName, String fileName) {
		boolean result = false;
		try {
			// The result is true only when the directory step, the JPEG encode at quality 80 and
			// the close all ran without an exception; the boolean from compress is not checked.
			String filePath = getDiskCacheDir(context) + File.separator + dirName + File.separator;
			File dirFile = new File(filePath);
			if (!dirFile.exists()) {
				dirFile.mkdirs();
			}

			String realPath = filePath + fileName + ".jpg";
			FileUtils.deleteFile(realPath);

			FileOutputStream fos = new FileOutputStream(realPath);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
				fos.flush();
			} finally {
				fos.close();
			}
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 读取应用files目录下的图片文件
	 * 
	 * @param context
	 * @param fileName
	 * @return
	 */
	public static Bitmap readBitmap2Cache(Context context, String fileName, boolean isAniction) {
		Bitmap bitmap = null;
		try {
			File destFile = new File(context.getFilesDir(), fileName);
			if (destFile.exists()) {
				// With isAniction true, a file older than CACHE_TIME_PIC counts as expired. One
				// modified 200 s ago gives 200000 > 180000, so null is returned.
				if (isAniction) {
					long fileLastModified = System.currentTimeMillis() - destFile.lastModified();
					if (fileLastModified > CACHE_TIME_PIC) {
						return null; // 已经过期
					}
				}

				// openFileInput opens the same name under getFilesDir that destFile checked, so
				// fileName must be a plain name without separators.
				FileInputStream fis = context.openFileInput(fileName);

				// 为了防止OOM，使用RGB_565
				BitmapFactory.Options bfo = new BitmapFactory.Options();
				// RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, which halves
				// decoded memory but drops alpha.
				bfo.inPreferredConfig = Bitmap.Config.RGB_565;
				bfo.inPurgeable = true;
				bfo.inInputShareable = true;

				bitmap = BitmapFactory.decodeStream(fis, null, bfo);
				fis.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	public static Bitmap readBitMap(Context context, int resId) {
		// Uses the same decode options as readBitmap2Cache. The stream is closed in finally even
		// if decoding throws, and close errors are ignored.
		BitmapFactory.Options bfo = new BitmapFactory.Options();
		bfo.inPreferredConfig = Bitmap.Config.RGB_565;
		bfo.inPurgeable = true;
		bfo.inInputShareable = true;

		InputStream is = context.getResources().openRawResource(resId);
		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeStream(is, null, bfo);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
			}
		}
		return bitmap;
	}

}
