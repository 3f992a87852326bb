// Stand-in for the AppLovin SDK's MaxNativeAdViewBinder: the layout and its asset view ids.
package com.applovin.mediation.nativeAds;

public final class MaxNativeAdViewBinder {
    final int layoutResourceId;
    final int titleTextViewId;
    final int bodyTextViewId;
    final int callToActionButtonId;

    private MaxNativeAdViewBinder(Builder b) {
        layoutResourceId = b.layout;
        titleTextViewId = b.title;
        bodyTextViewId = b.body;
        callToActionButtonId = b.cta;
    }

    public static final class Builder {
        private final int layout;
        private int title;
        private int body;
        private int cta;

        public Builder(int layoutResourceId) { this.layout = layoutResourceId; }

        public Builder setTitleTextViewId(int id) { title = id; return this; }
        public Builder setBodyTextViewId(int id) { body = id; return this; }
        /**
         * These three setters drop their id, so those views stay empty. The SDK's binder keeps
         * them.
         */
        public Builder setIconImageViewId(int id) { return this; }
        public Builder setMediaContentViewGroupId(int id) { return this; }
        public Builder setOptionsContentViewGroupId(int id) { return this; }
        public Builder setCallToActionButtonId(int id) { cta = id; return this; }

        public MaxNativeAdViewBinder build() { return new MaxNativeAdViewBinder(this); }
    }
}
