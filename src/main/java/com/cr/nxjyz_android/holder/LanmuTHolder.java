/*
 * Shows a five-column grid of home-page columns, each with a name and an icon. bindView only
 * checks that the layout entry is non-null. It then sets a new grid manager and requests the
 * column list, and setList builds the adapter from the response. Tapping a cell opens that
 * column's list page by its programa id.
 */
package com.cr.nxjyz_android.holder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cr.apimodule.UserApi;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.LanmuActivity;
import com.cr.nxjyz_android.base.BaseViewHolder;
import com.cr.nxjyz_android.bean.HomeLayoutBean;
import com.cr.nxjyz_android.bean.LanmuTBean;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LanmuTHolder extends BaseViewHolder {
	RecyclerView recy_lanmu;

	public LanmuTHolder(Context context,ViewGroup parent) {
		super(LayoutInflater.from(context).inflate(R.layout.item_home_lanmu,parent,false));
		recy_lanmu = itemView.findViewById(R.id.recy_lanmu);
	}
	public void bindView(final HomeLayoutBean.HomeLayout bean) {
		if(bean==null){
			return;
		}
		// Five cells per row: for example, 12 columns fill rows of 5, 5 and 2.
		GridLayoutManager layoutmanager = new GridLayoutManager(mContext, 5);
		recy_lanmu.setLayoutManager(layoutmanager);
		UserApi.getInstance().getHomeLanmuT().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<LanmuTBean>() {


			@Override
			public void onSuccesss(final LanmuTBean lanmuTBean) {

				setList(lanmuTBean);
			}
		});

	}

	private void setList(final LanmuTBean lanmuTBean) {
		// A new adapter is built from the response on every bind, replacing the previous one.
		RecyclerAdapter<LanmuTBean.LanmuT> recyclerAdapter = new RecyclerAdapter<LanmuTBean.LanmuT>(mContext, lanmuTBean.getData(), R.layout.item_home_lanmu_item) {

			@Override
			public void convert(RecycleHolder holder, LanmuTBean.LanmuT lanmuT, int position) {
				// A null entry is left as inflated, so its cell shows no name or icon.
				if (lanmuT==null){
					return;
				}
				holder.t(R.id.tvClassifyTitle,lanmuT.getName());
				holder.imgNet(R.id.ivClassify,lanmuT.getIconUrl());

			}
		}.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
			@Override
			public void OnItemClickListener(View view, int position) {
				Intent intent=new Intent(mContext, LanmuActivity.class);
				// position indexes the same data list the adapter was built from, so the id and
				// name match the tapped cell.
				intent.putExtra("id",lanmuTBean.getData().get(position).getProgramaId());
				intent.putExtra("name",lanmuTBean.getData().get(position).getName());
				mContext.startActivity(intent);
			}
		});
		recy_lanmu.setAdapter(recyclerAdapter);
	}
}
