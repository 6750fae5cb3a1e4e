/*
 * ChatLayoutCustom calls onLoading when loads finish; PayTypeDialog calls onConfirmLoading before
 * paying.
 */
package com.lanmerio.pethospital.view;

public interface WorkOnLoadListener {

    /* 加载结束 */
    void onLoading();

    /* 确认后开始执行任务 */
    void onConfirmLoading();

}
