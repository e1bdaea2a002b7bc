/*
 * Holds one interest category for a selection screen: an InterestType, its Interest list, a text
 * string and an int view type, each exposed through plain getters and setters with no checks or
 * defaults beyond Java's null and zero.
 */
package im.velnetro.colorful.bean;

import com.velnetro.api.domain.Interest;
import com.velnetro.api.domain.InterestType;

import java.util.List;

public class ChooseInterest {
    private InterestType interestType;
    private List<Interest> interests;
    private String text;
    private int viewType;

    public InterestType getInterestType() {
        return interestType;
    }

    public List<Interest> getInterests() {
        return interests;
    }

    public String getText() {
        return text;
    }

    public int getViewType() {
        return viewType;
    }

    public void setInterestType(InterestType interestType) {
        this.interestType = interestType;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * here.
     */
    public void setInterests(List<Interest> interests) {
        this.interests = interests;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
