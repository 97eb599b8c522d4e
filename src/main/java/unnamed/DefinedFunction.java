/*
 * A script function value that keeps its parameter names, a copied statement list and the scope it
 * was defined in. call runs the body in a new child of that defining scope, binding arguments that
 * were evaluated in the caller's scope. It returns the value of the first ReturnValue, or
 * undefined when the body ends without one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DefinedFunction extends CallableValue {
    public final ArrayList paramNames;
    public final ArrayList bodyStatements;
    public final ConnectionConfigurer parentScope;

    /**
     * Parameter nodes are turned into names with asString, and the body list is copied, so later
     * changes to the passed list do not reach this function.
     */
    public DefinedFunction(String str, ArrayList arrayList, List list, ConnectionConfigurer connectionConfigurer) {
        super(str);
        this.paramNames = new ArrayList();
        this.parentScope = connectionConfigurer;
        if (!arrayList.isEmpty()) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                this.paramNames.add(((ScriptValue) arrayList.get(i)).asString());
            }
        }
        this.bodyStatements = new ArrayList(list);
    }

    @Override
    public final ScriptValue call(ConnectionConfigurer connectionConfigurer, List list) {
        int i = 0;
        // The new scope is a child of the defining scope, not of the caller's scope, so the body
        // sees names from where the function was defined.
        ConnectionConfigurer connectionConfigurerC = this.parentScope.createChild();
        MultiRoleHandler multiRoleHandler = (MultiRoleHandler) connectionConfigurerC.evaluator;
        UndefinedValue undefined;
        // Bind arguments to parameter names; missing ones become undefined.
        while (true) {
            ArrayList arrayList = this.paramNames;
            int size = arrayList.size();
            undefined = ScriptValue.UNDEFINED;
            if (i >= size) {
                break;
            }
            // Arguments beyond the parameter count are never evaluated. Example: with params a and
            // b and one argument x, a gets x resolved in the caller's scope and b gets undefined.
            if (i < list.size()) {
                String str = (String) arrayList.get(i);
                ScriptValue argument = (ScriptValue) list.get(i);
                connectionConfigurerC.define(str, ((MultiRoleHandler) connectionConfigurer.evaluator).resolveNode(connectionConfigurer, argument));
            } else {
                connectionConfigurerC.define((String) arrayList.get(i), undefined);
            }
            i++;
        }
        ArrayList arrayList2 = this.bodyStatements;
        int size2 = arrayList2.size();
        for (int i2 = 0; i2 < size2; i2++) {
            ScriptValue statement = (ScriptValue) arrayList2.get(i2);
            ScriptValue result = multiRoleHandler.resolveNode(connectionConfigurerC, statement);
            // A deferred result triggers exactly one more evaluation of the same statement; if
            // that is still not a return, execution moves on to the next statement.
            if (result instanceof DeferredValue) {
                result = multiRoleHandler.resolveNode(connectionConfigurerC, statement);
            }
            if (result instanceof ReturnValue) {
                return ((ReturnValue) result).value;
            }
        }
        return undefined;
    }

    @Override
    public final ScriptValue copy() {
        return new DefinedFunction(this);
    }

    public DefinedFunction(DefinedFunction definedFunction) {
        super(definedFunction.name);
        this.paramNames = new ArrayList(definedFunction.paramNames.size());
        this.paramNames.addAll(definedFunction.paramNames);
        this.bodyStatements = new ArrayList(definedFunction.bodyStatements.size());
        this.bodyStatements.addAll(definedFunction.bodyStatements);
        this.parentScope = definedFunction.parentScope;
    }
}
