/*
 * Form for filing a repair request. When the view is created, getListData sends three separate
 * requests. One fills the read-only address and contact fields, one shows a banner linking to the
 * latest earlier repair at this location, and one loads the repair categories into typeAdapter.
 * Photos and videos chosen in the picker are added to the file adapter, and upSuccess ends the
 * loading indicator. The submit button checks the form in a fixed order; when every check passes,
 * addMaintenance sends the files as a JSON array and the chosen categories as a comma-joined
 * string, then opens the maintenance home screen and finishes the activity.
 */
package com.cr.nxjyz_android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.MaintenanceDetailActivity;
import com.cr.nxjyz_android.activity.MaintenannceHomeActivity;
import com.cr.nxjyz_android.adapter.MaintenanceFileAdapter;
import com.cr.nxjyz_android.adapter.MaintenanceTypeAdapter;
import com.cr.nxjyz_android.base.BaseFragment;
import com.cr.nxjyz_android.bean.CommonSelectBean;
import com.cr.nxjyz_android.bean.QueryProgramBean;
import com.cr.nxjyz_android.bean.QueryRelevancyRepairBean;
import com.cr.nxjyz_android.bean.RepairInitBasicBean;
import com.cr.nxjyz_android.helper.PermissionHelper;
import com.cr.nxjyz_android.net.MyObserver;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import ystar.utils.MyToastUtil;
import ystar.utils.PictureSelectorUtils;

