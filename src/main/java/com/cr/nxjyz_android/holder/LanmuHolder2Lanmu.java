/*
 * Builds one home-page section row from the item_home_table2 layout. For a non-null layout bean it
 * fetches the section by the numeric id held in the bean's params, running the request on an IO
 * thread and delivering the result on the main thread. The success callback first passes the
 * response to setList, which either shrinks the section container or fills a single-column list
 * with article rows, and then fills in the header title and icon. The adapter and its click
 * listener read the same response object, so a tapped position indexes straight into that
 * response's article list. The "more" link opens LanmuActivity for the same section.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.UserApi;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.LanmuActivity;
import com.cr.nxjyz_android.activity.LanmuDetailAActivity;
import com.cr.nxjyz_android.activity.LanmuDetailPicActivity;
import com.cr.nxjyz_android.activity.LanmuDetailVActivity;
import com.cr.nxjyz_android.base.BaseViewHolder;
import com.cr.nxjyz_android.bean.HomeLayoutBean;
import com.cr.nxjyz_android.bean.LanmuHomeBean;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * View references are looked up once in the constructor, so each bind only updates them;
 * iv_tuijian is made visible on every non-null bind.
 */
public class LanmuHolder2Lanmu extends BaseViewHolder {

    TextView tv_title, tv_more;
    ImageView iv_header;
    RecyclerView recy;
    ImageView iv_tuijian;
    LinearLayout ll_home_lanmu;

    public LanmuHolder2Lanmu(Context mContext, ViewGroup parent) {
        // Inflating against parent with attachToRoot false gives the root the parent's
        // LayoutParams type without adding it, which the item container needs.
        super(LayoutInflater.from(mContext).inflate(R.layout.item_home_table2, parent, false));
        this.tv_title = itemView.findViewById(R.id.tv_title);
        this.tv_more = itemView.findViewById(R.id.tv_more);
        this.iv_header = itemView.findViewById(R.id.iv_header);
        this.recy = itemView.findViewById(R.id.recy);
        this.iv_tuijian = itemView.findViewById(R.id.iv_tuijian);
        this.ll_home_lanmu = itemView.findViewById(R.id.ll_home_lanmu);
    }

