/*
 * Declares MultiLoadingFunctionView as a class with no body or members.
 */
package com.belnovik.libcore.widget

class MultiLoadingFunctionView
