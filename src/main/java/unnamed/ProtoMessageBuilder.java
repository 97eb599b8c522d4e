/*
 * Builder that passes the given message to MessageBuilderBase and adds nothing more.
 */
package unnamed;

public final class ProtoMessageBuilder extends MessageBuilderBase {

   public ProtoMessageBuilder(GeneratedMessageLite message) {
      super(message);
   }
}
