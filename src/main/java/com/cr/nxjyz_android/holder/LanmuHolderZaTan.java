/*
 * Binds one home-page block that pairs a looping cover video or cover image with the first article
 * of a column. bindView picks the cover and header URLs out of the layout's pictures, routes the
 * cover through the app proxy into proxyUrl, and plays it when it ends in "mp4" or shows it as an
 * image otherwise. It then fetches the column by id and fills the title and article line. proxyUrl
 * is shared with refresh, which lets the host pause or resume the video later.
 */
package com.cr.nxjyz_android.holder;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.ActivityCourseListDetail;
import com.cr.nxjyz_android.activity.LanmuActivity;
import com.cr.nxjyz_android.activity.LanmuDetailPicActivity;
import com.cr.nxjyz_android.base.BaseViewHolder;
import com.cr.nxjyz_android.bean.HomeLayoutBean;
import com.cr.nxjyz_android.bean.LanmuHomeBean;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.widget.MyVideoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LanmuHolderZaTan extends BaseViewHolder {
	TextView tv_title ;
	TextView tv_more;
	MyVideoView video;
	ImageView iv_preview;
	TextView tv_zatan;
	LinearLayout ll_home_lanmu;
	ImageView iv_header;

	private String proxyUrl="";

	public LanmuHolderZaTan(Context mContext, ViewGroup parent) {
		super(LayoutInflater.from(mContext).inflate(R.layout.item_home_zatan,parent,false));
		tv_title = itemView.findViewById(R.id.tv_title);
		tv_more = itemView.findViewById( R.id.tv_more);
		video = itemView.findViewById( R.id.video);
		iv_preview = itemView.findViewById( R.id.v_preview);
		tv_zatan = itemView.findViewById( R.id.tv_zatan);
		ll_home_lanmu = itemView.findViewById( R.id.ll_home_lanmu);
		iv_header = itemView.findViewById(R.id.iv_header);

	}

	public void bindView(final HomeLayoutBean.HomeLayout bean) {
		if(bean==null){
			// A null bean collapses the container to 0x0, so the block takes no space in the list.
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_home_lanmu.getLayoutParams();
			layoutParams.height=0;
			layoutParams.width=0;
			ll_home_lanmu.setLayoutParams(layoutParams);
			return;
		}
		String coverUrl="";
		String headUrl="";
		if (bean.getPictures()!=null&&bean.getPictures().size()>0){
			// Scope 1 marks the cover and scope 3 the header, and a later picture of the same
			// scope replaces an earlier one. The allowed set keeps URL punctuation literal while
			// other characters are percent-encoded, so "a b.mp4" becomes "a%20b.mp4".
			for (int i=0;i<bean.getPictures().size();i++){
				if (bean.getPictures().get(i).getUseScope()==1) {
					coverUrl = Uri.encode(bean.getPictures().get(i).getAttachmentUrl(), "-![.:/,%?&=]");
				}else if (bean.getPictures().get(i).getUseScope()==3) {
					headUrl = Uri.encode(bean.getPictures().get(i).getAttachmentUrl(), "-![.:/,%?&=]");
				}
			}
			// proxyUrl is written only when a cover is found, so otherwise it keeps the value from
			// an earlier bind of this holder.
			if (!TextUtils.isEmpty(coverUrl)) {
				proxyUrl = App.getProxy(mContext).getProxyUrl(coverUrl);
			}
			if (video==null){
				video = itemView.findViewById(R.id.video);
			}
			if (!TextUtils.isEmpty(proxyUrl)) {
				// The type is chosen by the proxied URL's suffix: "x.mp4" plays as video, and any
				// other suffix loads the encoded cover image into the preview.
				if (proxyUrl.endsWith("mp4")) {
					video.setVideoPath(proxyUrl);
					video.start();
					video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
						@Override
						public void onPrepared(MediaPlayer mp) {
							// The preview stays over the video until the player is prepared, which
							// avoids showing a blank frame.
							iv_preview.setVisibility(View.GONE);
						}
					});
					video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mPlayer) {
							// After the first completion the player restarts and is set to loop,
							// so later playthroughs repeat without this callback.
							mPlayer.start();
							mPlayer.setLooping(true);
						}
					});
					video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
						@Override
						public boolean onError(MediaPlayer mp, int what, int extra) {
							// Returning true marks the error as handled after playback stops, and
							// the preview stays visible.
							video.stopPlayback();
							return true;
						}
					});
				}else {
					Glide.with(mContext).load(coverUrl).apply(new RequestOptions().error(R.drawable.image_default)).into(iv_preview);
				}
			}
			// image_default is shown when the header cannot load, including when no scope-3
			// picture set headUrl.
			Glide.with(mContext).load(headUrl).apply(new RequestOptions().error(R.drawable.image_default)).into(iv_header);
		}
		// The column is requested by the id held in params even when there are no pictures. The
		// work runs on the io thread, and the result is delivered on the main thread because the
		// callback touches views.
		UserApi.getInstance().getHomeLanmu(Long.valueOf(bean.getParams())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<LanmuHomeBean>() {

			@Override
			public void onSuccesss(final LanmuHomeBean lanmuBean) {
				// setList may collapse the block. The title is still set whenever data is present.
				setList(lanmuBean);
				if (lanmuBean.getData() != null) {
					tv_title.setText(lanmuBean.getData().getName());
				}

			}
		});

		// Both the "more" link and the video open the full column with the same id and name.
		tv_more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(mContext, LanmuActivity.class);
				intent.putExtra("id",bean.getParams());
				intent.putExtra("name",bean.getName());
				mContext.startActivity(intent);

			}
		});
		video.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(mContext, LanmuActivity.class);
				intent.putExtra("id",bean.getParams());
				intent.putExtra("name",bean.getName());
				mContext.startActivity(intent);
			}
		});
	}

	/**
	 * Only an mp4 proxyUrl is affected. When isPlay is true, a video that is already playing is
	 * left alone, and otherwise its path is set again and playback restarts. When isPlay is false,
	 * the video pauses and the preview is shown over it.
	 */
	public void refresh(boolean isPlay) {
		if (video != null) {
			if (!TextUtils.isEmpty(proxyUrl) && proxyUrl.endsWith("mp4")) {

				if (isPlay) {
					if (video.isPlaying()){
						return;
					}else {
						video.setVideoPath(proxyUrl);
						video.start();
						video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
							@Override
							public void onPrepared(MediaPlayer mp) {
								iv_preview.setVisibility(View.GONE);
							}
						});
					}
				} else {
					video.pause();
					iv_preview.setVisibility(View.VISIBLE);
				}
			}
		}
	}


	private void setList(final LanmuHomeBean lanmuBean) {
		// A missing column or an empty article list shrinks the block to height 1 instead of
		// showing an empty row.
		if ((lanmuBean.getData()==null)||lanmuBean.getData().getArticleList().isEmpty()){
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_home_lanmu.getLayoutParams();
			layoutParams.weight=-1;
			layoutParams.height=1;
			ll_home_lanmu.setLayoutParams(layoutParams);
			return;
		}

		// Only the first article is shown and made clickable.
		tv_zatan.setText(lanmuBean.getData().getArticleList().get(0).getName());
		tv_zatan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A null type opens the picture detail with only the article id. Type "1" or "2"
				// opens the course detail with the id as cid plus tagId. Any other type opens the
				// picture detail with tagId added.
				if (lanmuBean.getData().getArticleList().get(0).getType() == null) {
					Intent intent = new Intent(mContext, LanmuDetailPicActivity.class);
					intent.putExtra("aid",lanmuBean.getData().getArticleList().get(0).getArticleId());
					mContext.startActivity(intent);
				} else if (lanmuBean.getData().getArticleList().get(0).getType().equals("1")) {
					Intent intent = new Intent(mContext, ActivityCourseListDetail.class);
					intent.putExtra("cid",lanmuBean.getData().getArticleList().get(0).getArticleId());
					intent.putExtra("tagId", lanmuBean.getData().getArticleList().get(0).getTagId());
					mContext.startActivity(intent);
				} else if (lanmuBean.getData().getArticleList().get(0).getType().equals("2")) {
					Intent intent = new Intent(mContext, ActivityCourseListDetail.class);
					intent.putExtra("cid",lanmuBean.getData().getArticleList().get(0).getArticleId());
					intent.putExtra("tagId",lanmuBean.getData().getArticleList().get(0).getTagId());
					mContext.startActivity(intent);
				} else {
					Intent intent = new Intent(mContext, LanmuDetailPicActivity.class);
					intent.putExtra("aid",lanmuBean.getData().getArticleList().get(0).getArticleId());
					intent.putExtra("tagId",lanmuBean.getData().getArticleList().get(0).getTagId());
					mContext.startActivity(intent);
				}
			}
		});


	}

}
