/*
 * Renders chat messages in a list with three item types, each with its own layout: type 1 text,
 * type 2 image and type 5 course card. Each row shows its time header only when isVisible finds it
 * at least five minutes from the previous row. Text and image rows show userType 1 messages on the
 * current account's side and all others on the opposite side. Every view is toggled on each bind
 * because rows are recycled. Image rows measure the bitmap before sizing the view, while getimg
 * and getlasttime give callers the gallery list and the preceding message's time.
 */
package ystar.activitiy.chat;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ystar.utils.MyImgUtils;

public class ChatAdapter extends BaseMultiItemQuickAdapter<ContentBean, BaseViewHolder> {

    public ChatAdapter(List<ContentBean> data) {
        super(data);
        addItemType(1, R.layout.item_chat_text);
        addItemType(2, R.layout.item_chat_img);
        addItemType(5, R.layout.item_chat_class);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentBean item) {
        // Dispatches on item type; a type not registered in the constructor falls through and its
        // row is left unbound.
        if (item.getItemType() == 1) {
            settextinfo(helper, item);
        } else if (item.getItemType() == 2) {
            settextimg(helper, item);
        } else if (item.getItemType() == 5) {
            settextclassinfo(helper, item);
        }
    }

    /**
     * Decides whether a row shows its time header. The first row always does; any other row does
     * only when its timestamp differs from the previous row's by five minutes or more, in either
     * direction.
     */
    public boolean isVisible(int postion) {

        if (postion == 0) {
            return true;
        }
        ContentBean item = getItem(postion);
        ContentBean item1 = getItem(postion - 1);
        long nex = item.getCreateTimestamp();
        long createTimestamp = item1.getCreateTimestamp();
        KLog.a("position" + postion);
        KLog.a("nex" + nex);
        KLog.a(" nextcreateTimestamp" + createTimestamp);
        // Example: previous row at 10:00:00 and this one at 10:03:00 gives an absolute gap of
        // 180000 ms, below 300000, so the header is hidden. At 10:05:00 the gap equals 300000 and
        // the header is shown.
        long i = createTimestamp - (nex);
        KLog.a(Math.abs(i));
        if (Math.abs(i) < 5 * 60 * 1000) {
            return false;
        } else {
            return true;
        }
    }

    private void settextclassinfo(BaseViewHolder helper, ContentBean item) {
        // Registers the course button with the adapter's child-click callback.
        helper.addOnClickListener(R.id.btn_course);
        TextView tv_createtime = helper.getView(R.id.tv_createtime);
        // Uses the current adapter position so the header is compared against the row's present
        // neighbour.
        if (!isVisible(helper.getAdapterPosition())) {
            tv_createtime.setVisibility(View.GONE);
        } else {
            tv_createtime.setVisibility(View.VISIBLE);
            tv_createtime.setText(TimeUtils.getTimeStringAutoShort2(new Date(item.getCreateTimestamp()), true));
        }
        ImageView tv_conver = helper.getView(R.id.tv_conver);
        ImageView icon_head = helper.getView(R.id.icon_head);
        TextView tv_disriable = helper.getView(R.id.tv_disriable);
        TextView tv_title = helper.getView(R.id.tv_title);


        MyImgUtils.load(mContext, item.getUrl(), tv_conver);
        MyImgUtils.loadhead(mContext, item.getAvatar(), icon_head);

        tv_disriable.setText("路径：" + item.getCourseSectionName());
        tv_title.setText("你正在咨询" + item.getCourseName());
    }

