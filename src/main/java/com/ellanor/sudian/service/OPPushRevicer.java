/*
 * Extends OPPOPushRevicer to log each of the three OPPO push message kinds before passing it to
 * the parent unchanged. For a successful register command it also uploads the registration id with
 * the channel tag "oppo".
 */
package com.ellanor.sudian.service;

import android.content.Context;

import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.langpush.OPPOPushRevicer;
import com.ellanor.sudian.util.PushUtil;

public class OPPushRevicer extends OPPOPushRevicer {

    @Override
    public void processMessage(Context context, AppMessage appMessage) {
        LogUtil.e("0.0", "OPPO推送消息333：" + appMessage.toString());
        super.processMessage(context, appMessage);
    }

    @Override
    public void processMessage(Context context, SptDataMessage sptDataMessage) {
        LogUtil.e("0.0", "OPPO推送消息222：" + sptDataMessage.toString());
        super.processMessage(context, sptDataMessage);
    }

    @Override
    public void processMessage(Context context, CommandMessage commandMessage) {
        LogUtil.e("0.0", "OPPO推送消息111：" + commandMessage.toString());
        // 12289: 注册命令
        if (12289 == commandMessage.getCommand()) {
            // A response code of 0 marks success. When ButtonUtil.isFastDoubleClick3 returns true,
            // the method returns early, so neither the upload nor the parent's processMessage runs
            // for that message.
            if (commandMessage.getResponseCode() == 0) {

                if (ButtonUtil.isFastDoubleClick3()) {
                    return;
                }

                String regId = commandMessage.getContent();
                PushUtil.updateChannelId(context, regId, "oppo");
            }
        }
        super.processMessage(context, commandMessage);
    }
}
