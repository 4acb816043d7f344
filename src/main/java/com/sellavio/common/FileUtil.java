/*
 * Static helpers for files under one app base directory, which is chosen once at class load. Each
 * directory getter appends a fixed subpath to that base, creates the directory with mkdirs if it
 * is missing, and returns the path string. The remaining helpers split and join path strings, copy
 * a file without overwriting an existing one, format sizes, counts and dates, read storage totals
 * and set TextView text.
 */
package com.sellavio.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashSet;

public class FileUtil {
    private static final String LOG_TAG = "Util";

    /**
     * Set only in the static block and never reassigned, so every directory returned below sits
     * under the same base.
     */
    private static String path = "";
    public static final String ROOT_PATH = "/";
    public static final String SDCARD_PATH = "/sdcard";

    // App base directory: external storage when mounted, otherwise the data directory
    static {
        // Runs once, when the class loads. If storage is mounted or unmounted later, the base path
        // does not change.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + "SHARPNODE";
        } else {
            path = Environment.getDataDirectory().getAbsolutePath()
                    + File.separator + "SHARPNODE";
        }
    }

    /**
     * Unlike the other getters, returns the path without a trailing slash, so callers must add a
     * separator before a file name. The returned string is the same whether or not mkdirs
     * succeeded.
     */
    public static String getVideoDir() {
        File file = new File(path + "/RecordVideo/Transcode");
        if (!file.exists()) {
            file.mkdirs();
        }

        return path + "/RecordVideo/Transcode";
    }

    /**
     * Parent of the directory from getVideoDir. The result ends with a slash.
     */
    public static String getVideoSmailDir() {
        File file = new File(path + "/RecordVideo/");
        if (!file.exists()) {
            file.mkdirs();
        }

        return path + "/RecordVideo/";
    }

    public static String getRecentChatPath() {
        File file = new File(path + "/RecentChat/");
        if (!file.exists()) {
            file.mkdirs();
        }

        return path + "/RecentChat/";
    }

    public static String getThumbnailPath() {
        File file = new File(path + "/Thumbnail/");
        if (!file.exists()) {
            file.mkdirs();
        }

        return path + "/Thumbnail/";
    }


    public static String getDevMXLPath() {
        File file = new File(path + "/DevXML/");
        if (!file.exists()) {
            file.mkdirs();
        }

        return path + "/DevXML/";
    }


    public static String getBitmapPath() {
        File file = new File(path + "/Bitmapstore/images/");
        if (!file.exists()) {
            file.mkdirs();
        }

        return path + "/Bitmapstore/images/";
    }

    public static File getBitmapFile() {
        File file = new File(path + "/Bitmapstore/images/");
        if (!file.exists()) {
            file.mkdirs();
        }

        return file;
    }

    public static String getDownPicturePath() {
        File file = new File(path + "/DownPicture/");
        if (!file.exists()) {
            file.mkdirs();
        }

        return path + "/DownPicture/";
    }

    /**
     * Puts DevID into the path as given. For example, "ab12" gives base/DownPicture/ab12/, and the
     * directory is created if it is missing.
     */
    public static String getDownPicturePath(String DevID) {
        File file = new File(path + "/DownPicture/" + DevID + "/");
        if (!file.exists()) {
            file.mkdirs();
        }

        return path + "/DownPicture/" + DevID + "/";
    }


    public static String getDownSDvideoPath() {
        File file = new File(path + "/DownSDvideo/");
        if (!file.exists()) {
            file.mkdirs();
        }

        return path + "/DownSDvideo/";
    }

    public static String getDownSDvideoPath(String DevID) {
        File file = new File(path + "/DownSDvideo/" + DevID + "/");
        if (!file.exists()) {
            file.mkdirs();
        }

        return path + "/DownSDvideo/" + DevID + "/";
    }


    public static String getPath() {
        File file = new File(path + "/");
        if (!file.exists()) {
            file.mkdirs();
        }

        return path + "/";
    }

    /**
     * The id becomes a folder directly under the base, with an images subfolder inside it.
     */
    public static String getSDimagesPath(String id) {
        File file = new File(path + "/" + id + "/images/");
        if (!file.exists()) {
            file.mkdirs();
        }

        return path + "/" + id + "/images/";
    }

    public static String getSDphotoPath() {
        File file = new File(path + "/photo/");
        if (!file.exists()) {
            file.mkdirs();
        }

        return path + "/photo/";
    }

    public static String getWaterPhotoPath(){
        File file = new File(path + "/WaterPhoto/");
        if (!file.exists()) {
            file.mkdirs();
        }

        return path + "/WaterPhoto/";
    }




    /**
     * Any exception raised while checking is swallowed, and false is returned.
     */
    public static boolean fileIsExists(String filePathName) {
        boolean success = false;
        try {
            File f = new File(filePathName);
            if (f.exists()) {
                success = true;
            }
        } catch (Exception e) {
        }
        return success;
    }

    /**
     * Failures are ignored, both a false result from delete and any exception, so callers get no
     * signal either way.
     */
    public static void deletefile(String filePathName) {
        try {
            File f = new File(filePathName);
            if (f.exists()) {
                f.delete();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth first. Files go first, then each subdirectory by recursion, and the directory
     * itself is deleted last, because File.delete only removes empty directories.
     */
    public static void deleteDir(String file) {
        File dir = new File(file);
        if (dir != null && dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (File f : files) {
                if (f.isFile()) {
                    f.delete();
                } else if (f.isDirectory()) {
                    deleteDir(f.getPath());
                }
            }
            dir.delete();
        }
    }

    public static boolean isSDCardReady() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * Walks up the parent chain of path and compares each step to parent without regard to case.
     * For example, parent "/sdcard" and path "/sdcard/a/b.txt" check "/sdcard/a/b.txt", then
     * "/sdcard/a", then "/sdcard", which matches. The loop stops at "/" or when getParent returns
     * null.
     */
    public static boolean containsPath(String parent, String path) {
        for (String p = path; p != null; p = new File(p).getParent()) {
            if (p.equalsIgnoreCase(parent)) return true;
            if (p.equals("/")) break;
        }
        return false;
    }

    /**
     * Adds a separator only when dir lacks one. Both "dir" and "dir/" with "f.txt" give
     * "dir/f.txt".
     */
    public static String makePath(String dir, String filename) {
        String path = dir;
        if (!dir.endsWith(File.separator))
            path = path + File.separator;
        path = path + filename;
        return path;
    }

    public static String getSdDirectory() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    private static String ANDROID_SECURE = "/mnt/sdcard/.android_secure";

    /**
     * An exact, case-sensitive string comparison against the single secure folder path.
     */
    public static boolean isNormalFile(String fullName) {
        return !(fullName.equals(ANDROID_SECURE));
    }

    /**
     * Reads the package archive without installing it. Pointing sourceDir and publicSourceDir at
     * the file lets loadIcon read resources from it. Returns null if the archive cannot be parsed
     * or if loading runs out of memory.
     */
    public static Drawable getApkIcon(Context context, String apkPath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkPath,
                PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            appInfo.sourceDir = apkPath;
            appInfo.publicSourceDir = apkPath;
            try {
                return appInfo.loadIcon(pm);
            } catch (OutOfMemoryError e) {
                Log.e(LOG_TAG, e.toString());
            }
        }
        return null;
    }

    /**
     * Takes the text after the last dot: "a.tar.gz" gives "gz". A name with no dot gives "".
     */
    public static String getExtFromFilename(String filename) {
        int dotPosition = filename.lastIndexOf('.');
        if (dotPosition != -1) {
            return filename.substring(dotPosition + 1, filename.length());
        }
        return "";
    }

    /**
     * Takes the text before the last dot: "a.tar.gz" gives "a.tar". A name with no dot gives "",
     * not the whole name, which is why copyFile only calls this when a dot exists.
     */
    public static String getNameFromFilename(String filename) {
        int dotPosition = filename.lastIndexOf('.');
        if (dotPosition != -1) {
            return filename.substring(0, dotPosition);
        }
        return "";
    }

    /**
     * Splits at the last '/': "a/b/c.txt" gives "a/b". A string with no slash gives "".
     */
    public static String getPathFromFilepath(String filepath) {
        int pos = filepath.lastIndexOf('/');
        if (pos != -1) {
            return filepath.substring(0, pos);
        }
        return "";
    }

    /**
     * Splits at the last '/': "a/b/c.txt" gives "c.txt". A string with no slash gives "".
     */
    public static String getNameFromFilepath(String filepath) {
        int pos = filepath.lastIndexOf('/');
        if (pos != -1) {
            return filepath.substring(pos + 1);
        }
        return "";
    }

    /**
     * Returns the path of the new copy, or null if the source is missing, is a directory, or if
     * any step fails. An existing file is never overwritten. If dstPath already holds "x.jpg", the
     * copy tries "x 1.jpg", then "x 2.jpg" and so on; a name without a dot becomes "x 1".
     */
    public static String copyFile(String srcPath, String dstPath) {
        File srcFile = new File(srcPath);
        if (!srcFile.exists() || srcFile.isDirectory()) {
            Log.v(LOG_TAG, "copyFile: file not exist or is directory, "
                    + srcPath);
            return null;
        }

        String dstFilepath = null;
        FileInputStream src = null;
        FileOutputStream dst = null;
        try {
            src = new FileInputStream(srcFile);
            File dstDir = new File(dstPath);
            // mkdirs runs only when the directory is missing. If the directory can neither be
            // found nor created, dstFilepath stays null, and null is returned.
            if (dstDir.exists() || dstDir.mkdirs()) {
                dstFilepath = makePath(dstPath, srcFile.getName());
                File testFile = new File(dstFilepath);
                int i = 1;
                while (testFile.exists()) {
                    String srcName = srcFile.getName();
                    String filename = srcName.lastIndexOf('.') == -1
                            ? srcName + " " + (i++)
                            : getNameFromFilename(srcName)
                            + " " + (i++) + "."
                            + getExtFromFilename(srcName);
                    dstFilepath = makePath(dstPath, filename);
                    testFile = new File(dstFilepath);
                }

                // createNewFile returns false if a file with this name appeared after the
                // existence check. The method then returns null, and the finally block still
                // closes the source stream.
                if (!testFile.createNewFile()) {
                    return null;
                }

                dst = new FileOutputStream(testFile);
                // Copies in 100 KB chunks and writes only len bytes each time, so a short last
                // read adds no extra bytes.
                byte[] buffer = new byte[102400];
                int len;
                while ((len = src.read(buffer, 0, buffer.length)) != -1) {
                    dst.write(buffer, 0, len);
                }
            }
        } catch (FileNotFoundException e) {
            Log.e(LOG_TAG, "copyFile: file not found, " + srcPath);
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            Log.e(LOG_TAG, "copyFile: " + e.toString());
            return null;
        } finally {
            try {
                if (src != null) src.close();
                if (dst != null) dst.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return dstFilepath;
    }

    /**
     * Returns false when the view has no child with this id. The cast assumes the child is a
     * TextView.
     */
    public static boolean setText(View view, int id, String text) {
        TextView textView = (TextView) view.findViewById(id);
        if (textView == null) return false;
        textView.setText(text);
        return true;
    }

    /**
     * number goes to TextView.setText(int), which treats it as a string resource id and shows that
     * string, not the digits.
     */
    public static boolean setText(View view, int id, int number) {
        TextView textView = (TextView) view.findViewById(id);
        if (textView == null) return false;
        textView.setText(number);
        return true;
    }

    /**
     * "%,d" groups digits with the default locale's separator; in an English locale, 1234567 gives
     * "1,234,567".
     */
    public static String convertNumber(long count) {
        return String.format("%,d", count);
    }

    /**
     * Uses binary units. 1536 bytes gives 1.5/1024 → "1.5 KB", and 157286400 bytes is 150 MB;
     * because 150 > 100, it drops the decimal and gives "150 MB". Values under 1024 show as whole
     * bytes, such as "512 B". Gigabytes always keep one decimal.
     */
    public static String convertStorage(long size) {
        long kb = 1024;
        long mb = (kb * 1024);
        long gb = (mb * 1024);
        String value;
        if (size >= gb) {
            value = String.format("%.1f GB", (float) size / gb);
        } else if (size >= mb) {
            float f = (float) size / mb;
            value = String.format(f > 100 ? "%.0f MB" : "%.1f MB", f);
        } else if (size >= kb) {
            float f = (float) size / kb;
            value = String.format(f > 100 ? "%.0f KB" : "%.1f KB", f);
        } else
            value = String.format("%d B", size);
        return value;
    }

    /**
     * Both values are in bytes.
     */
    public static class SDCardInfo {
        public long total;
        public long free;
    }

    /**
     * Returns null when external storage is not mounted or when StatFs rejects the path. The block
     * counts are stored as long before they are multiplied, so the products are computed in 64
     * bits. The free figure uses available blocks, e.g. 1000 × 4096 = 4096000 bytes.
     */
    public static SDCardInfo getSDCardInfo() {
        String sDcString = android.os.Environment.getExternalStorageState();
        if (sDcString.equals(android.os.Environment.MEDIA_MOUNTED)) {
            File pathFile = android.os.Environment.getExternalStorageDirectory();

            try {
                android.os.StatFs statfs = new android.os.StatFs(pathFile
                        .getPath());

                long nTotalBlocks = statfs.getBlockCount();

                long nBlocSize = statfs.getBlockSize();

                long nAvailaBlock = statfs.getAvailableBlocks();

                long nFreeBlock = statfs.getFreeBlocks();

                SDCardInfo info = new SDCardInfo();
                info.total = nTotalBlocks * nBlocSize;
                info.free = nAvailaBlock * nBlocSize;

                return info;
            } catch (IllegalArgumentException e) {
                Log.e(LOG_TAG, e.toString());
            }
        }
        return null;
    }

    /**
     * time is milliseconds since the epoch. The result joins the date and time formats from the
     * user's device settings with one space.
     */
    public static String formatDateString(Context context, long time) {
        DateFormat dateFormat = android.text.format.DateFormat
                .getDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat
                .getTimeFormat(context);
        Date date = new Date(time);
        return dateFormat.format(date) + " " + timeFormat.format(date);
    }

    private static String[] SysFileDirs = {"miren_browser/imagecaches"};


    /**
     * Double-brace initialization builds an anonymous HashSet subclass. Repeated add calls leave a
     * set unchanged, so it holds four distinct MIME types.
     */
    public static HashSet<String> sDocMimeTypesSet = new HashSet<String>() {
        {
            add("text/plain");
            add("text/plain");
            add("application/pdf");
            add("application/msword");
            add("application/vnd.ms-excel");
            add("application/vnd.ms-excel");
        }
    };

    public static String sZipFileMimeType = "application/zip";

    public static int CATEGORY_TAB_INDEX = 0;
    public static int SDCARD_TAB_INDEX = 1;


}
