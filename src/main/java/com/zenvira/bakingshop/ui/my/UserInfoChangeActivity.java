/*
 * Lets the user edit their profile: it shows the saved avatar and nickname, changes the nickname
 * through a dialog, replaces the avatar from the gallery or the camera, and opens password change
 * only for login type "0". Avatar and nickname edits both end in modifyUserInfo, which posts one
 * new value with an empty string for the other and, on success, posts EVENT_CHANGE_USER_INFO on
 * the event bus. The camera flow shares cameraSavePath and uri between goCamera and
 * onActivityResult, so goCamera must run before the camera result arrives. onEvent turns
 * EVENT_CLOSE_FIND_ACT into a logout.
 */
package com.zenvira.bakingshop.ui.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.api.ReqListener;
import com.zenvira.bakingshop.api.ReqManager;
import com.zenvira.bakingshop.api.ReqMethod;
import com.zenvira.bakingshop.api.ReqParams;
import com.zenvira.bakingshop.application.MyApp;
import com.zenvira.bakingshop.entity.UserEntity;
import com.zenvira.bakingshop.event.HbpEvent;
import com.zenvira.bakingshop.listener.OnPhotoSelectListener;
import com.zenvira.bakingshop.listener.UserInfoChangeListener;
import com.zenvira.bakingshop.ui.base.BaseActivity;
import com.zenvira.bakingshop.ui.login.ForgetPasswordActivity;
import com.zenvira.bakingshop.ui.login.RegisterLoginActivity;
import com.zenvira.bakingshop.util.AppUtil;
import com.zenvira.bakingshop.util.DialogUtil;
import com.zenvira.bakingshop.util.PermissionUtil;
import com.zenvira.bakingshop.util.SPUtil;
import com.zenvira.commonlib.widget.CircleImageView;

