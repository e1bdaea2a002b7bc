/*
 * Stand-in for the Android multidex library (not served by any registry reached here): the
 * multidex Application under a shrunk build's short name. On the JVM all classes are on one
 * class path, so there is nothing to install: it is the plain framework Application.
 */
package android.support.a;

import android.app.Application;

public class e_2 extends Application {
}
