/*
 * Shows one self-arranged internship application, loaded by the id passed in the intent, and lets
 * the student edit, save, submit, cancel or delete it. onCreate reads the id and calls getInfo.
 * getInfo stores the response in internshipByMyDetailBean and calls initView, which fills the
 * form, turns editing on or off from the status code, and builds the review-flow list and seven
 * image grids. The click handler and editOrApply all read and write that shared bean, so they
 * depend on initView having run. Every write that succeeds posts IsRefreshEventBean(1) on EventBus
 * so other screens can reload.
 */
package com.cr.nxjyz_android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.IsBymyImageAdapter;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.CommonSelectBean;
import com.cr.nxjyz_android.bean.InternshipByMyDetailBean;
import com.cr.nxjyz_android.bean.IsRefreshEventBean;
import com.cr.nxjyz_android.dialog.CommonSelectBottomDialog;
import com.cr.nxjyz_android.helper.ToastUtil;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.widget.FullyGridLayoutManager;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

import ystar.utils.PictureSelectorUtils;

/**
 * Editable only while the status is "1", "2" or "3". Under "4" and "5" every action and input is
 * switched off, and "5" swaps the action row for a delete link.
 */
public class InternshipByMyDetailActivity extends TitleBarActivity {
    @BindView(R.id.recy_flow)
    RecyclerView recy_flow;
    @BindView(R.id.recy_comment)
    RecyclerView recy_comment;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_shenqingxuesheng)
    TextView tv_shenqingxuesheng;
    @BindView(R.id.tv_xuenianxueqi)
    TextView tv_xuenianxueqi;
    @BindView(R.id.tv_shixileixing)
    TextView tv_shixileixing;
    @BindView(R.id.tv_shixishijian_begin)
    TextView tv_shixishijian_begin;
    @BindView(R.id.tv_shixishijian_end)
    TextView tv_shixishijian_end;
    @BindView(R.id.recy1)
    RecyclerView recy1;
    @BindView(R.id.recy2)
    RecyclerView recy2;
    @BindView(R.id.recy3)
    RecyclerView recy3;
    @BindView(R.id.recy4)
    RecyclerView recy4;
    @BindView(R.id.recy5)
    RecyclerView recy5;
    @BindView(R.id.recy6)
    RecyclerView recy6;
    @BindView(R.id.recy7)
    RecyclerView recy7;
    @BindView(R.id.edit_shixiqiye)
    EditText edit_shixiqiye;
    @BindView(R.id.edit_qiyelianxiren)
    EditText edit_qiyelianxiren;
    @BindView(R.id.edit_lianxirendianhua)
    EditText edit_lianxirendianhua;
    @BindView(R.id.edit_gongzuogangwei)
    EditText edit_gongzuogangwei;
    @BindView(R.id.edit_gongzuodidian)
    EditText edit_gongzuodidian;
    @BindView(R.id.iv_baocun)
    ImageView iv_baocun;
    @BindView(R.id.iv_chexiao)
    ImageView iv_chexiao;
    @BindView(R.id.iv_tijiao)
    ImageView iv_tijiao;
    @BindView(R.id.ll_do)
    LinearLayout ll_do;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    /**
     * Null until getInfo succeeds. The click handlers, editOrApply and the picker callbacks all
     * dereference it, so they assume initView has already run.
     */
    InternshipByMyDetailBean internshipByMyDetailBean;
    /**
     * Replaced in onCreate by the intent extra. getInfo, editOrApply and chexiao pass it to
     * Long.parseLong, so it must be a numeric string; the delete call sends it as a string.
     */
    String id = "0";
    /**
     * Academic year-semester options, loaded only when the record is editable. While it is empty,
     * tapping the field shows a toast instead of opening the dialog.
     */
    List<CommonSelectBean.Select> list1 = new ArrayList<>();
    /**
     * Internship-type options, filled by getShixileixing. It follows the same empty-list rule as
     * list1.
     */
    List<CommonSelectBean.Select> list2 = new ArrayList<>();
    /**
     * Holds the most recently built date picker. A new one is built on every tap of a date field,
     * so it always belongs to the field being edited.
     */
    TimePickerView pvTime;
    /**
     * Lower bound for the end-date picker. It is set from the loaded begin time in initView and
     * again whenever a begin date is picked.
     */
    Date dateS;
    /**
     * Read only when the seven image adapters are constructed in initView. It must therefore be
     * cleared (statuses "4" and "5") before those constructors run, or the grids stay editable.
     */
    boolean canEdit = true;
    private IsBymyImageAdapter mAdapter1;
    /**
     * Opens the image picker for up to 9 images and appends each chosen file's real path to the
     * first grid. These are device paths, and editOrApply refuses to send while any grid entry
     * does not start with "http".
     */
    private IsBymyImageAdapter.onAddPicClickListener onAddPicClickListener1 = new IsBymyImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelectorUtils.PickerImg(mActivity, 9, new PictureSelectorUtils.PictureSelectorLister() {
                @Override
                public void onResult(List<LocalMedia> result) {
                    for (int i = 0; i < result.size(); i++) {
                        mAdapter1.addString(result.get(i).getRealPath());
                    }
                }
            });
        }
    };
    /**
     * Same picker flow as the first listener, but results go only into mAdapter2, the second
     * material grid.
     */
    private IsBymyImageAdapter mAdapter2;
    private IsBymyImageAdapter.onAddPicClickListener onAddPicClickListener2 = new IsBymyImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelectorUtils.PickerImg(mActivity, 9, new PictureSelectorUtils.PictureSelectorLister() {
                @Override
                public void onResult(List<LocalMedia> result) {
                    for (int i = 0; i < result.size(); i++) {
                        mAdapter2.addString(result.get(i).getRealPath());
                    }
                }
            });
        }
    };
    /**
     * Feeds mAdapter3. Each grid needs its own listener because the callback closes over one
     * specific adapter field.
     */
    private IsBymyImageAdapter mAdapter3;
    private IsBymyImageAdapter.onAddPicClickListener onAddPicClickListener3 = new IsBymyImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelectorUtils.PickerImg(mActivity, 9, new PictureSelectorUtils.PictureSelectorLister() {
                @Override
                public void onResult(List<LocalMedia> result) {
                    for (int i = 0; i < result.size(); i++) {
                        mAdapter3.addString(result.get(i).getRealPath());
                    }
                }
            });
        }
    };
    /**
     * Feeds mAdapter4, the fourth grid; the 9-image limit applies to each pick, not to the grid's
     * total.
     */
    private IsBymyImageAdapter mAdapter4;
    private IsBymyImageAdapter.onAddPicClickListener onAddPicClickListener4 = new IsBymyImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelectorUtils.PickerImg(mActivity, 9, new PictureSelectorUtils.PictureSelectorLister() {
                @Override
                public void onResult(List<LocalMedia> result) {
                    for (int i = 0; i < result.size(); i++) {
                        mAdapter4.addString(result.get(i).getRealPath());
                    }
                }
            });
        }
    };
    /**
     * Feeds mAdapter5; repeated picks keep appending, so a grid can grow beyond 9 entries.
     */
    private IsBymyImageAdapter mAdapter5;
    private IsBymyImageAdapter.onAddPicClickListener onAddPicClickListener5 = new IsBymyImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelectorUtils.PickerImg(mActivity, 9, new PictureSelectorUtils.PictureSelectorLister() {
                @Override
                public void onResult(List<LocalMedia> result) {
                    for (int i = 0; i < result.size(); i++) {
                        mAdapter5.addString(result.get(i).getRealPath());
                    }
                }
            });
        }
    };
    /**
     * Feeds mAdapter6, the sixth grid.
     */
    private IsBymyImageAdapter mAdapter6;
    private IsBymyImageAdapter.onAddPicClickListener onAddPicClickListener6 = new IsBymyImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelectorUtils.PickerImg(mActivity, 9, new PictureSelectorUtils.PictureSelectorLister() {
                @Override
                public void onResult(List<LocalMedia> result) {
                    for (int i = 0; i < result.size(); i++) {
                        mAdapter6.addString(result.get(i).getRealPath());
                    }
                }
            });
        }
    };
    /**
     * Feeds mAdapter7, the last grid, which editOrApply maps to material index 6.
     */
    private IsBymyImageAdapter mAdapter7;
    private IsBymyImageAdapter.onAddPicClickListener onAddPicClickListener7 = new IsBymyImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelectorUtils.PickerImg(mActivity, 9, new PictureSelectorUtils.PictureSelectorLister() {
                @Override
                public void onResult(List<LocalMedia> result) {
                    for (int i = 0; i < result.size(); i++) {
                        mAdapter7.addString(result.get(i).getRealPath());
                    }
                }
            });
        }
    };
