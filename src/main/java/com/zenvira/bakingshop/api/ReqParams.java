package com.zenvira.bakingshop.api;

import com.zenvira.bakingshop.application.MyApp;
import com.zenvira.bakingshop.util.AppUtil;
import com.zenvira.bakingshop.util.SPUtil;

import app.display.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the form parameters for each ReqMethod, one method per endpoint with the same name. The
 * headers shared by all requests come from appReqHeadParams.
 */
public class ReqParams {

    /**
     * Form map that leaves out null values, because the form body cannot carry a null.
     */
    private static class Params extends HashMap<String, String> {
        @Override
        public String put(String key, String value) {
            return value == null ? null : super.put(key, value);
        }
    }


    /**
     * 获取验证码 url：/sendSms
     * @param phone 手机号
     * @param type 类型
     * @param captcha_id 票据id
     * @param captcha_code 票据
     * @return {"phone":"phone","type":"type","captcha_id":"captcha_id","captcha_code":"captcha_code"}
     */
    public static Map<String,String> sendSmsCode (String phone,String type ,String captcha_id,String captcha_code){
        Map<String, String> map = new Params();
        map.put("phone",phone);
        map.put("type",type);
        map.put("captcha_id",captcha_id);
        map.put("captcha_code",captcha_code);
        return map;
    }

    /**
     * 验证码登陆、密码登陆 url：/login
     * @param phone 手机号
     * @param loginType 1验证码登入 2 密码登录
     * @param sms_code 验证登录必填
     * @param password 密码登录必填
     * @param captcha_id 票据id
     * @param captcha_code 票据
     * @return {"phone":"phone","login_type":"login_type","captcha_id":"captcha_id","captcha_code":"captcha_code","sms_code":"sms_code","password":"password"}
     */
    public static Map<String,String> codeOrPwdLogin (String phone,String loginType ,String sms_code,String password,String captcha_id,String captcha_code){
        Map<String, String> map = new Params();
        map.put("phone",phone);
        map.put("login_type",loginType);//1 验证码登入 2 密码登录
        map.put("captcha_id",captcha_id);
        map.put("captcha_code",captcha_code);

        // Only the credential for the chosen loginType is sent. Any loginType other than "1" or
        // "2" sends neither sms_code nor password.
        if("1".equals(loginType)){
            map.put("sms_code",sms_code);//验证登录必填
        }else if("2".equals(loginType)){
            map.put("password",password);//密码登录必填
        }
        return map;
    }

    /**
     * QQ微信登入添加用户数据
     * @param openId openid
     * @param unionId unionid
     * @param type 登录类型
     * @param userName 用户名
     * @param userImage 用户头像
     * @param sex 性别
     * @return {"openId":"openId","unionId":"unionId","type":"type","userName":"userName","userImage":"userImage","sex":"sex"}
     */
    public static Map<String,String> QQWechatLogin (String openId,String unionId ,String type,String userName,String userImage,String sex){
        Map<String, String> map = new Params();
        map.put("openId",openId);
        map.put("unionId",unionId);
        map.put("type",type);
        map.put("userName",userName);
        // userImage and sex are optional; when StringUtil.isEmpty reports them empty, their keys
        // are left out of the map.
        if(!StringUtil.isEmpty(userImage)){
            map.put("userImage",userImage);
        }
        if(!StringUtil.isEmpty(sex)){
            map.put("sex",sex);
        }
        return map;
    }

    /**
     * 修改密码 url：/changePwd
     * @param phone 手机号
     * @param sms_code 验证码
     * @param pwd 密码
     * @param confirm_pwd 确认密码
     * @return {"phone":phone,"sms_code":"sms_code","pwd":"pwd","confirm_pwd":"confirm_pwd"}
     */
    public static Map<String,String> changePwd (String phone,String sms_code ,String pwd,String confirm_pwd){
        Map<String, String> map = new Params();
        map.put("phone",phone);
        map.put("pwd",pwd);
        map.put("sms_code",sms_code);
        map.put("confirm_pwd",confirm_pwd);
        return map;
    }

    /**
     * 退出登录 url：/logout
     * @return {} 无参数
     */
    public static Map<String,String> logout (){
        return new HashMap<>();
    }

    /**
     * 获取个人中心的用户资料 url：/userCenterInfo
     * @return {} 无参数
     */
    public static Map<String,String> getUserCenterInfo (){
        return new Params();
    }

