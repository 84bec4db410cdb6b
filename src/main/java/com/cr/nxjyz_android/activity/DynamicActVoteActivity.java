/*
 * Shows one post that carries a vote and lets the user pick options, submit the vote, like the
 * post, share it and open its attachments. onCreate reads a post id and an optional forward id
 * from the intent and calls getData. When the forward id is set and is not "0", the loaded post is
 * a forward: getDataForward loads the forwarded post and initDataForward renders a mix of both;
 * otherwise initData renders the single post. Either path then calls getTpOption with the id that
 * owns the vote, which refills dynamicOptionList and calls initOption to compute percentages and
 * bind the option list. The fields dynamic, dynamicForward, dynamicOptionList, tpCount and
 * tpMultipleMaxCount are shared by the render, click and network callbacks, which all deliver on
 * the main thread.
 */
package com.cr.nxjyz_android.activity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.DynamicApi;
import com.cr.depends.util.TimeUtils;
import com.cr.depends.util.UIUtils;
import com.cr.depends.widget.CircleImageView;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.Annex;
import com.cr.nxjyz_android.bean.DynamicDetailBean;
import com.cr.nxjyz_android.bean.DynamicOptionBean;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.helper.ToastUtil;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class DynamicActVoteActivity extends BaseActivity {

    /**
     * Starts this screen for post dtId. Pass an empty string or "0" as dtForwardId for a plain
     * post; any other value switches every later step into forwarded mode, where the vote belongs
     * to dtForwardId instead of dtId.
     */
    public static void go(Context context, String dtId, String dtForwardId) {
        Intent intent = new Intent(context, DynamicActVoteActivity.class);
        intent.putExtra("dtId", dtId);
        intent.putExtra("dtForwardId", dtForwardId);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_header)                  CircleImageView iv_header;
    @BindView(R.id.tv_name)                    TextView tv_name;
    @BindView(R.id.tv_post)                    TextView tv_post;
    @BindView(R.id.tv_share_content)           TextView tv_share_content;
    @BindView(R.id.tv_time_publish)            TextView tv_time_publish;
    @BindView(R.id.tv_title)                   TextView tv_title;
    @BindView(R.id.tv_content)                 TextView tv_content;
    @BindView(R.id.tv_zan_num)                 TextView tv_zan_num;
    @BindView(R.id.tv_eye)                     TextView tv_eye;
    @BindView(R.id.tv_share_num)               TextView tv_share_num;
    @BindView(R.id.tv_tag)                     TextView tv_tag;
    @BindView(R.id.recy_annex)                 RecyclerView recy_annex;
    @BindView(R.id.recy_img)                   RecyclerView recy_img;
    @BindView(R.id.recy)                       RecyclerView recy;
    @BindView(R.id.iv_forward_userheader)      CircleImageView iv_forward_userheader;
    @BindView(R.id.tv_forward_username)        TextView tv_forward_username;
    @BindView(R.id.ll_forwardby)               LinearLayout ll_forwardby;

    /**
     * Both ids are replaced in onCreate by the intent extras; every API call later parses one of
     * them with Long.parseLong, so they must hold decimal numbers by the time getData runs.
     */
    private String dtId = "";
    private String dtForwardId = "";
    /**
     * The post named by dtId. In forwarded mode it is the forwarding post and still supplies the
     * like count, share count, sharer comment and forwarder info; it is null until the first
     * request succeeds, which onViewClicked checks.
     */
    DynamicDetailBean.DynamicDetail dynamic;
    /**
     * The post named by dtForwardId, set only in forwarded mode; it then supplies the title,
     * images, attachments, text and all vote settings.
     */
    private DynamicDetailBean.DynamicDetail dynamicForward;
    /**
     * A single list instance that is cleared and refilled in place, because the option adapter
     * built in initOption keeps a reference to it and is only told to refresh.
     */
    List<DynamicOptionBean.DynamicOption> dynamicOptionList = new ArrayList<>();
    /**
     * tpCount is how many options are selected in multiple-choice mode; tpMultipleMaxCount is the
     * cap on that number and stays 0 unless the vote is multiple-choice.
     */
    int tpCount = 0;
    int tpMultipleMaxCount = 0;
    String identifier = "PDynamicDetail";

    @Override
    public int getContentLayoutBase() {
        // Layout resource the base activity inflates as this screen's content.
        return R.layout.activity_dynamic_act_vote;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The identifier is handed to the base class before super.onCreate runs, so it is already
        // in place for anything the base does while creating the screen.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate, since the annotated views only exist once the base
        // activity has inflated the layout.
        ButterKnife.bind(this);
        recy_img.setLayoutManager(new LinearLayoutManager(mActivity));
        recy.setLayoutManager(new LinearLayoutManager(mActivity));

        // These replace the "" defaults; if the extra was not put, getStringExtra yields null,
        // which the TextUtils.isEmpty checks used everywhere treat as plain mode.
        dtId = getIntent().getStringExtra("dtId");
        dtForwardId = getIntent().getStringExtra("dtForwardId");

        getData();
    }

    private void getData() {
        // Loads the post on an IO thread and handles the result on the main thread, because the
        // success branch touches views. This fetch always comes first; the forwarded post and the
        // options are requested only from inside its success callback, so dynamic is set before
        // any of them can use it.
        DynamicApi.getInstance().getDynamicDetail(Long.parseLong(dtId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<DynamicDetailBean>() {
                    @Override
                    public void onSuccesss(DynamicDetailBean dynamicDetailBean) {
                        dynamic = dynamicDetailBean.getData();
                        // Forwarded mode is decided here by the same test repeated across the
                        // file: the forward id is non-empty and not "0". Rendering waits for the
                        // second request in that case, because initDataForward reads both posts.
                        if(!TextUtils.isEmpty(dtForwardId) && !dtForwardId.equals("0")){
                            getDataForward();//分享的页面
                            ll_forwardby.setVisibility(VISIBLE);
                        }else{
                            //活动的页面
                            initData();
                            //设置投票选项
                            getTpOption(dtId);
                            ll_forwardby.setVisibility(GONE);
                        }
                    }
                });
    }

    private void getDataForward() {
        // Second request, only in forwarded mode; its success stores the forwarded post, renders
        // the mixed view and then asks for the vote options of the forwarded post rather than the
        // forwarding one.
        DynamicApi.getInstance().getDynamicDetail(Long.parseLong(dtForwardId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<DynamicDetailBean>() {
                    @Override
                    public void onSuccesss(DynamicDetailBean dynamicDetailBean) {
                        //被转发的动态
                        dynamicForward = dynamicDetailBean.getData();
                        initDataForward();
                        //设置投票选项
                        getTpOption(dtForwardId);
                    }
                });
    }

    /**
     * Fetches the vote options of post did and rebuilds the local list. It is called once after
     * the first render and again after a successful vote, so the counts and percentages shown
     * always come from the latest server reply.
     */
    private void getTpOption(String did) {
        DynamicApi.getInstance().getTpOption(Long.parseLong(did))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<DynamicOptionBean>() {
                    @Override
                    public void onSuccesss(DynamicOptionBean dynamicOptionBean) {
                        dynamicOptionList.clear();
                        dynamicOptionList.addAll(dynamicOptionBean.getData());
                        initOption();
                    }
                });
    }

    //初始化活动的数据
    private void initData() {
        // Uri.encode leaves the characters listed in the second argument untouched and
        // percent-encodes the rest, so a complete URL keeps its scheme, slashes and query while
        // spaces or non-ASCII characters in it become %-escapes. Glide shows the default icon when
        // the load fails.
        String headUrl = Uri.encode(dynamic.getIssuerHeadImg(), "-![.:/,%?&=]");
        Glide.with(mActivity)
                .load(headUrl)
                .apply(new RequestOptions()
                        .error(R.drawable.user_default_icon))
                .into(iv_header);

        // Issuer type "1" shows the department name after the nickname; any other type shows the
        // label instead.
        if(dynamic.getIssuerType().equals("1")){
            tv_name.setText(dynamic.getIssuerNick() + "·" + dynamic.getIssuerDepName());
        }else{
            tv_name.setText(dynamic.getIssuerNick() + "·" + dynamic.getIssuerLabel());
        }
        // The creation time is a string of seconds; multiplying by 1000 gives the milliseconds
        // formatSort takes, e.g. "1500" becomes 1500000.
        if(!TextUtils.isEmpty(dynamic.getCreateTime())) tv_time_publish.setText(TimeUtils.formatSort(Long.parseLong(dynamic.getCreateTime()) * 1000));

        //分享内容
        if(!TextUtils.isEmpty(dynamic.getForwardContent()) && !dynamic.getForwardContent().equals("null")){
            String shareHtml = "<font color='#FF8000'>分享心得：</font>" + dynamic.getForwardContent();
            // Html.fromHtml renders the font tag, so only the heading is shown in orange and the
            // comment follows in the normal colour.
            tv_share_content.setText(Html.fromHtml(shareHtml));
            tv_share_content.setVisibility(VISIBLE);
        }else{
            tv_share_content.setVisibility(GONE);
        }

        //动态标题
        if(!TextUtils.isEmpty(dynamic.getTitle())) { tv_title.setText(dynamic.getTitle()); tv_title.setVisibility(VISIBLE); }
        else tv_title.setVisibility(GONE);

        //动态图片
        if(!TextUtils.isEmpty(dynamic.getImg()) && !dynamic.getImg().equals("[]")){
            recy_img.setVisibility(VISIBLE);
            recy_img.setLayoutManager(new LinearLayoutManager(mActivity));
            List<String> list = new ArrayList<>();
            try {
                // Each array element must be an object with a "large" key; only that URL is kept.
                // If any element fails to parse, the exception is printed and no adapter is set
                // for this call, while the list stays visible.
                JSONArray jsonArray = new JSONArray(dynamic.getImg());
                for(int i=0; i<jsonArray.length(); i++){
                    list.add(jsonArray.getJSONObject(i).getString("large"));
                }
                recy_img.setAdapter(new RecyclerAdapter<String>(mActivity, list, R.layout.item_img) {
                    @Override
                    public void convert(RecycleHolder holder, String data, int position) {
                        if(data != null){
                            holder.imgNet(R.id.iv_img, data);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            recy_img.setVisibility(GONE);
        }

        //附件
        if(!TextUtils.isEmpty(dynamic.getAnnex()) && !dynamic.getAnnex().equals("[]")){
            recy_annex.setVisibility(VISIBLE);
            recy_annex.setLayoutManager(new LinearLayoutManager(this));
            List<Annex> aList = JSONObject.parseArray(dynamic.getAnnex(), Annex.class);
            recy_annex.setAdapter(new RecyclerAdapter<Annex>(this, aList, R.layout.item_dy_annex) {
                @Override
                public void convert(RecycleHolder holder, Annex data, int position) {
                    if(data != null){
                        TextView tv = (TextView) holder.getView(R.id.tv_filename);
                        tv.setText(data.getName() + "." + data.getSuffix());
                        // setFlags replaces all paint flags with underline alone, which is why
                        // anti-aliasing is switched back on right after.
                        tv.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG);
                        tv.getPaint().setAntiAlias(true);//抗锯齿
                    }
                }
            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View view, int position) {
                    // The viewer is picked by substring tests on the suffix, in this order: "doc",
                    // "xls" or "ppt" open the document web view, so "docx" and "xlsx" land there
                    // too; "txt" opens the plain web view; "jpg", "png" or "jpeg" open the photo
                    // viewer with a one-item list; anything else is handed to the system with
                    // ACTION_VIEW.
                    if(aList.get(position).getSuffix().contains("doc") ||
                            aList.get(position).getSuffix().contains("xls") ||
                            aList.get(position).getSuffix().contains("ppt")){
                        Intent intent = new Intent(DynamicActVoteActivity.this, WebviewDocActivity.class);
                        intent.putExtra("title", aList.get(position).getName() + "." + aList.get(position).getSuffix());
                        intent.putExtra("url", aList.get(position).getUrl());
                        DynamicActVoteActivity.this.startActivity(intent);
                    }else if(aList.get(position).getSuffix().contains("txt")){
                        Intent intent = new Intent(DynamicActVoteActivity.this, WebviewCommonActivity.class);
                        intent.putExtra("title", aList.get(position).getName() + "." + aList.get(position).getSuffix());
                        intent.putExtra("url", aList.get(position).getUrl());
                        DynamicActVoteActivity.this.startActivity(intent);
                    }else if(aList.get(position).getSuffix().contains("jpg") || aList.get(position).getSuffix().contains("png") || aList.get(position).getSuffix().contains("jpeg")){
                        ArrayList<String> photoList = new ArrayList<>();
                        photoList.add(aList.get(position).getUrl());
                        PhotoScanActivity.go(DynamicActVoteActivity.this, photoList);
                    }else{
                        // Any other suffix lets the system pick an app for the URL; the title is
                        // not passed on this path.
                        Uri uri = Uri.parse(aList.get(position).getUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        DynamicActVoteActivity.this.startActivity(intent);
                    }
                }
            }));
        }else{
            recy_annex.setVisibility(GONE);
        }

        //文字内容
        if(!TextUtils.isEmpty(dynamic.getContent())){
            tv_content.setVisibility(VISIBLE);
            try{
                org.json.JSONObject contentObject = new org.json.JSONObject(dynamic.getContent());
                tv_content.setText(contentObject.getString("content"));
            }catch (Exception e){
                tv_content.setText(dynamic.getContent());
            }
        }else{
            tv_content.setVisibility(GONE);
        }

        //点赞量
        tv_zan_num.setText(dynamic.getLikeCount());
        if(dynamic.getIsLike().equals("1")){
            //已点赞
            tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_zan_small_true,0,0,0);
        }else{
            //未点赞
            tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_zan_small,0,0,0);
        }

        //转发量
        tv_share_num.setText(dynamic.getShareCount());

        //投票
        if(dynamic.getTpIsMultiple().equals("1")) tpMultipleMaxCount = Integer.parseInt(dynamic.getTpMultipleMaxCount());
        // IsTp "1" marks a vote this user already submitted; the grey "已提交" button is only a
        // label, the real block is the IsTp check in onViewClicked.
        if(dynamic.getIsTp().equals("1")){
            tv_post.setText("已提交");
            tv_post.setBackgroundResource(R.drawable.bg_e8e8e8_6dp);
        }else{
            tv_post.setText("提交");
            tv_post.setBackgroundResource(R.drawable.bg_ff8000_6dp);
        }
    }

    //初始化转发的数据
    private void initDataForward() {
        // Header, nickname, like and share counts, sharer comment and forwarder come from dynamic,
        // the forwarding post; time, title, images, attachments, text and vote settings come from
        // dynamicForward, the forwarded post.
        String headUrl = Uri.encode(dynamic.getIssuerHeadImg(), "-![.:/,%?&=]");
        Glide.with(mActivity).load(headUrl).apply(new RequestOptions().error(R.drawable.user_default_icon)).into(iv_header);

        if(dynamic.getIssuerType().equals("1")){
            tv_name.setText(dynamic.getIssuerNick() + "·" + dynamic.getIssuerDepName());
        }else{
            tv_name.setText(dynamic.getIssuerNick() + "·" + dynamic.getIssuerLabel());
        }
        // Same seconds-to-milliseconds conversion as in initData, applied to the forwarded post's
        // time.
        if(!TextUtils.isEmpty(dynamicForward.getCreateTime())) tv_time_publish.setText(TimeUtils.formatSort(Long.parseLong(dynamicForward.getCreateTime()) * 1000));

        //分享内容
        if(!TextUtils.isEmpty(dynamic.getForwardContent()) && !dynamic.getForwardContent().equals("null")){
            String shareHtml = "<font color='#FF8000'>分享心得：</font>" + dynamic.getForwardContent();
            tv_share_content.setText(Html.fromHtml(shareHtml));
            tv_share_content.setVisibility(VISIBLE);
        }else{
            tv_share_content.setVisibility(GONE);
        }

        //动态标题
        if(!TextUtils.isEmpty(dynamicForward.getTitle())) { tv_title.setText(dynamicForward.getTitle()); tv_title.setVisibility(VISIBLE); }
        else tv_title.setVisibility(GONE);

        //动态图片
        if(!TextUtils.isEmpty(dynamicForward.getImg()) && !dynamicForward.getImg().equals("[]")){
            recy_img.setVisibility(VISIBLE);
            recy_img.setLayoutManager(new LinearLayoutManager(mActivity));
            List<String> list = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(dynamicForward.getImg());
                for(int i=0; i<jsonArray.length(); i++){
                    list.add(jsonArray.getJSONObject(i).getString("large"));
                }
                recy_img.setAdapter(new RecyclerAdapter<String>(mActivity, list, R.layout.item_img) {
                    @Override
                    public void convert(RecycleHolder holder, String data, int position) {
                        if(data != null){
                            holder.imgNet(R.id.iv_img, data);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            recy_img.setVisibility(GONE);
        }

        //附件
        if(!TextUtils.isEmpty(dynamicForward.getAnnex()) && !dynamicForward.getAnnex().equals("[]")){
            recy_annex.setVisibility(VISIBLE);
            recy_annex.setLayoutManager(new LinearLayoutManager(this));
            List<Annex> aList = JSONObject.parseArray(dynamicForward.getAnnex(), Annex.class);
            recy_annex.setAdapter(new RecyclerAdapter<Annex>(this, aList, R.layout.item_dy_annex) {
                @Override
                public void convert(RecycleHolder holder, Annex data, int position) {
                    if(data != null){
                        TextView tv = (TextView) holder.getView(R.id.tv_filename);
                        tv.setText(data.getName() + "." + data.getSuffix());
                        tv.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG);
                        tv.getPaint().setAntiAlias(true);//抗锯齿
                    }
                }
            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View view, int position) {
                    if(aList.get(position).getSuffix().contains("doc") ||
                            aList.get(position).getSuffix().contains("xls") ||
                            aList.get(position).getSuffix().contains("ppt")){
                        Intent intent = new Intent(DynamicActVoteActivity.this, WebviewDocActivity.class);
                        intent.putExtra("title", aList.get(position).getName() + "." + aList.get(position).getSuffix());
                        intent.putExtra("url", aList.get(position).getUrl());
                        DynamicActVoteActivity.this.startActivity(intent);
                    }else if(aList.get(position).getSuffix().contains("txt")){
                        Intent intent = new Intent(DynamicActVoteActivity.this, WebviewCommonActivity.class);
                        intent.putExtra("title", aList.get(position).getName() + "." + aList.get(position).getSuffix());
                        intent.putExtra("url", aList.get(position).getUrl());
                        DynamicActVoteActivity.this.startActivity(intent);
                    }else if(aList.get(position).getSuffix().contains("jpg") || aList.get(position).getSuffix().contains("png") || aList.get(position).getSuffix().contains("jpeg")){
                        ArrayList<String> photoList = new ArrayList<>();
                        photoList.add(aList.get(position).getUrl());
                        PhotoScanActivity.go(DynamicActVoteActivity.this, photoList);
                    }else{
                        Uri uri = Uri.parse(aList.get(position).getUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        DynamicActVoteActivity.this.startActivity(intent);
                    }
                }
            }));
        }else{
            recy_annex.setVisibility(GONE);
        }

        //文字内容
        if(!TextUtils.isEmpty(dynamicForward.getContent())){
            tv_content.setVisibility(VISIBLE);
            try{
                org.json.JSONObject contentObject = new org.json.JSONObject(dynamicForward.getContent());
                tv_content.setText(contentObject.getString("content"));
            }catch (Exception e){
                tv_content.setText(dynamicForward.getContent());
            }
        }else{
            tv_content.setVisibility(GONE);
        }

        //点赞量
        tv_zan_num.setText(dynamic.getLikeCount());
        if(dynamic.getIsLike().equals("1")){
            //已点赞
            tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_zan_small_true,0,0,0);
        }else{
            //未点赞
            tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_zan_small,0,0,0);
        }

        //转发量
        tv_share_num.setText(dynamic.getShareCount());

        //投票
        if(dynamicForward.getTpIsMultiple().equals("1")) tpMultipleMaxCount = Integer.parseInt(dynamicForward.getTpMultipleMaxCount());
        if(dynamicForward.getIsTp().equals("1")){
            tv_post.setText("已提交");
            tv_post.setBackgroundResource(R.drawable.bg_e8e8e8_6dp);
        }else{
            tv_post.setText("提交");
            tv_post.setBackgroundResource(R.drawable.bg_ff8000_6dp);
        }

        //转发者名字
        if(dynamic.getForwardInfo().getIssuerType().equals("1")) {
            tv_forward_username.setText(dynamic.getForwardInfo().getIssuerNick() + "·" +
                    (TextUtils.isEmpty(dynamic.getForwardInfo().getIssuerDepName()) ? "" : dynamic.getForwardInfo().getIssuerDepName()));
        }else {
            tv_forward_username.setText(dynamic.getForwardInfo().getIssuerNick() + "·" +
                    (TextUtils.isEmpty(dynamic.getForwardInfo().getIssuerLabel()) ? "" : dynamic.getForwardInfo().getIssuerLabel()));
        }

        //转发者头像
        String forwardHeadUrl = Uri.encode(dynamic.getForwardInfo().getIssuerHeadImg(), "-![.:/,%?&=]");
        Glide.with(mActivity)
                .load(forwardHeadUrl)
                .apply(new RequestOptions()
                        .error(R.drawable.user_default_icon))
                .into(iv_forward_userheader);
    }

    //初始化投票选项
    private void initOption() {
        // Percentages are whole numbers from integer division, so they may not sum to 100: three
        // options with one vote each give 1*100/3 = 33 each, 99 in total. When sum is 0 no
        // percentage is set, which avoids dividing by zero.
        int sum = 0;
        for(int i=0; i<dynamicOptionList.size(); i++) sum+=dynamicOptionList.get(i).getCount();
        if(sum!=0){
            for(int i=0; i<dynamicOptionList.size(); i++) dynamicOptionList.get(i).setPercentage(dynamicOptionList.get(i).getCount() * 100 / sum);
        }
        // The adapter is created only on the first call; later calls, such as after a vote, just
        // notify it, which works because dynamicOptionList is the same list the adapter was given.
        if (recy.getAdapter() != null) {
            recy.getAdapter().notifyDataSetChanged();
        }else{
            recy.setAdapter(new RecyclerAdapter<DynamicOptionBean.DynamicOption>(mActivity, dynamicOptionList, R.layout.item_dy_vote) {
                @Override
                public void convert(RecycleHolder holder, DynamicOptionBean.DynamicOption data, int position) {
                    if(data != null){
                        //图片
                        if(TextUtils.isEmpty(data.getImg()) || data.getImg().equals("null")){
                            holder.setVisibility(R.id.iv_vote, GONE);
                        }else{
                            holder.setVisibility(R.id.iv_vote, VISIBLE);
                            holder.imgNet(R.id.iv_vote, data.getImg());
                            holder.click(R.id.iv_vote, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PhotoViewActivity.go(mActivity, data.getImg());
                                }
                            });
                        }

                        //选项
                        TextView tv_vote = (TextView) holder.getView(R.id.tv_vote);
                        FrameLayout fl_vote_result = (FrameLayout) holder.getView(R.id.fl_vote_result);
                        LinearLayout ll_vote_result = (LinearLayout) holder.getView(R.id.ll_vote_result);
                        TextView tv_vote_result_content = (TextView) holder.getView(R.id.tv_vote_result_content);
                        TextView tv_vote_result_percentage = (TextView) holder.getView(R.id.tv_vote_result_percentage);
                        TextView tv_vote_result_num = (TextView) holder.getView(R.id.tv_vote_result_num);
                        View view_backgroud = holder.getView(R.id.view_backgroud);
                        // The post that owns the vote decides whether results are shown: in
                        // forwarded mode the forwarded post, otherwise the loaded one. With
                        // results shown, the row shows text, count and percentage; otherwise only
                        // the selectable text.
                        if((!TextUtils.isEmpty(dtForwardId) && !dtForwardId.equals("0")) ? dynamicForward.getTpIsShowResult().equals("1") : dynamic.getTpIsShowResult().equals("1")){//显示投票结果
                            tv_vote.setVisibility(GONE);
                            fl_vote_result.setVisibility(VISIBLE);
                            tv_vote_result_content.setText(data.getContent());
                            tv_vote_result_num.setText(data.getCount() + "票");
                            tv_vote_result_percentage.setText(data.getPercentage() + "%");
                            ViewGroup.LayoutParams layoutParams = view_backgroud.getLayoutParams();
                            // The fill bar width is a share of 330 dp, again by integer division:
                            // 33 percent gives 330*33/100 = 108 dp, converted to pixels by dip2px.
                            layoutParams.width = UIUtils.dip2px(mActivity, 330 * data.getPercentage() / 100);
                            view_backgroud.setLayoutParams(layoutParams);
                            // A selected option gets the orange border in both the result and the
                            // plain layouts.
                            if(data.isSelected()){
                                ll_vote_result.setBackgroundResource(R.drawable.boarder_ff8000_4dp);
                            }else{
                                ll_vote_result.setBackgroundResource(R.drawable.boarder_cccccc_4dp);
                            }
                        }else{//隐藏投票结果
                            tv_vote.setVisibility(VISIBLE);
                            fl_vote_result.setVisibility(GONE);
                            tv_vote.setText(data.getContent());
                            if(data.isSelected()){
                                tv_vote.setBackgroundResource(R.drawable.boarder_ff8000_4dp);
                            }else{
                                tv_vote.setBackgroundResource(R.drawable.boarder_cccccc_4dp);
                            }
                        }
                    }
                }
            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View view, int position) {
                    // Single choice ("0") walks the whole list so the clicked option becomes the
                    // only selected one. Multiple choice changes only the clicked option:
                    // deselecting lowers tpCount, selecting is allowed while tpCount is below the
                    // cap. With a cap of 2, picking A then B gives tpCount 2, picking C shows the
                    // full toast, and removing A frees a slot again.
                    for(int i=0; i<dynamicOptionList.size(); i++){
                        if((!TextUtils.isEmpty(dtForwardId) && !dtForwardId.equals("0")) ? dynamicForward.getTpIsMultiple().equals("0") : dynamic.getTpIsMultiple().equals("0")){//单选
                            if(i==position){
                                dynamicOptionList.get(i).setSelected(true);
                            }else{
                                dynamicOptionList.get(i).setSelected(false);
                            }
                        }else{//多选
                            if(i==position){
                                if(dynamicOptionList.get(i).isSelected()){
                                    dynamicOptionList.get(i).setSelected(false);
                                    tpCount--;
                                }else{
                                    if(tpCount < tpMultipleMaxCount){
                                        dynamicOptionList.get(i).setSelected(true);
                                        tpCount++;
                                    }else{
                                        ToastUtil.getInstance().showToast2("投票选项已满");
                                    }
                                }
                            }
                        }
                    }
                    // Rebinding every row is needed because a single-choice click can clear the
                    // selection on another row.
                    recy.getAdapter().notifyDataSetChanged();
                }
            }));
        }
    }

    @OnClick({R.id.nav_back, R.id.ll_user, R.id.tv_post, R.id.tv_share_num, R.id.tv_zan_num, R.id.ll_forwardby})
    public void onViewClicked(View view) {
        // Until the needed data has arrived, every button except back is ignored: dynamic must be
        // loaded, and in forwarded mode dynamicForward as well, because every branch below
        // dereferences them.
        if (view.getId() != R.id.nav_back && (dynamic == null || (!TextUtils.isEmpty(dtForwardId) && !dtForwardId.equals("0") && dynamicForward == null))) return;
        switch (view.getId()) {
            case R.id.nav_back:finish();                       break;
            case R.id.ll_forwardby:{//转发者主页
                // Issuer "1" opens the own-profile screen with no extras; any other value opens
                // the other-user screen with that user's id, type and nickname.
                if(dynamic.getForwardInfo().getIssuer().equals("1")){
                    Intent intent = new Intent(mActivity, DynamicMineActivity.class);
                    mActivity.startActivity(intent);
                }else{
                    DynamicOtherActivity.go(mActivity, dynamic.getForwardInfo().getIssuerId(), dynamic.getForwardInfo().getIssuerType(), dynamic.getForwardInfo().getIssuerNick());
                }
                break;
            }
            case R.id.ll_user:{//发布者个人主页
                if(dynamic.getIssuer().equals("1")){
                    Intent intent = new Intent(mActivity, DynamicMineActivity.class);
                    mActivity.startActivity(intent);
                }else{
                    DynamicOtherActivity.go(mActivity, dynamic.getIssuerId(), dynamic.getIssuerType(), dynamic.getIssuerNick());
                }
                break;
            }
            case R.id.tv_post: {
                // Voting targets the post that owns the options, and only runs while that post's
                // IsTp is "0", so a repeat tap after a vote succeeds does nothing.
                if((!TextUtils.isEmpty(dtForwardId) && !dtForwardId.equals("0"))){
                    if(dynamicForward.getIsTp().equals("0")) vote(dynamicForward.getId());
                }else{
                    if(dynamic.getIsTp().equals("0")) vote(dynamic.getId());
                }
                break;
            }
            case R.id.tv_share_num:{
                // The user's own post cannot be shared; in forwarded mode the share screen gets
                // the forwarded post, so the original rather than the forward is shared again.
                if(dynamic.getIssuer().equals("1")){//自己
                    ToastUtil.getInstance().showToast2("不能分享自己发布的动态");
                }else{//跳转分享页面
                    if((!TextUtils.isEmpty(dtForwardId) && !dtForwardId.equals("0"))){
                        //当前分享的是转发的动态（来自其他人的分享）
                        DynamicPostFromOtherActivity.go(mActivity, dynamicForward);
                    }else{
                        DynamicPostFromOtherActivity.go(mActivity, dynamic);
                    }
                }
                // A tracking record is added to the app-wide list on every tap of this button,
                // including when sharing is refused; TimeLeave is 0 because the record is closed
                // at once.
                PointData pointData = new PointData();
                pointData.setIdentifier("FDynamicDetailForwarding");
                pointData.setTimeActive(System.currentTimeMillis());
                pointData.setTimeLeave(0L);
                pointData.setAccessPath(getPath());
                App.pointDataList.add(pointData);
                break;
            }
            case R.id.tv_zan_num:{//点赞
                // Further taps are blocked until a like request ends, which stops double
                // toggles. Clicking is turned back on whatever the outcome.
                tv_zan_num.setClickable(false);
                // The current like flag picks the request; the flag and count are only flipped in
                // the request's success callback.
                if(dynamic.getIsLike().equals("0")){
                    likeDynamic();
                }else{
                    likeNoDynamic();
                }
                break;
            }
        }
    }

    private void vote(String did) {
        // Builds a comma list of selected option ids: selected ids 5 and 9 give ",5,9", and
        // removing the first comma yields "5,9". With nothing selected the string stays empty and
        // a toast asks for a choice.
        String ids = "";
        for(int i=0; i<dynamicOptionList.size(); i++){
            if(dynamicOptionList.get(i).isSelected()) ids += ","+ dynamicOptionList.get(i).getId();
        }
        ids = ids.replaceFirst(",", "");
        if(TextUtils.isEmpty(ids)){
            ToastUtil.getInstance().showToast2("请先选择投票选项");
            return;
        }
        // On success the options are fetched again so counts and percentages reflect this vote,
        // and IsTp is set to "1" on the loaded posts so onViewClicked refuses a second submit.
        DynamicApi.getInstance().dyVote(Long.parseLong(did), ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject jsonObject) {
                        ToastUtil.getInstance().showToast("投票成功");
                        getTpOption((!TextUtils.isEmpty(dtForwardId) && !dtForwardId.equals("0")) ? dtForwardId : dtId);
                        dynamic.setIsTp("1");
                        if((!TextUtils.isEmpty(dtForwardId) && !dtForwardId.equals("0"))){
                            dynamicForward.setIsTp("1");
                        }
                        tv_post.setBackgroundResource(R.drawable.bg_e1e1e1_4dp);
                        tv_post.setText("已提交");
                    }
                });
    }

    private void likeDynamic(){
        // Likes always target dtId, the loaded post, in both modes. doOnTerminate re-enables the
        // button whether the request completes or fails, so one tap can never lock it for good.
        DynamicApi.getInstance().likeDynamic(Long.parseLong(dtId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> tv_zan_num.setClickable(true))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject jsonObject) {
                        tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_zan_small_true,0,0,0);
                        dynamic.setIsLike("1");
                        tv_zan_num.setClickable(true);
                        // The count is adjusted locally instead of reloaded: "12" becomes "13"
                        // here; the like flag is stored so the next tap takes the unlike path.
                        int likeNum = Integer.parseInt(dynamic.getLikeCount()) + 1;
                        dynamic.setLikeCount(likeNum + "");
                        tv_zan_num.setText(dynamic.getLikeCount());
                    }
                });
    }

    private void likeNoDynamic(){
        // Mirror of likeDynamic for removing a like; it also re-enables the button in
        // doOnTerminate on any outcome.
        DynamicApi.getInstance().likeNoDynamic(Long.parseLong(dtId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> tv_zan_num.setClickable(true))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject jsonObject) {
                        tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_zan_small,0,0,0);
                        dynamic.setIsLike("0");
                        tv_zan_num.setClickable(true);
                        // The local count drops by one, "13" becoming "12", and the flag returns
                        // to "0" so the next tap likes again.
                        int likeNum = Integer.parseInt(dynamic.getLikeCount()) - 1;
                        dynamic.setLikeCount(likeNum + "");
                        tv_zan_num.setText(dynamic.getLikeCount());
                    }
                });
    }
}
