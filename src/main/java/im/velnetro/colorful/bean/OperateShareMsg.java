package im.velnetro.colorful.bean;

/**
 * 网页 js 发来的分享内容（title/desc/link/imgUrl），转成 OperateCard 发到会话里
 */
public class OperateShareMsg {

    private String desc;
    private String imgUrl;
    private String link;
    private String title;

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
