/*
 * Wraps a provider of the app repository so callers can clear, read and save the session token,
 * fetching the repository anew on each call. Saving trims the token and then writes it to three
 * places in order: the repository's token store, the file-backed data source under the key
 * "token", and the repository's own saveToken.
 */
package unnamed;

public final class AuthSessionWrapper {
    public final InstanceProvider sessionProvider;
    public final ConnectivityStore config;

    public AuthSessionWrapper(InstanceProvider sessionProvider, ConnectivityStore connectivityStore) {
        connectivityStore.getClass();
        this.sessionProvider = sessionProvider;
        this.config = connectivityStore;
    }

    public final void clearSession() {
        ((AppRepository) this.sessionProvider.get()).clearSession();
    }

    public final String getSessionToken() {
        return ((AppRepository) this.sessionProvider.get()).getToken();
    }

    public final void saveToken(String token) {
        token.getClass();
        AppRepository appRepository = (AppRepository) this.sessionProvider.get();
        appRepository.getClass();
        String trimmed = StringUtils.trim(token).toString();
        appRepository.tokenStore.store(trimmed);
        ApplicationScope applicationScope = appRepository.applicationScope;
        trimmed.getClass();
        ((FileManager) applicationScope.dataSource).putString("token", trimmed);
        appRepository.saveToken(trimmed);
    }
}
