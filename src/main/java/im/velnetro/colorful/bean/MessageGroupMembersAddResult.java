/*
 * Serializable holder of code, cid, logo and the append_members list, which starts null.
 */
package im.velnetro.colorful.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 群聊成员添加结果
 */
public class MessageGroupMembersAddResult implements Serializable {

         public int code;
         public String cid;
         public String logo;
         public List<GroupChatMember> append_members;
}
