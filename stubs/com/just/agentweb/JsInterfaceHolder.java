// Stand-in for AgentWeb's JsInterfaceHolder (com.just.agentweb.JsInterfaceHolder), which no registry serves here.
package com.just.agentweb;

public interface JsInterfaceHolder {
    /** Adds a JavaScript interface under the given name. */
    void addJavaObject(String name, Object object);
}
