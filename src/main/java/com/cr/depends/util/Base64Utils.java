/*
 * Converts between Bitmap objects and Base64 text, decoding a string into an image or encoding an
 * image as PNG bytes in Base64.
 */
package com.cr.depends.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class Base64Utils {

    public static Bitmap stringtoBitmap(String str) {//Base64转化成BitMap
        Bitmap bit = null;
        try {

            byte[] bitmapArray;
            // Bad Base64 input throws and is caught below, and bytes that are not an image make
            // decodeByteArray return null, so either way the caller gets null.
            bitmapArray = Base64.decode(str, Base64.DEFAULT);
            bit = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bit;
    }

    public static String bitmaptoString(Bitmap bitmap) {//BitMap转化成Base64
        String string = null;
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
        byte[] bytes = bStream.toByteArray();
        // DEFAULT output contains line breaks, which the DEFAULT decoding in stringtoBitmap
        // accepts.
        string = Base64.encodeToString(bytes, Base64.DEFAULT);
        return string;
    }
}
