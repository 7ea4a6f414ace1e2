/*
 * Holds the five strings of one plan as final fields; none is checked or parsed here, so a missing
 * title stays null.
 */
package model;

/** One subscription plan of the config: its product code and four lines of title text. */
public final class SubscriptionItem {
    public final String code;
    public final String titleOne;
    public final String titleTwo;
    public final String titleThree;
    public final String titleFour;

    public SubscriptionItem(String code, String titleOne, String titleTwo, String titleThree, String titleFour) {
        this.code = code;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.titleFour = titleFour;
    }
}
