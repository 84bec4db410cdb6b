/*
 * Shows the user's notes in a two-level list, grouped either by year or by course. The outer
 * RecyclerView gets one row per group from getBijiYear or getBijiCourse. Each row's convert builds
 * an inner RecyclerView and fills it with pages of 10 notes through getListByYear or
 * getListByCourse. Those calls share a per-row list and page counter with the row's "more" button.
 * The tag field records the active grouping, so onResume and deleteBiji reload the right one. From
 * a note, the user can open its detail screen or use a popup to edit or delete it.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.UIUtils;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.BijiCourse;
import com.cr.nxjyz_android.bean.BijiMyBean;
import com.cr.nxjyz_android.bean.BijiYear;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 笔记列表
 */
public class BijiListActivity extends TitleBarActivity {


    /**
     * Holds the total note count text, written only by getNum.
     */
    @BindView(R.id.tv_xinde)
    TextView tv_xinde;
    /**
     * This view and tv_as_class act as the two grouping tabs; onViewClicked swaps their highlight
     * styles.
     */
    @BindView(R.id.tv_as_time)
    TextView tv_as_time;
    @BindView(R.id.tv_as_class)
    TextView tv_as_class;
    /**
     * Outer list with one row per year or course group; each load replaces its adapter.
     */
    @BindView(R.id.recy)
    RecyclerView recy;

    /**
     * 0 按年份
     * 1 按课程
     */
    int tag = 0;

