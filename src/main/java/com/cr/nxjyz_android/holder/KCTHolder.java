/*
 * Builds the home-page ranking row: a horizontal list of ranking cards, each holding a vertical
 * list of ranked articles. bindView sets the layout manager and requests the rankings over the
 * network, running the request on the io scheduler and the callback on the main thread. setList
 * then installs a nested adapter. Each card's type decides which count or date its articles show.
 * Tapping an article opens its detail screen, and tapping a card opens the full list for that
 * ranking.
 */
package com.cr.nxjyz_android.holder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cr.apimodule.UserApi;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.ActivityCourseListDetail;
import com.cr.nxjyz_android.activity.LanmuDetailPicActivity;
import com.cr.nxjyz_android.activity.StudyHomeListActivity;
import com.cr.nxjyz_android.base.BaseViewHolder;
import com.cr.nxjyz_android.bean.HomeLayoutBean;
import com.cr.nxjyz_android.bean.KCTBean;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class KCTHolder extends BaseViewHolder {

    RecyclerView recy;
    RelativeLayout ll_classt;
    public KCTHolder(Context context, ViewGroup group) {
        super(LayoutInflater.from(context).inflate(R.layout.item_home_bangdan, group,false));
        recy = itemView.findViewById(R.id.list_bandang);
    }
    /**
     * Each call starts a new request, so every rebind fetches the rankings again. The bean passed
     * in is used only for the null check.
     */
    public void bindView(final HomeLayoutBean.HomeLayout bean){
        if (bean ==null){return;}
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
        recy.setLayoutManager(linearLayoutManager);

        UserApi.getInstance().getKcRankInfoList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<KCTBean>() {
            @Override
            public void onSuccesss(KCTBean classTBean) {
                setList(classTBean);
            }
        });
    }

    /**
     * classTBean is captured by both adapters and both click listeners, which index into its data
     * by position. The list must therefore not change after it is installed.
     */
    private void setList(KCTBean classTBean) {
        // Outer adapter: one card per DataBean, with the card name as title and a new inner
        // adapter created on every convert.
        recy.setAdapter(new RecyclerAdapter<KCTBean.DataBean>(mContext,classTBean.getData(), R.layout.item_list_kc) {
            @Override
            public void convert(RecycleHolder holder, KCTBean.DataBean u, int Pos) {
                if (u!=null) {
                    holder.setText2(R.id.item_title, u.getName());
                    RecyclerView lkx = ((RecyclerView)holder.getView(R.id.list_kx));
                    lkx.setLayoutManager(new LinearLayoutManager(mContext));
                    // type is read once per card, so all articles in a card share one display
                    // mode. Any value other than 1, 2 or 3 leaves the count views as the layout or
                    // a recycled row left them.
                    int type = classTBean.getData().get(Pos).getType();
                    lkx.setAdapter(new RecyclerAdapter<KCTBean.DataBean.ArticleVOListBean>(mContext,classTBean.getData().get(Pos).getArticleVOList(), R.layout.item_home_kc) {
                        @Override
                        public void convert(RecycleHolder holder, KCTBean.DataBean.ArticleVOListBean bean, int position) {
                            if (bean!=null){
                                TextView item_pm = (TextView)holder.getView(R.id.item_pm);
                                holder.setText2(R.id.item_title, bean.getName());
                                holder.setText2(R.id.item_type, bean.getProgramaName());

                                if (type==1) {//1-本周学习最多 2-最受欢迎 3-最近上新
                                    holder.setVisibility(R.id.item_num, View.VISIBLE);
                                    holder.setVisibility(R.id.item_num2, View.GONE);
                                    holder.setText2(R.id.item_num, bean.getCurrentWeekStudySum() + "次学习");
                                }else if (type==2) {
                                    holder.setVisibility(R.id.item_num, View.VISIBLE);
                                    holder.setVisibility(R.id.item_num2, View.GONE);
                                    holder.setText2(R.id.item_num, bean.getCollectSum() + "次收藏");
                                }else if (type==3) {
                                    holder.setVisibility(R.id.item_num, View.GONE);
                                    holder.setVisibility(R.id.item_num2, View.VISIBLE);
                                    holder.setText2(R.id.item_num2, bean.getCreateTime());
                                }
                                holder.imgNet(R.id.iv_class,bean.getCoverUrl());

                                // The rank is the 1-based position, so the first row reads 1. Only
                                // ranks 1 to 3 are given their own backgrounds, bg_pm1 to bg_pm3;
                                // later rows get no background set here.
                                item_pm.setText(""+(position+1));
                                if (position==0){
                                    item_pm.setBackgroundResource(R.drawable.bg_pm1);
                                }else if (position==1){
                                    item_pm.setBackgroundResource(R.drawable.bg_pm2);
                                }else if (position==2){
                                    item_pm.setBackgroundResource(R.drawable.bg_pm3);
                                }
                            }
                        }
                    }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void OnItemClickListener(View view, int pos) {
                            Intent intent ;
                            // Chooses the detail screen by article type. Null, or any value other
                            // than 1 and 2, opens LanmuDetailPicActivity; 1 or 2 opens
                            // ActivityCourseListDetail. The null check must come first because the
                            // later comparisons unbox the value.
                            if (classTBean.getData().get(Pos).getArticleVOList().get(pos).getType()==null) {
                                intent = new Intent(mContext, LanmuDetailPicActivity.class);
                            }else if (classTBean.getData().get(Pos).getArticleVOList().get(pos).getType()==1) {
                                intent = new Intent(mContext, ActivityCourseListDetail.class);
                            }else if (classTBean.getData().get(Pos).getArticleVOList().get(pos).getType()==2) {
                                intent = new Intent(mContext, ActivityCourseListDetail.class);
                            }else {
                                intent = new Intent(mContext, LanmuDetailPicActivity.class);
                            }
                            // The same article id is sent under both "aid" and "cid", so it is
                            // present under either key. Pos here is the outer card index captured
                            // by convert, and pos is the tapped article's index.
                            intent.putExtra("aid",classTBean.getData().get(Pos).getArticleVOList().get(pos).getArticleId());
                            intent.putExtra("cid",classTBean.getData().get(Pos).getArticleVOList().get(pos).getArticleId());
                            intent.putExtra("tagId",classTBean.getData().get(Pos).getArticleVOList().get(pos).getTagId());

                            mContext.startActivity(intent);
                        }
                    }));
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int pos) {
                // Card tap: passes the tapped section's details, name and orderType to
                // StudyHomeListActivity.
                Intent intent = new Intent(mContext, StudyHomeListActivity.class);
                intent.putExtra("details",classTBean.getData().get(pos).getDetails());
                intent.putExtra("name",classTBean.getData().get(pos).getName());
                intent.putExtra("orderType",classTBean.getData().get(pos).getOrderType());
                mContext.startActivity(intent);
            }
        }));
    }

    
}
