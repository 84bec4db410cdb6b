/*
 * Builds and shows voting and notice dialogs from inflated layouts, using SpanUtils to colour
 * counts and times orange. Each show method inflates a layout, fills it, builds an AlertDialog,
 * shows it, and only then calls dialogFit to set the window to 80 percent of the screen width with
 * a transparent background. The confirm dialog for the user's own work waits for a button press.
 * The three hint dialogs cannot be cancelled and close themselves after one second through an
 * RxJava timer on the main thread.
 */
package ystar.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.cr.nxjyz_android.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import ystar.activitiy.actionact.ActionModel;

public class DialogUtlis {
    /**
     * Shared instance created on first use. The class keeps no other state, so every method works
     * only on its arguments.
     */
    static DialogUtlis dialogUtlis;

    public static DialogUtlis getInstance() {
        if (dialogUtlis == null) {
            synchronized (DialogUtlis.class) {
                dialogUtlis = new DialogUtlis();
            }
        }
        return dialogUtlis;

    }

    /**
     * 我的作品进行 投票提示
     *
     * @param activity
     * @param workInfo
     */
    public void showHintMyWork(Activity activity, ActionModel.AppActivityVoBean.MyAppActivityWorksVo workInfo, I_Hint li) {
        // A null work means nothing is shown and li is never called.
        if (workInfo == null) {
            return;
        }
        // The layout is inflated with a null parent, so its root's layout params are not applied;
        // the window width comes from dialogFit instead.
        View inflate = activity.getLayoutInflater().inflate(R.layout.ystar_dialog_item_hint_uploadwrok, null);

        TextView tv_tikct_nums = inflate.findViewById(R.id.tv_tikct_nums);

        TextView tv_left_nums = inflate.findViewById(R.id.tv_left_nums);

        // SpanUtils styles the segment appended last, so each setBold and setForegroundColor
        // applies to the text just before it. The label and 票 are bold black, the vote count is
        // bold orange, and create writes the result into tv_tikct_nums.
        SpanUtils.with(tv_tikct_nums)
                .append("您现在得票数").setForegroundColor(ColorUtils.getColor(R.color.black_333))
                .setBold()
                .append("" + workInfo.getShowPollingNumber()).setBold()
                .setForegroundColor(ColorUtils.getColor(R.color.orrange_ff80))
                .append("票").setForegroundColor(ColorUtils.getColor(R.color.black_333)).setBold()
                .create();
        // getAlterNum fills the %s, e.g. 3 gives 【还剩3次修改机会】.
        tv_left_nums.setText(String.format("【还剩%s次修改机会】", workInfo.getAlterNum()));

        TextView btn_commit = inflate.findViewById(R.id.btn_commit);
        TextView btn_cancel = inflate.findViewById(R.id.btn_cancel);
        // No title or built-in buttons are set, so the layout's own two buttons are the only
        // actions.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(inflate)
                .create();

        // Confirm runs li.commit before closing, so li must be non-null by the time the button is
        // tapped.
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                li.commit();
                dialog.dismiss();
            }
        });

        // Cancel only closes the dialog and does not call li.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        // Touches outside are ignored, but cancelable keeps its default, so the back key can still
        // close this dialog without calling li.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Runs after show, so the width and background are set on the window of the shown dialog;
        // 0.8 means 80 percent of the display width.
        dialogFit(activity, dialog, 0.8d);


    }

    /**
     * 提示可投票的次数
     *
     * @param activity
     * @param toatalleftnums         总数
     * @param leftnums               单个作品的可投数
     * @param noticketWorksStartTime 总票数用完时显示的提示
     * @param noticketWorksTipMsg    单个作品票数用完时显示的提示
     */
    public void showHintTicket(Activity activity,
                               Integer toatalleftnums, Integer leftnums, String noticketWorksStartTime, String noticketWorksTipMsg) {
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_item_hint_ticket, null);
        ImageView iv_head = inflate.findViewById(R.id.iv_head);
        TextView tv_hint_content = inflate.findViewById(R.id.tv_hint_content);
        // The head image starts as the normal ticket icon. Only the case where both counts are
        // null swaps it.
        MyImgUtils.load(activity, R.mipmap.icon_hint_ticket_head, iv_head);


        // Text is chosen in this order. A total of zero or less wins over everything. Otherwise a
        // per-work count of zero or less shows the per-work message. With no per-work count, a
        // null total gets the no-rules message and a positive total is shown. A positive per-work
        // count is shown even when a total exists. Example: total 5 with leftnums 2 gives 您还能再投2票,
        // while total 0 with leftnums 2 gives the used-up text.
        if (toatalleftnums != null && toatalleftnums <= 0) {
            // TextUtils.isEmpty treats null and "" alike, so either falls back to the fixed
            // used-up message instead of a time.
            if (TextUtils.isEmpty(noticketWorksStartTime)) {
                tv_hint_content.setText("投票数已用完");
            } else {
                // The start time is bold orange, followed by the rest of the sentence in bold
                // black.
                SpanUtils.with(tv_hint_content)
                        .append("" + noticketWorksStartTime).setBold()
                        .setForegroundColor(ColorUtils.getColor(R.color.orrange_ff80))
                        .append(" 后才能再次投票")
                        .setBold()
                        .setForegroundColor(ColorUtils.getColor(R.color.black_333))
                        .create();
            }
        } else {
            if (leftnums != null && leftnums <= 0) {
                if (TextUtils.isEmpty(noticketWorksTipMsg)) {
                    tv_hint_content.setText("投票数已用完");

                } else {

                    SpanUtils.with(tv_hint_content)
                            .append("" + noticketWorksTipMsg).setBold()
                            .setForegroundColor(ColorUtils.getColor(R.color.orrange_ff80))
                            .append(" 后才能对该作品再次投票").setBold()
                            .setForegroundColor(ColorUtils.getColor(R.color.black_333))
                            .create();
                }

            } else if (leftnums == null) {
                // Both counts null: the error icon replaces the head image and the no-rules
                // message is shown.
                if (toatalleftnums == null) {
                    MyImgUtils.load(activity, R.mipmap.icon_hint_error_ticket, iv_head);
                    tv_hint_content.setText("彩蛋！！！无规则不能投票哟！！！");
                } else if (toatalleftnums > 0) {
                    SpanUtils.with(tv_hint_content)
                            .append("您还能再投").setBold()
                            .setForegroundColor(ColorUtils.getColor(R.color.black_333))
                            .append("" + toatalleftnums).setBold()
                            .setForegroundColor(ColorUtils.getColor(R.color.orrange_ff80))
                            .append("票").setBold()
                            .setForegroundColor(ColorUtils.getColor(R.color.black_333))
                            .create();
                }


            } else {
                // leftnums is positive here, and it is the number shown, not the total.
                SpanUtils.with(tv_hint_content)
                        .append("您还能再投").setBold()
                        .setForegroundColor(ColorUtils.getColor(R.color.black_333))
                        .append("" + leftnums).setBold()
                        .setForegroundColor(ColorUtils.getColor(R.color.orrange_ff80))
                        .append("票").setBold()
                        .setForegroundColor(ColorUtils.getColor(R.color.black_333))
                        .create();
            }


            if (leftnums != null && leftnums <= 0) {
                if (TextUtils.isEmpty(noticketWorksTipMsg)) {
                    tv_hint_content.setText("投票数已用完");

                } else {

                    SpanUtils.with(tv_hint_content)
                            .append("" + noticketWorksTipMsg).setBold()
                            .setForegroundColor(ColorUtils.getColor(R.color.orrange_ff80))
                            .append(" 后才能对该作品再次投票").setBold()
                            .setForegroundColor(ColorUtils.getColor(R.color.black_333))
                            .create();
                }

            }

            if (leftnums != null && leftnums <= 0) {
                if (TextUtils.isEmpty(noticketWorksTipMsg)) {
                    tv_hint_content.setText("投票数已用完");

                } else {

                    SpanUtils.with(tv_hint_content)
                            .append("" + noticketWorksTipMsg).setBold()
                            .setForegroundColor(ColorUtils.getColor(R.color.orrange_ff80))
                            .append(" 后才能对该作品再次投票").setBold()
                            .setForegroundColor(ColorUtils.getColor(R.color.black_333))
                            .create();
                }

            }

        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(inflate)
                .create();

        dialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be dismissed by the user and closes itself after one second through the
        // timer below, unless its activity is destroyed by then and has taken the window with it.
        dialog.setCancelable(false);

        dialog.show();

        // Sized after show, like the other dialogs.
        dialogFit(activity, dialog, 0.8d);
        // The timer emits on a background scheduler and is observed on the main thread, where the
        // activity's state is checked. dialog is effectively final and never null at this point.
        Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (dialog != null && !activity.isDestroyed()) {
                            dialog.dismiss();
                        }
                    }
                });


    }


    public void showHintTicket(Activity activity, String msg) {
        // Shows msg as given, next to the error icon. Like the counted version, it cannot be
        // cancelled and closes itself after one second unless its activity has been destroyed.
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_item_hint_ticket, null);
        ImageView iv_head = inflate.findViewById(R.id.iv_head);
        TextView tv_hint_content = inflate.findViewById(R.id.tv_hint_content);
        MyImgUtils.load(activity, R.mipmap.icon_hint_error_ticket, iv_head);
        tv_hint_content.setText(msg);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(inflate)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.show();

        dialogFit(activity, dialog, 0.8d);
        Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (dialog != null && !activity.isDestroyed()) {
                            dialog.dismiss();
                        }
                    }
                });
    }
