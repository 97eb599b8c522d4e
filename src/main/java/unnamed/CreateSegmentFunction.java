/*
 * Function object named createSegment with arity 2 and owner cd8, whose invoke turns a numeric id
 * and a previous dd8 into a new dd8.
 */
package unnamed;

public final class CreateSegmentFunction extends nm3 implements am3 {
   public static final CreateSegmentFunction createSegment = new CreateSegmentFunction("createSegment", 2, 1, cd8.class, "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;");

   public CreateSegmentFunction(String name, int arity, int flags, Class owner, String signature) {
      super(name, arity, flags, owner, signature);
   }

   @Override
   public final Object invoke(Object id, Object prev) {
      // Any Number id is narrowed with longValue, and the new segment gets this id, the given
      // previous segment and 0.
      long segmentId = ((Number)id).longValue();
      dd8 previous = (dd8)prev;
      int ignored = cd8.a;
      return new dd8(segmentId, previous, 0);
   }
}
