/*
 * Fills the chat layout and the bottom finish bar fields of ZhenDuanIMActivity through
 * ButterKnife, after the base class binds its own views; unbind nulls them again and may run only
 * once per binding.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;
import com.lanmerio.pethospital.view.ChatLayoutCustom;

public class ZhenDuanIMActivity_ViewBinding extends BaseActivity_ViewBinding
{
    private ZhenDuanIMActivity target;

    public ZhenDuanIMActivity_ViewBinding(ZhenDuanIMActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup finds the view by id in source and casts it; a missing id or a view of another
     * class throws, naming the field.
     */
    public ZhenDuanIMActivity_ViewBinding(ZhenDuanIMActivity target, View source)
    {
        super(target, source);

        this.target = target;

        target.chat_layout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chat_layout'", ChatLayoutCustom.class);
        target.mLlFinish = Utils.findRequiredViewAsType(source, R.id.ll_im_bottom_finish, "field 'mLlFinish'", LinearLayout.class);
    }

    @Override
    public void unbind()
    {
        ZhenDuanIMActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before nulling the fields makes any later unbind fail at the check
        // above.
        this.target = null;

        target.chat_layout = null;
        target.mLlFinish = null;

        super.unbind();
    }
}
