/*
 * Static helpers that give a RecyclerView a layout manager, a spacing or divider decoration and a
 * BaseQuickAdapter, wrap the adapter's click callbacks, and move a SmartRefreshLayout through its
 * refresh, load-more, complete and failure states. The initVERTICAL overloads fill in defaults and
 * end in the eight-argument version, which sets up the list through setLinearLayoutManagerr and
 * then attaches the adapter. The grid, staggered and horizontal setups follow the same order:
 * layout manager, decoration, nested-scroll flag, adapter. Each setup call adds a new item
 * decoration, so configuring the same RecyclerView twice stacks the spacing. The load helpers take
 * an isFirst flag that picks between ending a refresh and ending a load-more, and may show or hide
 * an optional empty view.
 */
package ystar.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.nxjyz_android.R;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ystar.i_interfaces.IbasePagerView;

/**
 * Has no fields; every member is static and acts only on the views, adapters and listeners passed
 * in.
 */
public class RecyclerviewUtils {


    /**
     * @param mActivitiy
     * @param recyclerView
     * @param baseQuickAdapter
     * @function Taga横向流动
     */
    public static void initflexManaage(Context mActivitiy, RecyclerView recyclerView, BaseQuickAdapter baseQuickAdapter) {
        // Items are laid out left to right and wrap onto a new line when a row is full. Within
        // each line, every item is stretched to that line's tallest item.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mActivitiy);
        //方向 -主轴为水平方向，起点在左端
        layoutManager.setFlexDirection(FlexDirection.ROW);
        //按正常方向换行
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        //交叉轴方向拉伸填满
        layoutManager.setAlignItems(AlignItems.STRETCH);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(baseQuickAdapter);
    }

