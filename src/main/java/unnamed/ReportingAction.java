/*
 * A Boolean-taking callback that dispatches a LoadModelsMessage for the stored request's id to the
 * model state store. Both type branches do the same, and the Boolean is only null-checked.
 */
package unnamed;

public final class ReportingAction implements Function {
    public final ModelStateStore emitter;
    public final byte type;
    public final MainCreateRequest value;

    public ReportingAction(ModelStateStore modelStateStore, MainCreateRequest mainCreateRequest, byte b) {
        this.type = b;
        this.emitter = modelStateStore;
        this.value = mainCreateRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        MainCreateRequest request = this.value;
        BaseStateStore store = this.emitter;
        ((Boolean) obj).getClass();
        switch (this.type) {
            case 0:
                store.dispatch(new LoadModelsMessage(request.id));
                return kotlinUnit;
            default:
                store.dispatch(new LoadModelsMessage(request.id));
                return kotlinUnit;
        }
    }
}
