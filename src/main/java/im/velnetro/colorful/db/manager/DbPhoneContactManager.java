package im.velnetro.colorful.db.manager;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.PhoneContact;
import im.velnetro.colorful.util.LogUtil;

import java.util.List;

public class DbPhoneContactManager {

    private static final String TAG = "DbPhoneContactManager";

    /**
     * get phone cpntact obj list
     */
    public static List<PhoneContact> getPhoneContactList() {
        long startTime = System.currentTimeMillis();
        List<PhoneContact> list = null;
        try {
            list = ColorfulApplication.getUserDaoSession().getPhoneContactDao().e();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.log(TAG, "getPhoneContactList() cost time "
                + (System.currentTimeMillis() - startTime));
        return list;
    }

    /**
     * save phone contact obj
     *
     */
    public static void savePhoneContact(PhoneContact phoneContact) {
        long startTime = System.currentTimeMillis();
        try {
            ColorfulApplication.getUserDaoSession().getPhoneContactDao().b(phoneContact);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.log(TAG, "savePhoneContact() cost time "
                + (System.currentTimeMillis() - startTime));
    }

    /**
     * save phone contact obj list
     *
     */
    public static void saveAllPhoneContactList(List<PhoneContact> phoneContactList) {
        long startTime = System.currentTimeMillis();
        try {
            ColorfulApplication.getUserDaoSession().getPhoneContactDao().a(phoneContactList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.log(TAG, "saveAllPhoneContactList() cost time "
                + (System.currentTimeMillis() - startTime));
    }
}
