/*
 * A single-method callback that asks its implementer to cancel a dialog.
 */
package com.ellanor.sudian.ui.widget.dialog;

public interface CancelDialogI {
    public void cancelDialog();
}
