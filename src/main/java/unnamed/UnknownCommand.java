/*
 * Command value holding a name, localized data and raw text; equality and hashing use all three
 * fields.
 */
package unnamed;

public final class UnknownCommand implements Command {
    public final LocalizedText data;
    public final String raw;
    public final String commandName;

    public UnknownCommand(String commandName, LocalizedText data, String raw) {
        super();
        this.commandName = commandName;
        this.data = data;
        this.raw = raw;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof UnknownCommand) {
                UnknownCommand other = (UnknownCommand) o;
                // Objects2.equal lets name and data be null, while raw is compared with its own
                // equals.
                if (Objects2.equal(this.commandName, other.commandName) && Objects2.equal(this.data, other.data)
                        && this.raw.equals(other.raw)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String commandName = this.commandName;
        // A null commandName or data hashes as 0; with both null the result is (0 * 31 + 0) * 31 +
        // raw.hashCode(), which is just raw's hash.
        int result = (commandName == null ? 0 : commandName.hashCode()) * 31;
        LocalizedText data = this.data;
        result = (result + (data != null ? data.hashCode() : 0)) * 31;
        return this.raw.hashCode() + result;
    }

    public String toString() {
        return "Unknown(commandName=" + this.commandName + ", data=" + this.data + ", raw=" + this.raw + ")";
    }
}
