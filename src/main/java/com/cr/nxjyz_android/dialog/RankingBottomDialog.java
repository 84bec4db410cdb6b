/*
 * Fills a bottom sheet with a learner's grade summary from a MyselfGradeInfo response: name and
 * avatar, current grade, distance to the next grade, upgrade progress, total and weekly learning
 * hours, total credit, weekly rank and up to three medal icons. All binding happens once in the
 * constructor through initView, so gradeInfo and its data must be non-null by then. The close icon
 * dismisses the dialog. Tapping the medal area opens MedalActivity with the student id and medal
 * count, then toggles the dialog.
 */
package com.cr.nxjyz_android.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.depends.util.GlideUtils;
import com.cr.depends.widget.BaseDialog;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.MedalActivity;
import com.cr.nxjyz_android.bean.MyselfGradeInfo;
import com.cr.nxjyz_android.widget.GrayscaleTransformation;

public class RankingBottomDialog extends BaseDialog implements View.OnClickListener {


    private Context context;
    MyselfGradeInfo gradeInfo;
    private ImageView iv_close;
    private ImageView iv_user_icon;
    private TextView item_name;
    private TextView item_jf;
    private TextView tv_dj;
    private ProgressBar progressBar;
    private TextView tv_tip;
    private TextView tv_time;
    private TextView tv_jf;
    private TextView tv_z_time;
    private TextView tv_z_jf;
    private TextView tv_medal_num;
    private ImageView item_img1;
    private ImageView item_img2;
    private ImageView item_img3;
    private RelativeLayout rl_medal;
    private int mIndex = -1;
    private String iconUrl;
    private String name;
    private long studentId;

    /**
     * name and imgUrl are shown as given; studentId is used only when the medal area is tapped.
     */
    public RankingBottomDialog(Context mContext, MyselfGradeInfo gradeInfo, String name, String imgUrl, long studentId) {
        super(mContext, R.layout.dialog_ranking, Gravity.BOTTOM, true, true);
        context = mContext;
        iconUrl = imgUrl;
        this.gradeInfo = gradeInfo;
        this.name = name;
        this.studentId = studentId;
        initView();
    }

