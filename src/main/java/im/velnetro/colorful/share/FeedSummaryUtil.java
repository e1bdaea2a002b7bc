/*
 * Turns a Feed into a two-slot summary: slot 0 is an image URL and slot 1 is the display text.
 * getSummary parses the feed's JSON content into the bean for its feed type, picks the image and
 * text fields, and passes the text through stripOperateLinks, which replaces each <a>…</a> block
 * with the con value of the JSON inside it. Reposts (type 5) are summarised from the inner feed by
 * buildRepostSummary. The text slot is never returned empty: it falls back to a single space.
 */
package im.velnetro.colorful.share;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.velnetro.api.domain.Feed;

import im.velnetro.colorful.bean.FeedContentCard;
import im.velnetro.colorful.bean.FeedContentImage;
import im.velnetro.colorful.bean.FeedContentNews;
import im.velnetro.colorful.bean.FeedContentRepost;
import im.velnetro.colorful.bean.FeedContentText;
import im.velnetro.colorful.bean.FeedContentVideo;
import im.velnetro.colorful.bean.OperateAction;
import im.velnetro.colorful.util.JsonUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedSummaryUtil {

    /**
     * Handles the first <a>…</a> match, then recurses on the new text until no match is left, so
     * every block is replaced. A block whose content is not valid JSON, or has no con, is removed:
     * "a<a></a>b" becomes "ab".
     */
    private static String stripOperateLinks(String text){
        if(!TextUtils.isEmpty(text)){
            // The lazy [\s\S]*? also matches across newlines and stops at the first </a>, so two
            // blocks in a row are not merged into one.
            String regex="<a>([\\s\\S]*?)<\\/a>";
            Pattern p= Pattern.compile(regex);
            Matcher matcher = p.matcher(text);
            if(matcher.find()){
                String group = matcher.group(1);
                OperateAction operateAction = null;
                try {
                    operateAction = JsonUtils.gson.fromJson(group, OperateAction.class);
                } catch (RuntimeException e) {
                    // 不是合法的 json，按空的运营链接处理
                }
                // String.replace swaps every occurrence of the matched text, so identical blocks
                // are all replaced in one pass.
                text=text.replace(text.substring(matcher.start(),matcher.end()), operateAction == null || operateAction.getCon() == null ? "" : operateAction.getCon());
                text = stripOperateLinks(text);
            }
        }
        return text;
    }

    /**
     * 返回 String 数组，第一个元素为用于显示的 image 的 url，第二个元素为 text
     */
    public static String[] getSummary(Feed feed) {
        // A slot stays null for an unknown type or a missing field. Only slot 1 is patched
        // afterwards, so callers can get a null image, for example for type 2 with no images.
        String[] summaryArray = new String[2];
        Gson gson = JsonUtils.gson;
        switch (feed.getFeedType()) {
            case 1: {
                FeedContentText contentText = gson.fromJson(feed.getFeedContent(), FeedContentText.class);
                summaryArray[0] = "";
                summaryArray[1] = stripOperateLinks(contentText.getText());
                break;
            }
            case 2: {
                FeedContentImage contentImage = gson.fromJson(feed.getFeedContent(), FeedContentImage.class);
                // Only the first image is used; a null or empty array leaves slot 0 null.
                if (null != contentImage.getImages() && 0 < contentImage.getImages().length) {
                    summaryArray[0] = contentImage.getImages()[0];
                }
                summaryArray[1] = stripOperateLinks(contentImage.getText());
                break;
            }
            case 3: {
                FeedContentVideo contentVideo = gson.fromJson(feed.getFeedContent(), FeedContentVideo.class);
                summaryArray[0] = contentVideo.getVideoImage();
                summaryArray[1] = stripOperateLinks(contentVideo.getText());
                break;
            }
            case 5: {
                FeedContentRepost contentRepost = gson.fromJson(feed.getFeedContent(), FeedContentRepost.class);
                // buildRepostSummary returns the raw inner text, so the links are stripped here.
                String[] summaryArrayTmp = buildRepostSummary(contentRepost);
                summaryArray[0] = summaryArrayTmp[0];
                summaryArray[1] = stripOperateLinks(summaryArrayTmp[1]);
                break;
            }
            case 6: {
                FeedContentNews contentNews = gson.fromJson(feed.getFeedContent(), FeedContentNews.class);
                summaryArray[0] = contentNews.getNewsImage();
                // News (type 6) uses the body text and falls back to the news title when the text
                // is empty; type 7 always uses the title.
                if (TextUtils.isEmpty(contentNews.getText())){
                    summaryArray[1] = stripOperateLinks(contentNews.getNewsTitle());
                }else{
                    summaryArray[1] = stripOperateLinks(contentNews.getText());
                }
                break;
            }
            case 7: {
                FeedContentNews contentNews = gson.fromJson(feed.getFeedContent(), FeedContentNews.class);
                summaryArray[0] = contentNews.getNewsImage();
                summaryArray[1] = stripOperateLinks(contentNews.getNewsTitle());
                break;
            }
            case 8: {
                FeedContentCard contentCard = gson.fromJson(feed.getFeedContent(), FeedContentCard.class);
                summaryArray[0] = contentCard.getImage();
                summaryArray[1] =  stripOperateLinks(contentCard.getTitle());
                break;
            }
            default:{
                break;
            }
        }

        // Null or empty text becomes " ", so callers always get non-empty text.
        if (TextUtils.isEmpty(summaryArray[1])) {
            summaryArray[1] = " ";
        }

        return summaryArray;
    }

    /**
     * Handles inner types 1, 2, 3 and 6; any other type leaves both slots null. For plain text
     * (type 1) the image is the original sender's picture. Type 6 here has no title fallback, so
     * empty news text later turns into " " in getSummary.
     */
    private static String[] buildRepostSummary(FeedContentRepost contentRepost) {
        String[] summaryArray = new String[2];
        Feed feed = contentRepost.getFeed();
        switch (feed.getFeedType()) {
            case 1: {
                FeedContentText contentText = JsonUtils.gson.fromJson(feed.getFeedContent(), FeedContentText.class);
                summaryArray[0] = feed.getSenderImg();
                summaryArray[1] = contentText.getText();
                break;
            }
            case 2: {
                FeedContentImage contentImage = JsonUtils.gson.fromJson(feed.getFeedContent(), FeedContentImage.class);
                if (null != contentImage.getImages() && 0 < contentImage.getImages().length) {
                    summaryArray[0] = contentImage.getImages()[0];
                }
                summaryArray[1] = contentImage.getText();
                break;
            }
            case 3: {
                FeedContentVideo contentVideo = JsonUtils.gson.fromJson(feed.getFeedContent(), FeedContentVideo.class);
                summaryArray[0] = contentVideo.getVideoImage();
                summaryArray[1] = contentVideo.getText();
                break;
            }
            case 6: {
                FeedContentNews contentNews = JsonUtils.gson.fromJson(feed.getFeedContent(), FeedContentNews.class);
                summaryArray[0] = contentNews.getNewsImage();
                summaryArray[1] = contentNews.getText();
                break;
            }
            default:{
                break;
            }
        }
        return summaryArray;
    }

}
