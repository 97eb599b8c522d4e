/*
 * Holds the UI state for a paged list of official models in one of two categories and turns list
 * events into state changes, loads and one-off effects. reduce handles category selection, close,
 * refresh, load-more and item clicks. loadModels updates state through compare-and-set loops,
 * cancels any earlier load job and starts collecting repository pages. A cache key built from the
 * current session goes with each load and with each item-seen task.
 */
package unnamed;

import com.jalsalix.app.R;

import java.util.Locale;

public final class ModelFeaturePresenter extends BaseStateStore {
	public static final int NO_ID;

	public final StateHolder3 repository;
	public final SessionManager settings;
	public final SystemInfo resources;
	public final AnalyticsTracker navigator;
	public ExploreCategory selectedCategory;
	public LaunchedJob loadJob;

	static {
		NO_ID = 0;
	}

	public ModelFeaturePresenter(StateHolder3 repository, SessionManager settings, SystemInfo resources,
			AnalyticsTracker navigator) {
		// Starts from an initial OfficialModelsUiState and a log tag, then launches a collection
		// of resources.infoFlow in this presenter's scope.
		super(new OfficialModelsUiState(null, null, null, false, 1023), "feature.model");
		// The getClass calls act as null checks: a null argument throws before any field is set.
		repository.getClass();
		settings.getClass();
		resources.getClass();
		navigator.getClass();
		this.repository = repository;
		this.settings = settings;
		this.resources = resources;
		this.navigator = navigator;
		StateSource config = resources.infoFlow;
		SuspendActionLambda action = new SuspendActionLambda(this, null, (byte) 29);
		PageReducer.launchFlow(new OnEachFlow(config, action, (byte) 2), FailureBase.scopeOf(this));
	}

	@Override
	public final void reduce(Object o) {
		ModelListEvent event = (ModelListEvent) o;
		event.getClass();
		boolean isCategory = event instanceof CategorySelectedEvent;
		MutableStateFlow state = this.stateFlow;
		if (isCategory) {
			String category = ((CategorySelectedEvent) event).category;
			category.getClass();
			// Locale.ROOT makes the case mapping independent of the device locale, so "Mesh" and
			// "MESH" both select Mesh; any text other than mesh or 3dgs is unsupported.
			String lower = category.toLowerCase(Locale.ROOT);
			lower.getClass();
			ExploreCategory type;
			if (lower.equals("mesh")) {
				type = ExploreCategory.Mesh;
			} else if (lower.equals("3dgs")) {
				type = ExploreCategory.ThreeDgs;
			} else {
				type = null;
			}
			if (type == null) {
				Logger2.log(6, "feature.model",
						"official models initialize failed:unsupportedCategory=true");
				// For an unsupported category, the running load is cancelled and the state is
				// reset with the raw category text.
				Cancellable job = this.loadJob;
				if (job != null) {
					job.cancel(null);
				}
				Object value;
				// The loop retries until compareAndSet succeeds, so an update made between the
				// read and the write is not overwritten.
				do {
					value = state.getValue();
					((OfficialModelsUiState) value).getClass();
				} while (!state.compareAndSet(value, new OfficialModelsUiState(category, null, null, false, 894)));
			} else if (((OfficialModelsUiState) state.getValue()).category != type
					|| ((OfficialModelsUiState) state.getValue()).items.isEmpty()) {
				// This branch runs only when the category differs from the one shown or the list
				// is empty; selecting the same non-empty category changes nothing.
				Object value;
				Integer titleResId;
				do {
					value = state.getValue();
					((OfficialModelsUiState) value).getClass();
					int ordinal = type.ordinal();
					int titleRes;
					// The title resource follows the enum ordinal; any ordinal other than 0 or 1
					// calls Unreachable.fail and returns without updating state.
					if (ordinal != 0) {
						if (ordinal != 1) {
							Unreachable.fail();
							return;
						}
						titleRes = R.string.common_3dgs_title;
					} else {
						titleRes = R.string.model_mesh_models_title;
					}
					titleResId = titleRes;
				} while (!state.compareAndSet(value, new OfficialModelsUiState(category, type, titleResId, true, 888)));
				// Page tracking fires only when the selected category actually changes, so
				// selecting the same category again is not tracked twice.
				if (this.selectedCategory != type) {
					this.selectedCategory = type;
					int ordinal = type.ordinal();
					AnalyticsTracker tracker = this.navigator;
					if (ordinal != 0) {
						if (ordinal != 1) {
							Unreachable.fail();
							return;
						}
						tracker.getClass();
						SqlExecutor.trackPage(tracker, "OfficialThreeDGSModelListPage", null, null, 6);
					} else {
						tracker.getClass();
						SqlExecutor.trackPage(tracker, "OfficialMeshModelListPage", null, null, 6);
					}
				}
				loadModels(true);
				return;
			}
			return;
		}
		if (event.equals(CloseEvent.INSTANCE)) {
			dispatchAsync(CloseEffect.INSTANCE);
			return;
		}
		if (event.equals(RefreshEvent.INSTANCE)) {
			loadModels(true);
			return;
		}
		if (event.equals(LoadMoreEvent.INSTANCE)) {
			loadModels(false);
			return;
		}
		if (event instanceof ItemClickedEvent) {
			ItemEntry item = ((ItemClickedEvent) event).item;
			// Only items with status New are marked seen, both in state and through a task keyed
			// by the current cache key; every click still opens the detail.
			if (item.status == ItemStatus.New) {
				Object value;
				OfficialModelsUiState uiState;
				do {
					value = state.getValue();
					uiState = (OfficialModelsUiState) value;
					uiState.getClass();
				} while (!state.compareAndSet(value, PageReducer.markSeen(uiState, item.id)));
				String key = currentCacheKey();
				AppUtils2.launch(FailureBase.scopeOf(this), null, null,
						new SuspendTaskLambda(this, key, item, null, (byte) 11), 3);
			}
			String id = item.id;
			ExploreCategory category = item.category;
			String title = item.title;
			String subtitle = item.subtitle;
			long size = item.size;
			ModelDetail payload = new ModelDetail(size, category, id, title, subtitle);
			dispatchAsync(new OpenModelEffect(payload));
			return;
		}
		Unreachable.fail();
	}

