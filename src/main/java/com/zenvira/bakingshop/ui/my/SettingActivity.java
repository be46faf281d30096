/*
 * Runs the settings screen: it shows the app version and cache size, and routes each settings row
 * tap through onClick. A tap opens another screen, a share dialog, a store page or a confirm
 * dialog. Cache clearing, logout and account closing happen only after the user confirms. The last
 * two wipe the stored login state, post a logout event on the event bus, open the login screen and
 * finish. The store page is chosen from the install channel, and every activity result is also
 * passed on to UMShareAPI.
 */
package com.zenvira.bakingshop.ui.my;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.api.ReqListener;
import com.zenvira.bakingshop.api.ReqManager;
import com.zenvira.bakingshop.api.ReqMethod;
import com.zenvira.bakingshop.api.ReqParams;
import com.zenvira.bakingshop.entity.UserEntity;
import com.zenvira.bakingshop.event.HbpEvent;
import com.zenvira.bakingshop.listener.DialogListener;
import com.zenvira.bakingshop.ui.base.BaseActivity;
import com.zenvira.bakingshop.ui.login.RegisterLoginActivity;
import com.zenvira.bakingshop.util.AppUtil;
import com.zenvira.bakingshop.util.DialogUtil;
import com.zenvira.bakingshop.util.SPUtil;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.socialize.UMShareAPI;

