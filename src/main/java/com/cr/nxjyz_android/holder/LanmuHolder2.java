/*
 * Shows one home section as a vertical list of article cards, each with a title, time, counts,
 * cover and type tag, under a section title and header icon loaded from the section id in the
 * layout bean. bindView starts the request on the io scheduler. Back on the main thread, it passes
 * the response to setList, which collapses the container or builds the adapter, and then fills the
 * header. The "more" button opens the whole section, and an article tap routes by its type string
 * to course detail or picture detail.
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
import com.cr.nxjyz_android.activity.ActivityCourseListDetail;
import com.cr.nxjyz_android.activity.LanmuActivity;
import com.cr.nxjyz_android.activity.LanmuDetailPicActivity;
import com.cr.nxjyz_android.base.BaseViewHolder;
import com.cr.nxjyz_android.bean.HomeLayoutBean;
import com.cr.nxjyz_android.bean.LanmuHomeBean;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LanmuHolder2 extends BaseViewHolder {

    TextView tv_title,tv_more;
    ImageView iv_header;
    RecyclerView recy;
    LinearLayout ll_home_lanmu;

    public LanmuHolder2(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_home_table2, parent, false));
        tv_title=itemView.findViewById(R.id.tv_title);
        tv_more=itemView.findViewById(R.id.tv_more);
        iv_header=itemView.findViewById(R.id.iv_header);
        recy=itemView.findViewById(R.id.recy);
        ll_home_lanmu=itemView.findViewById(R.id.ll_home_lanmu);
    }

    public void bindView(final HomeLayoutBean.HomeLayout bean) {
        // A null bean collapses the container to 0 by 0 and skips the request and listeners. The
        // cast requires the container's layout params to be LinearLayout params.
        if(bean==null){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_home_lanmu
                    .getLayoutParams();
            layoutParams.height=0;
            layoutParams.width=0;
            ll_home_lanmu.setLayoutParams(layoutParams);
            return;
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recy.setLayoutManager(manager);
        // params must be decimal text that fits a long. The response is observed on the main
        // thread so views can be updated directly.
        UserApi.getInstance().getHomeLanmu(Long.valueOf(bean.getParams())).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<LanmuHomeBean>() {
            @Override
            public void onSuccesss(LanmuHomeBean lanmuBean) {
                // setList runs before the null check so it can shrink the container even when data
                // is null.
                setList(lanmuBean);
                if (lanmuBean.getData() == null) {
                    return;
                }
                tv_title.setText(lanmuBean.getData().getName());
                String url = lanmuBean.getData().getIconUrl();
                // Characters such as spaces or non-ASCII letters in the icon path are
                // percent-encoded. ":", "/", "?", "&", "=" and "%" are kept, so the URL structure
                // and any existing escapes survive.
                String encode = Uri.encode(url,"-![.:/,%?&=]");
                // If the icon fails to load, image_default is shown instead.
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
        // No data or an empty article list shrinks the container to 1 pixel high with weight -1
        // and leaves the list without a new adapter.
        if (lanmuBean.getData() == null  || lanmuBean.getData().getArticleList().isEmpty()) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_home_lanmu
                    .getLayoutParams();
            layoutParams.weight = -1;
            layoutParams.height=1;
            ll_home_lanmu.setLayoutParams(layoutParams);
            return;
        }
        // Cards use the item_home_table2_item3 layout and bind the response's article list
        // directly.
        RecyclerAdapter<LanmuHomeBean.LanmuHome.Article> adapter = new RecyclerAdapter<LanmuHomeBean.LanmuHome.Article>(mContext, lanmuBean.getData().getArticleList(), R.layout.item_home_table2_item3) {
            @Override
            public void convert(RecycleHolder holder, LanmuHomeBean.LanmuHome.Article item, int position) {
                if (item != null) {
                    holder.t(R.id.tv_title,item.getName());
                    holder.t(R.id.tv_time,item.getCreateTime());
                    // The browse, collect and like counts are passed to holder.t exactly as the
                    // article returns them.
                    holder.t(R.id.tv_see,item.getBrowseSum());
                    holder.t(R.id.tv_collect,item.getCollectSum());
                    holder.t(R.id.tv_zan,item.getLikeSum());
                    ImageView view=(ImageView) holder.getView(R.id.iv_cover);
                    //获取图片地址，并将数据进行转码
                    String url2 = item.getCoverUrl();
                    // The cover gets the same percent-encoding as the header icon, but this Glide
                    // request sets no error placeholder.
                    String encode2 = Uri.encode(url2,"-![.:/,%?&=]");
                    Glide.with(mContext)
                            .load(encode2)
                            .into(view);
                    ImageView view2=(ImageView) holder.getView(R.id.iv_tag);
                    // Types "1", "2" and "3" set the ic_tag_shipin, ic_tag_yinpin and ic_tag_tuwen
                    // tags. A null or other type makes no setImageDrawable call, so the tag view
                    // is left as it is.
                    if(item.getType()!=null){
                        if(item.getType().equals("1")){
                            view2.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_tag_shipin));
                        }else if(item.getType().equals("2")){
                            view2.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_tag_yinpin));
                        }else if(item.getType().equals("3")){
                            view2.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_tag_tuwen));
                        }
                    }
                }
            }
        };
        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // A null type opens picture detail with only aid. The non-null branch below also
                // adds cid and tagId.
                if (lanmuBean.getData().getArticleList().get(position).getType() == null) {
                    Intent intent = new Intent(mContext, LanmuDetailPicActivity.class);
                    intent.putExtra("aid", lanmuBean.getData().getArticleList().get(position).getArticleId());
                    mContext.startActivity(intent);
                } else {
                    Intent intent;
                    // With a non-null type, "1" and "2" open course detail and any other value
                    // opens the picture detail. Both receive cid and tagId; the picture detail reads aid.
                    if (lanmuBean.getData().getArticleList().get(position).getType().equals("1")) {
                        intent = new Intent(mContext, ActivityCourseListDetail.class);
                    } else if (lanmuBean.getData().getArticleList().get(position).getType().equals("2")) {
                        intent = new Intent(mContext, ActivityCourseListDetail.class);
                    } else {
                        intent = new Intent(mContext, LanmuDetailPicActivity.class);
                        intent.putExtra("aid", lanmuBean.getData().getArticleList().get(position).getArticleId());
                    }
                    intent.putExtra("cid", lanmuBean.getData().getArticleList().get(position).getArticleId());
                    intent.putExtra("tagId", lanmuBean.getData().getArticleList().get(position).getTagId());
                    mContext.startActivity(intent);
                }
            }
        });
        // Each successful load replaces any previous adapter on this list.
        recy.setAdapter(adapter);
    }

}
