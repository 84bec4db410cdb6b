/*
 * Shows one home-page banner image, sized to keep its aspect ratio across the screen width, and
 * turns a tap on it into navigation. bindView reads only the first entry of the layout's picture
 * list. It sets the ImageView height, loads the URL through Glide with a fallback drawable, and
 * attaches a click listener that tests the picture's link URL against a fixed sequence of
 * substrings. Web links open an in-app web view, and the jumpNXJYZ links open app screens. Those
 * app links require a logged-in user; otherwise a toast is shown and the login screen opens.
 */
package com.cr.nxjyz_android.holder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.util.UIUtils;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.AchievementActivity;
import com.cr.nxjyz_android.activity.CreditQualityActListActivity;
import com.cr.nxjyz_android.activity.FeedbackActivity;
import com.cr.nxjyz_android.activity.WebviewCommonActivity;
import com.cr.nxjyz_android.base.BaseViewHolder;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.bean.HomeLayoutBean;
import com.cr.nxjyz_android.helper.JumpHelper;

import ystar.activitiy.action_home_act.ActionHomeAct;
import ystar.activitiy.applyact.ApplyAct;

public class GuanggaoHolder extends BaseViewHolder {

    ImageView iv_img;
    public GuanggaoHolder(Context context, ViewGroup group) {
        super(LayoutInflater.from(context).inflate(R.layout.item_img, group,false));
        iv_img = itemView.findViewById(R.id.iv_img);
    }
    /**
     * Safe to call again on a recycled holder: each call sets the height anew and replaces the
     * click listener, so no height or tap target from an earlier bind survives.
     */
    public void bindView(final HomeLayoutBean.HomeLayout bean){
        if (bean ==null){return;}
        int height = 1;
        if (bean.getPictures()!=null&&bean.getPictures().size()>0){
            int w = bean.getPictures().get(0).getWidth();
            int h = bean.getPictures().get(0).getHeight();
            try {
                 // Multiplies before dividing so integer division keeps precision. A 1080 px wide
                 // screen and a 750×300 picture give 1080*300/750 = 432 px. A width of 0 throws
                 // ArithmeticException, which the catch turns into a 150 dp fallback.
                 height = UIUtils.getScreenWidth(mContext)*h/w;
            } catch (Exception e) {
                height = ConvertUtils.dp2px(150);
            }
            ViewGroup.LayoutParams layoutParams=iv_img.getLayoutParams();
            layoutParams.height=height;
            iv_img.setLayoutParams(layoutParams);
            // Uri.encode leaves its default unreserved characters and the listed ones unescaped.
            // The URL's scheme, path, query separators and existing percent escapes therefore
            // survive, while other characters are percent-encoded.
            String encode = Uri.encode(bean.getPictures().get(0).getAttachmentUrl(), "-![.:/,%?&=]");
            Glide.with(mContext).load(encode).apply(new RequestOptions().error(R.drawable.image_default)).into(iv_img);
        }else {
            ViewGroup.LayoutParams layoutParams=iv_img.getLayoutParams();
            layoutParams.height=1;
            iv_img.setLayoutParams(layoutParams);
        }
        // Branches are tried in order and match by substring. A link containing "http" therefore
        // goes to the web view even if it also contains one of the later markers. A link that
        // matches none of the branches does nothing.
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("===","======++--"+bean.getPictures().get(0).getLinkUrl());
                if (TextUtils.isEmpty(bean.getPictures().get(0).getLinkUrl())){
                    return;
                }
                if (bean.getPictures().get(0).getLinkUrl().contains("http")){
                    Intent intent = new Intent(mContext, WebviewCommonActivity.class);
                    intent.putExtra("title",bean.getPictures().get(0).getPictureName());
                    intent.putExtra("url",bean.getPictures().get(0).getLinkUrl());
                    mContext.startActivity(intent);
                }else if (bean.getPictures().get(0).getLinkUrl().contains("feedback")){
                    if (UserContext.hasLogin()) {
                        Intent intent = new Intent(mContext, FeedbackActivity.class);
                        mContext.startActivity(intent);
                    }else {
                        ToastUtils.toastShort(mContext,mContext.getString(R.string.qxlogin));
                        JumpHelper.goLoginActivity(mContext);
                    }
                }else if (bean.getPictures().get(0).getLinkUrl().contains("jumpNXJYZ://signUp")){
                    if (UserContext.hasLogin()) {
                        // activityId is passed on as the raw query string, so a link without it
                        // passes null. This branch and the next cast the context to
                        // FragmentActivity, so the holder must be created with one.
                        String id = Uri.parse(bean.getPictures().get(0).getLinkUrl()).getQueryParameter("activityId");
                        ApplyAct.startActivitiy((FragmentActivity) mContext,id);
                    }else {
                        ToastUtils.toastShort(mContext,mContext.getString(R.string.qxlogin));
                        JumpHelper.goLoginActivity(mContext);
                    }
                }else if (bean.getPictures().get(0).getLinkUrl().contains("jumpNXJYZ://mainActivity")){
                    if (UserContext.hasLogin()) {
                        String id = Uri.parse(bean.getPictures().get(0).getLinkUrl()).getQueryParameter("mainActivityId");
                        // A missing or non-numeric mainActivityId leaves the tap ignored.
                        int mainActivityId;
                        try {
                            mainActivityId = Integer.parseInt(id);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        ActionHomeAct.startActivitiy((FragmentActivity) mContext,mainActivityId);
                    }else {
                        ToastUtils.toastShort(mContext,mContext.getString(R.string.qxlogin));
                        JumpHelper.goLoginActivity(mContext);
                    }
                }else if (bean.getPictures().get(0).getLinkUrl().contains("jumpNXJYZ://qualityCredits")){
                    if (UserContext.hasLogin()) {
                        Intent intent = new Intent(mContext, CreditQualityActListActivity.class);
                        mContext.startActivity(intent);
                    }else {
                        ToastUtils.toastShort(mContext,mContext.getString(R.string.qxlogin));
                        JumpHelper.goLoginActivity(mContext);
                    }
                }else if (bean.getPictures().get(0).getLinkUrl().contains("jumpNXJYZ://score")){
                    if (UserContext.hasLogin()) {
                        Intent intent = new Intent(mContext, AchievementActivity.class);
                        mContext.startActivity(intent);
                    }else {
                        ToastUtils.toastShort(mContext,mContext.getString(R.string.qxlogin));
                        JumpHelper.goLoginActivity(mContext);
                    }
                }
            }
        });
    }
}
