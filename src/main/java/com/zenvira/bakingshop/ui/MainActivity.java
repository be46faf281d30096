/*
 * Hosts the main screen: a bottom tab bar whose tabs come from a home-module request rather than a
 * fixed list, with one fragment per tab in a shared container. On start it requires user-agreement
 * consent before UMUtil is initialised and deletes the Aliyun log on a background thread. The
 * module request then fills moduleList and builds the tabs. Fragments are created on first
 * selection, cached by tab position, and hidden rather than removed when another tab is chosen.
 * Back must be pressed twice within two seconds to exit.
 */
package com.zenvira.bakingshop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.api.ReqListener;
import com.zenvira.bakingshop.api.ReqManager;
import com.zenvira.bakingshop.api.ReqMethod;
import com.zenvira.bakingshop.api.ReqParams;
import com.zenvira.bakingshop.entity.AppModuleEntity;
import com.zenvira.bakingshop.listener.DialogListener;
import com.zenvira.bakingshop.ui.base.BaseActivity;
import com.zenvira.bakingshop.ui.fragment.BakingSchoolFragment;
import com.zenvira.bakingshop.ui.fragment.HomeFragment;
import com.zenvira.bakingshop.ui.fragment.MyFragment;
import com.zenvira.bakingshop.ui.home.SearchActivity;
import com.zenvira.bakingshop.ui.my.MyMessageActivity;
import com.zenvira.bakingshop.util.DialogUtil;
import com.zenvira.bakingshop.util.NotificationUtil;
import com.zenvira.bakingshop.util.SPUtil;
import com.zenvira.bakingshop.util.UMUtil;
import com.zenvira.commonlib.widget.tablayout.CommonTabLayout;

