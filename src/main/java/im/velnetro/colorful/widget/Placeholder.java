/*
 * Empty package-private class with no fields or methods.
 */
package im.velnetro.colorful.widget;

class Placeholder {

}
