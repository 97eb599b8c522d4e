/*
 * Value holding the outcome of a local upload: the archive result, the request used to create the
 * task, the created task, the completed parts and the notify request. Equality, hashing and the
 * text form cover all five fields in that order.
 */
package unnamed;

import java.util.List;

public final class LocalUploadResult {
    public final ArchiveResult archiveResult;
    public final UploadParams createTaskRequest;
    public final CreatedTask createdTask;
    public final List completedParts;
    public final LocalUploadCompleteRequest notifyRequest;

    public LocalUploadResult(ArchiveResult archiveResult, UploadParams createTaskRequest, CreatedTask createdTask, List completedParts, LocalUploadCompleteRequest notifyRequest) {
        // getClass() throws NullPointerException on null, so the first four arguments must be
        // non-null. notifyRequest gets no such check.
        archiveResult.getClass();
        createTaskRequest.getClass();
        createdTask.getClass();
        completedParts.getClass();
        this.archiveResult = archiveResult;
        this.createTaskRequest = createTaskRequest;
        this.createdTask = createdTask;
        this.completedParts = completedParts;
        this.notifyRequest = notifyRequest;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LocalUploadResult) {
                LocalUploadResult other = (LocalUploadResult) obj;
                if (Objects2.areEqual(archiveResult, other.archiveResult) && Objects2.areEqual(createTaskRequest, other.createTaskRequest) && Objects2.areEqual(createdTask, other.createdTask) && Objects2.areEqual(completedParts, other.completedParts) && notifyRequest.equals(other.notifyRequest)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds the usual 31-multiplier chain: each step adds the next field's hash and
        // multiplies by 31. The list is combined through DistanceUtils.mixHash, and the notify
        // request's hash is added last.
        int hash = archiveResult.hashCode() * 31;
        int hash1 = (createTaskRequest.hashCode() + hash) * 31;
        int hash2 = DistanceUtils.mixHash((createdTask.hashCode() + hash1) * 31, 31, completedParts);
        return notifyRequest.hashCode() + hash2;
    }

    @Override
    public final String toString() {
        // The text is labelled ExecuteLocalUploadResult rather than with the class name.
        return "ExecuteLocalUploadResult(archiveResult=" + archiveResult + ", createTaskRequest=" + createTaskRequest + ", createdTask=" + createdTask
                + ", completedParts=" + completedParts + ", notifyRequest=" + notifyRequest + ")";
    }
}
