/*
 * Maps string keys to Float values; getValue returns null for a key never put.
 */
package com.kk.drawer.view;

import java.util.HashMap;
import java.util.Map;

public final class FloatCache {
	private Map values = new HashMap();

	protected Float getValue(String key) {
		return (Float) values.get(key);
	}

	protected void putValue(String key, Float value) {
		this.values.put(key, value);
	}
}
