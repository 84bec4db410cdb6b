/*
 * Shows one note passed in through the intent: its tag and text, a three-column grid of attachment
 * images that open a full-screen preview, and a paged list of comments loaded ten at a time.
 * Comment pages are fetched on an IO thread and handed to setPinglunList on the main thread.
 * setPinglunList appends each page to mList, advances page, and enables load-more only while full
 * pages come back. A title-bar menu offers edit, which opens BijiCreateActivity with the note, and
 * delete, which calls the server and closes the screen on success.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.cr.nxjyz_android.bean.BijiComment;
import com.cr.nxjyz_android.bean.BijiMyBean;
import com.cr.nxjyz_android.net.MyObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BijiDetailActivity extends TitleBarActivity {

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

    private BijiMyBean.Biji biji;
    BijiCommentNewAdapter mAdapter;
    int page = 1;
    boolean loadingMore = false;
    List<BijiComment.CommentB> mList = new ArrayList<>();
    private boolean canLoadMore = false;
    String identifier = "PHeartNotesDetail";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The identifier is handed over before super.onCreate, so it is already set while the base
        // class's onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        // Every @BindView field stays null until this call, so it has to come before initView and
        // initPinglun touch the views.
        ButterKnife.bind(this);

        mTitle.setText(getString(R.string.biji));
        mRightIv.setVisibility(View.VISIBLE);
        mRightIv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_more));
        mRightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
        // The note must arrive under the key "biji". initView, getPinglunList and the menu actions
        // all read from it.
        biji = (BijiMyBean.Biji) getIntent().getSerializableExtra("biji");
        initView();

        // Only load-more paging is used here, and pull-to-refresh stays off.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setEnableLoadMore(canLoadMore);

        initPinglun();
    }

    /**
     * Sets up the comment list and requests the first page right away. Later pages come only from
     * the load-more listener.
     */
    private void initPinglun(){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recy_pinglun.setLayoutManager(manager);
        mAdapter = new BijiCommentNewAdapter(this);
        recy_pinglun.setAdapter(mAdapter);
        refresh_layout.setEnableLoadMore(true);
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // loadingMore blocks a second load-more request while one is still in flight.
                // doFinally clears it after success or error.
                if (!loadingMore) {
                    loadingMore = true;
                    getPinglunList();
                }
                // The load-more indicator is closed at once rather than when the response arrives.
                // The list itself updates later, in setPinglunList.
                refresh_layout.finishLoadMore();
            }
        });
        getPinglunList();
    }
    private void getPinglunList() {
        // Asks for page number `page` with a page size of 10 for this note's experience id. A
        // successful result goes to setPinglunList.
        UserApi.getInstance().getBijiComment1(biji.getExperienceId(), page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> loadingMore = false)
                .subscribe(new MyObserver<BijiComment>() {
                    @Override
                    public void onSuccesss(BijiComment bijiComment) {
                        setPinglunList(bijiComment);
                    }
                });
    }
    private void setPinglunList(BijiComment bijiComment){
        List<BijiComment.CommentB> datas = bijiComment.getData();
        // A page with exactly 10 items means more may follow. For example, 10 items enables
        // load-more and 7 disables it, so nothing after a short page is requested.
        canLoadMore = datas != null && datas.size()==10;
        refresh_layout.setEnableLoadMore(canLoadMore);
        // Only the first page resets mList and switches the empty placeholder. Returning on an
        // empty first page leaves page at 1.
        if (page==1){
            mList.clear();
            if (datas == null ||datas.isEmpty()){
                rl_empty.setVisibility(View.VISIBLE);
                return;
            }else {
                rl_empty.setVisibility(View.GONE);
            }
        }
        // On a later page a null data list is not caught above, so it is skipped here.
        if (datas == null){
            return;
        }
        mList.addAll(datas);
        mAdapter.setList(mList);
        // page moves on only after data was appended, so the next request asks for the following
        // page. After two full pages, mList holds 20 items and page is 3.
        page++;
        mAdapter.notifyDataSetChanged();
    }

    private void initView() {
        // The tag is shown wrapped in '#' on both sides.
        tv_biaoqian.setText("#" + biji.getName() + "#");
        tv_neirong.setText(biji.getContent());

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recy_pic.setLayoutManager(manager);
        recy_pic.setAdapter(
                new RecyclerAdapter<BijiMyBean.Biji.Attachments>(this, biji.getAttachments(), R.layout.item_biji_pic)
                {
                    @Override
                    public void convert(RecycleHolder holder, BijiMyBean.Biji.Attachments item, int position) {
                        holder.imgNet(R.id.iv_img, item.getUrl());
                        // When the note has a single attachment, that image is resized to 150 by
                        // 200 dp, converted to pixels for this screen.
                        if (biji.getAttachments().size() == 1){
                            ImageView view = (ImageView) holder.getView(R.id.iv_img);
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            layoutParams.width = UIUtils.dip2px(BijiDetailActivity.this, 150);
                            layoutParams.height = UIUtils.dip2px(BijiDetailActivity.this, 200);
                            view.setLayoutParams(layoutParams);
                        }
                    }
                }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClickListener(View view, int position) {
                        // 图片预览
                        ArrayList<String> imgUrls = new ArrayList<>();
                        imgUrls.clear();
                        for (int i=0; i<biji.getAttachments().size(); i++){
                            imgUrls.add(biji.getAttachments().get(i).getUrl());
                        }
                        PhotoScanActivity.go(BijiDetailActivity.this, imgUrls, position);
                    }
                }));
    }


    /**
     * The first call builds, shows and wires the popup. Each later call only toggles it between
     * shown and dismissed.
     */
    private void showPopupWindow() {
        if (popupWindow == null){
            View contentView = LayoutInflater.from(this).inflate(R.layout.view_edit_biji2, null);
            popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Being focusable and outside-touchable, together with a background drawable, lets a
            // tap outside the popup dismiss it.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            ColorDrawable dw2 = new ColorDrawable(0x00ffffff);
            popupWindow.setBackgroundDrawable(dw2);
            // 显示动画
            popupWindow.setAnimationStyle(R.style.picker_view_scale_anim);
            // The first show shifts 20 dp left, but later shows in the else branch use no offset.
            popupWindow.showAsDropDown(mRightIv, -UIUtils.dip2px(this,20), 0);
            // 初始化点击事件
            TextView tv_edit = contentView.findViewById(R.id.tv_edit);
            TextView tv_delete = contentView.findViewById(R.id.tv_delete);
            tv_edit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    // The static identifier on BijiCreateActivity is switched to the modify
                    // identifier before the launch. The note's id and the whole note then go along
                    // as extras.
                    BijiCreateActivity.identifier = "PModifyHeartNotes";
                    Intent intent = new Intent(BijiDetailActivity.this, BijiCreateActivity.class);
                    intent.putExtra("id", biji.getExperienceId());
                    intent.putExtra("biji", biji);
                    startActivity(intent);
                }
            });
            tv_delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    // The popup is closed first. Then the delete request is sent for this note's
                    // experience id.
                    deleteBiji(biji.getExperienceId());
                }
            });
        }else {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAsDropDown(mRightIv);
            }
        }

    }
    /**
     * Created lazily by showPopupWindow and then reused, which keeps the edit and delete listeners
     * bound to this activity's note.
     */
    private PopupWindow popupWindow;

    /**
     * On success the activity finishes and returns to the previous screen. On failure the override
     * shows only a short "deletion failed" toast.
     */
    private void deleteBiji(long id){
        UserApi.getInstance().deleteBiji(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject jsonObject) {
                        finish();
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        ToastUtils.toastShort(BijiDetailActivity.this, getString(R.string.Deletionfailed));
                    }
                });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_biji_detail;
    }

}
