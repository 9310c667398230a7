/*
 * Static string helpers with no shared state: split cuts on a literal delimiter,
 * replaceAllOccurrences substitutes literal text, and removeHtml turns HTML fragments into plain
 * text. It normalises breaks, cuts out tags and then passes the rest through decodeEntities, which
 * applies a fixed table of replacements in sequence.
 */
import java.util.Hashtable;
import java.util.Vector;

public final class StringUtils
{
	static
	{
		new Hashtable();
	}

	/**
	 * Always returns at least one element, and both arguments must be non-null. Empty pieces are
	 * kept, so split("a,,b,", ",") gives "a", "", "b" and "" (four elements).
	 */
	public static String[] split(String str, String delim)
	{
		Vector stringVector = new Vector();
		int index = str.indexOf(delim);

		while (true)
		{
			if (index >= 0)
			{
				stringVector.addElement(str.substring(0, index));
				str = str.substring(index + delim.length());
				index = str.indexOf(delim);
			}
			else
			{
				stringVector.addElement(str);
				String[] groups = new String[stringVector.size()];
				if (stringVector.size() > 0)
				{
					for (int j = 0; j < stringVector.size(); j++)
					{
						groups[j] = (String) stringVector.elementAt(j);
					}
				}
				return groups;
			}
		}
	}

	/**
	 * A null str or toReplace returns str as is, and a null with deletes the matches. The search
	 * resumes after the inserted text, so replacing "a" with "aa" in "aa" gives "aaaa" instead of
	 * looping.
	 */
	public static String replaceAllOccurrences(String str, String toReplace, String with)
	{
		if(str == null)
		{
			return str;
		}
		else if(toReplace == null)
		{
			return str;
		}
		else
		{
			if(with == null)
			{
				with = "";
			}
		
			int found = str.indexOf(toReplace);
			String res = str;
			while(found != -1)
			{
				res = res.substring(0, found) + with + res.substring(found + toReplace.length());
				found = res.indexOf(toReplace, found + with.length());
			}
			return res;
		}
	}

	/**
	 * Text without '<' is only entity-decoded, not trimmed. Otherwise "</p>" and "<br/>" become
	 * newlines, "<br>" and CDATA markers are removed, and each '<...>' span is cut out:
	 * "<p>Hi</p><b>x" becomes "<p>Hi\n<b>x" and then "Hi\nx". A '<' with no later '>' ends the
	 * loop and the rest is kept, so "a<b" stays "a<b".
	 */
	public static String removeHtml(String text)
	{
		try
		{
			int location = text.indexOf("<");
			if (location == -1)
			{
				return decodeEntities(text);
			}
			String result = "";
			String html = "";

			html = replaceAllOccurrences(text, "</p>", "\n");
			html = replaceAllOccurrences(html, "<br/>", "\n");
			html = replaceAllOccurrences(html, "<br>", "");
			html = replaceAllOccurrences(html, "<![CDATA[", "");
			html = replaceAllOccurrences(html, "]]>", "");
			location = html.indexOf("<", 0);
			// If no tag remains, the result is entity-decoded but not trimmed, e.g. "a<br>&amp;"
			// gives "a&".
			if (location == -1)
			{
				return decodeEntities(html);
			}

			
			// result collects the text before each tag, while html shrinks to whatever follows
			// that tag's first '>'.
			while (location >= 0)
			{
				if (html.indexOf(">", location) == -1)
				{
					// unclosed tag: keep the rest as text
					break;
				}
				result = result + html.substring(0, location);

				location = html.indexOf(">", location);
				html = html.substring(location + 1);
				location = html.indexOf("<", 0);
			}

			result = result + html;

			// Trimming happens before decoding, so a leading "&nbsp;" survives as a space.
			result = result.trim();
			result = decodeEntities(result);
			return result;
		}
		catch (Exception ex)
		{
			// Any exception, including the one raised for a null text, is logged and the input is
			// returned unchanged, so null gives null.
			Logger.error("Error while removing HTML: " + ex.toString());
		}
		return text;
	}

