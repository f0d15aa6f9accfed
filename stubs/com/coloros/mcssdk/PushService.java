/*
 * Stand-in for OPPO push's com.coloros.mcssdk.PushService (OPPO push is not served).
 * The service OPPO push hands its messages to (the base of langpush's OPPOPushRevicer and so of
 * the app's OPPushRevicer). With no OPPO push service here, a message reaches it as an Intent
 * started on it: EXTRA_MESSAGE holds an AppMessage, SptDataMessage or CommandMessage, and the
 * processMessage of that type gets it.
 */
package com.coloros.mcssdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;

public class PushService extends Service {
    public static final String EXTRA_MESSAGE = "message";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Object message = intent == null ? null : intent.getSerializableExtra(EXTRA_MESSAGE);
        if (message instanceof AppMessage) {
            processMessage(this, (AppMessage) message);
        } else if (message instanceof SptDataMessage) {
            processMessage(this, (SptDataMessage) message);
        } else if (message instanceof CommandMessage) {
            processMessage(this, (CommandMessage) message);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processMessage(Context context, AppMessage appMessage) {
    }

    public void processMessage(Context context, SptDataMessage sptDataMessage) {
    }

    public void processMessage(Context context, CommandMessage commandMessage) {
    }
}
