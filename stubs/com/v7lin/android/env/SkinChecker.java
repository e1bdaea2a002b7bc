/*
 * Stand-in for the v7lin skin env library (not served by any registry reached here): says
 * whether the skin at a path may be used.
 */
package com.v7lin.android.env;

import android.content.Context;

public interface SkinChecker {

    boolean isSkinValid(Context context, String skinPath);
}