	/**
	 * Replacements run in order and each runs once, so "&amp;" is decoded after "&lt;". "&amp;lt;"
	 * therefore becomes "&lt;", not "<".
	 */
	private static String decodeEntities(String text)
	{
		text = replaceAllOccurrences(text, "&lt;", "<");
		text = replaceAllOccurrences(text, "&gt;", ">");
		text = replaceAllOccurrences(text, "&nbsp;", " ");
		text = replaceAllOccurrences(text, "&amp;", "&");
		text = replaceAllOccurrences(text, "&auml;", "\u00e4");
		text = replaceAllOccurrences(text, "&ouml;", "\u00f6");
		text = replaceAllOccurrences(text, "&quot;", "\"");
		text = replaceAllOccurrences(text, "&lquot;", "'");
		text = replaceAllOccurrences(text, "&ldquo;", "\"");
		text = replaceAllOccurrences(text, "&rdquo;", "\"");
		text = replaceAllOccurrences(text, "&bdquo;", "\u201e");
		text = replaceAllOccurrences(text, "&rquot;", "'");
		text = replaceAllOccurrences(text, "&rsquo;", "'");
		text = replaceAllOccurrences(text, "&lsquo;", "'");
		text = replaceAllOccurrences(text, "&sbquo;", "\u201a");

		// Matching is case-sensitive, so "&#xd;" and "&#xD;" give different results, and numeric
		// entities not listed, such as "&#65;", stay as they are.
		text = replaceAllOccurrences(text, "&#xd;", "\r");
		text = replaceAllOccurrences(text, "&#xD;", " ");
		text = replaceAllOccurrences(text, "&#64;", "@");
		text = replaceAllOccurrences(text, "&#91;", "[");
		text = replaceAllOccurrences(text, "&#92;", "\\");
		text = replaceAllOccurrences(text, "&#93;", "]");
		text = replaceAllOccurrences(text, "&#94;", "^");
		text = replaceAllOccurrences(text, "&#95;", "_");
		text = replaceAllOccurrences(text, "&#96;", "'");
		text = replaceAllOccurrences(text, "&#160;", " ");
		text = replaceAllOccurrences(text, "&#163;", "\u00a3");
		text = replaceAllOccurrences(text, "&#165;", "\u00a5");
		text = replaceAllOccurrences(text, "&#215;", "x");
		text = replaceAllOccurrences(text, "&#233;", "\u00e9");
		text = replaceAllOccurrences(text, "&#8206;", "");
		text = replaceAllOccurrences(text, "&#8211;", "-");
		text = replaceAllOccurrences(text, "&#8211;", "\u2014");
		text = replaceAllOccurrences(text, "&#8212;", "\u2014");
		text = replaceAllOccurrences(text, "&#8213;", "\u2014");
		text = replaceAllOccurrences(text, "&#8214;", "\u2014");
		text = replaceAllOccurrences(text, "&#8215;", "\u2014");
		text = replaceAllOccurrences(text, "&#8216;", "'");
		text = replaceAllOccurrences(text, "&#8217;", "'");
		text = replaceAllOccurrences(text, "&#8220;", "\"");
		text = replaceAllOccurrences(text, "&#8221;", "\"");
		text = replaceAllOccurrences(text, "&#8230;", "...");
		text = replaceAllOccurrences(text, "&#8242;", "\u2032");
		text = replaceAllOccurrences(text, "&#8243;", "\u2033");

		text = replaceAllOccurrences(text, "&#34;", "\"");
		text = replaceAllOccurrences(text, "&#35;", "#");
		text = replaceAllOccurrences(text, "&#36;", "$");
		text = replaceAllOccurrences(text, "&#37;", "%");
		// Because "&amp;" was decoded earlier, "&amp;#38;" first becomes "&#38;" and then "&"
		// here.
		text = replaceAllOccurrences(text, "&#38;", "&");
		text = replaceAllOccurrences(text, "&#39;", "'");
		text = replaceAllOccurrences(text, "&#034;", "\"");
		text = replaceAllOccurrences(text, "&#035;", "#");
		text = replaceAllOccurrences(text, "&#036;", "$");
		text = replaceAllOccurrences(text, "&#037;", "%");
		text = replaceAllOccurrences(text, "&#038;", "&");
		text = replaceAllOccurrences(text, "&#039;", "'");

		text = replaceAllOccurrences(text, "&#145;", "'");
		text = replaceAllOccurrences(text, "&#176;", "\u00b0");
		text = replaceAllOccurrences(text, "&#180;", "'");
		text = replaceAllOccurrences(text, "&deg;", "\u00b0");
		text = replaceAllOccurrences(text, "&copy;", "\u00a9");
		text = replaceAllOccurrences(text, "&egrave;", "e");

		text = replaceAllOccurrences(text, "\u00c3\u00a4", "\u00e4");
		text = replaceAllOccurrences(text, "\u00c3\u00b6", "\u00f6");
		text = replaceAllOccurrences(text, "\u00e2??", "'");
		text = replaceAllOccurrences(text, "\u00e2\u201a\u00ac", "\u20ac");
		text = replaceAllOccurrences(text, "\uffc3\uffa2\uffc2\uff82\uffc2\uffac", "");
		text = replaceAllOccurrences(text, "\u0091", "");

		text = replaceAllOccurrences(text, "" + "\u00e2" + "\u0080" + "\u0099", "'");
		text = replaceAllOccurrences(text, "" + "\u00e2" + "\u0080" + "\u00a6", "...");
		text = replaceAllOccurrences(text, "" + "\u00e2" + "\u0080" + "\u009c", "\"");
		text = replaceAllOccurrences(text, "" + "\u00e2" + "\u0080" + "\u009d", "\"");

		return text;
	}

}
