package im.velnetro.colorful.fragment;

/**
 * 播放器当前的状态
 */
enum PlayerState2 {
    /**
     * 初始化或者播放完成的状态
     */
    PLAYER_IDLE,
    /**
     * 正在准备prepare的状态
     */
    PLAYER_PREPARING,
    /**
     * 可播放状态,执行prepared回调后进入该状态
     */
    PLAYER_PREPARED
}
