package com.dratavo.common_uses;

/**
 * Event posted on the default EventBus. The type tells what happened (for example 8: a link to a
 * form arrived while the app runs); message carries the server's text where there is one.
 */
public class WsEvent {
    public int type;
    public String message;

    public WsEvent(int type) {
        this.type = type;
    }
}
