/*
 * Callbacks for a pull-to-refresh header's phases and for changes in its position.
 */
package com.ellanor.sudian.ui.widget.swipe;

public interface RefreshHeader {
    void pull();

    void refreshing();

    void complete();

    void reset();

    void onPositionChange(float currentY, float refreshY, float pullY, boolean isTouch, RefreshLayout.State state);
}
