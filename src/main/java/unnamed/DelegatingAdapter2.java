/*
 * Passes its source and sink on to HttpClientHolder and adds nothing else.
 */
package unnamed;

public final class DelegatingAdapter2 extends HttpClientHolder {
   public DelegatingAdapter2(ValueSource source, ValueSink sink) {
      super(source, sink);
   }
}
