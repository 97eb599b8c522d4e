/*
 * Base class for geofencing API calls; it carries an operation-type byte and turns a failure
 * status into the call's result by returning that status itself.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.zzbi;

public abstract class GeofenceOperation extends zzbi {

   public final byte operationType;

   public GeofenceOperation(GoogleApiClient client, byte operationType) {
      super(client);
      this.operationType = operationType;
   }

   @Override
   public final Result createFailedResult(Status status) {
      byte type = this.operationType;
      return status;
   }
}
