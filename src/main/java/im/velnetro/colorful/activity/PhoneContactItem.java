/*
 * Mutable phone contact record shared by the phone manager's adapters and listeners, which read
 * and set its fields directly.
 */
package im.velnetro.colorful.activity;

/**
 * 封装手机联系人的信息
 */
public class PhoneContactItem {
    public String phoneNum;// 手机号
    public String name;// 姓名
    public boolean selected;// 是否选择
    public String initial;// 姓名首字母
    final PhoneManagerActivity activity;

    public PhoneContactItem(PhoneManagerActivity activity) {
        this.activity = activity;
    }
}
