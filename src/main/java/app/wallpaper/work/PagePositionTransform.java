package app.wallpaper.work;

import android.view.View;

import nullsafety.NullSafetyChecks;

public final class PagePositionTransform implements Runnable {
    public final float position;
    public final View page;

    public PagePositionTransform(View view, float position) {
        this.position = position;
        this.page = view;
    }

    @Override
    public final void run() {
        NullSafetyChecks.checkNotNullParameter(page, "$page");
        // At position 0 both values are 1. At ±1 the scale is 0.8 and the alpha 0.5. At 2 they
        // fall to 0.6 and 0.
        float scaleFactor = 0.8f + (1f - Math.abs(this.position)) * 0.2f;
        float alphaFactor = 0.5f + (1f - Math.abs(this.position)) * 0.5f;

        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
        page.setAlpha(alphaFactor);

        // Pulls neighbours toward the centre. A 1000 px page at position 1 moves -300 px.
        float translationX = -(page.getWidth() * 0.3f) * this.position;
        page.setTranslationX(translationX);
    }
}
