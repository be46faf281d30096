/*
 * Shows one article: the title and id arrive as intent extras, the article is fetched by that id,
 * and its image goes into the ImageView and its content, as rich text, into the WebView. initData
 * reads the extras into titleName and article_id, initView puts titleName on the title bar, and
 * loadNetworkData starts the request. The request's callbacks switch the page between the
 * network-error, error and content views. Both static starters build the same two extras, and the
 * notification one also sets task flags.
 */
package com.zenvira.bakingshop.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.api.ReqListener;
import com.zenvira.bakingshop.api.ReqManager;
import com.zenvira.bakingshop.api.ReqMethod;
import com.zenvira.bakingshop.api.ReqParams;
import com.zenvira.bakingshop.entity.ArticleEntity;
import com.zenvira.bakingshop.ui.base.BaseActivity;
import com.zenvira.bakingshop.util.AppUtil;

import app.common.api.ApiResponse;
import app.common.util.ImageLoader;
import app.display.StringUtil;

public class ArticleDetailActivity extends BaseActivity {

    @BindView(R.id.mWebView)
    public WebView mWebView;

    @BindView(R.id.iv_article_img)
    public ImageView iv_article_img;

    /**
     * The empty-string defaults keep both fields non-null when the extras are absent, and the
     * request is then sent with an empty id.
     */
    public String article_id = "";
    public String titleName = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setTitleBarType(1);
        setHasPageHelper(true);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Both keys must be present: a bundle holding only titleName sets neither field, so the
        // title bar stays empty as well.
        if (bundle != null && bundle.containsKey("titleName") && bundle.containsKey("article_id")) {
            // The "" default also covers a key stored with a null value, because Bundle returns
            // the default in that case.
            titleName = bundle.getString("titleName", "");
            article_id = bundle.getString("article_id", "");
        }
    }

    @Override
    public void initView() {
        setTitleAndBack(titleName, true);
    }

    @Override
    public void loadNetworkData() {
        getArticleDetail();
    }

    private void getArticleDetail() {
        ReqManager.getInstance().postData(mContext, ReqMethod.getArticleDetail, ReqParams.getArticleDetail(article_id), ArticleEntity.class, new ReqListener<ArticleEntity>() {

            @Override
            public void noNetwork() {
                showNetworkErrorView();
            }

            @Override
            public void onFailure(ApiResponse error) {
                showErrorView();
            }

            @Override
            public void onComplete(ArticleEntity entity) {
                // The content view is shown even when getData is null, which leaves the image and
                // the web view unfilled.
                showContentView();
                ArticleEntity info = entity.getData();
                if (info != null) {
                    ImageLoader.getInstance(mContext).displayUrlWithPlaceholder(info.getImg_url(), iv_article_img, R.mipmap.ic_default);
                    // Null or empty content skips loading the WebView, while the image above has
                    // already been requested.
                    if (!StringUtil.isEmpty(info.getContent())) {
                        AppUtil.loadRichText(mWebView, info.getContent());
                    }
                }
            }
        });
    }

    /**
     * 消息通知打开详情页面
     */
    public static void startActivityForNotification(Context context, String titleName, String article_id) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        // NEW_TASK lets a non-activity context start this page, and CLEAR_TOP makes an instance
        // already in that task come forward with the activities above it removed, instead of a
        // second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        bundle.putString("article_id", article_id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 打开详情页面
     */
    public static void startArticleDetailActivity(Context context, String titleName, String article_id) {
        // No NEW_TASK flag is set, so the context passed in must be one that can start an activity
        // in its own task, such as an Activity.
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        bundle.putString("article_id", article_id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
