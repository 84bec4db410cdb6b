/*
 * Binds one post into the item_dy_mine row of a BaseQuickAdapter list. convert looks up the row's
 * views, then fills in the issuer header, time, title, forwarded text and body. It then shows the
 * picture grid, the video cover and the attachment list, each only when its field is neither empty
 * nor "[]", and sets the counts and like icon last. Taps on pictures, attachments and the user
 * strip open other screens directly. Taps on delete, like and share are only registered as child
 * clicks, so the hosting screen must handle them through the base adapter's child-click listener.
 */
package com.cr.nxjyz_android.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.depends.util.TimeUtils;
import com.cr.depends.util.UIUtils;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.DynamicMineActivity;
import com.cr.nxjyz_android.activity.DynamicOtherActivity;
import com.cr.nxjyz_android.activity.PhotoScanActivity;
import com.cr.nxjyz_android.activity.WebviewCommonActivity;
import com.cr.nxjyz_android.activity.WebviewDocActivity;
import com.cr.nxjyz_android.bean.Annex;
import com.cr.nxjyz_android.bean.Dynamic;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every row inflates item_dy_mine, and the list passed to the constructor becomes the base
 * adapter's backing data.
 */
public class DynamicMineAdapter extends BaseQuickAdapter<Dynamic, BaseViewHolder> {
    public DynamicMineAdapter(List<Dynamic> data) {
        super(R.layout.item_dy_mine, data);
    }


