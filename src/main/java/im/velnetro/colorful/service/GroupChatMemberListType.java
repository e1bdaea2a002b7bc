/*
 * Gson type token for List<GroupChatMember>, so list JSON keeps its element type.
 */
package im.velnetro.colorful.service;

import com.google.gson.reflect.TypeToken;

import im.velnetro.colorful.bean.GroupChatMember;

import java.util.List;

final class GroupChatMemberListType extends TypeToken<List<GroupChatMember>> {}
