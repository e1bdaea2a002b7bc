/*
 * Wraps an Interest with a checked flag. The interest is fixed at construction, since no setter
 * exists, while the flag starts false.
 */
package im.velnetro.colorful.bean;

import com.velnetro.api.domain.Interest;

/**
 *          本地兴趣
 */
public class LocalInterest {
    private Interest interest;
    private boolean isChecked;

    public LocalInterest(Interest interest) {
        this.interest = interest;
    }

    public Interest getInterest() {
        return interest;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
