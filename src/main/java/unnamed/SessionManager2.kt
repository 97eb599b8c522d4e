/*
 * Handles sign-in and session state against the auth API by storing each new session token and
 * then loading user info to build a Config2. If that load fails, sendAuthenticated clears the
 * session, while requestToken puts back the token it held before, or clears the session when that
 * token was blank. Auth-state requests are wrapped as flows that run on the IO dispatcher and map
 * to AuthStateResult. clearSessions signs out of Credential Manager and Firebase Auth, logging
 * failures instead of throwing them.
 */
package unnamed

import android.content.Context
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import com.google.firebase.auth.FirebaseAuth
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SessionManager2(
    private val api: AuthApi,
    private val store: AuthSessionWrapper,
    private val authenticator: AuthClient,
    private val settings: AppSessionManager,
    private val dispatcher: LocalDataCleaner,
    private val context: Context
) {
    /**
     * Used only by sendAuthenticated, which calls markFirstGuidWatched after user info loads.
     */
    private val tokenRefresher = WelcomeStore(context, settings)

    suspend fun loginWithEmail(email: String, password: String): PasswordLoginResult {
        val sessionToken = CoroutineSupport.awaitResponse(
            provider = { api.loginWithPassword(email, password) },
            emptyMessage = "响应数据为空"
        )
        // The token is saved before sendAuthenticated runs, so a failure there clears this new
        // token.
        store.saveToken(sessionToken)
        return PasswordLoginResult(sendAuthenticated(AuthMethod.Email))
    }

    suspend fun requestToken(email: String, code: String): CodeLoginResult {
        CoroutineSupport.launchAndWait {
            api.dismissPassword(code)
        }
        // Read before the new login overwrites it, so the catch block below can roll back to it.
        val previousToken = store.getSessionToken()
        val sessionToken = CoroutineSupport.awaitResponse(
            provider = { api.loginWithCode(email, code) },
            emptyMessage = "响应数据为空"
        )
        store.saveToken(sessionToken)
        return try {
            val response = CoroutineSupport.awaitResponse(
                provider = { api.getUserInfo() },
                emptyMessage = "响应数据为空"
            )
            authenticator.send(ReadAction(AuthMethod.Email))
            CodeLoginResult(response.toConfig2())
        } catch (exception: Throwable) {
            // Cancellation is rethrown at once and leaves the new token in place.
            if (exception is CancellationException) throw exception
            // Put back the token that was active before this login attempt
            if (previousToken.isBlank()) {
                // A blank previous token means no earlier session existed, so the session is wiped
                // instead of restoring an empty token.
                store.clearSession()
            } else {
                store.saveToken(previousToken)
            }
            throw exception
        }
    }

    suspend fun clearSessions() {
        // Each sign-out runs in its own runCatching, so a Credential Manager failure still lets
        // the Firebase sign-out run.
        runCatching {
            CredentialManager.create(context).clearCredentialState(ClearCredentialStateRequest())
        }.onFailure {
            Logger2.log(5, "core.data", "清理 Credential Manager 会话失败:$it")
        }
        runCatching {
            FirebaseAuth.getInstance().signOut()
        }.onFailure {
            Logger2.log(5, "core.data", "清理 Firebase Auth 会话失败:$it")
        }
    }

    fun stateFlow(): Flow<AuthStateResult> {
        // getAuthState is called once for each collection, on Dispatchers.IO.
        val raw = flow { emit(api.getAuthState()) }
        return CoroutineSupport.mapFlow(raw.flowOn(Dispatchers.IO)) { AuthStateResult(it) }
    }

    fun requestFlow(
        method: String,
        data: AuthResult,
        code: Long?
    ): Flow<AuthStateResult> {
        val raw = flow { emit(api.requestAuthState(method, data, code)) }
        return CoroutineSupport.mapFlow(raw.flowOn(Dispatchers.IO)) { AuthStateResult(it) }
    }

    suspend fun runWithRetry(
        appId: String,
        appToken: String,
        clientId: String,
        data: AuthResult,
        currentAppName: String,
        code: Long?
    ): Any {
        return collectWithRetry(
            { api.submitAuth(appId, appToken, clientId, data, currentAppName, code) },
            { api.refreshSession() }
        )
    }

    suspend fun sendAuthenticated(method: AuthMethod): Config2 {
        try {
            val response = CoroutineSupport.awaitResponse(
                provider = { api.getUserInfo() },
                emptyMessage = "响应数据为空"
            )
            val config = response.toConfig2()
            tokenRefresher.markFirstGuidWatched()
            authenticator.send(ReadAction(method))
            return config
        } catch (exception: Throwable) {
            // Any error other than cancellation wipes the session, including errors thrown by
            // markFirstGuidWatched or by send, after the user info has already loaded.
            if (exception !is CancellationException) {
                store.clearSession()
            }
            throw exception
        }
    }
}
