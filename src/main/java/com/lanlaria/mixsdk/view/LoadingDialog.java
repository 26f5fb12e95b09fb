/*
 * Modal loading dialog built from named resources. Back cannot close it, so the code that shows it
 * must dismiss it, and setMessage needs tvLoadingMessage in the layout.
 */
package com.lanlaria.mixsdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.lanlaria.mixsdk.constant.ResUtil;

/**
 * 网络请求时显示的加载框
 */
public class LoadingDialog extends Dialog {
    private TextView messageView;

    public LoadingDialog(Activity activity) {
        super(activity, ResUtil.getStyleId(activity, "CustomDialog"));
        setContentView(ResUtil.getLayoutId(activity, "sdk_layout_loading_dialog"));
        setCancelable(false);
        messageView = findViewById(ResUtil.getViewId(activity, "tvLoadingMessage"));
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void showDialog() {
        show();
    }
}
