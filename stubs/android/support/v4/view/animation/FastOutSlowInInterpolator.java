/*
 * Stand-in for android.support.v4.view.animation.FastOutSlowInInterpolator of the later
 * support-v4 releases (the support-v4 served here, r7, lacks it): the same material-design
 * curve (cubic Bezier 0.4, 0, 0.2, 1), computed by the framework's PathInterpolator.
 */
package android.support.v4.view.animation;

import android.view.animation.PathInterpolator;

public class FastOutSlowInInterpolator extends PathInterpolator {

    public FastOutSlowInInterpolator() {
        super(0.4f, 0f, 0.2f, 1f);
    }
}
