/*
 * Shows the welcome layout. One second after initView runs, it opens the main activity and
 * finishes this one, so Back does not return here.
 */
package com.zenvira.bakingshop.ui.login;

import android.os.Handler;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.ui.MainActivity;
import com.zenvira.bakingshop.ui.base.BaseActivity;

public class WelcomeActivity extends BaseActivity {

    @Override
    public void initView() {
        goToMainAct();
    }

    private void goToMainAct() {
        // The delay is in milliseconds, and the Handler posts to the looper of the thread that
        // runs initView.
        new Handler().postDelayed(() -> {
            MainActivity.startMainActivity(mContext);
            finish();
        }, 1000);
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(false);
        setTitleBarType(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void loadNetworkData() {

    }
}
