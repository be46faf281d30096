/*
 * Finds the app's cache and storage directories, preferring the external ones and falling back to
 * the internal ones when external storage is unavailable. It also deletes a player log directory
 * kept under the storage directory.
 */
package app.display;

import android.content.Context;

import java.io.File;

import app.common.util.CacheUtils;

/**
 * 文件目录工具类
 */
public class FileUtil {

    /**
     * 阿里云播放器日志目录名（在应用存储目录下）
     */
    private static final String ALIYUN_LOG_DIR = "aliyun";

    /**
     * 删除阿里云播放器日志，耗时操作，在子线程调用
     */
    public static void deleteAliyunLog(Context context) {
        // Removes the log directory itself along with everything inside it, recursively through
        // CacheUtils, so a later run starts without it.
        CacheUtils.deleteRecursive(new File(getStorageDir(context), ALIYUN_LOG_DIR));
    }

    /**
     * 缓存目录路径：优先外部缓存目录
     */
    public static String getCacheDirPath(Context context) {
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is not mounted; the internal
        // cache directory is used then.
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }

    /**
     * 应用存储目录：优先外部文件目录
     */
    public static File getStorageDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }
}
