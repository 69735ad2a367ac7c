/*
 * Callbacks that CheckUpdateTask reports to: onVersionResponse with the parsed reply (null on
 * failure) and the raw bytes, then one outcome.
 */
package com.sydelix.sdk.version;

public interface UpdateListener {
	public void onVersionResponse(VersionResponse r, byte[] rawData);
	public void onNewVersionFound(String version, String description, String apkUrl, boolean isForce);
	public void onVersionUnchanged();
	public void onUpdateFailed();
}