/**
     * 通用提示
     *
     * @param activity
     * @param type     1 上传成功
     */
    public void showHintDialog(Activity activity, int type) {
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_item_hint_ticket, null);
        ImageView iv_head = inflate.findViewById(R.id.iv_head);
        TextView tv_hint_content = inflate.findViewById(R.id.tv_hint_content);
        // Only type 1 fills the text and icon; any other type shows whatever the inflated layout
        // holds.
        if (type == 1) {
            // Only 消息中心 is coloured orange; the other segments keep the view's own text colour and
            // none is bold.
            SpanUtils.with(tv_hint_content)
                    .append("请前往")
                    .append("消息中心")
                    .setForegroundColor(ColorUtils.getColor(R.color.orrange_ff80))
                    .append("查看")
                    .create();
            MyImgUtils.load(activity, R.mipmap.icno_submit_suc, iv_head);
        }

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(inflate)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.show();

        dialogFit(activity, dialog, 0.8d);
        // Closes itself after one second, in the same way as the two hint dialogs above.
        Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (dialog != null && !activity.isDestroyed()) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 弹窗大小适配，居中显示
     *
     * @param mCon   调用的 Activity
     * @param dialog 要适配的 AlertDialog
     * @param size   宽度占屏幕宽度的比例
     */
    private static void dialogFit(Activity mCon, AlertDialog dialog, Double size) {
        // Shorthand that centres the window.
        dialogFit(mCon, dialog, size, Gravity.CENTER);

    }

    /**
     * @param mCon    调用的 Activity
     * @param dialog  要适配的 AlertDialog
     * @param size    宽度占屏幕宽度的比例
     * @param Gravity 窗口位置
     */
    private static void dialogFit(Activity mCon, AlertDialog dialog, Double size, int Gravity) {


        // A null dialog is left untouched.
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params =
                    window.getAttributes();
            // The width in pixels is the display width times size, truncated: 1080 × 0.8 gives
            // 864. size is a boxed Double, so null would throw on unboxing. The height is not
            // changed.
            params.width = (int) (window.getWindowManager().getDefaultDisplay().getWidth() * size);
            window.setAttributes(params);
            // Here Gravity is the int parameter, which hides the android.view.Gravity class inside
            // this method.
            window.setGravity(Gravity);
            // A transparent window background means only the inflated layout's own background
            // shows around the content.
            window.setBackgroundDrawable(mCon.getResources().getDrawable(com.cr.depends.R.color.transparent));

        }
    }


    /**
     * Callback for showHintMyWork's confirm button; it runs before the dialog closes.
     */
    public interface I_Hint {


        public void commit();


    }

    public interface I_Fabi_Pop {
        void onclick_ad();

        void onclick_order();

    }


}
