package com.zenvira.bakingshop.application;

import android.app.Application;

/**
 * The app's Application: keeps itself in a static field so that code without a Context can reach
 * the application context.
 */
public class MyApp extends Application {

    private static MyApp ins;

    public static MyApp getIns() {
        return ins;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ins = this;
    }
}