import app.common.api.ApiResponse;
import app.display.FileUtil;
import app.common.display.LogUtil;
import app.common.base.widget.tab.CommonTabEntity;
import app.common.base.widget.tab.OnTabSelectListener;
import app.common.base.widget.tab.TabEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity {

    @BindView(R.id.mTabLayout)
    public CommonTabLayout mTabLayout;
    @BindView(R.id.id_title_bar)
    public LinearLayout search_title_bar;
    @BindView(R.id.iv_red_dot)
    public ImageView iv_red_dot;

    /**
     * These are values of a module's module_type, not tab positions; showFragment picks the
     * fragment class by matching them.
     */
    public static final String FRAGMENT_HOME="1";
    public static final String FRAGMENT_BAKING="6";
    public static final String FRAGMENT_MY="5";
    public FragmentManager mFragmentManager;
    /**
     * Caches each created fragment under its tab position so later selections show it instead of
     * creating another.
     */
    public Map<Integer,Fragment> mFragmentMap=new HashMap<>();
    /**
     * Indexed by tab position for the first three tabs; initTabbar gives any later tab the index-0
     * icons.
     */
    public int[] mIconUnselectIds = {
            R.mipmap.tab_home_n, R.mipmap.tab_baking_n,
            R.mipmap.tab_my_n};
    public int[] mIconSelectIds = {
            R.mipmap.tab_home_p, R.mipmap.tab_baking_p,
            R.mipmap.tab_my_p};
    public List<AppModuleEntity> moduleList=new ArrayList<>();

    public static void startMainActivity(Context context) {
        Intent intent = new Intent(context,  MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * 打开通知权限设置
     */
    private void OpenNotificationSetting() {
        // Only runs on KitKat or later, and the callback just logs once the setting is enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            NotificationUtil.OpenNotificationSetting(mContext, new NotificationUtil.OnNextLitener() {
                @Override
                public void onNext() {
                    LogUtil.d(TAG, "已开启通知权限");
                }
            });
        }
    }


    @Override
    public void initView() {
        mFragmentManager=getSupportFragmentManager();
        // Runs the consent check first, then starts log deletion on a new thread so file work
        // stays off the main thread.
        showUserAgreementDialog();
        delAliyunLog();
    }

    private void delAliyunLog(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileUtil.deleteAliyunLog(mContext);
            }
        }).start();
    }

    /**
     * 弹出用户协议弹框
     */
    private void showUserAgreementDialog() {
        // The flag defaults to false, so a fresh install sees the dialog; once confirmed it is
        // stored as true and later launches go straight to UMUtil.init.
        boolean isAgree = (boolean) SPUtil.get(mContext, "is_agree_user_agreement", false);
        if (isAgree) {
            UMUtil.getInstance().init(this);
        } else {
            DialogUtil.showUserAgreementDialog(mContext, new DialogListener() {
                @Override
                public void onCancel() {
                    // Declining ends the whole process, so the app cannot be used without
                    // agreeing.
                    System.exit(0);
                }

                @Override
                public void onConfirm() {
                    // Initialises before saving the flag, so if the app is killed between the two
                    // calls the dialog appears again on the next launch.
                    UMUtil.getInstance().init(MainActivity.this);
                    SPUtil.put(mContext, "is_agree_user_agreement", true);
                }
            });
        }

    }

    @Override
    public void loadNetworkData() {
        getHomeModule();
   }
    private void getHomeModule(){
        // Each callback moves the page to one state. onComplete shows content even when the
        // response carries no modules, and in that case the tabs are left as they were.
        ReqManager.getInstance().postData(mContext, ReqMethod.getHomeModule, ReqParams.getHomeModule(), AppModuleEntity.class, new ReqListener<AppModuleEntity>() {
            @Override
            public void noNetwork() {
                showNetworkErrorView();
            }

            @Override
            public void onFailure(ApiResponse response) {
                showErrorView();
            }

            @Override
            public void onComplete(AppModuleEntity appModuleEntity) {
                showContentView();
                if (appModuleEntity != null&&appModuleEntity.getData().size()>0) {
                    // Clearing first makes a repeated load replace the modules rather than append
                    // to them.
                    moduleList.clear();
                    moduleList.addAll(appModuleEntity.getData());
                    initTabbar();
                }
            }
        });
    }
    /**
     * 初始化菜单
     */
    private void initTabbar() {
        ArrayList<TabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < moduleList.size(); i++) {
            // Example: with five modules, tabs 0 to 2 take their own icons and tabs 3 and 4 reuse
            // the home icons at index 0.
            if(i>2){
                mTabEntities.add(new CommonTabEntity(moduleList.get(i).getModule_name(), mIconSelectIds[0], mIconUnselectIds[0]));
            }else {
                mTabEntities.add(new CommonTabEntity(moduleList.get(i).getModule_name(), mIconSelectIds[i], mIconUnselectIds[i]));
            }
        }
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                LogUtil.d("请求","position=="+position);
                showFragment(position,true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Passing false makes showFragment set the tab bar's current tab itself, since no tap
        // selected it.
        showFragment(0,false);
    }

    private void hiddenFragment(FragmentTransaction fragmentTransaction){
        for (Fragment fragment:mFragmentMap.values()){
            if (fragment !=null){
                fragmentTransaction.hide(fragment);
            }
        }
    }

    /**
     * isCurrentTab is true when the tab bar has already selected this position, and position must
     * be below moduleList.size().
     */
    public void showFragment(int position,boolean isCurrentTab){
        if(!isCurrentTab){
            mTabLayout.setCurrentTab(position);
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // The third tab hides the search title bar; every other tab shows it.
        if (position==2){
            search_title_bar.setVisibility(View.GONE);
        }else {
            search_title_bar.setVisibility(View.VISIBLE);
        }
        AppModuleEntity entity=moduleList.get(position);
        // Every cached fragment is hidden first, then only the chosen one is shown or added, so
        // after commit only that page is visible.
        hiddenFragment(transaction);
        Fragment fragment =mFragmentMap.get(position);
        if (fragment==null){
            // Example: a module with type 6 at position 1 creates a BakingSchoolFragment on first
            // selection and stores it under key 1; selecting tab 1 again takes the show branch.
            switch (entity.getModule_type()){
        case MainActivity.FRAGMENT_HOME:
                fragment = HomeFragment.getInstance(entity.getModule_id());
                break;
            case MainActivity.FRAGMENT_BAKING:
                fragment= BakingSchoolFragment.getInstance();
                break;
            case MainActivity.FRAGMENT_MY:
                fragment= MyFragment.getInstance(entity.getModule_id());
                break;

            }
            // A module type this app does not know has no page, so nothing is added or cached.
            if (fragment != null) {
                transaction.add(R.id.page_container, fragment);
                mFragmentMap.put(position,fragment);
            }
        }else {
            transaction.show(fragment);
        }
        transaction.commit();
    }

    @OnClick({R.id.btn_qr_code, R.id.btn_search, R.id.btn_msg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_qr_code:
                break;
            case R.id.btn_search:
                SearchActivity.startSearchActivity(mContext);
                break;
            case R.id.btn_msg:
                MyMessageActivity.startMyMessageActivity(mContext);
                break;
        }
    }

    /**
     * Time of the last back press that showed the exit toast. It is 0 until then, so the first
     * press always shows the toast.
     */
    public long mExitTime;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a first press at 10000 ms shows the toast and stores 10000; a press at
            // 11500 then exits, while one at 12500 shows the toast again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            // Returning true consumes the back key, so the activity is never finished by the
            // default handling.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(true);
        setTitleBarType(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

}
