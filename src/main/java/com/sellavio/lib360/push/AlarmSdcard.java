/*
 * Manages on-device storage for camera media. One shared instance appends image bytes to a single
 * open file stream. Static helpers check that external storage is mounted and build user and
 * device folder trees under fixed roots. Callers call openImageFile, then saveImage as often as
 * needed, then closeImageFile.
 */
package com.sellavio.lib360.push;

import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class AlarmSdcard {

    /**
     * Created lazily by the first getInstance call and reused after that. Because the field is
     * public, it can also be replaced directly.
     */
    public static AlarmSdcard sdcardInstance = null;

    public static AlarmSdcard getInstance() {
        if (sdcardInstance == null) {
            sdcardInstance = new AlarmSdcard();
        }
        return sdcardInstance;
    }

    public Boolean openImageFile(String path, String fileName) {
        try {
            // Opens in append mode, so reopening the same file adds to it instead of truncating
            // it. Path and name are joined as they are, so path must end with a separator.
            fos = new FileOutputStream(path + fileName, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    FileOutputStream fos;

    public void saveImage(byte[] data, int length) throws Exception {
        // Writes nothing when no file is open. Write errors pass to the caller.
        if (fos != null) {
            fos.write(data, 0, length);
        }
    }

    public void closeImageFile() {
        try {
            if (fos != null) {
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 检查是否含有SD卡
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 使用存储卡
     */
    public boolean IsCanUseSdCard() {
        boolean bret = false;
        try {
            // Makes the same mounted check as hasSdcard, but turns any exception into false.
            bret = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bret;
    }

    public static void setPicVideoFlie(String path) {

        String FilePath = "/sdcard/Anxin/";
        String UserPath = FilePath + ConstantVar.Username + "/";
        String DevidPath = UserPath + path + "/";

        String ImagePath = DevidPath + "images/";
        String VideoPath = DevidPath + "videos/";
        String AlarmPath = DevidPath + "alarm/";

        // Levels are created parent first because createPath makes one directory at a time, and
        // mkdir fails when the parent is missing.
        if (hasSdcard()) {
            System.out.println("SD is exist");
            // 主目录创建
            createPath(FilePath);
            createPath(UserPath);
            createPath(DevidPath);
            createPath(ImagePath);
            createPath(VideoPath);
            createPath(AlarmPath);
        } else {
            System.out.println("SD is exist");
        }
    }

    /**
     * Builds root/user/device/alarm/ and returns it with a trailing slash, or returns an empty
     * string when storage is not mounted, so callers can test the result.
     */
    public static String makeALarmIamgeDir(String path) {
        String FilePath = "/mnt/sdcard/sharpnode/";
        String UserPath = FilePath + ConstantVar.Username + "/";
        String DevidPath = UserPath + path + "/";

        String AlarmPath = DevidPath + "alarm/";

        if (hasSdcard()) {
            System.out.println("SD is exist");
            createPath(FilePath);
            createPath(UserPath);
            createPath(DevidPath);
            createPath(AlarmPath);
        } else {
            System.out.println("SD is not exist");
            return "";
        }

        return AlarmPath;
    }

    /**
     * Creates only the root and one child named by path, with no user level.
     */
    public static void setalarmFlie(String path) {
        String myPath1 = "/sdcard/Anxin/";
        String myPath = myPath1 + path + "/";

        if (hasSdcard()) {
            System.out.println("SD is exist");
            // 主目录创建
            createPath(myPath1);
            createPath(myPath);
        } else {
            System.out.println("SD is not exist");
        }
    }

    public static void createPath(String path) {
        File file = new File(path);
        if (!file.exists()) {
            // mkdir creates only the last path element. A path that already exists is left as it
            // is.
            file.mkdir();
            System.out.println(" Create" + path + "successful");
        } else {
            System.out.println(" Create" + path + "failure");
        }
    }
}
