/*
 * Gathers scan work behind one object. execute hands an archive to the scanner, and isRecoverable
 * accepts only out-of-space errors. observeProgress and observeResults each build a
 * ScanUploadLambda over the shared part list, wrap it in e82, pass it through qqa.C with qd2.c and
 * map it with ScanFlowMapper. They differ only in their argument and in the tags 9/18 versus
 * 10/17. observeSession instead wraps a SessionObserveLambda over the repository.
 */
package unnamed;

public final class ScanFeature {
   public final UploadPartList scope;
   public final PartUploader repository;
   public final MultiRoleHolder scanner;
   public final StorageChecker errorHandler;

   public ScanFeature(MultiRoleHolder scanner, PartUploader repository, UploadPartList scope, StorageChecker errorHandler) {
      super();
      this.scanner = scanner;
      this.repository = repository;
      this.scope = scope;
      this.errorHandler = errorHandler;
   }

   // Priority 3 is the debug level
   public static void log(String message) {
      AppLogger.log(3, "feature.scan", message);
   }

   public final Object execute(ArchiveSource source, MultiCaseSuspendLambda lambda, SuspendRestartContinuation continuation) throws ExtractionException {
      return this.scanner.packageArchive(source, lambda, continuation);
   }

   public final boolean isRecoverable(ExtractionException error) {
      return StorageChecker.isOutOfSpaceError(error);
   }

   public final tc3 observeProgress(UploadParams params) {
      UploadPartList scope = this.scope;
      ScanUploadLambda lambda = new ScanUploadLambda(scope, params, null, (byte)9);
      e82 flow = new e82(lambda, (byte)8);
      te2 dispatcher = lm2.a;
      return ji7.k(qqa.C(flow, qd2.c), new ScanFlowMapper((byte)18));
   }

   public final tc3 observeResults(LocalUploadCompleteRequest request) {
      UploadPartList scope = this.scope;
      ScanUploadLambda lambda = new ScanUploadLambda(scope, request, null, (byte)10);
      e82 flow = new e82(lambda, (byte)8);
      te2 dispatcher = lm2.a;
      return ji7.k(qqa.C(flow, qd2.c), new ScanFlowMapper((byte)17));
   }

   public final kj1 observeSession(SessionRequest request) {
      return x48.r(new SessionObserveLambda(this.repository, request, null));
   }
}
