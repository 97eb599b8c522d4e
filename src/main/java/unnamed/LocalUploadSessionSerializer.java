/*
 * Converts ExportJob values to and from a 15-element structured form described by one shared
 * descriptor. b() reads elements by index in a loop, sets a bit in a mask for each element it
 * reads, and passes the mask and all values to the ExportJob constructor. d() writes elements 1 to
 * 5 every time and the other ten only under per-element conditions. c() supplies the element
 * serializers in index order, and e() returns the descriptor built in the static block.
 */
package unnamed;

import java.util.List;

public final class LocalUploadSessionSerializer implements fo3 {
   /**
    * INSTANCE is declared above the static block, so it is already set when the block passes it
    * into the descriptor. Moving the block above this line would pass null.
    */
   public static final LocalUploadSessionSerializer INSTANCE = new LocalUploadSessionSerializer();
   /**
    * Assigned once in the static block and then shared by b(), d() and e().
    */
   private static final nd8 descriptor;

   @Override
   public final Serializer[] c() {
      // Array positions match element indices 0 to 14. Indices 2, 3 and 6 fetch their serializers
      // through getValue on ExportJob.$childSerializers. Elements 7 and 14 are wrapped by y75.m;
      // these are the same two that b() reads with input.x and that d() writes only when they are
      // non-null.
      LazySerializer[] childSerializers = ExportJob.$childSerializers;
      return new Serializer[]{(Serializer)d74.a, (Serializer)ry8.a, (Serializer)childSerializers[2].getValue(), (Serializer)childSerializers[3].getValue(), (Serializer)ry8.a, (Serializer)r25.a, (Serializer)childSerializers[6].getValue(), (Serializer)y75.m((Serializer)LocalUploadSessionVideoSerializer.INSTANCE), (Serializer)uo0.a, (Serializer)uo0.a, (Serializer)uo0.a, PhotoCaptureSummarySerializer.INSTANCE, (Serializer)EntitlementSerializer.INSTANCE, (Serializer)DraftStateSerializer.INSTANCE, (Serializer)y75.m((Serializer)CaptureTimerSettingsSerializer.INSTANCE)};
   }

   @Override
   public final Object b(cb2 decoder) {
      nd8 descriptor = LocalUploadSessionSerializer.descriptor;
      mt1 input = decoder.c(descriptor);
      LazySerializer[] childSerializers = ExportJob.$childSerializers;
      long createdAtMillis = 0L;
      CaptureTimerSettings captureTimer = null;
      DraftState legacySource = null;
      Entitlement draftState = null;
      PhotoCaptureSummary photoCaptureSummary = null;
      // Elements can arrive in any order. Each pass reads the element at the returned index, and
      // index -1 ends the loop.
      boolean reading = true;
      List photos = null;
      FileInfo video = null;
      // Each element read sets bit 1 << index. For example, reading only elements 1 to 5 gives 2 +
      // 4 + 8 + 16 + 32 = 62, and reading all 15 gives 32767.
      int mask = 0;
      int version = 0;
      String sessionId = null;
      CreateType createType = null;
      MediaType3 mediaKind = null;
      String sessionDir = null;
      boolean sceneMode = false;
      boolean draftRetake = false;
      boolean fromCapture = false;

      while (reading) {
         int index = input.i(descriptor);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               version = input.s(descriptor, 0);
               mask |= 1;
               break;
            case 1:
               sessionId = input.n(descriptor, 1);
               mask |= 2;
               break;
            case 2:
               createType = (CreateType)input.r(descriptor, 2, (Serializer)childSerializers[2].getValue(), createType);
               mask |= 4;
               break;
            case 3:
               mediaKind = (MediaType3)input.r(descriptor, 3, (Serializer)childSerializers[3].getValue(), mediaKind);
               mask |= 8;
               break;
            case 4:
               sessionDir = input.n(descriptor, 4);
               mask |= 16;
               break;
            case 5:
               createdAtMillis = input.D(descriptor, 5);
               mask |= 32;
               break;
            case 6:
               photos = (List)input.r(descriptor, 6, (Serializer)childSerializers[6].getValue(), photos);
               mask |= 64;
               break;
            case 7:
               video = (FileInfo)input.x(descriptor, 7, LocalUploadSessionVideoSerializer.INSTANCE, video);
               mask |= 128;
               break;
            case 8:
               sceneMode = input.z(descriptor, 8);
               mask |= 256;
               break;
            case 9:
               draftRetake = input.z(descriptor, 9);
               mask |= 512;
               break;
            case 10:
               fromCapture = input.z(descriptor, 10);
               mask |= 1024;
               break;
            case 11:
               photoCaptureSummary = (PhotoCaptureSummary)input.r(descriptor, 11, PhotoCaptureSummarySerializer.INSTANCE, photoCaptureSummary);
               mask |= 2048;
               break;
            case 12:
               draftState = (Entitlement)input.r(descriptor, 12, EntitlementSerializer.INSTANCE, draftState);
               mask |= 4096;
               break;
            case 13:
               legacySource = (DraftState)input.r(descriptor, 13, DraftStateSerializer.INSTANCE, legacySource);
               mask |= 8192;
               break;
            case 14:
               captureTimer = (CaptureTimerSettings)input.x(descriptor, 14, CaptureTimerSettingsSerializer.INSTANCE, captureTimer);
               mask |= 16384;
               break;
            default:
               // Any index outside 0 to 14 is handed to throwUnknownField, and null is returned
               // instead of a job. This early return skips the input.a call below.
               CrashReportEnqueuer.throwUnknownField(index);
               return null;
         }
      }

