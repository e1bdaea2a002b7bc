/*
 * An empty class with no fields or methods.
 */
package im.velnetro.colorful.adapter;

class EmptyHolder {

}
