package im.velnetro.colorful.callback;

/**
 * URL 过滤器
 */
public interface UrlFilter {

	/**
	 * URL 是否需要处理
	 */
	public boolean accept(String url);
	
}
