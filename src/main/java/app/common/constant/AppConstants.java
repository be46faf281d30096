package app.common.constant;

/**
 * 应用程序通用常量定义
 */
public interface AppConstants {

    /**
     * 码集模式常量
     */
    public interface CodeSet {
        /**
         * 单码模式
         */
        int MODE_SINGLE = 1;

        /**
         * 多码模式
         */
        int MODE_MULTI = 2;
    }

    /**
     * 级别常量
     */
    public interface LevelSet {
        /**
         * 低级别标识
         */
        int LEVEL_LOW = 0;

        /**
         * 普通级别标识
         */
        int LEVEL_MID = 1;

        /**
         * 高级别标识
         */
        int LEVEL_HIGH = 2;
    }

    /**
     * 视频资源参数的key
     */
    public interface VideoExtras {
        /**
         * 视频资源ID的key
         */
        String VIDEO_ID_KEY = "video_resources_id";

        /**
         * 视频类型的key
         */
        String VIDEO_TYPE_KEY = "video_resources_type";

        /**
         * 资源名称的key
         */
        String VIDEO_NAME_KEY = "video_resources_name";
    }

}
