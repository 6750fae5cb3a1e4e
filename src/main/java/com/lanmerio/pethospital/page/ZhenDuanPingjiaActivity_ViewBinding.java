/*
 * Attaches the activity's three rating bars and three text boxes by id and sends taps on the
 * submit button to its onClick, through ButterKnife. The button is kept in a field so unbind can
 * detach its listener later. unbind nulls every bound field and may run only once.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

import per.wsj.library.AndRatingBar;

public class ZhenDuanPingjiaActivity_ViewBinding extends BaseActivity_ViewBinding
{
    private ZhenDuanPingjiaActivity target;

    /**
     * Submit button, held so unbind can remove the click listener set on it.
     */
    private View view7f090548;

    public ZhenDuanPingjiaActivity_ViewBinding(ZhenDuanPingjiaActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public ZhenDuanPingjiaActivity_ViewBinding(final ZhenDuanPingjiaActivity target, View source)
    {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view is not of the named
        // class, so the layout and the field types must agree.
        target.pingjia_yishi_start = Utils.findRequiredViewAsType(source, R.id.pingjia_yishi_start, "field 'pingjia_yishi_start'", AndRatingBar.class);
        target.pingjia_yishi_edit = Utils.findRequiredViewAsType(source, R.id.pingjia_yishi_edit, "field 'pingjia_yishi_edit'", EditText.class);
        target.pingjia_zhuli_start = Utils.findRequiredViewAsType(source, R.id.pingjia_zhuli_start, "field 'pingjia_zhuli_start'", AndRatingBar.class);
        target.pingjia_zhuli_edit = Utils.findRequiredViewAsType(source, R.id.pingjia_zhuli_edit, "field 'pingjia_zhuli_edit'", EditText.class);
        target.pingjia_zhengti_start = Utils.findRequiredViewAsType(source, R.id.pingjia_zhengti_start, "field 'pingjia_zhengti_start'", AndRatingBar.class);
        target.pingjia_zhengti_edit = Utils.findRequiredViewAsType(source, R.id.pingjia_zhengti_edit, "field 'pingjia_zhengti_edit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.zhenduan_pingjia_submit, "method 'onClick'");
        view7f090548 = view;
        // DebouncingOnClickListener ignores a tap that arrives before a post queued by the
        // previous tap has run on the main thread, so such a tap does not reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind()
    {
        ZhenDuanPingjiaActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pingjia_yishi_start = null;
        target.pingjia_yishi_edit = null;
        target.pingjia_zhuli_start = null;
        target.pingjia_zhuli_edit = null;
        target.pingjia_zhengti_start = null;
        target.pingjia_zhengti_edit = null;

        // Removing the listener first stops the button from keeping the activity reachable through
        // the anonymous listener after unbind.
        view7f090548.setOnClickListener(null);
        view7f090548 = null;

        super.unbind();
    }
}
