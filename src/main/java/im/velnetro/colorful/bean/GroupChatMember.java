/*
 * Serializable record of one group chat member: user and role ids, nickname, avatar and a boxed
 * kick-icon flag that may be null. toString prints every field except the flag.
 */
package im.velnetro.colorful.bean;

import java.io.Serializable;

/**
 * 群聊成员
 */
public class GroupChatMember implements Serializable {
	/**
	 * 用户ID
	 */
	public long uid;
	/**
	 * 角色ＩＤ
	 */
	public long rid;
	/**
	 * 昵称
	 */
	public String nick_name;
	/**
	 * 头像
	 */
	public String avatar;

	/**
	 * 是否显示群踢人图标
	 */
	public Boolean isShowKikedIcon;


	@Override
	public String toString() {
		return "uid = " + uid + " rid = " + rid + " nickname = " + nick_name + " avatar = " + avatar;
	}
}
