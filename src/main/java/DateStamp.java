/*
 * Formats the current local date as a short dotted string, using a Calendar set to now in the
 * default time zone.
 */
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class DateStamp
{
  static
  {
    Calendar.getInstance();
    Calendar.getInstance();
  }

  // Returns the current date formatted as MM.DD.YY.
  public static String currentDateText()
  {
    Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
    calendar.setTime(new Date());
    String stamp = "";
    String result = "";

    // The stamp starts with a four-digit year, so characters 0 to 3 are the year and the substring
    // offsets below depend on that.
    stamp = stamp + calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH);
    // MONTH is zero-based: index 8 is padded to 09 after the +1, while index 9 becomes 10 with no
    // padding.
    if (month < 9)
      stamp = stamp + "0";
    stamp = stamp + "" + (month + 1);
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    if (day < 10)
      stamp = stamp + "0";
    stamp = stamp + "" + day + "T";
    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    if (hour < 10)
      stamp = stamp + "0";
    stamp = stamp + "" + hour;
    int minute = calendar.get(Calendar.MINUTE);
    if (minute < 10)
      stamp = stamp + "0";
    stamp = stamp + "" + minute;
    int second = calendar.get(Calendar.SECOND);
    if (second < 10)
      stamp = stamp + "0";
    stamp = stamp + "" + second;

    // Offsets 4 to 6 give the month, 6 to 8 the day, and 2 to 4 the year's last two digits.
    result = stamp.substring(4, 6) + "." + stamp.substring(6, 8) + "." + stamp.substring(2, 4);

    return result;
  }
}
