/*
 * Turns an image Uri into a file path. A file Uri gives its path directly; any other Uri is looked
 * up through the content resolver's media data column.
 */
package app.display;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Uri 工具类
 */
public class UriUtil {

    /**
     * 相册返回的 Uri 转成文件路径，查不到时返回 null
     */
    public static String getPath(Activity activity, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Only the first column of the first row is read. A null cursor or an empty result leaves
        // path null.
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
