/*
 * Reads every phone-number row from the system contacts provider and turns the rows that pass a
 * number check into PhoneContact entries, each with a name and a cleaned number. A contact with
 * several numbers yields one entry per number.
 */
package im.velnetro.colorful.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import im.velnetro.colorful.db.bean.PhoneContact;

import java.util.ArrayList;

public class PhoneContactLoader {

    private static final String[] CONTACT_PROJECTION = {
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.DATA, // 联系人电话
            ContactsContract.CommonDataKinds.Phone.PHOTO_ID, // 头像ID
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID // 联系人的ID
    };

    public static ArrayList<PhoneContact> getPhoneContacts(Context context) {
        Cursor cursor = null;
        ArrayList<PhoneContact> phoneContactsList = new ArrayList<PhoneContact>();
        try {
            cursor = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    CONTACT_PROJECTION, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    PhoneContact phoneContact = new PhoneContact();
                    String name = cursor.getString(0);
                    String number = cursor.getString(1);
                    // When there is no name, or the name is just the number, the name becomes the
                    // digits after the seventh: "138-0013-8000" gives "13800138000", then "8000".
                    // A number with seven digits or fewer is used whole.
                    if (name == null || name.equals(number)) {
                        String digits = number.replace("-", "").replace(" ", "").trim();
                        name = digits.length() > 7 ? digits.substring(7) : digits;
                    }
                    // 将电话号码中的所有"-"、" "删掉
                    number = number.replaceAll("-", "").replace(" ", "").trim();

                    if (!TextUtils.isEmpty(number)) {
                        // Numbers starting with "+86" have "+86" removed with no further check.
                        // Other numbers are kept only if they start with "1" and have 11 or 13
                        // characters, so "13800138000" passes and "02012345678" is skipped.
                        if (number.startsWith("+86")) {
                            number = number.replace("+86", "");
                        } else {
                            if (!number.startsWith("1") || (number.length() != 11 && number.length() != 13)) continue;
                        }

                        phoneContact.setName(name);
                        phoneContact.setPhoneNum(number);
                        phoneContactsList.add(phoneContact);
                    }
                }
            }
        }
        catch (Exception e) {
            // 出错时返回已读取到的联系人
        } finally {
            // The cursor is closed on every path, including after an exception ends the loop
            // early.
            if (cursor != null) {
                cursor.close();
            }
        }
        return phoneContactsList;
    }
}
