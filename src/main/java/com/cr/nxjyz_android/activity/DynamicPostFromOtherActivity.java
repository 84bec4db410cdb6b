/*
 * Shows a read-only preview of another user's dynamic and posts the typed text as a forward of it.
 * The dynamic arrives as a JSON string extra and is parsed back into a Dynamic in onCreate.
 * initData then fills the header, name, tag, title, content, an image grid and a video cover from
 * its fields. Tapping post calls share, which sends the input text with the dynamic's id. On
 * success it sets DynamicFragment.needRefresh and closes.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.DynamicApi;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.CircleImageView;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.Dynamic;
import com.cr.nxjyz_android.bean.DynamicDetailBean;
import com.cr.nxjyz_android.fragment.DynamicFragment;
import com.cr.nxjyz_android.helper.ToastUtil;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Forwards another user's dynamic: shows the original post and sends the typed text with the
 * original's id as a new forwarded post.
 */
public class DynamicPostFromOtherActivity extends BaseActivity {

    @BindView(R.id.edit_input)
    EditText edit_input;
    @BindView(R.id.iv_header)
    CircleImageView iv_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.recy_pic)
    RecyclerView recy_pic;
    @BindView(R.id.fl_v)
    FrameLayout fl_v;
    @BindView(R.id.iv_v)
    ImageView iv_v;
    @BindView(R.id.iv_play)
    ImageView iv_play;

    /**
     * Parsed once in onCreate; initData and share both read it.
     */
    Dynamic dynamic;

    /**
     * The dynamic travels as its JSON text, since the bean is not Serializable.
     */
    public static void go(Context context, Dynamic dynamic) {
        // The "dynamic" extra key must match the one read in onCreate.
        Intent intent = new Intent(context, DynamicPostFromOtherActivity.class);
        intent.putExtra("dynamic", JSON.toJSONString(dynamic));
        context.startActivity(intent);
    }

    /**
     * From a detail screen: the detail bean has the same field names, so its JSON reads as a Dynamic.
     */
    public static void go(Context context, DynamicDetailBean.DynamicDetail detail) {
        Intent intent = new Intent(context, DynamicPostFromOtherActivity.class);
        // The same extra key as the other go overload, so onCreate handles both callers alike.
        intent.putExtra("dynamic", JSON.toJSONString(detail));
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_dynamic_post_from_other;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The identifier is set before super.onCreate, so it is in place when the base class's
        // onCreate runs.
        setIdentifier("PDynamicForward");
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Whichever go overload started the screen, the string is parsed as a Dynamic.
        dynamic = JSON.parseObject(getIntent().getStringExtra("dynamic"), Dynamic.class);
        initData();
    }

    private void initData() {
        // Uri.encode escapes every character except letters, digits and the listed ones. The URL's
        // own separators and any existing % escapes therefore stay intact, while spaces or
        // non-ASCII characters get percent-encoded.
        String headUrl = Uri.encode(dynamic.getIssuerHeadImg(), "-![.:/,%?&=]");
        // If the image fails to load, the default user icon is shown.
        Glide.with(this).load(headUrl).apply(new RequestOptions().error(R.drawable.user_default_icon)).into(iv_header);
        tv_name.setText(dynamic.getIssuerNick());
        // TextUtils.isEmpty also treats null as empty, so a missing tag hides the view. The title
        // check below works the same way.
        if (!TextUtils.isEmpty(dynamic.getMsgTag())) {
            tv_tag.setVisibility(View.VISIBLE);
            tv_tag.setText(dynamic.getMsgTag());
        } else {
            tv_tag.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dynamic.getTitle())) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(dynamic.getTitle());
        } else {
            tv_title.setVisibility(View.GONE);
        }
        // Content may be a JSON object with a "content" field, or plain text.
        if (!TextUtils.isEmpty(dynamic.getContent())) {
            try {
                // For example, {"content":"hi"} shows hi. Plain text such as hello fails to parse
                // and is shown as is. A JSON object without a "content" key also throws and falls
                // back to the raw text.
                tv_content.setText(new JSONObject(dynamic.getContent()).getString("content"));
            } catch (Exception e) {
                tv_content.setText(dynamic.getContent());
            }
        } else {
            tv_content.setVisibility(View.GONE);
        }
        List<String> pList = new ArrayList<>();
        // An empty array string is skipped before parsing. Otherwise img must be a JSON array of
        // objects, each with a "large" URL.
        if (!TextUtils.isEmpty(dynamic.getImg()) && !dynamic.getImg().equals("[]")) {
            try {
                JSONArray array = new JSONArray(dynamic.getImg());
                // If any element lacks "large", the exception ends the loop; URLs added before it
                // are kept and shown.
                for (int i = 0; i < array.length(); i++) {
                    pList.add(array.getJSONObject(i).getString("large"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The grid appears only when at least one image URL was read, three per row.
        if (pList.isEmpty()) {
            recy_pic.setVisibility(View.GONE);
        } else {
            recy_pic.setLayoutManager(new GridLayoutManager(this, 3));
            recy_pic.setAdapter(new RecyclerAdapter<String>(this, pList, R.layout.item_img2) {
                @Override
                public void convert(RecycleHolder holder, String data, int position) {
                    // The query string asks the image host for a 300 by 300 fill-resized thumbnail
                    // instead of the full image.
                    holder.imgNet(R.id.iv_img, data + "?x-oss-process=image/resize,m_fill,h_300,w_300");
                }
            });
        }
        // The video frame stays hidden unless the first video entry yields a cover URL.
        fl_v.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(dynamic.getVideo()) && !dynamic.getVideo().equals("[]")) {
            try {
                // Only the first video in the array is previewed.
                String cover = new JSONArray(dynamic.getVideo()).getJSONObject(0).getString("cover");
                fl_v.setVisibility(View.VISIBLE);
                Glide.with(this).load(Uri.encode(cover, "-![.:/,%?&=]"))
                        .apply(new RequestOptions().error(R.drawable.image_default)).into(iv_v);
                iv_play.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both ids route to this handler and are told apart by view id.
     */
    @OnClick({R.id.nav_back, R.id.tv_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.tv_post:
                share();
                break;
        }
    }

    private void share() {
        // The loading dialog is dismissed in each of the three outcomes below.
        showLoading();
        // The input text is sent without a check, so this screen allows a forward with an empty
        // comment.
        DynamicApi.getInstance().shareDynamic(edit_input.getText().toString(), dynamic.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<com.alibaba.fastjson.JSONObject>() {
                    @Override
                    public void onSuccesss(com.alibaba.fastjson.JSONObject jsonObject) {
                        dismissLoading();
                        ToastUtils.toastShort(DynamicPostFromOtherActivity.this, "转发成功");
                        // The feed reloads when it is shown again.
                        DynamicFragment.needRefresh = true;
                        finish();
                    }

                    @Override
                    protected void onFaild(int i, boolean z, String str) {
                        dismissLoading();
                        ToastUtil.getInstance().showToast2(str);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike onFaild, this calls super first and then shows a fixed retry
                        // message.
                        super.onError(e);
                        dismissLoading();
                        ToastUtil.getInstance().showToast2("转发失败,请稍后再试");
                    }
                });
    }
}
