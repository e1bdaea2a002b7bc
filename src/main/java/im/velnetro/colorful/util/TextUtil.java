package im.velnetro.colorful.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.OperateAction;
import im.velnetro.colorful.company.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 动态、评论、消息文字的显示：
 * 文字里的运营链接写作 &lt;a&gt;OperateAction 的 json&lt;/a&gt;，显示为它的 con，点击按 OperateAction 跳转（ActionLinkSpan）；
 * http(s) 网址显示为链接，点击用 WebActivity 打开（WebLinkSpan）；
 * 发送人、被回复人的名字点击打开其个人页（UserProfileSpan）。
 * 没有 Context 参数的方法用 Application 的 Context。
 */
public class TextUtil {

    private static final Pattern ACTION_PATTERN = Pattern.compile("<a>([\\s\\S]*?)</a>");

    private static final Pattern URL_PATTERN = Pattern.compile(
            "(http|https)://[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-.,@?^=%&:/~+#]*[\\w\\-@?^=%&/~+#])?");

    /** 运营链接换成文字、网址加链接 */
    public static Spanned toSpanned(String text) {
        return build(ColorfulApplication.getAppContext(), text, true, R.color.blue_link_color);
    }

    public static Spanned formatContent(String text) {
        return toSpanned(text);
    }

    public static Spanned toDisplayText(String text) {
        return toSpanned(text);
    }

    /** 运营链接（用 context 跳转）和网址，网址用 colorRes 的颜色 */
    public static Spanned parseRichText(String text, Context context, int colorRes) {
        return build(context, text, true, colorRes);
    }

    public static Spanned linkifyText(String text, Context context, int colorRes) {
        return build(context, text, true, colorRes);
    }

    /** 只给网址加链接，用 colorRes 的颜色 */
    public static Spanned parseLinkText(String text, int colorRes) {
        return build(ColorfulApplication.getAppContext(), text, false, colorRes);
    }

    public static Spanned linkifyText(String text, int colorRes) {
        return parseLinkText(text, colorRes);
    }

    public static Spanned colorLinks(String text, int colorRes) {
        return parseLinkText(text, colorRes);
    }

    public static Spanned highlightLinks(String text, int colorRes) {
        return parseLinkText(text, colorRes);
    }

    /** 纯文字：运营链接换成它的 con */
    public static String toPlainText(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        Matcher matcher = ACTION_PATTERN.matcher(text);
        int last = 0;
        while (matcher.find()) {
            sb.append(text, last, matcher.start());
            String con = parseAction(matcher.group(1)).getCon();
            sb.append(con == null ? "" : con);
            last = matcher.end();
        }
        sb.append(text, last, text.length());
        return sb.toString();
    }

    public static String normalizeText(String text) {
        return toPlainText(text);
    }

    public static String formatText(String text) {
        return toPlainText(text);
    }

    /** 转发时原发送人名字的前缀：“名字:” */
    public static String formatSenderName(String name) {
        return name + ":";
    }

    public static String nameLinkPrefix(String name) {
        return formatSenderName(name);
    }

    /** 名字前缀接上文字 */
    public static String joinNameAndText(String prefix, String text) {
        return prefix + (text == null ? "" : text);
    }

    public static String concatText(String prefix, String text) {
        return joinNameAndText(prefix, text);
    }

    public static String joinSenderText(String prefix, String text) {
        return joinNameAndText(prefix, text);
    }

    /** 同 toSpanned，另把文字中第一次出现的 name 链到 userId 的个人页 */
    public static Spanned linkSenderName(String text, String name, long userId) {
        SpannableStringBuilder sb = build(ColorfulApplication.getAppContext(), text, true, R.color.blue_link_color);
        int start = name == null || name.length() == 0 ? -1 : sb.toString().indexOf(name);
        if (start >= 0) {
            sb.setSpan(new UserProfileSpan(ColorfulApplication.getAppContext(), userId), start,
                    start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    public static Spanned linkifyName(String text, String name, long userId) {
        return linkSenderName(text, name, userId);
    }

    public static Spanned linkSender(String text, String name, long userId) {
        return linkSenderName(text, name, userId);
    }

    /** “回复 名字 :内容”，名字链到 replyId 的个人页 */
    public static Spanned formatReply(String content, String replyName, long replyId) {
        Context context = ColorfulApplication.getAppContext();
        SpannableStringBuilder sb = new SpannableStringBuilder("回复 ");
        int start = sb.length();
        sb.append(replyName);
        sb.setSpan(new UserProfileSpan(context, replyId), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(" :");
        sb.append(build(context, content, true, R.color.blue_link_color));
        return sb;
    }

    private static SpannableStringBuilder build(Context context, String text, boolean actions, int colorRes) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (text == null) {
            return sb;
        }
        if (actions) {
            Matcher matcher = ACTION_PATTERN.matcher(text);
            int last = 0;
            while (matcher.find()) {
                sb.append(text, last, matcher.start());
                OperateAction action = parseAction(matcher.group(1));
                int start = sb.length();
                sb.append(action.getCon() == null ? "" : action.getCon());
                if (sb.length() > start) {
                    sb.setSpan(new ActionLinkSpan(context, action), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                last = matcher.end();
            }
            sb.append(text, last, text.length());
        } else {
            sb.append(text);
        }
        Matcher matcher = URL_PATTERN.matcher(sb.toString());
        while (matcher.find()) {
            sb.setSpan(new WebLinkSpan(context, matcher.group(), colorRes), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    private static OperateAction parseAction(String json) {
        OperateAction action = null;
        try {
            action = JsonUtils.gson.fromJson(json, OperateAction.class);
        } catch (RuntimeException e) {
            // 不是合法的 json，按空的运营链接处理
        }
        return action != null ? action : new OperateAction();
    }
}
