/*
 * Replaces [e]...[/e] markers in a string with the characters EmojiCodec decodes from them,
 * working left to right. Each call handles only the first match at or after a start offset, then
 * recurses on the changed string from just past the inserted text.
 */
package im.velnetro.colorful.util.emoji;

import android.content.Context;

import im.velnetro.colorful.util.LogUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiReplacer {
    private static final String TAG = EmojiReplacer.class.getSimpleName();

    public static String replaceEmojis(Context context, String s) {
        String pattern = "\\[e\\](.*?)\\[/e\\]";
        Pattern emojiPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);

        return replaceEmojisFrom(context, s, emojiPattern, 0);
    }

    public static String replaceEmojisFrom(Context context, String s, Pattern emojiPattern, int from) {
        Matcher matcher = emojiPattern.matcher(s);

        while (matcher.find()) {

            String emoji = matcher.group();
            if (matcher.start() < from) {
                continue;
            }

            emoji = EmojiCodec.decode(emoji);
            LogUtil.log("mm", "emoji = " + emoji);
            // String.replace swaps every identical marker at once, and the loop then breaks
            // because the matcher still reads the old string; example: in "a[e]x_1f600[/e]b" the
            // match at 1 becomes two chars, so recursion resumes from 3 of 4.
            s = s.replace(matcher.group(), emoji);

            int appendPosition = matcher.start() + emoji.length();
            if (appendPosition < s.length()) {
                s = replaceEmojisFrom(context, s, emojiPattern, appendPosition);
            }

            break;
        }

        return s;
    }
}
