/*
 * Lists the user's pets in one group without header or footer. Each row shows name, birthday,
 * weight, breed, sterilization and sex, plus a selection icon. The isSelect flag passed to the
 * constructor decides whether that icon is shown and whether tapping the row chooses the pet.
 * Delete, edit and choose taps go to ChoosePetInterface as an event type together with the tapped
 * pet and the adapter's whole current list, and the handler decides what happens next.
 */
package com.lanmerio.pethospital.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.bean.PetInfoBean;
import com.lanmerio.pethospital.bean.PetTypeBean;
import com.lanmerio.pethospital.inter.ChoosePetInterface;
import com.lanmerio.pethospital.localhelper.PetTypeInfoManager;
import com.lanmerio.pethospital.utils.GetDateFormatUtil;

import java.util.ArrayList;

public class ChoosePetAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Starts as an empty list but can be set to null through setChoosePetData; getChildrenCount
     * counts null as zero rows.
     */
    private ArrayList<PetInfoBean.PetDetailBean> data = new ArrayList<>();
    private Context context;
    private PetTypeBean petTypeBean;
    private ChoosePetInterface choosePetInterface;
    /**
     * Fixed at construction. When false the selection icon is GONE and a row tap does nothing.
     */
    private boolean isSelect;

    public ChoosePetAdapter(Context context, boolean isSelect) {
        super(context);
        this.petTypeBean = PetTypeInfoManager.getInstance().getUserInfo(context);
        this.isSelect = isSelect;
    }

    public void setChoosePetData(ArrayList<PetInfoBean.PetDetailBean> petList) {
        this.data = petList;
        notifyDataSetChanged();
    }

    public void setChoosePetInterface(ChoosePetInterface choosePetInterface) {
        this.choosePetInterface = choosePetInterface;
    }

    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return data == null ? 0 : data.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return 0;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_choose_pet;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // Declared final because the anonymous click listeners below capture it.
        final PetInfoBean.PetDetailBean petBean = data.get(childPosition);
        LinearLayout ll_container = holder.get(R.id.choosepet_content_ll);
        ImageView iv_select = holder.get(R.id.choosepet_select_iv);    //是否选中标志位
        TextView tv_edit = holder.get(R.id.choosepet_edit_tv);  //编辑文本框
        TextView tv_delete = holder.get(R.id.choosepet_delete_tv);  //删除文本框

        holder.setText(R.id.choosepet_petname_tv, checkNull(petBean.getName()));   //宠物名字
        holder.setText(R.id.choosepet_petbirth_tv, checkNull(GetDateFormatUtil.getDateNumberStr(petBean.getBirthday())));   //宠物生日
        // Null and empty weights both display as zero: null becomes "", which is replaced by "0",
        // giving "0 KG"; "4.5" gives "4.5 KG".
        String weight = checkNull(petBean.getWeight()); //宠物体重
        if (weight.equals("")) {
            weight = "0";
        }
        holder.setText(R.id.choosepet_petweight_tv, weight + " KG");  //宠物体重
        holder.setText(R.id.choosepet_pettype_tv, checkNull(petBean.getResourceCategoryName())); //宠物品种

        //是否可以选中
        if (isSelect) {
            //可以选中
            iv_select.setVisibility(View.VISIBLE);
        } else {
            iv_select.setVisibility(View.GONE);
        }

        // Only the exact string "1" counts as sterilized. Null, "0" or any other value shows 否,
        // and "1".equals cannot throw on null.
        if ("1".equals(petBean.getIsSterilization())) {
            //宠物是否绝育
            holder.setText(R.id.choosepet_petjueyu_tv, "是");
        } else {
            holder.setText(R.id.choosepet_petjueyu_tv, "否");
        }

        // Same rule for sex: only "1" shows 男, and every other value, null included, shows 女.
        if ("1".equals(petBean.getSex())) {
            //宠物性别
            holder.setText(R.id.choosepet_petsex_tv, "男");
        } else {
            holder.setText(R.id.choosepet_petsex_tv, "女");
        }

        //设置是否已选
        if (petBean.isSelect()) {
            // The icon follows the pet's own isSelect flag, so a change in selection shows only
            // after the row is bound again, for example after setChoosePetData.
            iv_select.setImageResource(R.mipmap.ic_choose_select);
        } else {
            iv_select.setImageResource(R.mipmap.ic_choose_normal);
        }

        //删除点击事件
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choosePetInterface.choosePetEventAction(ChoosePetInterface.ChoosePetEnum.EVENT_DELETE, petBean, data);
            }
        });

        //编辑点击事件
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choosePetInterface.choosePetEventAction(ChoosePetInterface.ChoosePetEnum.EVENT_EDIT, petBean, data);
            }
        });

        //选中事件
        ll_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the icon listener, the row checks isSelect itself, because the row stays
                // tappable even when the icon is hidden.
                if (isSelect) {
                    choosePetInterface.choosePetEventAction(ChoosePetInterface.ChoosePetEnum.EVENT_CHOOSE, petBean, data);
                }
            }
        });

        //选中事件
        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No isSelect check is needed here, because the icon is GONE when selection is off
                // and a GONE view gets no taps.
                choosePetInterface.choosePetEventAction(ChoosePetInterface.ChoosePetEnum.EVENT_CHOOSE, petBean, data);
            }
        });
    }

    /**
     * Turns null into "" so setText and the weight check above never receive null; any other
     * string is returned as it is.
     */
    private String checkNull(String text){
        if(text==null){
            text = "";
        }
        return text;
    }
}