    /**
     * @param mActivitiy
     * @param recyclerView
     * @function 设置简单的listview类型
     */
    private static void setLinearLayoutManagerr(Context mActivitiy, RecyclerView recyclerView, int spaceBottom, int colour) {
        // With no orientation given, LinearLayoutManager scrolls vertically and puts the first
        // item at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivitiy));
        DiverItemDecoration itemDecoration = new DiverItemDecoration(1);
        // spaceBottom is in dp and is converted to whole pixels for the current density. For
        // example, 1 dp on a density-3 screen gives 3 px.
        itemDecoration.setSize(ConvertUtils.dp2px(spaceBottom));
        // colour must be a color resource id, not an ARGB value. It is resolved here, so an id
        // that does not exist throws at setup time.
        itemDecoration.setColor(ContextCompat.getColor(mActivitiy, colour));
        recyclerView.addItemDecoration(itemDecoration);
        // Nested scrolling is turned off so that, inside a scrolling parent, the parent does the
        // scrolling and not this list.
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * @param mActivitiy
     * @param baseQuickAdapter
     * @param recyclerView
     * @function 设置纵向listview类型 1dp分割线
     */
    public static void initVERTICAL(Context mActivitiy, BaseQuickAdapter baseQuickAdapter, RecyclerView recyclerView) {
        // Defaults are a 1 dp gray_e1 divider and no empty text.
        initVERTICAL(mActivitiy, baseQuickAdapter, recyclerView, 1, R.color.gray_e1, null);
    }

    public static void initVERTICAL(Context mActivitiy, BaseQuickAdapter baseQuickAdapter, RecyclerView recyclerView, int spaceBottom) {
        initVERTICAL(mActivitiy, baseQuickAdapter, recyclerView, spaceBottom, R.color.gray_e1, null);
    }

    public static void initVERTICAL(Context mActivitiy, BaseQuickAdapter baseQuickAdapter, RecyclerView recyclerView, String con) {
        initVERTICAL(mActivitiy, baseQuickAdapter, recyclerView, 1, R.color.gray_e1, con);
    }

    public static void initVERTICAL(Context mActivitiy, BaseQuickAdapter baseQuickAdapter, RecyclerView recyclerView, int spaceBottom, String con) {
        initVERTICAL(mActivitiy, baseQuickAdapter, recyclerView, spaceBottom, R.color.gray_e1, con);
    }

    public static void initVERTICAL(Context mActivitiy, BaseQuickAdapter baseQuickAdapter, RecyclerView recyclerView, int spaceBottom, String con, NodataOnclick onclick) {
        initVERTICAL(mActivitiy, baseQuickAdapter, recyclerView, spaceBottom, R.color.gray_e1, con, onclick);
    }

    public static void initVERTICAL(Context mActivitiy, BaseQuickAdapter baseQuickAdapter, RecyclerView recyclerView, int spaceBottom, int colour, String con) {
        // Passes null for both imagres and onclick to the full version.
        initVERTICAL(mActivitiy, baseQuickAdapter, recyclerView, spaceBottom, colour, con, null, null);
    }


    public static void initVERTICAL(Context mActivitiy, BaseQuickAdapter baseQuickAdapter, RecyclerView recyclerView, int spaceBottom, int colour, String con, NodataOnclick onclick) {
        initVERTICAL(mActivitiy, baseQuickAdapter, recyclerView, spaceBottom, colour, con, null, onclick);
    }

    /**
     * @param mActivitiy
     * @param baseQuickAdapter
     * @param recyclerView
     * @param spaceBottom
     * @param colour           颜色
     * @param con              内容
     * @param imagres
     * @param onclick
     */
    public static void initVERTICAL(Context mActivitiy, BaseQuickAdapter baseQuickAdapter, RecyclerView recyclerView, int spaceBottom, int colour, String con, String imagres, NodataOnclick onclick) {
        // Builds the list from spaceBottom and colour only, then attaches the adapter. Each call
        // adds one more decoration to recyclerView.
        setLinearLayoutManagerr(mActivitiy, recyclerView, spaceBottom, colour);
        recyclerView.setAdapter(baseQuickAdapter);
    }

    /**
     * Vertical list with a 0 dp divider; the inflated empty view shows con and is handed to the
     * adapter through setEmptyView, as in initHroWithEmptyView.
     */
    public static void initVERTICALWithEmptyview(Activity mActivitiy, BaseQuickAdapter baseQuickAdapter, RecyclerView recyclerView, String con) {
        // A spacing of 0 dp means the decoration adds no visible gap.
        setLinearLayoutManagerr(mActivitiy, recyclerView, 0, R.color.gray_e1);
        // The layout is inflated with a null root, so layout_* attributes on view_empty's root are
        // not applied against a parent.
        View view = mActivitiy.getLayoutInflater().inflate(R.layout.view_empty, null);
        ((RelativeLayout) view.findViewById(R.id.rl_empty)).setVisibility(View.VISIBLE);
        TextView txt = view.findViewById(R.id.tv_empty);
        txt.setText(con);
        // The adapter displays this view in place of rows whenever its data list is empty.
        baseQuickAdapter.setEmptyView(view);
        recyclerView.setAdapter(baseQuickAdapter);

    }

    /**
     * Grid version of the empty-view setup. It uses setGridLayoutManager1, so its spacing comes
     * from DiverItemDecoration1 rather than DiverItemDecoration.
     */
    public static void initHroWithEmptyView(Activity mActivitiy, int colum, BaseQuickAdapter baseQuickAdapter, RecyclerView recyclerView, int spaceButon, String con) {
        setGridLayoutManager1(mActivitiy, colum, recyclerView, spaceButon);
        View view = mActivitiy.getLayoutInflater().inflate(R.layout.view_empty, null);
        ((RelativeLayout) view.findViewById(R.id.rl_empty)).setVisibility(View.VISIBLE);
        TextView txt = view.findViewById(R.id.tv_empty);
        txt.setText(con);
        baseQuickAdapter.setEmptyView(view);
        // Lets a header added to the adapter stay visible while the empty view is shown.
        baseQuickAdapter.setHeaderAndEmpty(true);
        recyclerView.setAdapter(baseQuickAdapter);
    }


    /**
     * @param mActivitiy
     * @param spaceBottom
     * @function 设置分割线
     */
    private static void setGridLayoutManager(Context mActivitiy, int con, RecyclerView recyclerView, int spaceBottom) {
        // con is the span count. GridLayoutManager rejects a value below 1, so con must be at
        // least 1.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivitiy, con));
        DiverItemDecoration itemDecoration = new DiverItemDecoration(0);
        itemDecoration.setSize(ConvertUtils.dp2px(spaceBottom));
        // A color of 0 is fully transparent ARGB, so the decoration only adds spacing.
        itemDecoration.setColor(0);
        recyclerView.addItemDecoration(itemDecoration);
        // Unlike the vertical list setup, grids keep nested scrolling on.
        recyclerView.setNestedScrollingEnabled(true);
    }

    /**
     * @param mActivitiy
     * @param spaceBottom
     * @function 设置分割线
     */
    private static void setGridLayoutManager1(Context mActivitiy, int con, RecyclerView recyclerView, int spaceBottom) {
        recyclerView.setLayoutManager(new GridLayoutManager(mActivitiy, con));
        // The only difference from setGridLayoutManager is the decoration class.
        DiverItemDecoration1 itemDecoration = new DiverItemDecoration1(0);
        itemDecoration.setSize(ConvertUtils.dp2px(spaceBottom));
        itemDecoration.setColor(0);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setNestedScrollingEnabled(true);
    }

    public static void initHORIZONTAL(Context mActivitiy, BaseQuickAdapter baseQuickAdapter, RecyclerView recyclerView, int column) {
        // Uses 0 dp spacing and no empty text.
        initHORIZONTAL(mActivitiy, baseQuickAdapter, recyclerView, column, 0, null);
    }

    public static void initHORIZONTAL(Context mActivitiy, BaseQuickAdapter baseQuickAdapter, RecyclerView recyclerView, int column, int spaceButon) {
        initHORIZONTAL(mActivitiy, baseQuickAdapter, recyclerView, column, spaceButon, null);
    }

    /**
     * @param mActivitiy       上下文对象
     * @param baseQuickAdapter
     * @param recyclerView
     * @param column           一共有多少列
     * @param spaceButon
     * @param con
     * @function 横向加载数据
     */

    public static void initHORIZONTAL(Context mActivitiy, BaseQuickAdapter baseQuickAdapter, RecyclerView recyclerView, int column, int spaceButon, String con) {
        // Despite the name, this gives a vertically scrolling grid: column items fill each row
        // from left to right before the next row starts.
        setGridLayoutManager(mActivitiy, column, recyclerView, spaceButon);
        recyclerView.setAdapter(baseQuickAdapter);

    }


    /**
     * @param mActivity
     * @param baseQuickAdapter
     * @param recyclerView
     * @function 横向滚动设置
     */

    public static void initviewHORIZONTALWithLin(Context mActivity, BaseQuickAdapter baseQuickAdapter, RecyclerView recyclerView, int space, String emptwe, boolean isshow) {
        // A horizontal list with reverseLayout false, so the first item sits at the start edge.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        DiverItemDecoration itemDecoration = new DiverItemDecoration(0);
        itemDecoration.setSize(ConvertUtils.dp2px(space));
        itemDecoration.setColor(0);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(baseQuickAdapter);
    }





    public static void initwHORIZONTASrollvie(Context mActivity, BaseQuickAdapter baseQuickAdapter, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        DiverItemDecoration itemDecoration = new DiverItemDecoration(0);
        // 0 dp converts to 0 px, so the decoration takes up no space.
        itemDecoration.setSize(ConvertUtils.dp2px(0f));
        itemDecoration.setColor(0);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(baseQuickAdapter);
    }


    /**
     * @param mActivitiy
     * @param recyclerView
     * @function 设置纵向瀑布流类型
     */
    private static void setVERTICALStaggeretManager(Context mActivitiy, int cplumn, RecyclerView recyclerView, int spaceBottom) {
        // StaggeredGridLayoutManager takes no Context, so mActivitiy is used here only to resolve
        // the divider colour.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(cplumn, StaggeredGridLayoutManager.VERTICAL));
        DiverItemDecoration itemDecoration = new DiverItemDecoration(1);
        itemDecoration.setSize(ConvertUtils.dp2px(spaceBottom));
        itemDecoration.setColor(ContextCompat.getColor(mActivitiy, R.color.gray_e1));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setNestedScrollingEnabled(true);
    }


    /**
     * @param mActivitiy
     * @param baseQuickAdapter
     * @param recyclerView
     */
    public static void initVERTICALStaggered(Context mActivitiy, BaseQuickAdapter baseQuickAdapter, RecyclerView recyclerView, int spaceBottom, String con) {
        // Defaults to two staggered columns.
        initVERTICALStaggered(mActivitiy, baseQuickAdapter, recyclerView, 2, spaceBottom, con);

    }


    public static void initVERTICALStaggered(Context mActivitiy, BaseQuickAdapter baseQuickAdapter, RecyclerView recyclerView, int cplumn, int spaceBottom, String con) {
        setVERTICALStaggeretManager(mActivitiy, cplumn, recyclerView, spaceBottom);
        recyclerView.setAdapter(baseQuickAdapter);

    }


    public static void setadapterItemClickLister(BaseQuickAdapter baseQuickAdapter, final AdapterOnClickItemLister mAdapterOnClickItemLister) {
        // The null check runs on every click, so a null listener installs a handler that does
        // nothing rather than removing an earlier one.
        baseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mAdapterOnClickItemLister != null) {
                mAdapterOnClickItemLister.adapterOnClickItem(adapter, view, position);

            }
        });
    }

    public static void setadapterItemLongClickLister(BaseQuickAdapter baseQuickAdapter, final AdapterLongClickLister adapterLongClickLister) {
        baseQuickAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            if (adapterLongClickLister != null) {
                adapterLongClickLister.longItemClick(adapter, view, position);

            }
            // Returning false leaves the long press unconsumed, so the adapter's normal item click
            // can still fire when the finger lifts.
            return false;
        });
    }

    public static void setadapterChildItemClickLister(BaseQuickAdapter baseQuickAdapter, final AdapterItemChildClickLister mAdapterItemChildClickLister) {
        // Child clicks arrive only for item subviews that the adapter has registered for child
        // clicks. The null guard works the same way as for item clicks.
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mAdapterItemChildClickLister != null) {
                    mAdapterItemChildClickLister.adapterOnChildClickItem(adapter, view, position);

                }
            }
        });
    }

    /**
     * Callback shapes that let callers receive adapter events without depending on
     * BaseQuickAdapter's own listener types.
     */
    public static interface AdapterOnClickItemLister {
        void adapterOnClickItem(BaseQuickAdapter adapter, View view, int position);

    }


    public static interface AdapterItemChildClickLister {
        void adapterOnChildClickItem(BaseQuickAdapter adapter, View view, int position);

    }


    public static interface AdapterLongClickLister {
        void longItemClick(BaseQuickAdapter adapter, View view, int position);

    }


    /**
     * Accepted by the initVERTICAL overloads and passed down the chain.
     */
    public static interface NodataOnclick {
        void onclick();

    }


    /**
     * Sends pull-to-refresh to view.refresh() and pull-up to view.loadmore(). The view may be
     * null, in which case the gestures only run their animations.
     */
    public static void setRLister(SmartRefreshLayout mSmartrefreshlayout, IbasePagerView view) {
        mSmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Load-more is turned back on at every refresh because loadCompelte and
                // loadSucNoLoadMore turn it off. Without this, a list that had reached its end
                // could not page again after a refresh.
                mSmartrefreshlayout.setEnableLoadMore(true);
                if (view != null) {
                    view.refresh();
                }
            }
        });
        mSmartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (view != null) {
                    view.loadmore();
                }
            }
        });
    }


    /**
     * @param mRefereshlayout
     * @param isFirst
     * @function 加载成功
     */
    public static void loadSuc(SmartRefreshLayout mRefereshlayout, boolean isFirst, View rlEmpty) {
        // isFirst true means the data answers a refresh, meaning the first page. false means it
        // answers a load-more.
        if (isFirst) {
            mRefereshlayout.finishRefresh();
            mRefereshlayout.setEnableLoadMore(true);
            if (rlEmpty != null) {
                // Only a VISIBLE empty view is hidden. An INVISIBLE one is left as it is.
                if (rlEmpty.getVisibility() == View.VISIBLE) {
                    rlEmpty.setVisibility(View.GONE);
                }
            }

        } else {
            // Load-more stays enabled here, so the next pull-up can request another page.
            mRefereshlayout.finishLoadMore();
        }
    }

    /**
     * @param mRefereshlayout
     * @param isFirst
     * @param rlEmpty
     * @function 加载成功
     */
    public static void loadSucNoLoadMore(SmartRefreshLayout mRefereshlayout, boolean isFirst, View rlEmpty) {
        if (isFirst) {
            mRefereshlayout.finishRefresh();
            if (rlEmpty != null) {
                if (rlEmpty.getVisibility() == View.VISIBLE) {
                    rlEmpty.setVisibility(View.GONE);
                }
            }

        } else {
            mRefereshlayout.finishLoadMore();
        }
        // Runs in both branches, so after this call load-more stays off until a refresh turns it
        // back on.
        mRefereshlayout.setEnableLoadMore(false);
    }
    /**
     * @param mRefereshlayout
     * @param isFirst
     * @function 加载完成
     */

    public static void loadCompelte(SmartRefreshLayout mRefereshlayout, boolean isFirst, View rlEmpty) {
        // Marks the end of the data. On the first page it also shows rlEmpty if it is GONE; an
        // INVISIBLE view is not changed.
        if (isFirst) {
            mRefereshlayout.setEnableLoadMore(false);
            mRefereshlayout.finishRefresh();
            if (rlEmpty != null) {
                if (rlEmpty.getVisibility() == View.GONE) {
                    rlEmpty.setVisibility(View.VISIBLE);
                }
            }

        } else {
            // Load-more is disabled before its animation is finished, so no further page is
            // requested.
            mRefereshlayout.setEnableLoadMore(false);
            mRefereshlayout.finishLoadMore();

        }
    }

    /**
     * @param mRefereshlayout
     * @param isFirst
     * @function 加载失败
     */
    public static void refreshFailer(SmartRefreshLayout mRefereshlayout, boolean isFirst, View rlEmpty) {
        if (isFirst) {
            // Passing false ends the refresh in its failed state. On the first page, the empty
            // view is revealed if it is GONE.
            mRefereshlayout.finishRefresh(false);
            if (rlEmpty != null) {
                if (rlEmpty.getVisibility() == View.GONE) {
                    rlEmpty.setVisibility(View.VISIBLE);
                }
            }

        } else {
            // Ends the load-more as failed, but keeps load-more enabled so the user can pull up
            // and retry.
            mRefereshlayout.finishLoadMore(false);

        }

    }


    /**
     * @param smartRefreshLayout
     * @param isfirstpage
     * @function 进行判断是否是加的下拉刷新
     */

    public static void refreshcanncal(SmartRefreshLayout smartRefreshLayout, boolean isfirstpage) {
        // Stops the pending animation as failed, but leaves load-more and any empty view
        // unchanged.
        if (isfirstpage) {
            smartRefreshLayout.finishRefresh(false);
        } else {
            smartRefreshLayout.finishLoadMore(false);
        }
    }



    /**
     * Needs mSwipeRefreshLayout to be non-null, since the listener calls it on every scroll. Its
     * enabled state is only re-checked when a scroll event arrives.
     */
    public static void setRecyclerSrollView(RecyclerView recyclerView, SwipeRefreshLayout mSwipeRefreshLayout) {
        //只有列表滚动到顶部时才允许下拉刷新
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Uses the top edge of the first attached child. If that row has scrolled 12 px
                // out of view, the value is -12 and refresh is disabled; at 0 it is enabled. An
                // empty list counts as 0.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ?
                                0 : recyclerView.getChildAt(0).getTop();
                mSwipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }


}
