/*
 * Groups stateless helpers that work through system services. It reads network state from the
 * connectivity manager, checks phone numbers and passwords with regexes, opens the dial screen,
 * writes to the clipboard, launches another installed app by its package name, and toggles the
 * fullscreen window flag for landscape and portrait.
 */
package app.display;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Window;
import android.view.WindowManager;

/**
 * 系统功能工具类：网络、校验、拨号、剪贴板、打开微信、横竖屏窗口
 */
public class AppLauncher {

    /**
     * 是否连接了网络
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which counts as not
        // connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 手机号校验：1开头的11位数字
     */
    public static boolean isValidPhone(String phone) {
        // matches needs the whole string to fit the pattern. "12345678901" passes, while a
        // ten-digit number, a number starting with another digit, or one with a leading plus sign
        // fails.
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 密码校验：字母和数字都要有（长度由调用方校验）
     */
    public static boolean isValidPassword(String pwd) {
        // Each regex has to match the whole string, hence the .* around each character class.
        // "abc123" passes, while "abcdef" and "123456" fail. pwd must not be null.
        return pwd.matches(".*[A-Za-z].*") && pwd.matches(".*\\d.*");
    }

    /**
     * 打开拨号界面
     */
    public static void dialPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * 复制文字到剪贴板
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "text" names the clip, and the copied content is plain text.
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * 打开微信，未安装时提示
     */
    public static void openWeChat(Context context) {
        // getLaunchIntentForPackage returns null when that package is not installed or has no
        // launcher activity; the branch below reports this with a toast.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            ToastUtil.show(context, "您还未安装微信");
            return;
        }
        context.startActivity(intent);
    }

    /**
     * 竖屏：显示状态栏
     */
    public static void applyPortraitWindow(Window window) {
        // Clearing FLAG_FULLSCREEN brings back the status bar that applyLandscapeWindow hid.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 横屏：全屏显示
     */
    public static void applyLandscapeWindow(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