import app.common.api.ApiResponse;
import app.common.core.display.CacheManager;
import app.display.ToastUtil;
import app.common.util.CacheUtils;
import app.common.util.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    public TextView tv_version;
    @BindView(R.id.tv_cache_size)
    public TextView tv_cache_size;
    @BindView(R.id.llyt_login_out)
    public LinearLayout llyt_login_out;

    /**
     * Divider for the account-closing row, toggled together with it.
     */
    @BindView(R.id.line_cancellation_account)
    public View line_cancellation_account;
    @BindView(R.id.btn_cancellation_account)
    public LinearLayout btn_cancellation_account;

    public static void startSettingActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(false);
        setTitleBarType(1);
    }

    @Override
    public void initView() {
        setTitleAndBack("设置", true);
        tv_version.setText(AppUtil.getVersionName());
        setCacheSize();

        // The login flag is read once here, so these three views keep their visibility until the
        // screen is created again; when logged out, none of them show.
        llyt_login_out.setVisibility(SPUtil.getIsLogin(mContext) ? View.VISIBLE : View.GONE);
        btn_cancellation_account.setVisibility(SPUtil.getIsLogin(mContext) ? View.VISIBLE : View.GONE);
        line_cancellation_account.setVisibility(SPUtil.getIsLogin(mContext) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadNetworkData() {

    }

    /**
     * Any failure while measuring the cache is printed and leaves the previous text in place.
     */
    private void setCacheSize() {
        try {
            String cacheSize = CacheUtils.getCacheSizeText(mContext);
            tv_cache_size.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Navigation and share rows act at once, while cache clearing, logout and account closing wait
     * for the confirm dialog's onConfirm. Cancelling any dialog does nothing.
     */
    @OnClick({R.id.btn_clean_cache, R.id.btn_share, R.id.btn_user_agreement, R.id.btn_privacy_policy,
            R.id.btn_login_out, R.id.btn_evaluate, R.id.btn_check_update, R.id.btn_cancellation_account,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_user_agreement:
                UserAgreementActivity.startUserAgreementActivity(mContext);
                break;
            case R.id.btn_privacy_policy:
                PrivacyPolicyActivity.startPrivacyPolicyActivity(mContext);
                break;
            case R.id.btn_share:
                DialogUtil.showShareDialog(this);
                break;
            case R.id.btn_clean_cache:
                DialogUtil.showConfirmDialog(mContext, "确认要清除缓存吗？", new DialogListener() {
                    @Override
                    public void onConfirm() {
                        cleanCache();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.btn_login_out:
                DialogUtil.showConfirmDialog(mContext, "确认要退出账号吗？", new DialogListener() {
                    @Override
                    public void onConfirm() {
                        logout();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.btn_evaluate:
                // The store page opened is for this app's own package.
                goToMarket(mContext, "com.zenvira.bakingshop");
                break;
            case R.id.btn_cancellation_account:
                DialogUtil.showConfirmDialog(mContext, "注销账号是不可恢复的操作，请谨慎操作。您确认要注销该账号吗？", new DialogListener() {
                    @Override
                    public void onConfirm() {
                        userCancel();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Clears both the app cache and CacheManager's cache; a failure in either is printed, and the
     * size refresh is still scheduled.
     */
    private void cleanCache() {
        try {
            CacheUtils.clearAppCache(mContext);
            CacheManager.getInstance().clearCache(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The size is read again 200 ms later on this thread's looper, so the label reflects the
        // cleared state.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                setCacheSize();
            }
        }, 200);
    }

    /**
     * Local login state is cleared before the logout event is posted, so any subscriber reacting
     * to it already finds the flag false and the token empty. Only then is the login screen opened
     * and this one finished.
     */
    private void logout() {
        SPUtil.putIsLogin(mContext, false);
        SPUtil.putToken(mContext, "");
        SPUtil.putUserInfo(mContext, new UserEntity());
        EventBusUtils.postEvent(new HbpEvent(HbpEvent.EVENT_LOGIN_OUT, ""));
        RegisterLoginActivity.startRegisterLoginActivity(mContext);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also handed to UMShareAPI, which completes share flows started from the
        // share dialog.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns true only if the exact package name appears among the installed packages; a null
     * list yields false. Each call builds the full package list, so the cost grows with the number
     * of installed apps.
     */
    public static boolean isAvilible(@NonNull Context context, @NonNull String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<String>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(packageName);
    }

    /**
     * Opens the market details page for appPkg, pinned to marketPkg when that is given. An empty
     * appPkg returns without opening anything, and a missing handler is printed rather than
     * thrown. NEW_TASK lets ctx be a non-activity context.
     */
    public static void launchAppDetail(Context ctx, String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg))
                return;
            // The market scheme with details?id= is the deep link that Android store apps handle
            // for an app's listing page.
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }

    /**
     * Each known channel id from AnalyticsConfig maps to one store package; if that store is
     * installed, the page opens there and the method returns. The method returns even if that
     * launch fails, because launchAppDetail catches the failure itself. An unknown channel, or a
     * matched channel whose store is not installed, skips every return and ends on the unpinned
     * goToMarket intent, which the system resolves. If no market handler exists at all, the error
     * is printed.
     */
    public void goToMarket(Context mContext, String packageName) {
        String channelID = AnalyticsConfig.getChannel(mContext);
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        try {
            if (channelID.equals("qq")) {
                //判断是否安装了qq应用市场
                if (isAvilible(mContext, "com.tencent.android.qqdownloader")) {
                    //调用跳转应用宝展示当前应用的方法
                    launchAppDetail(mContext, packageName, "com.tencent.android.qqdownloader");
                    return;
                }
            } else if (channelID.equals("m360")) {
                if (isAvilible(mContext, "com.qihoo.appstore")) {
                    launchAppDetail(mContext, packageName, "com.qihoo.appstore");
                    return;
                }
            } else if (channelID.equals("baidu")) {
                if (isAvilible(mContext, "com.baidu.appsearch")) {
                    launchAppDetail(mContext, packageName, "com.baidu.appsearch");
                    return;
                }
            } else if (channelID.equals("xiaomi")) {
                if (isAvilible(mContext, "com.xiaomi.market")) {
                    launchAppDetail(mContext, packageName, "com.xiaomi.market");
                    return;
                }
            } else if (channelID.equals("huawei")) {
                if (isAvilible(mContext, "com.huawei.appmarket")) {
                    launchAppDetail(mContext, packageName, "com.huawei.appmarket");
                    return;
                }
            } else if (channelID.equals("wandoujia")) {
                if (isAvilible(mContext, "com.wandoujia.phoenix2")) {
                    launchAppDetail(mContext, packageName, "com.wandoujia.phoenix2");
                    return;
                }
            } else if (channelID.equals("m91")) {
                if (isAvilible(mContext, "com.dragon.android.pandaspace")) {
                    launchAppDetail(mContext, packageName, "com.dragon.android.pandaspace");
                    return;
                }
            } else if (channelID.equals("anzhi")) {
                if (isAvilible(mContext, "com.hiapk.marketpho")) {
                    launchAppDetail(mContext, packageName, "com.hiapk.marketpho");
                    return;
                }
            } else if (channelID.equals("pp")) {
                if (isAvilible(mContext, "com.pp.assistant")) {
                    launchAppDetail(mContext, packageName, "com.pp.assistant");
                    return;
                }
            } else if (channelID.equals("oppo")) {
                if (isAvilible(mContext, "com.oppo.market")) {
                    launchAppDetail(mContext, packageName, "com.oppo.market");
                    return;
                }
            } else if (channelID.equals("lianxiang")) {
                if (isAvilible(mContext, "com.lenovo.leos.appstore")) {
                    launchAppDetail(mContext, packageName, "com.lenovo.leos.appstore");
                    return;
                }
            } else if (channelID.equals("samsung")) {
                if (isAvilible(mContext, "com.sec.android.app.samsungapps")) {
                    launchAppDetail(mContext, packageName, "com.sec.android.app.samsungapps");
                    return;
                }
            } else if (channelID.equals("letv")) {
                if (isAvilible(mContext, "com.letv.app.appstore")) {
                    launchAppDetail(mContext, packageName, "com.letv.app.appstore");
                    return;
                }
            } else if (channelID.equals("gfan")) {
                if (isAvilible(mContext, "com.mappn.gfan")) {
                    launchAppDetail(mContext, packageName, "com.mappn.gfan");
                    return;
                }
            } else if (channelID.equals("meizu")) {
                if (isAvilible(mContext, "com.meizu.mstore")) {
                    launchAppDetail(mContext, packageName, "com.meizu.mstore");
                    return;
                }
            }
            // Reached only when no channel branch returned.
            mContext.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 注销账户 HttpRequest
     */
    private void userCancel() {
        // The account is closed on the server first; local state is wiped only when the request
        // succeeds.
        ReqManager.getInstance().postData(mContext, ReqMethod.userCancel,
                ReqParams.userCancel(), ApiResponse.class, new ReqListener<ApiResponse>() {
                    @Override
                    public void onComplete(ApiResponse response) {
                        ToastUtil.show(mContext, "账号注销成功");
                        // Clears more than logout does: the phone, the account or email, and the
                        // login type ("0") as well. It then follows the same order of event, login
                        // screen and finish.
                        SPUtil.putIsLogin(mContext, false);
                        SPUtil.putToken(mContext, "");
                        SPUtil.putUserInfo(mContext, new UserEntity());
                        SPUtil.putUserPhone(mContext, "");
                        SPUtil.putAccountOrEmail(mContext, "");
                        SPUtil.putLoginType(mContext, "0");
                        EventBusUtils.postEvent(new HbpEvent(HbpEvent.EVENT_LOGIN_OUT, ""));
                        RegisterLoginActivity.startRegisterLoginActivity(mContext);
                        finish();
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        // A failure shows the server's message and leaves the user on this screen
                        // still logged in; with no network, nothing happens.
                        ToastUtil.show(mContext, response.getMessage());
                    }

                    @Override
                    public void noNetwork() {
                    }
                });
    }
}
