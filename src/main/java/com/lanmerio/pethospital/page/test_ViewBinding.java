/*
 * Binds the WebView of the test activity by id through ButterKnife and nulls it on unbind; a
 * second unbind throws IllegalStateException.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

public class test_ViewBinding extends BaseActivity_ViewBinding
{
    private test target;

    public test_ViewBinding(test target)
    {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Throws if the layout lacks test_webview or that view is not a WebView.
     */
    public test_ViewBinding(test target, View source)
    {
        super(target, source);

        this.target = target;

        target.test_webview = Utils.findRequiredViewAsType(source, R.id.test_webview, "field 'test_webview'", WebView.class);
    }

    @Override
    public void unbind()
    {
        test target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.test_webview = null;

        super.unbind();
    }
}
