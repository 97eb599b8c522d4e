/*
 * Builds an IOException whose message flattens the failing stage, the detail and the file context
 * into comma-separated key=value pairs. The stage and context are also kept as fields so callers
 * can inspect them directly.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.List;

/** Extraction failure carrying its stage and the file details. */
public final class ExtractionException extends IOException {

  public final SplitErrorCode stage;
  public final SplitContext fileInfo;

  public ExtractionException(
      SplitErrorCode stage,
      String detail,
      SplitContext fileInfo,
      Throwable cause
  ) {
    // The message must be built in a static helper because it is needed in the super call. The
    // cause goes to IOException so the chain is kept.
    super(buildMessage(stage, detail, fileInfo, cause), cause);
    this.stage = stage;
    this.fileInfo = fileInfo;
  }

  private static String buildMessage(
      SplitErrorCode stage,
      String detail,
      SplitContext fileInfo,
      Throwable cause
  ) {
    String baseName = fileInfo.baseName;

    StringBuilder message = new StringBuilder();
    message.append("stage=").append(stage.code);
    // A blank or missing detail is written as "unknown", so the detail key is always present.
    message.append(",detail=").append(StringUtils.isBlank((CharSequence) detail) ? "unknown" : detail);
    List<String> safeFiles = fileInfo.files;
    // The baseName pair is left out entirely when the name is blank.
    if (!StringUtils.isBlank((CharSequence) baseName)) {
      message.append(",baseName=").append(baseName);
    }
    message.append(",fileCount=").append(safeFiles.size());
    // Only the first three file names are listed, joined by "|". For example, files [a, b, c, d]
    // give fileCount=4,sampleFiles=a|b|c, and an empty list gives sampleFiles=empty.
    message.append(",sampleFiles=")
        .append(
            safeFiles.isEmpty()
                ? "empty"
                : CollectionUtils2.joinToString(
                    CollectionUtils2.take(safeFiles, 3),
                    "|",
                    null,
                    null,
                    0,
                    new Formatter((byte) 13),
                    30
                )
        );

    // The existence and length are read from disk when the exception is built. File.length gives 0
    // for a missing file.
    File zip = fileInfo.zip;
    if (zip != null) {
      message
          .append(",zipPath=").append(zip.getAbsolutePath())
          .append(",zipExists=").append(zip.exists())
          .append(",zipLength=").append(zip.length());
    }

    File splitDir = fileInfo.splitDirectory;
    if (splitDir != null) {
      message
          .append(",splitDir=").append(splitDir.getAbsolutePath())
          .append(",splitDirExists=").append(splitDir.exists());
    }

    // Only one level of nesting is reported: the cause's simple class name, its message if not
    // blank, and its own cause's message if not blank.
    if (cause != null) {
      message.append(",exception=").append(cause.getClass().getSimpleName());

      String causeMessage = cause.getMessage();
      if (causeMessage != null && !StringUtils.isBlank((CharSequence) causeMessage)) {
        message.append(",exceptionMessage=").append(causeMessage);
      }

      Throwable nestedCause = cause.getCause();
      if (nestedCause != null) {
        String nestedMessage = nestedCause.getMessage();
        if (nestedMessage != null && !StringUtils.isBlank((CharSequence) nestedMessage)) {
          message.append(",causeMessage=").append(nestedMessage);
        }
      }
    }

    return message.toString();
  }
}
