package com.yy.yfgl.config;

public class AppConfig {

    /**
     * Value in seconds: 300 is 5 minutes. The field is public and not final, so any caller can
     * change it at runtime.
     */
    public static int timeoutSeconds = 300;

}
