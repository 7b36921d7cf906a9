/*
 * Names three tabs, ordered HOME, OFFER, then ACTIVE.
 */
package app.ride;

public enum MainTab {
    HOME, OFFER, ACTIVE;
}
