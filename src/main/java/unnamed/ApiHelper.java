/*
 * Static helpers for subscription plans, byte-size text, upload setup mapping, zig-zag decoding
 * and a JSON POST over HttpURLConnection. postJson writes the request and then passes the open
 * connection to readResponse. readResponse reads the body and reports exactly one outcome to the
 * listener, through either onResult or onError. It also disconnects the connection once it is
 * done.
 */
package unnamed;

import com.jalsalix.app.R;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONException;

public abstract class ApiHelper {
    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    /**
     * Each call builds two new plan objects, one monthly and one yearly. Product id, offer token
     * and formatted price are left null here, and both plans are marked not disabled.
     */
    public static final List subscriptionPlans() {
        SubscriptionPlan2[] plans = new SubscriptionPlan2[]{new SubscriptionPlan2(PlanType.Monthly, null, null, BillingPeriod.MONTHLY, R.string.subscription_monthly_pro_plan_title, R.string.subscription_month_unit_label, false, null, 33485254), new SubscriptionPlan2(PlanType.Yearly, null, null, BillingPeriod.YEARLY, R.string.subscription_yearly_pro_plan_title, R.string.subscription_year_unit_label, false, null, 33485254)};
        return Lists.listOf(plans);
    }

    /**
     * Zero or negative input returns an empty string rather than "0".
     */
    public static final String formatBytes(long bytes) {
        if (bytes <= 0L) {
            return "";
        } else {
            final String[] units;
            units = new String[]{"", "", "", "", ""};
            double size = bytes;

            int unitIndex;
            // Divides by 1024 while the value is at least 1024, at most four times, so unitIndex
            // stays within the five-entry units array. For example, 1536 divides once to 1.5 with
            // unitIndex 1.
            for (unitIndex = 0; size >= (double)1024 && unitIndex < 4; ++unitIndex) {
                size /= (double)1024;
            }

            String pattern;
            // Undivided byte counts print as whole numbers, so 500 gives "500", while scaled
            // values keep two decimals, so 1536 gives "1.50".
            if (unitIndex == 0) {
                pattern = "#0";
            } else {
                pattern = "#0.00";
            }

            String value = (new DecimalFormat(pattern)).format(size);
            return StringConcat.concat(value, units[unitIndex]);
        }
    }

    /**
     * A plan counts as usable only when all five checks pass. The plan and its billingPeriod must
     * be non-null, since their fields are read directly.
     */
    public static final boolean isPlanUsable(SubscriptionPlan2 plan) {
        return !StringUtils.isBlank(plan.productId) && plan.billingPeriod.isSupported() && !plan.disabled && !StringUtils.isBlank(plan.formattedPrice) && !StringUtils.isBlank(plan.offerToken);
    }

    public static final ErrorInfo googlePlayUnavailableError() {
        return new ErrorInfo(R.string.subscription_google_play_unavailable_error, R.string.subscription_support_email_label, ErrorAction2.ContactSupport, 4);
    }

    /**
     * Copies config and UI-state fields into a new Entitlement. The quality and export-format
     * enums are passed on as their byte codes.
     */
    public static final Entitlement toSubscriptionState(UploadSetupUiState uploadSetupUiState, Config2 config, long remainingUploads, boolean isActive) {
        long configId = config.id;
        String configName = config.name;
        String configText = ConfigFormatter.format(config);
        String projectName = uploadSetupUiState.projectName;
        boolean objectMaskingEnabled = uploadSetupUiState.objectMaskingEnabled;
        boolean textureEnabled = uploadSetupUiState.textureEnabled;
        boolean meshEnabled = uploadSetupUiState.meshEnabled;
        boolean autoUploadEnabled = uploadSetupUiState.autoUploadEnabled;
        byte meshQualityCode = uploadSetupUiState.meshQuality.code;
        byte textureQualityCode = uploadSetupUiState.textureQuality.code;
        byte exportFormatCode = uploadSetupUiState.exportFormat.code;
        // Throws NullPointerException when scanMode is null; the value is not otherwise passed on.
        uploadSetupUiState.scanMode.getClass();
        return new Entitlement(isActive, configId, configName, configText, projectName, remainingUploads, objectMaskingEnabled, textureEnabled, meshEnabled, autoUploadEnabled, meshQualityCode, textureQualityCode, exportFormatCode, 4);
    }

    // Zig-zag decoding of a signed integer
    public static int decodeZigZag(int value) {
        // Maps 0, 1, 2, 3 to 0, -1, 1, -2. For example, 3 gives -(1) ^ 1, which is -1 ^ 1 = -2.
        return -(value & 1) ^ value >>> 1;
    }

    public static void postJson(String url, JsonSerializable jsonObject,
                               ResultListener listener, TagBuilder BuilderParser,
                               ConnectionConfigurer connectionConfigurer) {
        try {
            final URL url1 = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) url1.openConnection();
            connection.setDoOutput(true);

            // The body is encoded with the platform default charset, and its byte length fixes the
            // streaming length, which must be set before the output stream is opened.
            final byte[] bytes = jsonObject.toJsonString().getBytes(Charset.defaultCharset());
            connection.setFixedLengthStreamingMode(bytes.length);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(60000);

            // Runs after the default headers and timeouts are set, so the configurer can override
            // them before any connection is made.
            connectionConfigurer.configure(connection);

            // The buffer is sized to the whole body, and closing the stream in try-with-resources
            // sends it.
            try (OutputStream os = new BufferedOutputStream(connection.getOutputStream(), bytes.length)) {
                os.write(bytes, 0, bytes.length);
            }

            readResponse(connection, listener, BuilderParser);
        } catch (SocketTimeoutException e) {
            listener.onError("TIMEOUT");
            return;
        } catch (UnknownHostException e) {
            listener.onError("<<Network Error>>");
            return;
        } catch (IOException | JSONException | NullPointerException e) {
            listener.onError(e.getMessage());
            return;
        }
    }

    public static void readResponse(HttpURLConnection connection, ResultListener listener, TagBuilder BuilderParser) {
        try {
            int responseCode = connection.getResponseCode();
            final boolean isSuccess = responseCode >= HttpURLConnection.HTTP_OK && responseCode < HttpURLConnection.HTTP_MULT_CHOICE;
            // Status codes 200 to 299 read the normal stream; every other code reads the error
            // stream.
            final InputStream inputStream = isSuccess ? connection.getInputStream() : connection.getErrorStream();

            StringBuilder response = new StringBuilder();
            try (BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
                String responseLine;
                // readLine drops line terminators, so a body "a\nb" becomes "ab".
                while ((responseLine = br.readLine()) != null) {
                    response.append(responseLine);
                }
            }

            final String bodyString = response.toString();
            if (!isSuccess) {
                // Error bodies go through TaskMapper before reaching the listener, and the parser
                // is not called.
                listener.onError(TaskMapper.toErrorMessage(bodyString));
                return;
            }

            final TagBuilder resultObject;
            try {
                resultObject = BuilderParser.tag(bodyString);
            } catch (Exception e) {
                // Any parser exception is wrapped so the catch below reports it with a "Json
                // conversion failed!" prefix.
                throw new ParseException("Json conversion failed! " + e.getMessage(), e);
            }

            listener.onResult(resultObject);

        } catch (SocketTimeoutException e) {
            listener.onError("TIMEOUT");
        } catch (IOException | ParseException e) {
            listener.onError(e.getMessage());
        } finally {
            // Runs on every path, including the early return for error responses.
            connection.disconnect();
        }
    }
}
