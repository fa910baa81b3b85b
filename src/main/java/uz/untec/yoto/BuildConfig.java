package uz.untec.yoto;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.corp.yoto";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "https://rides-api.example/api/v1/";
  public static final String BASE_URL_V2 = "https://rides-api.example/api/v2/";
  public static final String BASE_URL_WS = "wss://rides-api.example/api/v1/ride/session";
  public static final String BASE_XML = "yotoapp";
  public static final String BASE_DATABASE = "yoto.db";
  public static final String BUCKET_NAME = "yotoapp";
  public static final String TERMS_URL = "https://terms-site.example/";
  public static final String YANDEX_MAP_KEY = "YOUR_YANDEX_MAP_KEY";
  public static final java.util.Date BUILD_TIME = new java.util.Date(1730215408319L);
  public static final String VERSION_NAME = "2.18";
  public static final int VERSION_CODE = 68;
}
