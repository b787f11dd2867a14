/*
 * Maps the docx model enums to the exact strings written as XML attribute values. Five overloads
 * use fixed switch tables, and NumberFormat derives its string from the constant name instead. Any
 * constant without a case falls through to "none", and a null argument throws NullPointerException
 * from the switch.
 */
package docx;

import docx.fonts.ThemeFont;
import docx.notes.FootnotePosition;
import docx.notes.FootnoteType;
import docx.notes.NumberRestart;
import docx.wordml.core.model.NumberFormat;
import wordml.model.TextDirection;

/**
 * Turns the docx enums into their ST_* attribute values (ECMA-376). Callers leave NONE out.
 */
public class AttributeValues {

    public static String of(ThemeFont font) {
        return switch (font) {
            case MAJOR_EAST_ASIA -> "majorEastAsia";
            // Complex-script theme fonts take the Bidi suffix, not ComplexScript.
            case MAJOR_COMPLEX_SCRIPT -> "majorBidi";
            case MAJOR_ASCII -> "majorAscii";
            case MAJOR_HIGH_ANSI -> "majorHAnsi";
            case MINOR_EAST_ASIA -> "minorEastAsia";
            case MINOR_COMPLEX_SCRIPT -> "minorBidi";
            case MINOR_ASCII -> "minorAscii";
            case MINOR_HIGH_ANSI -> "minorHAnsi";
            default -> "none";
        };
    }

    public static String of(FootnoteType type) {
        return switch (type) {
            case CONTINUATION_NOTICE_SEPARATOR -> "continuationNotice";
            case CONTINUATION_SEPARATOR -> "continuationSeparator";
            case NORMAL -> "normal";
            case SEPARATOR -> "separator";
            default -> "none";
        };
    }

    /** UPPER_ROMAN is written upperRoman. */
    public static String of(NumberFormat format) {
        // Builds camel case from the constant name: CARDINAL_TEXT splits into cardinal and text,
        // the first part stays lowercase and each later part gets a capital, giving cardinalText;
        // NONE gives none.
        String val = "";
        for (String part : format.name().toLowerCase().split("_")) {
            val += val.isEmpty() ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1);
        }
        return val;
    }

    public static String of(NumberRestart restart) {
        return switch (restart) {
            case CONTINUOUS -> "continuous";
            case EACH_PAGE -> "eachPage";
            // The section constant is written in the short form eachSect.
            case EACH_SECTION -> "eachSect";
            default -> "none";
        };
    }

    public static String of(FootnotePosition position) {
        return switch (position) {
            case BENEATH_TEXT -> "beneathText";
            // End of document and end of section become docEnd and sectEnd.
            case END_OF_DOCUMENT -> "docEnd";
            case PAGE_BOTTOM -> "pageBottom";
            case END_OF_SECTION -> "sectEnd";
            default -> "none";
        };
    }

    public static String of(TextDirection direction) {
        return switch (direction) {
            case BOTTOM_TOP_LEFT_RIGHT -> "btLr";
            case LEFT_RIGHT_TOP_BOTTOM -> "lrTb";
            // Constants ending in ROTATED add a trailing V to their base value, as lrTb becomes
            // lrTbV.
            case LEFT_RIGHT_TOP_BOTTOM_ROTATED -> "lrTbV";
            case TOP_BOTTOM_LEFT_RIGHT_ROTATED -> "tbLrV";
            case TOP_BOTTOM_RIGHT_LEFT -> "tbRl";
            case TOP_BOTTOM_RIGHT_LEFT_ROTATED -> "tbRlV";
            default -> "none";
        };
    }
}
