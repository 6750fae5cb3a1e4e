/*
 * Lets the user edit a pet passed in through the intent extra "PETINFOEDIT" and posts the changes
 * to the UpdatePet endpoint. initData loads the stored pet category list, fills the form from the
 * pet, and sets up an inline date picker. Each row click either opens a chooser dialog, shows the
 * date picker or submits. The chooser and the picker write their result straight into the
 * displayed TextViews, and editPetInfoAction reads those texts back, turning labels into codes and
 * the category name into its ID before sending.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.PetInfoBean;
import com.lanmerio.pethospital.bean.PetTypeBean;
import com.lanmerio.pethospital.localhelper.PetTypeInfoManager;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.utils.GetDateFormatUtil;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 宠物信息编辑
 */
public class PetInfoEditActivity extends BaseActivity {

    /**
     * Bound fields are public because the generated binding class assigns them directly from
     * outside this class.
     */
    @BindView(R.id.petinfoedit_petname_et)
    public EditText petinfoedit_petname_et;  //宠物名称

    @BindView(R.id.petinfoedit_pettype_param)
    public TextView petinfoedit_pettype_param;  //宠物类别

    @BindView(R.id.petinfoedit_petbirthday_param)
    public TextView petinfoedit_petbirthday_param;  //宠物生日

    @BindView(R.id.petinfoedit_petsex_param)
    public TextView petinfoedit_petsex_param;  //宠物性别

    @BindView(R.id.petinfoedit_petjueyu_param)
    public TextView petinfoedit_petjueyu_param;  //是否绝育

    @BindView(R.id.petinfoedit_tizhong_et)
    public EditText petinfoedit_tizhong_et;  //体重

    @BindView(R.id.petinfoedit_date_dp)
    public DatePicker petinfoedit_date_dp;

    /**
     * The pet received from the intent; after the form is filled, only its ID is used again.
     */
    private PetInfoBean.PetDetailBean petDetailBean=null;

    /**
     * Category names, in the same order as the stored category list, used as the items of the
     * category chooser; stays null if initData returns early.
     */
    private String[] petTypeArr;

    /**
     * Customer ID read from the stored user info and sent as CustomerID on submit.
     */
    private String CustomerId;
    private String PetId;

    private boolean isJueyu=true;

