/*
 * Sets up the registration screen. Two links open the user agreement and privacy statement
 * screens, and the register button only reports in a toast whether any option in the agreement
 * radio group is checked. Views are found by hand in onCreateView, from the view that
 * BaseFragment's onCreateView returns. This fragment is the single click listener for all three
 * views, so onClick dispatches on the view id. initData and onBackPressed do nothing here.
 */
package com.lanmerio.pethospital.page.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseFragment;
import com.lanmerio.pethospital.page.AgreementActivity;
import com.lanmerio.pethospital.page.PolicyActivity;

public class RegisterFragment extends BaseFragment implements View.OnClickListener {

    private String TAG = "LogInFragment";

    private RadioGroup register_xieyi_rg;

    private RelativeLayout register_register_btn;

    private TextView register_agreement_tv;

    private TextView register_policy_tv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view built by super must contain all four ids looked up below. A missing one leaves
        // a null field, and the setOnClickListener calls would then fail.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        register_xieyi_rg = view.findViewById(R.id.register_xieyi_rg);
        register_register_btn = view.findViewById(R.id.register_register_btn);
        register_agreement_tv = view.findViewById(R.id.register_agreement_tv);
        register_policy_tv = view.findViewById(R.id.register_policy_tv);
        register_policy_tv.setOnClickListener(this);
        register_agreement_tv.setOnClickListener(this);
        register_register_btn.setOnClickListener(this);

        return view;
    }

    @Override
    public void initData() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //注册用户协议
            case R.id.register_agreement_tv:
                Intent intent = new Intent(getActivity(), AgreementActivity.class);
                startActivity(intent);
                break;
            //注册隐私声明
            case R.id.register_policy_tv:
                Intent intent1 = new Intent(getActivity(), PolicyActivity.class);
                startActivity(intent1);
                break;
            case R.id.register_register_btn:
                boolean isCheck = false;
                // Every child of the group is cast to RadioButton, so any other kind of child
                // would make this loop throw ClassCastException. The loop stops at the first
                // checked button; an empty group, or one with nothing checked, leaves isCheck
                // false.
                int count = register_xieyi_rg.getChildCount();
                for (int i = 0; i < count; i++) {
                    RadioButton mRadioButton = (RadioButton) register_xieyi_rg.getChildAt(i);
                    if (mRadioButton.isChecked()) {
                        isCheck = true;
                        break;
                    }

                }
                // Neither branch navigates anywhere; the result is only shown as a toast.
                if (isCheck) {
                    Toast.makeText(getActivity(), "已经选中可以跳转", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "没有选择", Toast.LENGTH_SHORT).show();
                }
                break;
        }


    }
}
