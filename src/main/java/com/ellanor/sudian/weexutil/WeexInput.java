/*
 * Defines a Weex component whose native view is a WeexEditText: a page sets it up through the
 * initView property and reads its content through the getText method.
 */
package com.ellanor.sudian.weexutil;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ellanor.sudian.ui.widget.WeexEditText;

import java.util.Map;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXComponentProp;
import org.apache.weex.ui.component.WXVContainer;

public class WeexInput extends WXComponent<WeexEditText> {
    public WeexInput(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public WeexInput(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }

    @Override
    protected WeexEditText initComponentHostView(@NonNull Context context) {
        return new WeexEditText(context);
    }

    /**
     * font must be present and numeric: Float.parseFloat throws NullPointerException when the key
     * is missing and NumberFormatException for text such as "large"; the other three values may be
     * null and are passed on as they are.
     */
    @WXComponentProp(name = "initView")
    public void initView(Map<String, String> data) {
        String textColor = data.get("textColor");
        float textfont = Float.parseFloat(data.get("font"));
        String hintText = data.get("placeholder");
        String inputType = data.get("inputType");
        getHostView().init(textColor, textfont, hintText, inputType);
    }

    /**
     * Sends the trimmed text; invokeAndKeepAlive keeps the callback from being released after this
     * invocation.
     */
    @JSMethod
    public void getText(JSCallback numberDataCallBack) {
        String text = getHostView().getText().toString().trim();
        numberDataCallBack.invokeAndKeepAlive(text);
    }
}
