/*
 * Dialog request holding a message, a default value and a callback. Equality compares the two
 * strings by value but the callback by reference.
 */
package unnamed;

public final class Prompt extends ScriptDialog {
    public final String message;
    public final String defaultValue;
    public final PromptCallback callback;

    public Prompt(String message, String defaultValue, PromptCallback callback) {
        this.message = message;
        this.defaultValue = defaultValue;
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object obj) {
        // Both strings are dereferenced without checks, so a null message or defaultValue throws
        // NullPointerException here.
        return this == obj || (obj instanceof Prompt && message.equals(((Prompt) obj).message) && defaultValue.equals(((Prompt) obj).defaultValue) && callback == ((Prompt) obj).callback);
    }

    @Override
    public final int hashCode() {
        // The message hash times 31 goes to TextUtil.hashAppend with defaultValue, and the
        // callback's own hashCode is added to that.
        return callback.hashCode() + TextUtil.hashAppend(message.hashCode() * 31, 31, defaultValue);
    }

    @Override
    public final String toString() {
        return StringAssembly.builder("Prompt(message=", message, ", defaultValue=", defaultValue, ", callback=").append(callback).append(")").toString();
    }
}
