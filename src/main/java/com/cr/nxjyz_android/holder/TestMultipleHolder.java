/*
 * Binds one multiple-choice question into a list row: an optional shared stem as HTML with a grid
 * of its images, the question HTML, an optional picture, and a lettered option list. The chosen
 * options are stored in the question bean's answer value as a comma-separated list of ids.
 * bindView reads the question at pos from the caller's list, wires every tap, and reports taps
 * through EventBus as TestSureEventBean codes: 11 after a selection change, 1 for confirm, 1111
 * for keep and 111 for picture taps. refresh redraws the same row from that list without rewiring
 * listeners. The bean is changed in place, so the list and the posted events see the same answer
 * state.
 */
package com.cr.nxjyz_android.holder;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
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
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Row holder built on BaseViewHolder; mContext, used throughout, comes from that base class.
 */
public class TestMultipleHolder extends BaseViewHolder {
    /**
     * Views are looked up once from the inflated row when the holder is built, because field
     * initializers run after the super constructor has set itemView.
     */
    ImageView iv_keep_ok = itemView.findViewById(R.id.iv_keep_ok);
    ImageView iv_keep_no = itemView.findViewById(R.id.iv_keep_no);
    ImageView iv_keep = itemView.findViewById(R.id.iv_keep);
    ImageView iv_refresh = itemView.findViewById(R.id.iv_refresh);
    WebView webview_big = itemView.findViewById(R.id.webview_big);
    RecyclerView recy_img_big = itemView.findViewById(R.id.recy_img_big);
    WebView webview = itemView.findViewById(R.id.webview);
    RecyclerView recy = itemView.findViewById(R.id.recy);
    TextView tv_sure = itemView.findViewById(R.id.tv_sure);
    ImageView img = itemView.findViewById(R.id.img);

