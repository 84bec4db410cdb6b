/*
 * Screen for the user's homework, with three sections that are loaded independently when it is
 * created: the five latest homework events, a paged list of unsubmitted homework, and a two-column
 * grid of courses with per-course counts. The unsubmitted list is the only stateful section. The
 * fields page and sortOrder drive its request, and workList is the one list instance behind its
 * adapter, so page 1 replaces the contents and later pages append. The sort labels, the "more"
 * button and a WorkChangeEventBean on EventBus all change page and reload that list. The
 * unsubmitted-count badge is fetched again on every onResume.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.UserApi;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.CourseWorkBean;
import com.cr.nxjyz_android.bean.DynamicBean;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.bean.WorkBean;
import com.cr.nxjyz_android.bean.WorkChangeEventBean;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 作业
 */
public class WorkActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recy_dynamic)
    RecyclerView recy_dynamic;
    @BindView(R.id.tv_as_default)
    TextView tv_as_default;
    @BindView(R.id.tv_as_course)
    TextView tv_as_course;
    @BindView(R.id.recy_work_postno)
    RecyclerView recy_work_postno;
    @BindView(R.id.tv_more)
    TextView tv_more;
    /**
     * Page of the unsubmitted list to request next. It is reset to 1 by a sort change or a change
     * event, raised by tv_more and rolled back on a failed load, never going below 1.
     */
    private int page = 1;
    /**
     * Backs the adapter of recy_work_postno. It is mutated in place, never reassigned, so
     * notifyDataSetChanged shows its current contents and click positions index into it.
     */
    private List<WorkBean.Work> workList = new ArrayList<>();
    // 排序  1按创建时间  2按发布课程
    private int sortOrder = 1;
    @BindView(R.id.tv_nopost_num)
    TextView tv_nopost_num;
    @BindView(R.id.recy_class)
    RecyclerView recy_class;
    @BindView(R.id.rl_empty1)
    RelativeLayout rl_empty1;
    @BindView(R.id.rl_empty2)
    RelativeLayout rl_empty2;
    @BindView(R.id.rl_empty3)
    RelativeLayout rl_empty3;

    String identifier = "PWork";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate, so the identifier is already set when the base class's
        // creation code runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        // Must run before any bound field is touched. title and the RecyclerViews below are null
        // until this call.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so change events stop reaching the screen once
        // it is destroyed.
        EventBus.getDefault().register(this);
        title.setText("作业");
        recy_dynamic.setLayoutManager(new LinearLayoutManager(this));
        recy_work_postno.setLayoutManager(new LinearLayoutManager(this));
        recy_class.setLayoutManager(new GridLayoutManager(this,2));
        // The three requests run in parallel, and each callback updates only its own section, so
        // the order in which they finish does not matter.
        getDynamicList();
        getWorkListNoPost();
        getCourseList();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // 获取未提交作业数量
        getWorkNum();
    }
    private void getWorkNum() {
        UserApi.getInstance().getWorkNoPostNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        int num = obj.getInteger("data");
                        // A count of 0 hides the badge with INVISIBLE, which keeps its layout
                        // space. Any other count is shown as text, so 3 becomes "3".
                        if (num==0){
                            tv_nopost_num.setVisibility(View.INVISIBLE);
                        }else {
                            tv_nopost_num.setText(num+"");
                            tv_nopost_num.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    // 动态
    private void getDynamicList(){
        // Page 1 with size 5 shows only the latest five events. This section has no paging.
        UserApi.getInstance().getDynamicList(1,5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<DynamicBean>() {
                    @Override
                    public void onSuccesss(DynamicBean dynamicBeans) {
                        // With null or empty data only the placeholder is shown, and no adapter is
                        // set.
                        if (dynamicBeans.getData()!=null&&dynamicBeans.getData().size()>0){
                            rl_empty1.setVisibility(View.GONE);
                            setDynamicList(dynamicBeans);
                        }else {
                            rl_empty1.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
    private void setDynamicList(DynamicBean dynamicBeans){
        // A new adapter is built on each call, directly over the response's own list.
        recy_dynamic.setAdapter(new RecyclerAdapter<DynamicBean.Dynamic>(this,dynamicBeans.getData(),R.layout.item_work_dynamic){
            @Override
            public void convert(RecycleHolder holder, DynamicBean.Dynamic dynamicBean, int position) {
                if (dynamicBean!=null){
                    // Types "1" and "2" share an icon, while "3", "4" and "5" each have their own.
                    // Any other type sets no icon here.
                    if (dynamicBean.getDynamicType().equals("1")||dynamicBean.getDynamicType().equals("2")){
                        holder.setSrc(R.id.iv_status, R.mipmap.ic_workdynamic1);
                    }else if (dynamicBean.getDynamicType().equals("3")){
                        holder.setSrc(R.id.iv_status, R.mipmap.ic_workdynamic3);
                    }else if (dynamicBean.getDynamicType().equals("4")){
                        holder.setSrc(R.id.iv_status, R.mipmap.ic_workdynamic4);
                    }else if (dynamicBean.getDynamicType().equals("5")){
                        holder.setSrc(R.id.iv_status, R.mipmap.ic_workdynamic5);
                    }
                    holder.setText2(R.id.tv_title,dynamicBean.getDynamicContent());
                    holder.setText2(R.id.tv_time,dynamicBean.getDynamicTime());
                }
            }

        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View v, int position) {
                // 作业详情
                Intent intent = new Intent(WorkActivity.this,WorkDetailActivity.class);
                // The position indexes the same list the adapter was built from, so the clicked
                // event's assignment id is sent as the "id" extra.
                intent.putExtra("id",dynamicBeans.getData().get(position).getAssignmentId());
                startActivity(intent);
            }
        }));
    }

    // 未提交作业列表
    private void getWorkListNoPost(){
      // Page size 5, list type 1 and courseId 0 (all courses) are fixed here; page and sortOrder
      // come from the current state.
      UserApi.getInstance().getWorkListByCourse(page,5,sortOrder,1,0)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new MyObserver<WorkBean>() {
                  @Override
                  public void onSuccesss(WorkBean workBean) {
                      // A non-empty page is rendered, then tv_more is shown only when the page
                      // came back full. For example, 5 items show it and 3 items hide it.
                      if (workBean.getData()!=null&&workBean.getData().size()>0){
                          rl_empty2.setVisibility(View.GONE);
                          setWorkListNoPost(workBean);
                          // 满一页时可能还有更多
                          if (workBean.getData().size()==5){
                              tv_more.setVisibility(View.VISIBLE);
                          }else {
                              tv_more.setVisibility(View.GONE);
                          }
                      }else if (page==1){
                          rl_empty2.setVisibility(View.VISIBLE);
                          workList.clear();
                          // The adapter does not exist yet if the very first load comes back
                          // empty.
                          if (recy_work_postno.getAdapter()!=null){
                              recy_work_postno.getAdapter().notifyDataSetChanged();
                          }
                          tv_more.setVisibility(View.GONE);
                      }
                  }

                  @Override
                  public void onError(Throwable e) {
                      super.onError(e);
                      // Undoes the page++ done by tv_more, so the next tap asks for the same page
                      // again. The guard keeps page at 1 or more.
                      if (page > 1) page--;
                  }

                  @Override
                  protected void onFaild(int code, boolean isShowMsg, String msg) {
                      super.onFaild(code, isShowMsg, msg);
                      // Same rollback for the observer's other failure path.
                      if (page > 1) page--;
                  }
              });
    }
    private void setWorkListNoPost(WorkBean workBean){
        // Page 1 replaces the list contents, for a first load, a sort change or a change event,
        // while any later page appends.
        if (page ==1){
            workList.clear();
            workList.addAll(workBean.getData());
            // The adapter is created once around workList. Later page-1 loads only refill the list
            // and notify.
            if (recy_work_postno.getAdapter()==null){
                recy_work_postno.setAdapter(new RecyclerAdapter<WorkBean.Work>(this,workList,R.layout.item_work_nopost){
                    @Override
                    public void convert(RecycleHolder holder, WorkBean.Work work, int position) {
                        if (work!=null){
                            // 提交平台   0：线上提交  1,线下提交
                            if (work.getSubmitWay()==0){
                                holder.setSrc(R.id.iv_type, R.mipmap.ic_post_lineon);
                            }else {
                                holder.setSrc(R.id.iv_type, R.mipmap.ic_post_lineoff);
                            }
                            holder.setText2(R.id.tv_title,work.getName());
                            // Uses the section name when present and falls back to the course
                            // name, then adds the teacher. For example, section "", course "C1"
                            // and teacher "T1" give "C1-T1".
                            holder.setText2(R.id.tv_coursename,(TextUtils.isEmpty(work.getCourseSectionName())?work.getCourseName():work.getCourseSectionName())+"-"+work.getTeacherName());
                            // Shows the update time when one exists, otherwise the creation time.
                            if (TextUtils.isEmpty(work.getUpdateTime())){
                                holder.setText2(R.id.tv_time_create,"于 "+work.getCreateTime()+"发布");
                            }else {
                                holder.setText2(R.id.tv_time_create,"于 "+work.getUpdateTime()+"更新");
                            }
                            holder.setText2(R.id.tv_time_end,"于 "+work.getEndTime()+"截至");
                        }
                    }
                }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClickListener(View v, int position) {
                        // 作业详情
                        Intent intent = new Intent(WorkActivity.this,WorkDetailActivity.class);
                        // Reads from workList, so positions stay correct after later pages are
                        // appended.
                        intent.putExtra("id",workList.get(position).getAssignmentId());
                        startActivity(intent);
                    }
                }));
            }else {
                recy_work_postno.getAdapter().notifyDataSetChanged();
            }
        }else {
            // Relies on the adapter created by an earlier page-1 load, since it is not
            // null-checked on this path.
            workList.addAll(workBean.getData());
            recy_work_postno.getAdapter().notifyDataSetChanged();
        }
    }

    // 课程列表
    private void getCourseList (){
        UserApi.getInstance().getCourseWorkList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<CourseWorkBean>() {
                    @Override
                    public void onSuccesss(CourseWorkBean courseWorkBeans) {
                        // Same rule as the other sections: with null or empty data only the
                        // placeholder is shown.
                        if (courseWorkBeans.getData()!=null&&!courseWorkBeans.getData().isEmpty()){
                            rl_empty3.setVisibility(View.GONE);
                            setCourseList(courseWorkBeans);;
                        }else {
                            rl_empty3.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
    private void setCourseList(CourseWorkBean courseWorkBeans){
        recy_class.setAdapter(new RecyclerAdapter<CourseWorkBean.CourseWork>(this,courseWorkBeans.getData(),R.layout.item_coursework){
            @Override
            public void convert(RecycleHolder holder, CourseWorkBean.CourseWork courseWork, int position) {
                if (courseWork!=null){
                    holder.setText2(R.id.tv_coursename,courseWork.getName());
                    holder.setText2(R.id.tv_nopost,"未提交 "+courseWork.getUnCommitSum());
                    holder.setText2(R.id.tv_correcting,"批改中 "+courseWork.getCorrectingSum());
                    holder.setText2(R.id.tv_corrected,"已批改 "+courseWork.getAlreadyCorrectionSum());
                    ImageView imageView = (ImageView)holder.getView(R.id.iv_img);
                    // Characters outside Uri.encode's default set and this allow-list get
                    // percent-escaped. A space becomes %20, while URL punctuation such as ":",
                    // "/", "?" and "&" stays as is, and "%" is kept so already-escaped sequences
                    // are not escaped twice.
                    String urlEncode = Uri.encode(courseWork.getCoverUrl(),"-![.:/,%?&=]");
                    // Glide shows the fallback image from error() when the cover fails to load.
                    Glide.with(WorkActivity.this).load(urlEncode)
                            .apply(new RequestOptions().
                                    error(R.mipmap.ic_course_lineoff))
                            .into(imageView);
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View v, int position) {
                // 跳转班级列表
                Intent intent = new Intent(WorkActivity.this,ClassListActivity.class);
                // Sends the course id of the tapped position as the "id" extra.
                intent.putExtra("id",courseWorkBeans.getData().get(position).getId());
                startActivity(intent);
            }
        }));
    }

    @OnClick({
            R.id.nav_back,  // 返回
            R.id.tv_work_all, // 查看全部作业
            R.id.tv_as_default, // 按发布时间
            R.id.tv_as_course, // 按发布课程
            R.id.tv_more, // 加载更多
    })
    public void onViewClicked(View view) {
        // Only the tv_work_all branch fills this.
        PointData pointData;
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.tv_work_all: // 作业列表
                startActivity(new Intent(this,WorkListActivity.class));
                // 埋点
                pointData = new PointData();
                pointData.setIdentifier("FWorkNoSubmitAll");
                pointData.setTimeActive(System.currentTimeMillis());
                pointData.setTimeLeave(0);
                pointData.setAccessPath(getPath());
                App.pointDataList.add(pointData);
                break;
            case R.id.tv_as_default: // 按发布时间排序
                // Highlights this label and greys the other, and swaps the trailing icons to
                // match.
                tv_as_default.setTextColor(Color.parseColor("#ff8000"));
                tv_as_course.setTextColor(Color.parseColor("#999999"));
                tv_as_default.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.ic_qiehuan),null);
                tv_as_course.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.ic_qiehuan_gray),null);
                // page must return to 1 before reloading, or the newly sorted results would be
                // appended to the old ones.
                sortOrder = 1;
                page=1;
                getWorkListNoPost();
                break;
            case R.id.tv_as_course: // 按发布课程排序
                tv_as_default.setTextColor(Color.parseColor("#999999"));
                tv_as_course.setTextColor(Color.parseColor("#ff8000"));
                tv_as_course.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.ic_qiehuan),null);
                tv_as_default.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.ic_qiehuan_gray),null);
                // Same reset as above, with sort order 2.
                sortOrder = 2;
                page=1;
                getWorkListNoPost();
                break;
            case R.id.tv_more:
                // The page grows before the request; a failed load rolls it back, while an empty
                // load is not rolled back, so the next tap then skips ahead.
                page++;
                getWorkListNoPost();
                break;

        }

    }
    // 作业变动后重新获取未提交作业
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenInvalid(WorkChangeEventBean eventBean) {
       // Resets to the first page so the reload replaces the list. sortOrder is left as it is.
       page = 1;
       getWorkListNoPost();
    }

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_work;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from onCreate.
        EventBus.getDefault().unregister(this);
    }
}