    /**
     * 修改个人资料 url：/modifyUserInfo
     * @param userName 用户名选填
     * @param sex 性别 选填
     * @param userImgBase64Str base64头像选填
     * @param imgEx 头像图片后缀名选填
     * @return {"userName":"userName","sex":"sex","userImgBase64Str":"userImgBase64Str","imgEx":"imgEx"}
     */
    public static Map<String,String> modifyUserInfo (String userName,String sex ,String userImgBase64Str,String imgEx){
        Map<String, String> map = new Params();
        // Every field here is optional, and only the ones that are not empty are sent.
        if(!StringUtil.isEmpty(userName)){
            map.put("userName",userName);
        }
        if(!StringUtil.isEmpty(sex)){
            map.put("sex",sex);
        }
        // imgEx is sent only together with an image, and it is sent as given even if it is empty.
        if(!StringUtil.isEmpty(userImgBase64Str)){
            map.put("userImgBase64Str",userImgBase64Str);
            map.put("imgEx",imgEx);
        }
        return map;
    }

    /**
     * 注销账号 url：/userCancel
     * @return {} 无参数
     */
    public static Map<String,String> userCancel (){
        return new HashMap<>();
    }

    /**
     * 获取首页模块 url：/modules
     * @return {} 无参数
     */
    public static Map<String,String> getHomeModule (){
        return new Params();
    }

    /**
     * 获取首页模块内标题信息 url：/titles
     * @param module_id 模块id
     * @return {"module_id":"module_id"}
     */
    public static Map<String,String> getModuleData (String module_id){
        Map<String, String> map = new Params();
        map.put("module_id",module_id);
        return map;
    }

    /**
     * 获取全部场景分类 url：/allScenes
     * @param page 页数
     * @return {"page":"page","size":"size"}
     */
    public static Map<String,String> getAllScenes (int page){
        // page is sent as a string. size is fixed at 10 here and in every other paged request in
        // this class.
        Map<String, String> map = new Params();
        map.put("page",String.valueOf(page));
        map.put("size",String.valueOf(10));
        return map;
    }

    /**
     * 获取场景详情 url：/scene
     * @param scene_id 场景的ID
     * @return {"scene_id":"scene_id"}
     */
    public static Map<String,String> getSceneDetail (String scene_id){
        Map<String, String> map = new Params();
        map.put("scene_id",scene_id);
        return map;
    }

    /**
     * 获取场景推荐菜品 url：/sceneDishes
     * @param scene_id 场景id
     * @param page 页数
     * @return {"scene_id":"scene_id","page":"page","size":"size"}
     */
    public static Map<String,String> getSceneDishes (String scene_id,int page){
        Map<String, String> map = new Params();
        map.put("scene_id",scene_id);
        map.put("page",String.valueOf(page));
        map.put("size",String.valueOf(10));
        return map;
    }


    /**
     * 获取全部IP合集 url：/ipSeries
     * @return {}
     */
    public static Map<String,String> getIpSeries () {
        return new Params();
    }

    /**
     * 获取特定IP的合集列表 url：/ipSeriesList
     * @param ip_type IP的ID
     * @param page 页数
     * @return {"ip_type":"ip_type","page":"page","size":"size"}
     */
    public static Map<String,String> getIpSeriesList (String ip_type,int page) {
        Map<String, String> map = new Params();
        map.put("ip_type",ip_type);
        map.put("page",String.valueOf(page));
        map.put("size",String.valueOf(10));
        return map;
    }

    /**
     * 获取特定IP的课程列表 url：/ipCourseList
     * @param ip_type IP的ID
     * @param page 页数
     * @return {"ip_type":"ip_type","page":"page","size":"size"}
     */
    public static Map<String,String> getIpCourseList (String ip_type,int page) {
        Map<String, String> map = new Params();
        map.put("ip_type",ip_type);
        map.put("page",String.valueOf(page));
        map.put("size",String.valueOf(10));
        return map;
    }

    /**
     * 获取IP合集详情 url：/ipSeriesDtl
     * @param series_id 合集id
     * @param course_id 课程id
     * @return {"series_id":"series_id","course_id":"course_id"} //course_id可为空
     */
    public static Map<String,String> getIpSeriesDetail (String series_id,String course_id) {
        Map<String, String> map = new Params();
        map.put("series_id",series_id);
        // course_id is optional and is left out when empty.
        if(!StringUtil.isEmpty(course_id)){
            map.put("course_id",course_id);
        }
        return map;
    }

    /**
     * 搜索IP url：/searchIp
     * @param searchName 搜索词
     * @param page 页数
     * @return {"search_name":"search_name","page":"page","size":"size"}
     */
    public static Map<String,String> searchIp (String searchName,int page) {
        Map<String, String> map = new Params();
        map.put("search_name",searchName);
        map.put("page",String.valueOf(page));
        map.put("size",String.valueOf(10));
        return map;
    }

    /**
     * 获取菜品分类 url：/dishesCategory
     * @param type 菜品类型
     * @return {"type":"type"}
     */
    public static Map<String,String> getDishesCategory (String type) {
        Map<String, String> map = new Params();
        map.put("type",type);
        return map;
    }

