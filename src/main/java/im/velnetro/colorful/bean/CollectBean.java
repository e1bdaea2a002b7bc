/*
 * Describes one collected item: an int type stored alongside fields for several content kinds,
 * namely voice, video, text, image-and-article, location and card. Only getters and setters exist,
 * so nothing ties the type value to which fields are filled, and fields of unused kinds stay null
 * or zero. It implements Serializable, so it can go through Java serialization, for example as an
 * Intent extra, provided its object fields can be serialized too.
 */
package im.velnetro.colorful.bean;

import java.io.Serializable;

public class CollectBean implements Serializable {
    /**
     * id defaults to 0 when never set, which code reading the bean cannot tell apart from a real
     * id of 0.
     */
    private long id;
    /**
     * type is the only field a reader can use to decide which content fields to read; this class
     * neither checks nor enforces it.
     */
    private int type;
    private String iname;
    private String creatorName;
    private String creatorHeadImg;
    private int voiceLength;

    private String voiceUrl;
    private long collectTime;
    //视频
    private int videoLength;
    private String videoImageUrl;
    private String videoUrl;
    //文字
    private String text;
    //图文
    private String imageUrl;
    /**
     * The article fields keep snake_case names and their accessors follow them exactly, for
     * example getArticle_id, so any code that maps by property name sees article_id rather than
     * articleId.
     */
    private String article_id;
    private String article_title;
    private String article_desc;
    private String article_thumbnail;
    //地理信息
    private Location location;
    //名片
    private CommonCard commonCard;

    public String getArticle_desc() {
        return article_desc;
    }

    public String getArticle_id() {
        return article_id;
    }

    public String getArticle_thumbnail() {
        return article_thumbnail;
    }

    public String getArticle_title() {
        return article_title;
    }

    public long getCollectTime() {
        return collectTime;
    }

    public CommonCard getCommonCard() {
        return commonCard;
    }

    public String getCreatorHeadImg() {
        return creatorHeadImg;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIname() {
        return iname;
    }

    public Location getLocation() {
        return location;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public String getVideoImageUrl() {
        return videoImageUrl;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getVoiceLength() {
        return voiceLength;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setArticle_desc(String article_desc) {
        this.article_desc = article_desc;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public void setArticle_thumbnail(String article_thumbnail) {
        this.article_thumbnail = article_thumbnail;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }

    public void setCommonCard(CommonCard commonCard) {
        this.commonCard = commonCard;
    }

    public void setCreatorHeadImg(String creatorHeadImg) {
        this.creatorHeadImg = creatorHeadImg;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIname(String iname) {
        this.iname = iname;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoImageUrl(String videoImageUrl) {
        this.videoImageUrl = videoImageUrl;
    }

    public void setVideoLength(int videoLength) {
        this.videoLength = videoLength;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVoiceLength(int voiceLength) {
        this.voiceLength = voiceLength;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
