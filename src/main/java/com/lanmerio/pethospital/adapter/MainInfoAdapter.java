/*
 * Binds a single-group list of consultation orders to rows of item_maininfo_wenzhen, one child row
 * per WenzhenBean in the list passed to setMainInfoData. onBindChildViewHolder reads each bean's
 * status strings to decide which labels, colours, badges and buttons a row shows. It also wires
 * row taps to start other activities, passing the bean or its ID as extras. The account and
 * assistant sections are worked out separately, and their results combine to decide whether the
 * evaluation button appears. Taps on either chat row, and on the delete label, call the
 * WenzhenInfoInterface set through setWenzhenInfoInterface, so it has to be set before rows are
 * tapped.
 */
package com.lanmerio.pethospital.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.bean.WenzhenResBean;
import com.lanmerio.pethospital.inter.WenzhenInfoInterface;
import com.lanmerio.pethospital.page.EvaluateShowActivity;
import com.lanmerio.pethospital.page.IMChufangResActivity;
import com.lanmerio.pethospital.page.IMZhenDuanResActivity;
import com.lanmerio.pethospital.page.ZhenDuanIMActivity;
import com.lanmerio.pethospital.page.ZhenDuanPingjiaActivity;
import com.lanmerio.pethospital.utils.GetDateFormatUtil;
import com.fenrotor.lib_core.log.LogUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MainInfoAdapter extends GroupedRecyclerViewAdapter {
    private String TAG="MainInfoAdapter";
    private Context context;
    /**
     * Starts as an empty list and is replaced wholesale by setMainInfoData; a null list is allowed
     * and counts as zero rows.
     */
    private ArrayList<WenzhenResBean.WenzhenBean> data=new ArrayList<>();
    private WenzhenInfoInterface wenzhenInfoInterface;
    public MainInfoAdapter(Context context) {
        super(context);
        this.context=context;
    }

    public void setMainInfoData(ArrayList<WenzhenResBean.WenzhenBean> data){
        // Keeps a reference to the caller's list rather than a copy, and notifyDataSetChanged
        // rebinds every visible row.
        this.data=data;
        notifyDataSetChanged();
    }

    public void setWenzhenInfoInterface(WenzhenInfoInterface wenzhenInfoInterface) {
        this.wenzhenInfoInterface = wenzhenInfoInterface;
    }

    @Override
    public int getGroupCount() {
        // Exactly one group with no header or footer, so a child position is the index into data.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return data==null?0:data.size();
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
        return R.layout.item_maininfo_wenzhen;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, final int childPosition) {
        // childPosition indexes data directly because there is only one group; the bean and this
        // position are captured by the click listeners below.
        final WenzhenResBean.WenzhenBean bean=data.get(childPosition);
        holder.setText(R.id.maininfo_item_orderid_tv,"咨询单ID："+bean.getOrderNo());
        holder.setText(R.id.maininfo_item_time_tv,"时间："+ GetDateFormatUtil.getDateNumberStr2(bean.getCreateTime()));
        holder.setText(R.id.maininfo_item_guahaotype_tv,bean.getRegistrationTypeName());
        final TextView pinjia_tv=holder.get(R.id.maininfo_item_pingjia);
        // An isComment of "1" labels the button for writing an evaluation and its tap opens
        // ZhenDuanPingjiaActivity; any other value labels it for viewing one and opens
        // EvaluateShowActivity, and both receive the whole bean under WENZHENPINGJIA.
        if (bean.getIsComment().equals("1"))
            pinjia_tv.setText("评价");
        else pinjia_tv.setText("评价信息");
        pinjia_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (bean.getIsComment().equals("1"))
                 intent= new Intent(context,ZhenDuanPingjiaActivity.class);
                else intent= new Intent(context, EvaluateShowActivity.class);
                intent.putExtra("WENZHENPINGJIA",bean);
                context.startActivity(intent);
            }
        });
        //图片
        final CircleImageView avatar_iv=holder.get(R.id.maininfo_avatar_iv);
        final CircleImageView zhuli_avatar_iv=holder.get(R.id.maininfo_zhuli_avatar_iv);
        final RelativeLayout yishi_img_rl=holder.get(R.id.maininfo_item_yishistate_img_rl);
        final ImageView yishi_iv=holder.get(R.id.maininfo_item_yishistate_img);
        final TextView yishi_tv=holder.get(R.id.maininfo_item_yishistate_tv);
        // Rows are recycled, so each bind first restores the default of status text visible and
        // badge container hidden; the status branches below then change only what they need.
        yishi_tv.setVisibility(View.VISIBLE);
        yishi_img_rl.setVisibility(View.GONE);
        final RelativeLayout zhuli_img_rl=holder.get(R.id.maininfo_item_zhulistate_img_rl);
        final ImageView zhuli_iv=holder.get(R.id.maininfo_item_zhulistate_img);
        final TextView zhuli_tv=holder.get(R.id.maininfo_item_zhulistate_tv);
        zhuli_tv.setVisibility(View.VISIBLE);
        zhuli_img_rl.setVisibility(View.GONE);
        final TextView dengdai_jiezhend=holder.get(R.id.maininfo_dengdai_jiezhend);
        final LinearLayout bottom_control_rl=holder.get(R.id.maininfo_botton_control_rl);
        //医师与助理栏
        final RelativeLayout yishi_rl=holder.get(R.id.maininfo_item_yishi_rl);
        final RelativeLayout zhuli_rl=holder.get(R.id.maininfo_item_zhuli_rl);
        //删除
        final TextView delete=holder.get(R.id.maininfo_item_delete);
        // The delete label is hidden on every bind; its listener forwards the order ID to
        // wenzhenDeleteAction.
        delete.setVisibility(View.GONE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wenzhenInfoInterface.wenzhenDeleteAction(bean.getID());
            }
        });

        // 判断等待接诊还是在线咨询
        if(bean.getStatus().equals("2")){
            // A status of "2" shows only the waiting text and hides the controls and both person
            // rows; any other status shows them. The name checks further down set both person rows
            // again, so their final visibility depends on the names, not on this branch.
            bottom_control_rl.setVisibility(View.GONE);
            zhuli_rl.setVisibility(View.GONE);
            yishi_rl.setVisibility(View.GONE);
            dengdai_jiezhend.setVisibility(View.VISIBLE);
        }else {
            bottom_control_rl.setVisibility(View.VISIBLE);
            zhuli_rl.setVisibility(View.VISIBLE);
            yishi_rl.setVisibility(View.VISIBLE);
            dengdai_jiezhend.setVisibility(View.GONE);
        }

        // 显示医师状态
        boolean isYishiShow=false;
        // A null or "0" account status shows the not-started label in grey with no badge, and "1"
        // shows the in-progress label in blue with the badge container. "2" shows the ended label
        // in grey and marks this side finished for the evaluation check, and any other value hides
        // the status text.
        if (bean.getAccountStatus()!=null&&!bean.getAccountStatus().equals("0")){
            if (bean.getAccountStatus().equals("1")){
                holder.setText(R.id.maininfo_item_yishistate_tv,"咨询中");
                yishi_img_rl.setVisibility(View.VISIBLE);
                // The same isNewmessage flag drives the dot image on both the account and the
                // assistant sides.
                if (bean.isNewmessage()){
                    yishi_iv.setVisibility(View.VISIBLE);

                }else yishi_iv.setVisibility(View.GONE);
                yishi_tv.setTextColor(context.getResources().getColor(R.color.color_41A2FE));
            }else if (bean.getAccountStatus().equals("2")){
                holder.setText(R.id.maininfo_item_yishistate_tv,"已结束");
                yishi_img_rl.setVisibility(View.VISIBLE);
                if (bean.isNewmessage())
                    yishi_iv.setVisibility(View.VISIBLE);
                else yishi_iv.setVisibility(View.GONE);
                yishi_tv.setTextColor(context.getResources().getColor(R.color.p99999));
                isYishiShow=true;
            }else
                yishi_tv.setVisibility(View.GONE);
        }else {
            holder.setText(R.id.maininfo_item_yishistate_tv,"未开始");
            yishi_img_rl.setVisibility(View.GONE);
            yishi_tv.setTextColor(context.getResources().getColor(R.color.p99999));
        }
        // 显示助理状态
        boolean isZhuliShow=false;
        // Same rules as the account status above, with the finished state recorded in isZhuliShow
        // for the evaluation check.
        if (bean.getAssistantStatus()!=null&&!bean.getAssistantStatus().equals("0")){
            if (bean.getAssistantStatus().equals("1")){
                holder.setText(R.id.maininfo_item_zhulistate_tv,"咨询中");
                zhuli_img_rl.setVisibility(View.VISIBLE);
                if (bean.isNewmessage()){
                    zhuli_iv.setVisibility(View.VISIBLE);

                }else zhuli_iv.setVisibility(View.GONE);
                zhuli_tv.setTextColor(context.getResources().getColor(R.color.color_41A2FE));
            }else if (bean.getAssistantStatus().equals("2")){
                holder.setText(R.id.maininfo_item_zhulistate_tv,"已结束");
                zhuli_img_rl.setVisibility(View.VISIBLE);
                if (bean.isNewmessage())
                    zhuli_iv.setVisibility(View.VISIBLE);
                else zhuli_iv.setVisibility(View.GONE);
                zhuli_tv.setTextColor(context.getResources().getColor(R.color.p99999));
                isZhuliShow=true;
            }else
                zhuli_tv.setVisibility(View.GONE);
        }else {
            holder.setText(R.id.maininfo_item_zhulistate_tv,"未开始");
            zhuli_img_rl.setVisibility(View.GONE);
            zhuli_tv.setTextColor(context.getResources().getColor(R.color.p99999));
        }

        //显示图片
        if (bean.getAccountHeadPortrait()!=null) {
            // An avatar loads only when its path is non-null; the path is appended to a fixed base
            // address, and the default avatar serves as placeholder, fallback and error image.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_my_avatar).
                    fallback(R.mipmap.ic_my_avatar).error(R.mipmap.ic_my_avatar);
            Glide.with(context).load("https://media.clinic.example"+bean.getAccountHeadPortrait()).apply(options).into(avatar_iv);
        }
        if (bean.getAssistantHeadPortrait()!=null) {
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_my_avatar).
                    fallback(R.mipmap.ic_my_avatar).error(R.mipmap.ic_my_avatar);
            Glide.with(context).load("https://media.clinic.example"+bean.getAssistantHeadPortrait()).apply(options).into(zhuli_avatar_iv);
        }
        //显示名称
        yishi_rl.setVisibility(View.GONE);
        if (bean.getAccountName()!=null){
            yishi_rl.setVisibility(View.VISIBLE);
            holder.setText(R.id.maininfo_item_yishi_tv,bean.getAccountName());
        }
        zhuli_rl.setVisibility(View.GONE);
        if (bean.getAssistantName()!=null){
            zhuli_rl.setVisibility(View.VISIBLE);
            holder.setText(R.id.maininfo_item_zhuli_tv,bean.getAssistantName());
        }
        //处方
        final TextView chufang_tv=holder.get(R.id.maininfo_item_chufang);
        // The result button appears when the recipe order content is non-null and the prescription
        // button when the recipe order number is non-null; both open their screens with the order
        // ID under CHUFANGDANID.
        final TextView res_tv=holder.get(R.id.maininfo_item_res);
        //不为空，使之显示
        if (bean.getRecipeOrderContent()==null)
            res_tv.setVisibility(View.GONE);
        else res_tv.setVisibility(View.VISIBLE);
        res_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i(TAG,"这执行了没");
                Intent intent=new Intent(context, IMZhenDuanResActivity.class);
                intent.putExtra("CHUFANGDANID",bean.getID());
                context.startActivity(intent);
            }
        });

        if (bean.getRecipeOrderNo()==null)
            chufang_tv.setVisibility(View.GONE);
        else chufang_tv.setVisibility(View.VISIBLE);
        //两个状态结束才可评价
        if (!isZhuliShow){
            //没有助理时只看医师状态
            if(TextUtils.isEmpty(bean.getAssistantID())||"0".equalsIgnoreCase(bean.getAssistantID())){
                // No assistant (empty ID or "0") counts as finished, so only the account status
                // decides.
                isZhuliShow=true;
            }
        };
        // Shown only when both sides count as finished. For example, account status "2" with
        // assistant ID "0" shows it, while account status "2" with an assistant ID set and
        // assistant status "1" hides it.
        pinjia_tv.setVisibility(isYishiShow&&isZhuliShow?View.VISIBLE:View.GONE);

        //处方
        chufang_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, IMChufangResActivity.class);
                intent.putExtra("CHUFANGDANID",bean.getID());
                context.startActivity(intent);
            }
        });
        //医师聊天列表
        yishi_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the tapped position to the interface before opening the chat; the avatar
                // extra carries the raw path without the base address.
                wenzhenInfoInterface.wenzhenOnClickAction(childPosition);
                Intent intent=new Intent(context, ZhenDuanIMActivity.class);
                intent.putExtra("WXCHATGUID",bean.getAccountGUID());
                intent.putExtra("WXIMCHATORDERID",bean.getID());
                intent.putExtra("WXIMTITLENAME",bean.getAccountName());
                intent.putExtra("WXHEADAVATAURL",bean.getAccountHeadPortrait());
                intent.putExtra("IM_UI_TYPE","2".equals(bean.getAccountStatus())?1:0);
                context.startActivity(intent);
            }
        });

        //助理聊天列表
        zhuli_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wenzhenInfoInterface.wenzhenOnClickAction(childPosition);
                Intent intent=new Intent(context, ZhenDuanIMActivity.class);
                intent.putExtra("WXCHATGUID",bean.getAssistantGUID());
                intent.putExtra("WXIMCHATORDERID",bean.getID());
                intent.putExtra("WXIMTITLENAME",bean.getAssistantName());
                intent.putExtra("WXHEADAVATAURL",bean.getAssistantHeadPortrait());
                // The assistant chat gets IM_UI_TYPE 1 only when both statuses are "2"; with
                // account status "1" it is 0 whatever the assistant status is.
                if("2".equals(bean.getAccountStatus()))
                intent.putExtra("IM_UI_TYPE","2".equals(bean.getAssistantStatus())?1:0);
                //助理单跟随主单
                else intent.putExtra("IM_UI_TYPE",0);
                context.startActivity(intent);
            }
        });
    }
}
