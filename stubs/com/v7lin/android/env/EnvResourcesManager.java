/*
 * Stand-in for the v7lin skin env library (not served by any registry reached here): the skin
 * resources manager. Skins are not applied here: the activities keep the framework's own
 * resources, so the setting and checker it is given change nothing.
 */
package com.v7lin.android.env;

public class EnvResourcesManager {

    private static final EnvResourcesManager GLOBAL = new EnvResourcesManager();

    public static EnvResourcesManager getGlobal() {
        return GLOBAL;
    }

    public void setEnvSetup(SharedPrefSetup envSetup) {
    }

    public void setSkinChecker(SkinChecker skinChecker) {
    }
}
