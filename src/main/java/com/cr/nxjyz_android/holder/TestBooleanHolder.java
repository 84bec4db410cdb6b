/*
 * Binds one single-choice question from a shared list into a recycled row: an optional HTML group
 * stem, a three-column grid of group images, the question HTML, an optional picture, and a list of
 * lettered options. bindView builds the adapters and listeners; refresh later redraws the same
 * entry through those adapters, so it needs bindView to have run first. Option taps write the
 * chosen option id back onto the question object and announce it over EventBus. Other taps post
 * codes 111 (picture preview) and 1111 (keep), and the post value drives which keep icons show.
 */
package com.cr.nxjyz_android.holder;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.PhotoScanActivity;
import com.cr.nxjyz_android.activity.TestAnswerActivity;
import com.cr.nxjyz_android.base.BaseViewHolder;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.bean.TestNotlockEventBean;
import com.cr.nxjyz_android.bean.TestQuestionBean;
import com.cr.nxjyz_android.bean.TestSureEventBean;
import com.cr.nxjyz_android.helper.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TestBooleanHolder extends BaseViewHolder {
    /**
     * These lookups run as field initializers, which execute right after super(...) returns, so
     * itemView is already inflated when they run.
     */
    ImageView iv_keep_ok = itemView.findViewById(R.id.iv_keep_ok);
    ImageView iv_keep_no = itemView.findViewById(R.id.iv_keep_no);
    ImageView iv_keep = itemView.findViewById(R.id.iv_keep);
    ImageView iv_refresh = itemView.findViewById(R.id.iv_refresh);
    ImageView img = itemView.findViewById(R.id.img);

    WebView webview_big = itemView.findViewById(R.id.webview_big);
    RecyclerView recy_img_big = itemView.findViewById(R.id.recy_img_big);


    WebView webview = itemView.findViewById(R.id.webview);
    RecyclerView recy = itemView.findViewById(R.id.recy);
    /**
     * The option list's size as inflated is saved here so that a bind of a real question can
     * restore it after a null entry collapsed it to 0×0.
     */
    private final int recyWidth = recy.getLayoutParams().width;
    private final int recyHeight = recy.getLayoutParams().height;

    /**
     * Both WebViews get long-click listeners that return true, so long presses are consumed by the
     * listener.
     */
    public TestBooleanHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_question_single, parent, false));
        img = itemView.findViewById(R.id.img);
        webview_big.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    /**
     * pos indexes list and is captured by the listeners installed below, together with list and
     * bean, so each tap acts on the entry that was bound most recently.
     */
    public void bindView(final List<TestQuestionBean.TestQuestionData.TestQuestion.Question> list, final int pos) {
        //题目
        final TestQuestionBean.TestQuestionData.TestQuestion.Question bean = list.get(pos);

        // A null entry only collapses the option list; the cast needs the list's parent to give it
        // LinearLayout params, and all other views keep whatever the previous bind left.
        if (bean == null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recy.getLayoutParams();
            layoutParams.height = 0;
            layoutParams.width = 0;
            recy.setLayoutParams(layoutParams);
            return;
        }
        // A recycled holder may have been collapsed by an earlier null entry, so the saved width
        // and height are put back on every non-null bind.
        LinearLayout.LayoutParams recyParams = (LinearLayout.LayoutParams) recy.getLayoutParams();
        recyParams.width = recyWidth;
        recyParams.height = recyHeight;
        recy.setLayoutParams(recyParams);

        //大题干
        if (TextUtils.isEmpty(bean.getBigQuestionTitle())) {
            webview_big.setVisibility(View.GONE);
        } else {
            webview_big.setVisibility(View.VISIBLE);
            WebSettings webSettings2 = webview_big.getSettings();
            webSettings2.setJavaScriptEnabled(true);
            // The stem is HTML text loaded straight into the WebView with about:blank as its base,
            // so no page is fetched.
            webview_big.loadDataWithBaseURL("about:blank", bean.getBigQuestionTitle(), "text/html", "charset=UTF-8", null);
        }

        //大图片
        if (bean.getBigQuestionImgs() != null && !bean.getBigQuestionImgs().isEmpty()) {
            recy_img_big.setVisibility(View.VISIBLE);
            recy_img_big.setLayoutManager(new GridLayoutManager(mContext, 3));
            recy_img_big.setAdapter(new RecyclerAdapter<String>(mContext, bean.getBigQuestionImgs(), R.layout.item_img2) {
                @Override
                public void convert(RecycleHolder holder, String data, int position) {
                    if (data != null)
                        holder.imgNet(R.id.iv_img, data);
                }
            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View view, final int position) {
                    // The unlock event is posted first, and the preview screen opens 500 ms later
                    // from a Handler on the current thread's looper.
                    EventBus.getDefault().post(new TestNotlockEventBean(1));
                    //跳转到预览页面
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PhotoScanActivity.go(mContext, (ArrayList<String>) bean.getBigQuestionImgs(), position);
                        }
                    }, 500);
                }
            }));
        } else {
            recy_img_big.setVisibility(View.GONE);
        }

        //小题干
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webview.loadDataWithBaseURL("about:blank", bean.getTitle(), "text/html", "charset=UTF-8", null);

        //题目图片
        if (TextUtils.isEmpty(bean.getImg())) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            // Characters in the allow string pass through Uri.encode unchanged, so an already
            // formed URL keeps its separators and existing % escapes while spaces and non-ASCII
            // characters are escaped, e.g. "a b.png" becomes "a%20b.png".
            final String url = Uri.encode(bean.getImg(), "-![.:/,%?&=]");
            Glide.with(mContext).load(url).apply(new RequestOptions().error(R.drawable.image_default)).into(img);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The encoded URL is posted with code 111, the same code that option image
                    // taps use below.
                    EventBus.getDefault().post(new TestSureEventBean(111, 0, url, null));
                }
            });
        }

        // With no options, the list adapter and the keep and refresh taps are cleared, while the
        // post-state icons below are left from the previous bind; a list that is null, not empty,
        // throws here.
        if (bean.getAnswerList().isEmpty()) {
            recy.setAdapter(null);
            iv_keep.setOnClickListener(null);
            iv_refresh.setOnClickListener(null);
            return;
        }

        //选项
        recy.setLayoutManager(new LinearLayoutManager(mContext));
        recy.setAdapter(new RecyclerAdapter<TestQuestionBean.TestQuestionData.TestQuestion.Question.AnswerOption>(mContext, bean.getAnswerList(), R.layout.item_question_single_item) {
            @Override
            public void convert(RecycleHolder holder, final TestQuestionBean.TestQuestionData.TestQuestion.Question.AnswerOption data, int position) {
                if (data != null) {
                    TextView view = (TextView) holder.getView(R.id.tv_option);
                    holder.t(R.id.tv_option_content, data.getAnswerName());
                    // The labels cover only A–K, so positions 0 to 10 are the only ones that get a
                    // letter; an index of 11 or more falls outside the array.
                    view.setText(new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K"}[position]);
                    // The stored answer may arrive as "[42]". The brackets are stripped and
                    // written back to the bean, so later binds skip that step. The remaining text
                    // is parsed as a long and compared with each option id, so option 42 gets the
                    // green background and white text. Text that is not a number makes parseLong
                    // throw.
                    if (!TextUtils.isEmpty(bean.getAnswerValue())) {
                        String answerValue = bean.getAnswerValue();
                        if (bean.getAnswerValue().contains("[") || bean.getAnswerValue().contains("]")) {
                            answerValue = answerValue.replace("[", "").replace("]", "");
                            bean.setAnswerValue(answerValue);
                        }
                        if (!TextUtils.isEmpty(answerValue) && Long.parseLong(answerValue) == data.getId()) {
                            view.setTextColor(Color.parseColor("#ffffff"));
                            view.setBackgroundResource(R.drawable.bg_71d02e_17dp);
                        } else {
                            view.setTextColor(Color.parseColor("#666666"));
                            view.setBackgroundResource(R.drawable.boarder_b5b5b5_17dp);
                        }
                    }

                    // An option image is loaded only when the option has one; otherwise the view
                    // is left untouched.
                    if (!TextUtils.isEmpty(data.getAnswerImg())) {
                        holder.imgNet(R.id.iv_option, data.getAnswerImg());
                    }

                    if (TextUtils.isEmpty(data.getAnswerName())) {
                        holder.setVisibility(R.id.tv_option_content, View.GONE);
                    } else {
                        holder.setVisibility(R.id.tv_option_content, View.VISIBLE);
                    }

                    holder.click(R.id.iv_option, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventBus.getDefault().post(new TestSureEventBean(111, 0, data.getAnswerImg(), null));
                        }
                    });
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            // Each tap marks the question as changed. Only an unlocked tap stores the option id as
            // a string, redraws the options, and posts code 1 with pos and that value. It then
            // locks the question for 1000 ms, and the timer's onFinish unlocks it; its 100 ms
            // ticks do nothing. Within that second, further taps only set the changed flag.
            @Override
            public void OnItemClickListener(View view, int position) {
                bean.setChange(true);
                if (!bean.isNoClickAble()) {
                    bean.setAnswerValue(bean.getAnswerList().get(position).getId() + "");
                    TestBooleanHolder.this.recy.getAdapter().notifyDataSetChanged();//更新选项
                    EventBus.getDefault().post(new TestSureEventBean(1, pos, bean.getAnswerValue(), null));
                    bean.setNoClickAble(true);
                    new CountDownTimer(1000, 100) {
                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {
                            bean.setNoClickAble(false);
                        }
                    }.start();
                }
            }
        }));

        // Post value 1 shows only the OK icon, 2 shows the keep and "no" icons, and any other
        // value hides all three; refresh repeats this mapping.
        if (list.get(pos).getPost() == 1) {
            iv_keep_ok.setVisibility(View.VISIBLE);
            iv_keep.setVisibility(View.GONE);
            iv_keep_no.setVisibility(View.GONE);
        } else if (list.get(pos).getPost() == 2) {
            iv_keep_ok.setVisibility(View.GONE);
            iv_keep.setVisibility(View.VISIBLE);
            iv_keep_no.setVisibility(View.VISIBLE);
        } else {
            iv_keep_ok.setVisibility(View.GONE);
            iv_keep.setVisibility(View.GONE);
            iv_keep_no.setVisibility(View.GONE);
        }

        // The answer value is read when the tap happens, so the event carries the latest choice
        // and not the one present at bind time.
        iv_keep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new TestSureEventBean(1111, pos, bean.getAnswerValue(), null));
            }
        });
        // The tap redraws the row, spins the refresh icon with a linear rotation, and shows the
        // "refreshed, please don't tap again" toast. It then adds an analytics record named
        // FTestAnswerRefresh to App.pointDataList, with the current time as its active time, zero
        // as its leave time, and the answer screen's path.
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(list, pos);
                //刷新按钮旋转动画
                Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.anim_switch_rotation);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                iv_refresh.startAnimation(operatingAnim);

                ToastUtil.getInstance().showToast2("已刷新，请勿重复点击");

                PointData pointData = new PointData();
                pointData.setIdentifier("FTestAnswerRefresh");
                pointData.setTimeActive(System.currentTimeMillis());
                pointData.setTimeLeave(0);
                pointData.setAccessPath(TestAnswerActivity.getPath());
                App.pointDataList.add(pointData);
            }
        });
    }

    /**
     * Redraws through the adapters that already exist instead of creating new ones, so option
     * highlights are recomputed from the bean's current answer value. It reloads both WebViews and
     * the post icons; the picture, click listeners and WebView settings stay as bindView set them.
     * A null entry at pos makes the first getter call throw.
     */
    public void refresh(List<TestQuestionBean.TestQuestionData.TestQuestion.Question> list, int pos) {
        if (recy.getAdapter() != null) recy.getAdapter().notifyDataSetChanged();
        if (recy_img_big.getAdapter() != null) recy_img_big.getAdapter().notifyDataSetChanged();
        if (TextUtils.isEmpty(list.get(pos).getBigQuestionTitle())) {
            webview_big.setVisibility(View.GONE);
        } else {
            webview_big.setVisibility(View.VISIBLE);
            webview_big.loadDataWithBaseURL("about:blank", list.get(pos).getBigQuestionTitle(), "text/html", "charset=UTF-8", null);
        }
        webview.loadDataWithBaseURL("about:blank", list.get(pos).getTitle(), "text/html", "charset=UTF-8", null);
        if (list.get(pos).getPost() == 1) {
            iv_keep_ok.setVisibility(View.VISIBLE);
            iv_keep.setVisibility(View.GONE);
            iv_keep_no.setVisibility(View.GONE);
        } else if (list.get(pos).getPost() == 2) {
            iv_keep_ok.setVisibility(View.GONE);
            iv_keep.setVisibility(View.VISIBLE);
            iv_keep_no.setVisibility(View.VISIBLE);
        } else {
            iv_keep_ok.setVisibility(View.GONE);
            iv_keep.setVisibility(View.GONE);
            iv_keep_no.setVisibility(View.GONE);
        }
    }
}
