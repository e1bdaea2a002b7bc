/*
 * Answers every skin-validity query with the fixed flag given at construction, ignoring the
 * context and the skin path.
 */
package im.velnetro.colorful.app;

import android.content.Context;

import com.v7lin.android.env.SkinChecker;

final class ValiditySkinChecker implements SkinChecker {

    final boolean valid;

    ValiditySkinChecker(boolean valid) {
        this.valid = valid;
    }

    @Override
    public boolean isSkinValid(Context context, String skinPath) {
        return valid;
    }
}
