package com.yy.yfgl.config;

public class AppConfig {

    /**
     * The backend's base URL, ending with "/": the one setting that every client and absolute
     * URL of the app derives from. It points at the backend stand-in on this machine.
     */
    public static final String BASE_URL = "http://127.0.0.1:8866/";

    /**
     * The size parameter of thumbnail downloads (api/download). The field is public and not
     * final, so any caller can change it at runtime.
     */
    public static int thumbnailSize = 300;

}
