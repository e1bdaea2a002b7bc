/*
 * Declares a package-private class with no fields and an empty constructor.
 */
package im.velnetro.colorful.av;

class EmptyMarker {

    EmptyMarker() {
    }
}
