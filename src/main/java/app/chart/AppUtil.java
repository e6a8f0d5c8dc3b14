/*
 * Static helpers in groups: manifest and package lookups through PackageManager; device facts from
 * Build, Settings, system services and StatFs; the clipboard and size formatting; fixed typefaces;
 * and capturing and joining bitmaps. Most methods check for a null context or service and return a
 * neutral value (null, "", 0, false or 1f) instead of throwing. Many public methods forward to one
 * implementation, such as getVersionName, getAndroidId, captureView and concatVertical, so changes
 * in behaviour belong in those. captureScreen feeds the decor view to captureView, and
 * concatVertical stacks two captures at one width for saveImage.
 */
package app.chart;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;

import com.callatra.qiudashitiyu.base.BaseApplication;

import java.util.List;
import java.util.Locale;

/**
 * App and device facts, the app's text typefaces and a few bitmap helpers (screenshots for
 * sharing).
 */
public class AppUtil {

    /**
     * Package name that isWechatInstalled looks up.
     */
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private AppUtil() {
    }

    // ---- manifest and package ----

    /**
     * Reads a meta-data value of the application tag; null when the context, the key or the value
     * is missing.
     */
    public static String getMetaData(Context context, String key) {
        // Returning early keeps a null context or key from reaching getPackageManager or
        // metaData.get.
        if (context == null || key == null) {
            return null;
        }
        try {
            // GET_META_DATA is required; without it ApplicationInfo.metaData stays null.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) {
                return null;
            }
            Object value = info.metaData.get(key);
            // Values are read as Object and turned into text with String.valueOf, so an integer
            // entry such as 5 comes back as "5".
            return value == null ? null : String.valueOf(value);
        } catch (Exception e) {
            // Any lookup failure is printed and reported as null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Shared by the version getters. Flag 0 asks for no extra package data, and any failure
     * becomes null, so callers fall back to "" or 0.
     */
    private static PackageInfo packageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The version name that requests send as their app version.
     */
    public static String getAppInfo(Context context) {
        return getVersionName(context);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // A missing context, package or versionName gives "", never null.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    /**
     * The version code.
     */
    @SuppressWarnings("deprecation")
    public static int getDeviceVersion(Context context) {
        PackageInfo info = packageInfo(context);
        // Reads the deprecated int versionCode, which is why the warning is suppressed; 0 means
        // the package info could not be read.
        return info == null ? 0 : info.versionCode;
    }

    public static String getBundleId(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    public static boolean isServiceRunning(Context context, String className) {
        if (context == null || className == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for every running service the system will report; on newer
        // Android versions that list holds only the app's own services.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo service : services) {
            // The full class name must match exactly, so a simple name without its package never
            // matches.
            if (service.service != null && className.equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    // ---- device ----

    public static String getAndroidId() {
        // Uses the application instance instead of a parameter, so code with no Context can call
        // it; when there is no instance the result is "".
        Context context = BaseApplication.getInstance();
        if (context == null) {
            return "";
        }
        // A null ANDROID_ID becomes "", so callers can send or join it without a null check.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The device id sent with logins and view records.
     */
    public static String getDevice() {
        return getAndroidId();
    }

    public static String getDeviceId() {
        return getAndroidId();
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getCarrier(Context context) {
        if (context == null) {
            return "";
        }
        // A missing telephony service and an empty operator name both give "".
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return "";
        }
        String name = manager.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    public static float getFontScale(Context context) {
        if (context == null) {
            // Without a context the result is 1f, the scale of text at its normal size.
            return 1f;
        }
        return context.getResources().getConfiguration().fontScale;
    }

    public static long getFreeDiskStorage(Context context) {
        try {
            // Measures the internal data partition, not external storage; getTotalDiskCapacity
            // uses the same path, and both report 0 when StatFs fails.
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            return stat.getAvailableBytes();
        } catch (Exception e) {
            return 0;
        }
    }

    public static long getTotalDiskCapacity(Context context) {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            return stat.getTotalBytes();
        } catch (Exception e) {
            return 0;
        }
    }

    public static long getTotalMemory() {
        Context context = BaseApplication.getInstance();
        if (context == null) {
            // Without the application or the service, this falls back to Runtime.totalMemory, the
            // heap the JVM holds now, which is a different and smaller figure than totalMem.
            return Runtime.getRuntime().totalMemory();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return Runtime.getRuntime().totalMemory();
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info.totalMem;
    }

    public static long getMaxMemory() {
        // This is the heap ceiling of this process, not the device's RAM.
        return Runtime.getRuntime().maxMemory();
    }

    public static void vibrate() {
        Context context = BaseApplication.getInstance();
        if (context == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            // Vibrates once for 300 ms; devices without a vibrator are skipped.
            vibrator.vibrate(300);
        }
    }

    // ---- WeChat ----

    public static boolean isWechatInstalled(Context context) {
        if (context == null) {
            return false;
        }
        try {
            // Only existence is tested: NameNotFoundException means not installed, and any
            // returned info means installed.
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeChatInstalled(Context context) {
        return isWechatInstalled(context);
    }

    public static boolean isWechatAvailable(Context context) {
        return isWechatInstalled(context);
    }

    // ---- text ----

    public static void copyText(Context context, String text) {
        if (context == null) {
            return;
        }
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            // "text" is only the clip's label; the copied content is the text argument.
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static String formatFileSize(long size) {
        // Zero and negative sizes both give "0B".
        if (size <= 0) {
            return "0B";
        }
        // Below 1 KB the exact byte count is printed, so 512 gives "512B".
        if (size < 1024) {
            return size + "B";
        }
        // Units are powers of 1024, printed with two decimals in the default locale: 1536 gives
        // "1.50KB", and some locales print a decimal comma.
        if (size < 1024L * 1024) {
            return String.format(Locale.getDefault(), "%.2fKB", size / 1024f);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fMB", size / 1024f / 1024f);
        }
        // Everything from 1024³ bytes up stays in GB, so 3221225472 gives "3.00GB".
        return String.format(Locale.getDefault(), "%.2fGB", size / 1024f / 1024f / 1024f);
    }

    public static String formatSize(long size) {
        return formatFileSize(size);
    }

    /**
     * Height that keeps a w:h picture's ratio at targetWidth; 0 when the size is unknown.
     */
    public static int scaleHeight(int targetWidth, int w, int h) {
        if (w <= 0 || h <= 0) {
            return 0;
        }
        // The multiplication is done in long before the division, so targetWidth * h cannot
        // overflow int. targetWidth 1080 with a 1920x1080 picture gives 1080*1080/1920 = 607.5,
        // truncated to 607.
        return (int) ((long) targetWidth * h / w);
    }

    // ---- typefaces ----

    public static Typeface getTypeface() {
        return Typeface.DEFAULT;
    }

    public static Typeface getBoldTypeface() {
        return Typeface.DEFAULT_BOLD;
    }

    /**
     * The typeface of figures (scores, rates, odds).
     */
    public static Typeface getNumberTypeface() {
        // The same face as getBoldTypeface, so figures and bold text look alike.
        return Typeface.DEFAULT_BOLD;
    }

    public static Typeface getNumberFont() {
        return getNumberTypeface();
    }

    public static Typeface getThemeColor() {
        return getNumberTypeface();
    }

    public static Typeface getHighlightColor() {
        return getNumberTypeface();
    }

    public static Typeface getTextColor() {
        return getNumberTypeface();
    }

    // ---- bitmaps ----

    /**
     * Draws a laid-out view into a bitmap; a view not yet laid out is measured at its own size.
     */
    public static Bitmap captureView(Activity activity, View view) {
        if (view == null) {
            return null;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        // A view with no size yet is measured UNSPECIFIED, at its own wrap size, and laid out at
        // the origin. The 1-pixel floor keeps createBitmap from getting a zero dimension, which it
        // rejects.
        if (width <= 0 || height <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            width = Math.max(1, view.getMeasuredWidth());
            height = Math.max(1, view.getMeasuredHeight());
            view.layout(0, 0, width, height);
        }
        // ARGB_8888 takes 4 bytes per pixel, so a 1080x2400 capture needs about 10 MB.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is painted first, so transparent parts of the view come out white in the bitmap.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    public static Bitmap getViewBitmap(Activity activity, View view) {
        return captureView(activity, view);
    }

    public static Bitmap createViewBitmap(Activity activity, View view) {
        return captureView(activity, view);
    }

    public static Bitmap renderView(Activity activity, View view) {
        return captureView(activity, view);
    }

    public static Bitmap viewToBitmap(Activity activity, View view) {
        return captureView(activity, view);
    }

    public static Bitmap createWatermark(Activity activity, View view) {
        return captureView(activity, view);
    }

    /**
     * The activity's window content.
     */
    public static Bitmap captureScreen(Activity activity) {
        // A null activity or window gives null, which concatVertical treats as a missing half.
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        return captureView(activity, activity.getWindow().getDecorView());
    }

    public static Bitmap captureActivity(Activity activity) {
        return captureScreen(activity);
    }

    /**
     * The second bitmap below the first, the narrower one scaled to the wider one's width.
     */
    public static Bitmap concatVertical(Bitmap top, Bitmap bottom) {
        // When one half is missing the other is returned unchanged, and two nulls give null.
        if (top == null) {
            return bottom;
        }
        if (bottom == null) {
            return top;
        }
        // A 1080x1500 top and a 720x400 bottom give width 1080; the bottom is scaled to 1080x600
        // and the result is 1080x2100.
        int width = Math.max(top.getWidth(), bottom.getWidth());
        Bitmap first = scaleToWidth(top, width);
        Bitmap second = scaleToWidth(bottom, width);
        Bitmap result = Bitmap.createBitmap(width, first.getHeight() + second.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // White shows wherever a bitmap has transparency.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(first, 0, 0, null);
        canvas.drawBitmap(second, 0, first.getHeight(), null);
        return result;
    }

    public static Bitmap mergeBitmap(Bitmap top, Bitmap bottom) {
        return concatVertical(top, bottom);
    }

    public static Bitmap mergeBitmaps(Bitmap top, Bitmap bottom) {
        return concatVertical(top, bottom);
    }

    private static Bitmap scaleToWidth(Bitmap bitmap, int width) {
        // A zero width would divide by zero below, so such a bitmap is returned as it is.
        if (bitmap.getWidth() == width || bitmap.getWidth() == 0) {
            return bitmap;
        }
        // Integer math truncates the height, and the floor of 1 keeps the size valid for
        // createScaledBitmap; the true flag turns on filtering.
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Saves into the gallery; the caller tells the user.
     */
    @SuppressWarnings("deprecation")
    public static void saveImage(Bitmap bitmap, Activity activity) {
        if (bitmap == null || activity == null) {
            return;
        }
        try {
            // The title carries a millisecond timestamp, so repeated saves get different titles.
            // Failures are only printed, so the caller learns nothing of them.
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                    "share_" + System.currentTimeMillis(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
