/*
 * Binds the home screen's banner row: it builds image URLs from the layout bean's pictures,
 * configures and starts an auto-playing carousel, and routes a tap on a slide by that slide's link
 * URL. Links containing "http" open an in-app web view. Links containing "feedback" or one of the
 * app's jumpNXJYZ targets open app screens, each only when logged in; otherwise a login prompt
 * toast is shown and the login screen is opened.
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

import androidx.fragment.app.FragmentActivity;

import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.AchievementActivity;
import com.cr.nxjyz_android.activity.CreditQualityActListActivity;
import com.cr.nxjyz_android.activity.FeedbackActivity;
import com.cr.nxjyz_android.activity.WebviewCommonActivity;
import com.cr.nxjyz_android.base.BaseViewHolder;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.bean.HomeLayoutBean;
import com.cr.nxjyz_android.helper.GlideImageLoader;
import com.cr.nxjyz_android.helper.JumpHelper;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import ystar.activitiy.action_home_act.ActionHomeAct;
import ystar.activitiy.applyact.ApplyAct;

public class BannerHolder extends BaseViewHolder {


    public BannerHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_home_banner, parent, false));
    }


    /**
     * Found in an instance initializer, which runs after the super(...) call of the constructor,
     * so itemView already exists at that point.
     */
    Banner banner;

    {
        banner = itemView.findViewById(R.id.banner);
    }

    public void bindView(HomeLayoutBean.HomeLayout bean) {

        // A null bean or an empty picture list hides the whole banner; getPictures itself must not
        // return null here.
        if (bean == null || bean.getPictures().size() == 0) {
            Log.i("=====", "=======banner+++");
            banner.setVisibility(View.GONE);
            return;
        } else {

            banner.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            for (int i = 0; i < bean.getPictures().size(); i++) {
                // Percent-encodes each attachment URL while keeping URL separators and existing
                // '%' escapes, so the list lines up index for index with bean.getPictures().
                String img = Uri.encode(bean.getPictures().get(i).getAttachmentUrl(), "-![.:/,%?&=]");
                list.add(img);
            }
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner.setImages(list);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.Default);
            //设置自动轮播
            banner.isAutoPlay(true);
            //设置轮播时间
            banner.setDelayTime(3000);
            //设置指示器位置
            banner.setIndicatorGravity(BannerConfig.CENTER);
            // start() comes after the images, loader, animation, 3000 ms delay and indicator are
            // set, so the carousel runs with these settings.
            banner.start();

            //轮播图跳转
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The tap position indexes bean.getPictures() in the same order as the image
                    // list; an empty or null link makes the slide do nothing.
                    if (TextUtils.isEmpty(bean.getPictures().get(position).getLinkUrl()))
                        return;
                    // The checks run in order and the first match wins: because "http" is tested
                    // first, any web link opens in the web view even if it also contains
                    // "feedback" or a jumpNXJYZ target. A link matching none of the cases does
                    // nothing.
                    if (bean.getPictures().get(position).getLinkUrl().contains("http")) {
                        Intent intent = new Intent(mContext, WebviewCommonActivity.class);
                        intent.putExtra("title", bean.getPictures().get(position).getPictureName());
                        intent.putExtra("url", bean.getPictures().get(position).getLinkUrl());
                        mContext.startActivity(intent);
                    } else if (bean.getPictures().get(position).getLinkUrl().contains("feedback")) {

                        if (UserContext.hasLogin()) {
                            Intent intent = new Intent(mContext, FeedbackActivity.class);
                            mContext.startActivity(intent);
                        } else {
                            ToastUtils.toastShort(mContext, mContext.getString(R.string.qxlogin));
                            JumpHelper.goLoginActivity(mContext);
                        }

                    } else if (bean.getPictures().get(position).getLinkUrl().contains("jumpNXJYZ://mainActivity")) {

                        if (UserContext.hasLogin()) {
                            // A missing or non-numeric mainActivityId query parameter leaves the
                            // tap ignored. The cast also needs mContext to be a FragmentActivity.
                            Uri uri = Uri.parse(bean.getPictures().get(position).getLinkUrl());
                            String mainActivityId = uri.getQueryParameter("mainActivityId");
                            int id;
                            try {
                                id = Integer.parseInt(mainActivityId);
                            } catch (NumberFormatException e) {
                                return;
                            }
                            ActionHomeAct.startActivitiy((FragmentActivity) mContext, id);
                        } else {
                            ToastUtils.toastShort(mContext, mContext.getString(R.string.qxlogin));
                            JumpHelper.goLoginActivity(mContext);
                        }
                    } else if (bean.getPictures().get(position).getLinkUrl().contains("jumpNXJYZ://score")) {
                        if (UserContext.hasLogin()) {
                            Intent intent = new Intent(mContext, AchievementActivity.class);
                            mContext.startActivity(intent);
                        } else {
                            ToastUtils.toastShort(mContext, mContext.getString(R.string.qxlogin));
                            JumpHelper.goLoginActivity(mContext);
                        }
                    } else if (bean.getPictures().get(position).getLinkUrl().contains("jumpNXJYZ://signUp")) {
                        if (UserContext.hasLogin()) {
                            Uri uri = Uri.parse(bean.getPictures().get(position).getLinkUrl());
                            // The activityId query parameter is passed on as a string without
                            // checks; Uri.getQueryParameter gives null when it is absent. The cast
                            // needs mContext to be a FragmentActivity.
                            String activityId = uri.getQueryParameter("activityId");
                            //进入活动
                            ApplyAct.startActivitiy((FragmentActivity) mContext, activityId);
                        } else {
                            ToastUtils.toastShort(mContext, mContext.getString(R.string.qxlogin));
                            JumpHelper.goLoginActivity(mContext);
                        }
                    }else if (bean.getPictures().get(position).getLinkUrl().contains("jumpNXJYZ://qualityCredits")) {
                        if (UserContext.hasLogin()) {
                            Intent intent = new Intent(mContext, CreditQualityActListActivity.class);
                            mContext.startActivity(intent);
                        } else {
                            ToastUtils.toastShort(mContext, mContext.getString(R.string.qxlogin));
                            JumpHelper.goLoginActivity(mContext);
                        }
                    }
                }
            });
        }


    }

}
