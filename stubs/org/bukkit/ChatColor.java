// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'),
    GRAY('7'), DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'),
    WHITE('f'), MAGIC('k'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'), ITALIC('o'), RESET('r');

    public static final char COLOR_CHAR = '\u00a7';
    private static final String CODES = "0123456789abcdefklmnorABCDEFKLMNOR";
    private static final Pattern STRIP = Pattern.compile("(?i)" + COLOR_CHAR + "[0-9a-fk-or]");

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public char getChar() {
        return code;
    }

    @Override
    public String toString() {
        return "" + COLOR_CHAR + code;
    }

    /**
     * Upper-case codes match here because the character is lowered first; Bukkit's lookup is keyed
     * by the exact character.
     */
    public static ChatColor getByChar(char c) {
        char lower = Character.toLowerCase(c);
        for (ChatColor color : values()) {
            if (color.code == lower) {
                return color;
            }
        }
        return null;
    }

    public static String translateAlternateColorCodes(char alt, String text) {
        char[] b = text.toCharArray();
        for (int i = 0; i < b.length - 1; i++) {
            if (b[i] == alt && CODES.indexOf(b[i + 1]) >= 0) {
                b[i] = COLOR_CHAR;
                b[i + 1] = Character.toLowerCase(b[i + 1]);
            }
        }
        return new String(b);
    }

    public static String stripColor(String text) {
        return text == null ? null : STRIP.matcher(text).replaceAll("");
    }

    public static String getLastColors(String text) {
        StringBuilder result = new StringBuilder();
        for (int i = text.length() - 2; i >= 0; i--) {
            ChatColor c = text.charAt(i) == COLOR_CHAR ? getByChar(text.charAt(i + 1)) : null;
            if (c != null) {
                result.insert(0, c);
                if (c.ordinal() <= WHITE.ordinal() || c == RESET) {
                    break;
                }
            }
        }
        return result.toString();
    }
}
