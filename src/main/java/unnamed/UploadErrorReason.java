/*
 * Names the ways an upload can fail its checks, and each constant carries a fixed lowercase
 * snake_case code. The reasons cover a missing or unexpected API result, blank fields on a created
 * task, sharding part numbers and URLs, and checks on completed parts and their ETags.
 */
package unnamed;

public enum UploadErrorReason {

    ApiResultMissing("api_result_missing"),

    UnexpectedLoadingResult("unexpected_loading_result"),

    CreatedTaskSerializeBlank("created_task_serialize_blank"),

    CreatedTaskPathBlank("created_task_path_blank"),

    CreatedTaskUploadIdBlank("created_task_upload_id_blank"),

    InvalidShardingPartNumber("invalid_sharding_part_number"),

    DuplicateShardingPartNumber("duplicate_sharding_part_number"),

    ShardingUrlCountMismatch("sharding_url_count_mismatch"),

    MissingShardingUrl("missing_sharding_url"),

    BlankShardingUrl("blank_sharding_url"),

    R2CompletedEventMissing("r2_completed_event_missing"),

    CompletedPartCountMismatch("completed_part_count_mismatch"),

    DuplicateCompletedPartNumber("duplicate_completed_part_number"),

    MissingCompletedPartNumber("missing_completed_part_number"),

    UnexpectedCompletedPartNumber("unexpected_completed_part_number"),

    BlankCompletedEtag("blank_completed_etag");

    /**
     * Snake_case form of the constant name; for example, BlankCompletedEtag has the code
     * blank_completed_etag.
     */
    public final String code;

    UploadErrorReason(String code) {
        this.code = code;
    }
}
