/*
 * Holds an int aid and four strings con, desc, imgUrl and p, each with a getter and setter that
 * store and return the value unchanged. aid starts at 0 and the strings start null until set.
 */
package im.velnetro.colorful.bean;

public class OperateAction {

    private int aid;
    private String con;
    private String desc;
    private String imgUrl;
    private String p;

    public int getAid() {
        return aid;
    }

    public String getCon() {
        return con;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getP() {
        return p;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void setCon(String con) {
        this.con = con;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setP(String p) {
        this.p = p;
    }
}
