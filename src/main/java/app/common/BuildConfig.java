package app.common;

/**
 * Build constants of the common library module.
 */
public final class BuildConfig {

    /** Whether this is a debug build. */
    public static final boolean DEBUG = false;

    /** The library module's package name. */
    public static final String LIBRARY_PACKAGE_NAME = "com.example.commonlib";

    /** The build type. */
    public static final String BUILD_TYPE = "release";

    /** The version code. */
    public static final int VERSION_CODE = 1;

    /** The version name. */
    public static final String VERSION_NAME = "1.0";
}
