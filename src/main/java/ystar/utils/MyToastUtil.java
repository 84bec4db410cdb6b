/*
 * Shows a toast centred on screen, with a gray_99 background and white text, shifted 20dp on the y
 * axis. It reads its colours through App.getInstance(), so the App instance must already exist
 * when this is called.
 */
package ystar.utils;

import android.view.Gravity;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;

public class MyToastUtil {

    public static void showCenter(String string) {
        ToastUtils utils = ToastUtils.make();
        utils.setBgColor(App.getInstance().getResources().getColor(R.color.gray_99));
        utils.setTextColor(App.getInstance().getResources().getColor(R.color.white));
        utils.setMode(ToastUtils.MODE.DARK);
        utils.setGravity(Gravity.CENTER, 0, ConvertUtils.dp2px(20));
        utils.show(string);
    }


}
