package prefs

import app.observers.ErrorListener

/**
 * Module that HakiInitializer registers with PluginManager; the code holds no callback for it, so it
 * keeps ErrorListener's defaults.
 */
object WallpaperObserver : ErrorListener
