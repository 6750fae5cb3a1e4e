/*
 * Callback carrying a current progress value together with its maximum.
 */
package com.lanmerio.pethospital.widget;

public interface OnProgressBarListener {
    void onProgressChange(int current, int max);
}
