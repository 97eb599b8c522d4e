/*
 * Runs one screen or service coroutine body picked by kind. Each instance pairs a target object
 * with a kind, and invoke casts target to the type that kind expects before running its body.
 * Several bodies follow one pattern: cancellation is rethrown, other failures are logged and
 * reported as a one-off event, and a finally block clears a busy flag in the target's state flow
 * through the companion helpers.
 */
package unnamed

import androidx.compose.runtime.withFrameMillis

import com.jalsalix.app.R

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

/**
 * 여러 화면의 코루틴 본문을 하나의 클래스로 묶고, kind 값에 따라 target 에서 실행할 본문을 고릅니다.
 */
class ActionCoroutine(@JvmField val target: Any, @JvmField val kind: Byte) : suspend (CoroutineScope) -> Unit {
	/**
	 * A target that does not match the kind's expected type throws ClassCastException, and any
	 * kind outside 0 to 13 is handled as a LoginViewModel.
	 */
	override suspend fun invoke(scope: CoroutineScope) {
		(when (kind.toInt()) {
			0 -> {
				val v = target as ProfileViewModel
				val c = v.state
				// Cancellation is rethrown before the general catch so a cancelled check is not
				// logged or shown as an error.
				try {
					v.clearVersionUpdateBadge()
					val result = v.versionChecker.check(StartupMode.Manual)
					result.collect(ScopedCollector(v, 0))
				} catch (e: CancellationException) {
					throw e
				} catch (throwable: Throwable) {
					AppLog.log(5, "feature.profile", "Manual version check failed error=${throwable.describe()}")
					v.sendEvent(ResultHandler(R.string.profile_about_update_check_error))
				} finally {
					// Finally runs on success, failure and cancellation alike, so isCheckingUpdate
					// always ends false.
					c.update { copyUiState(it) }
				}
			}
			1 -> {
				val f = target as ProfileFeature
				val c = f.state
				try {
					f.settings.logout().collect(ScopedCollector(f, 1))
				} catch (e: CancellationException) {
					throw e
				} catch (throwable: Throwable) {
					AppLog.log(5, "feature.profile", "Logout failed error=${throwable.describe()}")
					f.sendEvent(NavigateBack())
				} finally {
					c.update { copyMenuState(it) }
				}
			}
			2 -> {
				val s = target as AnonymousIdStore
				val cachedSnapshot = s.cachedId
				val dataStoreResult = s.loadIdFromDataStore()
				// The DataStore value wins and is copied into prefs; otherwise a prefs value is
				// written back to the delegate; if both are null the cache is left as it was.
				if (dataStoreResult != null) {
					cachedSnapshot.set(dataStoreResult)
					s.saveIdToPrefs(dataStoreResult)
				} else {
					val prefsHit = s.readIdFromPrefs()
					if (prefsHit != null) {
						cachedSnapshot.set(prefsHit)
						s.anonymousIdDelegate.storeId(prefsHit)
					}
				}
			}
			3 -> {
				val v = (target as SplashViewModel)
				v.splashDisplayed.await()
				// Once the splash has shown, it is held for another 2000 ms.
				delay(2000L)
			}
			4 -> {
				val h = (target as PlaybackHolder)
				val ctrl = h.controllers
				val pendingJob = ctrl.jobTracker.pendingJob
				// Waits for any pending job before checking state, and the return leaves invoke
				// without resuming the renderer when capture has not started.
				pendingJob?.join()
				if (!h.captureStarted) return
				ctrl.renderer.resume(h.pendingRequest.value.mode)
			}
			5 -> {
				val ac = target as CaptureControllers
				// Workers finish before StopSignal is sent, and resetJob is cleared only after
				// both steps.
				ac.workers.awaitJobs()
				ac.commands.finish(StopSignal)
				ac.resetJob = null
			}
			6 -> {
				val h = target as ServiceHost
				h.startup.completion.await()
				// Changes are collected only after startup completes; the conflated buffer keeps
				// just the latest change while the collector is busy.
				h.store().changes().buffer(Channel.CONFLATED).collect(ScopedCollector(h, 7))
			}
			7 -> {
				/*
				 * 계정 삭제 자격을 먼저 확인합니다.
				 *
				 * 멤버십 사용자는 안내 상태만 표시하고, 그 외 사용자만 검증 단계로 진행합니다.
				 */
				val f = target as DeleteAccountViewModel
				val c = f.state
				try {
					// first suspends until a non-Idle result arrives, so the Idle branch below
					// only makes the when exhaustive; there is no catch here, but finally still
					// clears loading.
					when (val result = f.eligibilityRepository.fetchEligibility().first { it != SuspendResult.Idle }) {
						is AuthSuccess -> {
							f.accountSession.onAuth(result.data)
							val blocked = result.data.blocked
							val hasEmail = !result.data.email.isNullOrBlank()
							AppLog.log(3, "feature.auth", "Delete account eligibility completed blockedByMembership=$blocked hasEmail=$hasEmail")
							when {
								result.data.blocked -> {
									c.update { it.copy(blockedByMembership = true) }
								}

								else -> {
									val email = result.data.email
									if (email.isNullOrBlank()) {
										AppLog.log(5, "feature.auth", "Delete account verification opened without user email")
									}
									// A blank or null email is sent as an empty string.
									f.sendEvent(GateParams(email = email.orEmpty()))
								}
							}
						}

						is AuthFailure -> {
							AppLog.log(5, "feature.auth", "Delete account eligibility request failed")
							f.sendEvent(ErrorResult())
						}

						SuspendResult.Idle -> Unit
					}
				} finally {
					c.update { it.copy(loading = false) }
				}
			}
			8 -> {
				val c = target as DownloadController
				// Both tasks are cancelled; a null task is skipped.
				c.primaryTask?.cancel()
				c.secondaryTask?.cancel()
			}
			9 -> {
				val h = target as MediaPlayerViewModel
				h.updateSignal?.await()
				// Loops until the coroutine is cancelled: after each signal it waits one frame,
				// then dismisses whatever overlay is current at that point.
				while (true) {
					val inFlight = h.activeOverlay
					if (inFlight != null) {
						withFrameMillis { }
						h.activeOverlay?.dismiss()
					}
					h.updateSignal?.await()
				}
			}
			10 -> {
				val f = target as SyncController
				// A running controller is restarted rather than started twice.
				if (f.isRunning) f.restart() else f.start()
			}
			11 -> {
				val w = target as CacheSizeController
				val c = w.state
				try {
					// Only Exception is caught here, so Errors still propagate after finally
					// clears isClearing.
					val size = w.webCache.read()
					c.update { it.copy(size = size) }
				} catch (e: CancellationException) {
					throw e
				} catch (exception: Exception) {
					AppLog.log(6, "feature.profile", "Web cache clear failed:error=${exception.describe()}")
					w.sendEvent(CacheErrorMessage(R.string.common_processing_failed_title))
				} finally {
					c.update { copyWebCacheState(it) }
				}
			}
			12 -> {
				val f = target as ItemSelector
				val c = f.state
				// 선택 요청이 실패하면 선택 없음으로 처리합니다.
				val r = try {
					// A failed pick becomes None, which takes the refresh path below.
					f.picker.pick(false) { }
				} catch (e: CancellationException) {
					throw e
				} catch (exception: Exception) {
					SelectionResult.None
				}
				// The result is dropped if the selector is no longer active or a dialog has opened
				// meanwhile.
				if (f.isActive() && c.value.activeDialog == null) {
					when (r) {
						SelectionResult.Back -> f.navigate(NavigationAction.Back)

						SelectionResult.None -> {
							// None keeps the screen loading with no mode and asks for a Refresh.
							c.update { it.copy(loading = true, mode = null) }
							f.sendEvent(Refresh)
						}

						is SelectResult -> {
							// The selection is remembered and the picker is closed.
							f.lastSelection = r
							c.update {
								it.copy(
									loading = false,
									mode = r.item.mode,
									label = r.item.label,
									source = r.source,
									showPicker = false
								)
							}
						}
					}
				}
			}
			13 -> {
				val node = target as PointerInputController
				// node.invoke() runs with node.handler as the implicit receiver.
				with(node.handler) { node.invoke() }
			}
			else -> {
				val v = target as LoginViewModel
				try {
					val repository = v.sessionRepository
					// restoreSession runs on Dispatchers.IO and its single result goes to the
					// collector.
					flow { emit(repository.restoreSession()) }
						.flowOn(Dispatchers.IO)
						.distinctUntilChanged()
						.collect(LoginStateCollector(v, 1))
				} catch (throwable: Throwable) {
					// Cancellation is rethrown; any other failure is reported as a guest session
					// error, then loading is turned off and a network error message is sent.
					if (Failures.isCancellation(throwable)) throw throwable
					v.errorReporter.report(
						throwable,
						SessionInfo(UserType.Guest, LoginScreen.Welcome, ErrorSource.Session),
						ErrorCategory.Unexpected
					)
					v.setLoading(false)
					v.sendEvent(LoginMessage(R.string.common_network_error_title))
				}
			}
		})
	}

	companion object {
		/**
		 * These helpers clear the busy flags in the finally blocks of kinds 0, 1 and 11.
		 */
		@JvmStatic
		fun copyUiState(state: ProfileAboutState) = state.copy(isCheckingUpdate = false)

		@JvmStatic
		fun copyMenuState(state: ProfileMenuState) = state.copy(isLoggingOut = false)

		@JvmStatic
		fun copyWebCacheState(state: WebCacheState) = state.copy(isClearing = false)
	}
}
