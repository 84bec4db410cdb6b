/*
 * Shows the photos of one class album in a swipeable pager, with the selected photo's comment
 * list, comment count, like count and like state below it. The caller passes the album name, the
 * photo records and a start index through the intent. Selecting a page copies that record's
 * counters into fields and reloads its comments from page 1. The like, comment and share actions
 * all act on the record at the shared position field. Successful like changes are written back
 * into the record, so paging away and back shows the new state.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.DynamicApi;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.photoview.PhotoView;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.AlbumPhotoCommentAdapter;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.Comment;
import com.cr.nxjyz_android.bean.DynamicClassAlbumPhotoBean;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.dialog.CommentInputDialog;
import com.cr.nxjyz_android.net.MyObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// 动态班级相册照片详情
public class DynamicClassPhotoDetailActivity extends TitleBarActivity {

    @BindView(R.id.tv_index)
    TextView tv_index;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.tv_comment_num_all)
    TextView tv_comment_num_all;
    @BindView(R.id.tv_zan_num)
    TextView tv_zan_num;

    /**
     * Receives the accumulated mList for the current photo; stable ids are enabled before the
     * adapter is attached.
     */
    AlbumPhotoCommentAdapter albumPhotoCommentAdapter;
    /**
     * Album records received through the intent; the pager count, the labels and every request id
     * are read from this list.
     */
    DynamicClassAlbumPhotoBean.Data data;

    String albumName = "";
    /**
     * Index of the photo on screen; the comment, like and share actions and the stale-response
     * check in getPinglun all read it.
     */
    int position = 0;
    /**
     * Counters and the like flag are kept as the strings the records hold, and are parsed to int
     * only when they change; "1" means liked.
     */
    String commentCount = "0";
    String dianzanCount = "0";
    String isLike = "0";
    String large = "";

    /**
     * True only while the last page came back full (10 items), which enables load-more.
     */
    private boolean canLoadMore = false;
    /**
     * Next comment page to request; reset to 1 when the photo changes or a comment is posted, and
     * incremented after each non-empty load.
     */
    int page = 1;
    private List<Comment.CommentB> mList = new ArrayList<>();

    String identifier = "PClassPhotoAlbumDetailPhotos";

    /**
     * The data record is put as a Serializable extra, because onCreate reads it back with
     * getSerializableExtra.
     */
    public static void go(Context mContext, String albumName, DynamicClassAlbumPhotoBean.Data data, int position) {
        Intent intent = new Intent(mContext, DynamicClassPhotoDetailActivity.class);
        intent.putExtra("albumName", albumName);
        intent.putExtra("data", data);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the identifier is already in place while the base class's
        // onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        data = (DynamicClassAlbumPhotoBean.Data) getIntent().getSerializableExtra("data");
        albumName = getIntent().getStringExtra("albumName");
        position = getIntent().getIntExtra("position", 0);
        mTitle.setText(albumName);

        recy.setLayoutManager(new LinearLayoutManager(this));
        albumPhotoCommentAdapter = new AlbumPhotoCommentAdapter(this, identifier);
        albumPhotoCommentAdapter.setHasStableIds(true);
        recy.setAdapter(albumPhotoCommentAdapter);

        // Pull-to-refresh stays off; only the footer load-more is used, and it stays hidden until
        // a full page arrives.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setEnableLoadMore(canLoadMore);
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 加载更多
                getPinglun();
                // The footer closes at once; the new rows arrive later through setPinglunList.
                refresh_layout.finishLoadMore();
            }
        });

        initViewpager();
    }

    private void initViewpager() {
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.getRecords().size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView view = new PhotoView(DynamicClassPhotoDetailActivity.this);
                // Characters in the second argument stay as they are, so the URL's separators
                // survive, while others such as a space are percent-encoded (a space becomes %20).
                String path = Uri.encode(data.getRecords().get(position).getLargeImg(), "-![.:/,%?&=]");
                Log.i("===", "=======---" + path);

                // If the load fails, the default image is shown in place of the photo.
                Glide.with(DynamicClassPhotoDetailActivity.this).load(path)
                        .apply(new RequestOptions().error(R.drawable.image_default))
                        .into(view);
                //把ImageView添加到父控件中
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The view itself is the page key, which is why isViewFromObject compares by
                // identity and destroyItem removes it directly.
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                DynamicClassPhotoDetailActivity.this.position = position;
                // A one-based label: index 2 of 5 records shows "3/5".
                tv_index.setText(String.valueOf(position + 1) + "/" + data.getRecords().size());

                commentCount = data.getRecords().get(DynamicClassPhotoDetailActivity.this.position).getCommentCount();
                dianzanCount = data.getRecords().get(DynamicClassPhotoDetailActivity.this.position).getDianzanCount();
                isLike = data.getRecords().get(DynamicClassPhotoDetailActivity.this.position).getIsLike();
                large = data.getRecords().get(DynamicClassPhotoDetailActivity.this.position).getLargeImg();
                tv_comment_num_all.setText("共" + commentCount + "条评论");
                tv_zan_num.setText(dianzanCount);
                if (isLike.equals("1")) {
                    tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_zan_small_true, 0, 0, 0);
                } else {
                    tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_zan_small, 0, 0, 0);
                }

                // A new photo restarts its comment list from page 1, and setPinglunList clears the
                // old rows.
                page = 1;
                getPinglun();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Selecting page 0, which is already current, does not call onPageSelected, so the branch
        // below fills the labels and loads comments for that case.
        viewpager.setCurrentItem(position, true);

        if (position == 0) {
            tv_index.setText("1/" + data.getRecords().size());

            commentCount = data.getRecords().get(position).getCommentCount();
            dianzanCount = data.getRecords().get(position).getDianzanCount();
            isLike = data.getRecords().get(position).getIsLike();
            large = data.getRecords().get(position).getLargeImg();
            tv_comment_num_all.setText("共" + commentCount + "条评论");
            tv_zan_num.setText(dianzanCount);
            if (isLike.equals("1")) {
                tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_zan_small_true, 0, 0, 0);
            } else {
                tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_zan_small, 0, 0, 0);
            }

            page = 1;
            getPinglun();
        }
    }

    private void getPinglun() {
        // Position and page are captured at request time so that a late response for another
        // photo, or for a page already passed, is dropped.
        final int reqPosition = position;
        final int reqPage = page;
        // Requests 10 comments per page for the current photo's id.
        DynamicApi.getInstance().getAlbumPhotoComment1(Long.parseLong(data.getRecords().get(position).getId()), page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<Comment>() {
                    @Override
                    public void onSuccesss(Comment comment) {
                        if (reqPosition != position || reqPage != page) {
                            return;
                        }
                        setPinglunList(comment);
                    }
                });
    }

    private void setPinglunList(Comment comment) {
        List<Comment.CommentB> commentlist = comment.getData();
        // Exactly 10 results means more may follow; 0 to 9 results, or null, turns load-more off.
        canLoadMore = commentlist != null && commentlist.size() == 10 ?true:false;
        refresh_layout.setEnableLoadMore(canLoadMore);
        // On page 1 the old list is cleared. An empty first page shows the empty view and returns
        // without advancing page.
        if (page == 1) {
            mList.clear();
            if (commentlist == null || commentlist.isEmpty()) {
                rl_empty.setVisibility(View.VISIBLE);
                return;
            } else {
                rl_empty.setVisibility(View.GONE);
            }
        }
        mList.addAll(commentlist);
        // The adapter is given the same mList on each load, so it always sees every page loaded so
        // far for this photo.
        albumPhotoCommentAdapter.setList(mList);
        // 页数加一
        page++;
        albumPhotoCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_dynamic_class_photo_detail;
    }

    @OnClick({R.id.tv_zan_num, R.id.tv_comment, R.id.tv_share_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zan_num:
                // 点赞
                if (isLike.equals("1")) {
                    likeNoPhoto();
                } else {
                    likePhoto();
                }
                break;
            case R.id.tv_comment:
                //评论
                CommentInputDialog inputDialog = new CommentInputDialog(mActivity);
                inputDialog.toggleDialog();
                inputDialog.setListener(new CommentInputDialog.OnSendListener() {
                    @Override
                    public void send(String content) {
                        inputDialog.toggleDialog();
                        //调用评论接口
                        addComment1(content);
                    }
                });

                // Appends a PointData entry to App.pointDataList with the current time as active
                // time, 0 as leave time, and the current path.
                PointData data = new PointData();
                data.setIdentifier("FClassPhotoAlbumDetailPhotosCommentSay");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);

                break;
            case R.id.tv_share_num:
                // 分享
                JSONArray picArr = new JSONArray();
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("large", large);
                    jsonObject.put("small", "");
                    picArr.put(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DynamicPostFromPhotoActivity.go(mActivity, picArr.toString());
                break;
        }
    }

    // 添加相册照片评论
    private void addComment1(String content) {
        DynamicApi.getInstance().postAlbumPhotoComment1(Long.parseLong(data.getRecords().get(position).getId()), content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<com.alibaba.fastjson.JSONObject>() {
                    @Override
                    public void onSuccesss(com.alibaba.fastjson.JSONObject obj) {
                        ToastUtils.toastShort(mActivity, "评论成功");
                        // After a post succeeds, the comments reload from page 1 so the new
                        // comment appears.
                        page = 1;
                        getPinglun();
                        try {
                            // Counts up locally, so "4" becomes "5"; if the count is not numeric
                            // the parse throws and the label is left as it was.
                            int countInt = Integer.parseInt(commentCount);
                            commentCount = "" + (countInt + 1);
                            tv_comment_num_all.setText("共有" + commentCount + "条评论");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // 给相册照片点赞
    private void likePhoto() {
        DynamicApi.getInstance().likeAlbumPhoto(Long.parseLong(data.getRecords().get(position).getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<com.alibaba.fastjson.JSONObject>() {
                    @Override
                    public void onSuccesss(com.alibaba.fastjson.JSONObject object) {
                        tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_zan_small_true, 0, 0, 0);
                        isLike = "1";
                        tv_zan_num.setClickable(true);
                        // Counts up from the local string, so "7" becomes "8".
                        dianzanCount = "" + (Integer.parseInt(dianzanCount) + 1);
                        tv_zan_num.setText(dianzanCount);

                        // Written back into the record so that onPageSelected shows the new state
                        // when the user returns to this photo.
                        data.getRecords().get(position).setIsLike(isLike);
                        data.getRecords().get(position).setDianzanCount(dianzanCount);
                    }
                });
    }

    // 取消给相册照片点赞
    private void likeNoPhoto() {
        DynamicApi.getInstance().likeNoAlbumPhoto(Long.parseLong(data.getRecords().get(position).getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<com.alibaba.fastjson.JSONObject>() {
                    @Override
                    public void onSuccesss(com.alibaba.fastjson.JSONObject object) {
                        tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_zan_small, 0, 0, 0);
                        isLike = "0";
                        tv_zan_num.setClickable(true);
                        // Counts down from the local string, so "8" becomes "7".
                        dianzanCount = "" + (Integer.parseInt(dianzanCount) - 1);
                        tv_zan_num.setText(dianzanCount);

                        // Keeps the record in step with the label, as likePhoto does.
                        data.getRecords().get(position).setIsLike(isLike);
                        data.getRecords().get(position).setDianzanCount(dianzanCount);
                    }
                });
    }
}
