package im.velnetro.colorful.widget.wheels.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * 用数组为滚轮提供条目：每项用 itemResource 布局，文字显示在 itemTextResource，
 * selectedResource 视图只在当前项上显示
 */
public class ArrayWheelAdapter<T> {

    private final T[] items;
    private final int itemResource;
    private final int itemTextResource;
    private final int selectedResource;
    private final LayoutInflater inflater;

    private int textColor = Color.BLACK;
    /** 文字大小，像素；0 表示用布局里的大小 */
    private float textSize;
    /** 条目高度，像素；0 表示按布局测量 */
    private int itemHeight;

    public ArrayWheelAdapter(Context context, T[] items, int itemResource, int itemTextResource, int selectedResource) {
        this.items = items;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
        this.selectedResource = selectedResource;
        this.inflater = LayoutInflater.from(context);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        T item = items[index];
        if (item instanceof CharSequence) {
            return (CharSequence) item;
        }
        return String.valueOf(item);
    }

    /**
     * 取得第 index 项的视图，convertView 不为空时复用
     */
    public View getItem(int index, View convertView, boolean selected) {
        View view = convertView != null ? convertView : inflater.inflate(itemResource, null);
        TextView textView = (TextView) view.findViewById(itemTextResource);
        if (textView != null) {
            textView.setText(getItemText(index));
            textView.setTextColor(textColor);
            if (textSize > 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }
        View selectedView = view.findViewById(selectedResource);
        if (selectedView != null) {
            selectedView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
        return view;
    }
}
