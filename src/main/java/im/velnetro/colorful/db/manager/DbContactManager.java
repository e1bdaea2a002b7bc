/*
 * Lazily created singleton that stores contacts per owning role in the user database and tells
 * registered ContactChangeListener objects about single-contact inserts and updates. Rows are
 * matched by contact Id together with MyRoleId. saveContact2 and updateContact call
 * notifyContactChanged only after their write returns, while bulk saves and all deletes send no
 * notification. Listeners are called synchronously on the caller's thread in registration order,
 * and they must not add or remove listeners from inside onContactChanged, because the list is
 * iterated directly.
 */
package im.velnetro.colorful.db.manager;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.db.dao.ContactDao;
import im.velnetro.colorful.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录管理器
 */
public class DbContactManager {

	private static DbContactManager instance = null;
	/**
	 * Stays null until the first addListener call; holds each listener at most once.
	 */
	private ArrayList<ContactChangeListener> listeners;

	private DbContactManager() {
	}

	/**
	 * Synchronized so that concurrent first calls create just one instance.
	 */
	public static synchronized DbContactManager getInstance() {
		if (instance == null) {
			instance = new DbContactManager();
		}
		return instance;
	}

	/**
	 * Does nothing before any listener is registered. An exception thrown by a listener propagates
	 * to the caller; in saveContact2 and updateContact that is inside their try block, where it is
	 * printed.
	 */
	public void notifyContactChanged(int code, Contact contact) {
		if (listeners != null) {
			for (ContactChangeListener listener : listeners) {
				listener.onContactChanged(code, contact);
			}
		}
	}

	/**
	 * 删除所有。
	 */
	public void deleteAllContacts(long roleId) {
		try {
			long start = System.currentTimeMillis();
			ColorfulApplication.getUserDaoSession().getContactDao().queryBuilder().where(ContactDao.Properties.MyRoleId.eq(roleId)).buildDelete().executeDeleteWithoutDetachingEntities();
			LogUtil.d("DbContactManager", "deleteAll() cost time " + (System.currentTimeMillis() - start));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void addListener(ContactChangeListener listener) {
		if (listeners == null) {
			listeners = new ArrayList<>();
		}
		// contains uses equals, so registering the same listener twice keeps a single entry.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/**
	 * 更新联系人信息
	 */
	public void updateContact(Contact contact) {
		try {
			long start = System.currentTimeMillis();
			// Looks the contact up under the current role rather than contact.getMyRoleId(); if no
			// row exists, nothing is written and no listener is told.
			Contact unique = ColorfulApplication.getUserDaoSession().getContactDao().queryBuilder()
					.where(ContactDao.Properties.Id.eq(contact.getId()), ContactDao.Properties.MyRoleId.eq(ColorfulApplication.getCurrentRole().getId())).unique();
			if (unique != null) {// 更新
				unique.setSex(contact.getSex());
				unique.setLevel(contact.getLevel());
				unique.setNickename(contact.getNickename());
				unique.setImgPath(contact.getImgPath());
				ColorfulApplication.getUserDaoSession().getContactDao().update(unique);
				// 2：联系人信息变更
				notifyContactChanged(2, contact);
			}
			LogUtil.d("DbContactManager", "updateContactinfos() cost time " + (System.currentTimeMillis() - start));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 存储通讯录信息。
	 */
	public void saveContacts(List<Contact> Contacts, long roleId) {
		try {
			long start = System.currentTimeMillis();
			// Inserts only when the role has no contacts yet; if any exist, the whole list is
			// ignored, so a refresh needs deleteAllContacts(roleId) first. roleId is used only for
			// this check, and the inserted rows keep whatever MyRoleId they carry.
			long count = ColorfulApplication.getUserDaoSession().getContactDao().queryBuilder().where(ContactDao.Properties.MyRoleId.eq(roleId)).count();
			if (0 == count) {
				ColorfulApplication.getUserDaoSession().getContactDao().insertInTx(Contacts);
				LogUtil.d("DbContactManager", "saveContactList() cost time " + (System.currentTimeMillis() - start));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取当前角色的通讯录列表
	 */
	public List<Contact> getContacts2() {
		long s = System.currentTimeMillis();
		List<Contact> list = null;
		try {
			// Returns null, not an empty list, when there is no current role or the query throws.
			if (ColorfulApplication.getCurrentRole() != null) {
				list = ColorfulApplication.getUserDaoSession().getContactDao().queryBuilder().where(ContactDao.Properties.MyRoleId.eq(ColorfulApplication.getCurrentRole().getId())).list();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtil.d("DbContactManager", "getContacts() cost time " + (System.currentTimeMillis() - s));
		return list;
	}

	public void removeListener(ContactChangeListener listener) {
		// Removes the first element equal to the listener; an unregistered listener is ignored.
		if (listeners != null && listeners.contains(listener)) {
			listeners.remove(listener);
		}
	}

	/**
	 * 保存联系人
	 */
	public void saveContact2(Contact contact) {
		try {
			long start = System.currentTimeMillis();
			Contact unique = ColorfulApplication.getUserDaoSession().getContactDao().queryBuilder()
					.where(ContactDao.Properties.MyRoleId.eq(contact.getMyRoleId()), ContactDao.Properties.Id.eq(contact.getId())).unique();
			// 1、判断是否存在，
			// 2、不存在，则插入
			if (unique == null) {
				// The analytics event is recorded before the insert, so it is counted even if the
				// insert then throws.
				com.umeng.analytics.MobclickAgent.onEvent(ColorfulApplication.getAppContext(), "AddFriend", null, 1);
				ColorfulApplication.getUserDaoSession().getContactDao().insert(contact);
				// 0：新增联系人
				notifyContactChanged(0, contact);
			}
			LogUtil.d("DbContactManager", "saveContact() cost time " + (System.currentTimeMillis() - start));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除联系人
	 */
	public void deleteContact2(Contact contact) {
		try {
			long start = System.currentTimeMillis();
			// Deletes by role and id without notifying listeners.
			ColorfulApplication.getUserDaoSession().getContactDao().queryBuilder().where(ContactDao.Properties.MyRoleId.eq(contact.getMyRoleId()), ContactDao.Properties.Id.eq(contact.getId()))
					.buildDelete().executeDeleteWithoutDetachingEntities();
			LogUtil.d("DbContactManager", "deleteContact() cost time " + (System.currentTimeMillis() - start));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
