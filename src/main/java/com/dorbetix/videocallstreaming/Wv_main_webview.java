/*
 * Overrides page() so this Wv_main screen opens the bundled tab3.html asset.
 */
package com.dorbetix.videocallstreaming;

public class Wv_main_webview extends Wv_main {

	@Override
	protected String page() {
		return "file:///android_asset/tab3.html";
	}
}