    /**
     * 获取指定菜品列表 url：/dishesList
     * @param category_id 分类id
     * @param dishesName 搜索词
     * @param page 页数
     * @return {"category_id":"category_id","dishes_name":"dishes_name","page":"page","size":"size"}
     */
    public static Map<String,String> getDishesList (String category_id, String dishesName, int page) {
        Map<String, String> map = new Params();
        if(!StringUtil.isEmpty(category_id)){
            map.put("category_id",category_id);
        }
        // The search word is optional, like category_id, and each is omitted when empty.
        if(!StringUtil.isEmpty(dishesName)){
            map.put("dishes_name",dishesName);
        }
        // A page of 0 or less omits both page and size, so getDishesList("", "", 0) returns an
        // empty map.
        if(page>0){
            map.put("page",String.valueOf(page));
            map.put("size",String.valueOf(10));
        }
        return map;
    }

    /**
     * 获取菜品详情 url：/dishesDtl
     * @param dishes_id 菜品id
     * @return {"dishes_id":"dishes_id"}
     */
    public static Map<String,String> getDishesDetail (String dishes_id) {
        Map<String, String> map = new Params();
        map.put("dishes_id",dishes_id);
        return map;
    }

    /**
     * 获取全部文章 url：/allArticles
     * @param searchName 搜索词
     * @param page 页数
     * @return {"search_name":"search_name","page":"page","size":"size"}
     */
    public static Map<String,String> getAllArticles (String searchName, int page) {
        Map<String, String> map = new Params();
        if(!StringUtil.isEmpty(searchName)){
            map.put("search_name",searchName);
        }
        // Same rule as getDishesList: a page of 0 or less sends no paging keys.
        if(page>0){
            map.put("page",String.valueOf(page));
            map.put("size",String.valueOf(10));
        }
        return map;
    }

    /**
     * 获取文章详情 url：/articleDtl
     * @param article_id 文章ID
     * @return {"article_id":"article_id"}
     */
    public static Map<String,String> getArticleDetail (String article_id) {
        Map<String, String> map = new Params();
        map.put("article_id",article_id);
        return map;
    }

    /**
     * 获取视频播放凭证及播放地址 url：/videoPlayInfo
     * @param video_id 视频id
     * @return {"video_id":"video_id"}
     */
    public static Map<String,String> getPlayVocherUrlAuth (String video_id) {
        Map<String, String> map = new Params();
        map.put("video_id",video_id);
        return map;
    }

    //获取帮助中心页面 url：/helpCenter
    public static Map<String,String> getHelpCenterData () {
        return new Params();
    }

    /**
     * 提交意见反馈 url：/userFeedBack
     * @param title 标题
     * @param content 内容
     * @param phoneNumber 手机号
     * @param imgBase64Str base64图片
     * @param imgEx 图片后缀
     * @return {"title":"title","content":"content","phoneNumber":"phoneNumber","imgBase64Str":"imgBase64Str","imgEx":"imgEx"} //imgBase64Str imgEx选填
     */
    public static Map<String,String> addUserFeedBack (String title,String content,String phoneNumber,String imgBase64Str,String imgEx) {
        Map<String, String> map = new Params();
        map.put("title",title);
        map.put("content",content);
        map.put("phoneNumber",phoneNumber);
        // As in modifyUserInfo, imgEx goes along only when an image is present.
        if(!StringUtil.isEmpty(imgBase64Str)){//选填
            map.put("imgBase64Str",imgBase64Str);
            map.put("imgEx",imgEx);
        }
        return map;
    }

    /**
     * 获取用户消息列表 url：/myMsg
     * @param page 页数
     * @return {"page":"page","size":"size"}
     */
    public static Map<String,String> userMessageList (int page) {
        Map<String, String> map = new Params();
        map.put("page",String.valueOf(page));
        map.put("size",String.valueOf(10));
        return map;
    }






    //无参数
    public static Map<String,String> verifyCode (){
        return new Params();
    }

    /**
     * 接口请求头统一处理
     */
    public static Map<String,String> appReqHeadParams (){
        // Built fresh for each request, so a login, or the 1003 logout handled in ReqManager,
        // shows up in the token header of the next call.
        Map<String, String> reqHeads = new HashMap<>();
        reqHeads.put("token",SPUtil.getToken(MyApp.getIns().getApplicationContext()));
        reqHeads.put("productId","YOUR_PRODUCT_ID");
        reqHeads.put("phoneType","2");
        reqHeads.put("appVersion", AppUtil.getVersionName());
        reqHeads.put("apiVersion","1");
        // requestId is the current time in milliseconds, so two requests built within the same
        // millisecond get the same id.
        reqHeads.put("requestId",String.valueOf(System.currentTimeMillis()));
        return reqHeads;
    }

}
