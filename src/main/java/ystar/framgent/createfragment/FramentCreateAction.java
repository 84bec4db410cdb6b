/*
 * Runs the form for creating a work: author name, work name, a description counted against 200
 * characters, a cover, a video and images. An activity-scoped view model supplies the title and a
 * config that decides which sections show and which are required. The same model also signals
 * submit and delivers an existing work to prefill the form. On submit the fields are checked and
 * the chosen media are uploaded in one batch. The returned URLs are then packed into a model for
 * the presenter, whose callbacks close the progress dialog and, on success, the activity.
 */
package ystar.framgent.createfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cr.depends.util.FileUtils;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.VoteEventBean;
import com.example.ystar_network.java.com.ystar.lib_network.utils.ProgressDialgUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.luck.picture.lib.entity.LocalMedia;
import com.socks.library.KLog;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ystar.activitiy.actionact.ActionModel;
import ystar.activitiy.actionact.BaseActionFragment;
import ystar.activitiy.createaction.ActionCofingModel;
import ystar.activitiy.createaction.ChangeModel;
import ystar.activitiy.createaction.WorkInfoModel;
import ystar.activitiy.model.CreateViewModel;
import ystar.utils.EditextUtils;
import ystar.utils.PictureSelectorUtils;
import ystar.utils.UPloadUtils;
import ystar.utils.UpLoadModel;
import ystar.utils.UpType;
import ystar.weight.pickview.PickCover;
import ystar.weight.pickview.PickVideo;
import ystar.weight.pickview.PickView;

/**
 * 功能：门票创建--作品
 */

