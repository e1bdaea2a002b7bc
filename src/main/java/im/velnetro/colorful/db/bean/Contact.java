package im.velnetro.colorful.db.bean;

import java.io.Serializable;

/**
 * Entity mapped to table CONTACT.
 */
public class Contact implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private Long myRoleId;
    private Long userId;
    private String nickename;
    private String imgPath;
    private String title;
    private Long interestId;
    private Integer level;
    private Integer sex;
    private Integer source;
    private Long addtime;
    private Long birthdate;
    private int isChecked;

    public Contact() {
    }

    public Contact(long id, Long myRoleId, Long userId, String nickename, String imgPath, String title, Long interestId, Integer level, Integer sex, Integer source, Long addtime, Long birthdate, int isChecked) {
        this.id = id;
        this.myRoleId = myRoleId;
        this.userId = userId;
        this.nickename = nickename;
        this.imgPath = imgPath;
        this.title = title;
        this.interestId = interestId;
        this.level = level;
        this.sex = sex;
        this.source = source;
        this.addtime = addtime;
        this.birthdate = birthdate;
        this.isChecked = isChecked;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getMyRoleId() {
        return myRoleId;
    }

    public void setMyRoleId(Long myRoleId) {
        this.myRoleId = myRoleId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getNickename() {
        return nickename;
    }

    public void setNickename(String nickename) {
        this.nickename = nickename;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getInterestId() {
        return interestId;
    }

    public void setInterestId(Long interestId) {
        this.interestId = interestId;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Integer getSource() {
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public Long getAddtime() {
        return addtime;
    }

    public void setAddtime(Long addtime) {
        this.addtime = addtime;
    }

    public Long getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(Long birthdate) {
        this.birthdate = birthdate;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

}
