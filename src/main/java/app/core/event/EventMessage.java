/*
 * Carries a string tag and an untyped payload. The action, type, event, key, message and msg
 * accessors all read or write that one tag field, so a value set through any of them is returned
 * by every getter.
 */
package app.core.event;

/**
 * The one message the event bus carries: a tag that names the event (read under several names)
 * and its payload.
 */
public class EventMessage {

    /**
     * Starts as an empty string, so a message built without a tag never returns null from the
     * getters.
     */
    public String tag = "";

    public Object data;

    public EventMessage() {
    }

    public EventMessage(String tag) {
        this.tag = tag;
    }

    public String getAction() {
        return tag;
    }

    public void setAction(String action) {
        tag = action;
    }

    public String getType() {
        return tag;
    }

    public void setType(String type) {
        tag = type;
    }

    public String getEvent() {
        return tag;
    }

    public void setEvent(String event) {
        tag = event;
    }

    public String getKey() {
        return tag;
    }

    /**
     * setKey and setData return this, so a message can be built in one chain: new
     * EventMessage().setKey(k).setData(d).
     */
    public EventMessage setKey(String key) {
        tag = key;
        return this;
    }

    public String getMessage() {
        return tag;
    }

    public String getMsg() {
        return tag;
    }

    public EventMessage setData(Object data) {
        this.data = data;
        return this;
    }
}
