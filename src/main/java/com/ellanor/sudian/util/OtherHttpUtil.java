/*
 * Fires one-off POST requests to the app server through BBCHttpUtil.postHttpContext, each with a
 * path, a parameter map, the expected response class and a callback. Only two calls act on the
 * response: the version check may open an update dialog, and the command check hands its result to
 * a listener. The empty, fail and error callbacks do nothing in every request, so failures pass
 * silently.
 */
package com.ellanor.sudian.util;

import android.content.Context;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.ellanor.sudian.model.api.CommandCheckBean;
import com.ellanor.sudian.model.api.SysVer;
import com.ellanor.sudian.myinterface.CommandCheckI;
import com.ellanor.sudian.ui.widget.dialog.UpdateDialog;

import java.util.HashMap;
import java.util.Map;

public class OtherHttpUtil {

    /**
     * 接口检查新版本
     * @param currentActivity
     */
    public static void reqVersion(final BaseLangActivity currentActivity) {
        // An empty map: the version request carries no parameters.
        final Map<String, Object> map = new HashMap<>();
        BBCHttpUtil.postHttpContext(currentActivity, "/core/getCoreSysVer"
                , map, SysVer.class, new LangHttpInterface<SysVer>(){

            @Override
            public void success(SysVer model) {
                // A null model or an updateFlag of zero or below means no update and no dialog.
                if (model != null && model.getUpdateFlag() > 0){
                    UpdateDialog ud = new UpdateDialog(currentActivity, model, null);
                }
            }

            @Override
            public void empty() {
            }

            @Override
            public void fail() {
            }

            @Override
            public void error() {
            }
        });
    }


    /**
     * 上传分享激活
     * @param context
     * @param dataId
     * @param type 分享类型
     */
    public static void reqAddActive(Context context, String dataId, String type){
        final Map<String, Object> map = new HashMap<>();
        map.put("dataId", dataId);
        map.put("type", type);
        // The response is ignored; the call only sends the dataId and type to the server.
        BBCHttpUtil.postHttpContext(context, "/core/share/addActive"
                , map, String.class, new LangHttpInterface<String>(){

            @Override
            public void success(String model) {

            }

            @Override
            public void empty() {
            }

            @Override
            public void fail() {
            }

            @Override
            public void error() {
            }
        });
    }

    /**
     * PUSH回调
     * @param context
     * @param channelId
     * @param brand
     */
    public static void updateChannelId(Context context, String channelId, String brand){
        final Map<String, Object> map = new HashMap<>();
        map.put("channelId", channelId);
        map.put("brand", brand);
        // Posts without any checks; PushUtil.updateChannelId does the filtering and calls this
        // only for a logged-in user.
        BBCHttpUtil.postHttpContext(context, "/user/detail/updateChannelId"
                , map, String.class, new LangHttpInterface<String>(){

            @Override
            public void success(String model) {
            }

            @Override
            public void empty() {
            }

            @Override
            public void fail() {
            }

            @Override
            public void error() {
            }
        });
    }





    public static void commandCheck(Context context, String command, final CommandCheckI listener){
        final Map<String, Object> map = new HashMap<>();
        map.put("command", command);
        BBCHttpUtil.postHttpContext(context, "/core/share/commandCheck"
                , map, CommandCheckBean.class, new LangHttpInterface<CommandCheckBean>(){

            @Override
            public void success(CommandCheckBean model) {
                // The listener hears only about success; on empty, fail or error it is never
                // called, so callers cannot wait on it for a result.
                if(listener != null) listener.commandCallBack(model);
            }

            @Override
            public void empty() {
            }

            @Override
            public void fail() {
            }

            @Override
            public void error() {
            }
        });
    }

}
