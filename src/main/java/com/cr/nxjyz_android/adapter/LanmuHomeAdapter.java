/*
 * Builds the home feed from a list of HomeLayout entries, each turned into a view type and then
 * into a matching holder that draws itself through bindView. Type 2 entries are split by style
 * type into 101, 102 and 103. One EmptyHolder cell is always appended after the last entry.
 * setList copies the given entries into the adapter's own list and redraws everything.
 */
package com.cr.nxjyz_android.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.bean.HomeLayoutBean;
import com.cr.nxjyz_android.holder.BannerHolder;
import com.cr.nxjyz_android.holder.ClassTHolder;
import com.cr.nxjyz_android.holder.EmptyHolder;
import com.cr.nxjyz_android.holder.FlagHolder;
import com.cr.nxjyz_android.holder.GuanggaoHolder;
import com.cr.nxjyz_android.holder.LanmuHolder2Lanmu;
import com.cr.nxjyz_android.holder.LanmuHolder3Lanmu;
import com.cr.nxjyz_android.holder.LanmuHolderZaTan;
import com.cr.nxjyz_android.holder.LanmuTHolder;
import com.cr.nxjyz_android.holder.XuexizhushouHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝幕首页adapter
 */
public class LanmuHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_BANNER = 1;//轮播图
    /**
     * Never returned as a view type, because getItemViewType turns every type 2 entry into 100
     * plus its style type.
     */
    public static final int TYPE_LANMUT = 2;//蓝幕推荐专题
    public static final int TYPE_GUANGGAO = 3;//广告
    public static final int TYPE_CLASST = 4;//课程专题
    /**
     * onCreateViewHolder has no branch for this value, so a type 5 entry gets an EmptyHolder.
     */
    public static final int TYPE_JINGXUAN = 5;//精选推荐


    /**
     * Entries of type 6 are drawn by LanmuTHolder.
     */
    public static final int TYPE_LANMUTG = 6;//蓝幕专题-广告
    public static final int TYPE_FLAG = 7;
    public static final int TYPE_XUEXI = 8;

    /**
     * Produced only by getItemViewType, from a type 2 entry's style type plus 100.
     */
    public static final int TYPE_LANMUT1 = 101;
    public static final int TYPE_LANMUT2 = 102;
    public static final int TYPE_LANMUT3 = 103;

    private Context mContext;
    private List<HomeLayoutBean.HomeLayout> mList = new ArrayList<>();

    public LanmuHomeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if(viewType == TYPE_BANNER){
            return new BannerHolder(mContext, viewGroup);
        } else if(viewType == TYPE_LANMUTG){
            return new LanmuTHolder(mContext, viewGroup);
        } else if(viewType == TYPE_GUANGGAO){
            return new GuanggaoHolder(mContext, viewGroup);
        } else if(viewType == TYPE_CLASST){
            return new ClassTHolder(mContext, viewGroup);
        }else if(viewType == TYPE_LANMUT1){
            return new LanmuHolderZaTan(mContext, viewGroup);
        } else if(viewType == TYPE_LANMUT2){
            return new LanmuHolder2Lanmu(mContext, viewGroup);
        } else if(viewType == TYPE_LANMUT3){
            return new LanmuHolder3Lanmu(mContext, viewGroup);
        } else if(viewType == TYPE_FLAG){
            return new FlagHolder(mContext, viewGroup);
        } else if(viewType == TYPE_XUEXI){
            return new XuexizhushouHolder(mContext, viewGroup);
        }else {
            // Any value without a branch lands here, including the footer's -1 and style-derived
            // values outside 101 to 103.
            return new EmptyHolder(mContext, viewGroup);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // EmptyHolder matches no branch, so the footer, whose index is past the end of mList,
        // never reads mList.
        if(viewHolder instanceof BannerHolder){
            BannerHolder vi = (BannerHolder)viewHolder;
            vi.bindView(mList.get(i));
        } else if(viewHolder instanceof LanmuTHolder){
            LanmuTHolder vi = (LanmuTHolder)viewHolder;
            vi.bindView(mList.get(i));
        } else if(viewHolder instanceof GuanggaoHolder){
            GuanggaoHolder vi = (GuanggaoHolder)viewHolder;
            vi.bindView(mList.get(i));
        } else if(viewHolder instanceof ClassTHolder){
            ClassTHolder vi = (ClassTHolder)viewHolder;
            vi.bindView(mList.get(i));
        } else if(viewHolder instanceof LanmuHolderZaTan){
            LanmuHolderZaTan vi = (LanmuHolderZaTan)viewHolder;
            vi.bindView(mList.get(i));
        } else if(viewHolder instanceof LanmuHolder2Lanmu){
            LanmuHolder2Lanmu vi = (LanmuHolder2Lanmu)viewHolder;
            vi.bindView(mList.get(i));
        } else if(viewHolder instanceof LanmuHolder3Lanmu){
            LanmuHolder3Lanmu vi = (LanmuHolder3Lanmu)viewHolder;
            vi.bindView(mList.get(i));
        } else if(viewHolder instanceof FlagHolder){
            FlagHolder vi = (FlagHolder)viewHolder;
            vi.bindView(mList.get(i));
        } else if(viewHolder instanceof XuexizhushouHolder){
            XuexizhushouHolder vi = (XuexizhushouHolder)viewHolder;
            vi.bindView(mList.get(i));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return -1;
        } else {
            // 类型2按样式细分为101、102、103
            if (mList.get(position).getType() == 2){
                // Example: style type 2 gives 102, which creates a LanmuHolder2Lanmu; style type 5
                // gives 105, which has no branch and becomes an EmptyHolder.
                return mList.get(position).getStyleType() + 100;
            } else {
                return mList.get(position).getType();
            }
        }
    }

    @Override
    public int getItemCount() {
        // One more than the entry count, for the footer cell.
        return mList.size() + 1;
    }

    public void setList(List<HomeLayoutBean.HomeLayout> list){
        // Copies the entries, so later changes to the caller's list do not reach the adapter until
        // setList is called again.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
