/*
 * Holds one static int array shared across the process; null until some code assigns it.
 */
package im.velnetro.colorful.app;

public class IntArrayHolder {
    public static int[] colorValues;
}
