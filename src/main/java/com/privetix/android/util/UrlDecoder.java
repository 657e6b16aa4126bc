/*
 * Decodes %XX and %uXXXX escapes into characters and copies other text as is; each '%' must be
 * followed by a full escape, or parsing throws.
 */
package com.privetix.android.util;

public class UrlDecoder {
	public static String urlDecode(String s) {
		StringBuffer buf = new StringBuffer();
		buf.ensureCapacity(s.length());
		int start = 0, foundAt = -1;

		// E.g. "a%20b": "a" is copied, "%20" becomes a space, then "b" is copied to the end.
		for (;; start = foundAt + 1) {
			if (start < s.length() && (s.indexOf("%", start) == start)
					&& s.charAt(start + 1) == 'u') {
				buf.append((char) Integer.parseInt(s.substring(start + 2,
						start + 6), 16));
				foundAt = start + 5;
			} else if (start < s.length()
					&& (s.indexOf("%", start) == start)) {
				buf.append((char) Integer.parseInt(s.substring(start + 1,
						start + 3), 16));
				foundAt = start + 2;
			}

			else if ((foundAt = s.indexOf("%", start)) == -1) {
				buf.append(s.substring(start));
				break;
			} else {
				buf.append(s.substring(start, foundAt));
				// the next pass starts at the '%'
				foundAt--;
			}
		}

		return new String(buf.toString());
	}
}
