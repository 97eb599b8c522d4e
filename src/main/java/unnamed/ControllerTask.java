/*
 * Runs one controller action against a ControllerHost, chosen by a byte fixed at construction.
 * Codes 0 and 4 notify the host through DateFormatter and return Unit. Codes 1, 2, 3, 5 and 6
 * expand, collapse, toggle or refresh the controller, or scroll the pager to the selected index.
 * Any other code triggers the session's handle or runs the fallback, and every code except 0 and 4
 * returns true.
 */
package unnamed;

/** Controller actions selected by {@link #opcode}. */
public final class ControllerTask implements Action2 {
    public final byte opcode;
    public final ControllerHost target;
    public ControllerTask(ControllerHost target, byte opcode) { this.opcode = opcode; this.target = target; }

    @Override public final Object invoke() {
        byte op = this.opcode;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        ControllerHost t = this.target;
        switch (op) {
            case 0: DateFormatter.notifyHost(t); return unit;
            case 1: t.controller.expand(true); return true;
            case 2: t.controller.collapse(true); return true;
            case 3: t.controller.toggle(); return true;
            case 4: DateFormatter.notifyHost(t); return unit;
            case 5: t.controller.refresh(); return true;
            case 6:
                PagerHolder pager = t.session.pager;
                int i = t.selection.index;
                pager.state.scroller.scrollTo(i); return true;
            default:
                HostSession session = t.session; FallbackAction fallback = t.fallback;
                // An inactive session runs the fallback instead; an active session that is
                // suppressed, or that has no handle, does nothing.
                if (session.isActive()) {
                    if (!t.suppressed) { ActionHandle handle = session.handle; if (handle != null) ((HandleImpl) handle).trigger(); }
                } else {
                    FallbackAction.run(fallback);
                }
                return true;
        }
    }
}
