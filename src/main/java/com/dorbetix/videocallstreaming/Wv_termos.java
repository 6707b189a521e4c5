/*
 * Overrides page() so this Wv_main screen opens the bundled termos.html asset.
 */
package com.dorbetix.videocallstreaming;

public class Wv_termos extends Wv_main {

	@Override
	protected String page() {
		return "file:///android_asset/termos.html";
	}
}
