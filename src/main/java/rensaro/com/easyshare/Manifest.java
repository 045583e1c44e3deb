/*
 * Holds the application's custom permission name as a constant.
 */
package rensaro.com.easyshare;

public final class Manifest {
  
  public static final class permission {
    public static final String JPUSH_MESSAGE = "rensaro.com.easyshare.permission.JPUSH_MESSAGE";
  }
}
