/*
 * Builds the authentication payload as one Properties object meant for Gson serialization. The
 * constructor fills that object and a nested UrlParams from its arguments, and fixes mode to
 * "edit", location to a constant host and checkAuth to false. A Gson instance that writes only
 * @Expose fields leaves out language and lostConnection.
 */
package com.dratavo.protocol;

import com.google.gson.annotations.Expose;

public class Auth3 {

	public static class Properties {
		@Expose
		String projectId;
		@Expose
		String viewerId;
		@Expose
		public String sessionHash;
		@Expose
		String clientType;
		@Expose
		String launch;
		@Expose
		String mode;
		@Expose
		public String api_hash;
		@Expose
		long timestamp;
		@Expose
		public boolean checkAuth;
		@Expose
		public UrlParams urlParams;
		@Expose
		public String token;
		String language = "en_US";
		@Expose
		String appVersion;
		@Expose
		String appName;
		@Expose
		public String location;
		boolean lostConnection = true;
		@Expose
		String[] allowExtraData = {"formula", "dropdown"};
	}
	
	public static class UrlParams {
		@Expose
		public String api_hash;
		@Expose
		public String projectId;
		@Expose
		public String viewerId;
		@Expose
		public String token;
	}
	
	@Expose
	public Properties properties;

	public Auth3(String projectId, String viewerId, String clientType, String launch, String token, String systemId, String appVersion, String appName) {
		properties = new Properties();
		properties.projectId = projectId;
		properties.viewerId = viewerId;
		// The same token value goes into sessionHash, api_hash and both URL parameters, so all
		// four agree after construction.
		properties.sessionHash = token;
		properties.clientType = clientType;
		properties.launch = launch;
		properties.mode = "edit";
		properties.api_hash = token;
		// Milliseconds since the epoch, taken once here rather than when the object is serialized.
		properties.timestamp = System.currentTimeMillis();
		properties.checkAuth = false;
		properties.urlParams = new UrlParams();
		properties.urlParams.api_hash = token;
		properties.urlParams.token = token;
		properties.urlParams.projectId = projectId;
		properties.urlParams.viewerId = properties.viewerId;
		properties.appVersion = appVersion;
		properties.appName = appName;
		properties.location = "www.dratavo.com";
	}
	
	
}
