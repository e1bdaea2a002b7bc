/*
 * Holds the display data of one card, namely title, description, image, click string and an int
 * card type, with getters and setters that store and return values unchanged.
 */
package im.velnetro.colorful.bean;

public class CommonCard {
    private String cardClick;
    private String cardDescr;
    private String cardImage;
    private String cardTitle;
    /**
     * cardType is a raw int code; no constants or checks for it exist in this class.
     */
    private int cardType;

    public String getCardClick() {
        return cardClick;
    }

    public String getCardDescr() {
        return cardDescr;
    }

    public String getCardImage() {
        return cardImage;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardClick(String cardClick) {
        this.cardClick = cardClick;
    }

    public void setCardDescr(String cardDescr) {
        this.cardDescr = cardDescr;
    }

    public void setCardImage(String cardImage) {
        this.cardImage = cardImage;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }
}
