/*
 * Builds a home-page section row that shows its articles as a two-column grid of cards. For a
 * non-null layout bean it requests the section by the numeric id in the bean's params, on an IO
 * thread, and handles the response on the main thread. setList runs first and either shrinks the
 * container to zero size or binds the grid. Only after that are the header title and icon filled
 * in. Tapping a card routes on its type string either to the course detail screen or to the
 * picture-text detail screen. The "more" link opens LanmuActivity.
 */
package com.cr.nxjyz_android.holder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.UserApi;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.ActivityCourseListDetail;
import com.cr.nxjyz_android.activity.LanmuActivity;
import com.cr.nxjyz_android.activity.LanmuDetailPicActivity;
import com.cr.nxjyz_android.base.BaseViewHolder;
import com.cr.nxjyz_android.bean.HomeLayoutBean;
import com.cr.nxjyz_android.bean.LanmuHomeBean;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The layout uses suffixed ids (tv_title1, tv_more1, iv_header1) for the header but plain ids for
 * the list and the container.
 */
public class LanmuHolder3 extends BaseViewHolder {

    TextView tv_title, tv_more;
    ImageView iv_header;
    RecyclerView recy;
    LinearLayout ll_home_lanmu;

    public LanmuHolder3(Context mContext, ViewGroup parent) {
        // attachToRoot is false so that the parent's LayoutParams type is applied without
        // attaching the view; the cast to LinearLayout.LayoutParams below depends on this.
        super(LayoutInflater.from(mContext).inflate(R.layout.item_home_table3, parent, false));
        this.tv_title = itemView.findViewById(R.id.tv_title1);
        this.tv_more = itemView.findViewById(R.id.tv_more1);
        this.iv_header = itemView.findViewById(R.id.iv_header1);
        this.recy = itemView.findViewById(R.id.recy);
        this.ll_home_lanmu = itemView.findViewById(R.id.ll_home_lanmu);
    }

    public void bindView(HomeLayoutBean.HomeLayout bean) {
        // With no bean, the container is set to 0 by 0 and no request is sent.
        if (null == bean) {
            LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) ll_home_lanmu.getLayoutParams();
            linearParams1.height = 0;
            linearParams1.width = 0;
            ll_home_lanmu.setLayoutParams(linearParams1);
        } else {

            // With a span count of 2, articles fill rows left to right, so five articles take
            // three rows and the last row has one card.
            GridLayoutManager gmanager = new GridLayoutManager(mContext, 2);//两列的宫格布局
            recy.setLayoutManager(gmanager);
            // Long.valueOf throws NumberFormatException for params that are not plain decimal
            // digits, for example "" or "12a".
            UserApi.getInstance().getHomeLanmu(Long.valueOf(bean.getParams()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<LanmuHomeBean>() {
                        @Override
                        public void onSuccesss(LanmuHomeBean lanmuBean) {
                            //设置列表
                            setList(lanmuBean);
                            // A missing data object leaves the header untouched, since setList
                            // has already collapsed the section.
                            if (lanmuBean.getData() == null) {
                                return;
                            }
                            tv_title.setText(lanmuBean.getData().getName());
                            //设置数据和界面的展示
                            String uurl = lanmuBean.getData().getIconUrl();
                            // Allowed characters stay literal, including '%'. An already-escaped
                            // "%20" is therefore kept as is, while a raw space becomes "%20".
                            String url = Uri.encode(uurl, "-![.:/,%?&=]");
                            // A failed icon load falls back to image_default.
                            Glide.with(mContext).load(url).apply(new RequestOptions().error(R.drawable.image_default)).into(iv_header);
                        }
                    });
            tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, LanmuActivity.class);
                    intent.putExtra("id", bean.getParams());
                    intent.putExtra("name", bean.getName());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Data that is absent or has an empty article list sets both dimensions to 0, the same
     * collapse used for a null bean.
     */
    private void setList(LanmuHomeBean lanmuBean) {
        if (lanmuBean.getData() == null || lanmuBean.getData().getArticleList().isEmpty()) {

            LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) ll_home_lanmu.getLayoutParams();
            linearParams1.height = 0;
            linearParams1.width = 0;
            ll_home_lanmu.setLayoutParams(linearParams1);
        } else {
            // Each card uses item_home_table2_item2 and is bound from the list that the click
            // handler also indexes.
            recy.setAdapter(new RecyclerAdapter<LanmuHomeBean.LanmuHome.Article>(mContext, lanmuBean.getData().getArticleList(), R.layout.item_home_table2_item2) {

                @Override
                public void convert(RecycleHolder holder, LanmuHomeBean.LanmuHome.Article data, int position) {
                    if (data != null) {
                        holder.t(R.id.tv_title, data.getName());

                        // The cover URL goes to holder.imgNet as given, without the Uri.encode
                        // step used for the header icon.
                        holder.imgNet(R.id.iv_cover, data.getCoverUrl());
                        ImageView imageview_tag = (ImageView) holder.getView(R.id.iv_tag);
                        // The type is read back from the response list at position rather than
                        // from data. Because the adapter was built on that same list, both name
                        // the same article.
                        if (lanmuBean.getData().getArticleList().get(position).getType() != null) {
                            if (lanmuBean.getData().getArticleList().get(position).getType().equals("1")) {
                                imageview_tag.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_tag_shipin));
                            } else if (lanmuBean.getData().getArticleList().get(position).getType().equals("2")) {
                                imageview_tag.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_tag_yinpin));

                            } else if (lanmuBean.getData().getArticleList().get(position).getType().equals("3")) {
                                // Types other than "1", "2" and "3" set no tag icon, so the view
                                // keeps its previous image.
                                imageview_tag.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_tag_tuwen));
                            }
                        }

                    }
                }


            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                // Types "1" and "2" both open the course detail; other non-null types open the
                // picture-text detail, which reads "aid"; both get "cid" and "tagId".
                @Override
                public void OnItemClickListener(View view, int position) {
                    if (lanmuBean.getData().getArticleList().get(position).getType() != null) {
                        Intent intent;
                        if (lanmuBean.getData().getArticleList().get(position).getType().equals("1")) {
                            intent = new Intent(mContext, ActivityCourseListDetail.class);
                        } else if (lanmuBean.getData().getArticleList().get(position).getType().equals("2")) {
                            intent = new Intent(mContext, ActivityCourseListDetail.class);
                        } else {
                            intent = new Intent(mContext, LanmuDetailPicActivity.class);
                            intent.putExtra("aid", lanmuBean.getData().getArticleList().get(position).getArticleId());
                        }
                        intent.putExtra("cid", lanmuBean.getData().getArticleList().get(position).getArticleId());
                        // tagId is sent along with cid for each non-null type, so the picture-text
                        // detail also receives it.
                        intent.putExtra("tagId", lanmuBean.getData().getArticleList().get(position).getTagId());
                        mContext.startActivity(intent);
                    } else {
                        // A null type sends only "aid", without "cid" or "tagId".
                        Intent intent = new Intent(mContext, LanmuDetailPicActivity.class);
                        intent.putExtra("aid", lanmuBean.getData().getArticleList().get(position).getArticleId());
                        mContext.startActivity(intent);
                    }
                }
            }));

        }
    }
}
