/*
 * Drives the home page RecyclerView from a list of HomeLayout sections. getItemViewType turns each
 * section into a view type, onCreateViewHolder builds the matching holder, and onBindViewHolder
 * passes the section at that position to the holder's bindView, chosen by the holder's class.
 * setList replaces the whole list and redraws, and refreshVideo forwards to the last-created
 * LanmuHolderZaTan.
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
import com.cr.nxjyz_android.holder.KCTHolder;
import com.cr.nxjyz_android.holder.KuaixunTHolder;
import com.cr.nxjyz_android.holder.LanmuHolder2;
import com.cr.nxjyz_android.holder.LanmuHolder3;
import com.cr.nxjyz_android.holder.LanmuHolderZaTan;
import com.cr.nxjyz_android.holder.LanmuTHolder;
import com.cr.nxjyz_android.holder.XuexizhushouHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Apart from the column type, these values equal the section's own type field, which
     * getItemViewType returns unchanged.
     */
    public static final int TYPE_BANNER = 1;//轮播图
    public static final int TYPE_LANMUT = 2;//栏目
    public static final int TYPE_GUANGGAO = 3;//广告位
    public static final int TYPE_CLASST = 4;//精选课程
    public static final int TYPE_JINGXUAN = 5;//精选
    public static final int TYPE_LANMUTG = 6;
    public static final int TYPE_FLAG = 7;
    public static final int TYPE_XUEXI = 8;//学习助手
    public static final int TYPE_KUAIXUN = 9;//快讯
    public static final int TYPE_BANGDAN = 10;//榜单


    //栏目类型按样式区分：100 + styleType
    public static final int TYPE_LANMUT1 = 101;
    public static final int TYPE_LANMUT2 = 102;
    public static final int TYPE_LANMUT3 = 103;


    private Context mContext;

    /**
     * Owned by the adapter: setList copies the caller's elements in, so later changes to the
     * caller's list show only after setList is called again.
     */
    private List<HomeLayoutBean.HomeLayout> mList = new ArrayList<>();


    public HomeAdapter(Context context) {
        super();
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE_LANMUT and TYPE_JINGXUAN have no case: type 2 is always remapped to 100 + styleType
        // first, and a section of type 5, or any other unknown value, falls through to
        // EmptyHolder.
        switch (viewType) {
            case TYPE_BANNER:
                return new BannerHolder(mContext, parent);
            case TYPE_GUANGGAO:
                return new GuanggaoHolder(mContext, parent);
            case TYPE_CLASST:
                return new ClassTHolder(mContext, parent);


            case TYPE_LANMUTG:
                return new LanmuTHolder(mContext, parent);
            case TYPE_FLAG:
                return new FlagHolder(mContext, parent);
            case TYPE_XUEXI:
                return new XuexizhushouHolder(mContext, parent);
            case TYPE_KUAIXUN:
                return new KuaixunTHolder(mContext, parent);
            case TYPE_BANGDAN:
                return new KCTHolder(mContext, parent);


            case TYPE_LANMUT1:
                // Kept so refreshVideo can reach it; if a second 101 holder is created, only the
                // newest stays referenced.
                lanmuHolderZaTan = new LanmuHolderZaTan(mContext, parent);
                return lanmuHolderZaTan;
            case TYPE_LANMUT2:
                return new LanmuHolder2(mContext, parent);
            case TYPE_LANMUT3:
                return new LanmuHolder3(mContext, parent);
        }

        // Also used for -1 and for column styles without a case, e.g. styleType 4 giving 104;
        // EmptyHolder matches no branch in onBindViewHolder, so these rows get no data.
        return new EmptyHolder(mContext, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerHolder) {
            ((BannerHolder) holder).bindView(mList.get(position));
        } else if (holder instanceof LanmuTHolder) {
            ((LanmuTHolder) holder).bindView(mList.get(position));
        } else if (holder instanceof GuanggaoHolder) {
            ((GuanggaoHolder) holder).bindView(mList.get(position));
        } else if (holder instanceof ClassTHolder) {
            ((ClassTHolder) holder).bindView(mList.get(position));
        } else if (holder instanceof LanmuHolderZaTan) {
            ((LanmuHolderZaTan) holder).bindView(mList.get(position));
        } else if (holder instanceof LanmuHolder2) {
            ((LanmuHolder2) holder).bindView(mList.get(position));
        } else if (holder instanceof LanmuHolder3) {
            ((LanmuHolder3) holder).bindView(mList.get(position));
        } else if (holder instanceof FlagHolder) {
            ((FlagHolder) holder).bindView(mList.get(position));
        } else if (holder instanceof XuexizhushouHolder) {
            ((XuexizhushouHolder) holder).bindView(mList.get(position));
        } else if (holder instanceof KuaixunTHolder) {
            ((KuaixunTHolder) holder).bindView(mList.get(position));
        } else if (holder instanceof KCTHolder) {
            ((KCTHolder) holder).bindView(mList.get(position));
        }
    }

    LanmuHolderZaTan lanmuHolderZaTan;

    public void refreshVideo(boolean issuser) {
        if (lanmuHolderZaTan != null) {
            lanmuHolderZaTan.refresh(issuser);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions run from 0 to size-1, so -1 is returned only for a position equal to the list
        // size.
        if (position == getItemCount()) {
            return -1;
        }
        // Column sections are split by style: styleType 1 gives 101 and a LanmuHolderZaTan,
        // styleType 3 gives 103 and a LanmuHolder3.
        if (mList.get(position).getType() == 2) {//栏目
            return mList.get(position).getStyleType() + 100;
        }
        return mList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setList(List<HomeLayoutBean.HomeLayout> list) {
        // Clearing first makes this a replace, not an append; a null list makes addAll throw after
        // the old items are already gone.
        this.mList.clear();
        this.mList.addAll(list);
        notifyDataSetChanged();
    }

}
