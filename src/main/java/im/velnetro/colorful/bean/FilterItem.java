/*
 * Holds one filter group: a title, its option labels, the chosen option's index and a number
 * derived from that index.
 */
package im.velnetro.colorful.bean;

public class FilterItem {


	private String title;
	private String[] items;
	/**
	 * Both indexes start at -1, outside any array range, while filterValue starts at 0.
	 */
	private int selectIndex = -1;
	private int filterIndex = -1;
	private int filterValue;


	public int getFilterIndex() {
		return filterIndex;
	}

	public int getFilterValue() {
		return filterValue;
	}

	public String[] getItems() {
		return items;
	}

	public int getSelectIndex() {
		return selectIndex;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * For "相约对象", indexes 0, 1 and 2 map to 2, 3 and 1. For "收费方式", they map to 2, 3 and 4. Any
	 * other index for these two titles maps to 0. Other titles use index plus one, so 2 gives 3
	 * and -1 gives 0. Set the title before calling this.
	 */
	public void setFilterIndex(int filterIndex) {
		if ("相约对象".equals(title)) {
			if (filterIndex == 0)
				filterValue = 2;
			else if (filterIndex == 1)
				filterValue = 3;
			else if (filterIndex == 2)
				filterValue = 1;
			else {
				filterValue = 0;
			}
		} else if ("收费方式".equals(title)) {
			if (filterIndex == 0)
				filterValue = 2;
			else if (filterIndex == 1)
				filterValue = 3;
			else if (filterIndex == 2)
				filterValue = 4;
			else {
				filterValue = 0;
			}
		} else {
			filterValue = filterIndex + 1;
		}
		this.filterIndex = filterIndex;
	}

	/**
	 * Stores the value directly without the mapping, so it can disagree with filterIndex.
	 */
	public void setFilterValue(int filterValue) {
		this.filterValue = filterValue;
	}

	public void setItems(String[] items) {
		this.items = items;
	}

	public void setSelectIndex(int selectIndex) {
		this.selectIndex = selectIndex;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
