/*
 * Binds PrivacyTipDialog's text view and its two buttons, sends clicks on both buttons through
 * debounced listeners to the dialog's onClick, and undoes all of it in unbind.
 */
package com.lanmerio.pethospital.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;

public class PrivacyTipDialog_ViewBinding implements Unbinder {
    private PrivacyTipDialog target;

    private View view7f0904c7;
    private View view7f0904c8;

    public PrivacyTipDialog_ViewBinding(PrivacyTipDialog dialog) {
        // Searches the window's decor view, so the content view must already be set.
        this(dialog, dialog.getWindow().getDecorView());
    }

    public PrivacyTipDialog_ViewBinding(PrivacyTipDialog dialog, View view) {
        this.target = dialog;

        dialog.mTvContent = Utils.findRequiredViewAsType(view, R.id.tv_pt_content_2, "field 'mTvContent'", TextView.class);
        // findRequiredView throws if the id is missing, naming the target with the text passed
        // here.
        View view1 = Utils.findRequiredView(view, R.id.tv_pt_cancel,"method 'onClick'");
        view7f0904c7 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                dialog.onClick(clickedView);
                }
        });

        View viewr2 = Utils.findRequiredView(view, R.id.tv_pt_confirm,"method 'onClick'");
        view7f0904c8 = viewr2;
        viewr2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                dialog.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PrivacyTipDialog dialog = this.target;
        if (dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of touching the released
        // views.
        this.target = null;

        dialog.mTvContent = null;
        // Listeners are detached before the references are dropped, so the views no longer call
        // into the dialog.
        this.view7f0904c7.setOnClickListener(null);
        this.view7f0904c7 = null;
        this.view7f0904c8.setOnClickListener(null);
        this.view7f0904c8 = null;
    }
}
