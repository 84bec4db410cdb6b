/*
 * Lists dormitory rooms, each with its name, a strip of preference tags and a horizontal strip of
 * its beds drawn by BedItemBedAdapter. Tags are counted from a comma-separated string of
 * preference names, so a repeated name appears once with its count. Tapping a free bed (state 0)
 * resets every bed in state 2, in every room, back to 0. It then marks the tapped bed 2, calls
 * CheckBedActivity.ChangeTv and the listener given to setmItemClickListener, and redraws all
 * rooms. After a tap, at most one bed in the whole list is in state 2.
 */
package com.cr.nxjyz_android.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.CheckBedActivity;
import com.cr.nxjyz_android.bean.AppSsChooseBedPlanSelectVOBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BedItemAdapter extends BaseQuickAdapter<AppSsChooseBedPlanSelectVOBean.DataBean, BaseViewHolder> {
    /**
     * This must be set before any free bed is tapped, because the tap handler calls it without a
     * null check.
     */
    private OnItemClickListener mItemClickListener;
    /**
     * Holds the list given to the constructor; the clearing loop uses its size as the room count
     * while it indexes mData.
     */
    private List<AppSsChooseBedPlanSelectVOBean.DataBean> datas = new ArrayList<>();


    private List<String> likes = new ArrayList<>();

    public BedItemAdapter(List<AppSsChooseBedPlanSelectVOBean.DataBean> data) {
        super(R.layout.item_checkbed, data);
        this.datas = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppSsChooseBedPlanSelectVOBean.DataBean item) {
        helper.setText(R.id.item_bed, item.getSsDormitoryRoomName());
        RecyclerView list = helper.getView(R.id.item_list);
        RecyclerView list_like = helper.getView(R.id.list_like);
        // When there is no preference string, the tag strip is hidden and no tag adapter is built.
        if (!item.getPreferenceIdsName().isEmpty()) {
            list_like.setVisibility(View.VISIBLE);
            String[] split = item.getPreferenceIdsName().split(",");
            // Counts how often each name occurs; for example "quiet,quiet,early" gives quiet→2 and
            // early→1, shown as "quiet+2" and "early".
            Map<String, Integer> wordCountMap = new HashMap<>();

            for (String word : split) {
                Integer count = wordCountMap.get(word);
                wordCountMap.put(word, (count == null) ? 1 : count + 1);
            }
            // The keys and values are read from the same unchanged HashMap, so index i pairs each
            // name with its own count; the order follows the map, not the input string.
            ArrayList<String> wordList = new ArrayList<>(wordCountMap.keySet());

            ArrayList<Integer> valueList = new ArrayList<>(wordCountMap.values());

            List list1 = new ArrayList();
            for (int i = 0; i < wordList.size(); i++) {
                // Empty names, such as the middle one in "a,,b", are skipped and get no tag.
                if (!wordList.get(i).toString().isEmpty()) {
                    if (valueList.get(i) == 1) {
                        list1.add(wordList.get(i).toString());
                    } else {
                        list1.add(wordList.get(i).toString() + "+" + valueList.get(i));
                    }
                }
            }
            BedPreferencesAdapter adapter = new BedPreferencesAdapter(list1);
            list_like.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            list_like.setAdapter(adapter);
        } else {
            list_like.setVisibility(View.GONE);
        }


        // A new bed adapter and a new tap listener are built on every bind; the beds are read from
        // mData at the row's adapter position.
        BedItemBedAdapter adapter = new BedItemBedAdapter(mData.get(helper.getAdapterPosition()).getPlanBedList());
        list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // A tap while the rooms are being rebound has no room position; it is ignored.
                if (helper.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // Only free beds react; a tap on a bed in state 1 or 2 does nothing.
                if (mData.get(helper.getAdapterPosition()).getPlanBedList().get(pos).getIsSelect() == 0) {
                    // This clears the previous selection in every room before the new bed is
                    // marked, which keeps the selection to a single bed.
                    for (int i = 0; i < datas.size(); i++) {
                        for (int j = 0; j < datas.get(i).getPlanBedList().size(); j++) {
                            if (mData.get(i).getPlanBedList().get(j).getIsSelect() == 2) {
                                mData.get(i).getPlanBedList().get(j).setIsSelect(0);
                            }
                        }
                    }
                    mData.get(helper.getAdapterPosition()).getPlanBedList().get(pos).setIsSelect(2);
                    // The activity gets the room position and the bed index inside that room.
                    CheckBedActivity.ChangeTv(mContext, helper.getAdapterPosition(), pos);
                    mItemClickListener.onItemClick(adapter, view, pos);
                    // Redrawing every room rebuilds each nested bed adapter, so the old and new
                    // selections are both repainted.
                    notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    public void setmItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
