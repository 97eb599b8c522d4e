/*
 * Stateless command that, on execute, appends an entry made of 0, the context item's id and an
 * empty string; any two instances are equal.
 */
package unnamed;

public final class DeleteAllCommand implements Command {
    @Override
    public final void execute(CommandContext commandContext) {
        commandContext.append(0, ((ItemRecord) commandContext.item).getId(), "");
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof DeleteAllCommand;
    }

    @Override
    public final int hashCode() {
        // Hashes the class itself, so every instance shares one hash, matching equals.
        return ReflectionHelper.kotlinClassOf(DeleteAllCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "DeleteAllCommand()";
    }
}
