/*
 * Moves the map in two ways: one animates a delta to zero from a zoom target, and the other looks
 * up a position for a confirmed label and applies it only if the map state still matches.
 */
package unnamed

internal suspend fun animateMapPosition(
  animateDelta: FloatZeroAnimation,
  zoomSource: ZoomSource,
  target: ContentAlignment,
  zoomTarget: Long,
  startPosition: CoroutineJob,
  endPosition: ScopeRef,
) {
  // The delta is seeded before the animation starts, so it runs from the computed target down to
  // zero.
  animateDelta.value = zoomSource.computeZoomTarget(target, zoomTarget)
  animateDelta.animateToZero(
    onFrame = { position ->
      zoomSource.onAnimationFrame(animateDelta, position, startPosition, endPosition)
    },
    onFinished = {
      zoomSource.onAnimationFinished(animateDelta, target)
    },
  )
}

internal suspend fun updateMapPosition(
  mapService: RepositoryRef,
  confirmedMapLabel: String,
  waitSeconds: Long,
  mapPositionPx: MapPosition,
  mapVersion: Disposable2,
  mapZoom: ZoomLevel,
) {
  val repository = mapService as MapRepository
  val mapPositionLocal =
    when {
      // With an empty label or an unspecified wait, no query is made and nothing is updated.
      confirmedMapLabel.isEmpty() || MapPosition.isUnspecified(waitSeconds) -> null
      else -> {
        val query: suspend () -> MapPosition? = {
          repository.requestSuggest(confirmedMapLabel, waitSeconds)
        }
        // The suggestion query runs on the repository's own dispatcher.
        Launcher.withContextSuspend(repository.dispatcher) {
          repository.runQuery(query)
        }
      }
    }

  if (mapPositionLocal != null) {
    // Both halves of the packed position are scaled by the zoom level.
    val packed = mapPositionLocal.packedValue
    val mapPositionPxNew =
      packMapPosition(
        mapZoom.scale((packed shr 32).toInt()),
        mapZoom.scale((packed and 0xffffffffL).toInt()),
      )

    // The result is dropped unless the position changed, the label is still the confirmed one, and
    // the zoom is the same instance, so a lookup whose label or zoom has since changed is not
    // applied.
    if (!MapPosition.areEqual(
        mapPositionPxNew,
        mapPositionPx
      ) && mapVersion.currentState().value.label == confirmedMapLabel && mapZoom === mapVersion.zoom
    ) {
      mapVersion.onValueChange(
        Disposable2.withPosition(mapVersion.currentState().value, mapPositionPxNew)
      )
      mapVersion.debugPosition = MapPosition(mapPositionPxNew)
    }
  }
}
