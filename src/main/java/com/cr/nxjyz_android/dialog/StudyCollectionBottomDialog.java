/*
 * Shows a bottom sheet listing the articles of one tag, loaded page by page from the API into a
 * RecyclerView, with the row matching the current video highlighted. The constructor stores the
 * ids and header texts, then initView binds the views and requests the first page. Each load-more
 * gesture calls getData again, guarded by loadingMore, and every successful response goes to
 * setList. On page 1, setList builds the adapter over the shared list; on later pages it appends
 * to that list and notifies. Tapping a row opens a detail screen chosen by the row's type.
 */
package com.cr.nxjyz_android.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cr.apimodule.UserApi;
import com.cr.depends.widget.BaseDialog;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.ActivityCourseListDetail;
import com.cr.nxjyz_android.activity.LanmuDetailPicActivity;
import com.cr.nxjyz_android.bean.LanmuHomeBean;
import com.cr.nxjyz_android.net.MyObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频推荐
 */
public class StudyCollectionBottomDialog extends BaseDialog implements View.OnClickListener{
    OnSelectListener selectListener;
    private RecyclerView recy;
    private TextView tv_sure;
    private TextView tv_hint;
    private ImageView iv_close;
    private String tagName;
    private String Title;
    private SmartRefreshLayout refreshlayout;
    private Context context;
    /**
     * Sent with every page request, so it decides which articles are listed.
     */
    private long tagId = 0;
    /**
     * Compared with each row's articleId to pick the row whose title is drawn in orange.
     */
    private long videoId = 0;
    /**
     * 1-based number of the next page to request; page 1 rebuilds the list and adapter, and any
     * higher page appends.
     */
    private int page = 1;
    /**
     * Stays true while a request is in flight; doFinally clears it on success and on error.
     */
    private boolean loadingMore = false;
    /**
     * Shared by setList, the adapter and the click handler, so adapter positions index straight
     * into it.
     */
    List<LanmuHomeBean.LanmuHome.Article> list = new ArrayList<>();
    /**
     * @param mContext Context
     * @param id tagId
     */
    public StudyCollectionBottomDialog(Context mContext,long id ,long vid,String tvsure,String tvhint) {
        super(mContext, R.layout.dialog_video_recommend, Gravity.BOTTOM, true, true);
        this.tagId = id;
        this.videoId = vid;
        this.Title = tvsure;
        this.tagName = tvhint;
        context = mContext;
        initView();
    }

    public void setListener(OnSelectListener listener){
        this.selectListener = listener;
    }

