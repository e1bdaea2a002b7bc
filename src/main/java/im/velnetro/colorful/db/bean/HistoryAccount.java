package im.velnetro.colorful.db.bean;

/**
 * Entity mapped to table HISTORY_ACCOUNT.
 */
public class HistoryAccount {

    private String phone;
    private long password;
    private String name;
    private String userImg;

    public HistoryAccount() {
    }

    public HistoryAccount(String phone, long password, String name, String userImg) {
        this.phone = phone;
        this.password = password;
        this.name = name;
        this.userImg = userImg;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getPassword() {
        return password;
    }

    public void setPassword(long password) {
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

}
