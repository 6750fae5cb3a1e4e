/*
 * Lists the logged-in customer's pets. Depending on the PETINFOFROM extra, the user either picks
 * one for the registration submission or views, edits and deletes them. initData reads the stored
 * login, clears any pet already saved in the GuahaoInfoSubmitBean, adds an add-pet toolbar action
 * and builds the adapter. onResume then loads the list, so it refreshes after the add or edit
 * screens return. The adapter reports choose, edit and delete through choosePetEventAction.
 * Choosing saves the pet via GuahaoInfoManager and finishes with RESULT_OK, while deleting posts a
 * request and reloads the list on success.
 */
package com.lanmerio.pethospital.page;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.MyApplication;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.adapter.ChoosePetAdapter;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.GuahaoInfoSubmitBean;
import com.lanmerio.pethospital.bean.LoginInfoBean;
import com.lanmerio.pethospital.bean.PetInfoBean;
import com.lanmerio.pethospital.inter.ChoosePetInterface;
import com.lanmerio.pethospital.localhelper.GuahaoInfoManager;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 挂号提交：选择宠物信息
 */

public class ChoosePetActivity extends BaseActivity implements ChoosePetInterface {

    @BindView(R.id.choosepet_rv)
    public RecyclerView choosepet_rv;

    @BindView(R.id.choosepet_empty_rl)
    public RelativeLayout choosepet_empty_rl;

    /**
     * Set from the login in initData; it stays empty if initData returns early because no login is
     * stored.
     */
    private String CustomerID = "";

    private ChoosePetAdapter adapter;

