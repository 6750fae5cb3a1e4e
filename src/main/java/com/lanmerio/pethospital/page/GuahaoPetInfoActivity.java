/*
 * Lets the user pick a pet through ChoosePetActivity, write a case description and attach gallery
 * photos, then stores these in the record held by GuahaoInfoManager and opens
 * GuahaoPetInfoSubmitActivity. The list `data` backs the photo grid: picked LocalMedia items, plus
 * an empty LocalMedia with no real path that serves as the add tile and is moved to the end after
 * each pick. The adapter renders that list and calls back into this activity for tile clicks and
 * deletions. On submit, each photo is queued as a Handler message and uploaded as multipart.
 * Results gather in picUploadData, and the next page opens once their count matches the number of
 * photos.
 */
package com.lanmerio.pethospital.page;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.MyApplication;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.adapter.GuahaopetInfoPictureAdapter;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.bean.GuahaoInfoSubmitBean;
import com.lanmerio.pethospital.bean.PicUploadBean;
import com.lanmerio.pethospital.inter.GuahaopetInfoPictureInterface;
import com.lanmerio.pethospital.localhelper.GuahaoInfoManager;
import com.lanmerio.pethospital.utils.GetDateFormatUtil;
import com.lanmerio.pethospital.widget.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;
import com.fenrotor.lib_core.utils.XutilsHttpUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.RequestParams;

/**
 * @desc  挂号_填写宠物信息
 */
public class GuahaoPetInfoActivity extends BaseActivity implements GuahaopetInfoPictureInterface {

    @BindView(R.id.guahaopetinfo_info_et)
    public EditText guahaopetinfo_info_et;  //情况描述

    @BindView(R.id.guahao_petinfo_line_ll)
    public LinearLayout guahao_petinfo_line_ll;  //未选择宠物LL

    @BindView(R.id.guahao_petinfo_content_ll)
    public LinearLayout guahao_petinfo_content_ll;  //选择宠物LL

    @BindView(R.id.guahao_petinfo_name_tv)
    public TextView guahao_petinfo_name_tv;  //选择宠物名字

    @BindView(R.id.guahao_petinfo_type_tv)
    public TextView guahao_petinfo_type_tv;  //选择宠物物种

    @BindView(R.id.guahao_petinfo_birth_tv)
    public TextView guahao_petinfo_birth_tv;  //选择宠物生日

    @BindView(R.id.guahao_petinfo_sex_tv)
    public TextView guahao_petinfo_sex_tv;  //选择宠物性别

    @BindView(R.id.guahao_petinfo_weight_tv)
    public TextView guahao_petinfo_weight_tv;  //选择宠物体重

    @BindView(R.id.guahao_petinfo_yueyu_tv)
    public TextView guahao_petinfo_yueyu_tv;  //选择宠物绝育

    @BindView(R.id.guahaopetinfo_rcv)
    public RecyclerView guahaopetinfo_rcv;

    /**
     * Photo grid entries; an entry whose real path is null or empty is treated as the add tile.
     */
    private ArrayList<LocalMedia> data;
    private GuahaopetInfoPictureAdapter adapter;
    /**
     * Upload results for photos, each tagged with its local path so a deleted photo's result can
     * be found and dropped.
     */
    private ArrayList<PicUploadBean.PicUpload>  picUploadData;

