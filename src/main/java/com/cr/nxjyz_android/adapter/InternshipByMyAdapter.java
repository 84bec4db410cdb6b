/*
 * Binds the user's own internship applications into a RecyclerView list and handles tapping and
 * deleting them. Each row's colours, status text and extra line are chosen from the item's status
 * code. Tapping a row opens the detail screen for that item's id. The delete action sends a delete
 * request and removes the row only when the request succeeds. The adapter also acts as the
 * callback for an ItemSlideHelper, which it registers on the RecyclerView it is attached to.
 */
package com.cr.nxjyz_android.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.InternshipByMyDetailActivity;
import com.cr.nxjyz_android.bean.InternshipByMyBean;
import com.cr.nxjyz_android.helper.ItemSlideHelper;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InternshipByMyAdapter extends RecyclerView.Adapter<InternshipByMyAdapter.RemindViewHolder> implements ItemSlideHelper.Callback {
    private Activity context;
    /**
     * This initial empty list is replaced by the constructor's argument, so the adapter keeps
     * whatever list object the caller passes in.
     */
    private List<InternshipByMyBean.Internship> mDatas = new ArrayList<>();
    /**
     * Set in onAttachedToRecyclerView; getChildViewHolder and findTargetView read it, so they only
     * work once the adapter is attached.
     */
    private RecyclerView mRecyclerView;

    public InternshipByMyAdapter(Activity context, List<InternshipByMyBean.Internship> mDatas) {
        this.context = context;
        // The caller's list is stored, not copied, so removeData's removals change the caller's
        // list as well.
        this.mDatas = mDatas;
    }

    //重置数据
    public void setData(List<InternshipByMyBean.Internship> news) {
        // The new list object itself is kept and every row is rebound; later removals act on this
        // list.
        this.mDatas = news;
        notifyDataSetChanged();
    }

    //利用内部类的方式进行对控件的查找和定位
    public class RemindViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_internship, ll_top, ll_approve;
        TextView tv_name, tv_result_status, tv_tag, tv_time_internship, tv_time_apply, tv_approve_hint, tv_approve_content, tv_delete;

        public RemindViewHolder(View itemView) {
            super(itemView);
            ll_internship = itemView.findViewById(R.id.ll_internship);
            ll_top = itemView.findViewById(R.id.ll_top);
            ll_approve = itemView.findViewById(R.id.ll_approve);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_result_status = itemView.findViewById(R.id.tv_result_status);
            tv_tag = itemView.findViewById(R.id.tv_tag);
            tv_time_internship = itemView.findViewById(R.id.tv_time_internship);
            tv_time_apply = itemView.findViewById(R.id.tv_time_apply);
            tv_approve_hint = itemView.findViewById(R.id.tv_approve_hint);
            tv_approve_content = itemView.findViewById(R.id.tv_approve_content);
            tv_delete = itemView.findViewById(R.id.tv_delete);
        }
    }

    //创建并返回ViewHolder
    @Override
    public RemindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false to attachToRoot lets the RecyclerView add the row itself, while the
        // parent's layout params still apply to the row's root.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_internship_bymy, parent, false);
        return new RemindViewHolder(view);
    }

    //这里是设置RecyclerView的侧滑的一些删除处理
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        // The slide helper is given this adapter as its callback, so it reads the slide width and
        // hit views through the three callback methods below.
        mRecyclerView.addOnItemTouchListener(new ItemSlideHelper(recyclerView.getContext(), this));
    }

    @Override
    public void onBindViewHolder(final RemindViewHolder holder, final int position) {
        //这一块是设置显示内容，进行赋值
        holder.ll_approve.setVisibility(View.GONE);
        // Both optional parts are hidden before the status branches run, because recycled holders
        // keep their visibility from an earlier item; only statuses "2" and "4" show ll_approve
        // again, and only "5" shows tv_delete.
        holder.tv_delete.setVisibility(View.GONE);
        if (mDatas.get(position).getStatus().equals("1")) {
            holder.ll_top.setBackgroundResource(R.drawable.bg_f6f8fe_6dp_top);
            holder.tv_result_status.setBackgroundResource(R.drawable.bg_b7c9ff_15dp);
            holder.tv_result_status.setText(context.getString(R.string.weitj));
        } else if (mDatas.get(position).getStatus().equals("2")) {
            holder.ll_top.setBackgroundResource(R.drawable.bg_fefaf6_6dp_top);
            holder.tv_result_status.setBackgroundResource(R.drawable.bg_ff2400_15dp);
            holder.tv_result_status.setText(context.getString(R.string.weitg));
            holder.ll_approve.setVisibility(View.VISIBLE);
            // For status 2 the approve hint labels the audit opinion shown below it.
            holder.tv_approve_hint.setText(context.getString(R.string.bkYj));
            holder.tv_approve_content.setText(mDatas.get(position).getAuditOpinion());
            holder.tv_approve_content.setTextColor(Color.parseColor("#ff2400"));
        } else if (mDatas.get(position).getStatus().equals("3")) {
            holder.ll_top.setBackgroundResource(R.drawable.bg_fefaf6_6dp_top);
            holder.tv_result_status.setBackgroundResource(R.drawable.bg_d4b7ff_15dp);
            holder.tv_result_status.setText(context.getString(R.string.weicl));
        } else if (mDatas.get(position).getStatus().equals("4")) {
            holder.ll_top.setBackgroundResource(R.drawable.bg_e5e5e5_6dp_top);
            holder.tv_result_status.setBackgroundResource(R.drawable.bg_71d02e_15dp);
            holder.tv_result_status.setText(context.getString(R.string.Approved));
            holder.ll_approve.setVisibility(View.VISIBLE);
            holder.tv_approve_hint.setText("处理时间：");
            holder.tv_approve_content.setText(mDatas.get(position).getApprovalTime());
            holder.tv_approve_content.setTextColor(Color.parseColor("#71D02E"));
        } else if (mDatas.get(position).getStatus().equals("5")) {
            holder.ll_top.setBackgroundResource(R.drawable.bg_e5e5e5_6dp_top);
            holder.tv_result_status.setBackgroundResource(R.drawable.bg_c9c9c9_15dp);
            holder.tv_result_status.setText("已撤销");
            holder.tv_delete.setVisibility(View.VISIBLE);
        } else if (mDatas.get(position).getStatus().equals("6")) {
            holder.ll_top.setBackgroundResource(R.drawable.bg_e5e5e5_6dp_top);
            holder.tv_result_status.setBackgroundResource(R.drawable.bg_c9c9c9_15dp);
            holder.tv_result_status.setText("已结束");
        }
        // The company name gets a fixed suffix to form the row title.
        holder.tv_name.setText(mDatas.get(position).getCompanyName() + "自主实习申请");
        // Type "1" and type "2" each have their own label, and any other value, such as "3" or
        // "9", falls through to the third label; for example, semester text "S" with type "2"
        // becomes "S|跟岗实习".
        holder.tv_tag.setText(mDatas.get(position).getAcademicYearSemester() + "|" + (mDatas.get(position).getInternshipType().equals("1") ? "认知实习" :
                mDatas.get(position).getInternshipType().equals("2") ? "跟岗实习" : "顶岗实习"));
        // Begin and end times are joined with a dash exactly as the bean returns them.
        holder.tv_time_internship.setText(mDatas.get(position).getBeginTime() + "-" + mDatas.get(position).getEndTime());
        holder.tv_time_apply.setText(mDatas.get(position).getApplicationTime());
        holder.ll_internship.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This uses the position captured at bind time; removeData rebinds the following
                // rows so that this captured value shifts with them.
                InternshipByMyDetailActivity.startActivitiy(context, mDatas.get(position).getId());
            }
        });
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens rather than taken from bind time.
                // NO_POSITION means the holder is no longer tied to a data row, so the click is
                // ignored.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // The item reference is kept, not its index, so the success handler can find it
                // again after the request returns.
                final InternshipByMyBean.Internship item = mDatas.get(pos);
                // The request runs on the IO scheduler and its result is delivered on the main
                // thread, so removeData changes the adapter on the UI thread.
                UserApi.getInstance().deleteInternshipListByMy(item.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MyObserver<JSONObject>() {
                            @Override
                            public void onSuccesss(JSONObject bean) {
                                // The item is looked up again, since the list may have changed
                                // during the request.
                                int index = mDatas.indexOf(item);
                                if (index >= 0) {
                                    // The row is removed only after the request succeeds; if the
                                    // item is no longer in the list, nothing is removed.
                                    removeData(index);
                                }
                            }
                        });
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getHorizontalRange(RecyclerView.ViewHolder holder) {
        //设置侧滑删除的范围
        if (holder.itemView instanceof LinearLayout) {
            // The slide width is the declared layout width of the row's second child. A row whose
            // root is not a LinearLayout gets a range of 0.
            return ((LinearLayout) holder.itemView).getChildAt(1).getLayoutParams().width;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView) {
        // This resolves a touched child view to its holder through the attached RecyclerView.
        return mRecyclerView.getChildViewHolder(childView);
    }

    @Override
    public View findTargetView(float x, float y) {
        // x and y are in the RecyclerView's coordinates; the result is null when no row lies under
        // that point.
        return mRecyclerView.findChildViewUnder(x, y);
    }

    //删除数据要同步更新ui
    public void removeData(int position) {
        // position must be within 0..size-1, or List.remove throws IndexOutOfBoundsException.
        mDatas.remove(position);
        // For example, removing index 2 from 5 rows leaves 4, so the range change covers 2 rows
        // starting at index 2 and rebinds the old indices 3 and 4 under their new positions.
        notifyItemRemoved(position);
        //后续条目重新绑定，使点击事件中的位置保持正确
        notifyItemRangeChanged(position, mDatas.size() - position);
    }
}
