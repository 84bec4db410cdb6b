/*
 * Shows one note passed in through the intent extra "biji": its text, its attachment images in a
 * three-column grid, its like and comment counts, and a paged list of comments, with actions to
 * like or unlike, post a comment, and edit or delete the note. Each action sends a UserApi request
 * on the io scheduler and handles the result on the main thread. Success handlers change the
 * shared biji object and the count text views in place. Comment paging shares page, loadingMore
 * and mList: getPinglunList asks for one page of 10 and setPinglunList merges it and advances
 * page.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.util.UIUtils;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.BijiCommentNewAdapter;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.BijiClassBean;
import com.cr.nxjyz_android.bean.BijiComment;
import com.cr.nxjyz_android.dialog.CommentInputDialog;
import com.cr.nxjyz_android.net.MyObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BijiDetailClassActivity extends TitleBarActivity {

    /**
     * Read from the intent in onCreate before initView and initPinglun, which both dereference it,
     * so a missing extra fails there with a NullPointerException.
     */
    private BijiClassBean.Biji biji;
    /**
     * One-based number of the next comment page to request. It goes back to 1 after a comment is
     * posted, and setPinglunList increments it only after merging a page.
     */
    int page = 1;
    @BindView(R.id.tv_biaoqian)
    TextView tv_biaoqian;
    @BindView(R.id.tv_neirong)
    TextView tv_neirong;
    @BindView(R.id.recy_pic)
    RecyclerView recy_pic;
    @BindView(R.id.recy_pinglun)
    RecyclerView recy_pinglun;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.tv_zan_num)
    TextView tv_zan_num;
    BijiCommentNewAdapter mAdapter;
    /**
     * Comments from every page loaded so far. It is cleared when a page-1 result arrives and
     * handed to the adapter with setList.
     */
    List<BijiComment.CommentB> mList = new ArrayList<>();
    /**
     * Created lazily on the first call to showPopupWindow, then reused and toggled.
     */
    private PopupWindow popupWindow;
    private boolean canLoadMore = false;
    /**
     * Set while a load-more request is in flight, so repeated load-more gestures do not send a
     * second request for the same page. Success, stream error and failure all clear it.
     */
    private boolean loadingMore = false;
    String identifier = "PHeartNotesDetail";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated binding, so it must run before any of
        // those views are used below.
        ButterKnife.bind(this);
        mTitle.setText(getString(R.string.biji));
        tv_biaoqian.setVisibility(View.GONE);
        ll_bottom.setVisibility(View.VISIBLE);
        // The more icon gets its image and listener but stays GONE, so the edit and delete menu
        // cannot be opened while it is hidden.
        mRightIv.setVisibility(View.GONE);
        mRightIv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_more));
        mRightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupWindow();
            }
        });
        // Tapping the comment count or the comment view opens the same input dialog. On send, the
        // dialog is toggled closed before the text is posted.
        tv_comment_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommentInputDialog inputDialog = new CommentInputDialog(BijiDetailClassActivity.this);
                inputDialog.toggleDialog();
                inputDialog.setListener(new CommentInputDialog.OnSendListener() {
                    @Override
                    public void send(String s) {
                        inputDialog.toggleDialog();
                        addBijiComment(s);
                    }
                });
            }
        });
        tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommentInputDialog inputDialog = new CommentInputDialog(BijiDetailClassActivity.this);
                inputDialog.toggleDialog();
                inputDialog.setListener(new CommentInputDialog.OnSendListener() {
                    @Override
                    public void send(String s) {
                        inputDialog.toggleDialog();
                        addBijiComment(s);
                    }
                });
            }
        });
        tv_zan_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is disabled until the request finishes, so a second tap cannot send a
                // duplicate like or unlike. It is re-enabled when the request succeeds or fails.
                if(biji.isUserLike()){//已经点过赞了
                    zanBijiCancel();
                    tv_zan_num.setClickable(false);
                }else {

                    zanBiji();
                    tv_zan_num.setClickable(false);
                }

            }
        });
        // Read after the listeners are attached; they only use biji once the user taps, by which
        // time it is set.
        biji = (BijiClassBean.Biji) getIntent().getSerializableExtra("biji");
        initView();
        refresh_layout.setEnableRefresh(false);
        // canLoadMore is still false here, but initPinglun turns load-more back on, and
        // setPinglunList later sets it from the page size.
        refresh_layout.setEnableLoadMore(canLoadMore);
        initPinglun();
    }

    /**
     * Sends a like for this note. Success marks biji liked, swaps to the filled icon and raises
     * the shown count by one. Any outcome makes the view clickable again.
     */
    private void zanBiji() {
        UserApi.getInstance().zanBiji(biji.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        tv_zan_num.setClickable(true);
                    }
                })
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        tv_zan_num.setClickable(true);
                        biji.setUserLike(true);//已经赞过了
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_zan_true);
                        tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        // The count is parsed from the text view rather than taken from biji, so
                        // it reflects earlier taps on this screen: "12" becomes "13". Text that is
                        // not a number leaves the count as it is.
                        try {
                            int num = Integer.parseInt(tv_zan_num.getText().toString());
                            tv_zan_num.setText(num + 1 + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        tv_zan_num.setClickable(true);
                    }
                });
    }

    /**
     * Mirror of zanBiji: success marks biji not liked, restores the plain icon and lowers the
     * shown count, e.g. "5" becomes "4".
     */
    private void zanBijiCancel() {
        UserApi.getInstance().zanBijiCancel(biji.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        tv_zan_num.setClickable(true);
                    }
                })
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        tv_zan_num.setClickable(true);
                        biji.setUserLike(false);//取消了赞
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_zan);
                        tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        try {
                            int num = Integer.parseInt(tv_zan_num.getText().toString());
                            tv_zan_num.setText(num - 1 + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        tv_zan_num.setClickable(true);
                    }
                });
    }

    /**
     * Posts the comment text. On success, page is reset to 1 and the list is fetched again, so it
     * is rebuilt from the first page with the new comment included. The shown comment count is
     * raised by one, with the same parse-from-text rule as the like count.
     */
    private void addBijiComment(String s) {
        UserApi.getInstance().addBijiComment1(biji.getId(), s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        page = 1;
                        getPinglunList();
                        ToastUtils.toastShort(BijiDetailClassActivity.this, "评论成功");
                        try {
                            int num = Integer.parseInt(tv_comment_num.getText().toString());
                            tv_comment_num.setText(num + 1 + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sets up the vertical comment list and its load-more listener, then fetches the first page.
     */
    private void initPinglun() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recy_pinglun.setLayoutManager(manager);
        mAdapter = new BijiCommentNewAdapter(this);
        recy_pinglun.setAdapter(mAdapter);
        refresh_layout.setEnableLoadMore(true);
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!loadingMore) {
                    loadingMore = true;
                    getPinglunList();
                }
                // Called at once, without waiting for the request, so the footer animation always
                // stops; the fetch finishes later and sets whether more can load.
                refresh_layout.finishLoadMore();
            }
        });
        getPinglunList();
    }

    /**
     * Requests page number `page` with a page size of 10. Both the stream error path and the
     * failure callback clear loadingMore, so later load-more gestures still work.
     */
    private void getPinglunList() {
        UserApi.getInstance().getBijiComment1(biji.getId(), page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingMore = false;
                    }
                })
                .subscribe(new MyObserver<BijiComment>() {
                    @Override
                    public void onSuccesss(BijiComment result) {
                        loadingMore = false;
                        setPinglunList(result);
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        loadingMore = false;
                    }
                });
    }

    /**
     * Example: page 1 returns 10 items, so mList is cleared, 10 are added, page becomes 2 and
     * load-more stays on. Page 2 then returns 3, giving 13 items, page 3, and load-more off.
     */
    private void setPinglunList(BijiComment result) {
        List<BijiComment.CommentB> list = result.getData();
        // A null data list is handled as an empty page.
        if (list == null) list = new ArrayList<>();
        // a full page of 10 means there may be more to load
        canLoadMore = list.size() == 10;
        refresh_layout.setEnableLoadMore(canLoadMore);
        // Only a first-page result clears mList or toggles the empty view. An empty first page
        // shows rl_empty and returns before page++, so page stays 1.
        if (page == 1) {
            mList.clear();
            if (list == null || list.isEmpty()) {
                rl_empty.setVisibility(View.VISIBLE);
                return;
            } else {
                rl_empty.setVisibility(View.GONE);
            }
        }
        mList.addAll(list);
        mAdapter.setList(mList);
        page++;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the text, the counts and the like icon from biji, then binds the attachment grid.
     */
    private void initView() {
        tv_neirong.setText(biji.getContent());
        tv_comment_num.setText(biji.getCommentSum() + "");
        tv_zan_num.setText(biji.getLikeNumber() + "");
        if(biji.isUserLike()){
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_zan_true);
            tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }else {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_zan);
            tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recy_pic.setLayoutManager(manager);
        recy_pic.setAdapter(new RecyclerAdapter<BijiClassBean.Biji.Attachments>(BijiDetailClassActivity.this, biji.getAttachments(), R.layout.item_biji_pic) {
            @Override
            public void convert(RecycleHolder holder, BijiClassBean.Biji.Attachments item, int position) {
                holder.imgNet(R.id.iv_img, item.getUrl());
                // A lone attachment is drawn at a fixed 150 by 200 dp instead of the grid cell's
                // layout size.
                if (biji.getAttachments().size() == 1) {
                    ImageView imageView = (ImageView) holder.getView(R.id.iv_img);
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    params.width = UIUtils.dip2px(BijiDetailClassActivity.this, 150);
                    params.height = UIUtils.dip2px(BijiDetailClassActivity.this, 200);
                    imageView.setLayoutParams(params);
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View v, int position) {
                // Collects every attachment URL in order, so the tapped grid position is also the
                // start index for the photo viewer.
                ArrayList<String> PhotoUrl = new ArrayList<>();
                PhotoUrl.clear();
                for (int i = 0; i < biji.getAttachments().size(); i++) {
                    PhotoUrl.add(biji.getAttachments().get(i).getUrl());
                }
                PhotoScanActivity.go(BijiDetailClassActivity.this, PhotoUrl, position);
            }
        }));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_biji_detail;
    }


    /**
     * The first call inflates the menu, configures it and shows it 20 dp to the left of the icon.
     * Later calls toggle it, showing it without that offset.
     */
    private void showPopupWindow() {
        if (popupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_edit_biji2, null);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusable and outside-touchable, together with a background drawable, let a tap
            // outside the popup dismiss it.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            final ColorDrawable dw = new ColorDrawable(0x00FFFFFF);
            popupWindow.setBackgroundDrawable(dw);
            popupWindow.setAnimationStyle(R.style.picker_view_scale_anim);
            popupWindow.showAsDropDown(mRightIv, -UIUtils.dip2px(this, 20), 0);
            final TextView editView = view.findViewById(R.id.tv_edit);
            TextView deleteView = view.findViewById(R.id.tv_delete);
            editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    // The static identifier is set before the edit screen starts. The note's id
                    // and the whole biji object go along as extras.
                    BijiEditForClassActivity.identifier = "PModifyHeartNotes";
                    Intent intent = new Intent(BijiDetailClassActivity.this, BijiEditForClassActivity.class);
                    intent.putExtra("id", biji.getId());
                    intent.putExtra("biji", biji);
                    BijiDetailClassActivity.this.startActivity(intent);
                }
            });
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    deleteBiji(biji.getId());
                }
            });
        } else {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAsDropDown(mRightIv);
            }
        }
    }

    /**
     * Deletes the note by id. On success it closes this screen and shows a toast; no failure
     * callback is overridden here.
     */
    private void deleteBiji(long id) {
        UserApi.getInstance().deleteBiji(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        BijiDetailClassActivity.this.finish();
                        ToastUtils.toastShort(BijiDetailClassActivity.this, getString(R.string.Deletedsuccessfully));
                    }
                });
    }
}
