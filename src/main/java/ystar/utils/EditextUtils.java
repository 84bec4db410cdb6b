/*
 * Static helpers that set an EditText's keyboard type or replace its whole input-filter array.
 * Calling SetInputWithoutSpace and then SetInputlenth on the same view keeps only the last filter,
 * because setFilters does not add to existing filters.
 */
package ystar.utils;

import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

public class EditextUtils {


    /**
     * 设置纯数字输入
     */
    public static void SetInputTypeNUMBER(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);

    }

    /**
     * 设置纯数字输入+小数点
     */
    public static void SetInputTypeNUMBERanddian(EditText editText) {
        // The decimal flag lets the number keyboard accept a decimal point, but no sign flag is
        // set, so a minus sign cannot be typed.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }



    /**
     * 设置输入框非空格
     */
    public static void SetInputWithoutSpace(EditText editText) {
        editText.setFilters(new InputFilter[]{new SpaceFilter()});
    }


    /**
     * 设置输入框长度
     */
    public static void SetInputlenth(EditText editText,int lenth) {
        // LengthFilter caps the total number of characters, so with lenth 11 the twelfth character
        // is dropped.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(lenth)});
    }

}
