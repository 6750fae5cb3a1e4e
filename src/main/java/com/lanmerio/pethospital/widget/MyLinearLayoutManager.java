/*
 * Lays out the chat list as LinearLayoutManager does, but swallows an IndexOutOfBoundsException
 * thrown during layout, so that pass is logged and skipped instead of crashing.
 */
package com.lanmerio.pethospital.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 聊天列表的 LinearLayoutManager。聊天数据会被整体清空再重新填入（切换账号、过滤订单消息、分页加载历史），
 * 布局时列表数据与 RecyclerView 记录的条目数可能暂时不一致，这里捕获该异常，不让页面崩溃
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Only this exception is caught; any other still propagates.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // "Inconsistency detected": the next notifyDataSetChanged lays the list out again.
            e.printStackTrace();
        }
    }
}