public class FramentCreateAction extends BaseActionFragment<CreateActionContract1.View, CreateActionPresenter1> implements CreateActionContract1.View {
    @BindView(R.id.et_disrialbe)
    EditText etDisrialbe;
    @BindView(R.id.tv_editnums)
    TextView tvEditnums;
    @BindView(R.id.ll_create_video)
    LinearLayout llCreateVideo;
    @BindView(R.id.ll_up_audio)
    LinearLayout llUpAudio;
    @BindView(R.id.ll_covcer)
    LinearLayout llCovcer;
    @BindView(R.id.m_pickview)
    PickView mPickview;
    @BindView(R.id.m_pickcover)
    PickCover mPickcover;
    @BindView(R.id.ll_pickview)
    LinearLayout llPickview;
    @BindView(R.id.m_pcikvideo)
    PickVideo mPcikvideo;
    /**
     * Scoped to the host activity, so it is shared with that activity and with any other fragment
     * that asks the same activity for it.
     */
    CreateViewModel createViewModel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tv_authorname)
    TextView tvAuthorName;
    @BindView(R.id.tv_cover_info)
    TextView tvCoverInfo;
    @BindView(R.id.tv_img_max)
    TextView tvImgMax;
    @BindView(R.id.et_antoname)
    EditText etAntoname;
    @BindView(R.id.et_workname)
    EditText etWorkname;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Taking the view model from the activity rather than the fragment lets the host's config
        // and submit signal reach this form.
        createViewModel = new ViewModelProvider(getActivity()).get(CreateViewModel.class);
        View view = inflater.inflate(R.layout.framgent_createactionforticket, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initview();
    }

    private void initview() {
        // The title is read once if it is already set; it is not observed, so a later change is
        // not shown.
        if (!TextUtils.isEmpty(createViewModel.title.getValue())) {
            tvTitle.setText(createViewModel.title.getValue());
        }
        mPickview.setmActivity(getActivity());
        mPcikvideo.setmActivity(getActivity(), false, ConvertUtils.dp2px(20));
        // Each new config re-runs initData, which reads the current value back from the live data
        // rather than using the argument.
        createViewModel.cofingModelMutableLiveData.observe(getActivity(), new Observer<ActionCofingModel>() {
            @Override
            public void onChanged(ActionCofingModel cofingModel) {
                initData();
            }
        });

    }

    private void initData() {
        ActionCofingModel value = createViewModel.cofingModelMutableLiveData.getValue();
        // With no config yet, every section keeps its layout defaults.
        if (value == null) {
            return;
        }
        // Flag 0 marks the author name as required: a red asterisk goes before the label, and
        // submit rejects an empty name.
        if (value.getAuthorName() == 0) {
            SpanUtils.with(tvAuthorName).append("* ").setForegroundColor(ColorUtils.getColor(R.color.red_ff4600)).append("作者姓名").setForegroundColor(ColorUtils.getColor(R.color.black_333)).create();
        } else {
            SpanUtils.with(tvAuthorName).append("作者姓名").setForegroundColor(ColorUtils.getColor(R.color.black_333)).create();

        }
        // Pattern 0 uses a 206x258 dp cover slot and pattern 1 a full-width slot, 20 dp narrower
        // than the screen, by 200 dp tall. Any other pattern hides the cover section, and submit
        // then needs no cover.
        if (value.getActivityPatterns() == 0) {
            llCovcer.setVisibility(View.VISIBLE);
            mPickcover.setmActivity(getActivity(), ConvertUtils.dp2px(206), ConvertUtils.dp2px(258));
            tvCoverInfo.setText("尺寸：750X936    格式：JPG、PNG");
        } else if (value.getActivityPatterns() == 1) {
            llCovcer.setVisibility(View.VISIBLE);
            tvCoverInfo.setText("尺寸：750X422    格式：JPG、PNG");
            mPickcover.setmActivity(getActivity(), ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(20), ConvertUtils.dp2px(200));
        } else {
            llCovcer.setVisibility(View.GONE);
        }
        // Flag 0 shows the video section and makes a video required on submit; the image flag
        // below follows the same rule.
        if (value.getVideoSelect() == 0) {
            KLog.a("llCreateVideollCreateVideollCreateVideollCreateVideo");
            llCreateVideo.setVisibility(View.VISIBLE);
        } else {
            llCreateVideo.setVisibility(View.GONE);
        }
        if (value.getImgSelect() == 0) {
            llPickview.setVisibility(View.VISIBLE);
            // With an image limit of 9 the label reads （最多可以传9张）.
            tvImgMax.setText(String.format("（最多可以传%d张）", value.getImgSelectNum()));
        } else {
            llPickview.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty: this form adds no header.
     */
    @Override
    protected void addHeadview(ActionModel actionModel) {

    }

    @Override
    protected void setLister() {
        // Applies the 200-character limit that the counter below reports against.
        EditextUtils.SetInputlenth(etDisrialbe, 200);
        RxTextView.textChanges(etDisrialbe).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                // Counts the untrimmed text, so "hi " shows 3/200.
                String s = charSequence.toString().length() + "/200";
                tvEditnums.setText(s);
            }
        });
        // A true value from the shared model starts submit; false is ignored.
        createViewModel.submit.observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    submit();
                }
            }
        });
        // Prefills the form when the shared model delivers an existing work.
        createViewModel.changeModelMutableLiveData.observe(getActivity(), new Observer<ChangeModel>() {
            @Override
            public void onChanged(ChangeModel changeModel) {
                changeinfo(changeModel);
            }
        });
    }


    /*提交作品*/
    public void submit() {
        // Checks run in screen order and stop at the first failure with a toast, so the user fixes
        // one field at a time.
        ActionCofingModel value = createViewModel.cofingModelMutableLiveData.getValue();
        // Trimming makes whitespace-only input count as empty.
        final String name = etAntoname.getText().toString().trim();
        if (value.getAuthorName() == 0 && TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入作者名称");
            return;
        }
        final String workname = etWorkname.getText().toString().trim();
        if (TextUtils.isEmpty(workname)) {
            ToastUtils.showShort("请输入作品名称");
            return;
        }
        final String disriale = etDisrialbe.getText().toString().trim();
        if (TextUtils.isEmpty(disriale)) {
            ToastUtils.showShort("请输入作品简介");
            return;
        }
        // A cover is required only for patterns 0 and 1, which show the cover section.
        if ((value.getActivityPatterns() == 0 || value.getActivityPatterns() == 1) && mPickcover.getLocalMedia() == null) {
            ToastUtils.showShort("请输入作品封面");
            return;
        }

        // The video and image checks share the same 请选择作品 message.
        if (value.getVideoSelect() == 0 && mPcikvideo.getLocalMedia() == null) {
            ToastUtils.showShort("请选择作品");
            return;
        }
        if (value.getImgSelect() == 0 && (mPickview.getSelectList() == null || mPickview.getSelectList().size() <= 0)) {
            ToastUtils.showShort("请选择作品");
            return;
        }
        // Images go first, then the cover, then the video. Media a picker still holds are sent
        // even when the config hides its section.
        List<LocalMedia> list = new ArrayList<>();
        if (mPickview.getSelectList() != null && mPickview.getSelectList().size() > 0) {
            list.addAll(mPickview.getSelectList());
        }
        if (mPickcover.getLocalMedia() != null) {
            list.add(mPickcover.getLocalMedia());
        }
        if (mPcikvideo.getLocalMedia() != null) {
            list.add(mPcikvideo.getLocalMedia());
        }

        // The progress dialog is shown when the upload starts; on success three URL lists come
        // back, for pictures, videos and the cover.
        UPloadUtils.getInstance().upLoad(mActivity, list, new UPloadUtils.ProgressLister() {
            @Override
            public void onsubrible() {
                ProgressDialgUtil.getInstance().create(mActivity, "提交中，稍等").show();
            }

            @Override
            public void onUpLoadSuc(List<UpLoadModel> pictrueurl, List<UpLoadModel> videourls, List<UpLoadModel> cover) {
                UpCreateActionmodel actionmodel = new UpCreateActionmodel();
                // The relation id is read from the config when the upload finishes, not when
                // submit began.
                actionmodel.setRelationId(createViewModel.cofingModelMutableLiveData.getValue().getRelationId());
                actionmodel.setAuthorName(name);
                actionmodel.setWorksName(workname);
                actionmodel.setIntroduction(disriale);
                List<UpCreateActionmodel.AppDynamicActivityResourceVoListBean> list1 = new ArrayList<>();

                // Only the first cover URL is used; with none, the cover URL stays unset.
                if (cover.size() > 0) {
                    actionmodel.setCoverUrl(cover.get(0).getUrl());
                        }
                for (UpLoadModel model : videourls) {
                    UpCreateActionmodel.AppDynamicActivityResourceVoListBean bean = null;
                    // The mime type doubles as a marker: media marked this way keep an md5 in
                    // their file name, and that md5 is reused instead of hashing a local file.
                    if (model.getLocalMedia().getMimeType().contains("videourl")) {
                       bean = new UpCreateActionmodel.AppDynamicActivityResourceVoListBean();
                        bean.setHeight(model.getLocalMedia().getHeight());
                        bean.setWidth(model.getLocalMedia().getWidth());
                        bean.setUrl(model.getUrl());
                        bean.setMd5(model.getLocalMedia().getFileName());

                    } else {
                        bean = new UpCreateActionmodel.AppDynamicActivityResourceVoListBean();
                        bean.setHeight(model.getLocalMedia().getHeight());
                        bean.setWidth(model.getLocalMedia().getWidth());
                        bean.setUrl(model.getUrl());
                        // Newly picked media are hashed from the file at their local path.
                        bean.setMd5(FileUtils.getFileMD5s(new File(PictureSelectorUtils.getIvUri(model.getLocalMedia())), 32));
                    }
                    // Type 1 marks a video resource; an entry whose upload type is not VID keeps
                    // the bean's default type.
                    if (model.getUpType() == UpType.VID) {
                        bean.setType(1);
                    }
                    list1.add(bean);

                }

                for (UpLoadModel model : pictrueurl) {
                    UpCreateActionmodel.AppDynamicActivityResourceVoListBean bean = null;
                    // Items restored by changeinfo carry the picurl marker, so they resend their
                    // stored URL and md5 without width or height.
                    if (model.getLocalMedia().getMimeType().contains("picurl")) {

                         bean = new UpCreateActionmodel.AppDynamicActivityResourceVoListBean();
                        bean.setUrl(model.getUrl());
                        bean.setMd5(model.getLocalMedia().getFileName());
                    } else {
                         bean = new UpCreateActionmodel.AppDynamicActivityResourceVoListBean();
                        bean.setHeight(model.getLocalMedia().getHeight());
                        bean.setWidth(model.getLocalMedia().getWidth());
                        bean.setUrl(model.getUrl());
                        bean.setMd5(FileUtils.getFileMD5s(new File(PictureSelectorUtils.getIvUri(model.getLocalMedia())), 32));
                    }
                    // Type 3 marks an image resource.
                    if (model.getUpType() == UpType.PIC) {
                        bean.setType(3);
                    }
                    list1.add(bean);

                }
                // Videos come before images in the resource list.
                actionmodel.setAppDynamicActivityResourceVoList(list1);
                // The presenter's upSuc or upFraier callback then closes the dialog.
                mPresenter.upCreateWork((RxFragmentActivity) getActivity(), actionmodel);
            }

            @Override
            public void onFinish() {

                // Checked before dismissing because upSuc and upFraier dismiss the same dialog
                // too.
                if (ProgressDialgUtil.getInstance().isshowing()) {
                    ProgressDialgUtil.getInstance().dismiss();
                }
            }
        });
    }


    @Override
    public void upSuc() {
        if (ProgressDialgUtil.getInstance().isshowing()) {
            ProgressDialgUtil.getInstance().dismiss();
        }
        // Success closes the whole host activity, not just this fragment.
        getActivity().finish();

    }

    @Override
    public void upFraier() {
        // Failure keeps the form and its inputs for a retry; the presenter has already shown the
        // error toast.
        if (ProgressDialgUtil.getInstance().isshowing()) {
            ProgressDialgUtil.getInstance().dismiss();
        }
    }

    /**
     * Prefills from an existing work. The cover becomes a media item whose real path is the cover
     * URL. Every resource, whatever its type, becomes a picurl image item with its md5 stored as
     * the file name, which submit detects to skip rehashing.
     */
    private void changeinfo(ChangeModel changeModel) {
        etAntoname.setText(changeModel.getWorkInfoModel().getAuthorName());
        etWorkname.setText(changeModel.getWorkInfoModel().getWorksName());
        etDisrialbe.setText(changeModel.getWorkInfoModel().getIntroduction());
        LocalMedia media = new LocalMedia();
        media.setRealPath(changeModel.getWorkInfoModel().getCoverUrl());
        media.setMimeType("coverurl");
        mPickcover.setLocalMedia(media);
        List<LocalMedia> list = new ArrayList<>();
        for (WorkInfoModel.AppDynamicActivityResourceVoListBean bean : changeModel.getWorkInfoModel().getAppDynamicActivityResourceVoList()) {
            LocalMedia media1 = new LocalMedia();
            media1.setRealPath(bean.getUrl());
            media1.setMimeType("picurl");
            media1.setFileName(bean.getMd5());
            media1.setNum(3);
            list.add(media1);
        }
        // An empty resource list leaves the image picker's current selection in place.
        if (list.size() > 0) {
            mPickview.setSelectList(list);
        }
    }


    /**
     * Vote events are ignored by this form.
     */
    @Override
    protected void onEventMessage(VoteEventBean voteEventBean) {

    }
}
