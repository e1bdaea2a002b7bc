/*
 * Keeps LocalInterest items under one InterestType as a nested list, an outer list of inner lists,
 * stored and returned by reference without copying or checks.
 */
package im.velnetro.colorful.bean;

import com.velnetro.api.domain.InterestType;

import java.util.List;

public class ChooseInterestGroup {

    private List<List<LocalInterest>> children;
    private InterestType interestType;

    public List<List<LocalInterest>> getChildren() {
        return children;
    }

    public InterestType getInterestType() {
        return interestType;
    }

    public void setChildren(List<List<LocalInterest>> children) {
        this.children = children;
    }

    public void setInterestType(InterestType interestType) {
        this.interestType = interestType;
    }
}
