/*
 * Top-level wire message holding Operation entries plus optional auth and error. A default Gson
 * turns it to and from JSON and writes every non-transient, non-null field.
 */
package com.dratavo.protocol;

import com.google.gson.Gson;
import com.dratavo.common_uses.Auth;

public class Message {
    public static final String TAG = "Message";
	public static interface MessageSender {
		public void sendMessage(String message);
	}

	public Operation[] operations;
	public Auth auth;
	public Error error;


    public static class Error {
        public int errorCode;
        public String message;
        public Error error;

        /**
         * Walks down nested errors. With no own message but an inner error holding "x", it returns
         * "x", and it returns null if no level has a message.
         */
        public String getMessage() {
            if (message != null) {
                return message;
            }

            if (error != null) {
                return error.getMessage();
            }

            return null;
        }
    }

	public Message(Operation[] o) {
		operations = o;
	}

	public Message(Operation o) {
		this(new Operation[] { o });
	}

	public Message() {
	}

	@Override
	public String toString() {
	    return new Gson().toJson(this);
	}

	public static Message parse(String json) {
	    return new Gson().fromJson(json, Message.class);
	}
}
