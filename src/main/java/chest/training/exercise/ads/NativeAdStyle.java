/*
 * Holds the layout resource and view ids the native-ad controller needs to lay out and fill an ad.
 * Instances are made only through Builder, whose private-constructor copy takes every builder
 * field. Ids not set stay 0. The layout id is the one value build insists on.
 */
package chest.training.exercise.ads;

/**
 * View ids used to bind a native ad layout.
 */

public final class NativeAdStyle {

    public int layoutId;

    public int titleTextId;
    public int contentTextId;
    private int ratingId;
    private int priceId;
    private int storeId;
    public int coverImgId;
    public int iconId;

    public int coverId;
    public int actionId;

    /**
     * Mutable collector; each setter returns the builder so calls can be chained, as NativeAd
     * does.
     */
    public static final class Builder {
        int layoutId;

        int titleTextId;
        int contentTextId;
        int ratingId;
        int priceId;
        int storeId;
        int coverImgId;
        int iconId;
        int coverId;
        int actionId;

        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setTitleTextId(int titleTextId) {
            this.titleTextId = titleTextId;
            return this;
        }

        public Builder setContentTextId(int contentTextId) {
            this.contentTextId = contentTextId;
            return this;
        }

        public Builder setCoverImgId(int coverImgId) {
            this.coverImgId = coverImgId;
            return this;
        }

        public Builder setIconId(int iconId) {
            this.iconId = iconId;
            return this;
        }

        public Builder setCoverId(int coverId) {
            this.coverId = coverId;
            return this;
        }

        public Builder setActionId(int actionId) {
            this.actionId = actionId;
            return this;
        }

        /**
         * A layout id of 0 means it was never set, and build throws a RuntimeException; a missing
         * view id is not checked and stays 0.
         */
        public NativeAdStyle build() {
            if (layoutId == 0) {
                throw new RuntimeException("layoutId must be not null");
            }
            return new NativeAdStyle(this);
        }
    }

    private NativeAdStyle(Builder builder) {
        layoutId = builder.layoutId;
        titleTextId = builder.titleTextId;
        coverId = builder.coverId;
        contentTextId = builder.contentTextId;
        ratingId = builder.ratingId;
        actionId = builder.actionId;
        priceId = builder.priceId;
        storeId = builder.storeId;
        coverImgId = builder.coverImgId;
        iconId = builder.iconId;
    }
}
