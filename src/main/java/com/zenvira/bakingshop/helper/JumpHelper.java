package com.zenvira.bakingshop.helper;

import android.content.Context;

import com.zenvira.bakingshop.ui.home.BakingClassifyActivity;
import com.zenvira.bakingshop.ui.home.BakingTreasureActivity;
import com.zenvira.bakingshop.ui.home.IPVideoActivity;
import com.zenvira.bakingshop.ui.home.SceneDishesListActivity;
import com.zenvira.bakingshop.ui.home.SceneForAllListActivity;
import com.zenvira.bakingshop.ui.my.WebViewActivity;

import app.display.StringUtil;

public class JumpHelper {
    /**
     * Each prefix ends with a slash because the routing compares everything up to and including
     * the last slash; only the scene prefix uses the text after it.
     */
    public interface JumpType {
        String TYPE_SCENE = "app://scene/";//场景详情
        String TYPE_ALL_SCENE = "app://allscene/";//全部场景 title
        String TYPE_ARTICLE_LIST = "app://articleList/";//文章列表 title
        String TYPE_DISHES_CATEGORY = "app://dishesCategory/";//菜品分类列表 title
        String TYPE_IP_SERIES = "app://ipSeries/";//ip列表
    }


    public static void JumpToAct(Context context,String title, String url) {
        if (StringUtil.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            WebViewActivity.startWebViewActivity(context, url);
        } else if (url.startsWith("app://")) {
            int lastSlashIndex = url.lastIndexOf("/");
            String jumpType = url.substring(0, lastSlashIndex + 1);
            String jumpLink = url.substring(lastSlashIndex + 1, url.length());
            // Switching on a String compares with equals, and a type with no matching case falls
            // through without starting anything.
            switch (jumpType) {
                case JumpType.TYPE_SCENE:
                    SceneDishesListActivity.startSceneDishesListActivity(context, title,jumpLink);
                    break;

                case JumpType.TYPE_ALL_SCENE:
                    SceneForAllListActivity.startSceneForAllListActivity(context, title);
                    break;

                case JumpType.TYPE_ARTICLE_LIST:
                    BakingTreasureActivity.startBakingTreasureActivity(context, title);
                    break;

                case JumpType.TYPE_DISHES_CATEGORY:
                    BakingClassifyActivity.startBakingClassifyActivity(context, title);
                    break;

                case JumpType.TYPE_IP_SERIES:
                    IPVideoActivity.startIPVideoActivity(context);
                    break;
            }
        }
    }


    /**
     * Parses links exactly as JumpToAct does, so a new prefix has to be added to both switches to
     * behave the same from a notification.
     */
    public static void JumpToActForNotification(Context context,String title, String url) {
        if (StringUtil.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            WebViewActivity.startActivityForNotification(context, url);
        } else if (url.startsWith("app://")) {
            int lastSlashIndex = url.lastIndexOf("/");
            String jumpType = url.substring(0, lastSlashIndex + 1);
            String jumpLink = url.substring(lastSlashIndex + 1, url.length());
            switch (jumpType) {
                case JumpType.TYPE_SCENE:
                    SceneDishesListActivity.startActivityForNotification(context, title,jumpLink);
                    break;

                case JumpType.TYPE_ALL_SCENE:
                    SceneForAllListActivity.startActivityForNotification(context, title);
                    break;

                case JumpType.TYPE_ARTICLE_LIST:
                    BakingTreasureActivity.startActivityForNotification(context, title);
                    break;

                case JumpType.TYPE_DISHES_CATEGORY:
                    BakingClassifyActivity.startActivityForNotification(context, title);
                    break;

                case JumpType.TYPE_IP_SERIES:
                    IPVideoActivity.startActivityForNotification(context);
                    break;
            }
        }
    }
}
