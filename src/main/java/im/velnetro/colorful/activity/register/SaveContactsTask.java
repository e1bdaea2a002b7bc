/*
 * Rebuilds the current role's local contact list from a friend list in the background. It deletes
 * every stored contact for the current role and turns each friend that has a role into a Contact
 * filled from its non-null fields. It appends these to the given contacts list and saves that list
 * for the role. Back on the main thread it hides progress and tells the activity the contacts are
 * saved.
 */
package im.velnetro.colorful.activity.register;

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
    final List contacts;

    SaveContactsTask(FriendsLoadCallback runnable, List list, List list1) {
        super();
        parent = runnable;
        friends = list;
        contacts = list1;
    }

    protected ArrayList<ImageItem> buildContacts(Object aobj[]) {
        // Deleting first makes the save a full replacement, so stored contacts missing from this
        // friend list are removed from the database.
        DbContactManager.getInstance().deleteAllContacts(ColorfulApplication.getCurrentRole().getId().longValue());
            Contact contact ;
            for (Iterator iterator = friends.iterator(); iterator.hasNext(); ) {
                RoleFriend roleFriend = (RoleFriend) iterator.next();
                contact = new Contact();
                if (roleFriend.getAddTime() != null)
                    contact.setAddtime(roleFriend.getAddTime());
                if (roleFriend.getSource() != null)
                    contact.setSource(roleFriend.getSource());
                UserRole userRole1 = roleFriend.getRole();
            // A friend without a role is skipped after its Contact is created, so it is never
            // added.
            if (userRole1 == null) {
                continue;
            }
            contact.setId(userRole1.getId());
                if (userRole1.getImgPath() != null)
                    contact.setImgPath(userRole1.getImgPath());
                if (userRole1.getBirthdate() != null)
                    contact.setBirthdate(userRole1.getBirthdate());
                if (userRole1.getNickname() != null) {
                    contact.setNickename(userRole1.getNickname());
                    // The section title is the first character of PinyinUtil's initials for the
                    // nickname, upper-cased. If that character is not a letter, the title becomes
                    // #. A null nickname leaves the title unset.
                    contact.setTitle((new StringBuilder())
                            .append(PinyinUtil.toPinyinInitials(contact.getNickename()).toUpperCase().charAt(0)).toString());
                    if (!AppUtils.isLetter(contact.getTitle()))
                        contact.setTitle("#");
                }
                if (userRole1.getInterestId() != null)
                    contact.setInterestId(userRole1.getInterestId());
                if (userRole1.getSex() != null)
                    contact.setSex(userRole1.getSex());
                if (userRole1.getLevel() != null)
                    contact.setLevel(userRole1.getLevel());
                if (userRole1.getUid() != null)
                    contact.setUserId(userRole1.getUid());
                // Every contact is tagged with the current role's id, the same id used for the
                // delete above and the save below.
                contact.setMyRoleId(ColorfulApplication.getCurrentRole().getId());
                contacts.add(contact);
            }
            // Any contacts already in the passed list before this call are saved along with the
            // new ones.
            DbContactManager.getInstance().saveContacts(contacts, ColorfulApplication.getCurrentRole().getId().longValue());
        return null;
    }

    protected Object doInBackground(Object aobj[]) {
        return buildContacts(aobj);
    }

    protected void onPostExecute(Object obj) {
        parent.activity.dismissProgress();
        parent.activity.onContactsSaved();
    }
}
