/*
 * Shows one home section as a vertical list of article titles under a banner image, a header icon
 * and a title, all loaded from the section id in the layout bean. bindView requests the section on
 * the io scheduler. On the main thread the response goes first to setList, which either collapses
 * the container or builds the adapter, and then fills the header views if data is present. The
 * "more" button opens the whole section, and an article tap opens a detail screen chosen by the
 * article's type string.
 */
package com.cr.nxjyz_android.holder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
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

public class LanmuHolder1 extends BaseViewHolder {

    TextView tv_title, tv_more;
    ImageView iv_title_img,iv_header;
    RecyclerView recy;
    LinearLayout ll_home_lanmu;

    public LanmuHolder1(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_home_table1, parent, false));
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_more = itemView.findViewById(R.id.tv_more);
        iv_title_img = itemView.findViewById(R.id.iv_title_img);
        recy = itemView.findViewById(R.id.recy);
        ll_home_lanmu = itemView.findViewById(R.id.ll_home_lanmu);
        iv_header = itemView.findViewById(R.id.iv_header);
    }

    public void bindView(final HomeLayoutBean.HomeLayout bean) {
        // A null bean collapses the container to zero width and height so the row takes no space.
        // The cast requires the container's layout params to be LinearLayout params.
        if (bean == null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_home_lanmu
                    .getLayoutParams();
            layoutParams.height=0;
            layoutParams.width=0;
            ll_home_lanmu.setLayoutParams(layoutParams);
            return;
        }
        // The default LinearLayoutManager stacks the titles vertically.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recy.setLayoutManager(manager);
        // params must parse as a decimal long. The request runs on the io scheduler, and its
        // result is handled on the main thread.
        UserApi.getInstance().getHomeLanmu(Long.valueOf(bean.getParams())).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<LanmuHomeBean>() {
            @Override
            public void onSuccesss(LanmuHomeBean lanmuBean) {
                // setList is called before the null check so that it can collapse the container
                // when data is missing; it tests for null data itself.
                setList(lanmuBean);
                if (lanmuBean.getData() == null) {
                    return;
                }
                Log.i("====", "======layout----" + lanmuBean.getData().getName());
                tv_title.setText(lanmuBean.getData().getName());
                String url7 = lanmuBean.getData().getFigureUrl();
                String encode7 = Uri.encode(url7,"-![.:/,%?&=]");
                // If the banner fails to load, image_default is shown instead.
                Glide.with(mContext)
                        .load(encode7)
                        .apply(new RequestOptions().error(R.drawable.image_default))
                        .into(iv_title_img);
                String url = lanmuBean.getData().getIconUrl();
                String encode = Uri.encode(url,"-![.:/,%?&=]");
                // The header icon gets the same encoding and the same error fallback as the
                // banner.
                Glide.with(mContext)
                        .load(encode)
                        .apply(new RequestOptions().error(R.drawable.image_default))
                        .into(iv_header);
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

    private void setList(final LanmuHomeBean lanmuBean) {
        // With no data or an empty article list, the container is shrunk to 1 pixel high with
        // weight -1, and the method returns without setting an adapter.
        if (lanmuBean.getData() == null  || lanmuBean.getData().getArticleList().isEmpty()) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_home_lanmu
                    .getLayoutParams();
            layoutParams.weight = -1;
            layoutParams.height=1;
            ll_home_lanmu.setLayoutParams(layoutParams);
            return;
        }
        // Each row uses item_home_table1_item and shows only the article name; the list from the
        // response is passed directly.
        RecyclerAdapter<LanmuHomeBean.LanmuHome.Article> adapter = new RecyclerAdapter<LanmuHomeBean.LanmuHome.Article>(mContext, lanmuBean.getData().getArticleList(), R.layout.item_home_table1_item) {
            @Override
            public void convert(RecycleHolder holder, LanmuHomeBean.LanmuHome.Article data, int position) {
                if (data != null) {
                    holder.t(R.id.tv_title, data.getName());
                }
            }
        };
        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                Intent intent;
                // A null type, or any type other than "1" and "2", opens LanmuDetailPicActivity.
                // "1" opens LanmuDetailVActivity and "2" opens LanmuDetailAActivity. Every target
                // gets the article id as aid.
                if (lanmuBean.getData().getArticleList().get(position).getType() == null) {
                    intent = new Intent(mContext, LanmuDetailPicActivity.class);
                } else {
                    if (lanmuBean.getData().getArticleList().get(position).getType().equals("1")) {
                        intent = new Intent(mContext, LanmuDetailVActivity.class);
                    } else if (lanmuBean.getData().getArticleList().get(position).getType().equals("2")) {
                        intent = new Intent(mContext, LanmuDetailAActivity.class);
                    } else {
                        intent = new Intent(mContext, LanmuDetailPicActivity.class);
                    }
                }
                intent.putExtra("aid", lanmuBean.getData().getArticleList().get(position).getArticleId());
                mContext.startActivity(intent);
            }
        });
        // Each successful load replaces any previous adapter on this list.
        recy.setAdapter(adapter);
    }

}
