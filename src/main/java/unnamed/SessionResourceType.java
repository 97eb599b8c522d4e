/*
 * Names three kinds of session resource, CAMERA, SCOPE and THREAD, with no extra fields or
 * methods.
 */
package unnamed;

public enum SessionResourceType {

    CAMERA,

    SCOPE,

    THREAD;
    
}
