// Stand-in for the youth banner SDK's style and gravity constants.
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR_TITLE = 5;
    public static final int RIGHT = 7;
}
