/*
 * Wraps an inflated EditText with a TextView counter that reads "length/max" and refreshes on
 * every text change. The constructor reads its attributes by index from the NumberEditText
 * styleable and caps input at max characters with a LengthFilter. A touch listener lets long text
 * scroll inside a scrolling parent. The public accessors forward to the inner EditText.
 */
package com.milanix.shilixiaoyuanapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.milanix.shilixiaoyuanapp.R;

public class NumberEditText extends FrameLayout {
    private EditText editText;
    private TextView textView;
    private int max;
    private String hint;
    private String text;
    private boolean focusable;

    public NumberEditText(Context context) {
        this(context,null);
    }

    public NumberEditText(final Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NumberEditText(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.NumberEditText);
        // max defaults to 100 when the attribute is absent, and it drives both the length filter
        // and the counter's denominator.
        max = ta.getInt(2,100);
        hint = ta.getString(1);
        text = ta.getString(3);
        // Focusable defaults to true when the attribute is absent.
        focusable = ta.getBoolean(0,true);
        ta.recycle();
        LayoutInflater.from(context).inflate(R.layout.layout_number_edittext,this,true);

        editText = findViewById(R.id.edit);
        textView = findViewById(R.id.tv_nums);
        editText.setHint(hint);
        editText.setMaxEms(max);
        // The filters are installed before setText below, so the initial attribute text is cut to
        // max characters as well.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        editText.setText(text);
        editText.setFocusable(focusable);
        // Called once by hand because the watcher is attached only after setText, so the initial
        // text would otherwise leave the counter unset.
        setNumsText();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires after each edit, including calls to setText, so the counter always follows
                // the current content.
                setNumsText();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.edit) {
                    // While the text can scroll, the parent is asked not to intercept, so vertical
                    // drags move the text and not the enclosing list; ACTION_UP gives control back
                    // to the parent.
                    if (canVerticalScroll(editText)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false lets the EditText still handle the touch itself, for cursor
                // placement and focus.
                return false;
            }
        });

    }

    /**
     * EditText竖直方向是否可以滚动
     * @param editText  需要判断的EditText
     * @return  true：可以滚动   false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Content that exactly fills the visible height has nothing to scroll.
        if(scrollDifference == 0) {
            return false;
        }

        // Example: content 300 px and visible 200 px gives a difference of 100; scrollY 0 passes 0
        // < 99 and scrollY 100 passes > 0. With content 150 px the difference is -50, so scrollY 0
        // fails both tests and the result is false.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    private void setNumsText() {
        // Empty text counts as 0; "abc" with max 100 shows "3/100".
        int length = TextUtils.isEmpty(editText.getText().toString())?0:editText.getText().toString().length();
        textView.setText(length+"/"+max);
    }

    public String getText(){
        return editText.getText().toString();
    }

    public void setText(String content){
        editText.setText(content);
    }

    @Override
    public void setFocusable(boolean focusable) {
        // Only the inner EditText changes focusability; the frame's own focusable flag is left as
        // it was.
        editText.setFocusable(focusable);
    }

    public EditText getEditText(){
        return editText;
    }

    public void cancleLineBg() {
        findViewById(R.id.rl_main).setBackgroundResource(R.color.color_white);
    }

}
