/*
 * Plain holder for one event: an int status and five Strings for name, heading, caption, thumbnail
 * and link, each with a getter and setter.
 */
package com.melvino.model;

public class LiveNewsEventModel {

    private int eventStatus;
    private String eventName, eventHeading, eventCaption, eventThumbnail,eventUrl;

    /**
     * Leaves every String null and the status 0, so callers must set fields before reading them as
     * non-null values.
     */
    public LiveNewsEventModel() {
    }

    /**
     * Arguments follow field order: status first, then name, heading, caption, thumbnail and link.
     * Swapping two String arguments still compiles but stores the values in the wrong fields.
     */
    public LiveNewsEventModel(int eventStatus, String eventName, String eventHeading, String eventCaption, String eventThumbnail, String eventUrl) {
        this.eventStatus = eventStatus;
        this.eventName = eventName;
        this.eventHeading = eventHeading;
        this.eventCaption = eventCaption;
        this.eventThumbnail = eventThumbnail;
        this.eventUrl = eventUrl;
    }

    public int getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(int eventStatus) {
        this.eventStatus = eventStatus;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventHeading() {
        return eventHeading;
    }

    public void setEventHeading(String eventHeading) {
        this.eventHeading = eventHeading;
    }

    public String getEventCaption() {
        return eventCaption;
    }

    public void setEventCaption(String eventCaption) {
        this.eventCaption = eventCaption;
    }

    public String getEventThumbnail() {
        return eventThumbnail;
    }

    public void setEventThumbnail(String eventThumbnail) {
        this.eventThumbnail = eventThumbnail;
    }

    public String getEventUrl() {
        return eventUrl;
    }

    public void setEventUrl(String eventUrl) {
        this.eventUrl = eventUrl;
    }
}
