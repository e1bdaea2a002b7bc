package im.velnetro.colorful.callback;

/**
 * 操作事件侦听
 */
public interface ActionListener {

	/** 发生操作 */
	public void onAction();
	
}