      // Called once, after the loop ends and before the job is built.
      input.a(descriptor);
      // The mask comes first, then the values in index order. Elements that were never read keep
      // their local starting values of 0, null or false.
      return new ExportJob(mask, version, sessionId, createType, mediaKind, sessionDir, createdAtMillis, photos, video, sceneMode, draftRetake, fromCapture, photoCaptureSummary, draftState, legacySource, captureTimer);
   }

   @Override
   public final void d(ax2 encoder, Object value) {
      // A value that is not an ExportJob fails this cast with a ClassCastException.
      ExportJob job = (ExportJob)value;
      CaptureTimerSettings captureTimer = job.captureTimer;
      int version = job.version;
      nd8 descriptor = LocalUploadSessionSerializer.descriptor;
      nt1 output = encoder.c(descriptor);
      LazySerializer[] childSerializers = ExportJob.$childSerializers;
      // Optional elements are written only when they differ from their defaults.
      if (output.f(descriptor) || version != 1) {
         output.u(0, version, descriptor);
      }
      DraftState legacySource = job.legacySource;
      Entitlement draftState = job.draftState;
      PhotoCaptureSummary photoCaptureSummary = job.photoCaptureSummary;
      boolean fromCapture = job.fromCapture;
      boolean draftRetake = job.draftRetake;
      boolean sceneMode = job.sceneMode;
      FileInfo video = job.video;
      List photos = job.photos;
      // Elements 1 to 5 are written unconditionally, matching the false flag each one gets in the
      // static block.
      output.v(descriptor, 1, job.sessionId);
      output.o(descriptor, 2, (Serializer)childSerializers[2].getValue(), job.createType);
      output.o(descriptor, 3, (Serializer)childSerializers[3].getValue(), job.mediaKind);
      output.v(descriptor, 4, job.sessionDir);
      output.j(descriptor, 5, job.createdAtMillis);
      // photos is skipped only when output.f(descriptor) is false and ci1.q(photos, kw2.a) holds.
      if (output.f(descriptor) || !ci1.q(photos, kw2.a)) {
         output.o(descriptor, 6, (Serializer)childSerializers[6].getValue(), photos);
      }
      if (output.f(descriptor) || video != null) {
         output.y(descriptor, 7, LocalUploadSessionVideoSerializer.INSTANCE, video);
      }
      if (output.f(descriptor) || sceneMode) {
         output.n(descriptor, 8, sceneMode);
      }
      if (output.f(descriptor) || draftRetake) {
         output.n(descriptor, 9, draftRetake);
      }
      if (output.f(descriptor) || fromCapture) {
         output.n(descriptor, 10, fromCapture);
      }
      // The values compared against here and in the next two checks are new instances built on
      // every call: PhotoCaptureSummary(null), Entitlement() and DraftState().
      if (output.f(descriptor) || !ci1.q(photoCaptureSummary, new PhotoCaptureSummary(null))) {
         output.o(descriptor, 11, PhotoCaptureSummarySerializer.INSTANCE, photoCaptureSummary);
      }
      if (output.f(descriptor) || !ci1.q(draftState, new Entitlement())) {
         output.o(descriptor, 12, EntitlementSerializer.INSTANCE, draftState);
      }
      if (output.f(descriptor) || !ci1.q(legacySource, new DraftState())) {
         output.o(descriptor, 13, DraftStateSerializer.INSTANCE, legacySource);
      }
      if (output.f(descriptor) || captureTimer != null) {
         output.y(descriptor, 14, CaptureTimerSettingsSerializer.INSTANCE, captureTimer);
      }
      // Called last, after every element has been considered.
      output.a(descriptor);
   }

   @Override
   public final nd8 e() {
      return descriptor;
   }

   static {
      // The 15 names are listed in the order of indices 0 to 14 used by b() and d(). The flag is
      // true for 0 and 6 to 14, which are exactly the elements d() may leave out, and false for 1
      // to 5.
      o77 elements = new o77("com.altetra.feature.scan.impl.media.LocalUploadSessionManifest", INSTANCE, 15);
      elements.k("version", true);
      elements.k("sessionId", false);
      elements.k("createType", false);
      elements.k("mediaKind", false);
      elements.k("sessionDir", false);
      elements.k("createdAtMillis", false);
      elements.k("photos", true);
      elements.k("video", true);
      elements.k("sceneMode", true);
      elements.k("draftRetake", true);
      elements.k("fromCapture", true);
      elements.k("photoCaptureSummary", true);
      elements.k("draftState", true);
      elements.k("legacySource", true);
      elements.k("captureTimer", true);
      descriptor = elements;
   }
}
