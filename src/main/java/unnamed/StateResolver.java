/*
 * Wraps plain values or suspend functions in NavigationRecords, and resolves a record against an
 * existing ValueSource. The existing source is reused when its kind and content still fit the
 * record; otherwise a new dynamic, computed or static source is built. getState returns the
 * default holder built from the constructor's factory.
 */
package unnamed;

public abstract class StateResolver {
   public final DefaultSource stateHolder;

   public StateResolver(Action2 defaultFactory) {
      super();
      this.stateHolder = new DefaultSource(defaultFactory);
   }

   public final NavigationRecord wrapFunction(SuspendFunction1 function) {
      return new NavigationRecord(this, null, false, null, function, false);
   }

   public NavigationRecord wrapValue(Object value) {
      return new NavigationRecord(this, value, value == null, null, null, true);
   }

   public ValueSource getState() {
      return stateHolder;
   }

   // Reuses the current holder while it still fits the record, otherwise builds a new one.
   public final ValueSource resolveState(NavigationRecord normalizedDestination, ValueSource currentDestination) {
      ValueSource replacedState = null;
      // A dynamic source is reused only for a dynamic record, and its state is updated in place
      // with the record's value.
      if (currentDestination instanceof DynamicSource) {
         DynamicSource candidate = (DynamicSource) currentDestination;
         if (normalizedDestination.dynamic) {
            replacedState = candidate;
            candidate.state.setValue(normalizedDestination.getValue());
         }
      } else {
         if (currentDestination instanceof StaticSource) {
            StaticSource candidate = (StaticSource) currentDestination;
            // A static source is kept only if the record carries a value (an explicit null or a
            // non-null initial value), is not dynamic, and its value equals the stored one;
            // otherwise it is replaced.
            if (!(normalizedDestination.explicitNull || normalizedDestination.initialValue != null) || normalizedDestination.dynamic || !Objects2.areEqual(normalizedDestination.getValue(), candidate.value)) {
               candidate = null;
            }
            replacedState = candidate;
         } else if (currentDestination instanceof ComputedSource) {
            ComputedSource candidate = (ComputedSource) currentDestination;
            // A computed source is kept only for the very same function instance, compared by
            // reference.
            if (normalizedDestination.compute == candidate.compute) {
               replacedState = candidate;
            }
         }
      }

      if (replacedState == null) {
         if (normalizedDestination.dynamic) {
            Object initialValue = normalizedDestination.initialValue;
            EqualityPolicy policy = (EqualityPolicy) normalizedDestination.policy;
            // A record without a policy falls back to JobKey.DEFAULT_POLICY.
            if (policy == null) {
               policy = JobKey.DEFAULT_POLICY;
            }

            return new DynamicSource(new MutableState3(initialValue, policy));
         }

         SuspendFunction1 producer = normalizedDestination.compute;
         // A non-dynamic record with a producer becomes a ComputedSource, and one without a
         // producer becomes a StaticSource holding its value.
         return producer != null ? new ComputedSource(producer) : new StaticSource(normalizedDestination.getValue());
      }

      return replacedState;
   }
}
