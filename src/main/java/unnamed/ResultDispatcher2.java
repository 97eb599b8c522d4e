/*
 * Routes a result to the callback or back to the repository, depending on kind. Kind 0 reads an
 * ErrorResult: a non-empty pendingToken is delivered at once with its hints, otherwise the token,
 * id and expiry become an ItemIdentifier that goes to repository.execute with confirmed false. Any
 * other kind reads a SuccessResult and passes on its own confirmed value.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

public final class ResultDispatcher2 implements ResultListener {
   public final byte kind;
   public final ResultSink callback;
   public final Repository repository;

   public ResultDispatcher2(Repository repository, ResultSink callback, byte kind) {
      this.kind = kind;
      this.callback = callback;
      this.repository = repository;
   }

   @Override
   public final void onResult(TagBuilder result) {
      switch (this.kind) {
      case 0: {
         ErrorResult errorResult = (ErrorResult) result;
         // TextUtils.isEmpty is true for null as well as "", so a missing pendingToken also takes
         // the execute path.
         boolean empty = TextUtils.isEmpty(errorResult.pendingToken);
         ResultSink callback = this.callback;
         if (!empty) {
            String pendingToken = errorResult.pendingToken;
            ArrayList hints = errorResult.hints;
            callback.deliver(new ResultSink(pendingToken, hints, null));
         } else {
            String token = errorResult.token;
            String id = errorResult.id;
            Long expiry = errorResult.expiry;
            ItemIdentifier identifier = new ItemIdentifier(expiry, token, id);
            Boolean confirmed = Boolean.FALSE;
            // This dispatcher is passed along with the callback, so the repository receives it as
            // the listener for the follow-up call.
            this.repository.execute(identifier, null, null, confirmed, null, callback, this);
         }
         return;
      }
      default: {
         SuccessResult successResult = (SuccessResult) result;
         String token = successResult.token;
         String id = successResult.id;
         Long expiry = successResult.expiry;
         ItemIdentifier identifier = new ItemIdentifier(expiry, token, id);
         Boolean confirmed = successResult.confirmed;
         this.repository.execute(identifier, null, null, confirmed, null, this.callback, this);
         return;
      }
      }
   }

   @Override
   public final void onError(String message) {
      ResultSink callback = this.callback;
      // Both branches report the same error, so kind does not change failure handling.
      switch (this.kind) {
      case 0:
         callback.fail(Errors.fromMessage(message));
         return;
      default:
         callback.fail(Errors.fromMessage(message));
         return;
      }
   }
}
