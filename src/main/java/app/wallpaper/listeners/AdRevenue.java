package app.wallpaper.listeners;

/**
 * Revenue reported for one ad session: AdmobRevenue or ApplovinRevenue.
 */
public abstract class AdRevenue {
}
