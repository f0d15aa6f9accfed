/*
 * Handles WeChat payment results sent to the app. The SDK is created with the app id and given
 * each incoming intent, and it calls back into onResp. onResp maps the error code to a flag ("1"
 * success, "0" failure or cancel) and routes on the extData tag that came back from the pay
 * request. A Weex-page payment gets a WEEX_PAY_RESULT broadcast with a numeric code. Otherwise a
 * success sends a local PAY_RESULT broadcast and opens the matching result screen, and a failure
 * shows a toast. The activity finishes after every response.
 */
package com.ellanor.sudian.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.sudian.ui.group.GroupInfoActivity;
import com.ellanor.sudian.ui.settlement.PayResultActivity;
import com.ellanor.sudian.ui.settlement.PayResultGiftActivity;
import com.ellanor.sudian.util.NativeHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
    private IWXAPI api;
    private String flag;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// handleIntent reads the launching intent and dispatches to onReq or onResp on this
		// handler, so the result is processed during onCreate.
		api = WXAPIFactory.createWXAPI(this, NativeHelper.getWXAPPID());
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent() in step with the newest intent when the activity is reused
		// rather than recreated; the existing api instance then handles it.
		this.setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Only payment responses are acted on; any other type goes straight to finish(). The cast
		// to PayResp relies on this type check.
		if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
			String extData = ((PayResp) resp).extData;
			if (resp.errCode == 0) {// 支付成功回调
				flag = "1";
            } else if (resp.errCode == -1) {// 支付失败的回调
            	flag = "0";
            } else if (resp.errCode == -2) {// 支付取消的回调
            	flag = "0";
            }
			// On the "isWeexPay" path, code is 0 on success and 1 otherwise. For example, a cancel
			// (errCode -2) gives code 1 with "errCode:-2" appended to the message.
			if("isWeexPay".equals(extData)) {
				int code = 0;
				String extraMsg = "";
				if("1".equals(flag)) {
					code = 0;
				} else {
					code = 1;
					extraMsg = "付款失败，请重新支付。     errCode:"+resp.errCode;
				}
				Intent intent = new Intent("WEEX_PAY_RESULT");
				intent.putExtra("code", code);
				intent.putExtra("extraMsg", extraMsg);
				// This is the context-wide sendBroadcast, not the LocalBroadcastManager used by
				// the other branches, so receivers must register through a Context.
				sendBroadcast(intent);
			} else {
				// Each success branch sends the same local PAY_RESULT broadcast with result "1"
				// before starting its screen. Only the target differs: the gift result page, group
				// info with isPayResult=true, or the general result page.
				if("1".equals(flag)){
					if("isPayGift".equals(extData)){
						Intent intent = new Intent("PAY_RESULT");
						intent.putExtra("result", flag);
						intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
						LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
						Intent gift = new Intent(WXPayEntryActivity.this, PayResultGiftActivity.class);
						ActivityUtil.getInstance().start(WXPayEntryActivity.this, gift);
					} else if("isGroupOrder".equals(extData)){
						Intent intent = new Intent("PAY_RESULT");
						intent.putExtra("result", flag);
						intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
						LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
						Intent group = new Intent(WXPayEntryActivity.this, GroupInfoActivity.class);
						group.putExtra("isPayResult", true);
						ActivityUtil.getInstance().start(WXPayEntryActivity.this, group);
					}else{
						Intent intent = new Intent("PAY_RESULT");
						intent.putExtra("result", flag);
						intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
						LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
						Intent result = new Intent(WXPayEntryActivity.this, PayResultActivity.class);
						ActivityUtil.getInstance().start(WXPayEntryActivity.this, result);
					}
				} else {
					// Failures outside the Weex path only show a toast and send no broadcast, so
					// PAY_RESULT listeners hear only about successes.
					Toast.makeText(WXPayEntryActivity.this, "付款失败，请重新支付。", Toast.LENGTH_SHORT).show();
				}
			}
		}
		// Runs for every response, including non-payment ones, so this entry screen never stays on
		// the stack.
		finish();
	}
}
