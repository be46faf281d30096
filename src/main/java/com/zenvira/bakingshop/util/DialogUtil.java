/*
 * Static helpers that each build one modal dialog. Each inflates a layout into a Dialog, sets the
 * window's gravity with full width and content height, wires its buttons and shows it. Every
 * button handler dismisses the dialog before calling its listener callback. The centered dialogs
 * cannot be cancelled by back or an outside touch, so only their buttons close them. The bottom
 * photo and share sheets can be dismissed freely, and in that case no callback runs. Each method
 * first returns without showing anything if the activity is finishing.
 */
package com.zenvira.bakingshop.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.constant.Constants;
import com.zenvira.bakingshop.listener.DialogListener;
import com.zenvira.bakingshop.listener.OnPhotoSelectListener;
import com.zenvira.bakingshop.listener.UserInfoChangeListener;
import com.zenvira.bakingshop.ui.my.PrivacyPolicyActivity;
import com.zenvira.bakingshop.ui.my.UserAgreementActivity;
import com.zenvira.bakingshop.view.RecordClickSpan;
import com.zenvira.commonlib.widget.roundview.RoundTextView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.display.StringUtil;
import com.zenvira.commonlib.util.ViewUtil;

public class DialogUtil {

    public static void showConfirmDialog(Context context, String tips, DialogListener listener) {
        // The cast requires an Activity context and throws ClassCastException otherwise. The
        // finishing check avoids attaching a window to an activity that is going away.
        if (((Activity) context).isFinishing()) return;
        final Dialog dialog = new Dialog(context, R.style.dialog_style_in_middle);
        // Inflated without a parent, so the layout root's size is set through window.setLayout
        // afterwards.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout btn_close = (LinearLayout) ViewUtil.findView(dialogView, R.id.btn_close);
        TextView tv_tips = (TextView) ViewUtil.findView(dialogView, R.id.tv_dialog_tips);

        tv_tips.setText(tips);


        // The cast requires a RoundTextView in the layout at these ids.
        TextView btn_cancel = (RoundTextView) ViewUtil.findView(dialogView, R.id.btn_cancel);
        TextView btn_confirm = (RoundTextView) ViewUtil.findView(dialogView, R.id.btn_confirm);

        // The close control only dismisses; unlike the cancel button, it calls neither listener
        // method.
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before the callback means a callback that opens another dialog does
                // not stack it over this one.
                dialog.dismiss();
                listener.onCancel();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onConfirm();
            }
        });
        // Both flags false: back presses and outside touches are ignored, so the listener only
        // hears from the buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void showTipsDialog(Context context, String title, String tips, String okText, DialogListener listener) {
        if (((Activity) context).isFinishing()) return;
        final Dialog dialog = new Dialog(context, R.style.dialog_style_in_middle);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_buy_course, null);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_title = (TextView) ViewUtil.findView(dialogView, R.id.tv_dialog_title);
        TextView tv_tips = (TextView) ViewUtil.findView(dialogView, R.id.tv_dialog_tips);
        LinearLayout btn_close = (LinearLayout) ViewUtil.findView(dialogView, R.id.btn_close);
        TextView btn_ok = (RoundTextView) ViewUtil.findView(dialogView, R.id.btn_confirm);

        tv_title.setText(title);
        tv_tips.setText(tips);
        btn_ok.setText(okText);

        // Here close does report onCancel, unlike in showConfirmDialog.
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.onCancel();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.onConfirm();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void showChangeUserInfoDialog(Context context, String title, String content, UserInfoChangeListener listener) {
        if (((Activity) context).isFinishing()) return;
        final Dialog dialog = new Dialog(context, R.style.dialog_style_in_middle);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_change_user_info, null);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_title = (TextView) ViewUtil.findView(dialogView, R.id.tv_dialog_title);

        tv_title.setText(title);

        EditText et_content = (EditText) ViewUtil.findView(dialogView, R.id.et_content);
        // Prefills only non-empty content and moves the cursor to the end. For example, "abc" puts
        // the cursor at index 3.
        if (!StringUtil.isEmpty(content)){
            et_content.setText(content);
            et_content.setSelection(content.length());
        }

        LinearLayout btn_close = (LinearLayout) ViewUtil.findView(dialogView, R.id.btn_close);
        TextView btn_ok = (RoundTextView) ViewUtil.findView(dialogView, R.id.btn_confirm);


        // Close only dismisses; the listener gets no call, and the edited text is discarded.
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The text is trimmed before it is passed on, so "  Ann " arrives as "Ann", and
                // blank input arrives as an empty string.
                String editContent=et_content.getText().toString().trim();
                listener.onConfirm(editContent);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void showUserAgreementDialog(Context context, DialogListener listener) {
        if (((Activity) context).isFinishing()) return;
        final Dialog dialog = new Dialog(context, R.style.dialog_style_in_middle);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_user_agreement, null);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tv_content = (TextView) ViewUtil.findView(dialogView, R.id.tv_content);
        // Sets the background shown behind a link span while it is being pressed.
        tv_content.setHighlightColor(context.getResources().getColor(R.color.main_bg));
        SpannableString spannableString_xieyi = new SpannableString("《用户协议》");
        SpannableString spannableString_yinsi = new SpannableString("《隐私政策》");
        RecordClickSpan clickableSpan_xieyi = new RecordClickSpan() {
            @Override
            public void onClick(View view) {
                UserAgreementActivity.startUserAgreementActivity(context);
            }
        };
        RecordClickSpan clickableSpan_yinsi = new RecordClickSpan() {
            @Override
            public void onClick(View view) {
                PrivacyPolicyActivity.startPrivacyPolicyActivity(context);
            }
        };
        // Both spans cover their whole bracketed string. The two length expressions compute the
        // same value.
        spannableString_xieyi.setSpan(clickableSpan_xieyi, 0, "《用户协议》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString_yinsi.setSpan(clickableSpan_yinsi, 0, spannableString_yinsi.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The appends build the sentence in display order, with the two link strings placed
        // between the plain text. Their spans are kept, so only the bracketed parts react to taps.
        tv_content.append("为了您更好的用户体验，请您务必审慎阅读、充分理解并同意");
        tv_content.append(spannableString_xieyi);
        tv_content.append("与");
        tv_content.append(spannableString_yinsi);
        tv_content.append("各项条款。您可以在“设置”中注销个人的账号信息。如您同意，请点击“同意”开始接受我们的服务。");

        // Without LinkMovementMethod the TextView would not send taps to the spans, and the links
        // would do nothing.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());

        LinearLayout btn_close = (LinearLayout) ViewUtil.findView(dialogView, R.id.btn_close);
        TextView btn_ok = (RoundTextView) ViewUtil.findView(dialogView, R.id.btn_confirm);
        TextView btn_cancel = (RoundTextView) ViewUtil.findView(dialogView, R.id.btn_cancel);

        // Close and cancel behave the same here: both dismiss and report onCancel.
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.onCancel();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.onCancel();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.onConfirm();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Unlike the other helpers, this one also skips a null activity instead of throwing.
     */
    public static void showPhotoChooseDialog(final Activity activity, OnPhotoSelectListener listener) {
        if (activity != null && !activity.isFinishing()) {
            final Dialog dialog = new Dialog(activity, R.style.dialog_Style_out_bottom);
            View content_view = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_photo, null);
            dialog.setContentView(content_view);
            Window window = dialog.getWindow();
            // The same width and height as the centered dialogs.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout makePhotoLayout = (LinearLayout) ViewUtil.findView(content_view, R.id.llyt_make_photo);
            LinearLayout choosePhotoLayout = (LinearLayout) ViewUtil.findView(content_view, R.id.llyt_choose_photo);
            TextView cancelView = (TextView) ViewUtil.findView(content_view, R.id.id_picture_cancel);
            // Taking a photo and choosing one report to separate listener methods; the cancel
            // button reports nothing.
            makePhotoLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    listener.onCamera();
                }
            });

            choosePhotoLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    listener.onPhoto();
                }
            });

            cancelView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Back and outside touches close this sheet without calling the listener.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
        }
    }


    /**
     * 显示分享弹窗
     */
    public static void showShareDialog(final Activity mActivity) {
        // No null check here, so mActivity must be non-null.
        if (mActivity.isFinishing()) return;
        final Dialog dialog = new Dialog(mActivity, R.style.dialog_Style_out_bottom);
        View content_view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_share, null);
        dialog.setContentView(content_view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout btn_weixin = (LinearLayout) ViewUtil.findView(content_view, R.id.btn_weixin);
        btn_weixin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                // All four targets share the same title, empty description and
                // Constants.APP_SHARE_ADDS link. They differ only in the SHARE_MEDIA value, and
                // share() is called on the object that shareLink returns.
                UMUtil.getInstance().shareLink(mActivity, "烘焙铺", "",Constants.APP_SHARE_ADDS,SHARE_MEDIA.WEIXIN).share();
            }
        });

        LinearLayout btn_weixin_circle = (LinearLayout) ViewUtil.findView(content_view, R.id.btn_weixin_circle);
        btn_weixin_circle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                UMUtil.getInstance().shareLink(mActivity, "烘焙铺", "",Constants.APP_SHARE_ADDS,SHARE_MEDIA.WEIXIN_CIRCLE).share();
            }
        });

        LinearLayout btn_qq = (LinearLayout) ViewUtil.findView(content_view, R.id.btn_qq);
        btn_qq.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                UMUtil.getInstance().shareLink(mActivity, "烘焙铺","",Constants.APP_SHARE_ADDS,SHARE_MEDIA.QQ).share();
            }
        });

        LinearLayout btn_weibo = (LinearLayout) ViewUtil.findView(content_view, R.id.btn_weibo);
        btn_weibo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                UMUtil.getInstance().shareLink(mActivity, "烘焙铺", "",Constants.APP_SHARE_ADDS,SHARE_MEDIA.SINA).share();
            }
        });

        TextView cancelView = (TextView) ViewUtil.findView(content_view, R.id.btn_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Like the photo sheet, this one can be dismissed by back or an outside touch with no
        // share started.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }
}
