/*
 * Holds the parts of one outgoing HTTP request: URL, form parameters, headers, content type, raw
 * body and a compression flag. Mutators set these parts and getters read them back. Equality and
 * hashing look only at the URL and the body bytes.
 */
package com.zalnomex.payment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;

public final class HttpRequest extends BaseRequest  {
	private String contentType;
	private String url;
	private Map<String, String> params;
	private ArrayList<Header> headers;
	private boolean compressed;
	private byte[] body;

	/**
	 * The content type stays form URL encoding until setContentType replaces it. The header list
	 * and the parameter map start empty.
	 */
	public HttpRequest(String url) {
		this.url = url;
		headers = new ArrayList<Header>();
		params = new HashMap<String, String>();
		contentType = "application/x-www-form-urlencoded";
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		HttpRequest other = (HttpRequest) obj;
		// Headers, parameters, content type and the compression flag play no part in equality, so
		// two requests that differ only in those compare equal.
		if (body == null) {
			if (other.body != null)
				return false;
		} else if (!Arrays.equals(body, other.body))
			return false;
		if (url == null) {
			if (other.url != null)
				return false;
		} else if (!url.equals(other.url))
			return false;
		return true;
	}

	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		// Arrays.hashCode hashes the body's contents and gives 0 for a null body, which matches
		// the content comparison in equals.
		result = prime * result + Arrays.hashCode(body);
		result = prime * result + ((url == null) ? 0 : url.hashCode());
		return result;
	}

	@Override
	public final String toString() {
		return String.format("Url : %s,HttpHeader: %s", url, headers);
	}

	public final String getUrl() {
		return url;
	}

	public final void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public final void addParam(String key, String value) {
		if (params == null) {
			params = new HashMap<String, String>();
		}
		params.put(key, value);
	}

	public final void addHeader(Header header) {
		this.headers.add(header);
	}

	public final void setCompressed(boolean compressed) {
		this.compressed = compressed;
	}

	public final void setBody(byte[] body) {
		this.body = body;
	}
	
	public final String getParam(String key) {
		return params == null ? null : params.get(key);
	}
	
	public final byte[] getBody() {
		return body;
	}

	public final String getContentType() {
		return contentType;
	}

	public final ArrayList<Header> getHeaders() {
		return headers;
	}

	public final boolean isCompressed() {
		return compressed;
	}
}
