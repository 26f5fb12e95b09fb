/*
 * Modal agreement dialog: both buttons route to one onClick, which closes the dialog and tells the
 * listener which button was pressed.
 */
package com.lanlaria.mixsdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.lanlaria.mixsdk.constant.ResUtil;

/**
 * 用户协议弹窗，只能通过同意或不同意按钮关闭
 */
public class ProtocolDialog extends Dialog implements View.OnClickListener {
    private ProtocolListener protocolListener;
    /**
     * Saved so that onClick can tell the agree button apart; any other clicked view counts as
     * refusal.
     */
    private int agreeId;

    public ProtocolDialog(Activity activity) {
        super(activity, ResUtil.getStyleId(activity, "CustomDialog"));
        setContentView(ResUtil.getLayoutId(activity, "sdk_layout_protocol_dialog"));
        setCancelable(false);
        agreeId = ResUtil.getViewId(activity, "btnAgree");
        findViewById(agreeId).setOnClickListener(this);
        findViewById(ResUtil.getViewId(activity, "btnDisagree")).setOnClickListener(this);
    }

    public void setProtocolListener(ProtocolListener listener) {
        protocolListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, so a listener that opens another dialog does not stack it on this one.
        dismiss();
        // setProtocolListener must be called before the first click; otherwise this throws.
        if (v.getId() == agreeId)
            protocolListener.onProtocolAgreed();
        else
            protocolListener.onProtocolDonotAgree();
    }

    public interface ProtocolListener {
        /**
         * 用户同意协议
         */
        void onProtocolAgreed();

        /**
         * 用户不同意协议
         */
        void onProtocolDonotAgree();
    }
}
