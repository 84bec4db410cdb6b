/*
 * Builds a home-page section row in the item_home_table2 layout, showing its articles in one
 * vertical column. A non-null layout bean starts a request for the section, identified by the
 * numeric id in the bean's params, on an IO thread, with the result handled on the main thread.
 * setList runs first and either shrinks the container or binds the list rows. The title and icon
 * are set afterwards. Tapping a row opens a detail screen chosen from the article's type string,
 * and the "more" link opens LanmuActivity with the section's params and name.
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
 * Every bind with a bean shows the iv_tuijian image.
 */
public class LanmuHolder3Lanmu extends BaseViewHolder {

    TextView tv_title, tv_more;
    ImageView iv_header;
    RecyclerView recy;
    ImageView iv_tuijian;
    LinearLayout ll_home_lanmu;

    public LanmuHolder3Lanmu(Context mContext, ViewGroup parent) {
        // With attachToRoot false the view gets the parent's LayoutParams without being added, as
        // the adapter expects.
        super(LayoutInflater.from(mContext).inflate(R.layout.item_home_table2, parent, false));
        this.tv_title = itemView.findViewById(R.id.tv_title);
        this.tv_more = itemView.findViewById(R.id.tv_more);
        this.iv_header = itemView.findViewById(R.id.iv_header);
        this.recy = itemView.findViewById(R.id.recy);
        this.iv_tuijian = itemView.findViewById(R.id.iv_tuijian);
        this.ll_home_lanmu = itemView.findViewById(R.id.ll_home_lanmu);
    }

    public void bindView(HomeLayoutBean.HomeLayout bean) {
        // A null bean sets the container to zero size and skips the request.
        if (null == bean) {

            LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) ll_home_lanmu.getLayoutParams();
            linearParams1.height = 0;
            linearParams1.width = 0;
            ll_home_lanmu.setLayoutParams(linearParams1);

        } else {
            iv_tuijian.setVisibility(View.VISIBLE);
            // the grid manager is created but not used; the list is shown in a single column
            GridLayoutManager gmanager = new GridLayoutManager(mContext, 2);
            recy.setLayoutManager(new LinearLayoutManager(mContext));
            // params must parse as a long; a value such as "abc" throws NumberFormatException
            // here.
            UserApi.getInstance().getHomeLanmu(Long.valueOf(bean.getParams()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<LanmuHomeBean>() {
                        @Override
                        public void onSuccesss(LanmuHomeBean lanmuBean) {
                            //设置列表
                            setList(lanmuBean);
                            if (lanmuBean.getData() == null) {
                                return;
                            }
                            // Dereferences getData() after setList; a response lacking data
                            // returns above.
                            tv_title.setText(lanmuBean.getData().getName());
                            //设置数据和界面的展示
                            String uurl = lanmuBean.getData().getIconUrl();
                            // The allowed set keeps the URL's separators and any existing '%'
                            // escapes literal, while other characters are percent-encoded, for
                            // example a space becomes "%20".
                            String url = Uri.encode(uurl, "-![.:/,%?&=]");
                            // On a failed load the icon falls back to image_default.
                            Glide.with(mContext).load(url).apply(new RequestOptions().error(R.drawable.image_default)).into(iv_header);
                        }
                    });
            tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, LanmuActivity.class);
                    // "id" carries the params string unchanged, and "name" carries the bean's
                    // name.
                    intent.putExtra("id", bean.getParams());
                    intent.putExtra("name", bean.getName());
                    mContext.startActivity(intent);
                }
            });

        }

    }


    /**
     * A missing data object or an empty article list sets the height to 1 pixel; otherwise the
     * response's own list backs the adapter.
     */
    private void setList(LanmuHomeBean lanmuBean) {
        if (lanmuBean.getData() == null || lanmuBean.getData().getArticleList().isEmpty()) {

            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ll_home_lanmu.getLayoutParams();
            linearParams.weight = -1;
            linearParams.height = 1;
            ll_home_lanmu.setLayoutParams(linearParams);
        } else {
            // Rows use item_home_table2_item2, and clicks index the same list that backs the
            // adapter.
            recy.setAdapter(new RecyclerAdapter<LanmuHomeBean.LanmuHome.Article>(mContext, lanmuBean.getData().getArticleList(), R.layout.item_home_table2_item2) {

                @Override
                public void convert(RecycleHolder holder, LanmuHomeBean.LanmuHome.Article data, int position) {
                    if (data != null) {
                        holder.t(R.id.tv_title, data.getName());

                        // The cover URL is handed to holder.imgNet without passing through
                        // Uri.encode.
                        holder.imgNet(R.id.iv_cover, data.getCoverUrl());
                        ImageView imageview_tag = (ImageView) holder.getView(R.id.iv_tag);
                        // The type is looked up by position in the response list, which is the
                        // list the adapter was given. Only "1", "2" and "3" change the tag icon.
                        if (lanmuBean.getData().getArticleList().get(position).getType() != null) {
                            if (lanmuBean.getData().getArticleList().get(position).getType().equals("1")) {
                                imageview_tag.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_tag_shipin));
                            } else if (lanmuBean.getData().getArticleList().get(position).getType().equals("2")) {
                                imageview_tag.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_tag_yinpin));
                            } else if (lanmuBean.getData().getArticleList().get(position).getType().equals("3")) {
                                imageview_tag.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_tag_tuwen));
                            }

                        }

                    }
                }


            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View view, int position) {
                    // "1" goes to LanmuDetailVActivity and "2" to LanmuDetailAActivity. Every
                    // other value, including null, goes to LanmuDetailPicActivity, and each gets
                    // the article id as "aid".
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
