/*
 * Wraps the Umeng analytics and social SDKs for the app. init registers the analytics key and the
 * WeChat, Weibo and QQ credentials, and stores the context that later callbacks use. The share
 * methods build ShareAction objects for text, images or web links but do not send them. goAuth
 * fetches the user's QQ or WeChat profile, and authListener hands the result to a mapper for that
 * platform. The mapper calls reqLogin, which posts the profile to the app's server and, on
 * success, saves the session through SPUtil and posts a login event. init has to run before
 * goAuth, because the toasts and the login request all use the stored context.
 */
package com.zenvira.bakingshop.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.api.ReqListener;
import com.zenvira.bakingshop.api.ReqManager;
import com.zenvira.bakingshop.api.ReqMethod;
import com.zenvira.bakingshop.api.ReqParams;
import com.zenvira.bakingshop.entity.LoginEntity;
import com.zenvira.bakingshop.event.HbpEvent;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.common.api.ApiResponse;
import app.common.util.EventBusUtils;
import app.common.display.LogUtil;
import app.display.ToastUtil;

import java.util.Map;

public class UMUtil {

    public static final String UM_APPKEY = "YOUR_UMENG_APP_KEY";//友盟AppKey

    //微信
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    //新浪
    public static final String SINA_APP_ID = "YOUR_SINA_APP_ID";
    public static final String SINA_APP_SECRET = "YOUR_SINA_APP_SECRET";
    //qq
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";

    public static final String TAG = "WXEntryActivity";
    /**
     * Context saved by init. The auth listener and the login request use it for toasts, for the
     * request and for SPUtil writes, so it stays null until init runs.
     */
    public Context mContext;

    /**
     * Shared instance, created lazily by getInstance; every caller gets the same object and
     * therefore the same stored context.
     */
    public static UMUtil mUMUtil;

    /**
     * Builds the instance on the first call and returns the same object on every later call.
     */
    public static UMUtil getInstance() {
        if (null == mUMUtil){
            mUMUtil = new UMUtil();
        }
        return mUMUtil;
    }

    /**
     * Must run before goAuth or any share. It initialises the SDK with the app key and switches
     * page statistics to manual mode, so activities have to report their pages through onResume
     * and onPause. It then registers the platform keys and turns SDK logging off.
     */
    public void init(Context mContext){

        this.mContext = mContext;

        UMConfigure.init(mContext, UM_APPKEY, "xiaomi", UMConfigure.DEVICE_TYPE_PHONE, "");
        //开启手动模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        //平台配置
        setPlatformConfig();
        //日志配置
        setLog();
    }

    //resume方法
    public void onResume(Context mContext){
        // Because init sets manual page mode, session statistics arrive only if each activity
        // forwards its onResume and onPause here.
        MobclickAgent.onResume(mContext);
    }
    //pause方法
    public void onPause(Context mContext){
        // Pairs with onResume for the same activity.
        MobclickAgent.onPause(mContext);
    }

    /**
     * Registers app credentials and a FileProvider authority for each platform. The authority
     * string has to match the FileProvider the app declares, or sharing local files to these
     * platforms cannot work.
     */
    private void setPlatformConfig() {
        //微信配置
        PlatformConfig.setWeixin(WX_APP_ID,WX_APP_SECRET);
        PlatformConfig.setWXFileProvider("com.zenvira.bakingshop.fileprovider");

        //微博配置
        PlatformConfig.setSinaWeibo(SINA_APP_ID,SINA_APP_SECRET,"http://sns.whalecloud.com");
        PlatformConfig.setSinaFileProvider("com.zenvira.bakingshop.fileprovider");
        //qq配置
        PlatformConfig.setQQZone(QQ_APP_ID,QQ_APP_KEY);
        PlatformConfig.setQQFileProvider("com.zenvira.bakingshop.fileprovider");

        // Tells the QQ SDK that permission has been granted; goAuth sets this again before each
        // login.
        Tencent.setIsPermissionGranted(true);

    }

    // 日志配置
    private void setLog(){
        UMConfigure.setLogEnabled(false);
    }

    private void setEncrypt(){
        UMConfigure.setEncryptEnabled(true);
    }



    /**
     * 分享图片
     * @param mActivity 上下文
     * @param title 标题
     * @param imageUrl 分享图片链接
     * @param platform 分享平台
     */
    public ShareAction shareImage(Activity mActivity, String title, String imageUrl, SHARE_MEDIA platform){

        UMImage image;
        // A null or empty URL falls back to the bundled app logo, so the share always carries an
        // image.
        if (TextUtils.isEmpty(imageUrl)){
            image = new UMImage(mActivity, R.mipmap.app_logo);
        }else{
            image = new UMImage(mActivity, imageUrl);
        }

        // Returns the action unsent; the caller still has to call share() on it and can attach a
        // callback first.
        return new ShareAction(mActivity)
                .setPlatform(platform)
                .withText(title)
                .withMedia(image);
    }

    /**
     * 分享文本
     * @param mActivity 上下文
     * @param title 标题
     * @param platform 分享平台
     */
    public ShareAction shareText(Activity mActivity, String title, SHARE_MEDIA platform){

        UMImage image;

        // Text shares still attach the app logo as their media.
        image = new UMImage(mActivity, R.mipmap.app_logo);

        return new ShareAction(mActivity)
                .setPlatform(platform)
                .withText(title)
                .withMedia(image);
    }

