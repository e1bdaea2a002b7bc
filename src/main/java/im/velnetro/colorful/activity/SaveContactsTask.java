/*
 * Rebuilds the current role's contacts in the local database from the friends fetched at login. On
 * a background thread it deletes every contact stored for the current role, converts each
 * RoleFriend into a Contact and saves the batch. Back on the UI thread it dismisses progress and
 * calls onLoginSuccess, ignoring the result.
 */
package im.velnetro.colorful.activity;

import android.os.AsyncTask;

import com.velnetro.api.domain.RoleFriend;
import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.db.manager.DbContactManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.PinyinUtil;
import im.velnetro.colorful.widget.imagepicker.ImageItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class SaveContactsTask extends AsyncTask<Object, Object, Object> {

    final FriendsLoadCallback parent;
    final List friends;
    /**
     * Starts empty from FriendsLoadCallback and is filled only by saveContacts.
     */
    final List contacts;

    SaveContactsTask(FriendsLoadCallback cb, List friend, List contact) {
        super();
        this.parent = cb;
        this.friends = friend;
        this.contacts = contact;
    }

    protected ArrayList<ImageItem> saveContacts(Object... params) {
        DbContactManager dbContactManager = DbContactManager.getInstance();
        // Deletion comes before any conversion, so the old contacts are gone even if a later step
        // throws. This step needs a non-null current role.
        dbContactManager.deleteAllContacts(ColorfulApplication.getCurrentRole().getId().longValue());
        Iterator imageItems = this.friends.iterator();
        // The loop ends only when the iterator is exhausted. That final pass saves the whole batch
        // and returns null.
        while (true) {
            if (imageItems.hasNext()) {
                Contact contact;
                RoleFriend localRoleFriend = (RoleFriend) imageItems.next();
                contact = new Contact();
                if (localRoleFriend.getAddTime() != null) {
                    contact.setAddtime(localRoleFriend.getAddTime());
                }
                if (localRoleFriend.getSource() != null) {
                    contact.setSource(localRoleFriend.getSource());
                }
                UserRole userRole = localRoleFriend.getRole();
                if (userRole == null) {
                    // A friend with no role is skipped entirely and never saved, even if its add
                    // time or source was set.
                    continue;
                }
                contact.setId(userRole.getId());
                if (userRole.getImgPath() != null) {
                    contact.setImgPath(userRole.getImgPath());
                }
                if (userRole.getBirthdate() != null) {
                    contact.setBirthdate(userRole.getBirthdate());
                }
                if (userRole.getNickname() != null) {
                    contact.setNickename(userRole.getNickname());
                    // The title is the upper-cased first pinyin initial of the nickname, used as a
                    // section letter, and becomes "#" when that character is not a letter. A
                    // contact without a nickname gets no title.
                    contact.setTitle(PinyinUtil.toPinyinInitials(contact.getNickename()).toUpperCase().charAt(0) + "");
                    if (!AppUtils.isLetter(contact.getTitle()))
                        contact.setTitle("#");
                }
                if (userRole.getInterestId() != null) {
                    contact.setInterestId(userRole.getInterestId());
                }
                if (userRole.getSex() != null) {
                    contact.setSex(userRole.getSex());
                }
                if (userRole.getLevel() != null)
                    contact.setLevel(userRole.getLevel());
                if (userRole.getUid() != null)
                    contact.setUserId(userRole.getUid());
                // Every contact is tagged with the current role id, which keeps the stored
                // contacts separate per role.
                contact.setMyRoleId(ColorfulApplication.getCurrentRole().getId());
                contacts.add(contact);
                continue;
            }

            DbContactManager.getInstance().saveContacts(this.contacts, ColorfulApplication.getCurrentRole().getId().longValue());
            return null;
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return saveContacts(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        parent.activity.dismissProgress();
        parent.activity.onLoginSuccess();
    }
}
