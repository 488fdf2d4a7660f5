package com.tordarel.apple.wallpaperfullhd.fruitappledulalwallpaperfullhd;

/**
 * Plain holder with two public fields and no behaviour.
 */
public class prism {
	public automobile kunal;
	public long puff;
}
