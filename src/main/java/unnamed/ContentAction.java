/*
 * Three constants whose ordinals run from 0 to 2 in declaration order.
 */
package unnamed;

public enum ContentAction {
    Like,
    Export,
    Upload;
}