    /**
     * 分享链接
     * @param mActivity 上下文
     * @param mTitle 标题
     * @param imageUrl 分享图片链接
     * @param mUrl 分享链接
     * @param platform 分享平台
     */
    public ShareAction shareLink(Activity mActivity, String mTitle, String imageUrl, String mUrl, SHARE_MEDIA platform){
        UMImage image;
        // A null or empty imageUrl uses the app logo, and only this logo fallback has its
        // compression switched to SCALE below.
        if (TextUtils.isEmpty(imageUrl)){
            image = new UMImage(mActivity, R.mipmap.app_logo);
        }else{
            image = new UMImage(mActivity, imageUrl);
        }

        if (TextUtils.isEmpty(imageUrl)){
            image.compressStyle = UMImage.CompressStyle.SCALE;
        }

        // The card title is always the app name, and mTitle becomes the description. mUrl is used
        // exactly as given, with no check for an empty value.
        UMWeb web = new UMWeb(mUrl);
        web.setTitle(mActivity.getResources().getString(R.string.app_name));
        web.setThumb(image);
        web.setDescription(mTitle);

        return new ShareAction(mActivity)
                .setPlatform(platform)
                .withMedia(web);
    }
    /**
     * Fetches the user's profile from the given platform, and the result arrives on authListener.
     * The config asks the SDK to run authorization whenever profile info is fetched.
     */
    public void goAuth(Activity activity, SHARE_MEDIA platform){

        UMShareConfig umShareConfig = new UMShareConfig();
        umShareConfig.isNeedAuthOnGetUserInfo(true);
        Tencent.setIsPermissionGranted(true);
        UMShareAPI.get(activity).setShareConfig(umShareConfig);

        UMShareAPI.get(activity).getPlatformInfo(activity, platform, authListener);

    }

    /**
     * Receives goAuth's results; every callback here that shows a toast uses the mContext stored
     * by init.
     */
    public UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtil.log("请求","onStart,platform=="+platform);
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            LogUtil.log("请求","onComplete,platform=="+platform);
            // Only QQ and WeChat results are mapped to a login; data from any other platform is
            // logged and then dropped.
            if (platform == SHARE_MEDIA.QQ){
                doQQLogin(data);
            }else if (platform == SHARE_MEDIA.WEIXIN){
                doWXLogin(data);
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.show(mContext, "失败" + t.getMessage());
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.show(mContext, "取消了");
        }
    };

    /**
     * Maps QQ profile keys onto the login request: type "1" and an empty unionid. Gender becomes
     * "1" for 男 and "2" for anything else, so a missing gender also becomes "2".
     */
    private void doQQLogin(Map<String, String> info){
        LogUtil.log(TAG,"QQ INFO = $data");
        String openid = info.get("openid");
        String unionid = "";
        String type = "1";
        String username = info.get("name");
        String avatar = info.get("iconurl");
        String gender = info.get("gender");
        if ("男".equals(gender)){
            gender = "1";
        }else{
            gender = "2";
        }

        reqLogin(openid, unionid, type, username, avatar, gender);
    }

    /**
     * Maps WeChat profile keys: type "2", and the platform's unionid is sent. Gender becomes "0"
     * for 男 and "1" for anything else, including a missing value; these codes differ from
     * doQQLogin's.
     */
    private void doWXLogin(Map<String, String> info){
        LogUtil.log(TAG,"WX INFO = $data");
        String openid = info.get("openid");
        String unionid = info.get("unionid");
        String type = "2";
        String username = info.get("name");
        String avatar = info.get("iconurl");
        String gender = info.get("gender");
        if ("男".equals(gender)){
            gender = "0";
        }else{
            gender = "1";
        }

        reqLogin(openid, unionid, type, username, avatar, gender);
    }

    /**
     * Posts the mapped profile to the login endpoint. A failure toasts the server's message, and a
     * lost connection shows nothing.
     */
    private void reqLogin(String openid,String unionid, String type, String username, String avatar, String gender){

        ReqManager.getInstance().postData(mContext, ReqMethod.QQWechatLogin, ReqParams.QQWechatLogin(openid, unionid, type, username, avatar, gender), LoginEntity.class, new ReqListener<LoginEntity>() {

            @Override
            public void onFailure(ApiResponse response) {
                ToastUtil.show(mContext,response.getMessage());
            }

            @Override
            public void noNetwork() {

            }

            @Override
            public void onComplete(LoginEntity loginEntity) {
                // A response without data counts as no login: nothing is saved and no event is
                // posted.
                LoginEntity mLoginEntity = loginEntity.getData();
                if (null != mLoginEntity){
                    ToastUtil.show(mContext, "登录成功");
                    // Stores the user info, the login flag and the token, and clears the stored
                    // phone and account fields. It then records the platform code passed in as
                    // type as the login type.
                    SPUtil.putUserInfo(mContext, mLoginEntity.getUser_info());
                    SPUtil.putIsLogin(mContext, true);
                    SPUtil.putToken(mContext, mLoginEntity.getToken());
                    SPUtil.putUserPhone(mContext, "");
                    SPUtil.putAccountOrEmail(mContext, "");
                    SPUtil.putLoginType(mContext, type);

                    // Listeners for EVENT_LOGIN_IN hear about the login only after the session has
                    // been stored.
                    EventBusUtils.postEvent(new HbpEvent(HbpEvent.EVENT_LOGIN_IN, "platform"));

                }
            }
        });
    }

}
