/*
 * Shows one post or announcement in full, with a paged list of its comments, and handles liking,
 * sharing, commenting, reporting, video playback and opening attachments. onCreate reads the post
 * id, type and forward id from the launch intent and then starts two separate requests. getData
 * fills the header, media and counters through initData, and getPinglun loads comment pages
 * through setPinglunList. Both results arrive on the main thread and write shared state: dynamic
 * holds the loaded post, while page, mList, canLoadMore and loadingMore track paging. Actions such
 * as liking or commenting call the server and then patch both dynamic and the visible counters
 * locally rather than reloading the detail.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.DynamicApi;
import com.cr.apimodule.UserApi;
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
import com.cr.nxjyz_android.dialog.ReportBottomDialog;
import com.cr.nxjyz_android.helper.ToastUtil;
import com.cr.nxjyz_android.net.MyObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description:动态详情
 */
public class DynamicDetailActivity extends BaseActivity {
    /**
     * 动态id
     */
    private String dtId = "";
    /**
     * 动态转发id
     */
    private String dtForwardId = "";
    /**
     * Launch category read from the intent in onCreate: "1" and "2" select the detail title, "3"
     * the announcement title, and any other value leaves the layout's title text unchanged.
     */
    private String type = "1";

    /**
     * Packs the three values that onCreate reads back under the same keys. dtId must parse as a
     * long, because every request passes Long.parseLong(dtId). A dtForwardId that is empty or "0"
     * hides the forwarded-by block in initData.
     */
    public static void go(Context context, String dtId, String type, String dtForwardId) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("dtId", dtId);
        intent.putExtra("type", type);
        intent.putExtra("dtForwardId", dtForwardId);
        context.startActivity(intent);
    }

    @BindView(R.id.nav_right)
    ImageView nav_right;
    @BindView(R.id.iv_header)
    CircleImageView iv_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_v)
    ImageView iv_v;
    @BindView(R.id.tv_eye)
    TextView tv_eye;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_time_publish)
    TextView tv_time_publish;
    @BindView(R.id.recy_pic)
    RecyclerView recy_pic;
    @BindView(R.id.recy_annex)
    RecyclerView recy_annex;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_zan_num)
    TextView tv_zan_num;
    @BindView(R.id.tv_share_num)
    TextView tv_share_num;
    @BindView(R.id.tv_comment_num_all)
    TextView tv_comment_num_all;
    @BindView(R.id.tv_share_content)
    TextView tv_share_content;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_forward_username)
    TextView tv_forward_username;
    @BindView(R.id.iv_forward_userheader)
    CircleImageView iv_forward_userheader;

    /**
     * Forwarded-by row; initData shows it only for a non-empty, non-"0" dtForwardId, and tapping
     * it opens the forwarder's post list.
     */
    @BindView(R.id.ll_forwardby)
    LinearLayout ll_forwardby;
    @BindView(R.id.tv_comment)
    TextView tv_comment;

    @BindView(R.id.tv_tag)
    TextView tv_tag;

    /**
     * Video player; it stays out of sight until the play button is tapped, which hides the cover
     * and makes the player visible.
     */
    @BindView(R.id.jzvdstd)
    JzvdStd jzvdstd;
    @BindView(R.id.fl_vedio)
    FrameLayout fl_vedio;

    /**
     * Page identifier handed to the base class and the comment adapter; the report request sends
     * the same literal as its page name.
     */
    String identifier = "PDynamicDetail";
    @BindView(R.id.iv_play)
    ImageView iv_play;


    @BindView(R.id.recy)
    RecyclerView recy;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    /**
     * Loaded post detail; the like, share, user and report taps read it, and like and comment
     * results write their new counts back into it.
     */
    DynamicDetailBean.DynamicDetail dynamic;
    DynamicCommentAdapter dynamicCommentAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the identifier is already in place while the base class's
        // onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate, so the views from getContentLayoutBase's layout
        // exist by then.
        ButterKnife.bind(this);
        dtId = getIntent().getStringExtra("dtId");
        type = getIntent().getStringExtra("type");
        dtForwardId = getIntent().getStringExtra("dtForwardId");
        if (type.equals("1") || type.equals("2")) {

            title.setText("动态详情");
        } else if (type.equals("3")) {
            //公告
            title.setText("公告");
        }
        // Asynchronous: the comment list setup below finishes before the detail callback can fill
        // the header.
        getData();

        //评论列表初始化
        recy.setLayoutManager(new LinearLayoutManager(mActivity));
        dynamicCommentAdapter = new DynamicCommentAdapter(this, identifier);
        // Stable ids let the RecyclerView match rows across the notifyDataSetChanged calls made
        // for each new page.
        dynamicCommentAdapter.setHasStableIds(true);
        recy.setAdapter(dynamicCommentAdapter);
        // Only load-more paging is used. canLoadMore starts false, so the footer stays off until
        // setPinglunList receives a full page.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setEnableLoadMore(canLoadMore);
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // loadingMore blocks a second request for the same page while one is in flight;
                // getPinglun's doFinally clears it.
                if (!loadingMore) {
                    loadingMore = true;
                    getPinglun();
                }
                // The footer is closed at once, not when the data arrives; new rows appear later
                // through setPinglunList.
                refresh_layout.finishLoadMore();
            }

        });
        // First comment request, made with page still at its initial value of 1.
        getPinglun();
    }


    /**
     * Fetches the post by its numeric id on an IO thread and hands the result to initData on the
     * main thread.
     */
    private void getData() {
        DynamicApi.getInstance()
                .getDynamicDetail(Long.parseLong(dtId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<DynamicDetailBean>() {

                    @Override
                    public void onSuccesss(DynamicDetailBean dynamicDetailBean) {
                        // dynamic stays null until this callback runs, so taps that read it (like,
                        // share, user, report) do nothing before the detail loads.
                        dynamic = dynamicDetailBean.getData();
                        // initData dereferences dynamic throughout, so it runs only here, after
                        // the field is set.
                        initData();
                    }
                });
    }


    /**
     * Copies every field of the loaded post into the views. Each optional section (share note,
     * tag, title, body, images, video, attachments, forwarded-by) is shown or hidden on its own,
     * so a post lacking one of them still lays out.
     */
    private void initData() {
        // Characters outside the kept set, such as spaces or Chinese text, are percent-encoded,
        // while URL separators like ':', '/', '?', '&', '=' and existing '%' escapes are kept, so
        // Glide gets a loadable URL.
        String headUrl = Uri.encode(dynamic.getIssuerHeadImg(), "-![.:/,%?&=]");
        Glide.with(mActivity).load(headUrl).
                apply(new RequestOptions().error(R.drawable.user_default_icon))
                .into(iv_header);
        // Issuer type "1" shows the department after the nickname; any other type shows the issuer
        // label instead.
        if (dynamic.getIssuerType().equals("1")) {
            tv_name.setText(dynamic.getIssuerNick() + "·" + dynamic.getIssuerDepName());
        } else {
            tv_name.setText(dynamic.getIssuerNick() + "·" + dynamic.getIssuerLabel());

        }
        if (!TextUtils.isEmpty(dynamic.getCreateTime())) {
            // createTime is in seconds and TimeUtils takes milliseconds, e.g. "1600000000" becomes
            // 1600000000000.
            tv_time_publish.setText(TimeUtils.formatSort(Long.parseLong(dynamic.getCreateTime()) * 1000));
        }
        // The literal text "null" is treated the same as an empty forward note, so that word is
        // never displayed as the sharer's note.
        if (TextUtils.isEmpty(dynamic.getForwardContent()) || dynamic.getForwardContent().equals("null")) {
            tv_share_content.setVisibility(View.GONE);
        } else {
            String shareHtml = "<font color='#FF8000'>分享心得：</font>" + dynamic.getForwardContent();
            tv_share_content.setText(Html.fromHtml(shareHtml));
            tv_share_content.setVisibility(View.VISIBLE);
        }
        tv_eye.setText(dynamic.getReadCount());
        // Message type "3" is an announcement: it gets a coloured tag, and the report button is
        // hidden for it.
        if (dynamic.getMsgType().equals("3")) {
            tv_tag.setVisibility(View.VISIBLE);
            tv_tag.setText(dynamic.getMsgTag());
            // The system-announcement tag also replaces the issuer line set above with the tag
            // text and uses the orange border; every other tag uses the red one.
            if (dynamic.getMsgTag().equals("系统公告")) {
                tv_tag.setBackgroundResource(R.drawable.boarder_ff8000_15dp);
                tv_name.setText("系统公告");
                tv_tag.setTextColor(Color.parseColor("#ff8000"));
            } else {
                tv_tag.setBackgroundResource(R.drawable.boarder_ff7575_15dp);
                tv_tag.setTextColor(Color.parseColor("#ff7575"));
            }
            nav_right.setVisibility(View.GONE);
        } else {
            tv_tag.setVisibility(View.GONE);
            nav_right.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(dynamic.getTitle())) {
            tv_title.setText(dynamic.getTitle());
            tv_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dynamic.getContent())) {
            tv_content.setVisibility(View.VISIBLE);
            try {
                // The body may be a JSON object carrying a "content" key. Any parse failure or
                // missing key falls back to showing the raw string.
                JSONObject object = new JSONObject(dynamic.getContent());
                tv_content.setText(object.getString("content"));
            } catch (Exception e) {
                tv_content.setText(dynamic.getContent());
            }

        } else {
            tv_content.setVisibility(View.GONE);
        }
        // The comment total is rebuilt here and again in addComment1 after a successful post,
        // using the same sentence.
        tv_comment_num_all.setText("共有" + dynamic.getCommentCount() + "条评论");
        tv_zan_num.setText(dynamic.getLikeCount());
        // isLike "1" shows the filled thumb icon. The like handlers swap the icon and flip the
        // flag after each server call.
        if (dynamic.getIsLike().equals("1")) {
            tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_zan_small_true, 0, 0, 0);
        } else {
            tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_zan_small, 0, 0, 0);
        }
        tv_share_num.setText(dynamic.getShareCount());
        // An image field that is empty or the literal "[]" hides the picture list; otherwise it is
        // parsed as a JSON array.
        if (!TextUtils.isEmpty(dynamic.getImg()) && !dynamic.getImg().equals("[]")) {
            recy_pic.setVisibility(View.VISIBLE);
            recy_pic.setLayoutManager(new LinearLayoutManager(mActivity));
            List<String> list = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(dynamic.getImg());
                for (int i = 0; i < array.length(); i++) {
                    // Each element must be an object with a "large" URL. A malformed element ends
                    // the loop in the catch below, so no adapter is set at all.
                    list.add(array.getJSONObject(i).getString("large"));
                }
                recy_pic.setAdapter(new RecyclerAdapter<String>(mActivity, list, R.layout.item_img) {

                    @Override
                    public void convert(RecycleHolder holder, String data, int position) {
                        if (data != null) {
                            holder.imgNet(R.id.iv_img, data);
                        }

                    }
                });
            } catch (Exception e) {
                // On a parse failure the list stays visible but has no adapter, so it shows
                // nothing.
                e.printStackTrace();
            }


        } else {
            recy_pic.setVisibility(View.GONE);
        }

        // Only the first video element is used. Its "cover" image goes into iv_v, and the play
        // handler later reads "video" from the same element.
        if (!TextUtils.isEmpty(dynamic.getVideo()) && !dynamic.getVideo().equals("[]")) {
            try {
                fl_vedio.setVisibility(View.VISIBLE);
                JSONArray array = new JSONArray(dynamic.getVideo());
                String pic = array.getJSONObject(0).getString("cover");
                String urlPic = Uri.encode(pic, "-![.:/,%?&=]");
                Glide.with(this).load(urlPic).apply(new RequestOptions().error(R.drawable.image_default)).into(iv_v);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            fl_vedio.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dynamic.getAnnex()) && !dynamic.getAnnex().equals("[]")) {
            recy_annex.setVisibility(View.VISIBLE);
            recy_annex.setLayoutManager(new LinearLayoutManager(this));
            // Attachments are parsed with fastjson into Annex objects. aList is also captured by
            // the click listener, so positions index the same list.
            List<Annex> aList = com.alibaba.fastjson.JSONObject.parseArray(dynamic.getAnnex(), Annex.class);
            RecyclerAdapter<Annex> adapter = new RecyclerAdapter<Annex>(this, aList, R.layout.item_dy_annex) {
                @Override
                public void convert(RecycleHolder holder, Annex data, int position) {
                    if (data != null) {
                        TextView textView = (TextView) holder.getView(R.id.tv_filename);
                        textView.setText(data.getName() + "." + data.getSuffix());
                        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
                        textView.getPaint().setAntiAlias(true);// 抗锯齿

                    }

                }
            };
            adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View view, int position) {
                    // Types are matched by substring in order: office types first, then plain
                    // text, then images, and anything else goes to the system viewer. Because the
                    // match is by substring, "docx" and "xlsx" also fall into the first branch.
                    if (aList.get(position).getSuffix().contains("doc") || aList.get(position).getSuffix().contains("xls") || aList.get(position).getSuffix().contains("ppt")) {
                        Intent intent = new Intent(DynamicDetailActivity.this, WebviewDocActivity.class);
                        intent.putExtra("title", aList.get(position).getName() + "." + aList.get(position).getSuffix());
                        intent.putExtra("url", aList.get(position).getUrl());
                        startActivity(intent);
                    } else if (aList.get(position).getSuffix().contains("txt")) {
                        Intent intent = new Intent(DynamicDetailActivity.this, WebviewCommonActivity.class);
                        intent.putExtra("title", aList.get(position).getName() + "." + aList.get(position).getSuffix());
                        intent.putExtra("url", aList.get(position).getUrl());
                        startActivity(intent);
                    } else if (aList.get(position).getSuffix().contains("jpg") || aList.get(position).getSuffix().contains("png") || aList.get(position).getSuffix().contains("jpeg")) {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(aList.get(position).getUrl());
                        PhotoScanActivity.go(DynamicDetailActivity.this, list);
                    } else {
                        // Fallback: asks the system for any app that can view the attachment URL.
                        Uri uri = Uri.parse(aList.get(position).getUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }

                }
            });
            recy_annex.setAdapter(adapter);
        } else {
            recy_annex.setVisibility(View.GONE);
        }

        // The forwarded-by block depends on the launch argument dtForwardId, not on the loaded
        // post, and it reads the post's forwardInfo for its name and avatar.
        if (!TextUtils.isEmpty(dtForwardId) && !dtForwardId.equals("0")) {
            ll_forwardby.setVisibility(View.VISIBLE);
            if (dynamic.getForwardInfo().getIssuerType().equals("1")) {
                // An empty department or label is replaced by an empty string, so the line ends in
                // "·" rather than showing "null".
                tv_forward_username.setText(dynamic.getForwardInfo().getIssuerNick() + "·" +
                        (TextUtils.isEmpty(dynamic.getForwardInfo().getIssuerDepName()) ?
                                "" : dynamic.getForwardInfo().getIssuerDepName()));
            } else {

                tv_forward_username.setText(dynamic.getForwardInfo().getIssuerNick() + "·" +
                        (TextUtils.isEmpty(dynamic.getForwardInfo().getIssuerLabel()) ?
                                "" : dynamic.getForwardInfo().getIssuerLabel()));
            }


            String forwardHeadUrl = Uri.encode(dynamic.getForwardInfo().getIssuerHeadImg(), "-![.:/,%?&=]");
            Glide.with(mActivity).load(forwardHeadUrl)
                    .apply(new RequestOptions().error(R.drawable.user_default_icon)).into(iv_forward_userheader);
        } else {
            ll_forwardby.setVisibility(View.GONE);

        }
    }

    /**
     * Next comment page to request, 1-based. setPinglunList advances it and addComment1 resets it
     * to 1.
     */
    int page = 1;
    /**
     * True while a load-more request runs, which keeps rapid footer pulls from requesting the same
     * page twice.
     */
    boolean loadingMore = false;
    private List<Comment.CommentB> mList = new ArrayList<>();
    /**
     * True only when the last page came back full (10 items); it switches the load-more footer on
     * or off.
     */
    private boolean canLoadMore = false;

    /**
     * Requests one page of 10 comments for the current page number. doFinally clears loadingMore
     * after success, error or disposal, so paging can never get stuck locked.
     */
    private void getPinglun() {
        DynamicApi.getInstance()
                .getDyComment1(Long.parseLong(dtId), page, 10)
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
     * Applies one page of comments. A full page means more may follow: with 10 items on page 1,
     * load-more is enabled and page becomes 2; if page 2 then returns 4 items, load-more turns off
     * and page becomes 3.
     */
    private void setPinglunList(Comment comment) {
        List<Comment.CommentB> data = comment.getData() != null ? comment.getData() : new ArrayList<>();
        // A null list from the server is replaced by an empty one, so data.size() below is safe.
        if (data.size() == 10) {
            canLoadMore = true;
        } else {
            canLoadMore = false;
        }
        refresh_layout.setEnableLoadMore(canLoadMore);
        // The first page replaces the list rather than appending, which is what lets addComment1
        // reload from the start.
        if (page == 1) {
            mList.clear();
            if (data == null || data.isEmpty()) {
                rl_empty.setVisibility(View.VISIBLE);
                // An empty first page shows the empty view and returns before page++, so page
                // stays 1 and the adapter keeps its previous list.
                return;
            } else {
                rl_empty.setVisibility(View.GONE);
            }
        }
        // Later pages append to mList, and the adapter receives the same growing list each time.
        mList.addAll(data);
        dynamicCommentAdapter.setList(mList);
        page++;
        dynamicCommentAdapter.notifyDataSetChanged();
    }

    /**
     * Single click dispatcher for all bound controls. Most actions that read dynamic first check
     * it for null, and the report, comment and share actions also append a tracking record.
     */
    @OnClick({R.id.iv_play, R.id.ll_forwardby, R.id.tv_comment, R.id.tv_zan_num, R.id.tv_share_num, R.id.nav_back, R.id.ll_user, R.id.nav_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Swaps the cover and play button for the player, then plays the first video element's
            // "video" URL.
            case R.id.iv_play:
                //播放视频
                iv_play.setVisibility(View.GONE);
                iv_v.setVisibility(View.GONE);
                jzvdstd.setVisibility(View.VISIBLE);

                try {
                    JSONArray array = new JSONArray(dynamic.getVideo());
                    String path = array.getJSONObject(0).getString("video");
                    String urlPath = Uri.encode(path, "-![.:/,%?&=]");
                    // The encoded URL is routed through the app's proxy, and the player loads the
                    // proxy address.
                    String proxyUrl = App.getProxy(this).getProxyUrl(urlPath);
                    jzvdstd.setUp(proxyUrl, "");
                    jzvdstd.startVideo();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.ll_forwardby:
                // Issuer "1" marks the current user's own post, which opens their own list; any
                // other value opens the other user's list by id, type and nickname.
                if (dynamic.getForwardInfo().getIssuer().equals("1")) {
                    //我的
                    Intent intent = new Intent(mActivity, DynamicMineActivity.class);
                    mActivity.startActivity(intent);
                } else {
                    //他人的
                    DynamicOtherActivity.go(mActivity,
                            dynamic.getForwardInfo().getIssuerId(),
                            dynamic.getForwardInfo().getIssuerType(),
                            dynamic.getForwardInfo().getIssuerNick());
                }

                break;
            case R.id.nav_right:
                if (dynamic == null) break;
                showReportB();
                //记录埋点
                PointData pointData = new PointData();
                pointData.setIdentifier("FDynamicDetailReport");
                pointData.setTimeActive(System.currentTimeMillis());
                pointData.setTimeLeave(0);
                pointData.setAccessPath(getPath());
                App.pointDataList.add(pointData);
                break;
            case R.id.ll_user:
                if (dynamic == null) break;
                if (dynamic.getIssuer().equals("1")) {
                    //我的
                    Intent intent = new Intent(mActivity, DynamicMineActivity.class);
                    mActivity.startActivity(intent);
                } else {
                    DynamicOtherActivity.go(mActivity,
                            dynamic.getIssuerId(),
                            dynamic.getIssuerType(),
                            dynamic.getIssuerNick());
                }

                break;

            case R.id.tv_comment:
                // The dialog is toggled open first and its send listener is attached afterwards.
                CommentInputDialog inputDialog = new CommentInputDialog(mActivity);
                inputDialog.toggleDialog();
                inputDialog.setListener(new CommentInputDialog.OnSendListener() {
                    @Override
                    public void send(String content) {

                        // Closes the dialog before posting; the text then goes to the server in
                        // addComment1.
                        inputDialog.toggleDialog();
                        addComment1(content);

                    }
                });
                //记录埋点
                PointData postCommentPointData = new PointData();
                postCommentPointData.setIdentifier("FDynamicDetailCommentSay");
                postCommentPointData.setTimeActive(System.currentTimeMillis());
                postCommentPointData.setTimeLeave(0);
                postCommentPointData.setAccessPath(getPath());
                App.pointDataList.add(postCommentPointData);
                break;
            case R.id.tv_zan_num:
                if (dynamic == null) break;
                // The like button is disabled while the request runs, which blocks double
                // taps. It is re-enabled when the request ends, whatever the outcome.
                tv_zan_num.setClickable(false);
                // isLike "0" sends a like; any other value sends an unlike.
                if (dynamic.getIsLike().equals("0")) {
                    likeDynamic();
                } else {
                    likeNoDynamic();
                }
                break;
            case R.id.tv_share_num:
                if (dynamic == null) break;
                // The user's own posts cannot be shared and only show a toast, but the tracking
                // record below is still added.
                if (dynamic.getIssuer().equals("1")) {
                    ToastUtil.getInstance().showToast2("不能分享自己发布的动态");
                } else {
                    DynamicPostFromOtherActivity.go(mActivity, dynamic);
                }

                PointData postFromOtherPointData = new PointData();
                postFromOtherPointData.setIdentifier("FDynamicDetailForwarding");
                postFromOtherPointData.setTimeActive(System.currentTimeMillis());
                postFromOtherPointData.setTimeLeave(0);
                postFromOtherPointData.setAccessPath(getPath());
                App.pointDataList.add(postFromOtherPointData);
                break;
            case R.id.nav_back:
                finish();
                break;

        }
    }


    /**
     * Posts a comment on the current post. On success it reloads comments from page 1 and bumps
     * the shown total locally instead of refetching the detail.
     */
    private void addComment1(String content) {
        DynamicApi.getInstance()
                .postDyComment1(Long.parseLong(dtId), content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<com.alibaba.fastjson.JSONObject>() {

                    @Override
                    public void onSuccesss(com.alibaba.fastjson.JSONObject lanmuTBean) {
                        ToastUtils.toastShort(mActivity, "评论成功");
                        // Resetting to page 1 makes setPinglunList clear and refill the list, so
                        // the new comment appears wherever the server's order puts it.
                        page = 1;
                        getPinglun();
                        try {
                            // The stored count is a string, e.g. "7" becomes 8 and is written back
                            // as "8". If it does not parse, the catch leaves both the view and the
                            // field unchanged.
                            int count = Integer.parseInt(dynamic.getCommentCount());
                            count = count + 1;
                            tv_comment_num_all.setText("共有" + count + "条评论");
                            dynamic.setCommentCount(count + "");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Opens the report sheet. Choosing an option sends the report and then closes the sheet.
     */
    private void showReportB() {
        ReportBottomDialog bottomDialog = new ReportBottomDialog(this, R.layout.view_report_bottom, getPath());
        bottomDialog.toggleDialog();
        bottomDialog.setListener(new ReportBottomDialog.OnSureListener() {
            @Override
            public void sure(int type, String content) {
                report(type, content);
                bottomDialog.toggleDialog();
            }
        });
    }

    /**
     * Sends the report with the post id both as a string and parsed as a long, the page name, the
     * fixed value 12 and the reason type chosen in the sheet.
     */
    private void report(int type, String content) {
        UserApi.getInstance()
                .report(dynamic.getId(), "PDynamicDetail", content,
                        Long.parseLong(dynamic.getId()), 12, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<com.alibaba.fastjson.JSONObject>() {

                    @Override
                    public void onSuccesss(com.alibaba.fastjson.JSONObject lanmuTBean) {
                        ToastUtils.toastShort(DynamicDetailActivity.this, "举报已提交");
                    }
                });

    }

    /**
     * Likes the post. On success it fills the thumb icon, sets isLike to "1" and raises the count
     * by one, e.g. "5" becomes "6".
     */
    private void likeDynamic() {
        DynamicApi.getInstance()
                .likeDynamic(Long.parseLong(dtId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> tv_zan_num.setClickable(true))
                .subscribe(new MyObserver<com.alibaba.fastjson.JSONObject>() {

                    @Override
                    public void onSuccesss(com.alibaba.fastjson.JSONObject object) {
                        tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_zan_small_true, 0, 0, 0);
                        dynamic.setIsLike("1");
                        tv_zan_num.setClickable(true);
                        int count = 1 + Integer.parseInt(dynamic.getLikeCount());
                        dynamic.setLikeCount(count + "");
                        tv_zan_num.setText(dynamic.getLikeCount());
                    }
                });
    }


    /**
     * Removes the like. On success it resets the icon, sets isLike to "0" and lowers the count by
     * one, e.g. "6" becomes "5".
     */
    private void likeNoDynamic() {
        DynamicApi.getInstance()
                .likeNoDynamic(Long.parseLong(dtId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> tv_zan_num.setClickable(true))
                .subscribe(new MyObserver<com.alibaba.fastjson.JSONObject>() {

                    @Override
                    public void onSuccesss(com.alibaba.fastjson.JSONObject object) {
                        tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_zan_small, 0, 0, 0);
                        dynamic.setIsLike("0");
                        tv_zan_num.setClickable(true);
                        int count = Integer.parseInt(dynamic.getLikeCount()) - 1;
                        dynamic.setLikeCount(count + "");
                        tv_zan_num.setText(dynamic.getLikeCount());

                    }
                });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every player when the screen leaves the foreground, so playback does
        // not continue in the background.
        JzvdStd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The player handles back first, for instance to leave full screen; the activity closes
        // only when the player does not consume the press.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public int getContentLayoutBase() {
        // Layout the base class inflates; it must contain every view id bound above.
        return R.layout.activity_dynamic_detail;

    }
}
