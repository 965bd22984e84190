/*
 * A thin AppCompatButton subclass with only the context and attribute constructors, so layouts can
 * inflate it by this class name.
 */
package com.milanix.shilixiaoyuanapp.view;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * 标题栏右侧的文字按钮
 */
public class ExtButton extends AppCompatButton {

    public ExtButton(Context context) {
        super(context);
    }

    public ExtButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
