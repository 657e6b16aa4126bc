package com.privetix.android.adapter;

/**
 * Holds a reference back to the owning VideoDetailAdapter.
 */
class VideoDetailOwner extends com.c.a.a.f {
	final VideoDetailAdapter owner;
	
	VideoDetailOwner(VideoDetailAdapter owner) {
		this.owner = owner;
	}
}
