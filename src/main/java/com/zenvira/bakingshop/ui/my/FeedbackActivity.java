/*
 * Collects a feedback title, a description, a contact phone number and an optional photo, then
 * sends them in one POST. A tap on iv_add checks permissions and offers a choice of camera or
 * gallery; onActivityResult stores the chosen image's file path in photoPath. A tap on btn_submit
 * validates the text fields and then calls addUserFeedBack, which encodes the photo and posts
 * everything. goCamera must run before a camera result arrives, because onActivityResult reads the
 * cameraSavePath or uri that it set.
 */
package com.zenvira.bakingshop.ui.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.api.ReqListener;
import com.zenvira.bakingshop.api.ReqManager;
import com.zenvira.bakingshop.api.ReqMethod;
import com.zenvira.bakingshop.api.ReqParams;
import com.zenvira.bakingshop.application.MyApp;
import com.zenvira.bakingshop.listener.OnPhotoSelectListener;
import com.zenvira.bakingshop.ui.base.BaseActivity;
import com.zenvira.bakingshop.util.AppUtil;
import com.zenvira.bakingshop.util.DialogUtil;
import com.zenvira.bakingshop.util.PermissionUtil;

import androidx.annotation.Nullable;

import app.common.api.ApiResponse;
import app.common.util.ImageLoader;
import app.display.AppLauncher;
import app.display.FileUtil;
import app.display.StringUtil;
import app.display.ToastUtil;
import app.display.UriUtil;

import java.io.File;
import java.util.Map;

public class FeedbackActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.et_title)
    public EditText et_title;

    @BindView(R.id.et_content)
    public EditText et_content;

    @BindView(R.id.iv_add)
    public ImageView iv_add;

    @BindView(R.id.tv_text_num)
    public TextView tv_text_num;

    @BindView(R.id.et_phone_email)
    public EditText et_phone_email;

    /**
     * These request codes tell the two startActivityForResult launches apart in onActivityResult,
     * so they must stay different.
     */
    public int photoRequestCode = 1;// 相册选择

    public int cameraRequestCode = 2;// 相机拍照

    /**
     * All three permissions must be granted before the photo dialog is shown.
     */
    public String permissions[] = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public File cameraSavePath = null;// 相机拍照后照片保存路径

    public Uri uri = null;// 相机拍照后照片的uri

    /**
     * Stays empty until an image is chosen or taken; submit does not check it.
     */
    public String photoPath = "";//选的图片路径
    public String pTitle = "";//标题
    public String pContent = "";//问题描述
    public String phoneNo = "";//联系电话

    /**
     * Shown as the right-hand number of the counter text; for example, 12 typed characters give
     * "12/490".
     */
    public int defaultTextNum = 490;//问题描述字数

    public static void startFeedbackActivity(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    public void initView() {
        setTitleAndBack("意见反馈", true);
        et_content.addTextChangedListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == photoRequestCode) {
                // For a gallery pick, the returned Uri is turned into a file path that is used for
                // display now and for encoding at submit.
                photoPath = UriUtil.getPath(this, data.getData());
                ImageLoader.getInstance(mContext).displayUrl(photoPath, iv_add);
            } else if (requestCode == cameraRequestCode) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoPath = cameraSavePath.getPath();
                } else {
                    if (uri != null) {
                        photoPath = uri.getPath();
                    }
                }
                ImageLoader.getInstance(mContext).displayUrl(photoPath, iv_add);
            }
        }
    }

    @OnClick({R.id.iv_add, R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Checks run in this order: title, description, phone present, phone format. The
                // first failure shows a toast and returns without sending.
                pTitle = et_title.getText().toString().trim();
                if (StringUtil.isEmpty(pTitle)) {
                    ToastUtil.show(mContext, "请输入标题");
                    return;
                }
                pContent = et_content.getText().toString().trim();
                if (StringUtil.isEmpty(pContent)) {
                    ToastUtil.show(mContext, "请输入问题描述");
                    return;
                }
                phoneNo = et_phone_email.getText().toString().trim();
                if (StringUtil.isEmpty(phoneNo)) {
                    ToastUtil.show(mContext, "请输入手机号");
                    return;
                }
                // Whatever is typed in et_phone_email must pass AppLauncher.isValidPhone before
                // anything is sent.
                if (!AppLauncher.isValidPhone(phoneNo)) {
                    ToastUtil.show(mContext, "您输入的手机号错误");
                    return;
                }
                addUserFeedBack();
                break;
            case R.id.iv_add:
                choosePhoto();
                break;
        }
    }

    private void addUserFeedBack() {
        // The photo is sent inline as a Base64 string tagged with the "jpg" type, whichever source
        // it came from.
        String base64Str = AppUtil.bitmapToBase64(photoPath);
        Map<String, String> params = ReqParams.addUserFeedBack(pTitle, pContent, phoneNo, base64Str, "jpg");
        // The response is parsed as ApiResponse. Its message is toasted on both failure and
        // success, only success closes the screen, and the no-network case does nothing here.
        ReqManager.getInstance().postData(mContext, ReqMethod.addUserFeedBack, params, ApiResponse.class, new ReqListener<ApiResponse>() {
            @Override
            public void noNetwork() {

            }

            @Override
            public void onFailure(ApiResponse response) {
                ToastUtil.show(mContext, response.getMessage());
            }

            @Override
            public void onComplete(ApiResponse response) {
                ToastUtil.show(mContext, response.getMessage());
                finish();
            }
        });
    }


    /**
     * 选择图片
     */
    private void choosePhoto() {
        // If any listed permission is missing, the dialog is skipped and
        // PermissionUtil.dealPermission asks for the permissions with request code 1000.
        if (PermissionUtil.checkPermissions(mContext, permissions)) {
            DialogUtil.showPhotoChooseDialog(this, new OnPhotoSelectListener() {
                @Override
                public void onCamera() {
                    goCamera();
                }

                @Override
                public void onPhoto() {
                    Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
                    intentFromGallery.setAction(Intent.ACTION_PICK);
                    intentFromGallery.setType("image/*"); // 设置文件类型
                    startActivityForResult(intentFromGallery, photoRequestCode);
                }
            });
        } else {
            PermissionUtil.dealPermission(this, permissions, 1000);
        }
    }

    /**
     * 跳转相机拍照
     */
    private void goCamera() {
        // The millisecond timestamp gives each capture its own file name in the app cache
        // directory.
        cameraSavePath = new File(FileUtil.getCacheDirPath(MyApp.getIns().getApplicationContext()) + "/" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.zenvira.bakingshop.fileprovider", cameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        // EXTRA_OUTPUT tells the camera to write the image to this Uri, which is why
        // onActivityResult reads the path from cameraSavePath or uri rather than from the result
        // Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, cameraRequestCode);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        int curNum = editable.toString().length();
        tv_text_num.setText(curNum + "/" + defaultTextNum);
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(false);
        setTitleBarType(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void loadNetworkData() {

    }
}
