package com.misarel.everisk.loaderUtils;

import com.misarel.andJni.JniLib1512723589;

/**
 * Holds a numeric error code and message. The code is fixed after construction.
 */
public final class ErrorInfo {
	private int code;
	private String message;


	public ErrorInfo(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return this.code;
	}

	@Override
	public String toString() {
		return (String) JniLib1512723589.cL(new Object[]{this, 106});
	}
}
