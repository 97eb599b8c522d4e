/*
 * Packs a calculation id, serialized data, an email address and export options into a JSON request
 * body, and returns the result of the service's createTopologyCalculate call.
 */
package unnamed

class ModelSubmitSuspendLambda(
    val repository: InviteRepository,
    val calculateId: Int,
    val serializedData: String,
    val emailAddress: String,
    val options: ModelExportOptions,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val service = repository.api.service
        // Booleans are sent as 1 or 0 and the export format as its code converted to Int; key
        // names, including curvatureRation, are sent as written.
        val paramsGlobal =
            RequestBodies.build(
                arrayOf(
                    ApiParam("calculateId", calculateId),
                    ApiParam("serialize", serializedData),
                    ApiParam("emailAddress", emailAddress),
                    ApiParam("targetQuadCount", options.targetQuadCount),
                    ApiParam("curvatureRation", options.curvatureRatio),
                    ApiParam("isEnablePbr", if (options.enablePbr) 1 else 0),
                    ApiParam(
                        "generateRig",
                        if (options.generateRig) 1 else 0
                    ),
                    ApiParam("textureQuality", options.textureQuality),
                    ApiParam("fileFormat", options.exportFormat.code.toInt())
                ),
                BodyFormat.JsonData
            )


        return service.createTopologyCalculate(paramsGlobal)
    }
}
