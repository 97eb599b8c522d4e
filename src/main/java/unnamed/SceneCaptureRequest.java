/*
 * Value object tying an output file and an optional preview file to a completion listener and a
 * shared encoding-started flag.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SceneCaptureRequest {
    public final File outputFile;
    public final File scenePreviewFile;
    public final Listener completion;
    /**
     * Mutable flag shared by reference. AtomicBoolean keeps Object's identity-based equals and
     * hashCode, so flipping the flag never changes this request's equality or hash.
     */
    public final AtomicBoolean encodingStarted;

    public SceneCaptureRequest(File file, File file2, Listener completion, AtomicBoolean encodingStarted) {
        this.outputFile = file;
        this.scenePreviewFile = file2;
        this.completion = completion;
        this.encodingStarted = encodingStarted;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SceneCaptureRequest)) {
            return false;
        }
        SceneCaptureRequest sceneCaptureRequest = (SceneCaptureRequest) other;
        // Files compare by value, while completion and encodingStarted compare by identity. Two
        // requests are therefore equal only when they share the same listener and flag objects.
        return Objects2.areEqual(this.outputFile, sceneCaptureRequest.outputFile) && Objects2.areEqual(this.scenePreviewFile, sceneCaptureRequest.scenePreviewFile) && this.completion == sceneCaptureRequest.completion && this.encodingStarted.equals(sceneCaptureRequest.encodingStarted);
    }

    @Override
    public int hashCode() {
        int iHashCode = this.outputFile.hashCode() * 31;
        File file = this.scenePreviewFile;
        // Folds the four parts as ((output*31 + preview)*31 + completion)*31 + flag, with a null
        // preview file counting as 0. outputFile, completion and encodingStarted must be non-null
        // here.
        return this.encodingStarted.hashCode() + ((this.completion.hashCode() + ((file == null ? 0 : file.hashCode()) + iHashCode) * 31) * 31);
    }

    @Override
    public String toString() {
        return "SceneCaptureRequest(outputFile=" + this.outputFile + ", scenePreviewFile=" + this.scenePreviewFile + ", completion=" + this.completion + ", encodingStarted=" + this.encodingStarted + ")";
    }
}
