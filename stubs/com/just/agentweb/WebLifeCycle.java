// Stand-in for AgentWeb's WebLifeCycle (com.just.agentweb.WebLifeCycle), which no registry serves here: resumes,
// pauses and destroys the web view with the screen.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
