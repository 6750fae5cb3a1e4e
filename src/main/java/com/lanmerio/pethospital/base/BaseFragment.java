/*
 * Abstract fragment that requires its host activity to implement MainShopBackhandleInterface, and
 * reports itself to the host as the selected fragment each time it starts. The inflated view is
 * cached and reused when the view is created again, and it is rebound on each creation. initData()
 * is deferred from onCreateView to the next onStart, so it runs once for each view creation.
 * Loading and alert helpers mirror the ones in BaseActivity, showing them in the host activity.
 */
package com.lanmerio.pethospital.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.inter.MainShopBackhandleInterface;
import com.fenrotor.lib_core.view.LoadingDialog;

/**
 * 主碎片基类
 */

public abstract class BaseFragment extends Fragment {
    public final String TAG = getClass().getSimpleName();
    public abstract int getLayoutId();

    public abstract void initData();

    /**
     * Holds the host activity, set in onAttach.
     */
    protected Context mContext;
    protected boolean isVisible = true;
    private View view;
    private Unbinder unbinder;

    protected View mRootView;
    private boolean isCreate = false;

    /**
     * Set in onCreate from the host activity; if the host does not implement the interface,
     * creation throws instead.
     */
    protected MainShopBackhandleInterface mainShopBackhandleInterface;


    // *************************** 父类的方法
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof MainShopBackhandleInterface) {
            this.mainShopBackhandleInterface = (MainShopBackhandleInterface) getActivity();
        } else {

            // Throwing here stops the fragment at once when it is placed in the wrong kind of
            // activity.
            throw new ClassCastException("Hosting Activity must implement MainShopBackhandleInterface");
        }
    }

    @Override
    public void onStart() {

        super.onStart();
        //告诉FragmentActivity，当前Fragment在栈顶  
        mainShopBackhandleInterface.setSelectedFragment(this);
        // isCreate is set in onCreateView and cleared here. On first display, initData runs once.
        // When the fragment restarts without a new view, the flag is false and initData is
        // skipped. When the view is recreated, initData runs again.
        if (isCreate) {
            isCreate = false;
            initData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            // Inflated without a parent and kept, so later calls reuse the same view and the state
            // of its widgets.
            view = inflater.inflate(getLayoutId(), null);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            // A reused view is detached from its old parent first, because a view can have only
            // one parent and adding it again would throw.
            parent.removeView(view);
        }
        // Rebinds on each view creation, so the unbinder always matches the current view and
        // onDestroyView can release it.
        unbinder = ButterKnife.bind(this, view);

        isCreate = true;//标记界面初始化完成
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; the cached view itself is kept for the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void  showLoading(String message){
        showLoad(message, true);
    }

    public void stopLoading(){
        LoadingDialog.getInstance().stopLoading();
    }

    public void  showLoad(String message, boolean isCancel){
        // Uses the same shared LoadingDialog as BaseActivity, attached to this fragment's
        // activity.
        LoadingDialog.getInstance().showLoading(getActivity(), message, isCancel);
    }

    public void  showSweetDialog(String message){
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("提示")
                .setContentText(message)
                .setConfirmText("知道了")
                .show();
    }

    public void  showSweetDialog(String message, int type){
        if(!getActivity().isFinishing()) {
            new SweetAlertDialog(getActivity(), type)
                    .setTitleText("提示")
                    .setContentText(message)
                    .setConfirmText("知道了")
                    .show();
        }
    }

    public void  showSweetDialog(String message,int type, SweetAlertDialog.OnSweetClickListener onSweetClickListener){
        if(!getActivity().isFinishing()) {
            new SweetAlertDialog(getActivity(), type)
                    .setTitleText("提示")
                    .setContentText(message)
                    .setConfirmText("知道了")
                    .setConfirmClickListener(onSweetClickListener)
                    .show();
        }
    }

    public void showSweetDialog(int type,
                                String title,
                                String setCancelText,
                                String setConfirmText,
                                SweetAlertDialog.OnSweetClickListener onClickListenerL,
                                SweetAlertDialog.OnSweetClickListener onClickListenerR) {
        if (!getActivity().isFinishing()) {
            // onClickListenerL is attached to the confirm button and onClickListenerR to the
            // cancel button.
            new SweetAlertDialog(getActivity(), type)
                    .setTitleText(title)
                    .setCancelText(setCancelText)
                    .setConfirmText(setConfirmText)
                    .setConfirmClickListener(onClickListenerL)
                    .setCancelClickListener(onClickListenerR)
                    .show();
        }
    }
    /**
     * 处理返回键，当前Fragment如果要处理，重写此方法
     */
    public abstract boolean onBackPressed();

}
