/*
 * The two encodings a request body can use: form data or JSON.
 */
package com.belnovik.libcore.network

enum class RequestBodyType {
    FormData,
    JsonData
}
