/*
 * Callback whose behaviour is fixed by kind at construction. Kind 0 copies the update's width and
 * height into a held format that lacks a width. Kind 1 passes the update to a ResultCallback2.
 */
package unnamed;

public final class ConsumerDispatcher implements EventConsumer {
   public final byte kind;
   public final UpdateEvent update;

   public ConsumerDispatcher(ConsumerHolder owner, UpdateEvent update) {
      this.kind = 0;
      this.update = update;
   }

   public ConsumerDispatcher(UpdateEvent update) {
      this.kind = 1;
      this.update = update;
   }

   @Override
   public final void invoke(Object event) {
      byte kind = this.kind;
      UpdateEvent update = this.update;
      switch(kind) {
         case 0:
            // For kind 0 the event must be an EventHolder, or the cast throws. A holder without an
            // installation is left untouched.
            EventHolder holder = (EventHolder)((RawEvent)event);
            TypedHolder2 installation = holder.installation;
            if (installation != null) {
               Format format = (Format)installation.primary;
               // Only a format without a known width takes the size from the update.
               if (format.width == -1) {
                  FormatBuilder builder = format.toBuilder();
                  builder.width = update.width;
                  builder.height = update.height;
                  Format updated = new Format(builder);
                  // A new holder is built around the rebuilt format, keeping the same secondary
                  // string. The installation is replaced, not mutated.
                  TypedHolder2 replacement = new TypedHolder2(updated, (String)installation.secondary, (byte)17);
                  holder.installation = replacement;
               }
            }

            int width = update.width;
            break;
         default:
            ((ResultCallback2)event).onResult(update);
      }
   }
}
