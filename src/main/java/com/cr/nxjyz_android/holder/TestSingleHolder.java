/*
 * Renders one single-choice exam question inside a list row and relays the learner's taps to the
 * rest of the screen through EventBus. bindView fills these parts from the Question at the given
 * position: the optional shared stem (HTML plus an image grid), the question's own HTML title and
 * picture, the lettered options and the state icons. refresh later re-renders the titles, icons
 * and both lists from that same list. A chosen option is written straight into the Question bean
 * as its answer value, so that bean is the shared state read by both the option highlighting and
 * later rebinds. The options list's layout size is captured once at construction, so a bind can
 * undo the zero size set when a null question was bound.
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

public class TestSingleHolder extends BaseViewHolder {
    ImageView iv_keep_ok, iv_keep_no, iv_keep, iv_refresh;
    WebView webview_big, webview;
    RecyclerView recy_img_big, recy;
    ImageView img;
    /**
     * Width and height of the options list as inflated from the layout. They are kept so a later
     * bind can restore them after the null-question branch shrinks the list to zero by zero.
     */
    int recyWidth, recyHeight;

    public TestSingleHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_question_single, parent, false));
        iv_keep_ok = itemView.findViewById(R.id.iv_keep_ok);
        iv_keep_no = itemView.findViewById(R.id.iv_keep_no);
        iv_keep = itemView.findViewById(R.id.iv_keep);
        iv_refresh = itemView.findViewById(R.id.iv_refresh);
        webview_big = itemView.findViewById(R.id.webview_big);
        recy_img_big = itemView.findViewById(R.id.recy_img_big);
        webview = itemView.findViewById(R.id.webview);
        recy = itemView.findViewById(R.id.recy);
        recyWidth = recy.getLayoutParams().width;
        recyHeight = recy.getLayoutParams().height;
        img = itemView.findViewById(R.id.img);
        // Returning true consumes the long press on both WebViews, so their own long-press
        // handling, such as starting text selection, does not run.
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
     * Binds the question at pos in list. pos is also the index carried by the answer and keep
     * events, so it must match the row's place in the list. A null entry only collapses the
     * options list and leaves every other view as the previous bind set it.
     */
    public void bindView(List<TestQuestionBean.TestQuestionData.TestQuestion.Question> list, int pos) {
        TestQuestionBean.TestQuestionData.TestQuestion.Question bean = list.get(pos);
        if (bean!=null){
            if (TextUtils.isEmpty(bean.getBigQuestionTitle())){
                webview_big.setVisibility(View.GONE);
            }else {
                webview_big.setVisibility(View.VISIBLE);
                // JavaScript is switched on before loading so scripts inside the stem markup can
                // run; the markup is loaded as inline HTML data rather than fetched from an
                // address.
                WebSettings webSettings = webview_big.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webview_big.loadDataWithBaseURL("about:blank", bean.getBigQuestionTitle(), "text/html", "charset=UTF-8", null);
            }

            if (bean.getBigQuestionImgs() !=null && !bean.getBigQuestionImgs().isEmpty()){
                recy_img_big.setVisibility(View.VISIBLE);
                // Stem images show three per row. The adapter is rebuilt on every bind, so its
                // click listener always captures the bean of the current bind.
                recy_img_big.setLayoutManager(new GridLayoutManager(mContext,3));
                recy_img_big.setAdapter(new RecyclerAdapter<String>(mContext, bean.getBigQuestionImgs(), R.layout.item_img2) {
                    @Override
                    public void convert(RecycleHolder holder, String data, int position) {
                        if (data!=null){
                            holder.imgNet(R.id.iv_img,data);

                        }
                    }
                }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClickListener(View v, int position) {
                        //查看大图
                        EventBus.getDefault().post(new TestNotlockEventBean(1));
                        // The unlock event is posted at once, and the full-screen viewer is opened
                        // 500 ms later through a Handler on the current thread's looper, receiving
                        // the stem image list and the tapped index.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PhotoScanActivity.go(mContext,(ArrayList) bean.getBigQuestionImgs(),position);
                            }
                        },500);
                    }
                }));

            }else {
                recy_img_big.setVisibility(View.GONE);
            }

            WebSettings webSettings =  webview.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webview.loadDataWithBaseURL("about:blank", bean.getTitle(), "text/html", "charset=UTF-8", null);
            if (!TextUtils.isEmpty(bean.getImg())){
                img.setVisibility(View.VISIBLE);
                // Characters in the allow list, such as ':', '/', '?', '&', '=' and existing '%'
                // escapes, stay as they are so the address keeps its structure, while others are
                // percent-encoded; a space in a file name becomes %20.
                String url = Uri.encode(bean.getImg(),"-![.:/,%?&=]");
                Glide.with(mContext).load(url).into(img);
                // Tapping the picture posts the encoded address, not the raw one, with code 111
                // and index 0.
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //查看大图
                        EventBus.getDefault().post(new TestSureEventBean(111,0,url,null));
                    }
                });
            }else {
                img.setVisibility(View.GONE);
            }

            // Throws NullPointerException if the answer list is null. When the list is empty, the
            // options list and the keep and refresh taps are cleared and the method returns here,
            // so only the post icons keep whatever a previous bind left.
            if (bean.getAnswerList().isEmpty()) {
                recy.setAdapter(null);
                iv_keep.setOnClickListener(null);
                iv_refresh.setOnClickListener(null);
                return;
            }
            // Restores the captured size, because this holder may have been bound to a null
            // question earlier and left the list at zero by zero.
            ViewGroup.LayoutParams recyParams = recy.getLayoutParams();
            recyParams.width = recyWidth;
            recyParams.height = recyHeight;
            recy.setLayoutParams(recyParams);
            recy.setLayoutManager(new LinearLayoutManager(mContext));
            recy.setAdapter(new RecyclerAdapter<TestQuestionBean.TestQuestionData.TestQuestion.Question.AnswerOption>(mContext, bean.getAnswerList(), R.layout.item_question_single_item) {
                @Override
                public void convert(RecycleHolder holder, TestQuestionBean.TestQuestionData.TestQuestion.Question.AnswerOption data, int position) {
                    if (data!=null){
                        TextView tv = holder.getView(R.id.tv_option);
                        holder.t(R.id.tv_option_content,data.getAnswerName());

                        // Letters cover positions 0 to 10, so an option's label depends only on
                        // its position in the answer list, not on its id.
                        String[] choices = new String[]{"A","B","C","D","E","F","G","H","I","J","K"};
                        tv.setText(choices[position]);

                        //如果题目设定的答案ID和选项对应上了
                        if (!TextUtils.isEmpty(bean.getAnswerValue())){
                            String s = bean.getAnswerValue();//答案(选项)ID
                            // Brackets are stripped and the result is written back to the bean, so
                            // "[42]" becomes "42" and the next bind and the answer events see the
                            // bare id.
                            if (bean.getAnswerValue().contains("[") || bean.getAnswerValue().contains("]")){
                                s = s.replace("[","").replace("]","");
                                bean.setAnswerValue(s);
                            }

                            // The stored id is parsed as a long and compared with this option's
                            // id. A match gets white text on the green background, every other
                            // option the grey outline. When the answer value is empty, neither
                            // style is set here.
                            if (!TextUtils.isEmpty(s) && Long.parseLong(s) == data.getId()){//设置一下该选项被选中状态
                                tv.setTextColor(Color.parseColor("#ffffff"));
                                tv.setBackgroundResource(R.drawable.bg_71d02e_17dp);
                            }else {//取消选中状态
                                tv.setTextColor(Color.parseColor("#666666"));
                                tv.setBackgroundResource(R.drawable.boarder_b5b5b5_17dp);
                            }
                        }

                        // The option picture loads only when an address is given, and the text
                        // line hides when the option has no name, so a picture-only option shows
                        // just its letter and image.
                        if (!TextUtils.isEmpty(data.getAnswerImg())){
                            holder.imgNetNoDef(R.id.iv_option,data.getAnswerImg());
                        }
                        if (TextUtils.isEmpty(data.getAnswerName())){
                            holder.setVisibility(R.id.tv_option_content, View.GONE);
                        }else {
                            holder.setVisibility(R.id.tv_option_content, View.VISIBLE);
                        }

                        // Tapping the option picture posts its raw address with code 111 and index
                        // 0.
                        holder.click(R.id.iv_option, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBus.getDefault().post(new TestSureEventBean(111,0,data.getAnswerImg(),null));
                            }
                        });
                    }
                }
            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View v, int position) {
                    //点击了选项
                    if (bean.isNoClickAble())
                        return;
                    // A tap during the lock window is dropped. Otherwise the choice is saved as
                    // the option id in string form, all rows are rebound so the highlight moves,
                    // and code 1 is posted with the question index and the new answer.
                    bean.setChange(true);
                    bean.setAnswerValue(bean.getAnswerList().get(position).getId()+"");

                    recy.getAdapter().notifyDataSetChanged();
                    EventBus.getDefault().post(new TestSureEventBean(1,pos,bean.getAnswerValue(),null));

                    //600毫秒内只能点击一次
                    bean.setNoClickAble(true);
                    // The lock lives on the Question bean, so it holds for that question even if
                    // the row is rebound. The timer's 100 ms ticks do nothing; the lock clears
                    // when 600 ms have passed.
                    new CountDownTimer(600,100){
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            bean.setNoClickAble(false);
                        }
                    }.start();
                }
            }));

            // post 1 shows only the keep_ok icon; post 2 shows the keep and keep_no icons; any
            // other value hides all three. refresh repeats this same mapping.
            if (list.get(pos).getPost() == 1){
                iv_keep_ok.setVisibility(View.VISIBLE);
                iv_keep.setVisibility(View.GONE);
                iv_keep_no.setVisibility(View.GONE);
            }else if (list.get(pos).getPost() == 2){
                iv_keep_ok.setVisibility(View.GONE);
                iv_keep.setVisibility(View.VISIBLE);
                iv_keep_no.setVisibility(View.VISIBLE);
            }else {
                iv_keep_ok.setVisibility(View.GONE);
                iv_keep.setVisibility(View.GONE);
                iv_keep_no.setVisibility(View.GONE);
            }

            // Posts code 1111 with the question index and the answer value read at tap time, so a
            // choice made after the bind is included.
            iv_keep.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        EventBus.getDefault().post(new TestSureEventBean(1111,pos,bean.getAnswerValue(),null));
                }
            });

            iv_refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-renders first, then spins the icon with a linear rotation and shows a
                    // toast. Each tap appends a new PointData record to the shared
                    // App.pointDataList with the tap time and a leave time of 0.
                    refresh(list,pos);
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.anim_switch_rotation);
                    LinearInterpolator lin = new LinearInterpolator();
                    animation.setInterpolator(lin);
                    iv_refresh.startAnimation(animation);
                    ToastUtil.getInstance().showToast2("已刷新，请勿重复点击");

                    PointData pointData = new PointData();
                    pointData.setIdentifier("FTestAnswerRefresh");
                    pointData.setTimeActive(System.currentTimeMillis());
                    pointData.setTimeLeave(0);
                    pointData.setAccessPath(TestAnswerActivity.getPath());
                    App.pointDataList.add(pointData);
                }
            });
        }else {
            //没有题目时把选项列表收起
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recy.getLayoutParams();
            // The cast requires the options list to sit inside a LinearLayout. Both sides go to 0,
            // and the next bind of a non-null question restores them from recyWidth and
            // recyHeight.
            layoutParams.height = 0;
            layoutParams.width = 0;
            recy.setLayoutParams(layoutParams);
        }
    }



    /**
     * 刷新了，需要重新加载一下
     * @param list
     * @param pos
     */
    public void refresh(List<TestQuestionBean.TestQuestionData.TestQuestion.Question> list,int pos) {

        // Both adapters keep the lists handed to them at the last bindView, so this only rebinds
        // their existing rows. The null checks cover a holder whose lists were never set or were
        // cleared by the empty-options branch.
        if (recy.getAdapter()!=null){
            recy.getAdapter().notifyDataSetChanged();
        }
        if (recy_img_big.getAdapter()!=null){
            recy_img_big.getAdapter().notifyDataSetChanged();
        }

        // The titles are reloaded without setting JavaScript again; this relies on the WebView
        // settings made during bindView.
        if (TextUtils.isEmpty(list.get(pos).getBigQuestionTitle())){
            webview_big.setVisibility(View.GONE);
        }else {
            webview_big.setVisibility(View.VISIBLE);
            webview_big.loadDataWithBaseURL("about:blank", list.get(pos).getBigQuestionTitle(), "text/html", "charset=UTF-8", null);
        }
        webview.loadDataWithBaseURL("about:blank", list.get(pos).getTitle(),"text/html", "charset=UTF-8", null);
        if (list.get(pos).getPost() == 1){
            iv_keep_ok.setVisibility(View.VISIBLE);
            iv_keep.setVisibility(View.GONE);
            iv_keep_no.setVisibility(View.GONE);
        }else if (list.get(pos).getPost() == 2){
            iv_keep_ok.setVisibility(View.GONE);
            iv_keep.setVisibility(View.VISIBLE);
            iv_keep_no.setVisibility(View.VISIBLE);
        }else {
            iv_keep_ok.setVisibility(View.GONE);
            iv_keep.setVisibility(View.GONE);
            iv_keep_no.setVisibility(View.GONE);
        }
    }
}
