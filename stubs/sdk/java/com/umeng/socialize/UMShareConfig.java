// Stand-in for the Umeng share SDK, which cannot be had here: no registry serves it. Takes the one setting
// the app makes; with no platform app to ask, it has no use for it.
package com.umeng.socialize;

public class UMShareConfig {

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
