/*
 * One protocol step that pairs a Properties payload with an Id, converted to and from JSON by a
 * default Gson.
 */
package com.dratavo.protocol;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.dratavo.common_uses.tools.Id;

public class Operation {
	@Expose
	public Properties properties;
	@Expose
	public Id id;

	public Operation() {
	}

	@Override
	public String toString() {
		return new Gson().toJson(this);
	}

	public static Operation parse(String json) {
		return new Gson().fromJson(json, Operation.class);
	}
}
