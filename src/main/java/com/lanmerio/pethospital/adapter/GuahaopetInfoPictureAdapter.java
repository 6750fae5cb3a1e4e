/*
 * Shows the pet-record pictures picked for a registration as one group of image tiles. An entry
 * with no real path is drawn as the add-picture tile without a delete button; any other entry is
 * decoded from its file and gets a delete button. Taps on the image and on the delete button both
 * pass the tapped LocalMedia to the GuahaopetInfoPictureInterface. The shown tiles change only
 * when a new list is passed to setPicSelectData.
 */
package com.lanmerio.pethospital.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.inter.GuahaopetInfoPictureInterface;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/*
 *
 *  挂号提交界面-上传宠物资料的图片
 *
 */
public class GuahaopetInfoPictureAdapter extends GroupedRecyclerViewAdapter {
    private Context context;
    /**
     * Replaced wholesale by setPicSelectData; the caller's list is kept, not copied.
     */
    private ArrayList<LocalMedia> data = new ArrayList<>();

    /**
     * Has to be registered before any tile is tapped, since both click handlers call it directly.
     */
    public GuahaopetInfoPictureInterface guahaopetInfoPictureInterface;

    public GuahaopetInfoPictureAdapter(Context context) {
        super(context);
        this.context = context;
    }

    //设置图片数据
    public void setPicSelectData(ArrayList<LocalMedia> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setGuahaoPetInfoPictureInterface(GuahaopetInfoPictureInterface guahaoPetInfoPictureInterface) {
        this.guahaopetInfoPictureInterface = guahaoPetInfoPictureInterface;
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
        return R.layout.item_guahaopetinfo_picselect;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, final int childPosition) {

        ImageView imageView = holder.get(R.id.guahao_petinfo_pic);
        ImageView deleteimg = holder.get(R.id.guahao_petinfo_picdelete);

        // A null real path marks the add tile; its delete button is hidden so that tile cannot be
        // removed.
        if (data.get(childPosition).getRealPath() == null) {
            imageView.setImageResource(R.mipmap.ic_guahao_picadd);
            deleteimg.setVisibility(View.GONE);
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(data.get(childPosition).getRealPath());
            // When the real path yields no bitmap, the Android Q copy path is tried; if that also
            // fails, the view is given null and shows no picture.
            if (bitmap == null) {
                bitmap=BitmapFactory.decodeFile(data.get(childPosition).getAndroidQToPath());
            }
            imageView.setImageBitmap(bitmap);
            deleteimg.setVisibility(View.VISIBLE);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add tile reports here too, passing its entry with the null real path.
                guahaopetInfoPictureInterface.setGuahaoPetInfoPictureClick(data.get(childPosition));
            }
        });

        deleteimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reachable for entries with a real path, since the add tile's delete button
                // is hidden.
                guahaopetInfoPictureInterface.deleteGuahaoPetInfoPictureClick(data.get(childPosition));
            }
        });
    }

}
