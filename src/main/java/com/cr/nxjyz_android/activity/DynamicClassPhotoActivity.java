/*
 * Shows the photos of one class album in a paged, staggered grid, with likes, sharing and a
 * multi-select mode. The album id and name arrive as intent extras from go. A pull to refresh
 * resets paging and selection and loads page 1, and each load-more fetches the next page of 10;
 * setRecy merges the results into dList, the list the adapter was built on. A long press opens the
 * bottom bar and marks photos selectable, after which taps toggle each item's check status, with
 * checkCount holding at most 9. Outside that mode a tap opens the detail screen, and both share
 * paths pass the chosen large image URLs as a JSON array to the post screen.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.DynamicApi;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.DynamicClassAlbumPhotoAdapter;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.DynamicClassAlbumPhotoBean;
import com.cr.nxjyz_android.helper.ToastUtil;
import com.cr.nxjyz_android.net.MyObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ystar.utils.RecyclerviewUtils;

/**
 ** @ClassName:  DynamicClassPhotoActivity
 ** @Description:  动态 -- 班级 -- 相册 -- 相册图片展示
 */
public class DynamicClassPhotoActivity extends TitleBarActivity {
    private DynamicClassAlbumPhotoAdapter dAdapter;
    /**
     * Read from the intent in onCreate, defaulting to 0 when the extra is absent, and sent as the
     * album id of every page request.
     */
    long albumId = 0;
    String albumName = "";
    //图片页数
    int pageNo = 1;
    /**
     * Handed to the adapter and then changed in place, each time followed by a notify call;
     * positions from adapter callbacks index straight into it.
     */
    List<DynamicClassAlbumPhotoBean.Data.DynamicClassAlbumPhoto> dList = new ArrayList<>();

