/*
 * Binds one question row of a RecyclerView list: it shows an optional group-heading HTML block
 * with a grid of images, the question HTML, an optional picture, a free-text answer box and a grid
 * of answer photos. Edits to the text or to the photo list, and taps on the buttons, are not
 * stored here but posted on the default EventBus as TestSureEventBean objects. Each object carries
 * a numeric code, the row position, the current text and the answer photos whose paths start with
 * "http". The constructor runs once per holder and bindView runs for every position the holder is
 * reused for; its listeners close over that position and bean. refresh redraws the HTML and status
 * icons without rebinding the answer box.
 */
package com.cr.nxjyz_android.holder;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.PhotoScanActivity;
import com.cr.nxjyz_android.activity.TestAnswerActivity;
import com.cr.nxjyz_android.adapter.TestPhotoCameraAdapter;
import com.cr.nxjyz_android.base.BaseViewHolder;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.bean.TestNotlockEventBean;
import com.cr.nxjyz_android.bean.TestQuestionBean;
import com.cr.nxjyz_android.bean.TestSureEventBean;
import com.cr.nxjyz_android.helper.ToastUtil;
import com.cr.nxjyz_android.widget.MyEdittext;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TestFullHolder extends BaseViewHolder {
    /**
     * Replaced on every bindView call; all listeners created in bindView read the photo list
     * through this field, so they always see the adapter of the latest bind.
     */
    TestPhotoCameraAdapter mAdapter;
    Activity activity;
    ImageView iv_keep_ok, iv_keep_no, iv_keep, iv_refresh;
    WebView webview_big;
    RecyclerView recy_img_big;
    WebView webview;
    MyEdittext edit;
    TextView tv_sure;
    ImageView img;
    RecyclerView recy_pic;

    /**
     * Inflates item_question_fill without attaching it to parent, which the RecyclerView requires,
     * then caches every child view so binds do not repeat the lookups.
     */
    public TestFullHolder(Activity activity, ViewGroup parent) {
        super(LayoutInflater.from(activity).inflate(R.layout.item_question_fill, parent, false));
        this.activity = activity;
        iv_keep_ok = itemView.findViewById(R.id.iv_keep_ok);
        iv_keep_no = itemView.findViewById(R.id.iv_keep_no);
        iv_keep = itemView.findViewById(R.id.iv_keep);
        iv_refresh = itemView.findViewById(R.id.iv_refresh);
        webview_big = itemView.findViewById(R.id.webview_big);
        recy_img_big = itemView.findViewById(R.id.recy_img_big);
        webview = itemView.findViewById(R.id.webview);
        edit = itemView.findViewById(R.id.edit);
        tv_sure = itemView.findViewById(R.id.tv_sure);
        img = itemView.findViewById(R.id.img);
        recy_pic = itemView.findViewById(R.id.recy_pic);
        // Done once here, not per bind, because the listeners it installs do not depend on the
        // bound question.
        disableCopyAndPaste(edit);
        // Returning true consumes the long press, so neither WebView starts text selection or
        // shows its copy menu.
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
     * pos must be a valid index into list; a null entry leaves the views showing whatever the
     * previous bind put there.
     */
    public void bindView(List<TestQuestionBean.TestQuestionData.TestQuestion.Question> list, int pos) {
        final TestQuestionBean.TestQuestionData.TestQuestion.Question bean = list.get(pos);
        if (bean == null) {
            return;
        }
        // Stored answer image paths are wrapped as LocalMedia with only the compress path set,
        // because the photo adapter and the URL filters below read getCompressPath.
        List<LocalMedia> lm = new ArrayList<>();
        if (bean.getAnswerImgList() != null && !bean.getAnswerImgList().isEmpty()) {
            for (int i = 0; i < bean.getAnswerImgList().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setCompressPath(bean.getAnswerImgList().get(i));
                lm.add(localMedia);
            }
        }
        // The callback marks the bean as changed and reports the current text with code 11, so a
        // photo added or removed is sent together with the text already typed.
        mAdapter = new TestPhotoCameraAdapter(activity, 6, new TestPhotoCameraAdapter.OnListChangeLister() {
            @Override
            public void onchange() {
                bean.setChange(true);
                List<String> urlList = new ArrayList<>();
                if (!mAdapter.getList().isEmpty()) {
                    for (int i = 0; i < mAdapter.getList().size(); i++) {
                        // Only entries whose path begins with "http" (this also matches "https")
                        // are reported; local paths that have not become remote URLs are left out
                        // of the event.
                        if (mAdapter.getList().get(i).getCompressPath().startsWith("http")) {
                            urlList.add(mAdapter.getList().get(i).getCompressPath());
                        }
                    }
                }
                String[] value = {""};
                if (TextUtils.isEmpty(edit.getText())) {
                    value[0] = "";
                    EventBus.getDefault().post(new TestSureEventBean(11, pos, value[0], urlList));
                } else {
                    value[0] = edit.getText().toString();
                    EventBus.getDefault().post(new TestSureEventBean(11, pos, value[0], urlList));
                }
                EventBus.getDefault().post(new TestSureEventBean(11, pos, value[0], urlList));
            }
        });
        // Clearing before adding keeps the list to exactly the stored images for this question,
        // even though the adapter was just created.
        mAdapter.clear();
        mAdapter.addList(lm);
        // A new GridLayoutManager with three columns is set on each bind, replacing the manager
        // left by the previous bind.
        recy_pic.setLayoutManager(new GridLayoutManager(mContext, 3));
        recy_pic.setAdapter(mAdapter);
        // An empty or null group title hides the heading WebView entirely instead of loading an
        // empty page.
        if (TextUtils.isEmpty(bean.getBigQuestionTitle())) {
            webview_big.setVisibility(View.GONE);
        } else {
            webview_big.setVisibility(View.VISIBLE);
            // JavaScript is enabled before loading, so scripts embedded in the HTML run; the
            // about:blank base URL gives relative links no real origin to resolve against.
            webview_big.getSettings().setJavaScriptEnabled(true);
            String data1 = bean.getBigQuestionTitle();
            webview_big.loadDataWithBaseURL("about:blank", data1, "text/html", "charset=UTF-8", null);
        }
        // The image grid is rebuilt with a fresh adapter on each bind; a null or empty list hides
        // it.
        if (bean.getBigQuestionImgs() != null && !bean.getBigQuestionImgs().isEmpty()) {
            recy_img_big.setVisibility(View.VISIBLE);
            recy_img_big.setLayoutManager(new GridLayoutManager(mContext, 3));
            RecyclerAdapter<String> adapter_img = new RecyclerAdapter<String>(mContext, bean.getBigQuestionImgs(),
                    R.layout.item_img2) {
                @Override
                public void convert(RecycleHolder holder, String s, int position) {
                    if (s != null) {
                        holder.imgNet(R.id.iv_img, s);
                    }
                }
            };
            adapter_img.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View view, final int position1) {
                    // The event goes out first, and the viewer opens 500 ms later on the thread
                    // that created the Handler, so subscribers get a moment to react before the
                    // new activity starts.
                    EventBus.getDefault().post(new TestNotlockEventBean(1));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PhotoScanActivity.go(mContext, (ArrayList) bean.getBigQuestionImgs(), position1);
                        }
                    }, 500);

                }
            });
            recy_img_big.setAdapter(adapter_img);
        } else {
            recy_img_big.setVisibility(View.GONE);
        }

        // A one-element array lets the anonymous listeners below share and update the current
        // answer text, which a captured local String could not do.
        final String[] value = {""};
        webview.getSettings().setJavaScriptEnabled(true);
        String data = bean.getTitle();
        webview.loadDataWithBaseURL("about:blank", data, "text/html", "charset=UTF-8", null);

        if (!TextUtils.isEmpty(bean.getImg())) {
            img.setVisibility(View.VISIBLE);
            // Characters in the allowed set stay as they are, so separators and existing percent
            // escapes survive while, for example, a space becomes %20; Glide shows image_default
            // if loading fails.
            final String url = Uri.encode(bean.getImg(), "-![.:/,%?&=]");
            Glide.with(mContext).load(url)
                    .apply(new RequestOptions()
                            .error(R.drawable.image_default)).into(img);


            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts code 111 with the encoded image URL in the text slot, a position of 0
                    // and no photo list.
                    EventBus.getDefault().post(new TestSureEventBean(111, 0, url, null));
                }
            });
        } else {
            img.setVisibility(View.GONE);
        }
        // The watcher from an earlier bind is removed before setText. Otherwise filling the box
        // would post a change for the old position, and watchers would pile up on a reused view.
        if (edit.getTag() != null && edit.getTag() instanceof TextWatcher) {
            edit.removeTextChangedListener((TextWatcher) edit.getTag());
        }
        // The stored answer is written into the box and into value[0] while no watcher is
        // attached, so showing a saved answer does not post an event or mark the bean changed.
        if (!TextUtils.isEmpty(bean.getAnswerValue())) {
            edit.setText(bean.getAnswerValue());
            value[0] = bean.getAnswerValue();
            Log.i("===", "======---" + pos + "--" + bean.getAnswerValue());
        } else {
            edit.setText("");
            Log.i("===", "======---" + pos + "--" + bean.getAnswerValue());
        }
        // Only afterTextChanged acts; each edit, including clearing the box, posts code 11 with
        // the full current text.
        final TextWatcher listener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //当EditText里Text被改变的动作会导致该方法被调用
                bean.setChange(true);
                // The same "http" filter as the photo callback, so text edits carry the current
                // uploaded photos as well.
                List<String> urlList = new ArrayList<>();
                if (!mAdapter.getList().isEmpty()) {
                    for (int i = 0; i < mAdapter.getList().size(); i++) {
                        if (mAdapter.getList().get(i).getCompressPath().startsWith("http")) {
                            urlList.add(mAdapter.getList().get(i).getCompressPath());
                        }
                    }
                }
                // Null or empty text is sent as "" rather than null, so subscribers always receive
                // a non-null answer string.
                if (TextUtils.isEmpty(s)) {
                    value[0] = "";
                    EventBus.getDefault().post(new TestSureEventBean(11, pos, value[0], urlList));
                } else {
                    value[0] = s.toString();
                    EventBus.getDefault().post(new TestSureEventBean(11, pos, value[0], urlList));
                }
            }
        };
        edit.addTextChangedListener(listener);
        // Keeping the watcher in the view tag is what lets the next bind find and remove it.
        edit.setTag(listener);
        // The confirm button posts code 1 with value[0]. Because afterTextChanged keeps value[0]
        // in step, it holds the typed text, or the stored answer if nothing was typed since
        // binding.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("===", "======---" + pos + "-post-" + edit.getText());
                bean.setChange(true);
                List<String> urlList = new ArrayList<>();
                if (!mAdapter.getList().isEmpty()) {
                    for (int i = 0; i < mAdapter.getList().size(); i++) {
                        if (mAdapter.getList().get(i).getCompressPath().startsWith("http")) {
                            urlList.add(mAdapter.getList().get(i).getCompressPath());
                        }
                    }
                }
                EventBus.getDefault().post(new TestSureEventBean(1, pos, value[0], urlList));
            }
        });
        // Post state 1 shows only iv_keep_ok; state 2 shows iv_keep and iv_keep_no; any other
        // value hides all three. refresh applies the same rule.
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
        // Posts code 1111 with the same position, text and URL list as confirm, without marking
        // the bean changed.
        iv_keep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> urlList = new ArrayList<>();
                if (!mAdapter.getList().isEmpty()) {
                    for (int i = 0; i < mAdapter.getList().size(); i++) {
                        if (mAdapter.getList().get(i).getCompressPath().startsWith("http")) {
                            urlList.add(mAdapter.getList().get(i).getCompressPath());
                        }
                    }
                }
                EventBus.getDefault().post(new TestSureEventBean(1111, pos, value[0], urlList));
            }
        });
        // Redraws the row, spins the icon at a constant rate and shows a toast saying it has
        // refreshed and asking the user not to tap again.
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(list, pos);
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.anim_switch_rotation);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);  //设置动画匀速运动
                iv_refresh.startAnimation(animation);
                ToastUtil.getInstance().showToast2("已刷新，请勿重复点击");
                // Each tap appends one record to the shared App.pointDataList, holding this
                // identifier, the tap time in milliseconds, a leave time of 0 and the access path
                // from TestAnswerActivity.getPath().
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
     * A null field returns at once. Each listener is set inside the try block, so an exception
     * skips only the listeners after it and is printed rather than thrown.
     */
    public void disableCopyAndPaste(final EditText editText) {
        if (editText == null) {
            return;
        }
        try {
            editText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            // The consuming long-click listener and setLongClickable(false) together keep a long
            // press from starting selection mode.
            editText.setLongClickable(false);
            // The editor flags are cleared on each finger-down, before the framework handles the
            // touch, so the EditText cannot turn them back on between touches.
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // 禁用插入光标和选择区域功能
                        setInsertionDisabled(editText);
                    }
                    // Returning false lets the EditText still handle the touch, so it keeps focus
                    // and the keyboard.
                    return false;
                }

            });
            // onCreateActionMode returning false cancels the action mode, so the cut, copy and
            // paste toolbar is never shown.
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the EditText's private Editor through reflection and sets its insertion and selection
     * controller flags to false, hiding the cursor handle and the selection handles. If the
     * platform has no such fields, the exception is caught and printed and the handles keep
     * working.
     */
    private void setInsertionDisabled(EditText editText) {
        try {
            // mEditor is declared on TextView, so the lookup must use TextView.class;
            // getDeclaredField on the EditText subclass would not find it.
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObject = editorField.get(editText);
            // 获取 Editor 类的 Class 对象
            Class<?> editorClass = Class.forName("android.widget.Editor");

            // 禁用插入光标
            Field mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            mInsertionControllerEnabledField.set(editorObject, false);

            // 禁用选择区域
            Field mSelectionControllerEnabledField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            // The same Editor instance is reused, so both flags change on the object the EditText
            // actually uses.
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(editorObject, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the HTML from list.get(pos) and redraws the existing adapters. The answer box, its
     * watcher and the photo list contents stay as set by bindView.
     */
    public void refresh(List<TestQuestionBean.TestQuestionData.TestQuestion.Question> list, int pos) {
        // The adapters may be null if this holder was never bound, hence the checks before
        // notifyDataSetChanged.
        if (recy_pic.getAdapter() != null) {
            recy_pic.getAdapter().notifyDataSetChanged();
        }
        if (recy_img_big.getAdapter() != null) {
            recy_img_big.getAdapter().notifyDataSetChanged();
        }
        // Unlike bindView, this does not enable JavaScript; it relies on the setting left by an
        // earlier bind.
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
