/*
 * Callbacks for a task's start, its integer progress steps and its end.
 */
package im.velnetro.colorful.util;

public interface ProgressListener {

	void onBegin();

	void onProgress(int progress);

	void onEnd();

}
