/*
 * Shows photos supplied by PhotoDataHelper in a four-column grid for picking up to a given number,
 * and passes the pick back to the caller. go stores the begin index, maximum count and request
 * code in the intent. onCreate reads them, builds the PhotoSelectAdapter and hands it to the
 * helper, which loads the first data and adds more as the user scrolls near the end of the grid.
 * Results from screens opened from here arrive in onActivityResult and are either routed to the
 * helper or forwarded straight to the caller.
 */
package com.cr.nxjyz_android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.PhotoSelectAdapter;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.helper.PhotoDataHelper;

public class PhotoSelectActivity extends TitleBarActivity {
    private View mBottomView;
    private RecyclerView mRecyclerView;

    private PhotoDataHelper mHelper;

    /**
     * 100 also equals PhotoPreViewActivity.RESULT_SURE_CODE, and onActivityResult requires
     * resultCode to be 100 for this request.
     */
    public static final int PHOTOVIDEO_REQUEST_CODE = 100;
    public static final int HEAD_SELECT_CODE = 101;
    public static final int PHOTO_SELECT_CODE = 102;

    // 最大选择数量
    private int mMaxCount;

    /**
     * -1 when the intent carries no request code.
     */
    private int mRequestCode;

    private PhotoSelectAdapter mAdapter;
    private int mBeginIndex = 0;

    public static void go(Activity context, int beiginIndex, int maxCount,int requestCode) {
        Intent intent = new Intent(context, PhotoSelectActivity.class);
        intent.putExtra("maxCount", maxCount);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("begin",beiginIndex);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("相册");
        mMaxCount = getIntent().getIntExtra("maxCount", 1);
        mRequestCode = getIntent().getIntExtra("requestCode", -1);
        mBeginIndex = getIntent().getIntExtra("begin", 0);

        mBottomView = findViewById(R.id.bottom_layout);
        mRecyclerView = findViewById(R.id.recycler_view);

        // 初始化adapter
        mAdapter = new PhotoSelectAdapter(this, mMaxCount);
        // Four columns; the scroll listener derives its row counts from this span count.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setItemAnimator(null);

        // 滑动停止且接近底部时加载更多
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager layoutManager1 = (GridLayoutManager) layoutManager;

                    // Rows come from integer division: with 4 columns, 50 items give dataRow 12,
                    // and last visible position 41 gives lastRow 10, so 10 >= 12 - 2 triggers a
                    // load once scrolling stops.
                    int spanCount = layoutManager1.getSpanCount();
                    int dataRow = mAdapter.getItemCount() / spanCount;
                    int lastRow = layoutManager1.findLastVisibleItemPosition() / spanCount;

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // mHelper is assigned later in onCreate, which works because scroll state
                        // changes only arrive after onCreate has returned.
                        if (lastRow >= (dataRow - 2) && mHelper.canLoadMore()) {
                            mHelper.addToAdapter();
                        }
                    }
                }
            }
        });

        // A single pick hides the bottom bar; any larger count shows it.
        if (mMaxCount == 1) {
            mBottomView.setVisibility(View.GONE);
        } else {
            mBottomView.setVisibility(View.VISIBLE);
        }

        // Built after the adapter because the helper fills it; loadData starts the first load.
        mHelper = new PhotoDataHelper(this, mAdapter,mBeginIndex, mMaxCount, mRequestCode);
        mHelper.loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both values must be 100: the request this activity made and the result the child
        // returned.
        if (requestCode == PHOTOVIDEO_REQUEST_CODE && resultCode == PHOTOVIDEO_REQUEST_CODE) {
            mHelper.finishWithResult();
        } else if (requestCode == 1234) {
            if (resultCode == RESULT_OK) {
                mHelper.finishWithTakePhoto();
            } else {
                mHelper.deletePhoto();
            }
        }else if (requestCode == 200 && resultCode == Activity.RESULT_OK){
            // Forwards the child's image extra unchanged with RESULT_OK and closes, so the caller
            // receives it directly.
            Intent intent = new Intent();
            intent.putExtra("image",data.getStringExtra("image"));
            setResult(Activity.RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_photo_select;
    }
}
