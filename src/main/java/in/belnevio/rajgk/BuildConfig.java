package in.belnevio.rajgk;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
