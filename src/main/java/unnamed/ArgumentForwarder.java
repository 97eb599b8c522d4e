/*
 * Passes a DefaultMessage unchanged to the MessageBuilderBase constructor, adding nothing of its
 * own.
 */
package unnamed;

public final class ArgumentForwarder extends MessageBuilderBase {
   public ArgumentForwarder(DefaultMessage message) {
      super(message);
   }
}