    private void settextinfo(BaseViewHolder helper, ContentBean item) {
        ImageView icon_head_myself = helper.getView(R.id.icon_head_myself);
        ImageView icon_head_other = helper.getView(R.id.icon_head_other);
        TextView tv_content_myself = helper.getView(R.id.tv_content_myself);
        TextView tv_createtime = helper.getView(R.id.tv_createtime);
        if (!isVisible(helper.getAdapterPosition())) {
            tv_createtime.setVisibility(View.GONE);
        } else {
            tv_createtime.setVisibility(View.VISIBLE);
            tv_createtime.setText(TimeUtils.getTimeStringAutoShort2(new Date(item.getCreateTimestamp()), true));

        }


        TextView tv_content_other = helper.getView(R.id.tv_content_other);

        // All four views are set on every bind because a recycled row may still show the other
        // side's layout.
        if (item.getUserType() == 1) {
            //当前账户
            tv_content_myself.setVisibility(View.VISIBLE);
            icon_head_myself.setVisibility(View.VISIBLE);
            icon_head_other.setVisibility(View.GONE);
            tv_content_other.setVisibility(View.GONE);
            // Text is set only when the content is non-empty.
            if (!TextUtils.isEmpty(item.getContent())) {
                tv_content_myself.setText(item.getContent() + "");
            }
            MyImgUtils.loadhead(mContext, item.getAvatar(), icon_head_myself);
        } else {
            tv_content_myself.setVisibility(View.GONE);
            icon_head_myself.setVisibility(View.GONE);
            icon_head_other.setVisibility(View.VISIBLE);
            tv_content_other.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getContent())) {
                tv_content_other.setText(item.getContent() + "");
            }
            MyImgUtils.loadhead(mContext, item.getAvatar(), icon_head_other);
        }
    }

    private void settextimg(BaseViewHolder helper, ContentBean item) {
        // Both image views report child clicks; only the one visible for this message's side can
        // be tapped.
        helper.addOnClickListener(R.id.iv_content_myself)
                .addOnClickListener(R.id.iv_content_other);
        ImageView icon_head_myself = helper.getView(R.id.icon_head_myself);
        ImageView icon_head_other = helper.getView(R.id.icon_head_other);
        ImageView iv_content_myself = helper.getView(R.id.iv_content_myself);
        TextView tv_createtime = helper.getView(R.id.tv_createtime);
        if (!isVisible(helper.getAdapterPosition())) {
            tv_createtime.setVisibility(View.GONE);
        } else {
            tv_createtime.setVisibility(View.VISIBLE);
            tv_createtime.setText(TimeUtils.getTimeStringAutoShort2(new Date(item.getCreateTimestamp()), true));

        }


        ImageView iv_content_other = helper.getView(R.id.iv_content_other);
        // Clears the tags that pending Glide callbacks compare against, so a load started for this
        // row's previous message is discarded.
        iv_content_myself.setTag(R.id.iv_content_myself, null);
        iv_content_other.setTag(R.id.iv_content_other, null);

        if (item.getUserType() == 1) {
            //当前账户
            iv_content_myself.setVisibility(View.VISIBLE);
            icon_head_myself.setVisibility(View.VISIBLE);
            icon_head_other.setVisibility(View.GONE);
            iv_content_other.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getContent())) {

                if (!TextUtils.isEmpty(item.getContent())) {

                    iv_content_myself.setTag(R.id.iv_content_myself, item.getContent());
                    // The bitmap is loaded only to read its shape; after the view is sized,
                    // MyImgUtils loads the same URL into the view for display.
                    Glide.with(mContext).asBitmap().load(item.getContent()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The row may have been rebound to another message while this loaded.
                            if (!item.getContent().equals(iv_content_myself.getTag(R.id.iv_content_myself))) {
                                return;
                            }
                            ViewGroup.LayoutParams layoutParams = null;
                            // Landscape images get 150x90 dp, and portrait or square images get
                            // 90x150 dp. Example: 800x600 is landscape; 600x600 takes the else
                            // branch because its width is not greater than its height.
                            if (resource.getWidth() > resource.getHeight()) {
                                layoutParams = iv_content_myself.getLayoutParams();
                                layoutParams.width = ConvertUtils.dp2px(150);
                                layoutParams.height = ConvertUtils.dp2px(90);
                            } else {
                                layoutParams = iv_content_myself.getLayoutParams();
                                layoutParams.width = ConvertUtils.dp2px(90);
                                layoutParams.height = ConvertUtils.dp2px(150);
                            }
                            iv_content_myself.setLayoutParams(layoutParams);

                            MyImgUtils.load(mContext, item.getContent(), iv_content_myself);
                        }

                    });


                }
            }
            MyImgUtils.loadhead(mContext, item.getAvatar(), icon_head_myself);
        } else {
            iv_content_myself.setVisibility(View.GONE);
            icon_head_myself.setVisibility(View.GONE);

            icon_head_other.setVisibility(View.VISIBLE);
            iv_content_other.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getContent())) {
                // The tag is set before the request so the callback below can confirm the row
                // still shows this URL.
                iv_content_other.setTag(R.id.iv_content_other, item.getContent());
                Glide.with(mContext).asBitmap().load(item.getContent()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (!item.getContent().equals(iv_content_other.getTag(R.id.iv_content_other))) {
                            return;
                        }
                        ViewGroup.LayoutParams layoutParams = null;
                        // On this side a landscape image is sized 150x90 dp and any other image
                        // 100x90 dp.
                        if (resource.getWidth() > resource.getHeight()) {
                            layoutParams = iv_content_other.getLayoutParams();
                            layoutParams.width = ConvertUtils.dp2px(150);
                            layoutParams.height = ConvertUtils.dp2px(90);
                        } else {
                            layoutParams = iv_content_other.getLayoutParams();
                            layoutParams.width = ConvertUtils.dp2px(100);
                            layoutParams.height = ConvertUtils.dp2px(90);
                        }
                        iv_content_other.setLayoutParams(layoutParams);

                        MyImgUtils.load(mContext, item.getContent(), iv_content_other);
                    }
                });

            }
            MyImgUtils.loadhead(mContext, item.getAvatar(), icon_head_other);
        }
    }


    /**
     * Result of getimg: the ordered image URLs and the index of the requested one among them.
     */
    public class ResultImgBean {
        public ArrayList<String> imgs;
        public int position;
    }

    /**
     * Collects the content of every item with contentType 2, in list order, and records the
     * requested URL's index among those images only, not among all rows. If the URL is absent the
     * index stays 0; if it appears more than once, the last match wins. Example: rows [text, img
     * A, text, img B] with url B give imgs [A, B] and position 1.
     */
    public ResultImgBean getimg(String url) {

        ResultImgBean resultImgBean = new ResultImgBean();
        List<ContentBean> data = getData();
        ArrayList<String> strings = new ArrayList<>();
        int postion = 0;
        for (int i = 0; i < data.size(); i++) {
            ContentBean coentBean = data.get(i);
            if (coentBean.getContentType() == 2) {
                strings.add(coentBean.getContent());
                // An empty content is still added to the list but is never matched.
                if (!TextUtils.isEmpty(coentBean.getContent()) && url.equals(coentBean.getContent())) {
                    resultImgBean.position = postion;
                }
                postion++;
            }
        }

        resultImgBean.imgs = strings;
        return resultImgBean;
    }

    /**
     * Returns the timestamp of the message before the given position; position 0 has no earlier
     * message, so the current time is used.
     */
    public long getlasttime(int mAdapterPosition) {
        if (mAdapterPosition == 0) {
            return System.currentTimeMillis();
        } else {
            ContentBean item = getItem(mAdapterPosition - 1);
            return item.getCreateTimestamp();
        }
    }
}