    //进入选择宠物的标识码
    //false:查看编辑宠物信息
    //true:挂号提交选择宠物
    private boolean isSelect = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choosepet;
    }

    @Override
    protected void initData() {
        // Added to the shared MyApplication.guahaoDanSubmitLine collection before the login check,
        // so this happens even when setup stops early.
        MyApplication.guahaoDanSubmitLine.add(this);
        setBackIcon(R.mipmap.icon_back);

        LoginInfoBean loginBean = UserInfoManager.getInstance().getUserInfo(ChoosePetActivity.this);
        // Returning here skips the title, the toolbar action and the adapter setup below.
        if(loginBean == null){
            Toast.makeText(ChoosePetActivity.this,"获取登录信息失败，请重新登录",Toast.LENGTH_SHORT).show();
            return;
        }

        String str = getIntent().getStringExtra("PETINFOFROM");
        // Only the exact value PETINFOFROM_GUAHAO selects pick mode; a missing or different extra
        // gives view-and-edit mode.
        if("PETINFOFROM_GUAHAO".equals(str)){
            isSelect = true;
            setMidTitle("选择宠物");
        }else{
            isSelect = false;
            setMidTitle("宠物信息");
        }

        // Removes any previously chosen pet from the stored submission, so none is recorded until
        // one is picked on this screen.
        GuahaoInfoSubmitBean obj = GuahaoInfoManager.getInstance().getUserInfo(ChoosePetActivity.this);
        obj.setPetDetailBean(null);
        GuahaoInfoManager.getInstance().saveUserInfo(ChoosePetActivity.this,obj);

        CustomerID = loginBean.getResult().getCustomerInfo().getID();

        TextView tv = new TextView(this);
        tv.setText("新增宠物");
        tv.setTextColor(getResources().getColor(R.color.colorAccent));
        tv.setTextSize(15f);
        tv.setGravity(Gravity.CENTER);
        setToolbarRightView(true,tv,new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ChoosePetActivity.this,AddPetInfoActivity.class);
                // Passes the customer ID and the origin marker ADDPETINFOFROM_G to the add screen;
                // the new pet appears when onResume reloads the list.
                intent.putExtra("ADDPETINFOBUNDLE",CustomerID);
                intent.putExtra("ADDPETINFOFROM","ADDPETINFOFROM_G");
                startActivity(intent);
            }
        });

        // isSelect must already be decided above, because the adapter receives the mode only at
        // construction.
        adapter = new ChoosePetAdapter(ChoosePetActivity.this,isSelect);
        adapter.setChoosePetInterface(ChoosePetActivity.this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        choosepet_rv.setLayoutManager(manager);
        choosepet_rv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after initData, so the list is fetched
        // once on open and again after returning from another screen.
        getPetList();
    }

    private void getPetList() {
        showLoading("");
        Map<String, String> map = new HashMap<>();
        map.put("CustomerID",CustomerID);
        Map params = BaseParamBean.getParam(ChoosePetActivity.this,map);
        LogUtil.i(TAG+"  接口地址","https://gateway.animalcare.example/api/v1/Pet/GetPetList");
        LogUtil.i(TAG+"  传递参数", GsonUtil.GsonString(params));
        VolleyRequestUtil.requestPost(ChoosePetActivity.this, "https://gateway.animalcare.example/api/v1/Pet/GetPetList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        stopLoading();
                        LogUtil.i(TAG,"获取宠物列表接口返回："+s);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            if(code.equals("0")) {
                                // Unlike the code check above, the whole response string is parsed
                                // here, and the list comes from its result.
                                PetInfoBean bean = GsonUtil.GsonToBean(s, PetInfoBean.class);
                                if(bean != null && bean.getResult() != null){
                                    adapter.setChoosePetData(bean.getResult());

                                    // Switches between the list and the empty placeholder. A null
                                    // bean or result leaves both views as they were.
                                    if(bean.getResult().size() > 0){
                                        choosepet_empty_rl.setVisibility(View.GONE);
                                        choosepet_rv.setVisibility(View.VISIBLE);
                                    }else{
                                        choosepet_empty_rl.setVisibility(View.VISIBLE);
                                        choosepet_rv.setVisibility(View.GONE);
                                    }
                                }
                            }else{
                                showSweetDialog(msg,SweetAlertDialog.WARNING_TYPE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showSweetDialog("获取宠物列表失败，请稍后再试！",SweetAlertDialog.ERROR_TYPE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                stopLoading();
                showSweetDialog("获取宠物列表失败，请稍后再试！",SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG,"获取宠物列表失败数据："+error.toString());
            }
        },params);
    }

    /**
     * 宠物信息事件交互
     * @param cpe 交互事件
     * @param obj 选择的宠物信息
     * @param objs 宠物列表
     */
    @Override
    public void choosePetEventAction(ChoosePetEnum cpe, PetInfoBean.PetDetailBean obj, ArrayList<PetInfoBean.PetDetailBean> objs) {

        // Any other event value is ignored.
        switch (cpe){
            case EVENT_CHOOSE:
                //选宠
                petInfoChoose(obj,objs);
                break;
            case EVENT_EDIT:
                //编辑
                petInfoEdit(obj);
                break;
            case EVENT_DELETE:
                //删除
                petInfoDelete(obj);
                break;
            default:
                break;
        }
    }

    /**
     * 编辑宠物
     * @param obj
     */
    private void petInfoEdit(PetInfoBean.PetDetailBean obj) {
        Intent it = new Intent(this,PetInfoEditActivity.class);
        it.putExtra("PETINFOEDIT",obj);
        startActivity(it);
    }

    /**
     * 挂号交费：选择宠物
     * @param obj 选择的宠物信息
     * @param objs 宠物列表
     */
    private void petInfoChoose(PetInfoBean.PetDetailBean obj, ArrayList<PetInfoBean.PetDetailBean> objs){
        // Marks selection by ID. For a list with IDs A, B and C and a chosen B, only B gets select
        // true and nobj becomes B. If IDs repeat, every match is marked and the last one is kept.
        PetInfoBean.PetDetailBean nobj = null;
        for(int i = 0;i < objs.size();i++){
            PetInfoBean.PetDetailBean bean = objs.get(i);
            if(obj.getID().equals(bean.getID())){
                bean.setSelect(true);
                nobj = bean;
            }else{
                bean.setSelect(false);
            }
            // Writes the same object back into the list; the flag was already changed in place.
            objs.set(i,bean);
        }
        // The adapter is given the updated flags before the screen closes.
        adapter.setChoosePetData(objs);
        // nobj stays null when the chosen ID matches no item, for example when the list is empty.
        if(nobj != null){
            // Reads the stored submission again and stores it back with the chosen pet, which the
            // screen that started this one can read after RESULT_OK.
            GuahaoInfoSubmitBean bean = GuahaoInfoManager.getInstance().getUserInfo(ChoosePetActivity.this);
            bean.setPetDetailBean(nobj);
            GuahaoInfoManager.getInstance().saveUserInfo(ChoosePetActivity.this,bean);

            setResult(RESULT_OK);
            finish();
        }else{
            showSweetDialog("选择宠物信息出错，请联系管理员！",SweetAlertDialog.ERROR_TYPE);
        }
    }

    private void petInfoDelete(PetInfoBean.PetDetailBean obj) {
        showLoading("");
        Map<String, String> map = new HashMap<>();
        map.put("CustomerID",CustomerID);
        // The pet is identified by its ID together with the owning CustomerID.
        map.put("ID",obj.getID());

        Map params = BaseParamBean.getParam(ChoosePetActivity.this,map);
        LogUtil.i(TAG+"  接口地址","https://gateway.animalcare.example/api/v1/Pet/DeletePet");
        LogUtil.i(TAG+"  传递参数", GsonUtil.GsonString(params));
        VolleyRequestUtil.requestPost(ChoosePetActivity.this, "https://gateway.animalcare.example/api/v1/Pet/DeletePet",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        stopLoading();
                        LogUtil.i(TAG,"删除宠物信息接口返回："+s);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            if(code.equals("0")) {
                                // On success the list is fetched again, which shows its own
                                // loading indicator and updates the empty state.
                                getPetList();
                            }else{
                                showSweetDialog(msg,SweetAlertDialog.WARNING_TYPE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showSweetDialog("删除宠物信息失败，请稍后再试！",SweetAlertDialog.ERROR_TYPE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                stopLoading();
                showSweetDialog("删除宠物信息失败，请稍后再试！",SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG,"删除宠物信息失败数据："+error.toString());
            }
        },params);
    }
}