;
    @Override
    public int getContentLayout() {
        return R.layout.activity_internship_by_my_detail;
    }
    /**
     * The extra key "id" must match the key onCreate reads with getStringExtra.
     */
    public static void startActivitiy(Activity activity, String id) {
        Intent intent = new Intent(activity, InternshipByMyDetailActivity.class);
        intent.putExtra("id",id);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any view field is touched. It also attaches the @OnClick
        // listeners, which initView later disables with setClickable(false).
        ButterKnife.bind(this);
        mTitle.setText("自主实习申请");
        // If the extra is absent this becomes null, and the Long.parseLong inside getInfo then
        // throws NumberFormatException.
        id = getIntent().getStringExtra("id");
        getInfo();
    }

    /**
     * Runs the request on the io scheduler and handles the result on the main thread, so initView
     * can touch views. On failure or error only the loading indicator is hidden, and the form
     * stays empty with the bean still null.
     */
    private void getInfo() {
        showLoading();
        UserApi.getInstance().getInternshipByMyInfo(Long.parseLong(id)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<InternshipByMyDetailBean>() {
                    @Override
                    public void onSuccesss(InternshipByMyDetailBean Bean) {
                        dismissLoading();
                        internshipByMyDetailBean = Bean;
                        initView();
                    }

                    @Override
                    protected void onFaild(int code, boolean isHiddleError, String msg) {
                        super.onFaild(code, isHiddleError, msg);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }

    /**
     * Copies the loaded record into the views and sets the status header. It then decides whether
     * the form is editable, builds the review-flow list, and creates the seven material grids from
     * the first seven material entries.
     */
    private void initView() {
        // Parses the begin time in yyyy/MM/dd form so the end-date picker has a lower bound before
        // any begin date is picked. An unparseable value falls back to the current time in
        // getDate.
        dateS = getDate(internshipByMyDetailBean.getData().getBeginTime());
        // The student name and student number are shown joined by a "|".
        tv_shenqingxuesheng.setText(internshipByMyDetailBean.getData().getStudentName()+"|"+internshipByMyDetailBean.getData().getStudentNo());
        tv_xuenianxueqi.setText(internshipByMyDetailBean.getData().getAcademicYearSemesterName());
        tv_shixileixing.setText(internshipByMyDetailBean.getData().getInternshipTypeName());
        tv_shixishijian_begin.setText(internshipByMyDetailBean.getData().getBeginTime());
        tv_shixishijian_end.setText(internshipByMyDetailBean.getData().getEndTime());
        edit_shixiqiye.setText(internshipByMyDetailBean.getData().getCompanyName());
        edit_qiyelianxiren.setText(internshipByMyDetailBean.getData().getCompanyContact());
        edit_lianxirendianhua.setText(internshipByMyDetailBean.getData().getCompanyContactPhone());
        edit_gongzuogangwei.setText(internshipByMyDetailBean.getData().getPostName());
        edit_gongzuodidian.setText(internshipByMyDetailBean.getData().getWorkPlace());
        recy_flow.setLayoutManager(new LinearLayoutManager(mActivity));
        // Status codes "1" to "5" each get their own label, colour and icon. Only "2" and "4"
        // reveal the review opinion and review-attachment grid, and only "4" and "5" clear
        // canEdit. Any other code leaves the header as the layout defines it.
        if (internshipByMyDetailBean.getData().getStatus().equals("1")){
            tv_status.setText("未提交");
            tv_status.setTextColor(Color.parseColor("#B7C9FF"));
            iv_status.setImageResource(R.mipmap.ic_weitijiao);
        }else if(internshipByMyDetailBean.getData().getStatus().equals("2")) {
            tv_status.setText("未通过");
            tv_status.setTextColor(Color.parseColor("#FF2400"));
            iv_status.setImageResource(R.mipmap.ic_weitongguo);
            ll_comment.setVisibility(View.VISIBLE);
            recy_comment.setVisibility(View.VISIBLE);
            // Review attachments are laid out four per row.
            recy_comment.setLayoutManager(new FullyGridLayoutManager(InternshipByMyDetailActivity.this, 4, LinearLayoutManager.VERTICAL, false));
            tv_comment.setText(internshipByMyDetailBean.getData().getAuditOpinion());
            // Each cell loads its image from the URL string and skips null entries. A tap opens
            // PhotoViewActivity with the URL at that position in the same list.
            recy_comment.setAdapter(new RecyclerAdapter<String>(mActivity, internshipByMyDetailBean.getData().getReviewAttachmentList(), R.layout.item_img_isbymy) {
                @Override
                public void convert(RecycleHolder holder, String item, int position) {
                    if (item != null) {
                        holder.imgNet(R.id.iv_img, item);
                    }
                }
            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View v, int position) {
                    PhotoViewActivity.go(mActivity, internshipByMyDetailBean.getData().getReviewAttachmentList().get(position));
                }
            }));
        }else {
            if (internshipByMyDetailBean.getData().getStatus().equals("3")){
                tv_status.setText("未处理");
                tv_status.setTextColor(Color.parseColor("#D4B7FF"));
                iv_status.setImageResource(R.mipmap.ic_weichuli);
            }else if(internshipByMyDetailBean.getData().getStatus().equals("4")) {
                tv_status.setText("已通过");
                tv_status.setTextColor(Color.parseColor("#71D02E"));
                iv_status.setImageResource(R.mipmap.ic_yitongguo);
                // This must happen here, before the adapters are created near the end of initView,
                // because canEdit is read only at construction.
                canEdit = false;
                ll_comment.setVisibility(View.VISIBLE);
                recy_comment.setVisibility(View.VISIBLE);
                recy_comment.setLayoutManager(new FullyGridLayoutManager(InternshipByMyDetailActivity.this, 4, LinearLayoutManager.VERTICAL, false));
                // Status "4" keeps the layout's default opinion text when the server sends none.
                // Status "2" always overwrites it.
                if (!TextUtils.isEmpty(internshipByMyDetailBean.getData().getAuditOpinion())) {
                    tv_comment.setText(internshipByMyDetailBean.getData().getAuditOpinion());
                }
                tv_comment.setTextColor(Color.parseColor("#71D02E"));
                recy_comment.setAdapter(new RecyclerAdapter<String>(mActivity, internshipByMyDetailBean.getData().getReviewAttachmentList(), R.layout.item_img_isbymy) {
                    @Override
                    public void convert(RecycleHolder holder, String item, int position) {
                        if (item != null) {
                            holder.imgNet(R.id.iv_img, item);
                        }
                    }
                }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClickListener(View v, int position) {
                        PhotoViewActivity.go(mActivity, internshipByMyDetailBean.getData().getReviewAttachmentList().get(position));
                    }
                }));
            }else {
                if (internshipByMyDetailBean.getData().getStatus().equals("5")){
                    tv_status.setText("已撤销");
                    tv_status.setTextColor(Color.parseColor("#C9C9C9"));
                    iv_status.setImageResource(R.mipmap.ic_yichexiao);
                    canEdit = false;
                }
            }
        }
        // Statuses "1", "2" and "3" count as editable, so the dropdown options are fetched. Every
        // other status disables the actions and inputs instead.
        if (internshipByMyDetailBean.getData().getStatus().equals("1")||internshipByMyDetailBean.getData().getStatus().equals("2")||internshipByMyDetailBean.getData().getStatus().equals("3")){
            getXuenianxueqi();
            getShixileixing();
        }else {
            iv_baocun.setImageResource(R.mipmap.ic_is_baocun_cannot);
            iv_chexiao.setImageResource(R.mipmap.ic_is_chexiao_cannot);
            iv_tijiao.setImageResource(R.mipmap.ic_is_tijiao_cannot);
            // setOnClickListener makes a view clickable, so these calls have to run after
            // ButterKnife.bind in onCreate. Here they do, because initView runs only after the
            // network response.
            iv_baocun.setClickable(false);
            iv_chexiao.setClickable(false);
            iv_tijiao.setClickable(false);

            tv_xuenianxueqi.setClickable(false);
            tv_shixileixing.setClickable(false);
            tv_shixishijian_begin.setClickable(false);
            tv_shixishijian_end.setClickable(false);
            edit_shixiqiye.setEnabled(false);
            edit_qiyelianxiren.setEnabled(false);
            edit_lianxirendianhua.setEnabled(false);
            edit_gongzuogangwei.setEnabled(false);
            edit_gongzuodidian.setEnabled(false);
            // Removes the compound drawables from the picker text views so they no longer look
            // selectable.
            tv_xuenianxueqi.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            tv_shixileixing.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            tv_shixishijian_begin.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            tv_shixishijian_end.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            // A cancelled record ("5") has no save, cancel or submit row; deleting is the only
            // action left.
            if (internshipByMyDetailBean.getData().getStatus().equals("5")){
                ll_do.setVisibility(View.GONE);
                tv_delete.setVisibility(View.VISIBLE);
            }
        }
        recy_flow.setLayoutManager(new LinearLayoutManager(mActivity));
        // Review-flow timeline. Each task shows its user, creation time and name, plus an opinion
        // line only when its comment is non-empty.
        recy_flow.setAdapter(new RecyclerAdapter<InternshipByMyDetailBean.InternshipInfo.FlowRuTasks>(mActivity,
                internshipByMyDetailBean.getData().getFlowRuTasks(), R.layout.item_reapir_path) {
            @Override
            public void convert(RecycleHolder holder, InternshipByMyDetailBean.InternshipInfo.FlowRuTasks item, int position) {
                holder.t(R.id.tv_name, item.getUsername());
                holder.t(R.id.tv_time, item.getHiCreateTime());
                TextView textView= (TextView) holder.getView(R.id.tv_content);
                textView.setText(item.getName());
                if (!TextUtils.isEmpty(item.getComment())){
                    holder.setVisibility(R.id.tv_remark, View.VISIBLE);
                    holder.t(R.id.tv_remark,"审核意见："+item.getComment());
                }else {
                    holder.setVisibility(R.id.tv_remark, View.GONE);
                }
                ImageView imag=(ImageView) holder.getView(R.id.iv_status);
                // Icon choice: an empty passed value or "true" shows the ok icon, "false" shows
                // the close icon, and any other value leaves the icon as the item layout defines
                // it.
                if(TextUtils.isEmpty(item.getPassed())){
                    textView.setText(item.getName());
                    imag.setImageResource(R.mipmap.ic_credit_pathok);
                }else if(item.getPassed().equals("true")){
                    textView.setText(item.getName());
                    imag.setImageResource(R.mipmap.ic_credit_pathok);
                }else if(item.getPassed().equals("false")){
                    textView.setText(item.getName());
                    imag.setImageResource(R.mipmap.ic_credit_pathclose);

                }
                // Hides the connector line under the last task so the timeline ends at the final
                // step.
                if (position==internshipByMyDetailBean.getData().getFlowRuTasks().size()-1){
                    holder.setVisibility(R.id.v_line, View.INVISIBLE);
                }
            }
        });

        // Seven material grids, five cells per row. Grid n is bound to entry n-1 of
        // getIndependentMaterialVos, so that list must hold at least seven entries or get throws
        // IndexOutOfBoundsException. editOrApply writes the grids back using the same index order.
        recy1.setLayoutManager(new FullyGridLayoutManager(InternshipByMyDetailActivity.this, 5, LinearLayoutManager.VERTICAL, false));
        mAdapter1=new IsBymyImageAdapter(mActivity,canEdit,onAddPicClickListener1);
        recy1.setAdapter(mAdapter1);
        mAdapter1.setList(internshipByMyDetailBean.getData().getIndependentMaterialVos().get(0).getUrls());
        recy2.setLayoutManager(new FullyGridLayoutManager(InternshipByMyDetailActivity.this, 5, LinearLayoutManager.VERTICAL, false));
        mAdapter2=new IsBymyImageAdapter(mActivity,canEdit,onAddPicClickListener2);
        recy2.setAdapter(mAdapter2);
        mAdapter2.setList(internshipByMyDetailBean.getData().getIndependentMaterialVos().get(1).getUrls());
        recy3.setLayoutManager(new FullyGridLayoutManager(InternshipByMyDetailActivity.this, 5, LinearLayoutManager.VERTICAL, false));
        mAdapter3=new IsBymyImageAdapter(mActivity,canEdit,onAddPicClickListener3);
        recy3.setAdapter(mAdapter3);
        mAdapter3.setList(internshipByMyDetailBean.getData().getIndependentMaterialVos().get(2).getUrls());
        recy4.setLayoutManager(new FullyGridLayoutManager(InternshipByMyDetailActivity.this, 5, LinearLayoutManager.VERTICAL, false));
        mAdapter4=new IsBymyImageAdapter(mActivity,canEdit,onAddPicClickListener4);
        recy4.setAdapter(mAdapter4);
        mAdapter4.setList(internshipByMyDetailBean.getData().getIndependentMaterialVos().get(3).getUrls());
        recy5.setLayoutManager(new FullyGridLayoutManager(InternshipByMyDetailActivity.this, 5, LinearLayoutManager.VERTICAL, false));
        mAdapter5=new IsBymyImageAdapter(mActivity,canEdit,onAddPicClickListener5);
        recy5.setAdapter(mAdapter5);
        mAdapter5.setList(internshipByMyDetailBean.getData().getIndependentMaterialVos().get(4).getUrls());
        recy6.setLayoutManager(new FullyGridLayoutManager(InternshipByMyDetailActivity.this, 5, LinearLayoutManager.VERTICAL, false));
        mAdapter6=new IsBymyImageAdapter(mActivity,canEdit,onAddPicClickListener6);
        recy6.setAdapter(mAdapter6);
        mAdapter6.setList(internshipByMyDetailBean.getData().getIndependentMaterialVos().get(5).getUrls());
        recy7.setLayoutManager(new FullyGridLayoutManager(InternshipByMyDetailActivity.this, 5, LinearLayoutManager.VERTICAL, false));
        mAdapter7=new IsBymyImageAdapter(mActivity,canEdit,onAddPicClickListener7);
        recy7.setAdapter(mAdapter7);
        mAdapter7.setList(internshipByMyDetailBean.getData().getIndependentMaterialVos().get(6).getUrls());

    }

    /**
     * Fetches the dictionary keyed "school_year_and_semester" and replaces list1 with it on
     * success. A failed request leaves list1 empty, so the year-semester field only shows a toast.
     */
    private void getXuenianxueqi(){
        UserApi.getInstance().getListByWord("school_year_and_semester")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<CommonSelectBean>() {
                    @Override
                    public void onSuccesss(CommonSelectBean commonSelectBean) {
                        dismissLoading();
                        list1.clear();
                        list1.addAll(commonSelectBean.getData());
                    }

                    @Override
                    protected void onFaild(int code, boolean isHiddleError, String msg) {
                        super.onFaild(code, isHiddleError, msg);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }

    /**
     * Same as getXuenianxueqi, but for the dictionary "sx_internship_type", filling list2 for the
     * internship-type dialog.
     */
    private void getShixileixing(){
        UserApi.getInstance().getListByWord("sx_internship_type")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<CommonSelectBean>() {
                    @Override
                    public void onSuccesss(CommonSelectBean commonSelectBean) {
                        dismissLoading();
                        list2.clear();
                        list2.addAll(commonSelectBean.getData());
                    }

                    @Override
                    protected void onFaild(int code, boolean isHiddleError, String msg) {
                        super.onFaild(code, isHiddleError, msg);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }

    /**
     * Routes every bound click. For disabled records the views are no longer clickable, so only
     * tv_delete can still reach this method.
     */
    @OnClick({R.id.tv_xuenianxueqi, R.id.tv_shixileixing, R.id.tv_shixishijian_begin, R.id.tv_shixishijian_end, R.id.iv_baocun, R.id.iv_chexiao, R.id.iv_tijiao,R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xuenianxueqi:
                if (list1.isEmpty()) {
                    ToastUtil.getInstance().showToast2("无学年学期可选择，请稍后再试");
                } else {
                    // A selection closes the dialog and writes the label into the text view. It
                    // also stores both value and label in the bean, because editOrApply sends the
                    // bean's value rather than the shown text.
                    CommonSelectBottomDialog dialog = new CommonSelectBottomDialog(mActivity, list1, "选择学年学期");
                    dialog.toggleDialog();
                    dialog.setListener(new CommonSelectBottomDialog.OnSelectListener() {
                        @Override
                        public void select(int position) {
                            dialog.toggleDialog();
                            tv_xuenianxueqi.setText(list1.get(position).getLabel());
                            internshipByMyDetailBean.getData().setAcademicYearSemester(list1.get(position).getValue());
                            internshipByMyDetailBean.getData().setAcademicYearSemesterName(list1.get(position).getLabel());
                        }
                    });
                }
                break;
            case R.id.tv_shixileixing:
                if (list2.isEmpty()) {
                    ToastUtil.getInstance().showToast2("无实习类型可选择，请稍后再试");
                } else {
                    CommonSelectBottomDialog dialog = new CommonSelectBottomDialog(mActivity, list2, "选择类型");
                    dialog.toggleDialog();
                    dialog.setListener(new CommonSelectBottomDialog.OnSelectListener() {
                        @Override
                        public void select(int position) {
                            dialog.toggleDialog();
                            tv_shixileixing.setText(list2.get(position).getLabel());
                            internshipByMyDetailBean.getData().setInternshipType(list2.get(position).getValue());
                            internshipByMyDetailBean.getData().setInternshipTypeName(list2.get(position).getLabel());
                        }
                    });
                }
                break;
            case R.id.tv_shixishijian_begin:
                // The picker is rebuilt first, then shown with the tapped view. That view comes
                // back as v in onTimeSelect, which casts it to TextView and writes the date into
                // it.
                showTDialog1();
                pvTime.show(tv_shixishijian_begin);
                break;
            case R.id.tv_shixishijian_end:
                // The end date can be picked only when a lower bound exists and the begin field is
                // non-empty; otherwise the tap does nothing.
                if (dateS != null && !TextUtils.isEmpty(tv_shixishijian_begin.getText())) {
                    showTDialog2();
                    pvTime.show(tv_shixishijian_end);
                }
                break;
            case R.id.iv_baocun:
                // Saving (type 1) requires all five text inputs to be non-empty. Dates and
                // dropdown selections are not checked here.
                if (!TextUtils.isEmpty(edit_shixiqiye.getText())&&!TextUtils.isEmpty(edit_qiyelianxiren.getText())&&
                        !TextUtils.isEmpty(edit_lianxirendianhua.getText())&&
                        !TextUtils.isEmpty(edit_gongzuogangwei.getText())&&!TextUtils.isEmpty(edit_gongzuodidian.getText())) {
                showLoading();
                editOrApply(1);
            }else {
                ToastUtil.getInstance().showToast2("请先输入内容");
            }
                break;
            case R.id.iv_chexiao:
                // Cancelling starts straight away with no confirmation step.
                chexiao();
                break;
            case R.id.iv_tijiao:
                if (!TextUtils.isEmpty(edit_shixiqiye.getText())&&!TextUtils.isEmpty(edit_qiyelianxiren.getText())&&
                        !TextUtils.isEmpty(edit_lianxirendianhua.getText())&&
                        !TextUtils.isEmpty(edit_gongzuogangwei.getText())&&!TextUtils.isEmpty(edit_gongzuodidian.getText())) {
                    showLoading();
                    // Submitting uses type 2 and the same non-empty check as saving. Only the type
                    // field and the toast wording differ between the two.
                    editOrApply(2);
                }else {
                    ToastUtil.getInstance().showToast2("请先输入内容");
                }

                break;
            case R.id.tv_delete:
                // Deletes by the string id. On success it posts the refresh event and closes the
                // screen; on failure it shows a toast and stays open.
                showLoading();
                UserApi.getInstance()
                        .deleteInternshipListByMy(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MyObserver<JSONObject>() {
                            @Override
                            public void onSuccesss(JSONObject jsonObject) {
                                dismissLoading();
                                EventBus.getDefault().post(new IsRefreshEventBean(1));
                                ToastUtil.getInstance().showToast2("删除成功");
                                finish();
                            }

                            @Override
                            protected void onFaild(int code, boolean isHiddleError, String msg) {
                                dismissLoading();
                                super.onFaild(code, isHiddleError, msg);
                                ToastUtil.getInstance().showToast2("删除失败");
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoading();
                                super.onError(e);
                                ToastUtil.getInstance().showToast2("删除失败");
                            }
                        });
                break;
        }
    }

    /**
     * Builds the request body from the visible inputs and the bean's selected values, then sends
     * it with the given type (1 save, 2 submit). The grids' current images are copied into the
     * bean first, so the material loop sends exactly what the user sees.
     */
    private void editOrApply(int type) {
        org.json.JSONObject paramJson = new org.json.JSONObject();
        try {
            paramJson.put("academicYearSemester", internshipByMyDetailBean.getData().getAcademicYearSemester());
            paramJson.put("beginTime", tv_shixishijian_begin.getText().toString());
            paramJson.put("endTime", tv_shixishijian_end.getText().toString());
            paramJson.put("companyContact", edit_qiyelianxiren.getText().toString());
            paramJson.put("companyContactPhone", edit_lianxirendianhua.getText().toString());
            paramJson.put("companyName", edit_shixiqiye.getText().toString());
            // A non-numeric id makes parseLong throw here, and the catch below takes over.
            paramJson.put("internshipIndependentId", Long.parseLong(id));
            paramJson.put("type", type);
            paramJson.put("internshipType", internshipByMyDetailBean.getData().getInternshipType());
            paramJson.put("postName", edit_gongzuogangwei.getText().toString());
            paramJson.put("workPlace", edit_gongzuodidian.getText().toString());
            // The index-to-adapter mapping must match the one used in initView. Otherwise one
            // material type's images would be sent under another.
            internshipByMyDetailBean.getData().getIndependentMaterialVos().get(0).setUrls(mAdapter1.getData());
            internshipByMyDetailBean.getData().getIndependentMaterialVos().get(1).setUrls(mAdapter2.getData());
            internshipByMyDetailBean.getData().getIndependentMaterialVos().get(2).setUrls(mAdapter3.getData());
            internshipByMyDetailBean.getData().getIndependentMaterialVos().get(3).setUrls(mAdapter4.getData());
            internshipByMyDetailBean.getData().getIndependentMaterialVos().get(4).setUrls(mAdapter5.getData());
            internshipByMyDetailBean.getData().getIndependentMaterialVos().get(5).setUrls(mAdapter6.getData());
            internshipByMyDetailBean.getData().getIndependentMaterialVos().get(6).setUrls(mAdapter7.getData());
            JSONArray jsonArray2 = new JSONArray();
            // Each material entry becomes an object holding its submission id, its material type
            // and an array of its URLs.
            for (int i = 0; i < internshipByMyDetailBean.getData().getIndependentMaterialVos().size(); i++) {
                org.json.JSONObject jsonObject = new org.json.JSONObject();
                jsonObject.put("independentMaterialSubmissionId", internshipByMyDetailBean.getData().getIndependentMaterialVos().get(i).getIndependentMaterialSubmissionId());
                jsonObject.put("internshipMaterialType", internshipByMyDetailBean.getData().getIndependentMaterialVos().get(i).getInternshipMaterialType());
                JSONArray jsonArray1 = new JSONArray();
                for (int j = 0; j < internshipByMyDetailBean.getData().getIndependentMaterialVos().get(i).getUrls().size(); j++) {
                    // Any entry not starting with "http" aborts the whole request: loading is
                    // hidden, a toast is shown and nothing is sent. For example, if the third
                    // material holds one uploaded URL and one local file path, the URL goes into
                    // jsonArray1, the path triggers the return, and even the earlier materials are
                    // not sent.
                    if (!internshipByMyDetailBean.getData().getIndependentMaterialVos().get(i).getUrls().get(j).startsWith("http")) {
                        dismissLoading();
                        ToastUtil.getInstance().showToast2("还有图片在上传中，请稍后再试");
                        return;
                    } else {
                        jsonArray1.put(internshipByMyDetailBean.getData().getIndependentMaterialVos().get(i).getUrls().get(j));
                    }
                }
                jsonObject.put("urls", jsonArray1);
                jsonArray2.put(jsonObject);
            }
            paramJson.put("independentMaterialVos", jsonArray2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when every image entry passed the "http" check, or when an exception was
        // caught above.
        UserApi.getInstance().editInternshipByMy(paramJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject jsonObject) {
                        dismissLoading();
                        ToastUtil.getInstance().showToast2(type == 1 ? "保存修改成功" : "提交申请成功");
                        // After success, a record that was status "1" switches its header to the
                        // status "3" look. The bean's status is not changed, and the screen stays
                        // open, unlike after cancel or delete.
                        if (internshipByMyDetailBean.getData().getStatus().equals("1")) {
                            tv_status.setText("未处理");
                            tv_status.setTextColor(Color.parseColor("#D4B7FF"));
                            iv_status.setImageResource(R.mipmap.ic_weichuli);
                        }
                        // Tells other screens, through EventBus, that the application list
                        // changed.
                        EventBus.getDefault().post(new IsRefreshEventBean(1));
                    }

                    @Override
                    protected void onFaild(int code, boolean isHiddleError, String msg) {
                        super.onFaild(code, isHiddleError, msg);
                        dismissLoading();
                        ToastUtil.getInstance().showToast2(type == 1 ? "保存修改失败" : "提交申请失败");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        ToastUtil.getInstance().showToast2(type == 1 ? "保存修改失败" : "提交申请失败");
                    }
                });
    }

    /**
     * Cancels the application by numeric id. On success it shows a toast, posts the refresh event
     * and finishes; on failure it only shows a toast.
     */
    private void chexiao() {
        showLoading();
        UserApi.getInstance().cancelInternshipByMy(Long.parseLong(id)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject jsonObject) {
                        dismissLoading();
                        ToastUtil.getInstance().showToast2("撤销成功");
                        EventBus.getDefault().post(new IsRefreshEventBean(1));
                        finish();
                    }

                    @Override
                    protected void onFaild(int code, boolean isHiddleError, String msg) {
                        super.onFaild(code, isHiddleError, msg);
                        dismissLoading();
                        ToastUtil.getInstance().showToast2("撤销失败");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        ToastUtil.getInstance().showToast2("撤销失败");
                    }
                });
    }

    /**
     * Builds a date-only picker: the flags enable year, month and day and hide the time columns.
     * It allows dates from now until the end of 2040, with today preselected. A choice writes the
     * yyyy/MM/dd text into the tapped view and becomes the new lower bound dateS.
     */
    public void showTDialog1() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Date date = new Date(System.currentTimeMillis());
        startDate.setTime(date);
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 11 is December and the upper bound is 31 December
        // 2040.
        endDate.set(2040, 11, 31);
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                TextView textView = (TextView) v;
                textView.setText(getTimes(date));
                dateS = date;
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel(" 年", "月", "日", "时", "分", "")
                .isCenterLabel(true)
                .setDividerColor(0xFF444444)
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)

                .build();
    }

    /**
     * Builds the end-date picker, whose earliest selectable day is dateS. A choice is written only
     * when it is on or after dateS; otherwise a toast appears and the field keeps its old text.
     */
    public void showTDialog2() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // dateS is non-null here because the click handler checks it before calling this method.
        startDate.setTime(dateS);
        Log.i("====", "=====++++" + getTimes(dateS));
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 31);
        // Moves the upper bound to 23:59 so the final day stays fully inside the range.
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {///选择结束时间
                TextView textView = (TextView) v;
                Log.i("====", "=====++++" + getTimes(date));
                // For example, with dateS on the 10th, picking the 9th shows the toast, while
                // picking the 10th or later sets the text.
                if (date.after(dateS) || date.equals(dateS)) {
                    textView.setText(getTimes(date));
                } else {
                    ToastUtils.toastShort(mActivity, "结束时间不能在开始时间之前");
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel(" 年", "月", "日", "时", "分", "")
                .isCenterLabel(true)
                .setDividerColor(0xFF444444)
                .setContentSize(20)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setDecorView(null)
                .build();
    }

    /**
     * Uses the same yyyy/MM/dd pattern that getDate parses, so dates shown in the fields can be
     * read back unchanged. A fresh formatter is made on every call.
     */
    private String getTimes(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        return format.format(date);
    }

    /**
     * Parses yyyy/MM/dd text into a Date. A null or non-matching string throws inside the try, so
     * the method returns the current time and never returns null.
     */
    private Date getDate(String time) {
        Date date;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
            date = format.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
            date = new Date(System.currentTimeMillis());
        }
        return date;
    }
}
