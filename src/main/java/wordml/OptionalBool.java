/*
 * Lets writers tell an unset property apart from one explicitly switched off.
 */
package wordml;

/**
 * ST_OnOff with a third state: FALSE leaves the element out, TRUE writes it bare and OFF writes
 * an explicit w:val="0".
 */
public enum OptionalBool {
    TRUE,
    FALSE,
    OFF
}
