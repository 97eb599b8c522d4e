/*
 * Action whose variant 0 opens a file session, while any other variant reads the current value
 * back. Variant 0 turns the producer's file into canonical form, claims its absolute path in the
 * shared REGISTRY, and then builds a FileSession from the store, a coordinator that the callback
 * makes for that file, and a FileLambda. Other variants return current from the view model's
 * FileSession state.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Set;

public final class DataStoreFileFactory implements Action2 {
    public final byte variant;
    public final PaymentViewModel viewModel;

    public DataStoreFileFactory(PaymentViewModel paymentViewModel, byte b) {
        this.variant = b;
        this.viewModel = paymentViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ObserverRegistration observerRegistration = this.viewModel.registration;
                File canonicalFile;
                try {
                    // Canonical form makes different spellings of one path, such as "a/../b" and
                    // "b", claim the same registry key.
                    canonicalFile = ((File) observerRegistration.fileProducer.invoke()).getCanonicalFile();
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
                // Only one active store may own a given file at a time
                synchronized (ObserverRegistration.LOCK) {
                    String absolutePath = canonicalFile.getAbsolutePath();
                    Set registry = ObserverRegistration.REGISTRY;
                    // The check and the add happen under one lock, so two threads cannot both pass
                    // the check for the same path.
                    if (registry.contains(absolutePath)) {
                        throw new IllegalStateException("There are multiple DataStores active for the same file: " + absolutePath + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).");
                    }
                    registry.add(absolutePath);
                }
                return new FileSession(canonicalFile, observerRegistration.store, (FileCoordinator) observerRegistration.callback.invoke(canonicalFile), new FileLambda(canonicalFile, (byte) 7));
            default:
                return ((FileSession) this.viewModel.state.getValue()).current;
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