    /**
     * Called for each row that is bound. Rows are recycled, so most sections set visibility in
     * both branches so that a row never keeps views shown for the post it displayed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, final Dynamic item) {
        LinearLayout llUser = (LinearLayout) helper.getView(R.id.ll_user);
        ImageView ivHeader = helper.getView(R.id.iv_header);
        // Uri.encode leaves letters, digits and the listed URL characters (such as : / ? & = % and
        // .) untouched and escapes the rest, such as spaces or non-ASCII characters, so the whole
        // URL can still be loaded.
        String headImg = Uri.encode(item.getIssuerHeadImg(), "-![.:/,%?&=]");
        Glide.with(mContext).load(headImg)
                .apply(new RequestOptions().error(R.drawable.user_default_icon))
                .into(ivHeader);

        ImageView ivDelete = (ImageView) helper.getView(R.id.iv_delete);
        // An issuer type of "1" suffixes the nickname with the department name, and any other type
        // uses the label.
        if (item.getIssuerType().equals("1")) {
            helper.setText(R.id.tv_name, item.getIssuerNick() + "·" + item.getIssuerDepName());
        } else {
            helper.setText(R.id.tv_name, item.getIssuerNick() + "·" + item.getIssuerLabel());
        }
        // createTime is a seconds string, and multiplying by 1000 gives the milliseconds that
        // formatSort takes, e.g. "1600000000" becomes 1600000000000. A non-numeric value makes
        // parseLong throw NumberFormatException.
        helper.setText(R.id.tv_time, TimeUtils.formatSort(Long.parseLong(item.getCreateTime()) * 1000));
        TextView tvShareContent = (TextView) helper.getView(R.id.tv_share_content);
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        TextView tvContent = (TextView) helper.getView(R.id.tv_content);
        RecyclerView recyPic = (RecyclerView) helper.getView(R.id.recy_pic);
        FrameLayout flV = (FrameLayout) helper.getView(R.id.fl_v);
        ImageView iv_v = (ImageView) helper.getView(R.id.iv_v);
        ImageView ivPlayView = (ImageView) helper.getView(R.id.iv_play);
        RecyclerView recyAnnex = (RecyclerView) helper.getView(R.id.recy_annex);
        TextView tvSeeNum = (TextView) helper.getView(R.id.tv_see_num);
        TextView tvZanNum = (TextView) helper.getView(R.id.tv_zan_num);
        TextView tvCommentNum = (TextView) helper.getView(R.id.tv_comment_num);
        tvCommentNum.setVisibility(View.VISIBLE);
        TextView tvShareNum = (TextView) helper.getView(R.id.tv_share_num);

        if (!TextUtils.isEmpty(item.getTitle())) {
            tvTitle.setText(item.getTitle());
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        // An issuer value of "1" shows the delete icon. In the click handler below, the same value
        // sends the user strip to DynamicMineActivity instead of the other-user page.
        if (item.getIssuer().equals("1")) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.GONE);
        }
        // Forwarded content counts as absent both when empty and when it is the literal text
        // "null".
        if (TextUtils.isEmpty(item.getForwardContent()) || item.getForwardContent().equals("null")) {
            tvShareContent.setVisibility(View.GONE);
        } else {
            // The prefix text from the string resource is coloured orange with a font tag. The
            // forwarded content itself is also parsed as HTML.
            tvShareContent.setText(Html.fromHtml("<font color='#FF8000'>"+mContext.getString(R.string.shareXd)+"</font>" + item.getForwardContent()));
            tvShareContent.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(item.getContent())) {
            tvContent.setVisibility(View.VISIBLE);
            // Content may be a JSON object with a "content" key, e.g. {"content":"hi"} shows hi.
            // Plain text such as hi fails to parse and is shown as it is.
            try {
                String content = item.getContent();
                JSONObject jsonObject = new JSONObject(content);
                tvContent.setText(jsonObject.getString("content"));
            } catch (Exception e) {
                tvContent.setText(item.getContent());
            }
        } else {
            tvContent.setVisibility(View.GONE);
        }
        // img is a JSON array of objects, and only each object's "large" URL is collected into
        // pList.
        if (TextUtils.isEmpty(item.getImg()) || item.getImg().equals("[]")) {
            recyPic.setVisibility(View.GONE);
        } else {
            recyPic.setVisibility(View.VISIBLE);
            //赋予布局管理 设置列数
            recyPic.setLayoutManager(new GridLayoutManager(mContext, 3));
            // pList is shared by the picture adapter and its click handler, so both see the same
            // order and positions.
            final List<String> pList = new ArrayList<>();

            try {

                String imgs = item.getImg();
                JSONArray jsonArray = new JSONArray(imgs);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jo = jsonArray.getJSONObject(i);
                    String src = jo.getString("large");
                    pList.add(src);
                }
                final RecyclerAdapter<String> picAdapter = new RecyclerAdapter<String>(mContext, pList, R.layout.item_img2) {
                    @Override
                    public void convert(RecycleHolder holder, String data, int position) {
                        // A single picture is loaded into a SimpleTarget so that the view can be
                        // sized to the image's intrinsic dimensions before it is shown. Two or
                        // more pictures use fixed grid thumbnails.
                        if (data != null) {
                            //单张加载一种
                            if (pList.size() == 1) {
                                final ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);
                                String img = Uri.encode(data, "-![.:/,%?&=]");
                                //给ImageView设置图片
                                Glide.with(mContext)
                                        .load(img)
                                        .apply(new RequestOptions().error(R.drawable.image_default))
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                int imgW = resource.getIntrinsicWidth();
                                                int imgH = resource.getIntrinsicHeight();
                                                // A landscape or square image keeps its own width,
                                                // capped at the screen width minus 30dp, and its
                                                // height wraps. With a 1080px screen at density 3
                                                // the cap is 1080-90=990, so a 1200px-wide image
                                                // gets 990 and an 800px one keeps 800.
                                                if (imgW >= imgH) {
                                                    if (imgW >= UIUtils.getScreenWidth(mContext) - UIUtils.dip2px(mContext, 30)) {
                                                        ViewGroup.LayoutParams params3 = iv_img.getLayoutParams();
                                                        params3.width = UIUtils.getScreenWidth(mContext) - UIUtils.dip2px(mContext, 30);
                                                        params3.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                                        iv_img.setLayoutParams(params3);
                                                        iv_img.setScaleType(ImageView.ScaleType.FIT_XY);
                                                    } else {
                                                        ViewGroup.LayoutParams params3 = iv_img.getLayoutParams();
                                                        params3.width = imgW;
                                                        params3.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                                        iv_img.setLayoutParams(params3);
                                                        iv_img.setScaleType(ImageView.ScaleType.FIT_XY);
                                                    }
                                                } else {
                                                    // A portrait image gets a fixed width of 200dp. Its
                                                    // height scaled to that width is compared with a
                                                    // third of the screen height. At density 3
                                                    // (200dp=600px), a 1000x2000 image scales to
                                                    // 2000*600/1000=1200, which is more than 2340/3=780.
                                                    // That gives a 600x780 view with centre crop. A
                                                    // shorter result wraps its height instead.
                                                    if (imgH * UIUtils.dip2px(mContext, 200) / imgW > UIUtils.getScreenHeight(mContext) / 3) {
                                                        ViewGroup.LayoutParams params3 = iv_img.getLayoutParams();
                                                        params3.width = UIUtils.dip2px(mContext, 200);
                                                        params3.height = UIUtils.getScreenHeight(mContext) / 3;
                                                        iv_img.setLayoutParams(params3);
                                                        iv_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                                    } else {
                                                        ViewGroup.LayoutParams params3 = iv_img.getLayoutParams();
                                                        params3.width = UIUtils.dip2px(mContext, 200);
                                                        params3.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                                        iv_img.setLayoutParams(params3);
                                                        iv_img.setScaleType(ImageView.ScaleType.FIT_XY);
                                                    }
                                                }
                                                // SimpleTarget does not display anything by itself,
                                                // so the loaded drawable has to be set here, after
                                                // the sizing.
                                                iv_img.setImageDrawable(resource);

                                            }
                                        });
                            } else {
                                // With several pictures, a query suffix asks the image server for
                                // a 300x300 fill-resized thumbnail. Tapping one still opens the
                                // full-size URL from pList.
                                holder.imgNet(R.id.iv_img, data + "?x-oss-process=image/resize,m_fill,h_300,w_300");
                            }
                        }
                    }
                };
                //为recyclerView添加点击事件
                picAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClickListener(View view, int position) {
                        // The viewer receives the whole list and the tapped index. The cast holds
                        // because pList is created as an ArrayList.
                        PhotoScanActivity.go(mContext, (ArrayList<String>) pList, position);
                    }
                });

                recyPic.setAdapter(picAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Only the first element of the video array is read, and only its "cover" image is
        // displayed.
        if (TextUtils.isEmpty(item.getVideo()) || item.getVideo().equals("[]")) {
            flV.setVisibility(View.GONE);
        } else {

            try {
                flV.setVisibility(View.VISIBLE);
                String video = item.getVideo();
                JSONArray jsonArray = new JSONArray(video);
                JSONObject jo = jsonArray.getJSONObject(0);
                String src = jo.getString("cover");
                String cover = Uri.encode(src, "-![.:/,%?&=]");
                // Copied into a final local so the anonymous target below can reach it.
                final ImageView iv_play = ivPlayView;
                Glide.with(mContext)
                        .load(cover)
                        .apply(new RequestOptions().error(R.drawable.image_default))
                        .into(new DrawableImageViewTarget(iv_v) {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                //获取原图的宽高
                                int width = resource.getIntrinsicWidth();
                                int height = resource.getIntrinsicHeight();
                                Log.i("====", "=====00:" + width);
                                Log.i("====", "=====11:" + UIUtils.getScreenWidth(mContext));
                                // A landscape or square cover gets a 300x200dp frame and a
                                // portrait one gets 200x300dp, whatever the exact ratio.
                                if (width >= height) {
                                    ViewGroup.LayoutParams params3 = iv_v.getLayoutParams();
                                    params3.width = UIUtils.dip2px(mContext, 300);
                                    params3.height = UIUtils.dip2px(mContext, 200);
                                    iv_v.setLayoutParams(params3);
                                } else {
                                    ViewGroup.LayoutParams params3 = iv_v.getLayoutParams();
                                    params3.width = UIUtils.dip2px(mContext, 200);
                                    params3.height = UIUtils.dip2px(mContext, 300);
                                    iv_v.setLayoutParams(params3);
                                }
                                // The super call puts the drawable into iv_v, and only then is the
                                // play icon made visible.
                                super.onResourceReady(resource, transition);
                                iv_play.setVisibility(View.VISIBLE);
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (TextUtils.isEmpty(item.getAnnex()) || item.getAnnex().equals("[]")) {
            recyAnnex.setVisibility(View.GONE);
        } else {
            recyAnnex.setVisibility(View.VISIBLE);
            //赋予布局管理
            recyAnnex.setLayoutManager(new LinearLayoutManager(mContext));


            // The attachment JSON is mapped by fastjson straight onto Annex objects. The same list
            // backs both the adapter and the click routing.
            final List<Annex> aList = com.alibaba.fastjson.JSONObject.parseArray(item.getAnnex(), Annex.class);
            final RecyclerAdapter<Annex> annexAdapter = new RecyclerAdapter<Annex>(mContext, aList, R.layout.item_dy_annex) {
                @Override
                public void convert(RecycleHolder holder, Annex data, int position) {
                    if (data != null) {
                        TextView textView = (TextView) holder.getView(R.id.tv_filename);
                        // The displayed file name is rebuilt as name plus "." plus suffix, e.g.
                        // report and pdf give report.pdf.
                        textView.setText(data.getName() + "." + data.getSuffix());
                        // setFlags replaces every paint flag with the underline flag alone, which
                        // is why anti-aliasing is switched back on in the next line.
                        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        textView.getPaint().setAntiAlias(true);
                    }
                }
            };
            //为recyclerView添加点击事件
            annexAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View view, int position) {
                    // Attachments are routed by substring tests on the suffix, in this order. doc,
                    // xls and ppt (which also match docx, xlsx and pptx) open the document web
                    // view, txt opens the common web view, and jpg, png and jpeg open the photo
                    // viewer. Anything else is handed to the system as an ACTION_VIEW intent on
                    // the URL.
                    if (aList.get(position).getSuffix().contains("doc") ||
                            aList.get(position).getSuffix().contains("xls") ||
                            aList.get(position).getSuffix().contains("ppt")) {
                        Intent intent = new Intent(mContext, WebviewDocActivity.class);
                        intent.putExtra("title", aList.get(position).getName() + "." + aList.get(position).getSuffix());
                        intent.putExtra("url", aList.get(position).getUrl());
                        mContext.startActivity(intent);
                    } else if (aList.get(position).getSuffix().contains("txt")) {
                        Intent intent = new Intent(mContext, WebviewCommonActivity.class);
                        intent.putExtra("title", aList.get(position).getName() + "." + aList.get(position).getSuffix());
                        intent.putExtra("url", aList.get(position).getUrl());
                        mContext.startActivity(intent);
                    } else if (aList.get(position).getSuffix().contains("jpg") ||
                            aList.get(position).getSuffix().contains("png") ||
                            aList.get(position).getSuffix().contains("jpeg")) {
                        ArrayList<String> imgList = new ArrayList<>();
                        imgList.add(aList.get(position).getUrl());
                        // The photo viewer gets a one-element list, so no neighbouring images can
                        // be swiped to.
                        PhotoScanActivity.go(mContext, imgList);
                    } else {
                        Uri uri = Uri.parse(aList.get(position).getUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        mContext.startActivity(intent);
                    }
                }
            });

            recyAnnex.setAdapter(annexAdapter);

        }
        tvSeeNum.setText(item.getReadCount());
        tvZanNum.setText(item.getLikeCount());
        tvCommentNum.setText(item.getCommentCount());
        tvShareNum.setText(item.getShareCount());
        // An isLike of "1" picks the filled like icon and any other value picks the outline one.
        // The icon is set in both cases so recycled rows stay correct.
        if (item.getIsLike().equals("1")) {
            tvZanNum.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_zan_small_true, 0, 0, 0);
        } else {
            tvZanNum.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_zan_small, 0, 0, 0);
        }

        // The listener reads item at tap time through the final parameter, so each row acts on the
        // post it was bound with.
        llUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.getIssuer().equals("1")){
                    Intent intent = new Intent(mContext, DynamicMineActivity.class);
                    mContext.startActivity(intent);
                }else{
                    DynamicOtherActivity.go(mContext,item.getIssuerId(),item.getIssuerType(),item.getIssuerNick());
                }

            }
        });
        // These ids are only registered here. Their taps are delivered to the adapter's
        // OnItemChildClickListener, which the hosting screen must set to delete, like or share.
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.tv_zan_num);
        helper.addOnClickListener(R.id.tv_share_num);
    }

}
