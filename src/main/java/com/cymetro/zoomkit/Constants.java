package com.cymetro.zoomkit;

/**
 * Constants
 * Contain constants for Zoom's REST Service
 */

public interface Constants{
    // Domain for Zoom.
    public static final String WEB_DOMAIN = "zoom.us";
    // Use the api key and secret key provided by Zoom
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String APP_SECRET = "YOUR_APP_SECRET";
    public static final String ZOOM_TOKEN = "Your token from REST API";
    // Your user id associated with your zoom account.
    public static final String USER_ID = "Your user ID from REST API";
    // Client Id/Secret from the Dropbox Developer Console
    public final static String DROPBOX_APP_KEY = null;
    public final static String DROPBOX_APP_SECRET = null;
    // Client ID from Microsoft's Live.com developer console
    public final static String ONEDRIVE_CLIENT_ID = null;
    // Client ID from Google Developer Project console
    public final static String GOOGLE_DRIVE_CLIENT_ID = null;
}
