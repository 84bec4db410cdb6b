/*
 * Shows one article's play list. onCreate reads the id from the "cid" intent extra, binds the
 * views and calls initView, which sets up the list and calls getData. getData requests the list on
 * an IO thread and, back on the main thread, binds each entry's cover, title, like, comment and
 * collect counts, and its like and collect icons. A failure callback closes the loading state and
 * toasts its message; an error only closes the loading state.
 */
package com.cr.nxjyz_android.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.CourseDetailBean;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ActivityCourseDetail extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.list_content)
    RecyclerView list_content;

    /**
     * Screen key sent with each play-list request.
     */
    String identifier = "PCousrDetail";
    /**
     * The article whose play list is requested; onCreate sets it to cid.
     */
    private long articleId = 0;
    /**
     * Page number sent with the request; nothing in this class changes it, so only page 1 is
     * fetched.
     */
    private int page = 1;
    private long cid;

    /**
     * 课程详情页
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // A missing extra yields 0, which is then sent as the article id.
        cid = getIntent().getLongExtra("cid", 0);
        articleId = cid;
        initView();
    }

    /**
     * This holds the list setup and the first request; onCreate calls it.
     */
    private void initView() {
        list_content.setLayoutManager(new LinearLayoutManager(mActivity));
        getData();
    }

    private void getData() {
        // The request runs on an IO thread and its callbacks on the main thread, where the list
        // adapter is set.
        UserApi.getInstance().getArticlePlayList(identifier, articleId, page)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<CourseDetailBean>() {
                    @Override
                    public void onSuccesss(CourseDetailBean detailBean) {
                        //设置适配器
                        RecyclerAdapter<CourseDetailBean.DataBean> dishAdapter = new RecyclerAdapter<CourseDetailBean.DataBean>(mActivity, detailBean.getData(), R.layout.stu_audio_detail) {
                            @Override
                            public void convert(RecycleHolder holder, final CourseDetailBean.DataBean attachments, final int position) {
                                ImageView img = (ImageView) holder.getView(R.id.stu_img);
                                ImageView iv_zan = (ImageView) holder.getView(R.id.iv_zan);
                                ImageView iv_pl = (ImageView) holder.getView(R.id.iv_pl);
                                ImageView iv_sc = (ImageView) holder.getView(R.id.iv_sc);

                                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                                TextView tv_num_zan = (TextView) holder.getView(R.id.tv_num_zan);
                                TextView tv_num_pl = (TextView) holder.getView(R.id.tv_num_pl);
                                TextView tv_num_sc = (TextView) holder.getView(R.id.tv_num_sc);
                                // Characters in the allowed set are kept as they are so the URL's
                                // structure survives, while others such as spaces are
                                // percent-encoded. A failed load shows image_default.
                                String encode = Uri.encode(attachments.getCoverUrl(), "-![.:/,%?&=]");
                                Glide.with(mActivity).load(encode).apply(new RequestOptions().error(R.drawable.image_default)).into(img);
                                tv_title.setText(attachments.getName());
                                tv_num_zan.setText(attachments.getLikeSum() + "");
                                tv_num_pl.setText(attachments.getCommentSum() + "");
                                tv_num_sc.setText(attachments.getCollectSum() + "");
                                // A flag of 0 shows the unset icon and any other value the set
                                // one; the collect icon below follows the same rule.
                                if (attachments.getIsAppLike() == 0) {
                                    iv_zan.setImageResource(R.mipmap.stu_zan_f);
                                } else {
                                    iv_zan.setImageResource(R.mipmap.zan_t);
                                }
                                if (attachments.getIsAppCollect() == 0) {
                                    iv_sc.setImageResource(R.mipmap.stu_sc_f);
                                } else {
                                    iv_sc.setImageResource(R.mipmap.sc_t);
                                }
                            }
                        };

                        list_content.setAdapter(dishAdapter);
                    }


                    @Override
                    protected void onFaild(int errorCode, boolean isPrompt, String msg) {
                        super.onFaild(errorCode, isPrompt, msg);
                        dismissLoading();
                        ToastUtils.toastShort(ActivityCourseDetail.this,msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });

    }

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_audio_detail;
    }
}
