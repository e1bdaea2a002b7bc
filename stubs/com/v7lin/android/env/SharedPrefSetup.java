/*
 * Stand-in for the v7lin skin env library (not served by any registry reached here): the skin
 * setting. Skins are not applied here, so setting the skin path does nothing.
 */
package com.v7lin.android.env;

import android.content.Context;

public class SharedPrefSetup {

    private static final SharedPrefSetup GLOBAL = new SharedPrefSetup();

    public static SharedPrefSetup getGlobal() {
        return GLOBAL;
    }

    public void setSkinPath(Context context, String skinPath) {
    }
}
