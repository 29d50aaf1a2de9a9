package com.rennetro.scrollblock;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.rennetro.scrollblock";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 2;

  public static final String VERSION_NAME = "1.0-beta02";

  public static final String INSTAGRAM_ID = "clips_video_container";

  public static final String YOUTUBE_ID = "reel_watch_player";

  public static final String SNAPCHAT_ID = "spotlight_view_count";

  public static final String LINKEDIN_ID = "media_viewer_video_view";

}
