/*
 * Walks a string one code point at a time and either percent-encodes or drops the characters that
 * isEmojiCharacter flags, keeping the rest. Both public methods step through UTF-16 indexes,
 * advancing by two for supplementary code points and by one otherwise, and they share the same
 * classification ranges.
 */
package com.cr.depends.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 过滤表情符号
 */
public class EmojiUtils {

    /**
     * 过滤表情 编码
     */
    public static String escape(String src) {
        if (src.isEmpty())
            return src;
        int i;
        int j;
        StringBuilder tmp = new StringBuilder();

        int lengthOne = src.codePointCount(0, src.length());
        final int cp = src.offsetByCodePoints(0, 0);
        // endcp is the char index where the last code point starts; for "a" plus U+1F600 the count
        // is 2, cp is 0 and endcp is 1, so the loop visits index 0 and then 1, steps to 3 and
        // stops.
        final int endcp = src.offsetByCodePoints(0, lengthOne - 1);
        for (i = cp; i <= endcp; i += (Character.isSupplementaryCodePoint(j) ? 2 : 1)) {
            j = src.codePointAt(i);
            if (isEmojiCharacter(j)) {
                String str = "";
                // A supplementary code point spans two chars, hence the end index of i plus 2; for
                // "a" plus U+1F600 the UTF-8 percent-encoding gives "a%F0%9F%98%80".
                int i1 = i + (Character.isSupplementaryCodePoint(j) ? 2 : 1);
                try {
                    str = URLEncoder.encode(src.substring(i, i1), "UTF-8");
                } catch (UnsupportedEncodingException e) {

                }
                tmp.append(str);
            } else {
                System.err.println("codepoint:" + Integer.toHexString(j));
                // The cast to char keeps the full value because every unflagged code point is
                // below 0x10000.
                tmp.append((char) j);
            }
        }
        return tmp.toString();

    }

    /**
     * 过滤表情 剔除
     */
    public static String filter(String src) {
        if (src == null)
            return null;
        if (src.isEmpty())
            return src;
        int i;
        int j;
        StringBuilder tmp = new StringBuilder();

        int lengthOne = src.codePointCount(0, src.length());
        final int cp = src.offsetByCodePoints(0, 0);
        final int endcp = src.offsetByCodePoints(0, lengthOne - 1);
        for (i = cp; i <= endcp; i += (Character.isSupplementaryCodePoint(j) ? 2 : 1)) {
            j = src.codePointAt(i);
            // Flagged code points are skipped, so only unflagged ones reach the builder.
            if (!isEmojiCharacter(j)) {
                System.err.println("codepoint:" + Integer.toHexString(j));
                tmp.append((char) j);
            }
        }
        return tmp.toString();
    }

    private static boolean isEmojiCharacter(int codePoint) {
        // Ranges are inclusive; b17 alone flags every supplementary code point, and b14 flags a
        // lone surrogate, which codePointAt returns when it finds no valid pair.
        boolean b1 = (codePoint >= 0x2600) && (codePoint <= 0x27BF);
        boolean b2 = codePoint == 0x303D;
        boolean b3 = codePoint == 0x2049;
        boolean b4 = codePoint == 0x203C;
        boolean b5 = (codePoint >= 0x2000) && (codePoint <= 0x200F);
        boolean b6 = (codePoint >= 0x2028) && (codePoint <= 0x202F);
        boolean b7 = codePoint == 0x205F;
        boolean b8 = (codePoint >= 0x2065) && (codePoint <= 0x206F);
        boolean b9 = (codePoint >= 0x2100) && (codePoint <= 0x214F);
        boolean b10 = (codePoint >= 0x2300) && (codePoint <= 0x23FF);
        boolean b11 = (codePoint >= 0x2B00) && (codePoint <= 0x2BFF);
        boolean b12 = (codePoint >= 0x2900) && (codePoint <= 0x297F);
        boolean b13 = (codePoint >= 0x3200) && (codePoint <= 0x32FF);
        boolean b14 = (codePoint >= 0xD800) && (codePoint <= 0xDFFF);
        boolean b15 = (codePoint >= 0xE000) && (codePoint <= 0xF8FF);
        boolean b16 = (codePoint >= 0xFE00) && (codePoint <= 0xFE0F);
        boolean b17 = codePoint >= 0x10000;
        return b1 || b2 || b3 || b4 || b5 || b6 || b7 || b8 || b9 || b10 || b11 || b12 || b13 || b14
                || b15 || b16 || b17;
    }
}
