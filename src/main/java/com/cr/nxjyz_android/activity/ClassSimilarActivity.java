/*
 * Shows one course and a list of courses similar to it, fetched by the course id this screen was
 * opened with. onCreate reads the id, binds views and calls getData, which requests the data off
 * the main thread and, on success, fills the top card and hands the similar list to
 * setSimilarList. Tapping a list row or the top card opens ClassListActivity with that course's id
 * under the key "id".
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.UserApi;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.ClassSimilarBean;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 相似课程
 */
public class ClassSimilarActivity extends BaseActivity {
    @BindView(R.id.nav_back)
    ImageView nav_back;
    @BindView(R.id.tv_similar_num)
    TextView tv_similar_num;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.tv_tag1)
    TextView tv_tag1;
    @BindView(R.id.tv_tag2)
    TextView tv_tag2;
    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.recy_similar)
    RecyclerView recy_similar;

    /**
     * Stays 0 when the starting intent carries no "id" extra; that 0 is then sent as-is to the
     * request and to the top card's click.
     */
    private long courseId = 0;
    String identifier="PSimilarCourses";

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_class_similar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the identifier is already in place while the base onCreate
        // runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the content view; before this call they are null.
        ButterKnife.bind(this);

        courseId = getIntent().getLongExtra("id", 0);
        recy_similar.setLayoutManager(new LinearLayoutManager(this));
        getData();
    }

    /**
     * 获取相似课程数据
     */
    private void getData() {
        // The request runs on an io thread and its result is observed on the main thread, so
        // onSuccesss may touch views directly.
        UserApi.getInstance().getClassSimilar(courseId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<ClassSimilarBean>() {
            @Override
            public void onSuccesss(ClassSimilarBean classSimilarBean) {
                Glide.with(ClassSimilarActivity.this).load(classSimilarBean.getData().getCourseVo().getSmallCoverUrl())
                        .apply(new RequestOptions().error(R.drawable.image_default)).into(iv_img);
                tv_class_name.setText(classSimilarBean.getData().getCourseVo().getName());
                tv_author.setText(classSimilarBean.getData().getCourseVo().getTeacherName());
                tv_tag1.setText(classSimilarBean.getData().getCourseVo().getCourseCategory());
                tv_tag2.setText(classSimilarBean.getData().getCourseVo().getCourseNature());

                // The top card shows the queried course from getCourseVo, while the rows come from
                // the separate getCourseVos list.
                setSimilarList(classSimilarBean.getData().getCourseVos());
            }
        });
    }

    /**
     * 设置相似课程
     */
    private void setSimilarList(List<ClassSimilarBean.ClassSimilar.CourseVo> courseVos) {
        // Each row reuses the item_class_plan layout; convert writes cover, name, both tags and
        // teacher into it and skips null entries.
        recy_similar.setAdapter(new RecyclerAdapter<ClassSimilarBean.ClassSimilar.CourseVo>(this, courseVos, R.layout.item_class_plan) {

            @Override
            public void convert(RecycleHolder holder, ClassSimilarBean.ClassSimilar.CourseVo bean, int position) {
                if (bean != null) {
                    holder.imgNet(R.id.iv_img, bean.getSmallCoverUrl());
                    holder.t(R.id.tv_class_name, bean.getName());
                    holder.t(R.id.tv_tag1, bean.getCourseCategory());
                    holder.t(R.id.tv_tag2, bean.getCourseNature());
                    holder.t(R.id.tv_author, bean.getTeacherName());
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                Intent intent = new Intent(ClassSimilarActivity.this, ClassListActivity.class);
                // position indexes the same courseVos list the adapter was built from, so tapping
                // row 3 opens the id of courseVos.get(3).
                intent.putExtra("id", courseVos.get(position).getId());
                startActivity(intent);
            }
        }));
    }


    @OnClick({R.id.nav_back,R.id.ll_classtop})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.nav_back) {
            finish();
        }else if(id==R.id.ll_classtop){
            // The top card opens the list screen for the course this page was queried with, not
            // one of the similar ones.
            Intent intent = new Intent(ClassSimilarActivity.this, ClassListActivity.class);
            intent.putExtra("id", courseId);
            startActivity(intent);
        }
    }
}
