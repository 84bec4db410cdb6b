/*
 * Shows a banner carousel above a paged list of teachers who can be followed or opened. The banner
 * loads once when the view is created. The teacher list reloads from page 1 on each resume and
 * each pull-to-refresh, and loads the next page when scrolling stops near the end while
 * canLoadMore is true. mPageNo and canLoadMore are shared by the refresh handler, the scroll
 * listener and setList. setList moves the page forward and allows further loading only after a
 * full page of 10. The follow button calls the server and then redraws only that teacher's row.
 */
package com.cr.nxjyz_android.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.TeacherColumnActivity;
import com.cr.nxjyz_android.activity.WebviewCommonActivity;
import com.cr.nxjyz_android.adapter.TeacherColumnHomeAdapter;
import com.cr.nxjyz_android.base.BaseFragment;
import com.cr.nxjyz_android.bean.BannerBean;
import com.cr.nxjyz_android.bean.TeacherColumnRecommendListBean;
import com.cr.nxjyz_android.helper.GlideImageLoader;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.net.RxUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class ClassTeachercolumnFragment extends BaseFragment {
  @BindView(R.id.banner)
  Banner banner;
  @BindView(R.id.recy)
  RecyclerView recy;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refresh_layout;
  @BindView(R.id.rl_empty)
  RelativeLayout rl_empty;

  TeacherColumnHomeAdapter adapter;
  /**
   * The next page to request. It is reset to 1 by refresh and by resume, and setList increments it
   * after each response.
   */
  private int mPageNo = 1;
  //按顺序，分页
  private boolean canLoadMore = false;
  /**
   * Given to the adapter in initView and only changed in place afterwards, so notify calls redraw
   * it.
   */
  private List<TeacherColumnRecommendListBean.TeacherColumnRecommend> mList = new ArrayList<>();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_class_teachercolumn, null);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
    getBanner();
  }

  private void getBanner() {
    UserApi.getInstance().getBanner(5)
            .compose(RxUtil.rxSchedulerHelper(bindToLifecycle()))
            .subscribe(new MyObserver<BannerBean>() {
              @Override
              public void onSuccesss(BannerBean bannerBean) {
                setBanner(bannerBean);
              }
            });
  }

  private void setBanner(final BannerBean bannerBean) {
    // A null response or an empty data list hides the banner and skips setup.
    if (bannerBean == null || bannerBean.getData().size() == 0) {
      banner.setVisibility(View.GONE);
      return;
    }
    banner.setVisibility(View.VISIBLE);
    List<String> images = new ArrayList<>();
    for (int i = 0; i < bannerBean.getData().size(); i++) {
      // Uri.encode leaves the listed characters unchanged, so URL separators and existing
      // %-escapes survive. Other characters are encoded; for example "a b.jpg" becomes
      // "a%20b.jpg".
      images.add(Uri.encode(bannerBean.getData().get(i).getAttachmentUrl(), "-![.:/,%?&=]"));
    }
    banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
    banner.setImageLoader(new GlideImageLoader());
    banner.setImages(images);
    banner.setBannerAnimation(Transformer.Default);
    banner.isAutoPlay(true);
    // Slides advance every 3000 ms.
    banner.setDelayTime(3000);
    banner.setIndicatorGravity(BannerConfig.CENTER);
    banner.start();
    banner.setOnBannerListener(new OnBannerListener() {
      @Override
      public void OnBannerClick(int position) {
        // The images list was built in data order, so position indexes bannerBean's data directly.
        // An empty link ignores the tap.
        if (TextUtils.isEmpty(bannerBean.getData().get(position).getLinkUrl())) {
          return;
        }
        Intent intent = new Intent(getActivity(), WebviewCommonActivity.class);
        intent.putExtra("title", bannerBean.getData().get(position).getPictureName());
        intent.putExtra("url", bannerBean.getData().get(position).getLinkUrl());
        startActivity(intent);
      }
    });

  }

  private void initView() {
    recy.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapter = new TeacherColumnHomeAdapter(mList);
    recy.setAdapter(adapter);
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The follow button toggles on the isAttention flag. A tap on ll_root opens the teacher's
        // column with the id sent as "tid". The two view ids are checked separately.
        if (view.getId() == R.id.tv_follow) {
          //是否关注(0:未关注，1:已关注)
          if (mList.get(position).getIsAttention() == 1) {
            followCancelTeacher(mList.get(position).getId(), position);
          } else {
            followTeacher(mList.get(position).getId(), position);
          }
        }
        if (view.getId() == R.id.ll_root) {
          Intent intent = new Intent(getActivity(), TeacherColumnActivity.class);
          intent.putExtra("tid", mList.get(position).getId());
          startActivity(intent);
        }
      }
    });

    refresh_layout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to page 1 makes setList replace the list, and clearing canLoadMore blocks
        // scroll loading until the response arrives. finishRefresh(1000) ends the animation after
        // a fixed delay, whether or not the data has come back.
        mPageNo = 1;
        canLoadMore = false;
        getTeacherList();
        refresh_layout.finishRefresh(1000);
      }
    });
    recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        int totalItemCount = recyclerView.getAdapter().getItemCount();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        int childCount = recyclerView.getChildCount();
        // More loads only when scrolling settles, the last visible item is within the final two
        // (with 20 items, position 18 or later), and more than one child is laid out.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisible >= totalItemCount - 2 && childCount > 1) {
          if (canLoadMore) {
            canLoadMore = false;
            getTeacherList();
          }
        }
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each resume reloads page 1, which replaces the whole list, including follow flags.
    mPageNo = 1;
    getTeacherList();
  }

  /**
   * 老师列表数据
   */
  private void getTeacherList() {
    // The page size of 10 matches the full-page test in setList that sets canLoadMore.
    UserApi.getInstance().getTeacherList(mPageNo, 10)
            .compose(RxUtil.rxSchedulerHelper(bindToLifecycle()))
            .subscribe(new MyObserver<TeacherColumnRecommendListBean>() {
              @Override
              public void onSuccesss(TeacherColumnRecommendListBean teacherColumnRecommendListBean) {
                setList(teacherColumnRecommendListBean);
              }
            });
  }

  private void setList(TeacherColumnRecommendListBean teacherColumnRecommendListBean) {
    List<TeacherColumnRecommendListBean.TeacherColumnRecommend> list = teacherColumnRecommendListBean.getData();
    //分页
    canLoadMore = (list != null && list.size() == 10);
    // Page 1 replaces the list. The empty view is shown only then, and hidden again once data
    // arrives.
    if (mPageNo == 1) {
      mList.clear();
      if (list == null || list.size() == 0) {
        rl_empty.setVisibility(View.VISIBLE);
      } else {
        rl_empty.setVisibility(View.GONE);
      }
    }
    // Later pages are appended. A null list adds nothing.
    if (list != null) {
      mList.addAll(list);
    }
    // The page advances after every response, even an empty one. After a full page 1, mPageNo
    // becomes 2.
    mPageNo++;
    adapter.notifyDataSetChanged();
  }


  //关注老师
  private void followTeacher(long id, final int position) {
    UserApi.getInstance().followTeacher(id, 1)
            .compose(RxUtil.rxSchedulerHelper(bindToLifecycle()))
            .subscribe(new MyObserver<JSONObject>() {
              @Override
              public void onSuccesss(JSONObject obj) {
                // position was captured when the button was tapped. Only that row's flag changes
                // and only that row rebinds.
                mList.get(position).setIsAttention(1);
                adapter.notifyItemChanged(position);
              }
            });
  }

  //取消关注
  private void followCancelTeacher(long id, final int position) {
    UserApi.getInstance().followCancelTeacher(id, 1)
            .compose(RxUtil.rxSchedulerHelper(bindToLifecycle()))
            .subscribe(new MyObserver<JSONObject>() {
              @Override
              public void onSuccesss(JSONObject obj) {
                // Sets the flag back to 0 and rebinds only that row, the mirror of followTeacher.
                mList.get(position).setIsAttention(0);
                adapter.notifyItemChanged(position);
              }
            });
  }
}
