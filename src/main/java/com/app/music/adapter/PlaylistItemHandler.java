package com.app.music.adapter;

public interface PlaylistItemHandler {
}