    //出生日期
    public int year;
    public int month;//month为获取到的月份，因为0为一月所以获取的时候月份需要+1
    public int day;
    /**
     * Built only when a date is picked, unpadded as year-month-day, so 7 March 2021 becomes
     * 2021-3-7.
     */
    private String birthdayStr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_petinfoedit;
    }

    /**
     * Order matters: the category list is checked first, and if it is missing or empty an error
     * dialog is shown and the rest of setup is skipped, leaving the form unfilled and petTypeArr
     * null.
     */
    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("编辑宠物信息");

        //读取本地保存的宠物类别
        PetTypeBean typeInfo= PetTypeInfoManager.getInstance().getUserInfo(this);
        if(typeInfo==null||typeInfo.getResult()==null||typeInfo.getResult().size()<1){
            showSweetDialog("获取宠物类比出错，请联系管理员！",SweetAlertDialog.ERROR_TYPE);
            return;
        }else {
            petTypeArr=new String[typeInfo.getResult().size()];
            for(int i=0;i<typeInfo.getResult().size();i++){
                petTypeArr[i]=typeInfo.getResult().get(i).getName();
            }
        }

        CustomerId = UserInfoManager.getInstance().getUserInfo(this).getResult().getCustomerInfo().getID();

        //获取传递过来的参数
        petDetailBean= (PetInfoBean.PetDetailBean) getIntent().getSerializableExtra("PETINFOEDIT");
        PetId=petDetailBean.getID();

        //显示宠物信息
        petinfoedit_petname_et.setText(petDetailBean.getName());  //宠物名称
        petinfoedit_pettype_param.setText(petDetailBean.getResourceCategoryName());  //宠物类别
        // The stored birthday is reformatted for display; this label text, not a date object, is
        // what gets submitted unless the user picks a new date.
        petinfoedit_petbirthday_param.setText(GetDateFormatUtil.getDateNumberStr(petDetailBean.getBirthday()));  //宠物生日

        // Any sex code other than "1" displays as 女; editPetInfoAction maps 女 back to "2", so a
        // "1" round-trips unchanged and any other code is saved as "2".
        String petsex="1".equals(petDetailBean.getSex())?"男":"女";
        // Same rule for sterilisation: only "1" shows 是, and on submit 否 becomes "2" and anything
        // else "1".
        String petjueyu="1".equals(petDetailBean.getIsSterilization())?"是":"否";

        petinfoedit_petsex_param.setText(petsex);  //宠物性别
        petinfoedit_petjueyu_param.setText(petjueyu);  //是否绝育
        petinfoedit_tizhong_et.setText(petDetailBean.getWeight());  //体重

        //初始化出生日期
        Calendar calendar= Calendar.getInstance();
        // The picker starts at today's date, not the pet's stored birthday; month here is
        // zero-based from Calendar.MONTH.
        year=calendar.get(Calendar.YEAR);
        month=calendar.get(Calendar.MONTH);
        day=calendar.get(Calendar.DATE);

        //初始化出生日单击监听
        petinfoedit_date_dp.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // After a pick the month field holds a one-based month, unlike its zero-based
                // starting value, so 3 means March in birthdayStr.
                month=monthOfYear+1;
                PetInfoEditActivity.this.day=dayOfMonth;
                // The year comes from the listener's parameter, which shadows the field, so the
                // year field keeps its starting value.
                birthdayStr=year+"-"+month+"-"+PetInfoEditActivity.this.day;
                petinfoedit_petbirthday_param.setText(birthdayStr);
                // The picker is shown by the birthday row and hidden again as soon as a date is
                // chosen.
                petinfoedit_date_dp.setVisibility(View.GONE);
            }
        });

    }

    /**
     * One handler serves all five rows; the chooser rows change only displayed text, and nothing
     * is saved until the submit row runs editPetInfoAction.
     */
    @Override
    @OnClick({R.id.petinfoedit_type_rl,R.id.petinfoedit_petsex_rl,R.id.petinfoedit_jueyu_rl,R.id.petinfoedit_birthday_rl,R.id.petinfoedit_btn_rl})
    public  void onClick(View view){
        switch (view.getId()){
            case R.id.petinfoedit_type_rl:
                // petTypeArr is null here when initData stopped early because the stored category
                // list was empty.
                if(petTypeArr==null||petTypeArr.length<1){
                    showSweetDialog("没有获取到宠物类别信息，请联系管理员！",SweetAlertDialog.ERROR_TYPE);
                    return;
                }
                showChooseDialog(petTypeArr,petinfoedit_pettype_param,"选择宠物类别");
                break;

            case R.id.petinfoedit_petsex_rl:
                showChooseDialog(new String[]{"男","女"},petinfoedit_petsex_param,"选择宠物性别");
                break;

            case R.id.petinfoedit_jueyu_rl:
                showChooseDialog(new String[]{"是","否"},petinfoedit_petjueyu_param,"选择宠物是否绝育");
                break;

            case R.id.petinfoedit_birthday_rl:
                petinfoedit_date_dp.setVisibility(View.VISIBLE);
                break;

            case R.id.petinfoedit_btn_rl:
                editPetInfoAction();
                break;
        }
    }

    private void setJueyuAction(boolean isJueyu){
        if(isJueyu){
            petinfoedit_petjueyu_param.setText("是");
        }else {
            petinfoedit_petjueyu_param.setText("否");
        }
    }

    //弹出下拉列表
    private void showChooseDialog(final String[] arr, final TextView textView, String tital){
        // Items come from arr itself, so the clicked position indexes the same array when the
        // label is copied back.
        final ActionSheetDialog dialog=new ActionSheetDialog(this,arr,null);
        dialog.title(tital).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                textView.setText(arr[position]);
                dialog.cancel();
            }
        });
    }

    //发起修改宠物信息请求
    private void editPetInfoAction(){

        // Every value is read back from the displayed text, so the labels set by the choosers and
        // the picker are the form's only state.
        final String petname=petinfoedit_petname_et.getText().toString();
        final String pettype=petinfoedit_pettype_param.getText().toString();
        final String petbirthday=petinfoedit_petbirthday_param.getText().toString();
        final String petsex=petinfoedit_petsex_param.getText().toString();
        final String petjueyu=petinfoedit_petjueyu_param.getText().toString();
        final String tizhong=petinfoedit_tizhong_et.getText().toString();

        final String isJueyu=petjueyu.equals("否")?"2":"1";
        final String Sex=petsex.equals("女")?"2":"1";

        // Only name and category are required; birthday, sex and weight are sent as whatever text
        // is shown, which may be empty.
        if(petname==null||petname.equals("")){
            showSweetDialog("请输入宠物名称", SweetAlertDialog.WARNING_TYPE);
            return;
        }else if(pettype==null||pettype.equals("")){
            showSweetDialog("请选择宠物类别", SweetAlertDialog.WARNING_TYPE);
            return;
        }

        // The category list is read from storage again to turn the chosen name into its ID.
        PetTypeBean typeInfo= PetTypeInfoManager.getInstance().getUserInfo(this);
        if(typeInfo==null||typeInfo.getResult()==null||typeInfo.getResult().size()<1){
            showSweetDialog("获取宠物类别失败，请联系管理员@！",SweetAlertDialog.ERROR_TYPE);
            return;
        }else {
            String CategoryID="";
            // If several categories share the name, the last match wins; if none matches,
            // CategoryID is sent as an empty string.
            for(int i=0;i<typeInfo.getResult().size();i++){
                if(pettype.equals(typeInfo.getResult().get(i).getName())){
                    CategoryID=typeInfo.getResult().get(i).getID();
                }
            }

            // The loading indicator stays up until one of the two callbacks below calls
            // stopLoading.
            showLoading("");
            Map<String,String> map=new HashMap<>();
            map.put("ID",PetId);
            map.put("Name",petname);
            map.put("CategoryID",CategoryID);
            map.put("Birthday",petbirthday);
            map.put("Sex",Sex);
            map.put("IsSterilization",isJueyu);
            map.put("Weight",tizhong);
            map.put("CustomerID",CustomerId);

            String url="https://api.sample-clinic.example/api/v1/Pet/UpdatePet";
            // The field map is passed through BaseParamBean.getParam, and its result is both
            // logged and posted.
            Map<String,String> param= BaseParamBean.getParam(this,map);
            LogUtil.i(TAG+"  接口地址",url);
            LogUtil.i(TAG+"  传递参数",GsonUtil.GsonString(param));
            VolleyRequestUtil.requestPost(this, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Stopping the loader first makes sure it closes whether the body parses or
                    // not.
                    stopLoading();
                    LogUtil.i(TAG,"修改宠物信息接口返回："+response);
                    try {
                        JSONObject obj=new JSONObject(response);
                        String code=obj.getString("code");
                        String msg=obj.getString("msg");
                        // Code "0" closes the screen without returning a result; any other code
                        // shows msg. A body without code or msg throws JSONException, which
                        // shows the failure dialog.
                        if(code.equals("0")){
                            finish();
                        }else {
                            showSweetDialog(msg,SweetAlertDialog.WARNING_TYPE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showSweetDialog("修改宠物信息失败，请稍后再试！",SweetAlertDialog.ERROR_TYPE);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Network or server errors end here: the loader closes and the form stays as
                    // it was, so the user can retry.
                    stopLoading();
                    showSweetDialog("修改宠物信息失败，请稍后再试！",SweetAlertDialog.ERROR_TYPE);
                    LogUtil.i(TAG,"修改宠物信息失败："+volleyError.toString());
                }
            },param);

        }
    }
}
