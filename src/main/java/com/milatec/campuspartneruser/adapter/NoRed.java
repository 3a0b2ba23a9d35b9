/*
 * Carries several counts as strings (unread messages, unpaid, delivering, delivered, service and
 * unread queries), each with its own getter and setter.
 */
package com.milatec.campuspartneruser.adapter;

public class NoRed {

    private String unread_message;
    private String unpaid;
    private String delivering;
    private String delivered;
    private String service;
    private String unread_query;

    public String getUnread_message() {
        return unread_message;
    }

    public void setUnread_message(String unread_message) {
        this.unread_message = unread_message;
    }

    public String getUnpaid() {
        return unpaid;
    }

    public void setUnpaid(String unpaid) {
        this.unpaid = unpaid;
    }

    public String getDelivering() {
        return delivering;
    }

    public void setDelivering(String delivering) {
        this.delivering = delivering;
    }

    public String getDelivered() {
        return delivered;
    }

    public void setDelivered(String delivered) {
        this.delivered = delivered;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getUnread_query() {
        return unread_query;
    }

    public void setUnread_query(String unread_query) {
        this.unread_query = unread_query;
    }

    /**
     * getUnread_count and setUnread_count are aliases for unread_message, so writing through
     * either name changes the same value that getUnread_message returns.
     */
    public String getUnread_count() {
        return unread_message;
    }

    public void setUnread_count(String unread_count) {
        this.unread_message = unread_count;
    }
}
