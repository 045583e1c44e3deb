/*
 * Holds image-selection settings built through a builder and passed to SelectImageActivity. The
 * object is immutable once built. The builder defaults to one image, no camera, zero crop size and
 * no callback.
 */
package rensaro.com.easyshare.media.config;

/**
 * 选图参数：可选张数、是否可拍照、裁剪尺寸与选完后的回调
 */
public final class SelectOptions {

    private final int selectCount;
    private final boolean hasCam;
    private final int cropWidth;
    private final int cropHeight;
    private final Callback callback;

    private SelectOptions(Builder builder) {
        selectCount = builder.selectCount;
        hasCam = builder.hasCam;
        cropWidth = builder.cropWidth;
        cropHeight = builder.cropHeight;
        callback = builder.callback;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public boolean isHasCam() {
        return hasCam;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    public Callback getCallback() {
        return callback;
    }

    public interface Callback {
        /**
         * Receives the chosen file paths once the user finishes selecting.
         */
        void doSelected(String[] images);
    }

    public static class Builder {
        /**
         * Defaults to one image, which makes SelectImageActivity finish as soon as a single image
         * is tapped.
         */
        private int selectCount = 1;
        private boolean hasCam;
        private int cropWidth;
        private int cropHeight;
        private Callback callback;

        public Builder setSelectCount(int selectCount) {
            this.selectCount = selectCount;
            return this;
        }

        public Builder setHasCam(boolean hasCam) {
            this.hasCam = hasCam;
            return this;
        }

        /**
         * Width and height are stored as given. They default to 0 when never set.
         */
        public Builder setCrop(int width, int height) {
            this.cropWidth = width;
            this.cropHeight = height;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public SelectOptions build() {
            return new SelectOptions(this);
        }
    }
}
