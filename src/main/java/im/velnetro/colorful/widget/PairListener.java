/*
 * Callback receiving the two int values lb and kg together in one call.
 */
package im.velnetro.colorful.widget;

/**
 * 体重比例变化监听
 */
public interface PairListener {
    void onValuesChanged(int lb,int kg);
}
