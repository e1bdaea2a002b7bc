/*
 * Holds one entry of RankInfo's rakeList: rid, image URL, nickname, a rakeData string and an int
 * index, each behind a plain getter and setter. rakeData is kept as text, so a reader must parse
 * any number in it. index and rid start at 0.
 */
package im.velnetro.colorful.bean;

public class RankBean {

    private long rid;
    private String imgUrl;
    private String nickName;
    private String rakeData;
    private int index;

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIndex() {
        return index;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRakeData() {
        return rakeData;
    }

    public long getRid() {
        return rid;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRakeData(String rakeData) {
        this.rakeData = rakeData;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }
}
