package im.velnetro.colorful.util;

import android.text.TextUtils;

public class PinyinUtil {

    public static String toPinyinInitials(String chineseStr) {
        if (chineseStr != null) {
            chineseStr = chineseStr.trim();
        }

        char[] cs = chineseStr.toCharArray();
        d.a.a.a.b_2 format = new d.a.a.a.b_2();
        format.a(d.a.a.a.a_2.a);
        format.a(d.a.a.a.c_2.b);
        String pinyinStr = "";
        for (int i = 0; i < cs.length; i++) {
            if (cs[i] > 128) {
                try {
                    pinyinStr += d.a.a.a_2.a(cs[i], format)[0].charAt(0);
                } catch (Exception e) {
                }
            } else {
                // 非汉字
                pinyinStr += cs[i];
            }
        }
        if (TextUtils.isEmpty(pinyinStr)) {
            pinyinStr = "#";
        }
        return pinyinStr;
    }

}
