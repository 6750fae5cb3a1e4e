/*
 * Binds the two views that FapiaoManageActivity declares with @BindView, and releases them on
 * unbind, on top of what BaseActivity_ViewBinding handles.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class FapiaoManageActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FapiaoManageActivity target;

    public FapiaoManageActivity_ViewBinding(FapiaoManageActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FapiaoManageActivity_ViewBinding(FapiaoManageActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name appears in that error.
        target.myfapiaomanage_tab = Utils.findRequiredViewAsType(source, R.id.myfapiaomanage_tab, "field 'myfapiaomanage_tab'", TabLayout.class);
        target.myfapiaomanage_frame = Utils.findRequiredViewAsType(source, R.id.myfapiaomanage_frame, "field 'myfapiaomanage_frame'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        FapiaoManageActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myfapiaomanage_tab = null;
        target.myfapiaomanage_frame = null;

        // The base bindings are released only after this class clears its own fields.
        super.unbind();
    }
}
