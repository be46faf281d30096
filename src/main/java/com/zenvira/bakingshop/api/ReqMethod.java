package com.zenvira.bakingshop.api;

/**
 * Each constant holds the path that ReqManager.getReqUrl appends to AppConfig.REQUEST_ADDS. The
 * leading slash belongs to the path.
 */
public enum ReqMethod {
    

    //登录注册
    sendSmsCode("/sendSms"),//获取验证码
    codeOrPwdLogin("/login"),//验证码登录、密码登录
    QQWechatLogin("/QQWechatLogin"),//QQ微信登录
    changePwd("/changePwd"),//修改密码
    logout("/logout"),//退出登录
    
    //个人中心
    getUserCenterInfo("/userCenterInfo"),//个人中心
    modifyUserInfo("/modifyUserInfo"),//修改个人资料
    userCancel("/userCancel"),//注销账号
    
    //首页相关
    getHomeModule("/modules"),//获取首页模块
    getModuleData("/titles"),//获取首页模块内标题
    
    //场景相关
    getAllScenes("/allScenes"),//获取全部场景
    getSceneDetail("/scene"),//获取场景详情
    getSceneDishes("/sceneDishes"),//获取场景推荐菜品
    
    //IP相关
    getIpSeries("/ipSeries"),//获取全部IP合集
    getIpSeriesList("/ipSeriesList"),//获取特定IP的合集列表
    getIpCourseList("/ipCourseList"),//获取特定IP的课程列表
    getIpSeriesDetail("/ipSeriesDtl"),//获取IP合集详情
    searchIp("/searchIp"),//搜索IP
    
    //菜品相关
    getDishesCategory("/dishesCategory"),//获取菜品分类
    getDishesList("/dishesList"),//获取指定菜品列表
    getDishesDetail("/dishesDtl"),//获取菜品详情

    //文章相关
    getAllArticles("/allArticles"),//获取全部文章
    getArticleDetail("/articleDtl"),//获取文章详情

    //视频相关
    getPlayVocherUrlAuth("/videoPlayInfo"),//获取视频播放凭证及播放地址

    //帮助中心
    getHelpCenterData("/helpCenter"),//获取帮助中心页面

    //意见反馈
    addUserFeedBack("/userFeedBack"),//提交意见反馈


    //消息中心
    userMessageList("/myMsg"),//获取用户消息列表
    verifyCode("/verifyCode");

    /**
     * This is separate from Enum.name(). For logout, name() returns "logout", while this field
     * holds "/logout".
     */
    public String name;

    private ReqMethod(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
