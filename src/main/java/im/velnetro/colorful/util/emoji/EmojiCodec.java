/*
 * Turns an emoji marker into its characters: the [e] and [/e] tags and everything up to the first
 * underscore are dropped, and the rest is read as one hex code point, or as two when it has six or
 * more characters.
 */
package im.velnetro.colorful.util.emoji;

public class EmojiCodec {

    private static final String TAG = EmojiCodec.class.getSimpleName();

    public static String decode(String unicode) {
        String decodedString;

        // remove [e][/e]
        unicode = unicode.replace("[e]", "").replace("[/e]", "");

        // remove xxx_
        unicode = unicode.substring(unicode.indexOf("_") + 1);

        if (unicode.length() < 6) { // represented by a single character
            decodedString = new String(Character.toChars(Integer.parseInt(unicode, 16)));
        } else { // represents by two character's
            // Example: "x_1f1e8_1f1f3" leaves "1f1e8_1f1f3", which splits into two code points
            // joined as four UTF-16 chars; any parts after the second are ignored.
            String[] unicodes = unicode.split("_");
            char[] first = Character.toChars(Integer.parseInt(unicodes[0], 16));
            char[] second = Character.toChars(Integer.parseInt(unicodes[1], 16));

            char[] combined = new char[first.length + second.length];
            for (int i = 0; i < first.length; i++) {
                combined[i] = first[i];
            }
            for (int i = first.length; i < combined.length; i++) {
                combined[i] = second[i - first.length];
            }

            decodedString = new String(combined);
        }

        return decodedString;
    }

}
