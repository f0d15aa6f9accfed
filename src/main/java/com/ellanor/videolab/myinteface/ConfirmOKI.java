/*
 * Callback pair for a confirmation prompt's two outcomes.
 */
package com.ellanor.videolab.myinteface;

public interface ConfirmOKI {
	/**
	 * 功能描述：弹出确认框中的确定
	 */
	void executeOk();
	/**
	 * 功能描述：Confirm框中的取消
	 */
	void executeCancel();

}
