// Stand-in for the Umeng share SDK, which cannot be had here: no registry serves it. share() sends nothing;
// it prints what it would share and keeps the action in lastShared.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    /** The last action shared, else null. */
    public static ShareAction lastShared;

    private SHARE_MEDIA platform;
    private String text;
    private UMWeb web;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public void share() {
        lastShared = this;
        System.out.println("share: platform=" + platform + " link=" + getLink() + " title=" + getTitle()
                + " text=" + getText());
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    /** The link's URL, or null when no link is shared. */
    public String getLink() {
        return web == null ? null : web.getUrl();
    }

    /** The link's card title, or null when no link is shared. */
    public String getTitle() {
        return web == null ? null : web.getTitle();
    }

    /** The text, or the link's description when a link is shared. */
    public String getText() {
        return web == null ? text : web.getDescription();
    }
}