    /**
     * Starts the screen; the extra keys used here must match the ones read in onCreate.
     */
    public static void go(Context context, long albumId, String albumName) {
        Intent intent = new Intent(context, DynamicClassPhotoActivity.class);
        intent.putExtra("albumId", albumId);
        intent.putExtra("albumName", albumName);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_dynamic_class_photo;
    }

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recy_photo)
    RecyclerView recy_photo;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_share)
    TextView tv_share;

    String identifier="PClassPhotoAlbumDetail";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The identifier is set before super.onCreate, so it is already in place when the base
        // class runs its own creation.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which stay null until this call, so all the listener setup
        // below must come after it.
        ButterKnife.bind(this);
        albumId = getIntent().getLongExtra("albumId", 0);
        albumName = getIntent().getStringExtra("albumName");
        mTitle.setText(albumName);
        dAdapter = new DynamicClassAlbumPhotoAdapter(dList);
        RecyclerviewUtils.initVERTICALStaggered(mActivity, dAdapter, recy_photo, 0, "");
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Returning to page 1 makes setRecy clear dList and replace the content;
                // finishRefresh(1000) ends the indicator after a one-second delay, not when the
                // reply arrives.
                pageNo = 1;
                getPhotoList();
                refresh_layout.finishRefresh(1000);
                //重置所有选中的图片
                checkCount = 0;
                ll_bottom.setVisibility(View.GONE);
                mTitle.setText(albumName);
            }
        });

        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is advanced before fetching, so setRecy takes its append branch
                // for this reply.
                pageNo++;
                getPhotoList();
                refresh_layout.finishLoadMore(1000);
            }
        });
        // This fires the refresh listener set above, which is why that listener must be registered
        // first; it makes page 1 load as the screen opens.
        refresh_layout.autoRefresh();
        dAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //底部view显示时 --- 选中图片
                if (ll_bottom.getVisibility()==View.VISIBLE){
                    // Only the tapped index changes: status 0 or 1 becomes 2 (selected) unless 9
                    // are already selected, and 2 goes back to 1. Example: with checkCount 9,
                    // tapping an unselected photo only shows the limit toast, while tapping a
                    // selected one drops the count to 8 and the title to 已选中 8.
                    for (int i=0;i<dList.size();i++){
                        if (i==position){
                            if (dList.get(i).getCheckStatus()==0||dList.get(i).getCheckStatus()==1){
                                //限制一次性最多只能选9张图片
                                if (checkCount==9){
                                    ToastUtil.getInstance().showToast2("最多只能选择9张");
                                }else{
                                    dList.get(i).setCheckStatus(2);
                                    checkCount++;
                                    mTitle.setText("已选中 "+checkCount);
                                }
                            }else if (dList.get(i).getCheckStatus()==2){
                                dList.get(i).setCheckStatus(1);
                                checkCount--;
                                mTitle.setText("已选中 "+checkCount);
                            }
                        }
                    }
                    dAdapter.notifyDataSetChanged();
                }else {
                    //单张图片点击
                    DynamicClassAlbumPhotoBean.Data mData = new DynamicClassAlbumPhotoBean().new Data();
                    // Data is an inner class, so it is built from a new outer instance; it carries
                    // a new list holding every loaded photo, so the detail screen gets all of them
                    // plus the tapped position.
                    mData.setRecords(new ArrayList<>());
                    mData.getRecords().addAll(dList);
                    DynamicClassPhotoDetailActivity.go(mActivity, albumName, mData, position);
                }
            }
        });
        dAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                //图片长按 --- 进入图片的选中状态
                ll_bottom.setVisibility(View.VISIBLE);
                // Unlike a plain tap, the long press also moves every other photo from status 0 to
                // 1, so afterwards each photo is at 1 or 2; photos already at 1 or 2 keep their
                // state.
                for (int i=0;i<dList.size();i++){
                    if (i==position){
                        //长按之后选中该图片
                        if (dList.get(i).getCheckStatus()==0||dList.get(i).getCheckStatus()==1){
                            //限制一次性最多只能选9张图片
                            if (checkCount==9){
                                ToastUtil.getInstance().showToast2("最多只能选择9张");
                            }else{
                                dList.get(i).setCheckStatus(2);
                                checkCount++;
                                mTitle.setText("已选中 "+checkCount);
                            }
                        }else if (dList.get(i).getCheckStatus()==2){
                            dList.get(i).setCheckStatus(1);
                            checkCount--;
                            mTitle.setText("已选中 "+checkCount);
                        }
                    }else {
                        if (dList.get(i).getCheckStatus()==0){
                            dList.get(i).setCheckStatus(1);
                        }
                    }
                }
                dAdapter.notifyDataSetChanged();
                // Returning true consumes the event, so the item's ordinary click does not
                // follow.
                return true;
            }
        });
        dAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The like label toggles on isLike: "1" sends the unlike request, and any other
                // value sends the like request; the list changes only after the server replies.
                if (view.getId()==R.id.tv_zan_num){
                    //点赞还是取消点赞
                    if (dList.get(position).getIsLike().equals("1")){
                        //取消点赞
                        likeNoPhoto(position);
                    }else{
                        //点赞
                        likePhoto(position);
                    }
                }else if (view.getId()==R.id.tv_share_num){
                    //图片分享
                    JSONArray jsonArray = new JSONArray();
                    // Shares just this photo as a one-element array such as
                    // [{"large":"<url>","small":""}], with small always left empty.
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("large",dList.get(position).getLargeImg());
                        jsonObject.put("small","");
                        jsonArray.put(jsonObject);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    DynamicPostFromPhotoActivity.go(mActivity,jsonArray.toString());
                }
            }
        });
        //分享按钮点击分享当前选中的图片
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkCount blocks an empty share; otherwise every photo at status 2 is collected
                // in list order, so two selected photos give a two-element array of large URLs.
                if (checkCount==0){
                    ToastUtil.getInstance().showToast2("请至少选择一张图片");
                }else {
                    JSONArray jsonArray = new JSONArray();
                    for (int i=0;i<dList.size();i++){
                        if (dList.get(i).getCheckStatus()==2){
                            //找到该图片
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("large",dList.get(i).getLargeImg());
                                jsonObject.put("small","");
                                jsonArray.put(jsonObject);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                    DynamicPostFromPhotoActivity.go(mActivity,jsonArray.toString());
                }
            }
        });
    }

    /**
     * desc:  点赞
     */
    private void likePhoto(int position) {
        // The id string is parsed to a long for the request. On success the item is marked liked
        // and its count string is raised by one, e.g. "5" becomes "6", and only that row is
        // redrawn.
        DynamicApi.getInstance().likeAlbumPhoto(Long.parseLong(dList.get(position).getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<com.alibaba.fastjson.JSONObject>() {
                    @Override
                    public void onSuccesss(com.alibaba.fastjson.JSONObject data) {
                        dList.get(position).setIsLike("1");
                        dList.get(position).setDianzanCount(""+(Integer.parseInt(dList.get(position).getDianzanCount())+1));
                        dAdapter.notifyItemChanged(position);
                    }
                });
    }

    /**
     * desc:  取消点赞
     */
    private void likeNoPhoto(int position) {
        // Mirrors likePhoto: on success isLike becomes "0" and the count drops by one, e.g. "6"
        // becomes "5".
        DynamicApi.getInstance().likeNoAlbumPhoto(Long.parseLong(dList.get(position).getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<com.alibaba.fastjson.JSONObject>() {
                    @Override
                    public void onSuccesss(com.alibaba.fastjson.JSONObject data) {
                        dList.get(position).setIsLike("0");
                        dList.get(position).setDianzanCount(""+(Integer.parseInt(dList.get(position).getDianzanCount())-1));
                        dAdapter.notifyItemChanged(position);
                    }
                });
    }

    /**
     * desc:  获取班级-相册-图片列表
     */
    private void getPhotoList() {
        // Requests pageNo with a page size of 10 on the io scheduler and delivers the result to
        // setRecy on the main thread; setRecy's load-more check relies on this same size.
        DynamicApi.getInstance().getClassAlbumPhotoList(albumId, pageNo, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<DynamicClassAlbumPhotoBean>() {
                    @Override
                    public void onSuccesss(DynamicClassAlbumPhotoBean data) {
                        setRecy(data);
                    }
                });
    }

    /**
     * desc:  设置图片
     */
    private void setRecy(DynamicClassAlbumPhotoBean data) {
        // Page 1 replaces the list. An empty or null result shows the empty view and returns
        // before the load-more switch below, so that setting keeps its last value.
        if (pageNo == 1) {
            dList.clear();
            if (data.getData().getRecords() == null || data.getData().getRecords().isEmpty()) {
                rl_empty.setVisibility(View.VISIBLE);
                dAdapter.notifyDataSetChanged();
                return;
            } else {
                rl_empty.setVisibility(View.GONE);
                dList.addAll(data.getData().getRecords());
                dAdapter.notifyDataSetChanged();
            }
        } else {
            // On later pages the records are added when present, as on page 1.
            if (data.getData().getRecords() != null) {
                dList.addAll(data.getData().getRecords());
            }
            dAdapter.notifyDataSetChanged();
        }
        // Only a full page keeps load-more on: 10 records enable it, while fewer (say 7) or none
        // disable it. A last page of exactly 10 therefore leaves one more request, which returns
        // fewer and switches load-more off.
        if (data.getData().getRecords() != null && data.getData().getRecords().size() == 10) {
            refresh_layout.setEnableLoadMore(true);
        } else {
            refresh_layout.setEnableLoadMore(false);
        }
    }

    /**
     * Counts the photos at status 2. The tap and long-press handlers cap it at 9, and refresh
     * resets it to 0, which also hides the bottom bar and restores the album title.
     */
    private int checkCount = 0;
}
