// Stand-in for the Tencent open SDK, which cannot be had here: no registry serves it. It records the
// permission flag it is given.
package com.tencent.tauth;

public class Tencent {

    public static boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
