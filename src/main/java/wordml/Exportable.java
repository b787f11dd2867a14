package wordml;

/**
 * Marks a part that is written out as XML.
 */
public interface Exportable {
}
