/*
 * Binds each Dynamic feed entry into one home-feed row. The row shows the author avatar and name,
 * a relative time, an optional title, forwarded text and body, an image grid, a video cover, an
 * attachment list, counters, the like state, an unread dot and a type tag. Rows are recycled, so
 * every optional section is shown or hidden explicitly on each bind. Nested RecyclerAdapters for
 * the images and attachments are rebuilt on every bind, and each one opens a viewer when tapped.
 * Taps on the user block, the like count and the share count are not handled here; they are
 * registered as child clicks for the host's listener.
 */
package com.cr.nxjyz_android.adapter;

import android.content.Intent;
import android.graphics.Color;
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
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.depends.util.TimeUtils;
import com.cr.depends.util.UIUtils;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.PhotoScanActivity;
import com.cr.nxjyz_android.activity.WebviewCommonActivity;
import com.cr.nxjyz_android.activity.WebviewDocActivity;
import com.cr.nxjyz_android.bean.Annex;
import com.cr.nxjyz_android.bean.Dynamic;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DynamicHomeAdapter extends BaseQuickAdapter<Dynamic, BaseViewHolder> {

    /**
     * Set only by the constructor. It decides whether the unread dot appears, and only for items
     * whose isRead is not "1".
     */
    boolean isShowRedCircle = false;

    public DynamicHomeAdapter(boolean isShowRed, List<Dynamic> data) {
        super(R.layout.item_dy_home, data);
        isShowRedCircle = isShowRed;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Dynamic item) {
        ImageView ivHeader = helper.getView(R.id.iv_header);
        // Uri.encode leaves the listed characters (such as ':', '/', '?', '&', '=' and '%')
        // unescaped and percent-encodes the rest, such as spaces or non-ASCII text. An
        // already-formed URL keeps its structure but still becomes loadable; the same pattern is
        // used for every image URL below.
        String headUrl = Uri.encode(item.getIssuerHeadImg(), "-![.:/,%?&=]");
        Glide.with(mContext).load(headUrl).apply(new RequestOptions().error(R.drawable.user_default_icon)).into(ivHeader);

        View viewCircle = helper.getView(R.id.view_circle);

        // Issuer type "1" appends the department name after the nick, for example "Nick·Dept". Any
        // other type appends the label instead. For msgType "3" system notices, this text is
        // overwritten again near the end of convert.
        if (item.getIssuerType().equals("1")) {
            helper.setText(R.id.tv_name, item.getIssuerNick() + "·" + item.getIssuerDepName());
        } else {
            helper.setText(R.id.tv_name, item.getIssuerNick() + "·" + item.getIssuerLabel());
        }
        // createTime holds epoch seconds as a string, so it is multiplied by 1000 to get
        // milliseconds. If it does not parse, tv_time is left with whatever the recycled row
        // showed before.
        try {
            helper.setText(R.id.tv_time, TimeUtils.formatSort(Long.parseLong(item.getCreateTime()) * 1000));
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView tvTag = helper.getView(R.id.tv_tag);
        // The tag starts hidden on every bind and is shown again only in the msgType "3", "4" and
        // "5" branches. Without this reset, a recycled row would keep the previous item's tag.
        tvTag.setVisibility(View.GONE);
        TextView tvShareContent = helper.getView(R.id.tv_share_content);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvContent = helper.getView(R.id.tv_content);
        RecyclerView recyPic = helper.getView(R.id.recy_pic);
        FrameLayout flV = helper.getView(R.id.fl_v);
        ImageView ivV = helper.getView(R.id.iv_v);
        // Clearing the tag makes any cover load still pending from an earlier binding of this row
        // fail the URL check in its callback. That callback then drops its result instead of
        // drawing a stale cover.
        ivV.setTag(R.id.iv_v, null);
        ImageView ivPlay = helper.getView(R.id.iv_play);
        RecyclerView recyAnnex = helper.getView(R.id.recy_annex);
        TextView tvSeeNum = helper.getView(R.id.tv_see_num);
        TextView tvZanNum = helper.getView(R.id.tv_zan_num);
        TextView tvCommentNum = helper.getView(R.id.tv_comment_num);
        // The msgType "3" branch hides the comment count, so it is made visible again here for
        // every other type.
        tvCommentNum.setVisibility(View.VISIBLE);
        TextView tvShareNum = helper.getView(R.id.tv_share_num);
        if (!TextUtils.isEmpty(item.getTitle())) {
            tvTitle.setText(item.getTitle());
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        // The literal string "null" is treated like an empty value. Otherwise, the forwarded text
        // is prefixed with the localized share label, coloured orange through Html.fromHtml.
        if (!TextUtils.isEmpty(item.getForwardContent()) && !item.getForwardContent().equals("null")) {
            tvShareContent.setText(Html.fromHtml("<font color='#FF8000'>" + mContext.getString(R.string.shareXd) + "</font>" + item.getForwardContent()));
            tvShareContent.setVisibility(View.VISIBLE);
        } else {
            tvShareContent.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getContent())) {
            tvContent.setVisibility(View.VISIBLE);
            // Content may be a JSON object that carries the text under "content". If parsing fails
            // or the key is missing, the raw string is shown instead. For example,
            // {"content":"hi"} shows "hi", and plain "hi" throws and also shows "hi".
            try {
                String content = item.getContent();
                JSONObject jsonObject = new JSONObject(content);
                String textStr = jsonObject.getString("content");
                tvContent.setText(textStr);
            } catch (Exception e) {
                tvContent.setText(item.getContent());
            }

        } else {
            tvContent.setVisibility(View.GONE);
        }
        // img is a JSON array of objects, each holding a "large" URL. An empty array "[]" counts
        // as no images. Any parse error skips setAdapter and hides the grid.
        if (!TextUtils.isEmpty(item.getImg()) && !item.getImg().equals("[]")) {
            recyPic.setVisibility(View.VISIBLE);
            recyPic.setLayoutManager(new GridLayoutManager(mContext, 3));
            List<String> pList = new ArrayList<>();
            try {
                String img = item.getImg();
                JSONArray array = new JSONArray(img);
                for (int i = 0; i < array.length(); i++) {
                    pList.add(array.getJSONObject(i).getString("large"));
                }
                recyPic.setAdapter(new RecyclerAdapter<String>(mContext, pList, R.layout.item_img2) {
                    @Override
                    public void convert(RecycleHolder holder, String data, int position) {
                        if (null != data) {

                            // A lone image is sized from its own intrinsic dimensions once it
                            // loads. With two or more images, each cell asks the server for a
                            // 300×300 filled thumbnail through the query suffix appended below.
                            if (pList.size() == 1) {
                                ImageView iv_img = holder.getView(R.id.iv_img);
                                String picUrl = Uri.encode(data, "-![.:/,%?&=]");
                                Glide.with(mContext).load(picUrl).apply(new RequestOptions().error(R.drawable.image_default)).into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        int width = resource.getIntrinsicWidth();
                                        int height = resource.getIntrinsicHeight();

                                        // Landscape or square images are capped at screen width
                                        // minus dip2px(30). For example, if getScreenWidth gives
                                        // 1080 and dip2px(30) gives 90, a 1200-wide image gets
                                        // width 990, while an 800-wide image keeps width 800. In
                                        // both cases the height wraps.
                                        if (width >= height) {
                                            if (width >= UIUtils.getScreenWidth(mContext) - UIUtils.dip2px(mContext, 30)) {
                                                ViewGroup.LayoutParams layoutParams = iv_img.getLayoutParams();
                                                layoutParams.width = UIUtils.getScreenWidth(mContext) - UIUtils.dip2px(mContext, 30);
                                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                                iv_img.setLayoutParams(layoutParams);
                                                iv_img.setScaleType(ImageView.ScaleType.FIT_XY);
                                            } else {
                                                ViewGroup.LayoutParams layoutParams = iv_img.getLayoutParams();
                                                layoutParams.width = width;
                                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                                iv_img.setLayoutParams(layoutParams);
                                                iv_img.setScaleType(ImageView.ScaleType.FIT_XY);
                                            }
                                        } else {
                                            // height the image would take at a width of 200dp
                                            if (height * UIUtils.dip2px(mContext, 200) / width > UIUtils.getScreenHeight(mContext) / 3) {
                                                // Portrait images whose height, scaled to a width of
                                                // dip2px(200), would exceed a third of the screen
                                                // height are clamped and centre-cropped. The product
                                                // is computed in int before dividing. For example,
                                                // with dip2px(200)=600 and a screen height of 2400,
                                                // a 600×1800 image scales to height 1800, which
                                                // exceeds 800, so the box becomes 600×800 with
                                                // cropping. Shorter portraits fall to the else
                                                // branch: width 600 and wrapped height.
                                                ViewGroup.LayoutParams layoutParams = iv_img.getLayoutParams();
                                                layoutParams.width = UIUtils.dip2px(mContext, 200);
                                                layoutParams.height = UIUtils.getScreenHeight(mContext) / 3;
                                                iv_img.setLayoutParams(layoutParams);
                                                iv_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                            } else {
                                                ViewGroup.LayoutParams layoutParams = iv_img.getLayoutParams();
                                                layoutParams.width = UIUtils.dip2px(mContext, 200);
                                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                                iv_img.setLayoutParams(layoutParams);
                                                iv_img.setScaleType(ImageView.ScaleType.FIT_XY);
                                            }
                                        }
                                        // A SimpleTarget only receives the drawable, so it must be
                                        // placed into the view by hand after the layout params are
                                        // adjusted.
                                        iv_img.setImageDrawable(resource);
                                    }

                                });
                            } else {
                                holder.imgNet(R.id.iv_img, data + "?x-oss-process=image/resize,m_fill,h_300,w_300");
                            }
                        }
                    }
                }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClickListener(View view, int position) {
                        // The full URL list and the tapped position are passed on, so the photo
                        // viewer opens at the image that was tapped.
                        PhotoScanActivity.go(mContext, (ArrayList) pList, position);
                    }
                }));
            } catch (Exception e) {
                e.printStackTrace();
                recyPic.setVisibility(View.GONE);
            }
        } else {
            recyPic.setVisibility(View.GONE);
        }

        // Only the first element's "cover" URL is used; any further entries in the video array are
        // ignored. A parse error here is only logged, so the frame stays visible.
        if (!TextUtils.isEmpty(item.getVideo()) && !item.getVideo().equals("[]")) {
            try {
                flV.setVisibility(View.VISIBLE);
                String video = item.getVideo();
                JSONArray array = new JSONArray(video);
                String vUrl = Uri.encode(array.getJSONObject(0).getString("cover"), "-![.:/,%?&=]");
                // The tag records which cover this row currently expects. The load callback
                // compares its own URL against this tag before touching the view.
                ivV.setTag(R.id.iv_v, vUrl);
                Glide.with(mContext).load(vUrl).apply(new RequestOptions().error(R.drawable.image_default)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // The row may have been rebound to another item while this cover loaded.
                        if (!vUrl.equals(ivV.getTag(R.id.iv_v))) {
                            return;
                        }
                        int width = resource.getIntrinsicWidth();
                        int height = resource.getIntrinsicHeight();
                        Log.i("====", "=====00:" + width);
                        Log.i("====", "=====11:" + UIUtils.getScreenWidth(mContext));

                        // Landscape or square covers get a box of dip2px(300) wide by dip2px(200)
                        // high, and portrait covers get the transposed box. The play icon is made
                        // visible only after a matching cover has loaded.
                        if (width >= height) {
                            ViewGroup.LayoutParams layoutParams = ivV.getLayoutParams();
                            layoutParams.width = UIUtils.dip2px(mContext, 300);
                            layoutParams.height = UIUtils.dip2px(mContext, 200);
                            ivV.setLayoutParams(layoutParams);
                        } else {
                            ViewGroup.LayoutParams layoutParams = ivV.getLayoutParams();
                            layoutParams.width = UIUtils.dip2px(mContext, 200);
                            layoutParams.height = UIUtils.dip2px(mContext, 300);
                            ivV.setLayoutParams(layoutParams);
                        }
                        ivV.setImageDrawable(resource);
                        ivPlay.setVisibility(View.VISIBLE);
                    }

                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            flV.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getAnnex()) && !item.getAnnex().equals("[]")) {
            recyAnnex.setVisibility(View.VISIBLE);
            recyAnnex.setLayoutManager(new LinearLayoutManager(mContext));
            // Attachments are parsed with fastjson into Annex objects. Each row shows
            // "name.suffix", underlined.
            List<Annex> aList = com.alibaba.fastjson.JSONObject.parseArray(item.getAnnex(), Annex.class);
            recyAnnex.setAdapter(new RecyclerAdapter<Annex>(mContext, aList, R.layout.item_dy_annex) {
                @Override
                public void convert(RecycleHolder holder, Annex data, int position) {
                    if (null != data) {
                        TextView view = holder.getView(R.id.tv_filename);
                        view.setText(data.getName() + "." + data.getSuffix());
                        view.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        view.getPaint().setAntiAlias(true);//抗锯齿
                    }
                }
            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View view, int position) {
                    // Routing tests whether the suffix contains a substring, and the order of the
                    // checks matters. "docx", "xlsx" and "pptx" match the first branch and open
                    // the document web view. "txt" opens the common web view. "jpg", "jpeg" and
                    // "png" open the photo viewer with a single-item list. Anything else, for
                    // example "pdf" or an upper-case "JPG", goes to ACTION_VIEW so the system
                    // picks an app for the URL.
                    if (aList.get(position).getSuffix().contains("doc")
                            || aList.get(position).getSuffix().contains("xls")
                            || aList.get(position).getSuffix().contains("ppt")) {
                        Intent intent = new Intent(mContext, WebviewDocActivity.class);
                        intent.putExtra("title", aList.get(position).getName() + "." + aList.get(position).getSuffix());
                        intent.putExtra("url", aList.get(position).getUrl());
                        mContext.startActivity(intent);
                    } else if (aList.get(position).getSuffix().contains("txt")) {
                        Intent intent = new Intent(mContext, WebviewCommonActivity.class);
                        intent.putExtra("title", aList.get(position).getName() + "." + aList.get(position).getSuffix());
                        intent.putExtra("url", aList.get(position).getUrl());
                        mContext.startActivity(intent);
                    } else if (aList.get(position).getSuffix().contains("jpg")
                            || aList.get(position).getSuffix().contains("png")
                            || aList.get(position).getSuffix().contains("jpeg")) {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(aList.get(position).getUrl());
                        PhotoScanActivity.go(mContext, list);
                    } else {
                        Uri uri = Uri.parse(aList.get(position).getUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        mContext.startActivity(intent);
                    }
                }
            }));
        } else {
            recyAnnex.setVisibility(View.GONE);
        }
        tvSeeNum.setText(item.getReadCount());
        tvZanNum.setText(item.getLikeCount());
        tvCommentNum.setText(item.getCommentCount());
        tvShareNum.setText(item.getShareCount());
        // A value of "1" means the current user has liked the item, so the filled thumb icon is
        // shown. Any other value shows the outline icon.
        if (item.getIsLike().equals("1")) {
            tvZanNum.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_zan_small_true, 0, 0, 0);
        } else {
            tvZanNum.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_zan_small, 0, 0, 0);
        }
        if (item.getIsRead().equals("1")) {
            viewCircle.setVisibility(View.GONE);
        } else {
            // The dot appears only when the item is unread and the adapter was built with
            // isShowRed true.
            if (isShowRedCircle)
                viewCircle.setVisibility(View.VISIBLE);
            else
                viewCircle.setVisibility(View.GONE);
        }

        // For type "3", the tag text comes from the item and the comment count is hidden. If the
        // tag equals the literal compared below, the name line is replaced by the localized
        // system-notice string and the tag is styled orange; any other tag is red. Types "4" and
        // "5" use fixed localized labels padded with two spaces on each side. Any other type keeps
        // the tag hidden from the reset above.
        if (item.getMsgType().equals("3")) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(item.getMsgTag());
            tvCommentNum.setVisibility(View.GONE);
            if (item.getMsgTag().equals("系统公告")) {
                tvTag.setBackgroundResource(R.drawable.boarder_ff8000_15dp);
                helper.setText(R.id.tv_name, mContext.getString(R.string.xtgg));
                tvTag.setTextColor(Color.parseColor("#ff8000"));
            } else {
                tvTag.setBackgroundResource(R.drawable.boarder_ff7575_15dp);
                tvTag.setTextColor(Color.parseColor("#ff7575"));
            }
        } else if (item.getMsgType().equals("4")) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText("  " + mContext.getString(R.string.hd) + "  ");
            tvTag.setBackgroundResource(R.drawable.boarder_1390fe_17dp);
            tvTag.setTextColor(Color.parseColor("#1390fe"));
        } else if (item.getMsgType().equals("5")) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText("  " + mContext.getString(R.string.tp) + "  ");
            tvTag.setBackgroundResource(R.drawable.boarder_71d02e_15dp);
            tvTag.setTextColor(Color.parseColor("#71d02e"));
        }
        // Registering these views as child clicks routes taps on them to the item-child click
        // listener the host sets on this adapter. The actual like, share and profile handling
        // happens there.
        helper.addOnClickListener(R.id.ll_user);
        helper.addOnClickListener(R.id.tv_zan_num);
        helper.addOnClickListener(R.id.tv_share_num);
    }


}
