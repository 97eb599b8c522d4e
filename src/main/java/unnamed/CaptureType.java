/*
 * Lists three capture kinds, Photo, Video and ArCore, whose declaration order fixes their
 * ordinals.
 */
package unnamed;

public enum CaptureType {
    Photo,
    Video,
    ArCore
}
