/*
 * Declares an empty package-private class with no fields or methods of its own.
 */
package im.velnetro.colorful.util;

class EmptyHolder {
}
