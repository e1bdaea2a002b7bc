package im.velnetro.colorful.service;

/**
 * 角色推送侦听：收到其他兴趣的邀请（系统消息 50001）
 */
public interface RoleUpdateListener {
    /** 收到兴趣邀请 */
    public void onInviteReceived(String interestName, long interestId);
}
