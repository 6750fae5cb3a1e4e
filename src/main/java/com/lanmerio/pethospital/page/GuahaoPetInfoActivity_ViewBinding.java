/*
 * Connects GuahaoPetInfoActivity's annotated fields and click handler to a view tree and releases
 * them again. The constructor looks up each required view by id and stores it in the matching
 * field of the activity. It then attaches debouncing listeners to the choose-pet and submit rows
 * that forward clicks to the activity's onClick. Those two rows are kept here so unbind can detach
 * their listeners before clearing every field; unbind works once per binding.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

public class GuahaoPetInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind, which sets it to null.
     */
    private GuahaoPetInfoActivity target;

    /**
     * Rows kept so unbind can clear their listeners.
     */
    private View view7f09022e;
    private View view7f090214;

    public GuahaoPetInfoActivity_ViewBinding(GuahaoPetInfoActivity target) {
        // Uses the activity window's decor view as the tree to search.
        this(target, target.getWindow().getDecorView());
    }

    public GuahaoPetInfoActivity_ViewBinding(GuahaoPetInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has another type; the quoted string
        // names the field in that error.
        target.guahaopetinfo_info_et = Utils.findRequiredViewAsType(source, R.id.guahaopetinfo_info_et, "field 'guahaopetinfo_info_et'", EditText.class);
        target.guahao_petinfo_line_ll = Utils.findRequiredViewAsType(source, R.id.guahao_petinfo_line_ll, "field 'guahao_petinfo_line_ll'", LinearLayout.class);
        target.guahao_petinfo_content_ll = Utils.findRequiredViewAsType(source, R.id.guahao_petinfo_content_ll, "field 'guahao_petinfo_content_ll'", LinearLayout.class);
        target.guahao_petinfo_name_tv = Utils.findRequiredViewAsType(source, R.id.guahao_petinfo_name_tv, "field 'guahao_petinfo_name_tv'", TextView.class);
        target.guahao_petinfo_type_tv = Utils.findRequiredViewAsType(source, R.id.guahao_petinfo_type_tv, "field 'guahao_petinfo_type_tv'", TextView.class);
        target.guahao_petinfo_birth_tv = Utils.findRequiredViewAsType(source, R.id.guahao_petinfo_birth_tv, "field 'guahao_petinfo_birth_tv'", TextView.class);
        target.guahao_petinfo_sex_tv = Utils.findRequiredViewAsType(source, R.id.guahao_petinfo_sex_tv, "field 'guahao_petinfo_sex_tv'", TextView.class);
        target.guahao_petinfo_weight_tv = Utils.findRequiredViewAsType(source, R.id.guahao_petinfo_weight_tv, "field 'guahao_petinfo_weight_tv'", TextView.class);
        target.guahao_petinfo_yueyu_tv = Utils.findRequiredViewAsType(source, R.id.guahao_petinfo_yueyu_tv, "field 'guahao_petinfo_yueyu_tv'", TextView.class);
        target.guahaopetinfo_rcv = Utils.findRequiredViewAsType(source, R.id.guahaopetinfo_rcv, "field 'guahaopetinfo_rcv'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.guahaopetinfo_choosepet_rl, "method 'onClick'");
        view7f09022e = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so one tap cannot start the pet
        // chooser twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.guahao_petinfo_submit_rl, "method 'onClick'");
        view7f090214 = view;
        // Both rows share onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        GuahaoPetInfoActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.guahaopetinfo_info_et = null;
        target.guahao_petinfo_line_ll = null;
        target.guahao_petinfo_content_ll = null;
        target.guahao_petinfo_name_tv = null;
        target.guahao_petinfo_type_tv = null;
        target.guahao_petinfo_birth_tv = null;
        target.guahao_petinfo_sex_tv = null;
        target.guahao_petinfo_weight_tv = null;
        target.guahao_petinfo_yueyu_tv = null;
        target.guahaopetinfo_rcv = null;

        // Listeners are removed so the rows no longer reach the activity.
        view7f09022e.setOnClickListener(null);
        view7f09022e = null;
        view7f090214.setOnClickListener(null);
        view7f090214 = null;

        // The base class releases its own bindings last.
        super.unbind();
    }
}