    /**
     * Request code passed to startActivityForResult and matched in onActivityResult.
     */
    private final int CHOOSEPETINFO_RESULT = 20001;
    /**
     * Set only when the pet chooser returns and a pet is stored; submission refuses while it is
     * false.
     */
    private boolean isChoosePet = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_guahaopetinfo;
    }

    @Override
    protected void initData() {

        MyApplication.guahaoDanSubmitLine.add(GuahaoPetInfoActivity.this);
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("填写宠物信息");

        data = new ArrayList<>();
        picUploadData = new ArrayList<>();
        // The grid starts with only this empty item, whose null real path makes it the add tile.
        data.add(new LocalMedia());   //手动添加添加图片bean
        // Three tiles per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        guahaopetinfo_rcv.setLayoutManager(manager);
        adapter = new GuahaopetInfoPictureAdapter(this);
        adapter.setGuahaoPetInfoPictureInterface(this);
        guahaopetinfo_rcv.setAdapter(adapter);
        adapter.setPicSelectData(data);

    }

    @Override
    @OnClick({R.id.guahao_petinfo_submit_rl,R.id.guahaopetinfo_choosepet_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.guahao_petinfo_submit_rl:
                GuahaoPetInfoSubmit();
                break;

            case R.id.guahaopetinfo_choosepet_rl:
                Intent chooseIntent = new Intent(GuahaoPetInfoActivity.this,ChoosePetActivity.class);
                chooseIntent.putExtra("PETINFOFROM","PETINFOFROM_GUAHAO");
                // The extra tells ChoosePetActivity which screen opened it.
                startActivityForResult(chooseIntent,CHOOSEPETINFO_RESULT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs for any result code: the chosen pet is read back from GuahaoInfoManager rather than
        // from the returned Intent.
        if (requestCode == CHOOSEPETINFO_RESULT) {

            //先取
            GuahaoInfoSubmitBean userInfo = GuahaoInfoManager.getInstance().getUserInfo(GuahaoPetInfoActivity.this);

            // With no stored pet, the else branch shows the empty row and clears isChoosePet, so
            // submit is blocked again.
            if (userInfo.getPetDetailBean() != null) {
                isChoosePet = true;
                guahao_petinfo_line_ll.setVisibility(View.GONE);
                guahao_petinfo_content_ll.setVisibility(View.VISIBLE);
                guahao_petinfo_name_tv.setText(userInfo.getPetDetailBean().getName());
                guahao_petinfo_type_tv.setText(userInfo.getPetDetailBean().getResourceCategoryName());
                guahao_petinfo_birth_tv.setText(GetDateFormatUtil.getDateNumberStr(userInfo.getPetDetailBean().getBirthday()));

                String sex = userInfo.getPetDetailBean().getSex();
                // "2" shows as 女; any other value, such as "1", shows as 男.
                if (sex.equals("2")) {
                    sex =  "女";
                } else {
                    sex =  "男";
                }
                guahao_petinfo_sex_tv.setText(sex);
                String weight = userInfo.getPetDetailBean().getWeight();
                // A missing weight is shown as "0KG".
                if (weight == null) {
                    weight = "0";
                }
                guahao_petinfo_weight_tv.setText(weight + "KG");

                String isSter = "";
                // "2" shows as 否; any other value shows as 是.
                if (userInfo.getPetDetailBean().getIsSterilization().equals("2")){
                    isSter = "否";
                } else {
                        isSter = "是";
                }

                guahao_petinfo_yueyu_tv.setText(isSter);

            } else {
                isChoosePet = false;
                guahao_petinfo_line_ll.setVisibility(View.VISIBLE);
                guahao_petinfo_content_ll.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 上传 填写宠物信息
     */
    private void GuahaoPetInfoSubmit() {

        // Checks run in order: pet first, then description; each failure shows a warning and
        // stops.
        if (isChoosePet == false) {
            showSweetDialog("请选择宠物！", SweetAlertDialog.WARNING_TYPE);
            return;
        }
        String petCase = guahaopetinfo_info_et.getText().toString();
        // An empty description blocks submission; whitespace alone passes.
        if (petCase == null || petCase.equals("")) {
            showSweetDialog("请填写宠物情况描述！", SweetAlertDialog.WARNING_TYPE);
            return;
        }

        //先取
        GuahaoInfoSubmitBean userInfo = GuahaoInfoManager.getInstance().getUserInfo(GuahaoPetInfoActivity.this);
        //进行添加数据
        userInfo.setPetStatusDes(petCase);
        //执行保存
        GuahaoInfoManager.getInstance().saveUserInfo(GuahaoPetInfoActivity.this, userInfo);

        // 如果data大于1，这时候需要先执行图片上传，然后再执行保存
        if (data.size() > 1){
            // Reached only when data holds a photo; six photos with no tile also gives a size
            // above one.
            showLoading("正在上传图片...");
            // Cleared so results from an earlier attempt do not count toward completion.
            picUploadData.clear();
            for (int i=0; i<data.size(); i++) {
                // Skips the add tile, so only real photos are uploaded.
                if (data.get(i).getRealPath() != null) {

                    // One UPLOADPIC message per photo carries its index in arg1; each handled
                    // message starts an asynchronous upload, so replies can arrive in any order.
                    Message m = new Message();
                    m.what = UPLOADPIC;
                    m.arg1 = i;
                    handler.sendMessage(m);
                }
            }
        } else {
            // With no photos, the record is saved with an empty picture list before moving on.
            if (picUploadData != null && picUploadData.size() > 0) {
                picUploadData.clear();
            }
            userInfo.setPicUploadData(picUploadData);
            GuahaoInfoManager.getInstance().saveUserInfo(GuahaoPetInfoActivity.this, userInfo);
            Intent intent = new Intent(GuahaoPetInfoActivity.this,GuahaoPetInfoSubmitActivity.class);
            startActivity(intent);
        }

    }

    /**
     * Message code for a single photo upload, read in handleMessage.
     */
    public final int UPLOADPIC = 10001;
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case UPLOADPIC:
                    LocalMedia localYg = data.get(msg.arg1);
                    String picPath = localYg.getRealPath();

                    // The decode only tests whether the real path is readable; when it yields
                    // null, the AndroidQ path is uploaded instead.
                    Bitmap bm = BitmapFactory.decodeFile(picPath);
                    if (bm == null) {// 无法直接解码时改用AndroidQ路径
                        picPath = localYg.getAndroidQToPath();
                    }
                    uploadChoosePic(picPath, localYg.getFileName(), msg.arg1);

                    break;
            }
        }
    };

    private void uploadChoosePic(String picPath, String fileName,int ID) {

        // Type is the text after the last dot, e.g. "/sdcard/a.jpg" gives "jpg"; with no dot,
        // lastIndexOf is -1 and the whole path is used.
        String type = picPath.substring(picPath.lastIndexOf(".") + 1);

        File file = new File(picPath);
        // LinkedHashMap keeps the parameters in insertion order.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("Token", "TOKEN_PLACEHOLDER");
        params.put("ProjectNum", "PetHospital");
        params.put("Types", type);
        params.put("NeedThumbnail", "2");
        params.put("From", "android");
        params.put("FileName", fileName);
        params.put("file", file);
        RequestParams RPparams = XutilsHttpUtil.requestPostObjParams2("https://fileserver.example/FileApi/v1/Upload/UploadFile", params);
        RPparams.addHeader("Content-Type", "multipart/form-data,charset=utf-8");
        // Multipart mode sends the File entry as a file part.
        RPparams.setMultipart(true);
        // A failed request is retried up to twice before onError.
        RPparams.setMaxRetryCount(2);
        LogUtil.i(TAG, "图片提交参数param===" + GsonUtil.GsonString(params));
        LogUtil.i(TAG, "图片路径=param===" + RPparams);

        XutilsHttpUtil.xUtilsHttpPost(RPparams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.i(TAG, "图片上传结果：" + result);
                PicUploadBean p= GsonUtil.GsonToBean(result, PicUploadBean.class);
                PicUploadBean.PicUpload pu = p.getResult();
                // The local path lets deleteGuahaoPetInfoPictureClick match this result to a grid
                // item.
                pu.setLocalPic(picPath);
                // An entry equal to one already held is not added twice.
                if (!picUploadData.contains(pu)) {
                    picUploadData.add(pu);
                }

                // isTrue means the grid still contains the add tile.
                boolean isTrue = false;
                for(int i=0; i<data.size(); i++){
                    if (TextUtils.isEmpty(data.get(i).getRealPath())) {
                        isTrue = true;
                    }
                }

                // sizeNum is the index of the last photo: [p1, p2, tile] gives 1, so two results
                // are needed; six photos and no tile gives 5, so six are needed.
                int sizeNum = 0;
                if (isTrue) {
                    sizeNum = data.size()-2;
                } else {
                    sizeNum = data.size()-1;
                }


                // Saving and moving to the next page happen only once every picture up to that last
                // index has uploaded successfully.
                if (picUploadData.size() == sizeNum + 1) {
                    stopLoading();

                    //先取
                    GuahaoInfoSubmitBean userInfo = GuahaoInfoManager.getInstance().getUserInfo(GuahaoPetInfoActivity.this);
                    // The record is fetched fresh so the description saved in GuahaoPetInfoSubmit
                    // is kept alongside the pictures.
                    userInfo.setPicUploadData(picUploadData);
                    //执行保存
                    GuahaoInfoManager.getInstance().saveUserInfo(GuahaoPetInfoActivity.this, userInfo);

                    Intent intent = new Intent(GuahaoPetInfoActivity.this,GuahaoPetInfoSubmitActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Each failed upload shows its own dialog; results already collected stay until
                // the next submit clears them.
                LogUtil.i(TAG, "图片上传结果 出错：" + ex);
                stopLoading();
                showSweetDialog("图片上传失败，请重试！", SweetAlertDialog.WARNING_TYPE);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                LogUtil.i(TAG, "图片上传结果 取消：" + cex);
            }

            @Override
            public void onFinished() {
                LogUtil.i(TAG, "图片上传结果  结束。");
            }
        });
    }

    /**
     * 点击图片项时触发，点击添加项时打开图片选择器
     */
    @Override
    public void setGuahaoPetInfoPictureClick(LocalMedia selectPic) {

        if (selectPic.getRealPath() == null) {
            // With only the tile, size 1 allows 6 picks; four photos plus the tile, size 5, allows
            // 2. Clicking a real photo does nothing here.
            int picSize = 7 - data.size();
            selectPicture(picSize);
        }
    }

    @Override
    public void deleteGuahaoPetInfoPictureClick(LocalMedia localcurPic) {

        // Photos are matched by real path, ignoring case.
        for (int i=0; i<data.size(); i++) {
            LocalMedia item = data.get(i);
            if (localcurPic.getRealPath().equalsIgnoreCase(item.getRealPath())){
                data.remove(item);
            }
        }
        adapter.setPicSelectData(data);
        // isDel stays true only when no tile remains, which happens when six photos filled the
        // grid; a tile is then added back so more can be picked.
        boolean isDel = true;
        for (int i=0; i<data.size(); i++) {
            if (TextUtils.isEmpty(data.get(i).getRealPath())) {
                isDel = false;
            }
        }
        if (isDel) {
            data.add(new LocalMedia());
        }

        // Drops the deleted photo's upload result so it cannot count toward completion on the next
        // submit.
        if (picUploadData != null && picUploadData.size() > 0) {
            for (int i=0; i<picUploadData.size(); i++) {
                PicUploadBean.PicUpload item = picUploadData.get(i);
                if (localcurPic.getRealPath().equalsIgnoreCase(item.getLocalPic())){
                    picUploadData.remove(item);
                }
            }
        }
    }

    private void selectPicture(int size) {

        // Gallery limited to images, with multiple selection up to size items.
        PictureSelector.create(GuahaoPetInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(false)
                .maxSelectNum(size)//最大图片选择数量
                .selectionMode(PictureConfig.MULTIPLE)//多选
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {

                        LogUtil.i(TAG,"图片选择器返回的结果："+GsonUtil.GsonString(result));

                        // Picks are appended after the tile, so the tile is no longer last until
                        // the swap below.
                        data.addAll(result);

                        // Seven entries means six photos plus the tile, so the tile is removed.
                        if (data.size() >= 7) {
                            for (int i=0; i<data.size(); i++) {
                                if (data.get(i).getRealPath() == null) {
                                    data.remove(i);
                                }
                            }
                        } else {
                            // isTrue stays true only when no entry lacks a real path; a tile is
                            // then appended.
                            boolean isTrue = true;
                            for(int i=0; i<data.size(); i++){
                                if (data.get(i).getRealPath() == null) {
                                    isTrue = false;
                                }
                            }
                            if (isTrue) {
                                data.add(new LocalMedia());
                            }

                        }

                        int j = -1; //记录添加图片项的下标位置。

                        // j ends at the last tile found, or -1 when there is none.
                        for (int i=0; i<data.size(); i++) {
                            if (data.get(i).getRealPath() == null) {
                                j = i;
                            }

                        }
                        if (j != -1) {
                            // E.g. [tile, p1, p2]: j is 0 and the swap gives [p2, p1, tile].
                            Collections.swap(data, j, data.size() - 1);//把添加图片项移到末尾
                        }

                        adapter.setPicSelectData(data);
                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }
}
