/*
 * Extends the AppCompat edit text with an init method that styles it as a borderless input and
 * sets its keyboard behaviour from a type string. The constructors only pass through to the
 * superclass, so init must be called afterwards to apply the colour, size, hint, input type,
 * cursor and editor-action listener.
 */
package com.ellanor.sudian.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ellanor.sudian.R;

import java.lang.reflect.Field;

public class WeexEditText extends AppCompatEditText {
    public WeexEditText(Context context) {
        super(context);
    }

    public WeexEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeexEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void init(String color,float size,String text,String type){
        this.setBackgroundResource(R.color.transparent);//去除下边框
        // An unparsable colour string makes Color.parseColor throw, so none of the later settings
        // are applied.
        this.setTextColor(Color.parseColor(color));
        this.setTextSize(size);
        this.setHint(text);
        this.setEnabled(true);
        // Text input is set first. "number" replaces it, "search" keeps text input and adds the
        // search key, and any other type stays plain text.
        this.setInputType(InputType.TYPE_CLASS_TEXT);
        if ("search".equals(type)){
            this.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        }else if ("number".equals(type)){
            this.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        Field f;
        try {
            // Writes TextView's private cursor-drawable field by reflection; if that fails, the
            // exception is swallowed and the default cursor stays.
            f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(this, R.drawable.edittext_cursor); //设置光标样式
        } catch (Exception ignored) {
        }
        this.setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search key so default handling is skipped; other
                // actions return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    return true;
                }

                return false;
            }
        });
    }
}