    private int mIndex = -1;
    private void initView() {
        iv_close = (ImageView) getView(R.id.iv_close);
        tv_hint = (TextView) getView(R.id.tv_name);
        recy = (RecyclerView) getView(R.id.list_video);
        tv_sure = (TextView) getView(R.id.tv_title);
        refreshlayout = (SmartRefreshLayout) getView(R.id.refresh_layout);
        iv_close.setOnClickListener(this);
        // These constructor texts are only initial values: the first article of any non-empty
        // response replaces both.
        tv_sure.setText(Title);
        tv_hint.setText(tagName);
        // Pull-to-refresh is off and page never goes back to 1 after the first load, so the list
        // only grows while the dialog lives.
        refreshlayout.setEnableRefresh(false);
        refreshlayout.setEnableLoadMore(true);
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loadingMore) {
                    loadingMore = true;
                    getData();
                }
                // The footer closes at once rather than when data arrives; the guard above stops a
                // second request from starting while one is pending.
                refreshLayout.finishLoadMore();
            }
        });
        getData();
    }

    /**
     * Loads the page held in page for tagId. The page counter only advances once a response
     * arrives, so a load-more fired before the previous one returns is ignored.
     */
    private void getData() {
        // Results are observed on the main thread because the success handler writes to views.
        UserApi.getInstance().getHomeLanmu4(tagId,page)
                .subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                doFinally(() -> loadingMore = false).
                subscribe(new MyObserver<LanmuHomeBean>() {
                    @Override
                    public void onSuccesss(LanmuHomeBean bean) {
                        // An empty page leaves the header texts unchanged, but setList still runs
                        // and page still advances.
                        if (bean.getData().getArticleList().size()>0) {
                            tv_hint.setText(bean.getData().getArticleList().get(0).getTagName());
                            tv_sure.setText(bean.getData().getArticleList().get(0).getTagDetail());
                        }
                        setList(bean);
                    }

                });
    }

    private void setList(LanmuHomeBean bean) {
        // A new layout manager is set on every response, including appended pages.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recy.setLayoutManager(manager);
        if (page==1){
            list.clear();
            list.addAll(bean.getData().getArticleList());
            // The adapter gets the field list, so rows appended to list later show after a
            // notify.
            recy.setAdapter(new RecyclerAdapter<LanmuHomeBean.LanmuHome.Article>(context, list, R.layout.item_video_recommend) {
                @Override
                public void convert(RecycleHolder holder, LanmuHomeBean.LanmuHome.Article data, int position) {
                    if (data!=null){
                        TextView itemtitle = (TextView) holder.getView(R.id.item_title);
                        TextView itemNum = (TextView) holder.getView(R.id.item_num);
                        TextView itemType = (TextView) holder.getView(R.id.item_type);
                        ImageView bf = (ImageView) holder.getView(R.id.iv_bf);
                        itemtitle.setText(data.getName());
                        // getType() may be null, as the click handler also allows. A null type or
                        // a type other than "1", "2" or "3" leaves the type label as it was.
                        if ("1".equals(data.getType())){//视频
                            itemType.setText("视频");
                            itemType.setBackgroundResource(R.drawable.boarder_ff8000_2dp);
                            itemType.setTextColor(Color.parseColor("#ff8000"));
                            bf.setVisibility(View.VISIBLE);
                        } else if ("2".equals(data.getType())) {//音频
                            itemType.setText("音频");
                            itemType.setBackgroundResource(R.drawable.boarder_3f7cfa_2dp);
                            itemType.setTextColor(Color.parseColor("#FF3F7CFA"));
                            bf.setVisibility(View.VISIBLE);
                        }else if ("3".equals(data.getType())) {//图文
                            itemType.setText("图文");
                            bf.setVisibility(View.GONE);
                        }
                        String tab ="";
                        // With progress 0 the text is " 未学习 | ", a completed item gets " 已学完 | ",
                        // and otherwise, for example at 45, it is " 已学 <font
                        // color='#FF8000'>45%</font>", which Html.fromHtml below turns into orange
                        // text.
                        if (data.getStudyProgress()==0){
                            tab = " 未学习 | ";
                        }else {
                            if (data.isIzComplement()){
                                tab = " 已学完 | ";
                            }else {
                               tab = " 已学 <font color='#FF8000'>"+data.getStudyProgress()+"%</font>";
                            }
                        }
                        // Duration is in milliseconds: 125000 gives 125 s, so fen is 2 and miao is
                        // 5, shown as "2分5秒"; 45000 gives fen 0, so only "45秒" is shown.
                        long fen = (data.getDuration()/1000L)/60;
                        long miao = (data.getDuration()/1000L)%60;
                        int flag = miao<10?-1:miao==10?0:1;
                        itemNum.setText(Html.fromHtml(fen>0?tab+data.getStudyPeopleSum()+"人学习 | "+fen+"分"+miao+"秒":tab+data.getStudyPeopleSum()+"人学习 | "+miao+"秒"));
                        // The current video's title is orange; other rows are grey when completed
                        // and dark otherwise.
                        if (data.getArticleId()==videoId){
                            itemtitle.setTextColor(Color.parseColor("#ff8000"));
                        }else {
                            if (data.isIzComplement()){
                                itemtitle.setTextColor(Color.parseColor("#FF999999"));
                            }else {
                                itemtitle.setTextColor(Color.parseColor("#FF1F1F21"));
                            }
                        }
                    }
                }


            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View view, int position) {
                    Intent intent;
                    // With a null type an intent is built but never started, so the tap does
                    // nothing. Types "1" and "2" open ActivityCourseListDetail and any other type
                    // opens LanmuDetailPicActivity. The article id is passed as both "aid" and
                    // "cid".
                    if (list.get(position).getType() == null) {//不能点击，没有Type
                        intent = new Intent(context, ActivityCourseListDetail.class);
                    } else {
                        if (list.get(position).getType().equals("1")) {
                            intent = new Intent(context, ActivityCourseListDetail.class);
                        } else if (list.get(position).getType().equals("2")) {
                            intent = new Intent(context, ActivityCourseListDetail.class);
                        } else {
                            intent = new Intent(context, LanmuDetailPicActivity.class);
                        }
                        intent.putExtra("aid", list.get(position).getArticleId());
                        intent.putExtra("cid", list.get(position).getArticleId());
                        intent.putExtra("tagIds", list.get(position).getTagId());
                        context.startActivity(intent);
                    }
                }
            }));
        }else {
            // The adapter already holds this list, so appending and notifying is enough to show
            // the new rows.
            list.addAll(bean.getData().getArticleList());
            recy.getAdapter().notifyDataSetChanged();
        }
        // The counter advances after every successful response, even an empty one.
        page++;
    }

    @Override
    public void onClick(View view) {
        // Only the close icon is registered with this listener.
        if (view.getId() == R.id.iv_close) {
            toggleDialog();
        }
    }

    public interface OnSelectListener{
        void select(int position);
    }
}
