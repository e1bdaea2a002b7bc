/*
 * Loads and inserts phone contact rows through the PhoneContact DAO of the user's greenDAO
 * session, logging each call's cost and printing any failure instead of throwing it.
 */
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
    public static List<PhoneContact> getPhoneContactList2() {
        // loadAll returns every stored contact; if it fails, null is returned, so callers must
        // check for null.
        long startTime = System.currentTimeMillis();
        List<PhoneContact> list = null;
        try {
            list = ColorfulApplication.getUserDaoSession().getPhoneContactDao().loadAll();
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
    public static void savePhoneContact2(PhoneContact phoneContact) {
        long startTime = System.currentTimeMillis();
        try {
            // A failed insert, for example on a clashing key, is only printed, so the caller
            // cannot tell the contact was not stored.
            ColorfulApplication.getUserDaoSession().getPhoneContactDao().insert(phoneContact);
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
    public static void saveAllPhoneContactList2(List<PhoneContact> phoneContactList) {
        long startTime = System.currentTimeMillis();
        try {
            // insertInTx stores the whole list in one transaction, so a failure leaves none of it
            // stored.
            ColorfulApplication.getUserDaoSession().getPhoneContactDao().insertInTx(phoneContactList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.log(TAG, "saveAllPhoneContactList() cost time "
                + (System.currentTimeMillis() - startTime));
    }
}
