/*
 * Turns a timestamp into a rough relative phrase. Values below 10^12 are taken as seconds and
 * multiplied by 1000. Zero, negative and future times give "never". Otherwise the age falls into
 * minute, hour and day buckets; for example, 200 minutes is at least 90 minutes and under 24
 * hours, so 12,000,000 / 3,600,000 gives "3 hours ago".
 */
package miteno.com.autostatussaver.utils;

import java.util.Date;

public class TimeAgo {


  public static String timeAgo(long time) {

    if(time < 1000000000000L) {
      // if timestamp given in seconds, convert to millis
      time *= 1000;
    }

    long now = new Date().getTime();
    // Zero stays zero after scaling and so maps to "never", the case of a timestamp never stored.
    if (time > now || time <= 0) {
      return "never";
    }

    final long diff = now - time;
    if (diff < MINUTE_MILLIS) {
      return "just now";
    } else if (diff < 2 * MINUTE_MILLIS) {
      return "a minute ago";
    } else if (diff < 50 * MINUTE_MILLIS) {
      // Integer division truncates, e.g. 7.9 minutes gives "7 minutes ago"; 50 to 89 minutes reads
      // "an hour ago".
      return diff / MINUTE_MILLIS + " minutes ago";
    } else if (diff < 90 * MINUTE_MILLIS) {
      return "an hour ago";
    } else if (diff < 24 * HOUR_MILLIS) {
      return diff / HOUR_MILLIS + " hours ago";
    } else if (diff < 48 * HOUR_MILLIS) {
      return "yesterday";
    } else {
      // 71 hours still reads "yesterday"; 72 hours gives "3 days ago".
      return diff / DAY_MILLIS + " days ago";
    }
  }


  private static final int SECOND_MILLIS = 1000;
  private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
  private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
  /**
   * 86,400,000 fits in an int. diff is a long, so the divisions above stay in long arithmetic.
   */
  private static final int DAY_MILLIS = 24 * HOUR_MILLIS;
}
