package top.quanotra.mkbaselib.utils.subutil.http;

/**
 * The request chain an {@link Interceptor} is handed.
 */
public interface Chain {
}
