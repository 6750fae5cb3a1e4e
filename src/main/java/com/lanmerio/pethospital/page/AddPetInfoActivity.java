/*
 * Collects a new pet's name, category, birth date, sex, sterilization flag and weight, and posts
 * them to the AddPet endpoint for the customer ID passed in the intent. On start it registers
 * itself in MyApplication.loginLine, then fetches the category list and caches it through
 * PetTypeInfoManager. The choice rows fill their TextViews from action sheets and the inline
 * DatePicker. On submit, those texts are mapped to codes, and the category name is mapped back to
 * its ID from the cache. The ADDPETINFOFROM extra decides how the screen exits: "ADDPETINFOFROM_P"
 * adds a skip button and, like a successful save, opens MainActivity and finishes the whole
 * loginLine, while any other value just finishes this screen.
 */
package com.lanmerio.pethospital.page;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.MyApplication;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.PetTypeBean;
import com.lanmerio.pethospital.localhelper.PetTypeInfoManager;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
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
 * 完善宠物信息
 */
public class AddPetInfoActivity extends BaseActivity{
    //宠物名称
    @BindView(R.id.petinfo_petname_et)
    public EditText petinfo_petname_et;
    //宠物类别
    @BindView(R.id.petinfo_pettype_param)
    public TextView petinfo_pettype_param;
    //出生日期
    @BindView(R.id.petinfo_petbirthday_param)
    public TextView petinfo_petbirthday_param;
    //宠物性别
    @BindView(R.id.petinfo_petsex_param)
    public TextView petinfo_petsex_param;
    //是否绝育
    @BindView(R.id.petinfo_petjueyu_param)
    public TextView petinfo_petjueyu_param;
    //宠物体重
    @BindView(R.id.petinfo_tizhong_et)
    public EditText petinfo_tizhong_et;
    /**
     * Inline date picker, hidden again as soon as a date is chosen and reshown by the birthday
     * row.
     */
    @BindView(R.id.petinfo_date_dp)
    public DatePicker petinfo_date_dp;

    //出生日期
    private String birthdayStr = "";

    /**
     * Read from the ADDPETINFOBUNDLE extra, so it is null when that extra is absent; it is sent as
     * both CustomerID and CreateID.
     */
    private String CustomerId;
    //页面来源
    private String From;

    //宠物类别集合
    private String[] petTypeArr;

    private boolean isJueyu = true;

