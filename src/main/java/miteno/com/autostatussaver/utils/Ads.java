/*
 * Reads ad settings from App.analytics under keys built from a prefix plus the lowercased enum
 * name. For example, getAdId(REC_2) reads "ads_id_rec_2" and isAdEnabled(HOME) reads "ads_home".
 */
package miteno.com.autostatussaver.utils;

import miteno.com.autostatussaver.App;

public class Ads {

  public enum AdType {
    PREVIEW,
    REC,
    REC_2,
    INSERTIAL,
    HOME,
    APP_ID,

  }

  public static boolean isAdEnabled(AdType type) {
    return App.analytics.getBoolean("ads_"+typeKey(type));
  }

  public static String getAdId(AdType type) {
    return App.analytics.getString("ads_id_"+typeKey(type));
  }

  public static long getAdAfter(AdType type) {
    return App.analytics.getLong("ads_after_"+typeKey(type));
  }

  public static long getAdTotal(AdType type) {
    return App.analytics.getLong("ads_total_"+typeKey(type));
  }

  public static String typeKey(AdType type) {
    return type.name().toLowerCase();
  }
}
