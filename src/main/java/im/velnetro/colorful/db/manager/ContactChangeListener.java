/*
 * Callback contract DbContactManager uses to report contact inserts and updates.
 */
package im.velnetro.colorful.db.manager;

import im.velnetro.colorful.db.bean.Contact;

/**
 *　联系人变化监听器
 */
public interface ContactChangeListener { 
	
	public void onContactChanged(int code,Contact contact);
}
