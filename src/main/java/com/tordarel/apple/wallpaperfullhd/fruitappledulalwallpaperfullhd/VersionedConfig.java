/*
 * Pairs a RemoteConfig with a long, as a plain holder with no behaviour.
 */
package com.tordarel.apple.wallpaperfullhd.fruitappledulalwallpaperfullhd;

public class VersionedConfig {
	public RemoteConfig kunal;
	public long puff;
}