public class FragmengMaintenanceAdd extends BaseFragment {
    @BindView(R.id.tv_top_history)
    TextView tv_top_history;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.edit_address)
    EditText edit_address;
    @BindView(R.id.rl_type_list)
    RecyclerView rl_type_list;
    @BindView(R.id.edit_wp)
    EditText edit_wp;
    @BindView(R.id.edit_conetnt)
    EditText edit_conetnt;
    @BindView(R.id.recy_pic)
    RecyclerView recy_pic;
    @BindView(R.id.edit_contacts)
    EditText edit_contacts;
    @BindView(R.id.edit_bz)
    EditText edit_bz;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    /**
     * Id of the latest earlier repair at this location, set by the queryRelevancyRepair reply only
     * when it has at least one record; sent as the "id" extra when the banner is tapped.
     */
    private Long mId;
    private List<QueryProgramBean.DataBean.RecordsBean> mList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maintenance_add, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private MaintenanceFileAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Files are shown three per row.
        recy_pic.setLayoutManager(new GridLayoutManager(mActivity, 3));
        // onAddPicClickListener2 is a field initialised when the fragment is constructed, so it
        // already exists when passed here.
        adapter = new MaintenanceFileAdapter(mActivity, true, onAddPicClickListener2);
        ArrayList<String> list = new ArrayList<>();
        recy_pic.setAdapter(adapter);
        adapter.setList(list);
        // maxNum caps how many files the adapter accepts; the picker limit uses Maxnum, which
        // holds the same value 6.
        adapter.setSelectMax(maxNum);
        getListData();
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until the category list has loaded, because typeAdapter is
                // created only in that reply. Checks stop at the first failure: category, then
                // edit_wp, content, edit_bz, then at least one file.
                if (typeAdapter != null) {
                    if (typeAdapter.getList().size() == 0) {
                        ToastUtils.toastShort(mActivity, getString(R.string.selectbx));
                    } else if (edit_wp.getText().toString().equals("")) {
                        ToastUtils.toastShort(mActivity, getString(R.string.selectbx2));
                    } else if (edit_conetnt.getText().toString().equals("")) {
                        ToastUtils.toastShort(mActivity, getString(R.string.selectbx3));
                    } else if (edit_bz.getText().toString().equals("")) {
                        ToastUtils.toastShort(mActivity, getString(R.string.selectbx4));
                    } else if (adapter.getData().size() == 0) {
                        ToastUtils.toastShort(mActivity, getString(R.string.selectbx5));
                    } else {
                        addMaintenance();
                    }
                }

            }
        });
        // Hides the earlier-repair banner on screen only; no request is made.
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_top_history.setVisibility(View.GONE);
                rl_top.setVisibility(View.GONE);
            }
        });

        edit_bz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // Shows the current length against 100, e.g. 37 typed characters show
                    // "37/100"; this watcher only displays the count and does not limit the text.
                    tv_num.setText(editable.length() + "/100");
                } else {
                    tv_num.setText("0/100");

                }
            }
        });
        tv_top_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen for the repair whose id was stored in mId by the
                // relevancy reply.
                Intent intent = new Intent(mActivity, MaintenanceDetailActivity.class);
                intent.putExtra("id", mId);
                mActivity.startActivity(intent);
            }
        });
    }

    /**
     * Maxnum limits picker selections, videoMaxSize is the longest accepted video in seconds, and
     * maxNum is the adapter's cap.
     */
    int Maxnum = 6;
    int videoMaxSize = 60;
    int maxNum = 6;
    /**
     * AddlocalMediaList holds the latest picker result without placeholder entries; localMediaList
     * is passed to the picker as its current selection.
     */
    List<LocalMedia> AddlocalMediaList = new ArrayList<>();
    List<LocalMedia> localMediaList = new ArrayList<>();
    private MaintenanceFileAdapter.onAddPicClickListener onAddPicClickListener2 = new MaintenanceFileAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The picker opens only from allow, so only after storage and camera permission are
            // granted.
            PermissionHelper.getStorageAndCameraPermission(getActivity(), new PermissionHelper.PermissionListener() {
                @Override
                public void allow() {
                    // The picker limit is the room left, e.g. with Maxnum 6 and 2 files already
                    // added, at most 4 can be picked.
                    PictureSelectorUtils.PickerImgAndVideo(getActivity(), Maxnum - adapter.getData().size(),localMediaList, new PictureSelectorUtils.PictureSelectorLister() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            AddlocalMediaList.clear();
                            // clearAdd1 drops entries whose MIME type is the "add" placeholder.
                            AddlocalMediaList.addAll(clearAdd1(result));
                            for (int i = 0; i < result.size(); i++) {
                                LocalMedia localMedia = result.get(i);
                                // A null item ends the loop, so items after it are not added.
                                if (localMedia == null) return;
                                Log.i("===", "======duration++" + localMedia.getDuration());
                                // Duration is in milliseconds and integer division floors it, e.g.
                                // 61000 gives 61 > 60 and is rejected with a toast, while 60500
                                // gives 60 and is accepted.
                                if (localMedia.getDuration() / 1000 > videoMaxSize) {
                                    MyToastUtil.showCenter("视频文件不能超过" + videoMaxSize + "秒");
                                } else {
                                    // The loading indicator shown for each accepted file is
                                    // dismissed in upSuccess below.
                                    showLoading();
                                    adapter.addString(result.get(i).getRealPath());
                                }
                            }
                        }
                    });
                }
            });

        }

        @Override
        public void upSuccess() {
            dismissLoading();
        }
    };
    /**
     * Returns a new list with every entry except those whose MIME type equals "add";
     * TextUtils.equals treats a null MIME type as unequal, so such entries are kept.
     */
    private List<LocalMedia> clearAdd1(List<LocalMedia> lis) {
        List<LocalMedia> list1 = new ArrayList<>();
        for (LocalMedia l :
                lis) {
            if (!TextUtils.equals(l.getMimeType(), "add")) {
                list1.add(l);
            }
        }
        return list1;
    }

    private MaintenanceTypeAdapter typeAdapter;

    /**
     * The three requests run at the same time and may finish in any order; each reply updates only
     * its own views.
     */
    private void getListData() {
        UserApi.getInstance().addRepairInitBasic(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<RepairInitBasicBean>() {
                    @Override
                    public void onSuccesss(RepairInitBasicBean basicBean) {
                        edit_address.setText(basicBean.getData().getRepairArea());
                        edit_contacts.setText(basicBean.getData().getContactName() + "  " + basicBean.getData().getContactPhone());
                        // Address and contact come from the server and are made non-editable.
                        edit_address.setFocusable(false);
                        edit_contacts.setFocusable(false);
                    }
                });

        UserApi.getInstance().queryRelevancyRepair(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<QueryRelevancyRepairBean>() {
                    @Override
                    public void onSuccesss(QueryRelevancyRepairBean basicBean) {
                        // A null reply, null data or an empty list all hide the banner; otherwise
                        // the first record supplies the contact name, creation time and mId.
                        if (basicBean != null && basicBean.getData() != null) {
                            if (basicBean.getData().size() > 0) {
                                rl_top.setVisibility(View.VISIBLE);
                                tv_top_history.setVisibility(View.VISIBLE);
                                tv_top_history.setText(basicBean.getData().get(0).getContactName() + "在" + basicBean.getData().get(0).getCreateTime() + "在该地点进行过报修，详情>");
                                mId = basicBean.getData().get(0).getId();
                            } else {
                                rl_top.setVisibility(View.GONE);
                                tv_top_history.setVisibility(View.GONE);
                            }
                        } else {
                            rl_top.setVisibility(View.GONE);
                            tv_top_history.setVisibility(View.GONE);
                        }
                    }
                });

        UserApi.getInstance().getListByWord("bx_repair_classify")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<CommonSelectBean>() {
                    @Override
                    public void onSuccesss(CommonSelectBean commonSelectBean) {
                        // typeAdapter is created only here, and the submit button's checks run
                        // only once it exists.
                        typeAdapter = new MaintenanceTypeAdapter(commonSelectBean.getData());
                        rl_type_list.setLayoutManager(new GridLayoutManager(mActivity, 3));
                        rl_type_list.setAdapter(typeAdapter);
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * Each file path becomes an object with "url" and "isVideo", which is "1" only for paths
     * ending in ".mp4"; e.g. "a.jpg" and "b.mp4" give isVideo "0" and "1".
     */
    private void addMaintenance() {
        JSONArray array = new JSONArray();
        try {
            for (int i = 0; i < adapter.getData().size(); i++) {
                JSONObject object = new JSONObject();
                if (adapter.getData().get(i).endsWith(".mp4"))
                    object.put("isVideo", "1");
                else
                    object.put("isVideo", "0");
                object.put("url", adapter.getData().get(i));
                array.add(object);
            }
        } catch (Exception ex) {

        }
        // Joins the chosen categories with commas and no trailing separator, e.g. "1" and "3" give
        // "1,3"; an empty choice leaves "".
        String s="";
        for (int i = 0; i < typeAdapter.getList().size(); i++) {
            if(i==0)
                s= typeAdapter.getList().get(0);
            else {
                s+= ","+typeAdapter.getList().get(i);
            }
        }
        // Sends content, file JSON, edit_bz text, categories and edit_wp text; the final 1 matches
        // the argument passed to the two setup requests in getListData.
        UserApi.getInstance().addRepair(edit_conetnt.getText().toString(), array.toJSONString(),
                edit_bz.getText().toString(), s, edit_wp.getText().toString(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject basicBean) {
                        ToastUtils.toastShort(mActivity, "提交成功");

                        // On success the home screen opens with type 1 and this activity finishes,
                        // so going back does not return to the filled form.
                        Intent intent1=new Intent(mActivity, MaintenannceHomeActivity.class);
                        intent1.putExtra("type",1);
                        mActivity.startActivity(intent1);
                        mActivity.finish();

                    }
                });
    }


}
