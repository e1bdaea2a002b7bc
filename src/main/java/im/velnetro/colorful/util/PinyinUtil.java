/*
 * Converts a string to uppercase pinyin initials with pinyin4j. Characters up to 128 are kept as
 * they are, and "#" is returned when the result is empty.
 */
package im.velnetro.colorful.util;

import android.text.TextUtils;

public class PinyinUtil {

    public static String toPinyinInitials(String chineseStr) {
        if (chineseStr != null) {
            chineseStr = chineseStr.trim();
        } else {
            chineseStr = "";
        }

        char[] cs = chineseStr.toCharArray();
        net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat format = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
        format.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
        String pinyinStr = "";
        for (int i = 0; i < cs.length; i++) {
            // Characters above 128 take the first letter of their first toneless reading. If the
            // lookup throws, as when a character has no reading, that character is dropped: "张三"
            // gives "ZS" and "a张" gives "aZ".
            if (cs[i] > 128) {
                try {
                    pinyinStr += net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(cs[i], format)[0].charAt(0);
                } catch (Exception e) {
                }
            } else {
                // 非汉字
                pinyinStr += cs[i];
            }
        }
        // Null input, blank input or input whose characters were all dropped ends here as "#".
        if (TextUtils.isEmpty(pinyinStr)) {
            pinyinStr = "#";
        }
        return pinyinStr;
    }

}
