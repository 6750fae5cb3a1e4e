/*
 * Shows the list of MainMyBean entries given to the constructor as icon-and-title rows from
 * item_layout_subject, and reports a tapped row's position to a MainMyClickListener. The holder
 * fills its view fields through ButterKnife in its constructor, and onBindViewHolder then sets the
 * icon and title from the bean at that position.
 */
package com.lanmerio.pethospital.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.bean.MainMyBean;

import java.util.List;

public class MainMyAdapter extends RecyclerView.Adapter<MainMyAdapter.MainMyHolder> {

    private Context mContext;
    private List<MainMyBean> mMainMyBeanList;
    private MainMyClickListener mMainMyClickListener;

    public MainMyAdapter(Context mContext, List<MainMyBean> mMainMyBeanList,
                         MainMyClickListener mMainMyClickListener) {
        this.mContext = mContext;
        this.mMainMyBeanList = mMainMyBeanList;
        this.mMainMyClickListener = mMainMyClickListener;
    }

    @NonNull
    @Override
    public MainMyAdapter.MainMyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_subject,
                parent, false);
        return new MainMyAdapter.MainMyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MainMyAdapter.MainMyHolder holder, int position) {
        MainMyBean bean = mMainMyBeanList.get(position);
        holder.ivIcon.setImageResource(bean.getIconRes());
        holder.tvTitle.setText(bean.getTitle());
        holder.itemView.setOnClickListener(view -> {
            // A null listener is allowed, and taps are then ignored; the position passed is the
            // one captured at bind time.
            if (mMainMyClickListener != null){
                mMainMyClickListener.onClickSubject(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return mMainMyBeanList == null ? 0 : mMainMyBeanList.size();
    }

    public static class MainMyHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_item_subject_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_item_subject_title)
        TextView tvTitle;

        public MainMyHolder(View itemView) {
            super(itemView);
            // Fills ivIcon and tvTitle through the generated
            // MainMyAdapter$MainMyHolder_ViewBinding, which needs both IDs present in the row
            // layout.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface MainMyClickListener{
        void onClickSubject(int position);
    }
}
