/*
 * One step that adds a tag string and returns a builder, and may fail with ParseException.
 */
package unnamed;

public interface TagBuilder {
    TagBuilder tag(String str) throws ParseException;
}
