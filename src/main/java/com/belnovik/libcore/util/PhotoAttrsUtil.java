/*
 * Reads a few EXIF tags from an image file on disk and returns them in a small holder object.
 * getPhotoAttrs checks the path, reads the capture time, focal length, model, digital zoom ratio
 * and 35 mm focal length through ExifInterface, and logs its tag variables. It then passes the
 * time through getTimeFormat before building PictureAttrs. A read failure is logged and does not
 * throw, so callers get a holder with empty values instead of an exception.
 */
package com.belnovik.libcore.util;

import android.media.ExifInterface;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.blankj.utilcode.util.StringUtils;

/**
 * 获取手机所拍照片的EXIF信息
 */

public class PhotoAttrsUtil {
    private static final String TAG = "PhotoAttrsUtil";


    /**
     * Returns null only when the path is null or no file exists there. Otherwise it always returns
     * a PictureAttrs, even when reading the EXIF data fails.
     */
    public static PictureAttrs getPhotoAttrs(String picturePath) {
        if (picturePath == null) {
            return null;
        }
        File file = new File(picturePath);
        if (!file.exists()) {
            return null;
        }


        String TAG_APERTURE = null;//光圈值
        String TAG_DATETIME = null;//拍摄时间
        String TAG_EXPOSURE_TIME = null;//曝光时间
        String TAG_FLASH = null;//闪光灯
        String TAG_FOCAL_LENGTH = null;//焦距
        String TAG_IMAGE_LENGTH = null;//图片高度
        String TAG_IMAGE_WIDTH = null;//图片宽度
        String TAG_ISO = null;//ISO
        String TAG_MAKE = null;//设备品牌
        String TAG_MODEL = null;//设备型号
        String TAG_ORIENTATION = null;//旋转角度
        String TAG_WHITE_BALANCE = null;//白平衡
        String TAG_DIGITAL_ZOOM = null;//数码变焦
        String TAG_FOCAL_LENGTH_35mm = null;//35mm焦距

        try {
            // If the constructor throws IOException, no tag is read and every value stays null.
            // getAttribute returns null for a tag the image does not carry.
            ExifInterface exifInterface = new ExifInterface(picturePath);
            TAG_DATETIME = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);//拍摄时间
            TAG_FOCAL_LENGTH = exifInterface.getAttribute(ExifInterface.TAG_FOCAL_LENGTH);//焦距
            TAG_MODEL = exifInterface.getAttribute(ExifInterface.TAG_MODEL);//设备型号
            TAG_DIGITAL_ZOOM = exifInterface.getAttribute(ExifInterface.TAG_DIGITAL_ZOOM_RATIO);//数码变焦
            TAG_FOCAL_LENGTH_35mm = exifInterface.getAttribute(ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM);//35mm焦距
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "start--光圈值:" + TAG_APERTURE);
        Log.d(TAG, "拍摄时间:" + TAG_DATETIME);
        Log.d(TAG, "曝光时间:" + TAG_EXPOSURE_TIME);
        Log.d(TAG, "闪光灯:" + TAG_FLASH);
        Log.d(TAG, "焦距:" + TAG_FOCAL_LENGTH);
        Log.d(TAG, "图片高度:" + TAG_IMAGE_LENGTH);
        Log.d(TAG, "图片宽度:" + TAG_IMAGE_WIDTH);
        Log.d(TAG, "ISO:" + TAG_ISO);
        Log.d(TAG, "设备品牌:" + TAG_MAKE);
        Log.d(TAG, "设备型号:" + TAG_MODEL);
        Log.d(TAG, "旋转角度:" + TAG_ORIENTATION);
        Log.d(TAG, "数码变焦:" + TAG_DIGITAL_ZOOM);
        Log.d(TAG, "35mm:" + TAG_FOCAL_LENGTH_35mm);
        Log.d(TAG, "finish---白平衡:" + TAG_WHITE_BALANCE);
        // Only the time is post-processed, so a missing date becomes an empty string while other
        // missing tags stay null.
        return new PictureAttrs(getTimeFormat(TAG_DATETIME), TAG_MODEL, TAG_FOCAL_LENGTH, TAG_DIGITAL_ZOOM, TAG_FOCAL_LENGTH_35mm);
    }

    /**
     * Converts EXIF's colon-separated date form "yyyy:MM:dd HH:mm:ss" into "yyyy-MM-dd HH:mm:ss",
     * changing only the date separators. Null or empty input yields "".
     */
    private static String getTimeFormat(String resTime) {
        if (StringUtils.isEmpty(resTime)) {
            return "";
        }
        Date date;
        try {
            date = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss").parse(resTime);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable text is returned unchanged, so the caller still sees the raw EXIF value
            // rather than losing it.
            return resTime;
        }
    }

    /**
     * Holds the raw EXIF strings. Time, model and focal length can be replaced through setters,
     * while digital zoom and 35 mm focal length are final and set only by the constructor.
     */
    public static class PictureAttrs {
        private String time;
        private String model;
        private String focalLength;//焦距
        private final String digitalZoom;//数码变焦
        private final String focalLength35mm;//35mm焦距

        public PictureAttrs(String time, String model, String focalLength, String digitalZoom, String focalLength35mm) {
            this.time = time;
            this.model = model;
            this.focalLength = focalLength;//焦距
            this.digitalZoom = digitalZoom;//数码变焦
            this.focalLength35mm = focalLength35mm;//35mm焦距
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getFocalLength() {
            return focalLength;
        }

        public void setFocalLength(String focalLength) {
            this.focalLength = focalLength;
        }

        public String getDigitalZoom() {
            return digitalZoom;
        }

        public String getFocalLength35mm() {
            return focalLength35mm;
        }
    }

}
