/*
 * Stand-in for the v7lin skin env library (not served by any registry reached here): the parent
 * of the app's activities. Skins are not applied here, so it is the plain support-library
 * FragmentActivity (the activities use getSupportFragmentManager).
 */
package com.v7lin.android.env.app;

import android.support.v4.app.FragmentActivity;

public class EnvSkinActivity extends FragmentActivity {
}
