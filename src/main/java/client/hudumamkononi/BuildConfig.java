package client.hudumamkononi;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "client.app.example";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 10015;
  public static final String VERSION_NAME = "1.0.15";
  public static final String BASE_URL = "https://backend.example/secure/";
  public static final String BASE_URL_IMAGE = "http://backend.example:5000/static/";
}
