/*
 * Two text node kinds, editable and static, with ordinals 0 and 1.
 */
package unnamed;

public enum TextNodeType {
   EditableText,
   StaticText;
}
