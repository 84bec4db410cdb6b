/*
 * Shows a horizontal strip of the user's classes and, in a two-column grid, the photo albums of
 * the selected class, ten per page. getClassList runs once on create; on success it resets the
 * selection to the first class and starts an automatic refresh. Each refresh or tap on a class
 * resets pageNo to 1 and calls getAlbumList, and load-more increments pageNo before calling it.
 * The response lands in setRecy, which fills aList and aIds in step so that a grid position maps
 * to both the album data and its id.
 */
package com.cr.nxjyz_android.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.DynamicApi;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.DynamicClassAlbumAdapter;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.DynamicClassAlbumBean;
import com.cr.nxjyz_android.net.MyObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Class photo albums: the student's classes across the top, the chosen class's albums in a grid
 * below; an album opens DynamicClassPhotoActivity.
 */
public class DynamicClassAlbumActivity extends TitleBarActivity {

    @BindView(R.id.recy_class)
    RecyclerView recy_class;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recy_album)
    RecyclerView recy_album;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * Raw class objects in server order. classPos indexes this list, and the item at that index is
     * drawn highlighted and supplies the id for album requests.
     */
    List<JSONObject> cList = new ArrayList<>();
    RecyclerAdapter<JSONObject> cAdapter;
    int classPos = 0;

    /**
     * Feeds the grid adapter directly. setRecy clears and appends it together with aIds, so the
     * two lists always have the same length.
     */
    List<DynamicClassAlbumBean.Data.DynamicClassAlbum> aList = new ArrayList<>();
    /**
     * Album ids, index for index with aList (the adapter's bean has no id).
     */
    List<Long> aIds = new ArrayList<>();
    DynamicClassAlbumAdapter aAdapter;

    /**
     * 1 means a refresh that replaces the grid; any higher value is an appended page.
     * finishLoading and setRecy both branch on it.
     */
    int pageNo = 1;

    String identifier = "PClassPhotoAlbum";

    @Override
    public int getContentLayout() {
        return R.layout.activity_dynamic_class_album;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The identifier is set before super.onCreate, so it is in place when the base class's
        // onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mTitle.setText("班级相册");

        recy_class.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        cAdapter = new RecyclerAdapter<JSONObject>(mActivity, cList, R.layout.item_dy_class) {
            @Override
            public void convert(RecycleHolder holder, JSONObject data, int position) {
                TextView tv = holder.getView(R.id.tv_class_name);
                tv.setText(data.getString("className"));
                // Colour is chosen per position, which is why a change of selection needs the
                // whole strip to be redrawn.
                tv.setTextColor(position == classPos ? Color.parseColor("#FF8000") : Color.parseColor("#333333"));
            }
        };
        cAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // notifyDataSetChanged clears the old highlight as well as drawing the new one.
                // autoRefresh then fires onRefresh, which sets pageNo to 1 and reloads the albums
                // for the new class.
                classPos = position;
                cAdapter.notifyDataSetChanged();
                refresh_layout.autoRefresh();
            }
        });
        recy_class.setAdapter(cAdapter);

        recy_album.setLayoutManager(new GridLayoutManager(mActivity, 2));
        aAdapter = new DynamicClassAlbumAdapter(aList);
        recy_album.setAdapter(aAdapter);
        aAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The same position indexes aIds and aList. This holds only while both are filled
                // together in setRecy.
                DynamicClassPhotoActivity.go(mActivity, aIds.get(position), aList.get(position).getTag());
            }
        });

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                getAlbumList();
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo++;
                getAlbumList();
            }
        });
        // Load-more stays off until setRecy sees a full page of 10.
        refresh_layout.setEnableLoadMore(false);
        getClassList();
    }

    private void getClassList() {
        DynamicApi.getInstance().getClassList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        // The list is rebuilt from scratch, and a missing "data" array leaves it
                        // empty.
                        cList.clear();
                        JSONArray array = object.getJSONArray("data");
                        if (array != null) {
                            for (int i = 0; i < array.size(); i++) {
                                cList.add(array.getJSONObject(i));
                            }
                        }
                        // The selection goes back to the first class, since the old index may not
                        // exist in the new list.
                        classPos = 0;
                        cAdapter.notifyDataSetChanged();
                        // With no classes, the empty view shows and no album request is made.
                        // Otherwise autoRefresh starts loading page 1 through onRefresh.
                        if (cList.isEmpty()) {
                            rl_empty.setVisibility(View.VISIBLE);
                        } else {
                            refresh_layout.autoRefresh();
                        }
                    }
                });
    }

    private void getAlbumList() {
        // Without a class there is nothing to request, but the refresh indicator started by
        // autoRefresh still has to be stopped.
        if (cList.isEmpty()) {
            refresh_layout.finishRefresh();
            return;
        }
        // type 1: albums of a class (objectId is the class id).
        DynamicApi.getInstance().getClassAlbumList(cList.get(classPos).getLongValue("id"), pageNo, 10, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        // The indicator is stopped on success, failure and error alike, so the
                        // spinner never hangs. It runs before setRecy while pageNo still reflects
                        // this request.
                        finishLoading();
                        setRecy(object.getJSONObject("data").getJSONArray("records"));
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        finishLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        finishLoading();
                    }
                });
    }

    /**
     * pageNo 1 ends the pull-to-refresh animation. pageNo 3, for example, ends the load-more
     * footer instead.
     */
    private void finishLoading() {
        if (pageNo == 1) {
            refresh_layout.finishRefresh();
        } else {
            refresh_layout.finishLoadMore();
        }
    }

    private void setRecy(JSONArray records) {
        // A refresh replaces the grid, while later pages append. Both lists are cleared together
        // to keep their indices aligned.
        if (pageNo == 1) {
            aList.clear();
            aIds.clear();
        }
        if (records != null) {
            for (int i = 0; i < records.size(); i++) {
                JSONObject r = records.getJSONObject(i);
                // DynamicClassAlbum is an inner class of Data, which is an inner class of
                // DynamicClassAlbumBean. Each level therefore needs an outer instance, hence the
                // chained construction.
                DynamicClassAlbumBean.Data.DynamicClassAlbum album = new DynamicClassAlbumBean().new Data().new DynamicClassAlbum();
                album.setCount(r.getString("count"));
                album.setCoverImg(r.getString("coverImg"));
                album.setTag(r.getString("tag"));
                aList.add(album);
                aIds.add(r.getLongValue("id"));
            }
        }
        aAdapter.notifyDataSetChanged();
        // Empty view is shown only when no albums are held at all, counting earlier pages.
        rl_empty.setVisibility(aList.isEmpty() ? View.VISIBLE : View.GONE);
        // Only a full page of 10 allows another load-more. For example, 10 records enable it,
        // while 7 records or a null array mark the last page.
        refresh_layout.setEnableLoadMore(records != null && records.size() == 10);
    }
}
