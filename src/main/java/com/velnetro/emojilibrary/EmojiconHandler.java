package com.velnetro.emojilibrary;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;

import com.velnetro.emojilibrary.emoji.Emojicon;

import im.velnetro.colorful.util.emoji.EmojiCodec;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 表情表（由 DrawableIds 的 emoji_xxx 图片得来）和文字里表情到图片的替换。
 */
public final class EmojiconHandler {

    /** 数字和 # 的表情是“键帽”：字符后跟 U+20E3 */
    private static final String KEYCAP = "\u20e3";
    /** 变体选择符 U+FE0F：跟在表情后面，要求按表情显示 */
    private static final String VARIATION = "\ufe0f";
    /** 一个表情最多几个码点（键帽带变体选择符时为 3） */
    private static final int MAX_CODE_POINTS = 3;

    private static Map<String, Integer> icons;
    private static List<Emojicon> emojicons;

    private EmojiconHandler() {
    }

    private static synchronized void load() {
        if (icons != null) {
            return;
        }
        List<Field> fields = new ArrayList<Field>();
        for (Field field : DrawableIds.class.getFields()) {
            if (field.getName().startsWith("emoji_")) {
                fields.add(field);
            }
        }
        // 按名字排，即 DrawableIds 里的顺序
        Collections.sort(fields, new Comparator<Field>() {
            @Override
            public int compare(Field a, Field b) {
                return a.getName().compareTo(b.getName());
            }
        });
        Map<String, Integer> map = new HashMap<String, Integer>();
        List<Emojicon> list = new ArrayList<Emojicon>();
        for (Field field : fields) {
            int icon;
            try {
                icon = field.getInt(null);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            String emoji = EmojiCodec.decode(field.getName());
            if (emoji.length() == 1 && emoji.charAt(0) < 0x80) {
                // 键帽：单独的数字和 # 不是表情
                map.put(emoji + VARIATION + KEYCAP, icon);
                emoji = emoji + KEYCAP;
            }
            map.put(emoji, icon);
            list.add(new Emojicon(icon, emoji));
        }
        emojicons = Collections.unmodifiableList(list);
        icons = map;
    }

    /** 面板里的全部表情 */
    public static List<Emojicon> getEmojicons() {
        load();
        return emojicons;
    }

    /**
     * 把 text 里的表情字符换成边长 size 的表情图片（先去掉以前放的）。
     */
    public static void addEmojis(Context context, Spannable text, int size) {
        load();
        EmojiconSpan[] oldSpans = text.getSpans(0, text.length(), EmojiconSpan.class);
        for (EmojiconSpan span : oldSpans) {
            text.removeSpan(span);
        }
        int length = text.length();
        int[] ends = new int[MAX_CODE_POINTS];
        int i = 0;
        while (i < length) {
            // 从 i 起的 1..MAX_CODE_POINTS 个码点的结尾
            int count = 0;
            int end = i;
            while (count < MAX_CODE_POINTS && end < length) {
                end += Character.charCount(Character.codePointAt(text, end));
                ends[count++] = end;
            }
            // 先试最长的
            int matchedEnd = 0;
            Integer icon = null;
            for (int n = count - 1; n >= 0 && icon == null; n--) {
                icon = icons.get(text.subSequence(i, ends[n]).toString());
                matchedEnd = ends[n];
            }
            if (icon == null) {
                i = ends[0];
                continue;
            }
            if (matchedEnd < length && text.charAt(matchedEnd) == VARIATION.charAt(0)) {
                matchedEnd++;
            }
            text.setSpan(new EmojiconSpan(context, icon, size), i, matchedEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            i = matchedEnd;
        }
    }
}
