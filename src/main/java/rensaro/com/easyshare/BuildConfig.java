package rensaro.com.easyshare;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "rensaro.com.easyshare";
    public static final String BUILD_TYPE = "debug";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 36;
    public static final String VERSION_NAME = "v1.7.2(181220)";
}
