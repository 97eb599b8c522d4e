/*
 * Fetches one piece of information about a model and emits it to a flow collector: kind 0 fetches
 * a failure-code string, kind 1 fetches a queue state and turns it into a percentage, and any
 * other kind fetches a properties record. Each branch picks a ModelLoaderCall operation index from
 * the model source (0/1, 2/3 or 4/5 for Scans/ThreeDgs). It passes the call through
 * CoroutineSupport.requireResult with a message naming the missing value, then casts the result to
 * the type it expects. A load that completes emits one value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

// 模型信息加载：按模型来源请求失败码、排队进度或属性，并发射给收集器
class ModelLoader(
    private val source: ModelCategory,        // 模型来源
    private val request: RemoteCallService,  // 请求服务
    private val modelId: String,             // 模型ID
    private val kind: Byte,                  // 0=失败码, 1=进度, 其他=属性
) {
    /**
     * Suspends while the request runs and while the collector takes the emitted value; the kind
     * given to the constructor picks the branch.
     */
    suspend fun load(collector: FlowCollector<Any?>) {
        when (kind.toInt()) {
            // 模型失败码：根据来源请求对应接口
            0 -> {
                // Scans uses operation 0 and ThreeDgs uses operation 1; the cast to String throws
                // if the call returns another type.
                val path: String = when (source) {
                    ModelCategory.Scans -> CoroutineSupport.requireResult(
                        ModelLoaderCall(request, modelId, null, 0),
                        "模型失败码为空",
                    ) as String
                    ModelCategory.ThreeDgs -> CoroutineSupport.requireResult(
                        ModelLoaderCall(request, modelId, null, 1),
                        "3DGS模型失败码为空",
                    ) as String
                }
                collector.emit(path)
            }
            // 队列进度
            1 -> {
                // Operation 2 serves Scans and operation 3 serves ThreeDgs, and both results are
                // cast to ModelQueueInfo.
                val queueInfo: ModelQueueInfo = when (source) {
                    ModelCategory.Scans -> CoroutineSupport.requireResult(
                        ModelLoaderCall(request, modelId, null, 2),
                        "模型排队进度为空",
                    ) as ModelQueueInfo
                    ModelCategory.ThreeDgs -> CoroutineSupport.requireResult(
                        ModelLoaderCall(request, modelId, null, 3),
                        "3DGS模型排队进度为空",
                    ) as ModelQueueInfo
                }
                // 计算百分比
                val progress =
                    if (queueInfo.count != 0 && queueInfo.bits != 0) {
                        ((queueInfo.count - queueInfo.bits) * 1.0f / queueInfo.count * 100.0f)
                            .toInt()
                    } else {
                        // Reached when count or bits is zero, so the division above never divides
                        // by zero and that case reads as 100. Otherwise, for example, count 10 and
                        // bits 7 gives (10 - 7) / 10 * 100 = 30, truncated toward zero.
                        100
                    }
                // 钳位到 [0,100]
                val clamped = progress.coerceIn(0, 100)
                // 1-3 强制设为3
                val finalProgress = if (clamped in 1..3) 3 else clamped
                // Clamping turns a negative result (bits above count) into 0. Values 1 to 3 then
                // become 3: count 100 and bits 99 gives 1, which is emitted as 3, while 0 stays 0.
                collector.emit(QueueProgress(finalProgress))
            }
            // 模型属性
            else -> {
                // Both sources build a ModelPropertiesDetail; the ThreeDgs branch leaves polygon
                // quality, texture resolution and leveling null and fixes the format to PLY.
                val props: ModelPropertiesDetail = when (source) {
                    ModelCategory.Scans -> {
                        // Operation 4 returns the Scans properties object.
                        val dto = CoroutineSupport.requireResult(
                            ModelLoaderCall(request, modelId, null, 4),
                            "模型属性为空",
                        ) as ModelProperties
                        // modelType keeps dto.modelId as an Int only when it is positive,
                        // otherwise null; each integer code below maps to an enum, and any
                        // unlisted code maps to Unknown.
                        ModelPropertiesDetail(
                            modelNumber         = dto.serializeName,
                            modelType           = dto.modelId.toInt().takeIf { it > 0 },
                            modelTypeName       = ModelCategory.Scans,
                            name                = if (StringUtils.isBlank(
                                    dto.calculateName,
                                )
                            ) {
                                // The display name falls back to serializeName when calculateName
                                // is blank according to StringUtils.isBlank.
                                dto.serializeName
                            } else {
                                dto.calculateName
                            },
                            coverUrl            = dto.coverUrl,
                            createTime          = dto.createTime,
                            property            = when (dto.property) {
                                // Property codes 1 to 5 map to scan modes; 0, negative values and
                                // anything above 5 give ScanMode.Unknown.
                                1 -> ScanMode.PhotoScan
                                2 -> ScanMode.FeaturelessScan
                                3 -> ScanMode.ObjectCapture
                                4 -> ScanMode.ThreeDgsToMesh
                                5 -> ScanMode.SceneScan
                                else -> ScanMode.Unknown
                            },
                            mediaType           = when (dto.scanType) {
                                1 -> MediaType.Photo
                                2 -> MediaType.Video
                                else -> MediaType.Unknown
                            },
                            fileSize            = dto.imgSum,
                            polygonQuality      = when (dto.lowPolyFaceCounts) {
                                // The codes do not rise with quality: 0 is High and 3 is Ultra.
                                0 -> PolygonQuality.High
                                1 -> PolygonQuality.Medium
                                2 -> PolygonQuality.Low
                                3 -> PolygonQuality.Ultra
                                else -> PolygonQuality.Unknown
                            },
                            textureResolution   = when (dto.textureQuality) {
                                // In the same way, 0 is FourK and 3 is EightK.
                                0 -> TextureResolutionLevel.FourK
                                1 -> TextureResolutionLevel.TwoK
                                2 -> TextureResolutionLevel.OneK
                                3 -> TextureResolutionLevel.EightK
                                else -> TextureResolutionLevel.Unknown
                            },
                            fileFormat          = dto.fileFormatName,
                            withBackgroundMask  = dto.ifMask != "0",
                            withLeveling        = dto.isAverageBlend,
                            withModelOptimize   = dto.aiTrain,
                            withGeoOptimize     = dto.isVisibility,
                            scoreInfo           = dto.score.let { ZipEngine.fromCode(it) },
                        )
                    }
                    // Operation 5 returns the ThreeDgs info object.
                    ModelCategory.ThreeDgs -> {
                        val dto = CoroutineSupport.requireResult(
                            ModelLoaderCall(request, modelId, null, 5),
                            "3DGS模型属性为空",
                        ) as ThreeDgsInfo
                        ModelPropertiesDetail(
                            modelNumber         = dto.modelId,
                            modelType           = null,
                            modelTypeName       = ModelCategory.ThreeDgs,
                            name                = if (StringUtils.isBlank(
                                    dto.name,
                                )
                            ) {
                                // The name falls back to the model ID when dto.name is blank.
                                dto.modelId
                            } else {
                                dto.name
                            },
                            coverUrl            = dto.coverUrl,
                            createTime          = dto.createTime,
                            property            = if (dto.type != 4) ScanMode.ThreeDgs
                            else ScanMode.ThreeDgsToMesh,
                            mediaType           = when (dto.level) {
                                // Media type here comes from dto.level, using the same 1/2 mapping
                                // that the Scans branch applies to scanType.
                                1 -> MediaType.Photo
                                2 -> MediaType.Video
                                else -> MediaType.Unknown
                            },
                            fileSize            = dto.fileFormat,
                            polygonQuality      = null,
                            textureResolution   = null,
                            fileFormat          = "PLY",
                            withBackgroundMask  = dto.aiTrain,
                            withLeveling        = null,
                            withModelOptimize   = dto.isVisible,
                            withGeoOptimize     = dto.isLike,
                            scoreInfo           = dto.score.let { ZipEngine.fromCode(it) },
                        )
                    }
                }
                // Runs only after the chosen branch has built props; an exception from the request
                // or the cast skips this emit.
                collector.emit(props)
            }
        }
    }
}
