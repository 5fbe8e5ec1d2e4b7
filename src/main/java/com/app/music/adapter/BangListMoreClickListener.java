/*
 * Marker interface with no methods, implemented by MusicBangListClickListener.
 */
package com.app.music.adapter;

public interface BangListMoreClickListener {
}
