package app.wallpaper.work;

/**
 * Carries no state, so the single INSTANCE serves every use.
 */
public final class DefaultOption implements options.Option {

    public static final DefaultOption INSTANCE = new DefaultOption();
}
