/*
 * Shows one post that has a sign-up window, along with its pictures, attachments, comment list and
 * a live countdown, and lets the user like, comment, forward and sign up. onCreate reads the post
 * id and an optional forwarded-post id, then getData loads the post. When the forwarded id is set
 * and is not "0", getDataForward also loads that second post before initDataForward fills the
 * screen; otherwise initData fills it from the first post alone. Both fill paths end in
 * setTimeView, which picks a state from the begin and end times and starts a one-second RxJava
 * ticker held in disposableBegin or disposableEnd; onDestroy releases both. Comments load ten at a
 * time through getPinglun into mList, and the click handler ignores everything but back until the
 * needed posts have arrived.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.CircleImageView;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.DynamicCommentAdapter;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.Annex;
import com.cr.nxjyz_android.bean.Comment;
import com.cr.nxjyz_android.bean.DynamicDetailBean;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.dialog.CommentInputDialog;
import com.cr.nxjyz_android.helper.ToastUtil;
import com.cr.nxjyz_android.net.MyObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

import ystar.utils.CalendarUtils;

public class DynamicActSignupActivity extends BaseActivity {
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recy_pic)
    RecyclerView recy_pic;
    @BindView(R.id.iv_header)
    CircleImageView iv_header;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_share_content)
    TextView tv_share_content;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time_publish)
    TextView tv_time_publish;
    @BindView(R.id.tv_eye)
    TextView tv_eye;
    @BindView(R.id.tv_time_act)
    TextView tv_time_act;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_people_num)
    TextView tv_people_num;
    @BindView(R.id.tv_surplus_num)
    TextView tv_surplus_num;
    @BindView(R.id.tv_organizer)
    TextView tv_organizer;
    @BindView(R.id.tv_zan_num)
    TextView tv_zan_num;
    @BindView(R.id.tv_share_num)
    TextView tv_share_num;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.recy_annex)
    RecyclerView recy_annex;
    @BindView(R.id.tv_sign_up)
    TextView tv_sign_up;
    /**
     * Created in onCreate with the same identifier as the activity; setPinglunList hands it the
     * shared mList after each page.
     */
    DynamicCommentAdapter dynamicCommentAdapter;
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;
    /**
     * The post named by dtId, null until getData succeeds; onViewClicked checks it before acting
     * on any click except back.
     */
    private DynamicDetailBean.DynamicDetail dynamic;
    /**
     * The post named by dtForwardId, loaded only in forwarded mode. In that mode it supplies the
     * title, pictures, attachments, detail text and sign-up window, while dynamic still supplies
     * the avatar, name and counts.
     */
    private DynamicDetailBean.DynamicDetail dynamicForward;
    /**
     * Read from the launching Intent as a decimal string and passed through Long.parseLong, so it
     * must be present and numeric before getData, getPinglun or the like calls run.
     */
    private String dtId = "";
    /**
     * An empty value or "0" means no forwarded post; any other value switches every forwarded-mode
     * branch on.
     */
    private String dtForwardId = "";
    /**
     * Cached by the last setTimeView call; their difference is the number of places left, e.g. max
     * 50 and now 48 shows 2.
     */
    private int bmMaxCount = 0;
    private int bmNowCount = 0;
    @BindView(R.id.iv_forward_userheader)
    CircleImageView iv_forward_userheader;
    @BindView(R.id.ll_forwardby)
    LinearLayout ll_forwardby;
    @BindView(R.id.tv_forward_username)
    TextView tv_forward_username;
    @BindView(R.id.tv_tiem_end_hint)
    TextView tv_tiem_end_hint;
    @BindView(R.id.tv_comment_num_all)
    TextView tv_comment_num_all;

    /**
     * Starts the screen with both ids as extras; pass "0" or an empty string as dtForwardId to
     * show dtId's post on its own.
     */
    public static void go(Context context, String dtId, String dtForwardId) {
        Intent intent = new Intent(context, DynamicActSignupActivity.class);
        intent.putExtra("dtId", dtId);
        intent.putExtra("dtForwardId", dtForwardId);
        context.startActivity(intent);
    }

    /**
     * Handed to the base activity before super.onCreate runs and to the comment adapter, so both
     * use the same page identifier.
     */
    String identifier = "PDynamicDetail";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_act_signup);
        ButterKnife.bind(this);
        recy_pic.setLayoutManager(new LinearLayoutManager(mActivity));
        recy.setLayoutManager(new LinearLayoutManager(mActivity));
        // The extras are read after the layout is bound, and getData is started here; its result
        // arrives later on the main thread, after onCreate has finished wiring the comment list.
        dtId = getIntent().getStringExtra("dtId");
        dtForwardId = getIntent().getStringExtra("dtForwardId");
        getData();
        recy.setLayoutManager(new LinearLayoutManager(mActivity));
        dynamicCommentAdapter = new DynamicCommentAdapter(this, identifier);
        dynamicCommentAdapter.setHasStableIds(true);
        recy.setAdapter(dynamicCommentAdapter);
        // Pull-to-refresh stays off. Load-more starts from canLoadMore, which is false at this
        // point, and setPinglunList enables it only after a full page of 10.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setEnableLoadMore(canLoadMore);
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // loadingMore blocks a second request while one is in flight; doFinally in
                // getPinglun clears it whether the request succeeds or fails.
                if (!loadingMore) {
                    loadingMore = true;
                    getPinglun();
                }
                // The footer is closed at once rather than when the page arrives; new rows appear
                // later through notifyDataSetChanged in setPinglunList.
                refresh_layout.finishLoadMore();
            }
        });
        // Requests comment page 1 in parallel with the post details, so the two can arrive in
        // either order.
        getPinglun();
    }
    /**
     * Fetches dtId's post on the io scheduler and handles it on the main thread. In forwarded mode
     * the screen is not filled yet, because initDataForward needs both posts.
     */
    private void getData() {
        DynamicApi.getInstance().getDynamicDetail(Long.parseLong(dtId)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<DynamicDetailBean>() {
                    @Override
                    public void onSuccesss(DynamicDetailBean dynamicDetailBean) {
                        dynamic = dynamicDetailBean.getData();
                        // The same empty-or-"0" test recurs in the countdown, the click guard,
                        // share and sign-up, five places in all; they stay consistent only if they
                        // change together.
                        if (!TextUtils.isEmpty(dtForwardId) && !dtForwardId.equals("0")) {
                            getDataForward();
                            ll_forwardby.setVisibility(View.VISIBLE);
                        } else {
                            initData();
                            ll_forwardby.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Runs only after dynamic is set, since initDataForward reads both posts.
     */
    private void getDataForward() {
        DynamicApi.getInstance().getDynamicDetail(Long.parseLong(dtForwardId)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<DynamicDetailBean>() {
                    @Override
                    public void onSuccesss(DynamicDetailBean dynamicDetailBean) {
                        dynamicForward = dynamicDetailBean.getData();
                        initDataForward();
                    }
                });
    }
    /**
     * Fills every view from dynamic alone, then derives the sign-up state with setTimeView(false).
     */
    private void initData() {
        String url = dynamic.getIssuerHeadImg();
        // Uri.encode escapes every character outside the unreserved set and the listed extras, so
        // ':', '/', '?', '&', '=' and existing '%' escapes survive while spaces and non-ASCII
        // characters become percent escapes.
        url = Uri.encode(url, "-![.:/,%?&=]");
        Glide.with(mActivity)
                .load(url)
                .apply(new RequestOptions().error(R.drawable.user_default_icon))
                .into(iv_header);
        // Issuer type "1" appends the department name after the nick, and any other type appends
        // the label.
        if (dynamic.getIssuerType().equals("1")) {
            tv_name.setText(dynamic.getIssuerNick() + "·" + dynamic.getIssuerDepName());
        } else {
            tv_name.setText(dynamic.getIssuerNick() + "·" + dynamic.getIssuerLabel());
        }
        if (!TextUtils.isEmpty(dynamic.getCreateTime())) {
            // createTime is in seconds; multiplying by 1000 gives the milliseconds
            // TimeUtils.formatSort takes, e.g. "1000" becomes 1,000,000.
            tv_time_publish.setText(TimeUtils.formatSort(Long.parseLong(dynamic.getCreateTime()) * 1000));
        }
        tv_eye.setText(dynamic.getReadCount());
        if (!TextUtils.isEmpty(dynamic.getTitle())) {
            tv_title.setText(dynamic.getTitle());
            tv_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        // The literal text "null" counts as missing, like an empty value. Otherwise the shared
        // text gets a coloured prefix from R.string.shareXd, rendered through Html.fromHtml.
        if (!TextUtils.isEmpty(dynamic.getForwardContent()) && !dynamic.getForwardContent().equals("null")) {
            String content = "<font color='#FF8000'>"+getString(R.string.shareXd)+"</font>" +  dynamic.getForwardContent();
            tv_share_content.setText(Html.fromHtml(content));
            tv_share_content.setVisibility(View.VISIBLE);
        } else {
            tv_share_content.setVisibility(View.GONE);
        }
        // img holds a JSON array of objects, and only each object's "large" entry is shown, one
        // image per row. An empty array "[]" hides the list.
        if (!TextUtils.isEmpty(dynamic.getImg()) && !dynamic.getImg().equals("[]")) {
            recy_pic.setVisibility(View.VISIBLE);
            recy_pic.setLayoutManager(new LinearLayoutManager(mActivity));
            List<String> picList = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(dynamic.getImg());
                for (int i = 0; i < jsonArray.length(); i++) {
                    picList.add(jsonArray.getJSONObject(i).getString("large"));
                }
                RecyclerAdapter<String> picAdapter = new RecyclerAdapter<String>(mActivity, picList, R.layout.item_img) {
                    @Override
                    public void convert(RecycleHolder holder, String s, int position) {
                        if (s != null) {
                            holder.imgNet(R.id.iv_img, s);
                        }

                    }
                };
                recy_pic.setAdapter(picAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            recy_pic.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dynamic.getAnnex()) && !dynamic.getAnnex().equals("[]")) {
            recy_annex.setVisibility(View.VISIBLE);
            recy_annex.setLayoutManager(new LinearLayoutManager(this));
            // fastjson parses the attachment array into Annex beans, whose name and suffix form
            // the underlined file label.
            List<Annex> aList = JSONObject.parseArray(dynamic.getAnnex(), Annex.class);
            RecyclerAdapter<Annex> annexAdapter = new RecyclerAdapter<Annex>(this, aList, R.layout.item_dy_annex) {
                @Override
                public void convert(RecycleHolder holder, Annex document, int position) {
                    if (document != null) {
                        TextView tv_filename = (TextView) holder.getView(R.id.tv_filename);
                        tv_filename.setText(document.getName() + "." + document.getSuffix());
                        tv_filename.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        tv_filename.getPaint().setAntiAlias(true);
                    }
                }
            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View view, int position) {
                    // Matching uses contains, so "docx", "xlsx" and "pptx" also open in the
                    // document viewer. Each suffix goes to the first test it passes.
                    if (aList.get(position).getSuffix().contains("doc") || aList.get(position).getSuffix().contains("xls") || aList.get(position).getSuffix().contains("ppt")) {
                        Intent intent = new Intent(DynamicActSignupActivity.this, WebviewDocActivity.class);
                        intent.putExtra("title", aList.get(position).getName() + "." + aList.get(position).getSuffix());
                        intent.putExtra("url", aList.get(position).getUrl());
                        startActivity(intent);
                    } else if (aList.get(position).getSuffix().contains("txt")) {
                        Intent intent = new Intent(DynamicActSignupActivity.this, WebviewCommonActivity.class);
                        intent.putExtra("title", aList.get(position).getName() + "." + aList.get(position).getSuffix());
                        intent.putExtra("url", aList.get(position).getUrl());
                        startActivity(intent);
                    } else if (aList.get(position).getSuffix().contains("jpg") || aList.get(position).getSuffix().contains("png") || aList.get(position).getSuffix().contains("jpeg")) {
                        ArrayList<String> imgs = new ArrayList<>();
                        imgs.add(aList.get(position).getUrl());
                        PhotoScanActivity.go(DynamicActSignupActivity.this, imgs);
                    } else {
                        // Any other suffix is handed to the system ACTION_VIEW intent for the
                        // attachment URL.
                        Uri uri = Uri.parse(aList.get(position).getUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }
            });
            recy_annex.setAdapter(annexAdapter);
        } else {
            recy_annex.setVisibility(View.GONE);
        }
        // content may be a JSON object with "content", "address" and "host". If parsing fails, the
        // raw string goes to the detail view. getString throws at the first missing key, so
        // earlier fields stay set: with no "host", detail and address are written, then detail is
        // replaced by the raw text.
        if (!TextUtils.isEmpty(dynamic.getContent())) {
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(dynamic.getContent());
                tv_detail.setText(jsonObject.getString("content"));
                tv_address.setText(jsonObject.getString("address"));
                tv_organizer.setText(jsonObject.getString("host"));
            } catch (Exception e) {
                tv_detail.setText(dynamic.getContent());
            }
        }
        // The comment total is the post's count placed between two string resources.
        tv_comment_num_all.setText(getString(R.string.gy)+dynamic.getCommentCount()+getString(R.string.tiaosj));
        tv_zan_num.setText(dynamic.getLikeCount());
        // isLike "1" shows the filled icon; any other value shows the plain one.
        if (dynamic.getIsLike().equals("1")) {
            tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_zan_small_true, 0, 0, 0);
        } else {
            tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_zan_small, 0, 0, 0);
        }
        tv_share_num.setText(dynamic.getShareCount());
        // false tells setTimeView to read counts and times from dynamic.
        setTimeView(false);
    }

    /**
     * Mixes the two posts. Avatar, name, shared text, comment, like and share counts and the
     * forward bar come from dynamic. Publish time, read count, title, pictures, attachments and
     * detail come from dynamicForward, and setTimeView(true) takes the sign-up window from
     * dynamicForward too.
     */
    private void initDataForward() {
        String url = dynamic.getIssuerHeadImg();
        url = Uri.encode(url, "-![.:/,%?&=]");
        Glide.with(mActivity)
                .load(url)
                .apply(new RequestOptions().error(R.drawable.user_default_icon))
                .into(iv_header);
        if (dynamic.getIssuerType().equals("1")) {
            tv_name.setText(dynamic.getIssuerNick() + "·" + dynamic.getIssuerDepName());
        } else {
            tv_name.setText(dynamic.getIssuerNick() + "·" + dynamic.getIssuerLabel());
        }
        if (!TextUtils.isEmpty(dynamicForward.getCreateTime())) {
            tv_time_publish.setText(TimeUtils.formatSort(Long.parseLong(dynamicForward.getCreateTime()) * 1000));
        }
        tv_eye.setText(dynamicForward.getReadCount());
        if (!TextUtils.isEmpty(dynamicForward.getTitle())) {
            tv_title.setText(dynamicForward.getTitle());
            tv_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dynamic.getForwardContent()) && !dynamic.getForwardContent().equals("null")) {
            String content = "<font color='#FF8000'>"+getString(R.string.shareXd)+"</font>" +  dynamic.getForwardContent();
            tv_share_content.setText(Html.fromHtml(content));
            tv_share_content.setVisibility(View.VISIBLE);
        } else {
            tv_share_content.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dynamicForward.getImg()) && !dynamicForward.getImg().equals("[]")) {
            recy_pic.setVisibility(View.VISIBLE);
            recy_pic.setLayoutManager(new LinearLayoutManager(mActivity));
            List<String> picList = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(dynamicForward.getImg());
                for (int i = 0; i < jsonArray.length(); i++) {
                    picList.add(jsonArray.getJSONObject(i).getString("large"));
                }
                RecyclerAdapter<String> picAdapter = new RecyclerAdapter<String>(mActivity, picList, R.layout.item_img) {
                    @Override
                    public void convert(RecycleHolder holder, String s, int position) {
                        if (s != null) {
                            holder.imgNet(R.id.iv_img, s);
                        }

                    }
                };
                recy_pic.setAdapter(picAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            recy_pic.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dynamicForward.getAnnex()) && !dynamicForward.getAnnex().equals("[]")) {
            recy_annex.setVisibility(View.VISIBLE);
            recy_annex.setLayoutManager(new LinearLayoutManager(this));
            List<Annex> aList = JSONObject.parseArray(dynamicForward.getAnnex(), Annex.class);
            RecyclerAdapter<Annex> annexAdapter = new RecyclerAdapter<Annex>(this, aList, R.layout.item_dy_annex) {
                @Override
                public void convert(RecycleHolder holder, Annex document, int position) {
                    if (document != null) {
                        TextView tv_filename = (TextView) holder.getView(R.id.tv_filename);
                        tv_filename.setText(document.getName() + "." + document.getSuffix());
                        tv_filename.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        tv_filename.getPaint().setAntiAlias(true);
                    }
                }
            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View view, int position) {
                    if (aList.get(position).getSuffix().contains("doc") || aList.get(position).getSuffix().contains("xls") || aList.get(position).getSuffix().contains("ppt")) {
                        Intent intent = new Intent(DynamicActSignupActivity.this, WebviewDocActivity.class);
                        intent.putExtra("title", aList.get(position).getName() + "." + aList.get(position).getSuffix());
                        intent.putExtra("url", aList.get(position).getUrl());
                        startActivity(intent);
                    } else if (aList.get(position).getSuffix().contains("txt")) {
                        Intent intent = new Intent(DynamicActSignupActivity.this, WebviewCommonActivity.class);
                        intent.putExtra("title", aList.get(position).getName() + "." + aList.get(position).getSuffix());
                        intent.putExtra("url", aList.get(position).getUrl());
                        startActivity(intent);
                    } else if (aList.get(position).getSuffix().contains("jpg") || aList.get(position).getSuffix().contains("png") || aList.get(position).getSuffix().contains("jpeg")) {
                        ArrayList<String> imgs = new ArrayList<>();
                        imgs.add(aList.get(position).getUrl());
                        PhotoScanActivity.go(DynamicActSignupActivity.this, imgs);
                    } else {
                        Uri uri = Uri.parse(aList.get(position).getUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }
            });
            recy_annex.setAdapter(annexAdapter);
        } else {
            recy_annex.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dynamicForward.getContent())) {
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(dynamicForward.getContent());
                tv_detail.setText(jsonObject.getString("content"));
                tv_address.setText(jsonObject.getString("address"));
                tv_organizer.setText(jsonObject.getString("host"));
            } catch (Exception e) {
                tv_detail.setText(dynamicForward.getContent());
            }
        }
        tv_comment_num_all.setText(getString(R.string.gy)+dynamic.getCommentCount()+getString(R.string.tiaosj));
        tv_zan_num.setText(dynamic.getLikeCount());
        if (dynamic.getIsLike().equals("1")) {
            tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_zan_small_true, 0, 0, 0);
        } else {
            tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_zan_small, 0, 0, 0);
        }
        tv_share_num.setText(dynamic.getShareCount());
        //转发布局
        if (dynamic.getForwardInfo().getIssuerType().equals("1")) {
            // The forward bar names the issuer from dynamic's forwardInfo; a blank department or
            // label leaves just the nick followed by "·".
            tv_forward_username.setText(dynamic.getForwardInfo().getIssuerNick() + "·" + (!TextUtils.isEmpty(dynamic.getForwardInfo().getIssuerDepName()) ? dynamic.getForwardInfo().getIssuerDepName() : ""));
        } else {
            tv_forward_username.setText(dynamic.getForwardInfo().getIssuerNick() + "·" + (!TextUtils.isEmpty(dynamic.getForwardInfo().getIssuerLabel()) ? dynamic.getForwardInfo().getIssuerLabel() : ""));
        }
        // Encoded the same way as the main avatar; a failed load falls back to the default user
        // icon.
        String icon = dynamic.getForwardInfo().getIssuerHeadImg();
        icon = Uri.encode(icon, "-![.:/,%?&=]");
        Glide.with(mActivity)
                .load(icon)
                .apply(new RequestOptions().error(R.drawable.user_default_icon))
                .into(iv_forward_userheader);
        setTimeView(true);
    }

    /**
     * Times are seconds converted to milliseconds. Before begin the button reads not started,
     * grey, with a countdown to the start. After the end it reads ended, grey, with the countdown
     * hidden. Otherwise a countdown to the end runs and the button reads full when now ≥ max, or
     * offers sign-up in orange. Example: max 50, now 50, not registered gives full and grey.
     */
    private void setTimeView(boolean isForward) {
        // Any count or time that fails to parse skips the rest of the method, leaving the button
        // and countdown as they were.
        try {
            bmMaxCount = Integer.parseInt(isForward ? dynamicForward.getBmMaxCount() : dynamic.getBmMaxCount());
            bmNowCount = Integer.parseInt(isForward ? dynamicForward.getBmNowCount() : dynamic.getBmNowCount());
            // The place counts are written before the time checks, so they show even when a later
            // parse fails.
            tv_people_num.setText(bmMaxCount + "");
            tv_surplus_num.setText((bmMaxCount - bmNowCount) + "");
            long beingTime = Long.parseLong(isForward ? dynamicForward.getBeginTime() : dynamic.getBeginTime()) * 1000;
            long endTime = Long.parseLong(isForward ? dynamicForward.getEndTime() : dynamic.getEndTime()) * 1000;
            long nowTime = System.currentTimeMillis();
            tv_time_act.setText(TimeUtils.getTimeString(beingTime, "yyyy/MM/dd HH:mm") + "-" + TimeUtils.getTimeString(endTime, "yyyy/MM/dd HH:mm"));
            // Seconds left come from dividing each value by 1000 separately. With begin 10,000,000
            // ms and now 9,998,500 ms the countdown starts at 10000 − 9998 = 2.
            if (nowTime < beingTime) {
                setTimeBegin(beingTime/1000 - nowTime/1000);
                tv_sign_up.setText("未开始");
                tv_sign_up.setBackgroundResource(R.drawable.bg_e1e1e1_4dp);
                tv_time_end.setVisibility(View.VISIBLE);;
                tv_tiem_end_hint.setText("离报名开始");
            } else if (nowTime > endTime) {
                tv_sign_up.setText("已结束");
                tv_sign_up.setBackgroundResource(R.drawable.bg_e1e1e1_4dp);
                tv_time_end.setVisibility(View.GONE);;
                tv_tiem_end_hint.setText("报名已结束");
            } else {
                // Inside the window a countdown to the end starts, and the labels below pick full,
                // open or signed-up.
                setTimeEnd(endTime/1000 - nowTime/1000);
                if (bmMaxCount <= bmNowCount) {
                    tv_sign_up.setText("已报满");
                    tv_sign_up.setBackgroundResource(R.drawable.bg_e1e1e1_4dp);
                } else {
                    tv_sign_up.setText("我要报名");
                    tv_sign_up.setBackgroundResource(R.drawable.bg_ff8000_4dp);
                }
                // Checked last, so a registered user sees signed-up even when the activity is also
                // full.
                if ((isForward ? dynamicForward : dynamic).getIsBm().equals("1")) {
                    tv_sign_up.setText("已报名");
                    tv_sign_up.setBackgroundResource(R.drawable.bg_e1e1e1_4dp);
                }
                tv_time_end.setVisibility(View.VISIBLE);;
                tv_tiem_end_hint.setText("离报名结束");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Ticker for the countdown to the start; non-null only while it runs.
     */
    Disposable disposableBegin;
    /**
     * interval emits 0, 1, 2, ... once a second, starting at once, and each tick is moved to the
     * main thread before touching views. The remaining time is time − tick, so time 3 shows 3, 2,
     * 1, then at tick 3 the ticker disposes itself and setTimeView runs again, now landing in the
     * open or ended state.
     */
    private void setTimeBegin(long time) {

        disposableBegin = Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (time - aLong <= 0) {
                            realseDiapoalbeBegin();
                            // Forwarded mode is worked out again from dtForwardId instead of being
                            // remembered.
                            if (!TextUtils.isEmpty(dtForwardId) && !dtForwardId.equals("0")) {
                                setTimeView(true);
                            } else {
                                setTimeView(false);
                            }
                        } else {
                            // CalendarUtils.parseMillisecone1 returns a comma-separated string;
                            // its first four parts are joined with colons for display.
                            String time2 = CalendarUtils.parseMillisecone1((time - aLong)*1000);
                            String iimeArray[] = time2.split(",");
                            tv_time_end.setText(iimeArray[0] + ":" + iimeArray[1] + ":" +
                                    iimeArray[2] + ":" + iimeArray[3]);
                        }
                    }
                });
    }
    /**
     * Ticker for the countdown to the end; non-null only while it runs.
     */
    Disposable disposableEnd;
    /**
     * Uses the same per-second countdown as setTimeBegin. At zero it switches the views to the
     * ended state itself rather than calling setTimeView, so the place counts are not re-read.
     */
    private void setTimeEnd(long time) {

        disposableEnd = Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (time - aLong <= 0) {
                            tv_sign_up.setText("已结束");
                            tv_sign_up.setBackgroundResource(R.drawable.bg_e1e1e1_4dp);
                            tv_time_end.setVisibility(View.GONE);;
                            tv_tiem_end_hint.setText("报名已结束");
                            realseDiapoalbeEnd();
                        } else {
                            String time2 = CalendarUtils.parseMillisecone1((time - aLong)*1000);
                            String iimeArray[] = time2.split(",");
                            tv_time_end.setText(iimeArray[0] + ":" + iimeArray[1] + ":" +
                                    iimeArray[2] + ":" + iimeArray[3]);
                        }
                    }
                });
    }

    /**
     * The null check lets this run more than once, e.g. from a finished countdown and again from
     * onDestroy; setting null marks that no ticker is active.
     */
    private void realseDiapoalbeBegin() {
        if (disposableBegin == null) {
            return;
        }
        disposableBegin.dispose();
        disposableBegin = null;
    }
    private void realseDiapoalbeEnd() {
        if (disposableEnd == null) {
            return;
        }
        disposableEnd.dispose();
        disposableEnd = null;
    }

    /**
     * Disposing both tickers stops the per-second callbacks from touching views after the activity
     * ends.
     */
    @Override
    protected void onDestroy() {
        realseDiapoalbeBegin();
        realseDiapoalbeEnd();
        super.onDestroy();
    }

    /**
     * Holds every loaded comment page and is passed to the adapter as its list.
     */
    private List<Comment.CommentB> mList = new ArrayList<>();
    /**
     * The next page to request, 1-based. It advances after a page is appended; an empty first page
     * returns before that, so page stays 1.
     */
    int page = 1;
    boolean loadingMore = false;
    private boolean canLoadMore = false;
    /**
     * Requests 10 comments of dtId's post for the current page. Even in forwarded mode the
     * comments belong to dtId.
     */
    private void getPinglun() {
        DynamicApi.getInstance().getDyComment1(Long.parseLong(dtId), page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> loadingMore = false)
                .subscribe(new MyObserver<Comment>() {
                    @Override
                    public void onSuccesss(Comment comment) {
                        setPinglunList(comment);
                    }
                });
    }

    /**
     * Only a page of exactly 10 keeps load-more on. Example: 10 rows gives canLoadMore true and
     * page 2; the next call returns 4, so load-more goes off, mList holds 14 and page becomes 3.
     */
    private void setPinglunList(Comment comment) {
        List<Comment.CommentB> datas = comment.getData();
        canLoadMore = datas != null && datas.size() == 10;
        refresh_layout.setEnableLoadMore(canLoadMore);
        // Page 1 clears the old rows first, so resetting page to 1 in addComment1 replaces the
        // list instead of adding the same rows again.
        if (page == 1) {
            mList.clear();
            if (datas == null || datas.isEmpty()) {
                rl_empty.setVisibility(View.VISIBLE);
                return;
            } else {
                rl_empty.setVisibility(View.GONE);
            }
        }
        mList.addAll(datas);
        dynamicCommentAdapter.setList(mList);
        page++;
        dynamicCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentLayoutBase() {

        return R.layout.activity_dynamic_act_signup;
    }

    @OnClick({R.id.iv_menu_right, R.id.nav_back, R.id.tv_comment, R.id.tv_zan_num, R.id.tv_share_num, R.id.tv_sign_up, R.id.ll_forwardby})
    public void onViewClicked(View view) {
        // Every click except back is ignored until dynamic has loaded and, in forwarded mode,
        // dynamicForward too, because the branches below dereference them.
        if (view.getId() != R.id.nav_back && (dynamic == null || (!TextUtils.isEmpty(dtForwardId) && !dtForwardId.equals("0") && dynamicForward == null))) return;
        switch (view.getId()) {
            case R.id.ll_forwardby:
                // Issuer "1" opens the user's own post list; otherwise the other user's page opens
                // with the forwardInfo issuer's id, type and nick.
                if (dynamic.getForwardInfo().getIssuer().equals("1")) {
                    Intent intent = new Intent(mActivity, DynamicMineActivity.class);
                    mActivity.startActivity(intent);
                } else {
                    DynamicOtherActivity.go(mActivity, dynamic.getForwardInfo().getIssuerId(), dynamic.getForwardInfo().getIssuerType(), dynamic.getForwardInfo().getIssuerNick());
                }
                break;
            case R.id.iv_menu_right:
                break;
            case R.id.ll_user:
                if (dynamic.getIssuer().equals("1")) {
                    Intent intent = new Intent(mActivity, DynamicMineActivity.class);
                    mActivity.startActivity(intent);
                } else {
                    DynamicOtherActivity.go(mActivity, dynamic.getIssuerId(), dynamic.getIssuerType(), dynamic.getIssuerNick());
                }
                break;
            case R.id.nav_back:
                finish();
                break;
            case R.id.tv_comment:
                // On send the dialog closes itself before the comment is posted.
                final CommentInputDialog inputDialog = new CommentInputDialog(mActivity);
                inputDialog.toggleDialog();
                inputDialog.setListener(new CommentInputDialog.OnSendListener() {
                    @Override
                    public void send(String content) {
                        inputDialog.toggleDialog();
                        addComment1(content);
                    }
                });
                // Appends a PointData with this identifier, the click time, leave time 0 and the
                // current path to the shared App.pointDataList.
                PointData pointData =  new PointData();
                pointData.setIdentifier("FDynamicDetailCommentSay");
                pointData.setTimeActive(System.currentTimeMillis());
                pointData.setTimeLeave(0L);
                pointData.setAccessPath(getPath());
                App.pointDataList.add(pointData);
                break;
            case R.id.tv_zan_num:
                // Clicks are disabled until the request ends, which prevents double toggles.
                // The re-enable happens whatever the outcome.
                tv_zan_num.setClickable(false);
                if (dynamic.getIsLike().equals("0")) {
                    likeDynamic();
                } else {
                    likeNoDynamic();
                }
                break;
            case R.id.tv_share_num:
                // Own posts (issuer "1") only get a toast. Otherwise the post passed on is
                // dynamicForward in forwarded mode and dynamic in normal mode. The PointData below
                // is recorded in both cases.
                if (dynamic.getIssuer().equals("1")) {
                    ToastUtil.getInstance().showToast2("不能分享自己发布的动态");
                } else {
                    if (TextUtils.isEmpty(dtForwardId) || dtForwardId.equals("0")) {
                        DynamicPostFromOtherActivity.go(mActivity, dynamic);
                    } else {
                        DynamicPostFromOtherActivity.go(mActivity, dynamicForward);
                    }
                }
                PointData pointData2 =  new PointData();
                pointData2.setIdentifier("FDynamicDetailForwarding");
                pointData2.setTimeActive(System.currentTimeMillis());
                pointData2.setTimeLeave(0L);
                pointData2.setAccessPath(getPath());
                App.pointDataList.add(pointData2);
                break;
            case R.id.tv_sign_up:
                // Sign-up runs only while the button shows the open label (我要报名) set by
                // setTimeView, so the text doubles as state. The not-started, ended, full and
                // signed-up labels do nothing.
                if (tv_sign_up.getText().toString().equals("我要报名")) {
                    signUp();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts the comment to dtId's post. On success it reloads comments from page 1 and shows the
     * stored count plus one, e.g. "5" shows 6.
     */
    private void addComment1(String content) {
        DynamicApi.getInstance().postDyComment1(Long.parseLong(dtId), content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<com.alibaba.fastjson.JSONObject>() {
                    @Override
                    public void onSuccesss(com.alibaba.fastjson.JSONObject jsonObject) {
                        ToastUtils.toastShort(mActivity, "评论成功");
                        page = 1;
                        getPinglun();
                        try {
                            int count = Integer.parseInt(dynamic.getCommentCount());
                            tv_comment_num_all.setText("共有" + (count + 1) + "条评论");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Registers for dtForwardId in forwarded mode, else for dtId. The loading indicator is
     * dismissed on success, on a failure code and on an error alike.
     */
    private void signUp() {
        showLoading();
        DynamicApi.getInstance().signUpDynamicAct(Long.parseLong(!TextUtils.isEmpty(dtForwardId) && !dtForwardId.equals("0") ? dtForwardId : dtId), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<com.alibaba.fastjson.JSONObject>() {
                    @Override
                    public void onSuccesss(com.alibaba.fastjson.JSONObject jsonObject) {
                        dismissLoading();
                        ToastUtils.toastShort(mActivity, "报名成功");
                        tv_sign_up.setText("已报名");
                        tv_sign_up.setBackgroundResource(R.drawable.bg_e1e1e1_4dp);
                        // Parses the displayed remaining-places text and lowers it by one, e.g.
                        // "2" becomes "1"; bmNowCount itself is left unchanged.
                        tv_surplus_num.setText((Integer.parseInt(tv_surplus_num.getText().toString()) - 1) + "");
                    }

                    @Override
                    protected void onFaild(int code, boolean isShow, String msg) {
                        dismissLoading();
                        ToastUtil.getInstance().showToast("报名失败,请稍后再试");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        ToastUtil.getInstance().showToast("报名失败,请稍后再试");
                    }
                });
    }

    /**
     * Likes dtId's post, which in both modes is the post whose counts are displayed. doOnTerminate
     * re-enables the view after success or error. On success isLike and likeCount on dynamic are
     * updated, e.g. "7" becomes "8".
     */
    private void likeDynamic() {
        DynamicApi.getInstance().likeDynamic(Long.parseLong(dtId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> tv_zan_num.setClickable(true))
                .subscribe(new MyObserver<com.alibaba.fastjson.JSONObject>() {
                    @Override
                    public void onSuccesss(com.alibaba.fastjson.JSONObject jsonObject) {
                        tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_zan_small_true, 0, 0, 0);
                        dynamic.setIsLike("1");
                        tv_zan_num.setClickable(true);
                        int count = Integer.parseInt(dynamic.getLikeCount()) + 1;
                        dynamic.setLikeCount(count + "");
                        tv_zan_num.setText(dynamic.getLikeCount());
                    }
                });
    }

    /**
     * Removes the like from dtId's post. It re-enables the view the same way, and on success
     * stores isLike "0" and decrements likeCount, e.g. "8" becomes "7".
     */
    private void likeNoDynamic() {
        DynamicApi.getInstance().likeNoDynamic(Long.parseLong(dtId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> tv_zan_num.setClickable(true))
                .subscribe(new MyObserver<com.alibaba.fastjson.JSONObject>() {
                    @Override
                    public void onSuccesss(com.alibaba.fastjson.JSONObject jsonObject) {
                        tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_zan_small, 0, 0, 0);
                        dynamic.setIsLike("0");
                        tv_zan_num.setClickable(true);
                        int count = Integer.parseInt(dynamic.getLikeCount()) - 1;
                        dynamic.setLikeCount(count + "");
                        tv_zan_num.setText(dynamic.getLikeCount());
                    }
                });

    }
}
