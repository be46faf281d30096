// Stand-in for the Umeng share SDK, which cannot be had here: no registry serves it. The platforms the app
// names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE, SINA
}
