package im.velnetro.colorful.net;

/**
 * 网络状态变化监听
 */
public interface NetworkListener {

    /** 网络变化，type为AppConfig.getNetworkType()的值 */
    public void onNetworkChanged(boolean isConnected, int type);

}
