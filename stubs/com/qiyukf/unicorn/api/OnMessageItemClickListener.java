/*
 * Stand-in for Qiyu customer service's com.qiyukf.unicorn.api.OnMessageItemClickListener (Qiyu is
 * not served). Called when a link in a chat message is tapped.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

public interface OnMessageItemClickListener {

    void onURLClicked(Context context, String url);
}