import app.common.api.ApiResponse;
import app.common.util.EventBusUtils;
import app.common.util.ImageLoader;
import app.display.FileUtil;
import app.display.StringUtil;
import app.display.ToastUtil;
import app.display.UriUtil;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoChangeActivity extends BaseActivity {

  @BindView(R.id.iv_head) public CircleImageView iv_head;
  @BindView(R.id.tv_nickname) public TextView tv_nickname;
  @BindView(R.id.tv_phone) public TextView tv_phone;

  /**
   * Request codes that onActivityResult uses to tell a gallery pick (1) from a camera capture (2).
   */
  public int photoRequestCode = 1, cameraRequestCode = 2;
  /**
   * All three are checked together before the photo dialog opens; if the check fails, a permission
   * request is made instead of showing the dialog.
   */
  public String[] permissions = new String[] {
          Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
  };
  public File cameraSavePath = null;//拍照照片路径
  /**
   * Camera output Uri set by goCamera; below Android N its own path is read back as the photo
   * path.
   */
  public Uri uri = null;
  /**
   * Path of the last picked or captured image, used for both the avatar preview and the base64
   * upload.
   */
  public String photoPath = "";

  @Override
  public int getLayoutId() {
    return R.layout.activity_user_info_change;
  }

  @Override
  public void setTitleTypeAndPageHelper() {
    setHasPageHelper(false);
    setTitleBarType(1);
  }

  @Override
  public void initData() {
    super.initData();
    setEvent();
  }

  @Override
  public void initView() {
    setTitleAndBack("个人资料",true);

    // The saved user may be absent, in which case the avatar and nickname keep their layout
    // defaults.
    UserEntity entity = SPUtil.getUserInfo(mContext);
    if (entity != null) {
      ImageLoader.getInstance(mContext).displayUrlWithPlaceholder(entity.getUser_image(), iv_head, R.mipmap.ic_my_head);
      tv_nickname.setText(entity.getUser_name());
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled results are ignored, so neither the avatar nor the server changes.
    if (resultCode == RESULT_OK) {
      if (requestCode == photoRequestCode) {
        //照片
        photoPath = UriUtil.getPath(this, data.getData());
        ImageLoader.getInstance(mContext).displayUrl(photoPath, iv_head);

        String base64 = AppUtil.bitmapToBase64(photoPath); // 把图片转成base64 字符串
        modifyUserInfo("", base64);
      }else if(requestCode == cameraRequestCode){
        //相机
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          photoPath = cameraSavePath.getPath();
        } else {
          if (uri != null) {
            photoPath = uri.getPath();
          }
        }
        // The preview is set before the upload result is known, so the new image shows even if the
        // server call then fails.
        ImageLoader.getInstance(mContext).displayUrl(photoPath, iv_head);

        String base64 = AppUtil.bitmapToBase64(photoPath); // 把图片转成base64 字符串
        // An empty nickname tells modifyUserInfo, and its success handler, that only the avatar
        // changed.
        modifyUserInfo("", base64);
      }
    }
  }

  // 选择照片
  private void choosePhoto(){
    if(PermissionUtil.checkPermissions(mContext, permissions)){
      DialogUtil.showPhotoChooseDialog(this, new OnPhotoSelectListener() {
        @Override
        public void onCamera() {
          goCamera();
        }

        @Override
        public void onPhoto() {
          Intent intent = new Intent(Intent.ACTION_PICK,null);
          intent.setAction(Intent.ACTION_PICK);
          intent.setType("image/*");
          startActivityForResult(intent, photoRequestCode);
        }
      });
    }else{
      PermissionUtil.dealPermission(this,permissions,1000);
    }
  }

  /**
   * The millisecond timestamp gives each capture its own file in the app storage directory, so
   * earlier captures are not overwritten.
   */
  private void goCamera() {
    //保存路径
    cameraSavePath = new File(FileUtil.getStorageDir(MyApp.getIns().getApplicationContext()) + "/" + System.currentTimeMillis() + ".jpg");
    //声明意图，ACTION_IMAGE_CAPTURE代表意图为相机
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // The authority string must match a FileProvider the app declares, or getUriForFile throws
    // IllegalArgumentException.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      //7.0以上调用系统相机获取全尺寸图片和char系统保护机制的冲突，所以这里用FileProvider
      uri = FileProvider.getUriForFile(this, "com.zenvira.bakingshop.fileprovider", cameraSavePath);
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    } else {
      uri = Uri.fromFile(cameraSavePath);
    }
    // With EXTRA_OUTPUT the camera writes the full-size image to this Uri instead of returning a
    // thumbnail in the result Intent, which is why onActivityResult reads a path rather than data.
    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
    //执行意图，并获得返回值
    startActivityForResult(intent, cameraRequestCode);
  }

  @OnClick({R.id.llyt_change_head, R.id.btn_nickname, R.id.btn_phone, R.id.btn_pwd})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_nickname:
        // The dialog is prefilled with the saved nickname; onConfirm sends nothing when the entry
        // is empty or equal to the saved name, so confirming the prefilled text unchanged makes no
        // request.
        DialogUtil.showChangeUserInfoDialog(mContext, "修改昵称",
                SPUtil.getUserInfo(mContext).getUser_name() , new UserInfoChangeListener() {
          @Override
          public void onConfirm(String nickname) {
            if (!StringUtil.isEmpty(nickname) && !nickname.equals(SPUtil.getUserInfo(mContext).getUser_name()))
              modifyUserInfo(nickname,"");
          }
        });
        break;
      case R.id.btn_pwd:
        // Only a stored login type of exactly "0" opens the password screen; any other value,
        // including null, shows the third-party-login toast.
        if("0".equals(SPUtil.getLoginType(mContext))) {
          ForgetPasswordActivity.startForgetPasswordActivity(mContext, "修改密码");
        } else {
          ToastUtil.show(mContext, "使用第三方登录不支持修改密码~~");
        }
        break;
      case R.id.llyt_change_head:
        choosePhoto();
        break;
    }
  }

  /**
   * Each call carries one change: a nickname with an empty image, or an image with an empty
   * nickname; the second parameter is passed empty and the format as "jpg". On success only a
   * nickname change updates tv_nickname, because the avatar preview was already set.
   */
  private void modifyUserInfo(String nickname, String base64) {
    ReqManager.getInstance().postData(mContext, ReqMethod.modifyUserInfo, ReqParams.modifyUserInfo(nickname,"", base64, "jpg"), ApiResponse.class, new ReqListener<ApiResponse>() {
      @Override
      public void onFailure(ApiResponse result) {
        // A failure only shows the server message; the preview set earlier is not reverted.
        ToastUtil.show(mContext, result.getMessage());
      }

      @Override
      public void onComplete(ApiResponse result) {
        ToastUtil.show(mContext, result.getMessage());
        if (!StringUtil.isEmpty(nickname))
          tv_nickname.setText(nickname);
        // Notifies event-bus subscribers that the profile changed; this method does not write the
        // new values to SPUtil itself.
        EventBusUtils.postEvent(new HbpEvent(HbpEvent.EVENT_CHANGE_USER_INFO,"change_user_info"));
      }

      @Override
      public void noNetwork() {

      }
    });
  }

  @Override
  public void loadNetworkData() {

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(HbpEvent event) {
    if (event == null) return;
    String eventType = event.getEventType();
    // For this event the session is reset in order: the login screen opens, the token and login
    // flag are cleared, an empty UserEntity is saved, EVENT_LOGIN_OUT is posted and this screen
    // finishes. Other event types are ignored.
    if (HbpEvent.EVENT_CLOSE_FIND_ACT.equals(eventType)) {
      RegisterLoginActivity.startRegisterLoginActivity(mContext);
      SPUtil.putToken(mContext, "");
      SPUtil.putIsLogin(mContext, false);
      SPUtil.putUserInfo(mContext, new UserEntity());
      EventBusUtils.postEvent(new HbpEvent(HbpEvent.EVENT_LOGIN_OUT,""));
      finish();
    }
  }

  public static void startUserInfoChangeActivity(Context context) {
    context.startActivity(new Intent(context, UserInfoChangeActivity.class));
  }
}
