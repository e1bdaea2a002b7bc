/*
 * Reacts to the account being logged in on another device: it clears the stored login token, then
 * runs AppUtils.checkLoginOnOtherDevice.
 */
package im.velnetro.colorful.service;

import com.velnetro.metallica.socket.OnKickHandler;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

final class KickHandler implements OnKickHandler {
    @Override
    public void onKick() {
        LogUtil.log("mm", "帐号在其他设备登录！");
        ColorfulApplication.setLoginToken((String) null);
        AppUtils.checkLoginOnOtherDevice();
    }
}
