/*
 * Shows a list of test questions, using a different holder for each question type. getItemViewType
 * returns the question's own type number, and onCreateViewHolder maps it to one of four holders,
 * with TYPE_FULL also used for any unknown value. onBindViewHolder passes each holder the whole
 * list plus its position rather than one question. setList replaces the contents and redraws
 * everything.
 */
package com.cr.nxjyz_android.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.bean.TestQuestionBean;
import com.cr.nxjyz_android.holder.TestBooleanHolder;
import com.cr.nxjyz_android.holder.TestFullHolder;
import com.cr.nxjyz_android.holder.TestMultipleHolder;
import com.cr.nxjyz_android.holder.TestSingleHolder;

import java.util.ArrayList;
import java.util.List;

public class TestAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These constants must equal the values getType returns for questions, because that number is
     * used directly as the view type.
     */
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_MULTIPLE = 2;
    public static final int TYPE_BOOLEAN = 3;
    public static final int TYPE_FULL = 4;

    private List<TestQuestionBean.TestQuestionData.TestQuestion.Question> mList = new ArrayList<>();
    private Activity mContext;

    public TestAnswerAdapter(Activity context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case TYPE_SINGLE:
                return new TestSingleHolder(mContext, viewGroup);
            case TYPE_MULTIPLE:
                return new TestMultipleHolder(mContext, viewGroup);
            case TYPE_BOOLEAN:
                return new TestBooleanHolder(mContext, viewGroup);
            case TYPE_FULL:
                return new TestFullHolder(mContext, viewGroup);
            // A question whose type is not 1 to 4 is shown with the fill-in holder rather than
            // failing.
            default:
                return new TestFullHolder(mContext, viewGroup);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each holder gets the shared list and the position, so it reads its question from the
        // adapter's list by index.
        if (holder instanceof TestSingleHolder) {
            ((TestSingleHolder) holder).bindView(mList, position);
        } else if (holder instanceof TestMultipleHolder) {
            ((TestMultipleHolder) holder).bindView(mList, position);
        } else if (holder instanceof TestBooleanHolder) {
            ((TestBooleanHolder) holder).bindView(mList, position);
        }else if (holder instanceof TestFullHolder) {
            ((TestFullHolder) holder).bindView(mList, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // getItemViewType is only called for positions below getItemCount, so an empty list never
        // reaches mList.get here.
        return mList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Copies the given list into the adapter's own list, so later changes to the caller's list do
     * not show until setList is called again.
     */
    public void setList(List<TestQuestionBean.TestQuestionData.TestQuestion.Question> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