    /**
     * These start as today with Calendar's zero-based month, which is what DatePicker.init
     * expects. After a pick, month and day hold the one-based values shown in the birthday text.
     */
    public int year;
    public int month;
    public int day;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_addperinfo;
    }
    @Override
    protected void initData() {
        //加入完善资料线
        MyApplication.loginLine.add(this);
        CustomerId = getIntent().getStringExtra("ADDPETINFOBUNDLE");
        From = getIntent().getStringExtra("ADDPETINFOFROM");
        // The default back arrow is hidden first. The non-P branch then sets a back icon, while
        // the P branch offers only the skip view.
        hideToolBarBack();
        setMidTitle("完善宠物信息");
        if("ADDPETINFOFROM_P".equalsIgnoreCase(From)){
            final TextView view = new TextView(AddPetInfoActivity.this);
            view.setText("跳过");
            view.setTextColor(getResources().getColor(R.color.gray_2));
            view.setTextSize(14);
            view.setGravity(Gravity.CENTER);
            // The skip label takes the full toolbar height, and gravity centres its text
            // vertically.
            setToolbarRightView(true,view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skipping adds no pet; it goes straight to MainActivity and then finishes
                    // every registered screen, this one included.
                    MainActivity.goInTo(AddPetInfoActivity.this,0);
                    stopLoginLine();
                }
            });
        }else{
            setBackIcon(R.mipmap.icon_back);
        }
        // The request is asynchronous, so petTypeArr stays null until a non-empty reply arrives;
        // the category row checks for this.
        getPetTypeList();
        // The row starts at 是, so a form left untouched submits IsSterilization as "1".
        setJueyuAction(true);

        final Calendar c = Calendar.getInstance();
        year  = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day= c.get(Calendar.DAY_OF_MONTH);

        // The listener's year parameter shadows the field, so only month and day fields are
        // updated; the year in the text comes straight from the picker.
        petinfo_date_dp.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The picker reports a zero-based month; for example, monthOfYear 2 and dayOfMonth
                // 5 give a text ending in -3-5, with no zero padding.
                month = monthOfYear + 1;
                day = dayOfMonth;
                birthdayStr = year + "-" + month + "-" + day;
                petinfo_petbirthday_param.setText(birthdayStr);
                petinfo_date_dp.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Butter Knife routes these five row IDs here through debounced listeners set up in the
     * generated binding.
     */
    @OnClick({R.id.login_loginbtn_rl, R.id.petinfo_type_rl, R.id.petinfo_petsex_rl, R.id.petinfo_jueyu_rl,R.id.petinfo_birthday_rl})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //提交添加宠物信息
            case R.id.login_loginbtn_rl:
                addPetInfoAction();
                break;
            //宠物类别
            case R.id.petinfo_type_rl:
                // The array is null before the reply, after any failure, or when the server
                // returned no categories, so the sheet is never opened empty.
                if(petTypeArr == null || petTypeArr.length < 1){
                    showSweetDialog("没有获取到宠物类别信息，请联系管理员！",SweetAlertDialog.ERROR_TYPE);
                    return;
                }
                // The chosen name goes into the TextView as display text; its ID is looked up only
                // at submit time.
                showChooseDialog(petTypeArr,petinfo_pettype_param,"选择宠物类别");
                break;
            //宠物性别
            case R.id.petinfo_petsex_rl:
                // Only "女" is mapped to "2" at submit; any other text, including an unset row,
                // becomes "1".
                String[] petsexArr = new String[]{"男","女"};
                showChooseDialog(petsexArr,petinfo_petsex_param,"选择宠物性别");
                break;
            //是否绝育
            case R.id.petinfo_jueyu_rl:
                // Only "否" is mapped to "2" at submit; everything else is sent as "1".
                String[] jueyuArr = new String[]{"是","否"};
                showChooseDialog(jueyuArr,petinfo_petjueyu_param,"选择宠物是否绝育");
                break;
            //出生日期
            case R.id.petinfo_birthday_rl:
                petinfo_date_dp.setVisibility(View.VISIBLE);
                break;

        }

    }




    //获取宠物类别信息
    private void getPetTypeList(){
        // The map is empty and, unlike the AddPet call, is not passed through
        // BaseParamBean.getParam.
        Map<String,String> map = new HashMap<>();
        LogUtil.i(TAG + "  接口地址", "https://api.clinic.example/api/v1/Pet/GetResourceCategoryList");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(map));
        // Success is code "0". A reply missing "code" or "msg" throws JSONException, which is
        // printed and reported to the user with a dialog.
        VolleyRequestUtil.requestPost(this,  "https://api.clinic.example/api/v1/Pet/GetResourceCategoryList", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                stopLoading();
                LogUtil.i(TAG,"获取宠物类型接口返回："+s);
                try {
                    JSONObject object = new JSONObject(s);
                    String code = object.getString("code");
                    String msg = object.getString("msg");
                    if(code.equals("0")){
                        PetTypeBean bean = GsonUtil.GsonToBean(s, PetTypeBean.class);
                        if(bean.getResult().size() > 0){
                            // The names are kept in the same order as the result list, so
                            // action-sheet positions line up with the response.
                            petTypeArr = new String[bean.getResult().size()];
                            for(int i = 0;i < bean.getResult().size();i++){
                                petTypeArr[i] = bean.getResult().get(i).getName();
                            }
                            // The whole bean is cached because addPetInfoAction resolves category
                            // IDs from this stored copy, not from petTypeArr.
                            PetTypeInfoManager.getInstance().saveUserInfo(AddPetInfoActivity.this, bean);

                        }else{
                            Toast.makeText(AddPetInfoActivity.this,"没有获取到宠物类型，请联系管理员！",Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        // Non-zero codes show the server's own msg text as a warning.
                        showSweetDialog(msg,SweetAlertDialog.WARNING_TYPE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("获取宠物类型失败，请稍后再试！",SweetAlertDialog.ERROR_TYPE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                stopLoading();
                showSweetDialog("获取宠物类型失败，请稍后再试！",SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG,"获取宠物类型失败："+volleyError.toString());
            }
        },map);
    }


    /**
     * Validates the form, maps display texts to request codes, and posts AddPet. It needs a cached
     * category list from PetTypeInfoManager and refuses to submit without one.
     */
    private void addPetInfoAction(){
        String petnameStr = petinfo_petname_et.getText().toString();
        String pettypeStr = petinfo_pettype_param.getText().toString();
        petinfo_petbirthday_param.getText().toString();
        String petsexStr = petinfo_petsex_param.getText().toString();
        String petjueyuStr = petinfo_petjueyu_param.getText().toString();
        String petweightStr = petinfo_tizhong_et.getText().toString();
        if(petjueyuStr.equals("否")){
            petjueyuStr = "2";
        }else{
            petjueyuStr = "1";
        }
        if(petsexStr.equals("女")){
            petsexStr = "2";
        }else{
            petsexStr = "1";
        }
        // Only name and category are required. An unpicked birthday is sent as an empty string,
        // and an empty weight as "0".
        if(petnameStr.equals("")){
            showSweetDialog("请输入宠物名称",SweetAlertDialog.WARNING_TYPE);
            return;
        }
        if(pettypeStr.equals("")){
            showSweetDialog("请选择宠物类别",SweetAlertDialog.WARNING_TYPE);
            return;
        }

        // A list cached by an earlier run still satisfies this check even if this screen's fetch
        // failed.
        PetTypeBean bean = PetTypeInfoManager.getInstance().getUserInfo(this);
        if(bean != null && bean.getResult() != null && bean.getResult().size() > 0){

            String petTypeId = "";
            // The loop scans every entry, so if names repeat the last match's ID wins. With no
            // match, CategoryID is sent as an empty string.
            for(int i = 0;i < bean.getResult().size();i++){
                if(pettypeStr.equals(bean.getResult().get(i).getName())){
                    petTypeId = bean.getResult().get(i).getID();
                }
            }
            if(TextUtils.isEmpty(petweightStr)){
                petweightStr ="0";
            }

            // The loader is dismissed by both the success and the error listener.
            showLoading("");
            Map<String,String> map = new HashMap<>();
            map.put("Name",petnameStr);
            map.put("CategoryID",petTypeId);
            map.put("Birthday",birthdayStr);
            map.put("Sex",petsexStr);
            map.put("IsSterilization",petjueyuStr);
            map.put("Weight",petweightStr);
            map.put("CustomerID",CustomerId);
            map.put("CreateID",CustomerId);
            // The parameters that are logged and sent are those returned by getParam, not the raw
            // map.
            Map<String,String> requestMap = BaseParamBean.getParam(this, map);
            LogUtil.i(TAG + "  接口地址", "https://api.clinic.example/api/v1/Pet/AddPet");
            LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(requestMap));
            VolleyRequestUtil.requestPost(this,  "https://api.clinic.example/api/v1/Pet/AddPet", new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    stopLoading();
                    LogUtil.i(TAG,"添加宠物信息接口返回："+s);
                    try {
                        JSONObject object = new JSONObject(s);
                        String code = object.getString("code");
                        String msg = object.getString("msg");
                        if(code.equals("0")){
                            // Same source test as in initData. A save from the P flow enters
                            // MainActivity and closes the registered screens, while other callers
                            // just get this screen closed.
                            if("ADDPETINFOFROM_P".equalsIgnoreCase(From)){
                                MainActivity.goInTo(AddPetInfoActivity.this,0);
                                stopLoginLine();
                            }else{
                                finish();
                            }
                        }else{
                            showSweetDialog(msg,SweetAlertDialog.WARNING_TYPE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // The request was sent, but its reply could not be read, so the message
                        // tells the user to check later rather than retry.
                        showSweetDialog("无法确认宠物信息是否添加成功，请稍后查看！",SweetAlertDialog.ERROR_TYPE);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    stopLoading();
                    showSweetDialog("添加宠物信息失败，请稍后再试！",SweetAlertDialog.ERROR_TYPE);
                    LogUtil.i(TAG,"添加宠物信息失败："+volleyError.toString());
                }
            },requestMap);
        }else{
            // Without a cached category list, no category ID can be resolved, so the request is
            // never sent.
            showSweetDialog("获取宠物类别失败，请联系管理员@！",SweetAlertDialog.ERROR_TYPE);
        }


    }


    /**
     * Only sets the display text; the parameter shadows the field of the same name.
     */
    private void setJueyuAction(boolean isJueyu){
        if(isJueyu){
            petinfo_petjueyu_param.setText("是");
        }else{
            petinfo_petjueyu_param.setText("否");
        }

    }

    //展示dialog
    private void showChooseDialog(final String[] content,final TextView targetView, String title){
        // The item position reported on click indexes into content, so the array must match the
        // sheet's items.
        final ActionSheetDialog dialog = new ActionSheetDialog(this,content,null);
        dialog.title(title).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Writes the chosen label into the target row, then closes the sheet.
                targetView.setText(content[position]);
                dialog.cancel();
            }
        });
    }

    private void stopLoginLine(){
        // finish() does not remove entries from the list, so the loop sees a stable size while it
        // finishes each screen.
        for (int i = 0;i < MyApplication.loginLine.size();i++){
            MyApplication.loginLine.get(i).finish();
        }
        // Cleared so that a later flow starts with an empty list and does not finish screens that
        // are already gone.
        MyApplication.loginLine.clear();
    }

}
