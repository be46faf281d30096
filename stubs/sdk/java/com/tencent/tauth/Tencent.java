// Stand-in for the Tencent open SDK, which cannot be had here: no registry serves it. It takes the
// permission flag and does nothing with it.
package com.tencent.tauth;

public class Tencent {

    public static void setIsPermissionGranted(boolean granted) {
    }
}
