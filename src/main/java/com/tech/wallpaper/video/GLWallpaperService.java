/*
 * Wallpaper service that creates a fresh GLWallpaperEngine on each onCreateEngine call, passing
 * this service as both constructor arguments.
 */
package com.tech.wallpaper.video;

import android.service.wallpaper.WallpaperService;

import engine.GLWallpaperEngine;

public class GLWallpaperService extends WallpaperService {

    @Override
    public final Engine onCreateEngine() {
        return new GLWallpaperEngine(this, this);
    }
}
