/*
 * Measures and clears the app's cache directories. clearAppCache and getCacheSizeText both cover
 * the internal cache directory, and the external one only when the storage state is MEDIA_MOUNTED.
 * deleteRecursive removes entries depth-first, getDirSize adds up file lengths recursively, and
 * formatSize turns a byte count into two-decimal K, M, G or T text.
 */
package app.common.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存管理工具类
 *
 */
public class CacheUtils {
    /**
     * 清除app缓存
     */
    public static void clearAppCache(Context context) {
        //清除data/data/包名/cache目录下的文件
        deleteRecursive(context.getCacheDir());
        //清除sdcard/android/data/包名/cache目录下的文件
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursive(context.getExternalCacheDir());
        }
    }

    /**
     * 递归删除文件和文件夹
     *
     * @param fileOrDirectory 要删除的根目录
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        // Children are deleted before their parent because File.delete fails on a non-empty
        // directory. The root itself is deleted last, so clearing removes the cache directories
        // themselves too.
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] files = fileOrDirectory.list();
            for (int i = 0; i < files.length; i++) {
                // 递归删除
                boolean success = deleteRecursive(new File(fileOrDirectory,
                        files[i]));
                // The first failed child ends the walk with false, leaving later entries and every
                // ancestor in place; clearAppCache ignores this result.
                if (!success) {
                    return false;
                }
            }
        }
        // A missing directory, such as an unavailable external cache, has nothing to delete.
        return fileOrDirectory != null && fileOrDirectory.delete();
    }

    /**
     * 获取目录文件大小
     */
    public static long getDirSize(File dir) throws Exception {
        long dirSize = 0;
        try {
            // If dir is null or cannot be listed, the exception is caught and the sum so far is
            // returned, which is 0 at the top level.
            File[] files = dir.listFiles();// 本目录下的文件和目录
            for (int i = 0; i < files.length; i++) {
                dirSize += (files[i].isDirectory() ? getDirSize(files[i]) : files[i]
                        .length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dirSize;
    }

    /**
     * 转换文件大小
     */
    public static String formatSize(double fileSize) {
        // For example, 512 bytes gives 0.5 KB and "0M"; 1536 bytes gives "1.50K"; 5242880 bytes
        // gives 5 MB and "5.00M".
        double kbSize = fileSize / 1024;// 转换为KB,
        if (kbSize < 1)
            return "0M";
        double mbSize = kbSize / 1024; // 转换为MB
        if (mbSize < 1) {
            // Going through Double.toString rounds the shortest decimal form of the double rather
            // than its exact binary value.
            BigDecimal bd = new BigDecimal(Double.toString(kbSize));
            return bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + "K";
        }
        double gbSize = mbSize / 1024; // 转换为Gb
        if (gbSize < 1) {
            BigDecimal bd = new BigDecimal(Double.toString(mbSize));
            return bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + "M";
        }

        double tbSize = gbSize / 1024; // 转换为TB
        if (tbSize < 1) {
            BigDecimal bd = new BigDecimal(Double.toString(gbSize));
            return bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + "G";
        } else {
            BigDecimal bd = new BigDecimal(tbSize);
            return bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + "T";
        }
    }

    /**
     * 获取app缓存格式化的字符串
     */
    public static String getCacheSizeText(Context context)
            throws Exception {
        // Both directory sizes add into one long, which formatSize then takes as a double.
        long cacheSize = getDirSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            cacheSize += getDirSize(context.getExternalCacheDir());
        }
        return formatSize(cacheSize);
    }
}