    /**
     * The value is handed to setIdentifier before super.onCreate runs, so it is already set when
     * the base class's own onCreate begins.
     */
    String identifier = "PHeartNotes";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mTitle.setText(getString(R.string.biji));
        // The layout manager is set only once; setListYear and setListCourse later swap just the
        // adapter.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recy.setLayoutManager(manager);
    }

    /**
     * Both requests run on every resume, so the list reloads after returning from the create, edit
     * or detail screens. The list reloaded matches the tab that is highlighted, as held in tag.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The count is refreshed on every resume, whichever tab is active.
        getNum();
        if (tag == 0) {
            getListYear();
        } else {
            getListCourse();
        }
    }

    /**
     * Both tabs share this handler. The tapped tab gets the orange background and white text, and
     * the other goes back to gray. Loading a grouping builds a new outer adapter, so any expanded
     * rows and extra pages of the previous grouping are discarded.
     */
    @OnClick({R.id.tv_as_time, R.id.tv_as_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_as_time:

                tv_as_time.setBackground(getResources().getDrawable(R.drawable.bg_ff4600_4dp));
                tv_as_time.setTextColor(getResources().getColor(R.color.white));
                tv_as_class.setBackground(getResources().getDrawable(R.drawable.bg_f0f0f0_4dp));
                tv_as_class.setTextColor(getResources().getColor(R.color.gray_b5));
                getListYear();
                // The request above only completes later on the main thread, so tag is already
                // updated before anything can read it again.
                tag = 0;
                break;
            case R.id.tv_as_class:

                tv_as_class.setBackground(getResources().getDrawable(R.drawable.bg_ff4600_4dp));
                tv_as_class.setTextColor(getResources().getColor(R.color.white));
                tv_as_time.setBackground(getResources().getDrawable(R.drawable.bg_f0f0f0_4dp));
                tv_as_time.setTextColor(getResources().getColor(R.color.gray_b5));
                getListCourse();
                tag = 1;
                break;


        }
    }

    //获取笔记总数
    private void getNum() {
        // Builds the text as gy + count + tiaosd, so a "data" of 12 shows the count 12 between
        // those two strings. If the response has no "data" key, fastjson's getInteger returns null
        // and the text shows "null".
        UserApi.getInstance().getBijiNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        tv_xinde.setText(getString(R.string.gy) + object.getInteger("data") + getString(R.string.tiaosd));
                    }
                });
    }

    /**
     * The groups are fetched on an io thread and delivered on the main thread. Only onSuccesss is
     * overridden here, so only a successful response rebuilds the list.
     */
    private void getListYear() {
        UserApi.getInstance().getBijiYear()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BijiYear>() {
                    @Override
                    public void onSuccesss(BijiYear bijiYear) {
                        setListYear(bijiYear);
                    }
                });
    }

    /**
     * Each call to convert starts the row over: page 1, a new empty list, and a fresh request. So
     * a row's loaded pages last only until that row is bound again.
     */
    private void setListYear(BijiYear bijiYear) {

        recy.setAdapter(new RecyclerAdapter<BijiYear.Year>(this, bijiYear.getData(), R.layout.item_biji_my1) {

            @Override
            public void convert(RecycleHolder holder, BijiYear.Year data, int position) {

                if (data != null) {
                    // The page counter is a one-element array so the anonymous "more" listener
                    // below can increment it; a plain local int could not be changed from inside
                    // that inner class.
                    int[] pageNum = new int[]{1};
                    holder.t(R.id.tv_xinde_name, data.getTimeYear() + getString(R.string.nian));
                    holder.t(R.id.tv_xinde_num, data.getCountYear() + getString(R.string.tiaosd));
                    LinearLayout ll_biji = (LinearLayout) holder.getView(R.id.ll_biji);
                    RecyclerView recy_year = (RecyclerView) holder.getView(R.id.recy_biji);
                    TextView tv_more = (TextView) holder.getView(R.id.tv_more);
                    // The inner list gets a new vertical layout manager on every bind of the row.
                    recy_year.setLayoutManager(new LinearLayoutManager(BijiListActivity.this));

                    //点击展开
                    holder.click(R.id.ll_title, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the header flips the note area between VISIBLE and GONE; the
                            // starting state comes from item_biji_my1.
                            ll_biji.setVisibility(ll_biji.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        }
                    });


                    // One list per row is shared by the "more" listener and every page request for
                    // this row. On page 1 it becomes the inner adapter's backing list, and later
                    // pages are appended to it.
                    List<BijiMyBean.Biji> list = new ArrayList<>();
                    //点击更多
                    tv_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The counter is advanced before the request, so the first tap asks
                            // for page 2, the next for page 3, and so on.
                            pageNum[0]++;
                            getListByYear(recy_year, tv_more, data.getTimeYear(), pageNum[0], list);
                        }
                    });

                    // Requests the first page as soon as the row is bound.
                    getListByYear(recy_year, tv_more, data.getTimeYear(), pageNum[0], list);
                }
            }
        });
    }


    //按年份查询笔记列表
    private void getListByYear(RecyclerView recyclerView, TextView tv_more, int year, int pageNum, List<BijiMyBean.Biji> list) {
        // Requests pages of 10. The "more" button stays visible only while a page comes back
        // completely full. For example, a group of 23 notes returns 10, 10 and then 3, so the
        // button hides after the third page. With exactly 10 notes, the button shows once, and the
        // next tap returns an empty page that hides it.
        UserApi.getInstance().getBijiByYear(year, pageNum, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BijiMyBean>() {
                    @Override
                    public void onSuccesss(BijiMyBean bijiMyBean) {

                        if (bijiMyBean.getData().size() == 10) {
                            tv_more.setVisibility(View.VISIBLE);
                        } else {
                            tv_more.setVisibility(View.GONE);
                        }

                        // Page 1 resets the shared list and attaches a new adapter to it. Later
                        // pages go to the else branch, which depends on the adapter created here
                        // already being attached.
                        if (pageNum == 1) {
                            list.clear();
                            list.addAll(bijiMyBean.getData());

                            recyclerView.setAdapter(new RecyclerAdapter<BijiMyBean.Biji>(BijiListActivity.this, list, R.layout.item_biji_my2) {
                                @Override
                                public void convert(RecycleHolder holder, BijiMyBean.Biji data, int position) {

                                    if (data != null) {

                                        holder.t(R.id.tv_time, data.getCreateTime());
                                        // The tag text wraps the name in hash marks, e.g. a name X
                                        // shows as #X#.
                                        holder.t(R.id.tv_tag, "#" + data.getName() + "#");
                                        holder.t(R.id.tv_content, data.getContent());
                                        // Concatenating with an empty string turns the counts into
                                        // text.
                                        holder.t(R.id.tv_comment_num, "" + data.getCommentSum());
                                        holder.t(R.id.tv_zan_num, "" + data.getLikeNumber());
                                        RecyclerView view1 = (RecyclerView) holder.getView(R.id.recy_pic);
                                        // Attachments are laid out in a three-column grid.
                                        view1.setLayoutManager(new GridLayoutManager(BijiListActivity.this, 3));
                                        view1.setAdapter(new RecyclerAdapter<BijiMyBean.Biji.Attachments>(BijiListActivity.this, data.getAttachments(), R.layout.item_biji_pic) {
                                            @Override
                                            public void convert(RecycleHolder holder, BijiMyBean.Biji.Attachments attachments, int position) {
                                                if (data != null) {
                                                    holder.imgNet(R.id.iv_img, attachments.getUrl());
                                                    //只有一张照片时放大显示
                                                    if (data.getAttachments().size() == 1) {
                                                        ImageView view = (ImageView) holder.getView(R.id.iv_img);
                                                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                                                        layoutParams.width = UIUtils.dip2px(BijiListActivity.this, 150);
                                                        layoutParams.height = UIUtils.dip2px(BijiListActivity.this, 200);
                                                        view.setLayoutParams(layoutParams);
                                                    }
                                                }
                                            }
                                        });
                                        ImageView iv_more = (ImageView) holder.getView(R.id.iv_more);
                                        iv_more.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Opens the edit and delete popup next to this
                                                // note's icon.
                                                showPopupWindow(iv_more, data.getExperienceId(),data);
                                            }
                                        });
                                        //设置底部线条的高度
                                        View line = holder.getView(R.id.line_bottom);
                                        LinearLayout ll_biji_content = (LinearLayout) holder.getView(R.id.ll_biji_content);
                                        ViewGroup.LayoutParams para = line.getLayoutParams();
                                        // The content height is only known after layout, so the
                                        // line is sized inside a global layout callback. The
                                        // listener removes itself first, so each registration
                                        // adjusts the line only once. The line is set to the
                                        // content height plus 18 dp; for example, 300 px of
                                        // content at a density where 18 dp is 54 px gives a 354 px
                                        // line.
                                        ll_biji_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                            @Override
                                            public void onGlobalLayout() {
                                                ll_biji_content.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                                para.height = ll_biji_content.getHeight() + UIUtils.dip2px(BijiListActivity.this, 18);
                                                line.setLayoutParams(para);
                                            }
                                        });
                                    }
                                }
                            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                                @Override
                                public void OnItemClickListener(View view, int position) {
                                    Intent intent=new Intent(BijiListActivity.this,BijiDetailActivity.class);
                                    // The note object travels in the Intent, so BijiMyBean.Biji
                                    // must be Serializable or Parcelable.
                                    intent.putExtra("biji",list.get(position));
                                    startActivity(intent);
                                }
                            }));
                        } else {
                            // Later pages are appended to the list the page-1 adapter already
                            // holds, and notifyDataSetChanged redraws the whole inner list.
                            list.addAll(bijiMyBean.getData());
                            Log.i("===", "======list--" + list.size());
                            recyclerView.getAdapter().notifyDataSetChanged();
                        }
                    }
                });
    }



    private void getListCourse() {
        // Same flow as getListYear, but for course groups.
        UserApi.getInstance().getBijiCourse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BijiCourse>() {
                    @Override
                    public void onSuccesss(BijiCourse bijiCourse) {
                        setListCourse(bijiCourse);
                    }
                });
    }

    private void setListCourse(BijiCourse bijiCourse) {

        // Mirrors setListYear: each row shows the course name and pages its notes by courseId,
        // with its own page counter and list kept in this bind call.
        recy.setAdapter(new RecyclerAdapter<BijiCourse.CourseTag>(this, bijiCourse.getData(), R.layout.item_biji_my1) {

            @Override
            public void convert(RecycleHolder holder, BijiCourse.CourseTag data, int position) {

                if (data != null) {
                    int[] pageNum = new int[]{1};
                    holder.t(R.id.tv_xinde_name, data.getNameCourse());
                    holder.t(R.id.tv_xinde_num, data.getCountCourse() + getString(R.string.tiaosd));
                    LinearLayout ll_biji = (LinearLayout) holder.getView(R.id.ll_biji);
                    RecyclerView recy_year = (RecyclerView) holder.getView(R.id.recy_biji);
                    TextView tv_more = (TextView) holder.getView(R.id.tv_more);
                    recy_year.setLayoutManager(new LinearLayoutManager(BijiListActivity.this));

                    //点击展开
                    holder.click(R.id.ll_title, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ll_biji.setVisibility(ll_biji.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        }
                    });


                    // This list is the shared per-row backing list for the course row, used in the
                    // same way as in setListYear.
                    List<BijiMyBean.Biji> list = new ArrayList<>();
                    //点击更多
                    tv_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The counter is advanced before the request, so successive taps ask
                            // for pages 2, 3 and so on.
                            pageNum[0]++;
                            getListByCourse(recy_year, tv_more, data.getCourseId(), pageNum[0], list);
                        }
                    });

                    getListByCourse(recy_year, tv_more, data.getCourseId(), pageNum[0], list);
                }
            }
        });
    }

    //按课程查询笔记列表
    private void getListByCourse(RecyclerView recyclerView, TextView tv_more, long courseId, int pageNum, List<BijiMyBean.Biji> list) {
        // Same paging rules as getListByYear: pages of 10, "more" shown only after a full page,
        // page 1 attaches a new adapter, and later pages append to it.
        UserApi.getInstance().getBijiByCourse(courseId, pageNum, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BijiMyBean>() {
                    @Override
                    public void onSuccesss(BijiMyBean bijiMyBean) {

                        if (bijiMyBean.getData().size() == 10) {
                            tv_more.setVisibility(View.VISIBLE);
                        } else {
                            tv_more.setVisibility(View.GONE);
                        }

                        if (pageNum == 1) {
                            list.clear();
                            list.addAll(bijiMyBean.getData());

                            recyclerView.setAdapter(new RecyclerAdapter<BijiMyBean.Biji>(BijiListActivity.this, list, R.layout.item_biji_my2) {
                                @Override
                                public void convert(RecycleHolder holder, BijiMyBean.Biji data, int position) {

                                    if (data != null) {

                                        holder.t(R.id.tv_time, data.getCreateTime());
                                        holder.t(R.id.tv_tag, "#" + data.getName() + "#");
                                        holder.t(R.id.tv_content, data.getContent());
                                        holder.t(R.id.tv_comment_num, "" + data.getCommentSum());
                                        holder.t(R.id.tv_zan_num, "" + data.getLikeNumber());
                                        RecyclerView view1 = (RecyclerView) holder.getView(R.id.recy_pic);
                                        view1.setLayoutManager(new GridLayoutManager(BijiListActivity.this, 3));
                                        view1.setAdapter(new RecyclerAdapter<BijiMyBean.Biji.Attachments>(BijiListActivity.this, data.getAttachments(), R.layout.item_biji_pic) {
                                            @Override
                                            public void convert(RecycleHolder holder, BijiMyBean.Biji.Attachments attachments, int position) {
                                                if (data != null) {
                                                    holder.imgNet(R.id.iv_img, attachments.getUrl());
                                                    //只有一张照片时放大显示
                                                    if (data.getAttachments().size() == 1) {
                                                        ImageView view = (ImageView) holder.getView(R.id.iv_img);
                                                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                                                        layoutParams.width = UIUtils.dip2px(BijiListActivity.this, 150);
                                                        layoutParams.height = UIUtils.dip2px(BijiListActivity.this, 200);
                                                        view.setLayoutParams(layoutParams);
                                                    }
                                                }
                                            }
                                        });
                                        ImageView iv_more = (ImageView) holder.getView(R.id.iv_more);
                                        iv_more.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showPopupWindow(iv_more, data.getExperienceId(),data);
                                            }
                                        });
                                        //设置底部线条的高度
                                        View line = holder.getView(R.id.line_bottom);
                                        LinearLayout ll_biji_content = (LinearLayout) holder.getView(R.id.ll_biji_content);
                                        ViewGroup.LayoutParams para = line.getLayoutParams();
                                        ll_biji_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                            @Override
                                            public void onGlobalLayout() {
                                                ll_biji_content.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                                para.height = ll_biji_content.getHeight() + UIUtils.dip2px(BijiListActivity.this, 18);
                                                line.setLayoutParams(para);
                                            }
                                        });
                                    }
                                }
                            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                                @Override
                                public void OnItemClickListener(View view, int position) {
                                    Intent intent=new Intent(BijiListActivity.this,BijiDetailActivity.class);
                                    intent.putExtra("biji",list.get(position));
                                    startActivity(intent);
                                }
                            }));
                        } else {
                            // This step depends on page 1's adapter already being attached to
                            // recyclerView.
                            list.addAll(bijiMyBean.getData());
                            Log.i("===", "======list--" + list.size());
                            recyclerView.getAdapter().notifyDataSetChanged();
                        }
                    }
                });
    }


    /**
     * 展示popupwindow
     */
    private void showPopupWindow(ImageView imageView, long experienceId,BijiMyBean.Biji biji) {
        // The layout is inflated without a parent, because the popup supplies the window it is
        // shown in.
        View view = LayoutInflater.from(this).inflate(R.layout.view_edit_biji, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together, focusable, outside-touchable and a fully transparent background let a tap
        // outside the popup dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
        popupWindow.setAnimationStyle(R.style.picker_view_scale_anim);
        // A measure spec of 0 is UNSPECIFIED, which gives the popup's natural size before it is
        // shown. The negative offsets move it left by its own width and up by its own height from
        // the anchor's bottom-left corner, so a 200 by 100 px popup is shifted by (-200, -100).
        view.measure(0, 0);
        popupWindow.showAsDropDown(imageView, -view.getMeasuredWidth(), -view.getMeasuredHeight());

        TextView tv_delete = view.findViewById(R.id.tv_delete);
        TextView tv_edit = view.findViewById(R.id.tv_edit);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before the delete request starts; the list reloads only if
                // the delete succeeds.
                popupWindow.dismiss();
                deleteBiji(experienceId);
            }
        });
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // identifier is a static field of BijiCreateActivity, so it is set here, before
                // the Intent starts that screen.
                BijiCreateActivity.identifier="PModifyHeartNotes";
                Intent intent=new Intent(BijiListActivity.this,BijiCreateActivity.class);
                intent.putExtra("id",experienceId);
                intent.putExtra("biji",biji);
                startActivity(intent);
            }
        });
    }

    //删除笔记信息
    private void deleteBiji(long experienceId) {
        UserApi.getInstance().deleteBiji(experienceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        // A successful delete rebuilds the outer list for the active grouping, so
                        // every row is refetched from page 1.
                        if (tag == 0) {//按年份排序
                            getListYear();
                        } else {//按课程排序
                            getListCourse();
                        }
                    }
                });
    }

    @Override
    public int getContentLayout() {
        // The base class shows this layout, which provides every view bound above.
        return R.layout.activity_biji_list;
    }
}
