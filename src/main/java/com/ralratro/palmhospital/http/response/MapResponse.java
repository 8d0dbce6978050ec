/*
 * Response carrying one Entity under map, whose only value is the protocolUrl string; the fields
 * are public, so the accessors are optional.
 */
package com.ralratro.palmhospital.http.response;

public class MapResponse extends BaseResponse {

	public Entity map;

	public Entity getMap() {
		return map;
	}

	public void setMap(Entity map) {
		this.map = map;
	}

	public static class Entity {
		public String protocolUrl;

		public String getProtocolUrl() {
			return protocolUrl;
		}

		public void setProtocolUrl(String protocolUrl) {
			this.protocolUrl = protocolUrl;
		}
	}
}
