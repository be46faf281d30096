// Stand-in for the Umeng share SDK, which cannot be had here: no registry serves it. Holds the one setting
// the app makes.
package com.umeng.socialize;

public class UMShareConfig {

    public boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
