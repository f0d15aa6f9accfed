package com.taobao.weex.http;

/**
 * interface to upload crash log.
 */
public interface CrashLogUploadInterface {
	/**
	 * upload crash log.
	 * @param summary    description of crash log.
	 * @param format     format of crash log
	 * @param detailInfo  detail info of crash
	 */
	void uploadCrashLog(String summary, String format, String detailInfo);
}
