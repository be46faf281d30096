/*
 * Empties the app's internal and external cache directories through a lazily created single
 * instance. Each entry is deleted with CacheUtils, and the directories themselves are kept.
 */
package app.common.core.display;

import android.content.Context;

import java.io.File;

import app.common.util.CacheUtils;

/**
 * 缓存管理：清空应用的缓存目录
 */
public class CacheManager {

    private static CacheManager instance;

    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /**
     * 删除内部和外部缓存目录下的所有文件，目录本身保留
     */
    public void clearCache(Context context) {
        for (File dir : new File[]{context.getCacheDir(), context.getExternalCacheDir()}) {
            // The external cache directory is null when storage is unavailable, and listFiles
            // returns null for a missing or unreadable directory. Either case skips that
            // directory.
            File[] files = dir == null ? null : dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    CacheUtils.deleteRecursive(file);
                }
            }
        }
    }
}