	public final String currentCacheKey() {
		Config2 value = (Config2) settings.sessionFlow.state.getValue();
		String key;
		if (value != null) {
			key = CollectionUtils2.joinToString(
					Lists.listOf(new String[]{String.valueOf(value.id), value.name, String.valueOf(value.version())}),
					"|", null, null, 0, null, 62);
		} else {
			key = null;
		}
		// With no session, the key is the empty string; otherwise it is the id, name and version
		// joined by "|", for example "7|demo|3".
		return key == null ? "" : key;
	}

	public final void loadModels(boolean refresh) {
		MutableStateFlow state = this.stateFlow;
		OfficialModelsUiState value = (OfficialModelsUiState) state.getValue();
		ExploreCategory category = value.category;
		// A refresh needs only a category; a load-more also needs canLoadMore and no load already
		// in progress.
		if (category == null || (!refresh && (!value.canLoadMore || value.isInitialLoading || value.isLoadingMore))) {
			return;
		}
		// A refresh restarts at page 1; a load-more asks for the page after value.page, for
		// example page 3 after page 2.
		int nextPage = !refresh ? 1 + value.page : 1;
		Object current;
		OfficialModelsUiState uiState;
		do {
			current = state.getValue();
			uiState = (OfficialModelsUiState) current;
			uiState.getClass();
		} while (!state
				.compareAndSet(current,
						refresh ? OfficialModelsUiState.copy(uiState, EmptyList.INSTANCE, 0, 0, true, true, false, null, 39)
								: OfficialModelsUiState.copy(uiState, null, 0, 0, false, false, true, null, 255)));
		// Any earlier load is cancelled before the new one starts, so two loads are not left
		// running together.
		Cancellable job = this.loadJob;
		if (job != null) {
			job.cancel(null);
		}
		String key = currentCacheKey();
		Flow3 flow = repository.fetchModels(category, nextPage);
		// The collector receives the same category, refresh flag, cache key and page that this
		// request used.
		LoadModelsCollector request = new LoadModelsCollector(category, refresh, this, key, nextPage, null);
		this.loadJob = PageReducer.launchFlow(new OnEachFlow(flow, request, (byte) 2),
				FailureBase.scopeOf(this));
	}
}