    /**
     * A null bean collapses the container to zero size; a non-null bean starts the network load
     * and wires the "more" link.
     */
    public void bindView(HomeLayoutBean.HomeLayout bean) {
        if (null == bean) {

            // The cast holds only while ll_home_lanmu sits inside a LinearLayout; any other parent
            // type throws ClassCastException here.
            LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) ll_home_lanmu.getLayoutParams();
            linearParams1.height = 0;
            linearParams1.width = 0;
            ll_home_lanmu.setLayoutParams(linearParams1);

        } else {

            iv_tuijian.setVisibility(View.VISIBLE);
            // A fresh LinearLayoutManager is set on each bind, so the list scrolls vertically in
            // one column.
            recy.setLayoutManager(new LinearLayoutManager(mContext));
            // Long.valueOf needs params to be a decimal number, so "12" becomes 12L, while an
            // empty or non-numeric value throws NumberFormatException before any request is made.
            UserApi.getInstance().getHomeLanmu(Long.valueOf(bean.getParams()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<LanmuHomeBean>() {
                        @Override
                        public void onSuccesss(LanmuHomeBean lanmuBean) {
                            // setList runs before the title is read; with a null data object the
                            // header is left as it is.
                            setList(lanmuBean);
                            if (lanmuBean.getData() == null) return;
                            tv_title.setText(lanmuBean.getData().getName());
                            //设置数据和界面的展示
                            String uurl = lanmuBean.getData().getIconUrl();
                            // Uri.encode escapes every character outside the allowed set, so "a
                            // b.png" becomes "a%20b.png". Because '%', ':', '/', '?', '&' and '='
                            // are in that set, existing escapes and the URL's structure pass
                            // through unchanged.
                            String url = Uri.encode(uurl, "-![.:/,%?&=]");
                            // When the icon fails to load, the image_default drawable is shown in
                            // its place.
                            Glide.with(mContext).load(url).apply(new RequestOptions().error(R.drawable.image_default)).into(iv_header);
                        }
                    });
            tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, LanmuActivity.class);
                    // The id is passed on as the raw params string, not as the Long that was sent
                    // to the API.
                    intent.putExtra("id", bean.getParams());
                    intent.putExtra("name", bean.getName());
                    mContext.startActivity(intent);
                }
            });

        }

    }


    /**
     * Either collapses the container or binds the article list; getArticleList must return
     * non-null whenever data is present, because isEmpty is called on it.
     */
    private void setList(LanmuHomeBean lanmuBean) {
        if (lanmuBean.getData() == null || lanmuBean.getData().getArticleList().isEmpty()) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ll_home_lanmu.getLayoutParams();
            // The height of 1 pixel keeps the container in the layout but makes it visually empty;
            // the width is left as it was.
            linearParams.weight = -1;
            linearParams.height = 1;
            ll_home_lanmu.setLayoutParams(linearParams);
        } else {
            // The adapter is given the response's own list, so the positions in convert and in the
            // click handler refer to the same elements.
            recy.setAdapter(new RecyclerAdapter<LanmuHomeBean.LanmuHome.Article>(mContext, lanmuBean.getData().getArticleList(), R.layout.item_home_table2_item3) {

                @Override
                public void convert(RecycleHolder holder, LanmuHomeBean.LanmuHome.Article item, int position) {
                    if (item != null) {
                        holder.t(R.id.tv_title, item.getName());
                        holder.t(R.id.tv_time, item.getCreateTime());
                        holder.t(R.id.tv_see, item.getBrowseSum());
                        holder.t(R.id.tv_collect, item.getCollectSum());
                        holder.t(R.id.tv_zan, item.getLikeSum());

                        ImageView imageview = (ImageView) holder.getView(R.id.iv_cover);
                        //设置数据和界面的展示
                        String uurl = item.getCoverUrl();
                        String url = Uri.encode(uurl, "-![.:/,%?&=]");
                        // Unlike the header, cover images get no error placeholder.
                        Glide.with(mContext).load(url).into(imageview);

                        ImageView imageview1 = (ImageView) holder.getView(R.id.iv_tag);
                        // Only the types "1", "2" and "3" set a tag icon; null or any other value
                        // leaves iv_tag showing whatever it already held.
                        if (item.getType() != null) {
                            if (item.getType().equals("1")) {
                                imageview1.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_tag_shipin));
                            } else if (item.getType().equals("2")) {
                                imageview1.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_tag_yinpin));
                            } else if (item.getType().equals("3")) {
                                imageview1.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_tag_tuwen));
                            }

                        }
                    }
                }


            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View view, int position) {
                    // Type "1" opens LanmuDetailVActivity and "2" opens LanmuDetailAActivity.
                    // Every other value, including "3", and a null type both open
                    // LanmuDetailPicActivity. Each target gets the article id as "aid".
                    if (lanmuBean.getData().getArticleList().get(position).getType() != null) {
                        Intent intent;
                        if (lanmuBean.getData().getArticleList().get(position).getType().equals("1")) {
                            intent = new Intent(mContext, LanmuDetailVActivity.class);
                        } else if (lanmuBean.getData().getArticleList().get(position).getType().equals("2")) {
                            intent = new Intent(mContext, LanmuDetailAActivity.class);
                        } else {
                            intent = new Intent(mContext, LanmuDetailPicActivity.class);
                        }
                        intent.putExtra("aid", lanmuBean.getData().getArticleList().get(position).getArticleId());
                        mContext.startActivity(intent);
                    } else {
                        Intent intent;
                        intent = new Intent(mContext, LanmuDetailPicActivity.class);
                        intent.putExtra("aid", lanmuBean.getData().getArticleList().get(position).getArticleId());
                        mContext.startActivity(intent);
                    }
                }
            }));
        }
    }

}
