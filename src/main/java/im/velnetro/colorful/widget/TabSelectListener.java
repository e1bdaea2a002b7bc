/*
 * Callback from TabPageIndicator.setCurrentItem that receives the title string of the selected
 * tab.
 */
package im.velnetro.colorful.widget;

public interface TabSelectListener {
	public void onTabSelected(String attrs);
}
