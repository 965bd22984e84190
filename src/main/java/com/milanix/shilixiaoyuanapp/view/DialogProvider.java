/*
 * Builds two QMUI dialogs as static helpers with no shared state. One is a two-item menu that
 * passes the user's choice to a TakePicTypeListener. The other is a message dialog on the app's
 * current activity that logs the user out when acknowledged.
 */
package com.milanix.shilixiaoyuanapp.view;

import android.content.Context;
import android.content.DialogInterface;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.SlxyApplication;
import com.milanix.shilixiaoyuanapp.app.UserRequest;

public class DialogProvider {

    /**
     * Item 0 calls chosePhoto and item 1 calls takePhoto, so the array order and the switch cases
     * must change together. The dialog is dismissed after either choice.
     */
    public static void getPhotoDialog(Context context, TakePicTypeListener listener) {
        final String[] items = new String[]{"选择本地照片", "拍照"};
        QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(context);
        builder.addItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        listener.chosePhoto();

                        break;
                    case 1:
                        listener.takePhoto();
                        break;
                }
                dialog.dismiss();
            }
        });
        builder.create(R.style.QMUI_Dialog).show();
    }

    //弹出异地登录对话框
    public static void showLongDistanceLogin() {
        // Takes the activity the application reports as current, so no Context is needed.
        // Cancelling is disabled below, so pressing the action, which calls exitLogon, is the only
        // way to close it.
        QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(SlxyApplication.getSlxyApplication().getCurrentActivity())
                .setMessage("你的账号在设备其他设备上登录。如果这不是你的操作，你的登录密码已泄露，请尽快修改")
                .addAction("好的", (dialog1, index) -> UserRequest.getInstance().exitLogon())
                .create();
        dialog.setCancelable(false);
        dialog.show();
    }

    public interface TakePicTypeListener {
        void chosePhoto();

        void takePhoto();
    }
}