    private void initView() {
        iv_close = getView(R.id.iv_cancle);
        iv_user_icon = getView(R.id.iv_user_icon);
        item_name = getView(R.id.item_name);
        item_jf = getView(R.id.item_jf);
        tv_dj = getView(R.id.tv_dj);
        progressBar = getView(R.id.progressBar);
        tv_tip = getView(R.id.tv_tip);
        tv_time = getView(R.id.tv_time);
        tv_jf = getView(R.id.tv_jf);
        tv_z_time = getView(R.id.tv_z_time);
        tv_z_jf = getView(R.id.tv_z_jf);
        tv_medal_num = getView(R.id.tv_medal_num);
        item_img1 = getView(R.id.item_img1);
        item_img2 = getView(R.id.item_img2);
        item_img3 = getView(R.id.item_img3);
        rl_medal = getView(R.id.rl_medal);


        item_name.setText(this.name);
        GlideUtils.loadCircleUserIcon(mContext, iv_user_icon, iconUrl);
        tv_dj.setText(gradeInfo.getData().getGrade());
        // A null next grade leaves the distance hint empty instead of building the sentence.
        if (gradeInfo.getData().getNextGrade() == null) {
            item_jf.setText("");
        } else {
            item_jf.setText("距离" + gradeInfo.getData().getNextGrade() + "还需" + gradeInfo.getData().getNextGradeNeedCredit() + "积分");
        }
        // The percentage is truncated to an int before it reaches the progress bar, so 45.8 shows
        // as 45.
        progressBar.setProgress(gradeInfo.getData().getUpGradePercentage().intValue());
        tv_tip.setText(gradeInfo.getData().getContent());
        // Minutes are divided by 60 in int arithmetic before widening to double. So 750 minutes
        // gives 12.0 and the text shows "12.0". At 10000 hours or more, the value is shown in
        // units of ten thousand with a W suffix, so 25000 hours becomes "2W".
        double time = gradeInfo.getData().getTotalLearnedMinute().intValue() / 60;
        if (time < 10000) {
            tv_time.setText(time + "");
        } else {
            tv_time.setText((int) (time / 10000) + "W");
        }

        // Total credit uses the same threshold without the double step: below 10000 it prints the
        // value's own text, and 23456 prints as "2W".
        if (gradeInfo.getData().getTotalCredit().intValue() < 10000) {
            tv_jf.setText(gradeInfo.getData().getTotalCredit() + "");
        } else {
            tv_jf.setText(gradeInfo.getData().getTotalCredit().intValue() / 10000 + "W");
        }

        // Weekly minutes use the same whole-hour conversion and W rule as the total time above.
        double ztime = gradeInfo.getData().getCurrentWeekLearnedMinute().intValue() / 60;
        if (ztime < 10000) {
            tv_z_time.setText(ztime + "");
        } else {
            tv_z_time.setText((int) (ztime / 10000) + "W");
        }
        tv_z_jf.setText(gradeInfo.getData().getCurrentWeekRank() + "");
        // The medal list is read here without a null check, so it must exist for binding to
        // finish.
        tv_medal_num.setText(gradeInfo.getData().getMedalIconList().size() + "");

        // Encode the icon URLs but keep the URL delimiters intact
        if (gradeInfo.getData().getMedalIconList().size() > 0) {
            item_img1.setVisibility(View.VISIBLE);
            // The second argument lists the characters Uri.encode leaves untouched. Scheme, path,
            // query and percent signs survive, while spaces and non-ASCII characters in the icon
            // path get percent-encoded.
            String encodeImgUrl1 = Uri.encode(gradeInfo.getData().getMedalIconList().get(0).getIcon(), "-![.:/,%?&=]");
            // A status of 0 draws the medal in grayscale. Any other status loads it in colour,
            // with image_default as the error placeholder.
            if (gradeInfo.getData().getMedalIconList().get(0).getStatus().intValue() == 0) {
                Glide.with(context).load(encodeImgUrl1).apply(RequestOptions.bitmapTransform(new GrayscaleTransformation(context))).into(item_img1);
            }else {
                Glide.with(context).load(encodeImgUrl1).apply(new RequestOptions().error(R.drawable.image_default)).into(item_img1);
            }

        }
        // The second and third slots repeat the same steps only when the list is long enough.
        // Medals past the third get no slot but still count in tv_medal_num.
        if (gradeInfo.getData().getMedalIconList().size() > 1) {
            item_img2.setVisibility(View.VISIBLE);
            String encodeImgUrl2 = Uri.encode(gradeInfo.getData().getMedalIconList().get(1).getIcon(), "-![.:/,%?&=]");
            if (gradeInfo.getData().getMedalIconList().get(1).getStatus().intValue() == 0) {
                Glide.with(context).load(encodeImgUrl2).apply(RequestOptions.bitmapTransform(new GrayscaleTransformation(context))).into(item_img2);
            }else {
                Glide.with(context).load(encodeImgUrl2).apply(new RequestOptions().error(R.drawable.image_default)).into(item_img2);
            }

        }
        if (gradeInfo.getData().getMedalIconList().size() > 2) {
            item_img3.setVisibility(View.VISIBLE);
            String encodeImgUrl3 = Uri.encode(gradeInfo.getData().getMedalIconList().get(2).getIcon(), "-![.:/,%?&=]");
            if (gradeInfo.getData().getMedalIconList().get(2).getStatus().intValue() == 0) {
                Glide.with(context).load(encodeImgUrl3).apply(RequestOptions.bitmapTransform(new GrayscaleTransformation(context))).into(item_img3);
            }else {
                Glide.with(context).load(encodeImgUrl3).apply(new RequestOptions().error(R.drawable.image_default)).into(item_img3);
            }
        }


        rl_medal.setOnClickListener(this);
        // Closing uses its own listener that dismisses mDialog directly; only the medal area is
        // routed through onClick.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                mDialog.dismiss();
                break;
            // The medal count extra is added only when the list is non-null. The dialog is toggled
            // after the activity is started.
            case R.id.rl_medal:
                Intent intent = new Intent(mContext, MedalActivity.class);
                intent.putExtra("studentId", studentId);
                if (gradeInfo.getData().getMedalIconList()!=null){
                    intent.putExtra("medalnum", gradeInfo.getData().getMedalIconList().size());
                }
                mContext.startActivity(intent);
                toggleDialog();
                break;
        }
    }


    public interface OnSelectListener {
        void select(int position);
    }
}
