/*
 * Serializable holder whose code, id, channel_name, logo, master and members fields are accessed
 * directly; members starts null.
 */
package im.velnetro.colorful.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 创建群聊返回结果
 */
public class MessageGroupCreateResult implements Serializable {

         public int code;
         public String id;
         public String channel_name;
         public String logo;
         public long master;
         public List<GroupChatMember> members;
}
