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

    // The stamp is built as yyyyMMddTHHmmss with zero padding, so fixed offsets can pick out the
    // fields.
    stamp = stamp + calendar.get(1);
    int month = calendar.get(2);
    // Calendar months run 0 to 11, so month + 1 needs a leading zero exactly when month is below
    // 9.
    if (month < 9)
      stamp = stamp + "0";
    stamp = stamp + "" + (month + 1);
    int day = calendar.get(5);
    if (day < 10)
      stamp = stamp + "0";
    stamp = stamp + "" + day + "T";
    int hour = calendar.get(11);
    if (hour < 10)
      stamp = stamp + "0";
    stamp = stamp + "" + hour;
    int minute = calendar.get(12);
    if (minute < 10)
      stamp = stamp + "0";
    stamp = stamp + "" + minute;
    int second = calendar.get(13);
    if (second < 10)
      stamp = stamp + "0";
    stamp = stamp + "" + second;

    // Offsets 4-6, 6-8 and 2-4 give month, day and two-digit year. The time part is built but not
    // returned.
    result = stamp.substring(4, 6) + "." + stamp.substring(6, 8) + "." + stamp.substring(2, 4);

    return result;
  }
}