    public TestMultipleHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_question_multiple,parent,false));
        // Returning true consumes the long press on both WebViews, so their default long-press
        // handling, such as text selection, does not start.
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
     * Callers pass the whole list and an index rather than the bean because the listeners read the
     * question again through list.get(pos), and pos is also the index reported in posted events.
     */
    public void bindView(final List<TestQuestionBean.TestQuestionData.TestQuestion.Question> list, final int pos) {
        final TestQuestionBean.TestQuestionData.TestQuestion.Question bean = list.get(pos);
        // A null entry collapses only the option list to zero size and returns before anything
        // else is bound, so the other views keep what a previous bind left.
        if (bean==null){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recy.getLayoutParams();
            layoutParams.height = 0;
            layoutParams.width = 0;
            recy.setLayoutParams(layoutParams);
            return;
        }
        if (TextUtils.isEmpty(bean.getBigQuestionTitle())) {
            webview_big.setVisibility(View.GONE);
        } else {
            webview_big.setVisibility(View.VISIBLE);
            webview_big.getSettings().setJavaScriptEnabled(true);
            webview_big.loadDataWithBaseURL("about:blank", bean.getBigQuestionTitle(), "text/html", "charset=UTF-8", null);
        }
        if (bean.getBigQuestionImgs()!=null && !bean.getBigQuestionImgs().isEmpty()){
            recy_img_big.setVisibility(View.VISIBLE);
            // Three images per row; tapping one first posts TestNotlockEventBean(1), then opens
            // the full-screen viewer 500 ms later through a Handler on the current thread,
            // starting at the tapped position.
            recy_img_big.setLayoutManager(new GridLayoutManager(mContext,3));
            recy_img_big.setAdapter(new RecyclerAdapter<String>(mContext,bean.getBigQuestionImgs(),R.layout.item_img2) {
                @Override
                public void convert(RecycleHolder holder, String data, int position) {
                    if (data!=null){
                        holder.imgNet(R.id.iv_img,data);
                    }
                }
            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View view, int position) {
                    EventBus.getDefault().post(new TestNotlockEventBean(1));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The cast needs getBigQuestionImgs to hand back an ArrayList; any
                            // other List type throws ClassCastException here.
                            PhotoScanActivity.go(mContext, (ArrayList<String>) bean.getBigQuestionImgs(),position);
                        }
                    },500);
                }
            }));
        }else {
            recy_img_big.setVisibility(View.GONE);
        }

        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadDataWithBaseURL("about:blank", bean.getTitle(), "text/html", "charset=UTF-8", null);
        if (!TextUtils.isEmpty(bean.getImg())){
            img.setVisibility(View.VISIBLE);
            // Characters in the listed set, including / : ? & = and %, are kept as they are, while
            // others such as spaces are percent-encoded, so an already built URL keeps its
            // structure; the encoded string is both loaded and sent on tap.
            final String url = Uri.encode(bean.getImg(), "-![.:/,%?&=]");
            Glide.with(mContext).load(url).into(img);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picture taps post code 111 with index 0 and the encoded URL, not the row
                    // position.
                    EventBus.getDefault().post(new TestSureEventBean(111,0,url,null));
                }
            });
        }else {
            img.setVisibility(View.GONE);
        }

        // With no options, the options list and the submit, keep and refresh taps are cleared
        // and the return comes before the post flags are set. Those flags keep whatever state
        // the recycled holder already had.
        if (bean.getAnswerList().isEmpty()) {
            recy.setAdapter(null);
            tv_sure.setOnClickListener(null);
            iv_keep.setOnClickListener(null);
            iv_refresh.setOnClickListener(null);
            return;
        }
        // Each bind builds a new adapter over this bean's own option list, so a recycled holder
        // shows the options of the question at pos.
        recy.setLayoutManager(new LinearLayoutManager(mContext));
        recy.setAdapter(new RecyclerAdapter<TestQuestionBean.TestQuestionData.TestQuestion.Question.AnswerOption>(mContext, bean.getAnswerList(),R.layout.item_question_multiple_item) {
            @Override
            public void convert(RecycleHolder holder, final TestQuestionBean.TestQuestionData.TestQuestion.Question.AnswerOption data, int position) {
                if (data!=null){
                    TextView view = (TextView) holder.getView(R.id.tv_option);
                    holder.t(R.id.tv_option_content,data.getAnswerName());
                    // The option letter comes from the adapter position: position 0 shows A,
                    // position 2 shows C; the table ends at K, the eleventh letter.
                    String[] abcd = new String[]{"A", "B", "C", "D", "E", "F", "G","H","I","J","K"};
                    view.setText(abcd[position]);
                    if (!TextUtils.isEmpty(bean.getAnswerValue())){
                        String answerValue = bean.getAnswerValue();
                        Log.i("===","======="+ "00___---" + answerValue);
                        // A stored value such as [3,7] is stripped to 3,7 and written back into
                        // the bean, so later taps and this check work on a bare comma list.
                        if (bean.getAnswerValue().contains("[") || bean.getAnswerValue().contains("]"))
                        {
                            answerValue = answerValue.replace("[","")
                                    .replace("]","");
                            bean.setAnswerValue(answerValue);
                            Log.i("===","======="+ "___---" + answerValue);
                        }
                        // An option is highlighted only when its id, as text, equals one whole
                        // item of the split list: with 3,7 the options with ids 3 and 7 get the
                        // filled style and the rest the grey border.
                        if (!TextUtils.isEmpty(answerValue) && Arrays.asList(answerValue.split(",")).contains(""+data.getId())){
                            view.setTextColor(Color.parseColor("#ffffff"));
                            view.setBackgroundResource(R.drawable.bg_71d02e_4dp);
                        }else {
                            view.setTextColor(Color.parseColor("#666666"));
                            view.setBackgroundResource(R.drawable.boarder_b5b5b5_4dp);
                        }
                    }else {
                        view.setTextColor(Color.parseColor("#666666"));
                        view.setBackgroundResource(R.drawable.boarder_b5b5b5_4dp);
                    }
                    // The option picture and the option text are handled separately, so an option
                    // can show text, a picture or both; tapping its picture posts code 111 with
                    // that picture's address.
                    if (!TextUtils.isEmpty(data.getAnswerImg())){
                        holder.imgNetNoDef(R.id.iv_option,data.getAnswerImg());
                    }
                    if(TextUtils.isEmpty(data.getAnswerName())) {
                        holder.setVisibility(R.id.tv_option_content,View.GONE);
                    }else {
                        holder.setVisibility(R.id.tv_option_content,View.VISIBLE);
                    }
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
            public void OnItemClickListener(View view, int position) {
                // Every tap marks the question changed, then toggles this option's id in the
                // answer value.
                bean.setChange(true);
                // Starting from an empty value, tapping the option with id 3 stores just 3.
                if (TextUtils.isEmpty(bean.getAnswerValue())){//添加
                    bean.setAnswerValue(bean.getAnswerList().get(position).getId() + "");
                }else{
                    String answerValue = bean.getAnswerValue();
                    Log.i("===","==" + "===1+" + answerValue);
                    // Tapping id 7 with value 3 appends to give 3,7; tapping 3 again leaves ,7,
                    // and the leading comma is dropped to give 7. Removing the middle id of 3,5,7
                    // leaves 3,,7, which the ,, replacement collapses to 3,7.
                    if (Arrays.asList(answerValue.split(",")).contains(bean.getAnswerList().get(position).getId()+"")){
                        //删除
                        String tmp = answerValue.replace(bean.getAnswerList().get(position).getId()+"","")
                                .replace(",,",",");
                        if (tmp.startsWith(",")){
                            tmp = tmp.replaceFirst(",","");
                        }
                        bean.setAnswerValue(tmp);
                        Log.i("===","=====" + "2+" + tmp);
                    }else{
                        //拼接
                        String tmp = (answerValue + "," +bean.getAnswerList().get(position).getId())
                                .replace(",,",",");
                        if (tmp.startsWith(",")){
                            tmp = tmp.replaceFirst(",","");
                        }
                        bean.setAnswerValue(tmp);
                        Log.i("===","=====" + "3+" + tmp);
                    }
                }
                // After the toggle, code 11 carries the row index and new value, and the option
                // list is redrawn so convert recolours every letter from that value.
                EventBus.getDefault().post(new TestSureEventBean(11,pos,bean.getAnswerValue(),null));
                recy.getAdapter().notifyDataSetChanged();
            }
        }));

        // Confirm also sets the changed flag and posts code 1 with whatever the value currently
        // is, empty included.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setChange(true);
                EventBus.getDefault().post(new TestSureEventBean(1,pos,bean.getAnswerValue(),null));
            }
        });
        // getPost chooses the marker icons: 1 shows only iv_keep_ok, 2 shows iv_keep and
        // iv_keep_no, and any other value hides all three.
        if (list.get(pos).getPost()==1){
            iv_keep_ok.setVisibility(View.VISIBLE);
            iv_keep.setVisibility(View.GONE);
            iv_keep_no.setVisibility(View.GONE);
        }else if (list.get(pos).getPost()==2){
            iv_keep_ok.setVisibility(View.GONE);
            iv_keep.setVisibility(View.VISIBLE);
            iv_keep_no.setVisibility(View.VISIBLE);
        }else{
            iv_keep_ok.setVisibility(View.GONE);
            iv_keep.setVisibility(View.GONE);
            iv_keep_no.setVisibility(View.GONE);
        }
        iv_keep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keep posts code 1111 with the row index and current value.
                EventBus.getDefault().post(new TestSureEventBean(1111,pos,bean.getAnswerValue(),null));
            }
        });
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redraws the row from the list, spins the icon with a linear rotation, shows a
                // toast, then appends a tracking record.
                refresh(list,pos);
                Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.anim_switch_rotation);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                iv_refresh.startAnimation(operatingAnim);
                ToastUtil.getInstance().showToast2("已刷新，请勿重复点击");
                //埋点
                PointData data = new PointData();
                // The record stores the tap time as active time, 0 as leave time and the answer
                // screen's path, and is appended to the app-wide App.pointDataList.
                data.setIdentifier("FTestAnswerRefresh");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath(TestAnswerActivity.getPath());
                App.pointDataList.add(data);
            }
        });
    }


    /**
     * Redraws from list.get(pos) without touching listeners, the picture or the image grid's
     * visibility; the WebViews keep the JavaScript setting bindView gave them.
     */
    public void refresh(final List<TestQuestionBean.TestQuestionData.TestQuestion.Question> list, final int pos){
        // Either adapter may be null when bindView returned early or took the branch that sets
        // none, so each is checked before notifying.
        if (recy.getAdapter()!=null){
            recy.getAdapter().notifyDataSetChanged();
        }
        if (recy_img_big.getAdapter()!=null){
            recy_img_big.getAdapter().notifyDataSetChanged();
        }
        if (TextUtils.isEmpty(list.get(pos).getBigQuestionTitle())) {
            webview_big.setVisibility(View.GONE);
        } else {
            webview_big.setVisibility(View.VISIBLE);
            webview_big.loadDataWithBaseURL("about:blank", list.get(pos).getBigQuestionTitle(), "text/html", "charset=UTF-8", null);
        }
        webview.loadDataWithBaseURL("about:blank", list.get(pos).getTitle(), "text/html", "charset=UTF-8", null);

        // Same post-flag rule as in bindView, applied again so a changed flag shows without a full
        // rebind.
        if (list.get(pos).getPost()==1){
            iv_keep_ok.setVisibility(View.VISIBLE);
            iv_keep.setVisibility(View.GONE);
            iv_keep_no.setVisibility(View.GONE);
        }else if (list.get(pos).getPost()==2){
            iv_keep_ok.setVisibility(View.GONE);
            iv_keep.setVisibility(View.VISIBLE);
            iv_keep_no.setVisibility(View.VISIBLE);
        }else{
            iv_keep_ok.setVisibility(View.GONE);
            iv_keep.setVisibility(View.GONE);
            iv_keep_no.setVisibility(View.GONE);
        }
    }
}
